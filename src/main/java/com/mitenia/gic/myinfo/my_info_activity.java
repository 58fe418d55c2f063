package com.mitenia.gic.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;

/**
 * Shows a form in a WebView. Both the home item and back lead to Main.
 */
public class my_info_activity extends Activity {
	
	
	
/* ACTIVITE : affichage du formulaire dans une webview */	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.minformer_view_activity);

		/*** Je charge l'URL dans la webview*/
		WebView myWebView = (WebView) findViewById(R.id.webView1);
		// Loading starts as soon as the activity is created.
		myWebView.loadUrl("http://webservice.example/immobilier/form_gic.php?portail=11");
	}
	
	
	/* ACTIVITE : Mise en place du menu */
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.layout.accueil_menu, menu);
        return true;
    }
    
    /*** Retour vers la page d'accueil (main.java) */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {

		case R.id.accueil:
			Intent intent = new Intent(this, Main.class);
			this.startActivity(intent);
			// Finishing after the start keeps this screen off the back stack.
			this.finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
    	
    }
    
    /*** Retour vers la page d'accueil (main.java) si appui sur le bouton "back" du smartphone */

    @Override
    public void onBackPressed() {
		// Back always opens Main and closes this screen, instead of returning to the previous one.
		Intent intent = new Intent(this, Main.class);
		this.startActivity(intent);
		this.finish();
    	
    }

}
