/*
 * Favourites are made on listing pages and checked on the favourites screen. ResultsTest opens the
 * house results and marks listings with each page's favourite button, or the DBaseAdapter store is
 * written directly, and the favourites screen reached from Main lists them. openRow taps a row,
 * follows the started intent and waits until the tapped page exists. The tests use it to check the
 * list, the page it opens, a listing with no photo and the way back to Main.
 */
package com.mitenia.gic.mesfavoris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.mitenia.gic.AppTest;
import com.mitenia.gic.R;
import com.mitenia.gic.searchannonces.ResultsTest;
import com.mitenia.gic.searchannonces.annonces_details;
import com.mitenia.gic.searchannonces.gallery_annonce;
import com.mitenia.gic.utils.ImageLoader;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FavouritesTest extends AppTest {

	/** Taps the row at the position and opens the listing pages it asks for, once they are built. */
	static annonces_details openRow(annonce_fav_activity favourites, ListView list, int position) {
		// The row's own click starts the listing pages, and the started intent is then taken with
		// next.
		list.getChildAt(position).performClick();
		until(() -> shadowOf(favourites).peekNextStartedActivity() != null);
		annonces_details opened = next(favourites, annonces_details.class);
		// Pages are built after the screen starts, so the tapped position can only be used once
		// its child exists.
		until(() -> ResultsTest.page(opened, position) != null);
		return opened;
	}

	@Test
	public void favouritesShowTheSavedListingsAndOpenTheTappedOne() {
		// newest first: Coutances (110), Caen (105), Saint Lo (101); the first two made favourite
		annonces_details pages = ResultsTest.openListing(ResultsTest.housesForSale(), 0);
		ResultsTest.page(pages, 0).findViewById(R.id.favoris).performClick();
		ResultsTest.page(pages, 1).findViewById(R.id.favoris).performClick();

		annonce_fav_activity favourites = open(home(), R.id.button4, annonce_fav_activity.class);
		ListView list = (ListView) favourites.findViewById(R.id.listviewperso);
		// populateItems lays out the rows so getChildAt reaches them.
		shadowOf(list).populateItems();
		assertEquals(2, list.getCount());
		assertEquals("142 000 € FAI", text(list.getChildAt(0), R.id.prix));
		assertEquals("Coutances (50200)", text(list.getChildAt(0), R.id.ville));
		assertEquals("320 000 € FAI", text(list.getChildAt(1), R.id.prix));
		assertEquals("Caen (14000)", text(list.getChildAt(1), R.id.ville));

		annonces_details opened = openRow(favourites, list, 1);
		View scroll = opened.findViewById(R.id.annoncesScroll);
		// For row 1 the pages scroll one width along, so a scrollX equal to the measured width
		// means the second page is in view.
		until(() -> scroll.getScrollX() == scroll.getMeasuredWidth());
		assertEquals("320 000 € FAI", text(ResultsTest.page(opened, 1), R.id.prix));

		// The back key goes through the favourites screen's onKeyDown and leads to Main.
		favourites.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertStartsMain(favourites);
	}

	@Test
	public void aListingWithoutPhotoGetsNoPicture() {
		// Cherbourg's building (107) has no photo
		annonces_details pages = ResultsTest.openListing(ResultsTest.housesForSale(), 0);
		ResultsTest.page(pages, 0).findViewById(R.id.favoris).performClick();
		com.mitenia.gic.utils.DBaseAdapter store = new com.mitenia.gic.utils.DBaseAdapter(pages).open();
		// Listing 107 is added straight to the store as the second favourite, after Coutances.
		store.createAnnoncesfavorie("107");
		annonce_fav_activity favourites = open(home(), R.id.button4, annonce_fav_activity.class);
		ListView list = (ListView) favourites.findViewById(R.id.listviewperso);
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		// The test waits for the first row's photo, so the row view holds a picture that could be
		// left over when the view is reused.
		until(() -> ((ImageView) row.findViewById(R.id.imageView1)).getDrawable() != null);
		// the first row's view drawn again for the listing without photo
		View reused = list.getAdapter().getView(1, row, list);
		assertEquals("410 000 € FAI", text(reused, R.id.prix));
		assertNull(((ImageView) reused.findViewById(R.id.imageView1)).getDrawable());
		// nor on its page, once every picture asked for has come or failed
		View page = ResultsTest.page(openRow(favourites, list, 1), 1);
		// Image loading counts as finished once no thread's stack holds a frame from a class whose
		// name starts with ImageLoader's, nested classes included; idling the main looper then
		// runs whatever the loads posted.
		until(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().startsWith(ImageLoader.class.getName()))));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("410 000 € FAI", text(page, R.id.prix));
		assertNull(((ImageView) page.findViewById(R.id.image)).getDrawable());
		// and its gallery opens all the same
		page.findViewById(R.id.image).performClick();
		until(() -> ShadowDialog.getLatestDialog() instanceof gallery_annonce);
		// The accueil menu item leads to Main.
		shadowOf(favourites).clickMenuItem(R.id.accueil);
		assertStartsMain(favourites);
	}
}
