/*
 * Runs the page between V4s7_Activity and V4s101_Activity in the fling order. It loads its layout,
 * gives nine z regions an animation and mostly a sound, adds back buttons for z5 to z9, and
 * resizes them all when window focus changes. Unlike V4s7_Activity, it keeps no access state, so
 * every fling passes both neighbouring pages.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s9_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		/* Layout setting */
		onCreate(savedInstanceState, R.layout.v4s9_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		/* Animation button setting */
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v4s9_z1, R.drawable.v4s9_z1, true);
		setAnime(R.id.v4s9_z2, R.drawable.v4s9_z2, true);
		setAnime(R.id.v4s9_z3, R.drawable.v4s9_z3, true);
		setAnime(R.id.v4s9_z4, R.drawable.v4s9_z4, true);
		setAnime(R.id.v4s9_z5, R.drawable.v4s9_z5, true);
		setAnime(R.id.v4s9_z6, R.drawable.v4s9_z6, true);
		setAnime(R.id.v4s9_z7, R.drawable.v4s9_z7, true);
		setAnime(R.id.v4s9_z8, R.drawable.v4s9_z8, true);
		setAnime(R.id.v4s9_z9, R.drawable.v4s9_z9, true);
		/*ButtonSettting*/
		setButton(R.id.v4s9_z1, new int[] { R.id.v4s9_z1 },
				new int[] {R.raw.v4s9_06}, true, defaultMode);
		setButton(R.id.v4s9_z2, new int[] { R.id.v4s9_z2 },
				new int[] {R.raw.v4s9_07}, true, defaultMode);
		// z3 and z8 list each other and share v4s9_03, so the z8 call repeats this sound with the
		// ids reversed.
		setButton(R.id.v4s9_z3, new int[] { R.id.v4s9_z3,R.id.v4s9_z8 },
				new int[] {R.raw.v4s9_03}, true, defaultMode);
		// z4 gets an empty sound array, unlike the other regions, yet it is still animated and
		// resized.
		setButton(R.id.v4s9_z4, new int[] { R.id.v4s9_z4 },
				new int[] {  }, true, defaultMode);
		setButton(R.id.v4s9_z5, new int[] { R.id.v4s9_z5 },
				new int[] {R.raw.v4s9_05 }, true, defaultMode);
		setButton(R.id.v4s9_z6, new int[] { R.id.v4s9_z6 },
				new int[] { R.raw.v4s9_01 }, true, defaultMode);
		setButton(R.id.v4s9_z7, new int[] { R.id.v4s9_z7 },
				new int[] {R.raw.v4s9_02 }, true, defaultMode);
		setButton(R.id.v4s9_z8, new int[] { R.id.v4s9_z8,R.id.v4s9_z3 },
				new int[] { R.raw.v4s9_03 }, true, defaultMode);
		setButton(R.id.v4s9_z9, new int[] { R.id.v4s9_z9 },
				new int[] {R.raw.v4s9_04 }, true, defaultMode);
		
		
		
		/*back Settting*/
		setButton(R.id.b_z5, new int[] { R.id.v4s9_z5 },
				new int[] {R.raw.v4s9_05 }, true, defaultMode);		
		setButton(R.id.b_z6, new int[] { R.id.v4s9_z6 },
				new int[] { R.raw.v4s9_01 }, true, defaultMode);
		setButton(R.id.b_z7, new int[] { R.id.v4s9_z7 },
				new int[] {R.raw.v4s9_02 }, true, defaultMode);
		setButton(R.id.b_z8, new int[] { R.id.v4s9_z8,R.id.v4s9_z3 },
				new int[] { R.raw.v4s9_03 }, true, defaultMode);
		setButton(R.id.b_z9, new int[] { R.id.v4s9_z9 },
				new int[] {R.raw.v4s9_04 }, true, defaultMode);
		
		

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeats on every resume with -1 in place of a view id, only rec, no sounds and false as
		// the fourth argument.
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Holds rec, clockText, the nine regions, the five back buttons and imgback; it runs on
		// focus gain and loss alike.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s9_z1));
		List.add(findViewById(R.id.v4s9_z2));
		List.add(findViewById(R.id.v4s9_z3));
		List.add(findViewById(R.id.v4s9_z4));
		List.add(findViewById(R.id.v4s9_z5));
		List.add(findViewById(R.id.v4s9_z6));
		List.add(findViewById(R.id.v4s9_z7));
		List.add(findViewById(R.id.v4s9_z8));
		List.add(findViewById(R.id.v4s9_z9));

		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V4s7_Activity is passed as the previous page and V4s101_Activity as the next.
		return setFlingPage(e1, e2, velocityX, velocityY,
				V4s7_Activity.class, V4s101_Activity.class);
	}
}
