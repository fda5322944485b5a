/*
 * Sets up the page between V1s2_Activity and V1s4_Activity in the same pattern: animations for rec
 * and seven v1s3_z views, seven tap groups, re-registering rec on resume, and a resize pass over
 * all views on each focus change.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s3_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s3_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		setAnime(R.id.v1s3_z1, R.drawable.v1s3_z1, true);
		setAnime(R.id.v1s3_z2, R.drawable.v1s3_z2, true);
		setAnime(R.id.v1s3_z6, R.drawable.v1s3_z6, true);
		setAnime(R.id.v1s3_z7, R.drawable.v1s3_z7, true);
		setAnime(R.id.v1s3_z8, R.drawable.v1s3_z8, true);
		setAnime(R.id.v1s3_z9, R.drawable.v1s3_z9, true);
		setAnime(R.id.v1s3_z10, R.drawable.v1s3_z10, true);

		// z1 belongs to two groups: with z9 under v1s3_03, also reached from b_z9, and with z8
		// under v1s3_02, reached from b_z8. Editing one group's ids leaves the other unchanged.
		setButton(R.id.v1s3_z1, new int[] { R.id.v1s3_z1, R.id.v1s3_z9 },
				new int[] { R.raw.v1s3_03 }, true, defaultMode);
		// This group lists z10 before the tapped z2; b_z10 names the same two views with the same
		// v1s3_04.
		setButton(R.id.v1s3_z2, new int[] { R.id.v1s3_z10, R.id.v1s3_z2 },
				new int[] { R.raw.v1s3_04 }, true, defaultMode);
		setButton(R.id.b_z6, new int[] { R.id.v1s3_z6 },
				new int[] { R.raw.v1s3_05 }, true, defaultMode);
		setButton(R.id.b_z7, new int[] { R.id.v1s3_z7 },
				new int[] { R.raw.v1s3_01 }, true, defaultMode);
		setButton(R.id.b_z8, new int[] { R.id.v1s3_z1, R.id.v1s3_z8 },
				new int[] { R.raw.v1s3_02 }, true, defaultMode);
		setButton(R.id.b_z9, new int[] { R.id.v1s3_z9, R.id.v1s3_z1 },
				new int[] { R.raw.v1s3_03 }, true, defaultMode);
		setButton(R.id.b_z10, new int[] { R.id.v1s3_z10, R.id.v1s3_z2 },
				new int[] { R.raw.v1s3_04 }, true, defaultMode);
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

		// Runs on every focus change whatever hasFocus is. Only the seven v1s3_z views animated
		// above are included, plus the b_z targets, rec, clockText and imgback.
		ArrayList<View> List = new ArrayList<View>();

		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1s3_z1));
		List.add(findViewById(R.id.v1s3_z2));
		List.add(findViewById(R.id.v1s3_z6));
		List.add(findViewById(R.id.v1s3_z7));
		List.add(findViewById(R.id.v1s3_z8));
		List.add(findViewById(R.id.v1s3_z9));
		List.add(findViewById(R.id.v1s3_z10));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V1s2_Activity is the previous page and V1s4_Activity the next.
		return setFlingPage(e1, e2, velocityX, velocityY, V1s2_Activity.class,
				V1s4_Activity.class);
	}

}
