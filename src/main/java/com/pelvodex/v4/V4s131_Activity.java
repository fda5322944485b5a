/*
 * Same page pattern, with five z views. z2 and z4 form a pair sharing v4s131_01, and z1 passes no
 * raw resource. Every z view except z2 has a twin (bz1, b_z3, b_z4, b_z5). Swipes chain the page
 * between V4s122 and V4s132.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s131_Activity extends BasicPage 
{
  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    onCreate(savedInstanceState, R.layout.v4s131_layout,R.id.rec,R.id.clockText);  
  }
 
  @Override
  protected void findViews()
  { 
    setAnime(R.id.rec, R.drawable.rec_xml,true);
    
    setAnime(R.id.v4s131_z1, R.drawable.v4s131_z1,true);
    setAnime(R.id.v4s131_z2, R.drawable.v4s131_z2,true);
    setAnime(R.id.v4s131_z3, R.drawable.v4s131_z3,true);
    setAnime(R.id.v4s131_z4, R.drawable.v4s131_z4,true);
    setAnime(R.id.v4s131_z5, R.drawable.v4s131_z5,true);
    
    // z1 passes an empty raw array. z2 and z4 list each other and share v4s131_01; z3 and z5 use
    // their own resources, v4s131_03 and v4s131_02.
    setButton(R.id.v4s131_z1, new int[]{R.id.v4s131_z1},new int[]{},true, defaultMode);
    setButton(R.id.v4s131_z2, new int[]{R.id.v4s131_z2,R.id.v4s131_z4},new int[]{R.raw.v4s131_01},true, defaultMode);
    setButton(R.id.v4s131_z3, new int[]{R.id.v4s131_z3},new int[]{R.raw.v4s131_03},true, defaultMode);
    setButton(R.id.v4s131_z4, new int[]{R.id.v4s131_z4,R.id.v4s131_z2},new int[]{R.raw.v4s131_01},true, defaultMode);
    setButton(R.id.v4s131_z5, new int[]{R.id.v4s131_z5},new int[]{R.raw.v4s131_02},true, defaultMode);
    
    // Each twin repeats its z view's arguments, so b_z4 passes the z4-first group that z4 passes;
    // z2 has no twin and is reached only by tapping it.
    setButton(R.id.v4s131_bz1, new int[]{R.id.v4s131_z1},new int[]{},true, defaultMode);
    setButton(R.id.b_z3, new int[]{R.id.v4s131_z3},new int[]{R.raw.v4s131_03},true, defaultMode);
    setButton(R.id.b_z4, new int[]{R.id.v4s131_z4,R.id.v4s131_z2},new int[]{R.raw.v4s131_01},true, defaultMode);
    setButton(R.id.b_z5, new int[]{R.id.v4s131_z5},new int[]{R.raw.v4s131_02},true, defaultMode);
    
  }
  
  @Override
  protected void onResume() 
  {
    super.onResume(); 
    
    setButton(-1, new int[]{R.id.rec},new int[]{},false, defaultMode); //返回首頁
  }  
  
  @Override
  public void onWindowFocusChanged(boolean hasFocus) 
  {  
    super.onWindowFocusChanged(hasFocus); 
    // Built again on each focus change, whether gained or lost. It holds rec, clockText, five z
    // views, four twins and imgback.
    ArrayList<View> List = new ArrayList<View>();
    List.add( findViewById(R.id.rec) );
    List.add( findViewById(R.id.clockText) );
    
    List.add( findViewById(R.id.v4s131_z1) );
    List.add( findViewById(R.id.v4s131_z2) );
    List.add( findViewById(R.id.v4s131_z3) );
    List.add( findViewById(R.id.v4s131_z4) );
    List.add( findViewById(R.id.v4s131_z5) );
    
    List.add( findViewById(R.id.v4s131_bz1) );
    List.add( findViewById(R.id.b_z3) );
    List.add( findViewById(R.id.b_z4) );
    List.add( findViewById(R.id.b_z5) );

    List.add( findViewById(R.id.imgback) );    
    adjust_size(List);
  }


  
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
  {
    // Previous page V4s122, next page V4s141.
    return setFlingPage(e1, e2, velocityX, velocityY,V4s122_Activity.class,V4s132_Activity.class);
  } 
}
