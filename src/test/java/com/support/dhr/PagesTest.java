/*
 * Tests the book pages (activities named V<digit>u… or V<digit>s…) and the Let's read screen under
 * Robolectric. A ShadowMediaPlayer create listener records every player into players, so playerOf
 * can find the newest player for a raw sound and tests can check what a tap played. ClockThread
 * and PageList keep static state, so host and stopClock reset it around each test. idle and
 * idleFor step the main looper, while await also sleeps in real time for the clock and record
 * threads. started reports the next page's class together with its state extra.
 */
package com.support.dhr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pelvodex.main.LetsRead;
import com.pelvodex.main.R;
import com.pelvodex.v1.V1s01_Activity;
import com.pelvodex.v1.V1s7_Activity;
import com.pelvodex.v1.V1u01_Activity;
import com.pelvodex.v1.V1u1_Activity;
import com.pelvodex.v2.V2s15_Activity;
import com.pelvodex.v2.V2u1_Activity;
import com.pelvodex.v3.V3u1_Activity;
import com.pelvodex.v3.V3u2_Activity;
import com.pelvodex.v3.V3u3_Activity;
import com.pelvodex.v4.V4s7_Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The talk and story pages of the four books (BasicPage, MenuedPage) and Let's read. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	/**
	 * Filled by the create listener in creation order. playerOf searches from the end, so it
	 * returns the newest match.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void host() {
		// Every sound lasts 1000 ms with no preparation delay, so idleFor(1000) after a tap plays
		// it to the end.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
		// The break clock off, as close_warning leaves it, so no clock thread outlives a test.
		ClockThread.maxTime = 0;
		// Choosing follow mode sets this static true, and it would otherwise carry over into later
		// tests.
		PageList.isRepeat = false;
	}

	@After
	public void stopClock() {
		// Resets the same static clock fields after each test, so the next test starts from the
		// state host expects.
		ClockThread.flag = false;
		ClockThread.maxTime = 0;
	}

	private static Intent accept() {
		// The "accept" state lets pages turn past the seventh page, as
		// withoutAcceptTheSeventhPageGoesNoFurther shows.
		return new Intent().putExtra("state", "accept");
	}

	private static <T extends Activity> T open(Class<T> page) {
		return Robolectric.buildActivity(page, accept()).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Work of the clock and record threads reaches the page through the main looper. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 300 × 20 ms, about 6 s of real time; idle() runs the posted messages without
		// moving the clock on.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private ShadowMediaPlayer playerOf(int raw) {
		for (int i = players.size() - 1; i >= 0; i--)
			if (players.get(i).getSourceResId() == raw)
				return players.get(i);
		// null when no recorded player used that raw resource.
		return null;
	}

	private static boolean running(Activity page, int id) {
		return ((AnimationDrawable) page.findViewById(id).getBackground()).isRunning();
	}

	private static MotionEvent at(float x) {
		// Only x varies: an ACTION_MOVE event at y 300, so a fling's direction and length come
		// from the two x values.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 300, 0);
	}

	private static String started(Activity page) {
		Intent it = shadowOf(page).getNextStartedActivity();
		// For example "com.pelvodex.v3.V3u3_Activity accept"; null when nothing was started. This
		// consumes the intent.
		return it == null ? null : it.getComponent().getClassName() + " " + it.getStringExtra("state");
	}

	/**
	 * Walks depth-first, adding a parent before its children.
	 */
	private static void collectClickable(View v, List<View> out) {
		if (v.hasOnClickListeners())
			out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collectClickable(((ViewGroup) v).getChildAt(i), out);
	}

	@SuppressWarnings("unchecked")
	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void everyPageOpensScalesItsViewsAndPlaysWhatItsButtonsSetUp() throws Exception {
		// Reads the activity list from the app's manifest. Only names of the form
		// com.pelvodex.v<digit>.V<digit>u|s<number>_Activity count as pages.
		ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo("com.pelvodex.main", PackageManager.GET_ACTIVITIES).activities;
		int pages = 0;
		for (ActivityInfo a : activities) {
			if (!a.name.matches("com\\.pelvodex\\.v\\d\\.V\\d[us]\\d+_Activity"))
				continue;
			// Each page is built with the accept state and then given window focus, as a page
			// shown on screen would be.
			ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) Class.forName(a.name), accept())
					.setup().windowFocusChanged(true);
			Activity page = c.get();
			assertEquals(a.name, View.INVISIBLE, page.findViewById(R.id.rec).getVisibility());
			assertTrue(a.name, page.findViewById(R.id.clockText).getLayoutParams().width > 0);
			// Cleared so that only players created by this page's clicks are counted.
			players.clear();
			List<View> buttons = new ArrayList<>();
			collectClickable(page.getWindow().getDecorView(), buttons);
			// rec is skipped, since tapping it plays the recording rather than a page sound.
			for (View b : buttons)
				if (b.getId() != R.id.rec)
					b.performClick();
			idle();
			assertFalse(a.name, players.isEmpty());
			// every button of the page lies on a 1280x800 screen, scaled from the design's density of 1.33
			for (View b : buttons) {
				// Views without an app resource id are skipped, for example id -1, whose top byte
				// is 0xff.
				if (b.getId() >>> 24 != 0x7f)
					continue;
				// The layout width must equal the minimum width × 1.33 within 2 px; for example, a
				// minimum of 90 requires a width of 119.7 ± 2.
				assertEquals(a.name + " " + b.getResources().getResourceEntryName(b.getId()), b.getMinimumWidth() * 1.33f,
						b.getLayoutParams().width, 2);
				int[] at = new int[2];
				b.getLocationInWindow(at);
				// The button's centre must lie inside the 1280x800 window.
				assertTrue(a.name + " " + b.getResources().getResourceEntryName(b.getId()),
						b.getWidth() > 0 && at[0] + b.getWidth() / 2 < 1280 && at[1] + b.getHeight() / 2 < 800);
			}
			// Taken through pause, stop and destroy before the next page is built.
			c.pause().stop().destroy();
			pages++;
		}
		// The exact number of pages in the manifest, so adding or removing a page changes it.
		assertEquals(121, pages);
	}

	@Test
	public void tapPlaysTheButtonsSoundAndRestartsItsAnimations() {
		V4s7_Activity page = open(V4s7_Activity.class);
		// onResume starts the rec animation a second after the page shows.
		assertFalse(running(page, R.id.rec));
		// One second of clock time starts the rec animation.
		idleFor(1000);
		assertTrue(running(page, R.id.rec));

		// b_z6 starts the z6 and z3 animations and leaves z1 alone; its sound is v4s7_02.
		page.findViewById(R.id.b_z6).performClick();
		assertTrue(running(page, R.id.v4s7_z6));
		assertTrue(running(page, R.id.v4s7_z3));
		assertFalse(running(page, R.id.v4s7_z1));
		idle();
		assertTrue(playerOf(R.raw.v4s7_02).isReallyPlaying());
	}

	@Test
	public void alphaButtonsRaiseTheTouchedViewAndDropAllBackWhenTheSoundEnds() {
		V1u1_Activity page = open(V1u1_Activity.class);
		View r1 = page.findViewById(R.id.v1u1_r1), r2 = page.findViewById(R.id.v1u1_r2);
		// Alpha buttons rest at half alpha. The tapped one rises to 1 and the previous one drops
		// back, and once the 1000 ms sound ends the raised one drops too.
		assertEquals(0.5f, r1.getAlpha(), 0f);
		r1.performClick();
		assertEquals(1f, r1.getAlpha(), 0f);
		r2.performClick();
		assertEquals(0.5f, r1.getAlpha(), 0f);
		assertEquals(1f, r2.getAlpha(), 0f);
		idle();
		assertTrue(playerOf(R.raw.v1u1_02).isReallyPlaying());
		idleFor(1000);
		assertEquals(0.5f, r2.getAlpha(), 0f);
	}

	private static void follow(Activity page) {
		// A RoboMenuItem that carries only the id is enough for the page's menu handling.
		page.onOptionsItemSelected(new RoboMenuItem(R.id.read_mode_follow));
	}

	/** Follow mode on, a tap on z1 of V2u1 and its sound to the end: recording runs. */
	private static V2u1_Activity recording() {
		V2u1_Activity page = open(V2u1_Activity.class);
		follow(page);
		View rec = page.findViewById(R.id.rec);
		page.findViewById(R.id.v2u1_z1).performClick();
		idle();
		// rec stays hidden while the tapped sound plays and appears once it has ended.
		assertEquals(View.INVISIBLE, rec.getVisibility());
		idleFor(1000);
		assertEquals(View.VISIBLE, rec.getVisibility());
		return page;
	}

	@Test
	public void followReadingRecordsAfterTheSoundAndPlaysTheRecordingOnRecTap() {
		V2u1_Activity page = recording();
		// Follow mode is stored under "readMode".
		assertTrue(PreferenceManager.getDefaultSharedPreferences(page).getBoolean("readMode", false));
		assertEquals(page.getString(R.string.recording), ShadowToast.getTextOfLatestToast());

		View rec = page.findViewById(R.id.rec);
		rec.performClick();
		assertEquals(View.INVISIBLE, rec.getVisibility());
		// The newest player is the playback of the recording file in the cache directory.
		ShadowMediaPlayer playback = players.get(players.size() - 1);
		assertEquals(DataSource.toDataSource(page.getCacheDir() + "/Record.3gp"), playback.getDataSource());
		idle();
		assertTrue(playback.isReallyPlaying());
	}

	@Test
	public void aTapDuringRecordingDiscardsIt() {
		V2u1_Activity page = recording();
		// The count before the tap, so the assertion below can allow exactly one new player.
		int made = players.size();
		page.findViewById(R.id.v2u1_z2).performClick();
		assertEquals(View.INVISIBLE, page.findViewById(R.id.rec).getVisibility());
		// Only the tapped button's sound is made, no playback of the recording.
		assertEquals(made + 1, players.size());
	}

	@Test
	public void recordingStopsByItselfAfterTenSeconds() throws Exception {
		View rec = recording().findViewById(R.id.rec);
		// Sleeps in real time, since recording is stopped by another thread, and then lets await
		// deliver that thread's message.
		Thread.sleep(10000);
		await(() -> rec.getVisibility() == View.INVISIBLE);
	}

	@Test
	public void recordingStartsOnlyWhenTheLastSoundOfARepeatButtonEnds() {
		V1s01_Activity page = open(V1s01_Activity.class);
		follow(page);
		View rec = page.findViewById(R.id.rec);
		// p1u12_z1 is set up with isRepeat false.
		page.findViewById(R.id.p1u12_z1).performClick();
		idle();
		idleFor(1000);
		assertEquals(View.INVISIBLE, rec.getVisibility());
		// A second tap before the first sound ends starts the count again.
		page.findViewById(R.id.p1_2_1103).performClick();
		idle();
		idleFor(500);
		page.findViewById(R.id.p1_2_1104).performClick();
		idle();
		idleFor(600);
		assertEquals(View.INVISIBLE, rec.getVisibility());
		idleFor(400);
		assertEquals(View.VISIBLE, rec.getVisibility());
	}

	@Test
	public void aFlingOfMoreThan120PxTurnsThePageAndCarriesTheState() {
		V3u2_Activity page = open(V3u2_Activity.class);
		// No turn within the page's first second.
		page.onFling(at(400), at(200), 0, 0);
		assertNull(started(page));
		idleFor(1000);
		// Exactly 120 px either way does not turn the page (400→280, 280→400); 121 px to the left
		// (400→279) opens the next page, carrying the accept state, and the current page finishes.
		page.onFling(at(400), at(280), 0, 0);
		page.onFling(at(280), at(400), 0, 0);
		assertNull(started(page));
		page.onFling(at(400), at(279), 0, 0);
		assertEquals(V3u3_Activity.class.getName() + " accept", started(page));
		assertTrue(page.isFinishing());
	}

	@Test
	public void aRightFlingOpensThePreviousPageAndTheEndsShowToasts() {
		V2s15_Activity last = open(V2s15_Activity.class);
		idleFor(1000);
		// A left fling on the last page of book 2 shows the last-page toast and starts nothing.
		last.onFling(at(400), at(200), 0, 0);
		assertNull(started(last));
		assertEquals("已经到最后一页了！", ShadowToast.getTextOfLatestToast());
		// A right fling opens the previous page with the accept state.
		last.onFling(at(200), at(400), 0, 0);
		assertEquals("com.pelvodex.v2.V2s14_Activity accept", started(last));

		V3u1_Activity first = open(V3u1_Activity.class);
		idleFor(1000);
		// A right fling on the first page of book 3 shows the first-page toast instead.
		first.onFling(at(200), at(400), 0, 0);
		assertNull(started(first));
		assertEquals("已经到第一页了！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutAcceptTheSeventhPageGoesNoFurther() {
		// Without the accept state, a left fling on the seventh page acts as if it were the last
		// page.
		V4s7_Activity page = Robolectric.buildActivity(V4s7_Activity.class).setup().get();
		idleFor(1000);
		page.onFling(at(400), at(200), 0, 0);
		assertNull(started(page));
		assertEquals("已经到最后一页了！", ShadowToast.getTextOfLatestToast());

		// The page before passes on a state it never had.
		V1s7_Activity v1 = Robolectric.buildActivity(V1s7_Activity.class, new Intent().putExtra("state", (String) null)).setup().get();
		idleFor(1000);
		v1.onFling(at(400), at(200), 0, 0);
		assertNull(started(v1));
	}

	@Test
	public void pageButtonsOpenTheirPage() {
		V1u01_Activity page = open(V1u01_Activity.class);
		idleFor(1000);
		// page_right opens the next page with the accept state and finishes this one.
		page.findViewById(R.id.page_right).performClick();
		assertEquals(V1s01_Activity.class.getName() + " accept", started(page));
		assertTrue(page.isFinishing());
	}

	@Test
	public void aPageThatIsLeftIsBooked() {
		ActivityController<V3u2_Activity> c = Robolectric.buildActivity(V3u2_Activity.class, accept()).setup();
		// Leaving the page stores its class name under "booked".
		c.pause().stop().destroy();
		assertEquals(V3u2_Activity.class.getName(),
				PreferenceManager.getDefaultSharedPreferences(c.get()).getString("booked", null));
	}

	@Test
	public void optionsMenuSetsModesBreakTimeAndLeaves() {
		V1u1_Activity page = open(V1u1_Activity.class);
		// A PopupMenu supplies a real Menu for onCreateOptionsMenu to fill.
		Menu menu = new PopupMenu(page, page.findViewById(R.id.rec)).getMenu();
		page.onCreateOptionsMenu(menu);
		// Defaults: default mode and thirty minutes are checked.
		assertTrue(menu.findItem(R.id.default_mode).isChecked());
		assertTrue(menu.findItem(R.id.thirty_minites).isChecked());

		page.onOptionsItemSelected(menu.findItem(R.id.read_mode_follow));
		page.onOptionsItemSelected(menu.findItem(R.id.ten_minites));
		assertTrue(menu.findItem(R.id.read_mode_follow).isChecked());
		assertFalse(menu.findItem(R.id.default_mode).isChecked());
		// Follow mode sets PageList.isRepeat, and ten minutes stores breakTime 10 and sets the
		// clock limit to 600 s, that is 10 × 60.
		assertTrue(PageList.isRepeat);
		assertEquals(10, PreferenceManager.getDefaultSharedPreferences(page).getInt("breakTime", 0));
		assertEquals(600, ClockThread.maxTime);

		// A freshly created menu reflects the stored choices.
		menu = new PopupMenu(page, page.findViewById(R.id.rec)).getMenu();
		page.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.read_mode_follow).isChecked());
		assertTrue(menu.findItem(R.id.ten_minites).isChecked());

		page.onOptionsItemSelected(menu.findItem(R.id.share));
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivity().getAction());

		page.onOptionsItemSelected(menu.findItem(R.id.end_activity));
		AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.end_activity_sure), shadowOf(sure).getTitle());
		// The negative button closes the confirmation without leaving the page.
		sure.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(sure.isShowing());

		// back_list finishes the page.
		page.onOptionsItemSelected(menu.findItem(R.id.back_list));
		assertTrue(page.isFinishing());
	}

	@Test
	public void modefyTimeTurnsTheClockOnOffAndRestartsItBelowTheElapsedTime() {
		V1u1_Activity page = open(V1u1_Activity.class);
		page.onOptionsItemSelected(new RoboMenuItem(R.id.ten_minites));
		assertEquals(600, ClockThread.maxTime);
		ClockThread.time = 400;
		// Trace: the limit is 600 and 400 s have passed; moving to fifteen minutes (900) keeps the
		// elapsed 400. Moving to five minutes (300), which is below 400, restarts the count near
		// 0.
		page.onOptionsItemSelected(new RoboMenuItem(R.id.fifteen_minites));
		assertEquals(900, ClockThread.maxTime);
		assertTrue(ClockThread.time >= 400);
		page.onOptionsItemSelected(new RoboMenuItem(R.id.five_minites));
		assertEquals(300, ClockThread.maxTime);
		assertTrue(ClockThread.time < 5);
		// close_warning sets the limit to 0 and stores breakTime 0.
		page.onOptionsItemSelected(new RoboMenuItem(R.id.close_warning));
		assertEquals(0, ClockThread.maxTime);
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(page).getInt("breakTime", 30));
	}

	@Test
	public void breakClockShowsTheReadingTimeAndWarnsAtTheChosenMinutes() throws Exception {
		V3u1_Activity page = open(V3u1_Activity.class);
		TextView clock = page.findViewById(R.id.clockText);
		page.onOptionsItemSelected(new RoboMenuItem(R.id.five_minites));
		// The clock shows minutes:seconds without padding, so 0 s reads "0:0".
		await(() -> "0:0".equals(clock.getText().toString()));
		// Five minutes pass.
		ClockThread.time = ClockThread.maxTime;
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("5分钟的阅读时间到了,请休息一下眼睛！", shadowOf(warning).getMessage().toString());
		// 300 s reads "5:0".
		assertEquals("5:0", clock.getText().toString());
		// Dismissing the warning restarts the count, and the display returns to "0:0".
		warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		await(() -> "0:0".equals(clock.getText().toString()));
	}

	@Test
	public void letsReadPlaysEachNarrationWithItsDiskAndClosesAtTheEnd() {
		String[] types = { "dialog1", "dialog2", "dialog3", "dialog4", "story1", "story2", "story3", "story4" };
		int[] sounds = { R.raw.read_dialog1, R.raw.read_dialog2, R.raw.read_dialog3, R.raw.read_dialog4,
				R.raw.read_story1, R.raw.read_story2, R.raw.read_story3, R.raw.read_story4 };
		int[] disks = { R.drawable.letsread_shao1_dialog, R.drawable.letsread_shao2_dialog, R.drawable.letsread_shao3_dialog,
				R.drawable.letsread_shao4_dialog, R.drawable.letsread_shao1_story, R.drawable.letsread_shao2_story,
				R.drawable.letsread_shao3_story, R.drawable.letsread_shao4_story };
		int[] backgrounds = { R.drawable.letsread_shao1_background, R.drawable.letsread_shao2_background,
				R.drawable.letsread_shao3_background, R.drawable.letsread_shao4_background };
		// Each narration type selects its own sound and disk. The background index i % 4 makes
		// dialogN and storyN share the background of book N.
		for (int i = 0; i < types.length; i++) {
			LetsRead read = Robolectric.buildActivity(LetsRead.class, new Intent().putExtra("type", types[i])).create().start()
					.resume().get();
			View disk = read.findViewById(R.id.disk);
			assertEquals(disks[i], shadowOf(((ImageView) disk).getDrawable()).getCreatedFromResId());
			assertEquals(backgrounds[i % 4], shadowOf(read.findViewById(R.id.background).getBackground()).getCreatedFromResId());
			// After create, start and resume the sound is not yet playing, and the disk has not
			// turned.
			assertFalse(playerOf(sounds[i]).isReallyPlaying());
			assertEquals(0f, disk.getRotation(), 0f);
			// Robolectric moves the clock on with each animation frame, so the host runs one task at
			// a time here: the player's prepared event, then frames of the spin.
			ShadowMediaPlayer player = playerOf(sounds[i]);
			for (int k = 0; k < 10 && !player.isReallyPlaying(); k++)
				shadowOf(Looper.getMainLooper()).runOneTask();
			for (int k = 0; k < 10 && disk.getRotation() == 0f; k++)
				shadowOf(Looper.getMainLooper()).runOneTask();
			assertTrue(disk.getRotation() > 0f);
			assertTrue(player.isReallyPlaying());
			assertFalse(read.isFinishing());
			// Even cases let the 1000 ms sound end on its own; odd cases tap the disk, which stops
			// the sound. Both cases close the screen.
			if (i % 2 == 0) {
				idleFor(1000);
			} else {
				disk.performClick();
				assertFalse(player.isReallyPlaying());
			}
			assertTrue(read.isFinishing());
		}
	}
}
