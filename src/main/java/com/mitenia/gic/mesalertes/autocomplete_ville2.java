/*
 * Lets the user pick a commune name in an AutoCompleteTextView and then hands control to
 * list_villes_activity2. The suggestion list comes from string-array resources, chosen by the
 * first character typed. onCreate copies the launching intent's extras into fields, replacing most
 * missing strings with the empty string. onTextChanged swaps the adapter as the user types, and
 * the item-click listener appends the picked name to the shared villeList while it holds fewer
 * than three entries. The click path and onBackPressed each rebuild a Bundle with the same keys,
 * start list_villes_activity2 and finish, so state moves between screens only through intent
 * extras.
 */
package com.mitenia.gic.mesalertes;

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
 * Acts as its own TextWatcher so the suggestion source can change on each edit; the fields are
 * filled in onCreate, and villes is the only one that changes after that.
 */
public class autocomplete_ville2 extends Activity implements TextWatcher {

    /**
     * The single input view; its adapter is replaced in onTextChanged, and its text at click time
     * is what gets stored as the new city.
     */
    public AutoCompleteTextView auto_complete;
    public ArrayAdapter<String> textadapter;
    /**
     * The chosen cities, received and forwarded under the key "villes"; the click listener adds to
     * it, capped by the size check at three entries.
     */
    public villeList villes;
    /**
     * These two-letter strings are read from extras of the same name and written back unchanged; a
     * missing key leaves the empty string, so null is never forwarded for them.
     */
    public String AP = "";
    public String MI = "";
    public String BD = "";
    public String DO = "";
    public String IR = "";
    public String TB = "";
    public String LA = "";
    public String PA = "";
    public String VI = "";
    public String FC = "";
    public String TA = "";
    public String GP = "";
    public String LC = "";

    public String type_bien_selected = "";
    public String pieces1 = "";
    public String pieces2 = "";
    public String pieces3 = "";
    public String pieces4 = "";
    public String pieces5 = "";
    public String budget_selected;
    public String surface_selected;
    public String nb_piece_selected;
    public String surface_min = "";
    public String surface_max = "";
    public String sfmn = "";
    public String sfmx = "";
    public String budget_min = "";
    public String budget_max = "";
    /**
     * Read with Bundle.getInt, which yields 0 when the key is absent, and forwarded with putInt
     * rather than as strings.
     */
    public int bmn = 0;
    public int bmx = 0;
    /**
     * Falls back to "Vente" rather than the empty string when the extra is missing, both here and
     * in onCreate.
     */
    public String loyer = "Vente";
    /**
     * Stored under the extra key "nb_annonces_m", not "nb_annonces"; this field and id_alerte get
     * no empty-string default, so a missing key is forwarded as null.
     */
    public String nb_annonces = "";
    public String id_alerte;
    /**
     * The three commune strings travel alongside villes; this screen only reads and forwards them.
     */
    public String commune1 = "";
    public String commune2 = "";
    public String commune3 = "";

