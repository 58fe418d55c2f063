/*
 * Dialog that collects a minimum and maximum surface in square metres and writes them into public
 * fields of the search_annonce_activity passed to the constructor. On OK or on back, empty fields
 * become "0" and both are parsed as ints. A minimum above the maximum shows an alert and leaves
 * the dialog open. Otherwise the texts are stored in sfmn/sfmx, and the filter fields are either
 * cleared (both "0") or filled with the values and a "Min … m² Max … m²" label. That label is set
 * on the search's surface_text before the dialog is dismissed, so surface_text must be non-null.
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
import android.widget.EditText;

import com.mitenia.gic.R;

public class surface_activity extends Dialog {

    public Button ok_surface;
    public EditText surface_min;
    public EditText surface_max;
    /**
     * Shared state: sfmn/sfmx are read here to prefill the fields, and all five surface fields
     * plus the label view are written back.
     */
    public search_annonce_activity search;
    /**
     * Kept so the error alert is built with the same context that was given to this dialog.
     */
    private Context context;

    /**
     * Nothing is inflated here. The view fields stay null until onCreate runs, which happens when
     * the dialog is first shown.
     */
    public surface_activity(Context TheContext, search_annonce_activity s) {
        super(TheContext);
        this.context = TheContext;
        search = s;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.surface_view);

        ok_surface =  (Button) findViewById(R.id.button1);
        surface_min = (EditText) findViewById(R.id.EditText01);
        surface_max = (EditText) findViewById(R.id.EditText02);

        // Prefills only when both previous values are set. sfmn/sfmx hold the last accepted texts,
        // including "0" when the filter was cleared.
        if(search.sfmn!="" && search.sfmx!="")
        {
            surface_min.setText(search.sfmn);
            surface_max.setText(search.sfmx);
        }

        ok_surface.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An empty field is written back as "0" so parseInt below gets a number. Text
                // parseInt cannot read, such as a value above 2147483647, is refused like a min
                // above max.
                if(surface_min.getText().toString()==null || surface_min.getText().toString().equals(""))
                    surface_min.setText("0");

                if(surface_max.getText().toString()==null || surface_max.getText().toString().equals(""))
                    surface_max.setText("0");

                int smn, smx;
                try {
                    smn=Integer.parseInt(surface_min.getText().toString());
                    smx=Integer.parseInt(surface_max.getText().toString());
                } catch (NumberFormatException e) {
                    // Forcing 1 > 0 sends unreadable input down the same error path as a minimum
                    // above the maximum.
                    smn=1; smx=0;
                }
                // Equal values pass: 50 and 50 are accepted, while 80 and 50 show the alert.
                if(smn>smx)
                {
                    final AlertDialog alertDialog;
                    // The alert only informs the user; the surface dialog stays open so the values
                    // can be corrected.
                    alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setTitle("Erreur saisie...");
                    alertDialog.setMessage("Il faut que la surface maximale soit plus grande que la surface minimale");
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.setIcon(R.drawable.icon);
                    alertDialog.show();
                }else
                {
                    // Two zeros mean no surface filter. The filter fields and label are emptied,
                    // while sfmn/sfmx keep "0" for the next prefill.
                    if(surface_min.getText().toString().equals("0")&&surface_max.getText().toString().equals("0"))
                    {
                        search.sfmn = surface_min.getText().toString();
                        search.sfmx = surface_max.getText().toString();
                        search.surface_min = "";
                        search.surface_max = "";
                        search.surface_selected = "";
                    }else
                    {
                        search.sfmn = surface_min.getText().toString();
                        search.sfmx = surface_max.getText().toString();
                        search.surface_min = surface_min.getText().toString();
                        search.surface_max = surface_max.getText().toString();
                        search.surface_selected = "Min "+surface_min.getText().toString()+" m\u00B2 Max "+surface_max.getText().toString()+" m\u00B2";

                    }
                    // Runs in both branches, so clearing the filter also blanks the label shown on
                    // the search screen.
                    search.surface_text.setText(search.surface_selected);
                    dismiss();
                }
           }
        });

    }

    /**
     * Repeats the OK button's validation so that back also saves. While the minimum exceeds the
     * maximum, back shows the alert instead of closing. Emptying both fields makes them "0" and
     * always lets the dialog close.
     */
    @Override
    public void onBackPressed() {

        if(surface_min.getText().toString()==null || surface_min.getText().toString().equals(""))
            surface_min.setText("0");

        if(surface_max.getText().toString()==null || surface_max.getText().toString().equals(""))
            surface_max.setText("0");

        int smn, smx;
        try {
            smn=Integer.parseInt(surface_min.getText().toString());
            smx=Integer.parseInt(surface_max.getText().toString());
        } catch (NumberFormatException e) {
            smn=1; smx=0;
        }
        if(smn>smx)
        {
            final AlertDialog alertDialog;
            alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle("Erreur saisie...");
            alertDialog.setMessage("Il faut que la surface maximale soit plus grande que la surface minimale");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.setIcon(R.drawable.icon);
            alertDialog.show();
        }else
        {
            if(surface_min.getText().toString().equals("0")&&surface_max.getText().toString().equals("0"))
            {
                search.sfmn = surface_min.getText().toString();
                search.sfmx = surface_max.getText().toString();
                search.surface_min = "";
                search.surface_max = "";
                search.surface_selected = "";
            }else
            {
                search.sfmn = surface_min.getText().toString();
                search.sfmx = surface_max.getText().toString();
                search.surface_min = surface_min.getText().toString();
                search.surface_max = surface_max.getText().toString();
                search.surface_selected = "Min "+surface_min.getText().toString()+" m\u00B2 Max "+surface_max.getText().toString()+" m\u00B2";

            }
            search.surface_text.setText(search.surface_selected);
            dismiss();


        }
    }
}
