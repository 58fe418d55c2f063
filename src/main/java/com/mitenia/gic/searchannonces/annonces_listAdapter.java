/*
 * Turns each annonce in the list into a row showing a photo, a formatted price or rent, the town
 * and postcode, and the property type with rooms and surface. Tapping a row shows a progress
 * dialog and copies the tapped listing, followed by up to 59 others, into an annonceList. It then
 * starts annonces_details with that list from a worker thread and closes the dialog on the UI
 * thread.
 */
package com.mitenia.gic.searchannonces;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitenia.gic.R;
import com.mitenia.gic.types.annonce;
import com.mitenia.gic.types.annonceList;
import com.mitenia.gic.utils.ImageLoader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Classée dans le package <I>com.mitenia.gic.searchannonces</I>. Cette classe fait
 * le lien entre l'activité annonces_list et la liste des annonces.
 */
public class annonces_listAdapter extends BaseAdapter {

	ProgressDialog dialog;
	Context _context;
	/**
	 * This is the list passed to the constructor, not a copy.
	 */
	ArrayList<annonce> annonce;
	public ImageLoader imageLoader;

	public annonces_listAdapter(Context context, ArrayList<annonce> _annonce) {
		_context = context;
		annonce = _annonce;
	}

	public int getCount() {
		// A null list is treated as empty.
		return (annonce != null) ? annonce.size() : 0;
	}

	public Object getItem(int arg0) {
		return annonce.get(arg0);
	}

	public long getItemId(int arg0) {
		// The id must be numeric, or parseLong throws NumberFormatException.
		return Long.parseLong(annonce.get(arg0).getId_annonce());
	}

	public Object fetch(String address) throws MalformedURLException, IOException {

		URL url = new URL(address);
		Object content = url.getContent();
		return content;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// convertView is reused when Android passes one, so every field below is set again to
		// clear values left over from an earlier row.
		if (view == null) {
			LayoutInflater vi;
			vi = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.annonce_result, null);
		}

		final annonce mi = annonce.get(position);

		if (position == 0) {
			view.setBackgroundResource(R.drawable.first_annonce_back);
		} else {
			view.setBackgroundResource(R.drawable.other_annonce_back);
		}

		ImageView image = (ImageView) view.findViewById(R.id.imageView1);
		String image_url = "";
		String lettre = "a";

		try {
			// Any exception leaves image_url empty, which sends the code to the fallback branch.
			image_url = mi.getUrl_img01();
		} catch (Exception e) {
		}

		if (image_url != null && !(image_url.equals(""))) {
			// A relative image name is turned into a full address under a fixed image folder.
			image_url = "http://www.agency.example/images/biens/" + image_url;
		} else {
			try {
				// The fallback address is built from characters 0–3 and 4–5 of getCrp and from
				// character 7 onward of getNum. If either is null or too short, substring throws
				// and image_url stays empty.
				image_url = "http://photo1.pericles.fr/photo_get.php?S1=" + mi.getCrp().substring(0, 4) + "&S2="
						+ mi.getCrp().substring(4, 6) + "&I0=" + mi.getNum().substring(7) + "&lettre=" + lettre
						+ "&format=6";
			} catch (Exception e) {
			}
		}

		try {
			imageLoader = new ImageLoader(_context);
			imageLoader.DisplayImage(image_url, image);
		} catch (Exception e) {
		}

