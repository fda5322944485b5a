/*
 * Plays each game of books 1 and 2 under Robolectric on a 960x600dp landscape screen, driving it
 * through the GameHost static helpers. A test opens a game with start, waits out the intro with
 * introThenClock, plays answers by drop or performClick, and uses scored or pass to wait until a
 * counter or the rating dialog shows. Games that play alike share a helper (namePictureGame,
 * sentenceGame, jigsawGame, pairGame, tilePairGame), each test supplying its own view ids and save
 * key. stopClocks runs after every test so that no clock carries into the next one.
 */
package com.game.support;

import static com.game.support.GameHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.pelvodex.games.*;
import com.pelvodex.main.R;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The eight games of books 1 and 2, each played from its intro sound through a right and a wrong
 * answer to its rating dialog, on the tablet screen the games are drawn for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land")
public class BookGamesTest {
	/**
	 * Id tables that the helpers index by position; views takes only the first n, so games with
	 * fewer slots share them.
	 */
	static final int[] JIGSAW = { R.id.jigsaw1, R.id.jigsaw2, R.id.jigsaw3, R.id.jigsaw4, R.id.jigsaw5 };
	static final int[] FRAG = { R.id.frag1, R.id.frag2, R.id.frag3, R.id.frag4, R.id.frag5 };
	static final int[] TOP = { R.id.top1, R.id.top2, R.id.top3, R.id.top4, R.id.top5, R.id.top6, R.id.top7, R.id.top8,
			R.id.top9, R.id.top10, R.id.top11, R.id.top12, R.id.top13, R.id.top14, R.id.top15, R.id.top16 };
	static final int[] BOTTOM = { R.id.bottom1, R.id.bottom2, R.id.bottom3, R.id.bottom4, R.id.bottom5, R.id.bottom6,
			R.id.bottom7, R.id.bottom8, R.id.bottom9, R.id.bottom10 };

	@After
	public void stopClocks() {
		stopTime();
	}

	/** Nothing runs until the intro sound ends; then the game clock starts and a second passes. */
	static Set<Thread> introThenClock() {
		// No timer may exist before the intro ends, so a game that starts its clock during the
		// sound fails here.
		assertTrue(timers().isEmpty());
		soundsEnd();
		Set<Thread> clock = timers();
		// Exactly one clock thread; the set is returned so that later scored and pass calls name
		// that clock.
		assertEquals(1, clock.size());
		second(clock);
		return clock;
	}

	static View[] views(Activity g, int[] ids, int n) {
		// Index i of the result matches ids[i], so positions in the id tables carry over to the
		// views.
		View[] v = new View[n];
		for (int i = 0; i < n; i++)
			v[i] = g.findViewById(ids[i]);
		return v;
	}

	/**
	 * First visible view whose tag equals tag, or null. Hidden views are skipped, so a placed
	 * piece or matched tile is not picked again; tag itself must not be null.
	 */
	static View tagged(View[] views, Object tag) {
		for (View v : views)
			if (tag.equals(v.getTag()) && v.getVisibility() == View.VISIBLE)
				return v;
		return null;
	}

	/** Counter id reads value once the game has scored the answer. */
	static void scored(Activity g, Set<Thread> clock, int id, String value) {
		pass(clock, () -> value.equals(text(g, id)));
	}

	/** P1_Game1 and P2_Game1: drag the picture the name calls for onto the question. */
	static void namePictureGame(Activity g, int questId, int textId, int[] picIds, String save) throws Exception {
		ImageView quest = g.findViewById(questId);
		assertEquals("", text(g, textId));
		Set<Thread> clock = introThenClock();
		assertTrue(text(g, textId).length() > 0);
		// Eight rounds: round 1 drops the picture after the right one, with (ans + 1) % 8 wrapping
		// from 7 to 0, so it is the only wrong answer.
		for (int round = 0; round < 8; round++) {
			int ans = (Integer) field(g, "ans");
			View pick = g.findViewById(picIds[round == 1 ? (ans + 1) % 8 : ans]);
			drop(pick, quest, quest);
			assertEquals(View.INVISIBLE, pick.getVisibility());
			assertEquals(pick.getBackground(), quest.getBackground());
			// Round 0 makes right 1, round 1 makes wrong 1, and each round r from 2 on makes right
			// r, since one of the first r + 1 answers was wrong.
			scored(g, clock, round == 1 ? R.id.wrong_ans : R.id.right_ans, round == 0 ? "1" : round == 1 ? "1" : "" + round);
			// The dragged picture shows again once the answer is scored, ready for the next round.
			assertEquals(View.VISIBLE, pick.getVisibility());
		}
		assertEquals("7", text(g, R.id.right_ans));
		// Seven right and one wrong answer rate and save grade 2.
		assertEquals(2, shownGrade());
		assertEquals(2, saved(g, save));
	}

