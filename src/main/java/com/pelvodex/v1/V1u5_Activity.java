/*
 * Builds one page of a swipeable sequence on top of BasicPage. onCreate hands the layout and two
 * view ids to the base class. findViews ties tappable views to groups of view ids and raw
 * resources. onWindowFocusChanged gathers the page's views for adjust_size, and onFling names this
 * page's two neighbours.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u5_Activity extends BasicPage
{
	
	public void onCreate( Bundle savedInstanceState )
	{
		// Uses the base class's four-argument onCreate with this page's layout, the rec id and the
		// clockText id, rather than calling super.onCreate(Bundle) here.
		onCreate(savedInstanceState, R.layout.v1u5_layout, R.id.rec, R.id.clockText);
	}

	protected void findViews(){
		// Both r buttons get the same 0.5F value before each is wired below. r1 reuses raw
		// resource v1u5_01 and r2 reuses v1u5_02, the same resources the z groups use.
		setAllbuttonAlpha(new int[]{R.id.v1u5_r1,R.id.v1u5_r2},0.5F);
        setalphaButton(R.id.v1u5_r1,new int[]{R.id.v1u5_r1},new int[]{R.raw.v1u5_01},true,defaultMode);
        setalphaButton(R.id.v1u5_r2,new int[]{R.id.v1u5_r2},new int[]{R.raw.v1u5_02},true,defaultMode);

        setAnime(R.id.rec, R.drawable.rec_xml, true);
        setAnime(R.id.v1u5_z1, R.drawable.v1u5_z1, true);
        setAnime(R.id.v1u5_z2, R.drawable.v1u5_z2, true);
        setAnime(R.id.v1u5_z3, R.drawable.v1u5_z3, true);
        setAnime(R.id.v1u5_z4, R.drawable.v1u5_z4, true);
        setAnime(R.id.v1u5_z5, R.drawable.v1u5_z5, true);
        setAnime(R.id.v1u5_z6, R.drawable.v1u5_z6, true);
        setAnime(R.id.v1u5_z7, R.drawable.v1u5_z7, true);
        setAnime(R.id.v1u5_z8, R.drawable.v1u5_z8, true);
        setAnime(R.id.v1u5_z9, R.drawable.v1u5_z9, true);
        
        // z1, z2 and z4 all pass the identical group {z1, z2, z4} with v1u5_01, so a tap on any of
        // the three names the same set. z3 and z5 form a second group with v1u5_02.
        setButton(R.id.v1u5_z1, new int[]{R.id.v1u5_z1,R.id.v1u5_z2,R.id.v1u5_z4},new int[]{R.raw.v1u5_01},true,defaultMode);
        setButton(R.id.v1u5_z2, new int[]{R.id.v1u5_z1,R.id.v1u5_z2,R.id.v1u5_z4},new int[]{R.raw.v1u5_01},true,defaultMode);
        setButton(R.id.v1u5_z3, new int[]{R.id.v1u5_z3,R.id.v1u5_z5},new int[]{R.raw.v1u5_02},true,defaultMode);
        setButton(R.id.v1u5_z4, new int[]{R.id.v1u5_z1,R.id.v1u5_z2,R.id.v1u5_z4},new int[]{R.raw.v1u5_01},true,defaultMode);
        setButton(R.id.v1u5_z5, new int[]{R.id.v1u5_z3,R.id.v1u5_z5},new int[]{R.raw.v1u5_02},true,defaultMode);
        setButton(R.id.v1u5_z6, new int[]{R.id.v1u5_z6},new int[]{R.raw.v1u5_03},true,defaultMode);
        // z7 and the separate b_z7 view both target z7 with an empty raw array, so neither carries
        // a raw resource.
        setButton(R.id.v1u5_z7, new int[]{R.id.v1u5_z7},new int[]{},true,defaultMode);
        setButton(R.id.b_z7, new int[]{R.id.v1u5_z7},new int[]{},true,defaultMode);
        setButton(R.id.v1u5_z8, new int[]{R.id.v1u5_z8},new int[]{R.raw.v1u5_04},true,defaultMode);
        setButton(R.id.v1u5_z9, new int[]{R.id.v1u5_z9},new int[]{R.raw.v1u5_05},true,defaultMode);
	}
	protected void onResume() {
		super.onResume();
		// Runs on every resume, after super.onResume(), with -1 as the first id, rec as the only
		// target, no raw resources and false.
		setButton(-1, new int[]{R.id.rec},new int[]{},false,defaultMode);
	}
	
	public void onWindowFocusChanged( boolean hasFocus )
	{
		super.onWindowFocusChanged(hasFocus);
	
		// hasFocus is not checked, so the list is rebuilt and adjust_size is called both when
		// focus is gained and when it is lost.
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        
        List.add(findViewById(R.id.v1u5_z1));
        List.add(findViewById(R.id.v1u5_z2));
        List.add(findViewById(R.id.v1u5_z3));
        List.add(findViewById(R.id.v1u5_z4));
        List.add(findViewById(R.id.v1u5_z5));
        List.add(findViewById(R.id.v1u5_z6));
        List.add(findViewById(R.id.v1u5_z7));
        List.add(findViewById(R.id.v1u5_z8));
        List.add(findViewById(R.id.v1u5_z9));
        List.add(findViewById(R.id.b_z7));
      
        List.add(findViewById(R.id.v1u5_r1));
        List.add(findViewById(R.id.v1u5_r2));
     
        List.add(findViewById(R.id.imgback));
        
        this.adjust_size(List);
	}
	
	 public boolean onFling(MotionEvent e1,MotionEvent e2,
				float velocityX, float velocityY){
		 // Hands the gesture to setFlingPage with V1u4_Activity and V1u6_Activity as this page's
		 // two neighbours, in that order.
		 return setFlingPage(e1, e2, velocityX, velocityY, V1u4_Activity.class, V1u6_Activity.class);
	 }

}
