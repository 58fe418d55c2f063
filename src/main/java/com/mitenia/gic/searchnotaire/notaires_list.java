/*
 * Reads the notaire feed on the UI thread in onCreate with a namespace-aware SAX reader and hands
 * the parser's list to notaires_listAdapter for the ListView. Back and the home menu item both
 * start Main and finish this screen.
 */
package com.mitenia.gic.searchnotaire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.parsers.notairesListParser;
import com.mitenia.gic.types.notaire;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The notaires of the notaire feed, one row each; a row opens the notaire pages on that notaire.
 */
public class notaires_list extends Activity {

	// nombre d'annonces transmis par Main, que l'adapter passe aux pages des notaires
	String nb_annonces;
	public ListView listeNotaires;
	/**
	 * Starts empty so that the adapter still gets a list, and shows no rows, when the feed cannot
	 * be read.
	 */
	protected ArrayList<notaire> listnot = new ArrayList<notaire>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notaires_list);
		nb_annonces = getIntent().getStringExtra("nb_annonces_m");
		listeNotaires = (ListView) findViewById(R.id.listviewperso);

		// Flux XML des notaires, lu comme mentions_legales le lit
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			XMLReader xr = spf.newSAXParser().getXMLReader();
			notairesListParser parser = new notairesListParser();
			xr.setContentHandler(parser);
			InputSource in = new InputSource(new URL("http://webservice.immo.example/immobilier/notaireList.php?portail=11").openStream());
			// Tells the parser to read the feed's bytes as ISO-8859-1.
			in.setEncoding("ISO-8859-1");
			xr.parse(in);
			// Reached only after a full parse; on any exception listnot keeps its empty list.
			listnot = parser.getListNotaires();
		} catch (Exception e) {
			e.printStackTrace();
		}
		listeNotaires.setAdapter(new notaires_listAdapter(this, listnot, this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.layout.accueil_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.accueil) {
			startActivity(new Intent(this, Main.class));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back goes to Main rather than to whatever screen opened this list.
		startActivity(new Intent(this, Main.class));
		finish();
	}
}
