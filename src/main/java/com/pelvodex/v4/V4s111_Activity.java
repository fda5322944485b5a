/*
 * Sets up a BasicPage page with four z views bound to drawables and tap groups, plus b_z3, which
 * repeats z3's group. Each focus change resizes the listed views, and flings are resolved toward
 * V4s103_Activity or V4s112_Activity.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s111_Activity extends BasicPage{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		onCreate(savedInstanceState,R.layout.v4s111_layout,R.id.rec, R.id.clockText);
		
	}
	@Override
	protected void findViews()
	{
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v4s111_z1,R.drawable.v4s111_z1,true);
		setAnime(R.id.v4s111_z2,R.drawable.v4s111_z2,true);
		setAnime(R.id.v4s111_z3,R.drawable.v4s111_z3,true);
		setAnime(R.id.v4s111_z4,R.drawable.v4s111_z4,true);
		// z1 and z4 list each other; z2 passes an empty raw array, while every other target uses
		// v4s111_01.
		setButton(R.id.v4s111_z1,new int[]{R.id.v4s111_z1,R.id.v4s111_z4},new int[]{R.raw.v4s111_01},true,defaultMode);
		setButton(R.id.v4s111_z2,new int[]{R.id.v4s111_z2},new int[]{},true,defaultMode);
		setButton(R.id.v4s111_z3,new int[]{R.id.v4s111_z3},new int[]{R.raw.v4s111_01},true,defaultMode);
		setButton(R.id.v4s111_z4,new int[]{R.id.v4s111_z4,R.id.v4s111_z1},new int[]{R.raw.v4s111_01},true,defaultMode);
		// b_z3 gets no drawable; it passes z3's single-view group and raw resource under its own
		// id.
		setButton(R.id.b_z3,new int[]{R.id.v4s111_z3},new int[]{R.raw.v4s111_01},true,defaultMode);
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
	}
	@Override public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// hasFocus is not checked, so the eight views are resized on every focus change.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s111_z1));
		List.add(findViewById(R.id.v4s111_z2));
		List.add(findViewById(R.id.v4s111_z3));
		List.add(findViewById(R.id.v4s111_z4));
		List.add(findViewById(R.id.b_z3));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2 , float velocityX, float velocityY)
	{
		return setFlingPage(e1,e2,velocityX,velocityY,V4s103_Activity.class,V4s112_Activity.class);
	}
}
