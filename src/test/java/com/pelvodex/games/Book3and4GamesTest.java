package com.pelvodex.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.game.support.RatingDialog;
import com.pelvodex.main.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The sixteen games of books 3 and 4, each played from its start to RatingDialog. Their timers are real threads (a
 * round is scored one or two seconds after its answer), so the games are played side by side and share the waiting.
 * Each family has a player that finds the right or a wrong choice on the screen, taps it, checks what the game shows
 * at once and, when the next round begins, what it counted.
 */
@RunWith(RobolectricTestRunner.class)
public class Book3and4GamesTest {
	static final int[] WORDS = { R.id.question1, R.id.question2, R.id.question3 };
	static final int[] MICE = { R.id.mouse1, R.id.mouse2, R.id.mouse3 };
	static final int[] CHUIS = { R.id.chui1, R.id.chui2, R.id.chui3 };
	static final int[] BABIES = { R.id.baby1, R.id.baby2, R.id.baby3 };
	static final int[] RABBITS = { R.id.rabbit1, R.id.rabbit2, R.id.rabbit3 };
	static final int[] SUCCS = { R.id.succ1, R.id.succ2, R.id.succ3 };
	static final int[] LETTERS = { R.id.question1, R.id.question2, R.id.question3, R.id.question4, R.id.question5,
			R.id.question6, R.id.question7, R.id.question8, R.id.question9, R.id.question10 };
	static final int[] BLANKS = { R.id.fill_question1, R.id.fill_question2, R.id.fill_question3, R.id.fill_question4 };
	static final int[] SENTENCE = { R.id.question1, R.id.question2, R.id.question3, R.id.question4, R.id.question5 };
	static final int[] BOXES = { R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5 };

	/** One game on the screen and the answers a child gives it. */
	abstract static class Play {
		final Class<? extends Activity> game;
		/** One letter a round: R for a right answer, W for a wrong one. */
		final String plan;
		final int stars;
		Activity a;
		int round, rights, wrongs;

		Play(Class<? extends Activity> game, String plan, int stars) {
			this.game = game;
			this.plan = plan;
			this.stars = stars;
		}

		/** Whether the round on the screen takes an answer. */
		abstract boolean waiting();

		/** Gives this round's answer and checks what the game shows; false while the answer needs another turn. */
		abstract boolean answer(boolean right);

		void step() {
			if (round == plan.length() || !waiting())
				return;
			// Every answer before was counted once, on its own counter, before this round began.
			counted();
			boolean right = plan.charAt(round) == 'R';
			if (answer(right)) {
				round++;
				if (right)
					rights++;
				else
					wrongs++;
			}
		}

		void counted() {
			assertEquals(this + " right answers", rights, Integer.parseInt(text(R.id.right_ans)));
			assertEquals(this + " wrong answers", wrongs, Integer.parseInt(text(R.id.wrong_ans)));
		}

		/** Checks the end of the game, where RatingDialog shows the grade. */
		void end(RatingDialog rating) {
			assertNotNull(this + " shows no rating", rating);
			assertEquals(this + " rounds answered", plan.length(), round);
			counted();
			assertEquals(this + " grade", stars, (int) ReflectionHelpers.getField(rating, "grade"));
		}

		View v(int id) {
			return a.findViewById(id);
		}

		String text(int id) {
			return ((TextView) v(id)).getText().toString();
		}

		/** The drawable resource a view shows as its background, 0 for none. */
		int shown(int id) {
			return v(id).getBackground() == null ? 0 : shadowOf(v(id).getBackground()).getCreatedFromResId();
		}

		int colour(int id) {
			Spanned s = (Spanned) ((TextView) v(id)).getText();
			return s.getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor();
		}

		/** The choice whose word is the one the question is tagged with. */
		int byWord(int[] words, int question) {
			for (int i = 0; i < words.length; i++)
				if (text(words[i]).equals(v(question).getTag()))
					return i;
			throw new AssertionError(this + ": no choice shows " + v(question).getTag());
		}

		/** The rabbit or cat showing its row's first word. */
		int firstWord() {
			for (int i = 0; i < 3; i++)
				if ("0".equals(v(RABBITS[i]).getTag(R.id.tag_first).toString()))
					return i;
			throw new AssertionError(this + ": no first word");
		}

