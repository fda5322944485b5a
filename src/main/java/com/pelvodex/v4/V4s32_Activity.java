/*
 * Sets up one page of a swipe-linked sequence by configuring views through BasicPage helpers; the
 * class keeps no fields of its own. It hands its layout and two view ids to the base page, then
 * registers an animation drawable and a tap binding for each marked view. On every resume it binds
 * rec again, and on each window focus change it passes its views to adjust_size. A fling moves to
 * V4s31_Activity or V4s4_Activity.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s32_Activity extends BasicPage{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// Calls the BasicPage overload instead of super.onCreate directly, passing the layout
    	// together with the rec and clockText ids.
    	onCreate(savedInstanceState, R.layout.v4s32_layout,R.id.rec,R.id.clockText);
    }

	@Override
	protected void findViews() {
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v4s32_z1,R.drawable.v4s32_z1,true);
		setAnime(R.id.v4s32_z2,R.drawable.v4s32_z2,true);
		setAnime(R.id.v4s32_z3,R.drawable.v4s32_z3,true);
		setAnime(R.id.v4s32_z4,R.drawable.v4s32_z4,true);
		setAnime(R.id.v4s32_z5,R.drawable.v4s32_z5,true);
		setAnime(R.id.v4s32_z6,R.drawable.v4s32_z6,true);
		
		// z1 and z6 list each other, so tapping either uses the same pair of views and the same
		// v4s32_02 raw resource. Keep both entries in step when editing.
		setButton(R.id.v4s32_z1,new int[]{R.id.v4s32_z1,R.id.v4s32_z6}, new int[]{R.raw.v4s32_02}, true, defaultMode);
		setButton(R.id.v4s32_z2,new int[]{R.id.v4s32_z2}, new int[]{R.raw.v4s32_04}, true, defaultMode);
		// z3 gets an empty raw-resource array, so unlike its siblings its binding carries no raw
		// resource.
		setButton(R.id.v4s32_z3,new int[]{R.id.v4s32_z3}, new int[0], true, defaultMode);
		setButton(R.id.v4s32_z4,new int[]{R.id.v4s32_z4}, new int[]{R.raw.v4s32_03}, true, defaultMode);
		setButton(R.id.v4s32_z5,new int[]{R.id.v4s32_z5}, new int[]{R.raw.v4s32_01}, true, defaultMode);
		setButton(R.id.v4s32_z6,new int[]{R.id.v4s32_z6,R.id.v4s32_z1}, new int[]{R.raw.v4s32_02}, true, defaultMode);
		
		// The four bz ids repeat the exact arguments of the z bindings for z1 to z4, which adds a
		// second tap target for each without an animation of its own. z5 and z6 have no such twin.
		setButton(R.id.v4s32_bz1,new int[]{R.id.v4s32_z1,R.id.v4s32_z6}, new int[]{R.raw.v4s32_02}, true, defaultMode);
		setButton(R.id.v4s32_bz2,new int[]{R.id.v4s32_z2}, new int[]{R.raw.v4s32_04}, true, defaultMode);
		setButton(R.id.v4s32_bz3,new int[]{R.id.v4s32_z3}, new int[0], true, defaultMode);
		setButton(R.id.b_z4,new int[]{R.id.v4s32_z4}, new int[]{R.raw.v4s32_03}, true, defaultMode);
	}
	
	/**
	 * 任何资源Resume时,必须先setButton(-1,new int[]{R.id.rec}, new int[]{}, false,defaultMode);
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The -1 first argument goes with the false flag and an empty raw array. Every binding in
		// findViews instead passes a real view id and true.
		setButton(-1,new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, gained or lost, because hasFocus is never checked. A view
		// left out of this list is never passed to adjust_size.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s32_z1));
		List.add(findViewById(R.id.v4s32_z2));
		List.add(findViewById(R.id.v4s32_z3));
		List.add(findViewById(R.id.v4s32_z4));
		List.add(findViewById(R.id.v4s32_z5));
		List.add(findViewById(R.id.v4s32_z6));
		List.add(findViewById(R.id.v4s32_bz1));
		List.add(findViewById(R.id.v4s32_bz2));
		List.add(findViewById(R.id.v4s32_bz3));
		List.add(findViewById(R.id.b_z4));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V4s31_Activity is the previous page and V4s4_Activity the next, and setFlingPage's
		// result is returned unchanged.
		return setFlingPage(e1, e2, velocityX, velocityY, V4s31_Activity.class, V4s4_Activity.class);
	}
}
