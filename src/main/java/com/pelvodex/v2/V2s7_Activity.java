/*
 * Configures a sequence page whose forward fling is gated by a state string. The state field
 * starts as "guest" and is replaced in findViews by the "state" extra of the launching intent when
 * extras exist. onFling reads it: only "accept" lets the page fling forward to V2s9_Activity, and
 * any other value shows a toast and passes null as the forward target. Drawables and tap targets
 * cover twelve z views and six b_ views, rec is registered again on each resume, and every focus
 * change passes the views to adjust_size.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s7_Activity extends BasicPage{
	/**
	 * Read only by onFling and compared with "accept". It stays "guest" if the intent carries no
	 * extras.
	 */
	private String state="guest";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Delegates to BasicPage's four-argument onCreate with this page's layout and the rec and
		// clockText ids.
		onCreate(savedInstanceState, R.layout.v2s7_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		// Twelve z views, each with its same-suffix drawable.
		setAnime(R.id.v2s7_z1, R.drawable.v2s7_z1, true);
		setAnime(R.id.v2s7_z2, R.drawable.v2s7_z2, true);
		setAnime(R.id.v2s7_z3, R.drawable.v2s7_z3, true);
		setAnime(R.id.v2s7_z4, R.drawable.v2s7_z4, true);
		setAnime(R.id.v2s7_z5, R.drawable.v2s7_z5, true);
		setAnime(R.id.v2s7_z6, R.drawable.v2s7_z6, true);
		setAnime(R.id.v2s7_z7, R.drawable.v2s7_z7, true);
		setAnime(R.id.v2s7_z8, R.drawable.v2s7_z8, true);
		setAnime(R.id.v2s7_z9, R.drawable.v2s7_z9, true);
		setAnime(R.id.v2s7_z10, R.drawable.v2s7_z10, true);
		setAnime(R.id.v2s7_z11, R.drawable.v2s7_z11, true);
		setAnime(R.id.v2s7_z12, R.drawable.v2s7_z12, true);
		
		// z1 to z4 are each paired with z9 to z12 in order. z6 is also paired with z12, so z4, z6,
		// z12 and b_z12 all use v2s7_05.
		setButton(R.id.v2s7_z1, new int[]{R.id.v2s7_z1, R.id.v2s7_z9}, new int[]{R.raw.v2s7_02}, true, defaultMode);
		setButton(R.id.v2s7_z2, new int[]{R.id.v2s7_z2, R.id.v2s7_z10}, new int[]{R.raw.v2s7_03}, true, defaultMode);
		setButton(R.id.v2s7_z3, new int[]{R.id.v2s7_z3, R.id.v2s7_z11}, new int[]{R.raw.v2s7_04}, true, defaultMode);
		setButton(R.id.v2s7_z4, new int[]{R.id.v2s7_z4, R.id.v2s7_z12}, new int[]{R.raw.v2s7_05}, true, defaultMode);
		// z5 passes an empty raw array and no partner.
		setButton(R.id.v2s7_z5, new int[]{R.id.v2s7_z5}, new int[]{}, true, defaultMode);
		setButton(R.id.v2s7_z6, new int[]{R.id.v2s7_z6, R.id.v2s7_z12}, new int[]{R.raw.v2s7_05}, true, defaultMode);
		setButton(R.id.v2s7_z7, new int[]{R.id.v2s7_z7}, new int[]{R.raw.v2s7_06}, true, defaultMode);
		setButton(R.id.v2s7_z8, new int[]{R.id.v2s7_z8}, new int[]{R.raw.v2s7_01}, true, defaultMode);
		setButton(R.id.v2s7_z9, new int[]{R.id.v2s7_z9}, new int[]{R.raw.v2s7_02}, true, defaultMode);
		setButton(R.id.v2s7_z10, new int[]{R.id.v2s7_z10}, new int[]{R.raw.v2s7_03}, true, defaultMode);
		setButton(R.id.v2s7_z11, new int[]{R.id.v2s7_z11}, new int[]{R.raw.v2s7_04}, true, defaultMode);
		setButton(R.id.v2s7_z12, new int[]{R.id.v2s7_z12}, new int[]{R.raw.v2s7_05}, true, defaultMode);
		// The b_ views mirror the pairs: b_z9 to b_z11 pass the same groups as z1 to z3, and b_z12
		// passes the z6/z12 pair rather than z4/z12.
		setButton(R.id.b_z7, new int[]{R.id.v2s7_z7}, new int[]{R.raw.v2s7_06}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v2s7_z8}, new int[]{R.raw.v2s7_01}, true, defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v2s7_z1, R.id.v2s7_z9}, new int[]{R.raw.v2s7_02}, true, defaultMode);
		setButton(R.id.b_z10, new int[]{R.id.v2s7_z2, R.id.v2s7_z10}, new int[]{R.raw.v2s7_03}, true, defaultMode);
		setButton(R.id.b_z11, new int[]{R.id.v2s7_z3, R.id.v2s7_z11}, new int[]{R.raw.v2s7_04}, true, defaultMode);
		setButton(R.id.b_z12, new int[]{R.id.v2s7_z6, R.id.v2s7_z12}, new int[]{R.raw.v2s7_05}, true, defaultMode);
		
		// State is read here, after the buttons are set. If extras exist but hold no "state" key,
		// getString returns null, and since "accept".equals(null) is false the page behaves as
		// restricted.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null){
			state = bundle.getString("state");
		}
	}

	@Override
	protected void onResume() {
		// After the base resume, re-registers rec with -1 and false, matching the other pages.
		super.onResume();
		//重来按钮
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Built on every focus change regardless of hasFocus: rec, clockText, z1 to z12, b_z7 to
		// b_z12 and imgback.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v2s7_z1));
		List.add(findViewById(R.id.v2s7_z2));
		List.add(findViewById(R.id.v2s7_z3));
		List.add(findViewById(R.id.v2s7_z4));
		List.add(findViewById(R.id.v2s7_z5));
		List.add(findViewById(R.id.v2s7_z6));
		List.add(findViewById(R.id.v2s7_z7));
		List.add(findViewById(R.id.v2s7_z8));
		List.add(findViewById(R.id.v2s7_z9));
		List.add(findViewById(R.id.v2s7_z10));
		List.add(findViewById(R.id.v2s7_z11));
		List.add(findViewById(R.id.v2s7_z12));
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
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean b;
		// The literal comes first, so a null state falls through to the else branch without a
		// NullPointerException.
		if ("accept".equals(state)) {
			b = setFlingPage(e1, e2, velocityX, velocityY, V2s6_Activity.class,V2s9_Activity.class);
		}else{
			// The toast says unauthorized users who are not logged in have restricted operations.
			// It appears on every fling in this branch, including a backward fling to
			// V2s6_Activity.
			Toast.makeText(this, "未登陆授权用户操作受限", Toast.LENGTH_SHORT).show();
			// Null replaces V2s9_Activity as the second target. Flinging back to V2s6_Activity
			// still works.
			b = setFlingPage(e1, e2, velocityX, velocityY, V2s6_Activity.class, null);
		}
		return b;
	}
}
