/*
 * Sets up a BasicPage page of seven z views with drawables and tap groups, plus bz1 and b_z4 to
 * b_z7, which repeat some of those groups. Views are resized on each focus change, and
 * setFlingPage resolves flings toward V4s111_Activity or V4s121_Activity.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s112_Activity extends BasicPage{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		onCreate(savedInstanceState,R.layout.v4s112_layout,R.id.rec, R.id.clockText);
		
	}
	@Override
	protected void findViews()
	{
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v4s112_z1,R.drawable.v4s112_z1,true);
		setAnime(R.id.v4s112_z2,R.drawable.v4s112_z2,true);
		setAnime(R.id.v4s112_z3,R.drawable.v4s112_z3,true);
		setAnime(R.id.v4s112_z4,R.drawable.v4s112_z4,true);
		setAnime(R.id.v4s112_z5,R.drawable.v4s112_z5,true);
		setAnime(R.id.v4s112_z6,R.drawable.v4s112_z6,true);
		setAnime(R.id.v4s112_z7,R.drawable.v4s112_z7,true);
		// Raw numbers do not follow z order: z1 uses v4s112_02 and z5 uses v4s112_01. z1/z6 and
		// z2/z7 list each other and share their raw resource.
		setButton(R.id.v4s112_z1,new int[]{R.id.v4s112_z1,R.id.v4s112_z6},new int[]{R.raw.v4s112_02},true,defaultMode);
		setButton(R.id.v4s112_z2,new int[]{R.id.v4s112_z2,R.id.v4s112_z7},new int[]{R.raw.v4s112_03},true,defaultMode);
		// z2 and z3 have no second trigger id; z1 and z4 to z7 each get one below.
		setButton(R.id.v4s112_z3,new int[]{R.id.v4s112_z3},new int[]{R.raw.v4s112_05},true,defaultMode);
		setButton(R.id.v4s112_z4,new int[]{R.id.v4s112_z4},new int[]{R.raw.v4s112_04},true,defaultMode);
		setButton(R.id.v4s112_z5,new int[]{R.id.v4s112_z5},new int[]{R.raw.v4s112_01},true,defaultMode);
		setButton(R.id.v4s112_z6,new int[]{R.id.v4s112_z6,R.id.v4s112_z1},new int[]{R.raw.v4s112_02},true,defaultMode);
		setButton(R.id.v4s112_z7,new int[]{R.id.v4s112_z7,R.id.v4s112_z2},new int[]{R.raw.v4s112_03},true,defaultMode);
		// Each extra id repeats its z view's arguments; for example, b_z7 passes {z7, z2} with
		// v4s112_03, as z7 does.
		setButton(R.id.v4s112_bz1,new int[]{R.id.v4s112_z1,R.id.v4s112_z6},new int[]{R.raw.v4s112_02},true,defaultMode);
		setButton(R.id.b_z4,new int[]{R.id.v4s112_z4},new int[]{R.raw.v4s112_04},true,defaultMode);
		setButton(R.id.b_z5,new int[]{R.id.v4s112_z5},new int[]{R.raw.v4s112_01},true,defaultMode);
		setButton(R.id.b_z6,new int[]{R.id.v4s112_z6,R.id.v4s112_z1},new int[]{R.raw.v4s112_02},true,defaultMode);
		setButton(R.id.b_z7,new int[]{R.id.v4s112_z7,R.id.v4s112_z2},new int[]{R.raw.v4s112_03},true,defaultMode);
		
	
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Repeated on every resume with rec alone, trigger id -1, no raw resources and false.
		setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
	}
	@Override public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// Fifteen views are sized together, including the five extra triggers and imgback;
		// hasFocus is ignored.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s112_z1));
		List.add(findViewById(R.id.v4s112_z2));
		List.add(findViewById(R.id.v4s112_z3));
		List.add(findViewById(R.id.v4s112_z4));
		List.add(findViewById(R.id.v4s112_z5));
		List.add(findViewById(R.id.v4s112_z6));
		List.add(findViewById(R.id.v4s112_z7));
		List.add(findViewById(R.id.v4s112_bz1));
		List.add(findViewById(R.id.b_z4));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2 , float velocityX, float velocityY)
	{
		// The handled flag returned for the fling comes straight from setFlingPage.
		return setFlingPage(e1,e2,velocityX,velocityY,V4s111_Activity.class,V4s121_Activity.class);
	}
}
