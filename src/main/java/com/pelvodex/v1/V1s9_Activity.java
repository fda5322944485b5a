/*
 * Sets up a page whose swipes lead back to V1s7_Activity and forward to V1s10_Activity, on the
 * shared BasicPage base. findViews registers eleven animated views and tap groups that tie each
 * tapped id to a set of view ids and a raw resource. onResume re-registers the rec view, and
 * onWindowFocusChanged passes the page's views to adjust_size. It keeps no state field, so onFling
 * passes the forward target unconditionally.
 */
package com.pelvodex.v1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s9_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState,R.layout.v1s9_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		setAnime(R.id.v1s9_z1, R.drawable.v1s9_z1, true);
		setAnime(R.id.v1s9_z2, R.drawable.v1s9_z2, true);
		setAnime(R.id.v1s9_z3, R.drawable.v1s9_z3, true);
		setAnime(R.id.v1s9_z4, R.drawable.v1s9_z4, true);
		setAnime(R.id.v1s9_z5, R.drawable.v1s9_z5, true);
		setAnime(R.id.v1s9_z6, R.drawable.v1s9_z6, true);
		setAnime(R.id.v1s9_z7, R.drawable.v1s9_z7, true);
		setAnime(R.id.v1s9_z8, R.drawable.v1s9_z8, true);
		setAnime(R.id.v1s9_z9, R.drawable.v1s9_z9, true);
		setAnime(R.id.v1s9_z10, R.drawable.v1s9_z10, true);
		setAnime(R.id.v1s9_z11, R.drawable.v1s9_z11, true);


		
		// z1, z2, z6 and b_z8 all pass the group z1, z2, z6, z8 with raw v1s9_01, so these four
		// tap targets differ only in the order of their lists.
		setButton(R.id.v1s9_z1, new int[]{R.id.v1s9_z1,R.id.v1s9_z2,R.id.v1s9_z6,R.id.v1s9_z8}, new int[]{R.raw.v1s9_01}, true,defaultMode);
		setButton(R.id.v1s9_z2, new int[]{R.id.v1s9_z1,R.id.v1s9_z2,R.id.v1s9_z6,R.id.v1s9_z8}, new int[]{R.raw.v1s9_01}, true,defaultMode);
		// z3, z4, z5 and b_z9 likewise share the group z3, z4, z5, z9 with raw v1s9_02.
		setButton(R.id.v1s9_z3, new int[]{R.id.v1s9_z3,R.id.v1s9_z4,R.id.v1s9_z5,R.id.v1s9_z9}, new int[]{R.raw.v1s9_02}, true,defaultMode);
		setButton(R.id.v1s9_z4, new int[]{R.id.v1s9_z3,R.id.v1s9_z4,R.id.v1s9_z5,R.id.v1s9_z9}, new int[]{R.raw.v1s9_02}, true,defaultMode);
		setButton(R.id.v1s9_z5, new int[]{R.id.v1s9_z3,R.id.v1s9_z4,R.id.v1s9_z5,R.id.v1s9_z9}, new int[]{R.raw.v1s9_02}, true,defaultMode);
		setButton(R.id.v1s9_z6, new int[]{R.id.v1s9_z1,R.id.v1s9_z2,R.id.v1s9_z6,R.id.v1s9_z8}, new int[]{R.raw.v1s9_01}, true,defaultMode);
		// z7 to z11 have no direct tap registration and are reached through the b_z ids. b_z10 and
		// b_z11 reuse the two shared groups but carry their own raw resources, v1s9_03 and
		// v1s9_04.
		setButton(R.id.b_z7, new int[]{R.id.v1s9_z7}, new int[]{R.raw.v1s9_05}, true,defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v1s9_z8,R.id.v1s9_z1,R.id.v1s9_z2,R.id.v1s9_z6}, new int[]{R.raw.v1s9_01}, true,defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v1s9_z9,R.id.v1s9_z3,R.id.v1s9_z4,R.id.v1s9_z5}, new int[]{R.raw.v1s9_02}, true,defaultMode);
		setButton(R.id.b_z10, new int[]{R.id.v1s9_z10,R.id.v1s9_z1,R.id.v1s9_z2,R.id.v1s9_z6}, new int[]{R.raw.v1s9_03}, true,defaultMode);
		setButton(R.id.b_z11, new int[]{R.id.v1s9_z11,R.id.v1s9_z3,R.id.v1s9_z4,R.id.v1s9_z5}, new int[]{R.raw.v1s9_04}, true,defaultMode);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-registers rec with trigger -1 and no raw resources on each resume, as the sibling
		// pages do.
		setButton(-1, new int[]{R.id.rec}, new int[]{},false,defaultMode);
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);

		// Runs on every focus change, and the list holds each id registered in findViews plus
		// clockText and imgback.
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v1s9_z1));
		List.add(findViewById(R.id.v1s9_z2));
		List.add(findViewById(R.id.v1s9_z3));
		
		List.add(findViewById(R.id.v1s9_z4));
		List.add(findViewById(R.id.v1s9_z5));
		List.add(findViewById(R.id.v1s9_z6));
		
		List.add(findViewById(R.id.v1s9_z7));
		List.add(findViewById(R.id.v1s9_z8));
		List.add(findViewById(R.id.v1s9_z9));
		
		List.add(findViewById(R.id.v1s9_z10));
		List.add(findViewById(R.id.v1s9_z11));
	
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));
		List.add(findViewById(R.id.b_z11));

		List.add(findViewById(R.id.imgback));
		
		adjust_size(List);
	}


	@Override
	public boolean onFling(
			MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		// Both neighbours are fixed classes, with no check like the state test in V1s7_Activity.
		return setFlingPage(e1, e2, velocityX, velocityY, V1s7_Activity.class,V1s10_Activity.class);

	}

}