		@Override
		public String toString() {
			return game.getSimpleName();
		}
	}

	/** A round answered by one tap on one of several choices. */
	abstract static class Choice extends Play {
		final int[] taps;

		Choice(Class<? extends Activity> game, String plan, int stars, int[] taps) {
			super(game, plan, stars);
			this.taps = taps;
		}

		/** The choice showing the word the question is tagged with; without a question, the row's first word. */
		int right() {
			return v(R.id.question) != null ? byWord(WORDS, R.id.question) : firstWord();
		}

		abstract void shows(int i, boolean right);

		@Override
		boolean waiting() {
			return v(taps[0]).hasOnClickListeners();
		}

		@Override
		boolean answer(boolean right) {
			int i = right ? right() : (right() + 1) % taps.length;
			v(taps[i]).performClick();
			shows(i, right);
			// One answer a round: the other choices wait for the next round.
			assertFalse(this + " takes a second answer", v(taps[(i + 1) % taps.length]).hasOnClickListeners());
			return true;
		}
	}

	/** Four blanks filled from ten letters, checked when the last blank is filled. */
	static class Spelling extends Play {
		Spelling(Class<? extends Activity> game, String plan, int stars) {
			super(game, plan, stars);
		}

		@Override
		boolean waiting() {
			return v(LETTERS[0]).hasOnClickListeners() && "#".equals(v(BLANKS[0]).getTag(R.id.tag_first));
		}

		int letter(String l, boolean same) {
			for (int id : LETTERS)
				if (v(id).getVisibility() == View.VISIBLE && text(id).equals(l) == same)
					return id;
			throw new AssertionError(this + ": no letter " + l);
		}

		@Override
		boolean answer(boolean right) {
			String word = v(R.id.question).getTag().toString();
			if (round == 0) {
				// A letter taken into the first blank goes back to the bank when the blank is tapped.
				int l = letter(word.substring(0, 1), true);
				v(l).performClick();
				assertEquals(View.INVISIBLE, v(l).getVisibility());
				assertEquals(word.substring(0, 1), v(BLANKS[0]).getTag(R.id.tag_first));
				v(BLANKS[0]).performClick();
				assertEquals(View.VISIBLE, v(l).getVisibility());
				assertEquals("#", v(BLANKS[0]).getTag(R.id.tag_first));
			}
			// A wrong word starts with another letter; any letters follow it.
			for (int i = 0; i < 4; i++)
				v(right ? letter(word.substring(i, i + 1), true) : letter(i == 0 ? word.substring(0, 1) : "", false)).performClick();
			assertEquals(right ? R.drawable.p3g5_z1n1 : R.drawable.p3g5_z1n2, shown(R.id.succ));
			assertEquals(right ? R.drawable.p3g5_z2n2 : R.drawable.p3g5_z2n1, shown(R.id.fail));
			assertEquals(right ? Color.GREEN : Color.RED, colour(BLANKS[0]));
			assertFalse(v(LETTERS[0]).hasOnClickListeners() || v(BLANKS[0]).hasOnClickListeners());
			return true;
		}
	}

	/** Five words, each flipped between two forms; ok checks whether all show their first form. */
	static class Sentence extends Play {
		final int rightShows, wrongShows;
		Integer[] flipTo;

		Sentence(Class<? extends Activity> game, String plan, int stars, int rightShows, int wrongShows) {
			super(game, plan, stars);
			this.rightShows = rightShows;
			this.wrongShows = wrongShows;
		}

		@Override
		boolean waiting() {
			return v(SENTENCE[0]).hasOnClickListeners();
		}

		int form(int i) {
			return Integer.parseInt(v(SENTENCE[i]).getTag(R.id.tag_first).toString());
		}

