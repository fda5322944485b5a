/*
 * Builds a page whose neighbours are V4u14_Activity before it and nothing after it, since onFling
 * passes null for the second class. findViews dims three r views and gives each its own clip.
 * Seven z views get drawables through setAnime and setButton entries that form three mirrored
 * pairs, plus the standalone z4 and the extra bz3. onResume re-registers rec under id -1, and each
 * focus change sends the listed views to adjust_size.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u15_Activity extends BasicPage{
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState,R.layout.v4u15_layout,R.id.rec,R.id.clockText);
	}	

	@Override
	protected void findViews() {    
		
		// Only three r views exist on this page, and all three get the 0.5f alpha before their
		// individual setup.
		setAllbuttonAlpha(new int[]{R.id.v4u15_r1, R.id.v4u15_r2, R.id.v4u15_r3},0.5f);

		setalphaButton(R.id.v4u15_r1, new int[]{R.id.v4u15_r1}, new int[]{R.raw.v4u15_01}, true,defaultMode);
		setalphaButton(R.id.v4u15_r2, new int[]{R.id.v4u15_r2}, new int[]{R.raw.v4u15_02}, true,defaultMode);
		setalphaButton(R.id.v4u15_r3, new int[]{R.id.v4u15_r3}, new int[]{R.raw.v4u15_03}, true,defaultMode);

		
		setAnime(R.id.rec, R.drawable.rec_xml,true);
		
		setAnime(R.id.v4u15_z1, R.drawable.v4u15_z1,true);
		setAnime(R.id.v4u15_z2, R.drawable.v4u15_z2,true);
		setAnime(R.id.v4u15_z3, R.drawable.v4u15_z3,true);
		setAnime(R.id.v4u15_z4, R.drawable.v4u15_z4,true);
		setAnime(R.id.v4u15_z5, R.drawable.v4u15_z5,true);
		setAnime(R.id.v4u15_z6,R.drawable.v4u15_z6,true);
		setAnime(R.id.v4u15_z7, R.drawable.v4u15_z7,true);
		
      
		// The z views pair off in both directions with matching clips: z1 with z5 on _01, z2 with
		// z6 on _02, and z3 with z7 on _03. Each member of a pair lists the other after itself.
		setButton(R.id.v4u15_z1, new int[]{R.id.v4u15_z1,R.id.v4u15_z5}, new int[]{R.raw.v4u15_01},true,defaultMode);
		setButton(R.id.v4u15_z2, new int[]{R.id.v4u15_z2,R.id.v4u15_z6}, new int[]{R.raw.v4u15_02},true,defaultMode);
		setButton(R.id.v4u15_z3, new int[]{R.id.v4u15_z3,R.id.v4u15_z7}, new int[]{R.raw.v4u15_03},true,defaultMode);
		// z4 targets only itself and is the one z entry using _04.
		setButton(R.id.v4u15_z4, new int[]{R.id.v4u15_z4}, new int[]{R.raw.v4u15_04},true,defaultMode);
		setButton(R.id.v4u15_z5, new int[]{R.id.v4u15_z5,R.id.v4u15_z1}, new int[]{R.raw.v4u15_01},true,defaultMode);
		setButton(R.id.v4u15_z6, new int[]{R.id.v4u15_z6,R.id.v4u15_z2}, new int[]{R.raw.v4u15_02},true,defaultMode);
		setButton(R.id.v4u15_z7, new int[]{R.id.v4u15_z7,R.id.v4u15_z3}, new int[]{R.raw.v4u15_03},true,defaultMode);				
		// bz3 copies z3's target pair and clip, so it acts on z3 and z7 with _03 just as z3 does.
		setButton(R.id.v4u15_bz3, new int[]{R.id.v4u15_z3, R.id.v4u15_z7}, new int[]{R.raw.v4u15_03},true,defaultMode);	
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume with -1 as the first argument, rec as the sole target, no clips and
		// false, after the base class has resumed.
		setButton(-1, new int[]{R.id.rec},  new int[]{},false,defaultMode);
	}
	
		
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		//画面尺寸整合
		ArrayList<View> List =new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v4u15_z1));
		List.add(findViewById(R.id.v4u15_z2));
		List.add(findViewById(R.id.v4u15_z3));
		List.add(findViewById(R.id.v4u15_z4));
		List.add(findViewById(R.id.v4u15_z5));
		List.add(findViewById(R.id.v4u15_z6));
		List.add(findViewById(R.id.v4u15_z7));
		List.add(findViewById(R.id.v4u15_z8));
		List.add(findViewById(R.id.v4u15_bz3));
		
		List.add(findViewById(R.id.v4u15_r1));
		List.add(findViewById(R.id.v4u15_r2));		
		List.add(findViewById(R.id.v4u15_r3));
		
		List.add(findViewById(R.id.imgback));
		
		
		
		// Fifteen views are passed: rec, clockText, z1 to z8, bz3, r1 to r3 and imgback.
		adjust_size(List);
	
	}
	

	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
    // V4u14_Activity names this class as its second neighbour, and this page names V4u14_Activity
    // as its first, so the two link in both directions.
    return  setFlingPage(e1, e2, velocityX, velocityY,V4u14_Activity.class,null);
	}
	
	
	

	
	
}
