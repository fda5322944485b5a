/*
 * Builds one page of a fling-linked sequence on BasicPage, which holds the state, while this class
 * supplies only ids and resources. Creation passes the layout with the rec and clockText ids.
 * findViews gives the four r buttons 0.5f through setAllbuttonAlpha and ties the nine z views to
 * drawables, id groups and raw sounds. Resume passes rec to setButton again, focus changes send
 * the page's views to adjust_size, and a fling offers V3u12 or V3u14 as the neighbour.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u13_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// BasicPage's four-argument onCreate is used in place of super.onCreate; rec and clockText
		// are the same ids sized in onWindowFocusChanged.
		onCreate(savedInstanceState, R.layout.v3u13_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		// All four r ids get 0.5f first; each setalphaButton call then lists only its own id with
		// one sound, 01 to 04.
		setAllbuttonAlpha(new int[]{R.id.v3u13_r1, R.id.v3u13_r2, R.id.v3u13_r3, R.id.v3u13_r4}, 0.5f);
		setalphaButton(R.id.v3u13_r1, new int[]{R.id.v3u13_r1}, new int[]{R.raw.v3u13_01}, true, defaultMode);
		setalphaButton(R.id.v3u13_r2, new int[]{R.id.v3u13_r2}, new int[]{R.raw.v3u13_02}, true, defaultMode);
		setalphaButton(R.id.v3u13_r3, new int[]{R.id.v3u13_r3}, new int[]{R.raw.v3u13_03}, true, defaultMode);
		setalphaButton(R.id.v3u13_r4, new int[]{R.id.v3u13_r4}, new int[]{R.raw.v3u13_04}, true, defaultMode);
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v3u13_z1, R.drawable.v3u13_z1, true);
		setAnime(R.id.v3u13_z2, R.drawable.v3u13_z2, true);
		setAnime(R.id.v3u13_z3, R.drawable.v3u13_z3, true);
		setAnime(R.id.v3u13_z4, R.drawable.v3u13_z4, true);
		setAnime(R.id.v3u13_z5, R.drawable.v3u13_z5, true);
		setAnime(R.id.v3u13_z6, R.drawable.v3u13_z6, true);
		setAnime(R.id.v3u13_z7, R.drawable.v3u13_z7, true);
		setAnime(R.id.v3u13_z8, R.drawable.v3u13_z8, true);
		setAnime(R.id.v3u13_z9, R.drawable.v3u13_z9, true);
		// Each list gives the view first, then any partner: z1 and z6 list each other, but z8 also
		// lists z1, and z3 to z5 list only themselves.
		setButton(R.id.v3u13_z1, new int[]{R.id.v3u13_z1, R.id.v3u13_z6}, new int[]{R.raw.v3u13_01}, true, defaultMode);
		setButton(R.id.v3u13_z2, new int[]{R.id.v3u13_z2, R.id.v3u13_z9}, new int[]{R.raw.v3u13_04}, true, defaultMode);
		setButton(R.id.v3u13_z3, new int[]{R.id.v3u13_z3}, new int[]{R.raw.v3u13_05}, true, defaultMode);
		setButton(R.id.v3u13_z4, new int[]{R.id.v3u13_z4}, new int[]{R.raw.v3u13_06}, true, defaultMode);
		setButton(R.id.v3u13_z5, new int[]{R.id.v3u13_z5}, new int[]{R.raw.v3u13_07}, true, defaultMode);
		setButton(R.id.v3u13_z6, new int[]{R.id.v3u13_z6, R.id.v3u13_z1}, new int[]{R.raw.v3u13_01}, true, defaultMode);
		setButton(R.id.v3u13_z7, new int[]{R.id.v3u13_z7, R.id.v3u13_z2}, new int[]{R.raw.v3u13_02}, true, defaultMode);
		setButton(R.id.v3u13_z8, new int[]{R.id.v3u13_z8, R.id.v3u13_z1}, new int[]{R.raw.v3u13_03}, true, defaultMode);
		setButton(R.id.v3u13_z9, new int[]{R.id.v3u13_z9, R.id.v3u13_z2}, new int[]{R.raw.v3u13_04}, true, defaultMode);
		// bz2 gets no setAnime call and receives exactly the id list and sound given to z2.
		setButton(R.id.v3u13_bz2, new int[]{R.id.v3u13_z2, R.id.v3u13_z9}, new int[]{R.raw.v3u13_04}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after BasicPage's onResume on every resume; unlike findViews it passes -1 where a
		// view id goes, no sounds and false.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The list also holds z10 and z11, which findViews never passes to any setter.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v3u13_z1));
		List.add(findViewById(R.id.v3u13_z2));
		List.add(findViewById(R.id.v3u13_z3));
		List.add(findViewById(R.id.v3u13_z4));
		List.add(findViewById(R.id.v3u13_z5));
		List.add(findViewById(R.id.v3u13_z6));
		List.add(findViewById(R.id.v3u13_z7));
		List.add(findViewById(R.id.v3u13_z8));
		List.add(findViewById(R.id.v3u13_z9));
		List.add(findViewById(R.id.v3u13_z10));
		List.add(findViewById(R.id.v3u13_z11));
		List.add(findViewById(R.id.v3u13_bz2));
		List.add(findViewById(R.id.v3u13_r1));
		List.add(findViewById(R.id.v3u13_r2));
		List.add(findViewById(R.id.v3u13_r3));
		List.add(findViewById(R.id.v3u13_r4));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return setFlingPage(e1, e2, velocityX, velocityY, V3u12_Activity.class,V3u14_Activity.class);
	}
}
