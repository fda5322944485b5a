/*
 * Sets up a BasicPage page of six z views, each with a drawable and a tap group, plus six extra
 * trigger ids that repeat those groups. Views are collected and resized on each focus change, and
 * setFlingPage resolves flings toward V4s101_Activity or V4s103_Activity.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s102_Activity extends BasicPage{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		onCreate(savedInstanceState,R.layout.v4s102_layout,R.id.rec, R.id.clockText);
		
	}
	@Override
	protected void findViews()
	{
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v4s102_z1,R.drawable.v4s102_z1,true);
		setAnime(R.id.v4s102_z2,R.drawable.v4s102_z2,true);
		setAnime(R.id.v4s102_z3,R.drawable.v4s102_z3,true);
		setAnime(R.id.v4s102_z4,R.drawable.v4s102_z4,true);
		setAnime(R.id.v4s102_z5,R.drawable.v4s102_z5,true);
		setAnime(R.id.v4s102_z6,R.drawable.v4s102_z6,true);
		// z1 and z5 list each other and share v4s102_01, and z3 and z6 do the same with v4s102_02,
		// so either view of a pair passes the same raw resource.
		setButton(R.id.v4s102_z1,new int[]{R.id.v4s102_z1,R.id.v4s102_z5},new int[]{R.raw.v4s102_01},true,defaultMode);
		// z2 and bz2 pass an empty raw array, unlike every other group on this page.
		setButton(R.id.v4s102_z2,new int[]{R.id.v4s102_z2},new int[]{},true,defaultMode);
		setButton(R.id.v4s102_z3,new int[]{R.id.v4s102_z3,R.id.v4s102_z6},new int[]{R.raw.v4s102_02},true,defaultMode);
		setButton(R.id.v4s102_z4,new int[]{R.id.v4s102_z4},new int[]{R.raw.v4s102_03},true,defaultMode);
		setButton(R.id.v4s102_z5,new int[]{R.id.v4s102_z5,R.id.v4s102_z1},new int[]{R.raw.v4s102_01},true,defaultMode);
		setButton(R.id.v4s102_z6,new int[]{R.id.v4s102_z6,R.id.v4s102_z3},new int[]{R.raw.v4s102_02},true,defaultMode);
		// bz1 to bz3 and b_z4 to b_z6 reuse the z groups under another id; for example, b_z5
		// passes {z5, z1} with v4s102_01 exactly as z5 does.
		setButton(R.id.v4s102_bz1,new int[]{R.id.v4s102_z1,R.id.v4s102_z5},new int[]{R.raw.v4s102_01},true,defaultMode);
		setButton(R.id.v4s102_bz2,new int[]{R.id.v4s102_z2},new int[]{},true,defaultMode);
		setButton(R.id.v4s102_bz3,new int[]{R.id.v4s102_z3,R.id.v4s102_z6},new int[]{R.raw.v4s102_02},true,defaultMode);
		setButton(R.id.b_z4,new int[]{R.id.v4s102_z4},new int[]{R.raw.v4s102_03},true,defaultMode);
		setButton(R.id.b_z5,new int[]{R.id.v4s102_z5,R.id.v4s102_z1},new int[]{R.raw.v4s102_01},true,defaultMode);
		setButton(R.id.b_z6,new int[]{R.id.v4s102_z6,R.id.v4s102_z3},new int[]{R.raw.v4s102_02},true,defaultMode);
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Repeated on every resume: rec alone, trigger id -1, no raw resources, false.
		setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
	}
	@Override public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// Fifteen views, including all six extra triggers and imgback, are sized together;
		// hasFocus is ignored, so this also runs when focus is lost.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s102_z1));
		List.add(findViewById(R.id.v4s102_z2));
		List.add(findViewById(R.id.v4s102_z3));
		List.add(findViewById(R.id.v4s102_z4));
		List.add(findViewById(R.id.v4s102_z5));
		List.add(findViewById(R.id.v4s102_z6));
		List.add(findViewById(R.id.v4s102_bz1));
		List.add(findViewById(R.id.v4s102_bz2));
		List.add(findViewById(R.id.v4s102_bz3));
		List.add(findViewById(R.id.b_z4));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2 , float velocityX, float velocityY)
	{
		return setFlingPage(e1,e2,velocityX,velocityY,V4s101_Activity.class,V4s103_Activity.class);
	}
}
