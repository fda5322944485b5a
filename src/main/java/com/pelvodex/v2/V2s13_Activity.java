/*
 * One page of the BasicPage chain with fourteen z views: findViews gives each its drawable and
 * maps z, b_ and v2s13_b1 views to target views and raw resources, onResume calls setButton again
 * for rec, focus changes pass all views to adjust_size, and flings lead to V2s12_Activity or
 * V2s14_Activity.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s13_Activity extends BasicPage  {

	   @Override
	    public void onCreate(Bundle savedInstanceState) {
	      // Passes this layout and the rec and clockText ids to BasicPage's four-argument
	      // onCreate.
	      onCreate(savedInstanceState,R.layout.v2s13_layout,R.id.rec,R.id.clockText);
	      
	    }
	 @Override
	protected void findViews()
		{
		
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		
		
		
		
		setAnime(R.id.v2s13_z1,R.drawable.v2s13_z1,true);
		setAnime(R.id.v2s13_z2,R.drawable.v2s13_z2,true);
		setAnime(R.id.v2s13_z3,R.drawable.v2s13_z3,true);
		setAnime(R.id.v2s13_z4,R.drawable.v2s13_z4,true);
		setAnime(R.id.v2s13_z5,R.drawable.v2s13_z5,true);
		setAnime(R.id.v2s13_z6,R.drawable.v2s13_z6,true);
		setAnime(R.id.v2s13_z7,R.drawable.v2s13_z7,true);
		setAnime(R.id.v2s13_z8,R.drawable.v2s13_z8,true);
		setAnime(R.id.v2s13_z9,R.drawable.v2s13_z9,true);
		setAnime(R.id.v2s13_z10,R.drawable.v2s13_z10,true);
		setAnime(R.id.v2s13_z11,R.drawable.v2s13_z11,true);
		setAnime(R.id.v2s13_z12,R.drawable.v2s13_z12,true);
		setAnime(R.id.v2s13_z13,R.drawable.v2s13_z13,true);
		setAnime(R.id.v2s13_z14,R.drawable.v2s13_z14,true);
		
		
		// z1 pairs with z13 and both use v2s13_02; z13 tapped alone targets only itself.
		setButton(R.id.v2s13_z1,new int[] {R.id.v2s13_z1,R.id.v2s13_z13},new int[] {R.raw.v2s13_02},true,defaultMode);
		// z2 to z8 each target only themselves and get an empty raw-resource array.
		setButton(R.id.v2s13_z2,new int[] {R.id.v2s13_z2},new int[] {},true,defaultMode);
		setButton(R.id.v2s13_z3,new int[] {R.id.v2s13_z3},new int[] {},true,defaultMode);
		setButton(R.id.v2s13_z4,new int[] {R.id.v2s13_z4},new int[] {},true,defaultMode);
		setButton(R.id.v2s13_z5,new int[] {R.id.v2s13_z5},new int[] {},true,defaultMode);
		setButton(R.id.v2s13_z6,new int[] {R.id.v2s13_z6},new int[] {},true,defaultMode);
		setButton(R.id.v2s13_z7,new int[] {R.id.v2s13_z7},new int[] {},true,defaultMode);
		setButton(R.id.v2s13_z8,new int[] {R.id.v2s13_z8},new int[] {},true,defaultMode);
		setButton(R.id.v2s13_z9,new int[] {R.id.v2s13_z9},new int[] {R.raw.v2s13_05},true,defaultMode);
		setButton(R.id.v2s13_z10,new int[] {R.id.v2s13_z10},new int[] {R.raw.v2s13_06},true,defaultMode);
		setButton(R.id.v2s13_z11,new int[] {R.id.v2s13_z11},new int[] {R.raw.v2s13_04},true,defaultMode);
		setButton(R.id.v2s13_z12,new int[] {R.id.v2s13_z12},new int[] {R.raw.v2s13_01},true,defaultMode);
		
		setButton(R.id.v2s13_z13,new int[] {R.id.v2s13_z13},new int[] {R.raw.v2s13_02},true,defaultMode);
		setButton(R.id.v2s13_z14,new int[] {R.id.v2s13_z14},new int[] {R.raw.v2s13_03},true,defaultMode);
		
		// b_z12 targets z9 and z12 with v2s13_01, though z12 alone uses v2s13_01 and z9 tapped
		// alone uses v2s13_05; b_z11, b_z13 and b_z14 copy the z11, z1/z13 and z14 mappings.
		setButton(R.id.b_z11,new int[] {R.id.v2s13_z11},new int[] {R.raw.v2s13_04},true,defaultMode);
		setButton(R.id.b_z12,new int[] {R.id.v2s13_z9,R.id.v2s13_z12},new int[] {R.raw.v2s13_01},true,defaultMode);
		setButton(R.id.b_z13,new int[] {R.id.v2s13_z1,R.id.v2s13_z13},new int[] {R.raw.v2s13_02},true,defaultMode);
		setButton(R.id.b_z14,new int[] {R.id.v2s13_z14},new int[] {R.raw.v2s13_03},true,defaultMode);
		
		// v2s13_b1 repeats the z1 and b_z13 mapping: z1 and z13 with v2s13_02.
		setButton(R.id.v2s13_b1,new int[] {R.id.v2s13_z1,R.id.v2s13_z13},new int[] {R.raw.v2s13_02},true,defaultMode);



			
		}
	 
	 @Override protected void onResume()
		{
		 
		 super.onResume();
		 // Repeated on every resume after super.onResume(): -1, View.NO_ID's value, fills the
		 // tapped-view slot, with rec the only target, no raw resource and false.
		 setButton(-1,new int[] {R.id.rec},new int[] {},false,defaultMode);
		 
		}
	 
	 @Override
	       public void onWindowFocusChanged(boolean hasFocus)
	       { 
		 super.onWindowFocusChanged(hasFocus);
		 // Rebuilt on focus gain and loss alike; it lists rec, clockText, z1 to z14, v2s13_b1,
		 // b_z11 to b_z14 and imgback, and a view left out is not passed to adjust_size.
		 ArrayList<View> List = new ArrayList<View>();
		 List.add(findViewById(R.id.rec));List.add(findViewById(R.id.clockText));
		 List.add(findViewById(R.id.v2s13_z1));List.add(findViewById(R.id.v2s13_z2));List.add(findViewById(R.id.v2s13_z3));List.add(findViewById(R.id.v2s13_z4));List.add(findViewById(R.id.v2s13_z5));List.add(findViewById(R.id.v2s13_z6));List.add(findViewById(R.id.v2s13_z7));List.add(findViewById(R.id.v2s13_z8));List.add(findViewById(R.id.v2s13_z9));List.add(findViewById(R.id.v2s13_z10));List.add(findViewById(R.id.v2s13_z11));List.add(findViewById(R.id.v2s13_z12));List.add(findViewById(R.id.v2s13_z13));List.add(findViewById(R.id.v2s13_z14));
		 List.add(findViewById(R.id.v2s13_b1));
		 List.add(findViewById(R.id.b_z11));
		 List.add(findViewById(R.id.b_z12));List.add(findViewById(R.id.b_z13));List.add(findViewById(R.id.b_z14));
		 List.add(findViewById(R.id.imgback));
		 adjust_size(List);
	       }

		@Override
	    public boolean onFling
	        (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	       {
	    	       // Neighbours for setFlingPage are V2s12_Activity and V2s14_Activity; the result
	    	       // is returned unchanged.
	    	       return setFlingPage(e1, e2, velocityX, velocityY, V2s12_Activity.class,V2s14_Activity.class);  
	          }
	  
}
