/*
 * Builds one page of a swipe-through sequence on top of BasicPage. onCreate gives the base class
 * the layout plus the rec and clockText ids. findViews dims three r buttons and ties them and five
 * animated z views to raw sound clips, and onResume registers rec again each time the page comes
 * back. onWindowFocusChanged hands a list of views to adjust_size, and onFling moves back to
 * V3u2_Activity or on to V3u4_Activity.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u3_Activity extends BasicPage{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passes the layout and the shared rec and clockText ids to BasicPage's four-argument
		// onCreate; there is no direct super.onCreate call here.
		onCreate(savedInstanceState, R.layout.v3u3_layout, R.id.rec, R.id.clockText);
	}
	
	@Override
	protected void findViews() {
		// All three r buttons get alpha 0.5 first, then each is given its own clip: r1 to r3 map
		// to clips 01 to 03 in order.
		setAllbuttonAlpha(new int[]{R.id.v3u3_r1,R.id.v3u3_r2,R.id.v3u3_r3}, (float)0.5);		
		setalphaButton(R.id.v3u3_r1, new int[]{R.id.v3u3_r1} , new int[]{R.raw.v3u3_01}, true, defaultMode);
		setalphaButton(R.id.v3u3_r2, new int[]{R.id.v3u3_r2} , new int[]{R.raw.v3u3_02}, true, defaultMode);
		setalphaButton(R.id.v3u3_r3, new int[]{R.id.v3u3_r3} , new int[]{R.raw.v3u3_03}, true, defaultMode);
		
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		setAnime(R.id.v3u3_z1, R.drawable.v3u3_z1, true);
		setAnime(R.id.v3u3_z2, R.drawable.v3u3_z2, true);
		setAnime(R.id.v3u3_z3, R.drawable.v3u3_z3, true);
		setAnime(R.id.v3u3_z4, R.drawable.v3u3_z4, true);
		setAnime(R.id.v3u3_z5, R.drawable.v3u3_z5, true);

		// Each z call lists its own id first and a partner second. z1/z5 and z2/z4 name each other
		// with matching clips 03 and 02. z3 pairs with z1 and plays 01, but z1's own call does not
		// list z3.
		setButton(R.id.v3u3_z1, new int[]{R.id.v3u3_z1, R.id.v3u3_z5} , new int[]{R.raw.v3u3_03}, true, defaultMode);
		setButton(R.id.v3u3_z2, new int[]{R.id.v3u3_z2, R.id.v3u3_z4} , new int[]{R.raw.v3u3_02}, true, defaultMode);
		setButton(R.id.v3u3_z3, new int[]{R.id.v3u3_z3, R.id.v3u3_z1} , new int[]{R.raw.v3u3_01}, true, defaultMode);
		setButton(R.id.v3u3_z4, new int[]{R.id.v3u3_z4, R.id.v3u3_z2} , new int[]{R.raw.v3u3_02}, true, defaultMode);
		setButton(R.id.v3u3_z5, new int[]{R.id.v3u3_z5, R.id.v3u3_z1} , new int[]{R.raw.v3u3_03}, true, defaultMode);		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume on every resume, with -1 in place of a source id, no clip and
		// the flag false, unlike the findViews calls.
		setButton(-1, new int[]{R.id.rec} , new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The list mixes the shared views, z1 to z8 and the r buttons; z6 to z8 are only resized
		// here and get no animation or handler in findViews.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v3u3_z1));
		List.add(findViewById(R.id.v3u3_z2));
		List.add(findViewById(R.id.v3u3_z3));
		List.add(findViewById(R.id.v3u3_z4));
		List.add(findViewById(R.id.v3u3_z5));
		List.add(findViewById(R.id.v3u3_z6));
		List.add(findViewById(R.id.v3u3_z7));
		List.add(findViewById(R.id.v3u3_z8));
		
		List.add(findViewById(R.id.v3u3_r1));
		List.add(findViewById(R.id.v3u3_r2));
		List.add(findViewById(R.id.v3u3_r3));

		
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	@Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) 
    {
		// The first class is the previous page and the second the next one in the chain V3u2,
		// V3u3, V3u4; setFlingPage's boolean is returned as this gesture's result.
		return setFlingPage(e1, e2, velocityX, velocityY, V3u2_Activity.class, V3u4_Activity.class);
    }
}
