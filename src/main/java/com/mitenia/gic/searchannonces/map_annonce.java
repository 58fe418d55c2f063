/*
 * Shows one listing on a map. It reads the string extras "Latitude" and "Longitude" from the
 * starting intent and adds a single marker whose title comes from "ville" and whose text comes
 * from "descriptif". It then centres the view on that point at zoom level 10. The options menu
 * offers a return to Main that finishes this activity, and back also just finishes it.
 */
package com.mitenia.gic.searchannonces;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.types.MapItemizedOverlay;

import java.util.List;

public class map_annonce extends MapActivity {

    public MapView mapView;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_annonce);
        mapView = (MapView) findViewById(R.id.mapview);
        // The extras must hold both coordinates as decimal strings. parseDouble throws on null or
        // non-numeric text.
        Bundle b = getIntent().getExtras();
        double Latitude = Double.parseDouble(b.getString("Latitude"));
        double Longitude = Double.parseDouble(b.getString("Longitude"));
        List<Overlay> mapOverlays = mapView.getOverlays();

        Drawable drawable = this.getResources().getDrawable(
                R.drawable.annonce_marker);
        MapItemizedOverlay myItemizedOverlay = new MapItemizedOverlay(drawable,
                map_annonce.this);

        // GeoPoint takes integer microdegrees. For example, 48.8566 becomes 48856600, with the int
        // cast truncating any further digits.
        GeoPoint point = new GeoPoint((int) (Latitude * 1E6),
                (int) (Longitude * 1E6));
        OverlayItem overlayitem = new OverlayItem(point, b.getString("ville"),
                b.getString("descriptif"));
        myItemizedOverlay.addOverlay(overlayitem);
        // The marker shows up only once its overlay is in the view's overlay list.
        mapOverlays.add(myItemizedOverlay);

        MapController mapController = mapView.getController();
        mapController.setCenter(point);
        mapController.setZoom(10);
        mapView.setBuiltInZoomControls(true);

    }

    @Override
    protected boolean isRouteDisplayed() {
        // MapActivity requires this; false because only a marker is drawn, with no route.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.layout.accueil_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;

        switch (item.getItemId()) {
            case R.id.accueil:
                // Finishing after starting Main removes the map from the back stack, so back from
                // Main does not return here.
                Intent in1 = new Intent(map_annonce.this, Main.class);
                startActivity(in1);
                finish();

                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
