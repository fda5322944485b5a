/*
 * Sets up a page whose swipes lead back to V1u9_Activity and forward to V1u11_Activity, on the
 * shared BasicPage base. findViews first dims two r views through setAllbuttonAlpha and registers
 * them with setalphaButton. It then registers animations and tap groups that link each tapped id
 * to a set of view ids and a raw resource. onResume re-registers rec, onWindowFocusChanged passes
 * the views to adjust_size, and onFling maps swipes to the neighbouring pages.
 */
package com.pelvodex.v1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u10_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState,R.layout.v1u10_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		// Both r views get alpha 0.5f before setalphaButton registers them. r1 and r2 pass raw
		// v1u10_01 and v1u10_02, the same resources used by the z groups below.
		setAllbuttonAlpha(new int[]{R.id.v1u10_r1,R.id.v1u10_r2},0.5f);
		setalphaButton(R.id.v1u10_r1, new int[]{R.id.v1u10_r1}, new int[]{R.raw.v1u10_01}, true,defaultMode);
		setalphaButton(R.id.v1u10_r2, new int[]{R.id.v1u10_r2}, new int[]{R.raw.v1u10_02}, true,defaultMode);

		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1u10_z1, R.drawable.v1u10_z1, true);
		setAnime(R.id.v1u10_z2, R.drawable.v1u10_z2, true);
		setAnime(R.id.v1u10_z3, R.drawable.v1u10_z3, true);
		setAnime(R.id.v1u10_z4, R.drawable.v1u10_z4, true);
		setAnime(R.id.v1u10_z5, R.drawable.v1u10_z5, true);
		setAnime(R.id.v1u10_z6, R.drawable.v1u10_z6, true);
		setAnime(R.id.v1u10_z7, R.drawable.v1u10_z7, true);
		setAnime(R.id.v1u10_z8, R.drawable.v1u10_z8, true);
		setAnime(R.id.v1u10_z9, R.drawable.v1u10_z9, true);

		// z1, z2, z4 and the v1u10_01 view all pass the group z1, z2, z4 with raw v1u10_01; z3, z5
		// and v1u10_02 share the group z3, z5 with raw v1u10_02.
		setButton(R.id.v1u10_z1, new int[]{R.id.v1u10_z1,R.id.v1u10_z2,R.id.v1u10_z4}, new int[]{R.raw.v1u10_01}, true,defaultMode);
		setButton(R.id.v1u10_z2, new int[]{R.id.v1u10_z1,R.id.v1u10_z2,R.id.v1u10_z4}, new int[]{R.raw.v1u10_01}, true,defaultMode);
		setButton(R.id.v1u10_z3, new int[]{R.id.v1u10_z3,R.id.v1u10_z5}, new int[]{R.raw.v1u10_02}, true,defaultMode);
		setButton(R.id.v1u10_z4, new int[]{R.id.v1u10_z1,R.id.v1u10_z2,R.id.v1u10_z4}, new int[]{R.raw.v1u10_01}, true,defaultMode);
		setButton(R.id.v1u10_z5, new int[]{R.id.v1u10_z3,R.id.v1u10_z5}, new int[]{R.raw.v1u10_02}, true,defaultMode);
		// z6 and z9 stand alone, each with its own raw resource.
		setButton(R.id.v1u10_z6, new int[]{R.id.v1u10_z6}, new int[]{R.raw.v1u10_03}, true,defaultMode);
		// z7 and z8 pass an empty raw array, so only their own view id goes with the tap.
		setButton(R.id.v1u10_z7, new int[]{R.id.v1u10_z7}, new int[]{}, true,defaultMode);
		setButton(R.id.v1u10_z8, new int[]{R.id.v1u10_z8}, new int[]{}, true,defaultMode);
		setButton(R.id.v1u10_z9, new int[]{R.id.v1u10_z9}, new int[]{R.raw.v1u10_04}, true,defaultMode);

		setButton(R.id.v1u10_01, new int[]{R.id.v1u10_z1,R.id.v1u10_z2,R.id.v1u10_z4}, new int[]{R.raw.v1u10_01}, true,defaultMode);
		setButton(R.id.v1u10_02, new int[]{R.id.v1u10_z3,R.id.v1u10_z5}, new int[]{R.raw.v1u10_02}, true,defaultMode);

	}

	@Override
	protected void onResume() {
		super.onResume();
		setButton(-1, new int[]{R.id.rec}, new int[]{},false,defaultMode);
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);

		ArrayList<View> List = new ArrayList<View>();

		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));

		List.add(findViewById(R.id.v1u10_z1));
		List.add(findViewById(R.id.v1u10_z2));
		List.add(findViewById(R.id.v1u10_z3));

		List.add(findViewById(R.id.v1u10_z4));
		List.add(findViewById(R.id.v1u10_z5));
		List.add(findViewById(R.id.v1u10_z6));

		List.add(findViewById(R.id.v1u10_z7));
		List.add(findViewById(R.id.v1u10_z8));
		List.add(findViewById(R.id.v1u10_z9));

		// z10 is passed to adjust_size although findViews gives it no animation or tap
		// registration.
		List.add(findViewById(R.id.v1u10_z10));
		List.add(findViewById(R.id.v1u10_01));
		List.add(findViewById(R.id.v1u10_02));

		List.add(findViewById(R.id.v1u10_r1));
		List.add(findViewById(R.id.v1u10_r2));

		List.add(findViewById(R.id.imgback));

		adjust_size(List);

	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		// The neighbours are fixed: backward to V1u9_Activity and forward to V1u11_Activity, with
		// no state check.
		return setFlingPage(e1, e2, velocityX, velocityY,V1u9_Activity.class,V1u11_Activity.class);
	}

}
