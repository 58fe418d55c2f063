/*
 * Runs a property-search form: the user picks sale or rent, up to three cities, a property type, a
 * room count, a budget and a surface, then launches a listing search. Every selection lives in a
 * public field of this activity. onCreate restores the fields from the launching intent's extras.
 * The localisation button writes them all back into a bundle for the city picker, because this
 * activity finishes once the picker is started. The search button checks that a city and a type
 * string are set, builds a query URL from the fields and starts the results screen from a worker
 * thread behind a progress dialog.
 */
package com.mitenia.gic.searchannonces;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.types.nbannonce;
import com.mitenia.gic.types.typebien;
import com.mitenia.gic.types.villeList;

import java.util.ArrayList;

public class search_annonce_activity extends Activity
{
	
	public static final int CODE_DE_MON_ACTIVITE=1;
	public Button achat_button;
	public Button location_button;
	public Button localisation_button;
	public Button locate_me_button;
	public Button type_bien_button;
	public Button budget_button;
	public Button surface_button;
	public Button nb_piece_button;
	public Button search_button;
	public TextView localisation_text;
	public TextView type_bien_text;
	public TextView budget_text;
	public TextView surface_text;
	public TextView nb_piece_text;
	public TextView nb_annonces_text;
	
	/**
	 * Bounds are kept as strings and sent verbatim as budgetmin/budgetmax and
	 * surfacemin/surfacemax. The empty string is their unset value, so an unset bound becomes an
	 * empty query parameter.
	 */
	public String budget_min="";
	public String budget_max="";
	public String surface_min="";
	public String surface_max="";
	public String commune1="";
	public String commune2="";
	public String commune3="";
	/**
	 * These thirteen strings are sent as query parameters of the same names. The search refuses to
	 * run while all of them are empty, and the clear menu action resets each one to "".
	 */
	public String AP="";
	public String MI="";
	public String BD="";
	public String DO="";
	public String IR="";
	public String TB="";
	public String LA="";
	public String PA="";
	public String VI="";
	public String FC="";
	public String TA="";
	public String GP="";
	public String LC="";
	/**
	 * Holds "Vente" or "Location", and only these two values are assigned in this class. It
	 * defaults to "Vente" here, when the restored extra is null, and on clear. When restored, it
	 * also decides which of the two buttons gets the selected background.
	 */
	public String loyer="Vente";
	
	/**
	 * Display labels copied into the matching TextViews. They travel in the bundles separately
	 * from the query values they describe.
	 */
	public String localisation_selected;
	public String type_bien_selected;
	public String budget_selected;
	public String surface_selected;
	public String nb_piece_selected;
	
	/**
	 * Listing count received under the key "nb_annonces_m", shown in nb_annonces_text and
	 * forwarded under the same key on every hand-off.
	 */
	public String nb_annonces="";
	
	/**
	 * Field pieces1 is sent in the URL as "piece1", but it travels between activities under the
	 * key "pieces1"; the same holds for pieces2 to pieces5.
	 */
	public String pieces1="";
	public String pieces2="";
	public String pieces3="";
	public String pieces4="";
	public String pieces5="";
	
	/**
	 * These addresses are not read in this class. They are only restored from extras and passed on
	 * to the city picker.
	 */
	public Address location1=null;
	public Address location2=null;
	public Address location3=null;
	
	public boolean locatemeCliqued=false;
	
	protected LocationManager locationManager;
	public String provider;
	public Location location;
	protected ArrayList<nbannonce>listnb;
	
	/**
	 * getParcelable yields null when the key is absent, so a launch with extras but no "villes"
	 * replaces this empty list with null.
	 */
	public villeList villes = new villeList();
	/**
	 * Stored with putInt and read back with getInt, which returns 0 for a missing key. The clear
	 * bundle carries no "bmn", so bmn comes back as 0.
	 */
	public int bmn=0;
	public int bmx=0;
	public String sfmn="";
	public String sfmx="";
	
