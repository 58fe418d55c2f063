/*
 * Shows the pictures of one annonce in a dialog, with a large image view above a horizontal
 * Gallery of small images. onCreate builds the list of image URLs once, either from the annonce's
 * stored file names or, when the first file name is empty, from a URL pattern filled with parts of
 * its crp and num values, with at most nine URLs either way. That list is kept in mListImages,
 * which the first large image, the gallery adapter and the item-click listener all read by
 * position. Every download goes through setImage, which opens the URL, decodes the stream into a
 * bitmap on the calling thread and shows the icon drawable instead when an I/O error occurs.
 */
package com.mitenia.gic.searchannonces;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.mitenia.gic.R;
import com.mitenia.gic.types.annonce;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * A Dialog whose content and image list are set up entirely in onCreate, so nothing is loaded or
 * downloaded until the dialog is first created.
 */
public class gallery_annonce extends Dialog {
	/**
	 * The annonce whose picture count and image fields drive the URL list; it is read only in
	 * onCreate, so changing it after the dialog is created has no effect on what is shown.
	 */
	public annonce ann;
	private Gallery gallery;
	/**
	 * Built once in onCreate and never changed afterwards; a list position here is the same number
	 * as the gallery position, which is how clicks and adapter views find their URL.
	 */
	private ArrayList<URL> mListImages;
	/**
	 * Fallback drawable for an empty list or a failed download; it is assigned in onCreate, so
	 * setImage relies on onCreate having run first.
	 */
	private Drawable mNoImage;
	/**
	 * The large view; onCreate and the click listener both pass it to setImage, while the adapter
	 * passes its own item views.
	 */
	private ImageView imgView;
	/**
	 * Kept for resource lookups in onCreate and for the adapter, which builds its item views and
	 * reads its styled attributes from it.
	 */
	private Context context;
	
	
	/**
	 * Only stores the context and the annonce; all view work waits for onCreate because the layout
	 * is not inflated yet.
	 */
	public gallery_annonce(Context c,annonce an) {
		super(c);
		context=c;
		ann=an;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.gallery_annonce);        
            
 // Loading no image of annonces unavailability
        mNoImage = context.getResources().getDrawable(R.drawable.icon);
    
// Création de la liste des images et ajout dans le tableau des images
        // A count that is not set means no image.
        int nbTotalImage = ann.getNb_multi() == null || ann.getNb_multi().equals("") ? 0 : Integer.parseInt(ann.getNb_multi());
        // Local list that both branches fill in picture order; it becomes mListImages only after
        // the branches finish.
        ArrayList<URL> listFic = new ArrayList<URL>();
        
