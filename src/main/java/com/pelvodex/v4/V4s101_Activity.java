/*
 * Sets up a BasicPage page with three z views that get drawables and tap groups, plus b_z2, which
 * repeats z2's group. The views are resized on each focus change, and flings are resolved toward
 * V4s9_Activity or V4s102_Activity.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s101_Activity extends BasicPage{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		onCreate(savedInstanceState,R.layout.v4s101_layout,R.id.rec, R.id.clockText);
		
	}
	@Override
	protected void findViews()
	{
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v4s101_z1,R.drawable.v4s101_z1,true);
		setAnime(R.id.v4s101_z2,R.drawable.v4s101_z2,true);
		setAnime(R.id.v4s101_z3,R.drawable.v4s101_z3,true);
		// All four tap targets pass the same raw resource, v4s101_01; only the view groups differ,
		// with z1 and z3 listing each other.
		setButton(R.id.v4s101_z1,new int[]{R.id.v4s101_z1,R.id.v4s101_z3},new int[]{R.raw.v4s101_01},true,defaultMode);
		setButton(R.id.v4s101_z2,new int[]{R.id.v4s101_z2},new int[]{R.raw.v4s101_01},true,defaultMode);
		setButton(R.id.v4s101_z3,new int[]{R.id.v4s101_z3,R.id.v4s101_z1},new int[]{R.raw.v4s101_01},true,defaultMode);
		// b_z2 gets no drawable here; it reuses z2's group and raw list under its own id.
		setButton(R.id.b_z2,new int[]{R.id.v4s101_z2},new int[]{R.raw.v4s101_01},true,defaultMode);
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		// On every resume rec is registered again with trigger id -1, no raw resources and false.
		setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
	}
	@Override public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s101_z1));
		List.add(findViewById(R.id.v4s101_z2));
		List.add(findViewById(R.id.v4s101_z3));
		List.add(findViewById(R.id.b_z2));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2 , float velocityX, float velocityY)
	{
		return setFlingPage(e1,e2,velocityX,velocityY,V4s9_Activity.class,V4s102_Activity.class);
	}

}
