/*
 * Same page pattern, with six z views. z2 with z5 and z3 with z6 form two pairs, each pair sharing
 * one raw resource. Only z4 to z6 get twins (b_z4 to b_z6), and the page is chained between V4s132
 * and V4s142.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s141_Activity extends BasicPage 
{
  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    onCreate(savedInstanceState, R.layout.v4s141_layout,R.id.rec,R.id.clockText);  
  }
 
  @Override
  protected void findViews()
  { 
    setAnime(R.id.rec, R.drawable.rec_xml,true);
    
    setAnime(R.id.v4s141_z1, R.drawable.v4s141_z1,true);
    setAnime(R.id.v4s141_z2, R.drawable.v4s141_z2,true);
    setAnime(R.id.v4s141_z3, R.drawable.v4s141_z3,true);
    setAnime(R.id.v4s141_z4, R.drawable.v4s141_z4,true);
    setAnime(R.id.v4s141_z5, R.drawable.v4s141_z5,true);
    setAnime(R.id.v4s141_z6, R.drawable.v4s141_z6,true);
    
    // Every z view here passes a raw resource, none empty. z1 uses v4s141_04 and z4 uses
    // v4s141_03.
    setButton(R.id.v4s141_z1, new int[]{R.id.v4s141_z1},new int[]{R.raw.v4s141_04},true, defaultMode);
    // z2 with z5 (v4s141_01) and z3 with z6 (v4s141_02) list each other. The tapped view comes
    // first in each id array.
    setButton(R.id.v4s141_z2, new int[]{R.id.v4s141_z2,R.id.v4s141_z5},new int[]{R.raw.v4s141_01},true, defaultMode);
    setButton(R.id.v4s141_z3, new int[]{R.id.v4s141_z3,R.id.v4s141_z6},new int[]{R.raw.v4s141_02},true, defaultMode);
    setButton(R.id.v4s141_z4, new int[]{R.id.v4s141_z4},new int[]{R.raw.v4s141_03},true, defaultMode);
    setButton(R.id.v4s141_z5, new int[]{R.id.v4s141_z5,R.id.v4s141_z2},new int[]{R.raw.v4s141_01},true, defaultMode);
    setButton(R.id.v4s141_z6, new int[]{R.id.v4s141_z6,R.id.v4s141_z3},new int[]{R.raw.v4s141_02},true, defaultMode);
    
    // The twins copy the z4, z5 and z6 entries exactly, so b_z5 passes the z5-first group. z1 to
    // z3 have no twin.
    setButton(R.id.b_z4, new int[]{R.id.v4s141_z4},new int[]{R.raw.v4s141_03},true, defaultMode);
    setButton(R.id.b_z5, new int[]{R.id.v4s141_z5,R.id.v4s141_z2},new int[]{R.raw.v4s141_01},true, defaultMode);
    setButton(R.id.b_z6, new int[]{R.id.v4s141_z6,R.id.v4s141_z3},new int[]{R.raw.v4s141_02},true, defaultMode);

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
    // Rebuilt on every focus change, since hasFocus is not checked. It holds rec, clockText, six z
    // views, three twins and imgback.
    ArrayList<View> List = new ArrayList<View>();
    List.add( findViewById(R.id.rec) );
    List.add( findViewById(R.id.clockText) ); 
    
    List.add( findViewById(R.id.v4s141_z1) );
    List.add( findViewById(R.id.v4s141_z2) );
    List.add( findViewById(R.id.v4s141_z3) );
    List.add( findViewById(R.id.v4s141_z4) );
    List.add( findViewById(R.id.v4s141_z5) );
    List.add( findViewById(R.id.v4s141_z6) );
    
    List.add( findViewById(R.id.b_z4) );
    List.add( findViewById(R.id.b_z5) );
    List.add( findViewById(R.id.b_z6) );

    List.add( findViewById(R.id.imgback) );    
    adjust_size(List);
  }
  
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
  {
    // Previous page V4s132, next page V4s142.
    return setFlingPage(e1, e2, velocityX, velocityY,V4s132_Activity.class,V4s142_Activity.class);
  }     
}
