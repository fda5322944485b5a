/*
 * Builds the opening page of the v3 sequence on BasicPage. v3s1_layout goes through the base
 * onCreate, and findViews gives ten z views drawables and registers them and five b_ views as
 * touch targets. onResume registers rec again, every focus change sends the laid-out views to
 * adjust_size, and flings name only V3s2_Activity.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s1_Activity extends BasicPage 
{

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// BasicPage receives the layout plus the rec and clockText ids. Those two views also head
		// the list built in onWindowFocusChanged.
		onCreate(savedInstanceState, R.layout.v3s1_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews()
	{
		// rec uses the shared rec_xml drawable, while each z view uses the drawable that has the
		// same name as its id.
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		setAnime(R.id.v3s1_z1, R.drawable.v3s1_z1, true);
		setAnime(R.id.v3s1_z2, R.drawable.v3s1_z2, true);
		setAnime(R.id.v3s1_z3, R.drawable.v3s1_z3, true);
		setAnime(R.id.v3s1_z4, R.drawable.v3s1_z4, true);
		setAnime(R.id.v3s1_z5, R.drawable.v3s1_z5, true);
		setAnime(R.id.v3s1_z6, R.drawable.v3s1_z6, true);
		setAnime(R.id.v3s1_z7, R.drawable.v3s1_z7, true);
		setAnime(R.id.v3s1_z8, R.drawable.v3s1_z8, true);
		setAnime(R.id.v3s1_z9, R.drawable.v3s1_z9, true);
		setAnime(R.id.v3s1_z10, R.drawable.v3s1_z10, true);
		
		// z1 and z7 form a pair: both calls list the two views, in swapped order, with the same
		// v3s1_02 resource, so either trigger names both. z3 and z8 are paired the same way with
		// v3s1_03.
		setButton(R.id.v3s1_z1, new int[]{R.id.v3s1_z1, R.id.v3s1_z7}, new int[]{R.raw.v3s1_02}, true, defaultMode);
		// z2 and z4 are separate targets that happen to share v3s1_07.
		setButton(R.id.v3s1_z2, new int[]{R.id.v3s1_z2}, new int[]{R.raw.v3s1_07}, true, defaultMode);
		setButton(R.id.v3s1_z3, new int[]{R.id.v3s1_z3, R.id.v3s1_z8}, new int[]{R.raw.v3s1_03}, true, defaultMode);
		setButton(R.id.v3s1_z4, new int[]{R.id.v3s1_z4}, new int[]{R.raw.v3s1_07}, true, defaultMode);
		setButton(R.id.v3s1_z5, new int[]{R.id.v3s1_z5}, new int[]{R.raw.v3s1_08}, true, defaultMode);
		setButton(R.id.v3s1_z6, new int[]{R.id.v3s1_z6}, new int[]{R.raw.v3s1_01}, true, defaultMode);
		setButton(R.id.v3s1_z7, new int[]{R.id.v3s1_z7, R.id.v3s1_z1}, new int[]{R.raw.v3s1_02}, true, defaultMode);
		setButton(R.id.v3s1_z8, new int[]{R.id.v3s1_z8, R.id.v3s1_z3}, new int[]{R.raw.v3s1_03}, true, defaultMode);
		setButton(R.id.v3s1_z9, new int[]{R.id.v3s1_z9}, new int[]{R.raw.v3s1_04}, true, defaultMode);
		setButton(R.id.v3s1_z10, new int[]{R.id.v3s1_z10}, new int[]{R.raw.v3s1_05}, true, defaultMode);
		
		// b_z6 to b_z10 copy the arrays of z6 to z10 one for one. A change to a z call must be
		// mirrored in its b_ twin to keep the two triggers alike.
		setButton(R.id.b_z6, new int[]{R.id.v3s1_z6}, new int[]{R.raw.v3s1_01}, true, defaultMode);
		setButton(R.id.b_z7, new int[]{R.id.v3s1_z7, R.id.v3s1_z1}, new int[]{R.raw.v3s1_02}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v3s1_z8, R.id.v3s1_z3}, new int[]{R.raw.v3s1_03}, true, defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v3s1_z9}, new int[]{R.raw.v3s1_04}, true, defaultMode);
		setButton(R.id.b_z10, new int[]{R.id.v3s1_z10}, new int[]{R.raw.v3s1_05}, true, defaultMode);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Trigger id -1 and a false fourth argument set this apart from the findViews calls.
		// Placed after super.onResume, it repeats on every return to the page.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{  
        super.onWindowFocusChanged(hasFocus);  
        
        // Rebuilt on each focus change, whether focus was gained or lost. The order is rec,
        // clockText, z1 to z10, b_z6 to b_z10, then imgback, and any id absent from v3s1_layout
        // adds a null entry.
        ArrayList<View> List = new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v3s1_z1));
        List.add(findViewById(R.id.v3s1_z2));
        List.add(findViewById(R.id.v3s1_z3));
        List.add(findViewById(R.id.v3s1_z4));
        List.add(findViewById(R.id.v3s1_z5));
        List.add(findViewById(R.id.v3s1_z6));
        List.add(findViewById(R.id.v3s1_z7));
        List.add(findViewById(R.id.v3s1_z8));
        List.add(findViewById(R.id.v3s1_z9));
        List.add(findViewById(R.id.v3s1_z10));
        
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
		// null fills the first class slot and V3s2_Activity the second, the reverse of
		// V3s15_Activity, which fills only the first.
		return setFlingPage(e1, e2, velocityX, velocityY, null, V3s2_Activity.class);
	}

}
