/*
 * Second page of the swipe sequence, between V4s1 and V4s31. BasicPage holds all state, and this
 * class passes it resource ids. findViews sets animation drawables for rec and eight z views, then
 * binds tap targets to single views or symmetric pairs with one raw resource each. onResume binds
 * rec again, and onWindowFocusChanged sends every view to adjust_size.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s2_Activity extends BasicPage {
   /**
    * Delegates to the BasicPage overload with this page's layout and the rec and clockText ids.
    */
   public void onCreate(Bundle savedInstanceState) {
      onCreate(savedInstanceState, R.layout.v4s2_layout, R.id.rec,
               R.id.clockText);
   }

   /**
    * Nothing in this class calls findViews, so it runs only when BasicPage invokes it.
    */
   @Override
   protected void findViews() {
      //標準化動畫:重頭放
      setAnime(R.id.rec, R.drawable.rec_xml, true);
      setAnime(R.id.v4s2_z1, R.drawable.v4s2_z1, true);
      setAnime(R.id.v4s2_z2, R.drawable.v4s2_z2, true);
      setAnime(R.id.v4s2_z3, R.drawable.v4s2_z3, true);
      setAnime(R.id.v4s2_z4, R.drawable.v4s2_z4, true);
      setAnime(R.id.v4s2_z5, R.drawable.v4s2_z5, true);
      setAnime(R.id.v4s2_z6, R.drawable.v4s2_z6, true);
      setAnime(R.id.v4s2_z7, R.drawable.v4s2_z7, true);
      setAnime(R.id.v4s2_z8, R.drawable.v4s2_z8, true);

         // z1 and z6 both pass the pair {z1, z6} with v4s2_01, and z4 and z7 both pass {z4, z7}
         // with v4s2_02. Tapping either member of a pair therefore gives the same views and
         // resource, so edit both calls of a pair together.
         setButton(R.id.v4s2_z1, new int[] { R.id.v4s2_z1, R.id.v4s2_z6  },
                  new int[] { R.raw.v4s2_01 }, true, defaultMode);
         setButton(R.id.v4s2_z2, new int[] { R.id.v4s2_z2 },
                  new int[] { R.raw.v4s2_05}, true,  defaultMode);
         // z3 passes an empty resource array, the same shape as the rec binding in onResume, so it
         // binds its view with no raw resource.
         setButton(R.id.v4s2_z3, new int[] { R.id.v4s2_z3 },
                  new int[] { }, true,  defaultMode);
         setButton(R.id.v4s2_z4, new int[] { R.id.v4s2_z4, R.id.v4s2_z7 },
                  new int[] { R.raw.v4s2_02}, true,  defaultMode);
         setButton(R.id.v4s2_z5, new int[] { R.id.v4s2_z5 },
                  new int[] { R.raw.v4s2_04 }, true,  defaultMode);
         setButton(R.id.v4s2_z6, new int[] { R.id.v4s2_z6, R.id.v4s2_z1 },
                  new int[] { R.raw.v4s2_01}, true,  defaultMode);
         setButton(R.id.v4s2_z7, new int[] { R.id.v4s2_z7, R.id.v4s2_z4 },
                  new int[] { R.raw.v4s2_02 }, true,  defaultMode);
         setButton(R.id.v4s2_z8, new int[] { R.id.v4s2_z8 },
                  new int[] { R.raw.v4s2_03 }, true,  defaultMode);
         // bz1 and bz4 copy the pairs and resources of z1 and z4, and b_z5 copies z5 with v4s2_04.
         setButton(R.id.v4s2_bz1, new int[] { R.id.v4s2_z1, R.id.v4s2_z6 },
                 new int[] { R.raw.v4s2_01 }, true,  defaultMode);
         setButton(R.id.v4s2_bz4, new int[] { R.id.v4s2_z4, R.id.v4s2_z7 },
                 new int[] { R.raw.v4s2_02 }, true,  defaultMode);
         setButton(R.id.b_z5, new int[] { R.id.v4s2_z5 },
                 new int[] { R.raw.v4s2_04 }, true,  defaultMode);
   }

   /**
    * Binds rec again on each resume with the -1 trigger, an empty resource array and the false
    * flag, after BasicPage's onResume.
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
      List.add(findViewById(R.id.v4s2_z1));
      List.add(findViewById(R.id.v4s2_z2));
      List.add(findViewById(R.id.v4s2_z3));
      List.add(findViewById(R.id.v4s2_z4));
      List.add(findViewById(R.id.v4s2_z5));
      List.add(findViewById(R.id.v4s2_z6));
      List.add(findViewById(R.id.v4s2_z7));
      List.add(findViewById(R.id.v4s2_z8));
      List.add(findViewById(R.id.v4s2_bz1));
      List.add(findViewById(R.id.v4s2_bz4));
      List.add(findViewById(R.id.b_z5));
      List.add(findViewById(R.id.imgback));
      adjust_size(List);
   }
   
   /**
    * The first class is the page before and the second the page after: V4s1, this page, V4s31.
    */
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return setFlingPage(e1, e2, velocityX, velocityY, 
            V4s1_Activity.class,V4s31_Activity.class
            );
   }
}
