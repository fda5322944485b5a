/*
 * One page of a chain of BasicPage screens: findViews gives nine z views their animation drawables
 * and maps each z and b_ view to target views and raw resources, onResume calls setButton again
 * for rec on each resume, focus changes pass every view to adjust_size, and flings lead to
 * V2s9_Activity or V2s11_Activity.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s10_Activity extends BasicPage  {

	   @Override
	    public void onCreate(Bundle savedInstanceState) {
	      // BasicPage's four-argument onCreate takes this layout plus the rec and clockText ids in
	      // place of super.onCreate.
	      onCreate(savedInstanceState,R.layout.v2s10_layout,R.id.rec,R.id.clockText);
	    }
	 @Override
	protected void findViews()
		{
		
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		
		
		setAnime(R.id.v2s10_z1,R.drawable.v2s10_z1,true);
		setAnime(R.id.v2s10_z2,R.drawable.v2s10_z2,true);
		setAnime(R.id.v2s10_z3,R.drawable.v2s10_z3,true);
		setAnime(R.id.v2s10_z4,R.drawable.v2s10_z4,true);
		setAnime(R.id.v2s10_z5,R.drawable.v2s10_z5,true);
		setAnime(R.id.v2s10_z6,R.drawable.v2s10_z6,true);
		setAnime(R.id.v2s10_z7,R.drawable.v2s10_z7,true);
		setAnime(R.id.v2s10_z8,R.drawable.v2s10_z8,true);
		setAnime(R.id.v2s10_z9,R.drawable.v2s10_z9,true);
			
		
		// Arguments are the tapped view, its target views and its raw resources: z1 to z3 each
		// target a pair (z1 with z6, z2 with z7, z3 with z8) and share a raw resource with the
		// partner, e.g. z1 and z6 both use v2s10_04 but z6 alone targets only itself.
		setButton(R.id.v2s10_z1,new int[] {R.id.v2s10_z1,R.id.v2s10_z6},new int[] {R.raw.v2s10_04},true,defaultMode);
		setButton(R.id.v2s10_z2,new int[] {R.id.v2s10_z2,R.id.v2s10_z7},new int[] {R.raw.v2s10_05},true,defaultMode);
		setButton(R.id.v2s10_z3,new int[] {R.id.v2s10_z3,R.id.v2s10_z8},new int[] {R.raw.v2s10_06},true,defaultMode);
		setButton(R.id.v2s10_z4,new int[] {R.id.v2s10_z4},new int[] {R.raw.v2s10_02},true,defaultMode);
		setButton(R.id.v2s10_z5,new int[] {R.id.v2s10_z5},new int[] {R.raw.v2s10_03},true,defaultMode);
		setButton(R.id.v2s10_z6,new int[] {R.id.v2s10_z6},new int[] {R.raw.v2s10_04},true,defaultMode);
		setButton(R.id.v2s10_z7,new int[] {R.id.v2s10_z7},new int[] {R.raw.v2s10_05},true,defaultMode);
		setButton(R.id.v2s10_z8,new int[] {R.id.v2s10_z8},new int[] {R.raw.v2s10_06},true,defaultMode);
		setButton(R.id.v2s10_z9,new int[] {R.id.v2s10_z9},new int[] {R.raw.v2s10_07},true,defaultMode);
		
		// Each b_ button copies one z mapping, e.g. b_z6 targets z1 and z6 with v2s10_04 exactly
		// like z1; no call is made here for b_z1 to b_z3.
		setButton(R.id.b_z4,new int[] {R.id.v2s10_z4},new int[] {R.raw.v2s10_02},true,defaultMode);
		setButton(R.id.b_z5,new int[] {R.id.v2s10_z5},new int[] {R.raw.v2s10_03},true,defaultMode);
		setButton(R.id.b_z6,new int[] {R.id.v2s10_z1,R.id.v2s10_z6},new int[] {R.raw.v2s10_04},true,defaultMode);
		setButton(R.id.b_z7,new int[] {R.id.v2s10_z2,R.id.v2s10_z7},new int[] {R.raw.v2s10_05},true,defaultMode);
		setButton(R.id.b_z8,new int[] {R.id.v2s10_z3,R.id.v2s10_z8},new int[] {R.raw.v2s10_06},true,defaultMode);
		setButton(R.id.b_z9,new int[] {R.id.v2s10_z9},new int[] {R.raw.v2s10_07},true,defaultMode);



			
		}
	 
	 @Override protected void onResume()
		{
		 
		 super.onResume();
		 // Runs on every resume, after super.onResume(); -1, the value of View.NO_ID, fills the
		 // tapped-view slot, with rec as the only target, no raw resource and false where
		 // findViews passes true.
		 setButton(-1,new int[] {R.id.rec},new int[] {},false,defaultMode);
		 
		}
	 
	 @Override
	       public void onWindowFocusChanged(boolean hasFocus)
	       { 
		 super.onWindowFocusChanged(hasFocus);
		 // hasFocus is not checked, so this runs on focus gain and loss alike; a view not added to
		 // this list is left out of adjust_size.
		 ArrayList<View> List = new ArrayList<View>();
		 List.add(findViewById(R.id.rec));List.add(findViewById(R.id.clockText));
		 List.add(findViewById(R.id.v2s10_z1));List.add(findViewById(R.id.v2s10_z2));List.add(findViewById(R.id.v2s10_z3));List.add(findViewById(R.id.v2s10_z4));List.add(findViewById(R.id.v2s10_z5));List.add(findViewById(R.id.v2s10_z6));List.add(findViewById(R.id.v2s10_z7));List.add(findViewById(R.id.v2s10_z8));List.add(findViewById(R.id.v2s10_z9));
		 List.add(findViewById(R.id.b_z4));
		 List.add(findViewById(R.id.b_z5));List.add(findViewById(R.id.b_z6));List.add(findViewById(R.id.b_z7));List.add(findViewById(R.id.b_z8));List.add(findViewById(R.id.b_z9));
		 List.add(findViewById(R.id.imgback));
		 adjust_size(List);
	       }

		@Override
	    public boolean onFling
	        (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	       {
	    	       // Returns setFlingPage's result, with V2s9_Activity and V2s11_Activity as the
	    	       // neighbouring pages.
	    	       return setFlingPage(e1, e2, velocityX, velocityY, V2s9_Activity.class,V2s11_Activity.class);  
	          }
	  
}
