/*
 * Second page of the swiped chain on BasicPage, with eleven picture views: findViews gives each a
 * drawable and then maps triggers to view groups and raw resources, onResume registers rec again,
 * and onWindowFocusChanged passes the page's views to adjust_size. onFling points back to
 * V2s1_Activity and on to V2s3_Activity.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s2_Activity extends BasicPage{
@Override
public void onCreate(Bundle savedInstanceState){
	  onCreate(savedInstanceState,R.layout.v2s2_layout,R.id.rec,R.id.clockText);
}

@Override
protected void findViews() {
	setAnime(R.id.rec	,R.drawable.rec_xml,true);
	setAnime(R.id.v2s2_z1,R.drawable.v2s2_z1,true);
	setAnime(R.id.v2s2_z2,R.drawable.v2s2_z2,true);
	setAnime(R.id.v2s2_z3,R.drawable.v2s2_z3,true);
	setAnime(R.id.v2s2_z4,R.drawable.v2s2_z4,true);
	setAnime(R.id.v2s2_z5,R.drawable.v2s2_z5,true);
	setAnime(R.id.v2s2_z6,R.drawable.v2s2_z6,true);
	setAnime(R.id.v2s2_z7,R.drawable.v2s2_z7,true);
	setAnime(R.id.v2s2_z8,R.drawable.v2s2_z8,true);
	setAnime(R.id.v2s2_z9,R.drawable.v2s2_z9,true);
	setAnime(R.id.v2s2_z10,R.drawable.v2s2_z10,true);
	setAnime(R.id.v2s2_z11,R.drawable.v2s2_z11,true);
	
//Single ANIME
	setButton(R.id.v2s2_z1,new int[]{R.id.v2s2_z1},new int[]{R.raw.v2s2_02},true,defaultMode);
	// z2 and z3 share one pair, and z4 to z7 share one four-view group with v2s2_04, so any member
	// of a group maps to the whole group and its single resource.
	setButton(R.id.v2s2_z2,new int[]{R.id.v2s2_z2,R.id.v2s2_z3},new int[]{R.raw.v2s2_03},true,defaultMode);
	setButton(R.id.v2s2_z3,new int[]{R.id.v2s2_z2,R.id.v2s2_z3},new int[]{R.raw.v2s2_03},true,defaultMode);
	setButton(R.id.v2s2_z4,new int[]{R.id.v2s2_z4,R.id.v2s2_z5,R.id.v2s2_z6,R.id.v2s2_z7},new int[]{R.raw.v2s2_04},true,defaultMode);
	setButton(R.id.v2s2_z5,new int[]{R.id.v2s2_z4,R.id.v2s2_z5,R.id.v2s2_z6,R.id.v2s2_z7},new int[]{R.raw.v2s2_04},true,defaultMode);
	setButton(R.id.v2s2_z6,new int[]{R.id.v2s2_z4,R.id.v2s2_z5,R.id.v2s2_z6,R.id.v2s2_z7},new int[]{R.raw.v2s2_04},true,defaultMode);
	setButton(R.id.v2s2_z7,new int[]{R.id.v2s2_z4,R.id.v2s2_z5,R.id.v2s2_z6,R.id.v2s2_z7},new int[]{R.raw.v2s2_04},true,defaultMode);
	setButton(R.id.v2s2_z8,new int[]{R.id.v2s2_z8},new int[]{R.raw.v2s2_05},true,defaultMode);
	setButton(R.id.v2s2_z9,new int[]{R.id.v2s2_z9},new int[]{R.raw.v2s2_06},true,defaultMode);
	setButton(R.id.v2s2_z10,new int[]{R.id.v2s2_z10},new int[]{R.raw.v2s2_07},true,defaultMode);
	setButton(R.id.v2s2_z11,new int[]{R.id.v2s2_z11},new int[]{R.raw.v2s2_08},true,defaultMode);
//Bottom
	setButton(R.id.b_z8,new int[]{R.id.v2s2_z8},new int[]{R.raw.v2s2_05},true,defaultMode);
	// b_z9 differs from the picture triggers: it covers z1, z4 to z7 and z9 together while giving
	// only v2s2_06, the resource z9 has on its own.
	setButton(R.id.b_z9,new int[]{R.id.v2s2_z1,R.id.v2s2_z4,R.id.v2s2_z5,R.id.v2s2_z6,R.id.v2s2_z7,R.id.v2s2_z9},new int[]{R.raw.v2s2_06},true,defaultMode);
	setButton(R.id.b_z10,new int[]{R.id.v2s2_z10},new int[]{R.raw.v2s2_07},true,defaultMode);
	setButton(R.id.b_z11,new int[]{R.id.v2s2_z11},new int[]{R.raw.v2s2_08},true,defaultMode);
	
	// b_z1 has an empty view group, so it carries only v2s2_01, a resource no picture view uses;
	// v2s2_b1 mirrors the z1 mapping.
	setButton(R.id.b_z1,new int[]{},new int[]{R.raw.v2s2_01},true,defaultMode);
	setButton(R.id.v2s2_b1,new int[]{R.id.v2s2_z1},new int[]{R.raw.v2s2_02},true,defaultMode);
}

@Override
protected void  onResume() {
	super.onResume();
	// Same re-registration of rec on every resume as on the other pages: trigger -1, no resources,
	// flag false.
	setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
}

@Override
 public void onWindowFocusChanged (boolean hasFocus){
  super.onWindowFocusChanged(hasFocus);
  // Sizes all eleven picture views, v2s2_b1, the bottom triggers, rec, clockText and imgback on
  // every focus change, gained or lost.
  ArrayList<View> List=new ArrayList<View>();
  List.add(findViewById(R.id.rec));
  List.add(findViewById(R.id.clockText));
//SINGLE BUTTON	
  List.add(findViewById(R.id.v2s2_z1));
  List.add(findViewById(R.id.v2s2_z2));
  List.add(findViewById(R.id.v2s2_z3));
  List.add(findViewById(R.id.v2s2_z4));
  List.add(findViewById(R.id.v2s2_z5));
  List.add(findViewById(R.id.v2s2_z6));
  List.add(findViewById(R.id.v2s2_z7));
  List.add(findViewById(R.id.v2s2_z8));
  List.add(findViewById(R.id.v2s2_z9));
  List.add(findViewById(R.id.v2s2_z10));
  List.add(findViewById(R.id.v2s2_z11));
//Bottom
  List.add(findViewById(R.id.v2s2_b1));
  List.add(findViewById(R.id.b_z8));
  List.add(findViewById(R.id.b_z9));
  List.add(findViewById(R.id.b_z10));
  List.add(findViewById(R.id.b_z11));
  List.add(findViewById(R.id.b_z1));	
  List.add(findViewById(R.id.imgback));
  adjust_size(List);
 }
@Override 
		 public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
  // V2s1_Activity is the page before and V2s3_Activity the page after.
  return setFlingPage(e1,e2,velocityX,velocityY,V2s1_Activity.class,V2s3_Activity.class);
}	
}
