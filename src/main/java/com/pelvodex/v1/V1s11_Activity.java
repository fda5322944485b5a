/*
 * Builds a BasicPage screen from v1s11_layout, linked by fling to V1s10_Activity and
 * V1s12_Activity. findViews sets animations on rec and nine picture views and binds ten tap
 * targets to view groups and sounds. onResume passes rec again with no sound, and
 * onWindowFocusChanged passes nineteen views to adjust_size.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s11_Activity extends BasicPage {
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s11_layout,R.id.rec,R.id.clockText);
	}
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1s11_z1, R.drawable.v1s11_z1, true);
		setAnime(R.id.v1s11_z2, R.drawable.v1s11_z2, true);
		setAnime(R.id.v1s11_z3, R.drawable.v1s11_z3, true);
		setAnime(R.id.v1s11_z4, R.drawable.v1s11_z4, true);
		setAnime(R.id.v1s11_z5, R.drawable.v1s11_z5, true);
		setAnime(R.id.v1s11_z6, R.drawable.v1s11_z6, true);
		setAnime(R.id.v1s11_z7, R.drawable.v1s11_z7, true);
		setAnime(R.id.v1s11_z8, R.drawable.v1s11_z8, true);
		setAnime(R.id.v1s11_z9, R.drawable.v1s11_z9, true);
		
		// v1s11_z1, v1s11_z3 and b_z6 form one group: each plays v1s11_02 over the same three
		// views, z1, z3 and z6, with its own view listed first.
		setButton(R.id.v1s11_z1, new int[]{R.id.v1s11_z1,R.id.v1s11_z3,R.id.v1s11_z6},new int[]{R.raw.v1s11_02}, true, defaultMode);
		setButton(R.id.v1s11_z2, new int[]{R.id.v1s11_z2},new int[]{R.raw.v1s11_07}, true, defaultMode);
		setButton(R.id.v1s11_z3, new int[]{R.id.v1s11_z3,R.id.v1s11_z1,R.id.v1s11_z6},new int[]{R.raw.v1s11_02}, true, defaultMode);
		setButton(R.id.b_z4, new int[]{R.id.v1s11_z4},new int[]{R.raw.v1s11_06}, true, defaultMode);
		setButton(R.id.b_z5, new int[]{R.id.v1s11_z5},new int[]{R.raw.v1s11_01}, true, defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v1s11_z6,R.id.v1s11_z1,R.id.v1s11_z3},new int[]{R.raw.v1s11_02}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v1s11_z7},new int[]{R.raw.v1s11_03}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v1s11_z8},new int[]{R.raw.v1s11_04}, true, defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v1s11_z9},new int[]{R.raw.v1s11_05}, true, defaultMode);
		// v1s11_03 duplicates b_z7, with the same view v1s11_z7 and the same clip v1s11_03, so
		// that picture has two tap targets.
		setButton(R.id.v1s11_03, new int[]{R.id.v1s11_z7},new int[]{R.raw.v1s11_03}, true, defaultMode);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Passes rec with id -1 and no clip, after the base onResume and again on each resume.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		// Lists every target and picture bound in findViews, plus rec, clockText and imgback;
		// findViewById gives null for any id that is not in v1s11_layout.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1s11_z1));
		List.add(findViewById(R.id.v1s11_z2));
		List.add(findViewById(R.id.v1s11_z3));
		List.add(findViewById(R.id.v1s11_z4));
		List.add(findViewById(R.id.v1s11_z5));
		List.add(findViewById(R.id.v1s11_z6));
		List.add(findViewById(R.id.v1s11_z7));
		List.add(findViewById(R.id.v1s11_z8));
		List.add(findViewById(R.id.v1s11_z9));
		List.add(findViewById(R.id.b_z4));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.v1s11_03));
		
		List.add(findViewById(R.id.imgback));
		
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Returns the result of setFlingPage, which chooses between V1s10_Activity and
		// V1s12_Activity from the two events and their velocities.
		return setFlingPage(e1, e2, velocityX, velocityY, V1s10_Activity.class, V1s12_Activity.class);
	}	
}
