/*
 * One page in a swipe-linked sequence built on BasicPage, which holds all state while this class
 * only supplies resource ids. onCreate passes the layout plus the rec and clockText ids to the
 * BasicPage overload. findViews sets an animation drawable for rec and the seven z views, then
 * binds tap targets to view groups, each with one raw resource. onResume adds a binding for rec,
 * onWindowFocusChanged hands every view to adjust_size, and onFling places this page between
 * V4s141 and V4s15.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s142_Activity extends BasicPage {
   /**
    * Delegates to the BasicPage onCreate overload instead of calling super.onCreate. The ids used
    * later by findViews and onWindowFocusChanged are looked up in this layout.
    */
   public void onCreate(Bundle savedInstanceState) {
      onCreate(savedInstanceState, R.layout.v4s142_layout, R.id.rec,
               R.id.clockText);
   }

   /**
    * Nothing in this class calls findViews, so it runs only when BasicPage invokes it.
    */
   @Override
   protected void findViews() {
      //標準化動畫:重頭放
      setAnime(R.id.rec, R.drawable.rec_xml, true);
      setAnime(R.id.v4s142_z1, R.drawable.v4s142_z1, true);
      setAnime(R.id.v4s142_z2, R.drawable.v4s142_z2, true);
      setAnime(R.id.v4s142_z3, R.drawable.v4s142_z3, true);
      setAnime(R.id.v4s142_z4, R.drawable.v4s142_z4, true);
      setAnime(R.id.v4s142_z5, R.drawable.v4s142_z5, true);
      setAnime(R.id.v4s142_z6, R.drawable.v4s142_z6, true);
      setAnime(R.id.v4s142_z7, R.drawable.v4s142_z7, true);

         // Views are bound in symmetric pairs. z1 and z4 both pass {z1, z4} with v4s142_01, and z2
         // and z6 both pass {z2, z6} with v4s142_03, so tapping either member of a pair gives the
         // same views and resource. Change both calls of a pair together.
         setButton(R.id.v4s142_z1, new int[] { R.id.v4s142_z1, R.id.v4s142_z4 },
                  new int[] { R.raw.v4s142_01 }, true, defaultMode);
         setButton(R.id.v4s142_z2, new int[] { R.id.v4s142_z2, R.id.v4s142_z6 },
                  new int[] { R.raw.v4s142_03 }, true, defaultMode);
         setButton(R.id.v4s142_z3, new int[] { R.id.v4s142_z3 },
                  new int[] { R.raw.v4s142_05}, true,  defaultMode);
         setButton(R.id.v4s142_z4, new int[] {R.id.v4s142_z4, R.id.v4s142_z1},
                  new int[] { R.raw.v4s142_01 }, true,  defaultMode);
         setButton(R.id.v4s142_z5, new int[] { R.id.v4s142_z5 },
                  new int[] { R.raw.v4s142_02 }, true,  defaultMode);
         setButton(R.id.v4s142_z6, new int[] { R.id.v4s142_z6, R.id.v4s142_z2},
                  new int[] { R.raw.v4s142_03 }, true,  defaultMode);
         setButton(R.id.v4s142_z7, new int[] { R.id.v4s142_z7 },
                  new int[] { R.raw.v4s142_04 }, true,  defaultMode);
    	  // b_z3 to b_z7 repeat the view groups and resources of z3 to z7; for example, b_z4
    	  // passes {z4, z1} with v4s142_01 just as z4 does. This page has no b_z1 or b_z2 target.
    	  setButton(R.id.b_z3, new int[] { R.id.v4s142_z3 },
               new int[] { R.raw.v4s142_05}, true,  defaultMode);
    	  setButton(R.id.b_z4, new int[] { R.id.v4s142_z4 , R.id.v4s142_z1 },
               new int[] { R.raw.v4s142_01 }, true,  defaultMode);
    	  setButton(R.id.b_z5, new int[] { R.id.v4s142_z5 },
               new int[] { R.raw.v4s142_02 }, true,  defaultMode);
    	  setButton(R.id.b_z6, new int[] { R.id.v4s142_z6 , R.id.v4s142_z2 },
               new int[] { R.raw.v4s142_03 }, true,  defaultMode);
    	  setButton(R.id.b_z7, new int[] { R.id.v4s142_z7 },
               new int[] { R.raw.v4s142_04 }, true,  defaultMode);
   }

   /**
    * The -1 trigger, empty resource array and false flag set this binding apart from every
    * findViews call. It is made again on each resume, after BasicPage's own onResume has run.
    */
   protected void onResume() {
      super.onResume();

      // 點擊後恢復背景圖
      setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
   }

   @SuppressWarnings("unused")
   // 調適螢幕大小
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      ArrayList<View> List = new ArrayList<View>();
      List.add(findViewById(R.id.rec));
      List.add(findViewById(R.id.clockText));
      List.add(findViewById(R.id.v4s142_z1));
      List.add(findViewById(R.id.v4s142_z2));
      List.add(findViewById(R.id.v4s142_z3));
      List.add(findViewById(R.id.v4s142_z4));
      List.add(findViewById(R.id.v4s142_z5));
      List.add(findViewById(R.id.v4s142_z6));
      List.add(findViewById(R.id.v4s142_z7));
      List.add(findViewById(R.id.b_z3));
      List.add(findViewById(R.id.b_z4));
      List.add(findViewById(R.id.b_z5));
      List.add(findViewById(R.id.b_z6));
      List.add(findViewById(R.id.b_z7));
      List.add(findViewById(R.id.imgback));
      adjust_size(List);
   }
   
   /**
    * The first class is the page before this one and the second the page after, so the chain reads
    * V4s141, this page, V4s15. The boolean from setFlingPage is returned unchanged.
    */
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return setFlingPage(e1, e2, velocityX, velocityY, 
            V4s141_Activity.class,V4s15_Activity.class
            );
   }
}
