package com.mitenia.gic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webservice.WebService;

/** What every test of the app shares: the web-service stand-in, and ways to go from screen to screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static int port;

	@BeforeClass
	public static void startWebService() throws Exception {
		port = WebService.start();
	}

	/** Runs the main looper until the condition holds (work done on other threads included). */
	static void until(BooleanSupplier condition) {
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
	static Main home() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		until(() -> !main.nb_annonces.isEmpty());
		return main;
	}

	/** Clicks a view of the activity and starts the activity it asked for. */
	static <T extends Activity> T open(Activity from, int view, Class<T> expected) {
		from.findViewById(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return next(from, expected);
	}

	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(expected, started).setup().get();
	}

	static void assertStartsMain(Activity a) {
		assertTrue(a.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}
}
