/*
 * Sets up one page of a swipeable sequence on top of BasicPage. onCreate hands the layout, the
 * record-button id and the clock id to the base, which builds its players and recorder and then
 * calls findViews to wire the controls. findViews dims four r-buttons to half alpha and binds each
 * one to a single raw clip. It also registers seven animated z-views and three bz-views that
 * restart animations and play clips. onResume restarts the record-button animation with no sound,
 * the first focus change rescales every listed view to the screen, and a horizontal fling moves to
 * V4u7_Activity or V4u10_Activity.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u9_Activity extends BasicPage {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The two ids after the layout name the view the base uses as the record button and the
		// view it passes on as the clock.
		super.onCreate(savedInstanceState, R.layout.v4u9_layout,R.id.rec,R.id.clockText);
	}

	@Override
	protected void findViews() {
		// Replaces the list that each tap and each clip completion dims back to 0.5, so only these
		// four views are reset that way.
		setAllbuttonAlpha(new int[]{R.id.v4u9_r1,R.id.v4u9_r2,R.id.v4u9_r3,R.id.v4u9_r4}, (float) 0.5);

		setalphaButton(R.id.v4u9_r1, new int[]{R.id.v4u9_r1}, new int[]{R.raw.v4u9_01},true,defaultMode);
		setalphaButton(R.id.v4u9_r2, new int[]{R.id.v4u9_r2}, new int[]{R.raw.v4u9_02},true,defaultMode);
		setalphaButton(R.id.v4u9_r3, new int[]{R.id.v4u9_r3}, new int[]{R.raw.v4u9_03},true,defaultMode);
		setalphaButton(R.id.v4u9_r4, new int[]{R.id.v4u9_r4}, new int[]{R.raw.v4u9_04},true,defaultMode);

		setAnime(R.id.rec,R.drawable.rec_xml, true);
		setAnime(R.id.v4u9_z1, R.drawable.v4u9_z1, true);
		setAnime(R.id.v4u9_z2, R.drawable.v4u9_z2, true);
		setAnime(R.id.v4u9_z3, R.drawable.v4u9_z3, true);
		setAnime(R.id.v4u9_z4, R.drawable.v4u9_z4, true);
		setAnime(R.id.v4u9_z5, R.drawable.v4u9_z5, true);
		setAnime(R.id.v4u9_z6, R.drawable.v4u9_z6, true);
		setAnime(R.id.v4u9_z7, R.drawable.v4u9_z7, true);
		
	
		// The second array lists the views whose background animation restarts on a tap; here z1
		// restarts itself and z6 and plays clip 03, reusing the clips already bound to the
		// r-buttons.
		setButton(R.id.v4u9_z1, new int[]{R.id.v4u9_z1,R.id.v4u9_z6}, new int[]{R.raw.v4u9_03},true,defaultMode);
		setButton(R.id.v4u9_z2, new int[]{R.id.v4u9_z2,R.id.v4u9_z5}, new int[]{R.raw.v4u9_02},true,defaultMode);
		// An empty clip array means a tap only restarts the z3 animation, creates no player and
		// never reaches the recording step.
		setButton(R.id.v4u9_z3, new int[]{R.id.v4u9_z3}, new int[]{},true,defaultMode);
		setButton(R.id.v4u9_z4, new int[]{R.id.v4u9_z4,R.id.v4u9_z1}, new int[]{R.raw.v4u9_01},true,defaultMode);
		setButton(R.id.v4u9_z5, new int[]{R.id.v4u9_z5,R.id.v4u9_z2}, new int[]{R.raw.v4u9_02},true,defaultMode);
		setButton(R.id.v4u9_z6, new int[]{R.id.v4u9_z6,R.id.v4u9_z1}, new int[]{R.raw.v4u9_03},true,defaultMode);
		setButton(R.id.v4u9_z7, new int[]{R.id.v4u9_z7,R.id.v4u9_z2}, new int[]{R.raw.v4u9_04},true,defaultMode);
		
		// The bz views animate z views rather than themselves, so they give extra tap targets with
		// the same effect as z1, z2 and z3.
		setButton(R.id.v4u9_bz1, new int[]{R.id.v4u9_z1,R.id.v4u9_z6}, new int[]{R.raw.v4u9_03},true,defaultMode);
		setButton(R.id.v4u9_bz2, new int[]{R.id.v4u9_z2,R.id.v4u9_z5}, new int[]{R.raw.v4u9_02},true,defaultMode);
		setButton(R.id.v4u9_bz3, new int[]{R.id.v4u9_z3}, new int[]{},true,defaultMode);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// An id of -1 makes setButton skip the click listener and restart the rec animation one
		// second after each resume instead.
		setButton(-1, new int[]{R.id.rec}, new int[]{},false,defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4u9_z1));
		List.add(findViewById(R.id.v4u9_z2));
		List.add(findViewById(R.id.v4u9_z3));
		List.add(findViewById(R.id.v4u9_z4));
		List.add(findViewById(R.id.v4u9_z5));
		List.add(findViewById(R.id.v4u9_z6));
		List.add(findViewById(R.id.v4u9_z7));
		List.add(findViewById(R.id.v4u9_bz1));
		List.add(findViewById(R.id.v4u9_bz2));
		List.add(findViewById(R.id.v4u9_bz3));
		List.add(findViewById(R.id.v4u9_r1));
		List.add(findViewById(R.id.v4u9_r2));
		List.add(findViewById(R.id.v4u9_r3));
		List.add(findViewById(R.id.v4u9_r4));
		List.add(findViewById(R.id.imgback));
		// The base scales these views only on the first focus change after onCreate; later calls
		// find its flag set and do nothing.
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A leftward swipe of more than 120 px opens V4u10_Activity and a rightward one opens
		// V4u7_Activity.
		return setFlingPage(e1, e2, velocityX, velocityY, V4u7_Activity.class, V4u10_Activity.class);
	}
}
