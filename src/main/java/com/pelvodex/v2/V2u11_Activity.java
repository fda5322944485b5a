/*
 * One page in the activity chain, between V2u10_Activity and V2u12_Activity. BasicPage's onCreate
 * overload takes the layout plus rec and clockText, and findViews links views to drawables and raw
 * resources. onResume registers rec again, and focus changes feed a view list to adjust_size. This
 * page has five z views and binds no b3 or b4.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2u11_Activity extends BasicPage {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v2u11_layout, R.id.rec, R.id.clockText);
	}
	@Override
	protected void findViews(){
		// r1 and r2 are first dimmed to 0.5 alpha together, then each is bound on its own to one
		// raw resource.
		setAllbuttonAlpha(new int[]{R.id.v2u11_r1, R.id.v2u11_r2}, 0.5f);

		setalphaButton(R.id.v2u11_r1, new int[]{R.id.v2u11_r1}, new int[]{R.raw.v2u11_01}, true, defaultMode);
		setalphaButton(R.id.v2u11_r2, new int[]{R.id.v2u11_r2}, new int[]{R.raw.v2u11_02}, true, defaultMode);

		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v2u11_z1, R.drawable.v2u11_z1, true);
		setAnime(R.id.v2u11_z2, R.drawable.v2u11_z2, true);
		setAnime(R.id.v2u11_z3, R.drawable.v2u11_z3, true);
		setAnime(R.id.v2u11_z4, R.drawable.v2u11_z4, true);
		setAnime(R.id.v2u11_z5, R.drawable.v2u11_z5, true);
		
		// z4 pairs with z1 and z5 with z2. Both members of a pair, and b1 or b2, pass the same
		// view pair and raw resource; for example z1, z4 and b1 all give {z1, z4} with v2u11_01.
		// z3 alone gets v2u11_03.
		setButton(R.id.v2u11_z1, new int[]{R.id.v2u11_z1, R.id.v2u11_z4}, new int[]{R.raw.v2u11_01}, true, defaultMode);
		setButton(R.id.v2u11_z2, new int[]{R.id.v2u11_z2, R.id.v2u11_z5}, new int[]{R.raw.v2u11_02}, true, defaultMode);
		setButton(R.id.v2u11_z3, new int[]{R.id.v2u11_z3}, new int[]{R.raw.v2u11_03}, true, defaultMode);
		setButton(R.id.v2u11_z4, new int[]{R.id.v2u11_z1, R.id.v2u11_z4}, new int[]{R.raw.v2u11_01}, true, defaultMode);
		setButton(R.id.v2u11_z5, new int[]{R.id.v2u11_z2, R.id.v2u11_z5}, new int[]{R.raw.v2u11_02}, true, defaultMode);
		setButton(R.id.v2u11_b1, new int[]{R.id.v2u11_z1, R.id.v2u11_z4}, new int[]{R.raw.v2u11_01}, true, defaultMode);
		setButton(R.id.v2u11_b2, new int[]{R.id.v2u11_z2, R.id.v2u11_z5}, new int[]{R.raw.v2u11_02}, true, defaultMode);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume with View.NO_ID (-1) as the trigger, registering only rec with no
		// raw resource and the flag false.
		setButton(-1, new int[]{R.id.rec}, new int[0], false, defaultMode);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v2u11_z1));
		List.add(findViewById(R.id.v2u11_z2));
		List.add(findViewById(R.id.v2u11_z3));
		List.add(findViewById(R.id.v2u11_z4));
		List.add(findViewById(R.id.v2u11_z5));
		List.add(findViewById(R.id.v2u11_b1));
		List.add(findViewById(R.id.v2u11_b2));
		List.add(findViewById(R.id.v2u11_r1));
		List.add(findViewById(R.id.v2u11_r2));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
		return setFlingPage(e1, e2, velocityX, velocityY, V2u10_Activity.class, V2u12_Activity.class);
	}
}
