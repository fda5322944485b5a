/*
 * Walks the start path from Admob to Login to Versel, building each screen from the intent the
 * previous one started and printing each screen's view tree. Every sound is given a 1000 ms length
 * so Login's intro can finish. The looper is stepped far enough for Admob to start its next screen
 * and for Login's button to respond.
 */
package com.pelvodex.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app where Android starts it (the launcher Admob) with Robolectric as the host, and
 * prints each screen it reaches. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// MediaInfo(1000, 0): every data source lasts 1000 ms and is prepared without delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity admob = Robolectric.buildActivity(Admob.class).setup().get();
		show(admob);
		Intent next = null;
		// Up to 100 rounds of 100 ms real time plus 100 ms of looper clock, until Admob has
		// started something.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			next = shadowOf(admob).getNextStartedActivity();
		}
		Activity login = Robolectric.buildActivity(Login.class, next).setup().get();
		show(login);
		// Two seconds cover the 1000 ms intro sound, after which the login button opens Versel.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		login.findViewById(R.id.login_button).performClick();
		show(Robolectric.buildActivity(Versel.class, shadowOf(login).getNextStartedActivity()).setup().get());
	}

	private static void show(Activity screen) {
		System.out.println("== Screen: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		// Only ids whose top byte is 0x7f, the app's own resources, are looked up by name. For
		// example, 0x7f0a0012 >>> 24 is 0x7f, while framework ids (0x01…) and views without an id
		// (-1, giving 0xff) print no name.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + (view.isEnabled() ? "" : " (disabled)"));
		// Each level of nesting adds two spaces of indent.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
