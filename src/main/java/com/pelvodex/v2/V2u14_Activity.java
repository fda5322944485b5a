/*
 * One page in the activity chain, after V2u13_Activity and before V2u15_Activity. BasicPage's
 * onCreate overload takes the layout with the rec and clockText ids, and findViews binds ten z
 * views to drawables and raw resources. onResume registers rec again, and every focus change sends
 * a view list to adjust_size. Like V2u13, this page binds no b ids.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u14_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v2u14_layout, R.id.rec, R.id.clockText);
	}
	@Override
	protected void findViews(){
		// r1 and r2 start at 0.5 alpha together; each is then bound alone to one raw resource, r1
		// to v2u14_01 and r2 to v2u14_02.
		setAllbuttonAlpha(new int[]{R.id.v2u14_r1, R.id.v2u14_r2}, 0.5f);

		setalphaButton(R.id.v2u14_r1, new int[]{R.id.v2u14_r1}, new int[]{R.raw.v2u14_01}, true, defaultMode);
		setalphaButton(R.id.v2u14_r2, new int[]{R.id.v2u14_r2}, new int[]{R.raw.v2u14_02}, true, defaultMode);

		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v2u14_z1, R.drawable.v2u14_z1, true);
		setAnime(R.id.v2u14_z2, R.drawable.v2u14_z2, true);
		setAnime(R.id.v2u14_z3, R.drawable.v2u14_z3, true);
		setAnime(R.id.v2u14_z4, R.drawable.v2u14_z4, true);
		setAnime(R.id.v2u14_z5, R.drawable.v2u14_z5, true);
		setAnime(R.id.v2u14_z6, R.drawable.v2u14_z6, true);
		setAnime(R.id.v2u14_z7, R.drawable.v2u14_z7, true);
		setAnime(R.id.v2u14_z8, R.drawable.v2u14_z8, true);
		setAnime(R.id.v2u14_z9, R.drawable.v2u14_z9, true);
		setAnime(R.id.v2u14_z10, R.drawable.v2u14_z10, true);

		// z9 mirrors z1 and z10 mirrors z2: both members of each pair pass the same pair and raw
		// resource, such as {z1, z9} with v2u14_01.
		setButton(R.id.v2u14_z1, new int[]{R.id.v2u14_z1, R.id.v2u14_z9}, new int[]{R.raw.v2u14_01}, true, defaultMode);
		setButton(R.id.v2u14_z2, new int[]{R.id.v2u14_z2, R.id.v2u14_z10}, new int[]{R.raw.v2u14_02}, true, defaultMode);
		setButton(R.id.v2u14_z3, new int[]{R.id.v2u14_z3}, new int[]{R.raw.v2u14_03}, true, defaultMode);
		setButton(R.id.v2u14_z4, new int[]{R.id.v2u14_z4}, new int[]{R.raw.v2u14_04}, true, defaultMode);
		setButton(R.id.v2u14_z5, new int[]{R.id.v2u14_z5}, new int[]{R.raw.v2u14_05}, true, defaultMode);
		setButton(R.id.v2u14_z6, new int[]{R.id.v2u14_z6}, new int[]{R.raw.v2u14_06}, true, defaultMode);
		// z7 passes an empty raw array. Because of that, z8 takes v2u14_07 rather than a resource
		// numbered after its own view.
		setButton(R.id.v2u14_z7, new int[]{R.id.v2u14_z7}, new int[0], true, defaultMode);
		setButton(R.id.v2u14_z8, new int[]{R.id.v2u14_z8}, new int[]{R.raw.v2u14_07}, true, defaultMode);
		setButton(R.id.v2u14_z9, new int[]{R.id.v2u14_z1, R.id.v2u14_z9}, new int[]{R.raw.v2u14_01}, true, defaultMode);
		setButton(R.id.v2u14_z10, new int[]{R.id.v2u14_z2, R.id.v2u14_z10}, new int[]{R.raw.v2u14_02}, true, defaultMode);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// -1 is View.NO_ID, so only rec is registered, with no raw resource, on each resume.
		setButton(-1, new int[]{R.id.rec}, new int[0], false, defaultMode);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Rebuilt on every focus change, since hasFocus is not checked. findViewById yields null
		// for any id absent from the layout.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v2u14_z1));
		List.add(findViewById(R.id.v2u14_z2));
		List.add(findViewById(R.id.v2u14_z3));
		List.add(findViewById(R.id.v2u14_z4));
		List.add(findViewById(R.id.v2u14_z5));
		List.add(findViewById(R.id.v2u14_z6));
		List.add(findViewById(R.id.v2u14_z7));
		List.add(findViewById(R.id.v2u14_z8));
		List.add(findViewById(R.id.v2u14_z9));
		List.add(findViewById(R.id.v2u14_z10));
		List.add(findViewById(R.id.v2u14_r1));
		List.add(findViewById(R.id.v2u14_r2));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
		// The neighbours are given in order, lower first: V2u13_Activity, then V2u15_Activity.
		return setFlingPage(e1, e2, velocityX, velocityY, V2u13_Activity.class, V2u15_Activity.class);
	}
}
