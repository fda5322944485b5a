/*
 * Sets up the page reached from V1s14_Activity, which has no following page: onFling passes null
 * as the next class. onCreate delegates to the base class with this page's layout and the rec and
 * clockText ids. findViews gives seven views their same-named drawables and wires triggers to view
 * groups and raw sounds. onResume registers rec again, and onWindowFocusChanged hands the views to
 * adjust_size.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s15_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s15_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		setAnime(R.id.v1s15_z1, R.drawable.v1s15_z1, true);
		setAnime(R.id.v1s15_z2, R.drawable.v1s15_z2, true);
		setAnime(R.id.v1s15_z3, R.drawable.v1s15_z3, true);
		setAnime(R.id.v1s15_z4, R.drawable.v1s15_z4, true);
		setAnime(R.id.v1s15_z5, R.drawable.v1s15_z5, true);
		setAnime(R.id.v1s15_z6, R.drawable.v1s15_z6, true);
		setAnime(R.id.v1s15_z7, R.drawable.v1s15_z7, true);
		
		// z1, z2 and b_z6 share the group {z1, z2, z6} and sound v1s15_02, in different orders.
		setButton(R.id.v1s15_z1, new int[]{R.id.v1s15_z1, R.id.v1s15_z2, R.id.v1s15_z6}, new int[]{R.raw.v1s15_02}, true, defaultMode);
		setButton(R.id.v1s15_z2, new int[]{R.id.v1s15_z2, R.id.v1s15_z1, R.id.v1s15_z6}, new int[]{R.raw.v1s15_02}, true, defaultMode);
		// The remaining triggers are b_z ids, so the views z3 to z7 are never triggers themselves.
		// b_z3 and b_z5 share {z3, z5} with v1s15_01.
		setButton(R.id.b_z3, new int[]{R.id.v1s15_z3, R.id.v1s15_z5}, new int[]{R.raw.v1s15_01}, true, defaultMode);
		setButton(R.id.b_z4, new int[]{R.id.v1s15_z4}, new int[]{R.raw.v1s15_04}, true, defaultMode);
		setButton(R.id.b_z5, new int[]{R.id.v1s15_z5, R.id.v1s15_z3}, new int[]{R.raw.v1s15_01}, true, defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v1s15_z6, R.id.v1s15_z1, R.id.v1s15_z2}, new int[]{R.raw.v1s15_02}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v1s15_z7}, new int[]{R.raw.v1s15_03}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, after the base onResume, with trigger -1, only rec, no sound and
		// false.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The list is rebuilt on each focus change and holds every view id used in findViews, plus
		// clockText and imgback.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1s15_z1));
		List.add(findViewById(R.id.v1s15_z2));
		List.add(findViewById(R.id.v1s15_z3));
		List.add(findViewById(R.id.v1s15_z4));
		List.add(findViewById(R.id.v1s15_z5));
		List.add(findViewById(R.id.v1s15_z6));
		List.add(findViewById(R.id.v1s15_z7));
		List.add(findViewById(R.id.b_z3));
		List.add(findViewById(R.id.b_z4));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		
		// 修改背景大小
		List.add(findViewById(R.id.imgback));

		adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// null stands in the next-page slot, so this page has no class to move forward to. How
		// null is handled is left to setFlingPage.
		return setFlingPage(e1, e2, velocityX, velocityY, V1s14_Activity.class, null);
	}
}
