/*
 * Runs a price-range picker dialog with two sliders whose positions, 0 to 40, are turned into euro
 * amounts and written back into the shared edit_recherche object. When search.loyer equals
 * "Location", each slider step is worth 50. Otherwise the steps rise by 10000 up to 100000, then
 * by 20000 up to 500000, then by 50000 up to 1000000. onCreate loads the saved steps and amounts
 * from search, onProgressChanged rewrites the amount fields as a slider moves, and
 * onStopTrackingTouch refreshes the range label. The OK button and the back key both run the same
 * check-and-save path, converting amounts back into steps and dismissing only when min does not
 * exceed max.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.mitenia.gic.R;

/**
 * Listens to both sliders itself, so one onProgressChanged serves both and tells them apart by
 * object reference.
 */
public class budget_activity2 extends Dialog implements SeekBar.OnSeekBarChangeListener {
	
	public Button ok_budget;
	public TextView budget_min;
	public TextView budget_max;
	public SeekBar min_budget_slider;
	public SeekBar max_budget_slider;
	/**
	 * Range label of the form "De x € à y €", set in onCreate and refreshed only when a slider
	 * touch ends, not on every step.
	 */
	public TextView TextView03;
	/**
	 * Shared state read when the dialog opens and written on confirm: bmn and bmx hold slider
	 * steps, budget_min and budget_max hold amount text, and budget_selected is the summary pushed
	 * into budget_text.
	 */
	public edit_recherche search;
	
	/**
	 * Kept so the error AlertDialog can be built from the click listener and from onBackPressed.
	 */
	private Context context;
	
	/**
	 * Stores the context and search object; search is not read until onCreate, so its fields may
	 * still change between construction and showing.
	 */
	public budget_activity2(Context context, edit_recherche search) {
		super(context);
		this.context=context;
		this.search=search;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.budget_view);

		ok_budget = (Button) findViewById(R.id.button1);
		// The two amount fields decide what gets saved: on confirm only their text is parsed,
		// never the sliders' positions.
		budget_min = (TextView) findViewById(R.id.editText1);
		budget_max = (TextView) findViewById(R.id.EditText01);
		min_budget_slider = (SeekBar) findViewById(R.id.min_budget_slider);
		max_budget_slider = (SeekBar) findViewById(R.id.max_budget_slider);
		TextView03 = (TextView) findViewById(R.id.TextView03);
		
		// Progress is restored before any listener is attached, so these calls do not overwrite
		// the amount fields, which instead get the saved text below.
		min_budget_slider.setProgress(search.bmn);
		max_budget_slider.setProgress(search.bmx);
		
		// Empty strings in search mean no budget chosen; both empty show a 0-to-0 range, otherwise
		// the saved strings are shown as they are, even if only one is set.
		if (search.budget_min.equals("")&&search.budget_max.equals(""))
		{
			TextView03.setText("De 0 \u20ac"+" à "+"0 \u20ac");
		}
		else
		{
			TextView03.setText("De "+search.budget_min+" \u20ac"+" à "+search.budget_max+" \u20ac");
		}
		
		// An empty saved amount becomes "0" so that the later parseInt calls receive digits.
		if (search.budget_min.equals(""))
		{
			budget_min.setText("0");
		}
		else
		{
			budget_min.setText(search.budget_min);
		}
		
		if (search.budget_max.equals(""))
		{
			budget_max.setText("0");
		}
		else
		{
			budget_max.setText(search.budget_max);
		}
		
		// Forty steps cover the whole scale in both modes: 40 × 50 = 2000 for "Location", and step
		// 40 maps to 1000000 otherwise.
		min_budget_slider.setMax(40);
		max_budget_slider.setMax(40);

		// Listeners are attached last, after progress and max are set, so setup changes do not
		// rewrite the fields.
		min_budget_slider.setOnSeekBarChangeListener(this);
		max_budget_slider.setOnSeekBarChangeListener(this);

