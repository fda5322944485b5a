/*
 * Sets up one page of a swipe-through sequence. onCreate hands the layout and the rec and
 * clockText ids to the base class's four-argument onCreate. findViews pairs each view id with its
 * same-named drawable through setAnime, then maps trigger ids to a view group and a raw sound
 * through setButton. onResume registers rec again, onWindowFocusChanged passes the page's views to
 * adjust_size, and onFling names V1s11_Activity and V1s13_Activity as the neighbouring pages.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s12_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s12_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		setAnime(R.id.v1s12_z1, R.drawable.v1s12_z1, true);
		setAnime(R.id.v1s12_z2, R.drawable.v1s12_z2, true);
		setAnime(R.id.v1s12_z3, R.drawable.v1s12_z3, true);
		setAnime(R.id.v1s12_z4, R.drawable.v1s12_z4, true);
		setAnime(R.id.v1s12_z5, R.drawable.v1s12_z5, true);
		setAnime(R.id.v1s12_z6, R.drawable.v1s12_z6, true);
		setAnime(R.id.v1s12_z7, R.drawable.v1s12_z7, true);
		setAnime(R.id.v1s12_z8, R.drawable.v1s12_z8, true);
		
		// z1 is the only trigger in findViews with an empty sound array, so its call carries only
		// its own view.
		setButton(R.id.v1s12_z1, new int[]{R.id.v1s12_z1}, new int[]{}, true, defaultMode);
		// Four triggers (z2, z3, b_z8 and v1s12_03) pass the same group {z8, z2, z3} and the same
		// sound v1s12_03, so each produces an identical call. A change to that group must be
		// copied to all four lines.
		setButton(R.id.v1s12_z2, new int[]{R.id.v1s12_z8, R.id.v1s12_z2,
				R.id.v1s12_z3}, new int[]{R.raw.v1s12_03}, true, defaultMode);
		setButton(R.id.v1s12_z3, new int[]{R.id.v1s12_z8, R.id.v1s12_z2,
				R.id.v1s12_z3}, new int[]{R.raw.v1s12_03}, true, defaultMode);
		setButton(R.id.v1s12_z4, new int[]{R.id.v1s12_z4}, new int[]{R.raw.v1s12_05}, true, defaultMode);
		
		// Each b_z id is a separate trigger whose group is its matching v1s12_z view, not itself.
		// The views z5 to z8 are never triggers of their own.
		setButton(R.id.b_z5, new int[]{R.id.v1s12_z5}, new int[]{R.raw.v1s12_04}, true, defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v1s12_z6}, new int[]{R.raw.v1s12_01}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v1s12_z7}, new int[]{R.raw.v1s12_02}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v1s12_z8, R.id.v1s12_z2,
				R.id.v1s12_z3}, new int[]{R.raw.v1s12_03}, true, defaultMode);
		setButton(R.id.v1s12_03, new int[]{R.id.v1s12_z8, R.id.v1s12_z2,
				R.id.v1s12_z3}, new int[]{R.raw.v1s12_03}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, after the base onResume. It uses -1 as the trigger, only rec as
		// the group, no sound, and false where findViews passes true.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The list is rebuilt on every focus change, gained or lost. It holds every id set up in
		// findViews, plus clockText and imgback.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1s12_z1));
		List.add(findViewById(R.id.v1s12_z2));
		List.add(findViewById(R.id.v1s12_z3));
		List.add(findViewById(R.id.v1s12_z4));
		List.add(findViewById(R.id.v1s12_z5));
		List.add(findViewById(R.id.v1s12_z6));
		List.add(findViewById(R.id.v1s12_z7));
		List.add(findViewById(R.id.v1s12_z8));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.v1s12_03));
		
		// 修改背景大小
		List.add(findViewById(R.id.imgback));

		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return setFlingPage(e1, e2, velocityX, velocityY, V1s11_Activity.class, V1s13_Activity.class);
	}
}
