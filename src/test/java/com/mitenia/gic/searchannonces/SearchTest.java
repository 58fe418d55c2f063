/*
 * The search form is driven through its dialogs and sub-screens, and the helpers here are also
 * used by ResultsTest and the alerts tests. form opens the form from Main, and withTowns opens the
 * town screen, adds each town through addTown's suggestion screen and returns with OK.
 * budgetAndSurface sets both ranges through their dialogs, and search presses the search button
 * and returns the intent meant for the results screen. standIn gives the device a position and
 * queues a town in HostGeocoder. The tests check the query built from every criterion, the
 * refusals, towns found around the device or removed, and clearing the form.
 */
package com.mitenia.gic.searchannonces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mitenia.gic.AppTest;
import com.mitenia.gic.HostGeocoder;
import com.mitenia.gic.R;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(shadows = HostGeocoder.class)
public class SearchTest extends AppTest {

	public static search_annonce_activity form() {
		// button1 on Main's screen opens the form.
		return open(home(), R.id.button1, search_annonce_activity.class);
	}

	/** Adds a town through the suggestion screen: types the start of it, then picks the suggestion. */
	public static list_villes_activity addTown(list_villes_activity towns, String typed, String suggestion) {
		// The suggestion screen is opened from the town list's add button.
		autocomplete_ville auto = open(towns, R.id.add_ville_button, autocomplete_ville.class);
		AutoCompleteTextView field = (AutoCompleteTextView) auto.findViewById(R.id.autoCompleteTextView1);
		// Each prefix is set in turn, one letter longer each time, so "Sai" is entered as "S",
		// "Sa", "Sai".
		for (int i = 1; i <= typed.length(); i++) {
			field.setText(typed.substring(0, i));
		}
		// the suggestions filtered by what was typed put this one first
		until(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0
				&& suggestion.equals(field.getAdapter().getItem(0)));
		// The field is given the full suggestion before the item listener is called directly for
		// position 0, with no parent or view.
		field.setText(suggestion);
		field.getOnItemClickListener().onItemClick(null, null, 0, 0);
		// Picking the suggestion returns to a new town list instance, and callers carry on with
		// that one.
		return next(auto, list_villes_activity.class);
	}

	/** Picks the towns on the town screen and comes back to the form with OK. */
	public static search_annonce_activity withTowns(search_annonce_activity form, String... typedAndPicked) {
		list_villes_activity towns = open(form, R.id.localisation_button, list_villes_activity.class);
		// The arguments are read in pairs, the even index typed and the odd index picked; an odd
		// count would index past the end.
		for (int i = 0; i < typedAndPicked.length; i += 2) {
			towns = addTown(towns, typedAndPicked[i], typedAndPicked[i + 1]);
		}
		// button2 is OK and starts a fresh form, which is returned in place of the one passed in.
		return open(towns, R.id.button2, search_annonce_activity.class);
	}

	/** Starts the search and returns the intent it hands to the results screen. */
	public static Intent search(search_annonce_activity form) {
		form.findViewById(R.id.search_button).performClick();
		// The results screen may be started after the click returns, so the test waits for the
		// started intent before taking it.
		until(() -> shadowOf(form).peekNextStartedActivity() != null);
		Intent results = shadowOf(form).getNextStartedActivity();
		// The test fails unless the search starts the results screen.
		assertEquals(annonces_list.class.getName(), results.getComponent().getClassName());
		return results;
	}

	/** Budget and surface chosen through their dialogs. */
	public static void budgetAndSurface(search_annonce_activity form, int min, int max, String sMin, String sMax) {
		form.findViewById(R.id.budget_button).performClick();
		// Each dialog is fetched as the latest one shown, right after its button is pressed.
		Dialog budget = ShadowDialog.getLatestDialog();
		((SeekBar) budget.findViewById(R.id.min_budget_slider)).setProgress(min);
		((SeekBar) budget.findViewById(R.id.max_budget_slider)).setProgress(max);
		// button1 is each dialog's OK button.
		budget.findViewById(R.id.button1).performClick();
		form.findViewById(R.id.surface_button).performClick();
		Dialog surface = ShadowDialog.getLatestDialog();
		((EditText) surface.findViewById(R.id.EditText01)).setText(sMin);
		((EditText) surface.findViewById(R.id.EditText02)).setText(sMax);
		surface.findViewById(R.id.button1).performClick();
	}

