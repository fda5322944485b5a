/*
 * Builds a BasicPage screen from v1s10_layout and links it by fling to V1s9_Activity and
 * V1s11_Activity. findViews sets animations on rec and seven picture views, then binds seven tap
 * targets to view groups and sounds. onResume passes rec again with no sound, and
 * onWindowFocusChanged passes fifteen views, including imgback, to adjust_size.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s10_Activity extends BasicPage {
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s10_layout,R.id.rec,R.id.clockText);
	}
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1s10_z1, R.drawable.v1s10_z1, true);
		setAnime(R.id.v1s10_z2, R.drawable.v1s10_z2, true);
		setAnime(R.id.v1s10_z3, R.drawable.v1s10_z3, true);
		setAnime(R.id.v1s10_z4, R.drawable.v1s10_z4, true);
		setAnime(R.id.v1s10_z5, R.drawable.v1s10_z5, true);
		setAnime(R.id.v1s10_z6, R.drawable.v1s10_z6, true);
		setAnime(R.id.v1s10_z7, R.drawable.v1s10_z7, true);
		
		// Targets come in pairs that share one clip and the same two views: v1s10_z1 and b_z5 play
		// v1s10_02 over z1 and z5, and v1s10_z2 and b_z4 play v1s10_01 over z2 and z4, each
		// listing its own side's view first.
		setButton(R.id.v1s10_z1, new int[]{R.id.v1s10_z1,R.id.v1s10_z5},new int[]{R.raw.v1s10_02}, true, defaultMode);
		setButton(R.id.v1s10_z2, new int[]{R.id.v1s10_z2,R.id.v1s10_z4},new int[]{R.raw.v1s10_01}, true, defaultMode);
		setButton(R.id.b_z3, new int[]{R.id.v1s10_z3},new int[]{R.raw.v1s10_05}, true, defaultMode);
		setButton(R.id.b_z4, new int[]{R.id.v1s10_z4,R.id.v1s10_z2},new int[]{R.raw.v1s10_01}, true, defaultMode);
		setButton(R.id.b_z5, new int[]{R.id.v1s10_z5,R.id.v1s10_z1},new int[]{R.raw.v1s10_02}, true, defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v1s10_z6},new int[]{R.raw.v1s10_03}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v1s10_z7},new int[]{R.raw.v1s10_04}, true, defaultMode);
	}
	@Override
	protected void onResume() {
		super.onResume();
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1s10_z1));
		List.add(findViewById(R.id.v1s10_z2));
		List.add(findViewById(R.id.v1s10_z3));
		List.add(findViewById(R.id.v1s10_z4));
		List.add(findViewById(R.id.v1s10_z5));
		List.add(findViewById(R.id.v1s10_z6));
		List.add(findViewById(R.id.v1s10_z7));
		List.add(findViewById(R.id.b_z3));
		List.add(findViewById(R.id.b_z4));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		
		// imgback is resized here, although findViews gives it no animation or button.
		List.add(findViewById(R.id.imgback));
		
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flinging chooses between V1s9_Activity and V1s11_Activity through setFlingPage, whose
		// result is returned as the gesture's consumed flag.
		return setFlingPage(e1, e2, velocityX, velocityY, V1s9_Activity.class, V1s11_Activity.class);
	}	
}
