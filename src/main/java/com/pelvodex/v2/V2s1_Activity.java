/*
 * Builds one page of a chain of swiped pages on BasicPage: findViews binds each picture view to a
 * drawable and to a group of views and a raw resource, onResume registers rec again, and
 * onWindowFocusChanged gathers the page's views for adjust_size. onFling links this page to
 * V2s2_Activity.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s1_Activity extends BasicPage{
@Override
public void onCreate(Bundle savedInstanceState){
	onCreate(savedInstanceState,R.layout.v2s1_layout,R.id.rec,R.id.clockText);
}
@Override
protected void findViews() {
	setAnime(R.id.rec		,R.drawable.rec_xml,true);
	setAnime(R.id.v2s1_z1,R.drawable.v2s1_z1,true);
	setAnime(R.id.v2s1_z2,R.drawable.v2s1_z2,true);
	setAnime(R.id.v2s1_z3,R.drawable.v2s1_z3,true);
	setAnime(R.id.v2s1_z4,R.drawable.v2s1_z4,true);
	setAnime(R.id.v2s1_z5,R.drawable.v2s1_z5,true);
	setAnime(R.id.v2s1_z6,R.drawable.v2s1_z6,true);
	setAnime(R.id.v2s1_z7,R.drawable.v2s1_z7,true);
	setAnime(R.id.v2s1_z8,R.drawable.v2s1_z8,true);
	
	// Arguments are trigger, covered views and raw resources: z1 and z6 list each other with
	// v2s1_04, so either one yields the same pair and resource; z2/z7 and z3/z4 work the same way.
	setButton(R.id.v2s1_z1,new int[]{R.id.v2s1_z1,R.id.v2s1_z6},new int[]{R.raw.v2s1_04},true,defaultMode);
	setButton(R.id.v2s1_z2,new int[]{R.id.v2s1_z2,R.id.v2s1_z7},new int[]{R.raw.v2s1_05},true,defaultMode);
	setButton(R.id.v2s1_z3,new int[]{R.id.v2s1_z3,R.id.v2s1_z4},new int[]{R.raw.v2s1_02},true,defaultMode);
	setButton(R.id.v2s1_z4,new int[]{R.id.v2s1_z4,R.id.v2s1_z3},new int[]{R.raw.v2s1_02},true,defaultMode);
	setButton(R.id.v2s1_z5,new int[]{R.id.v2s1_z5},new int[]{R.raw.v2s1_03},true,defaultMode);
	setButton(R.id.v2s1_z6,new int[]{R.id.v2s1_z6,R.id.v2s1_z1},new int[]{R.raw.v2s1_04},true,defaultMode);
	setButton(R.id.v2s1_z7,new int[]{R.id.v2s1_z2,R.id.v2s1_z7},new int[]{R.raw.v2s1_05},true,defaultMode);
	setButton(R.id.v2s1_z8,new int[]{R.id.v2s1_z8},new int[]{R.raw.v2s1_06},true,defaultMode);
//Bottom
	setButton(R.id.b_z5,new int[]{R.id.v2s1_z5},new int[]{R.raw.v2s1_03},true,defaultMode);
	// Bottom triggers repeat the picture mappings, so b_z6 gives the same pair and resource as z1
	// or z6.
	setButton(R.id.b_z6,new int[]{R.id.v2s1_z1,R.id.v2s1_z6},new int[]{R.raw.v2s1_04},true,defaultMode);
	setButton(R.id.b_z7,new int[]{R.id.v2s1_z2,R.id.v2s1_z7},new int[]{R.raw.v2s1_05},true,defaultMode);
	setButton(R.id.b_z8,new int[]{R.id.v2s1_z8},new int[]{R.raw.v2s1_06},true,defaultMode);
}

@Override
protected void  onResume() {
	super.onResume();
	// Runs after super.onResume on each resume, with trigger -1, no raw resources and the flag
	// false, unlike the true passed in every findViews call.
	setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
}

@Override
public void onWindowFocusChanged (boolean hasFocus){
  super.onWindowFocusChanged(hasFocus);
  // Runs on gaining and losing focus alike, as hasFocus is not checked; imgback is sized here
  // though findViews never registers it.
  ArrayList<View> List=new ArrayList<View>();
  List.add(findViewById(R.id.rec));
  List.add(findViewById(R.id.clockText));
//SINGLE BUTTON
  List.add(findViewById(R.id.v2s1_z1));
  List.add(findViewById(R.id.v2s1_z2));
  List.add(findViewById(R.id.v2s1_z3));
  List.add(findViewById(R.id.v2s1_z4));
  List.add(findViewById(R.id.v2s1_z5));
  List.add(findViewById(R.id.v2s1_z6));
  List.add(findViewById(R.id.v2s1_z7));
  List.add(findViewById(R.id.v2s1_z8));
//Bottom
  List.add(findViewById(R.id.b_z5));
  List.add(findViewById(R.id.b_z6));
  List.add(findViewById(R.id.b_z7));
  List.add(findViewById(R.id.b_z8));
  List.add(findViewById(R.id.imgback));

  adjust_size(List);
 }
@Override 
 public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
  // Passes null as the previous page; V2s2_Activity is the next one.
  return setFlingPage(e1,e2,velocityX,velocityY,null,V2s2_Activity.class);
}
}
