/*
 * Same page pattern as its neighbours, with four z views. z1 and z4 form a pair, and only z1 and
 * z3 get twin buttons (bz1, b_z3). The page is chained between V4s121 and V4s131.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s122_Activity extends BasicPage 
{
  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    onCreate(savedInstanceState, R.layout.v4s122_layout,R.id.rec,R.id.clockText);  
  }
 
  @Override
  protected void findViews()
  { 
    setAnime(R.id.rec, R.drawable.rec_xml,true);
    
    setAnime(R.id.v4s122_z1, R.drawable.v4s122_z1,true);
    setAnime(R.id.v4s122_z2, R.drawable.v4s122_z2,true);
    setAnime(R.id.v4s122_z3, R.drawable.v4s122_z3,true);
    setAnime(R.id.v4s122_z4, R.drawable.v4s122_z4,true);

    
    // z1, z3 and z4 all pass raw resource v4s122_01, and z1 and z4 list each other. z2 passes an
    // empty raw array.
    setButton(R.id.v4s122_z1, new int[]{R.id.v4s122_z1,R.id.v4s122_z4},new int[]{R.raw.v4s122_01},true, defaultMode);
    setButton(R.id.v4s122_z2, new int[]{R.id.v4s122_z2},new int[]{},true, defaultMode);
    setButton(R.id.v4s122_z3, new int[]{R.id.v4s122_z3},new int[]{R.raw.v4s122_01},true, defaultMode);
    setButton(R.id.v4s122_z4, new int[]{R.id.v4s122_z4,R.id.v4s122_z1},new int[]{R.raw.v4s122_01},true, defaultMode);

    // bz1 and b_z3 copy the z1 and z3 entries exactly; z2 and z4 have no twin.
    setButton(R.id.v4s122_bz1, new int[]{R.id.v4s122_z1,R.id.v4s122_z4},new int[]{R.raw.v4s122_01},true, defaultMode);
    setButton(R.id.b_z3, new int[]{R.id.v4s122_z3},new int[]{R.raw.v4s122_01},true, defaultMode);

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
    // Sizing runs on every focus change, regardless of hasFocus.
    ArrayList<View> List = new ArrayList<View>();
    List.add( findViewById(R.id.rec) );
    List.add( findViewById(R.id.clockText) );
    List.add( findViewById(R.id.v4s122_z1) );
    List.add( findViewById(R.id.v4s122_z2) );
    List.add( findViewById(R.id.v4s122_z3) );
    List.add( findViewById(R.id.v4s122_z4) );
    List.add( findViewById(R.id.v4s122_bz1) );
    List.add( findViewById(R.id.b_z3) );

    List.add( findViewById(R.id.imgback) );    
    adjust_size(List);
  }



  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
  {
    // Previous page V4s121, next page V4s131.
    return setFlingPage(e1, e2, velocityX, velocityY,V4s121_Activity.class,V4s131_Activity.class);
  }   
}