		@Override
		boolean answer(boolean right) {
			if (flipTo == null) {
				flipTo = new Integer[5];
				boolean allFirst = true;
				for (int i = 0; i < 5; i++)
					allFirst &= form(i) == 0;
				// A right sentence turns every word to its first form; a wrong one keeps or turns the first word to
				// its other form.
				for (int i = 0; i < 5; i++)
					if (right ? form(i) != 0 : i == 0 && allFirst) {
						String box = v(BOXES[i]).getTag().toString();
						flipTo[i] = 1 - form(i);
						v(SENTENCE[i]).performClick();
						assertEquals("", text(SENTENCE[i]));
						assertEquals(box.equals("up") ? "down" : "up", v(BOXES[i]).getTag());
					}
			}
			for (int i = 0; i < 5; i++)
				if (flipTo[i] != null && (form(i) != flipTo[i] || text(SENTENCE[i]).isEmpty()))
					return false;
			flipTo = null;
			// A second tap on ok before the result shows is not counted again.
			v(R.id.ok).performClick();
			v(R.id.ok).performClick();
			assertEquals(right ? rightShows : wrongShows, shown(R.id.play));
			return true;
		}
	}

	/** Forty pictures; a wrong one is tapped, then the ten that the key names. */
	static class Find extends Play {
		final List<Integer> yes = new ArrayList<>();

		Find() {
			super(P3_Game8.class, "WRRRRRRRRRR", 3);
		}

		@Override
		boolean waiting() {
			return v(R.id.p3g8_z1).hasOnClickListeners();
		}

		@Override
		void step() {
			if (round == 0 && waiting())
				answer(true);
		}

		@Override
		boolean answer(boolean right) {
			for (int id : numbered(R.id.class, "p3g8_z", 40)) {
				if ("yes".equals(v(id).getTag()))
					yes.add(id);
				else if (wrongs == 0) {
					v(id).performClick();
					// A wrong picture shakes and still takes taps.
					assertTrue(v(id).getAnimation() instanceof TranslateAnimation);
					assertTrue(v(id).hasOnClickListeners());
					wrongs++;
				}
			}
			for (int id : yes) {
				v(id).performClick();
				// A found picture turns round and takes no more taps.
				assertTrue(this + " shows no find", v(id).getAnimation() instanceof RotateAnimation);
				assertFalse(v(id).hasOnClickListeners());
			}
			rights = yes.size();
			round = plan.length();
			return true;
		}

		@Override
		void end(RatingDialog rating) {
			super.end(rating);
			for (int id : yes)
				assertEquals(View.INVISIBLE, v(id).getVisibility());
		}
	}

	final List<Play> plays = new ArrayList<>();

