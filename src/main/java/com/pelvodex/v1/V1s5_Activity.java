/*
 * Sets up the page between V1s4_Activity and V1s6_Activity, with ten animated v1s5_z views and
 * eleven tap registrations. Two taps name a view with no raw resource. The rest follow the shared
 * pattern: base onCreate, findViews, rec re-registered on resume, and every view resized on each
 * focus change.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s5_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s5_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		setAnime(R.id.v1s5_z1, R.drawable.v1s5_z1, true);
		setAnime(R.id.v1s5_z2, R.drawable.v1s5_z2, true);
		setAnime(R.id.v1s5_z3, R.drawable.v1s5_z3, true);
		setAnime(R.id.v1s5_z4, R.drawable.v1s5_z4, true);
		setAnime(R.id.v1s5_z5, R.drawable.v1s5_z5, true);
		setAnime(R.id.v1s5_z6, R.drawable.v1s5_z6, true);
		setAnime(R.id.v1s5_z7, R.drawable.v1s5_z7, true);
		setAnime(R.id.v1s5_z8, R.drawable.v1s5_z8, true);
		setAnime(R.id.v1s5_z9, R.drawable.v1s5_z9, true);
		setAnime(R.id.v1s5_z10, R.drawable.v1s5_z10, true);

		// z1 is named in two groups: with z8 under v1s5_02, also reached from b_z8, and with z2
		// and z10 under v1s5_04, reached from z2 and b_z10.
		setButton(R.id.v1s5_z1, new int[] { R.id.v1s5_z1, R.id.v1s5_z8 },
				new int[] { R.raw.v1s5_02 }, true, defaultMode);
		setButton(R.id.v1s5_z2, new int[] { R.id.v1s5_z2, R.id.v1s5_z1,
				R.id.v1s5_z10 }, new int[] { R.raw.v1s5_04 }, true,
				defaultMode);
		setButton(R.id.v1s5_z3, new int[] { R.id.v1s5_z3, R.id.v1s5_z9 },
				new int[] { R.raw.v1s5_03 }, true, defaultMode);
		// z4 and b_z5 pass an empty raw array, so these taps name their view and no resource.
		setButton(R.id.v1s5_z4, new int[] { R.id.v1s5_z4 }, new int[] {}, true,
				defaultMode);
		setButton(R.id.b_z5, new int[] { R.id.v1s5_z5 }, new int[] {}, true,
				defaultMode);
		setButton(R.id.b_z6, new int[] { R.id.v1s5_z6 },
				new int[] { R.raw.v1s5_05 }, true, defaultMode);
		setButton(R.id.b_z7, new int[] { R.id.v1s5_z7 },
				new int[] { R.raw.v1s5_01 }, true, defaultMode);
		setButton(R.id.b_z8, new int[] { R.id.v1s5_z8, R.id.v1s5_z1 },
				new int[] { R.raw.v1s5_02 }, true, defaultMode);
		setButton(R.id.b_z9, new int[] { R.id.v1s5_z9, R.id.v1s5_z3 },
				new int[] { R.raw.v1s5_03 }, true, defaultMode);
		setButton(R.id.b_z10, new int[] { R.id.v1s5_z10, R.id.v1s5_z1,
				R.id.v1s5_z2 }, new int[] { R.raw.v1s5_04 }, true, defaultMode);
		// b_z3 and z3 both give z3 and z9 with v1s5_03, and b_z9 gives the same two ids in reverse
		// order; all three taps share one group.
		setButton(R.id.b_z3, new int[] { R.id.v1s5_z3, R.id.v1s5_z9 },
				new int[] { R.raw.v1s5_03 }, true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Calls setButton again for rec on each resume, with -1 as the tapped id and no resources.
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Runs whether focus is gained or lost; the list holds every view registered in findViews,
		// plus clockText and imgback, which are passed to adjust_size in one call.
		ArrayList<View> List = new ArrayList<View>();

		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));

		List.add(findViewById(R.id.v1s5_z1));
		List.add(findViewById(R.id.v1s5_z2));
		List.add(findViewById(R.id.v1s5_z3));
		List.add(findViewById(R.id.v1s5_z4));
		List.add(findViewById(R.id.v1s5_z5));
		List.add(findViewById(R.id.v1s5_z6));
		List.add(findViewById(R.id.v1s5_z7));
		List.add(findViewById(R.id.v1s5_z8));
		List.add(findViewById(R.id.v1s5_z9));
		List.add(findViewById(R.id.v1s5_z10));
		List.add(findViewById(R.id.b_z5));

		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));
		List.add(findViewById(R.id.b_z3));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return setFlingPage(e1, e2, velocityX, velocityY, V1s4_Activity.class,
				V1s6_Activity.class);
	}

}
