/*
 * Walks from the home screen into the tools menu, the info form and the three calculators, typing
 * values, moving sliders and checking the formatted results. Each calculator is reached through
 * open(home(), …), so it gets the intent that Main builds. Leaving by back or by the home menu
 * must finish the screen and start Main.
 */
package com.mitenia.gic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.SeekBar;

import com.mitenia.gic.mesoutils.Capital_emprunt;
import com.mitenia.gic.mesoutils.emprunt_activity;
import com.mitenia.gic.mesoutils.frais_notaires;
import com.mitenia.gic.mesoutils.menu_calcul_activity;
import com.mitenia.gic.myinfo.my_info_activity;

import org.junit.Test;

public class HomeAndToolsTest extends AppTest {

	@Test
	public void homeOpensToolsAndInfoForm() {
		menu_calcul_activity menu = open(home(), R.id.button5, menu_calcul_activity.class);
		open(menu, R.id.Button01, Capital_emprunt.class);
		open(menu, R.id.Button02, frais_notaires.class);
		open(menu, R.id.Button03, emprunt_activity.class);
		// Back from the tools menu returns to Main, not to the previous activity.
		menu.onBackPressed();
		assertStartsMain(menu);

		my_info_activity info = open(home(), R.id.button6, my_info_activity.class);
		WebView web = (WebView) info.findViewById(R.id.webView1);
		// The info screen loads the form page for portail 11 into its web view.
		assertEquals("http://webservice.example/immobilier/form_gic.php?portail=11",
				shadowOf(web).getLastLoadedUrl());
		shadowOf(info).clickMenuItem(R.id.accueil);
		assertStartsMain(info);
	}

	@Test
	public void monthlyPaymentFromTypedValuesAndSliders() {
		emprunt_activity e = open(open(home(), R.id.button5, menu_calcul_activity.class),
				R.id.Button03, emprunt_activity.class);
		type(e, R.id.credit, "100 000");
		type(e, R.id.duree, "20");
		type(e, R.id.interet, "2.1");
		// 100000 at 2.1% over 20 years: about 510.63 a month, computed on 2.10 and not on 2.08
		assertEquals("2.1", text(e, R.id.interet));
		// The rate field must keep the value as typed, so the payment is computed from 2.1 and
		// checked within 0.02.
		assertEquals(510.63f, Float.parseFloat(text(e, R.id.mensualites)), 0.02f);
		// Slider scales shown here: rate progress is the rate times 100 (2.1 gives 210), and
		// duration progress is the years minus 10 (20 gives 10, and progress 15 later shows 25).
		assertEquals(210, ((SeekBar) e.findViewById(R.id.interet_slider)).getProgress());
		assertEquals(10, ((SeekBar) e.findViewById(R.id.duree_slider)).getProgress());

		((SeekBar) e.findViewById(R.id.credit_slider)).setProgress(250000);
		// Moving the amount slider rewrites the amount with space-grouped thousands and recomputes
		// the payment.
		assertEquals("250 000", text(e, R.id.credit));
		assertEquals(1276.59f, Float.parseFloat(text(e, R.id.mensualites)), 0.05f);
		((SeekBar) e.findViewById(R.id.duree_slider)).setProgress(15);
		assertEquals("25", text(e, R.id.duree));
		// an emptied rate gives no result when a slider moves
		type(e, R.id.interet, "");
		((SeekBar) e.findViewById(R.id.credit_slider)).setProgress(200000);
		// "000000" is the screen's empty result, shown when a slider moves while the rate field is
		// empty.
		assertEquals("000000", text(e, R.id.mensualites));
		((SeekBar) e.findViewById(R.id.interet_slider)).setProgress(0);
		// The rate slider at 0 writes "00.00", and a zero rate still gives no payment.
		assertEquals("00.00", text(e, R.id.interet));
		assertEquals("000000", text(e, R.id.mensualites));

		shadowOf(e).clickMenuItem(R.id.effacer);
		// Clear puts the fields back to their zero patterns and 10 years, and sets the amount
		// slider to 0.
		assertEquals("0 000 000", text(e, R.id.credit));
		assertEquals("10", text(e, R.id.duree));
		assertEquals(0, ((SeekBar) e.findViewById(R.id.credit_slider)).getProgress());
		shadowOf(e).clickMenuItem(R.id.accueil);
		assertStartsMain(e);
	}

