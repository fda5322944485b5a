/*
 * Sets up the page between V1s3_Activity and V1s5_Activity, with thirteen animated v1s4_z views.
 * Many taps share groups, so several views or b_z targets name the same ids and raw resource. The
 * order is the same as on the other pages: onCreate with the layout, findViews registering
 * animations and groups, rec re-registered on resume, and all views resized on each focus change.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s4_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s4_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		setAnime(R.id.v1s4_z1, R.drawable.v1s4_z1, true);
		setAnime(R.id.v1s4_z2, R.drawable.v1s4_z2, true);
		setAnime(R.id.v1s4_z3, R.drawable.v1s4_z3, true);
		setAnime(R.id.v1s4_z4, R.drawable.v1s4_z4, true);
		setAnime(R.id.v1s4_z5, R.drawable.v1s4_z5, true);
		setAnime(R.id.v1s4_z6, R.drawable.v1s4_z6, true);
		setAnime(R.id.v1s4_z7, R.drawable.v1s4_z7, true);
		setAnime(R.id.v1s4_z8, R.drawable.v1s4_z8, true);
		setAnime(R.id.v1s4_z9, R.drawable.v1s4_z9, true);
		setAnime(R.id.v1s4_z10, R.drawable.v1s4_z10, true);
		setAnime(R.id.v1s4_z11, R.drawable.v1s4_z11, true);
		setAnime(R.id.v1s4_z12, R.drawable.v1s4_z12, true);
		setAnime(R.id.v1s4_z13, R.drawable.v1s4_z13, true);

		setButton(R.id.v1s4_z1, new int[] { R.id.v1s4_z1, R.id.v1s4_z2 },
				new int[] { R.raw.v1s4_07 }, true, defaultMode);
		setButton(R.id.v1s4_z2, new int[] { R.id.v1s4_z2, R.id.v1s4_z1 },
				new int[] { R.raw.v1s4_07 }, true, defaultMode);
		// z3, z4, z5 and b_z13 each name the same four views, z3, z4, z5 and z13, with v1s4_05.
		// b_z10 names z10 with z3, z4 and z5 but uses v1s4_02, so the same views can be reached
		// under a different resource.
		setButton(R.id.v1s4_z3, new int[] { R.id.v1s4_z3, R.id.v1s4_z4,
				R.id.v1s4_z5, R.id.v1s4_z13 }, new int[] { R.raw.v1s4_05 },
				true, defaultMode);
		setButton(R.id.v1s4_z4, new int[] { R.id.v1s4_z3, R.id.v1s4_z4,
				R.id.v1s4_z5, R.id.v1s4_z13 }, new int[] { R.raw.v1s4_05 },
				true, defaultMode);
		setButton(R.id.v1s4_z5, new int[] { R.id.v1s4_z3, R.id.v1s4_z4,
				R.id.v1s4_z5, R.id.v1s4_z13 }, new int[] { R.raw.v1s4_05 },
				true, defaultMode);
		// z6, z7, b_z7 and b_z12 share the group z6, z7 and z12 under v1s4_04. b_z9 and b_z11 each
		// pair their own view with z7 and z6 but use v1s4_01 and v1s4_03.
		setButton(R.id.v1s4_z6, new int[] { R.id.v1s4_z6, R.id.v1s4_z7,
				R.id.v1s4_z12 }, new int[] { R.raw.v1s4_04 }, true, defaultMode);
		setButton(R.id.v1s4_z7, new int[] { R.id.v1s4_z7, R.id.v1s4_z6,
				R.id.v1s4_z12 }, new int[] { R.raw.v1s4_04 }, true, defaultMode);
		setButton(R.id.b_z8, new int[] { R.id.v1s4_z8 },
				new int[] { R.raw.v1s4_06 }, true, defaultMode);
		setButton(R.id.b_z9, new int[] { R.id.v1s4_z9, R.id.v1s4_z7,
				R.id.v1s4_z6 }, new int[] { R.raw.v1s4_01 }, true, defaultMode);
		setButton(R.id.b_z10, new int[] { R.id.v1s4_z10, R.id.v1s4_z3,
				R.id.v1s4_z4, R.id.v1s4_z5 }, new int[] { R.raw.v1s4_02 },
				true, defaultMode);
		setButton(R.id.b_z11, new int[] { R.id.v1s4_z11, R.id.v1s4_z7,
				R.id.v1s4_z6 }, new int[] { R.raw.v1s4_03 }, true, defaultMode);
		setButton(R.id.b_z12, new int[] { R.id.v1s4_z12, R.id.v1s4_z7,
				R.id.v1s4_z6 }, new int[] { R.raw.v1s4_04 }, true, defaultMode);
		setButton(R.id.b_z13, new int[] { R.id.v1s4_z13, R.id.v1s4_z3,
				R.id.v1s4_z4, R.id.v1s4_z5 }, new int[] { R.raw.v1s4_05 },
				true, defaultMode);
		setButton(R.id.v1s4_07, new int[] { R.id.v1s4_z1, R.id.v1s4_z2 },
				new int[] { R.raw.v1s4_07 }, true, defaultMode);
		// b_z7 is registered after the other targets; it repeats the z6, z7 and z12 group with
		// v1s4_04.
		setButton(R.id.b_z7, new int[] { R.id.v1s4_z7, R.id.v1s4_z6,
				R.id.v1s4_z12 }, new int[] { R.raw.v1s4_04 }, true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Calls setButton again for rec on each resume, with -1 as the tapped id, no resources and
		// false.
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Twenty-four views are gathered: rec, clockText, all thirteen v1s4_z views, the b_z
		// targets, v1s4_07 and imgback. A view added to the layout and left out here is not passed
		// to adjust_size.
		ArrayList<View> List = new ArrayList<View>();

		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));

		List.add(findViewById(R.id.v1s4_z1));
		List.add(findViewById(R.id.v1s4_z2));
		List.add(findViewById(R.id.v1s4_z3));
		List.add(findViewById(R.id.v1s4_z4));
		List.add(findViewById(R.id.v1s4_z5));
		List.add(findViewById(R.id.v1s4_z6));
		List.add(findViewById(R.id.v1s4_z7));
		List.add(findViewById(R.id.v1s4_z8));
		List.add(findViewById(R.id.v1s4_z9));
		List.add(findViewById(R.id.v1s4_z10));
		List.add(findViewById(R.id.v1s4_z11));
		List.add(findViewById(R.id.v1s4_z12));
		List.add(findViewById(R.id.v1s4_z13));

		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));
		List.add(findViewById(R.id.b_z11));
		List.add(findViewById(R.id.b_z12));
		List.add(findViewById(R.id.b_z13));

		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.v1s4_07));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return setFlingPage(e1, e2, velocityX, velocityY, V1s3_Activity.class,
				V1s5_Activity.class);
	}

}
