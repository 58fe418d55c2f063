/*
 * Lets the user build a list of up to three towns for a property search, and returns them,
 * URL-encoded, to the search editor along with the rest of the search state. onCreate reads every
 * search field from the launching intent's extras and fills selectedVille, which the ListView
 * shows. Three buttons then act on that list: one adds the locality of the device's last known
 * position, one opens the town autocomplete screen, and one validates the list before opening
 * edit_recherche. The other screens hand state back only through their bundles, and each of them
 * finishes this activity, so every field must be put back into the outgoing bundle to survive the
 * trip. The back key runs the same validation and navigation as the OK button.
 */
package com.mitenia.gic.mesalertes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.types.ville;
import com.mitenia.gic.types.villeList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own LocationListener, but no updates are requested here, so the location
 * field only ever holds the fix read in onCreate.
 */
public class list_villes_activity2 extends Activity implements LocationListener{
	/**
	 * Buttons and list bound in onCreate from the list_ville_activity_view layout: button2 is OK,
	 * button1 is "autour de moi".
	 */
	public Button ok_localisation;
	public Button add_ville_button, autour_de_moi;
	public ListView lista;
	public ProgressDialog dialog;
	/**
	 * Working list shown by the ListView; every add, clear and submit acts on this list, and it
	 * holds at most three towns through the add button.
	 */
	public ArrayList<ville> selectedVille;
	/**
	 * Parcelable list exchanged with the other screens; it is refilled from selectedVille just
	 * before each outgoing bundle is built.
	 */
	public villeList villes;

	// Localisation autour de moi
	protected LocationManager locationManager;
	public String provider;
	/**
	 * Last known fix taken once in onCreate; may be null when the provider has no cached position,
	 * which the "autour de moi" click handles.
	 */
	public Location location;
	/**
	 * Coordinates read from the incoming bundle, then overwritten from location on each "autour de
	 * moi" click.
	 */
	public double lat, lng;
	/**
	 * Geocoded addresses from the incoming bundle; location1 is also replaced by the address
	 * picked on an "autour de moi" click.
	 */
	public Address location1, location2, location3;
	/**
	 * When true on arrival, onCreate replaces the list with the localities of location1..3; it is
	 * cleared again before leaving for edit_recherche.
	 */
	public boolean locatemeCliqued;

	//resul actual
	public String commune1, commune2, commune3, localisation_selected;
	/**
	 * Search criteria carried through this screen unchanged: read from the bundle and written back
	 * under the same keys.
	 */
	public String AP, MI, BD, DO, IR, TB, LA,PA, VI, FC, TA, GP, LC, type_bien_selected;
	public String pieces1, pieces2, pieces3, pieces4, pieces5, nb_piece_selected;
	public String surface_min, surface_max, sfmn, sfmx, surface_selected;
	public String budget_min, budget_max;
	/**
	 * Integer budget values, read with getInt, so they default to 0 when absent.
	 */
	public int bmn, bmx;
	public String budget_selected;
	/**
	 * loyer defaults to "Vente"; nb_annonces travels under the bundle key "nb_annonces_m".
	 */
	public String loyer, nb_annonces, id_alerte;

	/**
	 * Gives every string field a non-null value before onCreate runs, so later concatenations and
	 * putString calls never see null.
	 */
	public list_villes_activity2() {
		selectedVille = new ArrayList<ville>();
		villes = new villeList();
		location1 = location2 = location3 = null;
		commune1 = commune2 = commune3 = ""; AP = MI = BD = DO = IR = TB = LA = PA = VI = FC = TA = GP = LC = type_bien_selected = ""; pieces1 = pieces2 = pieces3 = pieces4 = pieces5 = "";
		surface_min = surface_max = sfmn = sfmx = "";
		budget_min = budget_max = "";
		bmn = bmx= 0;
		loyer = "Vente";
		nb_annonces = "";
	}
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		// The content view must be set before the findViewById calls below, or they return null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_ville_activity_view);