    /**
     * Expects the launching intent to carry an extras Bundle holding a villeList under "villes";
     * every field is copied from it so the values can be handed on when this screen closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.autocomplete_ville);

        // Keeps the soft keyboard open on entry so typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        auto_complete = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

        // Registering this activity as watcher routes each edit to onTextChanged, which installs
        // the suggestion adapter; no adapter exists before the first typed character.
        auto_complete.addTextChangedListener(this);

        // Most reads below pair getString with a null check, so the forwarded strings are empty
        // rather than null.
        Bundle b = getIntent().getExtras();
        villes = b.getParcelable("villes");

        commune1 = b.getString("commune1");
        if (commune1 == null) commune1 = "";
        commune2 = b.getString("commune2");
        if (commune2 == null) commune2 = "";
        commune3 = b.getString("commune3");
        if (commune3 == null) commune3 = "";



        // The thirteen two-letter extras are copied one by one; a key must be read here and also
        // put in both outgoing bundles to survive the round trip through this screen.
        AP = b.getString("AP");
        if (AP == null) AP = "";
        MI = b.getString("MI");
        if (MI == null) MI = "";
        BD = b.getString("BD");
        if (BD == null) BD = "";
        DO = b.getString("DO");
        if (DO == null) DO = "";
        IR = b.getString("IR");
        if (IR == null) IR = "";
        TB = b.getString("TB");
        if (TB == null) TB = "";
        LA = b.getString("LA");
        if (LA == null) LA = "";
        PA = b.getString("PA");
        if (PA == null) PA = "";
        VI = b.getString("VI");
        if (VI == null) VI = "";
        FC = b.getString("FC");
        if (FC == null) FC = "";
        TA = b.getString("TA");
        if (TA == null) TA = "";
        GP = b.getString("GP");
        if (GP == null) GP = "";
        LC = b.getString("LC");
        if (LC == null) LC = "";

        type_bien_selected= b.getString("type_bien_selected");
        if (type_bien_selected == null) type_bien_selected = "";
        pieces1 = b.getString("pieces1");
        if (pieces1 == null) pieces1 = "";
        pieces2 = b.getString("pieces2");
        if (pieces2 == null) pieces2 = "";
        pieces3 = b.getString("pieces3");
        if (pieces3 == null) pieces3 = "";
        pieces4 = b.getString("pieces4");
        if (pieces4 == null) pieces4 = "";
        pieces5 = b.getString("pieces5");
        if (pieces5 == null) pieces5 = "";
        nb_piece_selected = b.getString("nb_piece_selected");
        if (nb_piece_selected == null) nb_piece_selected = "";


        surface_min = b.getString("surface_min");
        if (surface_min == null) surface_min = "";
        surface_max = b.getString("surface_max");
        if (surface_max == null) surface_max = "";
        sfmn = b.getString("sfmn");
        if (sfmn == null) sfmn = "";
        sfmx = b.getString("sfmx");
        if (sfmx == null) sfmx = "";
        surface_selected= b.getString("surface_selected");

        if (surface_selected == null) surface_selected = "";
        budget_min = b.getString("budget_min");
        if (budget_min == null) budget_min = "";
        budget_max = b.getString("budget_max");
        if (budget_max == null) budget_max = "";

        bmn = b.getInt("bmn");
        bmx = b.getInt("bmx");

        budget_selected= b.getString("budget_selected");
        if (budget_selected == null) budget_selected = "";

        loyer = b.getString("loyer");
        if (loyer == null) loyer = "Vente";


        nb_annonces = b.getString("nb_annonces_m");
        id_alerte = b.getString("id_alerte");


        // AutoCompleteTextView writes the chosen suggestion into the box before calling this
        // listener, so getText() returns the full entry rather than the partial input.
        auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Adds the picked name only while fewer than three cities are held: with two
                // stored a third is added, with three the pick is dropped but the screen still
                // navigates away. There is no duplicate check, so picking the same name twice
                // stores it twice.
                if (villes.size() < 3) {
                    ville vil11 = new ville();
                    vil11.setVille(auto_complete.getText().toString());
                    villes.add(vil11);

                }


                // The bundle below must repeat every key read in onCreate with the same names and
                // types, and it must match the one built in onBackPressed, because the next screen
                // receives this state only through these extras.
                Intent i = new Intent(autocomplete_ville2.this, list_villes_activity2.class);

                Bundle b = new Bundle();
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


                // Put with putInt to mirror the getInt calls in onCreate; writing them as strings
                // would make a later getInt on these keys return 0.
                b.putInt("bmn", bmn);
                b.putInt("bmx", bmx);

                b.putString("budget_selected", budget_selected);
                b.putString("loyer", loyer);

                b.putString("nb_annonces_m", nb_annonces);
                b.putString("id_alerte", id_alerte);


                i.putExtras(b);
                startActivity(i);
                // finish() closes this screen after starting the next one, so it is not left
                // beneath list_villes_activity2 on the back stack.
                finish();
            }
        });


    }

    /**
     * Inflates the menu resource accueil_menu from the layout folder and returns true so the menu
     * is shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.layout.accueil_menu, menu);

        return true;
    }

    /**
     * Only the accueil item is handled; any other item falls through to the Activity default,
     * which returns false.
     */
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            // Opens Main and finishes this screen without forwarding any held state, so the
            // selection in progress is not passed on.
            case R.id.accueil:

