/*
 * Third page of the swipe sequence, between V4s2 and V4s32. findViews sets animation drawables for
 * rec and seven z views and binds tap targets to single views or symmetric pairs with one raw
 * resource each, then adds one b_ target. onResume binds rec again, and onWindowFocusChanged
 * passes every view to adjust_size.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s31_Activity extends BasicPage {
   /**
    * Delegates to the BasicPage overload with this page's layout and the rec and clockText ids.
    */
   public void onCreate(Bundle savedInstanceState) {
      onCreate(savedInstanceState, R.layout.v4s31_layout, R.id.rec,
               R.id.clockText);
   }

   /**
    * Nothing in this class calls findViews, so it runs only when BasicPage invokes it.
    */
   @Override
   protected void findViews() {
    //標準化動畫:重頭放
      setAnime(R.id.rec, R.drawable.rec_xml, true);
      setAnime(R.id.v4s31_z1, R.drawable.v4s31_z1, true);
      setAnime(R.id.v4s31_z2, R.drawable.v4s31_z2, true);
      setAnime(R.id.v4s31_z3, R.drawable.v4s31_z3, true);
      setAnime(R.id.v4s31_z4, R.drawable.v4s31_z4, true);
      setAnime(R.id.v4s31_z5, R.drawable.v4s31_z5, true);
      setAnime(R.id.v4s31_z6, R.drawable.v4s31_z6, true);
      setAnime(R.id.v4s31_z7, R.drawable.v4s31_z7, true);

         // z1 and z6 both pass {z1, z6} with v4s31_02, and z3 and z7 both pass {z3, z7} with
         // v4s31_03. Either member of a pair gives the same result, so change both calls together.
         setButton(R.id.v4s31_z1, new int[] { R.id.v4s31_z1, R.id.v4s31_z6 },
                  new int[] { R.raw.v4s31_02}, true, defaultMode);
         setButton(R.id.v4s31_z2, new int[] { R.id.v4s31_z2 },
                  new int[] { R.raw.v4s31_05}, true,  defaultMode);
         setButton(R.id.v4s31_z3, new int[] { R.id.v4s31_z3, R.id.v4s31_z7 },
                  new int[] { R.raw.v4s31_03}, true,  defaultMode);
         setButton(R.id.v4s31_z4, new int[] { R.id.v4s31_z4 },
                  new int[] { R.raw.v4s31_04}, true,  defaultMode);
         setButton(R.id.v4s31_z5, new int[] { R.id.v4s31_z5 },
                  new int[] { R.raw.v4s31_01 }, true,  defaultMode);
         setButton(R.id.v4s31_z6, new int[] { R.id.v4s31_z6,  R.id.v4s31_z1 },
                  new int[] { R.raw.v4s31_02}, true,  defaultMode);
         setButton(R.id.v4s31_z7, new int[] { R.id.v4s31_z7, R.id.v4s31_z3 },
                  new int[] { R.raw.v4s31_03 }, true,  defaultMode);

         // b_z4 is this page's only b_ target and copies z4's binding: {z4} with v4s31_04.
         setButton(R.id.b_z4, new int[] { R.id.v4s31_z4 },
                  new int[] { R.raw.v4s31_04}, true,  defaultMode);
   }

   protected void onResume() {
      super.onResume();
      // Runs after BasicPage's onResume on every resume and binds rec with the -1 trigger, no
      // resources and the false flag.
      setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
   }

   @SuppressWarnings("unused")
   // 調適螢幕大小
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      ArrayList<View> List = new ArrayList<View>();
      List.add(findViewById(R.id.rec));
      List.add(findViewById(R.id.clockText));
      List.add(findViewById(R.id.v4s31_z1));
      List.add(findViewById(R.id.v4s31_z2));
      List.add(findViewById(R.id.v4s31_z3));
      List.add(findViewById(R.id.v4s31_z4));
      List.add(findViewById(R.id.v4s31_z5));
      List.add(findViewById(R.id.v4s31_z6));
      List.add(findViewById(R.id.v4s31_z7));
      List.add(findViewById(R.id.b_z4));
      List.add(findViewById(R.id.imgback));
      adjust_size(List);
   }
   
   /**
    * V4s2 is the page before and V4s32 the page after.
    */
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return setFlingPage(e1, e2, velocityX, velocityY, 
            V4s2_Activity.class,V4s32_Activity.class
            );
   }

}
