/*
 * Runs one page of a fling-paged sequence. It loads its layout, gives nine z regions an animation
 * and a sound, adds back buttons that copy their front regions, and resizes the views when window
 * focus changes. Flings go to V4s6_Activity or V4s9_Activity. The state field, read from the
 * launching Intent in findViews, gates the forward swipe: only "accept" passes V4s9_Activity as
 * the next page, and any other value shows a toast instead.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4s7_Activity extends BasicPage {
	/**
	 * Stays "guest" unless the Intent has extras; then it takes the "state" extra, which is null
	 * when that key is absent.
	 */
	private String state="guest";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		/* Layout setting */
		onCreate(savedInstanceState, R.layout.v4s7_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		/* Animation button Setting */
		setAnime(R.id.v4s7_z1, R.drawable.v4s7_z1, true);
		setAnime(R.id.v4s7_z2, R.drawable.v4s7_z2, true);
		setAnime(R.id.v4s7_z3, R.drawable.v4s7_z3, true);
		setAnime(R.id.v4s7_z4, R.drawable.v4s7_z4, true);
		setAnime(R.id.v4s7_z5, R.drawable.v4s7_z5, true);
		setAnime(R.id.v4s7_z6, R.drawable.v4s7_z6, true);
		setAnime(R.id.v4s7_z7, R.drawable.v4s7_z7, true);
		setAnime(R.id.v4s7_z8, R.drawable.v4s7_z8, true);
		setAnime(R.id.v4s7_z9, R.drawable.v4s7_z9, true);

		/* Button Setting */
		setButton(R.id.v4s7_z1, new int[] { R.id.v4s7_z1 },
				new int[] {R.raw.v4s7_08 }, true, defaultMode);
		setButton(R.id.v4s7_z2, new int[] { R.id.v4s7_z2 },
				new int[] { R.raw.v4s7_07 }, true, defaultMode);
		// z3 and z6 list each other and share v4s7_02, so the z6 call mirrors this one with the
		// ids swapped.
		setButton(R.id.v4s7_z3, new int[] { R.id.v4s7_z3,R.id.v4s7_z6 },
				new int[] { R.raw.v4s7_02 }, true, defaultMode);
		setButton(R.id.v4s7_z4, new int[] { R.id.v4s7_z4 },
				new int[] { R.raw.v4s7_06 }, true, defaultMode);
		setButton(R.id.v4s7_z5, new int[] { R.id.v4s7_z5 },
				new int[] { R.raw.v4s7_01 }, true, defaultMode);
		setButton(R.id.v4s7_z6, new int[] { R.id.v4s7_z6,R.id.v4s7_z3 },
				new int[] { R.raw.v4s7_02 }, true, defaultMode);
		setButton(R.id.v4s7_z7, new int[] { R.id.v4s7_z7 },
				new int[] { R.raw.v4s7_03 }, true, defaultMode);
		setButton(R.id.v4s7_z8, new int[] { R.id.v4s7_z8 },
				new int[] { R.raw.v4s7_04}, true, defaultMode);
		setButton(R.id.v4s7_z9, new int[] { R.id.v4s7_z9 },
				new int[] { R.raw.v4s7_05 }, true, defaultMode);
		
		/*back button setting*/
		
		setButton(R.id.v4s7_bz3, new int[] {R.id.v4s7_z3,R.id.v4s7_z6 },
				new int[] { R.raw.v4s7_02 }, true, defaultMode);
		
		setButton(R.id.b_z4, new int[] { R.id.v4s7_z4 },
				new int[] { R.raw.v4s7_06 }, true, defaultMode);
		
		setButton(R.id.b_z5, new int[] { R.id.v4s7_z5 },
				new int[] { R.raw.v4s7_01 }, true, defaultMode);
		
		setButton(R.id.b_z6, new int[] { R.id.v4s7_z6,R.id.v4s7_z3 },
				new int[] { R.raw.v4s7_02 }, true, defaultMode);
		setButton(R.id.b_z7, new int[] { R.id.v4s7_z7 },
				new int[] { R.raw.v4s7_03 }, true, defaultMode);
		
		setButton(R.id.b_z8, new int[] { R.id.v4s7_z8 },
				new int[] { R.raw.v4s7_04 }, true, defaultMode);
		setButton(R.id.b_z9, new int[] { R.id.v4s7_z9 },
				new int[] { R.raw.v4s7_05 }, true, defaultMode);
		// Extras are read only after all buttons are wired; with no extras, state keeps "guest".
		Bundle Extra = getIntent().getExtras();
		if (Extra != null) {
			state = Extra.getString("state");
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeats on every resume, passing -1 instead of a view id, only rec, no sounds and false
		// where findViews passes true.
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Gathers rec, clockText, every wired region and back button, and imgback; hasFocus is not
		// checked, so this runs on both focus gain and loss.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4s7_z1));
		List.add(findViewById(R.id.v4s7_z2));
		List.add(findViewById(R.id.v4s7_z3));
		List.add(findViewById(R.id.v4s7_z4));
		List.add(findViewById(R.id.v4s7_z5));
		List.add(findViewById(R.id.v4s7_z6));
		List.add(findViewById(R.id.v4s7_z7));
		List.add(findViewById(R.id.v4s7_z8));
		List.add(findViewById(R.id.v4s7_z9));
		List.add(findViewById(R.id.v4s7_bz3));
		List.add(findViewById(R.id.b_z4));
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
		boolean ReturnValue;
		// Calling equals on the literal lets a null state fail the test without a null check.
		if("accept".equals(state)){
			ReturnValue = setFlingPage(e1, e2, velocityX, velocityY,
					V4s6_Activity.class, V4s9_Activity.class);
		}else{
			// The toast says users without login authorization are restricted, and it shows on
			// every fling while not accepted, backward ones included; null takes the place of
			// V4s9_Activity as the next page.
			Toast.makeText(this, "未登陆授权用户操作受限", Toast.LENGTH_SHORT).show();
			ReturnValue = setFlingPage(e1, e2, velocityX, velocityY,
					V4s6_Activity.class, null);
		}
		return ReturnValue;
	}
}