	@Test
	public void p1Game1NamesAPictureToDrag() throws Exception {
		P1_Game1 g = start(P1_Game1.class);
		namePictureGame(g, R.id.p1_3_question, R.id.p1_3_text, new int[] { R.id.p1_3_1113, R.id.p1_3_1114, R.id.p1_3_1115,
				R.id.p1_3_1116, R.id.p1_3_1117, R.id.p1_3_1118, R.id.p1_3_1119, R.id.p1_3_1120 }, "p1g1");
	}

	@Test
	public void p2Game1NamesAPictureToDrag() throws Exception {
		P2_Game1 g = start(P2_Game1.class);
		namePictureGame(g, R.id.p2g1_question, R.id.p2g1_text, new int[] { R.id.p2g1_w1, R.id.p2g1_w2, R.id.p2g1_w3,
				R.id.p2g1_w4, R.id.p2g1_w5, R.id.p2g1_w6, R.id.p2g1_w7, R.id.p2g1_w8 }, "p2g1");
	}

	/**
	 * P1_Game2 and P2_Game2: drag the question onto the first word of the sentence; afterWrong
	 * sees the receiver of the wrong answer at once.
	 */
	static void sentenceGame(Activity g, int right, int wrong, java.util.function.Consumer<View> afterWrong) {
		View quest = g.findViewById(R.id.frag);
		View[] recv = views(g, JIGSAW, 4);
		int[] questions = { R.id.question1, R.id.question2, R.id.question3, R.id.question4 };
		Set<Thread> clock = introThenClock();
		// The receiver tagged 0 is the right place; the question at the same index must carry tag
		// 0 as well.
		View r = tagged(recv, 0);
		assertEquals(0, g.findViewById(questions[java.util.Arrays.asList(recv).indexOf(r)]).getTag());
		drop(quest, r, recv);
		assertEquals(right, res(r.getBackground()));
		scored(g, clock, R.id.right_ans, "1");
		// The right answer's background is cleared again once it is scored.
		assertNull(r.getBackground());
		View w = tagged(recv, 2);
		drop(quest, w, recv);
		assertEquals(wrong, res(w.getBackground()));
		// afterWrong runs before the clock moves on, while the wrong background still shows.
		afterWrong.accept(w);
		scored(g, clock, R.id.wrong_ans, "1");
		pass(() -> rating() != null);
		// One right and one wrong answer rate grade 0.
		assertEquals(0, shownGrade());
	}

	@Test
	public void p1Game2MatchesTheSentenceToItsWords() {
		sentenceGame(start(P1_Game2.class), R.drawable.p1g2_z5, R.drawable.p1g2_z4, w -> {
		});
	}

	@Test
	public void p2Game2MatchesTheSentenceAndDarkensAWrongTree() {
		P2_Game2 g = start(P2_Game2.class);
		int[] questions = { R.id.question1, R.id.question2, R.id.question3, R.id.question4 };
		// The question at the same position as the wrong receiver must show p2g2_z2n2.
		sentenceGame(g, R.drawable.p2g2_z4, R.drawable.p2g2_z3, w -> assertEquals(R.drawable.p2g2_z2n2,
				res(g.findViewById(questions[java.util.Arrays.asList(views(g, JIGSAW, 4)).indexOf(w)]).getBackground())));
	}

