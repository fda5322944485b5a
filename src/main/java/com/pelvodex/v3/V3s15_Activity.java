/*
 * Sets up one page of the v3 sequence on top of BasicPage. The base onCreate overload receives
 * v3s15_layout, and findViews attaches drawables to the z views and registers touch targets for
 * the z and b_ views. onResume registers rec again each time, focus changes pass the laid-out
 * views to adjust_size, and V3s14_Activity is the only page named for flings.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s15_Activity extends BasicPage 
{

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Passes the layout, rec and clockText ids to BasicPage's own onCreate overload. Those
		// same two views also lead the list later sent to adjust_size.
		onCreate(savedInstanceState, R.layout.v3s15_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews()
	{
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		setAnime(R.id.v3s15_z1, R.drawable.v3s15_z1, true);
		setAnime(R.id.v3s15_z2, R.drawable.v3s15_z2, true);
		setAnime(R.id.v3s15_z3, R.drawable.v3s15_z3, true);
		setAnime(R.id.v3s15_z4, R.drawable.v3s15_z4, true);
		setAnime(R.id.v3s15_z5, R.drawable.v3s15_z5, true);
		
		// Each call pairs a trigger id with the view ids in the first array and the raw resources
		// in the second. z1 gets an empty raw array, as does z6 below, so these targets name only
		// views.
		setButton(R.id.v3s15_z1, new int[]{R.id.v3s15_z1}, new int[]{}, true, defaultMode);
		setButton(R.id.v3s15_z2, new int[]{R.id.v3s15_z2}, new int[]{R.raw.v3s15_04}, true, defaultMode);
		setButton(R.id.v3s15_z3, new int[]{R.id.v3s15_z3}, new int[]{R.raw.v3s15_01}, true, defaultMode);
		setButton(R.id.v3s15_z4, new int[]{R.id.v3s15_z4}, new int[]{R.raw.v3s15_02}, true, defaultMode);
		// z5 also lists z2, so it shares z2 with the z2 call above, which carries a different raw
		// resource (v3s15_04).
		setButton(R.id.v3s15_z5, new int[]{R.id.v3s15_z5, R.id.v3s15_z2}, new int[]{R.raw.v3s15_03}, true, defaultMode);
		
		// z6 gets no setAnime call of its own; it is only a trigger that names z1.
		setButton(R.id.v3s15_z6, new int[]{R.id.v3s15_z1}, new int[]{}, true, defaultMode);
		
		// The b_ ids repeat the exact arrays of z3, z4 and z5, giving a second trigger for the
		// same views and resources. Keep each pair in step when editing.
		setButton(R.id.b_z3, new int[]{R.id.v3s15_z3}, new int[]{R.raw.v3s15_01}, true, defaultMode);
		setButton(R.id.b_z4, new int[]{R.id.v3s15_z4}, new int[]{R.raw.v3s15_02}, true, defaultMode);
		setButton(R.id.b_z5, new int[]{R.id.v3s15_z5, R.id.v3s15_z2}, new int[]{R.raw.v3s15_03}, true, defaultMode);
		
	}
	
	@Override
	protected void onResume()
	{
		// super.onResume must come first, as Android requires. The rec call after it uses -1 as
		// trigger id and false as the fourth argument, unlike every call in findViews, and it
		// repeats on each resume.
		super.onResume();
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{  
        super.onWindowFocusChanged(hasFocus);  
        
        // hasFocus is not checked, so this runs on focus gain and loss alike and rebuilds the list
        // each time. findViewById yields null for any id missing from v3s15_layout.
        ArrayList<View> List = new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v3s15_z1));
        List.add(findViewById(R.id.v3s15_z2));
        List.add(findViewById(R.id.v3s15_z3));
        List.add(findViewById(R.id.v3s15_z4));
        List.add(findViewById(R.id.v3s15_z5));
        List.add(findViewById(R.id.v3s15_z6));
        
        List.add(findViewById(R.id.b_z3));
        List.add(findViewById(R.id.b_z4));
        List.add(findViewById(R.id.b_z5));
        
        // imgback is passed for sizing even though findViews never registers it.
        List.add(findViewById(R.id.imgback));
        
        adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
	{
		// V3s14_Activity fills the first class slot and null the second, so this page names a
		// single fling target.
		return setFlingPage(e1, e2, velocityX, velocityY, V3s14_Activity.class, null);
	}


}
