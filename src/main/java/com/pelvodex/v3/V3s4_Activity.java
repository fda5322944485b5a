/*
 * Sets up one page in a swipeable sequence on top of BasicPage. onCreate gives the base class the
 * layout and the rec and clockText view ids. findViews then registers animation drawables for nine
 * zone views and binds taps on those zones, and on four b_ views, to groups of view ids and a raw
 * sound resource. onResume re-registers rec with no sound, onWindowFocusChanged hands every
 * laid-out view to adjust_size, and onFling names V3s3_Activity and V3s5_Activity as the
 * neighbouring pages.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s4_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Uses the base class overload instead of super.onCreate; the rec and clockText ids passed
		// here are also the first two entries sized in onWindowFocusChanged.
		onCreate(savedInstanceState, R.layout.v3s4_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);	
		
		setAnime(R.id.v3s4_z1, R.drawable.v3s4_z1, true);
		setAnime(R.id.v3s4_z2, R.drawable.v3s4_z2, true);
		setAnime(R.id.v3s4_z3, R.drawable.v3s4_z3, true);
		setAnime(R.id.v3s4_z4, R.drawable.v3s4_z4, true);
		setAnime(R.id.v3s4_z5, R.drawable.v3s4_z5, true);
		setAnime(R.id.v3s4_z6, R.drawable.v3s4_z6, true);
		setAnime(R.id.v3s4_z7, R.drawable.v3s4_z7, true);
		setAnime(R.id.v3s4_z8, R.drawable.v3s4_z8, true);
		setAnime(R.id.v3s4_z9, R.drawable.v3s4_z9, true);
		
		// Zones z1/z7, z3/z8 and z4/z9 are paired: both members of a pair list the same two ids
		// and the same sound (v3s4_04, v3s4_05 or v3s4_06), so either trigger passes the same
		// group with only the id order swapped.
		setButton(R.id.v3s4_z1, new int[] { R.id.v3s4_z1,R.id.v3s4_z7}, new int[] { R.raw.v3s4_04 }, true, defaultMode);
		setButton(R.id.v3s4_z2, new int[] { R.id.v3s4_z2 }, new int[] { R.raw.v3s4_01 }, true, defaultMode);
		setButton(R.id.v3s4_z3, new int[] { R.id.v3s4_z3,R.id.v3s4_z8}, new int[] { R.raw.v3s4_05 }, true, defaultMode);
		setButton(R.id.v3s4_z4, new int[] { R.id.v3s4_z4,R.id.v3s4_z9}, new int[] { R.raw.v3s4_06 }, true, defaultMode);
		setButton(R.id.v3s4_z5, new int[] { R.id.v3s4_z5 }, new int[] { R.raw.v3s4_02 }, true, defaultMode);
		setButton(R.id.v3s4_z6, new int[] { R.id.v3s4_z6 }, new int[] { R.raw.v3s4_03 }, true, defaultMode);
		setButton(R.id.v3s4_z7, new int[] { R.id.v3s4_z7,R.id.v3s4_z1 }, new int[] { R.raw.v3s4_04 }, true, defaultMode);
		setButton(R.id.v3s4_z8, new int[] { R.id.v3s4_z8, R.id.v3s4_z3 }, new int[] { R.raw.v3s4_05 }, true, defaultMode);
		setButton(R.id.v3s4_z9, new int[] { R.id.v3s4_z9, R.id.v3s4_z4 }, new int[] { R.raw.v3s4_06 }, true, defaultMode);
		
		// The b_ triggers copy the id and sound arrays of z6 to z9 exactly, giving a second touch
		// target for each of those groups; z1 to z5 have no b_ counterpart.
		setButton(R.id.b_z6, new int[] { R.id.v3s4_z6 }, new int[] { R.raw.v3s4_03 }, true, defaultMode);
		setButton(R.id.b_z7, new int[] { R.id.v3s4_z7,R.id.v3s4_z1}, new int[] { R.raw.v3s4_04 }, true, defaultMode);
		
		setButton(R.id.b_z8, new int[] { R.id.v3s4_z8, R.id.v3s4_z3 }, new int[] { R.raw.v3s4_05 }, true, defaultMode);
		setButton(R.id.b_z9, new int[] { R.id.v3s4_z9, R.id.v3s4_z4 }, new int[] { R.raw.v3s4_06 }, true, defaultMode);

	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Trigger -1, an empty sound array and false, unlike the true used in findViews, register
		// rec again each time the page returns to the foreground.
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// hasFocus is ignored, so the list is rebuilt and resized on both gaining and losing
		// focus; imgback is included even though findViews never binds it.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v3s4_z1));
		List.add(findViewById(R.id.v3s4_z2));
		List.add(findViewById(R.id.v3s4_z3));
		List.add(findViewById(R.id.v3s4_z4));
		List.add(findViewById(R.id.v3s4_z5));
		List.add(findViewById(R.id.v3s4_z6));
		List.add(findViewById(R.id.v3s4_z7));
		List.add(findViewById(R.id.v3s4_z8));
		List.add(findViewById(R.id.v3s4_z9));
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
		// V3s3_Activity is the page behind and V3s5_Activity the page ahead; the result of
		// setFlingPage is returned unchanged as the gesture's handled flag.
		return this.setFlingPage(e1, e2, velocityX, velocityY,
				V3s3_Activity.class, V3s5_Activity.class);
	}

}
