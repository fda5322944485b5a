/*
 * Builds one page of a swipeable sequence on the BasicPage base. findViews registers r1 and r2
 * with sounds, animates rec and z1 to z6, and binds triggers to view groups. onResume registers
 * rec again each time the page returns, and onWindowFocusChanged gathers the views for
 * adjust_size. setFlingPage receives V2u2_Activity and V2u4_Activity as the two neighbouring
 * classes.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u3_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
			onCreate(savedInstanceState, R.layout.v2u3_layout, R.id.rec, R.id.clockText);
	}
	 
	@Override
	protected void findViews(){	    
		// Both r ids are given 0.5f together before setalphaButton binds each to v2u3_01 or
		// v2u3_02.
		this.setAllbuttonAlpha(new int[]{R.id.v2u3_r1, R.id.v2u3_r2}, 0.5f);
		
		this.setalphaButton(R.id.v2u3_r1, new int[]{R.id.v2u3_r1}, new int[]{R.raw.v2u3_01}, true, defaultMode);
		this.setalphaButton(R.id.v2u3_r2, new int[]{R.id.v2u3_r2}, new int[]{R.raw.v2u3_02}, true, defaultMode);
		this.setAnime(R.id.rec, R.drawable.rec_xml, true);
		this.setAnime(R.id.v2u3_z1,  R.drawable.v2u3_z1,   true);
		this.setAnime(R.id.v2u3_z2,  R.drawable.v2u3_z2,   true);
		this.setAnime(R.id.v2u3_z3,  R.drawable.v2u3_z3,   true);
		this.setAnime(R.id.v2u3_z4,  R.drawable.v2u3_z4,   true);
		this.setAnime(R.id.v2u3_z5,  R.drawable.v2u3_z5,   true);
		this.setAnime(R.id.v2u3_z6,  R.drawable.v2u3_z6,   true);
		
		// z1 and z5 both bind {z1, z5} with v2u3_01, and z2 and z6 bind {z2, z6} with v2u3_02. b1
		// and b2 repeat those pairs.
		this.setButton(R.id.v2u3_z1,  new int[]{R.id.v2u3_z1, R.id.v2u3_z5}, new int[]{R.raw.v2u3_01}, true, defaultMode);
		this.setButton(R.id.v2u3_z2,  new int[]{R.id.v2u3_z2, R.id.v2u3_z6}, new int[]{R.raw.v2u3_02}, true, defaultMode);
		// z3 and z4 bind only themselves with empty sound arrays. b4 mirrors z4, and no b3 binding
		// exists on this page.
		this.setButton(R.id.v2u3_z3,  new int[]{R.id.v2u3_z3}, new int[]{}, true, defaultMode);
		this.setButton(R.id.v2u3_z4,  new int[]{R.id.v2u3_z4}, new int[]{}, true, defaultMode);
		this.setButton(R.id.v2u3_z5,  new int[]{R.id.v2u3_z1, R.id.v2u3_z5}, new int[]{R.raw.v2u3_01}, true, defaultMode);
		this.setButton(R.id.v2u3_z6,  new int[]{R.id.v2u3_z2, R.id.v2u3_z6}, new int[]{R.raw.v2u3_02}, true, defaultMode);
		this.setButton(R.id.v2u3_b1,   new int[]{R.id.v2u3_z1, R.id.v2u3_z5}, new int[]{R.raw.v2u3_01}, true, defaultMode);
		this.setButton(R.id.v2u3_b2,   new int[]{R.id.v2u3_z2, R.id.v2u3_z6}, new int[]{R.raw.v2u3_02}, true, defaultMode);
		this.setButton(R.id.v2u3_b4,   new int[]{R.id.v2u3_z4}, new int[]{}, true, defaultMode);
	}
    @Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, passing -1 and false where findViews passes trigger ids and true.
		this.setButton(-1,  new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Rebuilt on every focus change because hasFocus is not checked. It holds each view
		// configured above plus imgback.
		ArrayList<View> List= new ArrayList<View>();
		List.add(this.findViewById(R.id.rec));
		List.add(this.findViewById(R.id.clockText));
		List.add(this.findViewById(R.id.v2u3_z1));
		List.add(this.findViewById(R.id.v2u3_z2));
		List.add(this.findViewById(R.id.v2u3_z3));
		List.add(this.findViewById(R.id.v2u3_z4));
		List.add(this.findViewById(R.id.v2u3_z5));
		List.add(this.findViewById(R.id.v2u3_z6));
		List.add(this.findViewById(R.id.v2u3_b1));
		List.add(this.findViewById(R.id.v2u3_b2));
		List.add(this.findViewById(R.id.v2u3_b4));
		List.add(this.findViewById(R.id.v2u3_r1));
		List.add(this.findViewById(R.id.v2u3_r2));
		List.add(this.findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		  
		  return setFlingPage(e1, e2, velocityX, velocityY, V2u2_Activity.class, V2u4_Activity.class  );
	 }
	
}