		ok_budget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// A min greater than max keeps the dialog open and shows an error; equal amounts
				// pass, so 0 and 0 reach the clearing branch below.
				if (Integer.parseInt(budget_min.getText().toString())>Integer.parseInt(budget_max.getText().toString()))
				{
					final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
					alertDialog.setTitle("Erreur saisie...");
					alertDialog.setMessage("Le budget maximal doit être supérieur au budget minimal.");

					// The alert's only button just closes the alert, leaving the budget dialog up
					// for another try.
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
						}
					});

					alertDialog.setIcon(R.drawable.icon);
					alertDialog.show();
				}
				else
				{
					// Amounts are turned back into slider steps, inverting onProgressChanged; in
					// "Location" mode 350 / 50 gives step 7.
					if (search.loyer.equals("Location"))
					{
						search.bmn=Integer.parseInt(budget_min.getText().toString())/50;
						search.bmx=Integer.parseInt(budget_max.getText().toString())/50;
					}
					else
					{
						// Up to 100000 the steps are linear: 80000 / 10000 = 8, and 100000 gives
						// 10.
						if (Integer.parseInt(budget_min.getText().toString())<=100000)
						{
							search.bmn=Integer.parseInt(budget_min.getText().toString())/10000;
						}
						else
						{
							// Above 100000 only the exact amounts onProgressChanged writes are
							// listed, for example 120000 → 11 and 550000 → 31; any other amount
							// leaves bmn at its previous value.
							switch (Integer.parseInt(budget_min.getText().toString())){
							case 120000:
								search.bmn=11;
								break;	   	
							case 140000:
								search.bmn=12;
								break;
							case 160000:
								search.bmn=13;
								break;
							case 180000:
								search.bmn=14;
								break;
							case 200000:
								search.bmn=15;
								break;
							case 220000:
								search.bmn=16;
								break;
							case 240000:
								search.bmn=17;
								break;
							case 260000:
								search.bmn=18;
								break;
							case 280000:
								search.bmn=19;
								break;
							case 300000:
								search.bmn=20;
								break;
							case 320000:
								search.bmn=21;
								break;
							case 340000:
								search.bmn=22;
								break;
							case 360000:
								search.bmn=23;
								break;
							case 380000:
								search.bmn=24;
								break;
							case 400000:
								search.bmn=25;
								break;
							case 420000:
								search.bmn=26;
								break;
							case 440000:
								search.bmn=27;
								break;
							case 460000:
								search.bmn=28;
								break;
							case 480000:
								search.bmn=29;
								break;
							case 500000:
								search.bmn=30;
								break;
							case 550000:
								search.bmn=31;
								break;
							case 600000:
								search.bmn=32;
								break;
							case 650000:
								search.bmn=33;
								break;
							case 700000:
								search.bmn=34;
								break;
							case 750000:
								search.bmn=35;
								break;
							case 800000:
								search.bmn=36;
								break;
							case 850000:
								search.bmn=37;
								break;
							case 900000:
								search.bmn=38;
								break;
							case 950000:
								search.bmn=39;
								break;
							case 1000000:
								search.bmn=40;
								break;
							}
						}

						// Same conversion for the maximum, stored into bmx.
						if (Integer.parseInt(budget_max.getText().toString())<=100000)
						{
							search.bmx=Integer.parseInt(budget_max.getText().toString())/10000;
						}
						else
						{
							switch (Integer.parseInt(budget_max.getText().toString())){
							case 120000:
								search.bmx=11;
								break;	   	
							case 140000:
								search.bmx=12;
								break;
							case 160000:
								search.bmx=13;
								break;
							case 180000:
								search.bmx=14;
								break;
							case 200000:
								search.bmx=15;
								break;
							case 220000:
								search.bmx=16;
								break;
							case 240000:
								search.bmx=17;
								break;
							case 260000:
								search.bmx=18;
								break;
							case 280000:
								search.bmx=19;
								break;
							case 300000:
								search.bmx=20;
								break;
							case 320000:
								search.bmx=21;
								break;
							case 340000:
								search.bmx=22;
								break;
							case 360000:
								search.bmx=23;
								break;
							case 380000:
								search.bmx=24;
								break;
							case 400000:
								search.bmx=25;
								break;
							case 420000:
								search.bmx=26;
								break;
							case 440000:
								search.bmx=27;
								break;
							case 460000:
								search.bmx=28;
								break;
							case 480000:
								search.bmx=29;
								break;
							case 500000:
								search.bmx=30;
								break;
							case 550000:
								search.bmx=31;
								break;
							case 600000:
								search.bmx=32;
								break;
							case 650000:
								search.bmx=33;
								break;
							case 700000:
								search.bmx=34;
								break;
							case 750000:
								search.bmx=35;
								break;
							case 800000:
								search.bmx=36;
								break;
							case 850000:
								search.bmx=37;
								break;
							case 900000:
								search.bmx=38;
								break;
							case 950000:
								search.bmx=39;
								break;
							case 1000000:
								search.bmx=40;
								break;
							}
						}
					}
					// Both at "0" means no budget, so the search strings are cleared to empty,
					// which onCreate later shows as 0 to 0.
					if (budget_min.getText().toString().equals("0")&&budget_max.getText().toString().equals("0"))
					{
						search.budget_selected="";
						search.budget_min="";
						search.budget_max="";
					}
					else
					{
						// Otherwise the summary reads like "Min 50000 € Max 120000 €", and the raw
						// amount strings are kept so a reopened dialog shows them again.
						search.budget_selected="Min "+budget_min.getText().toString()+" \u20ac"+" Max "+budget_max.getText().toString()+" \u20ac";
						search.budget_min=budget_min.getText().toString();
						search.budget_max=budget_max.getText().toString();
					}
					// The summary view is updated before dismissal; an empty summary blanks it.
					search.budget_text.setText(search.budget_selected);
					dismiss();
				}
			}
		});

	}

	/**
	 * Maps a slider step to an amount and writes it into the matching field; fromUser is ignored,
	 * so programmatic progress changes rewrite the fields just as drags do.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
	{
		if (search.loyer.equals("Location"))
		{
			// Any SeekBar other than min_budget_slider is treated as the maximum slider.
			if (min_budget_slider==seekBar)
			{
				if (progress==0)
				{
					budget_min.setText("0");
				}
				else
				{
					// Step 7 gives 350; step 0 is handled on its own but yields the same "0" that
					// 0 × 50 would.
					budget_min.setText(String.valueOf(progress*50));
				}
			}
			else 
			{
				if (progress==0)
				{
					budget_max.setText("0");
				}
				else
				{
					budget_max.setText(String.valueOf(progress*50));
				}
			}
		}
		else
		{
			if (min_budget_slider==seekBar)
			{
				if (progress==0)
				{
					budget_min.setText("0");
				}
				else if (progress<=10)
				{
					// Steps 1 to 10 give 10000 to 100000, matching the division by 10000 on the
					// save path.
					budget_min.setText(String.valueOf(progress*10000));
				}
				else
				{
					// Steps 11 to 30 rise by 20000 (11 → 120000, 30 → 500000) and steps 31 to 40
					// by 50000 (31 → 550000, 40 → 1000000); these strings must match the switch
					// cases on the OK and back paths exactly.
					switch (progress){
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
			}
			else
			{
				// Same mapping for the maximum field.
				if (progress==0)
				{
					budget_max.setText("0");
				}
				else if (progress==0)
				{
					budget_max.setText("0");
				}
				else if (progress<=10)
				{
					budget_max.setText(String.valueOf(progress*10000));
				}
				else
				{
					switch (progress){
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

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Uses whatever the amount fields hold when the finger lifts, so the label lags behind the
		// fields during a drag.
		TextView03.setText("De "+budget_min.getText().toString()+" \u20ac"+" à "+budget_max.getText().toString()+" \u20ac");
	}

	/**
	 * Back runs the same check and save as the OK button, and super.onBackPressed is never called,
	 * so back cannot close the dialog while min exceeds max; any change to one copy of this logic
	 * must also be made to the other.
	 */
	@Override
	public void onBackPressed() {

		if (Integer.parseInt(budget_min.getText().toString())>Integer.parseInt(budget_max.getText().toString()))
		{
			final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
			alertDialog.setTitle("Erreur saisie...");
			alertDialog.setMessage("Le budget maximal doit être supérieur au budget minimal.");

			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
				}
			});

			alertDialog.setIcon(R.drawable.icon);
			alertDialog.show();
		}
		else
		{
			// Same step conversion as in the OK handler, keeping bmn and bmx in step with the
			// amount text.
			if (search.loyer.equals("Location"))
			{
				search.bmn=Integer.parseInt(budget_min.getText().toString())/50;
				search.bmx=Integer.parseInt(budget_max.getText().toString())/50;
			}
			else
			{
				if (Integer.parseInt(budget_min.getText().toString())<=100000)
				{
					search.bmn=Integer.parseInt(budget_min.getText().toString())/10000;
				}
				else
				{
					switch (Integer.parseInt(budget_min.getText().toString())){
					case 120000:
						search.bmn=11;
						break;	   	
					case 140000:
						search.bmn=12;
						break;
					case 160000:
						search.bmn=13;
						break;
					case 180000:
						search.bmn=14;
						break;
					case 200000:
						search.bmn=15;
						break;
					case 220000:
						search.bmn=16;
						break;
					case 240000:
						search.bmn=17;
						break;
					case 260000:
						search.bmn=18;
						break;
					case 280000:
						search.bmn=19;
						break;
					case 300000:
						search.bmn=20;
						break;
					case 320000:
						search.bmn=21;
						break;
					case 340000:
						search.bmn=22;
						break;
					case 360000:
						search.bmn=23;
						break;
					case 380000:
						search.bmn=24;
						break;
					case 400000:
						search.bmn=25;
						break;
					case 420000:
						search.bmn=26;
						break;
					case 440000:
						search.bmn=27;
						break;
					case 460000:
						search.bmn=28;
						break;
					case 480000:
						search.bmn=29;
						break;
					case 500000:
						search.bmn=30;
						break;
					case 550000:
						search.bmn=31;
						break;
					case 600000:
						search.bmn=32;
						break;
					case 650000:
						search.bmn=33;
						break;
					case 700000:
						search.bmn=34;
						break;
					case 750000:
						search.bmn=35;
						break;
					case 800000:
						search.bmn=36;
						break;
					case 850000:
						search.bmn=37;
						break;
					case 900000:
						search.bmn=38;
						break;
					case 950000:
						search.bmn=39;
						break;
					case 1000000:
						search.bmn=40;
						break;
					}
				}

				if (Integer.parseInt(budget_max.getText().toString())<=100000)
				{
					search.bmx=Integer.parseInt(budget_max.getText().toString())/10000;
				}
				else
				{
					switch (Integer.parseInt(budget_max.getText().toString())){
					case 120000:
						search.bmx=11;
						break;	   	
					case 140000:
						search.bmx=12;
						break;
					case 160000:
						search.bmx=13;
						break;
					case 180000:
						search.bmx=14;
						break;
					case 200000:
						search.bmx=15;
						break;
					case 220000:
						search.bmx=16;
						break;
					case 240000:
						search.bmx=17;
						break;
					case 260000:
						search.bmx=18;
						break;
					case 280000:
						search.bmx=19;
						break;
					case 300000:
						search.bmx=20;
						break;
					case 320000:
						search.bmx=21;
						break;
					case 340000:
						search.bmx=22;
						break;
					case 360000:
						search.bmx=23;
						break;
					case 380000:
						search.bmx=24;
						break;
					case 400000:
						search.bmx=25;
						break;
					case 420000:
						search.bmx=26;
						break;
					case 440000:
						search.bmx=27;
						break;
					case 460000:
						search.bmx=28;
						break;
					case 480000:
						search.bmx=29;
						break;
					case 500000:
						search.bmx=30;
						break;
					case 550000:
						search.bmx=31;
						break;
					case 600000:
						search.bmx=32;
						break;
					case 650000:
						search.bmx=33;
						break;
					case 700000:
						search.bmx=34;
						break;
					case 750000:
						search.bmx=35;
						break;
					case 800000:
						search.bmx=36;
						break;
					case 850000:
						search.bmx=37;
						break;
					case 900000:
						search.bmx=38;
						break;
					case 950000:
						search.bmx=39;
						break;
					case 1000000:
						search.bmx=40;
						break;
					}
				}
			}

			// Same clearing rule as on OK: both "0" empties the search strings and the summary.
			if (budget_min.getText().toString().equals("0")&&budget_max.getText().toString().equals("0"))
			{
				search.budget_selected="";
				search.budget_min="";
				search.budget_max="";
			}
			else
			{
				search.budget_selected="Min "+budget_min.getText().toString()+" \u20ac"+" Max "+budget_max.getText().toString()+" \u20ac";
				search.budget_min=budget_min.getText().toString();
				search.budget_max=budget_max.getText().toString();
			}
			search.budget_text.setText(search.budget_selected);
			dismiss();
		}
	}


}
