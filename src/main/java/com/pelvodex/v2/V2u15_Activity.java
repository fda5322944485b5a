/*
 * Builds one page of a swipeable sequence on the BasicPage base. onCreate hands the base the
 * layout, rec and clockText. findViews registers animations and binds each trigger id to a group
 * of views and raw sounds. onResume registers rec again on every return, and onWindowFocusChanged
 * collects the page's views for adjust_size. Flings go to setFlingPage with V2u14_Activity in the
 * first class slot and null in the second, the reverse of V2u1_Activity's arguments.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u15_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
			// The two extra ids are the same rec and clockText that open the list built in
			// onWindowFocusChanged.
			onCreate(savedInstanceState, R.layout.v2u15_layout, R.id.rec, R.id.clockText);
	}
	 
	@Override
	protected void findViews(){	    
		// r1 and r2 both get 0.5f in a single call, ahead of their own setalphaButton
		// registrations.
		this.setAllbuttonAlpha(new int[]{R.id.v2u15_r1, R.id.v2u15_r2}, 0.5f);
		
		// r1's sound v2u15_01 and r2's v2u15_02 are the same sounds the z9 and z10 groups below
		// use.
		this.setalphaButton(R.id.v2u15_r1, new int[]{R.id.v2u15_r1}, new int[]{R.raw.v2u15_01}, true, defaultMode);
		this.setalphaButton(R.id.v2u15_r2, new int[]{R.id.v2u15_r2}, new int[]{R.raw.v2u15_02}, true, defaultMode);
		this.setAnime(R.id.rec, R.drawable.rec_xml, true);
		this.setAnime(R.id.v2u15_z1,  R.drawable.v2u15_z1,   true);
		this.setAnime(R.id.v2u15_z2,  R.drawable.v2u15_z2,   true);
		this.setAnime(R.id.v2u15_z3,  R.drawable.v2u15_z3,   true);
		this.setAnime(R.id.v2u15_z4,  R.drawable.v2u15_z4,   true);
		this.setAnime(R.id.v2u15_z5,  R.drawable.v2u15_z5,   true);
		this.setAnime(R.id.v2u15_z6,  R.drawable.v2u15_z6,   true);
		this.setAnime(R.id.v2u15_z7,  R.drawable.v2u15_z7,   true);
		this.setAnime(R.id.v2u15_z8,  R.drawable.v2u15_z8,   true);
		this.setAnime(R.id.v2u15_z9,  R.drawable.v2u15_z9,   true);
		this.setAnime(R.id.v2u15_z10,  R.drawable.v2u15_z10,   true);
		
		// z6 and z7 name only themselves and pass an empty sound array. z8 names only itself but
		// carries v2u15_03.
		this.setButton(R.id.v2u15_z6,  new int[]{R.id.v2u15_z6}, new int[]{}, true, defaultMode);
		this.setButton(R.id.v2u15_z7,  new int[]{R.id.v2u15_z7}, new int[]{}, true, defaultMode);
		this.setButton(R.id.v2u15_z8,  new int[]{R.id.v2u15_z8}, new int[]{R.raw.v2u15_03}, true, defaultMode);
		// z9, b1, b4 and b5 all pass the group {z1, z4, z5, z9} with v2u15_01. z10 and b2 pass
		// {z2, z10} with v2u15_02. Editing a group means editing every call that repeats it.
		this.setButton(R.id.v2u15_z9,  new int[]{R.id.v2u15_z1, R.id.v2u15_z4, R.id.v2u15_z5, R.id.v2u15_z9}, new int[]{R.raw.v2u15_01}, true, defaultMode);
		this.setButton(R.id.v2u15_z10,  new int[]{R.id.v2u15_z2, R.id.v2u15_z10}, new int[]{R.raw.v2u15_02}, true, defaultMode);
		this.setButton(R.id.v2u15_b1,   new int[]{R.id.v2u15_z1, R.id.v2u15_z4, R.id.v2u15_z5, R.id.v2u15_z9}, new int[]{R.raw.v2u15_01}, true, defaultMode);
		this.setButton(R.id.v2u15_b2,   new int[]{R.id.v2u15_z2, R.id.v2u15_z10}, new int[]{R.raw.v2u15_02}, true, defaultMode);
		// b3 is the only binding that names z3, and it has no sound.
		this.setButton(R.id.v2u15_b3,   new int[]{R.id.v2u15_z3}, new int[]{}, true, defaultMode);
		this.setButton(R.id.v2u15_b4,   new int[]{R.id.v2u15_z1, R.id.v2u15_z4, R.id.v2u15_z5, R.id.v2u15_z9}, new int[]{R.raw.v2u15_01}, true, defaultMode);
		this.setButton(R.id.v2u15_b5,   new int[]{R.id.v2u15_z1, R.id.v2u15_z4, R.id.v2u15_z5, R.id.v2u15_z9}, new int[]{R.raw.v2u15_01}, true, defaultMode);
	}
    @Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, not only after creation, with -1 as the first argument and
		// false where findViews passes true.
		this.setButton(-1,  new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// hasFocus is never checked, so the list is rebuilt and passed to adjust_size both when
		// focus is gained and when it is lost. It also holds imgback, which findViews does not set
		// up.
		ArrayList<View> List= new ArrayList<View>();
		List.add(this.findViewById(R.id.rec));
		List.add(this.findViewById(R.id.clockText));
		List.add(this.findViewById(R.id.v2u15_z1));
		List.add(this.findViewById(R.id.v2u15_z2));
		List.add(this.findViewById(R.id.v2u15_z3));
		List.add(this.findViewById(R.id.v2u15_z4));
		List.add(this.findViewById(R.id.v2u15_z5));
		List.add(this.findViewById(R.id.v2u15_z6));
		List.add(this.findViewById(R.id.v2u15_z7));
		List.add(this.findViewById(R.id.v2u15_z8));
		List.add(this.findViewById(R.id.v2u15_z9));
		List.add(this.findViewById(R.id.v2u15_z10));
		List.add(this.findViewById(R.id.v2u15_b1));
		List.add(this.findViewById(R.id.v2u15_b2));
		List.add(this.findViewById(R.id.v2u15_b3));
		List.add(this.findViewById(R.id.v2u15_b4));
		List.add(this.findViewById(R.id.v2u15_b5));
		
		
		List.add(this.findViewById(R.id.v2u15_r1));
		List.add(this.findViewById(R.id.v2u15_r2));
		List.add(this.findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		  
		  return setFlingPage(e1, e2, velocityX, velocityY, V2u14_Activity.class, null );
	 }

}
