/*
 * Sets up the first page of a swipe-through sequence: onFling passes null as the previous class
 * and V1s2_Activity as the next. onCreate delegates to the base class with this page's layout and
 * the rec and clockText ids. findViews gives eight views their same-named drawables and then maps
 * triggers to view groups and raw sounds. onResume registers rec again, and onWindowFocusChanged
 * collects the views for adjust_size.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s1_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s1_layout, R.id.rec,R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1s1_z1, R.drawable.v1s1_z1, true);
		setAnime(R.id.v1s1_z2, R.drawable.v1s1_z2, true);
		setAnime(R.id.v1s1_z3, R.drawable.v1s1_z3, true);
		setAnime(R.id.v1s1_z4, R.drawable.v1s1_z4, true);
		setAnime(R.id.v1s1_z5, R.drawable.v1s1_z5, true);
		setAnime(R.id.v1s1_z6, R.drawable.v1s1_z6, true);
		setAnime(R.id.v1s1_z7, R.drawable.v1s1_z7, true);
		setAnime(R.id.v1s1_z8, R.drawable.v1s1_z8, true);
		
		// z2 is the only trigger in findViews with an empty sound array.
		setButton(R.id.v1s1_z1, new int[]{R.id.v1s1_z1}, new int[]{R.raw.v1s1_03}, true, defaultMode);
		setButton(R.id.v1s1_z2, new int[]{R.id.v1s1_z2}, new int[]{}, true, defaultMode);
		// z3 and b_z8 pass the same pair with sound v1s1_02. b_z7 also includes z3 but with
		// v1s1_01, so z3 belongs to two groups with different sounds.
		setButton(R.id.v1s1_z3, new int[]{R.id.v1s1_z3,R.id.v1s1_z8}, new int[]{R.raw.v1s1_02}, true, defaultMode);
		setButton(R.id.v1s1_z4, new int[]{R.id.v1s1_z4}, new int[]{R.raw.v1s1_04}, true, defaultMode);
		
		// z5 is the last z view that triggers itself. z6 to z8 are reached only through the b_z
		// triggers.
		setButton(R.id.v1s1_z5, new int[]{R.id.v1s1_z5}, new int[]{R.raw.v1s1_05}, true, defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v1s1_z6}, new int[]{R.raw.v1s1_06}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v1s1_z7,R.id.v1s1_z3}, new int[]{R.raw.v1s1_01}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v1s1_z8,R.id.v1s1_z3}, new int[]{R.raw.v1s1_02}, true, defaultMode);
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

		// The list is rebuilt on each focus change and holds rec, clockText, all eight z views,
		// the three b_z triggers and imgback.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1s1_z1));
		List.add(findViewById(R.id.v1s1_z2));
		List.add(findViewById(R.id.v1s1_z3));
		List.add(findViewById(R.id.v1s1_z4));
		List.add(findViewById(R.id.v1s1_z5));
		List.add(findViewById(R.id.v1s1_z6));
		List.add(findViewById(R.id.v1s1_z7));
		List.add(findViewById(R.id.v1s1_z8));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		
		// 修改背景大小
		List.add(findViewById(R.id.imgback));

		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		return setFlingPage(e1, e2, velocityX, velocityY, null, V1s2_Activity.class);
	}
}
