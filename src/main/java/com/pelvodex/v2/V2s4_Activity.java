/*
 * Fourth page of the swiped chain on BasicPage, with seven picture views: findViews sets drawables
 * and trigger mappings to views and raw resources, onResume registers rec again, and
 * onWindowFocusChanged passes the page's views to adjust_size. onFling leads back to V2s3_Activity
 * and on to V2s5_Activity.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s4_Activity extends BasicPage{
@Override
public void onCreate(Bundle savedInstanceState){
	onCreate(savedInstanceState,R.layout.v2s4_layout,R.id.rec,R.id.clockText);
}
@Override
protected void findViews() {
	setAnime(R.id.rec	,R.drawable.rec_xml,true);
	setAnime(R.id.v2s4_z1,R.drawable.v2s4_z1,true);
	setAnime(R.id.v2s4_z2,R.drawable.v2s4_z2,true);
	
	setAnime(R.id.v2s4_z3,R.drawable.v2s4_z3,true);
	setAnime(R.id.v2s4_z4,R.drawable.v2s4_z4,true);
	setAnime(R.id.v2s4_z5,R.drawable.v2s4_z5,true);
	setAnime(R.id.v2s4_z6,R.drawable.v2s4_z6,true);
	setAnime(R.id.v2s4_z7,R.drawable.v2s4_z7,true);

	//Single ANIME	
	setButton(R.id.v2s4_z1,new int[]{R.id.v2s4_z1,R.id.v2s4_z7},new int[]{R.raw.v2s4_05},true,defaultMode);
	setButton(R.id.v2s4_z2,new int[]{R.id.v2s4_z2,R.id.v2s4_z6},new int[]{R.raw.v2s4_04},true,defaultMode);
	
	setButton(R.id.v2s4_z3,new int[]{R.id.v2s4_z3},new int[]{R.raw.v2s4_01},true,defaultMode);
	setButton(R.id.v2s4_z4,new int[]{R.id.v2s4_z4},new int[]{R.raw.v2s4_02},true,defaultMode);
	setButton(R.id.v2s4_z5,new int[]{R.id.v2s4_z5},new int[]{R.raw.v2s4_03},true,defaultMode);
	setButton(R.id.v2s4_z6,new int[]{R.id.v2s4_z6},new int[]{R.raw.v2s4_04},true,defaultMode);
	setButton(R.id.v2s4_z7,new int[]{R.id.v2s4_z7},new int[]{R.raw.v2s4_05},true,defaultMode);

	//Bottom
	setButton(R.id.b_z3,new int[]{R.id.v2s4_z3},new int[]{R.raw.v2s4_01},true,defaultMode);
	setButton(R.id.b_z4,new int[]{R.id.v2s4_z4},new int[]{R.raw.v2s4_02},true,defaultMode);
	setButton(R.id.b_z5,new int[]{R.id.v2s4_z5},new int[]{R.raw.v2s4_03},true,defaultMode);
	// b_z6 and b_z7 take the two-view groups of z2 and z1, not the single-view ones of z6 and z7.
	setButton(R.id.b_z6,new int[]{R.id.v2s4_z2,R.id.v2s4_z6},new int[]{R.raw.v2s4_04},true,defaultMode);
	setButton(R.id.b_z7,new int[]{R.id.v2s4_z1,R.id.v2s4_z7},new int[]{R.raw.v2s4_05},true,defaultMode);
}	

@Override
protected void  onResume() {
	super.onResume();
	// Re-registers rec after super.onResume on each resume, with trigger -1, no resources and
	// false.
	setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
}
@Override
 public void onWindowFocusChanged (boolean hasFocus){
  super.onWindowFocusChanged(hasFocus);
  // Built fresh on every focus change, gained or lost; it holds rec, clockText, seven picture
  // views, five bottom triggers and imgback.
  ArrayList<View> List=new ArrayList<View>();
  List.add(findViewById(R.id.rec));
  List.add(findViewById(R.id.clockText));
//SINGLE BUTTON
  List.add(findViewById(R.id.v2s4_z1));
  List.add(findViewById(R.id.v2s4_z2));
  List.add(findViewById(R.id.v2s4_z3));
  List.add(findViewById(R.id.v2s4_z4));
  List.add(findViewById(R.id.v2s4_z5));
  List.add(findViewById(R.id.v2s4_z6));
  List.add(findViewById(R.id.v2s4_z7));
//Bottom
  List.add(findViewById(R.id.b_z3));
  List.add(findViewById(R.id.b_z4));
  List.add(findViewById(R.id.b_z5));
  List.add(findViewById(R.id.b_z6));
  List.add(findViewById(R.id.b_z7));
  List.add(findViewById(R.id.imgback));

  adjust_size(List);
 }
@Override 
 public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
  // V2s3_Activity is the previous page and V2s5_Activity the next.
  return setFlingPage(e1,e2,velocityX,velocityY,V2s3_Activity.class,V2s5_Activity.class);

	}
}
