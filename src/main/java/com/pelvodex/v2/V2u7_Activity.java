/*
 * Sets up a page whose forward swipe is gated by a value passed in when the page is opened.
 * findViews wires views to drawables and raw sounds, then reads the "state" extra from the
 * launching intent into a field. onFling uses that field to choose between a two-way page link
 * (V2u6_Activity and V2u9_Activity) and a backward-only link. Pairs z1 with z7 and z2 with z8 are
 * registered together. z3 to z6 are registered alone.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u7_Activity extends BasicPage {
	/**
	 * The field holds "guest" until findViews finds intent extras. Only the exact value "accept"
	 * opens the forward page.
	 */
	private String state = "guest";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v2u7_layout, R.id.rec,
				R.id.clockText);
	}

	@Override
	protected void findViews() {

		setAllbuttonAlpha(new int[] { R.id.v2u7_r1, R.id.v2u7_r2 }, 0.5f);

		setalphaButton(R.id.v2u7_r1, new int[] { R.id.v2u7_r1 },
				new int[] { R.raw.v2u7_01 }, true, defaultMode);
		setalphaButton(R.id.v2u7_r2, new int[] { R.id.v2u7_r2 },
				new int[] { R.raw.v2u7_02 }, true, defaultMode);

		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v2u7_z1, R.drawable.v2u7_z1, true);
		setAnime(R.id.v2u7_z2, R.drawable.v2u7_z2, true);
		setAnime(R.id.v2u7_z3, R.drawable.v2u7_z3, true);
		setAnime(R.id.v2u7_z4, R.drawable.v2u7_z4, true);
		setAnime(R.id.v2u7_z5, R.drawable.v2u7_z5, true);
		setAnime(R.id.v2u7_z6, R.drawable.v2u7_z6, true);
		setAnime(R.id.v2u7_z7, R.drawable.v2u7_z7, true);
		setAnime(R.id.v2u7_z8, R.drawable.v2u7_z8, true);

		setButton(R.id.v2u7_z1, new int[] { R.id.v2u7_z1, R.id.v2u7_z7 },
				new int[] { R.raw.v2u7_01 }, true, defaultMode);
		setButton(R.id.v2u7_z2, new int[] { R.id.v2u7_z2, R.id.v2u7_z8 },
				new int[] { R.raw.v2u7_02 }, true, defaultMode);
		setButton(R.id.v2u7_z3, new int[] { R.id.v2u7_z3 },
				new int[] { R.raw.v2u7_03 }, true, defaultMode);
		// z4 reuses v2u7_03, the same sound as z3. v2u7_05 goes to z5 and v2u7_04 to z6.
		setButton(R.id.v2u7_z4, new int[] { R.id.v2u7_z4 },
				new int[] { R.raw.v2u7_03 }, true, defaultMode);
		setButton(R.id.v2u7_z5, new int[] { R.id.v2u7_z5 },
				new int[] { R.raw.v2u7_05 }, true, defaultMode);
		setButton(R.id.v2u7_z6, new int[] { R.id.v2u7_z6 },
				new int[] { R.raw.v2u7_04 }, true, defaultMode);
		setButton(R.id.v2u7_z7, new int[] { R.id.v2u7_z1, R.id.v2u7_z7 },
				new int[] { R.raw.v2u7_01 }, true, defaultMode);
		setButton(R.id.v2u7_z8, new int[] { R.id.v2u7_z2, R.id.v2u7_z8 },
				new int[] { R.raw.v2u7_02 }, true, defaultMode);

		setButton(R.id.v2u7_b1, new int[] { R.id.v2u7_z1, R.id.v2u7_z7 },
				new int[] { R.raw.v2u7_01 }, true, defaultMode);
		setButton(R.id.v2u7_b2, new int[] { R.id.v2u7_z2, R.id.v2u7_z8 },
				new int[] { R.raw.v2u7_02 }, true, defaultMode);
		// b6 targets z6 alone, with z6's sound, while b1 and b2 target the paired groups.
		setButton(R.id.v2u7_b6, new int[] { R.id.v2u7_z6 },
				new int[] { R.raw.v2u7_04 }, true, defaultMode);
		// Without extras, state stays "guest". If extras exist but have no "state" key, getString
		// gives null and state becomes null.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			state = bundle.getString("state");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Nineteen views are resized on every focus change: rec, clockText, z1 to z11, b1, b2, b6,
		// r1, r2 and imgback.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));

		List.add(findViewById(R.id.v2u7_z1));
		List.add(findViewById(R.id.v2u7_z2));
		List.add(findViewById(R.id.v2u7_z3));
		List.add(findViewById(R.id.v2u7_z4));
		List.add(findViewById(R.id.v2u7_z5));
		List.add(findViewById(R.id.v2u7_z6));
		List.add(findViewById(R.id.v2u7_z7));
		List.add(findViewById(R.id.v2u7_z8));

		List.add(findViewById(R.id.v2u7_z9));
		List.add(findViewById(R.id.v2u7_z10));
		List.add(findViewById(R.id.v2u7_z11));

		List.add(findViewById(R.id.v2u7_b1));
		List.add(findViewById(R.id.v2u7_b2));
		List.add(findViewById(R.id.v2u7_b6));

		List.add(findViewById(R.id.v2u7_r1));
		List.add(findViewById(R.id.v2u7_r2));

		List.add(findViewById(R.id.imgback));

		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// only authorised users may page forward
		if ("accept".equals(state)) {
			// An authorised fling keeps both links, V2u6_Activity back and V2u9_Activity forward.
			return setFlingPage(e1, e2, velocityX, velocityY,
					V2u6_Activity.class, V2u9_Activity.class);
		} else {
			// Every other value, including the "guest" default and null, lands here. A short toast
			// appears on every fling, even a backward one. setFlingPage then gets null as the next
			// page while keeping V2u6_Activity as the previous one. Because equals is called on
			// the literal, a null state cannot throw.
			Toast.makeText(this, "未登陆授权用户操作受限", Toast.LENGTH_SHORT).show();
			return setFlingPage(e1, e2, velocityX, velocityY,
					V2u6_Activity.class, null);
		}
	}

}
