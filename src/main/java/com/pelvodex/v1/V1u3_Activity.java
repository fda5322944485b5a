/*
 * Sets up the third touch page of the v1 series, linked by flings to V1u2_Activity and
 * V1u4_Activity. It uses the same base-page steps as its neighbours. z1/z2/z5 share raw 01 and
 * z3/z4/z6 share raw 02. z7 and z8 stand alone, and this page has no 01 or 02 trigger views.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u3_Activity extends BasicPage 
{	
	public void onCreate(Bundle savedInstanceState)
	{
		onCreate(savedInstanceState,R.layout.v1u3_layout,R.id.rec,R.id.clockText);
	}
	protected void findViews() 
	{
		// Both r buttons get 0.5f first, then r1 is registered with raw 01 and r2 with raw 02,
		// matching the two z groups' resources.
		setAllbuttonAlpha(new int[]{R.id.v1u3_r1,R.id.v1u3_r2},0.5f);
		setalphaButton(R.id.v1u3_r1, new int[]{R.id.v1u3_r1}, new int[]{R.raw.v1u3_01},true,defaultMode);
		setalphaButton(R.id.v1u3_r2, new int[]{R.id.v1u3_r2}, new int[]{R.raw.v1u3_02},true,defaultMode);
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v1u3_z1,R.drawable.v1u3_z1,true);
		setAnime(R.id.v1u3_z2,R.drawable.v1u3_z2,true);
		setAnime(R.id.v1u3_z3,R.drawable.v1u3_z3,true);
		setAnime(R.id.v1u3_z4,R.drawable.v1u3_z4,true);
		setAnime(R.id.v1u3_z5,R.drawable.v1u3_z5,true);
		setAnime(R.id.v1u3_z6,R.drawable.v1u3_z6,true);
		setAnime(R.id.v1u3_z7,R.drawable.v1u3_z7,true);
		setAnime(R.id.v1u3_z8,R.drawable.v1u3_z8,true);
		
		// Each group member repeats the same id array and raw resource, so z1, z2 and z5 are
		// configured identically, as are z3, z4 and z6.
		setButton(R.id.v1u3_z1, new int[]{R.id.v1u3_z1,R.id.v1u3_z2,R.id.v1u3_z5},new int[]{R.raw.v1u3_01},true,defaultMode);
		setButton(R.id.v1u3_z2, new int[]{R.id.v1u3_z1,R.id.v1u3_z2,R.id.v1u3_z5},new int[]{R.raw.v1u3_01},true,defaultMode);
		setButton(R.id.v1u3_z3, new int[]{R.id.v1u3_z3,R.id.v1u3_z4,R.id.v1u3_z6},new int[]{R.raw.v1u3_02},true,defaultMode);
		setButton(R.id.v1u3_z4, new int[]{R.id.v1u3_z3,R.id.v1u3_z4,R.id.v1u3_z6},new int[]{R.raw.v1u3_02},true,defaultMode);
		setButton(R.id.v1u3_z5, new int[]{R.id.v1u3_z1,R.id.v1u3_z2,R.id.v1u3_z5},new int[]{R.raw.v1u3_01},true,defaultMode);
		setButton(R.id.v1u3_z6, new int[]{R.id.v1u3_z3,R.id.v1u3_z4,R.id.v1u3_z6},new int[]{R.raw.v1u3_02},true,defaultMode);
		// z7 is its own only group member and gets an empty raw array.
		setButton(R.id.v1u3_z7, new int[]{R.id.v1u3_z7},new int[]{},true,defaultMode);
		// z8 carries raw 03, the only use of that resource on this page, and the 03 view triggers
		// the same single-member group.
		setButton(R.id.v1u3_z8, new int[]{R.id.v1u3_z8},new int[]{R.raw.v1u3_03},true,defaultMode);
		setButton(R.id.v1u3_03, new int[]{R.id.v1u3_z8},new int[]{R.raw.v1u3_03},true,defaultMode);
	}
	protected void onResume() 
	{
		super.onResume();
		// Re-registers rec alone on every resume with -1, an empty raw array and false, unlike the
		// findViews calls.
		setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
	}
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// Rebuilt on both gaining and losing focus, since hasFocus is not read. It also holds
		// clockText and imgback.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1u3_z1));
		List.add(findViewById(R.id.v1u3_z2));
		List.add(findViewById(R.id.v1u3_z3));
		List.add(findViewById(R.id.v1u3_z4));
		List.add(findViewById(R.id.v1u3_z5));
		List.add(findViewById(R.id.v1u3_z6));
		List.add(findViewById(R.id.v1u3_z7));
		List.add(findViewById(R.id.v1u3_z8));
		// z9 is passed to adjust_size although findViews gives it neither setAnime nor setButton.
		List.add(findViewById(R.id.v1u3_z9));
		List.add(findViewById(R.id.v1u3_03));
		List.add(findViewById(R.id.v1u3_r1));
		List.add(findViewById(R.id.v1u3_r2));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) 
	{
		// V1u2_Activity and V1u4_Activity are the fling targets on either side of this page.
		return setFlingPage(e1, e2, velocityX, velocityY, V1u2_Activity.class, V1u4_Activity.class);
	}

}
