/*
 * Builds one page of a swipeable sequence on the BasicPage base. onCreate passes the layout, rec
 * and clockText. findViews registers animations on z1 to z7 and binds trigger ids to groups of
 * views with raw sounds. onResume registers rec again each time the page returns.
 * onWindowFocusChanged hands a list of views to adjust_size. Flings pass null in the first class
 * slot and V2u2_Activity in the second.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u1_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
			onCreate(savedInstanceState, R.layout.v2u1_layout, R.id.rec, R.id.clockText);
	}
	 
	@Override
	protected void findViews(){	    
		// r1 and r2 share one 0.5f call before each is registered through setalphaButton with its
		// own sound.
		this.setAllbuttonAlpha(new int[]{R.id.v2u1_r1, R.id.v2u1_r2}, 0.5f);
		
		this.setalphaButton(R.id.v2u1_r1, new int[]{R.id.v2u1_r1}, new int[]{R.raw.v2u1_01}, true, defaultMode);
		this.setalphaButton(R.id.v2u1_r2, new int[]{R.id.v2u1_r2}, new int[]{R.raw.v2u1_02}, true, defaultMode);
		this.setAnime(R.id.rec, R.drawable.rec_xml, true);
		this.setAnime(R.id.v2u1_z1,  R.drawable.v2u1_z1,   true);
		this.setAnime(R.id.v2u1_z2,  R.drawable.v2u1_z2,   true);
		this.setAnime(R.id.v2u1_z3,  R.drawable.v2u1_z3,   true);
		this.setAnime(R.id.v2u1_z4,  R.drawable.v2u1_z4,   true);
		this.setAnime(R.id.v2u1_z5,  R.drawable.v2u1_z5,   true);
		this.setAnime(R.id.v2u1_z6,  R.drawable.v2u1_z6,   true);
		this.setAnime(R.id.v2u1_z7,  R.drawable.v2u1_z7,   true);
		
		// z1 and z6 each bind the pair {z1, z6} with v2u1_01, listed in opposite order, and b1
		// repeats the same pair.
		this.setButton(R.id.v2u1_z1,  new int[]{R.id.v2u1_z1, R.id.v2u1_z6}, new int[]{R.raw.v2u1_01}, true, defaultMode);
		// z2, z3, z7 and b2 all bind the trio {z2, z3, z7} with v2u1_02, so these four triggers
		// share one group.
		this.setButton(R.id.v2u1_z2,  new int[]{R.id.v2u1_z2, R.id.v2u1_z3, R.id.v2u1_z7}, new int[]{R.raw.v2u1_02}, true, defaultMode);
		this.setButton(R.id.v2u1_z3,  new int[]{R.id.v2u1_z2, R.id.v2u1_z3, R.id.v2u1_z7}, new int[]{R.raw.v2u1_02}, true, defaultMode);
		// z4 binds only itself with no sound. z5 and b5 both bind z5 alone with v2u1_03.
		this.setButton(R.id.v2u1_z4,  new int[]{R.id.v2u1_z4}, new int[]{}, true, defaultMode);
		this.setButton(R.id.v2u1_z5,  new int[]{R.id.v2u1_z5}, new int[]{R.raw.v2u1_03}, true, defaultMode);
		this.setButton(R.id.v2u1_z6,  new int[]{R.id.v2u1_z6, R.id.v2u1_z1}, new int[]{R.raw.v2u1_01}, true, defaultMode);
		this.setButton(R.id.v2u1_z7,  new int[]{R.id.v2u1_z2, R.id.v2u1_z3, R.id.v2u1_z7}, new int[]{R.raw.v2u1_02}, true, defaultMode);
		this.setButton(R.id.v2u1_b1,   new int[]{R.id.v2u1_z1, R.id.v2u1_z6}, new int[]{R.raw.v2u1_01}, true, defaultMode);
		this.setButton(R.id.v2u1_b2,   new int[]{R.id.v2u1_z2, R.id.v2u1_z3, R.id.v2u1_z7}, new int[]{R.raw.v2u1_02}, true, defaultMode);
		this.setButton(R.id.v2u1_b5,   new int[]{R.id.v2u1_z5}, new int[]{R.raw.v2u1_03}, true, defaultMode);
	}
    @Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume with -1 and false, unlike the trigger ids and true used in
		// findViews.
		this.setButton(-1,  new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// hasFocus is ignored, so this runs on both focus changes. z8 and z9 are collected here
		// although findViews gives them no animation or binding.
		ArrayList<View> List= new ArrayList<View>();
		List.add(this.findViewById(R.id.rec));
		List.add(this.findViewById(R.id.clockText));
		List.add(this.findViewById(R.id.v2u1_z1));
		List.add(this.findViewById(R.id.v2u1_z2));
		List.add(this.findViewById(R.id.v2u1_z3));
		List.add(this.findViewById(R.id.v2u1_z4));
		List.add(this.findViewById(R.id.v2u1_z5));
		List.add(this.findViewById(R.id.v2u1_z6));
		List.add(this.findViewById(R.id.v2u1_z7));
		List.add(this.findViewById(R.id.v2u1_z8));
		List.add(this.findViewById(R.id.v2u1_z9));
		List.add(this.findViewById(R.id.v2u1_b1));
		List.add(this.findViewById(R.id.v2u1_b2));
		List.add(this.findViewById(R.id.v2u1_b5));
		List.add(this.findViewById(R.id.v2u1_r1));
		List.add(this.findViewById(R.id.v2u1_r2));
		List.add(this.findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		  
		  return setFlingPage(e1, e2, velocityX, velocityY, null, V2u2_Activity.class  );
	 }

}
