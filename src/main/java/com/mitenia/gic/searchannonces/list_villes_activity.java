/*
 * Lets the user build a list of up to three towns for a property search and then passes it on to
 * the search screen. onCreate reads the whole search state from the launching intent's extras. It
 * fills the shown list either from the towns passed in or, when the locate flag is set, from the
 * localities of up to three passed addresses. The "around me" button reverse-geocodes the last
 * known position into one town, and the add button forwards the state to the town autocomplete
 * screen. The OK button and the back key turn the list into three URL-encoded commune strings plus
 * a display string and start the search screen. Each forward rebuilds the extras bundle key by key
 * and finishes this activity, so state survives only through those bundles.
 */
package com.mitenia.gic.searchannonces;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class list_villes_activity extends Activity implements LocationListener {
public ListView lista;
public Button ok_localisation, autour_de_moi;
/**
 * Read from extras; when true at creation, the list is rebuilt from location1 to location3. The
 * around-me button sets it and leaving for the search screen clears it, but no outgoing bundle
 * carries it.
 */
public boolean locatemeCliqued;
/**
 * The towns shown and edited here. The adapter is built on this same list object, so every change
 * is followed by invalidateViews to redraw the rows.
 */
public ArrayList<ville> selectedVille= new ArrayList<ville>();
/**
 * Chosen in onCreate by getBestProvider with enabledOnly set to false, so it may name a provider
 * that is switched off.
 */
public String provider;
protected LocationManager locationManager;
/**
 * Taken once in onCreate from getLastKnownLocation and not updated afterwards; null means no fix
 * was cached, and the around-me button then only shows a toast.
 */
public Location location;
/**
 * Read from extras and overwritten by the around-me button from the cached fix; none of the
 * outgoing bundles carries them.
 */
public double lat, lng;
public Button add_ville_button;
public ProgressDialog dialog;

/**
 * Parcelable list passed in and out under the key "villes". It is copied into selectedVille at
 * start and overwritten from selectedVille just before each forward.
 */
public villeList villes= new villeList();
/**
 * Addresses passed in from the launcher; only their localities are used, and only when
 * locatemeCliqued is true at creation. The around-me button replaces location1 with the address it
 * picked.
 */
public Address location1 = null;
public Address location2 = null;
public Address location3 = null;
/**
 * Hold the URL-encoded town names sent to the search screen. They are rebuilt from selectedVille
 * on OK or back, and unused slots are left as "".
 */
public String commune1= "", commune2= "", commune3= "";
/**
 * Read from extras with null turned into "" and written back unchanged into both outgoing bundles;
 * nothing else in this class reads them.
 */
public String AP="", MI="", BD="", DO="", IR="", TB="", LA="", PA="", VI="", FC="", TA="", GP="", LC="";
public String localisation_selected, type_bien_selected="";
/**
 * Like the fields above, these filter values only pass through: each is read from extras,
 * defaulted to "" and forwarded under the same key.
 */
public String pieces1="", pieces2="", pieces3="", pieces4="", pieces5="";
public String nb_piece_selected, surface_min="", surface_max="", sfmn= "", sfmx="", surface_selected;
public String budget_min="", budget_max="", budget_selected;
/**
 * Bundle.getInt yields 0 when the key is absent, so these start at 0 unless the launcher set them.
 */
public int bmn=0, bmx=0;
/**
 * Defaults to "Vente" both here and when the extra is missing.
 */
public String loyer="Vente";
/**
 * Read from the key "nb_annonces_m" without a "" default and forwarded under that same key.
 */
public String nb_annonces= "";
/**
 * Reads the incoming state, binds the three buttons and the list, and installs their click
 * handlers; nothing is sent anywhere until a button or the back key is pressed.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

setContentView(R.layout.list_ville_activity_view);
 locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
 Criteria criteria = new Criteria();
// get the best provider (GPS or Network)
provider = locationManager.getBestProvider(criteria, false);
Log.i("Provider", provider);

// getLastKnownLocation only returns a cached fix and starts no new request, so location can be
// null or stale.
location = locationManager.getLastKnownLocation(provider);
location= locationManager.getLastKnownLocation(provider);

// Every step below reads this bundle, so the activity must be started with extras. Each string key
// that is checked is turned from null into "", or into "Vente" for loyer.
Bundle b= getIntent().getExtras();
villes= b.getParcelable("villes");
locatemeCliqued=b.getBoolean("locatemeCliqued");
location1= b.getParcelable("location1");
location2= b.getParcelable("location2");
location3= b.getParcelable("location3");

lat= b.getDouble("lat");
lng= b.getDouble("lng");

commune1= b.getString("commune1");
if (commune1==null) commune1= "";
commune2= b.getString("commune2");
if (commune2==null) commune2= "";
commune3= b.getString("commune3");
if (commune3==null) commune3= "";
localisation_selected= b.getString("localisation_selected");
if (localisation_selected== null) localisation_selected= "";
AP= b.getString("AP");
if (AP==null) AP= "";
MI= b.getString("MI");
if (MI== null) MI= "";
BD= b.getString("BD");
if (BD== null) BD= "";
DO= b.getString("DO");
if (DO== null) DO= "";
IR= b.getString("IR");
if (IR== null) IR= "";
TB= b.getString("TB");
if (TB== null) TB= "";
LA= b.getString("LA");
if (LA== null) LA= "";
PA= b.getString("PA");
if (PA== null) PA= "";
VI= b.getString("VI");
if (VI== null) VI= "";
FC= b.getString("FC");
if (FC== null) FC= "";
TA= b.getString("TA");
if (TA== null) TA= "";
GP= b.getString("GP");
if (GP== null) GP= "";
LC= b.getString("LC");
if (LC== null) LC= "";
type_bien_selected=b.getString("type_bien_selected");
if (type_bien_selected==null) type_bien_selected= "";
pieces1= b.getString("pieces1");
if (pieces1== null) pieces1="";
pieces2= b.getString("pieces2");
if (pieces2== null) pieces2="";
pieces3= b.getString("pieces3");
if (pieces3== null) pieces3= "";
pieces4= b.getString("pieces4");
if (pieces4== null) pieces4="";
pieces5= b.getString("pieces5");
if (pieces5== null) pieces5="";
nb_piece_selected= b.getString("nb_piece_selected");
if (nb_piece_selected== null) nb_piece_selected="";
surface_min= b.getString("surface_min");
if (surface_min== null) surface_min="";
surface_max= b.getString("surface_max");
if (surface_max== null) surface_max="";
sfmn= b.getString("sfmn");
if (sfmn== null) sfmn= "";
sfmx= b.getString("sfmx");
if (sfmx== null) sfmx= "";
surface_selected= b.getString("surface_selected");
if (surface_selected== null) surface_selected= "";
budget_min= b.getString("budget_min");
if (budget_min== null) budget_min= "";
budget_max= b.getString("budget_max");
if (budget_max== null) budget_max= "";
bmn= b.getInt("bmn");
bmx= b.getInt("bmx");
budget_selected= b.getString("budget_selected");
if (budget_selected== null) budget_selected= "";
loyer= b.getString("loyer");
if (loyer== null) loyer= "Vente";
nb_annonces= b.getString("nb_annonces_m");

ok_localisation= (Button) findViewById(R.id.button2);
add_ville_button= (Button) findViewById(R.id.add_ville_button);
autour_de_moi=(Button) findViewById(R.id.button1);
lista= (ListView) findViewById(R.id.lista);

// selectedVille gets a copy of the elements, so edits on screen do not reach villes until a button
// copies them back.
if(villes==null) villes= new villeList();
selectedVille.clear();
selectedVille.addAll(villes);
lista.setAdapter(new villeAdapter(this, selectedVille, this));
// On a locate start the passed towns are discarded and replaced by the non-null localities of the
// three addresses. For example, with location2 null and the others set, the list ends with two
// towns.
if (locatemeCliqued){


if (selectedVille.size()>0) {
	selectedVille.clear(); lista.invalidateViews();
}
if (location1!=null)
if (location1.getLocality()!= null){
ville vil=new ville();vil.setVille(location1.getLocality()); 
selectedVille.add(vil); 
lista.invalidateViews();
} 
if (location2!= null)
if (location2.getLocality()!=null){
ville vil=new ville();vil.setVille(location2.getLocality()); 
selectedVille.add(vil);
lista.invalidateViews();
}
if (location3!=null)
if (location3.getLocality()!=null){
ville vil=new ville();vil.setVille(location3.getLocality()); 
selectedVille.add(vil); 
lista.invalidateViews();
}

}
// Replaces the whole list with at most one town taken from the cached position. It clears first,
// so a failed lookup leaves the list empty.
autour_de_moi.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
	if (selectedVille.size()>0) {selectedVille.clear(); lista.invalidateViews();}
  // Getting the location

        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            Geocoder geo= new Geocoder(list_villes_activity.this);
            List<Address> address = null;
                // Asks the geocoder for at most three addresses; on an IOException address stays
                // null and the "Impossible de localiser des villes" toast is shown.
                try { address = geo.getFromLocation(lat, lng, 3); 
                } catch (IOException e) {
        
                e.printStackTrace();
                }
            if(address != null && address.size() != 0) 
            {
                
                
            	// Takes the first of up to three results whose locality is non-null and non-empty.
            	// For example, results [no locality, "Nice", "Cannes"] add only "Nice", and
            	// location1 becomes the second address.
            	if (address.get(0)!=null && address.get(0).getLocality()!= null 
					&& !address.get(0).getLocality().equals("")) {
                location1 = address.get(0); 
                ville vil=new ville();vil.setVille(location1.getLocality());
                selectedVille.add(vil); 
                lista.invalidateViews();
					}  else if (address.size() > 1 && address.get(1)!=null 
						&& address.get(1).getLocality()!= null 
							&& !address.get(1).getLocality().equals("")) {
								location1 = address.get(1); 
								ville vil=new ville();vil.setVille(location1.getLocality());
								selectedVille.add(vil); 
								lista.invalidateViews();
										} else if (address.size() > 2 && address.get(2)!=null && address.get(2).getLocality()!= null && !address.get(2).getLocality().equals("")) {
											location1 = address.get(2); 
											ville vil=new ville();vil.setVille(location1.getLocality());
											selectedVille.add(vil); 
											lista.invalidateViews();
										} else
											Toast.makeText(list_villes_activity.this, "Impossible de localiser des villes !", Toast.LENGTH_SHORT).show();
            	
                
                // Set whenever the geocoder returned at least one address, even when none had a
                // usable locality.
                locatemeCliqued= true;
                
            } else
                Toast.makeText(list_villes_activity.this, "Impossible de localiser des villes", Toast.LENGTH_SHORT).show();
        }
        else 
            Toast.makeText(list_villes_activity.this, "Provider not available", 200).show();
    
  

  }
  
  
});
// Leaves for the autocomplete screen to add one more town, but only while fewer than three are
// listed, matching the three commune slots.
add_ville_button.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
	if (selectedVille.size()<3) {
	Intent i= new Intent(list_villes_activity.this, autocomplete_ville.class);Bundle b=new Bundle();
	// The bundle carries the current list and the filter values, but not localisation_selected,
	// lat, lng, location1 to location3 or locatemeCliqued.
	villes.clear();villes.addAll(selectedVille);
	b.putParcelable("villes", villes);
	b.putString("commune1", commune1);
	b.putString("commune2", commune2);
	b.putString("commune3", commune3);
	b.putString("AP", AP);b.putString("MI", MI);b.putString("BD", BD);b.putString("DO", DO);b.putString("IR", IR);
	b.putString("TB", TB);b.putString("LA", LA);b.putString("PA", PA);b.putString("VI", VI);b.putString("FC", FC);
	b.putString("TA", TA);b.putString("GP", GP);b.putString("LC", LC);
	b.putString("type_bien_selected", type_bien_selected);
	b.putString("pieces1", pieces1);b.putString("pieces2", pieces2);b.putString("pieces3", pieces3);
	b.putString("pieces4", pieces4);b.putString("pieces5", pieces5);
	b.putString("nb_piece_selected", nb_piece_selected);
	b.putString("surface_min", surface_min);b.putString("surface_max", surface_max);b.putString("sfmn", sfmn);
	b.putString("sfmx", sfmx);b.putString("surface_selected", surface_selected);
	b.putString("budget_min", budget_min);b.putString("budget_max", budget_max);
	b.putInt("bmn", bmn);b.putInt("bmx", bmx);
	b.putString("budget_selected", budget_selected);
	b.putString("loyer", loyer);
	b.putString("nb_annonces_m", nb_annonces);
	i.putExtras(b);
	// finish removes this screen from the back stack, so the autocomplete screen gets the state
	// only through this bundle.
	startActivity(i);finish();
	} else {
		   final AlertDialog alertDialog = new AlertDialog.Builder(list_villes_activity.this).create();
			alertDialog.setTitle("Désolé");
			alertDialog.setMessage("Vous pouvez ajouter jusqu'à 3 villes");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			
			}
			});
			alertDialog.show();
	}
	
}
});
// Turns the listed towns into the commune slots and display text, then opens the search screen; an
// empty list only shows an error dialog and stays here.
ok_localisation.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
	
if (selectedVille.size()==0){
	final AlertDialog alertDialog = new AlertDialog.Builder(list_villes_activity.this).create();
		alertDialog.setTitle("Erreur saisie...");
		alertDialog.setMessage("Il faut ajouter au moins une ville");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		alertDialog.dismiss();
		}
		});
		// Showing Alert Message
		alertDialog.setIcon(R.drawable.icon);alertDialog.show();
		
	} else {
		
		// Every slot is rewritten: the slots past the selected count are emptied.
		commune1= ""; commune2= ""; commune3= "";
		// Branches on the list size of 1, 2 or more. The last branch reads indices 0 to 2 only, so
		// anything past the third town is never sent.
		if(selectedVille.size()==1){
			if (selectedVille.get(0).getVille()==null){
				commune1= "";
			} else 
			if (selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')') {
				// A name ending in ')' loses its last 16 characters before it is encoded for the
				// query. The same rule is copied in every branch here and in onBackPressed, so a
				// change must be made in all of them.
				commune1=Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
				// localisation_selected is appended to, not reset, so it starts from the value
				// received in extras. It keeps the full untrimmed name, and a space follows every
				// name but the last: with "" received and towns "Lyon" and "Paris", it becomes
				// "Lyon Paris".
				localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(0).getVille();
			} else {
			commune1= Uri.encode(selectedVille.get(0).getVille());
			localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(0).getVille();
		}}
		else if (selectedVille.size()==2) {
			if (selectedVille.get(0).getVille()==null){
				commune1= "";
			} else 
			if (selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')') {
			commune1=Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
			localisation_selected= String.valueOf(list_villes_activity.this.localisation_selected)+ selectedVille.get(0).getVille()+" ";
			} else {
			commune1= Uri.encode(selectedVille.get(0).getVille());
			localisation_selected= String.valueOf(list_villes_activity.this.localisation_selected)+ selectedVille.get(0).getVille()+" ";
		}
		if (selectedVille.get(1).getVille()==null){
			commune2=""; 
		} else 
			if (selectedVille.get(1).getVille().charAt(selectedVille.get(1).getVille().length()-1)==')') {
			commune2=Uri.encode(selectedVille.get(1).getVille().substring(0, selectedVille.get(1).getVille().length()-16));
			localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(1).getVille();
			} else {
			commune2= Uri.encode(selectedVille.get(1).getVille());
			localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(1).getVille();
		}
		} else {
		
		if (selectedVille.get(0).getVille()==null){
			commune1=""; 
		} else 
			if (selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')') {
			// Worked case of the trim: a 21-character name ending in ')' keeps its first 5
			// characters, which are then encoded with Uri.encode before being put in the slot.
			commune1=Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
			localisation_selected= String.valueOf(list_villes_activity.this.localisation_selected)+ selectedVille.get(0).getVille()+" ";
			} else {
			commune1= Uri.encode(selectedVille.get(0).getVille());
			localisation_selected= String.valueOf(list_villes_activity.this.localisation_selected)+ selectedVille.get(0).getVille()+" ";
		}
		if (selectedVille.get(1).getVille()==null){
			commune2=""; 
		} else 
			if (selectedVille.get(1).getVille().charAt(selectedVille.get(1).getVille().length()-1)==')') {
			commune2=Uri.encode(selectedVille.get(1).getVille().substring(0, selectedVille.get(1).getVille().length()-16));
			localisation_selected=String.valueOf( list_villes_activity.this.localisation_selected)+ selectedVille.get(1).getVille()+" ";
			} else {
			commune2= Uri.encode(selectedVille.get(1).getVille());
			localisation_selected= String.valueOf(list_villes_activity.this.localisation_selected)+ selectedVille.get(1).getVille()+" ";
		}
		if (selectedVille.get(2).getVille()==null){
			commune3=""; 
		} else 
			if (selectedVille.get(2).getVille().charAt(selectedVille.get(2).getVille().length()-1)==')') {
			commune3=Uri.encode(selectedVille.get(2).getVille().substring(0, selectedVille.get(2).getVille().length()-16));
			localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(2).getVille();
			} else {
			commune3= Uri.encode(selectedVille.get(2).getVille());
			localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(2).getVille();
		}
	}
	// Guards the slots so the bundle below never receives null for the three commune keys.
	if (commune1==null) commune1="";
	if (commune2==null) commune2="";
	if (commune3==null) commune3="";
			// Reset before leaving, but the flag is not put into the bundle below.
			locatemeCliqued= false;
			// Same bundle keys as the add button, plus localisation_selected; villes is refreshed
			// from selectedVille so the search screen receives the towns that were shown.
			Intent i= new Intent(list_villes_activity.this, search_annonce_activity.class);Bundle b=new Bundle();
			b.putString("localisation_selected", localisation_selected);
			villes.clear();villes.addAll(selectedVille);b.putParcelable("villes", villes);
			b.putString("commune1", commune1);
			b.putString("commune2", commune2);
			b.putString("commune3", commune3);
			b.putString("AP", AP);b.putString("MI", MI);b.putString("BD", BD);b.putString("DO", DO);b.putString("IR", IR);
			b.putString("TB", TB);b.putString("LA", LA);b.putString("PA", PA);b.putString("VI", VI);b.putString("FC", FC);
			b.putString("TA", TA);b.putString("GP", GP);b.putString("LC", LC);
			b.putString("type_bien_selected", type_bien_selected);
			b.putString("pieces1", pieces1);b.putString("pieces2", pieces2);b.putString("pieces3", pieces3);
			b.putString("pieces4", pieces4);b.putString("pieces5", pieces5);
			b.putString("nb_piece_selected", nb_piece_selected);
			b.putString("surface_min", surface_min);b.putString("surface_max", surface_max);b.putString("sfmn", sfmn);
			b.putString("sfmx", sfmx);b.putString("surface_selected", surface_selected);
			b.putString("budget_min", budget_min);b.putString("budget_max", budget_max);
			b.putInt("bmn", bmn);b.putInt("bmx", bmx);
			b.putString("budget_selected", budget_selected);
			b.putString("loyer", loyer);
			b.putString("nb_annonces_m", nb_annonces);
			i.putExtras(b);
			startActivity(i);finish();
		}
	
}
});
}
/**
 * Replaces the default back action with the same work as the OK button. super is never called, so
 * back never simply closes this screen: with no town it shows the error dialog, otherwise it opens
 * the search screen.
 */
public void onBackPressed() {
if (selectedVille.size()==0){
final AlertDialog alertDialog = new AlertDialog.Builder(list_villes_activity.this).create();
	alertDialog.setTitle("Erreur saisie...");
	alertDialog.setMessage("Il faut ajouter au moins une ville");
	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
	alertDialog.dismiss();
	}
	});
	// Showing Alert Message
	alertDialog.setIcon(R.drawable.icon);alertDialog.show();
	
} else {
	// Clearing all three slots first means a shorter list than before cannot leave an old town in
	// commune2 or commune3.
	commune1= ""; commune2= ""; commune3= "";
	if(selectedVille.size()==1){
		if (selectedVille.get(0).getVille()==null){
			commune1= "";
		} else 
		if (selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')') {
			commune1=Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
			localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(0).getVille();
		} else {
		commune1= Uri.encode(selectedVille.get(0).getVille());
		localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(0).getVille();
	}}
	else if (selectedVille.size()==2) {
		if (selectedVille.get(0).getVille()==null){
			commune1= "";
		} else 
		if (selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')') {
		commune1=Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
		localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(0).getVille()+" ";
		} else {
		commune1= Uri.encode(selectedVille.get(0).getVille());
		localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(0).getVille()+" ";
	}
	if (selectedVille.get(1).getVille()==null){
		commune2=""; 
	} else 
		if (selectedVille.get(1).getVille().charAt(selectedVille.get(1).getVille().length()-1)==')') {
		commune2=Uri.encode(selectedVille.get(1).getVille().substring(0, selectedVille.get(1).getVille().length()-16));
		localisation_selected=String.valueOf( localisation_selected)+ selectedVille.get(1).getVille();
		} else {
		commune2= Uri.encode(selectedVille.get(1).getVille());
		localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(1).getVille();
	}
	} else {
	
	if (selectedVille.get(0).getVille()==null){
		commune1=""; 
	} else 
		if (selectedVille.get(0).getVille().charAt(selectedVille.get(0).getVille().length()-1)==')') {
		commune1=Uri.encode(selectedVille.get(0).getVille().substring(0, selectedVille.get(0).getVille().length()-16));
		localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(0).getVille()+" ";
		} else {
		commune1= Uri.encode(selectedVille.get(0).getVille());
		localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(0).getVille()+" ";
	}
	if (selectedVille.get(1).getVille()==null){
		commune2=""; 
	} else 
		if (selectedVille.get(1).getVille().charAt(selectedVille.get(1).getVille().length()-1)==')') {
		commune2=Uri.encode(selectedVille.get(1).getVille().substring(0, selectedVille.get(1).getVille().length()-16));
		localisation_selected=String.valueOf( localisation_selected)+ selectedVille.get(1).getVille()+" ";
		} else {
		commune2= Uri.encode(selectedVille.get(1).getVille());
		localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(1).getVille()+" ";
	}
	if (selectedVille.get(2).getVille()==null){
		commune3=""; 
	} else 
		if (selectedVille.get(2).getVille().charAt(selectedVille.get(2).getVille().length()-1)==')') {
		commune3=Uri.encode(selectedVille.get(2).getVille().substring(0, selectedVille.get(2).getVille().length()-16));
		localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(2).getVille();
		} else {
		commune3= Uri.encode(selectedVille.get(2).getVille());
		localisation_selected= String.valueOf(localisation_selected)+ selectedVille.get(2).getVille();
	}
}
// Same null guard as in the OK handler, so no commune key is sent as null.
if (commune1==null) commune1="";
if (commune2==null) commune2="";
if (commune3==null) commune3="";
		locatemeCliqued= false;
		Intent i= new Intent(list_villes_activity.this, search_annonce_activity.class);Bundle b=new Bundle();
		b.putString("localisation_selected", localisation_selected);
		villes.clear();villes.addAll(selectedVille);b.putParcelable("villes", villes);
		b.putString("commune1", commune1);
		b.putString("commune2", commune2);
		b.putString("commune3", commune3);
		b.putString("AP", AP);b.putString("MI", MI);b.putString("BD", BD);b.putString("DO", DO);b.putString("IR", IR);
		b.putString("TB", TB);b.putString("LA", LA);b.putString("PA", PA);b.putString("VI", VI);b.putString("FC", FC);
		b.putString("TA", TA);b.putString("GP", GP);b.putString("LC", LC);
		b.putString("type_bien_selected", type_bien_selected);
		b.putString("pieces1", pieces1);b.putString("pieces2", pieces2);b.putString("pieces3", pieces3);
		b.putString("pieces4", pieces4);b.putString("pieces5", pieces5);
		b.putString("nb_piece_selected", nb_piece_selected);
		b.putString("surface_min", surface_min);b.putString("surface_max", surface_max);b.putString("sfmn", sfmn);
		b.putString("sfmx", sfmx);b.putString("surface_selected", surface_selected);
		b.putString("budget_min", budget_min);b.putString("budget_max", budget_max);
		b.putInt("bmn", bmn);b.putInt("bmx", bmx);
		b.putString("budget_selected", budget_selected);
		b.putString("loyer", loyer);
		b.putString("nb_annonces_m", nb_annonces);
		i.putExtras(b);
		// As with OK, this screen is finished after starting the search screen, so the two paths
		// leave the same back stack.
		startActivity(i);finish();
	}

}

/**
 * These LocationListener callbacks do nothing; the location field changes only in onCreate, and
 * the parameter here shadows it.
 */
public void onLocationChanged(Location location) {
	
}
public void onProviderDisabled(String provider) {

}

public void onProviderEnabled(String provider) {

}

public void onStatusChanged(String provider, int status, Bundle extras) {

}
/**
 * Fills the options menu from R.layout.accueil_menu; returning true makes the menu show.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
getMenuInflater().inflate(R.layout.accueil_menu, menu);
return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
boolean b= false;
// The accueil item opens Main and finishes this screen, dropping the search state that has not
// been forwarded. Other items go to the platform default.
switch (item.getItemId()) {
case R.id.accueil:
	Intent i= new Intent(this, Main.class);
	startActivity(i);finish();
	
b= true;
break;
default:
b=super.onOptionsItemSelected(item);
}
return b;
}
}
