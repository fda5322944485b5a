/*
 * Sets up the page between V3u13 and V3u15 in the fling sequence on BasicPage, which holds all
 * state, while this class supplies only ids and resources. findViews gives four r buttons 0.5f and
 * ties seven z views to drawables, id groups and raw sounds. Resume passes rec to setButton again,
 * and focus changes send the page's views to adjust_size.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u14_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v3u14_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		// 0.5f is applied to all four r ids before each is registered with only its own sound, 01
		// to 04.
		setAllbuttonAlpha(new int[]{R.id.v3u14_r1, R.id.v3u14_r2, R.id.v3u14_r3, R.id.v3u14_r4}, 0.5f);
		setalphaButton(R.id.v3u14_r1, new int[]{R.id.v3u14_r1}, new int[]{R.raw.v3u14_01}, true, defaultMode);
		setalphaButton(R.id.v3u14_r2, new int[]{R.id.v3u14_r2}, new int[]{R.raw.v3u14_02}, true, defaultMode);
		setalphaButton(R.id.v3u14_r3, new int[]{R.id.v3u14_r3}, new int[]{R.raw.v3u14_03}, true, defaultMode);
		setalphaButton(R.id.v3u14_r4, new int[]{R.id.v3u14_r4}, new int[]{R.raw.v3u14_04}, true, defaultMode);
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v3u14_z1, R.drawable.v3u14_z1, true);
		setAnime(R.id.v3u14_z2, R.drawable.v3u14_z2, true);
		setAnime(R.id.v3u14_z3, R.drawable.v3u14_z3, true);
		setAnime(R.id.v3u14_z4, R.drawable.v3u14_z4, true);
		setAnime(R.id.v3u14_z5, R.drawable.v3u14_z5, true);
		setAnime(R.id.v3u14_z6, R.drawable.v3u14_z6, true);
		setAnime(R.id.v3u14_z7, R.drawable.v3u14_z7, true);
		// The z lists form two groups: z1 and z6 list each other and z4 lists z1; z2 and z5 list
		// each other and z7 lists z2; z3 stands alone.
		setButton(R.id.v3u14_z1, new int[]{R.id.v3u14_z1, R.id.v3u14_z6}, new int[]{R.raw.v3u14_03}, true, defaultMode);
		setButton(R.id.v3u14_z2, new int[]{R.id.v3u14_z2, R.id.v3u14_z5}, new int[]{R.raw.v3u14_02}, true, defaultMode);
		// z3 is given 05, the only sound on this page that no r button also gets.
		setButton(R.id.v3u14_z3, new int[]{R.id.v3u14_z3}, new int[]{R.raw.v3u14_05}, true, defaultMode);
		setButton(R.id.v3u14_z4, new int[]{R.id.v3u14_z4, R.id.v3u14_z1}, new int[]{R.raw.v3u14_01}, true, defaultMode);
		setButton(R.id.v3u14_z5, new int[]{R.id.v3u14_z5, R.id.v3u14_z2}, new int[]{R.raw.v3u14_02}, true, defaultMode);
		setButton(R.id.v3u14_z6, new int[]{R.id.v3u14_z6, R.id.v3u14_z1}, new int[]{R.raw.v3u14_03}, true, defaultMode);
		setButton(R.id.v3u14_z7, new int[]{R.id.v3u14_z7, R.id.v3u14_z2}, new int[]{R.raw.v3u14_04}, true, defaultMode);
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
		// z8 is sized here although findViews sets up only z1 to z7.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v3u14_z1));
		List.add(findViewById(R.id.v3u14_z2));
		List.add(findViewById(R.id.v3u14_z3));
		List.add(findViewById(R.id.v3u14_z4));
		List.add(findViewById(R.id.v3u14_z5));
		List.add(findViewById(R.id.v3u14_z6));
		List.add(findViewById(R.id.v3u14_z7));
		List.add(findViewById(R.id.v3u14_z8));
		List.add(findViewById(R.id.v3u14_r1));
		List.add(findViewById(R.id.v3u14_r2));
		List.add(findViewById(R.id.v3u14_r3));
		List.add(findViewById(R.id.v3u14_r4));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Returns setFlingPage's result directly, with V3u13 and V3u15 as the neighbours.
		return setFlingPage(e1, e2, velocityX, velocityY, V3u13_Activity.class, V3u15_Activity.class);
	}
}
