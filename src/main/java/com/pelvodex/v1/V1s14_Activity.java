/*
 * Sets up one page of a swipe-through sequence, with V1s13_Activity before it and V1s15_Activity
 * after it. onCreate delegates to the base class with this page's layout and the rec and clockText
 * ids. findViews gives nine views their same-named drawables and wires direct and b_z triggers to
 * paired view groups and raw sounds. onResume registers rec again, and onWindowFocusChanged
 * collects every wired view for adjust_size.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s14_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s14_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		setAnime(R.id.v1s14_z1, R.drawable.v1s14_z1, true);
		setAnime(R.id.v1s14_z2, R.drawable.v1s14_z2, true);
		setAnime(R.id.v1s14_z3, R.drawable.v1s14_z3, true);
		setAnime(R.id.v1s14_z4, R.drawable.v1s14_z4, true);
		setAnime(R.id.v1s14_z5, R.drawable.v1s14_z5, true);
		setAnime(R.id.v1s14_z6, R.drawable.v1s14_z6, true);
		setAnime(R.id.v1s14_z7, R.drawable.v1s14_z7, true);
		setAnime(R.id.v1s14_z8, R.drawable.v1s14_z8, true);
		setAnime(R.id.v1s14_z9, R.drawable.v1s14_z9, true);
		
		// z1 and b_z8 pass the identical pair {z1, z8} with sound v1s14_03. The view z8 is never a
		// trigger itself, so it appears only through this pair.
		setButton(R.id.v1s14_z1, new int[]{R.id.v1s14_z1, R.id.v1s14_z8}, new int[]{R.raw.v1s14_03}, true, defaultMode);
		// z2 and b_z6 pass {z2, z6} in opposite orders with v1s14_01. z4 and b_z7 do the same with
		// {z4, z7} and v1s14_02.
		setButton(R.id.v1s14_z2, new int[]{R.id.v1s14_z2, R.id.v1s14_z6}, new int[]{R.raw.v1s14_01}, true, defaultMode);
		// z3 and b_z3 both pass only z3 with an empty sound array; they are the only two
		// sound-less triggers in findViews.
		setButton(R.id.v1s14_z3, new int[]{R.id.v1s14_z3}, new int[]{}, true, defaultMode);
		setButton(R.id.v1s14_z4, new int[]{R.id.v1s14_z4, R.id.v1s14_z7}, new int[]{R.raw.v1s14_02}, true, defaultMode);
		
		// b_z5 and b_z9 each stand alone, with sounds v1s14_05 and v1s14_04.
		setButton(R.id.b_z5, new int[]{R.id.v1s14_z5}, new int[]{R.raw.v1s14_05}, true, defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v1s14_z6, R.id.v1s14_z2}, new int[]{R.raw.v1s14_01}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v1s14_z7, R.id.v1s14_z4}, new int[]{R.raw.v1s14_02}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v1s14_z1, R.id.v1s14_z8}, new int[]{R.raw.v1s14_03}, true, defaultMode);

		setButton(R.id.b_z9, new int[]{R.id.v1s14_z9}, new int[]{R.raw.v1s14_04}, true, defaultMode);
		setButton(R.id.b_z3, new int[]{R.id.v1s14_z3}, new int[]{}, true, defaultMode);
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

		// The list is rebuilt on every focus change. It holds all nine z views, each b_z trigger
		// including b_z3, rec, clockText and imgback.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1s14_z1));
		List.add(findViewById(R.id.v1s14_z2));
		List.add(findViewById(R.id.v1s14_z3));
		List.add(findViewById(R.id.v1s14_z4));
		List.add(findViewById(R.id.v1s14_z5));
		List.add(findViewById(R.id.v1s14_z6));
		List.add(findViewById(R.id.v1s14_z7));
		List.add(findViewById(R.id.v1s14_z8));
		List.add(findViewById(R.id.v1s14_z9));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z3));
		
		// 修改背景大小
		List.add(findViewById(R.id.imgback));

		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return setFlingPage(e1, e2, velocityX, velocityY, V1s13_Activity.class, V1s15_Activity.class);
	}
}
