/*
 * Builds the page between V4u1_Activity and V4u3_Activity in the swipe chain. findViews dims four
 * r views with clips _01 to _04. It gives seven z views drawables through setAnime and setButton
 * entries: two mirrored pairs, two one-way links and the standalone z3. onResume re-registers rec
 * under id -1, and adjust_size runs over the listed views on each focus change.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u2_Activity extends BasicPage{
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState,R.layout.v4u2_layout,R.id.rec,R.id.clockText);
	}	

	@Override
	protected void findViews() {    
		
		// All four r views receive 0.5f before their own setalphaButton calls.
		setAllbuttonAlpha(new int[]{R.id.v4u2_r1, R.id.v4u2_r2, R.id.v4u2_r3,R.id.v4u2_r4},0.5f);

		
		
		setalphaButton(R.id.v4u2_r1, new int[]{R.id.v4u2_r1}, new int[]{R.raw.v4u2_01}, true,defaultMode);
		setalphaButton(R.id.v4u2_r2, new int[]{R.id.v4u2_r2}, new int[]{R.raw.v4u2_02}, true,defaultMode);
		setalphaButton(R.id.v4u2_r3, new int[]{R.id.v4u2_r3}, new int[]{R.raw.v4u2_03}, true,defaultMode);
		setalphaButton(R.id.v4u2_r4, new int[]{R.id.v4u2_r4}, new int[]{R.raw.v4u2_04}, true,defaultMode);
		
		setAnime(R.id.rec, R.drawable.rec_xml,true);
		setAnime(R.id.v4u2_z1, R.drawable.v4u2_z1,true);
		setAnime(R.id.v4u2_z2, R.drawable.v4u2_z2,true);
		setAnime(R.id.v4u2_z3, R.drawable.v4u2_z3,true);
		setAnime(R.id.v4u2_z4, R.drawable.v4u2_z4,true);
		setAnime(R.id.v4u2_z5, R.drawable.v4u2_z5,true);
		setAnime(R.id.v4u2_z6, R.drawable.v4u2_z6,true);
		setAnime(R.id.v4u2_z7, R.drawable.v4u2_z7,true);
		
		// z1 and z6 list each other with _03, and z2 and z7 do the same with _04. z4 reaches z1
		// with _01 and z5 reaches z2 with _02, but neither z1 nor z2 lists them back.
		setButton(R.id.v4u2_z1, new int[]{R.id.v4u2_z1,R.id.v4u2_z6}, new int[]{R.raw.v4u2_03},true,defaultMode);
		setButton(R.id.v4u2_z2, new int[]{R.id.v4u2_z2,R.id.v4u2_z7}, new int[]{R.raw.v4u2_04},true,defaultMode);
		// z3 targets only itself and uses _05, a clip no r view has.
		setButton(R.id.v4u2_z3, new int[]{R.id.v4u2_z3}, new int[]{R.raw.v4u2_05},true,defaultMode);
		setButton(R.id.v4u2_z4, new int[]{R.id.v4u2_z4,R.id.v4u2_z1}, new int[]{R.raw.v4u2_01},true,defaultMode);
		setButton(R.id.v4u2_z5, new int[]{R.id.v4u2_z5,R.id.v4u2_z2}, new int[]{R.raw.v4u2_02},true,defaultMode);
		setButton(R.id.v4u2_z6, new int[]{R.id.v4u2_z6,R.id.v4u2_z1}, new int[]{R.raw.v4u2_03},true,defaultMode);
		setButton(R.id.v4u2_z7, new int[]{R.id.v4u2_z7,R.id.v4u2_z2}, new int[]{R.raw.v4u2_04},true,defaultMode);	  
				

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume with -1, rec as the only target, no clips and false.
		setButton(-1, new int[]{R.id.rec},  new int[]{},false,defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		//画面尺寸整合
		ArrayList<View> List =new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v4u2_z1));
		List.add(findViewById(R.id.v4u2_z2));
		List.add(findViewById(R.id.v4u2_z3));
		List.add(findViewById(R.id.v4u2_z4));
		List.add(findViewById(R.id.v4u2_z5));
		List.add(findViewById(R.id.v4u2_z6));
		List.add(findViewById(R.id.v4u2_z7));
		List.add(findViewById(R.id.v4u2_z8));
		List.add(findViewById(R.id.v4u2_z9));
		List.add(findViewById(R.id.v4u2_z10));
		
		List.add(findViewById(R.id.v4u2_r1));
		List.add(findViewById(R.id.v4u2_r2));
		List.add(findViewById(R.id.v4u2_r3));
		List.add(findViewById(R.id.v4u2_r4));
		
		List.add(findViewById(R.id.imgback));
		
		// Seventeen views are passed: rec, clockText, z1 to z10, r1 to r4 and imgback.
		adjust_size(List);
	
	}
	

	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
    // setFlingPage receives the preceding and following page classes and returns the gesture
    // result.
    return  setFlingPage(e1, e2, velocityX, velocityY,V4u1_Activity.class,V4u3_Activity.class);
		
	}
	
	
	

	
	
}
