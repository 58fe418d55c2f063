/*
 * Shows the calculation menu, where each of three buttons launches its own calculator activity on
 * top of this screen; the Back key goes to the Main screen instead of simply closing.
 */
package com.mitenia.gic.mesoutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;

public class menu_calcul_activity extends Activity {
	
	public Button emprunt_button;
	public Button frais_notaires_button;
	public Button ptz_button;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_calcul_view);
		// Button01, Button02 and Button03 open Capital_emprunt, frais_notaires and
		// emprunt_activity, in that order, through the listeners below.
		emprunt_button = (Button)findViewById(R.id.Button01);
		frais_notaires_button = (Button)findViewById(R.id.Button02);
		ptz_button = (Button)findViewById(R.id.Button03);
	
		emprunt_button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent not_Intent = new Intent(menu_calcul_activity.this, Capital_emprunt.class);
				// This menu is not finished here, so when a calculator screen finishes, such as
				// frais_notaires on Back, the user returns to this menu.
				startActivity(not_Intent);
    			
			}
		});
		
		frais_notaires_button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent fraisIntent = new Intent(menu_calcul_activity.this, frais_notaires.class);
				startActivity(fraisIntent);
    			
			}
		});
		
		ptz_button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent taIntent = new Intent(menu_calcul_activity.this, emprunt_activity.class);
				startActivity(taIntent);
    			
			}
		});
	}
			
	// Lancé si l'utilisateur appuie sur le bouton retour de son appareil : retour à l'accueil.
    public void onBackPressed()
    {
    	// Main is started explicitly, and finish then removes this menu from the back stack.
    	Intent quitter = new Intent(this,Main.class);
        startActivity(quitter);
        finish();
    }  
		
}
