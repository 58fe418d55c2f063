/*
 * Results and listing pages are driven from the search form. housesForSale runs a sale search for
 * houses in three towns, prices reads each laid-out row's price, and sort taps one sort button and
 * reads the prices again. openListing taps a row's "Voir" button and waits until the listing pages
 * hold one page per row, and page fetches one of them. The tests check the count, labels and sort
 * order, saving the search as an alert, the empty search, a page's details and actions, the photo
 * gallery, and the map markers, where HostGeocoder answers the notary's address.
 */
package com.mitenia.gic.searchannonces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.mitenia.gic.AppTest;
import com.mitenia.gic.HostGeocoder;
import com.mitenia.gic.R;
import com.mitenia.gic.types.MapItemizedOverlay;
import com.mitenia.gic.utils.DBaseAdapter;
import com.mitenia.gic.utils.DBaseAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = HostGeocoder.class)
public class ResultsTest extends AppTest {

	/** The results of a sale search for houses in three towns, as the form starts them. */
	public static annonces_list housesForSale() {
		// Each pair is a prefix typed into the town field followed by the suggestion then picked.
		search_annonce_activity form = SearchTest.withTowns(SearchTest.form(), "Sai", "Saint Lo", "Ca", "Caen", "Cou", "Coutances");
		choose(form, R.id.type_bien_button, "Maison");
		// The intent the form hands over is used to build the results screen directly.
		return Robolectric.buildActivity(annonces_list.class, SearchTest.search(form)).setup().get();
	}

	static List<String> prices(annonces_list results) {
		ListView list = (ListView) results.findViewById(R.id.listviewperso);
		shadowOf(list).populateItems();
		List<String> prices = new ArrayList<String>();
		// Only rows laid out by populateItems are read, so there is one price for each child of
		// the list.
		for (int i = 0; i < list.getChildCount(); i++) {
			prices.add(((TextView) list.getChildAt(i).findViewById(R.id.prix)).getText().toString());
		}
		return prices;
	}

	static String sort(annonces_list results, int button) {
		results.findViewById(button).performClick();
		return prices(results).toString();
	}

	/** Taps "Voir" in the row at the position and opens the listing pages it asks for, once they are built. */
	public static annonces_details openListing(annonces_list results, int position) {
		ListView list = (ListView) results.findViewById(R.id.listviewperso);
		shadowOf(list).populateItems();
		View row = list.getChildAt(position), voir = row.findViewById(R.id.show_annonce_button);
		// The centre of the button, in the row's coordinates, is its left and top plus half its
		// width and height.
		float x = voir.getLeft() + voir.getWidth() / 2f, y = voir.getTop() + voir.getHeight() / 2f;
		// A down event and then an up event at that point are dispatched to the row, so the tap
		// reaches the button through the row's own touch handling rather than through
		// performClick.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		until(() -> shadowOf(results).peekNextStartedActivity() != null);
		annonces_details pages = next(results, annonces_details.class);
		// Pages are added to annonceLayout after the activity starts, and the wait ends when there
		// is one page per list row.
		until(() -> ((LinearLayout) pages.findViewById(R.id.annonceLayout)).getChildCount() == list.getCount());
		return pages;
	}

	public static View page(annonces_details pages, int i) {
		// Pages are the children of annonceLayout, in order.
		return ((LinearLayout) pages.findViewById(R.id.annonceLayout)).getChildAt(i);
	}

