/*
 * One page in the activity chain, between V2u11_Activity and V2u13_Activity. The layout and the
 * rec and clockText ids go to BasicPage's onCreate overload, and findViews binds views to
 * drawables and raw resources. onResume registers rec again, and each focus change passes a view
 * list to adjust_size. Unlike the neighbouring pages, both z3 and b3 are bound here.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u12_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v2u12_layout, R.id.rec, R.id.clockText);
	}
	@Override
	protected void findViews(){
		setAllbuttonAlpha(new int[]{R.id.v2u12_r1, R.id.v2u12_r2}, 0.5f);

		setalphaButton(R.id.v2u12_r1, new int[]{R.id.v2u12_r1}, new int[]{R.raw.v2u12_01}, true, defaultMode);
		setalphaButton(R.id.v2u12_r2, new int[]{R.id.v2u12_r2}, new int[]{R.raw.v2u12_02}, true, defaultMode);

		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v2u12_z1, R.drawable.v2u12_z1, true);
		setAnime(R.id.v2u12_z2, R.drawable.v2u12_z2, true);
		setAnime(R.id.v2u12_z3, R.drawable.v2u12_z3, true);
		setAnime(R.id.v2u12_z4, R.drawable.v2u12_z4, true);
		setAnime(R.id.v2u12_z5, R.drawable.v2u12_z5, true);
		setAnime(R.id.v2u12_z6, R.drawable.v2u12_z6, true);

		// The views are grouped as on V2u10: z1, z5 and b1 pass {z1, z5} with v2u12_01; z2, z6 and
		// b2 pass {z2, z6} with v2u12_02; z4 and b4 pass {z4} with v2u12_03.
		setButton(R.id.v2u12_z1, new int[]{R.id.v2u12_z1, R.id.v2u12_z5}, new int[]{R.raw.v2u12_01}, true, defaultMode);
		setButton(R.id.v2u12_z2, new int[]{R.id.v2u12_z2, R.id.v2u12_z6}, new int[]{R.raw.v2u12_02}, true, defaultMode);
		// z3 and b3 both pass an empty raw array, so no raw resource goes with either of them.
		setButton(R.id.v2u12_z3, new int[]{R.id.v2u12_z3}, new int[0], true, defaultMode);
		setButton(R.id.v2u12_z4, new int[]{R.id.v2u12_z4}, new int[]{R.raw.v2u12_03}, true, defaultMode);
		setButton(R.id.v2u12_z5, new int[]{R.id.v2u12_z1, R.id.v2u12_z5}, new int[]{R.raw.v2u12_01}, true, defaultMode);
		setButton(R.id.v2u12_z6, new int[]{R.id.v2u12_z2, R.id.v2u12_z6}, new int[]{R.raw.v2u12_02}, true, defaultMode);
		setButton(R.id.v2u12_b1, new int[]{R.id.v2u12_z1, R.id.v2u12_z5}, new int[]{R.raw.v2u12_01}, true, defaultMode);
		setButton(R.id.v2u12_b2, new int[]{R.id.v2u12_z2, R.id.v2u12_z6}, new int[]{R.raw.v2u12_02}, true, defaultMode);
		setButton(R.id.v2u12_b3, new int[]{R.id.v2u12_z3}, new int[0], true, defaultMode);
		setButton(R.id.v2u12_b4, new int[]{R.id.v2u12_z4}, new int[]{R.raw.v2u12_03}, true, defaultMode);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// -1 is View.NO_ID. rec is registered again on each resume, after super.onResume has run.
		setButton(-1, new int[]{R.id.rec}, new int[0], false, defaultMode);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Built from scratch on every focus change, gain or loss alike. Any id missing from the
		// layout makes findViewById add null.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v2u12_z1));
		List.add(findViewById(R.id.v2u12_z2));
		List.add(findViewById(R.id.v2u12_z3));
		List.add(findViewById(R.id.v2u12_z4));
		List.add(findViewById(R.id.v2u12_z5));
		List.add(findViewById(R.id.v2u12_z6));
		List.add(findViewById(R.id.v2u12_b1));
		List.add(findViewById(R.id.v2u12_b2));
		List.add(findViewById(R.id.v2u12_b3));
		List.add(findViewById(R.id.v2u12_b4));
		List.add(findViewById(R.id.v2u12_r1));
		List.add(findViewById(R.id.v2u12_r2));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
		// The neighbours are passed lower first: V2u11_Activity, then V2u13_Activity.
		return setFlingPage(e1, e2, velocityX, velocityY, V2u11_Activity.class, V2u13_Activity.class);
	}
}
