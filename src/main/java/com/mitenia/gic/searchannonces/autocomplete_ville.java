/*
 * Lets the user type into a suggestion field, pick one entry, and then returns to
 * list_villes_activity. onCreate copies a fixed set of extras from the starting Intent into
 * fields, and replaces each missing string with an empty string. onTextChanged chooses a
 * suggestion adapter from string-array resources, based on the first character of the text.
 * Picking a suggestion adds the field's text to villes while villes holds fewer than three
 * entries. The click path and onBackPressed both rebuild a bundle under the same keys, start
 * list_villes_activity and finish, so the other criteria go back unchanged and only villes can
 * differ.
 */
package com.mitenia.gic.searchannonces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.types.ville;
import com.mitenia.gic.types.villeList;

import java.util.ArrayList;

/**
 * Implements TextWatcher so that onCreate can register the activity itself on the field. Only
 * onTextChanged does any work.
 */
public class autocomplete_ville extends Activity implements TextWatcher {
	
	/**
	 * Assigned in onCreate before any listener is attached. Its text decides which adapter is
	 * installed and is the value stored when an item is clicked.
	 */
	public AutoCompleteTextView auto_complete;
	
	/**
	 * Arrives as a Parcelable extra and leaves under the same key. The item-click handler is the
	 * only place here that grows it.
	 */
	public villeList villes;
      
    /**
     * Each of these two-letter fields is read from the extra of the same key in onCreate, with
     * null turned into an empty string. Each is written back under that key on both exit paths.
     * Nothing else in this class reads them.
     */
    public String AP ="";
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
     * Handled in the same copy-in, copy-out way as the fields above.
     */
    public String type_bien_selected="";
    public String pieces1="";
    public String pieces2="";
    public String pieces3="";
    public String pieces4="";
    public String pieces5="";
    /**
     * Has no initializer, so it stays null until onCreate assigns it. The same holds for
     * surface_selected and budget_selected.
     */
    public String nb_piece_selected;
	public String surface_min="";
	public String surface_max="";
	public String sfmn="";
	public String sfmx="";
	public String surface_selected;
	public String budget_min="";
	public String budget_max="";
	/**
	 * Integer extras. Bundle.getInt returns 0 when the key is absent, so these need no null check.
	 */
	public int bmn=0;
	public int bmx=0;
	public String budget_selected;
	/**
	 * Starts as "Vente", and onCreate falls back to the same value. It is the only string field
	 * here whose default is not empty.
	 */
	public String loyer="Vente";
	/**
	 * Unlike the other strings, this one has no empty-string fallback, so it can hold null and is
	 * forwarded as null.
	 */
	public String nb_annonces="";
	/**
	 * Forwarded separately from villes. Selecting an item does not change these.
	 */
	public String commune1 = "";
    public String commune2 = "";
    public String commune3 = "";
   
    public ArrayAdapter<String> textadapter;
    	