	@Test
	public void resultsShowTheMatchesAndSortThem() {
		annonces_list results = housesForSale();
		assertEquals("3 annonces trouvées :", text(results, R.id.nb_annonces_trouves));
		// The town label has a non-breaking space after "à".
		assertEquals("situés à\u00a0 Saint Lo Caen Coutances", text(results, R.id.ville_recherche));
		// newest first
		assertEquals("[142 000 € FAI, 320 000 € FAI, 185 000 € FAI]", prices(results).toString());
		View first = ((ListView) results.findViewById(R.id.listviewperso)).getChildAt(0);
		assertEquals("Coutances (50200)", text(first, R.id.ville));
		assertEquals("Maison ● 4 pièce(s) ● 88 m²", text(first, R.id.type));
		// The first row shows a "+2" photo counter.
		assertEquals("+2", text(first, R.id.nb_img));
		assertEquals(View.VISIBLE, first.findViewById(R.id.nb_img).getVisibility());

		// a button's first tap sorts by its key, after any other sort; a second tap turns the order round
		assertEquals("[320 000 € FAI, 185 000 € FAI, 142 000 € FAI]", sort(results, R.id.tri_prix));
		assertEquals("[142 000 € FAI, 320 000 € FAI, 185 000 € FAI]", sort(results, R.id.tri_date));
		assertEquals("[320 000 € FAI, 185 000 € FAI, 142 000 € FAI]", sort(results, R.id.tri_prix));
		// A second price tap in a row reverses the order, putting the lowest price first.
		assertEquals("[142 000 € FAI, 185 000 € FAI, 320 000 € FAI]", sort(results, R.id.tri_prix));
		// For these three listings, the first surface tap gives the same order as the price sort.
		assertEquals("[320 000 € FAI, 185 000 € FAI, 142 000 € FAI]", sort(results, R.id.tri_surface));
		assertEquals("[142 000 € FAI, 320 000 € FAI, 185 000 € FAI]", sort(results, R.id.tri_date));
		// A second date tap in a row reverses date order: 185 000 first, 142 000 last.
		assertEquals("[185 000 € FAI, 320 000 € FAI, 142 000 € FAI]", sort(results, R.id.tri_date));

		results.findViewById(R.id.enregistrer_recherche).performClick();
		assertEquals("Info...", latestAlertTitle());
		DBaseAdapter2 alerts = new DBaseAdapter2(results).open();
		Cursor saved = alerts.fetchAllRecherchefavorie();
		assertEquals(1, saved.getCount());
		saved.moveToFirst();
		// The stored alert's query equals the url the results screen used.
		assertEquals(results.url, saved.getString(saved.getColumnIndexOrThrow(DBaseAdapter2.KEY_URL)));
		alerts.close();
	}

	@Test
	public void aSearchWithNoMatchSaysSoAndCloses() {
		search_annonce_activity form = SearchTest.withTowns(SearchTest.form(), "Gr", "Granville");
		choose(form, R.id.type_bien_button, "Terrain");
		annonces_list results = Robolectric.buildActivity(annonces_list.class, SearchTest.search(form)).setup().get();
		// With no match, the results screen shows a toast and finishes itself.
		assertEquals("Aucune annonce trouvée", ShadowToast.getTextOfLatestToast());
		assertTrue(results.isFinishing());
	}

	@Test
	public void listingPagesOpenOnTheTappedOneWithItsDetails() throws Exception {
		annonces_list results = housesForSale();
		// After the price sort the rows read 320 000, 185 000, 142 000, so row 1 is the 185 000
		// listing, which page 0 then shows.
		results.findViewById(R.id.tri_prix).performClick();
		annonces_details pages = openListing(results, 1);
		View page = page(pages, 0);
		assertEquals("185 000 € FAI", text(page, R.id.prix));
		assertEquals("Saint Lo (50000)", text(page, R.id.ville));
		assertEquals("Chauffage \"gaz & bois\"Double vitrage", text(page, R.id.description));
		assertEquals("Office notarial du Bocage", text(page, R.id.nom_notaire));
		assertEquals("Tel. : 0233051020", text(page, R.id.tel_notaire));
		// The energy label image is checked by the drawable resource it was created from.
		assertEquals(R.drawable.dpec, shadowOf(((ImageView) page.findViewById(R.id.diagnostic)).getDrawable()).getCreatedFromResId());
		// Photos load in the background, so the test waits for each image.
		until(() -> ((ImageView) page.findViewById(R.id.image)).getDrawable() != null);
		until(() -> ((ImageView) page.findViewById(R.id.image3)).getDrawable() != null);

		// favourite toggle
		DBaseAdapter favourites = new DBaseAdapter(pages).open();
		page.findViewById(R.id.favoris).performClick();
		Cursor c = favourites.fetchAllAnnoncesfavorie();
		assertEquals(1, c.getCount());
		c.moveToFirst();
		// Column 1 of the favourite row holds the listing id, 101 here.
		assertEquals("101", c.getString(1));
		page.findViewById(R.id.favoris).performClick();
		// A second tap removes the favourite and leaves the table empty.
		assertEquals(0, favourites.fetchAllAnnoncesfavorie().getCount());

		// mail, call, share
		page.findViewById(R.id.envoyer).performClick();
		Intent mail = shadowOf(pages).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The mail body is the listing's page link.
		assertEquals("maisonnova.example/annonce/50012345101/Vente-Maison-Saint+Lo.html", mail.getStringExtra(Intent.EXTRA_TEXT));
		page.findViewById(R.id.appel_notaire).performClick();
		Intent call = shadowOf(pages).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0233051020", call.getDataString());
		page.findViewById(R.id.facebook).performClick();
		// The share client's last action and parameters are read back from the pages screen.
		assertEquals("stream.publish", pages.facebookClient.getLastAction());
		assertTrue(pages.facebookClient.getLastParameters().getString("attachment").contains("\"href\":\"maisonnova.example/annonce/50012345101/"));
		// The attachment parses as JSON even though the description holds quotes and an ampersand,
		// and its name is the first part of the description.
		assertEquals("Chauffage \"gaz & bois\"",
				new JSONObject(pages.facebookClient.getLastParameters().getString("attachment")).getString("name"));
	}

