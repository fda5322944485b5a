/*
 * Sets up the first page of the fling sequence, with no previous page and V3u2 next, on BasicPage,
 * which holds all state. findViews gives three r buttons 0.5f and ties five z views to drawables,
 * id groups and sounds. Resume passes rec to setButton again, and focus changes send the page's
 * views to adjust_size.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u1_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v3u1_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAllbuttonAlpha(new int[]{R.id.v3u1_r1, R.id.v3u1_r2, R.id.v3u1_r3}, 0.5f);
		setalphaButton(R.id.v3u1_r1, new int[]{R.id.v3u1_r1}, new int[]{R.raw.v3u1_01}, true, defaultMode);
		setalphaButton(R.id.v3u1_r2, new int[]{R.id.v3u1_r2}, new int[]{R.raw.v3u1_02}, true, defaultMode);
		setalphaButton(R.id.v3u1_r3, new int[]{R.id.v3u1_r3}, new int[]{R.raw.v3u1_03}, true, defaultMode);
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v3u1_z1, R.drawable.v3u1_z1, true);
		setAnime(R.id.v3u1_z2, R.drawable.v3u1_z2, true);
		setAnime(R.id.v3u1_z3, R.drawable.v3u1_z3, true);
		setAnime(R.id.v3u1_z4, R.drawable.v3u1_z4, true);
		setAnime(R.id.v3u1_z5, R.drawable.v3u1_z5, true);
		// z1 and z5 list each other, z2 and z4 list each other, and z3 lists z1.
		setButton(R.id.v3u1_z1, new int[]{R.id.v3u1_z1, R.id.v3u1_z5}, new int[]{R.raw.v3u1_03}, true, defaultMode);
		setButton(R.id.v3u1_z2, new int[]{R.id.v3u1_z2, R.id.v3u1_z4}, new int[]{R.raw.v3u1_02}, true, defaultMode);
		setButton(R.id.v3u1_z3, new int[]{R.id.v3u1_z3, R.id.v3u1_z1}, new int[]{R.raw.v3u1_01}, true, defaultMode);
		setButton(R.id.v3u1_z4, new int[]{R.id.v3u1_z4, R.id.v3u1_z2}, new int[]{R.raw.v3u1_02}, true, defaultMode);
		// Unlike the others, z5's list puts z1 before its own id, so its ids and sound match z1's
		// call exactly.
		setButton(R.id.v3u1_z5, new int[]{R.id.v3u1_z1, R.id.v3u1_z5}, new int[]{R.raw.v3u1_03}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// -1 is passed where findViews passes a view id, along with no sounds and false.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v3u1_z1));
		List.add(findViewById(R.id.v3u1_z2));
		List.add(findViewById(R.id.v3u1_z3));
		List.add(findViewById(R.id.v3u1_z4));
		List.add(findViewById(R.id.v3u1_z5));
		// z6 is sized but never set up in findViews.
		List.add(findViewById(R.id.v3u1_z6));
		List.add(findViewById(R.id.v3u1_r1));
		List.add(findViewById(R.id.v3u1_r2));
		List.add(findViewById(R.id.v3u1_r3));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// null fills the previous-page slot; only V3u2 is given.
		return setFlingPage(e1, e2, velocityX, velocityY, null, V3u2_Activity.class);
	}
}
