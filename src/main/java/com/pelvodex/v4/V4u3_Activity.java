/*
 * Builds the page between V4u2_Activity and V4u4_Activity. findViews dims three r views with clips
 * _01 to _03. It gives seven z views drawables, and their setButton entries form three mirrored
 * pairs, plus z4, which has no sound, and bz2 and bz3, which copy existing entries. onResume
 * re-registers rec under id -1, and each focus change passes the listed views to adjust_size.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u3_Activity extends BasicPage{
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState,R.layout.v4u3_layout,R.id.rec,R.id.clockText);
	}	

	@Override
	protected void findViews() {    
		
		// The three r views share the 0.5f alpha before each gets its own clip.
		setAllbuttonAlpha(new int[]{R.id.v4u3_r1, R.id.v4u3_r2, R.id.v4u3_r3},0.5f);

		setalphaButton(R.id.v4u3_r1, new int[]{R.id.v4u3_r1}, new int[]{R.raw.v4u3_01}, true,defaultMode);
		setalphaButton(R.id.v4u3_r2, new int[]{R.id.v4u3_r2}, new int[]{R.raw.v4u3_02}, true,defaultMode);
		setalphaButton(R.id.v4u3_r3, new int[]{R.id.v4u3_r3}, new int[]{R.raw.v4u3_03}, true,defaultMode);
		
		
		setAnime(R.id.rec, R.drawable.rec_xml,true);
		
		setAnime(R.id.v4u3_z1, R.drawable.v4u3_z1,true);
		setAnime(R.id.v4u3_z2, R.drawable.v4u3_z2,true);
		setAnime(R.id.v4u3_z3, R.drawable.v4u3_z3,true);
		setAnime(R.id.v4u3_z4, R.drawable.v4u3_z4,true);
		setAnime(R.id.v4u3_z5, R.drawable.v4u3_z5,true);
		setAnime(R.id.v4u3_z6, R.drawable.v4u3_z6,true);
		setAnime(R.id.v4u3_z7, R.drawable.v4u3_z7,true);
		
      
	    
	    

		// Pairs are listed from both sides with the same clip: z1 with z5 on _01, z2 with z6 on
		// _02, and z3 with z7 on _03.
		setButton(R.id.v4u3_z1, new int[]{R.id.v4u3_z1,R.id.v4u3_z5}, new int[]{R.raw.v4u3_01},true,defaultMode);
		setButton(R.id.v4u3_z2, new int[]{R.id.v4u3_z2,R.id.v4u3_z6}, new int[]{R.raw.v4u3_02},true,defaultMode);
		setButton(R.id.v4u3_z3, new int[]{R.id.v4u3_z3,R.id.v4u3_z7}, new int[]{R.raw.v4u3_03},true,defaultMode);
		// z4 passes an empty clip array, so its entry targets z4 alone with no sound.
		setButton(R.id.v4u3_z4, new int[]{R.id.v4u3_z4}, new int[]{},true,defaultMode);
		setButton(R.id.v4u3_z5, new int[]{R.id.v4u3_z5,R.id.v4u3_z1}, new int[]{R.raw.v4u3_01},true,defaultMode);
		setButton(R.id.v4u3_z6, new int[]{R.id.v4u3_z6,R.id.v4u3_z2}, new int[]{R.raw.v4u3_02},true,defaultMode);
		setButton(R.id.v4u3_z7, new int[]{R.id.v4u3_z7,R.id.v4u3_z3}, new int[]{R.raw.v4u3_03},true,defaultMode);				
		// bz2 and bz3 reuse z2's and z3's exact targets and clips, so each drives the same pair as
		// its z counterpart.
		setButton(R.id.v4u3_bz2, new int[]{R.id.v4u3_z2,R.id.v4u3_z6}, new int[]{R.raw.v4u3_02},true,defaultMode);
		setButton(R.id.v4u3_bz3, new int[]{R.id.v4u3_z3,R.id.v4u3_z7}, new int[]{R.raw.v4u3_03},true,defaultMode);	
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-registers rec with -1, no clips and false on every resume.
		setButton(-1, new int[]{R.id.rec},  new int[]{},false,defaultMode);
	}
	
		
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		//画面尺寸整合
		ArrayList<View> List =new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v4u3_z1));
		List.add(findViewById(R.id.v4u3_z2));
		List.add(findViewById(R.id.v4u3_z3));
		List.add(findViewById(R.id.v4u3_z4));
		List.add(findViewById(R.id.v4u3_z5));
		List.add(findViewById(R.id.v4u3_z6));
		List.add(findViewById(R.id.v4u3_z7));
		List.add(findViewById(R.id.v4u3_z8));
		
		List.add(findViewById(R.id.v4u3_bz2));
		List.add(findViewById(R.id.v4u3_bz3));
		
		List.add(findViewById(R.id.v4u3_r1));
		List.add(findViewById(R.id.v4u3_r2));		
		List.add(findViewById(R.id.v4u3_r3));
		
		List.add(findViewById(R.id.imgback));
		
		
		
		// Sixteen views are passed: rec, clockText, z1 to z8, bz2, bz3, r1 to r3 and imgback.
		adjust_size(List);
	
	}
	

	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
    return  setFlingPage(e1, e2, velocityX, velocityY,V4u2_Activity.class,V4u4_Activity.class );
	}
	
	
	

	
	
}
