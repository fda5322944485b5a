/*
 * One page of the BasicPage chain with twelve z views: findViews gives each its drawable and maps
 * z and b_ views to target views and raw resources, onResume calls setButton again for rec, focus
 * changes pass all views to adjust_size, and flings lead to V2s11_Activity or V2s13_Activity.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s12_Activity extends BasicPage  {

	   @Override
	    public void onCreate(Bundle savedInstanceState) {
	      // Passes this layout and the rec and clockText ids to BasicPage's four-argument
	      // onCreate.
	      onCreate(savedInstanceState,R.layout.v2s12_layout,R.id.rec,R.id.clockText);
	      
	    }
	 @Override
	protected void findViews()
		{
		
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		
		
		
		setAnime(R.id.v2s12_z1,R.drawable.v2s12_z1,true);
		setAnime(R.id.v2s12_z2,R.drawable.v2s12_z2,true);
		setAnime(R.id.v2s12_z3,R.drawable.v2s12_z3,true);
		setAnime(R.id.v2s12_z4,R.drawable.v2s12_z4,true);
		setAnime(R.id.v2s12_z5,R.drawable.v2s12_z5,true);
		setAnime(R.id.v2s12_z6,R.drawable.v2s12_z6,true);
		setAnime(R.id.v2s12_z7,R.drawable.v2s12_z7,true);
		setAnime(R.id.v2s12_z8,R.drawable.v2s12_z8,true);
		setAnime(R.id.v2s12_z9,R.drawable.v2s12_z9,true);
		setAnime(R.id.v2s12_z10,R.drawable.v2s12_z10,true);
		setAnime(R.id.v2s12_z11,R.drawable.v2s12_z11,true);
		setAnime(R.id.v2s12_z12,R.drawable.v2s12_z12,true);
		
			
		
		setButton(R.id.v2s12_z1,new int[] {R.id.v2s12_z1},new int[] {R.raw.v2s12_01},true,defaultMode);
		// z2, z5, z6 and z10 form one group of four: tapping z2, z5, z6 or b_z10 targets all four
		// with v2s12_03, whereas tapping z10 targets only z10 with that same resource.
		setButton(R.id.v2s12_z2,new int[] {R.id.v2s12_z2,R.id.v2s12_z5,R.id.v2s12_z6,R.id.v2s12_z10},new int[] {R.raw.v2s12_03},true,defaultMode); 
		// z3 pairs with z11 and z4 with z12, sharing v2s12_04 and v2s12_05 with them; z11 and z12
		// tapped alone target only themselves.
		setButton(R.id.v2s12_z3,new int[] {R.id.v2s12_z3,R.id.v2s12_z11},new int[] {R.raw.v2s12_04},true,defaultMode);
		setButton(R.id.v2s12_z4,new int[] {R.id.v2s12_z4,R.id.v2s12_z12},new int[] {R.raw.v2s12_05},true,defaultMode);
		setButton(R.id.v2s12_z5,new int[] {R.id.v2s12_z2,R.id.v2s12_z5,R.id.v2s12_z6,R.id.v2s12_z10},new int[] {R.raw.v2s12_03},true,defaultMode);
		setButton(R.id.v2s12_z6,new int[] {R.id.v2s12_z2,R.id.v2s12_z5,R.id.v2s12_z6,R.id.v2s12_z10},new int[] {R.raw.v2s12_03},true,defaultMode);
		// z7 gets an empty raw-resource array, the only z view on this page without one.
		setButton(R.id.v2s12_z7,new int[] {R.id.v2s12_z7},new int[] {},true,defaultMode);
		setButton(R.id.v2s12_z8,new int[] {R.id.v2s12_z8},new int[] {R.raw.v2s12_06},true,defaultMode);
		setButton(R.id.v2s12_z9,new int[] {R.id.v2s12_z9},new int[] {R.raw.v2s12_02},true,defaultMode);
		setButton(R.id.v2s12_z10,new int[] {R.id.v2s12_z10},new int[] {R.raw.v2s12_03},true,defaultMode);
		setButton(R.id.v2s12_z11,new int[] {R.id.v2s12_z11},new int[] {R.raw.v2s12_04},true,defaultMode);
		setButton(R.id.v2s12_z12,new int[] {R.id.v2s12_z12},new int[] {R.raw.v2s12_05},true,defaultMode);
		
		
		// b_ buttons copy a z mapping: b_z8 and b_z9 match z8 and z9, b_z11 and b_z12 use the
		// z3/z11 and z4/z12 pairs, and b_z10 the group of four.
		setButton(R.id.b_z8,new int[] {R.id.v2s12_z8},new int[] {R.raw.v2s12_06},true,defaultMode);
		setButton(R.id.b_z9,new int[] {R.id.v2s12_z9},new int[] {R.raw.v2s12_02},true,defaultMode);
		setButton(R.id.b_z10,new int[] {R.id.v2s12_z2,R.id.v2s12_z5,R.id.v2s12_z6,R.id.v2s12_z10},new int[] {R.raw.v2s12_03},true,defaultMode);
		setButton(R.id.b_z11,new int[] {R.id.v2s12_z3,R.id.v2s12_z11},new int[] {R.raw.v2s12_04},true,defaultMode);
		setButton(R.id.b_z12,new int[] {R.id.v2s12_z4,R.id.v2s12_z12},new int[] {R.raw.v2s12_05},true,defaultMode);



			
		}
	 
	 @Override protected void onResume()
		{
		 
		 super.onResume();
		 // Called on every resume after super.onResume(): -1, View.NO_ID's value, fills the
		 // tapped-view slot, rec is the sole target, with no raw resource and flag false.
		 setButton(-1,new int[] {R.id.rec},new int[] {},false,defaultMode);
		 
		}
	 
	 @Override
	       public void onWindowFocusChanged(boolean hasFocus)
	       { 
		 super.onWindowFocusChanged(hasFocus);
		 // Runs whether focus is gained or lost; adjust_size gets only the views listed: rec,
		 // clockText, z1 to z12, b_z8 to b_z12 and imgback.
		 ArrayList<View> List = new ArrayList<View>();
		 List.add(findViewById(R.id.rec));List.add(findViewById(R.id.clockText));
		 List.add(findViewById(R.id.v2s12_z1));List.add(findViewById(R.id.v2s12_z2));List.add(findViewById(R.id.v2s12_z3));List.add(findViewById(R.id.v2s12_z4));List.add(findViewById(R.id.v2s12_z5));List.add(findViewById(R.id.v2s12_z6));List.add(findViewById(R.id.v2s12_z7));List.add(findViewById(R.id.v2s12_z8));List.add(findViewById(R.id.v2s12_z9));List.add(findViewById(R.id.v2s12_z10));List.add(findViewById(R.id.v2s12_z11));List.add(findViewById(R.id.v2s12_z12));
		 List.add(findViewById(R.id.b_z8));
		 List.add(findViewById(R.id.b_z9));List.add(findViewById(R.id.b_z10));List.add(findViewById(R.id.b_z11));List.add(findViewById(R.id.b_z12));
		 List.add(findViewById(R.id.imgback));
		 adjust_size(List);
	       }

		@Override
	    public boolean onFling
	        (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	       {
	    	       // setFlingPage gets V2s11_Activity and V2s13_Activity as neighbours; its result
	    	       // is returned.
	    	       return setFlingPage(e1, e2, velocityX, velocityY, V2s11_Activity.class,V2s13_Activity.class);  
	          }
	  
}