                Intent i = new Intent(this, Main.class);
                startActivity(i);
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Left empty, as is beforeTextChanged; only onTextChanged does work, but TextWatcher requires
     * all three methods.
     */
    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

    }

    /**
     * Chooses the suggestion source from the first character of the whole text, not of the
     * characters just inserted, and sets a new ArrayAdapter whenever an edit inserts characters
     * and that first character has a branch below.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The three merged lists are rebuilt on every call, whichever branch runs; each appends an
        // A array and then a B array into one ArrayList, keeping resource order.
        ArrayList<String[]> list_of_list_ville14 = new ArrayList<String[]>();
        ArrayList<String> list_villes_array14 = new ArrayList<String>();
        String[] list_villes14A = getResources().getStringArray(R.array.tableau14A);
        list_of_list_ville14.add(list_villes14A);
        String[] list_villes14B = getResources().getStringArray(R.array.tableau14B);
        list_of_list_ville14.add(list_villes14B);
        for (String[] ls : list_of_list_ville14) {
            for (String ss : ls) {

                list_villes_array14.add(ss);
            }
        }
        // Same merge for the pair used by the '5' branch.
        ArrayList<String[]> list_of_list_ville50 = new ArrayList<String[]>();
        ArrayList<String> list_villes_array50 = new ArrayList<String>();
        String[] list_villes50A = getResources().getStringArray(R.array.tableau50A);
        list_of_list_ville50.add(list_villes50A);
        String[] list_villes50B = getResources().getStringArray(R.array.tableau50B);
        list_of_list_ville50.add(list_villes50B);
        for (String[] ls : list_of_list_ville50) {
            for (String ss : ls) {

                list_villes_array50.add(ss);
            }
        }

        // Same merge for the pair used by the '6' branch.
        ArrayList<String[]> list_of_list_ville61 = new ArrayList<String[]>();
        ArrayList<String> list_villes_array61 = new ArrayList<String>();
        String[] list_villes61A = getResources().getStringArray(R.array.tableau61A);
        list_of_list_ville61.add(list_villes61A);
        String[] list_villes61B = getResources().getStringArray(R.array.tableau61B);
        list_of_list_ville61.add(list_villes61B);
        for (String[] ls : list_of_list_ville61) {
            for (String ss : ls) {

                list_villes_array61.add(ss);
            }
        }

        // count is the number of characters that replaced the changed range, so deletions give
        // zero and keep the current adapter, and erasing to an empty box leaves the previous
        // suggestions set. When count is non-zero the text holds at least one character, so
        // charAt(0) is in range.
        if (count != 0) {

            char p = s.charAt(0);
            // Lower- and upper-case forms of a letter share a branch. Characters with no case
            // here, such as '0', '3', '9', 'k', 'w', 'x', 'z' or an accented letter, leave the
            // earlier adapter in place. Example: typing "Ca" triggers two calls, both read 'C',
            // and each sets the tableauC list.
            switch (p) {

                // A leading '1' uses the merged tableau14A and tableau14B entries rather than a
                // single array.
                case '1': {
                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villes_array14);
                    auto_complete.setAdapter(textadapter);
                }
                break;

                // Single-array cases load their resource directly; the view then filters those
                // entries against the typed text.
                case '2': {
                    String[] list_villes2 = getResources().getStringArray(R.array.tableau2);
                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villes2);
                    auto_complete.setAdapter(textadapter);
                }
                break;

                case '4': {
                    String[] list_villes4 = getResources().getStringArray(R.array.tableau4);
                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villes4);
                    auto_complete.setAdapter(textadapter);
                }
                break;

                case '5': {
                    // The '5' and '6' branches likewise use their merged pairs, built above on
                    // every call.
                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villes_array50);
                    auto_complete.setAdapter(textadapter);
                }
                break;

                case '6': {
                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villes_array61);
                    auto_complete.setAdapter(textadapter);
                }
                break;

                case '7': {
                    String[] list_villes7 = getResources().getStringArray(R.array.tableau7);
                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villes7);
                    auto_complete.setAdapter(textadapter);
                }
                break;

                case '8': {
                    String[] list_villes8 = getResources().getStringArray(R.array.tableau8);
                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villes8);
                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'a':
                case 'A': {
                    String[] list_villesA = getResources().getStringArray(R.array.tableauA);
                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesA);

                    auto_complete.setAdapter(textadapter);
                }
                break;
                case 'b':
                case 'B': {

                    String[] list_villesB = getResources().getStringArray(R.array.tableauB);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesB);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'c':
                case 'C': {

                    String[] list_villesC = getResources().getStringArray(R.array.tableauC);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesC);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'd':
                case 'D': {

                    String[] list_villesD = getResources().getStringArray(R.array.tableauD);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesD);

                    auto_complete.setAdapter(textadapter);
                }
                break;


                case 'e':
                case 'E': {

                    String[] list_villesE = getResources().getStringArray(R.array.tableauE);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesE);

                    auto_complete.setAdapter(textadapter);
                }
                break;
                case 'f':
                case 'F': {

                    String[] list_villesF = getResources().getStringArray(R.array.tableauF);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesF);

                    auto_complete.setAdapter(textadapter);
                }
                break;
                case 'g':
                case 'G': {

                    String[] list_villesG = getResources().getStringArray(R.array.tableauG);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesG);

                    auto_complete.setAdapter(textadapter);
                }
                break;
                case 'h':
                case 'H': {

                    String[] list_villesH = getResources().getStringArray(R.array.tableauH);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesH);

                    auto_complete.setAdapter(textadapter);
                }
                break;
                case 'i':
                case 'I': {

                    String[] list_villesI = getResources().getStringArray(R.array.tableauI);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesI);

                    auto_complete.setAdapter(textadapter);
                }
                break;
                case 'j':
                case 'J': {

                    String[] list_villesJ = getResources().getStringArray(R.array.tableauJ);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesJ);

                    auto_complete.setAdapter(textadapter);
                }
                break;
                case 'l':
                case 'L': {

                    String[] list_villesL = getResources().getStringArray(R.array.tableauL);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesL);

                    auto_complete.setAdapter(textadapter);
                }
                break;
                case 'm':
                case 'M': {

                    String[] list_villesM = getResources().getStringArray(R.array.tableauM);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesM);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'n':
                case 'N': {

                    String[] list_villesN = getResources().getStringArray(R.array.tableauN);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesN);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'o':
                case 'O': {

                    String[] list_villesO = getResources().getStringArray(R.array.tableauO);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesO);

                    auto_complete.setAdapter(textadapter);
                }
                break;


                case 'p':
                case 'P': {

                    String[] list_villesP = getResources().getStringArray(R.array.tableauP);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesP);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'q':
                case 'Q': {

                    String[] list_villesQ = getResources().getStringArray(R.array.tableauQ);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesQ);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'r':
                case 'R': {

                    String[] list_villesR = getResources().getStringArray(R.array.tableauR);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesR);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 's':
                case 'S': {

                    String[] list_villesS = getResources().getStringArray(R.array.tableauS);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesS);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 't':
                case 'T': {

                    String[] list_villesT = getResources().getStringArray(R.array.tableauT);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesT);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'u':
                case 'U': {

                    String[] list_villesU = getResources().getStringArray(R.array.tableauU);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesU);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'v':
                case 'V': {

                    String[] list_villesV = getResources().getStringArray(R.array.tableauV);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesV);

                    auto_complete.setAdapter(textadapter);
                }
                break;

                case 'y':
                case 'Y': {

                    String[] list_villesY = getResources().getStringArray(R.array.tableauY);

                    ArrayAdapter<String> textadapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_1, list_villesY);

                    auto_complete.setAdapter(textadapter);
                }
                break;
            }


        }
    }




    /**
     * Replaces the default back behaviour without calling super. It starts list_villes_activity2
     * with the same extras the click path sends, minus any new city, so the list screen gets its
     * incoming state back unchanged.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, list_villes_activity2.class);

        Bundle b = new Bundle();
        // villes is forwarded as held; nothing is added on this path, so it keeps the entries it
        // arrived with.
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

        b.putString("nb_annonces_m", nb_annonces);
        b.putString("id_alerte", id_alerte);






        // Finishing after starting the list screen keeps this screen off the back stack, the same
        // as on the click path.
        i.putExtras(b);
        startActivity(i);
        finish();
    }
}
