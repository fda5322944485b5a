/*
 * Robolectric tests on a 960 by 600 landscape screen that drive the shared game support classes,
 * through a small Host activity and through real game activities. Host only records what
 * BasicRating and BasicDrag call back, so each test sees the rule itself without any game logic.
 * Time moves through GameHost's pass and second, which idle the main looper and interrupt the
 * sleeping timer threads. The rating dialog is read back through shownGrade, which also asserts
 * that the star images agree with the grade image. The @After hook runs every timer thread out, so
 * no clock ticks into the next test.
 */
package com.game.support;

import static com.game.support.GameHost.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.pelvodex.v1.P1_Game3_1;
import com.pelvodex.v1.P1_Game3_2;
import com.pelvodex.v1.P1_Game3_6;
import com.pelvodex.v1.P1_Game4_1;
import com.pelvodex.v1.TurnRound;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

/**
 * The rating dialog, the game menu and the rules the games rest on: scoring and grading, the
 * random orders, the timer's end, drag and drop, and pair matching.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land")
public class GameRulesTest {
	/** A game screen with counters and stars that counts how often a round starts. */
	public static class Host extends BasicDrag implements IBasicRating {
		/**
		 * Incremented by startGame; tests reset it to 0 before a rating so it shows how many new
		 * rounds that rating asked for.
		 */
		int rounds;
		/**
		 * Each former and latter pair passed to check, in call order; the drag test reads it to
		 * see which drops reached the game.
		 */
		List<View[]> checked = new ArrayList<>();

		@Override
		protected void onCreate(Bundle b) {
			// The layout comes from the "layout" extra and defaults to u1_game4, so one class
			// serves the counter layout (u1_game4) and the star and drag layout (game3).
			onCreate(b, getIntent().getIntExtra("layout", R.layout.u1_game4));
		}

		public void startGame() {
			// Only counts; no round is set up, so the rating logic runs on its own.
			rounds++;
		}

		public void check(View former, View latter) {
			checked.add(new View[] { former, latter });
		}
	}

	/**
	 * setup runs onCreate through onResume before returning; unlike GameHost.start, this neither
	 * installs media info nor idles the looper.
	 */
	static Host host(int layout) {
		return Robolectric.buildActivity(Host.class, new Intent().putExtra("layout", layout)).setup().get();
	}

	@After
	public void stopClocks() {
		// stopTime interrupts timer threads until none are left (at most 5000 tries), so a clock
		// started here cannot fire during a later test.
		stopTime();
	}

	@Test
	public void ratingDialogShowsStarsAndWordsForEachGrade() {
		P1_Game3_1 g = start(P1_Game3_1.class);
		// Each grade from 0 to 3 is checked against its word image and stars; for grade 2,
		// shownGrade expects stars 0 and 1 lit and star 2 dark, because s < grade.
		for (int grade = 0; grade < 4; grade++) {
			new RatingDialog(grade, g, null).show();
			idle();
			assertEquals(grade, shownGrade());
			// Dismissed so the next dialog becomes the latest one, which is the only one rating()
			// looks at.
			rating().dismiss();
		}
	}

	@Test
	public void ratingDialogAgainRestartsTheGameOnlyAfterItsDelay() {
		P1_Game3_1 g = start(P1_Game3_1.class);
		new RatingDialog(2, g, P1_Game3_2.class).show();
		idle();
		RatingDialog d = rating();
		// Taps made straight after show must do nothing: the asserts below check that no activity
		// started and the game is not finishing.
		d.findViewById(R.id.button_again).performClick();
		d.findViewById(R.id.button_next).performClick();
		assertNull(shadowOf(g).getNextStartedActivity());
		assertFalse(g.isFinishing());
		// pass idles and interrupts timer threads until the again button has a click listener, the
		// sign that the dialog's delay is over.
		pass(() -> d.findViewById(R.id.button_again).hasOnClickListeners());
		d.findViewById(R.id.button_again).performClick();
		// Again restarts the same game class, not the next class the dialog was given.
		assertEquals(P1_Game3_1.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		assertTrue(g.isFinishing());
		assertFalse(d.isShowing());
	}

	@Test
	public void ratingDialogNextFinishesOnlyWhenThereIsANextGame() {
		P1_Game3_1 g = start(P1_Game3_1.class);
		new RatingDialog(1, g, null).show();
		idle();
		RatingDialog last = rating();
		// Waits for the listeners first, so the lack of an effect below comes from the null next
		// class and not from the delay.
		pass(() -> last.findViewById(R.id.button_again).hasOnClickListeners());
		last.findViewById(R.id.button_next).performClick();
		assertFalse(g.isFinishing());
		last.dismiss();
		new RatingDialog(1, g, P1_Game3_2.class).show();
		idle();
		RatingDialog d = rating();
		pass(() -> d.findViewById(R.id.button_next).hasOnClickListeners());
		// With a next class, next finishes the game but the assert below shows it starts no
		// activity itself.
		d.findViewById(R.id.button_next).performClick();
		assertTrue(g.isFinishing());
		assertNull(shadowOf(g).getNextStartedActivity());
	}

	@Test
	public void ratingDialogShareOpensTheShareChooser() {
		P1_Game3_1 g = start(P1_Game3_1.class);
		new RatingDialog(3, g, null).show();
		idle();
		RatingDialog d = rating();
		d.findViewById(R.id.button_share).performClick();
		assertFalse(d.isShowing());
		Intent chooser = shadowOf(g).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.school.example"));
	}

	@Test
	public void gameMenuOpensThePreviousAndNextGamesAndRestarts() {
		P1_Game3_1 g = start(P1_Game3_1.class);
		RoboMenu menu = new RoboMenu(g);
		g.onCreateOptionsMenu(menu);
		// The menu has exactly three items: previous, again and next.
		assertEquals(3, menu.size());
		Object[][] items = { { R.id.prev_game, com.pelvodex.games.P1_Game6.class }, { R.id.again, P1_Game3_1.class },
				{ R.id.next_game, P1_Game3_2.class } };
		for (Object[] item : items) {
			// A fresh game for each item, since a menu click finishes the activity it is made on.
			P1_Game3_1 a = start(P1_Game3_1.class);
			assertTrue(shadowOf(a).clickMenuItem((Integer) item[0]));
			assertEquals(((Class<?>) item[1]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			assertTrue(a.isFinishing());
		}
		// the last game of the chain has no next one
		P1_Game4_1 last = start(P1_Game4_1.class);
		// next_game does nothing on P1_Game4_1, while prev_game still works.
		shadowOf(last).clickMenuItem(R.id.next_game);
		assertNull(shadowOf(last).getNextStartedActivity());
		assertFalse(last.isFinishing());
		shadowOf(last).clickMenuItem(R.id.prev_game);
		assertEquals(P1_Game3_6.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
		// book 2's games 3 and 4 name each other as neighbours
		com.pelvodex.games.P2_Game3 three = start(com.pelvodex.games.P2_Game3.class);
		shadowOf(three).clickMenuItem(R.id.prev_game);
		assertEquals(com.pelvodex.games.P2_Game4.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
	}

	/** Answers right answers and wrong ones to count1 on a fresh rating of ten rounds. */
	static int count1(Host h, String save, int right, int wrong) {
		((TextView) h.findViewById(R.id.right_ans)).setText("0");
		((TextView) h.findViewById(R.id.wrong_ans)).setText("0");
		// Both counters are set to "0" first, so each case on the shared Host starts from a clean
		// count.
		BasicRating r = new BasicRating(h, R.id.right_ans, R.id.wrong_ans, save);
		// The first right calls count a right answer, the rest a wrong one.
		for (int i = 0; i < right + wrong; i++)
			r.count1(i < right);
		idle();
		return shownGrade();
	}

	@Test
	public void count1GradesTenRoundsAndKeepsTheBestRating() {
		Host h = host(R.layout.u1_game4);
		// Each pair is right answers out of ten and the expected grade: 8 gives 3, 7 and 6 give 2,
		// 5 and 3 give 1, 2 gives 0.
		int[][] cases = { { 8, 3 }, { 7, 2 }, { 6, 2 }, { 5, 1 }, { 3, 1 }, { 2, 0 } };
		for (int[] c : cases) {
			h.rounds = 0;
			assertEquals(c[1], count1(h, "g" + c[0], c[0], 10 - c[0]));
			// Ten answers start only nine new rounds; the tenth brings up the dialog instead.
			assertEquals(9, h.rounds);
			assertEquals("" + (10 - c[0]), text(h, R.id.wrong_ans));
			// A grade of 0 saves nothing, which saved reads back as -1; any other grade is saved
			// under its name.
			assertEquals(c[1] > 0 ? c[1] : -1, saved(h, "g" + c[0]));
		}
		// A stored 3 outlives a later grade of 1 (4 right), so the saved value is the best one.
		PreferenceManager.getDefaultSharedPreferences(h).edit().putInt("best", 3).commit();
		assertEquals(1, count1(h, "best", 4, 6));
		assertEquals(3, saved(h, "best"));
	}

	@Test
	public void count2EndsOnlyWhenEnoughAreRight() {
		Host h = host(R.layout.u1_game4);
		// The last argument, 3, is how many right answers end the game: twelve wrong and two right
		// show no dialog, and the third right one shows grade 3.
		BasicRating r = new BasicRating(h, R.id.right_ans, R.id.wrong_ans, "pairs", 3);
		for (int i = 0; i < 12; i++)
			r.count2(false);
		r.count2(true);
		r.count2(true);
		idle();
		assertNull(rating());
		assertEquals("12", text(h, R.id.wrong_ans));
		r.count2(true);
		idle();
		assertEquals(3, shownGrade());
		assertEquals(3, saved(h, "pairs"));
		// count2 never calls startGame.
		assertEquals(0, h.rounds);
	}

	@Test
	public void rateDiaGradesTheNumberShown() {
		Host h = host(R.layout.u1_game4);
		int[][] cases = { { 9, 3 }, { 8, 3 }, { 7, 2 }, { 6, 2 }, { 5, 1 }, { 3, 1 }, { 2, 0 }, { 0, 0 } };
		for (int[] c : cases) {
			((TextView) h.findViewById(R.id.right_ans)).setText("" + c[0]);
			// RateDia grades the number in the given view's text; 9 and 8 give 3, down to 2 and 0
			// giving 0.
			new BasicRating(h, R.id.right_ans, R.id.wrong_ans, "shown").RateDia(R.id.right_ans);
			idle();
			assertEquals(c[1], shownGrade());
		}
		// The saved value stays 3 from the early cases, even though the last case grades 0.
		assertEquals(3, saved(h, "shown"));
	}

	@Test
	public void countMarksAStarForEachRoundAndSavesNothing() {
		Host h = host(R.layout.game3);
		int[] stars = { R.id.star01, R.id.star02, R.id.star03, R.id.star04, R.id.star05, R.id.star06, R.id.star07,
				R.id.star08, R.id.star09, R.id.star10 };
		// The star form takes no save name, so nothing reaches the preferences.
		BasicRating r = new BasicRating(h, stars);
		for (int i = 0; i < 10; i++) {
			// Rounds 0, 3, 6 and 9 are wrong: six right of ten, each right round marked star1 and
			// each wrong one star2.
			r.count(i % 3 != 0);
			assertEquals(i % 3 != 0 ? R.drawable.star1 : R.drawable.star2, V1ChainTest.star(h, i));
		}
		idle();
		assertEquals(9, h.rounds);
		// six right of ten
		assertEquals(2, shownGrade());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(h).getAll().isEmpty());
	}

	@Test
	public void randomPGivesAPermutationThatIsNeverTheIdentity() {
		RandProductor p = new RandProductor();
		for (int n : new int[] { 3, 8, 30 })
			for (int k = 0; k < 50; k++) {
				// Fifty draws for each of the sizes 3, 8 and 30; sorting proves a permutation of 0
				// to n-1, and moved proves it is not the identity.
				int[] a = p.randomP(n);
				int[] sorted = a.clone();
				Arrays.sort(sorted);
				for (int i = 0; i < n; i++)
					assertEquals(i, sorted[i]);
				boolean moved = false;
				for (int i = 0; i < n; i++)
					moved |= a[i] != i;
				assertTrue(moved);
			}
		// a draw that comes out in order has its second and third entries swapped
		p.random = new Random() {
			int next;

			@Override
			public int nextInt(int bound) {
				// Returns the call count modulo the bound, which makes the draw fixed so the swap
				// rule alone decides the result.
				return next++ % bound;
			}
		};
		assertArrayEquals(new int[] { 0, 2, 1, 3 }, p.randomP(4));
	}

	@Test
	public void timeHandlerCountsDownThenEndsOnceUnlessStopped() {
		Host h = host(R.layout.game3);
		TextView shown = h.findViewById(R.id.timer);
		List<Integer> heard = new ArrayList<>();
		TimeHandler t = new TimeHandler(shown, new TimeHandler.OnTimeElapsedListener() {
			void timeElapsedListener(int s) {
				heard.add(s);
			}
		});
		t.start(3);
		// timers() is taken right after start, so the new clock is kept out of the interrupts
		// while the test waits for it to show "3".
		pass(timers(), () -> "3".equals(shown.getText().toString()));
		// Now the clock is interrupted on every loop, so its seconds run out quickly until the end
		// message arrives.
		pass(() -> heard.contains(TimeHandler.TIMEOVER));
		// the end message carries a last tick of 0
		assertEquals(Arrays.asList(2, 2, 2, 0, 2), heard);
		assertEquals("0", shown.getText().toString());
		assertEquals(1, t.get_remainTime());

		heard.clear();
		t.start(5);
		pass(timers(), () -> "5".equals(shown.getText().toString()));
		// One interrupt of the clock lets one second pass, so the display goes from 5 to 4 before
		// stop.
		second(timers());
		t.stop();
		// Waits until the stopped clock's thread has ended; its last message is BROKEN and no
		// TIMEOVER is heard.
		pass(() -> timers().isEmpty());
		assertEquals(TimeHandler.BROKEN, (int) heard.get(heard.size() - 1));
		assertFalse(heard.contains(TimeHandler.TIMEOVER));
		assertEquals("4", shown.getText().toString());

		// a negative time is one wait in milliseconds with no ticks
		heard.clear();
		// This form has no display view.
		new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
			void timeElapsedListener(int s) {
				heard.add(s);
			}
		}).start(-300);
		pass(() -> !heard.isEmpty());
		assertEquals(Arrays.asList(0), heard);
	}

	@Test
	public void dragDropsOnAReceiverOrComesBack() {
		Host h = host(R.layout.game3);
		View piece = h.findViewById(R.id.frag1), slot = h.findViewById(R.id.jigsaw1), other = h.findViewById(R.id.jigsaw2);
		h.setDrager(piece);
		h.setReceiver(slot);
		h.setReceiver(other);
		// drags start only while the switch is on
		drop(piece, slot, slot, other);
		assertEquals(View.VISIBLE, piece.getVisibility());
		assertNull(h.dragging);
		h.dragSwitcher = true;
		// With the switch on, a drop on slot reaches check once with (piece, slot), and the piece
		// stays hidden.
		drop(piece, slot, slot, other);
		assertEquals(1, h.checked.size());
		assertEquals(piece, h.checked.get(0)[0]);
		assertEquals(slot, h.checked.get(0)[1]);
		assertTrue(h.isDragged);
		assertEquals(View.INVISIBLE, piece.getVisibility());
		// let go outside every receiver: the piece comes back
		drop(piece, null, slot, other);
		assertEquals(1, h.checked.size());
		assertEquals(View.VISIBLE, piece.getVisibility());
		// a tap brings it back too
		piece.setVisibility(View.INVISIBLE);
		piece.performClick();
		idle();
		assertEquals(View.VISIBLE, piece.getVisibility());
		// The slot still accepts a new drag start after all this.
		assertTrue(slot.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED)));
	}

	@Test
	public void turnRoundMatchesEqualTagsAndATapAgainLetsGo() {
		TurnRound g = start(TurnRound.class);
		View x = g.findViewById(R.id.imageView00), mate = null, other = null;
		// Of the fifteen other tiles, mate is the one with x's tag and other is the last with a
		// different tag.
		for (int id : new int[] { R.id.hen2, R.id.ImageView02, R.id.ImageView03, R.id.ImageView04, R.id.ImageView05,
				R.id.ImageView06, R.id.ImageView07, R.id.ImageView08, R.id.ImageView09, R.id.ImageView10, R.id.ImageView11,
				R.id.ImageView12, R.id.ImageView13, R.id.ImageView14, R.id.ImageView15 })
			if (x.getTag().equals(g.findViewById(id).getTag()))
				mate = g.findViewById(id);
			else
				other = g.findViewById(id);
		int normal = res(x.getBackground());
		// The first tap changes x's background and a second tap restores it, letting x go.
		x.performClick();
		assertNotEquals(normal, res(x.getBackground()));
		x.performClick();
		assertEquals(normal, res(x.getBackground()));
		// x is let go, so other and mate now make the pair: no match
		other.performClick();
		mate.performClick();
		soundsEnd();
		assertEquals(View.VISIBLE, mate.getVisibility());
		// x and mate share a tag, so both are hidden and x loses its click listener.
		x.performClick();
		mate.performClick();
		soundsEnd();
		assertEquals(View.INVISIBLE, x.getVisibility());
		assertEquals(View.INVISIBLE, mate.getVisibility());
		assertFalse(x.hasOnClickListeners());
	}
}
