/*
 * Configures a page of the swipe-linked sequence with nine animated views, two mutually linked
 * pairs and five extra tap targets. The base page receives the layout and the rec and clockText
 * ids. Each z view then gets an animation and a tap binding, and b_ ids repeat the bindings of z5
 * to z9. Resume binds rec again, focus changes pass the views to adjust_size, and a fling leads to
 * V4s5_Activity or V4s7_Activity.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s6_Activity extends BasicPage{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	onCreate(savedInstanceState, R.layout.v4s6_layout,R.id.rec,R.id.clockText);
    }

	@Override
	protected void findViews() {
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v4s6_z1,R.drawable.v4s6_z1,true);
		setAnime(R.id.v4s6_z2,R.drawable.v4s6_z2,true);
		setAnime(R.id.v4s6_z3,R.drawable.v4s6_z3,true);
		setAnime(R.id.v4s6_z4,R.drawable.v4s6_z4,true);
		setAnime(R.id.v4s6_z5,R.drawable.v4s6_z5,true);
		setAnime(R.id.v4s6_z6,R.drawable.v4s6_z6,true);
		setAnime(R.id.v4s6_z7,R.drawable.v4s6_z7,true);
		setAnime(R.id.v4s6_z8,R.drawable.v4s6_z8,true);
		setAnime(R.id.v4s6_z9,R.drawable.v4s6_z9,true);
		
		// z1 and z6 list each other with v4s6_01, and z3 and z9 do the same with v4s6_04. Each
		// pair is written twice with the order reversed, so both entries must change together.
		setButton(R.id.v4s6_z1,new int[]{R.id.v4s6_z1,R.id.v4s6_z6}, new int[]{R.raw.v4s6_01}, true, defaultMode);
		// z2 and z4 get empty raw arrays, so their bindings carry no raw resource.
		setButton(R.id.v4s6_z2,new int[]{R.id.v4s6_z2}, new int[]{}, true, defaultMode);
		setButton(R.id.v4s6_z3,new int[]{R.id.v4s6_z3,R.id.v4s6_z9}, new int[]{R.raw.v4s6_04}, true, defaultMode);
		setButton(R.id.v4s6_z4,new int[]{R.id.v4s6_z4}, new int[]{}, true, defaultMode);
		setButton(R.id.v4s6_z5,new int[]{R.id.v4s6_z5}, new int[]{R.raw.v4s6_05}, true, defaultMode);
		setButton(R.id.v4s6_z6,new int[]{R.id.v4s6_z6,R.id.v4s6_z1}, new int[]{R.raw.v4s6_01}, true, defaultMode);
		setButton(R.id.v4s6_z7,new int[]{R.id.v4s6_z7}, new int[]{R.raw.v4s6_02}, true, defaultMode);
		setButton(R.id.v4s6_z8,new int[]{R.id.v4s6_z8}, new int[]{R.raw.v4s6_03}, true, defaultMode);
		setButton(R.id.v4s6_z9,new int[]{R.id.v4s6_z9,R.id.v4s6_z3}, new int[]{R.raw.v4s6_04}, true, defaultMode);
		
		// Only z5 to z9 have b_ twins, each copying its z binding exactly. That includes the z6
		// and z9 pairings.
		setButton(R.id.b_z5,new int[]{R.id.v4s6_z5}, new int[]{R.raw.v4s6_05}, true, defaultMode);
		setButton(R.id.b_z6,new int[]{R.id.v4s6_z6,R.id.v4s6_z1}, new int[]{R.raw.v4s6_01}, true, defaultMode);
		setButton(R.id.b_z7,new int[]{R.id.v4s6_z7}, new int[]{R.raw.v4s6_02}, true, defaultMode);
		setButton(R.id.b_z8,new int[]{R.id.v4s6_z8}, new int[]{R.raw.v4s6_03}, true, defaultMode);
		setButton(R.id.b_z9,new int[]{R.id.v4s6_z9,R.id.v4s6_z3}, new int[]{R.raw.v4s6_04}, true, defaultMode);
	}
	
	/**
	 * 任何资源Resume时,必须先setButton(-1,new int[]{R.id.rec}, new int[]{}, false,defaultMode);
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume with -1 and false, unlike the per-view bindings made in
		// findViews.
		setButton(-1,new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Seventeen views are collected: rec, clockText, z1 to z9, b_z5 to b_z9 and imgback. They
		// are resized on every focus change because hasFocus is not checked.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s6_z1));
		List.add(findViewById(R.id.v4s6_z2));
		List.add(findViewById(R.id.v4s6_z3));
		List.add(findViewById(R.id.v4s6_z4));
		List.add(findViewById(R.id.v4s6_z5));
		List.add(findViewById(R.id.v4s6_z6));
		List.add(findViewById(R.id.v4s6_z7));
		List.add(findViewById(R.id.v4s6_z8));
		List.add(findViewById(R.id.v4s6_z9));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V4s5_Activity is the previous page and V4s7_Activity the next.
		return setFlingPage(e1, e2, velocityX, velocityY, V4s5_Activity.class, V4s7_Activity.class);
	}
}
