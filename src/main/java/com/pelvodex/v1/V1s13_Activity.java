/*
 * Sets up one page of a swipe-through sequence, with V1s12_Activity before it and V1s14_Activity
 * after it. onCreate delegates to the base class with this page's layout and the rec and clockText
 * ids. findViews gives fourteen views their same-named drawables and then wires triggers to shared
 * view groups and raw sounds. onResume registers rec again, and onWindowFocusChanged gathers all
 * these views for adjust_size.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s13_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s13_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1s13_z1, R.drawable.v1s13_z1, true);
		setAnime(R.id.v1s13_z2, R.drawable.v1s13_z2, true);
		setAnime(R.id.v1s13_z3, R.drawable.v1s13_z3, true);
		setAnime(R.id.v1s13_z4, R.drawable.v1s13_z4, true);
		setAnime(R.id.v1s13_z5, R.drawable.v1s13_z5, true);
		setAnime(R.id.v1s13_z6, R.drawable.v1s13_z6, true);
		
		setAnime(R.id.v1s13_z7, R.drawable.v1s13_z7, true);
		setAnime(R.id.v1s13_z8, R.drawable.v1s13_z8, true);
		setAnime(R.id.v1s13_z9, R.drawable.v1s13_z9, true);
		setAnime(R.id.v1s13_z10, R.drawable.v1s13_z10, true);
		setAnime(R.id.v1s13_z11, R.drawable.v1s13_z11, true);
		setAnime(R.id.v1s13_z12, R.drawable.v1s13_z12, true);
		setAnime(R.id.v1s13_z13, R.drawable.v1s13_z13, true);
		setAnime(R.id.v1s13_z14, R.drawable.v1s13_z14, true);
		
		// z1, z2 and b_z12 pass the same three views {z1, z2, z12} with sound v1s13_03; only the
		// order of ids differs. Any edit to this group has to be repeated in all three calls.
		setButton(R.id.v1s13_z1, new int[]{R.id.v1s13_z1,R.id.v1s13_z2,R.id.v1s13_z12}, new int[]{R.raw.v1s13_03}, true, defaultMode);
		setButton(R.id.v1s13_z2, new int[]{R.id.v1s13_z2,R.id.v1s13_z1,R.id.v1s13_z12}, new int[]{R.raw.v1s13_03}, true, defaultMode);
		// z3 is the only z view in the first eight that triggers itself alone with a sound of its
		// own (v1s13_07). b_z9, b_z11 and b_z13 below do the same for z9, z11 and z13.
		setButton(R.id.v1s13_z3, new int[]{R.id.v1s13_z3}, new int[]{R.raw.v1s13_07}, true, defaultMode);
		// z4, z5, z6 and b_z10 all pass the set {z4, z5, z6, z10} with sound v1s13_01. z6's array
		// lists z6 before z5, and b_z10 puts z10 first, so the sets are equal but the orders are
		// not.
		setButton(R.id.v1s13_z4, new int[]{R.id.v1s13_z4,R.id.v1s13_z5,R.id.v1s13_z6,R.id.v1s13_z10}, new int[]{R.raw.v1s13_01}, true, defaultMode);
		setButton(R.id.v1s13_z5, new int[]{R.id.v1s13_z4,R.id.v1s13_z5,R.id.v1s13_z6,R.id.v1s13_z10}, new int[]{R.raw.v1s13_01}, true, defaultMode);
		setButton(R.id.v1s13_z6, new int[]{R.id.v1s13_z4,R.id.v1s13_z6,R.id.v1s13_z5,R.id.v1s13_z10}, new int[]{R.raw.v1s13_01}, true, defaultMode);
		// z7, z8 and b_z14 share the group {z7, z8, z14} and sound v1s13_05.
		setButton(R.id.v1s13_z7, new int[]{R.id.v1s13_z7,R.id.v1s13_z8,R.id.v1s13_z14}, new int[]{R.raw.v1s13_05}, true, defaultMode);
		setButton(R.id.v1s13_z8, new int[]{R.id.v1s13_z7,R.id.v1s13_z8,R.id.v1s13_z14}, new int[]{R.raw.v1s13_05}, true, defaultMode);
		
		// From here the triggers are b_z ids, which receive no drawable in findViews. The views z9
		// to z14 are reached only through these triggers or through the groups above.
		setButton(R.id.b_z9, new int[]{R.id.v1s13_z9}, new int[]{R.raw.v1s13_06}, true, defaultMode);
		setButton(R.id.b_z10, new int[]{R.id.v1s13_z10,R.id.v1s13_z4,R.id.v1s13_z5,R.id.v1s13_z6}, new int[]{R.raw.v1s13_01}, true, defaultMode);
		setButton(R.id.b_z11, new int[]{R.id.v1s13_z11}, new int[]{R.raw.v1s13_02}, true, defaultMode);
		setButton(R.id.b_z12, new int[]{R.id.v1s13_z12,R.id.v1s13_z1,R.id.v1s13_z2}, new int[]{R.raw.v1s13_03}, true, defaultMode);
		setButton(R.id.b_z13, new int[]{R.id.v1s13_z13}, new int[]{R.raw.v1s13_04}, true, defaultMode);
		setButton(R.id.b_z14, new int[]{R.id.v1s13_z14,R.id.v1s13_z7,R.id.v1s13_z8}, new int[]{R.raw.v1s13_05}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, after the base onResume, with trigger -1, only rec, no sound and
		// false.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The list is rebuilt on each focus change. It covers rec, clockText, all fourteen z
		// views, the six b_z triggers and imgback.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1s13_z1));
		List.add(findViewById(R.id.v1s13_z2));
		List.add(findViewById(R.id.v1s13_z3));
		List.add(findViewById(R.id.v1s13_z4));
		List.add(findViewById(R.id.v1s13_z5));
		List.add(findViewById(R.id.v1s13_z6));
		List.add(findViewById(R.id.v1s13_z7));
		List.add(findViewById(R.id.v1s13_z8));
		List.add(findViewById(R.id.v1s13_z9));
		List.add(findViewById(R.id.v1s13_z10));
		List.add(findViewById(R.id.v1s13_z11));
		List.add(findViewById(R.id.v1s13_z12));
		List.add(findViewById(R.id.v1s13_z13));
		List.add(findViewById(R.id.v1s13_z14));
		
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));
		List.add(findViewById(R.id.b_z11));
		List.add(findViewById(R.id.b_z12));
		List.add(findViewById(R.id.b_z13));
		List.add(findViewById(R.id.b_z14));
		
		// 修改背景大小
		List.add(findViewById(R.id.imgback));

		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling is passed to setFlingPage with V1s12_Activity and V1s14_Activity as the two
		// neighbours, and its result is returned.
		return setFlingPage(e1, e2, velocityX, velocityY, V1s12_Activity.class, V1s14_Activity.class);
	}
}
