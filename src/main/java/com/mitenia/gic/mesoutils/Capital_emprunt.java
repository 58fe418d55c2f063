/*
 * Computes the capital that a monthly repayment can finance, from three sliders that are each
 * mirrored by an editable text field. Moving a slider rewrites its field in onProgressChanged;
 * typing in a field moves its slider through a TextWatcher, and the slider then rewrites the field
 * and recomputes. After each slider change the result is recalculated from the current rate text,
 * the duration text and the amount kept in cred. The menu can reset all fields and sliders or
 * return to Main, and back only finishes the screen.
 */
package com.mitenia.gic.mesoutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class Capital_emprunt extends Activity implements SeekBar.OnSeekBarChangeListener {
    public EditText credit, duree, interet;
    public TextView mensualites;
    public SeekBar credit_slider, duree_slider, interet_slider;
    public float mens = 0;
    /**
     * The amount last taken from the credit slider; it is the value fed into the result formula.
     */
    public int cred;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capital_emprunt);

        // Seven minimum digits with space grouping, so 0 is shown as "0 000 000".
        DecimalFormat format = new DecimalFormat("0,000,000");
        DecimalFormatSymbols s = format.getDecimalFormatSymbols();
        s.setGroupingSeparator(' ');
        format.setDecimalFormatSymbols(s);
        credit = (EditText) findViewById(R.id.credit);
        credit.setText(String.valueOf(format.format(0)));
        cred = 0;
        duree = (EditText) findViewById(R.id.duree);
        interet = (EditText) findViewById(R.id.interet);
        mensualites = (TextView) findViewById(R.id.mensualites);
        credit_slider = (SeekBar) findViewById(R.id.credit_slider);
        duree_slider = (SeekBar) findViewById(R.id.duree_slider);
        interet_slider = (SeekBar) findViewById(R.id.interet_slider);

        credit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Reads the grouped text back into a number, e.g. "25 000" becomes 25000, and
                    // moves the slider there. Text the format cannot read, or a fractional result
                    // that parseInt rejects, is only logged.
                    credit_slider.setProgress(Integer.parseInt(String.valueOf(format.parse(s.toString()))));
                    // Keeps the cursor at the end after the slider rewrites the text.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The slider is offset by 10 years: text 25 maps to progress 15. A first digit
                    // typed alone is left to the next one.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The slider works in hundredths of a percent: "3.5" becomes progress 350.
                    interet_slider.setProgress(Math.round(Float.parseFloat(s.toString()) * 100));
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
        // Both formats are rebuilt on each change. The seven-digit pattern serves 0 and the top
        // value 1 000 000; the four-digit one serves amounts from 1000 up.
        DecimalFormat format = new DecimalFormat("0,000,000");
        DecimalFormatSymbols s = format.getDecimalFormatSymbols();
        s.setGroupingSeparator(' ');
        format.setDecimalFormatSymbols(s);
        DecimalFormat format0 = new DecimalFormat("0,000");
        DecimalFormatSymbols s0 = format0.getDecimalFormatSymbols();
        s0.setGroupingSeparator(' ');
        format0.setDecimalFormatSymbols(s0);
        
        if (credit_slider == seekBar) {
            if (progress == 0) {
                credit.setText(String.valueOf(format.format(0)));
                cred = 0;
            } else if (progress == 1000000) {
                credit.setText(String.valueOf(format.format(progress)));
                cred = progress;
            } else if (progress < 1000) {
                credit.setText(String.valueOf(progress));
                cred = progress;
            } else {
                // For example, progress 25000 shows "25 000".
                credit.setText(String.valueOf(format0.format(progress)));
                cred = progress;
            }
        } else if (duree_slider == seekBar) {
            if (progress == 0)
                duree.setText("10");
            else
                duree.setText(String.valueOf(progress + 10));
        } else {
            // Progress 350 shows "3.5"; progress 0 shows "00.00".
            if (progress == 0)
                interet.setText("00.00");
            else
                interet.setText(String.valueOf(progress / 100.0f));
        }
        // Rates at or below 1 skip the formula, which also avoids dividing by a zero rate; an
        // empty or unreadable rate or duration shows no result either.
        try {
            if (Float.parseFloat(interet.getText().toString()) <= 1)
                mensualites.setText("000000");
            else {
                // Converts the annual percentage to a monthly fraction and the years to months;
                // the result is cred × ((1+i)^n − 1) / ((1+i)^n × i). For example, cred 1000 with
                // rate 3 and duration 10 gives i = 0.0025, n = 120 and about 103 564.
                float i = Float.parseFloat(interet.getText().toString()) / 1200;
                Double nb = Double.parseDouble(duree.getText().toString()) * 12;
                mens = (float) (cred * (Math.pow(1 + i, nb) - 1) / (Math.pow(1 + i, nb) * i));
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
        getMenuInflater().inflate(R.layout.accueil_effacer_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = true;

        switch (item.getItemId()) {
            case R.id.effacer:
                DecimalFormat format = new DecimalFormat("0,000,000");
                DecimalFormatSymbols s = format.getDecimalFormatSymbols();
                s.setGroupingSeparator(' ');
                format.setDecimalFormatSymbols(s);
                // Resetting the sliders fires onProgressChanged for each one that moves; the texts
                // are then set explicitly to their zero values.
                credit_slider.setProgress(0);
                duree_slider.setProgress(0);
                interet_slider.setProgress(0);
                credit.setText(String.valueOf(format.format(0)));
                duree.setText("10");
                interet.setText("00.00");
                mensualites.setText("000000");
                break;
            case R.id.accueil:
                Intent i = new Intent(this, Main.class);
                startActivity(i);
                this.finish();
                break;

            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, without starting Main as the home menu entry does.
        this.finish();
    }
}
