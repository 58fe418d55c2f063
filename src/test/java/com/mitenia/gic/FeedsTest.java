/*
 * Runs the network-reading code against the web service AppTest starts: Main's count feed, the
 * legal-mentions screen, ImageLoader's last-request rule, httpGetText, and villeParser on inline
 * XML. Tests that need a screen start from home(), so the count has been read before any click.
 */
package com.mitenia.gic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.mitenia.gic.http.httpGetText;
import com.mitenia.gic.mentions.mentions_legales;
import com.mitenia.gic.parsers.villeParser;
import com.mitenia.gic.types.ville;
import com.mitenia.gic.utils.ImageLoader;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class FeedsTest extends AppTest {

	@Test
	public void homeReadsTheCountAndHandsItOn() {
		Main main = home();
		// home() has already waited for a non-empty count, so the feed's value is in place and the
		// preload view has been hidden.
		assertEquals("10", main.nb_annonces);
		assertEquals(View.GONE, main.findViewById(R.id.preload).getVisibility());
		main.findViewById(R.id.button5).performClick();
		// Every home button passes the count on under "nb_annonces_m", and this button is checked
		// as one of them.
		assertEquals("10", shadowOf(main).getNextStartedActivity().getStringExtra("nb_annonces_m"));
	}

	@Test
	public void legalMentionsShowTheFeedsTexts() {
		Main main = home();
		shadowOf(main).clickMenuItem(R.id.apropos);
		mentions_legales mentions = next(main, mentions_legales.class);
		assertEquals("Office notarial du Bocage, SCP Marie & Durand, notaires.\nSiege : 12 rue Torteron, 50000 Saint Lo.\n"
				+ "Directeur de la publication : Maitre Paul Marie.", text(mentions, R.id.mention_txt));
		// The phone line is expected to be hidden for this feed.
		assertEquals(View.GONE, mentions.findViewById(R.id.tel_agence).getVisibility());
		// Back from the mentions must finish that screen and start Main.
		mentions.onBackPressed();
		assertStartsMain(mentions);
	}

	@Test
	public void imageLoaderShowsThePictureLastAskedFor() {
		ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication());
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		loader.DisplayImage("http://photo.example/photo_get.php?S1=5001&S2=23&I0=5101&lettre=a&format=6", view);
		until(() -> view.getDrawable() != null);
		assertEquals(64, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

		// a reused view asked for a dead address, then nothing, keeps no later picture
		ImageView reused = new ImageView(RuntimeEnvironment.getApplication());
		loader.DisplayImage("http://www.agency.example/images/biens/101_1.jpg", reused);
		// The empty request replaces the address recorded for reused and returns before loading,
		// so the earlier load may not put its picture on that view.
		loader.DisplayImage("", reused);
		loader.DisplayImage(null, view);
		// A second loader shares the static map: this load replaces the address recorded for view
		// and, as it yields no bitmap, sets nothing.
		new ImageLoader(RuntimeEnvironment.getApplication()).DisplayImage("http://127.0.0.1:1/none.jpg", view);
		ImageView done = new ImageView(RuntimeEnvironment.getApplication());
		loader.DisplayImage("http://www.agency.example/images/biens/103_1.jpg", done);
		// The loading of done's picture marks the point after which reused is checked.
		until(() -> done.getDrawable() != null);
		assertNull(reused.getDrawable());
	}

	@Test
	public void getTextReturnsTheBodyOrFail() {
		String feed = httpGetText.GetText("http://127.0.0.1:" + port + "/immobilier/notaireList.php?portail=11");
		assertTrue(feed.startsWith("<?xml"));
		assertTrue(feed.contains("<Nom>Etude Lemaitre et associes</Nom>"));
		// On an unreachable address, httpGetText is expected to answer "fail!" instead of
		// throwing.
		assertEquals("fail!", httpGetText.GetText("http://127.0.0.1:1/immobilier/notaireList.php"));
	}

	@Test
	public void villeParserReadsTowns() throws Exception {
		villeParser parser = new villeParser();
		// villeParser matches local names: the reader must be namespace aware
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		XMLReader xr = spf.newSAXParser().getXMLReader();
		xr.setContentHandler(parser);
		// The reader decodes &apos;, so the town is stored as L'Aigle; inside each adresse, insee
		// comes before cp.
		xr.parse(new InputSource(new StringReader("<adresses><adresse><ville>L&apos;Aigle</ville><insee>50502</insee>"
				+ "<cp>50000</cp></adresse><adresse><ville>Caen</ville><insee>14118</insee><cp>14000</cp></adresse></adresses>")));
		List<ville> villes = parser.getListVilles();
		assertEquals(2, villes.size());
		assertEquals("L'Aigle", villes.get(0).getVille());
		assertEquals("50502", villes.get(0).getInsee());
		assertEquals("14000", villes.get(1).getCp());
	}
}
