/*
 * Sets up the last page of this swipe run on BasicPage. It wires three dimmed r buttons and six
 * animated z views to clips, registers rec on resume and resizes the listed views on focus change.
 * A state string from the starting intent's extras decides what onFling allows. When state is
 * "accept", a swipe leads back to V3u6_Activity or on to V3u9_Activity. Otherwise a toast is shown
 * and only the backward page is passed.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u7_Activity extends BasicPage{
	/**
	 * Starts as "guest" and is changed only in findViews from the intent extras; only the exact
	 * string "accept" enables the forward page in onFling.
	 */
	private String state = "guest";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, R.layout.v3u7_layout, R.id.rec, R.id.clockText);   	
	}

	@Override
	protected void findViews() {
		setAllbuttonAlpha(new int[]{R.id.v3u7_r1,R.id.v3u7_r2,R.id.v3u7_r3}, (float)0.5);	
		// r1 plays clip 02 and r2 clip 01, the reverse of the r1/r2 order on the other pages.
		setalphaButton(R.id.v3u7_r1, new int[]{R.id.v3u7_r1} , new int[]{R.raw.v3u7_02}, true, defaultMode);
		setalphaButton(R.id.v3u7_r2, new int[]{R.id.v3u7_r2} , new int[]{R.raw.v3u7_01}, true, defaultMode);
		setalphaButton(R.id.v3u7_r3, new int[]{R.id.v3u7_r3} , new int[]{R.raw.v3u7_03}, true, defaultMode);	
		
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		setAnime(R.id.v3u7_z1, R.drawable.v3u7_z1, true);
		setAnime(R.id.v3u7_z2, R.drawable.v3u7_z2, true);
		setAnime(R.id.v3u7_z3, R.drawable.v3u7_z3, true);
		setAnime(R.id.v3u7_z4, R.drawable.v3u7_z4, true);
		setAnime(R.id.v3u7_z5, R.drawable.v3u7_z5, true);
		setAnime(R.id.v3u7_z6, R.drawable.v3u7_z6, true);
		
		setButton(R.id.v3u7_z1, new int[]{R.id.v3u7_z1, R.id.v3u7_z4} , new int[]{R.raw.v3u7_01}, true, defaultMode);
		// z2 and z3 have handlers with no clip. z4, z5 and z6 each pair with z1 and play 01, 02
		// and 03, while z1 pairs back only with z4.
		setButton(R.id.v3u7_z2, new int[]{R.id.v3u7_z2} , new int[]{}, true, defaultMode);
		setButton(R.id.v3u7_z3, new int[]{R.id.v3u7_z3} , new int[]{}, true, defaultMode);
		setButton(R.id.v3u7_z4, new int[]{R.id.v3u7_z4, R.id.v3u7_z1} , new int[]{R.raw.v3u7_01}, true, defaultMode);
		setButton(R.id.v3u7_z5, new int[]{R.id.v3u7_z5, R.id.v3u7_z1} , new int[]{R.raw.v3u7_02}, true, defaultMode);
		setButton(R.id.v3u7_z6, new int[]{R.id.v3u7_z6, R.id.v3u7_z1} , new int[]{R.raw.v3u7_03}, true, defaultMode);	
    	// If extras exist but hold no "state" key, Bundle.getString returns null. onFling then
    	// treats the page as not accepted, because "accept".equals(null) is false. Without extras,
    	// state stays "guest".
    	Bundle bData = getIntent().getExtras();
    	if(null != bData)
    	{
    		state = bData.getString("state");
    	}	
	}

	@Override
	protected void onResume() {
		super.onResume();
		setButton(-1, new int[]{R.id.rec} , new int[]{}, false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only z1 to z6 are listed, which matches the views findViews animates and gives handlers.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v3u7_z1));
		List.add(findViewById(R.id.v3u7_z2));
		List.add(findViewById(R.id.v3u7_z3));
		List.add(findViewById(R.id.v3u7_z4));
		List.add(findViewById(R.id.v3u7_z5));
		List.add(findViewById(R.id.v3u7_z6));
		
		List.add(findViewById(R.id.v3u7_r1));
		List.add(findViewById(R.id.v3u7_r2));
		List.add(findViewById(R.id.v3u7_r3));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);

	}
	@Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) 
    {
		boolean b;
		// only authorized users may go on to the next page
		if("accept".equals(state))
		{
			// Accepted users can swipe back to V3u6_Activity or forward to V3u9_Activity.
			b = setFlingPage(e1, e2, velocityX, velocityY, V3u6_Activity.class, V3u9_Activity.class);		
		}
		else
		{
			// Shown on every fling while not accepted, including a backward swipe, and before
			// setFlingPage runs.
			Toast.makeText(this, "未登陆授权用户操作受限", Toast.LENGTH_SHORT).show();
			// null takes the place of the next page class, while the previous page stays
			// V3u6_Activity.
			b = setFlingPage(e1, e2, velocityX, velocityY, V3u6_Activity.class, null);	
		}
        
		return b;
    }
}
