/*
 * Shows a dialog with two sliders, each running from position 0 to 40, that set a minimum and a
 * maximum budget, then writes the choice back into the search_annonce_activity given to the
 * constructor. When that activity's loyer equals "Location", each step is worth 50 €. Otherwise a
 * step is worth 10000 € up to 100000, then 20000 € up to 500000, then 50000 € up to 1000000.
 * onCreate restores positions and texts from the shared fields, onProgressChanged turns a position
 * into an amount, and onStopTrackingTouch refreshes the range label. The OK button and back both
 * check min against max, turn the amounts back into positions (bmn, bmx), store the strings and
 * dismiss.
 */
package com.mitenia.gic.searchannonces;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mitenia.gic.R;

/**
 * Acts as the listener for both sliders and tells them apart by reference in onProgressChanged. It
 * must be shown only after search's bmn, bmx, budget_min, budget_max and loyer are set, because
 * onCreate reads all of them and calls equals on the two budget strings.
 */
public class budget_activity extends Dialog implements SeekBar.OnSeekBarChangeListener {

    /**
     * Confirm button, found in onCreate.
     */
    public Button ok_budget;
    /**
     * Hold the current amounts as plain digit strings written by onProgressChanged or restored
     * from search. Confirming reads these texts, not the slider positions, so they are the values
     * that get validated and stored.
     */
    public TextView budget_min,
            budget_max;
    /**
     * Owning search screen whose fields bmn, bmx, budget_min, budget_max, budget_selected, loyer
     * and budget_text this dialog reads and writes.
     */
    public search_annonce_activity search;
    /**
     * Both sliders use a 0..40 index scale whose meaning depends on search.loyer, as described in
     * onProgressChanged.
     */
    public SeekBar max_budget_slider,
            min_budget_slider;
    /**
     * Kept to build the error AlertDialog shown when min exceeds max.
     */
    private Context context;
    /**
     * Range summary label, formatted as "De <min> € à <max> €".
     */
    public TextView TextView03;

    /**
     * Only stores the references. The views are looked up in onCreate, so the view fields stay
     * null until the dialog is first shown.
     */
    public budget_activity(Context context, search_annonce_activity search) {
        super(context);
        this.context = context;
        this.search = search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.budget_view);
        ok_budget = (Button) findViewById(R.id.button1);
        budget_min = (TextView) findViewById(R.id.editText1);
        budget_max = (TextView) findViewById(R.id.EditText01);
        min_budget_slider = (SeekBar) findViewById(R.id.min_budget_slider);
        max_budget_slider = (SeekBar) findViewById(R.id.max_budget_slider);
        TextView03 = (TextView) findViewById(R.id.TextView03);

        // Positions are restored before the listener is attached at 67, so these calls do not
        // rewrite the text fields. Those are filled from the stored strings below, keeping the
        // exact saved amounts on screen.
        min_budget_slider.setProgress(search.bmn);
        max_budget_slider.setProgress(search.bmx);
        TextView03.setText("De " + search.budget_min + " € à " + search.budget_max + " €");
        // Both strings empty is the cleared state that confirming writes when both amounts are
        // "0", so it is shown as a zero range instead of "De  € à  €".
        if (search.budget_min.equals("") && search.budget_max.equals("")) {
            TextView03.setText("De 0 € à 0 €");
        } else {
            TextView03.setText("De " + search.budget_min + " € à " + search.budget_max + " €");
        }
        // An empty stored bound is shown as "0". This way the parseInt calls when confirming
        // always get a number, even after a cleared budget.
        if (search.budget_min.equals("")) {
            budget_min.setText("0");
        } else {
            budget_min.setText(search.budget_min);
        }
        if (search.budget_max.equals("")) {
            budget_max.setText("0");
        } else {
            budget_max.setText(search.budget_max);
        }
        // 40 matches the highest index in the reverse tables (1000000 maps to 40). The positions
        // set at 46 and 47 are already within 0..40, so they survive the change of maximum.
        min_budget_slider.setMax(40);
        max_budget_slider.setMax(40);

