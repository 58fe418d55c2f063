/*
 * Edits one saved search alert. onCreate restores every criterion from the launching intent's
 * extras, normalising missing strings to empty. The user then changes the criteria with the
 * sale/rent toggle, the property-type and room dialogs, the budget and surface dialogs, or the
 * city picker activity. The dialogs and the adapter are handed this activity, and the public
 * fields hold the state that every handler reads. Saving rebuilds the query URL from those fields,
 * finds the stored row whose alert id matches, updates it with a fresh date, and returns to the
 * alerts list.
 */
package com.mitenia.gic.mesalertes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitenia.gic.R;
import com.mitenia.gic.types.nbannonce;
import com.mitenia.gic.types.typebien;
import com.mitenia.gic.types.ville;
import com.mitenia.gic.types.villeList;
import com.mitenia.gic.utils.DBaseAdapter2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class edit_recherche extends Activity {

	public Button nb_piece_button;
	public Button budget_button;
	public Button achat_button;
	public Button localisation_button;
	public Button locate_me_button;
	public Button surface_button;
	public Button type_bien_button;
	public Button sauvegarder;
	public Button location_button;

	/**
	 * Criterion strings start empty, not null, because Java string concatenation would write a
	 * null as "null" into the saved URL.
	 */
	public String type_bien = "";
	public String budget_min = "";
	public String budget_max = "";
	public String surface_min = "";
	public String surface_max = "";
	public String commune1 = "";
	public String commune2 = "";
	public String commune3 = "";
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
	/**
	 * Only "Vente" or "Location" after onCreate, and the two toggle buttons keep their highlight
	 * in step with it.
	 */
	public String loyer = "Vente";
	public String nb_annonces = "";
	
	
	public String pieces1 = "";
	public String pieces2 = "";
	public String pieces3 = "";
	public String pieces4 = "";
	public String pieces5 = "";
	
	
	/**
	 * Comes only from the "id_alerte" extra and is the key used on save to find the row to update.
	 */
	public String id_alerte; 
	
	/**
	 * Kept as a field so onDestroy can close the cursor opened by the save handler.
	 */
	public  Cursor c = null;

	public double lat;
	public double lng;
	public DBaseAdapter2 dbHelper;

	public Location location;
	protected LocationManager locationManager;
	public String provider;
	public String localisation_selected;
	public String budget_selected;
	public String surface_selected;
	public String nb_piece_selected;
	public String type_bien_selected;

	/**
	 * Carried unchanged into the city picker's bundle and read back from the extras when that
	 * activity returns here.
	 */
	public Address location1 = null;
	public Address location2 = null;
	public Address location3 = null;

	public boolean locatemeCliqued = false;

	public TextView localisation_text;
	public TextView type_bien_text;
	public TextView budget_text;
	public TextView surface_text;
	public TextView nb_piece_text;
	public TextView nb_annonces_text;
	
	public villeList villes = new villeList();
	public static final int CODE_DE_MON_ACTIVITE = 1;

	protected ArrayList<nbannonce> listnb;

	/**
	 * Integer budget bounds and extra surface strings, only restored from extras and forwarded to
	 * the city picker next to the string bounds.
	 */
	public int bmn = 0;
	public int bmx = 0;
	public String sfmn = "";
	public String sfmx = "";
	/**
	 * The layout is inflated and the views are looked up before the extras block, because that
	 * block writes straight into the text views and buttons.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_recherche);

		locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// With enabledOnly set to false, a provider is chosen even if it is switched off. The
		// last-known location can be null and is replaced by the "location" extra when extras
		// exist.
		provider = locationManager.getBestProvider(criteria, false);
		Log.i("Provider", provider);
		location = locationManager.getLastKnownLocation(provider);

		achat_button = (Button) findViewById(R.id.achat_button);
		location_button = (Button) findViewById(R.id.location_button);
		localisation_button = (Button) findViewById(R.id.localisation_button);
		locate_me_button = (Button) findViewById(R.id.locate_me_button);
		type_bien_button = (Button) findViewById(R.id.type_bien_button);
		budget_button = (Button) findViewById(R.id.budget_button);
		surface_button = (Button) findViewById(R.id.surface_button);
		nb_piece_button = (Button) findViewById(R.id.nb_piece_button);

		sauvegarder = (Button) findViewById(R.id.sauvegarder);

		localisation_text = (TextView) findViewById(R.id.localisation_text);
		type_bien_text = (TextView) findViewById(R.id.type_bien_text);
		budget_text = (TextView) findViewById(R.id.budget_text);
		surface_text = (TextView) findViewById(R.id.surface_text);
		nb_piece_text = (TextView) findViewById(R.id.nb_piece_text);
		nb_annonces_text = (TextView) findViewById(R.id.nb_annonce_text);
		nb_annonces_text.setText(nb_annonces);
		// The default highlight matches the default loyer of "Vente" for when there are no extras
		// or the extra is missing.
		achat_button.setBackgroundResource(R.drawable.achat_selection);
		location_button.setBackgroundResource(R.drawable.trans_achat_selection);
		

		Bundle extras = this.getIntent().getExtras();
		// With no extras at all, every field keeps its initializer and id_alerte stays null.
		if (extras != null) {
			nb_annonces = extras.getString("nb_annonces_m");
			nb_annonces_text.setText(nb_annonces);
			locatemeCliqued = extras.getBoolean("locatemeCliqued");

			location1 = extras.getParcelable("location1");
			location2 = extras.getParcelable("location2");
			location3 = extras.getParcelable("location3");
			// Bundle.getParcelable returns null for a missing key, so an absent extra overwrites
			// the last-known location with null.
			location = extras.getParcelable("location");

			// Bundle.getDouble returns 0.0 when the key is missing, so a bundle without
			// coordinates gives lat = lng = 0.
			lat = extras.getDouble("lat");
			lng = extras.getDouble("lng");


			commune1 = extras.getString("commune1");
			// Each missing string extra becomes "" so that the equals checks below and the URL
			// built on save never meet null.
			if (commune1 == null) {
				commune1 = "";
			}
			commune2 = extras.getString("commune2");
			if (commune2 == null) {
				commune2 = "";
			}
			commune3 = extras.getString("commune3");
			if (commune3 == null) {
				commune3 = "";
			}
			localisation_selected = extras.getString("localisation_selected");
			if (localisation_selected == null) {
				localisation_selected = "";
			}
			localisation_text.setText(localisation_selected);

			villes = extras.getParcelable("villes");
			if (villes == null) {
				villes = new villeList();
			}

			// The city list is rebuilt from commune1 to commune3 only when none was parcelled, with
			// their names decoded. Empty names are skipped and the original order is kept.
			if (villes.size() == 0) {
				if (!commune1.equals("")) {
					ville vil = new ville();
					vil.setVille(Uri.decode(commune1));
					villes.add(vil);
				}
				if (!commune2.equals("")) {
					ville vil = new ville();
					vil.setVille(Uri.decode(commune2));
					villes.add(vil);
				}
				if (!commune3.equals("")) {
					ville vil = new ville();
					vil.setVille(Uri.decode(commune3));
					villes.add(vil);
				}
			}
			// The thirteen two-letter strings are copied as they are into the city picker's
			// bundle, the saved URL and the database update.
			AP = extras.getString("AP");
			if (AP == null) {
				AP = "";
			}
			MI = extras.getString("MI");
			if (MI == null) {
				MI = "";
			}
			BD = extras.getString("BD");
			if (BD == null) {
				BD = "";
			}
			DO = extras.getString("DO");
			if (DO == null) {
				DO = "";
			}
			IR = extras.getString("IR");
			if (IR == null) {
				IR = "";
			}
			TB = extras.getString("TB");
			if (TB == null) {
				TB = "";
			}
			LA = extras.getString("LA");
			if (LA == null) {
				LA = "";
			}
			PA = extras.getString("PA");
			if (PA == null) {
				PA = "";
			}
			VI = extras.getString("VI");
			if (VI == null) {
				VI = "";
			}
			FC = extras.getString("FC");
			if (FC == null) {
				FC = "";
			}
			TA = extras.getString("TA");
			if (TA == null) {
				TA = "";
			}
			GP = extras.getString("GP");
			if (GP == null) {
				GP = "";
			}
			LC = extras.getString("LC");
			if (LC == null) {
				LC = "";
			}
			type_bien_selected = extras.getString("type_bien_selected");
			if (type_bien_selected == null) {
				type_bien_selected = "";
			}
			type_bien_text.setText(type_bien_selected);

			pieces1 = extras.getString("pieces1");
			if (pieces1 == null) {
				pieces1 = "";
			}
			pieces2 = extras.getString("pieces2");
			if (pieces2 == null) {
				pieces2 = "";
			}
			pieces3 = extras.getString("pieces3");
			if (pieces3 == null) {
				pieces3 = "";
			}
			pieces4 = extras.getString("pieces4");
			if (pieces4 == null) {
				pieces4 = "";
			}
			pieces5 = extras.getString("pieces5");
			if (pieces5 == null) {
				pieces5 = "";
			}
			nb_piece_selected = extras.getString("nb_piece_selected");
			if (nb_piece_selected == null) {
				nb_piece_selected = "";
			}
			nb_piece_text.setText(nb_piece_selected);

			surface_min = extras.getString("surface_min");
			if (surface_min == null) {
				surface_min = "";
			}
			surface_max = extras.getString("surface_max");
			if (surface_max == null) {
				surface_max = "";
			}
			sfmn = extras.getString("sfmn");
			if (sfmn == null) {
				sfmn = "";
			}
			sfmx = extras.getString("sfmx");
			if (sfmx == null) {
				sfmx = "";
			}
			
			surface_selected = extras.getString("surface_selected");
			if (surface_selected == null) {
				surface_selected = "";
			}
			surface_text.setText(surface_selected);

			budget_min = extras.getString("budget_min");
			if (budget_min == null) {
				budget_min = "";
			}
			budget_max = extras.getString("budget_max");
			if (budget_max == null) {
				budget_max = "";
			}
			// Bundle.getInt returns 0 when the key is missing.
			bmn =  extras.getInt("bmn");
			bmx = extras.getInt("bmx");
			budget_selected = extras.getString("budget_selected");
			if (budget_selected == null) {
				budget_selected = "";
			}
			budget_text.setText(budget_selected);
			loyer = extras.getString("loyer");

			// There are three cases. A missing extra falls back to "Vente" and keeps the default
			// highlight. "Vente" highlights the sale button. Any other value, for example
			// "location" in lower case, is forced to "Location" and highlights the rent button.
			if (loyer == null) {
				loyer = "Vente";
			} else if (loyer.equals("Vente")) {
				achat_button.setBackgroundResource(R.drawable.achat_selection);
				location_button.setBackgroundResource(R.drawable.trans_achat_selection);
			} else  {
				loyer = "Location";

				achat_button.setBackgroundResource(R.drawable.trans_achat_selection);
				location_button.setBackgroundResource(R.drawable.achat_selection);
			} 
			id_alerte = extras.getString("id_alerte");
			
		}

		// The two toggles only set loyer and swap the backgrounds. Nothing is saved until
		// sauvegarder is pressed.
		achat_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loyer = "Vente";
				achat_button.setBackgroundResource(R.drawable.achat_selection);
				location_button.setBackgroundResource(R.drawable.trans_achat_selection);
			}
		});
		
		
		location_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loyer = "Location";
				location_button.setBackgroundResource(R.drawable.achat_selection);
				
				achat_button.setBackgroundResource(R.drawable.trans_achat_selection);
			}
		});
		

		// Hands the entire editing state to the city picker and finishes this activity. The picker
		// is expected to restart it with the same keys that onCreate reads, so any key renamed
		// here must be renamed there too.
		localisation_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				

				// Cleared before packing, so the picker always receives an empty localisation and
				// the old label is dropped.
				localisation_selected = "";
				
				Intent i = new Intent(edit_recherche.this,
						com.mitenia.gic.mesalertes.list_villes_activity2.class);
				Bundle b = new Bundle();
				b.putBoolean("locatemeCliqued", locatemeCliqued);

				

				b.putParcelable("villes", villes);
				b.putParcelable("location1", location1);
				b.putParcelable("location2", location2);
				b.putParcelable("location3", location3);
				b.putParcelable("location", location);
				b.putDouble("lat", lat);
				b.putDouble("lng", lng);
				b.putString("commune1", commune1);
				b.putString("commune2", commune2);
				b.putString("commune3", commune3);
				b.putString("localisation_selected", localisation_selected);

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
				// The count travels under "nb_annonces_m", the same key onCreate reads and the
				// alerts list receives.
				b.putString("nb_annonces_m", nb_annonces);
				b.putString("id_alerte", id_alerte);
				i.putExtras(b);
				startActivity(i);
				finish();
			}
		});

		// Builds a title-less dialog listing six property types. The adapter gets this activity,
		// so any choice made in the list can reach the public fields. The label field is cleared
		// first, so closing without a choice shows an empty label.
		type_bien_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				@SuppressWarnings("deprecation")
				final Dialog dialog4 = new Dialog(edit_recherche.this,
						android.R.style.Theme_Dialog);
				dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog4.setContentView(R.layout.list_bien_activity);

				Button button = (Button) dialog4.findViewById(R.id.button1);

				ListView listeBien = (ListView) dialog4
						.findViewById(R.id.listviewperso);

				ArrayList<typebien> list_type_bien2 = new ArrayList<typebien>();
				typebien new1 = new typebien("Maison");
				list_type_bien2.add(new1);
				typebien new2 = new typebien("Appartement");
				list_type_bien2.add(new2);
				typebien new3 = new typebien("Immeuble");
				list_type_bien2.add(new3);
				typebien new4 = new typebien("Immobilier entreprise");
				list_type_bien2.add(new4);
				typebien new5 = new typebien("Terrain");
				list_type_bien2.add(new5);
				typebien new6 = new typebien("Garage - Box");
				list_type_bien2.add(new6);
				type_bien_selected = "";
				typebienAdapter2 adap = new typebienAdapter2(
						edit_recherche.this, list_type_bien2,
						edit_recherche.this);
				listeBien.setAdapter(adap);

				dialog4.setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface arg0) {
								// Guards against the field having been set to null while the
								// dialog was open, because TextView.setText would otherwise
								// receive null.
								if (type_bien_selected == null) {
									type_bien_selected = "";
								}
								type_bien_text.setText(type_bien_selected);

								dialog4.dismiss();
							}
						});

				// The OK button does exactly what cancelling does: it shows the current label and
				// dismisses the dialog.
				button.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								if (type_bien_selected == null) {
									type_bien_selected = "";
								}
								type_bien_text.setText(type_bien_selected);

								dialog4.dismiss();
							}
						});
				dialog4.show();

			}
		});

		// Same pattern as the property-type dialog, with five room counts. The room label is
		// cleared before showing, and both closing paths copy it into nb_piece_text.
		nb_piece_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				@SuppressWarnings("deprecation")
				final Dialog dialog3 = new Dialog(edit_recherche.this,
						android.R.style.Theme_Dialog);
				dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog3.setContentView(R.layout.list_piece_activity);

				Button button = (Button) dialog3.findViewById(R.id.button1);

				ListView list_nb_pieces = (ListView) dialog3
						.findViewById(R.id.listviewperso);

				ArrayList<typebien> list_type_bien = new ArrayList<typebien>();
				typebien new1 = new typebien("1 pièce");
				list_type_bien.add(new1);
				typebien new2 = new typebien("2 pièces");
				list_type_bien.add(new2);
				typebien new3 = new typebien("3 pièces");
				list_type_bien.add(new3);
				typebien new4 = new typebien("4 pièces");
				list_type_bien.add(new4);
				typebien new5 = new typebien("5 pièces et plus");
				list_type_bien.add(new5);
				nb_piece_selected = "";
				typebienAdapter2 adap = new typebienAdapter2(
						edit_recherche.this, list_type_bien,
						edit_recherche.this);

				list_nb_pieces.setAdapter(adap);

				dialog3.setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface arg0) {

								nb_piece_text.setText(nb_piece_selected);

								dialog3.dismiss();
							}
						});

				button.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								nb_piece_text.setText(nb_piece_selected);

								dialog3.dismiss();
							}
						});
				dialog3.show();

			}
		});

		// The budget dialog receives this activity both as its context and as a second argument.
		// Nothing here reads a result back after show().
		budget_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Dialog dialog2 = new budget_activity2(edit_recherche.this,
						edit_recherche.this);

				dialog2.show();

			}
		});

		// Same arrangement as the budget dialog, using the surface dialog class.
		surface_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Dialog dialog = new surface_activity2(edit_recherche.this,
						edit_recherche.this);

				dialog.show();
			}
		});

		// The fields are public and are written by the dialogs and the adapter after onCreate, so
		// they are checked for null again before being concatenated.
		sauvegarder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (pieces1 == null) {
					pieces1 = "";
				}
				if (pieces2 == null) {
					pieces2 = "";
				}
				if (pieces3 == null) {
					pieces3 = "";
				}
				if (pieces4 == null) {
					pieces4 = "";
				}
				if (pieces5 == null) {
					pieces5 = "";
				}
				if (commune1 == null) {
					commune1 = "";
				}
				if (commune2 == null) {
					commune2 = "";
				}
				if (commune3 == null) {
					commune3 = "";
				}
				if (AP == null) {
					AP = "";
				}
				if (MI == null) {
					MI = "";
				}
				if (BD == null) {
					BD = "";
				}
				if (DO == null) {
					DO = "";
				}
				if (IR == null) {
					IR = "";
				}
				if (TB == null) {
					TB = "";
				}
				if (PA == null) {
					PA = "";
				}
				if (VI == null) {
					VI = "";
				}
				if (FC == null) {
					FC = "";
				}
				if (LA == null) {
					LA = "";
				}
				if (GP == null) {
					GP = "";
				}
				if (LC == null) {
					LC = "";
				}
				if (TA == null) {
					TA = "";
				}
				if (LC == null) {
					LC = "";
				}
				String url = "";
				// The values are appended without URL encoding. Empty criteria still produce their
				// key, as in "&AP=&MI=...". The commune values go in as stored, while onCreate
				// only decoded them for the city list.
				url = "http://webservice.listings.example/immobilier/annonceListdate.php?portail="
						+ "11"
						+ "&AP="
						+ AP
						+ "&MI="
						+ MI
						+ "&BD="
						+ BD
						+ "&DO="
						+ DO
						+ "&IR="
						+ IR
						+ "&TB="
						+ TB
						+ "&PA="
						+ PA
						+ "&VI="
						+ VI
						+ "&FC="
						+ FC
						+ "&LA="
						+ LA
						+ "&GP="
						+ GP
						+ "&LC="
						+ LC
						+ "&TA="
						+ TA
						+ "&piece1="
						+ pieces1
						+ "&piece2="
						+ pieces2
						+ "&piece3="
						+ pieces3
						+ "&piece4="
						+ pieces4
						+ "&piece5="
						+ pieces5
						+ "&loyer="
						+ loyer
						+ "&budgetmin="
						+ budget_min
						+ "&budgetmax="
						+ budget_max
						+ "&surfacemin="
						+ surface_min
						+ "&surfacemax="
						+ surface_max
						+ "&commune1="
						+ commune1
						+ "&commune2=" + commune2 + "&commune3=" + commune3;

				// The date is formatted as a two-digit day, the abbreviated French month name and
				// a four-digit year, and is stored with the updated row.
				Date currentdate = new Date();
				SimpleDateFormat simpleFormat = new SimpleDateFormat(
						"dd MMM yyyy", Locale.FRANCE);
				String date = simpleFormat.format(currentdate);
				// The database is opened here and closed only in onDestroy, which finish() leads
				// to on both the success and the failure path.
				dbHelper = new DBaseAdapter2(edit_recherche.this);
				dbHelper.open();
				// Stays 0 when the loop finds no match: the alert is no longer saved, and nothing
				// is updated.
				long indexofrecherche = 0;
				c = dbHelper.fetchAllRecherchefavorie();
				// Hands the cursor to the activity lifecycle. It is also closed explicitly in
				// onDestroy.
				startManagingCursor(c);
				c.moveToFirst();
				while (c.isAfterLast() == false) {

					// Finds the saved search whose column 31 equals id_alerte and takes its row id
					// from column 0. If several rows match, the last one wins.
					if (c.getString(31).equals(id_alerte)) {
						indexofrecherche = c.getLong(0);
					}
					c.moveToNext();
				}
				// On failure the user stays on this screen with all edits kept, and only a toast
				// is shown.
				if (indexofrecherche == 0) {
					Toast.makeText(edit_recherche.this, "Impossible de modifier l'alerte", 200).show();
					return;
				}
				Log.i("url", url);
				Log.i("looooocal22222", localisation_selected);
				// The property-type and room labels are taken from the visible TextViews rather
				// than from the fields. LC is passed last, after id_alerte, so the argument order
				// must follow DBaseAdapter2's signature.
				dbHelper.updateRecherchefavorie(indexofrecherche ,date,  url, AP ,MI ,BD ,DO ,IR,TB,PA, VI, FC, LA,
						 GP,TA, pieces1, pieces2, pieces3, pieces4, pieces5 ,loyer, budget_min
						 , budget_max, surface_min ,surface_max, commune1, commune2, commune3,
						 type_bien_text.getText().toString(), localisation_selected,
						 nb_piece_text.getText().toString(), id_alerte, LC);
				
				// Returns to the alerts list with the listing count and finishes, so back
				// navigation does not come back to this editor.
				Intent i = new Intent(edit_recherche.this,
						com.mitenia.gic.mesalertes.mes_alertes_activity.class).putExtra("nb_annonces_m", nb_annonces);
				
				startActivity(i);
				finish();
			}
		});
	}

	/**
	 * Both resources are null-checked because the save handler, which is the only place that
	 * creates them, may never have run.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (dbHelper != null) {
			dbHelper.close();
		}
		if (c != null) {
			c.close();
		}
	}
	
	
	/**
	 * Leaving with back discards unsaved edits. The alerts list is started explicitly, with the
	 * same count extra as the save path, instead of relying on the back stack.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(edit_recherche.this,
				com.mitenia.gic.mesalertes.mes_alertes_activity.class).putExtra("nb_annonces_m", nb_annonces);
		
		startActivity(i);
		
		finish();
	}
}
