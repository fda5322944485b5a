/*
 * Sets up the page reached by flinging from V3u14, with no next page given. BasicPage holds all
 * state while this class supplies layout, view ids, drawables and raw sounds. findViews gives
 * three r buttons 0.5f and ties seven z views to drawables, id groups and sounds. Resume passes
 * rec to setButton again, and focus changes send every listed view to adjust_size.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u15_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v3u15_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		// Only three r buttons exist here, all set to 0.5f before each gets its own sound.
		setAllbuttonAlpha(new int[]{R.id.v3u15_r1, R.id.v3u15_r2, R.id.v3u15_r3}, 0.5f);
		setalphaButton(R.id.v3u15_r1, new int[]{R.id.v3u15_r1}, new int[]{R.raw.v3u15_01}, true, defaultMode);
		setalphaButton(R.id.v3u15_r2, new int[]{R.id.v3u15_r2}, new int[]{R.raw.v3u15_02}, true, defaultMode);
		setalphaButton(R.id.v3u15_r3, new int[]{R.id.v3u15_r3}, new int[]{R.raw.v3u15_03}, true, defaultMode);
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v3u15_z1, R.drawable.v3u15_z1, true);
		setAnime(R.id.v3u15_z2, R.drawable.v3u15_z2, true);
		setAnime(R.id.v3u15_z3, R.drawable.v3u15_z3, true);
		setAnime(R.id.v3u15_z4, R.drawable.v3u15_z4, true);
		setAnime(R.id.v3u15_z5, R.drawable.v3u15_z5, true);
		setAnime(R.id.v3u15_z6, R.drawable.v3u15_z6, true);
		setAnime(R.id.v3u15_z7, R.drawable.v3u15_z7, true);
		// z1 and z7 list each other, z2 and z6 list each other, and z5 lists z1 without z1 listing
		// z5.
		setButton(R.id.v3u15_z1, new int[]{R.id.v3u15_z1, R.id.v3u15_z7}, new int[]{R.raw.v3u15_03}, true, defaultMode);
		setButton(R.id.v3u15_z2, new int[]{R.id.v3u15_z2, R.id.v3u15_z6}, new int[]{R.raw.v3u15_02}, true, defaultMode);
		// z3 is registered with an empty sound array, the only z call on this page without one.
		setButton(R.id.v3u15_z3, new int[]{R.id.v3u15_z3}, new int[]{}, true, defaultMode);
		setButton(R.id.v3u15_z4, new int[]{R.id.v3u15_z4}, new int[]{R.raw.v3u15_04}, true, defaultMode);
		setButton(R.id.v3u15_z5, new int[]{R.id.v3u15_z5, R.id.v3u15_z1}, new int[]{R.raw.v3u15_01}, true, defaultMode);
		setButton(R.id.v3u15_z6, new int[]{R.id.v3u15_z6, R.id.v3u15_z2}, new int[]{R.raw.v3u15_02}, true, defaultMode);
		setButton(R.id.v3u15_z7, new int[]{R.id.v3u15_z7, R.id.v3u15_z1}, new int[]{R.raw.v3u15_03}, true, defaultMode);
		// bz1 gets no drawable and copies z1's id list and sound exactly.
		setButton(R.id.v3u15_bz1, new int[]{R.id.v3u15_z1, R.id.v3u15_z7}, new int[]{R.raw.v3u15_03}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// z8, z9 and bz1 are sized here but get no setAnime call.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v3u15_z1));
		List.add(findViewById(R.id.v3u15_z2));
		List.add(findViewById(R.id.v3u15_z3));
		List.add(findViewById(R.id.v3u15_z4));
		List.add(findViewById(R.id.v3u15_z5));
		List.add(findViewById(R.id.v3u15_z6));
		List.add(findViewById(R.id.v3u15_z7));
		List.add(findViewById(R.id.v3u15_z8));
		List.add(findViewById(R.id.v3u15_z9));
		List.add(findViewById(R.id.v3u15_bz1));
		List.add(findViewById(R.id.v3u15_r1));
		List.add(findViewById(R.id.v3u15_r2));
		List.add(findViewById(R.id.v3u15_r3));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// null fills the next-page slot, so only V3u14 is given as a neighbour.
		return setFlingPage(e1, e2, velocityX, velocityY, V3u14_Activity.class,null);
	}
}
