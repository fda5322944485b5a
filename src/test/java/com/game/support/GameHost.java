package com.game.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part in the game tests: sounds playing to their end, a finger dragging a view, and
 * time passing for the games' timer threads (BasicThread, DelayThread), which sleep in real time
 * and wake early when interrupted.
 */
class GameHost {
	static void knowAllMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static <T extends Activity> T start(Class<T> game) {
		knowAllMedia();
		T a = Robolectric.buildActivity(game).setup().get();
		idle();
		return a;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets every sound started so far play to its end. */
	static void soundsEnd() {
		idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	/**
	 * The timer threads running now. A thread just started shows no frames until it runs, so
	 * while one does the count is taken again.
	 */
	static Set<Thread> timers() {
		for (int tries = 0;; tries++) {
			Set<Thread> set = new HashSet<>();
			boolean starting = false;
			for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
				starting |= e.getValue().length == 0 && !e.getKey().isDaemon();
				for (StackTraceElement s : e.getValue())
					if (s.getClassName().equals(BasicThread.class.getName()) || s.getClassName().equals(DelayThread.class.getName()))
						set.add(e.getKey());
			}
			if (!starting || tries == 200)
				return set;
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Time passes for every timer thread except those in keep (a running game clock, say) until
	 * the condition holds.
	 */
	static void pass(Set<Thread> keep, BooleanSupplier until) {
		for (int i = 0; i < 3000; i++) {
			idle();
			if (until.getAsBoolean())
				return;
			for (Thread t : timers())
				if (!keep.contains(t))
					t.interrupt();
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
			}
		}
		fail("condition not reached");
	}

	/** One second passes for the given clocks. */
	static void second(Set<Thread> clocks) {
		for (Thread t : clocks)
			t.interrupt();
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
		}
		idle();
	}

	static void pass(BooleanSupplier until) {
		pass(Set.of(), until);
	}

	/** Runs every timer thread out, so none outlives its test. */
	static void stopTime() {
		for (int i = 0; i < 5000 && !timers().isEmpty(); i++) {
			for (Thread t : timers())
				t.interrupt();
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
			}
		}
	}

	static DragEvent drag(int action) {
		try {
			Method m = DragEvent.class.getMethod("obtain", int.class, float.class, float.class, float.class, float.class, int.class,
					Object.class, ClipDescription.class, ClipData.class, Class.forName("android.view.SurfaceControl"),
					Class.forName("com.android.internal.view.IDragAndDropPermissions"), boolean.class);
			return (DragEvent) m.invoke(null, action, 0f, 0f, 0f, 0f, 0, null, null, null, null, null, false);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * A finger picks up the view and moves it; if the game starts a drag (BasicDrag hides the
	 * view), it is let go over target, or over nothing when target is null, and every receiver
	 * hears the drag.
	 */
	static void drop(View dragged, View target, View... receivers) {
		dragged.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		dragged.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
		if (dragged.getVisibility() != View.INVISIBLE)
			return; // the game started no drag
		for (View r : receivers)
			r.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED));
		if (target != null)
			target.dispatchDragEvent(drag(DragEvent.ACTION_DROP));
		for (View r : receivers)
			r.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED));
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int res(Drawable d) {
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	static RatingDialog rating() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof RatingDialog && d.isShowing() ? (RatingDialog) d : null;
	}

	static final int[] GRADE_TEXT = { R.drawable.dialog_tryagain, R.drawable.dialog_ok, R.drawable.dialog_good,
			R.drawable.dialog_excellent };

	/** The grade the showing rating dialog tells, read from its text image and its stars. */
	static int shownGrade() {
		RatingDialog d = rating();
		assertTrue("rating dialog shown", d != null);
		int text = res(((ImageView) d.findViewById(R.id.level_text)).getDrawable());
		int grade = -1;
		for (int g = 0; g < 4; g++)
			if (GRADE_TEXT[g] == text)
				grade = g;
		int[] stars = { R.id.rate_start1, R.id.rate_start2, R.id.rate_start3 };
		for (int s = 0; s < 3; s++)
			assertEquals(s < grade ? R.drawable.dialog_star : R.drawable.dialog_star_dark,
					res(((ImageView) d.findViewById(stars[s])).getDrawable()));
		return grade;
	}

	static int saved(Activity a, String name) {
		return PreferenceManager.getDefaultSharedPreferences(a).getInt(name, -1);
	}
}
