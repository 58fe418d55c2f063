/*
 * Downloads a search's XML results from the address passed in the intent and parses them with
 * annoncesListParser into a list of annonce. It then shows them through annonces_listAdapter,
 * newest first. If the download or parsing fails, or nothing is found, a toast is shown and the
 * activity closes. Three buttons re-sort the shared listann list by price, date or surface, and
 * the flags tp, td and ts record whether the next press sorts or reverses; every change builds a
 * new adapter. A fourth button saves the search criteria carried in the intent extras to the local
 * database as a favourite with a random id.
 */
package com.mitenia.gic.searchannonces;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.parsers.annoncesListParser;
import com.mitenia.gic.types.annonce;
import com.mitenia.gic.utils.DBaseAdapter2;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Classée dans le package <I>com.mitenia.gic.searchannonces</I>. Cette activité
 * permet d'afficher la liste des annonces correspondant à une recherche
 */
public class annonces_list extends Activity {

	public DBaseAdapter2 dbHelper;
	public ListView listeAnnonce;
	public Button enregistrer_recherche;
	public Button tri_prix;
	public Button tri_date;
	public Button tri_surface;
	public TextView nb_annonces_trouves;
	public TextView type_recherche;
	public TextView ville_recherche;
	/**
	 * Results address from the intent; it is read again when the search is saved.
	 */
	public String url;
	/**
	 * Shared by the three sort buttons and the adapter; each sort changes this list in place.
	 */
	protected ArrayList<annonce> listann;
	/**
	 * td and ts true mean the next press on that button sorts; tp has the opposite sense, where
	 * true means the next press reverses.
	 */
	public boolean tp = false;
	public boolean td = true;
	public boolean ts = true;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annonces_list);
					listeAnnonce = (ListView) findViewById(R.id.listviewperso);
					enregistrer_recherche = (Button) findViewById(R.id.enregistrer_recherche);
					tri_prix = (Button) findViewById(R.id.tri_prix);
					tri_date = (Button) findViewById(R.id.tri_date);
					tri_surface = (Button) findViewById(R.id.tri_surface);
					nb_annonces_trouves = (TextView) findViewById(R.id.nb_annonces_trouves);
					type_recherche = (TextView) findViewById(R.id.type_recherche);
					ville_recherche = (TextView) findViewById(R.id.ville_recherche);
					final Bundle extras = getIntent().getExtras();
					// extras is assumed non-null here; the same Bundle is read again later for the
					// labels and the saved search.
					url = extras.getString("url");
					listann = new ArrayList<annonce>();
					if (listann.size() > 0) {
						listann.clear();
					}

					try {
						URL _url = new URL(url);
						try {
							SAXParserFactory spf = SAXParserFactory.newInstance();
							spf.setNamespaceAware(true);
							SAXParser sp = spf.newSAXParser();
							XMLReader xr = sp.getXMLReader();
							annoncesListParser parser = new annoncesListParser();
							xr.setContentHandler(parser);
							InputSource in = new InputSource(_url.openStream());
							// The response bytes are decoded as ISO-8859-1.
							in.setEncoding("ISO-8859-1");
							xr.parse(in);
							// If any step above throws, listann stays the empty list made before
							// the try, so the check below closes the activity.
							listann = parser.getListAnnonces();
						} catch (ParserConfigurationException e) {
							e.printStackTrace();
						} catch (SAXException e) {
							e.printStackTrace();
						}

					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					if (listann.size() == 0) {

						Toast.makeText(this, "Aucune annonce trouv\u00e9e", Toast.LENGTH_SHORT).show();
						// onBackPressed is overridden below to call finish(), so the activity
						// closes straight after the toast.
						onBackPressed();

					} else {

						nb_annonces_trouves.setText(String.valueOf(listann.size()) + " annonces trouv\u00e9es :");
						type_recherche.setText(extras.getString("loyer") + " \u25cf  " + extras.getString("type"));
						ville_recherche.setText("situ\u00e9s \u00e0\u00a0 " + extras.getString("ville"));
						enregistrer_recherche.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {

								SecureRandom random = new SecureRandom();
								// 130 random bits written in base 32 give an id of at most 26
								// characters (130 / 5).
								String id_alerte = new BigInteger(130, random).toString(32);
								Date currentdate = new Date();
								// Month abbreviations are French because of Locale.FRANCE.
								SimpleDateFormat simpleFormat = new SimpleDateFormat("dd MMM yyyy", Locale.FRANCE);
								String date = simpleFormat.format(currentdate);
								dbHelper = new DBaseAdapter2(annonces_list.this);
								dbHelper.open();
								// Arguments are positional and must follow the order of
								// createRecherchefavorie's parameters; a key missing from the
								// extras is passed as null.
								dbHelper.createRecherchefavorie(date, url, extras.getString("AP"), extras
										.getString("MI"), extras.getString("BD"), extras.getString("DO"), extras
										.getString("IR"), extras.getString("TB"), extras.getString("PA"), extras
										.getString("VI"), extras.getString("FC"), extras.getString("LA"), extras
										.getString("GP"), extras.getString("TA"), extras.getString("pieces1"), extras
										.getString("pieces2"), extras.getString("pieces3"), extras
										.getString("pieces4"), extras.getString("pieces5"), extras.getString("loyer"),

										extras.getString("budget_min"), extras.getString("budget_max"),

										extras.getString("surface_min"), extras.getString("surface_max"),

										extras.getString("commune1"), extras.getString("commune2"), extras
												.getString("commune3"),

										extras.getString("type"), extras.getString("ville"),
										extras.getString("pieces"), id_alerte, extras.getString("LC"));
								final AlertDialog alertDialog = new AlertDialog.Builder(annonces_list.this).create();
								alertDialog.setTitle("Info...");
								alertDialog.setMessage("Recherche enregistr\u00e9e");
								alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										alertDialog.dismiss();
									}
								});

								alertDialog.setIcon(R.drawable.icon);
								alertDialog.show();
							}
						});

						// The list starts sorted by date, so td is set to false and the first
						// press on the date button reverses this order instead of sorting again.
						Collections.sort(listann, new ComparateurDate());
						td = false;
						tri_prix.setBackgroundResource(R.drawable.tri_prix);
						tri_date.setBackgroundResource(R.drawable.tri_date_sel);
						tri_surface.setBackgroundResource(R.drawable.tri_surface);
						annonces_listAdapter myAdapter = new annonces_listAdapter(annonces_list.this, listann);
						listeAnnonce.setAdapter(myAdapter);

						tri_prix.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {

								// tp true means the next press reverses the current order, and
								// false means it sorts by price, highest first. Because tp starts
								// false, the first press sorts by price. A sort sets the other two
								// buttons back to sorting on their next press.
								if (tp == true) {
									Collections.reverse(listann);
									tp = false;
								} else {
									Collections.sort(listann, new ComparateurPrix());
									tp = true;
									td = true; ts = true;
								}
								tri_prix.setBackgroundResource(R.drawable.tri_prix_sel);
								tri_date.setBackgroundResource(R.drawable.tri_date);
								tri_surface.setBackgroundResource(R.drawable.tri_surface);
								annonces_listAdapter myAdapter = new annonces_listAdapter(annonces_list.this, listann);
								listeAnnonce.setAdapter(myAdapter);
							}
						});

						tri_date.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {

								// Example: after loading, td is false, so the first press reverses
								// the list to oldest first and sets td to true; the next press
								// sorts newest first again. A fresh sort also resets price and
								// surface so their next press sorts.
								if (td == true) {
									Collections.sort(listann, new ComparateurDate());
									td = false;
									tp = false; ts = true;
								} else {
									Collections.reverse(listann);
									td = true;
								}
								tri_prix.setBackgroundResource(R.drawable.tri_prix);
								tri_date.setBackgroundResource(R.drawable.tri_date_sel);
								tri_surface.setBackgroundResource(R.drawable.tri_surface);
								annonces_listAdapter myAdapter = new annonces_listAdapter(annonces_list.this, listann);
								listeAnnonce.setAdapter(myAdapter);
							}
						});

						tri_surface.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {

								// Same toggle as the date button: true sorts by largest surface
								// first, false reverses the current order.
								if (ts == true) {
									Collections.sort(listann, new ComparateurSurface());
									ts = false;
									tp = false; td = true;
								} else {
									Collections.reverse(listann);
									ts = true;
								}
								tri_prix.setBackgroundResource(R.drawable.tri_prix);
								tri_date.setBackgroundResource(R.drawable.tri_date);
								tri_surface.setBackgroundResource(R.drawable.tri_surface_sel);
								annonces_listAdapter myAdapter = new annonces_listAdapter(annonces_list.this, listann);
								listeAnnonce.setAdapter(myAdapter);
							}
						});
					}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	/**
	 * The menu is inflated from R.layout.accueil_menu.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.accueil_menu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Opens Main and finishes this activity so it is not left under it.
			case R.id.accueil:
				Intent i = new Intent(this, Main.class);
				startActivity(i);
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Also called from onCreate when no result is found.
	 */
	public void onBackPressed() {
		finish();
	}

	/**
	 * Orders by getDate_saisie as strings, a2 against a1, so the higher string comes first. A null
	 * or empty date is written back into the annonce as "0000-00-00" and sorts after any date that
	 * begins with a higher digit.
	 */
	private class ComparateurDate implements Comparator<annonce> {

		public int compare(annonce a1, annonce a2) {
			if (a1.getDate_saisie() == null || a1.getDate_saisie().equals("")) {
				a1.setDate_saisie("0000-00-00");
			}
			if (a2.getDate_saisie() == null || a2.getDate_saisie().equals("")) {
				a2.setDate_saisie("0000-00-00");
			}
			return a2.getDate_saisie().compareTo(a1.getDate_saisie());
		}
	}

	/**
	 * Orders by price from highest to lowest. Example: with prices "1500" and "900", a2 < a1 gives
	 * -1, so 1500 is placed first. A null or empty price is stored back as "0". A price that is
	 * not a whole number makes parseInt throw NumberFormatException, which Collections.sort passes
	 * on.
	 */
	private class ComparateurPrix implements Comparator<annonce> {

		public int compare(annonce a1, annonce a2) {
			int c = 0;
			if (a1.getPrix() == null || a1.getPrix().equals("")) {
				a1.setPrix("0");
			}
			if (a2.getPrix() == null || a2.getPrix().equals("")) {
				a2.setPrix("0");
			}
			if (Integer.parseInt(a2.getPrix()) > Integer.parseInt(a1.getPrix())) {
				c = 1;
			} else if (Integer.parseInt(a2.getPrix()) < Integer.parseInt(a1.getPrix())) {
				c = -1;
			}
			return c;
		}
	}

	/**
	 * Works like ComparateurPrix but parses getSurf_hab as a float, so decimal surfaces sort
	 * correctly, largest first; a missing surface is stored back as "0".
	 */
	private class ComparateurSurface implements Comparator<annonce> {

		public int compare(annonce a1, annonce a2) {
			int c = 0;
			if (a1.getSurf_hab() == null || a1.getSurf_hab().equals("")) {
				a1.setSurf_hab("0");
			}
			if (a2.getSurf_hab() == null || a2.getSurf_hab().equals("")) {
				a2.setSurf_hab("0");
			}
			if (Float.parseFloat(a2.getSurf_hab()) > Float.parseFloat(a1.getSurf_hab())) {
				c = 1;
			} else if (Float.parseFloat(a2.getSurf_hab()) < Float.parseFloat(a1.getSurf_hab())) {
				c = -1;
			}
			return c;
		}
	}
}
