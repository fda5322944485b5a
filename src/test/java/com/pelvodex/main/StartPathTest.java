/*
 * Covers the first steps after the splash. The Login button only starts Versel once its 1000 ms
 * intro sound has ended, and each Versel tile opens Readsel with extras derived from its position,
 * passing the comefrom extra on.
 */
package com.pelvodex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

	@Test
	public void loginButtonWorksOnlyAfterTheIntroSoundAndOpensVersel() {
		// Every sound lasts 1000 ms with no preparation delay, so idleFor(1000) below plays the
		// intro to its end.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// Runs the queued preparation and start, so the intro sound and animations are running.
		shadowOf(Looper.getMainLooper()).idle();
		// the intro animations start with the sound
		for (int id : new int[] { R.id.end_bg, R.id.logo, R.id.login_button })
			assertTrue(((AnimationDrawable) login.findViewById(id).getBackground()).isRunning());
		login.findViewById(R.id.login_button).performClick();
		// A click while the intro plays starts nothing.
		assertNull(shadowOf(login).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		login.findViewById(R.id.login_button).performClick();
		assertEquals(Versel.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void verselTilesOpenReadselWithTheirBook() {
		Versel versel = Robolectric.buildActivity(Versel.class).setup().get();
		int[] tiles = { R.id.v1, R.id.v2, R.id.v3, R.id.v4 };
		// Tile i, counted from 0, gives level "(i+1)SHA" and version i+1; for example v3 gives
		// "3SHA" and 3. Without a comefrom extra, "none" is sent.
		for (int i = 0; i < 4; i++) {
			versel.findViewById(tiles[i]).performClick();
			Intent started = shadowOf(versel).getNextStartedActivity();
			assertEquals(Readsel.class.getName(), started.getComponent().getClassName());
			assertEquals((i + 1) + "SHA", started.getStringExtra("level"));
			assertEquals(i + 1, started.getIntExtra("version", 0));
			assertEquals("none", started.getStringExtra("comefrom"));
		}
	}

	@Test
	public void verselPassesNspadOn() {
		Intent fromPad = new Intent().putExtra("comefrom", "nspad");
		Versel versel = Robolectric.buildActivity(Versel.class, fromPad).setup().get();
		versel.findViewById(R.id.v2).performClick();
		// A comefrom value received by Versel is passed on to Readsel.
		assertEquals("nspad", shadowOf(versel).getNextStartedActivity().getStringExtra("comefrom"));
	}
}
