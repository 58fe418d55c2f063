/*
 * Reads the rows of the database helper's fetchAllRecherchefavorie query, turns each row into an
 * alerte and shows the list in a ListView through alertes_listAdapter. The helper and the cursor
 * are opened in onCreate and kept in fields so that onDestroy can close them. Both the home item
 * of the options menu and the back key start Main and finish this activity.
 */
package com.mitenia.gic.mesalertes;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.types.alerte;
import com.mitenia.gic.utils.DBaseAdapter2;

import java.util.ArrayList;

public class mes_alertes_activity extends Activity{

	/**
	 * One alerte per cursor row, in cursor order; this same list is handed to the adapter.
	 */
	public ArrayList<alerte> listalert;
	public ListView listeAlertes;
	public DBaseAdapter2 dbHelper;
	public Cursor c=null;
	/**
	 * Filled from the launching intent's "nb_annonces_m" extra, otherwise left as "".
	 */
	public String nb_annonces="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alertes_list);
		    
		listeAlertes=(ListView)findViewById(R.id.listviewperso);
		
		 Bundle extras = getIntent().getExtras();
         // getExtras() can return null, and the empty catch then swallows the error, so
         // nb_annonces keeps its "" default.
         try{
 	        nb_annonces=extras.getString("nb_annonces_m");}catch(Exception e){}
		
		listalert = new ArrayList<alerte>();
		if(listalert.size()>0){listalert.clear();}
		
		dbHelper = new DBaseAdapter2 (this);
		// The helper must be opened before it runs the query below.
		dbHelper.open();
		
		c =  dbHelper.fetchAllRecherchefavorie();
		// Ties the cursor to the activity lifecycle; onDestroy also closes it explicitly.
		startManagingCursor(c);
		// On an empty result isAfterLast() is already true, so the loop does not run and the list
		// stays empty.
		c.moveToFirst();
		
        while( !c.isAfterLast() ){
		
            alerte alert= new alerte ();
            // Columns are read by position from 1 to 32 and column 0 is never read, so the query's
            // column order must match these indexes exactly.
            alert.setDate(c.getString(1));
            alert.setUrl(c.getString(2));
            alert.setAP(c.getString(3));
            alert.setMI(c.getString(4));
            alert.setBD(c.getString(5));
            alert.setDO(c.getString(6));
            alert.setIR(c.getString(7));
            alert.setTB(c.getString(8));
            alert.setPA(c.getString(9));
            alert.setVI(c.getString(10));
            alert.setFC(c.getString(11));
            alert.setLA(c.getString(12));
            alert.setGP(c.getString(13));
            alert.setTA(c.getString(14));
            alert.setPieces1(c.getString(15));
            alert.setPieces2(c.getString(16));
            alert.setPieces3(c.getString(17));
            alert.setPieces4(c.getString(18));
            alert.setPieces5(c.getString(19));
            alert.setLoyer(c.getString(20));
            alert.setBudget_min(c.getString(21));
            alert.setBudget_max(c.getString(22));
            alert.setSurface_min(c.getString(23));
            alert.setSurface_max(c.getString(24));
            alert.setCommune1(c.getString(25));
            alert.setCommune2(c.getString(26));
            alert.setCommune3(c.getString(27));
            alert.setType(c.getString(28));
            alert.setVille(c.getString(29));
            alert.setPieces(c.getString(30));
            alert.setId_alerte(c.getString(31));
            alert.setLC(c.getString(32));

        		listalert.add(alert);
        		c.moveToNext();
        	
		}
        
        // The activity is passed twice, once as the context and once as the activity argument.
        alertes_listAdapter myAdapter=new alertes_listAdapter(this, listalert, this);
		listeAlertes.setAdapter(myAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
       // Closes the helper and cursor opened in onCreate; the null checks cover a failure before
       // they were assigned.
       if (dbHelper != null)
             dbHelper.close();
       if (c != null)
             c.close();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.layout.accueil_menu, menu);
			return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		    // Stays true when the item is handled here; any other item gets the framework's
		    // answer.
		    boolean result = true;
		    switch (item.getItemId()) {
		       // Allows user to go home
		       case R.id.accueil:
		             Intent i = new Intent(this, Main.class);
		             startActivity(i);
		             finish();
		             break;
		       default:
		             result = super.onOptionsItemSelected(item);
		    }
		    return result;
	}
	
	/** Redirects user to the home screen. */
	@Override
	public void onBackPressed() {
        Intent i = new Intent(this, Main.class);
        startActivity(i);
        // Finishing removes this screen, so going back from Main does not return to it.
        finish();
    }
	
	
	
	
}
