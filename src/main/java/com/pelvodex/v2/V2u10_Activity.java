/*
 * One page in a chain of activities. onCreate hands the layout and the rec and clockText ids to
 * BasicPage's onCreate overload, and findViews binds views to drawables and raw resources.
 * onResume registers rec again, and every focus change sends a fixed list of views to adjust_size.
 * Flings go to setFlingPage together with the two neighbouring pages.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u10_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v2u10_layout, R.id.rec, R.id.clockText);
	}
	@Override
	protected void findViews(){
		setAllbuttonAlpha(new int[]{R.id.v2u10_r1, R.id.v2u10_r2}, 0.5f);

		setalphaButton(R.id.v2u10_r1, new int[]{R.id.v2u10_r1}, new int[]{R.raw.v2u10_01}, true, defaultMode);
		setalphaButton(R.id.v2u10_r2, new int[]{R.id.v2u10_r2}, new int[]{R.raw.v2u10_02}, true, defaultMode);

		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v2u10_z1, R.drawable.v2u10_z1, true);
		setAnime(R.id.v2u10_z2, R.drawable.v2u10_z2, true);
		setAnime(R.id.v2u10_z3, R.drawable.v2u10_z3, true);
		setAnime(R.id.v2u10_z4, R.drawable.v2u10_z4, true);
		setAnime(R.id.v2u10_z5, R.drawable.v2u10_z5, true);
		setAnime(R.id.v2u10_z6, R.drawable.v2u10_z6, true);

		// z1, z5 and b1 all pass {z1, z5} with v2u10_01, and z2, z6 and b2 all pass {z2, z6} with
		// v2u10_02, so each member of a group makes the same call. z4 and b4 share {z4}. z3 passes
		// an empty raw array, so no resource goes with it.
		setButton(R.id.v2u10_z1, new int[]{R.id.v2u10_z1, R.id.v2u10_z5}, new int[]{R.raw.v2u10_01}, true, defaultMode);
		setButton(R.id.v2u10_z2, new int[]{R.id.v2u10_z2, R.id.v2u10_z6}, new int[]{R.raw.v2u10_02}, true, defaultMode);
		setButton(R.id.v2u10_z3, new int[]{R.id.v2u10_z3}, new int[0], true, defaultMode);
		setButton(R.id.v2u10_z4, new int[]{R.id.v2u10_z4}, new int[]{R.raw.v2u10_03}, true, defaultMode);
		setButton(R.id.v2u10_z5, new int[]{R.id.v2u10_z1, R.id.v2u10_z5}, new int[]{R.raw.v2u10_01}, true, defaultMode);
		setButton(R.id.v2u10_z6, new int[]{R.id.v2u10_z2, R.id.v2u10_z6}, new int[]{R.raw.v2u10_02}, true, defaultMode);
		setButton(R.id.v2u10_b1, new int[]{R.id.v2u10_z1, R.id.v2u10_z5}, new int[]{R.raw.v2u10_01}, true, defaultMode);
		setButton(R.id.v2u10_b2, new int[]{R.id.v2u10_z2, R.id.v2u10_z6}, new int[]{R.raw.v2u10_02}, true, defaultMode);
		setButton(R.id.v2u10_b4, new int[]{R.id.v2u10_z4}, new int[]{R.raw.v2u10_03}, true, defaultMode);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// -1 equals View.NO_ID, so this call names no trigger view. It runs after super.onResume
		// on every resume, not only the first.
		setButton(-1, new int[]{R.id.rec}, new int[0], false, defaultMode);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// hasFocus is not checked, so the list is rebuilt on both gain and loss of focus. z7 to z9
		// are sized here but get no setup in findViews.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v2u10_z1));
		List.add(findViewById(R.id.v2u10_z2));
		List.add(findViewById(R.id.v2u10_z3));
		List.add(findViewById(R.id.v2u10_z4));
		List.add(findViewById(R.id.v2u10_z5));
		List.add(findViewById(R.id.v2u10_z6));
		List.add(findViewById(R.id.v2u10_z7));
		List.add(findViewById(R.id.v2u10_z8));
		List.add(findViewById(R.id.v2u10_z9));
		List.add(findViewById(R.id.v2u10_b1));
		List.add(findViewById(R.id.v2u10_b2));
		List.add(findViewById(R.id.v2u10_b4));
		List.add(findViewById(R.id.v2u10_r1));
		List.add(findViewById(R.id.v2u10_r2));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
		// The lower-numbered neighbour, V2u9_Activity, is passed first and V2u11_Activity second,
		// which is the order every page here uses.
		return setFlingPage(e1, e2, velocityX, velocityY, V2u9_Activity.class, V2u11_Activity.class);
	}
}
