/*
 * Stand-in for the Google Maps v1 add-on (a map renderer and service that is not served here).
 * It draws nothing: it keeps what the app gives it (centre, zoom, overlays and their items), so a
 * run can read where the map was put.
 */
package com.google.android.maps;

public abstract class Overlay {

	/** A tap on the map at the given point; the base overlay takes none. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
