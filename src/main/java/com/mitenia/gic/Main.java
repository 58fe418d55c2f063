package com.mitenia.gic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitenia.gic.mentions.mentions_legales;
import com.mitenia.gic.mesalertes.alertes_listAdapter;
import com.mitenia.gic.mesalertes.mes_alertes_activity;
import com.mitenia.gic.mesfavoris.annonce_fav_activity;
import com.mitenia.gic.mesoutils.menu_calcul_activity;
import com.mitenia.gic.myinfo.my_info_activity;
import com.mitenia.gic.parsers.nbannoncesParser;
import com.mitenia.gic.searchannonces.search_annonce_activity;
import com.mitenia.gic.searchnotaire.notaires_list;
import com.mitenia.gic.types.nbannonce;
import com.mitenia.gic.utils.DBaseAdapter2;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Home screen: one button per top-level screen. The listing count and the new listings of all
 * alerts are read each time it comes to the front, off the UI thread; the count is handed on to
 * every screen as "nb_annonces_m".
 */
public class Main extends Activity {

	String nb_annonces = "";
	private View preload;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ouvrir(R.id.button1, search_annonce_activity.class);
		ouvrir(R.id.button2, mes_alertes_activity.class);
		ouvrir(R.id.button3, notaires_list.class);
		ouvrir(R.id.button4, annonce_fav_activity.class);
		ouvrir(R.id.button5, menu_calcul_activity.class);
		ouvrir(R.id.button6, my_info_activity.class);
	}

	// Main est singleTask : relu chaque fois qu'il revient au premier plan
	@Override
	protected void onResume() {
		super.onResume();
		preload = findViewById(R.id.preload);
		preload.setVisibility(View.VISIBLE);
		final TextView nb_alertes_total = (TextView) findViewById(R.id.nb_alertes_total);
		new Thread(new Runnable() {
			public void run() {
				final String nb = lireNbAnnonces();
				final int total = totalNouvellesAnnonces();
				runOnUiThread(new Runnable() {
					public void run() {
						nb_alertes_total.setText(String.valueOf(total));
						nb_annonces = nb;
						preload.setVisibility(View.GONE);
					}
				});
			}
		}).start();
	}

	// Nombre d'annonces lu dans le flux XML ; "" si le flux est indisponible
	private String lireNbAnnonces() {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			XMLReader xr = spf.newSAXParser().getXMLReader();
			nbannoncesParser parser = new nbannoncesParser();
			xr.setContentHandler(parser);
			InputSource in = new InputSource(new URL("http://webservice.immo.example/immobilier/nbannonces.php?portail=11").openStream());
			in.setEncoding("ISO-8859-1");
			xr.parse(in);
			ArrayList<nbannonce> liste = parser.getListNb_annonces();
			if (liste.size() > 0) {
				return liste.get(0).getNb();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// Nouvelles annonces de toutes les alertes, comptées comme chaque alerte compte les siennes
	private int totalNouvellesAnnonces() {
		DBaseAdapter2 dbHelper = new DBaseAdapter2(this);
		dbHelper.open();
		Cursor c = dbHelper.fetchAllRecherchefavorie();
		int total = 0;
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			total += alertes_listAdapter.nbNouvelles(c.getString(2), c.getString(1));
		}
		c.close();
		dbHelper.close();
		return total;
	}

	// Le bouton démarre l'écran donné, avec le nombre d'annonces
	private void ouvrir(int bouton, final Class<?> ecran) {
		((Button) findViewById(bouton)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, ecran);
				intent.putExtra("nb_annonces_m", nb_annonces);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.home_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.apropos) {
			startActivity(new Intent(this, mentions_legales.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