	@Test
	public void formBuildsTheSearchFromEveryCriterion() {
		search_annonce_activity form = form();
		// A new form starts with 10 in the count field.
		assertEquals("10", text(form, R.id.nb_annonce_text));
		choose(form, R.id.type_bien_button, "Maison", "Appartement");
		assertEquals("Maison Appartement ", text(form, R.id.type_bien_text));
		choose(form, R.id.nb_piece_button, "4 pièces", "5 pièces et plus");
		// opened again, the dialog shows each chosen label once
		choose(form, R.id.nb_piece_button);
		assertEquals("4 pièces 5 pièces et plus ", text(form, R.id.nb_piece_text));
		budgetAndSurface(form, 10, 15, "80", "150");
		// Budget progress 10 and 15 reads as 100000 and 200000 €.
		assertEquals("Min 100000 € Max 200000 €", text(form, R.id.budget_text));
		assertEquals("Min 80 m² Max 150 m²", text(form, R.id.surface_text));

		form = withTowns(form, "Sai", "Saint Lo", "502", "50200 Coutances");
		// Towns are joined with spaces in the order they were picked, and the form keeps its type
		// choice across the town screen.
		assertEquals("Saint Lo 50200 Coutances", text(form, R.id.localisation_text));
		assertEquals("Maison Appartement ", text(form, R.id.type_bien_text));
		Intent results = search(form);
		// In the query each chosen type fills its own parameter, the room choices fill piece4 and
		// piece5, and loyer defaults to Vente. Spaces are encoded as %20, and commune3 stays empty
		// with two towns.
		assertEquals("http://webservice.immo.example/immobilier/annonceListdate.php?portail=11&AP=Appartement"
				+ "&MI=Maison&BD=&DO=&IR=&TB=&PA=&VI=&FC=&LA=&GP=&LC=&TA=&piece1=&piece2=&piece3=&piece4=4_pieces"
				+ "&piece5=5_piesces&loyer=Vente&budgetmin=100000&budgetmax=200000&surfacemin=80&surfacemax=150"
				+ "&commune1=Saint%20Lo&commune2=50200%20Coutances&commune3=", results.getStringExtra("url"));
		assertEquals("Saint Lo 50200 Coutances", results.getStringExtra("ville"));
		assertEquals("Maison Appartement ", results.getStringExtra("type"));
	}

	@Test
	public void rentSearchAndTheChecksThatRefuseIt() {
		search_annonce_activity form = form();
		// location_button switches the form to rent; searching with no town or type is refused
		// with an "Erreur..." alert.
		form.findViewById(R.id.location_button).performClick();
		form.findViewById(R.id.search_button).performClick();
		assertEquals("Erreur...", latestAlertTitle());

		// budget min above max, surface min above max: refused, the dialogs stay open
		form.findViewById(R.id.budget_button).performClick();
		Dialog budget = ShadowDialog.getLatestDialog();
		((SeekBar) budget.findViewById(R.id.min_budget_slider)).setProgress(20);
		((SeekBar) budget.findViewById(R.id.max_budget_slider)).setProgress(10);
		// In rent mode, the min slider at 20 shows 1000 in editText1.
		assertEquals("1000", ((TextView) budget.findViewById(R.id.editText1)).getText().toString());
		budget.findViewById(R.id.button1).performClick();
		assertEquals("Erreur saisie...", latestAlertTitle());
		assertTrue(budget.isShowing());
		// Refused dialogs stay open, so each one is dismissed before the next is opened.
		budget.dismiss();
		form.findViewById(R.id.surface_button).performClick();
		Dialog surface = ShadowDialog.getLatestDialog();
		((EditText) surface.findViewById(R.id.EditText01)).setText("90");
		((EditText) surface.findViewById(R.id.EditText02)).setText("40");
		surface.findViewById(R.id.button1).performClick();
		assertEquals("Erreur saisie...", latestAlertTitle());
		assertTrue(surface.isShowing());
		// a surface too large to read is refused too, by OK and by back
		((EditText) surface.findViewById(R.id.EditText01)).setText("99999999999");
		surface.findViewById(R.id.button1).performClick();
		assertEquals("Erreur saisie...", latestAlertTitle());
		surface.onBackPressed();
		assertTrue(surface.isShowing());
		surface.dismiss();

		// a town but no type
		form = withTowns(form, "Ca", "Caen");
		form.findViewById(R.id.search_button).performClick();
		assertEquals("Erreur...", latestAlertTitle());
		// The refused search leaves the type empty, so the type was the only thing missing.
		assertEquals("", text(form, R.id.type_bien_text));
		choose(form, R.id.type_bien_button, "Appartement");
		Intent results = search(form);
		assertTrue(results.getStringExtra("url").contains("&AP=Appartement&"));
		// The rent choice made at the start survives the town screen into the query.
		assertTrue(results.getStringExtra("url").contains("&loyer=Location&"));
		assertTrue(results.getStringExtra("url").contains("&commune1=Caen&commune2=&commune3="));
	}

