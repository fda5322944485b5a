/*
 * Sets up the page between V3u1 and V3u3 in the fling sequence on BasicPage, which holds all
 * state. findViews gives three r buttons 0.5f and ties five z views to drawables, id groups and
 * sounds. Resume passes rec to setButton again, and focus changes send the page's views to
 * adjust_size.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u2_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v3u2_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAllbuttonAlpha(new int[]{R.id.v3u2_r1, R.id.v3u2_r2, R.id.v3u2_r3}, 0.5f);
		setalphaButton(R.id.v3u2_r1, new int[]{R.id.v3u2_r1}, new int[]{R.raw.v3u2_01}, true, defaultMode);
		setalphaButton(R.id.v3u2_r2, new int[]{R.id.v3u2_r2}, new int[]{R.raw.v3u2_02}, true, defaultMode);
		setalphaButton(R.id.v3u2_r3, new int[]{R.id.v3u2_r3}, new int[]{R.raw.v3u2_03}, true, defaultMode);
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v3u2_z1, R.drawable.v3u2_z1, true);
		setAnime(R.id.v3u2_z2, R.drawable.v3u2_z2, true);
		setAnime(R.id.v3u2_z3, R.drawable.v3u2_z3, true);
		setAnime(R.id.v3u2_z4, R.drawable.v3u2_z4, true);
		setAnime(R.id.v3u2_z5, R.drawable.v3u2_z5, true);
		// z1 and z3 list each other and share sound 01; z2 and z4 likewise share 02.
		setButton(R.id.v3u2_z1, new int[]{R.id.v3u2_z1, R.id.v3u2_z3}, new int[]{R.raw.v3u2_01}, true, defaultMode);
		setButton(R.id.v3u2_z2, new int[]{R.id.v3u2_z2, R.id.v3u2_z4}, new int[]{R.raw.v3u2_02}, true, defaultMode);
		setButton(R.id.v3u2_z3, new int[]{R.id.v3u2_z3, R.id.v3u2_z1}, new int[]{R.raw.v3u2_01}, true, defaultMode);
		setButton(R.id.v3u2_z4, new int[]{R.id.v3u2_z4, R.id.v3u2_z2}, new int[]{R.raw.v3u2_02}, true, defaultMode);
		// z5 lists z1 but is given 03, a sound no other z view gets.
		setButton(R.id.v3u2_z5, new int[]{R.id.v3u2_z5, R.id.v3u2_z1}, new int[]{R.raw.v3u2_03}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// -1 is passed where findViews passes a view id, with no sounds and false.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// z6 and z7 are included for sizing though findViews sets neither up.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v3u2_z1));
		List.add(findViewById(R.id.v3u2_z2));
		List.add(findViewById(R.id.v3u2_z3));
		List.add(findViewById(R.id.v3u2_z4));
		List.add(findViewById(R.id.v3u2_z5));
		List.add(findViewById(R.id.v3u2_z6));
		List.add(findViewById(R.id.v3u2_z7));
		List.add(findViewById(R.id.v3u2_r1));
		List.add(findViewById(R.id.v3u2_r2));
		List.add(findViewById(R.id.v3u2_r3));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// setFlingPage's result is returned as is, with V3u1 and V3u3 as neighbours.
		return setFlingPage(e1, e2, velocityX, velocityY, V3u1_Activity.class, V3u3_Activity.class);
	}
}