		//GPS Init
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Define criteria for selecting the location provider
		Criteria criteria = new Criteria();
		// Empty Criteria with enabledOnly false: the best provider is chosen even if it is
		// currently disabled.
		provider = locationManager.getBestProvider(criteria, false);
		Log.i("Provider", provider);
		// getLastKnownLocation returns only a cached fix and can be null; the "autour de moi"
		// handler checks for that.
		location = locationManager.getLastKnownLocation(provider);

		//Get location
		location = locationManager.getLastKnownLocation(provider);
	

		// Reads the whole search state; each missing string is reset to empty, except nb_annonces
		// and id_alerte, which are passed on as read.
		final Bundle b = getIntent().getExtras();
		villes = b.getParcelable("villes");	
		locatemeCliqued = b.getBoolean("locatemeCliqued");	
		location1 = b.getParcelable("location1");
		location2 = b.getParcelable("location2");
		location3 = b.getParcelable("location3");
		lat = b.getDouble("lat");
		lng = b.getDouble("lng");
		commune1 = b.getString("commune1");
		if(commune1==null) commune1="";
		commune2 = b.getString("commune2");
		if(commune2==null) commune2="";
		commune3 = b.getString("commune3");
		if(commune3==null) commune3="";
		localisation_selected = b.getString("localisation_selected");
		if(localisation_selected==null) localisation_selected="";
		AP = b.getString("AP");
		if(AP==null) AP="";
		MI = b.getString("MI");
		if(MI==null) MI="";
		BD = b.getString("BD");
		if(BD==null) BD="";
		DO = b.getString("DO");
		if(DO==null) DO="";
		IR = b.getString("IR");
		if(IR==null) IR="";
		TB = b.getString("TB");
		if(TB==null) TB="";
		LA = b.getString("LA");
		if(LA==null) LA="";
		PA = b.getString("PA");
		if(PA==null) PA="";
		VI = b.getString("VI");
		if(VI==null) VI="";
		FC = b.getString("FC");
		if(FC==null) FC="";
		TA = b.getString("TA");
		if(TA==null) TA="";
		GP = b.getString("GP");
		if(GP==null) GP="";
		LC = b.getString("LC");
		if(LC==null) LC="";
		type_bien_selected = b.getString("type_bien_selected");
		if(type_bien_selected==null) type_bien_selected="";
		pieces1 = b.getString("pieces1");
		if(pieces1==null) pieces1="";
		pieces2 = b.getString("pieces2");
		if(pieces2==null) pieces2="";
		pieces3 = b.getString("pieces3");
		if(pieces3==null) pieces3="";
		pieces4 = b.getString("pieces4");
		if(pieces4==null) pieces4="";
		pieces5 = b.getString("pieces5");
		if(pieces5==null) pieces5="";
		nb_piece_selected = b.getString("nb_piece_selected");
		if(nb_piece_selected==null) nb_piece_selected="";				
		surface_min = b.getString("surface_min");	
		if(surface_min==null) surface_min="";
		surface_max = b.getString("surface_max");
		if(surface_max==null) surface_max="";
		sfmn = b.getString("sfmn");
		if(sfmn==null) sfmn="";
		sfmx = b.getString("sfmx");
		if(sfmx==null) sfmx="";
		surface_selected = b.getString("surface_selected");
		if(surface_selected==null) surface_selected="";
		budget_min = b.getString("budget_min");
		if(budget_min==null) budget_min="";
		budget_max = b.getString("budget_max");
		if(budget_max==null) budget_max="";
		// getInt yields 0 for a missing key, so no null guard is needed here.
		bmn =b.getInt("bmn");
		bmx =b.getInt("bmx");
		budget_selected = b.getString("budget_selected");
		if(budget_selected==null) budget_selected="";
		loyer = b.getString("loyer");
		// A missing loyer falls back to the same "Vente" default as the constructor.
		if(loyer==null) loyer="Vente";
		// Read under "nb_annonces_m", and written back under the same key in both outgoing
		// bundles.
		nb_annonces = b.getString("nb_annonces_m");
		id_alerte = b.getString("id_alerte");
		