        // Registered after the initial setProgress calls, so restoring positions does not trigger
        // onProgressChanged.
        min_budget_slider.setOnSeekBarChangeListener(this);
        max_budget_slider.setOnSeekBarChangeListener(this);

        ok_budget.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is numeric, and equal amounts pass. parseInt throws
                // NumberFormatException if a field holds anything but an integer string, but the
                // sliders only ever write digit strings.
                if (Integer.parseInt(budget_min.getText().toString()) > Integer.parseInt(budget_max.getText().toString())) {
                    // The budget dialog stays open behind the alert, so the user can move the
                    // sliders and confirm again.
                    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setTitle("Erreur saisie...");
                    alertDialog.setMessage("Le budget maximal doit être supérieur au budget minimal.");
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.setIcon(R.drawable.icon);

                    alertDialog.show();
                } else {
                    // On the rent scale, dividing by 50 reverses progress * 50. For example, 350
                    // gives back position 7, and 0 gives 0.
                    if (search.loyer.equals("Location")) {
                        search.bmn = Integer.parseInt(budget_min.getText().toString()) / 50;
                        search.bmx = Integer.parseInt(budget_max.getText().toString()) / 50;
                    } else {
                        // Amounts up to 100000 lie on the 10000-per-step segment, so division
                        // reverses it. For example, 70000 gives 7 and 100000 gives 10.
                        if (Integer.parseInt(budget_min.getText().toString()) <= 100000) {
                            search.bmn = Integer.parseInt(budget_min.getText().toString()) / 10000;
                        } else {
                            // Above 100000 the steps are uneven, so an explicit table is used.
                            // 120000 to 500000 go up by 20000 (140000 = 100000 + 2 × 20000, giving
                            // 12), and 550000 to 1000000 go up by 50000 (600000 = 500000 + 2 ×
                            // 50000, giving 32). An amount that matches no case leaves search.bmn
                            // at its previous value.
                            switch (Integer.parseInt(budget_min.getText().toString())) {
                                case 120000:
                                    search.bmn = 11;
                                    break;
                                case 140000:
                                    search.bmn = 12;
                                    break;
                                case 160000:
                                    search.bmn = 13;
                                    break;
                                case 180000:
                                    search.bmn = 14;
                                    break;
                                case 200000:
                                    search.bmn = 15;
                                    break;
                                case 220000:
                                    search.bmn = 16;
                                    break;
                                case 240000:
                                    search.bmn = 17;
                                    break;
                                case 260000:
                                    search.bmn = 18;
                                    break;
                                case 280000:
                                    search.bmn = 19;
                                    break;
                                case 300000:
                                    search.bmn = 20;
                                    break;
                                case 320000:
                                    search.bmn = 21;
                                    break;
                                case 340000:
                                    search.bmn = 22;
                                    break;
                                case 360000:
                                    search.bmn = 23;
                                    break;
                                case 380000:
                                    search.bmn = 24;
                                    break;
                                case 400000:
                                    search.bmn = 25;
                                    break;
                                case 420000:
                                    search.bmn = 26;
                                    break;
                                case 440000:
                                    search.bmn = 27;
                                    break;
                                case 460000:
                                    search.bmn = 28;
                                    break;
                                case 480000:
                                    search.bmn = 29;
                                    break;
                                case 500000:
                                    search.bmn = 30;
                                    break;
                                case 550000:
                                    search.bmn = 31;
                                    break;
                                case 600000:
                                    search.bmn = 32;
                                    break;
                                case 650000:
                                    search.bmn = 33;
                                    break;
                                case 700000:
                                    search.bmn = 34;
                                    break;
                                case 750000:
                                    search.bmn = 35;
                                    break;
                                case 800000:
                                    search.bmn = 36;
                                    break;
                                case 850000:
                                    search.bmn = 37;
                                    break;
                                case 900000:
                                    search.bmn = 38;
                                    break;
                                case 950000:
                                    search.bmn = 39;
                                    break;
                                case 1000000:
                                    search.bmn = 40;
                                    break;
                            }
                        }

                        // Same reverse mapping for the maximum. It must stay in step with the
                        // strings written in onProgressChanged, so that reopening the dialog puts
                        // the slider back where it was left.
                        if (Integer.parseInt(budget_max.getText().toString()) <= 100000) {
                            search.bmx = Integer.parseInt(budget_max.getText().toString()) / 10000;
                        } else {

                            switch (Integer.parseInt(budget_max.getText().toString())) {
                                case 120000:
                                    search.bmx = 11;
                                    break;
                                case 140000:
                                    search.bmx = 12;
                                    break;
                                case 160000:
                                    search.bmx = 13;
                                    break;
                                case 180000:
                                    search.bmx = 14;
                                    break;
                                case 200000:
                                    search.bmx = 15;
                                    break;
                                case 220000:
                                    search.bmx = 16;
                                    break;
                                case 240000:
                                    search.bmx = 17;
                                    break;
                                case 260000:
                                    search.bmx = 18;
                                    break;
                                case 280000:
                                    search.bmx = 19;
                                    break;
                                case 300000:
                                    search.bmx = 20;
                                    break;
                                case 320000:
                                    search.bmx = 21;
                                    break;
                                case 340000:
                                    search.bmx = 22;
                                    break;
                                case 360000:
                                    search.bmx = 23;
                                    break;
                                case 380000:
                                    search.bmx = 24;
                                    break;
                                case 400000:
                                    search.bmx = 25;
                                    break;
                                case 420000:
                                    search.bmx = 26;
                                    break;
                                case 440000:
                                    search.bmx = 27;
                                    break;
                                case 460000:
                                    search.bmx = 28;
                                    break;
                                case 480000:
                                    search.bmx = 29;
                                    break;
                                case 500000:
                                    search.bmx = 30;
                                    break;
                                case 550000:
                                    search.bmx = 31;
                                    break;
                                case 600000:
                                    search.bmx = 32;
                                    break;
                                case 650000:
                                    search.bmx = 33;
                                    break;
                                case 700000:
                                    search.bmx = 34;
                                    break;
                                case 750000:
                                    search.bmx = 35;
                                    break;
                                case 800000:
                                    search.bmx = 36;
                                    break;
                                case 850000:
                                    search.bmx = 37;
                                    break;
                                case 900000:
                                    search.bmx = 38;
                                    break;
                                case 950000:
                                    search.bmx = 39;
                                    break;
                                case 1000000:
                                    search.bmx = 40;
                                    break;
                            }
                        }
                    }
                    // Both amounts at "0" means no budget filter. The three shared strings are set
                    // to empty, and onCreate turns that back into "0" texts and a zero label the
                    // next time the dialog opens.
                    if (budget_min.getText().toString().equals("0") && budget_max.getText().toString().equals("0")) {
                        search.budget_selected = "";
                        search.budget_min = "";
                        search.budget_max = "";
                    } else {
                        // For example, min 140000 and max 600000 give "Min 140000 € Max 600000 €".
                        // The raw texts are copied so onCreate can restore them exactly.
                        search.budget_selected = "Min " + budget_min.getText().toString() + " € Max " + budget_max.getText().toString() + " €";
                        search.budget_min = budget_min.getText().toString();
                        search.budget_max = budget_max.getText().toString();
                    }
                    // Updates the search screen's budget summary right away; it shows blank when
                    // the budget was cleared.
                    search.budget_text.setText(search.budget_selected);

                    // Reached only after the min/max check passes, so an invalid range never
                    // closes the dialog from this button.
                    dismiss();
                }
            }
        });


    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (search.loyer.equals("Location")) {
            // Identity comparison picks the slider. Any seekbar other than the minimum slider is
            // treated as the maximum one, which holds because only these two are registered.
            if (min_budget_slider == seekBar) {
                if (progress == 0) {
                    budget_min.setText("0");
                } else {
                    // Rent scale: position 7 writes "350", and the top position 40 writes "2000".
                    budget_min.setText(String.valueOf(progress * 50));

                }

            } else {
                if (progress == 0) {
                    budget_max.setText("0");

                } else {
                    budget_max.setText(String.valueOf(progress * 50));
                }
            }

        } else {
            // Sale scale, in three segments; the boundaries here must match the reverse tables
            // used when confirming.
            if (min_budget_slider == seekBar) {
                if (progress == 0) {
                    budget_min.setText("0");
                } else if (progress <= 10) {
                    // Positions 1 to 10 are 10000 € apart. For example, position 7 writes "70000"
                    // and 10 writes "100000".
                    budget_min.setText(String.valueOf(progress * 10000));

                } else {
                    // Positions 11 to 30 add 20000 each from 100000 (11 gives "120000", 30 gives
                    // "500000"). Positions 31 to 40 add 50000 each from 500000 (31 gives "550000",
                    // 40 gives "1000000"). The strings must match the confirm tables' case labels
                    // exactly, because the reverse lookup uses equality.
                    switch (progress) {
                        case 11:
                            budget_min.setText("120000");
                            break;
                        case 12:
                            budget_min.setText("140000");
                            break;
                        case 13:
                            budget_min.setText("160000");
                            break;
                        case 14:
                            budget_min.setText("180000");
                            break;
                        case 15:
                            budget_min.setText("200000");
                            break;
                        case 16:
                            budget_min.setText("220000");
                            break;
                        case 17:
                            budget_min.setText("240000");
                            break;
                        case 18:
                            budget_min.setText("260000");
                            break;
                        case 19:
                            budget_min.setText("280000");
                            break;
                        case 20:
                            budget_min.setText("300000");
                            break;
                        case 21:
                            budget_min.setText("320000");
                            break;
                        case 22:
                            budget_min.setText("340000");
                            break;
                        case 23:
                            budget_min.setText("360000");
                            break;
                        case 24:
                            budget_min.setText("380000");
                            break;
                        case 25:
                            budget_min.setText("400000");
                            break;
                        case 26:
                            budget_min.setText("420000");
                            break;
                        case 27:
                            budget_min.setText("440000");
                            break;
                        case 28:
                            budget_min.setText("460000");
                            break;
                        case 29:
                            budget_min.setText("480000");
                            break;
                        case 30:
                            budget_min.setText("500000");
                            break;
                        case 31:
                            budget_min.setText("550000");
                            break;
                        case 32:
                            budget_min.setText("600000");
                            break;
                        case 33:
                            budget_min.setText("650000");
                            break;
                        case 34:
                            budget_min.setText("700000");
                            break;
                        case 35:
                            budget_min.setText("750000");
                            break;
                        case 36:
                            budget_min.setText("800000");
                            break;
                        case 37:
                            budget_min.setText("850000");
                            break;
                        case 38:
                            budget_min.setText("900000");
                            break;
                        case 39:
                            budget_min.setText("950000");
                            break;
                        case 40:
                            budget_min.setText("1000000");
                            break;
                    }
                }

            } else {
                // Maximum slider on the sale scale, using the same three segments and strings as
                // the minimum slider above.
                if (progress == 0) {
                    budget_max.setText("0");

                } else {
                    if (progress == 0) {
                        budget_max.setText("0");

                    } else if (progress <= 10) {
                        budget_max.setText(String.valueOf(progress * 10000));

                    } else {
                        // Same table as for the minimum slider. Keep the two in step so that equal
                        // positions always give equal amounts and the min/max check stays
                        // meaningful.
                        switch (progress) {
                            case 11:
                                budget_max.setText("120000");
                                break;
                            case 12:
                                budget_max.setText("140000");
                                break;
                            case 13:
                                budget_max.setText("160000");
                                break;
                            case 14:
                                budget_max.setText("180000");
                                break;
                            case 15:
                                budget_max.setText("200000");
                                break;
                            case 16:
                                budget_max.setText("220000");
                                break;
                            case 17:
                                budget_max.setText("240000");
                                break;
                            case 18:
                                budget_max.setText("260000");
                                break;
                            case 19:
                                budget_max.setText("280000");
                                break;
                            case 20:
                                budget_max.setText("300000");
                                break;
                            case 21:
                                budget_max.setText("320000");
                                break;
                            case 22:
                                budget_max.setText("340000");
                                break;
                            case 23:
                                budget_max.setText("360000");
                                break;
                            case 24:
                                budget_max.setText("380000");
                                break;
                            case 25:
                                budget_max.setText("400000");
                                break;
                            case 26:
                                budget_max.setText("420000");
                                break;
                            case 27:
                                budget_max.setText("440000");
                                break;
                            case 28:
                                budget_max.setText("460000");
                                break;
                            case 29:
                                budget_max.setText("480000");
                                break;
                            case 30:
                                budget_max.setText("500000");
                                break;
                            case 31:
                                budget_max.setText("550000");
                                break;
                            case 32:
                                budget_max.setText("600000");
                                break;
                            case 33:
                                budget_max.setText("650000");
                                break;
                            case 34:
                                budget_max.setText("700000");
                                break;
                            case 35:
                                budget_max.setText("750000");
                                break;
                            case 36:
                                budget_max.setText("800000");
                                break;
                            case 37:
                                budget_max.setText("850000");
                                break;
                            case 38:
                                budget_max.setText("900000");
                                break;
                            case 39:
                                budget_max.setText("950000");
                                break;
                            case 40:
                                budget_max.setText("1000000");
                                break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Rebuilds the range label from both text fields when the finger lifts. For example, min
        // position 7 and max position 32 show "De 70000 € à 600000 €". While dragging, only the
        // number fields move.
        TextView03.setText("De " + budget_min.getText().toString() + " € à " + budget_max.getText().toString() + " €");
    }

    @Override
    public void onBackPressed() {
        // Same numeric check as the OK button, with equal amounts accepted.
        if (Integer.parseInt(budget_min.getText().toString()) > Integer.parseInt(budget_max.getText().toString())) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle("Erreur saisie...");
            alertDialog.setMessage("Le budget maximal doit être supérieur au budget minimal.");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.setIcon(R.drawable.icon);

            alertDialog.show();
        } else {
            // Rent scale reverse mapping. Each amount is a multiple of 50, so dividing by 50 gives
            // the slider position back.
            if (search.loyer.equals("Location")) {
                search.bmn = Integer.parseInt(budget_min.getText().toString()) / 50;
                search.bmx = Integer.parseInt(budget_max.getText().toString()) / 50;
            } else {
                // Same reverse mapping as in the OK handler. Both copies and onProgressChanged
                // must change together, or back and OK would restore different positions.
                if (Integer.parseInt(budget_min.getText().toString()) <= 100000) {
                    search.bmn = Integer.parseInt(budget_min.getText().toString()) / 10000;
                } else {
                    switch (Integer.parseInt(budget_min.getText().toString())) {
                        case 120000:
                            search.bmn = 11;
                            break;
                        case 140000:
                            search.bmn = 12;
                            break;
                        case 160000:
                            search.bmn = 13;
                            break;
                        case 180000:
                            search.bmn = 14;
                            break;
                        case 200000:
                            search.bmn = 15;
                            break;
                        case 220000:
                            search.bmn = 16;
                            break;
                        case 240000:
                            search.bmn = 17;
                            break;
                        case 260000:
                            search.bmn = 18;
                            break;
                        case 280000:
                            search.bmn = 19;
                            break;
                        case 300000:
                            search.bmn = 20;
                            break;
                        case 320000:
                            search.bmn = 21;
                            break;
                        case 340000:
                            search.bmn = 22;
                            break;
                        case 360000:
                            search.bmn = 23;
                            break;
                        case 380000:
                            search.bmn = 24;
                            break;
                        case 400000:
                            search.bmn = 25;
                            break;
                        case 420000:
                            search.bmn = 26;
                            break;
                        case 440000:
                            search.bmn = 27;
                            break;
                        case 460000:
                            search.bmn = 28;
                            break;
                        case 480000:
                            search.bmn = 29;
                            break;
                        case 500000:
                            search.bmn = 30;
                            break;
                        case 550000:
                            search.bmn = 31;
                            break;
                        case 600000:
                            search.bmn = 32;
                            break;
                        case 650000:
                            search.bmn = 33;
                            break;
                        case 700000:
                            search.bmn = 34;
                            break;
                        case 750000:
                            search.bmn = 35;
                            break;
                        case 800000:
                            search.bmn = 36;
                            break;
                        case 850000:
                            search.bmn = 37;
                            break;
                        case 900000:
                            search.bmn = 38;
                            break;
                        case 950000:
                            search.bmn = 39;
                            break;
                        case 1000000:
                            search.bmn = 40;
                            break;
                    }
                }

                if (Integer.parseInt(budget_max.getText().toString()) <= 100000) {
                    search.bmx = Integer.parseInt(budget_max.getText().toString()) / 10000;
                } else {

                    // Maximum amount above 100000 is looked up in the same table as the minimum.
                    // An amount that matches no case leaves search.bmx unchanged.
                    switch (Integer.parseInt(budget_max.getText().toString())) {
                        case 120000:
                            search.bmx = 11;
                            break;
                        case 140000:
                            search.bmx = 12;
                            break;
                        case 160000:
                            search.bmx = 13;
                            break;
                        case 180000:
                            search.bmx = 14;
                            break;
                        case 200000:
                            search.bmx = 15;
                            break;
                        case 220000:
                            search.bmx = 16;
                            break;
                        case 240000:
                            search.bmx = 17;
                            break;
                        case 260000:
                            search.bmx = 18;
                            break;
                        case 280000:
                            search.bmx = 19;
                            break;
                        case 300000:
                            search.bmx = 20;
                            break;
                        case 320000:
                            search.bmx = 21;
                            break;
                        case 340000:
                            search.bmx = 22;
                            break;
                        case 360000:
                            search.bmx = 23;
                            break;
                        case 380000:
                            search.bmx = 24;
                            break;
                        case 400000:
                            search.bmx = 25;
                            break;
                        case 420000:
                            search.bmx = 26;
                            break;
                        case 440000:
                            search.bmx = 27;
                            break;
                        case 460000:
                            search.bmx = 28;
                            break;
                        case 480000:
                            search.bmx = 29;
                            break;
                        case 500000:
                            search.bmx = 30;
                            break;
                        case 550000:
                            search.bmx = 31;
                            break;
                        case 600000:
                            search.bmx = 32;
                            break;
                        case 650000:
                            search.bmx = 33;
                            break;
                        case 700000:
                            search.bmx = 34;
                            break;
                        case 750000:
                            search.bmx = 35;
                            break;
                        case 800000:
                            search.bmx = 36;
                            break;
                        case 850000:
                            search.bmx = 37;
                            break;
                        case 900000:
                            search.bmx = 38;
                            break;
                        case 950000:
                            search.bmx = 39;
                            break;
                        case 1000000:
                            search.bmx = 40;
                            break;
                    }
                }
            }
            // Both at "0" clears the shared strings, which is the empty state that onCreate reads
            // back as a zero range.
            if (budget_min.getText().toString().equals("0") && budget_max.getText().toString().equals("0")) {
                search.budget_selected = "";
                search.budget_min = "";
                search.budget_max = "";
            } else {
                search.budget_selected = "Min " + budget_min.getText().toString() + " € Max " + budget_max.getText().toString() + " €";
                search.budget_min = budget_min.getText().toString();
                search.budget_max = budget_max.getText().toString();
            }
            // Refreshes the search screen's summary before closing, as the OK button does.
            search.budget_text.setText(search.budget_selected);

            dismiss();
        }

    }
}
