package com.game.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.pelvodex.main.R;

/**
 * Base of every game screen. Its options menu (game_menu) starts the previous game, restarts this
 * one or starts the next game; the two neighbours are given with setNext before onCreate.
 */
public class BasicMenu extends Activity {
	private Class<?> prev;
	/**
	 * The game after this one, or null for the last game of a chain.
	 */
	protected Class<?> next;
	/**
	 * Set while the pause dialog is open and once the RatingDialog has been shown; the pause
	 * dialog opens only when it is clear and the screen is not closing.
	 */
	protected boolean halted;

	public void setNext(Class<?> prev, Class<?> next) {
		this.prev = prev;
		this.next = next;
	}

	/**
	 * Window features and flags are the subclass's, requested before this sets the content.
	 */
	public void onCreate(Bundle savedInstanceState, int layoutId) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.game_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.prev_game:
			trans(prev);
			return true;
		case R.id.again:
			// Restarts the game the same way RatingDialog's "again" does.
			trans(getClass());
			return true;
		case R.id.next_game:
			trans(next);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Starts target in place of this screen; a null target does nothing.
	 */
	private void trans(Class<?> target) {
		if (target == null)
			return;
		Intent intent = new Intent();
		intent.setClass(this, target);
		startActivity(intent);
		finish();
	}
}
