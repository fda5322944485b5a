/*
 * Sets up the second touch page of the v1 series, linked by flings to V1u1_Activity and
 * V1u3_Activity. It uses the same base-page steps as its neighbours. Its z views split into
 * z1/z2/z5 tied to raw 01 and z3/z4/z6 tied to raw 02, with 01 and 02 as extra triggers.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u2_Activity extends BasicPage 
{
	public void onCreate(Bundle savedInstanceState)
	{
		onCreate(savedInstanceState,R.layout.v1u2_layout,R.id.rec,R.id.clockText);
	}

	protected void findViews() 
	{
		setAllbuttonAlpha(new int[]{R.id.v1u2_r1,R.id.v1u2_r2},0.5f);
		// r1 is given raw 02 and r2 raw 01, the reverse of the other pages. As a result r1 shares
		// the z3/z4/z6 group's resource and r2 the z1/z2/z5 group's.
		setalphaButton(R.id.v1u2_r1, new int[]{R.id.v1u2_r1}, new int[]{R.raw.v1u2_02},true,defaultMode);
		setalphaButton(R.id.v1u2_r2, new int[]{R.id.v1u2_r2}, new int[]{R.raw.v1u2_01},true,defaultMode);
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v1u2_z1,R.drawable.v1u2_z1,true);
		setAnime(R.id.v1u2_z2,R.drawable.v1u2_z2,true);
		setAnime(R.id.v1u2_z3,R.drawable.v1u2_z3,true);
		setAnime(R.id.v1u2_z4,R.drawable.v1u2_z4,true);
		setAnime(R.id.v1u2_z5,R.drawable.v1u2_z5,true);
		setAnime(R.id.v1u2_z6,R.drawable.v1u2_z6,true);
		
		// Membership here is z1/z2/z5 and z3/z4/z6, not the odd/even split of V1u1_Activity. Each
		// member's line repeats the same array and resource, so a group change touches all of
		// them.
		setButton(R.id.v1u2_z1, new int[]{R.id.v1u2_z1,R.id.v1u2_z2,R.id.v1u2_z5},new int[]{R.raw.v1u2_01},true,defaultMode);
		setButton(R.id.v1u2_z2, new int[]{R.id.v1u2_z1,R.id.v1u2_z2,R.id.v1u2_z5},new int[]{R.raw.v1u2_01},true,defaultMode);
		setButton(R.id.v1u2_z3, new int[]{R.id.v1u2_z3,R.id.v1u2_z4,R.id.v1u2_z6},new int[]{R.raw.v1u2_02},true,defaultMode);
		setButton(R.id.v1u2_z4, new int[]{R.id.v1u2_z3,R.id.v1u2_z4,R.id.v1u2_z6},new int[]{R.raw.v1u2_02},true,defaultMode);
		setButton(R.id.v1u2_z5, new int[]{R.id.v1u2_z1,R.id.v1u2_z2,R.id.v1u2_z5},new int[]{R.raw.v1u2_01},true,defaultMode);
		setButton(R.id.v1u2_z6, new int[]{R.id.v1u2_z3,R.id.v1u2_z4,R.id.v1u2_z6},new int[]{R.raw.v1u2_02},true,defaultMode);
		// 01 and 02 trigger the two groups without being in their arrays.
		setButton(R.id.v1u2_01, new int[]{R.id.v1u2_z1,R.id.v1u2_z2,R.id.v1u2_z5},new int[]{R.raw.v1u2_01},true,defaultMode);
		setButton(R.id.v1u2_02, new int[]{R.id.v1u2_z3,R.id.v1u2_z4,R.id.v1u2_z6},new int[]{R.raw.v1u2_02},true,defaultMode);
	}

	protected void onResume() 
	{
		super.onResume();
		// Re-registers rec alone on every resume with -1, an empty raw array and false.
		setButton(-1,new int[]{R.id.rec},new int[]{},false,defaultMode);
	}

	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// Rebuilt and passed to adjust_size on every focus change, whatever hasFocus is. It
		// includes clockText and imgback, which findViews does not set up.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1u2_z1));
		List.add(findViewById(R.id.v1u2_z2));
		List.add(findViewById(R.id.v1u2_z3));
		List.add(findViewById(R.id.v1u2_z4));
		List.add(findViewById(R.id.v1u2_z5));
		List.add(findViewById(R.id.v1u2_z6));
		// 02 is added before 01, the reverse of the other pages' lists.
		List.add(findViewById(R.id.v1u2_02));
		List.add(findViewById(R.id.v1u2_01));
		List.add(findViewById(R.id.v1u2_r1));
		List.add(findViewById(R.id.v1u2_r2));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) 
	{
		// V1u1_Activity and V1u3_Activity are the two fling targets, placing this page between
		// them in the chain.
		return setFlingPage(e1, e2, velocityX, velocityY, V1u1_Activity.class, V1u3_Activity.class);
	}

}
