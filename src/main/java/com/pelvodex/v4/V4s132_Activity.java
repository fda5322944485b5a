/*
 * Same page pattern as the other pages, with eight z views. z3 and z7 are the only pair, z2 passes
 * no raw resource, and every other z view has its own resource. Six twins are wired (bz2 and b_z4
 * to b_z8), so z1 and z3 have no twin. The page is chained between V4s131 and V4s141.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s132_Activity extends BasicPage 
{
  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    onCreate(savedInstanceState, R.layout.v4s132_layout,R.id.rec,R.id.clockText);  
  }
 
  @Override
  protected void findViews()
  { 
    setAnime(R.id.rec, R.drawable.rec_xml,true);
    
    setAnime(R.id.v4s132_z1, R.drawable.v4s132_z1,true);
    setAnime(R.id.v4s132_z2, R.drawable.v4s132_z2,true);
    setAnime(R.id.v4s132_z3, R.drawable.v4s132_z3,true);
    setAnime(R.id.v4s132_z4, R.drawable.v4s132_z4,true);
    setAnime(R.id.v4s132_z5, R.drawable.v4s132_z5,true);
    setAnime(R.id.v4s132_z6, R.drawable.v4s132_z6,true);
    setAnime(R.id.v4s132_z7, R.drawable.v4s132_z7,true);
    setAnime(R.id.v4s132_z8, R.drawable.v4s132_z8,true);
    
    // Raw resource numbers do not follow view numbers here: z1 uses v4s132_06 and z5 uses
    // v4s132_01. A new entry must be matched to its resource by hand.
    setButton(R.id.v4s132_z1, new int[]{R.id.v4s132_z1},new int[]{R.raw.v4s132_06},true, defaultMode);
    setButton(R.id.v4s132_z2, new int[]{R.id.v4s132_z2},new int[]{},true, defaultMode);
    // z3 and z7 list each other and share v4s132_03, with the tapped view first.
    setButton(R.id.v4s132_z3, new int[]{R.id.v4s132_z3,R.id.v4s132_z7},new int[]{R.raw.v4s132_03},true, defaultMode);
    setButton(R.id.v4s132_z4, new int[]{R.id.v4s132_z4},new int[]{R.raw.v4s132_05},true, defaultMode);
    setButton(R.id.v4s132_z5, new int[]{R.id.v4s132_z5},new int[]{R.raw.v4s132_01},true, defaultMode);
    setButton(R.id.v4s132_z6, new int[]{R.id.v4s132_z6},new int[]{R.raw.v4s132_02},true, defaultMode);
    setButton(R.id.v4s132_z7, new int[]{R.id.v4s132_z7,R.id.v4s132_z3},new int[]{R.raw.v4s132_03},true, defaultMode);
    setButton(R.id.v4s132_z8, new int[]{R.id.v4s132_z8},new int[]{R.raw.v4s132_04},true, defaultMode);
    
    // The twin ids mix the v4s132_bz prefix (bz2) with plain b_z ids, which are reused on other
    // pages. Each twin repeats the arguments of the z view with its number.
    setButton(R.id.v4s132_bz2, new int[]{R.id.v4s132_z2},new int[]{},true, defaultMode);
    setButton(R.id.b_z4, new int[]{R.id.v4s132_z4},new int[]{R.raw.v4s132_05},true, defaultMode);
    setButton(R.id.b_z5, new int[]{R.id.v4s132_z5},new int[]{R.raw.v4s132_01},true, defaultMode);
    setButton(R.id.b_z6, new int[]{R.id.v4s132_z6},new int[]{R.raw.v4s132_02},true, defaultMode);
    setButton(R.id.b_z7, new int[]{R.id.v4s132_z7,R.id.v4s132_z3},new int[]{R.raw.v4s132_03},true, defaultMode);
    setButton(R.id.b_z8, new int[]{R.id.v4s132_z8},new int[]{R.raw.v4s132_04},true, defaultMode); 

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
    // Sizing is not gated on hasFocus. The list holds rec, clockText, eight z views, six twins and
    // imgback.
    ArrayList<View> List = new ArrayList<View>();
    List.add( findViewById(R.id.rec) );
    List.add( findViewById(R.id.clockText) );
    
    List.add( findViewById(R.id.v4s132_z1) );
    List.add( findViewById(R.id.v4s132_z2) );
    List.add( findViewById(R.id.v4s132_z3) );
    List.add( findViewById(R.id.v4s132_z4) );
    List.add( findViewById(R.id.v4s132_z5) );
    List.add( findViewById(R.id.v4s132_z6) );
    List.add( findViewById(R.id.v4s132_z7) );
    List.add( findViewById(R.id.v4s132_z8) );
    
    List.add( findViewById(R.id.v4s132_bz2) );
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
    // Previous page V4s131, next page V4s141.
    return setFlingPage(e1, e2, velocityX, velocityY,V4s131_Activity.class,V4s141_Activity.class);
  } 
 
}
