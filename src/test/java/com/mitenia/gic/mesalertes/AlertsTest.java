/*
 * Saved searches, called alerts here, are tested end to end. saveTwoAlerts fills the search form
 * through SearchTest's helpers, saves each results screen as an alert and then rewrites every
 * stored date, and each test starts from that store. The alerts screen is reached from Main, and
 * its rows are laid out with populateItems. The saved helper returns a cursor on the first stored
 * alert, and tests read its columns by index. Opening, deleting and editing are checked both on
 * screen and in the store, with the HostGeocoder shadow answering location look-ups.
 */
package com.mitenia.gic.mesalertes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mitenia.gic.AppTest;
import com.mitenia.gic.HostGeocoder;
import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.searchannonces.ResultsTest;
import com.mitenia.gic.searchannonces.SearchTest;
import com.mitenia.gic.searchannonces.annonces_list;
import com.mitenia.gic.searchannonces.search_annonce_activity;
import com.mitenia.gic.utils.DBase2;
import com.mitenia.gic.utils.DBaseAdapter2;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = HostGeocoder.class)
public class AlertsTest extends AppTest {

	/**
	 * Two searches saved as alerts through the results screen, dated 30 November 2026: houses for
	 * sale in three towns with a budget and a surface (two listings entered since), and flats to
	 * rent in Caen (one).
	 */
	static void saveTwoAlerts() {
		// Arguments are read in pairs, each typed prefix followed by the suggestion to pick, so
		// this first search covers three towns.
		search_annonce_activity form = SearchTest.withTowns(SearchTest.form(), "Sai", "Saint Lo", "Ca", "Caen", "Cou", "Coutances");
		SearchTest.choose(form, R.id.type_bien_button, "Maison");
		// Budget sliders go to 10 and 30 and the surface to 80–200 m²; editingChangesTheSameAlert
		// later expects the budget dialog to reopen on 10 and 30 with 500000 shown.
		SearchTest.budgetAndSurface(form, 10, 30, "80", "200");
		save(Robolectric.buildActivity(annonces_list.class, SearchTest.search(form)).setup().get());
		form = SearchTest.withTowns(SearchTest.form(), "Ca", "Caen");
		// This button turns the second search into a rent search before the type is chosen.
		form.findViewById(R.id.location_button).performClick();
		SearchTest.choose(form, R.id.type_bien_button, "Appartement");
		save(Robolectric.buildActivity(annonces_list.class, SearchTest.search(form)).setup().get());
		// GregorianCalendar counts months from zero, so the month argument 10 is the eleventh
		// month; the French locale fixes the month abbreviation in the stored text.
		String date = new SimpleDateFormat("dd MMM yyyy", Locale.FRANCE).format(new GregorianCalendar(2026, 10, 30).getTime());
		// With no where clause, the update rewrites the date of both saved alerts.
		new DBase2(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("update recherchefavorie set date = ?", new Object[] {date});
	}

	static void save(annonces_list results) {
		// Saving is confirmed by an alert dialog titled "Info...", which latestAlertTitle reads
		// back.
		results.findViewById(R.id.enregistrer_recherche).performClick();
		assertEquals("Info...", latestAlertTitle());
	}

	static mes_alertes_activity alerts() {
		// button2 on Main's screen leads to the alerts list.
		return open(home(), R.id.button2, mes_alertes_activity.class);
	}

	static View row(mes_alertes_activity alerts, int i) {
		ListView list = (ListView) alerts.findViewById(R.id.listviewperso);
		// populateItems has Robolectric lay out the rows, so getChildAt(i) returns a row view.
		shadowOf(list).populateItems();
		return list.getChildAt(i);
	}

	static Cursor saved() {
		// The cursor is placed on the first stored alert before it is returned, so callers read
		// columns by index without moving it.
		Cursor c = new DBaseAdapter2(RuntimeEnvironment.getApplication()).open().fetchAllRecherchefavorie();
		c.moveToFirst();
		return c;
	}

	@Test
	public void alertsShowTheirNewListingsAndMainTheTotal() {
		// Main is singleTask: the same instance comes back to the front and reads the total again
		ActivityController<Main> home = Robolectric.buildActivity(Main.class).setup();
		Main main = home.get();
		// The total starts at 0 on an empty store.
		until(() -> "0".equals(text(main, R.id.nb_alertes_total)));
		// Main is stopped before saving and restarted afterwards, and that is what lets the total
		// on the same instance go from 0 to 3.
		home.pause().stop();
		saveTwoAlerts();
		home.restart().start().resume();
		// 3 is the two new listings of the first alert plus the one listing of the second.
		until(() -> "3".equals(text(main, R.id.nb_alertes_total)));
		mes_alertes_activity alerts = alerts();
		assertEquals(2, ((ListView) alerts.findViewById(R.id.listviewperso)).getCount());
		View first = row(alerts, 0);
		// The first row is the three-town house search; its description joins type and towns with
		// a non-breaking space after "à".
		assertEquals("2", text(first, R.id.nb_alerte));
		assertEquals("Vente Maison  situées à\u00a0 Saint Lo Caen Coutances", text(first, R.id.description));
		assertEquals("1", text(row(alerts, 1), R.id.nb_alerte));
	}

	@Test
	public void anAlertOpensItsResultsAndKeepsItsLabel() {
		saveTwoAlerts();
		mes_alertes_activity alerts = alerts();
		// Tapping the row asks for the results screen, and the started intent is read once it
		// exists.
		row(alerts, 0).performClick();
		until(() -> shadowOf(alerts).peekNextStartedActivity() != null);
		Intent asked = shadowOf(alerts).getNextStartedActivity();
		// No room counts were chosen, so the pieces extra is empty.
		assertEquals("", asked.getStringExtra("pieces"));
		assertEquals("Saint Lo Caen Coutances", asked.getStringExtra("ville"));
		// The results screen is built from the very intent the alert asked for, and the three
		// listings of the house search come back.
		annonces_list results = Robolectric.buildActivity(annonces_list.class, asked).setup().get();
		assertEquals("3 annonces trouvées :", text(results, R.id.nb_annonces_trouves));
		// Column 29 of the first alert still reads the town label after the alert is opened.
		assertEquals("Saint Lo Caen Coutances", saved().getString(29));
	}

	@Test
	public void deleteRemovesThatAlertOnceOpened() {
		saveTwoAlerts();
		mes_alertes_activity alerts = alerts();
		// The alert is opened first, and its started intent consumed, so the delete below acts on
		// an alert already opened.
		row(alerts, 0).performClick();
		until(() -> shadowOf(alerts).peekNextStartedActivity() != null);
		shadowOf(alerts).getNextStartedActivity();
		row(alerts, 0).findViewById(R.id.modifier_recherche).performClick();
		// The edit screen is kept open across the delete, so its save can be tried on an alert no
		// longer stored.
		edit_recherche edit = next(alerts, edit_recherche.class);
		row(alerts, 0).findViewById(R.id.delete).performClick();
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Info...", shadowOf(done).getTitle().toString());
		// Confirming the dialog and then idling the main looper runs the posted work that starts
		// the alerts screen again.
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A new alerts screen is started, and it holds one row.
		mes_alertes_activity again = next(alerts, mes_alertes_activity.class);
		assertEquals(1, ((ListView) again.findViewById(R.id.listviewperso)).getCount());
		// The alert left is the rent search, so column 20 of the first stored row reads
		// "Location".
		assertEquals("Location", saved().getString(20));
		// the deleted alert's edit is not saved, and says so
		edit.findViewById(R.id.sauvegarder).performClick();
		assertEquals("Impossible de modifier l'alerte", ShadowToast.getTextOfLatestToast());
		// The refused save leaves the list at one row and the edit screen open.
		assertEquals(1, ((ListView) again.findViewById(R.id.listviewperso)).getCount());
		assertTrue(!edit.isFinishing());
	}

	@Test
	public void editingChangesTheSameAlert() {
		saveTwoAlerts();
		// Column 31 of the first alert is kept so the save can be shown to update that row rather
		// than add one.
		String id = saved().getString(31);
		mes_alertes_activity list = alerts();
		row(list, 0).findViewById(R.id.modifier_recherche).performClick();
		edit_recherche edit = next(list, edit_recherche.class);
		// Each type label is followed by a space.
		assertEquals("Maison ", text(edit, R.id.type_bien_text));

		// the dialogs open on the saved budget and surface
		edit.findViewById(R.id.budget_button).performClick();
		Dialog budget = ShadowDialog.getLatestDialog();
		assertEquals(10, ((SeekBar) budget.findViewById(R.id.min_budget_slider)).getProgress());
		assertEquals(30, ((SeekBar) budget.findViewById(R.id.max_budget_slider)).getProgress());
		// At progress 30 the budget field shows 500000.
		assertEquals("500000", ((TextView) budget.findViewById(R.id.EditText01)).getText().toString());
		((SeekBar) budget.findViewById(R.id.max_budget_slider)).setProgress(15);
		budget.findViewById(R.id.button1).performClick();
		edit.findViewById(R.id.surface_button).performClick();
		Dialog surface = ShadowDialog.getLatestDialog();
		assertEquals("200", ((EditText) surface.findViewById(R.id.EditText02)).getText().toString());
		((EditText) surface.findViewById(R.id.EditText01)).setText("99999999999");
		surface.findViewById(R.id.button1).performClick();
		assertEquals("Erreur saisie...", latestAlertTitle());
		surface.onBackPressed();
		assertTrue(surface.isShowing());
		((EditText) surface.findViewById(R.id.EditText01)).setText("100");
		surface.findViewById(R.id.button1).performClick();
		SearchTest.choose(edit, R.id.type_bien_button, "Appartement");
		assertEquals("Maison Appartement ", text(edit, R.id.type_bien_text));

		// towns: Caen removed and Granville added through the picker
		list_villes_activity2 towns = open(edit, R.id.localisation_button, list_villes_activity2.class);
		// Removing Caen leaves two rows.
		clickRow((ListView) towns.findViewById(R.id.lista), "Caen", R.id.select_button);
		assertEquals(2, ((ListView) towns.findViewById(R.id.lista)).getCount());
		autocomplete_ville2 auto = open(towns, R.id.add_ville_button, autocomplete_ville2.class);
		AutoCompleteTextView field = (AutoCompleteTextView) auto.findViewById(R.id.autoCompleteTextView1);
		// The field is filled one letter at a time so the adapter filters on "Gr".
		field.setText("G");
		field.setText("Gr");
		until(() -> field.getAdapter() != null && "Granville".equals(field.getAdapter().getItem(0)));
		field.setText("Granville");
		// The item listener is called directly for position 0, the Granville suggestion, with no
		// parent or view.
		field.getOnItemClickListener().onItemClick(null, null, 0, 0);
		towns = next(auto, list_villes_activity2.class);
		edit = open(towns, R.id.button2, edit_recherche.class);
		assertEquals("Saint Lo Coutances Granville", text(edit, R.id.localisation_text));
		// Saving starts the alerts screen again, and its first row gets the new description.
		edit.findViewById(R.id.sauvegarder).performClick();
		mes_alertes_activity alerts = next(edit, mes_alertes_activity.class);

		Cursor c = saved();
		// The id in column 31 is unchanged, so the edit updated the existing row.
		assertEquals(id, c.getString(31));
		assertEquals("200000", c.getString(22));
		assertEquals("100", c.getString(23));
		assertEquals("Appartement", c.getString(3));
		assertEquals("Granville", c.getString(27));
		// In the stored query spaces are encoded as %20, and the three communes follow the edit's
		// order.
		assertTrue(c.getString(2).contains("&commune1=Saint%20Lo&commune2=Coutances&commune3=Granville"));
		assertEquals("Vente Maison Appartement  situées à\u00a0 Saint Lo Coutances Granville",
				text(row(alerts, 0), R.id.description));
	}

	@Test
	public void aTownFoundAroundMeReplacesTheOthersEncoded() {
		// standIn gives the device a position and queues an address with Bréhal as its locality
		// for HostGeocoder to return.
		SearchTest.standIn("Bréhal");
		saveTwoAlerts();
		mes_alertes_activity list = alerts();
		row(list, 0).findViewById(R.id.modifier_recherche).performClick();
		list_villes_activity2 towns = open(next(list, edit_recherche.class), R.id.localisation_button, list_villes_activity2.class);
		// button1 on the town screen looks up the town around the device, and that town replaces
		// the ones already picked.
		towns.findViewById(R.id.button1).performClick();
		edit_recherche edit = open(towns, R.id.button2, edit_recherche.class);
		edit.findViewById(R.id.sauvegarder).performClick();
		Cursor c = saved();
		assertEquals("Bréhal", c.getString(29));
		// The é in the stored query is percent-encoded from UTF-8 as %C3%A9, and the other two
		// commune slots are empty.
		assertTrue(c.getString(2).endsWith("&commune1=Br%C3%A9hal&commune2=&commune3="));
	}
}
