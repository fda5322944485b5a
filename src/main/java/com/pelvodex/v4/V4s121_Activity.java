/*
 * Builds one swipeable page on BasicPage. onCreate passes the base class this page's layout and
 * the rec and clockText ids. findViews gives rec and the eight z views a drawable each, then wires
 * every z view and its bz or b_z twin through setButton. onResume adds a setButton entry with id
 * -1, onWindowFocusChanged passes every view to adjust_size, and onFling links the page between
 * V4s112 and V4s122.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s121_Activity extends BasicPage 
{
  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    onCreate(savedInstanceState, R.layout.v4s121_layout,R.id.rec,R.id.clockText);  
  }
 
  @Override
  protected void findViews()
  { 
    setAnime(R.id.rec, R.drawable.rec_xml,true);
    
    // Each z view is paired with the drawable of the same name, while rec above uses the shared
    // rec_xml drawable.
    setAnime(R.id.v4s121_z1, R.drawable.v4s121_z1,true);
    setAnime(R.id.v4s121_z2, R.drawable.v4s121_z2,true);
    setAnime(R.id.v4s121_z3, R.drawable.v4s121_z3,true);
    setAnime(R.id.v4s121_z4, R.drawable.v4s121_z4,true);
    setAnime(R.id.v4s121_z5, R.drawable.v4s121_z5,true);
    setAnime(R.id.v4s121_z6, R.drawable.v4s121_z6,true);
    setAnime(R.id.v4s121_z7, R.drawable.v4s121_z7,true);
    setAnime(R.id.v4s121_z8, R.drawable.v4s121_z8,true);
    
    // z1 and z6 list each other and share raw resource v4s121_02, as z3 and z8 do with v4s121_04,
    // with the tapped view first in the id array; z2 passes an empty raw array.
    setButton(R.id.v4s121_z1, new int[]{R.id.v4s121_z1,R.id.v4s121_z6},new int[]{R.raw.v4s121_02},true, defaultMode);
    setButton(R.id.v4s121_z2, new int[]{R.id.v4s121_z2},new int[]{},true, defaultMode);
    setButton(R.id.v4s121_z3, new int[]{R.id.v4s121_z3,R.id.v4s121_z8},new int[]{R.raw.v4s121_04},true, defaultMode);
    setButton(R.id.v4s121_z4, new int[]{R.id.v4s121_z4},new int[]{R.raw.v4s121_05},true, defaultMode);
    setButton(R.id.v4s121_z5, new int[]{R.id.v4s121_z5},new int[]{R.raw.v4s121_01},true, defaultMode);
    setButton(R.id.v4s121_z6, new int[]{R.id.v4s121_z6,R.id.v4s121_z1},new int[]{R.raw.v4s121_02},true, defaultMode);
    setButton(R.id.v4s121_z7, new int[]{R.id.v4s121_z7},new int[]{R.raw.v4s121_03},true, defaultMode);
    setButton(R.id.v4s121_z8, new int[]{R.id.v4s121_z8,R.id.v4s121_z3},new int[]{R.raw.v4s121_04},true, defaultMode);
    
    // Each twin repeats the arguments of the z view with the same number, so bz1 passes exactly
    // what z1 passes; a change to one entry must be copied to the other.
    setButton(R.id.v4s121_bz1, new int[]{R.id.v4s121_z1,R.id.v4s121_z6},new int[]{R.raw.v4s121_02},true, defaultMode);
    setButton(R.id.v4s121_bz2, new int[]{R.id.v4s121_z2},new int[]{},true, defaultMode);
    setButton(R.id.v4s121_bz3, new int[]{R.id.v4s121_z3,R.id.v4s121_z8},new int[]{R.raw.v4s121_04},true, defaultMode);
    setButton(R.id.b_z4, new int[]{R.id.v4s121_z4},new int[]{R.raw.v4s121_05},true, defaultMode);
    setButton(R.id.b_z5, new int[]{R.id.v4s121_z5},new int[]{R.raw.v4s121_01},true, defaultMode);
    setButton(R.id.b_z6, new int[]{R.id.v4s121_z6,R.id.v4s121_z1},new int[]{R.raw.v4s121_02},true, defaultMode);
    setButton(R.id.b_z7, new int[]{R.id.v4s121_z7},new int[]{R.raw.v4s121_03},true, defaultMode);
    setButton(R.id.b_z8, new int[]{R.id.v4s121_z8,R.id.v4s121_z3},new int[]{R.raw.v4s121_04},true, defaultMode);
    
  }
  
  @Override
  protected void onResume() 
  {
    super.onResume();
    
    // Runs on every resume after super.onResume(), with trigger -1, only rec in the id array, no
    // raw resources and false where findViews passes true.
    setButton(-1, new int[]{R.id.rec},new int[]{},false, defaultMode); //返回首頁 
  }   
  
  @Override
  public void onWindowFocusChanged(boolean hasFocus) 
  {  
    super.onWindowFocusChanged(hasFocus); 
    
    // hasFocus is never checked, so the list is rebuilt and sized whenever focus is gained or
    // lost; imgback is sized here but gets no setButton call in this class.
    ArrayList<View> List = new ArrayList<View>();
    List.add( findViewById(R.id.rec) );
    List.add( findViewById(R.id.clockText) );
    
    List.add( findViewById(R.id.v4s121_z1) );
    List.add( findViewById(R.id.v4s121_z2) );
    List.add( findViewById(R.id.v4s121_z3) );
    List.add( findViewById(R.id.v4s121_z4) );
    List.add( findViewById(R.id.v4s121_z5) );
    List.add( findViewById(R.id.v4s121_z6) );
    List.add( findViewById(R.id.v4s121_z7) );
    List.add( findViewById(R.id.v4s121_z8) );
    
    List.add( findViewById(R.id.v4s121_bz1) );
    List.add( findViewById(R.id.v4s121_bz2) );
    List.add( findViewById(R.id.v4s121_bz3) );
    List.add( findViewById(R.id.b_z4) );
    List.add( findViewById(R.id.b_z5) );
    List.add( findViewById(R.id.b_z6) );
    List.add( findViewById(R.id.b_z7) );
    List.add( findViewById(R.id.b_z8) );
        
    List.add( findViewById(R.id.imgback) );    
    adjust_size(List);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
  {
    // The first class is the page numbered before this one and the second the page after it, which
    // chains V4s112, this page and V4s122.
    return setFlingPage(e1, e2, velocityX, velocityY,V4s112_Activity.class,V4s122_Activity.class);
  } 
 
}
