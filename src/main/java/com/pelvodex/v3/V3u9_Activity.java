/*
 * Builds one page of a fling-navigated sequence on BasicPage. onCreate hands the layout and the
 * rec and clockText ids to the base class, and findViews binds drawables and tap groups. onResume
 * registers rec again, and each focus change passes the page's views to adjust_size. setFlingPage
 * decides between V3u7_Activity and V3u10_Activity on a fling.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u9_Activity extends BasicPage{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The BasicPage overload receives the layout together with the rec and clockText ids in
		// one call.
		onCreate(savedInstanceState, R.layout.v3u9_layout, R.id.rec, R.id.clockText);
	}
	@Override
	protected void findViews()
	{
		// All four r views start at alpha 0.5F before each one gets its own single-view group and
		// raw resource below.
		setAllbuttonAlpha(new int[]{R.id.v3u9_r1,R.id.v3u9_r2,R.id.v3u9_r3,R.id.v3u9_r4},0.5F);
		setalphaButton(R.id.v3u9_r1,new int[]{R.id.v3u9_r1},new int[]{R.raw.v3u9_01}, true,defaultMode);
		setalphaButton(R.id.v3u9_r2,new int[]{R.id.v3u9_r2},new int[]{R.raw.v3u9_02}, true,defaultMode);
		setalphaButton(R.id.v3u9_r3,new int[]{R.id.v3u9_r3},new int[]{R.raw.v3u9_03}, true,defaultMode);
		setalphaButton(R.id.v3u9_r4,new int[]{R.id.v3u9_r4},new int[]{R.raw.v3u9_04}, true,defaultMode);
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v3u9_z1,R.drawable.v3u9_z1,true);
		setAnime(R.id.v3u9_z2,R.drawable.v3u9_z2,true);
		setAnime(R.id.v3u9_z3,R.drawable.v3u9_z3,true);
		setAnime(R.id.v3u9_z4,R.drawable.v3u9_z4,true);
		setAnime(R.id.v3u9_z5,R.drawable.v3u9_z5,true);
		setAnime(R.id.v3u9_z6,R.drawable.v3u9_z6,true);
		setAnime(R.id.v3u9_z7,R.drawable.v3u9_z7,true);
		// Each setButton pairs a tapped id with a view group and a raw list. z1 and z6 list each
		// other and share v3u9_03, and z2 and z7 do the same with v3u9_04.
		setButton(R.id.v3u9_z1,new int[]{R.id.v3u9_z1,R.id.v3u9_z6},new int[]{R.raw.v3u9_03},true,defaultMode);
		setButton(R.id.v3u9_z2,new int[]{R.id.v3u9_z2,R.id.v3u9_z7},new int[]{R.raw.v3u9_04},true,defaultMode);
		setButton(R.id.v3u9_z3,new int[]{R.id.v3u9_z3},new int[]{R.raw.v3u9_05},true,defaultMode);
		// The groups are not symmetric: z4 lists z1 with v3u9_01, while z1 lists z6 with v3u9_03,
		// so tapping z4 and tapping z1 pass different arguments.
		setButton(R.id.v3u9_z4,new int[]{R.id.v3u9_z4,R.id.v3u9_z1},new int[]{R.raw.v3u9_01},true,defaultMode);
		setButton(R.id.v3u9_z5,new int[]{R.id.v3u9_z5,R.id.v3u9_z2},new int[]{R.raw.v3u9_02},true,defaultMode);
		setButton(R.id.v3u9_z6,new int[]{R.id.v3u9_z6,R.id.v3u9_z1},new int[]{R.raw.v3u9_03},true,defaultMode);
		setButton(R.id.v3u9_z7,new int[]{R.id.v3u9_z7,R.id.v3u9_z2},new int[]{R.raw.v3u9_04},true,defaultMode);
		// bz1 and bz2 repeat the z1 and z2 arguments exactly under another trigger id.
		setButton(R.id.v3u9_bz1,new int[]{R.id.v3u9_z1,R.id.v3u9_z6},new int[]{R.raw.v3u9_03},true,defaultMode);
		setButton(R.id.v3u9_bz2,new int[]{R.id.v3u9_z2,R.id.v3u9_z7},new int[]{R.raw.v3u9_04},true,defaultMode);
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Runs on every resume, with trigger id -1, rec as the only view, an empty raw array and
		// false, unlike every call in findViews.
		setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
	}
	@Override public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// hasFocus is not checked, so the list is rebuilt and resized on both gaining and losing
		// focus; findViewById yields null for an id absent from the layout.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v3u9_z1));
		List.add(findViewById(R.id.v3u9_z2));
		List.add(findViewById(R.id.v3u9_z3));
		List.add(findViewById(R.id.v3u9_z4));
		List.add(findViewById(R.id.v3u9_z5));
		List.add(findViewById(R.id.v3u9_z6));
		List.add(findViewById(R.id.v3u9_z7));
		List.add(findViewById(R.id.v3u9_bz1));
		List.add(findViewById(R.id.v3u9_bz2));
		List.add(findViewById(R.id.v3u9_r1));
		List.add(findViewById(R.id.v3u9_r2));
		List.add(findViewById(R.id.v3u9_r3));
		List.add(findViewById(R.id.v3u9_r4));
		
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2 , float velocityX, float velocityY)
	{
		// The fling's handled flag is whatever setFlingPage returns.
		return setFlingPage(e1,e2,velocityX,velocityY,V3u7_Activity.class,V3u10_Activity.class);
	}
}
