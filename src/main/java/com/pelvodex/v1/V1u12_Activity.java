/*
 * Sets up the page between V1u11 and V1u13 in the same BasicPage chain, with the same method
 * layout as its neighbours. findViews passes the r views to the alpha helpers, gives rec and the
 * nine z views drawables, and groups z views by shared raw resource, with b_z7 copying z7.
 * onResume repeats the rec-only call, onWindowFocusChanged hands the views to adjust_size, and
 * onFling names the adjacent pages.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u12_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passes v1u12_layout and the rec and clockText ids to the base class overload rather than
		// running super.onCreate(Bundle) here.
		onCreate(savedInstanceState
				, R.layout.v1u12_layout
				,R.id.rec 
				,R.id.clockText
				);

	}
	
	@Override
	protected void findViews() {

		// r1 and r2 get 0.5, then raw v1u12_01 or v1u12_02. These are the same resources as the z1
		// and z3 groups.
		setAllbuttonAlpha(
				new int  []{
						R.id.v1u12_r1
						,R.id.v1u12_r2	
				}
				, (float)(0.5));
		
		setalphaButton(R.id.v1u12_r1, new int []{R.id.v1u12_r1}, new int []{R.raw.v1u12_01}, true, defaultMode);
		
		setalphaButton(R.id.v1u12_r2, new int []{R.id.v1u12_r2}, new int []{R.raw.v1u12_02}, true, defaultMode);
				
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1u12_z1, R.drawable.v1u12_z1, true);
		setAnime(R.id.v1u12_z2, R.drawable.v1u12_z2, true);
		setAnime(R.id.v1u12_z3, R.drawable.v1u12_z3, true);
		setAnime(R.id.v1u12_z4, R.drawable.v1u12_z4, true);
		setAnime(R.id.v1u12_z5, R.drawable.v1u12_z5, true);
		setAnime(R.id.v1u12_z6, R.drawable.v1u12_z6, true);
		setAnime(R.id.v1u12_z7, R.drawable.v1u12_z7, true);
		setAnime(R.id.v1u12_z8, R.drawable.v1u12_z8, true);
		setAnime(R.id.v1u12_z9, R.drawable.v1u12_z9, true);

		// The grouping differs from V1u11: z1, z2 and z4 share v1u12_01, while z3 and z5 share
		// v1u12_02. z6, z8 and z9 take v1u12_03 to v1u12_05 alone.
		setButton(R.id.v1u12_z1, new int[]{R.id.v1u12_z1,R.id.v1u12_z2,R.id.v1u12_z4}, new int []{R.raw.v1u12_01}, true, defaultMode);
		setButton(R.id.v1u12_z2, new int[]{R.id.v1u12_z1,R.id.v1u12_z2,R.id.v1u12_z4}, new int []{R.raw.v1u12_01}, true, defaultMode);
		setButton(R.id.v1u12_z3, new int[]{R.id.v1u12_z3,R.id.v1u12_z5}, new int []{R.raw.v1u12_02}, true, defaultMode);
		setButton(R.id.v1u12_z4, new int[]{R.id.v1u12_z1,R.id.v1u12_z2,R.id.v1u12_z4}, new int []{R.raw.v1u12_01}, true, defaultMode);
		setButton(R.id.v1u12_z5, new int[]{R.id.v1u12_z5,R.id.v1u12_z3}, new int []{R.raw.v1u12_02}, true, defaultMode);
		setButton(R.id.v1u12_z6, new int[]{R.id.v1u12_z6}, new int []{R.raw.v1u12_03}, true, defaultMode);
		// z7 is the only z view on this page given an empty raw array.
		setButton(R.id.v1u12_z7, new int[]{R.id.v1u12_z7}, new int []{}, true, defaultMode);
		setButton(R.id.v1u12_z8, new int[]{R.id.v1u12_z8}, new int []{R.raw.v1u12_04}, true, defaultMode);
		setButton(R.id.v1u12_z9, new int[]{R.id.v1u12_z9}, new int []{R.raw.v1u12_05}, true, defaultMode);
	
		// v1u12_01 repeats the z1/z2/z4 group, and b_z7 repeats z7's arguments, empty raw array
		// included. Neither has a setAnime call.
		setButton(R.id.v1u12_01, new int[]{R.id.v1u12_z1,R.id.v1u12_z2,R.id.v1u12_z4}, new int []{R.raw.v1u12_01}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v1u12_z7}, new int []{}, true, defaultMode);
		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Each resume passes rec alone, with -1, an empty raw array and false.
		setButton(-1, new int[]{R.id.rec}, new int[0], false, defaultMode);	
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The list holds every view wired in findViews, b_z7 included, plus clockText and imgback.
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));   
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v1u12_z1));
		List.add(findViewById(R.id.v1u12_z2));
		List.add(findViewById(R.id.v1u12_z3));
		List.add(findViewById(R.id.v1u12_z4));

		List.add(findViewById(R.id.v1u12_z5));
		List.add(findViewById(R.id.v1u12_z6));
		List.add(findViewById(R.id.v1u12_z7));
		List.add(findViewById(R.id.v1u12_z8));

		List.add(findViewById(R.id.v1u12_z9));
		List.add(findViewById(R.id.v1u12_01));
		List.add(findViewById(R.id.b_z7));
		

		List.add(findViewById(R.id.v1u12_r1));   
		List.add(findViewById(R.id.v1u12_r2));
		List.add(findViewById(R.id.imgback));
		
        //調整大小的副程式
		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Swipes lead to V1u11_Activity or V1u13_Activity. Both of those pages name this class in
		// their own fling calls.
		return setFlingPage(e1, e2, velocityX, velocityY, V1u11_Activity.class, V1u13_Activity.class);
	}


}
