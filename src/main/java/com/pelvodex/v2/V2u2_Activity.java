/*
 * Builds one page of a swipeable sequence on the BasicPage base. findViews registers r1 and r2
 * with their sounds, animates rec and z1 to z5, and binds triggers to pairs of views. onResume
 * registers rec again on every return, and onWindowFocusChanged passes the page's views to
 * adjust_size. Flings name V2u1_Activity and V2u3_Activity as the two neighbouring classes.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u2_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
			onCreate(savedInstanceState, R.layout.v2u2_layout, R.id.rec, R.id.clockText);
	}
	 
	@Override
	protected void findViews(){	    
		this.setAllbuttonAlpha(new int[]{R.id.v2u2_r1, R.id.v2u2_r2}, 0.5f);
		
		this.setalphaButton(R.id.v2u2_r1, new int[]{R.id.v2u2_r1}, new int[]{R.raw.v2u2_01}, true, defaultMode);
		this.setalphaButton(R.id.v2u2_r2, new int[]{R.id.v2u2_r2}, new int[]{R.raw.v2u2_02}, true, defaultMode);
		this.setAnime(R.id.rec, R.drawable.rec_xml, true);
		this.setAnime(R.id.v2u2_z1,  R.drawable.v2u2_z1,   true);
		this.setAnime(R.id.v2u2_z2,  R.drawable.v2u2_z2,   true);
		this.setAnime(R.id.v2u2_z3,  R.drawable.v2u2_z3,   true);
		this.setAnime(R.id.v2u2_z4,  R.drawable.v2u2_z4,   true);
		this.setAnime(R.id.v2u2_z5,  R.drawable.v2u2_z5,   true);
		
		// The triggers pair up. z1 and z4 both bind {z1, z4} with v2u2_01, and z2 and z5 bind {z2,
		// z5} with v2u2_02. b1 and b2 repeat those two pairs, while z3 stands alone with v2u2_03.
		this.setButton(R.id.v2u2_z1,  new int[]{R.id.v2u2_z1, R.id.v2u2_z4}, new int[]{R.raw.v2u2_01}, true, defaultMode);
		this.setButton(R.id.v2u2_z2,  new int[]{R.id.v2u2_z2, R.id.v2u2_z5}, new int[]{R.raw.v2u2_02}, true, defaultMode);
		this.setButton(R.id.v2u2_z3,  new int[]{R.id.v2u2_z3}, new int[]{R.raw.v2u2_03}, true, defaultMode);
		this.setButton(R.id.v2u2_z4,  new int[]{R.id.v2u2_z4, R.id.v2u2_z1}, new int[]{R.raw.v2u2_01}, true, defaultMode);
		this.setButton(R.id.v2u2_z5,  new int[]{R.id.v2u2_z5, R.id.v2u2_z2}, new int[]{R.raw.v2u2_02}, true, defaultMode);
		this.setButton(R.id.v2u2_b1,   new int[]{R.id.v2u2_z1, R.id.v2u2_z4}, new int[]{R.raw.v2u2_01}, true, defaultMode);
		this.setButton(R.id.v2u2_b2,   new int[]{R.id.v2u2_z2, R.id.v2u2_z5}, new int[]{R.raw.v2u2_02}, true, defaultMode);
	}
    @Override
	protected void onResume() {
		super.onResume();
		// Re-registers rec with -1 and false on every resume, not only at creation.
		this.setButton(-1,  new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The list is rebuilt on each focus change whatever hasFocus is. z6 appears here though
		// findViews never animates or binds it.
		ArrayList<View> List= new ArrayList<View>();
		List.add(this.findViewById(R.id.rec));
		List.add(this.findViewById(R.id.clockText));
		List.add(this.findViewById(R.id.v2u2_z1));
		List.add(this.findViewById(R.id.v2u2_z2));
		List.add(this.findViewById(R.id.v2u2_z3));
		List.add(this.findViewById(R.id.v2u2_z4));
		List.add(this.findViewById(R.id.v2u2_z5));
		List.add(this.findViewById(R.id.v2u2_z6));
		List.add(this.findViewById(R.id.v2u2_b1));
		List.add(this.findViewById(R.id.v2u2_b2));
		List.add(this.findViewById(R.id.v2u2_r1));
		List.add(this.findViewById(R.id.v2u2_r2));
		List.add(this.findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		  
		  return setFlingPage(e1, e2, velocityX, velocityY, V2u1_Activity.class, V2u3_Activity.class  );
	 }
	
}
