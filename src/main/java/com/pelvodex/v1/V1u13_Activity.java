/*
 * Sets up the page between V1u12 and V1u14 in the BasicPage chain, using eight z views rather than
 * nine. findViews hands the r views to the alpha helpers, gives rec and z1 to z8 drawables, and
 * groups the z views by shared raw resource, with b_z6 copying z6. The lifecycle and fling
 * overrides follow the same pattern as the neighbouring pages.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u13_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passes v1u13_layout and the rec and clockText ids to the base class overload.
		onCreate(savedInstanceState
				, R.layout.v1u13_layout
				,R.id.rec 
				,R.id.clockText
				);

	}
	
	@Override
	protected void findViews() {

		// r1 and r2 get 0.5, then raw v1u13_01 and v1u13_02. These match the z1/z4 and z2/z3/z5
		// groups.
		setAllbuttonAlpha(
				new int  []{
						R.id.v1u13_r1
						,R.id.v1u13_r2	
				}
				, (float)(0.5));
		
		setalphaButton(R.id.v1u13_r1, new int []{R.id.v1u13_r1}, new int []{R.raw.v1u13_01}, true, defaultMode);
		
		setalphaButton(R.id.v1u13_r2, new int []{R.id.v1u13_r2}, new int []{R.raw.v1u13_02}, true, defaultMode);
				
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1u13_z1, R.drawable.v1u13_z1, true);
		setAnime(R.id.v1u13_z2, R.drawable.v1u13_z2, true);
		setAnime(R.id.v1u13_z3, R.drawable.v1u13_z3, true);
		setAnime(R.id.v1u13_z4, R.drawable.v1u13_z4, true);
		setAnime(R.id.v1u13_z5, R.drawable.v1u13_z5, true);
		setAnime(R.id.v1u13_z6, R.drawable.v1u13_z6, true);
		setAnime(R.id.v1u13_z7, R.drawable.v1u13_z7, true);
		setAnime(R.id.v1u13_z8, R.drawable.v1u13_z8, true);

		// Grouping follows V1u11: z1 and z4 share v1u13_01, and z2, z3 and z5 share v1u13_02. z6
		// to z8 take v1u13_03 to v1u13_05 alone, and this page has no z9.
		setButton(R.id.v1u13_z1, new int[]{R.id.v1u13_z1,R.id.v1u13_z4}, new int []{R.raw.v1u13_01}, true, defaultMode);
		setButton(R.id.v1u13_z2, new int[]{R.id.v1u13_z2,R.id.v1u13_z3,R.id.v1u13_z5}, new int []{R.raw.v1u13_02}, true, defaultMode);
		setButton(R.id.v1u13_z3, new int[]{R.id.v1u13_z2,R.id.v1u13_z3,R.id.v1u13_z5}, new int []{R.raw.v1u13_02}, true, defaultMode);
		setButton(R.id.v1u13_z4, new int[]{R.id.v1u13_z4,R.id.v1u13_z1}, new int []{R.raw.v1u13_01}, true, defaultMode);
		setButton(R.id.v1u13_z5, new int[]{R.id.v1u13_z2,R.id.v1u13_z3,R.id.v1u13_z5}, new int []{R.raw.v1u13_02}, true, defaultMode);
		setButton(R.id.v1u13_z6, new int[]{R.id.v1u13_z6}, new int []{R.raw.v1u13_03}, true, defaultMode);
		setButton(R.id.v1u13_z7, new int[]{R.id.v1u13_z7}, new int []{R.raw.v1u13_04}, true, defaultMode);
		setButton(R.id.v1u13_z8, new int[]{R.id.v1u13_z8}, new int []{R.raw.v1u13_05}, true, defaultMode);
	
		// b_z6 gets no drawable of its own. It repeats z6's single-id list and raw v1u13_03.
		setButton(R.id.b_z6, new int[]{R.id.v1u13_z6}, new int []{R.raw.v1u13_03}, true, defaultMode);

		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		// rec is named again on each resume, with -1, no raw resource and false.
		setButton(-1, new int[]{R.id.rec}, new int[0], false, defaultMode);	
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The list covers z1 to z8 and b_z6, matching findViews, plus clockText and imgback.
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));   
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v1u13_z1));
		List.add(findViewById(R.id.v1u13_z2));
		List.add(findViewById(R.id.v1u13_z3));
		List.add(findViewById(R.id.v1u13_z4));

		List.add(findViewById(R.id.v1u13_z5));
		List.add(findViewById(R.id.v1u13_z6));
		List.add(findViewById(R.id.v1u13_z7));
		List.add(findViewById(R.id.v1u13_z8));

		List.add(findViewById(R.id.b_z6));
		

		List.add(findViewById(R.id.v1u13_r1));   
		List.add(findViewById(R.id.v1u13_r2));
		List.add(findViewById(R.id.imgback));
		
        //調整大小的副程式
		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V1u12_Activity and V1u14_Activity are the two neighbours, and both name this class in
		// their own fling calls.
		return setFlingPage(e1, e2, velocityX, velocityY, V1u12_Activity.class, V1u14_Activity.class);
	}


}