	/**
	 * The jigsaw games: pieces dropped on their own slots make a right answer, pieces dropped one
	 * slot over a wrong one; the game clock running out rates the right answers.
	 */
	static void jigsawGame(Activity g, int slots, java.util.function.IntSupplier pieces) {
		View[] frag = views(g, FRAG, slots), jig = views(g, JIGSAW, slots);
		Set<Thread> clock = introThenClock();
		for (int round = 0; round < 2; round++) {
			// Read anew each round, because for the sentence games the count comes from the game's
			// current fragIndex.
			int n = pieces.getAsInt();
			for (int i = 0; i < n; i++) {
				View piece = tagged(frag, i);
				assertNotNull(piece);
				// Round 0 puts piece i on slot i; round 1 moves each piece one slot over, (i + 1)
				// % n sending the last to slot 0, so every piece is misplaced.
				drop(piece, jig[round == 0 ? i : (i + 1) % n], jig);
				assertEquals(View.INVISIBLE, piece.getVisibility());
			}
			// Each full set scores one answer, right then wrong, so each counter reads 1.
			scored(g, clock, round == 0 ? R.id.right_ans : R.id.wrong_ans, "1");
		}
		View piece = tagged(frag, 0);
		// A drop on no slot (null) leaves the piece visible.
		drop(piece, null, jig);
		assertEquals(View.VISIBLE, piece.getVisibility());
		// No answer remains, so the clock runs out into the rating; one right answer rates 0.
		pass(() -> rating() != null);
		assertEquals(0, shownGrade());
	}

	@Test
	public void p1Game3BuildsAWordFromFourPieces() {
		jigsawGame(start(P1_Game3.class), 4, () -> 4);
	}

	@Test
	public void p1Game5BuildsAWordFromThreePieces() {
		jigsawGame(start(P1_Game5.class), 3, () -> 3);
	}

	@Test
	public void p1Game6BuildsASentenceFromItsPieces() {
		U1Game6 g = start(P1_Game6.class);
		jigsawGame(g, 5, () -> g.fragIndex.length);
	}

	@Test
	public void p2Game3BuildsAWordFromFourPieces() {
		jigsawGame(start(P2_Game3.class), 4, () -> 4);
	}

	@Test
	public void p2Game6BuildsASentenceFromItsPieces() {
		U2Game6 g = start(P2_Game6.class);
		jigsawGame(g, 4, () -> g.fragIndex.length);
	}

	/** P1_Game4 and P1_Game8: a top piece and the bottom piece with its letter; ten pairs end it. */
	static void pairGame(Activity g, String save) {
		View[] top = views(g, TOP, 10), bottom = views(g, BOTTOM, 10);
		Set<Thread> clock = introThenClock();
		View other = null;
		// other ends as the last bottom piece whose tag differs from top[0], so the pair is sure
		// to mismatch.
		for (View b : bottom)
			if (!b.getTag().equals(top[0].getTag()))
				other = b;
		top[0].performClick();
		other.performClick();
		scored(g, clock, R.id.wrong_ans, "1");
		soundsEnd();
		// The wrongly chosen bottom piece still shows after the wrong pair's sound ends.
		assertEquals(View.VISIBLE, other.getVisibility());
		for (int k = 0; k < 10; k++) {
			View mate = tagged(bottom, top[k].getTag());
			top[k].performClick();
			mate.performClick();
			// The tenth pair ends the game, so the rating is awaited in place of a counter.
			if (k < 9)
				scored(g, clock, R.id.right_ans, "" + (k + 1));
			else
				pass(clock, () -> rating() != null);
			if (k == 0) { // a wrong pair while the match's sound plays keeps its pieces
				top[1].performClick();
				tagged(bottom, top[2].getTag()).performClick();
				scored(g, clock, R.id.wrong_ans, "2");
				soundsEnd();
				assertEquals(View.VISIBLE, top[1].getVisibility());
			}
			soundsEnd();
			// Each matched bottom piece is hidden once its sound has ended.
			assertEquals(View.INVISIBLE, mate.getVisibility());
		}
		// Ten right and two wrong answers rate and save grade 3.
		assertEquals(3, shownGrade());
		assertEquals(3, saved(g, save));
	}

	@Test
	public void p1Game4PairsLetters() {
		pairGame(start(P1_Game4.class), "p1g4");
	}

	@Test
	public void p1Game8PairsLetters() {
		pairGame(start(P1_Game8.class), "p1g8");
	}

	static int pauseDialogs() {
		int n = 0;
		// Counts the AlertDialogs Robolectric recorded as shown that are still showing.
		for (Dialog d : ShadowDialog.getShownDialogs())
			n += d instanceof AlertDialog && d.isShowing() ? 1 : 0;
		return n;
	}