	/**
	 * getDouble returns 0.0 when the key is absent, so a restart without coordinates yields lat =
	 * lng = 0.0.
	 */
	public double lat;
	public double lng;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.search_annonce_activity_view);
	    
	    
	    // Get the location manager
        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // Define the criteria how to select the locatioin provider -> use default
        Criteria criteria = new Criteria();
        // Passing false lets getBestProvider return a provider even if it is disabled. The last
        // known fix may therefore be stale or null.
        provider = locationManager.getBestProvider(criteria, false);
        Log.i("Provider", provider);
        // When extras are present, this fix is replaced at the "location" extra below, which is
        // null if that key was not sent, as in the clear bundle.
        location = locationManager.getLastKnownLocation(provider);
	    
        achat_button = (Button)findViewById(R.id.achat_button);
	    location_button = (Button)findViewById(R.id.location_button);
	    localisation_button = (Button)findViewById(R.id.localisation_button);
	    locate_me_button = (Button)findViewById(R.id.locate_me_button);
	    type_bien_button = (Button)findViewById(R.id.type_bien_button);
	    budget_button = (Button)findViewById(R.id.budget_button);
	    surface_button = (Button)findViewById(R.id.surface_button);
	    nb_piece_button = (Button)findViewById(R.id.nb_piece_button);
	    search_button = (Button)findViewById(R.id.search_button);
	    localisation_text = (TextView)findViewById(R.id.localisation_text);
		type_bien_text = (TextView)findViewById(R.id.type_bien_text);
		budget_text = (TextView)findViewById(R.id.budget_text);
		surface_text = (TextView)findViewById(R.id.surface_text);
		nb_piece_text = (TextView)findViewById(R.id.nb_piece_text);
		nb_annonces_text = (TextView)findViewById(R.id.nb_annonce_text);
		
		// Default look shows sale as chosen, matching the "Vente" default of loyer. The restore
		// branch below only repaints the buttons when a loyer extra exists.
		achat_button.setBackgroundResource(R.drawable.achat_selection);
		location_button.setBackgroundResource(R.drawable.trans_achat_selection);
		// Labels are blanked first, so a launch without extras shows an empty form.
		localisation_text.setText("");
		type_bien_text.setText("");
		budget_text.setText("");
		surface_text.setText("");
		nb_piece_text.setText("");
		
		
		// getString returns null for absent keys, so each string is forced to "". Later equals("")
		// checks and URL concatenation rely on "" rather than null.
		Bundle extras =getIntent().getExtras();
        if(extras !=null)
        {
        	nb_annonces=extras.getString("nb_annonces_m");
        	nb_annonces_text.setText(nb_annonces);
        	// The parcelables are assigned without null guards, unlike the strings below.
        	villes=extras.getParcelable("villes");
        	locatemeCliqued=extras.getBoolean("locatemeCliqued");
        	location1=extras.getParcelable("location1");
        	location2=extras.getParcelable("location2");
        	location3=extras.getParcelable("location3");
        	location=extras.getParcelable("location");
        	
        	lat=extras.getDouble("lat");
        	lng=extras.getDouble("lng");
        	
        	commune1=extras.getString("commune1");
        	if(commune1==null)
        		commune1="";
        	commune2=extras.getString("commune2");
        	if(commune2==null)
        		commune2="";
        	commune3=extras.getString("commune3");
        	if(commune3==null)
        		commune3="";
        	localisation_selected=extras.getString("localisation_selected");
        	if(localisation_selected==null)
        		localisation_selected="";
        	
        	localisation_text.setText(localisation_selected);
        
        	AP=extras.getString("AP");
        	if(AP==null)
        		AP="";
        	MI=extras.getString("MI");
        	if(MI==null)
        		MI="";
        	BD=extras.getString("BD");
        	if(BD==null)
        		BD="";
        	DO=extras.getString("DO");
        	if(DO==null)
        		DO="";
        	IR=extras.getString("IR");
        	if(IR==null)
        		IR="";
        	TB=extras.getString("TB");
        	if(TB==null)
        		TB="";
        	LA=extras.getString("LA");
        	if(LA==null)
        		LA="";
        	PA=extras.getString("PA");
        	if(PA==null)
        		PA="";
        	VI=extras.getString("VI");
        	if(VI==null)
        		VI="";
        	FC=extras.getString("FC");
        	if(FC==null)
        		FC="";
        	TA=extras.getString("TA");
        	if(TA==null)
        		TA="";
        	GP=extras.getString("GP");
        	if(GP==null)
        		GP="";
        	LC=extras.getString("LC");
        	if(LC==null)
        		LC="";
        	
        	
        	type_bien_selected=extras.getString("type_bien_selected");
        	if(type_bien_selected==null)
        		type_bien_selected="";
        	type_bien_text.setText(type_bien_selected);
        	
        	
        	
        	pieces1=extras.getString("pieces1");
        	if(pieces1==null)
        		pieces1="";
        	pieces2=extras.getString("pieces2");
        	if(pieces2==null)
        		pieces2="";
        	pieces3=extras.getString("pieces3");
        	if(pieces3==null)
        		pieces3="";
        	pieces4=extras.getString("pieces4");
        	if(pieces4==null)
        		pieces4="";
        	pieces5=extras.getString("pieces5");
        	if(pieces5==null)
        		pieces5="";
        	
        	nb_piece_selected=extras.getString("nb_piece_selected");
        	if(nb_piece_selected==null)
        		nb_piece_selected="";
        	
        	nb_piece_text.setText(nb_piece_selected);
        	
        	surface_min=extras.getString("surface_min");
        	if(surface_min==null)
        		surface_min="";
        	surface_max=extras.getString("surface_max"); 	
        	if(surface_max==null)
        		surface_max="";
        	sfmn=extras.getString("sfmn");
        	if(sfmn==null)
        		sfmn="";
        	sfmx=extras.getString("sfmx");
        	if(sfmx==null)
        		sfmx="";
        	
        	surface_selected=extras.getString("surface_selected");
        	if(surface_selected==null)
        		surface_selected="";
        	surface_text.setText(surface_selected);
        	
        	
        	
        	budget_min=extras.getString("budget_min");
        	if(budget_min==null)
        		budget_min="";
        	budget_max=extras.getString("budget_max");
        	if(budget_max==null)
        		budget_max="";
        	bmn=extras.getInt("bmn");
        	bmx=extras.getInt("bmx");
        	
        	budget_selected=extras.getString("budget_selected");
        	if(budget_selected==null)
        		budget_selected="";
        	budget_text.setText(budget_selected);
        	
        	// A missing loyer falls back to "Vente" without repainting, since the buttons already
        	// show sale from the defaults set earlier.
        	loyer=extras.getString("loyer");
        	if(loyer==null)
        		loyer="Vente";
        	else
        	{if(loyer.equals("Vente"))
        	{
        		// Restoring uses the achat_selection / trans_achat_selection pair, while the click
        		// handlers below use pr_achat / pr_achat_trans. The look after a restart can
        		// differ from the look after a click.
        		achat_button.setBackgroundResource(R.drawable.achat_selection);
    	        location_button.setBackgroundResource(R.drawable.trans_achat_selection);
        	}
        	else
        	{
        		achat_button.setBackgroundResource(R.drawable.trans_achat_selection);
    			location_button.setBackgroundResource(R.drawable.achat_selection);
        	}
        	}
        }
        else
        	Log.i("bundle","null");

		achat_button.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				// Only loyer changes. The buttons are repainted to show the choice, and no other
				// field depends on the click.
				loyer="Vente";
				achat_button.setBackgroundResource(R.drawable.pr_achat);
		        location_button.setBackgroundResource(R.drawable.pr_achat_trans);
			}
			
		});
		
		location_button.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				loyer="Location";
				location_button.setBackgroundResource(R.drawable.pr_achat);
  	      		achat_button.setBackgroundResource(R.drawable.pr_achat_trans);
			}
			
		});
		
		
		localisation_button.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				// The label is cleared before packing, so the picker always receives an empty
				// localisation_selected.
				localisation_selected="";
				// Every form field is copied into this bundle because finish() below destroys this
				// instance. Anything left out of the bundle is lost on the round trip.
				Intent i=new Intent(search_annonce_activity.this,list_villes_activity.class);
				Bundle b=new Bundle();
				b.putBoolean("locatemeCliqued",locatemeCliqued);
				b.putParcelable("villes", villes);
				b.putParcelable("location1", location1);
				b.putParcelable("location2", location2);
				b.putParcelable("location3", location3);
				b.putParcelable("location", location);
				
				
				b.putDouble("lat", lat);
				b.putDouble("lng", lng);
				b.putString("commune1",commune1);
		  		b.putString("commune2",commune2);
		  		b.putString("commune3",commune3);
	
				b.putString("localisation_selected", localisation_selected);
				
				b.putString("AP",AP);
				b.putString("MI",MI);
				b.putString("BD",BD);
				b.putString("DO",DO);
				b.putString("IR",IR);
				b.putString("TB",TB);
				b.putString("LA",LA);
				b.putString("PA",PA);
				b.putString("VI",VI);
				b.putString("FC",FC);
				b.putString("TA",TA);
				b.putString("GP",GP);
				b.putString("LC",LC);
				
				b.putString("type_bien_selected",type_bien_selected);
				
				b.putString("pieces1",pieces1);
			  	b.putString("pieces2",pieces2);
			  	b.putString("pieces3",pieces3);
				b.putString("pieces4",pieces4);
				b.putString("pieces5",pieces5);
				b.putString("nb_piece_selected",nb_piece_selected);
				
				b.putString("surface_min", surface_min);
				b.putString("surface_max", surface_max);
				b.putString("sfmn",sfmn);
				b.putString("sfmx",sfmx);
				
				b.putString("surface_selected", surface_selected);
				
				b.putString("budget_min", budget_min);
				b.putString("budget_max", budget_max);
				b.putInt("bmn",bmn);
				b.putInt("bmx",bmx);
				
				b.putString("budget_selected", budget_selected);
				
				b.putString("loyer", loyer);
				
				// The key matches the one read in onCreate, so the count survives the round trip.
				b.putString("nb_annonces_m", nb_annonces);
				
				i.putExtras(b);
				startActivity(i);
				finish();
			}
			
		});
		
		
		type_bien_button.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				// A new dialog and list are built on each click, so nothing from a previous
				// opening is reused.
				final Dialog dialog4=new Dialog(search_annonce_activity.this, android.R.style.Theme_Dialog);
				dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Button button;
				ListView liste;
				
	        
				dialog4.setContentView(R.layout.list_bien_activity);
				button=(Button)dialog4.findViewById(R.id.button1);
				liste=(ListView)dialog4.findViewById(R.id.listviewperso);
				
				
		    	 // Six fixed labels, rebuilt every time the dialog opens.
		    	 final ArrayList<typebien>list_type_bien=new ArrayList<typebien>();
				 typebien new1=new typebien("Maison");
                 list_type_bien.add(new1);
                 typebien new2=new typebien("Appartement");
                 list_type_bien.add(new2);
                 typebien new3=new typebien("Immeuble");
                 list_type_bien.add(new3);
                 typebien new4=new typebien("Immobilier entreprise");
                 list_type_bien.add(new4);
                 typebien new5=new typebien("Terrain");
                 list_type_bien.add(new5);
                 typebien new6=new typebien("Garage - Box");
                 list_type_bien.add(new6);
		    	
		    	
		    	// The selection is cleared before the list is shown, and the adapter receives this
		    	// activity. Closing without a pick therefore leaves the label empty, and a prior
		    	// choice is not kept.
		    	type_bien_selected="";
		    	typebienAdapter adap=new typebienAdapter(search_annonce_activity.this,list_type_bien,search_annonce_activity.this);
				liste.setAdapter(adap);
				
				
				dialog4.setOnCancelListener(new OnCancelListener(){

					@Override
					public void onCancel(DialogInterface dialogInterface) {
						// Both cancel and the dialog button repaint the label from the field, so
						// back-press and button close end in the same state.
						if(type_bien_selected==null)
	        				type_bien_selected="";
						type_bien_text.setText(type_bien_selected);
						dialog4.dismiss();
						
					}
					
				});
				
				button.setOnClickListener(new OnClickListener(){
					
				

					@Override
					public void onClick(View view) {
						if(type_bien_selected==null)
	        				type_bien_selected="";
						type_bien_text.setText(type_bien_selected);
						dialog4.dismiss();
						
					}
					
				});
				
				
				dialog4.show();
			}
			
		});
		
		
		nb_piece_button.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				final Dialog dialog3=new Dialog(search_annonce_activity.this, android.R.style.Theme_Dialog);
				dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Button button;
				ListView list_nb_pieces;
				
	        
			    dialog3.setContentView(R.layout.list_piece_activity);
			    button=(Button)dialog3.findViewById(R.id.button1);
			    list_nb_pieces=(ListView)dialog3.findViewById(R.id.listviewperso);
				
				
		    	 final ArrayList<typebien>list_type_bien=new ArrayList<typebien>();
				 typebien new1=new typebien("1 pièce");
                 list_type_bien.add(new1);
                 typebien new2=new typebien("2 pièces");
                 list_type_bien.add(new2);
                 typebien new3=new typebien("3 pièces");
                 list_type_bien.add(new3);
                 typebien new4=new typebien("4 pièces");
                 list_type_bien.add(new4);
                 typebien new5=new typebien("5 pièces et plus");
                 list_type_bien.add(new5);
                
		    	
		    	
				// Cleared the same way as the type selection, but neither close path here guards
				// against null before setText.
				nb_piece_selected="";
		    	typebienAdapter adap=new typebienAdapter(search_annonce_activity.this,list_type_bien,search_annonce_activity.this);
		    	list_nb_pieces.setAdapter(adap);
				
				
				dialog3.setOnCancelListener(new OnCancelListener(){

					@Override
					public void onCancel(DialogInterface dialogInterface) {
						nb_piece_text.setText(nb_piece_selected);
						dialog3.dismiss();
						
					}
					
				});
				
				button.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View view) {
						nb_piece_text.setText(nb_piece_selected);
						dialog3.dismiss();
						
					}
					
				});
				
				
				dialog3.show();
				
			}
			
		});
		
		
		budget_button.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				// The dialog gets this activity as well as a context. No label is refreshed in
				// this handler after show().
				budget_activity dialog2=new budget_activity(search_annonce_activity.this, search_annonce_activity.this);
	            dialog2.show();
	            
			}
			
		});
		
		
		
		 surface_button.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				// Same pattern as the budget dialog: this handler only opens it.
				surface_activity dialog=new surface_activity(search_annonce_activity.this,search_annonce_activity.this);
				dialog.show();
            
			}
			
		});
		
		
		search_button.setOnClickListener(new OnClickListener(){

			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v)
			{
				// Java string concatenation turns null into "null", and equals() on null throws
				// NullPointerException. Each query field is therefore forced to "" before the
				// checks and the URL build. For example, a null commune2 would otherwise add
				// "&commune2=null".
				if(pieces1==null)
					pieces1="";
				if(pieces2==null)
					pieces2="";
				if(pieces3==null)
					pieces3="";
				if(pieces4==null)
					pieces4="";
				if(pieces5==null)
					pieces5="";
				
				if(commune1==null)
					commune1="";
				if(commune2==null)
					commune2="";
				if(commune3==null)
					commune3="";
				if(AP==null)
					AP="";
				if(MI==null)
					MI="";
				if(BD==null)
					BD="";
				if(DO==null)
					DO="";
				if(IR==null)
					IR="";
				if(TB==null)
					TB="";
				if(PA==null)
					PA="";
				if(VI==null)
					VI="";
				if(FC==null)
					FC="";
				if(LA==null)
					LA="";
				if(GP==null)
					GP="";
				if(LC==null)
					LC="";
				if(TA==null)
					TA="";
				
				
				// First gate: at least one of the three communes must be non-empty. Otherwise an
				// alert is shown and nothing else runs.
				if(commune1.equals("")&&commune2.equals("")&&commune3.equals(""))
				{
					 final AlertDialog alertDialog = new AlertDialog.Builder(search_annonce_activity.this).create();
					 alertDialog.setTitle("Erreur...");
					 alertDialog.setMessage("Veuillez choisir une ville svp");
					 alertDialog.setButton("OK", new Dialog.OnClickListener()
					 {
				  	   public void onClick(DialogInterface dialog, int which) 
				  	   {
				  		   alertDialog.dismiss();  
				  	   }
				  	   });
					 alertDialog.setIcon(R.drawable.icon);
					 alertDialog.show();
				}
				else
				{
					
					// Second gate: at least one of the thirteen two-letter strings must be
					// non-empty. TA is checked here too, although it is last in the list.
					if(AP.equals("")&&MI.equals("")&&BD.equals("")&&DO.equals("")&&IR.equals("")&&TB.equals("")&&PA.equals("")&&VI.equals("")&&FC.equals("")&&LA.equals("")&&GP.equals("")&&LC.equals("")&&TA.equals(""))
					{
						 final AlertDialog alertDialog = new AlertDialog.Builder(search_annonce_activity.this).create();
						 alertDialog.setTitle("Erreur...");
						 alertDialog.setMessage("Veuillez choisir un type de bien svp");
						 alertDialog.setButton("OK", new Dialog.OnClickListener()
						 {
					  	   public void onClick(DialogInterface dialog, int which) 
					  	   {
					  		   alertDialog.dismiss();  
					  	   }
					  	   });
						 alertDialog.setIcon(R.drawable.icon);
						 alertDialog.show();
						
					}
					else 
					{
						// Indeterminate, non-cancelable-by-default progress dialog, dismissed from
						// the worker's runOnUiThread block once the results screen is started.
						final ProgressDialog dialog = ProgressDialog.show(search_annonce_activity.this, "", "Chargement. Attendez SVP...", true);

						Thread thread = new Thread(new Runnable()
						{
	
							@Override
							public void run()
							{
								String url="";
								
								
								// Parameters are appended in a fixed order after a fixed first
								// parameter. With only commune1 = "X" set, the tail reads
								// "&commune1=X&commune2=&commune3=".
								url="http://webservice.immo.example/immobilier/annonceListdate.php?portail=11"+"&AP="+AP+"&MI="+MI+"&BD="+BD+"&DO="+DO+"&IR="+IR+"&TB="+TB+"&PA="+PA+"&VI="+VI+"&FC="+FC+"&LA="+LA+"&GP="+GP+"&LC="+LC+"&TA="+TA+"&piece1="+pieces1+"&piece2="+pieces2+"&piece3="+pieces3+"&piece4="+pieces4+"&piece5="+pieces5+"&loyer="+loyer+"&budgetmin="+budget_min+"&budgetmax="+budget_max+"&surfacemin="+surface_min+"&surfacemax="+surface_max+"&commune1="+commune1+"&commune2="+commune2+"&commune3="+commune3;
								Log.i("url=>", url);
								
								// The results screen gets the URL plus each raw field
								// individually, so it receives both the query and the values that
								// built it.
								Intent i=new Intent(search_annonce_activity.this,annonces_list.class);
								
								i.putExtra("url", url);
								
								i.putExtra("AP", AP);
								i.putExtra("MI", MI);
								i.putExtra("BD", BD);
								i.putExtra("DO", DO);
								i.putExtra("IR", IR);
								i.putExtra("TB", TB);
								i.putExtra("PA", PA);
								i.putExtra("VI", VI);
								i.putExtra("FC", FC);
								i.putExtra("LA", LA);
								i.putExtra("GP", GP);
								i.putExtra("LC", LC);
								i.putExtra("TA", TA);
								i.putExtra("pieces1", pieces1);
							  	i.putExtra("pieces2", pieces2);
							  	i.putExtra("pieces3", pieces3);
					  			i.putExtra("pieces4", pieces4);
					  			i.putExtra("pieces5", pieces5);
					  			i.putExtra("loyer", loyer);
							  	i.putExtra("budget_min", budget_min);
							  	i.putExtra("budget_max", budget_max);
							  	i.putExtra("surface_min", surface_min);
							  	i.putExtra("surface_max", surface_max);
							  	i.putExtra("commune1",commune1);
							  	i.putExtra("commune2",commune2);
							  	i.putExtra("commune3",commune3);
							  	
							  	// These three labels come from the TextViews, not from the
							  	// *_selected fields, so they carry whatever text is currently
							  	// displayed.
							  	i.putExtra("type",type_bien_text.getText().toString());
							  	i.putExtra("ville",localisation_text.getText().toString());
							  	i.putExtra("pieces",nb_piece_text.getText().toString());
							  	
								startActivity(i);
								
								 // The dismissal is posted to the UI thread, and the isShowing
								 // check avoids dismissing a dialog that is already gone.
								 runOnUiThread(new Runnable()
								{
									public void run()
									{
										if (dialog.isShowing())
										{
											dialog.dismiss();
										}
									}
								});
								
								
							}
							
						});
						thread.start();
						
						
					}
				}
			}
			
		});
		
	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
	    // The menu resource supplies the two items handled below: accueil and effacer.
	    inflater.inflate(R.layout.accueil_effacer_menu, menu);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        
	        case R.id.accueil:
	        	// Returns to Main and finishes this screen, dropping the whole form state.
	        	Intent i=new Intent(search_annonce_activity.this,Main.class);
				startActivity(i);
				finish();
	            return true;
	        case R.id.effacer:
	        	
	        	// Resets every field to the value of its declaration: empty strings, "Vente",
	        	// false and zero.
	        	budget_min="";
	        	budget_max="";
	        	surface_min="";
	        	surface_max="";
	        	commune1="";
	        	commune2="";
	        	commune3="";
	        	AP="";
	        	MI="";
	        	BD="";
	        	DO="";
	        	IR="";
	        	TB="";
	        	LA="";
	        	PA="";
	        	VI="";
	        	FC="";
	        	TA="";
	        	GP="";
	        	LC="";
	        	loyer="Vente";
	        	localisation_selected="";
	        	type_bien_selected="";
	        	budget_selected="";
	        	surface_selected="";
	        	nb_piece_selected="";
	        	pieces1="";
	        	pieces2="";
	        	pieces3="";
	        	pieces4="";
	        	pieces5="";
	        	locatemeCliqued=false;
	        	// A fresh empty list replaces the old one, so any reference still held elsewhere
	        	// is no longer shared with this form.
	        	villes=new villeList();
	        	villes.clear();
	        	bmn=0;
	        	bmx=0;
	        	sfmn="";
	        	sfmx="";
	        	
	        	
	        	
	        	achat_button.setBackgroundResource(R.drawable.achat_selection);
	    		location_button.setBackgroundResource(R.drawable.trans_achat_selection);
	        	
	        	// The form restarts empty: only the listing count is handed on.
	        	Intent ii=new Intent(search_annonce_activity.this,search_annonce_activity.class);
	  		  	// The bundle also carries the emptied city list and an empty localisation label.
	  		  	// Because extras are then non-null, the new instance runs the restore branch, and
	  		  	// the null guards give "" for every absent string, 0 for bmn and bmx, and "Vente"
	  		  	// for loyer.
	  		  	Bundle bb=new Bundle();
	  		  	bb.putString("nb_annonces_m", nb_annonces);
	  		  	bb.putParcelable("villes", villes);
	  		  	bb.putString("localisation_selected", localisation_selected);
	  		  	
	  		  	
	  		  	ii.putExtras(bb);
	  		  	// finish() comes before startActivity here, whereas the other hand-offs finish
	  		  	// afterwards. Either way, a new instance of this activity replaces the current
	  		  	// one.
	  		  	finish();
	  		  	startActivity(ii);
	  		  	
	            return true;

	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
	public void onBackPressed()
	{
		// Back always goes to Main, never to the previous screen, and finishes this one, so the
		// form state is discarded.
		Intent i=new Intent(search_annonce_activity.this,Main.class);
		startActivity(i);
		finish();
	}

		
	
}
