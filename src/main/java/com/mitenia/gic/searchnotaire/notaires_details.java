/*
 * Builds a horizontal strip of notaire pages from the notaireList and id in the launching intent,
 * then scrolls to the page of that id. The loop in onCreate fills and wires one inflated page per
 * notaire and records the matching position in index. A runnable posted to the scroll view reads
 * index only after layout. The home menu item starts Main and finishes this screen.
 */
package com.mitenia.gic.searchnotaire;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.searchannonces.map_notaire;
import com.mitenia.gic.types.notaire;
import com.mitenia.gic.types.notaireList;

/**
 * One page per notaire side by side, as annonces_details pages listings, opened on the notaire
 * whose id was tapped. Each page offers the call, mail, site and map of its notaire.
 */
public class notaires_details extends Activity {

	public String nb_annonces;
	private HorizontalScrollView notairesScroll;
	/**
	 * Position of the page to show first; stays 0 when no notaire has the id, and on duplicate ids
	 * the last match wins.
	 */
	private int index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notaires_details);
		Bundle extras = getIntent().getExtras();
		notaireList notaires = extras.getParcelable("notaires");
		String id = extras.getString("id");
		nb_annonces = extras.getString("nb_annonces_m");
		notairesScroll = (HorizontalScrollView) findViewById(R.id.notairesScroll);
		LinearLayout notaireLayout = (LinearLayout) findViewById(R.id.notaireLayout);
		LayoutInflater inflater = getLayoutInflater();

		for (int i = 0; i < notaires.size(); i++) {
			// Final so the anonymous listeners below can capture it; each page's buttons act on
			// the notaire of that page.
			final notaire not = notaires.get(i);
			if (not.getId_notaire().equals(id)) {
				index = i;
			}
			View page = inflater.inflate(R.layout.notaire, null);
			((TextView) page.findViewById(R.id.agence_de)).setText(not.getNom());
			((TextView) page.findViewById(R.id.adresse_notaire)).setText(not.getAdresse1() + "\n" + not.getCP() + " " + not.getVille());
			((TextView) page.findViewById(R.id.tel_notaire)).setText("Tel. : " + not.getTel());
			((TextView) page.findViewById(R.id.email)).setText(not.getEmail());
			TextView site = (TextView) page.findViewById(R.id.site);
			site.setText(not.getUrl_notaire());
			site.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + not.getUrl_notaire())));
				}
			});
			page.findViewById(R.id.appel_notaire).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// ACTION_CALL places the call to the shown number at once rather than opening
					// the dialer.
					startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + not.getTel())));
				}
			});
			page.findViewById(R.id.email_notaire).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent email = new Intent(Intent.ACTION_SEND);
					email.putExtra(Intent.EXTRA_EMAIL, new String[] { not.getEmail() });
					// The message/rfc822 type asks for a mail app, and the address goes in as the
					// one-element recipient array that EXTRA_EMAIL expects.
					email.setType("message/rfc822");
					startActivity(email);
				}
			});
			page.findViewById(R.id.localiser_notaire).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(notaires_details.this, map_notaire.class);
					// map_notaire gets a one-line address of street, town and country, plus the
					// name for the marker.
					intent.putExtra("adresse", not.getAdresse1() + " " + not.getVille() + " France");
					intent.putExtra("nom", not.getNom());
					startActivity(intent);
				}
			});
			notaireLayout.addView(page);
		}
		// Une fois les pages mises en place, on affiche celle du notaire choisi
		notairesScroll.post(new Runnable() {
			public void run() {
				// Assumes each page is as wide as the scroll view: with index 2 and a 480-pixel
				// view the strip scrolls to x 960. It runs through post so the width has been
				// measured, since in onCreate it would still read 0.
				notairesScroll.scrollTo(index * notairesScroll.getMeasuredWidth(), 0);
			}
		});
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
}
