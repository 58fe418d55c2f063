/*
 * Stand-in for the Google Maps v1 add-on (a map renderer and service that is not served here).
 * It draws nothing: it keeps what the app gives it (centre, zoom, overlays and their items), so a
 * run can read where the map was put.
 */
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	public int setZoom(int zoomLevel) {
		mapView.zoom = zoomLevel;
		return zoomLevel;
	}
}
