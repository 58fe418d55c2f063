/*
 * Walks the notary screens end to end: opens the list from the home screen, taps its second row,
 * checks that the details screen scrolls to the matching page, then checks the intents that the
 * call, email and locate buttons start and that going back from the list leaves for the main
 * screen.
 */
package com.mitenia.gic.searchnotaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mitenia.gic.AppTest;
import com.mitenia.gic.R;
import com.mitenia.gic.searchannonces.map_notaire;

import org.junit.Test;

public class NotairesTest extends AppTest {

	@Test
	public void notairesListAndTheirPages() {
		notaires_list notaires = open(home(), R.id.button3, notaires_list.class);
		assertEquals("10", notaires.nb_annonces);
		ListView list = (ListView) notaires.findViewById(R.id.listviewperso);
		// Has the shadow list build its row views, so getChildAt(1) returns a real row to read and
		// click.
		shadowOf(list).populateItems();
		assertEquals(3, list.getCount());
		assertEquals("Etude Lemaitre et associes Caen", text(list.getChildAt(1), R.id.nom));
		assertEquals("14000 Caen", text(list.getChildAt(1), R.id.ville));

		list.getChildAt(1).findViewById(R.id.show_notaire_button).performClick();
		// The row click's start of the details screen is only checked once an intent is queued;
		// peek leaves it for next() to read.
		until(() -> shadowOf(notaires).peekNextStartedActivity() != null);
		notaires_details pages = next(notaires, notaires_details.class);
		assertEquals("10", pages.nb_annonces);
		View scroll = pages.findViewById(R.id.notairesScroll);
		// A scroll of one measured width brings page index 1 into view, matching the tapped row 1.
		until(() -> scroll.getScrollX() == scroll.getMeasuredWidth());
		View page = ((LinearLayout) pages.findViewById(R.id.notaireLayout)).getChildAt(1);
		assertEquals("Etude Lemaitre et associes", text(page, R.id.agence_de));
		assertEquals("Tel. : 0231401010", text(page, R.id.tel_notaire));

		page.findViewById(R.id.appel_notaire).performClick();
		// getNextStartedActivity removes each intent it returns, so each button's intent is read
		// in its own turn.
		assertEquals("tel:0231401010", shadowOf(pages).getNextStartedActivity().getDataString());
		page.findViewById(R.id.email_notaire).performClick();
		Intent mail = shadowOf(pages).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("etude.lemaitre@notaires.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		page.findViewById(R.id.localiser_notaire).performClick();
		Intent map = shadowOf(pages).getNextStartedActivity();
		assertEquals(map_notaire.class.getName(), map.getComponent().getClassName());
		assertEquals("3 place Saint Sauveur Caen France", map.getStringExtra("adresse"));

		notaires.onBackPressed();
		assertStartsMain(notaires);
	}
}
