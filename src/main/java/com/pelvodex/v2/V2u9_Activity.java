/*
 * Sets up the page between V2u7_Activity and V2u10_Activity. onCreate passes the layout, rec and
 * clockText to the base page, and findViews registers drawables and raw sounds. Each of z1 with z4
 * and z2 with z5 is passed as a pair with one shared sound. z3 is registered alone with v2u9_03.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u9_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v2u9_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {

		// The two r views are dimmed to alpha 0.5 before setalphaButton gives each the first or
		// second sound.
		setAllbuttonAlpha(new int[] { R.id.v2u9_r1, R.id.v2u9_r2 }, 0.5f);

		setalphaButton(R.id.v2u9_r1, new int[] { R.id.v2u9_r1 },
				new int[] { R.raw.v2u9_01 }, true, defaultMode);
		setalphaButton(R.id.v2u9_r2, new int[] { R.id.v2u9_r2 },
				new int[] { R.raw.v2u9_02 }, true, defaultMode);

		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v2u9_z1, R.drawable.v2u9_z1, true);
		setAnime(R.id.v2u9_z2, R.drawable.v2u9_z2, true);
		setAnime(R.id.v2u9_z3, R.drawable.v2u9_z3, true);
		setAnime(R.id.v2u9_z4, R.drawable.v2u9_z4, true);
		setAnime(R.id.v2u9_z5, R.drawable.v2u9_z5, true);

		setButton(R.id.v2u9_z1, new int[] { R.id.v2u9_z1, R.id.v2u9_z4 },
				new int[] { R.raw.v2u9_01 }, true, defaultMode);
		setButton(R.id.v2u9_z2, new int[] { R.id.v2u9_z2, R.id.v2u9_z5 },
				new int[] { R.raw.v2u9_02 }, true, defaultMode);
		setButton(R.id.v2u9_z3, new int[] { R.id.v2u9_z3 },
				new int[] { R.raw.v2u9_03 }, true, defaultMode);
		// z4 and z5 repeat the arguments of z1 and z2, so either member of a pair triggers the
		// same views and sound.
		setButton(R.id.v2u9_z4, new int[] { R.id.v2u9_z1, R.id.v2u9_z4 },
				new int[] { R.raw.v2u9_01 }, true, defaultMode);
		setButton(R.id.v2u9_z5, new int[] { R.id.v2u9_z2, R.id.v2u9_z5 },
				new int[] { R.raw.v2u9_02 }, true, defaultMode);

		// b1 and b2 carry no drawable of their own and point at the same pair groups.
		setButton(R.id.v2u9_b1, new int[] { R.id.v2u9_z1, R.id.v2u9_z4 },
				new int[] { R.raw.v2u9_01 }, true, defaultMode);
		setButton(R.id.v2u9_b2, new int[] { R.id.v2u9_z2, R.id.v2u9_z5 },
				new int[] { R.raw.v2u9_02 }, true, defaultMode);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// On each resume the rec view is registered again with trigger -1, flag false and no
		// sounds.
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Thirteen views are rebuilt and resized on each focus change: rec, clockText, z1 to z6,
		// b1, b2, r1, r2 and imgback. z6 appears only here and in no findViews call.
		ArrayList<View> List = new ArrayList<View>();

		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));

		List.add(findViewById(R.id.v2u9_z1));
		List.add(findViewById(R.id.v2u9_z2));
		List.add(findViewById(R.id.v2u9_z3));
		List.add(findViewById(R.id.v2u9_z4));
		List.add(findViewById(R.id.v2u9_z5));
		List.add(findViewById(R.id.v2u9_z6));

		List.add(findViewById(R.id.v2u9_b1));
		List.add(findViewById(R.id.v2u9_b2));
		List.add(findViewById(R.id.v2u9_r1));
		List.add(findViewById(R.id.v2u9_r2));

		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return setFlingPage(e1, e2, velocityX, velocityY,
				V2u7_Activity.class, V2u10_Activity.class);
	}

}
