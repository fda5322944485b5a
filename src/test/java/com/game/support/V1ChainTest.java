/*
 * Plays each older book 1 game activity round by round through GameHost, answering right except in
 * one chosen wrong round, and checks each round's star and the grade in the final rating dialog.
 * Tests find the right tile or piece from view tags, using BookGamesTest's views and tagged. Drag
 * games are driven with drop and tap games with performClick. Real time for the timer threads runs
 * through pass and second, while after advances only the main looper's clock. The @After hook
 * stops every timer thread.
 */
package com.game.support;

import static com.game.support.BookGamesTest.tagged;
import static com.game.support.BookGamesTest.views;
import static com.game.support.GameHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.pelvodex.v1.*;

import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older game chain of book 1, each game played from its start to its rating dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land")
public class V1ChainTest {
	/**
	 * The ten round stars in round order; star indexes this by round number, and GameRulesTest
	 * uses it too.
	 */
	static final int[] STARS = { R.id.star01, R.id.star02, R.id.star03, R.id.star04, R.id.star05, R.id.star06,
			R.id.star07, R.id.star08, R.id.star09, R.id.star10 };

	@After
	public void stopClocks() {
		stopTime();
	}

	/** The star of round i shows star1 for a right answer and star2 for a wrong one. */
	static int star(Activity g, int i) {
		ImageView s = g.findViewById(STARS[i]);
		// A hidden star reads as 0, so pass(() -> star(g, r) != 0) waits until round r has been
		// marked.
		return s.getVisibility() == View.VISIBLE ? res(s.getDrawable()) : 0;
	}

	static void after(long ms) {
		// Runs the main-looper messages due within ms of fake time; it does not wake the timer
		// threads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void findMeiFindsTheFiveChristmasBubbles() {
		FindMei g = start(FindMei.class);
		View[] tiles = views(g, new int[] { R.id.f1, R.id.f2, R.id.f3, R.id.f4, R.id.f5, R.id.f6, R.id.f7, R.id.f8,
				R.id.f9, R.id.f10 }, 10);
		// FindMei starts exactly one timer thread, its clock, which shows 20 at first.
		assertEquals(1, timers().size());
		assertEquals("20", text(g, R.id.timer));
		View a = tagged(tiles, "A");
		// A tile tagged "A" is not a target; tapping it counts one miss and leaves it visible.
		a.performClick();
		assertEquals(R.drawable.pao_xml, res(a.getBackground()));
		assertEquals(1, g.fail);
		for (int k = 0; k < 5; k++) {
			View x = tagged(tiles, "chistmas");
			x.performClick();
			assertEquals(k + 1, g.complete);
			// The found tile is hidden only once its sound has ended.
			soundsEnd();
			assertEquals(View.INVISIBLE, x.getVisibility());
		}
		assertEquals(View.VISIBLE, a.getVisibility());
		// 5 found less 1 miss gives 4, one star
		assertEquals(1, shownGrade());
	}

	@Test
	public void firePaoPaoPairsTopAndBottomBubbles() {
		FirePaoPao g = start(FirePaoPao.class);
		View[] top = views(g, new int[] { R.id.top1, R.id.top2, R.id.top3, R.id.top4, R.id.top5 }, 5);
		View[] bottom = views(g, new int[] { R.id.bottom1, R.id.buttom2, R.id.buttom3, R.id.buttom4, R.id.buttom5 }, 5);
		assertEquals("6", text(g, R.id.timer));
		// other is a bottom bubble whose tag differs from top[0]'s, so top[0] then other makes one
		// miss.
		View other = tagged(bottom, "A".equals(top[0].getTag()) ? "B" : "A");
		top[0].performClick();
		assertEquals(R.drawable.pao_alpha, res(top[0].getBackground()));
		other.performClick();
		assertEquals(1, g.fail);
		for (View t : top) {
			// Each top bubble is paired with the bottom one of the same tag; five found less one
			// miss gives grade 1.
			View mate = tagged(bottom, t.getTag());
			t.performClick();
			mate.performClick();
			soundsEnd();
			assertEquals(View.INVISIBLE, mate.getVisibility());
		}
		assertEquals(5, g.complete);
		assertEquals(1, shownGrade());
	}

