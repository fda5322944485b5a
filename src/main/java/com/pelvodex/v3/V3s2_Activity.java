/*
 * Sets up the second page of the v3 sequence on BasicPage. The base onCreate receives v3s2_layout,
 * findViews gives ten z views drawables and registers z and b_ touch targets, onResume registers
 * rec again, and each focus change passes the laid-out views to adjust_size. Flings name
 * V3s1_Activity and V3s3_Activity as the neighbours.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s2_Activity extends BasicPage 
{

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// The layout, rec and clockText ids go to BasicPage's overload; rec and clockText are
		// again the first views sized later.
		onCreate(savedInstanceState, R.layout.v3s2_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews()
	{
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		// Each z view is given the drawable with the same name as its id; rec shares rec_xml with
		// the other pages.
		setAnime(R.id.v3s2_z1, R.drawable.v3s2_z1, true);
		setAnime(R.id.v3s2_z2, R.drawable.v3s2_z2, true);
		setAnime(R.id.v3s2_z3, R.drawable.v3s2_z3, true);
		setAnime(R.id.v3s2_z4, R.drawable.v3s2_z4, true);
		setAnime(R.id.v3s2_z5, R.drawable.v3s2_z5, true);
		setAnime(R.id.v3s2_z6, R.drawable.v3s2_z6, true);
		setAnime(R.id.v3s2_z7, R.drawable.v3s2_z7, true);
		setAnime(R.id.v3s2_z8, R.drawable.v3s2_z8, true);
		setAnime(R.id.v3s2_z9, R.drawable.v3s2_z9, true);
		setAnime(R.id.v3s2_z10, R.drawable.v3s2_z10, true);
		
		// Two pairs are mutual here: z1 and z8 each list the other with v3s2_04, and z5 and z9
		// each list the other with v3s2_05.
		setButton(R.id.v3s2_z1, new int[]{R.id.v3s2_z1, R.id.v3s2_z8}, new int[]{R.raw.v3s2_04}, true, defaultMode);
		// z2, z3 and z4 each stand alone yet carry the same v3s2_01 resource.
		setButton(R.id.v3s2_z2, new int[]{R.id.v3s2_z2}, new int[]{R.raw.v3s2_01}, true, defaultMode);
		setButton(R.id.v3s2_z3, new int[]{R.id.v3s2_z3}, new int[]{R.raw.v3s2_01}, true, defaultMode);
		setButton(R.id.v3s2_z4, new int[]{R.id.v3s2_z4}, new int[]{R.raw.v3s2_01}, true, defaultMode);
		setButton(R.id.v3s2_z5, new int[]{R.id.v3s2_z5, R.id.v3s2_z9}, new int[]{R.raw.v3s2_05}, true, defaultMode);
		setButton(R.id.v3s2_z6, new int[]{R.id.v3s2_z6}, new int[]{R.raw.v3s2_02}, true, defaultMode);
		// z7 lists z5, but z5 does not list z7. As a result z5 is named by three targets (z5, z7,
		// z9) with three different resources.
		setButton(R.id.v3s2_z7, new int[]{R.id.v3s2_z7, R.id.v3s2_z5}, new int[]{R.raw.v3s2_03}, true, defaultMode);
		setButton(R.id.v3s2_z8, new int[]{R.id.v3s2_z8, R.id.v3s2_z1}, new int[]{R.raw.v3s2_04}, true, defaultMode);
		setButton(R.id.v3s2_z9, new int[]{R.id.v3s2_z9, R.id.v3s2_z5}, new int[]{R.raw.v3s2_05}, true, defaultMode);
		// z10 names four views, starting with z2 to z4 rather than itself, and carries v3s2_06.
		// b_z10 below repeats this array exactly.
		setButton(R.id.v3s2_z10, new int[]{R.id.v3s2_z2, R.id.v3s2_z3, R.id.v3s2_z4, R.id.v3s2_z10}, new int[]{R.raw.v3s2_06}, true, defaultMode);
		
		// b_z6 to b_z10 repeat the z6 to z10 arrays argument for argument, so edits must be made
		// in both places.
		setButton(R.id.b_z6, new int[]{R.id.v3s2_z6}, new int[]{R.raw.v3s2_02}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v3s2_z7, R.id.v3s2_z5}, new int[]{R.raw.v3s2_03}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v3s2_z8, R.id.v3s2_z1}, new int[]{R.raw.v3s2_04}, true, defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v3s2_z9, R.id.v3s2_z5}, new int[]{R.raw.v3s2_05}, true, defaultMode);
		setButton(R.id.b_z10, new int[]{R.id.v3s2_z2, R.id.v3s2_z3, R.id.v3s2_z4, R.id.v3s2_z10}, new int[]{R.raw.v3s2_06}, true, defaultMode);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs after the mandatory super.onResume. Trigger id -1 with a false fourth argument
		// differs from all findViews calls and is reapplied on each resume.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{  
        super.onWindowFocusChanged(hasFocus);  
        
        // Nothing checks hasFocus, so the list is rebuilt on both gain and loss. Views are added
        // as rec, clockText, z1 to z10, b_z6 to b_z10, imgback, and ids missing from v3s2_layout
        // add null.
        ArrayList<View> List = new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v3s2_z1));
        List.add(findViewById(R.id.v3s2_z2));
        List.add(findViewById(R.id.v3s2_z3));
        List.add(findViewById(R.id.v3s2_z4));
        List.add(findViewById(R.id.v3s2_z5));
        List.add(findViewById(R.id.v3s2_z6));
        List.add(findViewById(R.id.v3s2_z7));
        List.add(findViewById(R.id.v3s2_z8));
        List.add(findViewById(R.id.v3s2_z9));
        List.add(findViewById(R.id.v3s2_z10));
        
        List.add(findViewById(R.id.b_z6));
        List.add(findViewById(R.id.b_z7));
        List.add(findViewById(R.id.b_z8));
        List.add(findViewById(R.id.b_z9));
        List.add(findViewById(R.id.b_z10));
        
        List.add(findViewById(R.id.imgback));
        
        adjust_size(List);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
	{
		// Both class slots are filled here: V3s1_Activity first and V3s3_Activity second, matching
		// the slot order the neighbouring pages use.
		return setFlingPage(e1, e2, velocityX, velocityY, V3s1_Activity.class, V3s3_Activity.class);
	}

}
