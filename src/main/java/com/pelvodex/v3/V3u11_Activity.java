/*
 * Sets up one page of a swipe-navigated sequence on BasicPage, with four half-transparent r views
 * and seven z views. findViews registers the r views through setalphaButton, attaches drawables to
 * rec and z1 to z7, and wires each z view to target views and a sound. onResume adds a
 * registration for rec with no trigger, onWindowFocusChanged passes the page's views to
 * adjust_size, and onFling hands V3u10 and V3u12 to setFlingPage.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3u11_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passes this page's layout and the rec and clockText ids to BasicPage's overload.
		onCreate(savedInstanceState, R.layout.v3u11_layout, 
				R.id.rec, R.id.clockText);
	}

	/**
	 * The z buttons reuse the r sounds: z1 and z6 use v3u11_03 like r3, z2 and z7 use v3u11_04
	 * like r4, z4 uses v3u11_01 like r1 and z5 uses v3u11_02 like r2.
	 */
	@Override
	protected void findViews() {
		
		//r1,r2,r3,r4設定為半透明
		setAllbuttonAlpha(new int[]{R.id.v3u11_r1,R.id.v3u11_r2,R.id.v3u11_r3,R.id.v3u11_r4}, 0.5f);
		
		//r1按下時，改變r1透明度，並播放音效
		setalphaButton(R.id.v3u11_r1, new int[]{R.id.v3u11_r1}, new int[]{R.raw.v3u11_01}, true, defaultMode);
		
		//r2按下時，改變r2透明度，並播放音效
		setalphaButton(R.id.v3u11_r2, new int[]{R.id.v3u11_r2}, new int[]{R.raw.v3u11_02}, true, defaultMode);
		
		//r3按下時，改變r3透明度，並播放音效
		setalphaButton(R.id.v3u11_r3, new int[]{R.id.v3u11_r3}, new int[]{R.raw.v3u11_03}, true, defaultMode);
		
		//r4按下時，改變r4透明度，並播放音效
		setalphaButton(R.id.v3u11_r4, new int[]{R.id.v3u11_r4}, new int[]{R.raw.v3u11_04}, true, defaultMode);
		
		//REC閃爍
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		//設定Z1~Z7
		setAnime(R.id.v3u11_z1, R.drawable.v3u11_z1, true);
		// z1 and z6 name each other, as do z2 and z7; z4 adds z1 and z5 adds z2, the reverse of
		// the V3u10 page, while z3 plays nothing.
		setAnime(R.id.v3u11_z2, R.drawable.v3u11_z2, true);
		setAnime(R.id.v3u11_z3, R.drawable.v3u11_z3, true);
		setAnime(R.id.v3u11_z4, R.drawable.v3u11_z4, true);
		setAnime(R.id.v3u11_z5, R.drawable.v3u11_z5, true);
		setAnime(R.id.v3u11_z6, R.drawable.v3u11_z6, true);
		setAnime(R.id.v3u11_z7, R.drawable.v3u11_z7, true);

		//v3u11_z1按下時，z1,z6顯現，播放音效
		setButton(R.id.v3u11_z1, new int[]{R.id.v3u11_z1,R.id.v3u11_z6}, new int[]{R.raw.v3u11_03}, true, defaultMode);

		//v3u11_z2按下時，z2,z7顯現，播放音效
		setButton(R.id.v3u11_z2, new int[]{R.id.v3u11_z2,R.id.v3u11_z7}, new int[]{R.raw.v3u11_04}, true, defaultMode);

		//v3u11_z3按下時，z3顯現，無音效
		setButton(R.id.v3u11_z3, new int[]{R.id.v3u11_z3}, new int[]{}, true, defaultMode);
		
		//v3u11_z4按下時，z4,z1顯現，播放音效
		setButton(R.id.v3u11_z4, new int[]{R.id.v3u11_z4,R.id.v3u11_z1}, new int[]{R.raw.v3u11_01}, true, defaultMode);
		
		//v3u11_z5按下時，z5,z2顯現，播放音效
		setButton(R.id.v3u11_z5, new int[]{R.id.v3u11_z5,R.id.v3u11_z2}, new int[]{R.raw.v3u11_02}, true, defaultMode);
		
		//v3u11_z6按下時，z6,z1顯現，播放音效
		setButton(R.id.v3u11_z6, new int[]{R.id.v3u11_z6,R.id.v3u11_z1}, new int[]{R.raw.v3u11_03}, true, defaultMode);
		
		//v3u11_z7按下時，z7,z2顯現，播放音效
		setButton(R.id.v3u11_z7, new int[]{R.id.v3u11_z7,R.id.v3u11_z2}, new int[]{R.raw.v3u11_04}, true, defaultMode);
	
	}

	/*其他*/	
	@Override
	protected void onResume() {
		super.onResume();
		// -1 equals View.NO_ID, so this names no trigger view; rec is the only target, the sound
		// array is empty and the flag is false.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		// hasFocus is never read, so adjust_size runs after both gaining and losing focus;
		// findViewById returns null for an id not in v3u11_layout.
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v3u11_z1));
		List.add(findViewById(R.id.v3u11_z2));
		List.add(findViewById(R.id.v3u11_z3));
		List.add(findViewById(R.id.v3u11_z4));
		List.add(findViewById(R.id.v3u11_z5));
		List.add(findViewById(R.id.v3u11_z6));
		List.add(findViewById(R.id.v3u11_z7));
		List.add(findViewById(R.id.v3u11_z8));
		List.add(findViewById(R.id.v3u11_z9));
		
		List.add(findViewById(R.id.v3u11_r1));
		List.add(findViewById(R.id.v3u11_r2));
		List.add(findViewById(R.id.v3u11_r3));
		List.add(findViewById(R.id.v3u11_r4));
		
		List.add(findViewById(R.id.imgback));
		
		adjust_size(List);
		
	}

	/*page*/
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The earlier page class comes first and the later one second; setFlingPage decides the
		// returned value.
		return setFlingPage(e1, e2, velocityX, velocityY, 
				V3u10_Activity.class, V3u12_Activity.class);
	}

}
