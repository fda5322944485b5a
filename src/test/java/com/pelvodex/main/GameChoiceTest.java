/*
 * Checks, under Robolectric, the path from a book's reading screen to a game. The games button
 * opens the book's choice screen. Each of its eight tiles starts the description screen with
 * version and number extras, and the start button there opens the P<v>_Game<n> activity and
 * finishes the description. CHOICE maps book v to its choice screen, and next reads which activity
 * was started.
 */
package com.pelvodex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A book's games button, its eight game tiles and the description screens that start the games. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class GameChoiceTest {
	/**
	 * Index v - 1 holds book v's choice screen; the raw generic array is why the class needs the
	 * unchecked suppression.
	 */
	static final Class<? extends Activity>[] CHOICE = new Class[] { U1_Game_Sel.class, U2_Game_Sel.class, U3_Game_Sel.class, U4_Game_Sel.class };

	/**
	 * Takes the next intent from the shadow's queue of started activities, so each tap's intent is
	 * read once.
	 */
	static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void gamesButtonOpensTheBooksGameChoice() {
		for (int v = 1; v <= 4; v++) {
			// For v = 2 the book intent carries level "2SHA" and version 2.
			Intent book = new Intent().putExtra("level", v + "SHA").putExtra("version", v);
			Readsel r = Robolectric.buildActivity(Readsel.class, book).setup().get();
			// the two Let's read buttons show
			assertNotNull(r.findViewById(R.id.read_dialogbnt).getBackground());
			assertNotNull(r.findViewById(R.id.read_storybnt).getBackground());
			r.findViewById(R.id.gamesel).performClick();
			assertEquals(CHOICE[v - 1].getName(), next(r));
		}
	}

	@Test
	public void eachTileOpensTheDescriptionOfItsGame() {
		int[] tiles = { R.id.game1, R.id.game2, R.id.game3, R.id.game4, R.id.game5, R.id.game6, R.id.game7, R.id.game8 };
		for (int v = 1; v <= 4; v++) {
			Activity sel = Robolectric.buildActivity(CHOICE[v - 1]).setup().get();
			// The same choice screen is tapped eight times, and each intent is read right after
			// its tap, so tile n is matched with number n.
			for (int n = 1; n <= 8; n++) {
				sel.findViewById(tiles[n - 1]).performClick();
				Intent i = shadowOf(sel).getNextStartedActivity();
				assertEquals(Game_start_ver.class.getName(), i.getComponent().getClassName());
				assertEquals(v, i.getIntExtra("version", 0));
				assertEquals(n, i.getIntExtra("number", 0));
			}
			// the layout gives tiles 1 and 2 their icons, the code tiles 3 to 8
			for (int n : new int[] { 1, 2, 8 })
				assertEquals(drawable("v" + v + "g" + n + "_icon"), shadowOf(sel.findViewById(tiles[n - 1]).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void startButtonOpensTheChosenGameOverItsDescription() throws Exception {
		for (Class<? extends Activity> screen : new Class[] { Game_start_ver.class, Game_start_hor.class })
			for (int v = 1; v <= 4; v++)
				for (int n = 1; n <= 8; n++) {
					Intent chosen = new Intent().putExtra("version", v).putExtra("number", n);
					Activity d = Robolectric.buildActivity(screen, chosen).setup().get();
					View back = d.findViewById(R.id.gameback);
					// For v = 2 and n = 3 the background must be the drawable p2g3_description.
					assertEquals(drawable("p" + v + "g" + n + "_description"), shadowOf(back.getBackground()).getCreatedFromResId());
					d.findViewById(R.id.gamestart).performClick();
					// For v = 4 and n = 8 the started class must be com.pelvodex.games.P4_Game8.
					assertEquals("com.pelvodex.games.P" + v + "_Game" + n, next(d));
					assertTrue(d.isFinishing());
				}
		// Without extras the description shows no background, and start falls back to book 1's
		// first game.
		Activity plain = Robolectric.buildActivity(Game_start_ver.class).setup().get();
		assertNull(plain.findViewById(R.id.gameback).getBackground());
		plain.findViewById(R.id.gamestart).performClick();
		assertEquals(com.pelvodex.games.P1_Game1.class.getName(), next(plain));
	}

	/**
	 * Looks up the drawable's id through R.drawable's public static field by reflection; an
	 * unknown name fails the test with an AssertionError.
	 */
	static int drawable(String name) {
		try {
			return R.drawable.class.getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
