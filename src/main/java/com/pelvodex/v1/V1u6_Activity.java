/*
 * Builds another page of the swipe sequence with four r buttons and twelve animated z views.
 * findViews groups the z views into shared sets, and several separate trigger views reuse those
 * sets. onWindowFocusChanged collects the views for adjust_size, and onFling links this page to
 * V1u5_Activity and V1u7_Activity.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u6_Activity extends BasicPage {
	public void onCreate( Bundle savedInstanceState )
	{
		// Delegates to the base class overload with this page's layout plus the rec and clockText
		// ids.
		onCreate(savedInstanceState, R.layout.v1u6_layout, R.id.rec, R.id.clockText);
	}
	
	protected void findViews(){
		// All four r buttons get 0.5F first. Then r1 to r4 are wired to raw resources v1u6_01 to
		// v1u6_04 one to one.
		setAllbuttonAlpha(new int[] { R.id.v1u6_r1, R.id.v1u6_r2, R.id.v1u6_r3, R.id.v1u6_r4 }, 0.5F);
		
		
		setalphaButton(R.id.v1u6_r1, new int[]{R.id.v1u6_r1}, new int[]{R.raw.v1u6_01}, true,defaultMode);
		setalphaButton(R.id.v1u6_r2, new int[]{R.id.v1u6_r2}, new int[]{R.raw.v1u6_02}, true,defaultMode);		
		setalphaButton(R.id.v1u6_r3, new int[]{R.id.v1u6_r3}, new int[]{R.raw.v1u6_03}, true,defaultMode);
		setalphaButton(R.id.v1u6_r4, new int[]{R.id.v1u6_r4}, new int[]{R.raw.v1u6_04}, true,defaultMode);
		
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		setAnime(R.id.v1u6_z1, R.drawable.v1u6_z1, true);
		setAnime(R.id.v1u6_z2, R.drawable.v1u6_z2, true);
		setAnime(R.id.v1u6_z3, R.drawable.v1u6_z3, true);
		setAnime(R.id.v1u6_z4, R.drawable.v1u6_z4, true);
		setAnime(R.id.v1u6_z5, R.drawable.v1u6_z5, true);
		setAnime(R.id.v1u6_z6, R.drawable.v1u6_z6, true);
		setAnime(R.id.v1u6_z7, R.drawable.v1u6_z7, true);
		setAnime(R.id.v1u6_z8, R.drawable.v1u6_z8, true);
		setAnime(R.id.v1u6_z9, R.drawable.v1u6_z9, true);
		setAnime(R.id.v1u6_z10, R.drawable.v1u6_z10, true);
		setAnime(R.id.v1u6_z11, R.drawable.v1u6_z11, true);
		setAnime(R.id.v1u6_z12, R.drawable.v1u6_z12, true);
		
		// The z views fall into three shared groups: {z1, z2, z6} with v1u6_01, {z3, z7} with
		// v1u6_02, and {z4, z5, z8} with v1u6_03. Every member of a group passes the same array,
		// so changing a group means editing each of its calls.
		setButton(R.id.v1u6_z1, new int[]{R.id.v1u6_z1, R.id.v1u6_z2, R.id.v1u6_z6}, new int[] { R.raw.v1u6_01 }, true,defaultMode);
		setButton(R.id.v1u6_z2, new int[]{R.id.v1u6_z1, R.id.v1u6_z2, R.id.v1u6_z6}, new int[] { R.raw.v1u6_01 }, true,defaultMode);
		setButton(R.id.v1u6_z3, new int[]{R.id.v1u6_z3, R.id.v1u6_z7}, new int[] { R.raw.v1u6_02 }, true,defaultMode);
		setButton(R.id.v1u6_z4, new int[]{R.id.v1u6_z4, R.id.v1u6_z5, R.id.v1u6_z8}, new int[] { R.raw.v1u6_03 }, true,defaultMode);
		setButton(R.id.v1u6_z5, new int[]{R.id.v1u6_z4, R.id.v1u6_z5, R.id.v1u6_z8}, new int[] { R.raw.v1u6_03 }, true,defaultMode);
		
		setButton(R.id.v1u6_z6, new int[]{R.id.v1u6_z1, R.id.v1u6_z2, R.id.v1u6_z6}, new int[] { R.raw.v1u6_01 }, true,defaultMode);
		setButton(R.id.v1u6_z7, new int[]{R.id.v1u6_z3, R.id.v1u6_z7}, new int[] { R.raw.v1u6_02 }, true,defaultMode);
		setButton(R.id.v1u6_z8, new int[]{R.id.v1u6_z4, R.id.v1u6_z5, R.id.v1u6_z8}, new int[] { R.raw.v1u6_03 }, true,defaultMode);
		// z9 passes its own group {z9, z3} with v1u6_04, so z3 is included in z9's set although
		// z3's own group is {z3, z7}.
		setButton(R.id.v1u6_z9, new int[]{R.id.v1u6_z9, R.id.v1u6_z3}, new int[] { R.raw.v1u6_04 }, true,defaultMode);
		// z10 and b_z10 both target z10 with no raw resource.
		setButton(R.id.v1u6_z10, new int[]{R.id.v1u6_z10}, new int[]{}, true,defaultMode);
		setButton(R.id.b_z10, new int[]{R.id.v1u6_z10}, new int[]{}, true,defaultMode);
		
		// z11 and z12 stand alone, each with its own raw resource, v1u6_05 and v1u6_06.
		setButton(R.id.v1u6_z11, new int[]{R.id.v1u6_z11}, new int[]{R.raw.v1u6_05}, true,defaultMode);
		setButton(R.id.v1u6_z12, new int[]{R.id.v1u6_z12}, new int[]{R.raw.v1u6_06}, true,defaultMode);
		
		// v1u6_03 and b_z3 have no animation of their own. They repeat the {z4, z5, z8} and {z3,
		// z7} groups, so these two views act as extra triggers for those sets.
		setButton(R.id.v1u6_03, new int[]{R.id.v1u6_z4, R.id.v1u6_z5, R.id.v1u6_z8}, new int[] { R.raw.v1u6_03 }, true,defaultMode);
		setButton(R.id.b_z3, new int[]{R.id.v1u6_z3, R.id.v1u6_z7}, new int[] { R.raw.v1u6_02 }, true,defaultMode);
	}
	
	protected void onResume() {
		super.onResume();
		// Repeated on every resume after super.onResume(): -1 as the first id, rec as the target,
		// no raw resources and false.
		setButton(-1, new int[]{R.id.rec},new int[]{},false,defaultMode);
	}
	
	public void onWindowFocusChanged( boolean hasFocus )
	{
		super.onWindowFocusChanged(hasFocus);
		
		// Runs on both gain and loss of focus because hasFocus is not checked, so adjust_size
		// receives a freshly built list each time.
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        
        List.add(findViewById(R.id.v1u6_z1));
        List.add(findViewById(R.id.v1u6_z2));
        List.add(findViewById(R.id.v1u6_z3));
        List.add(findViewById(R.id.v1u6_z4));
        List.add(findViewById(R.id.v1u6_z5));
        List.add(findViewById(R.id.v1u6_z6));
        List.add(findViewById(R.id.v1u6_z7));
        List.add(findViewById(R.id.v1u6_z8));
        List.add(findViewById(R.id.v1u6_z9));
        List.add(findViewById(R.id.v1u6_z10));
        List.add(findViewById(R.id.b_z10));
        List.add(findViewById(R.id.v1u6_z11));
        List.add(findViewById(R.id.v1u6_z12));
        List.add(findViewById(R.id.v1u6_z13));
        List.add(findViewById(R.id.v1u6_z14));
        List.add(findViewById(R.id.v1u6_z15));
        List.add(findViewById(R.id.v1u6_03));
        List.add(findViewById(R.id.b_z3));
        
        
        List.add(findViewById(R.id.v1u6_r1));
        List.add(findViewById(R.id.v1u6_r2));
        List.add(findViewById(R.id.v1u6_r3));
        List.add(findViewById(R.id.v1u6_r4));
     
        List.add(findViewById(R.id.imgback));
        
        this.adjust_size(List);
		
	}
	 public boolean onFling(MotionEvent e1,MotionEvent e2,
				float velocityX, float velocityY){
		 
			// Passes V1u5_Activity and V1u7_Activity to setFlingPage as the neighbouring pages.
			return setFlingPage(e1, e2, velocityX, velocityY, V1u5_Activity.class, V1u7_Activity.class);
				
	 	}

	 }
