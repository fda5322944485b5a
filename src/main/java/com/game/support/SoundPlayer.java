package com.game.support;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a raw sound once. play is static, so callers may use an instance or a null field.
 */
public class SoundPlayer {
	public static void play(Context context, int resId) {
		MediaPlayer mp = MediaPlayer.create(context, resId);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mp.start();
	}
}
