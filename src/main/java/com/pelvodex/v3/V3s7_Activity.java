/*
 * Sets up an eleven-zone page that gates forward paging on a state string passed in the launching
 * Intent. onCreate supplies the layout and the rec and clockText ids; findViews registers the zone
 * drawables, binds taps on zones and five b_ views to view-id groups and raw sounds, and finally
 * reads state from the extras. onFling consults state: only "accept" lets a swipe move ahead to
 * V3s9_Activity, while any other value shows a toast and passes null as the next page. Swiping
 * back to V3s6_Activity is offered in both cases.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s7_Activity extends BasicPage {
	
	/**
	 * Starts as "guest" and changes only in findViews; any value other than "accept", including
	 * null, takes the restricted branch of onFling.
	 */
	private String state = "guest";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v3s7_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {
		setAnime(R.id.rec, R.drawable.rec_xml, true);	
		
		setAnime(R.id.v3s7_z1, R.drawable.v3s7_z1, true);
		setAnime(R.id.v3s7_z2, R.drawable.v3s7_z2, true);
		setAnime(R.id.v3s7_z3, R.drawable.v3s7_z3, true);
		setAnime(R.id.v3s7_z4, R.drawable.v3s7_z4, true);
		setAnime(R.id.v3s7_z5, R.drawable.v3s7_z5, true);
		setAnime(R.id.v3s7_z6, R.drawable.v3s7_z6, true);
		setAnime(R.id.v3s7_z7, R.drawable.v3s7_z7, true);
		setAnime(R.id.v3s7_z8, R.drawable.v3s7_z8, true);
		setAnime(R.id.v3s7_z9, R.drawable.v3s7_z9, true);
		setAnime(R.id.v3s7_z10, R.drawable.v3s7_z10, true);
		setAnime(R.id.v3s7_z11, R.drawable.v3s7_z11, true);
	
		setButton(R.id.v3s7_z1, new int[] { R.id.v3s7_z1 }, new int[] { R.raw.v3s7_01 }, true, defaultMode);
		setButton(R.id.v3s7_z2, new int[] { R.id.v3s7_z2 }, new int[] { R.raw.v3s7_02 }, true, defaultMode);
		// z3/z9 and z5/z10 are mirrored pairs sharing v3s7_06 and v3s7_07; z2 and z4 both play
		// v3s7_02 but each lists only itself.
		setButton(R.id.v3s7_z3, new int[] { R.id.v3s7_z3,R.id.v3s7_z9}, new int[] { R.raw.v3s7_06 }, true, defaultMode);
		setButton(R.id.v3s7_z4, new int[] { R.id.v3s7_z4 }, new int[] { R.raw.v3s7_02 }, true, defaultMode);
		setButton(R.id.v3s7_z5, new int[] { R.id.v3s7_z5,R.id.v3s7_z10}, new int[] { R.raw.v3s7_07 }, true, defaultMode);
		setButton(R.id.v3s7_z6, new int[] { R.id.v3s7_z6 }, new int[] { R.raw.v3s7_03 }, true, defaultMode);
		setButton(R.id.v3s7_z7, new int[] { R.id.v3s7_z7}, new int[] { R.raw.v3s7_04 }, true, defaultMode);
		setButton(R.id.v3s7_z8, new int[] { R.id.v3s7_z8, R.id.v3s7_z1, R.id.v3s7_z2}, new int[] { R.raw.v3s7_05 }, true, defaultMode);
		setButton(R.id.v3s7_z9, new int[] { R.id.v3s7_z9, R.id.v3s7_z3}, new int[] { R.raw.v3s7_06 }, true, defaultMode);
		setButton(R.id.v3s7_z10, new int[] { R.id.v3s7_z10, R.id.v3s7_z5}, new int[] { R.raw.v3s7_07 }, true, defaultMode);
		// z11 includes z5 in its group but plays v3s7_08, whereas z5's own group pairs it with z10
		// and v3s7_07.
		setButton(R.id.v3s7_z11, new int[] { R.id.v3s7_z11,R.id.v3s7_z5}, new int[] { R.raw.v3s7_08 }, true, defaultMode);
		
		// b_z7 to b_z11 copy the arrays of z7 to z11 exactly, each adding a second touch target
		// for the same group.
		setButton(R.id.b_z7, new int[] { R.id.v3s7_z7 }, new int[] { R.raw.v3s7_04 }, true, defaultMode);
		setButton(R.id.b_z8, new int[] { R.id.v3s7_z8, R.id.v3s7_z1, R.id.v3s7_z2}, new int[] { R.raw.v3s7_05 }, true, defaultMode);
		setButton(R.id.b_z9, new int[] { R.id.v3s7_z9, R.id.v3s7_z3 }, new int[] { R.raw.v3s7_06 }, true, defaultMode);
		setButton(R.id.b_z10, new int[] { R.id.v3s7_z10, R.id.v3s7_z5 }, new int[] { R.raw.v3s7_07 }, true, defaultMode);
		setButton(R.id.b_z11, new int[] { R.id.v3s7_z11, R.id.v3s7_z5 }, new int[] { R.raw.v3s7_08 }, true, defaultMode);
		
		// The state read stays at the end of findViews, so the field is set whenever findViews
		// runs. With extras that lack a "state" key, getString returns null, which overwrites
		// "guest" and still fails the "accept" check.
		Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
        	this.state = bundle.getString("state"); 
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Same resume step as the other pages: rec is re-registered with trigger -1, no sounds and
		// false.
		setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Nineteen views go to adjust_size: rec, clockText, eleven zones, five b_ views and
		// imgback; hasFocus is not checked.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v3s7_z1));
		List.add(findViewById(R.id.v3s7_z2));
		List.add(findViewById(R.id.v3s7_z3));
		List.add(findViewById(R.id.v3s7_z4));
		List.add(findViewById(R.id.v3s7_z5));
		List.add(findViewById(R.id.v3s7_z6));
		List.add(findViewById(R.id.v3s7_z7));
		List.add(findViewById(R.id.v3s7_z8));
		List.add(findViewById(R.id.v3s7_z9));
		List.add(findViewById(R.id.v3s7_z10));
		List.add(findViewById(R.id.v3s7_z11));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));
		List.add(findViewById(R.id.b_z11));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		boolean bReturn;
		
		// Only an authorized user may page forward
		if ("accept".equals(this.state)) {
			// With state "accept" the next page is V3s9_Activity rather than a V3s8 class, so the
			// forward swipe jumps past it.
			bReturn = this.setFlingPage(e1, e2, velocityX, velocityY,
					V3s6_Activity.class, V3s9_Activity.class);
		} else {
			// Shows a fixed short toast on every fling that reaches this branch, whichever
			// direction the swipe goes.
			Toast.makeText(this, "\u672a\u767b\u9646\u6388\u6743\u7528\u6237\u64cd\u4f5c\u53d7\u9650", Toast.LENGTH_SHORT).show();
			// null replaces the next page, so only the backward target V3s6_Activity is supplied
			// for a non-"accept" state.
			bReturn = this.setFlingPage(e1, e2, velocityX, velocityY,
					V3s6_Activity.class, null);
		}
		return bReturn;
	}

}