		//Initialisation variable
		ok_localisation = (Button)findViewById(R.id.button2);
		add_ville_button = (Button)findViewById(R.id.add_ville_button);
		autour_de_moi = (Button)findViewById(R.id.button1);
		lista = (ListView)findViewById(R.id.lista);


		// A missing parcelable gives an empty list, so the addAll below and the later clear/addAll
		// on villes work.
		if(villes==null){
			villes = new villeList();
		}
		selectedVille.clear();
		// selectedVille is filled by copying villes. The adapter gets selectedVille, and the
		// handlers change it in place and then call invalidateViews to redraw.
		selectedVille.addAll(villes);
		lista.setAdapter(new villeAdapter2(this, selectedVille, this));
		
		//Geolocation
		if(locatemeCliqued){
			// Coming back from a geolocation flow, the list is replaced by the localities of
			// location1..3. Each address is skipped when it is null or has no locality, so the
			// list may hold 0 to 3 towns.
			if(selectedVille.size()>0){
				selectedVille.clear();
				lista.invalidateViews();
			}
			if(location1!=null && location1.getLocality()!=null){
				ville vil = new ville();
				vil.setVille(location1.getLocality());
				selectedVille.add(vil);
				lista.invalidateViews();
			}
				
			if(location2!=null && location2.getLocality()!=null){
				ville vi = new ville();
				vi.setVille(location2.getLocality());
				selectedVille.add(vi);
				lista.invalidateViews();
			}

			if(location3!=null && location3.getLocality()!=null){
				ville vill = new ville();
				vill.setVille(location3.getLocality());
				selectedVille.add(vill);
				lista.invalidateViews();
			}
		}


		
		// Replaces the whole list with at most one town: the locality nearest the last known
		// position.
		autour_de_moi.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				//vider la liste
				if(selectedVille.size()>0){
					selectedVille.clear();
					lista.invalidateViews();
				}	