	@Test
	public void borrowingCapacityFromTypedValuesAndSliders() {
		Capital_emprunt c = open(open(home(), R.id.button5, menu_calcul_activity.class),
				R.id.Button01, Capital_emprunt.class);
		type(c, R.id.credit, "1 000");
		type(c, R.id.duree, "10");
		type(c, R.id.interet, "12");
		// 1000 a month at 12% over 10 years repays about 69 700
		assertEquals(69700.5f, Float.parseFloat(text(c, R.id.mensualites)), 1f);
		((SeekBar) c.findViewById(R.id.credit_slider)).setProgress(1000000);
		assertEquals("1 000 000", text(c, R.id.credit));
		((SeekBar) c.findViewById(R.id.credit_slider)).setProgress(500);
		assertEquals("500", text(c, R.id.credit));
		// With the duration emptied, moving either slider leaves the capacity at "000000".
		type(c, R.id.duree, "");
		((SeekBar) c.findViewById(R.id.credit_slider)).setProgress(2000);
		assertEquals("000000", text(c, R.id.mensualites));
		((SeekBar) c.findViewById(R.id.interet_slider)).setProgress(100);
		assertEquals("000000", text(c, R.id.mensualites));
		shadowOf(c).clickMenuItem(R.id.effacer);
		assertEquals("00.00", text(c, R.id.interet));
		assertEquals("000000", text(c, R.id.mensualites));
	}

	private static String fees(frais_notaires f, String amount) {
		type(f, R.id.EditText01, amount);
		f.findViewById(R.id.button1).performClick();
		// Joins amount, provision and total so that one assertion covers a whole result.
		return text(f, R.id.textView3) + "|" + text(f, R.id.textView4) + "|" + text(f, R.id.textView6);
	}

	@Test
	public void purchaseCostsFollowTheTableAndTaxBrackets() {
		// The third figure is the amount plus provision plus tax: for 40000 that is 40000 + 4140 +
		// 2392 = 46532, and for 100000 the tax is 112268 − 100000 − 7910 = 4358.
		frais_notaires f = open(open(home(), R.id.button5, menu_calcul_activity.class),
				R.id.Button02, frais_notaires.class);
		// below the bracket: 5.98% of 40000 = 2392, provision of 40000 in the table
		assertEquals("40 000|4 140|46 532", fees(f, "40000"));
		// above it: 2735 + 2.99% of the excess; 100000 -> provision 7910
		assertEquals("100 000|7 910|112 268", fees(f, "100000"));
		// nearest entries around the mended rows of the table
		assertEquals("24 100|3 090|28 631", fees(f, "24100"));
		assertEquals("662 000|42 500|725 661", fees(f, "662000"));
		// a tie keeps the lower amount
		assertEquals("1 250|1 260|2 585", fees(f, "1250"));
		assertEquals("2 000 000|125 260|2 186 428", fees(f, "2000000"));

		// Both 999 and 12.5 are expected to raise the input-error dialog.
		fees(f, "999");
		assertEquals("Erreur saisie...", latestAlertTitle());
		fees(f, "12.5");
		assertEquals("Erreur saisie...", latestAlertTitle());
		// A rejected entry leaves the last good result on screen.
		assertEquals("2 000 000", text(f, R.id.textView3));

		shadowOf(f).clickMenuItem(R.id.effacer);
		assertEquals("", text(f, R.id.EditText01));
		assertEquals("0 000 000|0 000|0 000 000",
				text(f, R.id.textView3) + "|" + text(f, R.id.textView4) + "|" + text(f, R.id.textView6));
	}
}
