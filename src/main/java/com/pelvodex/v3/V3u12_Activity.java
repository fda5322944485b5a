/*
 * Sets up one page of a swipe-navigated sequence on BasicPage, with three r views, seven z views
 * and two bz views. findViews registers the r views at alpha 0.5f through setalphaButton, attaches
 * drawables to rec and z1 to z7, and wires the z and bz views to target views and sounds. onResume
 * registers rec again with no trigger, onWindowFocusChanged passes the page's views to
 * adjust_size, and onFling hands V3u11 and V3u13 to setFlingPage.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u12_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passes this page's layout and the rec and clockText ids to BasicPage's overload.
		onCreate(savedInstanceState, R.layout.v3u12_layout, 
				R.id.rec, R.id.clockText);
	}

	/**
	 * Only three r views exist here, so sounds v3u12_01 to v3u12_03 belong to r1 to r3, while
	 * v3u12_04 is used only by z3 and z4, which each target only themselves. z1 and z7 share
	 * v3u12_03, and z2 and z6 share v3u12_02.
	 */
	@Override
	protected void findViews() {
		
		//r1,r2,r3設定為半透明
		setAllbuttonAlpha(new int[]{R.id.v3u12_r1,R.id.v3u12_r2,R.id.v3u12_r3}, 0.5f);
		
		//r1按下時，改變r1透明度，並播放音效
		setalphaButton(R.id.v3u12_r1, new int[]{R.id.v3u12_r1}, new int[]{R.raw.v3u12_01}, true, defaultMode);
		
		//r2按下時，改變r2透明度，並播放音效
		setalphaButton(R.id.v3u12_r2, new int[]{R.id.v3u12_r2}, new int[]{R.raw.v3u12_02}, true, defaultMode);
		
		//r3按下時，改變r3透明度，並播放音效
		setalphaButton(R.id.v3u12_r3, new int[]{R.id.v3u12_r3}, new int[]{R.raw.v3u12_03}, true, defaultMode);
		
		//REC閃爍
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		//設定Z1~Z7
		setAnime(R.id.v3u12_z1, R.drawable.v3u12_z1, true);
		// bz1 and bz2 get no drawable; they reuse exactly the arrays of z1 and z2, so pressing bz1
		// acts like pressing z1.
		setAnime(R.id.v3u12_z2, R.drawable.v3u12_z2, true);
		setAnime(R.id.v3u12_z3, R.drawable.v3u12_z3, true);
		setAnime(R.id.v3u12_z4, R.drawable.v3u12_z4, true);
		setAnime(R.id.v3u12_z5, R.drawable.v3u12_z5, true);
		setAnime(R.id.v3u12_z6, R.drawable.v3u12_z6, true);
		// z5 adds z1, but z1 names z7 instead of z5.
		setAnime(R.id.v3u12_z7, R.drawable.v3u12_z7, true);

		//v3u12_z1按下時，z1,z7顯現，播放音效
		setButton(R.id.v3u12_z1, new int[]{R.id.v3u12_z1,R.id.v3u12_z7}, new int[]{R.raw.v3u12_03}, true, defaultMode);

		//v3u12_z2按下時，z2,z6顯現，播放音效
		setButton(R.id.v3u12_z2, new int[]{R.id.v3u12_z2,R.id.v3u12_z6}, new int[]{R.raw.v3u12_02}, true, defaultMode);

		//v3u12_z3按下時，z3顯現，播放音效
		setButton(R.id.v3u12_z3, new int[]{R.id.v3u12_z3}, new int[]{R.raw.v3u12_04}, true, defaultMode);
		
		//v3u12_z4按下時，z4顯現，播放音效
		setButton(R.id.v3u12_z4, new int[]{R.id.v3u12_z4}, new int[]{R.raw.v3u12_04}, true, defaultMode);
		
		//v3u12_z5按下時，z5,z1顯現，播放音效
		setButton(R.id.v3u12_z5, new int[]{R.id.v3u12_z5,R.id.v3u12_z1}, new int[]{R.raw.v3u12_01}, true, defaultMode);
		
		//v3u12_z6按下時，z6,z2顯現，播放音效
		setButton(R.id.v3u12_z6, new int[]{R.id.v3u12_z6,R.id.v3u12_z2}, new int[]{R.raw.v3u12_02}, true, defaultMode);
		
		//v3u12_z7按下時，z7,z1顯現，播放音效
		setButton(R.id.v3u12_z7, new int[]{R.id.v3u12_z7,R.id.v3u12_z1}, new int[]{R.raw.v3u12_03}, true, defaultMode);
	
		//bz1按下時，z1,z7顯現，播放音效
		setButton(R.id.v3u12_bz1, new int[]{R.id.v3u12_z1,R.id.v3u12_z7}, new int[]{R.raw.v3u12_03}, true, defaultMode);
		
		//bz2按下時，z2,z6顯現，播放音效
		setButton(R.id.v3u12_bz2, new int[]{R.id.v3u12_z2,R.id.v3u12_z6}, new int[]{R.raw.v3u12_02}, true, defaultMode);
	}

	/*其他*/	
	@Override
	protected void onResume() {
		super.onResume();
		// -1 equals View.NO_ID, so no view triggers this; rec is the only target, there is no
		// sound and the flag is false.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		// Runs on every focus change, since hasFocus is ignored; the list also includes bz1 and
		// bz2, and findViewById gives null for any id not in v3u12_layout.
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v3u12_z1));
		List.add(findViewById(R.id.v3u12_z2));
		List.add(findViewById(R.id.v3u12_z3));
		List.add(findViewById(R.id.v3u12_z4));
		List.add(findViewById(R.id.v3u12_z5));
		List.add(findViewById(R.id.v3u12_z6));
		List.add(findViewById(R.id.v3u12_z7));
		List.add(findViewById(R.id.v3u12_z8));
		List.add(findViewById(R.id.v3u12_z9));
		
		List.add(findViewById(R.id.v3u12_bz1));
		List.add(findViewById(R.id.v3u12_bz2));
		
		List.add(findViewById(R.id.v3u12_r1));
		List.add(findViewById(R.id.v3u12_r2));
		List.add(findViewById(R.id.v3u12_r3));
		
		List.add(findViewById(R.id.imgback));
		
		adjust_size(List);
		
	}

	/*page*/
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// V3u11_Activity is the earlier page and V3u13_Activity the later; the boolean from
		// setFlingPage is returned unchanged.
		return setFlingPage(e1, e2, velocityX, velocityY, 
				V3u11_Activity.class, V3u13_Activity.class);
	}

}