		Typeface tf = Typeface.createFromAsset(_context.getAssets(), "fonts/Arial.ttf");
		TextView prix = (TextView) view.findViewById(R.id.prix);
		prix.setTypeface(tf, Typeface.BOLD);
		// The pattern "0,000" would pad small values to four digits, so prices under 1000 are
		// printed without it below. Example: 125000 becomes "125 000", while 950 is shown as "950"
		// and not "0 950".
		DecimalFormat format = new DecimalFormat("0,000");
		DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
		symbols.setGroupingSeparator(' ');
		format.setDecimalFormatSymbols(symbols);
		// "Vente" gets the FAI suffix; any other value is shown as a rent. A price of "0" shows
		// "nous consulter" in place of an amount.
		if (mi.getLoyer().equals("Vente")) {
			if (mi.getPrix().equals("0")) {
				prix.setText("Prix : nous consulter");
			} else {
				if (Integer.parseInt(mi.getPrix()) < 1000) {
					prix.setText(String.valueOf(mi.getPrix()) + " \u20ac FAI");
				} else {
					prix.setText(String.valueOf(format.format(Integer.parseInt(mi.getPrix()))) + " \u20ac FAI");
				}
			}
		} else {
			if (mi.getPrix().equals("0")) {
				prix.setText("Loyer : nous consulter");
			} else {
				if (Integer.parseInt(mi.getPrix()) < 1000) {
					prix.setText(String.valueOf(mi.getPrix()) + " \u20ac");
				} else {
					prix.setText(String.valueOf(format.format(Integer.parseInt(mi.getPrix()))) + " \u20ac");
				}
			}
		}

		TextView ville = (TextView) view.findViewById(R.id.ville);
		ville.setTypeface(tf);
		ville.setText(mi.getCommune() + " (" + mi.getCodep() + ")");

		TextView type = (TextView) view.findViewById(R.id.type);
		TextView pieces = (TextView) view.findViewById(R.id.pieces);
		TextView surface = (TextView) view.findViewById(R.id.surface);
		String pc;
		String surf;
		pieces.setText("");
		surface.setText("");

		// A room count that is empty, "0" or "00" is left out of the type line.
		if (mi.getNb_piece() != null && !(mi.getNb_piece().equals("") || (mi.getNb_piece().equals("0")) || (mi
				.getNb_piece().equals("00")))) {
			pc = " \u25cf " + mi.getNb_piece() + " pi\u00e8ce(s)";
		} else {
			pc = "";

		}
		if (mi.getSurf_hab() != null && !(mi.getSurf_hab().equals("") || (mi.getSurf_hab().equals("0")) || (mi
				.getSurf_hab().equals("00")))) {
			surf = " \u25cf " + mi.getSurf_hab() + " m\u00b2";
		} else {
			surf = "";

		}
		type.setText(mi.getTypebien() + pc + surf);

		TextView nb_img = (TextView) view.findViewById(R.id.nb_img);
		// The "+N" badge is only shown when getNb_multi is above one, and it is hidden otherwise.
		if (mi.getNb_multi() != null && !(mi.getNb_multi().equals("") || (mi.getNb_multi().equals("0")) || (mi
				.getNb_multi().equals("1")))) {
			nb_img.setText("+" + mi.getNb_multi());
			nb_img.setVisibility(View.VISIBLE);
		} else {
			nb_img.setText("");
			nb_img.setVisibility(View.GONE);
		}

		view.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				((Activity) _context).runOnUiThread(new Runnable() {
					public void run() {
						dialog = ProgressDialog.show(_context, "", "Chargement. Attendez SVP...", true);
					}
				});

				final annonceList annonces = new annonceList();
				annonceList annonces22 = new annonceList();
				annonces22.addAll(annonce);
				int limit;
				// Example: with 100 listings and row 10 tapped, limit is 60 and the tapped listing
				// is added first. After it is removed from the copy, the first 59 remaining
				// listings are added, which are the original rows 0–9 and 11–59. With 5 listings,
				// all 5 are sent.
				if (annonces22.size() < 60)
					limit = annonces22.size();
				else
					limit = 60;
				annonces.add(annonces22.get(position));
				annonces22.remove(position);

				for (int i = 0; i < limit - 1; i++) {
					annonces.add(annonces22.get(i));
				}

				Thread thread = new Thread(new Runnable() {
					public void run() {

						Bundle bundle = new Bundle();
						bundle.putParcelable("annonces", annonces);
						bundle.putString("id", mi.getId_annonce());
						// "index" is the tapped listing's place in the parcelled list: the first.
						bundle.putString("index", "0");

						Intent i = new Intent(_context, annonces_details.class);
						i.putExtras(bundle);
						_context.startActivity(i);
						((Activity) _context).runOnUiThread(new Runnable() {
							public void run() {

								if (dialog.isShowing()) {
									dialog.dismiss();

								}
							}
						});

					}
				});
				thread.start();

			}
		});
		return view;
	}
}
