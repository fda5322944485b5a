/*
 * Sets up one page of a swipeable sequence on top of BasicPage. onCreate hands the base this
 * page's layout plus its rec and clockText views, and findViews pairs nine z views with drawables
 * and registers them and five b_ views as tap targets. onResume registers the rec view again, each
 * window focus change passes every laid-out view to adjust_size, and a fling leads to
 * V2s4_Activity or V2s6_Activity. The class keeps no state of its own.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s5_Activity extends BasicPage{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Calls BasicPage's four-argument onCreate instead of super.onCreate(Bundle) directly, so
		// any base setup happens inside that overload.
		onCreate(savedInstanceState, R.layout.v2s5_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		// Each z view gets the drawable with the same suffix, and rec gets the rec_xml drawable
		// that the other pages here also use.
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v2s5_z1, R.drawable.v2s5_z1, true);
		setAnime(R.id.v2s5_z2, R.drawable.v2s5_z2, true);
		setAnime(R.id.v2s5_z3, R.drawable.v2s5_z3, true);
		setAnime(R.id.v2s5_z4, R.drawable.v2s5_z4, true);
		setAnime(R.id.v2s5_z5, R.drawable.v2s5_z5, true);
		setAnime(R.id.v2s5_z6, R.drawable.v2s5_z6, true);
		setAnime(R.id.v2s5_z7, R.drawable.v2s5_z7, true);
		setAnime(R.id.v2s5_z8, R.drawable.v2s5_z8, true);
		setAnime(R.id.v2s5_z9, R.drawable.v2s5_z9, true);
		
		// Each call passes the view that is tapped, the group of views handed along with it, and
		// its raw resources. The z2/z8 and z3/z7 pairs are only passed as a group from z2, z3 and
		// the b_ views, while z7 and z8 on their own pass just themselves.
		setButton(R.id.v2s5_z1, new int[]{R.id.v2s5_z1}, new int[]{R.raw.v2s5_02}, true, defaultMode);
		setButton(R.id.v2s5_z2, new int[]{R.id.v2s5_z2,R.id.v2s5_z8}, new int[]{R.raw.v2s5_06}, true, defaultMode);
		setButton(R.id.v2s5_z3, new int[]{R.id.v2s5_z3,R.id.v2s5_z7}, new int[]{R.raw.v2s5_05}, true, defaultMode);
		setButton(R.id.v2s5_z4, new int[]{R.id.v2s5_z4}, new int[]{R.raw.v2s5_01}, true, defaultMode);
		setButton(R.id.v2s5_z5, new int[]{R.id.v2s5_z5}, new int[]{R.raw.v2s5_03}, true, defaultMode);
		setButton(R.id.v2s5_z6, new int[]{R.id.v2s5_z6}, new int[]{R.raw.v2s5_04}, true, defaultMode);
		setButton(R.id.v2s5_z7, new int[]{R.id.v2s5_z7}, new int[]{R.raw.v2s5_05}, true, defaultMode);
		setButton(R.id.v2s5_z8, new int[]{R.id.v2s5_z8}, new int[]{R.raw.v2s5_06}, true, defaultMode);
		setButton(R.id.v2s5_z9, new int[]{R.id.v2s5_z9}, new int[]{R.raw.v2s5_07}, true, defaultMode);
		// The b_ views reuse the groups and resources of z views. b_z9 groups z4 with z9 under
		// v2s5_07, which is the resource z9 uses alone, not the v2s5_01 that z4 uses.
		setButton(R.id.b_z5, new int[]{R.id.v2s5_z5}, new int[]{R.raw.v2s5_03}, true, defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v2s5_z6}, new int[]{R.raw.v2s5_04}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v2s5_z3,R.id.v2s5_z7}, new int[]{R.raw.v2s5_05}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v2s5_z2,R.id.v2s5_z8}, new int[]{R.raw.v2s5_06}, true, defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v2s5_z4,R.id.v2s5_z9}, new int[]{R.raw.v2s5_07}, true, defaultMode);
	}

	@Override
	protected void onResume() {
		// After the base's onResume, the rec view is registered again on every resume. Unlike the
		// findViews calls, this one uses -1 where they pass a view id and false where they pass
		// true.
		super.onResume();
		//重来按钮
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// hasFocus is never checked, so this runs on both gaining and losing focus. The list
		// includes imgback, which findViews never configures.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v2s5_z1));
		List.add(findViewById(R.id.v2s5_z2));
		List.add(findViewById(R.id.v2s5_z3));
		List.add(findViewById(R.id.v2s5_z4));
		List.add(findViewById(R.id.v2s5_z5));
		List.add(findViewById(R.id.v2s5_z6));
		List.add(findViewById(R.id.v2s5_z7));
		List.add(findViewById(R.id.v2s5_z8));
		List.add(findViewById(R.id.v2s5_z9));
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
		// The two classes passed to setFlingPage are the targets on either side. V2s6_Activity
		// passes this class as its first target, so the pages link both ways.
		return setFlingPage(e1, e2, velocityX,
				velocityY, V2s4_Activity.class,V2s6_Activity.class);
	}
}
