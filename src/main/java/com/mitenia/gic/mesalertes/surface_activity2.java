/*
 * A dialog that edits a minimum and maximum surface for an edit_recherche, writing the result
 * straight into that object's public fields and its surface_text label. The OK button and the back
 * key run the same check. Blank fields become "0" and both values are parsed as int; if min is
 * greater than max, an error alert appears and the dialog stays open. Otherwise the values are
 * saved and the dialog closes, and "0" in both fields clears the surface filter.
 */
package com.mitenia.gic.mesalertes;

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

public class surface_activity2 extends Dialog{

	/**
	 * Shared with the search screen: sfmn and sfmx keep the raw entries, while surface_min,
	 * surface_max and surface_selected hold the active filter and its label.
	 */
	public edit_recherche search;
	public EditText surface_min;
	public EditText surface_max;
	public Button ok_surface;
	/**
	 * Kept so the error AlertDialog can be built from the same context.
	 */
	private Context context;
	
	public surface_activity2(Context context, edit_recherche search){
		super(context);
		this.context = context;
		this.search=search;
		
	}
	
	@Override
	   public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);

	      // requestWindowFeature has to come before setContentView.
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
	      setContentView(R.layout.surface_view);
	      
	      ok_surface=(Button)findViewById(R.id.button1);
	      surface_min=(EditText)findViewById(R.id.EditText01);
	      surface_max=(EditText)findViewById(R.id.EditText02);
	      
	      // Prefills the fields from the raw entries this dialog last stored in the search.
	      if(search.sfmn!="" && search.sfmx!=""){
	    	  surface_min.setText(search.sfmn);
	    	  surface_max.setText(search.sfmx);
	      }
	      
	      ok_surface.setOnClickListener(new View.OnClickListener() {
	    	    public void onClick(View v) {	
	    	    	// A blank field counts as 0, so a blank min with a max of "50" becomes the
	    	    	// range 0 to 50.
	    	    	if(surface_min.getText().toString()==null || surface_min.getText().toString().equals("")){
	    	    		surface_min.setText("0");
	    	    	}
	    	    	if(surface_max.getText().toString()==null || surface_max.getText().toString().equals("")){
	    	    		surface_max.setText("0");
	    	    	}
	    	    	
	    	    	int smn, smx;
	    	    	try {
	    	    		smn=Integer.parseInt(surface_min.getText().toString());
	    	    		smx=Integer.parseInt(surface_max.getText().toString());
	    	    	} catch (NumberFormatException e) {
	    	    		// An unreadable surface is refused like a min above max.
	    	    		smn=1; smx=0;
	    	    	}
	    	    	
	    	    	// Equal values pass, so 30 and 30 is accepted, while 80 and 40 shows the
	    	    	// alert.
	    	    	if(smn>smx){
	    	    		// Only the alert is shown; this dialog is not dismissed, so the user can
	    	    		// correct the values.
	    	    		final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		        		alertDialog.setTitle("Erreur saisie...");
		        		alertDialog.setMessage("Il faut que la surface maximale soit plus grande que la surface minimale");
		        		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		        			public void onClick(DialogInterface dialog, int which) {
		        				alertDialog.dismiss();
		        		      }
		        		});
		        	
		        		alertDialog.setIcon(R.drawable.icon);
		        		alertDialog.show();
	    	    	}else{
	    	    		// Both fields reading exactly "0" means no surface filter: the raw entries
	    	    		// are kept, but the filter and its label are emptied. Text such as "00"
	    	    		// parses to 0 but still takes the else branch.
	    	    		if(surface_min.getText().toString().equals("0") && surface_max.getText().toString().equals("0")){
		    	    		search.sfmn=surface_min.getText().toString();
		    	    		search.sfmx=surface_max.getText().toString();
		    	    		
		    	    		search.surface_min="";
		    	    		search.surface_max="";
		    	    		search.surface_selected="";
		    	    	}else{
		    	    		search.sfmn=surface_min.getText().toString();
		    	    		search.sfmx=surface_max.getText().toString();
		    	    		
		    	    		search.surface_min=surface_min.getText().toString();
		    	    		search.surface_max=surface_max.getText().toString();
		    	    		// For min 20 and max 80 the label reads "Min 20 m² Max 80 m²".
		    	    		search.surface_selected="Min "+surface_min.getText().toString()+" m² Max "+surface_max.getText().toString()+" m²";
		    	    	}
		    	    	
		    	    	// Shows the new label on the search screen, or clears it when the filter
		    	    	// was cleared.
		    	    	search.surface_text.setText(search.surface_selected);
			    	    	
			    	    dismiss();
	    	    	}
	    	    }	    	  
	    	});
	      
	}
	
	@Override
	public void onBackPressed() {
    	if(surface_min.getText().toString()==null || surface_min.getText().toString().equals("")){
    		surface_min.setText("0");
    	}
    	if(surface_max.getText().toString()==null || surface_max.getText().toString().equals("")){
    		surface_max.setText("0");
    	}
    	
    	int smn, smx;
    	try {
    		smn=Integer.parseInt(surface_min.getText().toString());
    		smx=Integer.parseInt(surface_max.getText().toString());
    	} catch (NumberFormatException e) {
    		// Same fallback as the OK handler, so a non-numeric entry also brings up the error
    		// alert.
    		smn=1; smx=0;
    	}
    	
    	if(smn>smx){
    		final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
    		alertDialog.setTitle("Erreur saisie...");
    		alertDialog.setMessage("Il faut que la surface maximale soit plus grande que la surface minimale");
    		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				alertDialog.dismiss();
    		      }
    		});
    	
    		alertDialog.setIcon(R.drawable.icon);
    		alertDialog.show();
    	}else{
    		// As with OK, both fields at "0" clear the filter while still recording the raw zeros.
    		if(surface_min.getText().toString().equals("0") && surface_max.getText().toString().equals("0")){
	    		search.sfmn=surface_min.getText().toString();
	    		search.sfmx=surface_max.getText().toString();
	    		
	    		search.surface_min="";
	    		search.surface_max="";
	    		search.surface_selected="";
	    	}else{
	    		search.sfmn=surface_min.getText().toString();
	    		search.sfmx=surface_max.getText().toString();
	    		
	    		search.surface_min=surface_min.getText().toString();
	    		search.surface_max=surface_max.getText().toString();
	    		search.surface_selected="Min "+surface_min.getText().toString()+" m² Max "+surface_max.getText().toString()+" m²";
	    	}
	    	
	    	search.surface_text.setText(search.surface_selected);
	    	// Dismisses only after a valid save; the invalid path above leaves the dialog open.
	    	dismiss();
    	}
	}
   
}
