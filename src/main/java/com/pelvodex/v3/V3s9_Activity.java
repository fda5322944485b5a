/*
 * Sets up one page of a swipe-navigated sequence on BasicPage. onCreate gives the base class the
 * layout and the rec and clockText ids. findViews attaches a drawable to rec and to z1 through
 * z10, then wires each z and b_z view to a group of target views and a sound. onResume registers
 * rec again, onWindowFocusChanged collects the page's views for adjust_size, and onFling passes
 * both neighbouring page classes to setFlingPage.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s9_Activity extends BasicPage  {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Calls BasicPage's four-argument overload instead of super.onCreate; the layout id comes
		// first, then the rec and clockText ids that also head the list built in
		// onWindowFocusChanged.
		onCreate(savedInstanceState, R.layout.v3s9_layout, 
				R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {

		//REC閃爍
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		//設定Z1~Z10
		setAnime(R.id.v3s9_z1, R.drawable.v3s9_z1, true);
		// Each z view takes the drawable with its own suffix, all with true.
		setAnime(R.id.v3s9_z2, R.drawable.v3s9_z2, true);
		setAnime(R.id.v3s9_z3, R.drawable.v3s9_z3, true);
		setAnime(R.id.v3s9_z4, R.drawable.v3s9_z4, true);
		setAnime(R.id.v3s9_z5, R.drawable.v3s9_z5, true);
		setAnime(R.id.v3s9_z6, R.drawable.v3s9_z6, true);
		setAnime(R.id.v3s9_z7, R.drawable.v3s9_z7, true);
		setAnime(R.id.v3s9_z8, R.drawable.v3s9_z8, true);
		setAnime(R.id.v3s9_z9, R.drawable.v3s9_z9, true);
		setAnime(R.id.v3s9_z10, R.drawable.v3s9_z10, true);
		
		//v3s9_z1按下時，z1,z7顯現，播放音效
		setButton(R.id.v3s9_z1, new int[]{R.id.v3s9_z1,R.id.v3s9_z7}, new int[]{R.raw.v3s9_05}, true, defaultMode);
		
		//v3s9_z2按下時，z2顯現，播放音效
		setButton(R.id.v3s9_z2, new int[]{R.id.v3s9_z2}, new int[]{R.raw.v3s9_02}, true, defaultMode);
		
		//v3s9_z3按下時，z3顯現，播放音效
		setButton(R.id.v3s9_z3, new int[]{R.id.v3s9_z3}, new int[]{R.raw.v3s9_03}, true, defaultMode);
		
		//v3s9_z4按下時，z4,z9顯現，播放音效
		setButton(R.id.v3s9_z4, new int[]{R.id.v3s9_z4,R.id.v3s9_z9}, new int[]{R.raw.v3s9_07}, true, defaultMode);
		
		//v3s9_z5按下時，z5,z10顯現，播放音效
		setButton(R.id.v3s9_z5, new int[]{R.id.v3s9_z5,R.id.v3s9_z10}, new int[]{R.raw.v3s9_08}, true, defaultMode);

		//v3s9_z6按下時，z6顯現，播放音效
		setButton(R.id.v3s9_z6, new int[]{R.id.v3s9_z6}, new int[]{R.raw.v3s9_04}, true, defaultMode);
		
		//v3s9_z7按下時，z7,z1顯現，播放音效
		setButton(R.id.v3s9_z7, new int[]{R.id.v3s9_z7,R.id.v3s9_z1}, new int[]{R.raw.v3s9_05}, true, defaultMode);
		
		//v3s9_z8按下時，z8,z2,z3顯現，播放音效
		setButton(R.id.v3s9_z8, new int[]{R.id.v3s9_z8,R.id.v3s9_z2,R.id.v3s9_z3}, new int[]{R.raw.v3s9_06}, true, defaultMode);
		
		//v3s9_z9按下時，z9,z4顯現，播放音效
		setButton(R.id.v3s9_z9, new int[]{R.id.v3s9_z9,R.id.v3s9_z4}, new int[]{R.raw.v3s9_07}, true, defaultMode);
		
		//v3s9_z10按下時，z10,z5顯現，播放音效
		setButton(R.id.v3s9_z10, new int[]{R.id.v3s9_z10,R.id.v3s9_z5}, new int[]{R.raw.v3s9_08}, true, defaultMode);
		
		//b_z6~b_z10按下時，對應的z顯現，播放音效
		setButton(R.id.b_z6, new int[]{R.id.v3s9_z6}, new int[]{R.raw.v3s9_04}, true, defaultMode);
		// b_z6 to b_z10 pass the same arrays as z6 to z10, so b_z7 does what pressing z1 or z7
		// does. The pairs z1/z7, z4/z9 and z5/z10 name each other and share one sound, while z8
		// adds z2 and z3 although those two list only themselves, each with its own sound.
		setButton(R.id.b_z7, new int[]{R.id.v3s9_z7,R.id.v3s9_z1}, new int[]{R.raw.v3s9_05}, true, defaultMode);
		setButton(R.id.b_z8, new int[]{R.id.v3s9_z8,R.id.v3s9_z2,R.id.v3s9_z3}, new int[]{R.raw.v3s9_06}, true, defaultMode);
		setButton(R.id.b_z9, new int[]{R.id.v3s9_z9,R.id.v3s9_z4}, new int[]{R.raw.v3s9_07}, true, defaultMode);
		setButton(R.id.b_z10, new int[]{R.id.v3s9_z10,R.id.v3s9_z5}, new int[]{R.raw.v3s9_08}, true, defaultMode);
	}

	/*其他*/	
	@Override
	protected void onResume() {
		// Android requires this super call.
		super.onResume();
		// -1 equals View.NO_ID, so no layout view is the trigger here; rec is the sole target,
		// with an empty sound array and false where every call in findViews passes true.
		setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		// hasFocus is never read, so the list is rebuilt and adjust_size runs on every focus
		// change, whether gained or lost; an id absent from v3s9_layout would make findViewById
		// add null.
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.v3s9_z1));
		List.add(findViewById(R.id.v3s9_z2));
		List.add(findViewById(R.id.v3s9_z3));
		List.add(findViewById(R.id.v3s9_z4));
		List.add(findViewById(R.id.v3s9_z5));
		List.add(findViewById(R.id.v3s9_z6));
		List.add(findViewById(R.id.v3s9_z7));
		List.add(findViewById(R.id.v3s9_z8));
		List.add(findViewById(R.id.v3s9_z9));
		List.add(findViewById(R.id.v3s9_z10));
		
		List.add(findViewById(R.id.b_z6));
		List.add(findViewById(R.id.b_z7));
		List.add(findViewById(R.id.b_z8));
		List.add(findViewById(R.id.b_z9));
		List.add(findViewById(R.id.b_z10));

		List.add(findViewById(R.id.imgback));
		
		adjust_size(List);
		
	}

	/*page*/
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The earlier page class goes first and the later one second; setFlingPage's boolean is
		// returned unchanged as this callback's result.
		return setFlingPage(e1, e2, velocityX, velocityY, 
				V3s7_Activity.class, V3s10_Activity.class);
	}

}
