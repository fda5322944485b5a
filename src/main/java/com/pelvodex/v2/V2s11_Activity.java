/*
 * One page of the BasicPage chain: findViews gives eight z views their drawables and maps z and b_
 * views to target views and raw resources, onResume calls setButton again for rec, focus changes
 * pass all views to adjust_size, and flings lead to V2s10_Activity or V2s12_Activity.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s11_Activity extends BasicPage  {

	   @Override
	    public void onCreate(Bundle savedInstanceState) {
	      onCreate(savedInstanceState,R.layout.v2s11_layout,R.id.rec,R.id.clockText);
	      
	    	}
	 
	 @Override
	protected void findViews()
		{
		
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		
		

		setAnime(R.id.v2s11_z1,R.drawable.v2s11_z1,true);
		setAnime(R.id.v2s11_z2,R.drawable.v2s11_z2,true);
		setAnime(R.id.v2s11_z3,R.drawable.v2s11_z3,true);
		setAnime(R.id.v2s11_z4,R.drawable.v2s11_z4,true);
		setAnime(R.id.v2s11_z5,R.drawable.v2s11_z5,true);
		setAnime(R.id.v2s11_z6,R.drawable.v2s11_z6,true);
		setAnime(R.id.v2s11_z7,R.drawable.v2s11_z7,true);
		setAnime(R.id.v2s11_z8,R.drawable.v2s11_z8,true);
		
		
		
		
		// Pairs here are z1 with z8, z2 with z6 and z3 with z7, each pair sharing one raw
		// resource, e.g. z1 and z8 both use v2s11_05, but z8 tapped alone targets only itself.
		setButton(R.id.v2s11_z1,new int[] {R.id.v2s11_z1,R.id.v2s11_z8},new int[] {R.raw.v2s11_05},true,defaultMode);
		setButton(R.id.v2s11_z2,new int[] {R.id.v2s11_z2,R.id.v2s11_z6},new int[] {R.raw.v2s11_03},true,defaultMode);
		setButton(R.id.v2s11_z3,new int[] {R.id.v2s11_z3,R.id.v2s11_z7},new int[] {R.raw.v2s11_04},true,defaultMode);
		setButton(R.id.v2s11_z4,new int[] {R.id.v2s11_z4},new int[] {R.raw.v2s11_01},true,defaultMode);
		setButton(R.id.v2s11_z5,new int[] {R.id.v2s11_z5},new int[] {R.raw.v2s11_02},true,defaultMode);
		setButton(R.id.v2s11_z6,new int[] {R.id.v2s11_z6},new int[] {R.raw.v2s11_03},true,defaultMode);
		setButton(R.id.v2s11_z7,new int[] {R.id.v2s11_z7},new int[] {R.raw.v2s11_04},true,defaultMode);
		setButton(R.id.v2s11_z8,new int[] {R.id.v2s11_z8},new int[] {R.raw.v2s11_05},true,defaultMode);
		
		// b_z5 to b_z8 copy a z mapping: b_z8 targets z1 and z8 with v2s11_05, the same as z1,
		// while b_z5 copies the single-target z5.
		setButton(R.id.b_z5,new int[] {R.id.v2s11_z5},new int[] {R.raw.v2s11_02},true,defaultMode);
		setButton(R.id.b_z6,new int[] {R.id.v2s11_z2,R.id.v2s11_z6},new int[] {R.raw.v2s11_03},true,defaultMode);
		setButton(R.id.b_z7,new int[] {R.id.v2s11_z3,R.id.v2s11_z7},new int[] {R.raw.v2s11_04},true,defaultMode);
		setButton(R.id.b_z8,new int[] {R.id.v2s11_z1,R.id.v2s11_z8},new int[] {R.raw.v2s11_05},true,defaultMode);
		



			
		}
	 
	 @Override protected void onResume()
		{
		 
		 super.onResume();
		 // Repeated on every resume after super.onResume(): -1, View.NO_ID's value, fills the
		 // tapped-view slot, rec is the only target, with no raw resource and false.
		 setButton(-1,new int[] {R.id.rec},new int[] {},false,defaultMode);
		 
		}
	 
	 @Override
	       public void onWindowFocusChanged(boolean hasFocus)
	       { 
		 super.onWindowFocusChanged(hasFocus);
		 // Built on focus gain and loss alike; adjust_size gets only the views listed here: rec,
		 // clockText, z1 to z8, b_z5 to b_z8 and imgback.
		 ArrayList<View> List = new ArrayList<View>();
		 List.add(findViewById(R.id.rec));List.add(findViewById(R.id.clockText));
		 List.add(findViewById(R.id.v2s11_z1));List.add(findViewById(R.id.v2s11_z2));List.add(findViewById(R.id.v2s11_z3));List.add(findViewById(R.id.v2s11_z4));List.add(findViewById(R.id.v2s11_z5));List.add(findViewById(R.id.v2s11_z6));List.add(findViewById(R.id.v2s11_z7));List.add(findViewById(R.id.v2s11_z8));
		 List.add(findViewById(R.id.b_z5));
		 List.add(findViewById(R.id.b_z6));List.add(findViewById(R.id.b_z7));List.add(findViewById(R.id.b_z8));
		 List.add(findViewById(R.id.imgback));
		 adjust_size(List);
	       }

		@Override
	    public boolean onFling
	        (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	       {
	    	       // Neighbours are V2s10_Activity and V2s12_Activity; setFlingPage's result is
	    	       // returned as is.
	    	       return setFlingPage(e1, e2, velocityX, velocityY, V2s10_Activity.class,V2s12_Activity.class);  
	          }
	  
}