        String url_img01="";
		// Any exception from the getter leaves url_img01 as "", which sends the annonce to the
		// generated-URL branch just like a null or empty img01.
		try{url_img01=ann.getUrl_img01();}catch(Exception e){}
        // Chooses the URL source: with no first file name the URLs are generated from crp and num,
        // otherwise the stored file names img01 to img09 are appended to a fixed base path.
        if (url_img01==null || url_img01.equals("")) {
			// Each numbered case adds exactly that many URLs, lettered from a upward, so case 3
			// yields letters a, b and c in that order.
			switch (nbTotalImage) {
			case 1: try {
				// The query takes characters 0 to 3 of crp as S1, characters 4 and 5 as S2, and
				// num from index 7 on as I0; for crp "ABCD12" and num "ABCDEFG345" this gives
				// S1=ABCD, S2=12, I0=345. crp needs at least 6 characters and num at least 7, or
				// substring throws StringIndexOutOfBoundsException, which the catch here does not
				// handle.
				listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
			} catch (MalformedURLException e) {
				// A malformed URL only prints its stack trace and is skipped, so the list can end
				// up shorter than the count and later pictures move down one position.
				e.printStackTrace();
			}
			// Each case repeats the full list of letters it needs, so without this break the next
			// case would append its own URLs again as duplicates.
			break;
			// The letter parameter is the only part that changes between the URLs of one case; the
			// crp and num parts are identical for every picture.
			case 2: {
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=b&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			break;
			}
			case 3: {
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=b&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=c&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}break;
			}
			// Four pictures give letters a to d, each URL added in its own try so one failure does
			// not stop the rest.
			case 4:
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=b&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=c&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=d&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}break;
			// Five pictures give letters a to e; the pattern continues one letter per picture up
			// to i for nine.
			case 5: {
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=b&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=c&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=d&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=e&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			break;
			}
			// Six pictures give letters a to f.
			case 6: {
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=b&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=c&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=d&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=e&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=f&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			break;
			}
			// Seven pictures give letters a to g.
			case 7: {
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=b&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=c&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=d&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=e&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=f&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=g&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			break;
			}
			// Eight pictures give letters a to h.
			case 8: {
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=b&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=c&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=d&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=e&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=f&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=g&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=h&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			break;
			}
			// Nine pictures give letters a to i, the most any case in this branch builds.
			case 9: {
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=b&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=c&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=d&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=e&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=f&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=g&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=h&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=i&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			break;
			}
			// A count of 0 builds none.
			case 0:
				break;
			// Counts below 0 or above 9 land here and get nine URLs, a through i, so this branch
			// never builds more than nine.
			default: {
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=a&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=b&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=c&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=d&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=e&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=f&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=g&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=h&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://photo1.pericles.fr/photo_get.php?S1="+ann.getCrp().substring(0, 4)+ "&S2="+ann.getCrp().substring(4, 6)+"&I0="+ann.getNum().substring(7)+"&lettre=i&format=5"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			break;
			}
			}
		}
		else{
			// Here the count picks how many of the stored names img01 to img09 are used; this
			// switch has no case 0, so a count of 0 falls to the default and yields nine URLs.
			switch (nbTotalImage) {
			case 1:
					try {
						// The stored file name is appended as-is to the base path, so for a name
						// like "x.jpg" the URL ends in "/images/biens/x.jpg".
						listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
					} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			break;
			case 2:
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					// The second picture comes from img02; each higher case adds the next numbered
					// field in order.
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img02()));
				} catch (MalformedURLException e) {
		e.printStackTrace();
	}
	break;
			case 3:
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img02()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					// Three pictures read img01, img02 and img03.
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img03()));
				} catch (MalformedURLException e) {
	e.printStackTrace();
}
	break;
			case 4:
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img02()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img03()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					// Four pictures add img04.
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img04()));
				} catch (MalformedURLException e) {
	e.printStackTrace();
}
	break;
			case 5:
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img02()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img03()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img04()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					// Five pictures add img05.
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img05()));
				} catch (MalformedURLException e) {
	e.printStackTrace();
}break;
			case 6:
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img02()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img03()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img04()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img05()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					// Six pictures add img06.
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img06()));
				} catch (MalformedURLException e) {
	e.printStackTrace();
}break;
			case 7:
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img02()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img03()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img04()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img05()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img06()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					// Seven pictures add img07.
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img07()));
				} catch (MalformedURLException e) {
		e.printStackTrace();
	}
	break;
			case 8:
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img02()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img03()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img04()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img05()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img06()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img07()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					// Eight pictures add img08.
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img08()));
				} catch (MalformedURLException e) {
		e.printStackTrace();
	}
	break;
			case 9:
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img02()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img03()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img04()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img05()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img06()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img07()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img08()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					// Nine pictures read every field from img01 to img09.
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img09()));
				} catch (MalformedURLException e) {
		e.printStackTrace();
	}
	break;
			// Catches 0, negative counts and counts above 9, always reading all nine fields; as
			// the last branch it needs no break.
			default:
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img01()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img02()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img03()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img04()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img05()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img06()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img07()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img08()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				try {
					listFic.add(new URL("http://www.property-agency.example/images/biens/"+ann.getUrl_img09()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}
		}
        // From here on the list is fixed and shared by the large view, the adapter and the click
        // listener.
        mListImages=listFic;
        
// Référence à la gallerie
               	
    	imgView = (ImageView)findViewById(R.id.imageview);
        // With no URLs the large view shows the fallback icon and the gallery gets an adapter with
        // zero items.
        if (mListImages.size()<=0) {imgView.setImageDrawable(mNoImage);}      
        else{
        	URL url=null;
			// The large view asks for the same picture with format=2 instead of format=5; only
			// generated URLs contain format=5, so stored-file URLs come through unchanged.
			try {url=new URL(mListImages.get(0).toString().replace("format=5", "format=2"));} catch (MalformedURLException e1) {e1.printStackTrace();}
			// The download and decode happen right here, so onCreate does not return until the
			// first picture has loaded or failed.
			setImage(imgView,url);
        }
        
        // The adapter reads mListImages, which must be filled before this point.
        gallery = (Gallery) findViewById(R.id.gallery);    
        gallery.setAdapter(new AddImgAdp(context));
		// Spacing between gallery items, in pixels.
		gallery.setSpacing(10);
		
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    // position is the adapter position of the tapped item, which matches its index in
	    // mListImages because getCount returns the list size.
	    public void onItemClick(AdapterView parent, View v, int position, long id) {
	    	URL url=null;
			// Same format swap as for the first picture, so a tap loads the larger variant of the
			// tapped item.
			try {url=new URL(mListImages.get(position).toString().replace("format=5", "format=2"));} catch (MalformedURLException e) {e.printStackTrace();}
			setImage(imgView, url);
			}
	    });
		
		// With two or more pictures the gallery scrolls its second item into the selected spot;
		// setSelection does not fire the item-click listener, so the large view keeps the first
		// picture until the user taps one.
		if (mListImages.size()>=2) {gallery.setSelection(1, true);}
    }
        
        
    /**
     * Downloads url on the calling thread and shows it in imgView; it serves both the large view
     * and each gallery item. An IOException from connecting, reading or closing shows mNoImage
     * instead.
     */
    public void setImage(ImageView imgView,URL url){
		try {
			// openConnection only creates the connection object; connect opens it and
			// getInputStream starts reading the response.
			URLConnection conn = url.openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			// The 8192-byte buffer lets the decoder read the network stream in larger chunks.
			BufferedInputStream bis = new BufferedInputStream(is,
					8192);
			// decodeStream returns null when the bytes are not a decodable image, and
			// setImageBitmap(null) then leaves the view with no image rather than the fallback.
			Bitmap bm = BitmapFactory.decodeStream(bis);
			// The buffered stream is closed before the raw one; closing the buffer also closes the
			// stream it wraps.
			bis.close();
			is.close();
			
			imgView.setImageBitmap(bm);
		} catch (IOException e) {
			// Only I/O errors reach this fallback; other exceptions leave the method.
			imgView.setImageDrawable(mNoImage);
			e.printStackTrace();
		}

    }
    
    /**
     * Inner adapter that reads the enclosing dialog's mListImages and mNoImage and calls its
     * setImage for every item view.
     */
    public class AddImgAdp extends BaseAdapter {
		/**
		 * Background resource id read from the GalleryTheme styleable; 0 when the theme does not
		 * set it.
		 */
		int GalItemBg;
		private Context cont;
		
		public AddImgAdp(Context c) {
			cont = c;
			// Reads through the outer context field, which at the only construction site is the
			// same object as c.
			TypedArray typArray = context.obtainStyledAttributes(R.styleable.GalleryTheme);
			GalItemBg = typArray.getResourceId(0, 0);
			// A TypedArray must be recycled after reading; the id was copied out first, so it
			// stays valid.
			typArray.recycle();
		}
		
		public int getCount() {
			// One gallery item per URL; an empty list gives no items at all.
			return mListImages.size();
		}
		
		public Object getItem(int position) {
			// Items are identified only by position; callers needing the URL index mListImages
			// with it.
			return position;
		}
		
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Builds or reuses an ImageView and downloads the item's picture into it each time the
		 * gallery asks for this position, using the URL unchanged, with format=5 for generated
		 * URLs.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imgView;        
			
		    // A recycled view is reused as-is; its old bitmap is replaced by the setImage call
		    // below.
		    if (convertView == null) {imgView = new ImageView(cont);}
		    else {imgView=(ImageView)convertView;}        
			 
		    // The empty-list branch shows the fallback icon.
		    if (mListImages.size()<=0) {imgView.setImageDrawable(mNoImage);}
		    else{setImage(imgView, mListImages.get(position));}
	           
		    // Each item is 168 by 126 pixels.
		    imgView.setLayoutParams(new Gallery.LayoutParams(168, 126));
		    // FIT_XY stretches the bitmap to exactly that size, ignoring its aspect ratio.
		    imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		    // A resource id of 0 removes the background.
		    imgView.setBackgroundResource(GalItemBg);
		    return imgView;
		}
	}
}
