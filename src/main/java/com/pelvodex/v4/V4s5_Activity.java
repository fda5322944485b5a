/*
 * Configures a page in the swipe-linked sequence with nine animated views, six extra tap targets
 * and one paired binding. The base page gets the layout and the rec and clockText ids, and each z
 * view gets an animation and a tap binding. The b_ ids copy the bindings of z4 to z9. Resume binds
 * rec again, each focus change passes the views to adjust_size, and a fling leads to V4s4_Activity
 * or V4s6_Activity.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s5_Activity extends BasicPage{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	onCreate(savedInstanceState, R.layout.v4s5_layout,R.id.rec,R.id.clockText);
    }

	@Override
	protected void findViews() {
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v4s5_z1,R.drawable.v4s5_z1,true);
		setAnime(R.id.v4s5_z2,R.drawable.v4s5_z2,true);
		setAnime(R.id.v4s5_z3,R.drawable.v4s5_z3,true);
		setAnime(R.id.v4s5_z4,R.drawable.v4s5_z4,true);
		setAnime(R.id.v4s5_z5,R.drawable.v4s5_z5,true);
		setAnime(R.id.v4s5_z6,R.drawable.v4s5_z6,true);
		setAnime(R.id.v4s5_z7,R.drawable.v4s5_z7,true);
		setAnime(R.id.v4s5_z8,R.drawable.v4s5_z8,true);
		setAnime(R.id.v4s5_z9,R.drawable.v4s5_z9,true);
		
		// z1 is the only binding here with an empty raw array.
		setButton(R.id.v4s5_z1,new int[]{R.id.v4s5_z1}, new int[]{}, true, defaultMode);
		// Raw numbering does not follow view numbering: z5 uses v4s5_01 and z2 uses v4s5_07. Match
		// sounds to views by the arguments written here, not by index.
		setButton(R.id.v4s5_z2,new int[]{R.id.v4s5_z2}, new int[]{R.raw.v4s5_07}, true, defaultMode);
		// z3 and z8 list each other and share v4s5_04, so either tap acts on both views.
		setButton(R.id.v4s5_z3,new int[]{R.id.v4s5_z3,R.id.v4s5_z8}, new int[]{R.raw.v4s5_04}, true, defaultMode);
		setButton(R.id.v4s5_z4,new int[]{R.id.v4s5_z4}, new int[]{R.raw.v4s5_06}, true, defaultMode);
		setButton(R.id.v4s5_z5,new int[]{R.id.v4s5_z5}, new int[]{R.raw.v4s5_01}, true, defaultMode);
		setButton(R.id.v4s5_z6,new int[]{R.id.v4s5_z6}, new int[]{R.raw.v4s5_02}, true, defaultMode);
		setButton(R.id.v4s5_z7,new int[]{R.id.v4s5_z7}, new int[]{R.raw.v4s5_03}, true, defaultMode);
		setButton(R.id.v4s5_z8,new int[]{R.id.v4s5_z8,R.id.v4s5_z3}, new int[]{R.raw.v4s5_04}, true, defaultMode);
		setButton(R.id.v4s5_z9,new int[]{R.id.v4s5_z9}, new int[]{R.raw.v4s5_05}, true, defaultMode);
		
		// The b_ ids cover z4 to z9 only, each repeating its z binding's arguments.
		setButton(R.id.b_z4,new int[]{R.id.v4s5_z4}, new int[]{R.raw.v4s5_06}, true, defaultMode);
		setButton(R.id.b_z5,new int[]{R.id.v4s5_z5}, new int[]{R.raw.v4s5_01}, true, defaultMode);
		setButton(R.id.b_z6,new int[]{R.id.v4s5_z6}, new int[]{R.raw.v4s5_02}, true, defaultMode);
		setButton(R.id.b_z7,new int[]{R.id.v4s5_z7}, new int[]{R.raw.v4s5_03}, true, defaultMode);
		setButton(R.id.b_z8,new int[]{R.id.v4s5_z8,R.id.v4s5_z3}, new int[]{R.raw.v4s5_04}, true, defaultMode);
		setButton(R.id.b_z9,new int[]{R.id.v4s5_z9}, new int[]{R.raw.v4s5_05}, true, defaultMode);
	}
	
	/**
	 * 任何资源Resume时,必须先setButton(-1,new int[]{R.id.rec}, new int[]{}, false,defaultMode);
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Passes -1 with false and an empty raw array, a different shape from every per-view
		// binding in findViews.
		setButton(-1,new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Eighteen views are gathered: rec, clockText, z1 to z9, b_z4 to b_z9 and imgback. Any new
		// view must be added here to be passed to adjust_size.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s5_z1));
		List.add(findViewById(R.id.v4s5_z2));
		List.add(findViewById(R.id.v4s5_z3));
		List.add(findViewById(R.id.v4s5_z4));
		List.add(findViewById(R.id.v4s5_z5));
		List.add(findViewById(R.id.v4s5_z6));
		List.add(findViewById(R.id.v4s5_z7));
		List.add(findViewById(R.id.v4s5_z8));
		List.add(findViewById(R.id.v4s5_z9));
		List.add(findViewById(R.id.b_z4));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V4s4_Activity is the previous page and V4s6_Activity the next.
		return setFlingPage(e1, e2, velocityX, velocityY, V4s4_Activity.class, V4s6_Activity.class);
	}
}