	/** One pause dialog however often the game is left, and none once it closes or is rated. */
	@Test
	public void p1Game8PausesOnlyWhilePlaying() {
		knowAllMedia();
		ActivityController<P1_Game8> c = Robolectric.buildActivity(P1_Game8.class).setup();
		introThenClock();
		c.get().findViewById(R.id.game_pause).performClick();
		// Tapping pause and then leaving and coming back must still leave a single dialog.
		c.pause().resume();
		assertEquals(1, pauseDialogs());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(0, pauseDialogs());
		// Once back is pressed the screen is finishing, so pausing it opens no dialog.
		c.get().onBackPressed();
		c.pause();
		assertEquals(0, pauseDialogs());
		// The first game's clock is stopped before a second game is built, so introThenClock finds
		// no timer left over.
		stopTime();
		ActivityController<P1_Game8> rated = Robolectric.buildActivity(P1_Game8.class).setup();
		introThenClock();
		pass(() -> rating() != null);
		// After the rating has shown, pausing opens no dialog.
		rated.pause();
		assertEquals(0, pauseDialogs());
	}

	@Test
	public void p1Game7FindsTheTenRightPictures() {
		P1_Game7 g = start(P1_Game7.class);
		// The 39 pictures p1g7_z1 to p1g7_z39 are looked up by name through idOf.
		View[] all = new View[39];
		for (int i = 0; i < 39; i++)
			all[i] = g.findViewById(idOf("p1g7_z" + (i + 1)));
		Set<Thread> clock = introThenClock();
		View no = tagged(all, "no");
		no.performClick();
		scored(g, clock, R.id.wrong_ans, "1");
		for (int k = 0; k < 10; k++) {
			View yes = tagged(all, "yes");
			yes.performClick();
			String right = "" + (k + 1);
			boolean last = k == 9;
			// Each right picture must vanish; for the first nine the right counter climbs to k +
			// 1, while the tenth brings the rating.
			pass(clock, () -> yes.getVisibility() == View.INVISIBLE && (!last ? right.equals(text(g, R.id.right_ans)) : rating() != null));
		}
		// The wrong picture clicked at the start stays in view.
		assertEquals(View.VISIBLE, no.getVisibility());
		// Ten right and one wrong answer rate and save grade 3.
		assertEquals(3, shownGrade());
		assertEquals(3, saved(g, "p1g7"));
	}

	/** P2_Game4 and P2_Game8: two of the sixteen tiles with the same letter; eight pairs end it. */
	static void tilePairGame(Activity g, String save) {
		View[] tiles = views(g, TOP, 16);
		Set<Thread> clock = introThenClock();
		View a = tiles[0], b = null;
		for (View t : tiles)
			if (!t.getTag().equals(a.getTag()))
				b = t;
		a.performClick();
		b.performClick();
		View first = a;
		// The first tile of the mismatched pair is turned back, showing p2g4_z1n0.
		pass(clock, () -> "1".equals(text(g, R.id.wrong_ans)) && res(first.getBackground()) == R.drawable.p2g4_z1n0);
		for (int k = 0; k < 8; k++) {
			View x = null, y = null;
			// x is the first visible tile and y the last visible tile after it with the same tag,
			// so each click pair is a match.
			for (View t : tiles)
				if (t.getVisibility() == View.VISIBLE && x == null)
					x = t;
				else if (t.getVisibility() == View.VISIBLE && x.getTag().equals(t.getTag()))
					y = t;
			x.performClick();
			y.performClick();
			View mate = y;
			String right = "" + (k + 1);
			if (k < 7)
				pass(clock, () -> right.equals(text(g, R.id.right_ans)) && mate.getVisibility() == View.INVISIBLE);
			else
				pass(clock, () -> rating() != null);
		}
		// Eight right and one wrong answer rate and save grade 3.
		assertEquals(3, shownGrade());
		assertEquals(3, saved(g, save));
	}

	@Test
	public void p2Game4PairsTiles() {
		tilePairGame(start(P2_Game4.class), "p2g4");
	}

	@Test
	public void p2Game8PairsTiles() {
		tilePairGame(start(P2_Game8.class), "p2g8");
	}

