/*
 * Sets up one page of a swipe-driven sequence on the shared BasicPage base. findViews registers
 * animated views and tap groups, each pairing a tapped id with a group of view ids and one raw
 * resource, then reads a "state" extra from the launching intent. onResume re-registers the rec
 * view, and onWindowFocusChanged hands the placed views to adjust_size. onFling uses the stored
 * state to decide whether a forward swipe has a target.
 */
package com.pelvodex.v1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s7_Activity extends BasicPage {
	/**
	 * Starts as "guest". findViews overwrites it only when the launching intent carries extras,
	 * and getString keeps "guest" if those extras have no "state" key. onFling compares it against
	 * "accept".
	 */
	private String state = "guest";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Delegates to the base class overload with this page's layout plus the rec and clockText
		// ids.
		onCreate(savedInstanceState,R.layout.v1s7_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		setAnime(R.id.v1s7_z1, R.drawable.v1s7_z1, true);
		setAnime(R.id.v1s7_z2, R.drawable.v1s7_z2, true);
		setAnime(R.id.v1s7_z3, R.drawable.v1s7_z3, true);
		setAnime(R.id.v1s7_z4, R.drawable.v1s7_z4, true);
		setAnime(R.id.v1s7_z5, R.drawable.v1s7_z5, true);
		setAnime(R.id.v1s7_z6, R.drawable.v1s7_z6, true);
		setAnime(R.id.v1s7_z7, R.drawable.v1s7_z7, true);
		setAnime(R.id.v1s7_z8, R.drawable.v1s7_z8, true);
		setAnime(R.id.v1s7_z9, R.drawable.v1s7_z9, true);
		setAnime(R.id.v1s7_z10, R.drawable.v1s7_z10, true);
		setAnime(R.id.v1s7_z11, R.drawable.v1s7_z11, true);
		setAnime(R.id.v1s7_z12, R.drawable.v1s7_z12, true);
		
		// z1 and z2 share one group (z1, z2, z12) and raw v1s7_06, so tapping either passes the
		// same views; the lists differ only in which id comes first.
		setButton(R.id.v1s7_z1, new int[]{R.id.v1s7_z1,R.id.v1s7_z2,R.id.v1s7_z12}, new int[]{R.raw.v1s7_06}, true,defaultMode);
		setButton(R.id.v1s7_z2, new int[]{R.id.v1s7_z2,R.id.v1s7_z1,R.id.v1s7_z12}, new int[]{R.raw.v1s7_06}, true,defaultMode);
		// z3, z4 and z5 all pass the identical group z3, z4, z5, z11 with raw v1s7_05, and b_z11
		// below passes the same four ids in another order.
		setButton(R.id.v1s7_z3, new int[]{R.id.v1s7_z3,R.id.v1s7_z4,R.id.v1s7_z5,R.id.v1s7_z11}, new int[]{R.raw.v1s7_05}, true,defaultMode);
		setButton(R.id.v1s7_z4, new int[]{R.id.v1s7_z3,R.id.v1s7_z4,R.id.v1s7_z5,R.id.v1s7_z11}, new int[]{R.raw.v1s7_05}, true,defaultMode);
		setButton(R.id.v1s7_z5, new int[]{R.id.v1s7_z3,R.id.v1s7_z4,R.id.v1s7_z5,R.id.v1s7_z11}, new int[]{R.raw.v1s7_05}, true,defaultMode);
		// From here the tapped ids are the separate b_z views, not the z views themselves; for
		// example tapping b_z8 passes z8 together with z1 and z2 and raw v1s7_02.
		setButton(R.id.b_z6, new int[]{R.id.v1s7_z6}, new int[]{R.raw.v1s7_07}, true,defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v1s7_z7}, new int[]{R.raw.v1s7_01}, true,defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v1s7_z8,R.id.v1s7_z1,R.id.v1s7_z2}, new int[]{R.raw.v1s7_02}, true,defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v1s7_z9}, new int[]{R.raw.v1s7_03}, true,defaultMode);
		setButton(R.id.b_z10, new int[]{R.id.v1s7_z10,R.id.v1s7_z1,R.id.v1s7_z2}, new int[]{R.raw.v1s7_04}, true,defaultMode);
		setButton(R.id.b_z11, new int[]{R.id.v1s7_z11,R.id.v1s7_z3,R.id.v1s7_z4,R.id.v1s7_z5}, new int[]{R.raw.v1s7_05}, true,defaultMode);
		setButton(R.id.b_z12, new int[]{R.id.v1s7_z12,R.id.v1s7_z1,R.id.v1s7_z2}, new int[]{R.raw.v1s7_06}, true,defaultMode);

		// Read after all registrations, so state is set before any fling can reach onFling.
		// getExtras returns null when the intent carried no extras, which leaves "guest".
		Bundle bd = getIntent().getExtras();
		if (bd != null) {
			state = bd.getString("state", state);
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-run after super.onResume on each resume, with trigger id -1, the rec view and no raw
		// resources.
		setButton(-1, new int[]{R.id.rec}, new int[]{},false,defaultMode);
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);

		// hasFocus is not checked, so this list is rebuilt and passed to adjust_size both when the
		// window gains focus and when it loses it.
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v1s7_z1));
		List.add(findViewById(R.id.v1s7_z2));
		List.add(findViewById(R.id.v1s7_z3));
		
		List.add(findViewById(R.id.v1s7_z4));
		List.add(findViewById(R.id.v1s7_z5));
		List.add(findViewById(R.id.v1s7_z6));
		
		List.add(findViewById(R.id.v1s7_z7));
		List.add(findViewById(R.id.v1s7_z8));
		List.add(findViewById(R.id.v1s7_z9));
		
		List.add(findViewById(R.id.v1s7_z10));
		List.add(findViewById(R.id.v1s7_z11));
		List.add(findViewById(R.id.v1s7_z12));
	
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));
		List.add(findViewById(R.id.b_z11));
		List.add(findViewById(R.id.b_z12));

		List.add(findViewById(R.id.imgback));

		
		adjust_size(List);
	}
	

	@Override
	public boolean onFling(
			MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Only the exact string "accept" enables the forward target V1s9_Activity; any other
		// value, including the default "guest", passes null as the forward class.
		if(state.equals("accept")){
			return setFlingPage(e1, e2, velocityX, velocityY, V1s6_Activity.class,V1s9_Activity.class);
		}else{
			// In this branch the Toast is shown on every fling, backward swipes included, before
			// setFlingPage decides on the page change.
			Toast.makeText(this, "未登陆授权用户操作受限", Toast.LENGTH_SHORT).show();
			return setFlingPage(e1, e2, velocityX, velocityY, V1s6_Activity.class,null);
		}


	}





}