	@Test
	public void lookLookLinksTwelvePairs() {
		LookLook g = start(LookLook.class);
		// A linkable pair is found before the miss and used as the first link below.
		BasicLookGame.views[] first = linkable(g);
		View c = null, d = null;
		// c is the first cell still on the board, and d a later staying cell whose key word
		// differs from c's, so tapping both is a miss.
		for (BasicLookGame.views[] row : g.maxtri)
			for (BasicLookGame.views v : row)
				if (v.stay && c == null)
					c = g.findViewById(v.RId);
				else if (v.stay && d == null && !v.Key_word.equals(keyOf(g, c.getId())))
					d = g.findViewById(v.RId);
		c.performClick();
		d.performClick();
		assertEquals(1, g.fail);
		assertEquals(View.VISIBLE, d.getVisibility());
		for (int k = 0; k < 12; k++) {
			// After the first link the search runs again, since the linkable pairs depend on which
			// cells have been cleared.
			BasicLookGame.views[] pair = k == 0 ? first : linkable(g);
			g.findViewById(pair[0].RId).performClick();
			g.findViewById(pair[1].RId).performClick();
			// A successful link marks both cells as no longer staying; twelve links with one miss
			// give grade 3.
			assertTrue(!pair[0].stay && !pair[1].stay);
			assertEquals(k + 1, g.complete);
			soundsEnd();
			assertEquals(View.INVISIBLE, g.findViewById(pair[0].RId).getVisibility());
		}
		assertEquals(3, shownGrade());
	}

	static String keyOf(LookLook g, int id) {
		// Returns the key word of the grid cell whose RId matches id, or null when none does.
		for (BasicLookGame.views[] row : g.maxtri)
			for (BasicLookGame.views v : row)
				if (v.RId == id)
					return v.Key_word;
		return null;
	}

	static BasicLookGame.views[] linkable(LookLook g) {
		// Tries every ordered pair of distinct staying cells with equal key words and returns the
		// first that check_look accepts, called with 8, 6 and true each time; if none is accepted,
		// the test fails.
		for (BasicLookGame.views[] r1 : g.maxtri)
			for (BasicLookGame.views x : r1)
				for (BasicLookGame.views[] r2 : g.maxtri)
					for (BasicLookGame.views y : r2)
						if (x != y && x.stay && y.stay && x.Key_word.equals(y.Key_word)
								&& g.check_look(g.maxtri, 8, 6, g.findViewById(x.RId), g.findViewById(y.RId), true))
							return new BasicLookGame.views[] { x, y };
		throw new AssertionError("no linkable pair");
	}

	@Test
	public void turnRoundTurnsUpEightPairs() {
		TurnRound g = start(TurnRound.class);
		View[] tiles = views(g, new int[] { R.id.imageView00, R.id.hen2, R.id.ImageView02, R.id.ImageView03,
				R.id.ImageView04, R.id.ImageView05, R.id.ImageView06, R.id.ImageView07, R.id.ImageView08, R.id.ImageView09,
				R.id.ImageView10, R.id.ImageView11, R.id.ImageView12, R.id.ImageView13, R.id.ImageView14,
				R.id.ImageView15 }, 16);
		assertEquals("30", text(g, R.id.timer));
		// other carries a different tag from tiles[0], which makes the opening taps a miss.
		View other = tagged(tiles, "A".equals(tiles[0].getTag()) ? "B" : "A");
		tiles[0].performClick();
		other.performClick();
		// both show their fail animation, pao_a_xml for A and so on
		assertEquals(failOf(other), res(other.getBackground()));
		assertEquals(failOf(tiles[0]), res(tiles[0].getBackground()));
		soundsEnd();
		assertEquals(View.VISIBLE, other.getVisibility());
		for (String key : new String[] { "A", "B", "C", "D", "E", "F", "G", "H" }) {
			// y is the last tile other than x that has the same key.
			View x = tagged(tiles, key), y = null;
			for (View t : tiles)
				if (t != x && key.equals(t.getTag()))
					y = t;
			x.performClick();
			y.performClick();
			soundsEnd();
			assertEquals(View.INVISIBLE, y.getVisibility());
		}
		// all pairs within the first ticks of the clock
		assertEquals(3, shownGrade());
	}

