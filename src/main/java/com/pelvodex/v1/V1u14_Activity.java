/*
 * Sets up the page after V1u13 in the BasicPage chain, with eight z views grouped differently from
 * the earlier pages. findViews hands the r views to the alpha helpers, gives rec and z1 to z8
 * drawables, and wires the z views by shared raw resource. v1u14_02 and b_z4 copy existing
 * entries. onResume, onWindowFocusChanged and onFling follow the same pattern as the other pages.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u14_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState
				, R.layout.v1u14_layout
				,R.id.rec 
				,R.id.clockText
				);

	}
	
	@Override
	protected void findViews() {

		// Both r views get 0.5 first. r1 then takes v1u14_01, the z6/z7 resource, and r2 takes
		// v1u14_02, the z1/z5/z8 resource.
		setAllbuttonAlpha(
				new int  []{
						R.id.v1u14_r1
						,R.id.v1u14_r2	
				}
				, (float)(0.5));
		
		setalphaButton(R.id.v1u14_r1, new int []{R.id.v1u14_r1}, new int []{R.raw.v1u14_01}, true, defaultMode);
		
		setalphaButton(R.id.v1u14_r2, new int []{R.id.v1u14_r2}, new int []{R.raw.v1u14_02}, true, defaultMode);
				
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1u14_z1, R.drawable.v1u14_z1, true);
		setAnime(R.id.v1u14_z2, R.drawable.v1u14_z2, true);
		setAnime(R.id.v1u14_z3, R.drawable.v1u14_z3, true);
		setAnime(R.id.v1u14_z4, R.drawable.v1u14_z4, true);
		setAnime(R.id.v1u14_z5, R.drawable.v1u14_z5, true);
		setAnime(R.id.v1u14_z6, R.drawable.v1u14_z6, true);
		setAnime(R.id.v1u14_z7, R.drawable.v1u14_z7, true);
		setAnime(R.id.v1u14_z8, R.drawable.v1u14_z8, true);

		// z1, z5 and z8 list the same three ids and share v1u14_02. z2 and z3 stand alone with
		// v1u14_03 and v1u14_04.
		setButton(R.id.v1u14_z1, new int[]{R.id.v1u14_z1,R.id.v1u14_z5,R.id.v1u14_z8}, new int []{R.raw.v1u14_02}, true, defaultMode);
		setButton(R.id.v1u14_z2, new int[]{R.id.v1u14_z2}, new int []{R.raw.v1u14_03}, true, defaultMode);
		setButton(R.id.v1u14_z3, new int[]{R.id.v1u14_z3}, new int []{R.raw.v1u14_04}, true, defaultMode);
		// z4 gets an empty raw array, and so does b_z4 below.
		setButton(R.id.v1u14_z4, new int[]{R.id.v1u14_z4}, new int []{}, true, defaultMode);
		setButton(R.id.v1u14_z5, new int[]{R.id.v1u14_z1,R.id.v1u14_z5,R.id.v1u14_z8}, new int []{R.raw.v1u14_02}, true, defaultMode);
		// z6 and z7 list each other in opposite order and share v1u14_01.
		setButton(R.id.v1u14_z6, new int[]{R.id.v1u14_z6,R.id.v1u14_z7}, new int []{R.raw.v1u14_01}, true, defaultMode);
		setButton(R.id.v1u14_z7, new int[]{R.id.v1u14_z7,R.id.v1u14_z6}, new int []{R.raw.v1u14_01}, true, defaultMode);
		setButton(R.id.v1u14_z8, new int[]{R.id.v1u14_z1,R.id.v1u14_z5,R.id.v1u14_z8}, new int []{R.raw.v1u14_02}, true, defaultMode);
	
		// v1u14_02 mirrors the z1/z5/z8 group and b_z4 mirrors z4. Neither gets a setAnime call.
		setButton(R.id.v1u14_02, new int[]{R.id.v1u14_z1,R.id.v1u14_z5,R.id.v1u14_z8}, new int []{R.raw.v1u14_02}, true, defaultMode);
		setButton(R.id.b_z4, new int[]{R.id.v1u14_z4}, new int []{}, true, defaultMode);
		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Each resume repeats the rec-only call, with -1, an empty raw array and false.
		setButton(-1, new int[]{R.id.rec}, new int[0], false, defaultMode);	
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The list holds every view wired in findViews, plus clockText and imgback, for
		// adjust_size.
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));   
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v1u14_z1));
		List.add(findViewById(R.id.v1u14_z2));
		List.add(findViewById(R.id.v1u14_z3));
		List.add(findViewById(R.id.v1u14_z4));

		List.add(findViewById(R.id.v1u14_z5));
		List.add(findViewById(R.id.v1u14_z6));
		List.add(findViewById(R.id.v1u14_z7));
		List.add(findViewById(R.id.v1u14_z8));

		List.add(findViewById(R.id.v1u14_02));
		List.add(findViewById(R.id.b_z4));
		

		List.add(findViewById(R.id.v1u14_r1));   
		List.add(findViewById(R.id.v1u14_r2));
		List.add(findViewById(R.id.imgback));
		
        //調整大小的副程式
		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V1u13_Activity and V1u15_Activity are the neighbours, and V1u13_Activity names this
		// class back.
		return setFlingPage(e1, e2, velocityX, velocityY, V1u13_Activity.class, V1u15_Activity.class);
	}


}
