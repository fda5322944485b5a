/*
 * Sets up the page between V1s5_Activity and V1s7_Activity in the pattern of the earlier pages,
 * with seven animated v1s6_z views. Two views are tapped directly, while five b_z targets each
 * name their matching v1s6_z view.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s6_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v1s6_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		setAnime(R.id.v1s6_z1, R.drawable.v1s6_z1, true);
		setAnime(R.id.v1s6_z2, R.drawable.v1s6_z2, true);
		setAnime(R.id.v1s6_z3, R.drawable.v1s6_z3, true);
		setAnime(R.id.v1s6_z4, R.drawable.v1s6_z4, true);
		setAnime(R.id.v1s6_z5, R.drawable.v1s6_z5, true);
		setAnime(R.id.v1s6_z6, R.drawable.v1s6_z6, true);
		setAnime(R.id.v1s6_z7, R.drawable.v1s6_z7, true);

		// Two pairs: z1 with z7 under v1s6_04, also from b_z7, and z2 with z6 under v1s6_03, also
		// from b_z6. b_z3 to b_z5 each name a single view.
		setButton(R.id.v1s6_z1, new int[] { R.id.v1s6_z1, R.id.v1s6_z7 },
				new int[] { R.raw.v1s6_04 }, true, defaultMode);
		setButton(R.id.v1s6_z2, new int[] { R.id.v1s6_z2, R.id.v1s6_z6 },
				new int[] { R.raw.v1s6_03 }, true, defaultMode);
		setButton(R.id.b_z3, new int[] { R.id.v1s6_z3 },
				new int[] { R.raw.v1s6_05 }, true, defaultMode);
		setButton(R.id.b_z4, new int[] { R.id.v1s6_z4 },
				new int[] { R.raw.v1s6_01 }, true, defaultMode);
		setButton(R.id.b_z5, new int[] { R.id.v1s6_z5 },
				new int[] { R.raw.v1s6_02 }, true, defaultMode);
		setButton(R.id.b_z6, new int[] { R.id.v1s6_z6, R.id.v1s6_z2 },
				new int[] { R.raw.v1s6_03 }, true, defaultMode);
		setButton(R.id.b_z7, new int[] { R.id.v1s6_z7, R.id.v1s6_z1 },
				new int[] { R.raw.v1s6_04 }, true, defaultMode);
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

		// Runs on every focus change; the list holds rec, clockText, the seven v1s6_z views, the
		// five b_z targets and imgback.
		ArrayList<View> List = new ArrayList<View>();

		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));

		List.add(findViewById(R.id.v1s6_z1));
		List.add(findViewById(R.id.v1s6_z2));
		List.add(findViewById(R.id.v1s6_z3));
		List.add(findViewById(R.id.v1s6_z4));
		List.add(findViewById(R.id.v1s6_z5));
		List.add(findViewById(R.id.v1s6_z6));
		List.add(findViewById(R.id.v1s6_z7));

		List.add(findViewById(R.id.b_z3));
		List.add(findViewById(R.id.b_z4));
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V1s5_Activity is the previous page and V1s7_Activity the next.
		return setFlingPage(e1, e2, velocityX, velocityY, V1s5_Activity.class,
				V1s7_Activity.class);
	}

}