	static int failOf(View tile) {
		try {
			// The field name is built from the lowercased tag, so a tag "A" reads
			// R.drawable.pao_a_xml; a missing field fails the test.
			return R.drawable.class.getField("pao_" + ((String) tile.getTag()).toLowerCase() + "_xml").getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void game3BuildsTheWordBeforeTheClockRunsOut() {
		P1_Game3 g = start(P1_Game3.class);
		View[] frag = views(g, new int[] { R.id.frag1, R.id.frag2, R.id.frag3, R.id.frag4 }, 4);
		View[] jig = views(g, new int[] { R.id.jigsaw1, R.id.jigsaw2, R.id.jigsaw3, R.id.jigsaw4 }, 4);
		assertNull(frag[0].getTag());
		// Piece tags stay null until the game sets up its first round.
		pass(() -> frag[0].getTag() != null);
		View piece = tagged(frag, 0);
		// The piece tagged 0 dropped on the second slot is refused: it comes back and round 0 gets
		// no star.
		drop(piece, jig[1], jig);
		assertEquals(View.VISIBLE, piece.getVisibility());
		assertEquals(0, star(g, 0));
		// pass runs the clock out, and the timed-out round is marked star2.
		pass(() -> star(g, 0) != 0);
		assertEquals(R.drawable.star2, star(g, 0));
		for (int round = 1; round < 10; round++) {
			for (int k = 0; k < 4; k++)
				drop(tagged(frag, k), jig[k], jig);
			assertEquals("Ready", text(g, R.id.timer));
			int r = round;
			pass(() -> star(g, r) != 0);
			assertEquals(R.drawable.star1, star(g, round));
		}
		assertEquals(3, shownGrade());
	}

	@Test
	public void game3_1HitsTheMoleWithTheWord() {
		P1_Game3_1 g = start(P1_Game3_1.class);
		View[] moles = views(g, new int[] { R.id.mole1, R.id.mole2, R.id.mole3 }, 3);
		View hammer = g.findViewById(R.id.hammer);
		assertNotNull(hammer.getBackground());
		for (int round = 0; round < 10; round++) {
			View right = tagged(moles, 0);
			// In round 1 the hammer goes to moles[0], or to moles[1] when moles[0] is the right
			// mole, which makes the one wrong answer.
			View target = round == 1 ? (right == moles[0] ? moles[1] : moles[0]) : right;
			drop(hammer, target, moles);
			assertEquals(round == 1 ? R.drawable.star2 : R.drawable.star1, star(g, round));
			assertEquals(View.VISIBLE, hammer.getVisibility());
		}
		assertEquals(3, shownGrade());
	}

	@Test
	public void game3_2CatchesTheHenOverTheRightNest() {
		P1_Game3_2 g = start(P1_Game3_2.class);
		String blank = text(g, R.id.board);
		for (int round = 0; round < 10; round++) {
			catchHen(g, round != 1);
			// A wrong catch leaves the board text unchanged; a right one shows the full sentence.
			assertEquals(round == 1 ? blank : "These bicycles are super. I like this bicycle.", text(g, R.id.board));
			int r = round;
			pass(() -> star(g, r) != 0);
			assertEquals(round == 1 ? R.drawable.star2 : R.drawable.star1, star(g, round));
		}
		assertEquals(3, shownGrade());
	}

	/** Waits, letting the hen hop, until it sits over a nest of the asked kind, then catches it there. */
	static void catchHen(Activity g, boolean right) {
		View[] hen = views(g, new int[] { R.id.hen1, R.id.hen2, R.id.hen3 }, 3);
		View[] nest = views(g, new int[] { R.id.nest1, R.id.nest2, R.id.nest3 }, 3);
		int[] hands = { R.id.hand1, R.id.hand2, R.id.hand3 };
		// At most 200 looks; if the hen never sits over a nest of the asked kind, the test fails.
		for (int tries = 0; tries < 200; tries++) {
			int at = -1;
			for (int i = 0; i < 3; i++)
				if (hen[i].getVisibility() == View.VISIBLE)
					at = i;
			// at is the last visible hen; a nest with a tag counts as the right nest.
			if (at >= 0 && (nest[at].getTag() != null) == right) {
				g.findViewById(hands[at]).performClick();
				// Lets the catch's delayed looper work run before the next round is checked.
				after(400);
				return;
			}
			// Otherwise one second passes for every timer thread and 700 ms for the looper, so the
			// hen can hop.
			second(timers());
			after(700);
		}
		throw new AssertionError("the hen never sat there");
	}

	@Test
	public void game3_3FillsTheMissingLetter() {
		P1_Game3_3 g = start(P1_Game3_3.class);
		View[] alpha = views(g, new int[] { R.id.alpha1, R.id.alpha2, R.id.alpha3 }, 3);
		View target = g.findViewById(R.id.imageView1);
		for (int round = 0; round < 10; round++) {
			assertTrue(text(g, R.id.word).contains("__"));
			View pick = null;
			for (View a : alpha)
				if ((a.getTag() != null) == (round != 1))
					pick = a;
			// The picture is both the drop place and the only receiver.
			drop(pick, target, target);
			assertEquals(round == 1, text(g, R.id.word).contains("__"));
			int r = round;
			pass(() -> star(g, r) != 0);
			assertEquals(round == 1 ? R.drawable.star2 : R.drawable.star1, star(g, round));
		}
		assertEquals(3, shownGrade());
	}

	@Test
	public void game3_5SpellsTheWordFromLetters() {
		P1_Game3_5 g = start(P1_Game3_5.class);
		TextView[] alpha = new TextView[10];
		for (int i = 0; i < 10; i++)
			alpha[i] = g.findViewById(BookGamesTest.idOf("alpha" + (i + 1)));
		int[] slots = { R.id.word1, R.id.word2, R.id.word3, R.id.word4, R.id.word5, R.id.word6, R.id.word7 };
		// the empty slots and the letter boxes show
		assertNotNull(g.findViewById(slots[0]).getBackground());
		assertNotNull(alpha[9].getBackground());
		boolean undone = false;
		for (int round = 0; round < 10; round++) {
			// The word to spell depends on whether g.ans is even or odd.
			String word = g.ans % 2 == 0 ? "qwerty" : "asdfg";
			for (int i = 0; i < word.length(); i++) {
				// Round 1 spells the word backwards, starting from its last letter, so the round
				// is answered wrong.
				char c = round == 1 ? (char) (word.charAt(word.length() - 1 - i)) : word.charAt(i);
				if (round == 1 && i == 0)
					c = word.charAt(0) == 'q' ? 'y' : 'g';
				for (TextView a : alpha)
					if (a.isEnabled() && a.getText().toString().equals("" + c)) {
						a.performClick();
						after(300);
						break;
					}
				if (i == 0) {
					assertEquals("" + c, text(g, slots[0]));
					if (round == 0 && !undone) {
						undone = true;
						// a tap on the word takes its last letter back
						g.findViewById(slots[0]).performClick();
						after(300);
						assertEquals("", text(g, slots[0]));
						i--;
					}
				}
			}
			assertEquals(round == 1 ? R.drawable.star2 : R.drawable.star1, star(g, round));
		}
		assertEquals(3, shownGrade());
	}

	@Test
	public void game3_6TurnsEachBoxToTheRightSentence() {
		P1_Game3_6 g = start(P1_Game3_6.class);
		TextView[] box = new TextView[4];
		for (int i = 0; i < 4; i++)
			box[i] = g.findViewById(BookGamesTest.idOf("box" + (i + 1)));
		for (int round = 0; round < 10; round++) {
			for (int i = 0; i < 4; i++)
				if ((Integer) box[i].getTag() % 2 != (round == 1 && i == 3 ? 0 : 1))
					continue;
				else {
					int before = (Integer) box[i].getTag();
					box[i].performClick();
					assertEquals("", box[i].getText().toString());
					TextView b = box[i];
					// A tapped box clears its text and refills it later, so pass waits for the new
					// text before the tag is checked.
					pass(() -> b.getText().length() > 0);
					assertEquals(before ^ 1, b.getTag());
				}
			g.findViewById(R.id.button1).performClick();
			assertEquals(round == 1 ? R.drawable.star2 : R.drawable.star1, star(g, round));
		}
		assertEquals(3, shownGrade());
	}

	@Test
	public void game4_1OpensEachPageAndRatesWhenAllWordsAreHeard() {
		P1_Game4_1 g = start(P1_Game4_1.class);
		int misses = 0;
		for (int page = 1; page <= 4; page++) {
			// Opening a page removes button1 from the screen, and back_button brings it back.
			g.findViewById(BookGamesTest.idOf("button" + page)).performClick();
			assertNull(g.findViewById(R.id.button1));
			if (page <= 3) {
				// fail_button counts one miss on each of pages 1 to 3, three in all.
				g.findViewById(R.id.fail_button).performClick();
				misses++;
			}
			for (int id : new int[] { R.id.pic1, R.id.pic2, R.id.pic3 }) {
				if (page < 4)
					assertNull(rating());
				g.findViewById(id).performClick();
			}
			if (page < 4) {
				// complete grows by three for each page heard.
				assertEquals(3 * page, g.complete);
				g.findViewById(R.id.back_button).performClick();
				assertNotNull(g.findViewById(R.id.button1));
			}
		}
		assertEquals(3, g.fail);
		assertEquals(10, g.complete);
		// ten words heard less three misses gives 7, two stars
		assertEquals(2, shownGrade());
	}

	@Test
	public void game5SwapsPiecesBeforeTheClockRunsOut() throws InterruptedException {
		com.pelvodex.v1.P1_Game5 g = start(com.pelvodex.v1.P1_Game5.class);
		View[] frag = views(g, new int[] { R.id.frag1, R.id.frag2, R.id.frag3 }, 3);
		pass(() -> frag[0].getTag() != null);
		// the clock's first tick comes from its own thread
		for (int i = 0; i < 500 && text(g, R.id.timer).isEmpty(); i++) {
			Thread.sleep(2);
			idle();
		}
		assertEquals("10", text(g, R.id.timer));
		// Round 0 is left alone until its clock runs out and is marked star2.
		pass(() -> star(g, 0) != 0);
		assertEquals(R.drawable.star2, star(g, 0));
		for (int round = 1; round < 10; round++) {
			for (int i = 0; i < 3; i++)
				if (!frag[i].getTag().equals(i))
					drop(tagged(frag, i), frag[i], frag);
			assertEquals("Ready", text(g, R.id.timer));
			int r = round;
			pass(() -> star(g, r) != 0);
			assertEquals(R.drawable.star1, star(g, round));
		}
		assertEquals(3, shownGrade());
	}
}
