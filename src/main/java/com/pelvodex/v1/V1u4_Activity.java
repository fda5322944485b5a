/*
 * Sets up the fourth touch page of the v1 series, linked by flings to V1u3_Activity and
 * V1u5_Activity. It uses the same base-page steps as its neighbours. z1/z3 share raw 01 and z2/z4
 * share raw 02; z5 and z6 have no resource and z7 carries raw 03. Besides the z views, separate
 * trigger views (01, b_z2, b_z5, b_z6) drive the groups.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u4_Activity extends BasicPage 
{	
	public void onCreate(Bundle savedInstanceState)
	{
		onCreate(savedInstanceState,R.layout.v1u4_layout,R.id.rec,R.id.clockText);
	}
	protected void findViews() 
	{
		// Both r buttons get 0.5f before r1 is registered with raw 01 and r2 with raw 02, the same
		// resources as the z1/z3 and z2/z4 pairs.
		setAllbuttonAlpha(new int[]{R.id.v1u4_r1,R.id.v1u4_r2},0.5f);
		setalphaButton(R.id.v1u4_r1, new int[]{R.id.v1u4_r1}, new int[]{R.raw.v1u4_01},true,defaultMode);
		setalphaButton(R.id.v1u4_r2, new int[]{R.id.v1u4_r2}, new int[]{R.raw.v1u4_02},true,defaultMode);
		
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v1u4_z1,R.drawable.v1u4_z1,true);
		setAnime(R.id.v1u4_z2,R.drawable.v1u4_z2,true);
		setAnime(R.id.v1u4_z3,R.drawable.v1u4_z3,true);
		setAnime(R.id.v1u4_z4,R.drawable.v1u4_z4,true);
		setAnime(R.id.v1u4_z5,R.drawable.v1u4_z5,true);
		setAnime(R.id.v1u4_z6,R.drawable.v1u4_z6,true);
		setAnime(R.id.v1u4_z7,R.drawable.v1u4_z7,true);

		// Each pair's two lines repeat the same id array and raw resource, so z1 and z3 are
		// configured identically, as are z2 and z4.
		setButton(R.id.v1u4_z1, new int[]{R.id.v1u4_z1,R.id.v1u4_z3},new int[]{R.raw.v1u4_01},true,defaultMode);
		setButton(R.id.v1u4_z2, new int[]{R.id.v1u4_z2,R.id.v1u4_z4},new int[]{R.raw.v1u4_02},true,defaultMode);
		setButton(R.id.v1u4_z3, new int[]{R.id.v1u4_z1,R.id.v1u4_z3},new int[]{R.raw.v1u4_01},true,defaultMode);
		setButton(R.id.v1u4_z4, new int[]{R.id.v1u4_z2,R.id.v1u4_z4},new int[]{R.raw.v1u4_02},true,defaultMode);
		// z5 and z6 get empty raw arrays. z7 stands alone with raw 03.
		setButton(R.id.v1u4_z5, new int[]{R.id.v1u4_z5},new int[]{},true,defaultMode);
		setButton(R.id.v1u4_z6, new int[]{R.id.v1u4_z6},new int[]{},true,defaultMode);
		setButton(R.id.v1u4_z7, new int[]{R.id.v1u4_z7},new int[]{R.raw.v1u4_03},true,defaultMode);
		
		// 01 drives the z1/z3 pair and b_z2 the z2/z4 pair, while b_z5 and b_z6 drive the lone z5
		// and z6. z7 has no extra trigger.
		setButton(R.id.v1u4_01, new int[]{R.id.v1u4_z1,R.id.v1u4_z3},new int[]{R.raw.v1u4_01},true,defaultMode);
		setButton(R.id.b_z5, new int[]{R.id.v1u4_z5},new int[]{},true,defaultMode);
		setButton(R.id.b_z6, new int[]{R.id.v1u4_z6},new int[]{},true,defaultMode);
		setButton(R.id.b_z2, new int[]{R.id.v1u4_z2,R.id.v1u4_z4},new int[]{R.raw.v1u4_02},true,defaultMode);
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
		// Rebuilt on every focus change, whatever hasFocus is, and includes clockText and imgback.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v1u4_z1));
		List.add(findViewById(R.id.v1u4_z2));
		List.add(findViewById(R.id.v1u4_z3));
		List.add(findViewById(R.id.v1u4_z4));
		List.add(findViewById(R.id.v1u4_z5));
		List.add(findViewById(R.id.v1u4_z6));
		List.add(findViewById(R.id.v1u4_z7));
		List.add(findViewById(R.id.v1u4_01));
		// The b_ trigger views sit beside the page-prefixed ids. Any trigger view added in
		// findViews needs its own entry here to reach adjust_size.
		List.add(findViewById(R.id.b_z5));
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z2));
		List.add(findViewById(R.id.v1u4_r1));
		List.add(findViewById(R.id.v1u4_r2));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) 
	{
		// V1u3_Activity and V1u5_Activity are the fling targets on either side of this page.
		return setFlingPage(e1, e2, velocityX, velocityY, V1u3_Activity.class, V1u5_Activity.class);
	}

}
