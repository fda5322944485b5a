/*
 * Sets up one page in a chain of BasicPage screens by handing resource ids to base class helpers.
 * findViews passes the two r views to the alpha helpers, gives rec and each z view a drawable, and
 * wires the z views into groups that share a raw resource. onResume adds one more call for rec,
 * onWindowFocusChanged passes the page's views to adjust_size, and onFling names the pages on
 * either side.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u11_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Hands the layout and the rec and clockText ids to the base class overload instead of
		// calling super.onCreate(Bundle) here.
		onCreate(savedInstanceState
				, R.layout.v1u11_layout
				,R.id.rec 
				,R.id.clockText
				);

	}
	
	@Override
	protected void findViews() {

		// Both r views get 0.5 here before their own setalphaButton calls. Those calls reuse raw
		// v1u11_01 and v1u11_02, the same resources the z groups below use.
		setAllbuttonAlpha(
				new int  []{
						R.id.v1u11_r1
						,R.id.v1u11_r2	
				}
				, (float)(0.5));
		
		setalphaButton(R.id.v1u11_r1, new int []{R.id.v1u11_r1}, new int []{R.raw.v1u11_01}, true, defaultMode);
		
		setalphaButton(R.id.v1u11_r2, new int []{R.id.v1u11_r2}, new int []{R.raw.v1u11_02}, true, defaultMode);
				
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1u11_z1, R.drawable.v1u11_z1, true);
		setAnime(R.id.v1u11_z2, R.drawable.v1u11_z2, true);
		setAnime(R.id.v1u11_z3, R.drawable.v1u11_z3, true);
		setAnime(R.id.v1u11_z4, R.drawable.v1u11_z4, true);
		setAnime(R.id.v1u11_z5, R.drawable.v1u11_z5, true);
		setAnime(R.id.v1u11_z6, R.drawable.v1u11_z6, true);
		setAnime(R.id.v1u11_z7, R.drawable.v1u11_z7, true);
		setAnime(R.id.v1u11_z8, R.drawable.v1u11_z8, true);
		setAnime(R.id.v1u11_z9, R.drawable.v1u11_z9, true);

		// The id arrays form groups: z1 and z4 share v1u11_01, z2, z3 and z5 share v1u11_02, and
		// z6 to z9 stand alone with v1u11_03 to v1u11_06. Editing a group means editing each of
		// its lines, or its members will disagree.
		setButton(R.id.v1u11_z1, new int[]{R.id.v1u11_z1,R.id.v1u11_z4}, new int []{R.raw.v1u11_01}, true, defaultMode);
		setButton(R.id.v1u11_z2, new int[]{R.id.v1u11_z2,R.id.v1u11_z3,R.id.v1u11_z5}, new int []{R.raw.v1u11_02}, true, defaultMode);
		setButton(R.id.v1u11_z3, new int[]{R.id.v1u11_z2,R.id.v1u11_z3,R.id.v1u11_z5}, new int []{R.raw.v1u11_02}, true, defaultMode);
		setButton(R.id.v1u11_z4, new int[]{R.id.v1u11_z4,R.id.v1u11_z1}, new int []{R.raw.v1u11_01}, true, defaultMode);
		setButton(R.id.v1u11_z5, new int[]{R.id.v1u11_z2,R.id.v1u11_z3,R.id.v1u11_z5}, new int []{R.raw.v1u11_02}, true, defaultMode);
		setButton(R.id.v1u11_z6, new int[]{R.id.v1u11_z6}, new int []{R.raw.v1u11_03}, true, defaultMode);
		setButton(R.id.v1u11_z7, new int[]{R.id.v1u11_z7}, new int []{R.raw.v1u11_04}, true, defaultMode);
		setButton(R.id.v1u11_z8, new int[]{R.id.v1u11_z8}, new int []{R.raw.v1u11_05}, true, defaultMode);
		setButton(R.id.v1u11_z9, new int[]{R.id.v1u11_z9}, new int []{R.raw.v1u11_06}, true, defaultMode);
	
		// These two views get no setAnime call but repeat the z1/z4 and z2/z3/z5 group arguments
		// exactly.
		setButton(R.id.v1u11_01, new int[]{R.id.v1u11_z1,R.id.v1u11_z4}, new int []{R.raw.v1u11_01}, true, defaultMode);
		setButton(R.id.v1u11_02, new int[]{R.id.v1u11_z2,R.id.v1u11_z3,R.id.v1u11_z5}, new int []{R.raw.v1u11_02}, true, defaultMode);
		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, not only after creation. Only rec is named, with -1 as the first
		// id, an empty raw array and false.
		setButton(-1, new int[]{R.id.rec}, new int[0], false, defaultMode);	
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// findViewById returns null for an id missing from v1u11_layout, so such a view would
		// enter this list as null.
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));   
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v1u11_z1));
		List.add(findViewById(R.id.v1u11_z2));
		List.add(findViewById(R.id.v1u11_z3));
		List.add(findViewById(R.id.v1u11_z4));

		List.add(findViewById(R.id.v1u11_z5));
		List.add(findViewById(R.id.v1u11_z6));
		List.add(findViewById(R.id.v1u11_z7));
		List.add(findViewById(R.id.v1u11_z8));

		List.add(findViewById(R.id.v1u11_z9));
		List.add(findViewById(R.id.v1u11_01));
		List.add(findViewById(R.id.v1u11_02));
		

		List.add(findViewById(R.id.v1u11_r1));   
		List.add(findViewById(R.id.v1u11_r2));
		List.add(findViewById(R.id.imgback));
		
        //調整大小的副程式
		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V1u10_Activity and V1u12_Activity are the neighbouring pages, and V1u12_Activity names
		// this class in return.
		return setFlingPage(e1, e2, velocityX, velocityY, V1u10_Activity.class, V1u12_Activity.class);
	}


}
