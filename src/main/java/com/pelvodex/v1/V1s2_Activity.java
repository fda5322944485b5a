/*
 * Sets up one page of a chain of pages swiped with a fling, built on BasicPage. onCreate passes
 * the layout and the rec and clockText ids to the base class, and findViews registers animations
 * and tap handlers. Each setButton call ties a tapped view to a group of view ids and a list of
 * raw resources. onWindowFocusChanged passes every view on the page to adjust_size.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s2_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Calls the base class's four-argument onCreate rather than super.onCreate; rec and
		// clockText are also the first two views handed to adjust_size.
		onCreate(savedInstanceState, R.layout.v1s2_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		setAnime(R.id.v1s2_z1, R.drawable.v1s2_z1, true);
		setAnime(R.id.v1s2_z2, R.drawable.v1s2_z2, true);
		setAnime(R.id.v1s2_z3, R.drawable.v1s2_z3, true);
		setAnime(R.id.v1s2_z4, R.drawable.v1s2_z4, true);
		setAnime(R.id.v1s2_z5, R.drawable.v1s2_z5, true);
		setAnime(R.id.v1s2_z6, R.drawable.v1s2_z6, true);
		setAnime(R.id.v1s2_z7, R.drawable.v1s2_z7, true);
		setAnime(R.id.v1s2_z8, R.drawable.v1s2_z8, true);
		setAnime(R.id.v1s2_z9, R.drawable.v1s2_z9, true);
		setAnime(R.id.v1s2_z10, R.drawable.v1s2_z10, true);

		// Arguments are the tapped view, the ids it names and the raw resources. z2 and z3 name
		// each other with the same v1s2_07, so either tap gives one group; z4 with b_z9 and z5
		// with b_z8 are paired the same way.
		setButton(R.id.v1s2_z1, new int[] { R.id.v1s2_z1 },
				new int[] { R.raw.v1s2_05 }, true, defaultMode);
		setButton(R.id.v1s2_z2, new int[] { R.id.v1s2_z2, R.id.v1s2_z3 },
				new int[] { R.raw.v1s2_07 }, true, defaultMode);
		setButton(R.id.v1s2_z3, new int[] { R.id.v1s2_z3, R.id.v1s2_z2 },
				new int[] { R.raw.v1s2_07 }, true, defaultMode);
		setButton(R.id.v1s2_z4, new int[] { R.id.v1s2_z4, R.id.v1s2_z9 },
				new int[] { R.raw.v1s2_03 }, true, defaultMode);
		setButton(R.id.v1s2_z5, new int[] { R.id.v1s2_z5, R.id.v1s2_z8 },
				new int[] { R.raw.v1s2_02 }, true, defaultMode);
		// The b_z views are separate from the v1s2_z views they name, acting as tap targets for z6
		// to z10.
		setButton(R.id.b_z6, new int[] { R.id.v1s2_z6 },
				new int[] { R.raw.v1s2_08 }, true, defaultMode);
		setButton(R.id.b_z7, new int[] { R.id.v1s2_z7 },
				new int[] { R.raw.v1s2_01 }, true, defaultMode);
		setButton(R.id.b_z8, new int[] { R.id.v1s2_z8, R.id.v1s2_z5 },
				new int[] { R.raw.v1s2_02 }, true, defaultMode);
		setButton(R.id.b_z9, new int[] { R.id.v1s2_z9, R.id.v1s2_z4 },
				new int[] { R.raw.v1s2_03 }, true, defaultMode);
		setButton(R.id.b_z10, new int[] { R.id.v1s2_z10 },
				new int[] { R.raw.v1s2_04 }, true, defaultMode);
		// The empty id array means this tap names no view, only the v1s2_06 resource.
		setButton(R.id.v1s2_06, new int[] {}, new int[] { R.raw.v1s2_06 },
				true, defaultMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called after super.onResume on every resume, with -1 as the tapped id, no resources and
		// false.
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// hasFocus is not checked, so this runs on both gaining and losing focus; each id must
		// exist in v1s2_layout, since findViewById returns null for an absent id.
		ArrayList<View> List = new ArrayList<View>();

		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1s2_z1));
		List.add(findViewById(R.id.v1s2_z2));
		List.add(findViewById(R.id.v1s2_z3));
		List.add(findViewById(R.id.v1s2_z4));
		List.add(findViewById(R.id.v1s2_z5));
		List.add(findViewById(R.id.v1s2_z6));
		List.add(findViewById(R.id.v1s2_z7));
		List.add(findViewById(R.id.v1s2_z8));
		List.add(findViewById(R.id.v1s2_z9));
		List.add(findViewById(R.id.v1s2_z10));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));
		List.add(findViewById(R.id.v1s2_06));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return setFlingPage(e1, e2, velocityX, velocityY, V1s1_Activity.class,
				V1s3_Activity.class);
	}

}