	{
		// Picture quiz: the word matching the picture, under the mouse that is tapped.
		plays.add(new Choice(P3_Game1.class, "RWRRRRRRRR", 3, MICE) {
			void shows(int i, boolean right) {
				assertEquals(right ? R.drawable.p3g1_z4_xml : R.drawable.p3g1_z3_xml, shown(MICE[i]));
				assertEquals(R.drawable.p3g1_z1_xml, shown(CHUIS[i]));
				assertEquals(0, shown(R.id.chui));
			}
		});
		plays.add(new Choice(P4_Game1.class, "WWRRRRRRRR", 3, CHUIS) {
			void shows(int i, boolean right) {
				assertEquals(right ? R.drawable.p4g1_z3_xml : R.drawable.p4g1_z2_xml, shown(MICE[i]));
				assertEquals(R.drawable.p4g1_z1_xml, shown(CHUIS[i]));
			}
		});
		// Fill in the blank: the sentence is tagged with the word that fills it.
		plays.add(new Choice(P3_Game2.class, "RRWWRWRRRR", 2, MICE) {
			void shows(int i, boolean right) {
				assertEquals(right ? R.drawable.p3g2_z1_xml : R.drawable.p3g2_z3_xml, shown(MICE[i]));
				assertEquals(0, shown(CHUIS[i]));
			}
		});
		plays.add(new Choice(P4_Game2.class, "WRWRWRWRWR", 1, BABIES) {
			void shows(int i, boolean right) {
				assertEquals(right ? 0 : R.drawable.p4g2_z2_xml, shown(BABIES[i]));
				assertEquals(right ? R.drawable.p4g2_z3_xml : R.drawable.p4g2_z3n0, shown(CHUIS[i]));
				assertEquals(right ? R.drawable.p4g2_z4_xml : 0, shown(R.id.baby));
			}
		});
		// Spelling and sentences with a blank: the word tapped goes into the sentence, green or red.
		for (Class<? extends Activity> g : List.of(P3_Game3.class, P4_Game3.class))
			plays.add(new Choice(g, g == P3_Game3.class ? "RRRRRRRRRW" : "WWWWWWWWRR", g == P3_Game3.class ? 3 : 0, WORDS) {
				void shows(int i, boolean right) {
					int shows = game == P3_Game3.class ? (right ? R.drawable.p3g3_z1_xml : R.drawable.p3g3_z2_xml)
							: (right ? R.drawable.p4g3_z1_xml : R.drawable.p4g3_z2_xml);
					assertEquals(shows, shown(right ? R.id.succ : R.id.fail));
					assertEquals(right ? Color.GREEN : Color.RED, colour(R.id.question));
					assertFalse(text(R.id.question).contains("_____"));
					assertEquals("", text(WORDS[i]));
				}
			});
		// Replies: a button under each reply, its rabbit and its mark.
		plays.add(new Choice(P3_Game4.class, "RRRWRRRWRR", 3, new int[] { R.id.sel1, R.id.sel2, R.id.sel3 }) {
			void shows(int i, boolean right) {
				int[] rabbits = { R.drawable.p3g4_z2_xml, R.drawable.p3g4_z3_xml, R.drawable.p3g4_z4_xml };
				assertEquals(rabbits[i], shown(RABBITS[i]));
				assertEquals(right ? R.drawable.p3g4_z5_xml : 0, shown(SUCCS[i]));
				assertEquals(right ? 0 : R.drawable.p3g4_z1_xml, shown(new int[] { R.id.fail1, R.id.fail2, R.id.fail3 }[i]));
				assertEquals(0, shown(R.id.rabbit));
			}
		});
		plays.add(new Choice(P4_Game4.class, "RWRWRWRRRR", 2, BABIES) {
			void shows(int i, boolean right) {
				assertEquals(right ? R.drawable.p4g4_z2_xml : R.drawable.p4g4_z1_xml, shown(BABIES[i]));
			}
		});
		// Vowels: the rabbit or cat showing the row's first word is the right one.
		plays.add(new Choice(P3_Game7.class, "RRRRRRRRRR", 3, RABBITS) {
			void shows(int i, boolean right) {
				int[] fruit = { R.drawable.p3g7_z1_xml, R.drawable.p3g7_z2_xml, R.drawable.p3g7_z3_xml };
				assertEquals(right ? R.drawable.p3g7_z4_xml : R.drawable.p3g7_z41_xml, shown(RABBITS[i]));
				assertEquals(right ? fruit[i] : 0, shown(SUCCS[i]));
			}
		});
		plays.add(new Choice(P4_Game7.class, "RRWWWWWRRR", 1, WORDS) {
			void shows(int i, boolean right) {
				int[] cat = { R.drawable.p4g7_z3_xml, R.drawable.p4g7_z4_xml, R.drawable.p4g7_z5_xml };
				assertEquals(right ? R.drawable.p4g7_z1_xml : R.drawable.p4g7_z2_xml, shown(RABBITS[i]));
				assertEquals(right ? cat[i] : R.drawable.p4g7_z3n1, shown(R.id.succ1));
			}
		});
		// Pictures: the button over the picture that the red word in the sentence names.
		plays.add(new Choice(P4_Game8.class, "RWRWRRRRRR", 3, numbered(R.id.class, "p4g8_bz", 25)) {
			int right() {
				for (int i = 0; i < 25; i++)
					if (v(taps[i]).getTag().equals(v(R.id.question).getTag()))
						return i;
				throw new AssertionError();
			}

			void shows(int i, boolean right) {
				assertEquals(right ? Color.GREEN : 0xffbc8f8f, colour(R.id.question));
				if (right)
					assertEquals(numbered(R.drawable.class, "p4g8_z", 25, "n2")[i], shown(numbered(R.id.class, "p4g8_z", 25)[i]));
			}
		});
		plays.add(new Spelling(P3_Game5.class, "RWRRRRRRRW", 3));
		plays.add(new Spelling(P4_Game5.class, "WRWRWRWWWW", 1));
		plays.add(new Sentence(P3_Game6.class, "RWRRRRRRRR", 3, R.drawable.p3g6_z12_xml, R.drawable.p3g6_z2_xml));
		plays.add(new Sentence(P4_Game6.class, "WWWWWWWRRR", 1, R.drawable.p4g6_z2_xml, R.drawable.p4g6_z1_xml));
		plays.add(new Find());
		// The 30-second timer runs out after five rounds: the rating is read from the right answers counted, and the
		// time bar has run down.
		plays.add(new Choice(P3_Game1.class, "RRRRW", 1, MICE) {
			void shows(int i, boolean right) {
			}

			@Override
			void end(RatingDialog rating) {
				super.end(rating);
				assertEquals(0, v(R.id.time).getLayoutParams().width);
				assertTrue(v(MICE[0]).hasOnClickListeners());
			}
		});
	}

