package com.mitenia.gic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads a picture from its address off the UI thread and puts it on the view on the UI thread.
 * A view that is reused for another address shows only the picture last asked for it.
 */
public class ImageLoader {

	// dernière adresse demandée pour chaque vue, partagée par tous les ImageLoader
	private static final Map<ImageView, String> demandes = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler;

	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		demandes.put(imageView, url);
		if (url == null || url.equals("")) {
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(url).openStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					// adresse invalide ou injoignable : la vue garde son image
				}
				final Bitmap image = bitmap;
				handler.post(new Runnable() {
					public void run() {
						if (image != null && url.equals(demandes.get(imageView))) {
							imageView.setImageBitmap(image);
						}
					}
				});
			}
		}).start();
	}
}
