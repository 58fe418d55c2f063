/*
 * Fills one notaire_result row per notary in the list and opens the notaires_details screen when a
 * row or its button is tapped. getView picks a background by the row's position and copies the
 * item's fields into the row's views. Both click paths copy the whole list into a parcelable
 * notaireList on a background thread, start the details activity, and then dismiss the progress
 * dialog on the UI thread. The context must be an Activity, because that thread casts it to call
 * runOnUiThread.
 */
package com.mitenia.gic.searchnotaire;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitenia.gic.R;
import com.mitenia.gic.types.notaire;
import com.mitenia.gic.types.notaireList;
import com.mitenia.gic.utils.ImageLoader;

import java.util.ArrayList;

public class notaires_listAdapter extends BaseAdapter {
	Context _context;
	/**
	 * May be null, in which case getCount reports no rows. Every click passes this whole list on,
	 * not just the tapped item.
	 */
	ArrayList<notaire> notaire;
	notaires_list _not_list;
	/**
	 * A new loader is created each time getView runs, so this holds the one made for the most
	 * recently bound row.
	 */
	public ImageLoader imageLoader;

	public notaires_listAdapter(Context context,
			ArrayList<notaire> _notaire,
			notaires_list not_list) {
		this._context = context;
		this.notaire = _notaire;
		this._not_list=not_list;
	}

	@Override
	public int getCount() {
		return (notaire != null) ? notaire.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return notaire.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is stored as text and parsed here, so a null or non-numeric id makes
		// Long.parseLong throw NumberFormatException.
		return Long.parseLong(notaire.get(position).getId_notaire());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when the list supplies one, and notaire_result is inflated only
		// otherwise. The background, texts and listeners below are all set again, so no text or
		// listener from the previous item is left in place.
		View V = convertView;
		if (V == null) {
			LayoutInflater vi = (LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			V = vi.inflate(R.layout.notaire_result, null);
		}

		final notaire mi = notaire.get(position);
		// With three rows, positions 0, 1 and 2 get the first, other and last backgrounds. With a
		// single row, position 0 passes the first test, so it gets the first background rather
		// than the last.
		if (position == 0) {
			V.setBackgroundResource(R.drawable.first_annonce_back);
		} else if (position == getCount() - 1) {
			V.setBackgroundResource(R.drawable.last_annonce_back);
		} else {
			V.setBackgroundResource(R.drawable.other_annonce_back);
		}

		TextView nom = (TextView) V.findViewById(R.id.nom);
		nom.setText(mi.getNom() + " " + mi.getVille());

		TextView adresse = (TextView) V.findViewById(R.id.adresse);
		adresse.setText(mi.getAdresse1());

		TextView ville = (TextView) V.findViewById(R.id.ville);
		ville.setText(mi.getCP() + " " + mi.getVille());

		TextView tel = (TextView) V.findViewById(R.id.tel);
		tel.setText("Tél : " + mi.getTel());
		
		TextView email = (TextView) V.findViewById(R.id.email);
		email.setText(mi.getEmail());

		ImageView image = (ImageView) V.findViewById(R.id.imageView1);
		String image_url=mi.getUrl_photo();
		// Any exception thrown while creating the loader or starting the display is discarded, and
		// the row is still bound and returned.
		try {
			imageLoader = new ImageLoader(_context);
			imageLoader.DisplayImage(image_url, image);
		} catch (Exception e) {
		}
		
		Button show_notaire=(Button) V.findViewById(R.id.show_notaire_button);
		show_notaire.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ProgressDialog dialog = ProgressDialog.show(_context, "", 
		                 "Chargement. Attendez SVP...", true);
				// The list copy, the Bundle and startActivity run on this thread, but the dismiss
				// is posted back to the UI thread, which owns the dialog.
				Thread thread= new Thread(new Runnable(){
					@Override
					public void run() {						
						notaireList notaires=new notaireList();
						notaires.addAll(notaire);
						// The details screen gets the full list under "notaires", the tapped
						// entry's id under "id", and the list screen's nb_annonces under
						// "nb_annonces_m".
						Bundle b = new Bundle();
						b.putParcelable("notaires",notaires);
						b.putString("id", mi.getId_notaire());
						b.putString("nb_annonces_m",_not_list.nb_annonces);
						Intent i = new Intent(_context,
								notaires_details.class);
						i.putExtras(b);
						_context.startActivity(i);
						((Activity)_context).runOnUiThread(new Runnable(){
							@Override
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
		
		// A tap anywhere on the row does the same as the button, so a change to the extras must be
		// made in both listeners.
		V.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				final ProgressDialog dialog = ProgressDialog.show(_context, "", 
		                 "Chargement. Attendez SVP...", true);
				Thread thread= new Thread(new Runnable(){
					@Override
					public void run() {						
						notaireList notaires=new notaireList();
						notaires.addAll(notaire);
						Bundle b = new Bundle();
						b.putParcelable("notaires",notaires);
						b.putString("id", mi.getId_notaire());
						b.putString("nb_annonces_m",_not_list.nb_annonces);
						Intent i = new Intent(_context,
								notaires_details.class);	
						i.putExtras(b);
						_context.startActivity(i);
						((Activity)_context).runOnUiThread(new Runnable(){
							@Override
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
		return V;
	}
}
