package com.mitenia.gic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.mitenia.gic.mesoutils.menu_calcul_activity;
import com.mitenia.gic.myinfo.my_info_activity;

/**
 * Home screen: one button per top-level screen.
 */
public class Main extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ouvrir(R.id.button5, menu_calcul_activity.class);
		ouvrir(R.id.button6, my_info_activity.class);
	}

	// Le bouton démarre l'écran donné
	private void ouvrir(int bouton, final Class<?> ecran) {
		((Button) findViewById(bouton)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Main.this, ecran));
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.home_menu, menu);
		return true;
	}
}
