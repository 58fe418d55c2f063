package com.mitenia.gic.mentions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.parsers.notairesListParser;
import com.mitenia.gic.types.notaire;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Reads the notaire list feed and takes the mention strings from its first entry; the phone, fax
 * and call widgets of the layout are hidden.
 */
public class mentions_legales extends Activity{
	//ArrayList pour récupérer le flux XML
	protected ArrayList<notaire> listnot;

	

	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.mentions_legales);
    	
    	//flux XML à parser
    	String urlparse = "http://webservice.immo.example/immobilier/notaireList.php?portail=11";
    	
    	//Mention légales indisponible
    	TextView text = (TextView) findViewById(R.id.mention_txt);
    	
    	//masquage des informations contenues dans le flux non utilisées par cette vue
        TextView tv_nom = (TextView) findViewById(R.id.nom_agence);
        TextView tv_adresse = (TextView) findViewById(R.id.adresse_agence);
        TextView tv_tel = (TextView) findViewById(R.id.tel_agence);
        TextView tv_fax = (TextView) findViewById(R.id.fax_agence);
        
        TextView TextView03 = (TextView) findViewById(R.id.TextView03);
        TextView TextView04 = (TextView) findViewById(R.id.TextView04);
    	Button appel = (Button) findViewById(R.id.button1);
    	tv_tel.setVisibility(View.GONE);
    	tv_fax.setVisibility(View.GONE);
    	
		TextView03.setVisibility(View.GONE);
  		TextView04.setVisibility(View.GONE);
  		appel.setVisibility(View.GONE);
    	
    	//initialisée vide
    	listnot = new ArrayList<notaire>();

		//déjà contenues dans l'arraylist ?
    	if (listnot.size() > 0)
		{
			listnot.clear();
		}
				
		//Parser le lien XML
		try {
			//Lien XML
			URL urlff = new URL(urlparse);
			//Parser
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// With namespace awareness on, handler callbacks get the element name in localName;
			// turning it off can leave localName empty.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			
			XMLReader xr = sp.getXMLReader();
			//désactivation des entités externes si le parser le permet
			try {
				// Must run before parse; both flags stop the reader from fetching external
				// entities, and a reader that rejects them still parses with its defaults.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// fonctionnalité non supportée par ce parser
			}
			//handler du lien à parser
			notairesListParser parser = new notairesListParser();
			//Passage du contenu du lien au parser
			xr.setContentHandler(parser);
					
			InputSource in = new InputSource(urlff.openStream());
			//encodage parser = celui du XML
			in.setEncoding("ISO-8859-1");					
			xr.parse(in);
			
			//Liste des notaires à partir du XML
			listnot = parser.getListNotaires();
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Only the first entry is used; a failed fetch or an empty feed skips this block.
		if (listnot.size() != 0){
			
			//Chaines de mentions légales
			String mention_txt = listnot.get(0).getMention_txt();
			String mention_txt1 = listnot.get(0).getMention_txt1();
			String mention_txt2 = listnot.get(0).getMention_txt2();
			text.setText(mention_txt + "\n" + mention_txt1 + "\n" + mention_txt2);
		}
    }
	
	//-------------------------------------------------------
	//gestion du menu options
	//-------------------------------------------------------
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.layout.accueil_menu, menu);
	    return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        // Accueil
	    	// retourne a laccueil et finish l'activity
	    	case R.id.accueil:
				Intent intent = new Intent(this, Main.class);
				this.startActivity(intent);
				finish();
					return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	public void onBackPressed() {
			// Back never returns to the previous screen: it always starts Main and closes this
			// activity.
			Intent intent = new Intent(this, Main.class);
			this.startActivity(intent);
			finish();
		return;
	}


	
}
