/*
 * Builds a page of the swipe sequence with two r buttons and nine animated z views. findViews ties
 * the z views and two separate trigger views to shared groups of ids and raw resources.
 * onWindowFocusChanged collects the views for adjust_size, and onFling links the page between
 * V1u7_Activity and V1u10_Activity.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u9_Activity extends BasicPage
{
	
	public void onCreate( Bundle savedInstanceState )
	{
		onCreate(savedInstanceState, R.layout.v1u9_layout, R.id.rec, R.id.clockText);
	}
	
	protected void findViews(){
		// Both r buttons get 0.5F before wiring. r1 and r2 reuse v1u9_01 and v1u9_02, the same raw
		// resources as the two z groups below.
		setAllbuttonAlpha(new int[]{R.id.v1u9_r1,R.id.v1u9_r2},0.5F);
        setalphaButton(R.id.v1u9_r1,new int[]{R.id.v1u9_r1},new int[]{R.raw.v1u9_01},true,defaultMode);
        setalphaButton(R.id.v1u9_r2,new int[]{R.id.v1u9_r2},new int[]{R.raw.v1u9_02},true,defaultMode);
     
        setAnime(R.id.rec, R.drawable.rec_xml, true);
        setAnime(R.id.v1u9_z1, R.drawable.v1u9_z1, true);
        setAnime(R.id.v1u9_z2, R.drawable.v1u9_z2, true);
        setAnime(R.id.v1u9_z3, R.drawable.v1u9_z3, true);
        setAnime(R.id.v1u9_z4, R.drawable.v1u9_z4, true);
        setAnime(R.id.v1u9_z5, R.drawable.v1u9_z5, true);
        setAnime(R.id.v1u9_z6, R.drawable.v1u9_z6, true);
        setAnime(R.id.v1u9_z7, R.drawable.v1u9_z7, true);
        setAnime(R.id.v1u9_z8, R.drawable.v1u9_z8, true);
        setAnime(R.id.v1u9_z9, R.drawable.v1u9_z9, true);
        
        // The two shared groups are {z1, z2, z5} with v1u9_01 and {z3, z4, z6} with v1u9_02. Each
        // member passes the identical array, so a tap on z2, for example, names z1, z2 and z5
        // together.
        setButton(R.id.v1u9_z1, new int[]{R.id.v1u9_z1,R.id.v1u9_z2,R.id.v1u9_z5},new int[]{R.raw.v1u9_01},true,defaultMode);
        setButton(R.id.v1u9_z2, new int[]{R.id.v1u9_z1,R.id.v1u9_z2,R.id.v1u9_z5},new int[]{R.raw.v1u9_01},true,defaultMode);
        setButton(R.id.v1u9_z3, new int[]{R.id.v1u9_z3,R.id.v1u9_z4,R.id.v1u9_z6},new int[]{R.raw.v1u9_02},true,defaultMode);
        setButton(R.id.v1u9_z4, new int[]{R.id.v1u9_z3,R.id.v1u9_z4,R.id.v1u9_z6},new int[]{R.raw.v1u9_02},true,defaultMode);
        setButton(R.id.v1u9_z5, new int[]{R.id.v1u9_z1,R.id.v1u9_z2,R.id.v1u9_z5},new int[]{R.raw.v1u9_01},true,defaultMode);
        setButton(R.id.v1u9_z6, new int[]{R.id.v1u9_z3,R.id.v1u9_z4,R.id.v1u9_z6},new int[]{R.raw.v1u9_02},true,defaultMode);
        // z7, z8 and z9 each target only themselves, with v1u9_03, v1u9_04 and v1u9_05
        // respectively.
        setButton(R.id.v1u9_z7, new int[]{R.id.v1u9_z7},new int[]{R.raw.v1u9_03},true,defaultMode);
        setButton(R.id.v1u9_z8, new int[]{R.id.v1u9_z8},new int[]{R.raw.v1u9_04},true,defaultMode);
        setButton(R.id.v1u9_z9, new int[]{R.id.v1u9_z9},new int[]{R.raw.v1u9_05},true,defaultMode);
        // v1u9_01 and v1u9_02 have no setAnime call. They repeat the first and second group so
        // they act as extra triggers for those sets.
        setButton(R.id.v1u9_01, new int[]{R.id.v1u9_z1,R.id.v1u9_z2,R.id.v1u9_z5},new int[]{R.raw.v1u9_01},true,defaultMode);
        setButton(R.id.v1u9_02, new int[]{R.id.v1u9_z3,R.id.v1u9_z4,R.id.v1u9_z6},new int[]{R.raw.v1u9_02},true,defaultMode);
	}
	
	protected void onResume() {
		super.onResume();
		// On every resume, after super.onResume(), setButton gets -1 as the first id, rec as its
		// only target, no raw resources and false.
		setButton(-1, new int[]{R.id.rec},new int[]{},false,defaultMode);
	}
	
	public void onWindowFocusChanged( boolean hasFocus )
	{
		super.onWindowFocusChanged(hasFocus);
	
		// The list is rebuilt on each focus change in either direction, because hasFocus is not
		// checked before calling adjust_size.
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        
        List.add(findViewById(R.id.v1u9_z1));
        List.add(findViewById(R.id.v1u9_z2));
        List.add(findViewById(R.id.v1u9_z3));
        List.add(findViewById(R.id.v1u9_z4));
        List.add(findViewById(R.id.v1u9_z5));
        List.add(findViewById(R.id.v1u9_z6));
        List.add(findViewById(R.id.v1u9_z7));
        List.add(findViewById(R.id.v1u9_z8));
        List.add(findViewById(R.id.v1u9_z9));
        
        List.add(findViewById(R.id.v1u9_01));
        List.add(findViewById(R.id.v1u9_02));
        List.add(findViewById(R.id.v1u9_r1));
        List.add(findViewById(R.id.v1u9_r2));
     
        List.add(findViewById(R.id.imgback));
        
        this.adjust_size(List);
	}
	
	 public boolean onFling(MotionEvent e1,MotionEvent e2,
				float velocityX, float velocityY){
		 // V1u7_Activity and V1u10_Activity are passed as the neighbouring pages. V1u7_Activity
		 // only passes this page as its next page when its state is "accept".
		 return setFlingPage(e1, e2, velocityX, velocityY, V1u7_Activity.class, V1u10_Activity.class);
	 }
}
