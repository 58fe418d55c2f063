/*
 * Draws each favourite listing as a list row and opens its detail screen on tap. getView fills a
 * reused or newly inflated row with the listing's photo, formatted price, town and postcode, and a
 * summary of type, rooms and living area. Both the row and its button start annonces_details with
 * the whole list, the tapped listing's id and its position, so the detail screen receives the same
 * listings. The context must be an Activity, because the click handlers cast it to post the dialog
 * dismissal back to the UI thread.
 */
package com.mitenia.gic.mesfavoris;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitenia.gic.R;
import com.mitenia.gic.searchannonces.annonces_details;
import com.mitenia.gic.types.annonce;
import com.mitenia.gic.types.annonceList;
import com.mitenia.gic.utils.ImageLoader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class annonces_favories_listAdapter extends BaseAdapter {
    Context _context;
    /**
     * The backing list is shared with the caller; a null list is shown as empty by getCount.
     */
    ArrayList<annonce> annonce;
    public ImageLoader imageLoader;

    public annonces_favories_listAdapter(Context context, ArrayList<annonce> _annonce) {
        this._context = context;
        this.annonce = _annonce;
    }

    @Override
    public int getCount() {
        return (annonce != null) ? annonce.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return annonce.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The id is parsed as a decimal number, so a non-numeric id throws NumberFormatException.
        return Long.parseLong(annonce.get(arg0).getId_annonce());
    }

    public Object fetch(String address) throws MalformedURLException, IOException {
        URL url = new URL(address);
        Object content = url.getContent();
        return content;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View V = convertView;
        // A new row is inflated only when the ListView offers no view to reuse; otherwise every
        // field below overwrites the old row's content.
        if (V == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            V = vi.inflate(R.layout.annonce_result, null);
        }
        final annonce mi = annonce.get(position);
        // The first row gets its own background; every other position, including reused views, is
        // reset to the other background.
        if (position == 0)
            V.setBackgroundResource(R.drawable.first_annonce_back);
        else
            V.setBackgroundResource(R.drawable.other_annonce_back);

        //******************************* LOAD IMAGES
        ImageView image = (ImageView) V.findViewById(R.id.imageView1);
        String image_url = "";
        String lettre = "a";
        // A picture is loaded only when nb_multi is set and, read as an integer, above zero.
        if (mi.getNb_multi() != null && !mi.getNb_multi().equals("") && Integer.parseInt(mi.getNb_multi()) > 0) {
            try {
                image_url = mi.getUrl_img01();
            } catch (Exception e) {
            }
            // With no stored image name, the address is built from the crp and num fields: the
            // first four characters of crp, the next two, and num from index 7 on. A field that is
            // too short throws, which leaves image_url empty or null.
            if (image_url == null || image_url.equals("")) {
                try {
                    image_url = "http://photo1.pericles.fr/photo_get.php?S1=" + mi.getCrp().substring(0, 4) + "&S2=" + mi.getCrp().substring(4, 6) + "&I0=" + mi.getNum().substring(7) + "&lettre=" + lettre + "&format=6";
                } catch (Exception e) {
                }
            } else {
                // A stored image name is appended to the image base address.
                image_url = "http://www.agence.example/images/biens/" + image_url;
            }
            try {
                // A new ImageLoader is created for each row and kept in the field, so the field
                // holds the loader of the last row drawn.
                imageLoader = new ImageLoader(_context);
                imageLoader.DisplayImage(image_url, image);
            } catch (Exception e) {
            }
        } else {
            // Without a photo, a reused view does not keep another listing's picture.
            image.setImageDrawable(null);
            new ImageLoader(_context).DisplayImage("", image);
        }
        //******************************** LOAD IMAGES

        DecimalFormat format = new DecimalFormat("0,000");
        DecimalFormatSymbols s = format.getDecimalFormatSymbols();
        s.setGroupingSeparator(' ');
        format.setDecimalFormatSymbols(s);

        Typeface tf = Typeface.createFromAsset(_context.getAssets(), "fonts/Arial.ttf");
        TextView prix = (TextView) V.findViewById(R.id.prix);
        prix.setTypeface(tf, Typeface.BOLD);
        // A price of "0" shows a request to ask instead of an amount; any other price is read as
        // an int, so a non-numeric price throws.
        if (mi.getPrix().equals("0"))
            prix.setText("Prix : nous consulter");
        else {
            if (Integer.parseInt(mi.getPrix()) < 1000)
                prix.setText("" + String.valueOf(mi.getPrix()) + " € FAI");
            else
                prix.setText("" + String.valueOf(format.format(Integer.parseInt(mi.getPrix()))) + " € FAI");
        }

        TextView ville = (TextView) V.findViewById(R.id.ville);
        ville.setTypeface(tf);
        ville.setText(mi.getCommune() + " (" + mi.getCodep() + ")");

        String pc, surf;
        TextView type = (TextView) V.findViewById(R.id.type);
        TextView pieces = (TextView) V.findViewById(R.id.pieces);
        TextView surface = (TextView) V.findViewById(R.id.surface);
        pieces.setText("");
        surface.setText("");

        // Empty, "0" and "00" room counts and surfaces are left out, so the line reads for example
        // "Maison ● 4 pièce(s) ● 120 m²" or only the type.
        if (mi.getNb_piece() != null && !mi.getNb_piece().equals("") && !mi.getNb_piece().equals("0") && !mi.getNb_piece().equals("00"))
            pc = " ● " + mi.getNb_piece() + " pièce(s)";
        else
            pc = "";
        if (mi.getSurf_hab() != null && !mi.getSurf_hab().equals("") && !mi.getSurf_hab().equals("0") && !mi.getSurf_hab().equals("00"))
            surf = " ● " + mi.getSurf_hab() + " m²";
        else
            surf = "";

        type.setText(mi.getTypebien() + pc + surf);

        Button show_annonce = (Button) V.findViewById(R.id.show_annonce_button);
        show_annonce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is shown on the UI thread before the worker thread starts.
                final ProgressDialog dialog = ProgressDialog.show(_context, "", "Chargement. Attendez SVP...", true);
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Copies every listing into an annonceList so the whole list can travel in
                        // the Bundle as a Parcelable.
                        annonceList annonces = new annonceList();
                        annonces.addAll(annonce);
                        Bundle b = new Bundle();
                        b.putParcelable("annonces", annonces);
                        b.putString("id", mi.getId_annonce());
                        // The position is sent as a string, not as an int.
                        b.putString("index", String.valueOf(position));
                        Intent i = new Intent(_context, annonces_details.class);
                        i.putExtras(b);
                        // startActivity is called from the worker thread, and the dialog is
                        // dismissed only after it returns.
                        _context.startActivity(i);

                        ((Activity) _context).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // Checking isShowing avoids dismissing a dialog that is already
                                // closed.
                                if (dialog.isShowing())
                                    dialog.dismiss();
                            }
                        });
                    }
                });
                thread.start();

            }
        });
        // Tapping anywhere on the row does the same as the button.
        V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog dialog = ProgressDialog.show(_context, "", "Chargement. Attendez SVP...", true);
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        annonceList annonces = new annonceList();
                        annonces.addAll(annonce);
                        Bundle b = new Bundle();
                        b.putParcelable("annonces", annonces);
                        b.putString("id", mi.getId_annonce());
                        b.putString("index", String.valueOf(position));
                        Intent i = new Intent(_context, annonces_details.class);
                        i.putExtras(b);
                        _context.startActivity(i);

                        ((Activity) _context).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (dialog.isShowing())
                                    dialog.dismiss();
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
