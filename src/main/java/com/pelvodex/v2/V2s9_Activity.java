/*
 * Configures the page reached from V2s7_Activity: layout and rec/clockText in onCreate, then
 * drawables for fifteen z views and tap targets for those views plus five b_ views in findViews.
 * onResume registers rec again, each focus change sends the views to adjust_size, and flings go to
 * V2s7_Activity or V2s10_Activity. No state is kept here, and this page repeats none of
 * V2s7_Activity's state check.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s9_Activity extends BasicPage{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Delegates to BasicPage's four-argument onCreate with this page's layout and the rec and
		// clockText ids.
		onCreate(savedInstanceState, R.layout.v2s9_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		// Fifteen z views, each with the drawable of the same suffix.
		setAnime(R.id.v2s9_z1, R.drawable.v2s9_z1, true);
		setAnime(R.id.v2s9_z2, R.drawable.v2s9_z2, true);
		setAnime(R.id.v2s9_z3, R.drawable.v2s9_z3, true);
		setAnime(R.id.v2s9_z4, R.drawable.v2s9_z4, true);
		setAnime(R.id.v2s9_z5, R.drawable.v2s9_z5, true);
		setAnime(R.id.v2s9_z6, R.drawable.v2s9_z6, true);
		setAnime(R.id.v2s9_z7, R.drawable.v2s9_z7, true);
		setAnime(R.id.v2s9_z8, R.drawable.v2s9_z8, true);
		setAnime(R.id.v2s9_z9, R.drawable.v2s9_z9, true);
		setAnime(R.id.v2s9_z10, R.drawable.v2s9_z10, true);
		setAnime(R.id.v2s9_z11, R.drawable.v2s9_z11, true);
		setAnime(R.id.v2s9_z12, R.drawable.v2s9_z12, true);
		setAnime(R.id.v2s9_z13, R.drawable.v2s9_z13, true);
		setAnime(R.id.v2s9_z14, R.drawable.v2s9_z14, true);
		setAnime(R.id.v2s9_z15, R.drawable.v2s9_z15, true);
		
		// Pairs here are z1/z12 (v2s9_03), z3/z15 (v2s9_06) and z4/z14 (v2s9_05). Each pair is
		// passed as a group from the lower z view and its b_ view.
		setButton(R.id.v2s9_z1, new int[]{R.id.v2s9_z1, R.id.v2s9_z12}, new int[]{R.raw.v2s9_03}, true, defaultMode);
		// The same six-view group {z2, z5, z6, z7, z8, z13} with v2s9_04 is written out in full on
		// z2, z5 to z8 and b_z13, so a change to the group has to be repeated in all six calls.
		// z13 by itself passes only z13.
		setButton(R.id.v2s9_z2, new int[]{R.id.v2s9_z2, R.id.v2s9_z5, R.id.v2s9_z6, R.id.v2s9_z7, R.id.v2s9_z8, R.id.v2s9_z13}, new int[]{R.raw.v2s9_04}, true, defaultMode);
		setButton(R.id.v2s9_z3, new int[]{R.id.v2s9_z3, R.id.v2s9_z15}, new int[]{R.raw.v2s9_06}, true, defaultMode);
		setButton(R.id.v2s9_z4, new int[]{R.id.v2s9_z4, R.id.v2s9_z14}, new int[]{R.raw.v2s9_05}, true, defaultMode);
		setButton(R.id.v2s9_z5, new int[]{R.id.v2s9_z2, R.id.v2s9_z5, R.id.v2s9_z6, R.id.v2s9_z7, R.id.v2s9_z8, R.id.v2s9_z13}, new int[]{R.raw.v2s9_04}, true, defaultMode);
		setButton(R.id.v2s9_z6, new int[]{R.id.v2s9_z2, R.id.v2s9_z5, R.id.v2s9_z6, R.id.v2s9_z7, R.id.v2s9_z8, R.id.v2s9_z13}, new int[]{R.raw.v2s9_04}, true, defaultMode);
		setButton(R.id.v2s9_z7, new int[]{R.id.v2s9_z2, R.id.v2s9_z5, R.id.v2s9_z6, R.id.v2s9_z7, R.id.v2s9_z8, R.id.v2s9_z13}, new int[]{R.raw.v2s9_04}, true, defaultMode);
		setButton(R.id.v2s9_z8, new int[]{R.id.v2s9_z2, R.id.v2s9_z5, R.id.v2s9_z6, R.id.v2s9_z7, R.id.v2s9_z8, R.id.v2s9_z13}, new int[]{R.raw.v2s9_04}, true, defaultMode);
		setButton(R.id.v2s9_z9, new int[]{R.id.v2s9_z9}, new int[]{R.raw.v2s9_01}, true, defaultMode);
		// z10 passes an empty raw array. It is the only z view here with no raw resource and no b_
		// counterpart.
		setButton(R.id.v2s9_z10, new int[]{R.id.v2s9_z10}, new int[]{}, true, defaultMode);
		setButton(R.id.v2s9_z11, new int[]{R.id.v2s9_z11}, new int[]{R.raw.v2s9_02}, true, defaultMode);
		setButton(R.id.v2s9_z12, new int[]{R.id.v2s9_z12}, new int[]{R.raw.v2s9_03}, true, defaultMode);
		setButton(R.id.v2s9_z13, new int[]{R.id.v2s9_z13}, new int[]{R.raw.v2s9_04}, true, defaultMode);
		setButton(R.id.v2s9_z14, new int[]{R.id.v2s9_z14}, new int[]{R.raw.v2s9_05}, true, defaultMode);
		setButton(R.id.v2s9_z15, new int[]{R.id.v2s9_z15}, new int[]{R.raw.v2s9_06}, true, defaultMode);
		// b_z11 to b_z15 repeat the registrations made from z11 and the pair leaders z1, z2, z4
		// and z3, so b_z14 and b_z15 carry the z4/z14 and z3/z15 groups in that order.
		setButton(R.id.b_z11, new int[]{R.id.v2s9_z11}, new int[]{R.raw.v2s9_02}, true, defaultMode);
		setButton(R.id.b_z12, new int[]{R.id.v2s9_z1, R.id.v2s9_z12}, new int[]{R.raw.v2s9_03}, true, defaultMode);
		setButton(R.id.b_z13, new int[]{R.id.v2s9_z2, R.id.v2s9_z5, R.id.v2s9_z6, R.id.v2s9_z7, R.id.v2s9_z8, R.id.v2s9_z13}, new int[]{R.raw.v2s9_04}, true, defaultMode);
		setButton(R.id.b_z14, new int[]{R.id.v2s9_z4, R.id.v2s9_z14}, new int[]{R.raw.v2s9_05}, true, defaultMode);
		setButton(R.id.b_z15, new int[]{R.id.v2s9_z3, R.id.v2s9_z15}, new int[]{R.raw.v2s9_06}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		// After the base resume, rec is registered again with -1 and false, as on the earlier
		// pages.
		super.onResume();
		//重来按钮
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Refilled on every focus change, gained or lost: rec, clockText, z1 to z15, b_z11 to
		// b_z15 and imgback, for 23 views passed to adjust_size.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v2s9_z1));
		List.add(findViewById(R.id.v2s9_z2));
		List.add(findViewById(R.id.v2s9_z3));
		List.add(findViewById(R.id.v2s9_z4));
		List.add(findViewById(R.id.v2s9_z5));
		List.add(findViewById(R.id.v2s9_z6));
		List.add(findViewById(R.id.v2s9_z7));
		List.add(findViewById(R.id.v2s9_z8));
		List.add(findViewById(R.id.v2s9_z9));
		List.add(findViewById(R.id.v2s9_z10));
		List.add(findViewById(R.id.v2s9_z11));
		List.add(findViewById(R.id.v2s9_z12));
		List.add(findViewById(R.id.v2s9_z13));
		List.add(findViewById(R.id.v2s9_z14));
		List.add(findViewById(R.id.v2s9_z15));
		List.add(findViewById(R.id.b_z11));
		List.add(findViewById(R.id.b_z12));
		List.add(findViewById(R.id.b_z13));
		List.add(findViewById(R.id.b_z14));
		List.add(findViewById(R.id.b_z15));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Fling targets are V2s7_Activity and V2s10_Activity. V2s7_Activity names this class as
		// its forward target only when its state is "accept".
		return setFlingPage(e1, e2, velocityX,
				velocityY, V2s7_Activity.class,V2s10_Activity.class);
	}
}
