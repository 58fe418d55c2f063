/*
 * Stand-in for the Google Maps v1 add-on (a map renderer and service that is not served here).
 * It draws nothing: it keeps what the app gives it (centre, zoom, overlays and their items), so a
 * run can read where the map was put.
 */
package com.google.android.maps;

public class OverlayItem {
	private final GeoPoint point;
	private final String title;
	private final String snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}
}
