/*
 * Sets up the third page of the v3 sequence on BasicPage. The base onCreate receives v3s3_layout,
 * findViews gives nine z views drawables and registers touch targets for them and for b_z5 to
 * b_z9, and onResume registers rec again. Each focus change sends the laid-out views to
 * adjust_size, and flings name V3s2_Activity and V3s4_Activity.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s3_Activity extends BasicPage 
{

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Hands the layout with rec and clockText to BasicPage's overload, and those two views
		// lead the sizing list.
		onCreate(savedInstanceState, R.layout.v3s3_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews()
	{
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		setAnime(R.id.v3s3_z1, R.drawable.v3s3_z1, true);
		setAnime(R.id.v3s3_z2, R.drawable.v3s3_z2, true);
		setAnime(R.id.v3s3_z3, R.drawable.v3s3_z3, true);
		setAnime(R.id.v3s3_z4, R.drawable.v3s3_z4, true);
		setAnime(R.id.v3s3_z5, R.drawable.v3s3_z5, true);
		setAnime(R.id.v3s3_z6, R.drawable.v3s3_z6, true);
		setAnime(R.id.v3s3_z7, R.drawable.v3s3_z7, true);
		setAnime(R.id.v3s3_z8, R.drawable.v3s3_z8, true);
		// This page has nine z views, one fewer than V3s1 and V3s2, so z10 and b_z10 appear
		// nowhere here.
		setAnime(R.id.v3s3_z9, R.drawable.v3s3_z9, true);
		
		// z1 and z3 are stand-alone targets that share v3s3_01; z6 below also names z1, but with
		// v3s3_03.
		setButton(R.id.v3s3_z1, new int[]{R.id.v3s3_z1}, new int[]{R.raw.v3s3_01}, true, defaultMode);
		// z2 and z7 are a mutual pair with v3s3_04, and z4 and z8 likewise with v3s3_05. z9 also
		// names z4, with v3s3_06, so three targets cover z4.
		setButton(R.id.v3s3_z2, new int[]{R.id.v3s3_z2, R.id.v3s3_z7}, new int[]{R.raw.v3s3_04}, true, defaultMode);
		setButton(R.id.v3s3_z3, new int[]{R.id.v3s3_z3}, new int[]{R.raw.v3s3_01}, true, defaultMode);
		setButton(R.id.v3s3_z4, new int[]{R.id.v3s3_z4, R.id.v3s3_z8}, new int[]{R.raw.v3s3_05}, true, defaultMode);
		setButton(R.id.v3s3_z5, new int[]{R.id.v3s3_z5}, new int[]{R.raw.v3s3_02}, true, defaultMode);
		setButton(R.id.v3s3_z6, new int[]{R.id.v3s3_z6, R.id.v3s3_z1}, new int[]{R.raw.v3s3_03}, true, defaultMode);
		setButton(R.id.v3s3_z7, new int[]{R.id.v3s3_z7, R.id.v3s3_z2}, new int[]{R.raw.v3s3_04}, true, defaultMode);
		setButton(R.id.v3s3_z8, new int[]{R.id.v3s3_z8, R.id.v3s3_z4}, new int[]{R.raw.v3s3_05}, true, defaultMode);
		setButton(R.id.v3s3_z9, new int[]{R.id.v3s3_z9, R.id.v3s3_z4}, new int[]{R.raw.v3s3_06}, true, defaultMode);
		
		// b_z5 to b_z9 repeat the z5 to z9 arrays exactly. Here the b_ set starts at 5 rather than
		// 6 as on the previous two pages.
		setButton(R.id.b_z5, new int[]{R.id.v3s3_z5}, new int[]{R.raw.v3s3_02}, true, defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v3s3_z6, R.id.v3s3_z1}, new int[]{R.raw.v3s3_03}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v3s3_z7, R.id.v3s3_z2}, new int[]{R.raw.v3s3_04}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v3s3_z8, R.id.v3s3_z4}, new int[]{R.raw.v3s3_05}, true, defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v3s3_z9, R.id.v3s3_z4}, new int[]{R.raw.v3s3_06}, true, defaultMode);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Placed after super.onResume, as Android requires. Trigger -1 and false mark it apart
		// from findViews, and it runs again on every resume.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{  
        super.onWindowFocusChanged(hasFocus);  
        
        // Rebuilt on each focus change, gained or lost, in the order rec, clockText, z1 to z9,
        // b_z5 to b_z9, imgback. An id absent from v3s3_layout adds null.
        ArrayList<View> List = new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v3s3_z1));
        List.add(findViewById(R.id.v3s3_z2));
        List.add(findViewById(R.id.v3s3_z3));
        List.add(findViewById(R.id.v3s3_z4));
        List.add(findViewById(R.id.v3s3_z5));
        List.add(findViewById(R.id.v3s3_z6));
        List.add(findViewById(R.id.v3s3_z7));
        List.add(findViewById(R.id.v3s3_z8));
        List.add(findViewById(R.id.v3s3_z9));
        
        List.add(findViewById(R.id.b_z5));
        List.add(findViewById(R.id.b_z6));
        List.add(findViewById(R.id.b_z7));
        List.add(findViewById(R.id.b_z8));
        List.add(findViewById(R.id.b_z9));
        
        List.add(findViewById(R.id.imgback));
        
        adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
	{
		// V3s2_Activity fills the first class slot and V3s4_Activity the second.
		return setFlingPage(e1, e2, velocityX, velocityY, V3s2_Activity.class, V3s4_Activity.class);
	}

}
