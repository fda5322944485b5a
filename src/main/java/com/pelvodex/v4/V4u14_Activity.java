/*
 * Builds one page of a swipeable sequence. onCreate passes the layout plus the rec and clockText
 * ids to the base page's onCreate overload. findViews first dims the r views and gives each one a
 * single raw clip, then gives each z view a drawable through setAnime and a setButton entry that
 * names the views it targets and the clips it uses. onResume re-registers rec under id -1 each
 * time the page returns. After a focus change, every listed view is handed to adjust_size, and
 * onFling hands swipes to setFlingPage with V4u13_Activity and V4u15_Activity as the two
 * neighbours.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u14_Activity extends BasicPage{
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState,R.layout.v4u14_layout,R.id.rec,R.id.clockText);
	}	

	@Override
	protected void findViews() {    
		
		// All four r views get 0.5f together before each one is configured on its own below, so
		// the shared alpha call comes first.
		setAllbuttonAlpha(new int[]{R.id.v4u14_r1, R.id.v4u14_r2, R.id.v4u14_r3,R.id.v4u14_r4},0.5f);

		
		
		
		setalphaButton(R.id.v4u14_r1, new int[]{R.id.v4u14_r1}, new int[]{R.raw.v4u14_01}, true,defaultMode);
		setalphaButton(R.id.v4u14_r2, new int[]{R.id.v4u14_r2}, new int[]{R.raw.v4u14_02}, true,defaultMode);
		setalphaButton(R.id.v4u14_r3, new int[]{R.id.v4u14_r3}, new int[]{R.raw.v4u14_03}, true,defaultMode);
		setalphaButton(R.id.v4u14_r4, new int[]{R.id.v4u14_r4}, new int[]{R.raw.v4u14_04}, true,defaultMode);

		
		setAnime(R.id.rec, R.drawable.rec_xml,true);
		
		setAnime(R.id.v4u14_z1, R.drawable.v4u14_z1,true);
		setAnime(R.id.v4u14_z2, R.drawable.v4u14_z2,true);
		setAnime(R.id.v4u14_z3, R.drawable.v4u14_z3,true);
		setAnime(R.id.v4u14_z4, R.drawable.v4u14_z4,true);
		setAnime(R.id.v4u14_z5, R.drawable.v4u14_z5,true);
		setAnime(R.id.v4u14_z6, R.drawable.v4u14_z6,true);
		setAnime(R.id.v4u14_z7, R.drawable.v4u14_z7,true);
		
	
      
		// Each entry passes the tapped view, then its target views, then its clip list. z1 targets
		// z1 and z6, and z6 targets z6 and z1, so that pair shares R.raw.v4u14_03 from either
		// side; z2 and z5 share _02 the same way.
		setButton(R.id.v4u14_z1, new int[]{R.id.v4u14_z1,R.id.v4u14_z6}, new int[]{R.raw.v4u14_03},true,defaultMode);
		setButton(R.id.v4u14_z2, new int[]{R.id.v4u14_z2,R.id.v4u14_z5}, new int[]{R.raw.v4u14_02},true,defaultMode);
		// z3, and bz3 further down, pass an empty clip array, so these entries name a target view
		// but no sound.
		setButton(R.id.v4u14_z3, new int[]{R.id.v4u14_z3}, new int[]{},true,defaultMode);
		// z4 and z6 both reach z1, but z1's own entry lists z6 and not z4, so this link runs one
		// way only.
		setButton(R.id.v4u14_z4, new int[]{R.id.v4u14_z4,R.id.v4u14_z1}, new int[]{R.raw.v4u14_01},true,defaultMode);
		setButton(R.id.v4u14_z5, new int[]{R.id.v4u14_z5,R.id.v4u14_z2}, new int[]{R.raw.v4u14_02},true,defaultMode);
		setButton(R.id.v4u14_z6, new int[]{R.id.v4u14_z6,R.id.v4u14_z1}, new int[]{R.raw.v4u14_03},true,defaultMode);
		setButton(R.id.v4u14_z7, new int[]{R.id.v4u14_z7,R.id.v4u14_z2}, new int[]{R.raw.v4u14_04},true,defaultMode);	
		// bz2 repeats z2's exact target pair and clip, so tapping either view drives the same
		// z2/z5 pair with _02.
		setButton(R.id.v4u14_bz2, new int[]{R.id.v4u14_z2,R.id.v4u14_z5}, new int[]{R.raw.v4u14_02},true,defaultMode);	
		setButton(R.id.v4u14_bz3, new int[]{R.id.v4u14_z3}, new int[]{},true,defaultMode);	
		 
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume after super.onResume(). It passes -1 instead of a view id, rec as
		// the only target, no clips, and false where the findViews entries pass true.
		setButton(-1, new int[]{R.id.rec},  new int[]{},false,defaultMode);
	}
	
		
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		//画面尺寸整合
		ArrayList<View> List =new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v4u14_z1));
		List.add(findViewById(R.id.v4u14_z2));
		List.add(findViewById(R.id.v4u14_z3));
		List.add(findViewById(R.id.v4u14_z4));
		List.add(findViewById(R.id.v4u14_z5));
		List.add(findViewById(R.id.v4u14_z6));
		List.add(findViewById(R.id.v4u14_z7));
		List.add(findViewById(R.id.v4u14_bz2));
		List.add(findViewById(R.id.v4u14_bz3));
		List.add(findViewById(R.id.v4u14_r1));
		List.add(findViewById(R.id.v4u14_r2));
		List.add(findViewById(R.id.v4u14_r3));
		List.add(findViewById(R.id.v4u14_r4));		
		
		List.add(findViewById(R.id.imgback));
		
		// All sixteen views collected above go to adjust_size in one call: rec, clockText and
		// imgback, seven z views, bz2, bz3 and four r views.
		adjust_size(List);
	
	}
	

	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
    // The return value of setFlingPage is passed straight back as the gesture result.
    return  setFlingPage(e1, e2, velocityX, velocityY,V4u13_Activity.class,V4u15_Activity.class );
	}
	
	
	

	
	
}