	@Test
	public void p2Game5SwapsPiecesIntoPlace() throws Exception {
		P2_Game5 g = start(P2_Game5.class);
		View[] frag = views(g, FRAG, 3);
		Set<Thread> clock = introThenClock();
		// a swap that leaves the word unsolved changes the pieces and scores nothing
		int p = 0, q = 1;
		// Takes the last pair (p, q) whose swap leaves the word unsolved.
		for (int i = 0; i < 3; i++)
			for (int j = i + 1; j < 3; j++)
				if (!solvedAfterSwap(frag, i, j)) {
					p = i;
					q = j;
				}
		Object tp = frag[p].getTag(), tq = frag[q].getTag();
		drop(frag[p], frag[q], frag);
		// A drop of one piece on another swaps their tags.
		assertEquals(tq, frag[p].getTag());
		assertEquals(tp, frag[q].getTag());
		second(Set.of());
		assertEquals("0", text(g, R.id.right_ans));
		// Each slot i not holding the piece tagged i gets it by dropping that piece on it, which
		// swaps the two.
		for (int i = 0; i < 3; i++)
			if (!frag[i].getTag().equals(i))
				drop(tagged(frag, i), frag[i], frag);
		scored(g, clock, R.id.right_ans, "1");
		// Swaps that solve the word count no wrong answer.
		assertEquals("0", text(g, R.id.wrong_ans));
		pass(() -> rating() != null);
		assertEquals(0, shownGrade());
	}

	/**
	 * True only if, with the tags at i and j exchanged, each slot k holds tag k.
	 */
	static boolean solvedAfterSwap(View[] frag, int i, int j) {
		for (int k = 0; k < frag.length; k++) {
			Object t = k == i ? frag[j].getTag() : k == j ? frag[i].getTag() : frag[k].getTag();
			if (!t.equals(k))
				return false;
		}
		return true;
	}

	@Test
	public void p2Game7LinksAnimalsAlongAFreePath() {
		P2_Game7 g = start(P2_Game7.class);
		assertNotNull(g.findViewById(R.id.game_pause).getBackground());
		Set<Thread> clock = introThenClock();
		// A same-key pair that check_look accepts in the 7x8 grid is found first, so clicking it
		// must link.
		U2Game7.views[] pair = linkable(g, g.maxtri, 7, 8);
		View a = g.findViewById(pair[0].RId), b = g.findViewById(pair[1].RId);
		a.performClick();
		b.performClick();
		// Linked cells lose stay.
		assertTrue(!pair[0].stay && !pair[1].stay);
		scored(g, clock, R.id.right_ans, "1");
		soundsEnd();
		assertEquals(View.INVISIBLE, a.getVisibility());
		View c = null, d = null;
		// c is the first cell still in play and d the first later one with a different key, a pair
		// that cannot link.
		for (U2Game7.views[] row : g.maxtri)
			for (U2Game7.views v : row)
				if (v.stay && c == null)
					c = g.findViewById(v.RId);
				else if (v.stay && d == null && !v.Key_word.equals(keyOf(g.maxtri, c.getId())))
					d = g.findViewById(v.RId);
		c.performClick();
		d.performClick();
		scored(g, clock, R.id.wrong_ans, "1");
		pass(() -> rating() != null);
		// One right and one wrong answer rate grade 0.
		assertEquals(0, shownGrade());
	}

	/**
	 * Key_word of the cell whose RId is id, or null when no cell has it.
	 */
	static String keyOf(U2Game7.views[][] m, int id) {
		for (U2Game7.views[] row : m)
			for (U2Game7.views v : row)
				if (v.RId == id)
					return v.Key_word;
		return null;
	}

	/**
	 * Tries every ordered pair of distinct live cells with equal keys and returns the first that
	 * check_look accepts with true as its last argument; none fails the test.
	 */
	static U2Game7.views[] linkable(U2Game7 g, U2Game7.views[][] m, int rows, int cols) {
		for (U2Game7.views[] r1 : m)
			for (U2Game7.views x : r1)
				for (U2Game7.views[] r2 : m)
					for (U2Game7.views y : r2)
						if (x != y && x.stay && y.stay && x.Key_word.equals(y.Key_word)
								&& g.check_look(m, rows, cols, g.findViewById(x.RId), g.findViewById(y.RId), true))
							return new U2Game7.views[] { x, y };
		throw new AssertionError("no linkable pair");
	}

	static int idOf(String name) {
		try {
			// Reads the R.id constant of that name by reflection; an unknown name fails the test.
			return R.id.class.getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static Object field(Object o, String name) throws Exception {
		// Walks from the object's class up through its superclasses to the first one declaring
		// name, so a private field of a base game class can be read.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
			}
		throw new NoSuchFieldException(name);
	}
}
