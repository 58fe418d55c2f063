package com.mitenia.gic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import webservice.WebService;

/** What every test of the app shares: the web-service stand-in, and ways to go from screen to screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static int port;

	@BeforeClass
	public static void startWebService() throws Exception {
		port = WebService.start();
	}

	/** The geocoder's addresses are each test's own, whatever order the classes run in. */
	@Before
	public void forgetAddresses() {
		HostGeocoder.addresses.clear();
	}

	/** Runs the main looper until the condition holds (work done on other threads included). */
	protected static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		} while (System.currentTimeMillis() < end);
		throw new AssertionError("condition not met in time");
	}

	/** Main as the launcher starts it, once it has read the listing count. */
	protected static Main home() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		until(() -> !main.nb_annonces.isEmpty());
		return main;
	}

	/** Clicks a view of the activity and starts the activity it asked for. */
	protected static <T extends Activity> T open(Activity from, int view, Class<T> expected) {
		from.findViewById(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return next(from, expected);
	}

	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(expected, started).setup().get();
	}

	protected static void assertStartsMain(Activity a) {
		assertTrue(a.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** Clicks the button of the list row whose nom reads label. */
	protected static void clickRow(ListView list, String label, int button) {
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (((TextView) row.findViewById(R.id.nom)).getText().toString().equals(label)) {
				row.findViewById(button).performClick();
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	/** Ticks the given rows of the check-list dialog that the button opens, then closes it with OK. */
	protected static void choose(Activity form, int button, String... labels) {
		form.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (String label : labels) {
			clickRow((ListView) dialog.findViewById(R.id.listviewperso), label, R.id.select_button);
		}
		dialog.findViewById(R.id.button1).performClick();
	}

	protected static String latestAlertTitle() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		return shadowOf(alert).getTitle().toString();
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static void type(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}
}
