/*
 * Keeps three loan inputs (amount borrowed, duration in years, annual rate in percent) in step
 * with three sliders and shows the monthly payment. Typing in a field moves its slider. Each
 * slider move rewrites its field, then recomputes the payment from the shared cred value and the
 * current duration and rate texts. The menu either returns to Main or resets every field, slider
 * and the result to its starting value.
 */
package com.mitenia.gic.mesoutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class emprunt_activity extends Activity implements SeekBar.OnSeekBarChangeListener {

    public EditText credit, duree, interet;
    /**
     * Last computed monthly payment, rewritten on every slider move that reaches the formula.
     */
    public float mens =0;
    public SeekBar credit_slider,duree_slider,interet_slider;
    public TextView mensualites;
    /**
     * Amount used by the payment formula. Only credit slider moves and the initial setup write it,
     * so it follows the slider rather than the raw text.
     */
    public int cred;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emprunt_activity);

        // Pattern "0,000,000" pads to seven digits in groups of three, so format(0) gives "0 000
        // 000" once the separator is a space.
        final DecimalFormat creditFormat = new DecimalFormat("0,000,000");
        DecimalFormatSymbols symbols = creditFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        creditFormat.setDecimalFormatSymbols(symbols);

        credit = (EditText) findViewById(R.id.credit);
        credit.setText(String.valueOf(creditFormat.format(0)));
        cred = 0;
        duree = (EditText) findViewById(R.id.duree);
        interet = (EditText) findViewById(R.id.interet);
        mensualites=(TextView)findViewById(R.id.mensualites);
        credit_slider = (SeekBar)findViewById(R.id.credit_slider);
        duree_slider = (SeekBar)findViewById(R.id.duree_slider);
        interet_slider = (SeekBar)findViewById(R.id.interet_slider);

        credit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The space-grouped text is parsed back to a Number and then to an int, so "1
                    // 500" gives progress 1500. A result that is not an integer string, such as
                    // one with decimals, throws NumberFormatException and leaves the slider
                    // unchanged. The cursor is then moved to the end so typing continues after the
                    // last digit.
                    credit_slider.setProgress(Integer.parseInt(String.valueOf(creditFormat.parse(s.toString()))));
                    credit.setSelection(credit.length());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });


        duree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The duration slider is offset by 10 years, so typing 25 sets progress 15.
                    // onProgressChanged adds the 10 back. A first digit typed alone is left to the
                    // next one.
                    int d = Integer.parseInt(s.toString());
                    if (d >= 10)
                        duree_slider.setProgress(d - 10);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });


        interet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    float prg = Float.parseFloat(s.toString());
                    // The rate slider works in hundredths of a percent, so typing 3.5 sets
                    // progress 350.
                    interet_slider.setProgress(Math.round(prg * 100));
                    interet.setSelection(interet.length());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        credit_slider.setOnSeekBarChangeListener(this);
        duree_slider.setOnSeekBarChangeListener(this);
        interet_slider.setOnSeekBarChangeListener(this);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        DecimalFormat creditFormat = new DecimalFormat("0,000,000");
        DecimalFormatSymbols symbols = creditFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        creditFormat.setDecimalFormatSymbols(symbols);

        DecimalFormat mFormat = new DecimalFormat("0,000");
        DecimalFormatSymbols symbol = mFormat.getDecimalFormatSymbols();
        symbol.setGroupingSeparator(' ');
        mFormat.setDecimalFormatSymbols(symbol);

        // Which slider moved decides which field is rewritten. The payment is then recomputed
        // whichever slider it was.
        if(credit_slider == seekBar) {
            if (progress == 0) {
                credit.setText(String.valueOf(creditFormat.format(0)));
                cred = 0;
            } else if (progress == 1000000){
                credit.setText(String.valueOf(creditFormat.format(progress)));
                cred = progress;
            } else if (progress < 1000) {
                credit.setText(String.valueOf(progress));
                cred = progress;
            } else {
                credit.setText(String.valueOf(mFormat.format(progress)));
                cred = progress;
            }
        } else if( duree_slider == seekBar) {
            if(progress == 0){
                duree.setText("10");
            }else {
                // Adds back the 10-year offset, so progress 15 shows 25. Progress 0 gives "10",
                // the same result as this branch.
                duree.setText(String.valueOf(progress+10));
            }
        } else {
            if(progress == 0){
                interet.setText("00.00");
            }else {
                // Converts hundredths back to percent, for example progress 350 gives "3.5".
                // Progress 0 shows "00.00", which still parses as 0.
                interet.setText(String.valueOf(progress / 100.0f));
            }
        }

        // Rates at or below 1 skip the formula and show the placeholder. This also keeps a 0% rate
        // from making the denominator (1+r)^n − 1 zero. An empty or unreadable rate or duration
        // shows the placeholder too.
        try {
            if (Float.parseFloat(interet.getText().toString()) <= 1) {
                mensualites.setText("000000");
            } else {

                float tauxmensuel = Float.parseFloat(interet.getText().toString()) / 1200;
                Double dd = Double.parseDouble(duree.getText().toString()) * 12;

                // Standard annuity payment P·r·(1+r)^n / ((1+r)^n − 1). Here r is the annual
                // percent / 1200 and n is the years × 12. Example: cred 100000, rate 3.6, duration
                // 20 gives r = 0.003, n = 240, (1.003)^240 ≈ 2.0522, so the payment is about
                // 100000 × 0.003 × 2.0522 / 1.0522 ≈ 585.1.
                mens = (float) (cred * tauxmensuel * Math.pow((1 + tauxmensuel), dd) / (Math.pow((1 + tauxmensuel), dd) - 1));
                mensualites.setText(String.valueOf(mens));
            }
        } catch (NumberFormatException e) {
            mensualites.setText("000000");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The options menu is inflated from a resource under R.layout and supplies the accueil and
        // effacer items handled below.
        inflater.inflate(R.layout.accueil_effacer_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean retour = false;
        switch (item.getItemId()) {
            case R.id.accueil:
                // Opens Main and finishes this activity, so going back from Main does not return
                // to the calculator.
                Intent intent = new Intent(emprunt_activity.this, Main.class);
                startActivity(intent);
                finish();
                retour = true;
                break;
            case R.id.effacer:
                final DecimalFormat creditFormat = new DecimalFormat("0,000,000");
                DecimalFormatSymbols symbols = creditFormat.getDecimalFormatSymbols();
                symbols.setGroupingSeparator(' ');
                creditFormat.setDecimalFormatSymbols(symbols);
                // Resetting the sliders can run onProgressChanged and rewrite the fields. The
                // texts are then set explicitly to their defaults, and the result to the "000000"
                // placeholder, so the final state does not depend on those callbacks.
                credit_slider.setProgress(0);
                duree_slider.setProgress(0);
                interet_slider.setProgress(0);
                credit.setText(String.valueOf(creditFormat.format(0)));
                duree.setText("10");
                interet.setText("00.00");
                mensualites.setText("000000");
                retour = true;
                break;
            default:
                retour = super.onOptionsItemSelected(item);
                break;
        }
        return retour;
    }

    @Override
    public void onBackPressed() {
        // Back only closes this activity and starts nothing else.
        finish();
    }
}