				// Uses the fix taken once in onCreate. With no fix the list stays emptied and a
				// "Provider not available" toast is shown.
				if(location!=null){
					//Get location
					lat = location.getLatitude();
					lng = location.getLongitude();

					//Get adress
					Geocoder geo = new Geocoder(list_villes_activity2.this);


					List<Address> address = null;
					try {
						// Asks for up to three addresses. An IOException leaves address null,
						// which falls into the "Impossible de localiser des villes" toast below.
						address = geo.getFromLocation(lat, lng, 3);
					} catch (IOException e) {
						e.printStackTrace();
					}
					if(address!=null && address.size()!=0) {		

						// Picks the first of up to three results whose locality is non-null and
						// non-empty, and adds only that one. Example: result 0 has a null locality
						// and result 1 is "Lyon", so the list becomes [Lyon] and location1 is
						// result 1.
						if (address.get(0)!=null && address.get(0).getLocality() != null && !address.get(0).getLocality().equals("")){
							location1 = address.get(0);
							ville vil = new ville();
							vil.setVille(location1.getLocality());
							selectedVille.add(vil);
							lista.invalidateViews();
						}
						else if (address.size()>1 && address.get(1)!=null && address.get(1).getLocality() != null && !address.get(1).getLocality().equals("")){
							location1 = address.get(1);
							ville vi = new ville();
							vi.setVille(location1.getLocality());
							selectedVille.add(vi);
							lista.invalidateViews();
						}
						else if (address.size()>2 && address.get(2)!=null && address.get(2).getLocality() != null && !address.get(2).getLocality().equals("")){
							location1 = address.get(2);
							ville vill = new ville();
							vill.setVille(location1.getLocality());
							selectedVille.add(vill);
							lista.invalidateViews();
						}	else{
							Toast.makeText(list_villes_activity2.this, "Impossible de localiser des villes !", Toast.LENGTH_SHORT).show();
						}

						
						// Set whenever the geocoder returned at least one result, even if none had
						// a usable locality.
						locatemeCliqued = true;
					}else{
						
						Toast.makeText(list_villes_activity2.this, "Impossible de localiser des villes", Toast.LENGTH_SHORT).show();
					}

				}else{
					// The duration argument is the int 200, not one of the LENGTH constants.
					Toast.makeText(list_villes_activity2.this, "Provider not available", 200).show();
				}

			}
		});


		// Opens the autocomplete screen to add one more town, as long as the list holds fewer than
		// three.
		add_ville_button.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				if(selectedVille.size()<3){
					//open auto complete adter
					Intent i = new Intent(list_villes_activity2.this, autocomplete_ville2.class);
					Bundle b = new Bundle();
					// villes is refilled from the current list so that towns found by geolocation
					// also reach the autocomplete screen.
					villes.clear();
					villes.addAll(selectedVille);
					b.putParcelable("villes", villes);
					// localisation_selected, lat, lng, location1..3 and locatemeCliqued are not
					// put in this bundle; all other search fields are.
					b.putString("commune1", commune1);
					b.putString("commune2", commune2);
					b.putString("commune3", commune3);
					b.putString("AP", AP);
					b.putString("MI", MI);
					b.putString("BD", BD);
					b.putString("DO", DO);
					b.putString("IR", IR);
					b.putString("TB", TB);
					b.putString("LA", LA);
					b.putString("PA",PA);
					b.putString("VI", VI);
					b.putString("FC", FC);
					b.putString("TA", TA);
					b.putString("GP", GP);
					b.putString("LC", LC);
					
					b.putString("type_bien_selected", type_bien_selected);
					b.putString("pieces1", pieces1);
					b.putString("pieces2", pieces2);
					b.putString("pieces3", pieces3);
					b.putString("pieces4", pieces4);
					b.putString("pieces5", pieces5);
					b.putString("nb_piece_selected", nb_piece_selected);
					b.putString("surface_min", surface_min);
					b.putString("surface_max", surface_max);
					b.putString("sfmn", sfmn);
					b.putString("sfmx", sfmx);
					b.putString("surface_selected", surface_selected);
					b.putString("budget_min", budget_min);
					b.putString("budget_max", budget_max);
					b.putInt("bmn", bmn);
					b.putInt("bmx", bmx);
					b.putString("budget_selected", budget_selected);
					b.putString("loyer", loyer);					
					b.putString("nb_annonces_m", nb_annonces);
					b.putString("id_alerte", id_alerte);
					
					i.putExtras(b);
					startActivity(i);
					// This screen is finished, so the autocomplete screen must return the state
					// through its own bundle.
					finish();
				}else{
					AlertDialog alertDialog;
					alertDialog = new AlertDialog.Builder(list_villes_activity2.this).create();
					alertDialog.setTitle("Désolé");
					alertDialog.setMessage("Vous pouvez ajouter jusqu'à 3 villes");
					// The button needs no action: an AlertDialog button dismisses the dialog when
					// pressed.
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});		
					alertDialog.show();
				}

			}
		});

		// Validates the list, turns it into commune1..3 and localisation_selected, then opens
		// edit_recherche.
		ok_localisation.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				final AlertDialog alertDialog;
				// An empty list blocks leaving the screen; the user must add at least one town.
				if(selectedVille.size()==0){
					alertDialog = new AlertDialog.Builder(list_villes_activity2.this).create();
					alertDialog.setTitle("Erreur saisie...");
					alertDialog.setMessage("Il faut ajouter au moins une ville");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();

						}
					});		
					alertDialog.setIcon(R.drawable.icon);
					alertDialog.show();
				}else{
					// Every slot is rewritten: the slots past the selected count are emptied.
					commune1=""; commune2=""; commune3="";
					// One branch per list size. Each town is URL-encoded into its own commune
					// field, and its full name is appended to localisation_selected, with a space
					// after every name but the last. Example: [Saint Malo, Brest] gives commune1
					// "Saint%20Malo", commune2 "Brest", and appends "Saint Malo Brest".
					if(selectedVille.size()==1){
						if(selectedVille.get(0).getVille()==null){
							commune1="";
						}else{
							// A name ending in ')' carries a trailing qualifier: its last 16
							// characters are cut before the name is encoded for the query.
							if(selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')'){
								//supprimer le critère de recherhe
								commune1 = Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(0).getVille();
							}else{
								// Uri.encode escapes spaces and reserved characters so the name
								// can be placed in a query string.
								commune1 = Uri.encode(selectedVille.get(0).getVille());
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(0).getVille();
							}
						}						

					}else if (selectedVille.size()==2){
						if(selectedVille.get(0).getVille()==null){
							commune1="";
						}else{
							if(selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')'){
								//supprimer le critère de recherhe
								commune1 = Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(0).getVille() + " ";
							}else{
								commune1 = Uri.encode(selectedVille.get(0).getVille());
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(0).getVille() + " ";
							}
						}	
						if(selectedVille.get(1).getVille()==null){
							commune2="";
						}else{
							if(selectedVille.get(1).getVille().charAt(selectedVille.get(1).getVille().length()-1)==')'){
								//supprimer le critère de recherhe
								commune2 = Uri.encode(selectedVille.get(1).getVille().substring(0, selectedVille.get(1).getVille().length()-16));
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(1).getVille();
							}else{
								commune2 = Uri.encode(selectedVille.get(1).getVille());
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(1).getVille();
							}
						}	
					}else{
						if(selectedVille.get(0).getVille()==null){
							commune1="";
						}else{
							if(selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')'){
								//supprimer le critère de recherhe
								commune1 = Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(0).getVille() + " " ;
							}else{
								commune1 = Uri.encode(selectedVille.get(0).getVille());
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(0).getVille() + " " ;
							}
						}	
						if(selectedVille.get(1).getVille()==null){
							commune2="";
						}else{
							if(selectedVille.get(1).getVille().charAt(selectedVille.get(1).getVille().length()-1)==')'){
								//supprimer le critère de recherhe
								commune2 = Uri.encode(selectedVille.get(1).getVille().substring(0, selectedVille.get(1).getVille().length()-16));
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(1).getVille() + " ";
							}else{
								commune2 = Uri.encode(selectedVille.get(1).getVille());
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(1).getVille() + " ";
							}
						}	
						if(selectedVille.get(2).getVille()==null){
							commune3="";
						}else{
							if(selectedVille.get(2).getVille().charAt(selectedVille.get(2).getVille().length()-1)==')'){
								//supprimer le critère de recherhe
								commune3 = Uri.encode(selectedVille.get(2).getVille().substring(0, selectedVille.get(2).getVille().length()-16));
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(2).getVille();
							}else{
								commune3 = Uri.encode(selectedVille.get(2).getVille());
								//ajouter à la variable globale localisation_selected
								localisation_selected = localisation_selected + selectedVille.get(2).getVille();
							}
						}	
					}

					// Final guard so that none of the three commune values is sent as null.
					if (commune1==null) commune1="";
					if (commune2==null) commune2="";
					if (commune3==null) commune3="";


					//aller à edit_recherche_activity
					locatemeCliqued = false;
					// Besides the fields read on entry, this bundle also carries the rebuilt
					// localisation_selected.
					Intent i = new Intent(list_villes_activity2.this, edit_recherche.class);
					Bundle b = new Bundle();	
					// Logs the combined location text under the tag "looooocal" before sending it.
					Log.i("looooocal",localisation_selected);
					b.putString("localisation_selected", localisation_selected);
					// villes is handed back as edited here, towns found by "autour de moi" included.
					villes.clear(); villes.addAll(selectedVille);
					b.putParcelable("villes", villes);
					b.putString("commune1", commune1);
					b.putString("commune2", commune2);
					b.putString("commune3", commune3);
					b.putString("AP", AP);
					b.putString("MI", MI);
					b.putString("BD", BD);
					b.putString("DO", DO);
					b.putString("IR", IR);
					b.putString("TB", TB);
					b.putString("LA", LA);
					b.putString("PA",PA);
					b.putString("VI", VI);
					b.putString("FC", FC);
					b.putString("TA", TA);
					b.putString("GP", GP);
					b.putString("LC", LC);
					
					b.putString("type_bien_selected", type_bien_selected);
					b.putString("pieces1", pieces1);
					b.putString("pieces2", pieces2);
					b.putString("pieces3", pieces3);
					b.putString("pieces4", pieces4);
					b.putString("pieces5", pieces5);
					b.putString("nb_piece_selected", nb_piece_selected);
					b.putString("surface_min", surface_min);
					b.putString("surface_max", surface_max);
					b.putString("sfmn", sfmn);
					b.putString("sfmx", sfmx);
					b.putString("surface_selected", surface_selected);
					b.putString("budget_min", budget_min);
					b.putString("budget_max", budget_max);
					b.putInt("bmn", bmn);
					b.putInt("bmx", bmx);
					b.putString("budget_selected", budget_selected);
					b.putString("loyer", loyer);					
					b.putString("nb_annonces_m", nb_annonces);
					b.putString("id_alerte", id_alerte);
					
					i.putExtras(b);
					startActivity(i);
					// This screen is finished, so coming back to it from edit_recherche goes
					// through a new intent.
					finish();
				}
			}
		});

	}

	/**
	 * The back key cannot leave an empty list: it shows the same error as the OK button. Otherwise
	 * it encodes the towns and goes to edit_recherche, not to the previous activity.
	 */
	public void onBackPressed (){
		final AlertDialog alertDialog;
		if(selectedVille.size()==0){
			alertDialog = new AlertDialog.Builder(list_villes_activity2.this).create();
			alertDialog.setTitle("Erreur saisie...");
			alertDialog.setMessage("Il faut ajouter au moins une ville");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();

				}
			});		
			alertDialog.setIcon(R.drawable.icon);
			alertDialog.show();
		}else{
			// Same per-town rules as the OK button: a trailing ')' cuts 16 characters of the name
			// before it is encoded. Names are appended to localisation_selected with spaces between them, and
			// unused commune fields are emptied.
			commune1=""; commune2=""; commune3="";
			// One branch per list size, as in the OK handler: a single town gets no trailing
			// space.
			if(selectedVille.size()==1){
				if(selectedVille.get(0).getVille()==null){
					commune1="";
				}else{
					if(selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')'){
						//supprimer le critère de recherhe
						commune1 = Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(0).getVille();
					}else{
						commune1 = Uri.encode(selectedVille.get(0).getVille());
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(0).getVille();
					}
				}						

			}else if (selectedVille.size()==2){
				if(selectedVille.get(0).getVille()==null){
					commune1="";
				}else{
					if(selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')'){
						//supprimer le critère de recherhe
						commune1 = Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(0).getVille() + " ";
					}else{
						commune1 = Uri.encode(selectedVille.get(0).getVille());
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(0).getVille() + " ";
					}
				}	
				if(selectedVille.get(1).getVille()==null){
					commune2="";
				}else{
					if(selectedVille.get(1).getVille().charAt(selectedVille.get(1).getVille().length()-1)==')'){
						//supprimer le critère de recherhe
						commune2 = Uri.encode(selectedVille.get(1).getVille().substring(0, selectedVille.get(1).getVille().length()-16));
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(1).getVille();
					}else{
						commune2 = Uri.encode(selectedVille.get(1).getVille());
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(1).getVille();
					}
				}	
			}else{
				// Three-town case: spaces follow the first two names only, so "A", "B", "C"
				// appends "A B C".
				if(selectedVille.get(0).getVille()==null){
					commune1="";
				}else{
					if(selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')'){
						//supprimer le critère de recherhe
						commune1 = Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(0).getVille() + " ";
					}else{
						commune1 = Uri.encode(selectedVille.get(0).getVille());
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(0).getVille() + " ";
					}
				}	
				if(selectedVille.get(1).getVille()==null){
					commune2="";
				}else{
					if(selectedVille.get(1).getVille().charAt(selectedVille.get(1).getVille().length()-1)==')'){
						//supprimer le critère de recherhe
						commune2 = Uri.encode(selectedVille.get(1).getVille().substring(0, selectedVille.get(1).getVille().length()-16));
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(1).getVille() + " ";
					}else{
						commune2 = Uri.encode(selectedVille.get(1).getVille());
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(1).getVille() + " ";
					}
				}	
				if(selectedVille.get(2).getVille()==null){
					commune3="";
				}else{
					if(selectedVille.get(2).getVille().charAt(selectedVille.get(2).getVille().length()-1)==')'){
						//supprimer le critère de recherhe
						commune3 = Uri.encode(selectedVille.get(2).getVille().substring(0, selectedVille.get(2).getVille().length()-16));
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(2).getVille();
					}else{
						commune3 = Uri.encode(selectedVille.get(2).getVille());
						//ajouter à la variable globale localisation_selected
						localisation_selected = localisation_selected + selectedVille.get(2).getVille();
					}
				}	
			}

			// Same null guard as the OK path before the values go into the bundle.
			if (commune1==null) commune1="";
			if (commune2==null) commune2="";
			if (commune3==null) commune3="";


			//aller à edit_recherche_activity
			locatemeCliqued = false;
			// Builds the same bundle as the OK handler, key for key.
			final Intent i = new Intent(list_villes_activity2.this, edit_recherche.class);
			Bundle b = new Bundle();	
			Log.i("looooocal",localisation_selected);
			b.putString("localisation_selected", localisation_selected);
			// As with OK, the edited list, geolocated towns included, is written back into villes.
			villes.clear(); villes.addAll(selectedVille);
			b.putParcelable("villes", villes);
			b.putString("commune1", commune1);
			b.putString("commune2", commune2);
			b.putString("commune3", commune3);
			b.putString("AP", AP);
			b.putString("MI", MI);
			b.putString("BD", BD);
			b.putString("DO", DO);
			b.putString("IR", IR);
			b.putString("TB", TB);
			b.putString("LA", LA);
			b.putString("PA",PA);
			b.putString("VI", VI);
			b.putString("FC", FC);
			b.putString("TA", TA);
			b.putString("GP", GP);
			b.putString("LC", LC);
			
			b.putString("type_bien_selected", type_bien_selected);
			b.putString("pieces1", pieces1);
			b.putString("pieces2", pieces2);
			b.putString("pieces3", pieces3);
			b.putString("pieces4", pieces4);
			b.putString("pieces5", pieces5);
			b.putString("nb_piece_selected", nb_piece_selected);
			b.putString("surface_min", surface_min);
			b.putString("surface_max", surface_max);
			b.putString("sfmn", sfmn);
			b.putString("sfmx", sfmx);
			b.putString("surface_selected", surface_selected);
			b.putString("budget_min", budget_min);
			b.putString("budget_max", budget_max);
			b.putInt("bmn", bmn);
			b.putInt("bmx", bmx);
			b.putString("budget_selected", budget_selected);
			b.putString("loyer", loyer);					
			b.putString("nb_annonces_m", nb_annonces);
			b.putString("id_alerte", id_alerte);
			
			i.putExtras(b);
			startActivity(i);
			// finish() replaces the default back behaviour; super.onBackPressed is never called.
			finish();
		}
	}

	// ###################################################################################################
	// ### MENU
	// ###################################################################################################

	public boolean onCreateOptionsMenu(Menu menu){
		// The menu is inflated from R.layout.accueil_menu; returning true makes it shown.
		getMenuInflater().inflate(R.layout.accueil_menu, menu);

		return true;
	}


	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
		// The home item opens Main and finishes this screen without passing on any of the search
		// state.
		case R.id.accueil: 
			Intent inte = new Intent(list_villes_activity2.this, Main.class); 
			startActivity(inte);
			finish();
			return true;

		default:
			// Other items go to the default Activity handling.
			return super.onOptionsItemSelected(item);
		}
	}
	/**
	 * The body does nothing, so position changes never update the location field.
	 */
	@Override
	public void onLocationChanged(Location newLocation) {

	}

	/**
	 * No reaction when the provider is turned off; the click handler only checks whether location
	 * is null.
	 */
	@Override
	public void onProviderDisabled(String provider) {

	}

	/**
	 * No reaction when the provider is turned on; location is not re-read.
	 */
	@Override
	public void onProviderEnabled(String provider) {

	}

	/**
	 * Status changes are ignored.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	} 
}