	@Test
	public void galleryShowsTheListingsPhotos() {
		// In date order row 2 is the 185 000 listing, which page 0 shows.
		annonces_details pages = openListing(housesForSale(), 2);
		View page = page(pages, 0);
		assertEquals("185 000 € FAI", text(page, R.id.prix));
		page.findViewById(R.id.image).performClick();
		until(() -> ShadowDialog.getLatestDialog() instanceof gallery_annonce);
		Dialog gallery = ShadowDialog.getLatestDialog();
		// The gallery adapter holds three photos for this listing.
		assertEquals(3, ((Gallery) gallery.findViewById(R.id.gallery)).getAdapter().getCount());
		assertTrue(((ImageView) gallery.findViewById(R.id.imageview)).getDrawable() != null);
	}

	@Test
	public void mapsPutOneMarkerOnTheListingAndOnTheNotaire() {
		View page = page(openListing(housesForSale(), 0), 0);
		assertEquals("142 000 € FAI", text(page, R.id.prix));
		page.findViewById(R.id.localiser).performClick();
		annonces_details pages = (annonces_details) page.getContext();
		map_annonce map = next(pages, map_annonce.class);
		MapView view = (MapView) map.findViewById(R.id.mapview);
		assertEquals(1, view.getOverlays().size());
		// E6 values are degrees times a million: 49.0478° gives 49047800 and -1.4452° gives
		// -1445200.
		assertEquals(49047800, view.getMapCenter().getLatitudeE6());
		assertEquals(-1445200, view.getMapCenter().getLongitudeE6());
		MapItemizedOverlay markers = (MapItemizedOverlay) view.getOverlays().get(0);
		assertEquals(1, markers.size());
		// A tap at the map centre hits the single marker and opens a dialog titled with the town.
		assertTrue(markers.onTap(view.getMapCenter(), view));
		assertEquals("Coutances", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		Address office = new Address(Locale.FRANCE);
		office.setLatitude(49.1157);
		office.setLongitude(-1.0906);
		// HostGeocoder returns the queued addresses for any name, up to maxResults, so the notary
		// map gets this office's position.
		HostGeocoder.addresses.add(office);
		page.findViewById(R.id.localiser_notaire).performClick();
		Intent asked = shadowOf(pages).peekNextStartedActivity();
		// The notary's address is handed to the map screen as the "adresse" extra.
		assertEquals("12 rue Torteron Saint Lo France", asked.getStringExtra("adresse"));
		MapView notaire = (MapView) next(pages, map_notaire.class).findViewById(R.id.mapview);
		assertEquals(1, notaire.getOverlays().size());
		// 49.1157° times a million gives 49115700, the latitude of the queued address.
		assertEquals(49115700, notaire.getMapCenter().getLatitudeE6());
		assertEquals(15, notaire.getZoomLevel());
	}
}
