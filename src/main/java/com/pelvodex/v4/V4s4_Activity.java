/*
 * Configures one page of the same swipe-linked sequence, with eleven animated views and five extra
 * tap targets. Layout and view ids go to the base page first. Each z view then gets an animation
 * and a tap binding, and b_ ids repeat some of those bindings. On resume the rec view is bound
 * again, and every focus change sends the page's views to adjust_size. A fling leads back to
 * V4s32_Activity or on to V4s5_Activity.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s4_Activity extends BasicPage{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// Uses the same BasicPage overload as the other pages, with this page's layout plus the
    	// shared rec and clockText ids.
    	onCreate(savedInstanceState, R.layout.v4s4_layout,R.id.rec,R.id.clockText);
    }

	@Override
	protected void findViews() {
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v4s4_z1,R.drawable.v4s4_z1,true);
		setAnime(R.id.v4s4_z2,R.drawable.v4s4_z2,true);
		setAnime(R.id.v4s4_z3,R.drawable.v4s4_z3,true);
		setAnime(R.id.v4s4_z4,R.drawable.v4s4_z4,true);
		setAnime(R.id.v4s4_z5,R.drawable.v4s4_z5,true);
		setAnime(R.id.v4s4_z6,R.drawable.v4s4_z6,true);
		setAnime(R.id.v4s4_z7,R.drawable.v4s4_z7,true);
		setAnime(R.id.v4s4_z8,R.drawable.v4s4_z8,true);
		setAnime(R.id.v4s4_z9,R.drawable.v4s4_z9,true);
		setAnime(R.id.v4s4_z10,R.drawable.v4s4_z10,true);
		setAnime(R.id.v4s4_z11,R.drawable.v4s4_z11,true);
		
		// z1 through z4 get empty raw arrays, so those four bindings carry no raw resource.
		setButton(R.id.v4s4_z1,new int[]{R.id.v4s4_z1}, new int[0], true, defaultMode);
		setButton(R.id.v4s4_z2,new int[]{R.id.v4s4_z2}, new int[0], true, defaultMode);
		setButton(R.id.v4s4_z3,new int[]{R.id.v4s4_z3}, new int[0], true, defaultMode);
		setButton(R.id.v4s4_z4,new int[]{R.id.v4s4_z4}, new int[0], true, defaultMode);
		// z5 is paired with z9 and z6 with z11. In each pair, both bindings list both views and
		// the same raw resource, with the order reversed on the second one, so a tap on either
		// member acts on the pair.
		setButton(R.id.v4s4_z5,new int[]{R.id.v4s4_z5,R.id.v4s4_z9}, new int[]{R.raw.v4s4_02}, true, defaultMode);
		setButton(R.id.v4s4_z6,new int[]{R.id.v4s4_z6,R.id.v4s4_z11}, new int[]{R.raw.v4s4_04}, true, defaultMode);
		setButton(R.id.v4s4_z7,new int[]{R.id.v4s4_z7}, new int[]{R.raw.v4s4_05}, true, defaultMode);
		setButton(R.id.v4s4_z8,new int[]{R.id.v4s4_z8}, new int[]{R.raw.v4s4_01}, true, defaultMode);
		setButton(R.id.v4s4_z9,new int[]{R.id.v4s4_z9,R.id.v4s4_z5}, new int[]{R.raw.v4s4_02}, true, defaultMode);
		setButton(R.id.v4s4_z10,new int[]{R.id.v4s4_z10}, new int[]{R.raw.v4s4_03}, true, defaultMode);
		setButton(R.id.v4s4_z11,new int[]{R.id.v4s4_z11,R.id.v4s4_z6}, new int[]{R.raw.v4s4_04}, true, defaultMode);
		
		// Only z7 to z11 have b_ twins, and each copies its z binding's arguments exactly, pairs
		// included. z1 to z6 have no twin.
		setButton(R.id.b_z7,new int[]{R.id.v4s4_z7}, new int[]{R.raw.v4s4_05}, true, defaultMode);
		setButton(R.id.b_z8,new int[]{R.id.v4s4_z8}, new int[]{R.raw.v4s4_01}, true, defaultMode);
		setButton(R.id.b_z9,new int[]{R.id.v4s4_z9,R.id.v4s4_z5}, new int[]{R.raw.v4s4_02}, true, defaultMode);
		setButton(R.id.b_z10,new int[]{R.id.v4s4_z10}, new int[]{R.raw.v4s4_03}, true, defaultMode);
		setButton(R.id.b_z11,new int[]{R.id.v4s4_z11,R.id.v4s4_z6}, new int[]{R.raw.v4s4_04}, true, defaultMode);
	}
	
	/**
	 * 任何资源Resume时,必须先setButton(-1,new int[]{R.id.rec}, new int[]{}, false,defaultMode);
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// This resume binding passes -1 and false, unlike the per-view bindings made in findViews,
		// and it runs after super.onResume.
		setButton(-1,new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Nineteen views are collected: rec, clockText, z1 to z11, the five b_ targets and
		// imgback. The list is rebuilt and resized on each focus change, whatever the hasFocus
		// value.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s4_z1));
		List.add(findViewById(R.id.v4s4_z2));
		List.add(findViewById(R.id.v4s4_z3));
		List.add(findViewById(R.id.v4s4_z4));
		List.add(findViewById(R.id.v4s4_z5));
		List.add(findViewById(R.id.v4s4_z6));
		List.add(findViewById(R.id.v4s4_z7));
		List.add(findViewById(R.id.v4s4_z8));
		List.add(findViewById(R.id.v4s4_z9));
		List.add(findViewById(R.id.v4s4_z10));
		List.add(findViewById(R.id.v4s4_z11));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));
		List.add(findViewById(R.id.b_z11));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V4s32_Activity is the previous page and V4s5_Activity the next, which links this page
		// into the chain in both directions.
		return setFlingPage(e1, e2, velocityX, velocityY, V4s32_Activity.class, V4s5_Activity.class);
	}
}
