/*
 * Builds the page at the head of the sequence, since onFling passes null as the first class and
 * V4u2_Activity as the second. findViews dims five r views, each with one clip from _01 to _05. It
 * gives eight z views drawables through setAnime and setButton entries, several of which point
 * back at z1 or z2. onResume re-registers rec under id -1, and each focus change sends the listed
 * views to adjust_size.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u1_Activity extends BasicPage{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState,R.layout.v4u1_layout,R.id.rec,R.id.clockText);
			
	}
			
	@Override
	protected void findViews() {
		// This page has five r views, and all of them get the 0.5f alpha before each is set up
		// individually.
		setAllbuttonAlpha(new int[]{R.id.v4u1_r1, R.id.v4u1_r2, R.id.v4u1_r3,R.id.v4u1_r4,R.id.v4u1_r5},0.5f);
	
		
		setalphaButton(R.id.v4u1_r1, new int[]{R.id.v4u1_r1}, new int[]{R.raw.v4u1_01},true,defaultMode);
		setalphaButton(R.id.v4u1_r2, new int[]{R.id.v4u1_r2}, new int[]{R.raw.v4u1_02},true,defaultMode);
		setalphaButton(R.id.v4u1_r3, new int[]{R.id.v4u1_r3}, new int[]{R.raw.v4u1_03},true,defaultMode);
		setalphaButton(R.id.v4u1_r4, new int[]{R.id.v4u1_r4}, new int[]{R.raw.v4u1_04},true,defaultMode);
		setalphaButton(R.id.v4u1_r5, new int[]{R.id.v4u1_r5}, new int[]{R.raw.v4u1_05},true,defaultMode);
	
		
		setAnime(R.id.rec, R.drawable.rec_xml,true);
		
		
		setAnime(R.id.v4u1_z1, R.drawable.v4u1_z1,true);
		setAnime(R.id.v4u1_z2, R.drawable.v4u1_z2,true);
		setAnime(R.id.v4u1_z3, R.drawable.v4u1_z3,true);
		setAnime(R.id.v4u1_z4, R.drawable.v4u1_z4,true);
		setAnime(R.id.v4u1_z5, R.drawable.v4u1_z5,true);
		setAnime(R.id.v4u1_z6, R.drawable.v4u1_z6,true);
		setAnime(R.id.v4u1_z7, R.drawable.v4u1_z7,true);
		setAnime(R.id.v4u1_z8, R.drawable.v4u1_z8,true);
		
		// z1 and z8 list each other and share _05. z4 and z6 also target z1, but with their own
		// clips _01 and _03, and z1 does not list them back.
		setButton(R.id.v4u1_z1, new int[]{R.id.v4u1_z1, R.id.v4u1_z8}, new int[]{R.raw.v4u1_05},true,defaultMode);       
		// z2 and z5 list each other with _02, while z7 also targets z2 using _04.
		setButton(R.id.v4u1_z2, new int[]{R.id.v4u1_z2, R.id.v4u1_z5}, new int[]{R.raw.v4u1_02},true,defaultMode);
		// z3 targets only itself and uses _06, the one clip here not also given to an r view.
		setButton(R.id.v4u1_z3, new int[]{R.id.v4u1_z3}, new int[]{R.raw.v4u1_06},true,defaultMode);
		setButton(R.id.v4u1_z4, new int[]{R.id.v4u1_z4,R.id.v4u1_z1}, new int[]{R.raw.v4u1_01},true,defaultMode);
		setButton(R.id.v4u1_z5, new int[]{R.id.v4u1_z5,R.id.v4u1_z2}, new int[]{R.raw.v4u1_02},true,defaultMode);
		setButton(R.id.v4u1_z6, new int[]{R.id.v4u1_z6,R.id.v4u1_z1}, new int[]{R.raw.v4u1_03},true,defaultMode);
		setButton(R.id.v4u1_z7, new int[]{R.id.v4u1_z7,R.id.v4u1_z2}, new int[]{R.raw.v4u1_04},true,defaultMode);	
		setButton(R.id.v4u1_z8, new int[]{R.id.v4u1_z8,R.id.v4u1_z1}, new int[]{R.raw.v4u1_05},true,defaultMode);	
	
		
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Re-registers rec on every resume with -1, no clips and false, once super.onResume() has
		// run.
		setButton(-1, new int[]{R.id.rec},  new int[]{},false,defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		//画面尺寸整合
		ArrayList<View> List =new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v4u1_z1));
		List.add(findViewById(R.id.v4u1_z2));
		List.add(findViewById(R.id.v4u1_z3));
		List.add(findViewById(R.id.v4u1_z4));
		List.add(findViewById(R.id.v4u1_z5));
		List.add(findViewById(R.id.v4u1_z6));
		List.add(findViewById(R.id.v4u1_z7));
		List.add(findViewById(R.id.v4u1_z8));
		
		List.add(findViewById(R.id.v4u1_r1));
		List.add(findViewById(R.id.v4u1_r2));
		List.add(findViewById(R.id.v4u1_r3));
		List.add(findViewById(R.id.v4u1_r4));
		List.add(findViewById(R.id.v4u1_r5));
		
		List.add(findViewById(R.id.imgback));
		
		// Sixteen views are passed: rec, clockText, z1 to z8, r1 to r5 and imgback.
		adjust_size(List);
	
	}
	
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
    // A null first class marks that this page has no page before it in the chain.
    return  setFlingPage(e1, e2, velocityX, velocityY,null,V4u2_Activity.class );
		
	}
	
	
	
	
	
		

}