	/** R's numbered names: name1..nameN with an optional ending. */
	static int[] numbered(Class<?> type, String name, int n, String... end) {
		int[] ids = new int[n];
		for (int i = 0; i < n; i++)
			ids[i] = ReflectionHelpers.getStaticField(type, name + (i + 1) + String.join("", end));
		return ids;
	}

	@Test
	public void eachGamePlaysFromItsStartToItsRating() throws Exception {
		// The background music plays for ten minutes, every other sound for a second.
		List<DataSource> music = new ArrayList<>();
		for (int id : new int[] { R.raw.p1g6count, R.raw.p3g1_background, R.raw.p3g2_back, R.raw.p3g3_back, R.raw.p3g4_back,
				R.raw.p3g5_back, R.raw.p3g6_back, R.raw.p3g7_back, R.raw.p3g8_back, R.raw.p4g1_back, R.raw.p4g2_back,
				R.raw.p4g3_back, R.raw.p4g4_back, R.raw.p4g5_back, R.raw.p4g6_back, R.raw.p4g7_back, R.raw.p4g8_back })
			music.add(DataSource.toDataSource("android.resource://com.pelvodex.main/" + id));
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(music.contains(ds) ? 600000 : 1000, 0));
		for (Play p : plays) {
			ActivityController<? extends Activity> c = Robolectric.buildActivity(p.game).setup();
			c.windowFocusChanged(true);
			p.a = c.get();
		}
		shadowOf(Looper.getMainLooper()).idle();
		for (Play p : plays)
			assertFalse(p + " starts before its intro ends", p.waiting());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		for (Play p : plays)
			assertTrue(p + " has no first round", p.waiting());
		// An answer is scored only while its game's timer has counted a second.
		Thread.sleep(1100);
		long end = System.currentTimeMillis() + 60000;
		List<Play> left = new ArrayList<>(plays);
		while (!left.isEmpty() && System.currentTimeMillis() < end) {
			for (Play p : left)
				try {
					p.step();
				} catch (AssertionError e) {
					throw new AssertionError(p + ": " + e.getMessage(), e);
				}
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			left.removeIf(p -> rating(p.a) != null);
		}
		for (Play p : plays)
			p.end(rating(p.a));
		// The dialogs' own delays run out too, so that no timer thread of these games outlives the test.
		end = System.currentTimeMillis() + 10000;
		while (plays.stream().anyMatch(p -> !rating(p.a).findViewById(R.id.button_again).hasOnClickListeners())
				&& System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void theFindingGameStartsOnEachOfItsThreeBoards() {
		// The intro sound lasts, so that no game clock starts here.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// The boards put five, eight or ten pictures in a row.
		Set<Integer> boards = new HashSet<>();
		for (int i = 0; i < 60 && boards.size() < 3; i++) {
			ActivityController<P3_Game8> game = Robolectric.buildActivity(P3_Game8.class).setup();
			game.windowFocusChanged(true);
			boards.add(((ViewGroup) game.get().findViewById(R.id.p3g8_z40).getParent()).getChildCount());
		}
		assertEquals(Set.of(5, 8, 10), boards);
	}

	static RatingDialog rating(Activity a) {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof RatingDialog && ReflectionHelpers.getField(d, "current") == a)
				return (RatingDialog) d;
		return null;
	}
}