	/**
	 * Wires the field to this watcher and to an item-click listener, then loads every extra into
	 * the fields so the exit paths can send them back.
	 */
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autocomplete_ville);
        
        // Always show the keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        
        auto_complete = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		// Every later edit reaches onTextChanged. Until the first insertion no adapter is set, so
		// no suggestions appear.
		auto_complete.addTextChangedListener(this);
		
		/********************* Get Extras ********************************************/
		Bundle b = getIntent().getExtras();		
		// The same key is written on both exit paths, which keeps the list intact across the round
		// trip.
		villes = b.getParcelable("villes");
		
		// Bundle.getString gives null for a missing key. The null check turns that into an empty
		// string, so the outgoing bundle carries "" instead of null.
		commune1 = b.getString("commune1");
		if(commune1==null) commune1="";
		commune2 = b.getString("commune2");
		if(commune2==null) commune2="";
		commune3 = b.getString("commune3");
		if(commune3==null) commune3="";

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
        // If the incoming Intent lacks these keys, they become 0 rather than failing.
        bmn = b.getInt("bmn");	
		bmx = b.getInt("bmx");
		budget_selected = b.getString("budget_selected");
		if(budget_selected==null) budget_selected="";
		loyer = b.getString("loyer");
		// A missing key restores "Vente" instead of leaving null.
		if(loyer==null) loyer="Vente";
        // The key is "nb_annonces_m" while the field is nb_annonces. The exit paths must use the
        // same key string.
        nb_annonces = b.getString("nb_annonces_m");
        
        
           
		// Runs once the user taps a suggestion. It is the only path that adds to villes.
		auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {
				// Caps how many entries this path adds: a list of size 2 gains one and becomes 3.
				// At size 3 the pick is dropped, but the activity still returns to the list
				// screen.
				if(villes.size()<3){
					ville vil1=new ville();
					// Reads the field's text, which by this point holds the chosen suggestion. It
					// does not use the clicked position, which is ignored.
					vil1.setVille(auto_complete.getText().toString());
					villes.add(vil1);
				}
				
				// A fresh bundle is built rather than reusing the incoming one. Every key must be
				// listed here, or list_villes_activity receives it as absent.
				Intent i = new Intent(autocomplete_ville.this, list_villes_activity.class);	

				Bundle b = new Bundle();			
				// The keys below mirror exactly what onCreate reads, so a value that arrived empty
				// goes back empty.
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
		        b.putString("PA", PA);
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
				
				// Written under "nb_annonces_m" to match the key onCreate read.
				b.putString("nb_annonces_m", nb_annonces);
			        
				i.putExtras(b);
				
				startActivity(i);
				// Removes this screen from the back stack, so going back from list_villes_activity
				// does not land here again.
				finish();
			}	
		});
		
	}
	
	
	/**
	 * Inflates the menu from R.layout.accueil_menu. Returning true makes the menu show.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.accueil_menu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Opens Main without calling finish, so this screen stays underneath it. The typed text
		// and fields are kept only as long as the activity survives.
		case R.id.accueil:
			Intent in = new Intent(this,Main.class);
			startActivity(in);
			return true;
		default:
			// Any other item goes to the framework's handling.
			return super.onOptionsItemSelected(item);
		}
	}



	/**
	 * Required by TextWatcher. No action is needed after the edit.
	 */
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Required by TextWatcher. Nothing is done before the edit.
	 */
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Runs on every edit. It installs a new adapter only when characters were inserted, and the
	 * choice depends on the first character of the whole text, not the one just typed.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		

		// These merged lists are rebuilt from resources on every keystroke, even when the switch
		// below uses none of them.
		ArrayList<String[]> list_of_list_ville14=new ArrayList<String[]>();
		ArrayList<String> list_villes_array14=new ArrayList<String>();

		
		String[]  list_villes14A = getResources().getStringArray(R.array.tableau14A);
		list_of_list_ville14.add(list_villes14A);
		String[]  list_villes14B = getResources().getStringArray(R.array.tableau14B);
		list_of_list_ville14.add(list_villes14B);

		
		 // Appends the A array first and then the B array, so the suggestion order follows that
		 // sequence.
		 for (String [] ls: list_of_list_ville14) {
			 for (String ss: ls) {
				 list_villes_array14.add(ss);
			 }
		 }
		
		
		/***** 50 Dept ********/
		ArrayList<String[]> list_of_list_ville50=new ArrayList<String[]>();
		ArrayList<String> list_villes_array50=new ArrayList<String>();
		 
		String[]  list_villes50A = getResources().getStringArray(R.array.tableau50A);
		list_of_list_ville50.add(list_villes50A);
		String[]  list_villes50B = getResources().getStringArray(R.array.tableau50B);
		list_of_list_ville50.add(list_villes50B);
	 
		for (String [] ls: list_of_list_ville50) {
			for (String ss: ls) {
				list_villes_array50.add(ss);
			}
		}
		 
		/******************/
		
		
		/***** 61 Dept ********/
		ArrayList<String[]> list_of_list_ville61=new ArrayList<String[]>();
		ArrayList<String> list_villes_array61=new ArrayList<String>();
		String[] list_villes61A = getResources().getStringArray(R.array.tableau61A);
		list_of_list_ville61.add(list_villes61A);
		 
		String[] list_villes61B = getResources().getStringArray(R.array.tableau61B);
		list_of_list_ville61.add(list_villes61B);
		 
		for (String [] ls: list_of_list_ville61) {
			for (String ss: ls) {
				list_villes_array61.add(ss);
			}
		}
		
		/******************/
			
		
	
		
		if(count!=0) {
		    // Reached only when count is non-zero, meaning at least one character was inserted, so
		    // s is not empty. Deleting text leaves the current adapter in place. For example,
		    // typing "Caen" installs the C adapter on "C", then installs it again on "Ca", "Cae"
		    // and "Caen".
		    char p = s.charAt(0);
		    
		    // Digits 1, 2, 4, 5, 6, 7 and 8 and most letters in either case each select one list.
		    // A first character with no matching case, such as '3', '9', 'K' or 'Z', falls through
		    // to default and keeps whatever adapter was already set.
		    switch(p) {
	 	    // '1' uses the flattened list built from tableau14A and tableau14B above.
	 	    case '1':
	 	    	ArrayAdapter<String> textadapter14 = new ArrayAdapter<String>(this,
	 			      R.layout.simple_list_item_1,list_villes_array14);
	 	    	auto_complete.setAdapter(textadapter14);
	 	    	break;
	 	    case '2':
	 	        String[] list_villes2 = getResources().getStringArray(R.array.tableau2);
	 	        ArrayAdapter<String> textadapter2 = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villes2);
	 	        auto_complete.setAdapter(textadapter2);
	 	        break;
	 	    case '4':
	 	        String[] list_villes4 = getResources().getStringArray(R.array.tableau4);
	 	        ArrayAdapter<String> textadapter4 = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villes4);
	 	        auto_complete.setAdapter(textadapter4);
	 	        break;
	 	    case '5':
	 	    	// '5' uses the flattened list from tableau50A and tableau50B.
	 	    	ArrayAdapter<String> textadapter50 = new ArrayAdapter<String>(this,
		 			     R.layout.simple_list_item_1,list_villes_array50);
		 			auto_complete.setAdapter(textadapter50);
	 	        break;
	 	    case '6':
	 			// '6' uses the flattened list from tableau61A and tableau61B.
	 			ArrayAdapter<String> textadapter61 = new ArrayAdapter<String>(this,
	 					R.layout.simple_list_item_1,list_villes_array61);
	 			auto_complete.setAdapter(textadapter61);
	 	        break;
	 	    case '7':
	 	        String[] list_villes7 = getResources().getStringArray(R.array.tableau7);
	 	        ArrayAdapter<String> textadapter7 = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villes7);
	 	        auto_complete.setAdapter(textadapter7);
	 	        break;
	 	    case '8':
	 	        String[] list_villes8 = getResources().getStringArray(R.array.tableau8);
	 	        ArrayAdapter<String> textadapter8 = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villes8);
	 	        auto_complete.setAdapter(textadapter8);
	 	        break;
	 	    // Uppercase and lowercase labels share one case, so "a..." and "A..." show the same
	 	    // suggestions.
	 	    case 'A':
	 	    case 'a':
	 	    	String[] list_villesA = getResources().getStringArray(R.array.tableauA);
	 	        ArrayAdapter<String> textadapterA = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesA);
	 	        auto_complete.setAdapter(textadapterA);
	 	        break;
	 	    case 'B':
	 	    case 'b':
	 	    	String[] list_villesB = getResources().getStringArray(R.array.tableauB);
	 	        ArrayAdapter<String> textadapterB = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesB);
	 	        auto_complete.setAdapter(textadapterB);
	 	        break;
	 	    case 'C':
	 	    case 'c':
	 	    	String[] list_villesC = getResources().getStringArray(R.array.tableauC);
	 	        ArrayAdapter<String> textadapterC = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesC);
	 	        auto_complete.setAdapter(textadapterC);   	
	 	        break;
	 	    case 'D':
	 	    case 'd':
	 	    	String[] list_villesD = getResources().getStringArray(R.array.tableauD);
	 	        ArrayAdapter<String> textadapterD = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesD);
	 	        auto_complete.setAdapter(textadapterD);   	
	 	        break;
	 	    case 'E':
	 	    case 'e':
	 	    	String[] list_villesE = getResources().getStringArray(R.array.tableauE);
	 	        ArrayAdapter<String> textadapterE = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesE);
	 	        auto_complete.setAdapter(textadapterE);   	
	 	        break;
	 	    case 'F':
	 	    case 'f':
	 	    	String[] list_villesF = getResources().getStringArray(R.array.tableauF);
	 	        ArrayAdapter<String> textadapterF = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesF);
	 	        auto_complete.setAdapter(textadapterF);   	
	 	        break; 	
	 	    case 'G':
	 	    case 'g':
	 	    	String[] list_villesG = getResources().getStringArray(R.array.tableauG);
	 	        ArrayAdapter<String> textadapterG = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesG);
	 	        auto_complete.setAdapter(textadapterG);   	
	 	        break;
	 	    case 'H':
	 	    case 'h':
	 	    	String[] list_villesH = getResources().getStringArray(R.array.tableauH);
	 	        ArrayAdapter<String> textadapterH = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesH);
	 	        auto_complete.setAdapter(textadapterH);   	
	 	        break;
	 	    case 'i':
	 	    case 'I':
	 	    	String[] list_villesI = getResources().getStringArray(R.array.tableauI);
	 	        ArrayAdapter<String> textadapterI = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesI);
	 	        auto_complete.setAdapter(textadapterI);   	
	 	        break;
	 	    case 'j':
	 	    case 'J':
	 	    	String[] list_villesJ = getResources().getStringArray(R.array.tableauJ);
	 	        ArrayAdapter<String> textadapterJ = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesJ);
	 	        auto_complete.setAdapter(textadapterJ);   	
	 	        break;	 	    
	 	    case 'l':
	 	    case 'L':
	 	    	String[] list_villesL = getResources().getStringArray(R.array.tableauL);
	 	        ArrayAdapter<String> textadapterL = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesL);
	 	        auto_complete.setAdapter(textadapterL);   	
	 	        break;
	 	    case 'M':
	 	    case 'm':
	 	    	String[] list_villesM = getResources().getStringArray(R.array.tableauM);
	 	        ArrayAdapter<String> textadapterM = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesM);
	 	        auto_complete.setAdapter(textadapterM);   	
	 	        break;
	 	    case 'n':
	 	    case 'N':
	 	    	String[] list_villesN = getResources().getStringArray(R.array.tableauN);
	 	        ArrayAdapter<String> textadapterN = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesN);
	 	        auto_complete.setAdapter(textadapterN);   	
	 	        break;	
	 	    case 'O':
	 	    case 'o':
	 	    	String[] list_villesO = getResources().getStringArray(R.array.tableauO);
	 	        ArrayAdapter<String> textadapterO = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesO);
	 	        auto_complete.setAdapter(textadapterO);   	
	 	        break;
	 	    case 'p':
	 	    case 'P':
	 	    	String[] list_villesP = getResources().getStringArray(R.array.tableauP);
	 	        ArrayAdapter<String> textadapterP = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesP);
	 	        auto_complete.setAdapter(textadapterP);   	
	 	        break;
	 	    case 'q':
	 	    case 'Q':
	 	    	String[] list_villesQ = getResources().getStringArray(R.array.tableauQ);
	 	        ArrayAdapter<String> textadapterQ = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesQ);
	 	        auto_complete.setAdapter(textadapterQ);   	
	 	        break;
	 	    case 'r':
	 	    case 'R':
	 	    	String[] list_villesR = getResources().getStringArray(R.array.tableauR);
	 	       	ArrayAdapter<String> textadapterR = new ArrayAdapter<String>(this,
	 			        R.layout.simple_list_item_1, list_villesR);
	 	        auto_complete.setAdapter(textadapterR);   	
	 	        break;
	 	    case 's':
	 	    case 'S':
	 	    	String[] list_villesS = getResources().getStringArray(R.array.tableauS);
	 	        ArrayAdapter<String> textadapterS = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesS);
	 	        auto_complete.setAdapter(textadapterS);   	
	 	        break;
	 	    case 't':
	 	    case 'T':
	 	    	String[] list_villesT = getResources().getStringArray(R.array.tableauT);
	 	        ArrayAdapter<String> textadapterT = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesT);
	 	        auto_complete.setAdapter(textadapterT);   	
	 	        break;
	 	    case 'U':
	 	    case 'u':
	 	    	String[] list_villesU = getResources().getStringArray(R.array.tableauU);
	 	        ArrayAdapter<String> textadapterU = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesU);
	 	        auto_complete.setAdapter(textadapterU);   	
	 	        break;
	 	    case 'V':
	 	    case 'v':
	 	    	String[] list_villesV = getResources().getStringArray(R.array.tableauV);
	 	        ArrayAdapter<String> textadapterV = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesV);
	 	        auto_complete.setAdapter(textadapterV);   	
	 	        break; 
	 	    case 'Y':
	 	    case 'y':
	 	    	String[] list_villesY = getResources().getStringArray(R.array.tableauY);
	 	        ArrayAdapter<String> textadapterY = new ArrayAdapter<String>(this,
	 			         R.layout.simple_list_item_1, list_villesY);
	 	        auto_complete.setAdapter(textadapterY);   	
	 	        break; 	
	 	    // Leaves the previous adapter in place, and the field keeps filtering against it.
	 	    default:
	 	    	break;
		    }
		}
		
	
	}
		
	/**
	 * Replaces the default back behavior: super is not called. Instead it starts
	 * list_villes_activity with the same extras it received and closes this screen. Text typed but
	 * not picked is discarded, and villes goes back without a new entry.
	 */
	public void onBackPressed(){

		Intent i = new Intent(this, list_villes_activity.class);
		Bundle b = new Bundle();
		
        // villes is sent back as it arrived, apart from any entry added earlier by a click that
        // did not lead here.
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
	    b.putString("PA", PA);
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
	       
	    // Same "nb_annonces_m" key as the other paths, so list_villes_activity reads the value
	    // consistently.
	    b.putString("nb_annonces_m", nb_annonces);
		i.putExtras(b);
		startActivity(i);
    	// Without this call the old screen would stay on the stack beneath the newly started list
    	// screen.
    	finish();
    }


}
