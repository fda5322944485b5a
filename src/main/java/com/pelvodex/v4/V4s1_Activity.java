/*
 * First page of the swipe sequence, marked by the null page-before in onFling, with V4s2 as the
 * page after. findViews sets animation drawables for rec and eight z views. Each z view is bound
 * to itself alone with one raw resource, and the bz1 to bz4 and b_z5 targets repeat the bindings
 * of z1 to z5. onResume binds rec again, and onWindowFocusChanged hands every view to adjust_size.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s1_Activity extends BasicPage {//主頁
   /**
    * Delegates to the BasicPage overload with this page's layout and its rec and clockText ids,
    * rather than calling super.onCreate.
    */
   public void onCreate(Bundle savedInstanceState) {
      onCreate(savedInstanceState, R.layout.v4s1_layout, R.id.rec,
               R.id.clockText);
   }

   /**
    * Nothing in this class calls findViews, so it runs only when BasicPage invokes it.
    */
   @Override
   protected void findViews() {
      //標準化動畫:重頭放
      setAnime(R.id.rec, R.drawable.rec_xml, true);
      setAnime(R.id.v4s1_z1, R.drawable.v4s1_z1, true);
      setAnime(R.id.v4s1_z2, R.drawable.v4s1_z2, true);
      setAnime(R.id.v4s1_z3, R.drawable.v4s1_z3, true);
      setAnime(R.id.v4s1_z4, R.drawable.v4s1_z4, true);
      setAnime(R.id.v4s1_z5, R.drawable.v4s1_z5, true);
      setAnime(R.id.v4s1_z6, R.drawable.v4s1_z6, true);
      setAnime(R.id.v4s1_z7, R.drawable.v4s1_z7, true);
      setAnime(R.id.v4s1_z8, R.drawable.v4s1_z8, true);

         // No views are grouped on this page, since every call passes a one-element view array.
         // Resources map as follows: z1 to z4 use v4s1_05 to v4s1_08, z5 uses v4s1_04, and z6 to
         // z8 use v4s1_01 to v4s1_03.
         setButton(R.id.v4s1_z1, new int[] { R.id.v4s1_z1 },
                  new int[] { R.raw.v4s1_05 }, true, defaultMode);
         setButton(R.id.v4s1_z2, new int[] { R.id.v4s1_z2 },
                  new int[] { R.raw.v4s1_06}, true,  defaultMode);
         setButton(R.id.v4s1_z3, new int[] { R.id.v4s1_z3 },
                  new int[] { R.raw.v4s1_07 }, true,  defaultMode);
         setButton(R.id.v4s1_z4, new int[] { R.id.v4s1_z4 },
                  new int[] { R.raw.v4s1_08}, true,  defaultMode);
         setButton(R.id.v4s1_z5, new int[] { R.id.v4s1_z5 },
                  new int[] { R.raw.v4s1_04 }, true,  defaultMode);
         setButton(R.id.v4s1_z6, new int[] { R.id.v4s1_z6 },
                  new int[] { R.raw.v4s1_01}, true,  defaultMode);
         setButton(R.id.v4s1_z7, new int[] { R.id.v4s1_z7 },
                  new int[] { R.raw.v4s1_02 }, true,  defaultMode);
         setButton(R.id.v4s1_z8, new int[] { R.id.v4s1_z8 },
                  new int[] { R.raw.v4s1_03 }, true,  defaultMode);
		 // The second-row targets are named v4s1_bz1 to v4s1_bz4 and then b_z5, an id the V4s142
		 // and V4s2 layouts also use. Each copies the view and resource of the matching z call;
		 // for example, bz3 gives {z3} with v4s1_07.
		 setButton(R.id.v4s1_bz1, new int[] { R.id.v4s1_z1 },
				 new int[] { R.raw.v4s1_05 }, true,  defaultMode);
		 setButton(R.id.v4s1_bz2, new int[] { R.id.v4s1_z2 },
				 new int[] { R.raw.v4s1_06 }, true,  defaultMode);
		 setButton(R.id.v4s1_bz3, new int[] { R.id.v4s1_z3 },
				 new int[] { R.raw.v4s1_07 }, true,  defaultMode);
		 setButton(R.id.v4s1_bz4, new int[] { R.id.v4s1_z4 },
				 new int[] { R.raw.v4s1_08 }, true,  defaultMode);
		 setButton(R.id.b_z5, new int[] { R.id.v4s1_z5 },
				 new int[] { R.raw.v4s1_04 }, true,  defaultMode);
   }

   /**
    * Runs BasicPage's onResume first, then binds rec again with the -1 trigger, no resources and
    * the false flag.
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
      List.add(findViewById(R.id.v4s1_z1));
      List.add(findViewById(R.id.v4s1_z2));
      List.add(findViewById(R.id.v4s1_z3));
      List.add(findViewById(R.id.v4s1_z4));
      List.add(findViewById(R.id.v4s1_z5));
      List.add(findViewById(R.id.v4s1_z6));
      List.add(findViewById(R.id.v4s1_z7));
      List.add(findViewById(R.id.v4s1_z8));
      List.add(findViewById(R.id.v4s1_bz1));
      List.add(findViewById(R.id.v4s1_bz2));
      List.add(findViewById(R.id.v4s1_bz3));
      List.add(findViewById(R.id.v4s1_bz4));
      List.add(findViewById(R.id.b_z5));
      List.add(findViewById(R.id.imgback));
      adjust_size(List);
   }
   
   /**
    * The null first class means no page comes before this one, and V4s2 is the page after.
    */
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return setFlingPage(e1, e2, velocityX, velocityY, 
            null,V4s2_Activity.class
            );
   }
}
