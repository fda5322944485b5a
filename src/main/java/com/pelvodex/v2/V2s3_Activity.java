/*
 * Third page of the swiped chain on BasicPage, with nine picture views: findViews gives each a
 * drawable and a trigger mapping to views and raw resources, onResume registers rec again, and
 * onWindowFocusChanged sends the page's views to adjust_size. onFling leads back to V2s2_Activity
 * and on to V2s4_Activity.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s3_Activity extends BasicPage{
@Override
public void onCreate(Bundle savedInstanceState){
      onCreate(savedInstanceState,R.layout.v2s3_layout,R.id.rec,R.id.clockText);
}

@Override
protected void findViews() {
	setAnime(R.id.rec	,R.drawable.rec_xml,true);
	setAnime(R.id.v2s3_z1,R.drawable.v2s3_z1,true);
	setAnime(R.id.v2s3_z2,R.drawable.v2s3_z2,true);
	setAnime(R.id.v2s3_z3,R.drawable.v2s3_z3,true);
	setAnime(R.id.v2s3_z4,R.drawable.v2s3_z4,true);
	setAnime(R.id.v2s3_z5,R.drawable.v2s3_z5,true);
	setAnime(R.id.v2s3_z6,R.drawable.v2s3_z6,true);
	setAnime(R.id.v2s3_z7,R.drawable.v2s3_z7,true);
	setAnime(R.id.v2s3_z8,R.drawable.v2s3_z8,true);
	setAnime(R.id.v2s3_z9,R.drawable.v2s3_z9,true);
//Single ANIME	
	setButton(R.id.v2s3_z1,new int[]{R.id.v2s3_z1},new int[]{},true,defaultMode);
	setButton(R.id.v2s3_z2,new int[]{R.id.v2s3_z2},new int[]{R.raw.v2s3_01},true,defaultMode);
	setButton(R.id.v2s3_z3,new int[]{R.id.v2s3_z3},new int[]{},true,defaultMode);
	// Pairings run one way here: z4 covers z7 and z5 covers z9, yet z7 and z9 each cover only
	// themselves with the same resource.
	setButton(R.id.v2s3_z4,new int[]{R.id.v2s3_z4,R.id.v2s3_z7},new int[]{R.raw.v2s3_03},true,defaultMode);
	setButton(R.id.v2s3_z5,new int[]{R.id.v2s3_z5,R.id.v2s3_z9},new int[]{R.raw.v2s3_04},true,defaultMode);
	setButton(R.id.v2s3_z6,new int[]{R.id.v2s3_z6},new int[]{R.raw.v2s3_02},true,defaultMode);
	setButton(R.id.v2s3_z7,new int[]{R.id.v2s3_z7},new int[]{R.raw.v2s3_03},true,defaultMode);
	setButton(R.id.v2s3_z8,new int[]{R.id.v2s3_z8},new int[]{R.raw.v2s3_05},true,defaultMode);
	setButton(R.id.v2s3_z9,new int[]{R.id.v2s3_z9},new int[]{R.raw.v2s3_04},true,defaultMode);
//Bottom
	setButton(R.id.b_z6,new int[]{R.id.v2s3_z6},new int[]{R.raw.v2s3_02},true,defaultMode);
	setButton(R.id.b_z7,new int[]{R.id.v2s3_z4,R.id.v2s3_z7},new int[]{R.raw.v2s3_03},true,defaultMode);
	setButton(R.id.b_z8,new int[]{R.id.v2s3_z8},new int[]{R.raw.v2s3_05},true,defaultMode);
	// b_z9 matches the z5 mapping; v2s3_b4, registered after the bottom row, matches z4 and b_z7.
	setButton(R.id.b_z9,new int[]{R.id.v2s3_z5,R.id.v2s3_z9},new int[]{R.raw.v2s3_04},true,defaultMode);
	setButton(R.id.v2s3_b4,new int[]{R.id.v2s3_z4,R.id.v2s3_z7},new int[]{R.raw.v2s3_03},true,defaultMode);
}

@Override
protected void  onResume() {
	super.onResume();
	// Re-registers rec on every resume with trigger -1, no resources and false, after
	// super.onResume.
	setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
}

@Override
 public void onWindowFocusChanged (boolean hasFocus){
  super.onWindowFocusChanged(hasFocus);
  // Rebuilt on every focus change; z1 and z3 are sized like the rest although they carry no
  // resources.
  ArrayList<View> List=new ArrayList<View>();
  List.add(findViewById(R.id.rec));
  List.add(findViewById(R.id.clockText));
//SINGLE BUTTON
  List.add(findViewById(R.id.v2s3_z1));
  List.add(findViewById(R.id.v2s3_z2));
  List.add(findViewById(R.id.v2s3_z3));
  List.add(findViewById(R.id.v2s3_z4));
  List.add(findViewById(R.id.v2s3_z5));
  List.add(findViewById(R.id.v2s3_z6));
  List.add(findViewById(R.id.v2s3_z7));
  List.add(findViewById(R.id.v2s3_z8));
  List.add(findViewById(R.id.v2s3_z9));
  List.add(findViewById(R.id.v2s3_b4));
//Bottom
  List.add(findViewById(R.id.b_z6));
  List.add(findViewById(R.id.b_z7));
  List.add(findViewById(R.id.b_z8));
  List.add(findViewById(R.id.b_z9));	
  List.add(findViewById(R.id.imgback));
  adjust_size(List);
 }

@Override 
 public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
  // V2s2_Activity comes before and V2s4_Activity after.
  return setFlingPage(e1,e2,velocityX,velocityY,V2s2_Activity.class,V2s4_Activity.class);
}	
	
}
