/*
 * Runs the page between V4u9_Activity and V4u11_Activity in the fling order. It has four r
 * buttons, dimmed to half opacity and wired through setalphaButton, and eight animated z regions
 * wired through setButton. Several z regions share a sound with a partner region. onResume repeats
 * a call on rec, and onWindowFocusChanged passes all views to adjust_size, including z9 and z10,
 * which are only resized.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u10_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		/* Layout setting */
		onCreate(savedInstanceState, R.layout.v4u10_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		// All four r buttons start at alpha 0.5F before each gets its own sound, v4u10_01 to
		// v4u10_04 in order.
		setAllbuttonAlpha(new int[] { R.id.v4u10_r1, R.id.v4u10_r2,R.id.v4u10_r3,R.id.v4u10_r4},0.5F);
		setalphaButton(R.id.v4u10_r1,new int[]{R.id.v4u10_r1},new int[] {R.raw.v4u10_01},true,defaultMode);
		setalphaButton(R.id.v4u10_r2,new int[]{R.id.v4u10_r2},new int[] {R.raw.v4u10_02},true,defaultMode);
		setalphaButton(R.id.v4u10_r3,new int[]{R.id.v4u10_r3},new int[] {R.raw.v4u10_03},true,defaultMode);
		setalphaButton(R.id.v4u10_r4,new int[]{R.id.v4u10_r4},new int[] {R.raw.v4u10_04},true,defaultMode);
		
		/* Animation button setting */
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v4u10_z1, R.drawable.v4u10_z1, true);
		setAnime(R.id.v4u10_z2, R.drawable.v4u10_z2, true);
		setAnime(R.id.v4u10_z3, R.drawable.v4u10_z3, true);
		setAnime(R.id.v4u10_z4, R.drawable.v4u10_z4, true);
		setAnime(R.id.v4u10_z5, R.drawable.v4u10_z5, true);
		setAnime(R.id.v4u10_z6, R.drawable.v4u10_z6, true);
		setAnime(R.id.v4u10_z7, R.drawable.v4u10_z7, true);
		setAnime(R.id.v4u10_z8, R.drawable.v4u10_z8, true);
		/*ButtonSettting*/
		setButton(R.id.v4u10_z1, new int[] { R.id.v4u10_z1,R.id.v4u10_z6 },
				new int[] {R.raw.v4u10_03}, true, defaultMode);
		setButton(R.id.v4u10_z2, new int[] { R.id.v4u10_z2,R.id.v4u10_z8 },
				new int[] {R.raw.v4u10_04}, true, defaultMode);
		// z3 gets no sound and lists only its own view.
		setButton(R.id.v4u10_z3, new int[] { R.id.v4u10_z3 },
				new int[] {  }, true, defaultMode);
		setButton(R.id.v4u10_z4, new int[] { R.id.v4u10_z4 },
				new int[] { R.raw.v4u10_05 }, true, defaultMode);
		setButton(R.id.v4u10_z5, new int[] { R.id.v4u10_z5,R.id.v4u10_z1 },
				new int[] { R.raw.v4u10_01 }, true, defaultMode);
		setButton(R.id.v4u10_z6, new int[] { R.id.v4u10_z6,R.id.v4u10_z1 },
				new int[] {R.raw.v4u10_03 }, true, defaultMode);
		setButton(R.id.v4u10_z7, new int[] { R.id.v4u10_z7,R.id.v4u10_z2 },
				new int[] {R.raw.v4u10_02 }, true, defaultMode);
		setButton(R.id.v4u10_z8, new int[] { R.id.v4u10_z8,R.id.v4u10_z2 },
				new int[] {R.raw.v4u10_04 }, true, defaultMode);
		
		
		/*back Settting*/
		setButton(R.id.v4u10_bz2, new int[] { R.id.v4u10_z2,R.id.v4u10_z8 },
				new int[] {R.raw.v4u10_04 }, true, defaultMode);		

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeats on every resume with -1 instead of a view id, only rec, no sounds and false.
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4u10_z1));
		List.add(findViewById(R.id.v4u10_z2));
		List.add(findViewById(R.id.v4u10_z3));
		List.add(findViewById(R.id.v4u10_z4));
		List.add(findViewById(R.id.v4u10_z5));
		List.add(findViewById(R.id.v4u10_z6));
		List.add(findViewById(R.id.v4u10_z7));
		List.add(findViewById(R.id.v4u10_z8));
		// z9 and z10 get no animation or button in findViews; they are only collected here for
		// resizing.
		List.add(findViewById(R.id.v4u10_z9));
		List.add(findViewById(R.id.v4u10_z10));
		List.add(findViewById(R.id.v4u10_bz2));
		List.add(findViewById(R.id.v4u10_r1));
		List.add(findViewById(R.id.v4u10_r2));
		List.add(findViewById(R.id.v4u10_r3));
		List.add(findViewById(R.id.v4u10_r4));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V4u9_Activity is passed as the previous page and V4u11_Activity as the next.
		return setFlingPage(e1, e2, velocityX, velocityY,
				V4u9_Activity.class, V4u11_Activity.class);
	}
}
