/*
 * Sets up the last touch page of the v1 series. onCreate hands the BasicPage overload this page's
 * layout plus the rec and clockText ids. findViews binds drawables and tap groups to view ids, and
 * onResume re-registers rec. Each focus change passes the page's views to adjust_size, and a fling
 * can lead back to V1u14_Activity. Several views can share one group array and one raw resource,
 * so tapping any member of a group is set up the same way.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u15_Activity extends BasicPage 
{	
	public void onCreate(Bundle savedInstanceState)
	{
		// Calls the BasicPage overload rather than super.onCreate, so the layout and the rec and
		// clockText ids given here are what the base page receives.
		onCreate(savedInstanceState,R.layout.v1u15_layout,R.id.rec,R.id.clockText);
	}
	protected void findViews() 
	{
		// Both r buttons get the 0.5f value together before each is registered singly below. r1
		// and r2 reuse raw 01 and 02, the same resources as the z2/z7 and z3/z4/z8 groups.
		setAllbuttonAlpha(new int[]{R.id.v1u15_r1,R.id.v1u15_r2},0.5f);
		setalphaButton(R.id.v1u15_r1, new int[]{R.id.v1u15_r1}, new int[]{R.raw.v1u15_01},true,defaultMode);
		setalphaButton(R.id.v1u15_r2, new int[]{R.id.v1u15_r2}, new int[]{R.raw.v1u15_02},true,defaultMode);
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v1u15_z1,R.drawable.v1u15_z1,true);
		setAnime(R.id.v1u15_z2,R.drawable.v1u15_z2,true);
		setAnime(R.id.v1u15_z3,R.drawable.v1u15_z3,true);
		setAnime(R.id.v1u15_z4,R.drawable.v1u15_z4,true);
		setAnime(R.id.v1u15_z5,R.drawable.v1u15_z5,true);
		setAnime(R.id.v1u15_z6,R.drawable.v1u15_z6,true);
		setAnime(R.id.v1u15_z7,R.drawable.v1u15_z7,true);
		setAnime(R.id.v1u15_z8,R.drawable.v1u15_z8,true);
		// z9 is the only view given false here and a drawable not named after its id. It has no
		// setButton entry, so it is set up by setAnime alone.
		setAnime(R.id.v1u15_z9,R.drawable.v1u15_z9n1,false);
		
		setButton(R.id.v1u15_z1, new int[]{R.id.v1u15_z1},new int[]{R.raw.v1u15_04},true,defaultMode);
		// Every member of a group repeats the same id array and raw resource, e.g. z2 and z7 both
		// pass {z2, z7} with raw 01. A change to a group must be made on every line that lists it.
		setButton(R.id.v1u15_z2, new int[]{R.id.v1u15_z2,R.id.v1u15_z7},new int[]{R.raw.v1u15_01},true,defaultMode);
		setButton(R.id.v1u15_z3, new int[]{R.id.v1u15_z3,R.id.v1u15_z4,R.id.v1u15_z8},new int[]{R.raw.v1u15_02},true,defaultMode);
		setButton(R.id.v1u15_z4, new int[]{R.id.v1u15_z3,R.id.v1u15_z4,R.id.v1u15_z8},new int[]{R.raw.v1u15_02},true,defaultMode);
		// z5 gets an empty raw array, so unlike the other z views it has no resource attached.
		setButton(R.id.v1u15_z5, new int[]{R.id.v1u15_z5},new int[]{  },true,defaultMode);
		setButton(R.id.v1u15_z6, new int[]{R.id.v1u15_z6},new int[]{R.raw.v1u15_03},true,defaultMode);
		setButton(R.id.v1u15_z7, new int[]{R.id.v1u15_z2,R.id.v1u15_z7},new int[]{R.raw.v1u15_01},true,defaultMode);
		setButton(R.id.v1u15_z8, new int[]{R.id.v1u15_z3,R.id.v1u15_z4,R.id.v1u15_z8},new int[]{R.raw.v1u15_02},true,defaultMode);
		// The 01 and 02 ids trigger the z2/z7 and z3/z4/z8 groups without being members of those
		// arrays.
		setButton(R.id.v1u15_01, new int[]{R.id.v1u15_z2,R.id.v1u15_z7},new int[]{R.raw.v1u15_01},true,defaultMode);
		setButton(R.id.v1u15_02, new int[]{R.id.v1u15_z3,R.id.v1u15_z4,R.id.v1u15_z8},new int[]{R.raw.v1u15_02},true,defaultMode);
	}
	protected void onResume() 
	{
		super.onResume();
		// Runs on every resume, after super.onResume. The -1 trigger id, empty raw array and false
		// flag set it apart from every call in findViews, and rec is its only member.
		setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
	}

	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// hasFocus is not read, so the list is rebuilt and passed to adjust_size on both gaining
		// and losing focus. It also covers clockText and imgback, which findViews never touches.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1u15_z1));
		List.add(findViewById(R.id.v1u15_z2));
		List.add(findViewById(R.id.v1u15_z3));
		List.add(findViewById(R.id.v1u15_z4));
		List.add(findViewById(R.id.v1u15_z5));
		List.add(findViewById(R.id.v1u15_z6));
		List.add(findViewById(R.id.v1u15_z7));
		List.add(findViewById(R.id.v1u15_z8));
		List.add(findViewById(R.id.v1u15_z9));
		List.add(findViewById(R.id.v1u15_01));
		List.add(findViewById(R.id.v1u15_02));
		List.add(findViewById(R.id.v1u15_r1));
		List.add(findViewById(R.id.v1u15_r2));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) 
	{
		// V1u14_Activity fills the slot where the other pages pass the page before them, and null
		// fills the slot where they pass the page after, so this page ends the chain.
		return setFlingPage(e1, e2, velocityX, velocityY, V1u14_Activity.class, null);
	}

}
