/*
 * Configures another page of the same sequence through BasicPage calls: layout and rec/clockText
 * in onCreate, drawables and tap targets for nine z views and five b_ views in findViews, a rerun
 * registration of rec in onResume, view sizing through adjust_size on each focus change, and fling
 * targets V2s5_Activity and V2s7_Activity. The class holds no fields.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s6_Activity extends BasicPage{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Delegates to BasicPage's four-argument onCreate with this page's layout and the rec and
		// clockText ids.
		onCreate(savedInstanceState, R.layout.v2s6_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		// Drawables follow the view suffix, z1 with v2s6_z1 and so on.
		setAnime(R.id.v2s6_z1, R.drawable.v2s6_z1, true);
		setAnime(R.id.v2s6_z2, R.drawable.v2s6_z2, true);
		setAnime(R.id.v2s6_z3, R.drawable.v2s6_z3, true);
		setAnime(R.id.v2s6_z4, R.drawable.v2s6_z4, true);
		setAnime(R.id.v2s6_z5, R.drawable.v2s6_z5, true);
		setAnime(R.id.v2s6_z6, R.drawable.v2s6_z6, true);
		setAnime(R.id.v2s6_z7, R.drawable.v2s6_z7, true);
		setAnime(R.id.v2s6_z8, R.drawable.v2s6_z8, true);
		setAnime(R.id.v2s6_z9, R.drawable.v2s6_z9, true);
		
		// z1 and z9 form a pair sharing v2s6_06, passed as a group from z1 and b_z9, while z9
		// alone passes only itself.
		setButton(R.id.v2s6_z1, new int[]{R.id.v2s6_z1, R.id.v2s6_z9}, new int[]{R.raw.v2s6_06}, true, defaultMode);
		// z2 and z3 pass an empty raw array, so they are the only z views here registered with no
		// raw resource.
		setButton(R.id.v2s6_z2, new int[]{R.id.v2s6_z2}, new int[]{}, true, defaultMode);
		setButton(R.id.v2s6_z3, new int[]{R.id.v2s6_z3}, new int[]{}, true, defaultMode);
		setButton(R.id.v2s6_z4, new int[]{R.id.v2s6_z4}, new int[]{R.raw.v2s6_01}, true, defaultMode);
		setButton(R.id.v2s6_z5, new int[]{R.id.v2s6_z5}, new int[]{R.raw.v2s6_02}, true, defaultMode);
		setButton(R.id.v2s6_z6, new int[]{R.id.v2s6_z6}, new int[]{R.raw.v2s6_03}, true, defaultMode);
		setButton(R.id.v2s6_z7, new int[]{R.id.v2s6_z7}, new int[]{R.raw.v2s6_04}, true, defaultMode);
		setButton(R.id.v2s6_z8, new int[]{R.id.v2s6_z8}, new int[]{R.raw.v2s6_05}, true, defaultMode);
		setButton(R.id.v2s6_z9, new int[]{R.id.v2s6_z9}, new int[]{R.raw.v2s6_06}, true, defaultMode);
		// b_z5 through b_z8 repeat the single-view registrations of z5 through z8 with the same
		// resources, v2s6_02 to v2s6_05.
		setButton(R.id.b_z5, new int[]{R.id.v2s6_z5}, new int[]{R.raw.v2s6_02}, true, defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v2s6_z6}, new int[]{R.raw.v2s6_03}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v2s6_z7}, new int[]{R.raw.v2s6_04}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v2s6_z8}, new int[]{R.raw.v2s6_05}, true, defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v2s6_z1, R.id.v2s6_z9}, new int[]{R.raw.v2s6_06}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		// Runs the base resume first, then registers rec again with -1 and false, as the other
		// pages do.
		super.onResume();
		//重来按钮
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Fills the list on every focus change, whether gained or lost. It holds rec, clockText,
		// nine z views, five b_ views and imgback, which no setAnime or setButton call covers.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v2s6_z1));
		List.add(findViewById(R.id.v2s6_z2));
		List.add(findViewById(R.id.v2s6_z3));
		List.add(findViewById(R.id.v2s6_z4));
		List.add(findViewById(R.id.v2s6_z5));
		List.add(findViewById(R.id.v2s6_z6));
		List.add(findViewById(R.id.v2s6_z7));
		List.add(findViewById(R.id.v2s6_z8));
		List.add(findViewById(R.id.v2s6_z9));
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
		// Links to V2s5_Activity and V2s7_Activity. V2s7_Activity only names this class
		// unconditionally, so a fling back here works for any state value there.
		return setFlingPage(e1, e2, velocityX,
				velocityY, V2s5_Activity.class,V2s7_Activity.class);
	}
}
