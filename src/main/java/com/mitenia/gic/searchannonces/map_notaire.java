/*
 * Reads an address and a name from the launching intent's extras, geocodes the address, and shows
 * the first match as one marker on a map centred at zoom 15. If geocoding throws an IOException or
 * finds no match, a toast is shown and the activity finishes. The options menu offers a return to
 * the Main activity, and back simply finishes.
 */
package com.mitenia.gic.searchannonces;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.types.MapItemizedOverlay;

import java.io.IOException;
import java.util.List;

public class map_notaire extends MapActivity {

    public MapView mapView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_notaire);

        mapView = (MapView) findViewById(R.id.mapview);

        Bundle b = getIntent().getExtras();
        String adresse = b.getString("adresse");

        Geocoder geo = new Geocoder(this);
        List<Address> address = null;
        try
        {
            // Asks for at most 5 matches, though only the first is used below. If the IOException
            // is caught, address stays null, and the null branch handles that case.
            address = geo.getFromLocationName(adresse, 5);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        if(address==null)
        {
            Toast.makeText(map_notaire.this, "Impossible de localiser le notaire", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if(address.size()==0)
        {
            Toast.makeText(map_notaire.this, "Impossible de localiser le notaire", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else
        {

            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();

            // GeoPoint takes integer microdegrees, so a latitude of 48.8566 becomes 48856600. The
            // int cast truncates toward zero.
            GeoPoint point = new GeoPoint((int) (location.getLatitude() * 1E6),
                    (int) (location.getLongitude() * 1E6));

            List<Overlay> mapOverlays = mapView.getOverlays();
            Drawable drawable = map_notaire.this.getResources().getDrawable(
                    R.drawable.notaire_marker);
            MapItemizedOverlay myItemizedOverlay = new MapItemizedOverlay(drawable,
                    map_notaire.this);

            // The marker's title is the "nom" extra, and its snippet is the raw "adresse" extra
            // that was geocoded.
            OverlayItem overlayitem = new OverlayItem(point, b.getString("nom"), b.getString("adresse"));
            myItemizedOverlay.addOverlay(overlayitem);
            mapOverlays.add(myItemizedOverlay);

            MapController mapController = mapView.getController();
            mapController.setCenter(point);
            mapController.setZoom(15);
            mapView.setBuiltInZoomControls(true);
        }


    }

    @Override
    protected boolean isRouteDisplayed() {
        // MapActivity requires this method, and false reports that no route is drawn.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.layout.accueil_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.accueil:
            // Starts Main and then finishes, so this map activity does not stay on the back stack.
            Intent i1 = new Intent(map_notaire.this, Main.class);
            startActivity(i1);
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {

        // Replaces the default back handling with a plain finish. onCreate also calls it when no
        // location is found.
        finish();
    }
}