	/** The device is located, and the geocoder finds the town there. */
	public static void standIn(String town) {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// A fix is simulated on every provider, so whichever one the form asks has a position.
		for (String provider : locations.getAllProviders()) {
			Location here = new Location(provider);
			here.setLatitude(49.1157);
			here.setLongitude(-1.0906);
			shadowOf(locations).simulateLocation(here);
		}
		Address address = new Address(Locale.FRANCE);
		address.setLocality(town);
		// HostGeocoder answers getFromLocation with the queued addresses, so the town found is
		// this address's locality; its resetter empties the list between tests.
		HostGeocoder.addresses.add(address);
	}

	@Test
	public void townsFoundAroundMeOrRemovedLeaveTheQuery() {
		standIn("Saint-Lô");
		search_annonce_activity form = form();
		choose(form, R.id.type_bien_button, "Maison");
		list_villes_activity towns = open(form, R.id.localisation_button, list_villes_activity.class);
		towns = addTown(towns, "Cou", "Coutances");
		// button1 finds the town around the device and replaces Coutances, leaving one row.
		towns.findViewById(R.id.button1).performClick();
		ListView list = (ListView) towns.findViewById(R.id.lista);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Saint-Lô", ((com.mitenia.gic.types.ville) list.getAdapter().getItem(0)).getVille());
		towns = addTown(towns, "Gr", "Granville");
		form = open(towns, R.id.button2, search_annonce_activity.class);
		assertEquals("Saint-Lô Granville", text(form, R.id.localisation_text));
		// The ô is percent-encoded from UTF-8 as %C3%B4.
		assertTrue(search(form).getStringExtra("url").endsWith("&commune1=Saint-L%C3%B4&commune2=Granville&commune3="));

		// the town screen opened again shows both; one removed is gone from the form and the query
		towns = open(form, R.id.localisation_button, list_villes_activity.class);
		list = (ListView) towns.findViewById(R.id.lista);
		assertEquals(2, list.getAdapter().getCount());
		// Tapping the row's select button removes that town.
		clickRow(list, "Saint-Lô", R.id.select_button);
		assertEquals(1, list.getCount());
		// Back returns to a new form holding only Granville.
		towns.onBackPressed();
		form = next(towns, search_annonce_activity.class);
		assertEquals("Granville", text(form, R.id.localisation_text));
		Intent results = search(form);
		assertTrue(results.getStringExtra("url").endsWith("&commune1=Granville&commune2=&commune3="));
		towns = open(form, R.id.localisation_button, list_villes_activity.class);
		// Opened again, the town screen still lacks the removed town.
		assertEquals(1, ((ListView) towns.findViewById(R.id.lista)).getAdapter().getCount());
	}

	@Test
	public void effacerEmptiesTheFormButKeepsTheCount() {
		search_annonce_activity form = withTowns(form(), "Ca", "Caen");
		choose(form, R.id.type_bien_button, "Terrain");
		form.findViewById(R.id.location_button).performClick();
		// The effacer menu item starts a fresh, empty form.
		shadowOf(form).clickMenuItem(R.id.effacer);
		search_annonce_activity empty = next(form, search_annonce_activity.class);
		assertEquals("", text(empty, R.id.localisation_text));
		assertEquals("", text(empty, R.id.type_bien_text));
		// loyer goes back to Vente although rent had been chosen, and the count stays at 10.
		assertEquals("Vente", empty.loyer);
		assertEquals("", empty.commune1);
		assertEquals("", empty.TB);
		assertEquals("10", text(empty, R.id.nb_annonce_text));
		// Back from the form leads to Main.
		empty.onBackPressed();
		assertStartsMain(empty);
	}
}
