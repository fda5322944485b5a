/*
 * Last page of the swipe sequence: onFling passes V4s142 as the page before and null as the page
 * after. Like its neighbours, it gives BasicPage only resource ids. findViews sets animation
 * drawables for rec and nine z views, then binds tap targets to view groups and raw resources.
 * onResume binds rec again on each resume, and every view goes to adjust_size when window focus
 * changes.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s15_Activity extends BasicPage {
   /**
    * Uses the BasicPage overload with this page's layout. The rec and clockText ids passed here
    * are also the first two views sized in onWindowFocusChanged.
    */
   public void onCreate(Bundle savedInstanceState) {
      onCreate(savedInstanceState, R.layout.v4s15_layout, R.id.rec,
               R.id.clockText);
   }

   /**
    * Nothing in this class calls findViews, so it runs only when BasicPage invokes it.
    */
   @Override
   protected void findViews() {
      //標準化動畫:重頭放
      setAnime(R.id.rec, R.drawable.rec_xml, true);
      setAnime(R.id.v4s15_z1, R.drawable.v4s15_z1, true);
      setAnime(R.id.v4s15_z2, R.drawable.v4s15_z2, true);
      setAnime(R.id.v4s15_z3, R.drawable.v4s15_z3, true);
      setAnime(R.id.v4s15_z4, R.drawable.v4s15_z4, true);
      setAnime(R.id.v4s15_z5, R.drawable.v4s15_z5, true);
      setAnime(R.id.v4s15_z6, R.drawable.v4s15_z6, true);
      setAnime(R.id.v4s15_z7, R.drawable.v4s15_z7, true);
      setAnime(R.id.v4s15_z8, R.drawable.v4s15_z8, true);
      setAnime(R.id.v4s15_z9, R.drawable.v4s15_z9, true);

      // z1, z2 and z3 stand alone with v4s15_05 to v4s15_07, while z6, z7 and z8 use v4s15_04,
      // v4s15_01 and v4s15_02. Resource numbers do not follow view numbers, so check both when
      // swapping a resource.
      setButton(R.id.v4s15_z1, new int[] { R.id.v4s15_z1 },
                  new int[] { R.raw.v4s15_05}, true, defaultMode);
      setButton(R.id.v4s15_z2, new int[] { R.id.v4s15_z2 },
                  new int[] { R.raw.v4s15_06 }, true,  defaultMode);
      setButton(R.id.v4s15_z3, new int[] { R.id.v4s15_z3 },
               new int[] { R.raw.v4s15_07}, true,  defaultMode);
      // z4, z5 and z9 form one group. These three calls and b_z9 below all pass the same triple
      // {z9, z4, z5} with v4s15_03, so tapping any of them gives the same result. Keep all four
      // calls in step when the group changes.
      setButton(R.id.v4s15_z4, new int[] { R.id.v4s15_z9, R.id.v4s15_z4, R.id.v4s15_z5  },
                  new int[] { R.raw.v4s15_03}, true,  defaultMode);
      setButton(R.id.v4s15_z5, new int[] { R.id.v4s15_z9, R.id.v4s15_z4, R.id.v4s15_z5  },
               new int[] { R.raw.v4s15_03 }, true,  defaultMode);
      setButton(R.id.v4s15_z6, new int[] { R.id.v4s15_z6 },
                  new int[] { R.raw.v4s15_04}, true,  defaultMode);
      setButton(R.id.v4s15_z7, new int[] { R.id.v4s15_z7 },
               new int[] { R.raw.v4s15_01 }, true,  defaultMode);
      setButton(R.id.v4s15_z8, new int[] { R.id.v4s15_z8 },
                  new int[] { R.raw.v4s15_02}, true,  defaultMode);
      setButton(R.id.v4s15_z9, new int[] { R.id.v4s15_z9, R.id.v4s15_z4, R.id.v4s15_z5  },
               new int[] { R.raw.v4s15_03}, true,  defaultMode);
     
		// Only z6 to z9 get b_ targets here. Each copies the view group and resource of the z call
		// with the same number; for example, b_z7 gives {z7} with v4s15_01.
		setButton(R.id.b_z6, new int[] { R.id.v4s15_z6 },
				new int[] { R.raw.v4s15_04 }, true, defaultMode);
		setButton(R.id.b_z7, new int[] { R.id.v4s15_z7 },
				new int[] { R.raw.v4s15_01 }, true, defaultMode);
		setButton(R.id.b_z8, new int[] { R.id.v4s15_z8 },
				new int[] { R.raw.v4s15_02 }, true, defaultMode);
		setButton(R.id.b_z9, new int[] {  R.id.v4s15_z9, R.id.v4s15_z4, R.id.v4s15_z5 },
				new int[] { R.raw.v4s15_03 }, true, defaultMode);
   }

   /**
    * This binding uses the -1 trigger, the empty resource array and the false flag, and it is made
    * again on every resume after BasicPage's onResume.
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
      List.add(findViewById(R.id.v4s15_z1));
      List.add(findViewById(R.id.v4s15_z2));
      List.add(findViewById(R.id.v4s15_z3));
      List.add(findViewById(R.id.v4s15_z4));
      List.add(findViewById(R.id.v4s15_z5));
      List.add(findViewById(R.id.v4s15_z6));
      List.add(findViewById(R.id.v4s15_z7));
      List.add(findViewById(R.id.v4s15_z8));
      List.add(findViewById(R.id.v4s15_z9));
      List.add(findViewById(R.id.b_z6));
      List.add(findViewById(R.id.b_z7));
      List.add(findViewById(R.id.b_z8));
      List.add(findViewById(R.id.b_z9));
      List.add(findViewById(R.id.imgback));
      adjust_size(List);
   }
   
   /**
    * The null second class marks the end of the chain, so this page has no page after it. V4s142
    * is the page before.
    */
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return setFlingPage(e1, e2, velocityX, velocityY, 
            V4s142_Activity.class,null
            );
   }
}
