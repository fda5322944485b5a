/*
 * Builds a BasicPage screen from v1s01_layout, passing the rec and clockText ids. findViews
 * attaches animations to the text and picture views, wires the two page arrows to P1_Game6 and
 * V1u01_Activity, and maps each tap target to a group of views and a sound. onResume sets up rec
 * again, and onWindowFocusChanged hands the on-screen views to adjust_size.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.View;

import com.pelvodex.games.P1_Game6;
import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1s01_Activity extends BasicPage{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, 
				R.layout.v1s01_layout, 
				R.id.rec,
				R.id.clockText);
		
	}

	protected void findViews() {
		setAnime(R.id.p1_2_text,R.drawable.v1s1_z6 , true);
		setAnime(R.id.p1_2_text_girl, R.drawable.v1s1_z7, true);
		setAnime(R.id.p1_2_text_little, R.drawable.v1s1_z8, true);
		setAnime(R.id.p1u12_z1, R.drawable.p1u12_z1_xml, true);
		setAnime(R.id.p1u12_z2, R.drawable.p1u12_z2_xml, true);
		setAnime(R.id.p1u12_z3, R.drawable.p1u12_z3_xml, true);
		setAnime(R.id.p1u12_z4, R.drawable.p1u12_z4_xml, true);
		setAnime(R.id.p1u12_z5, R.drawable.p1u12_z5_xml, true);
		// The two page arrows are the only animations on this screen set with false.
		setAnime(R.id.page_left, R.drawable.left_xml, false);
		setAnime(R.id.page_right, R.drawable.right_xml, false);
		setAnime(R.id.rec, R.drawable.rec_xml, true);
		
		setSwitchButton(R.id.page_right,P1_Game6.class, 0);
		setSwitchButton(R.id.page_left,V1u01_Activity.class, 1);
		setButton(R.id.p1_2_1103, new int[] {R.id.p1_2_text},new int[]{R.raw.t1103}, true, defaultMode);
		setButton(R.id.p1_2_1104, new int[] {R.id.p1_2_text_girl},new int[]{R.raw.t1104}, true, defaultMode);
		setButton(R.id.p1_2_1105, new int[] {R.id.p1_2_text_little},new int[]{R.raw.t1105}, true, defaultMode);
		
		
		// Tapping z3 plays the same t1105 clip as p1_2_1105 and includes p1_2_text_little in its
		// views, so both targets act on that text.
		setButton(R.id.p1u12_z3, new int[] {R.id.p1_2_text_little,R.id.p1u12_z3},new int[]{R.raw.t1105}, true, defaultMode);
		setButton(R.id.p1u12_z5, new int[] {R.id.p1u12_z5},new int[]{R.raw.t1107}, false, defaultMode);
		
		setButton(R.id.p1u12_z1, new int[] {R.id.p1u12_z1},new int[]{R.raw.v1s1_03}, false, defaultMode);
		setButton(R.id.p1u12_z2, new int[] {R.id.p1u12_z2},new int[]{R.raw.t1109}, false, defaultMode);
		setButton(R.id.p1u12_z4, new int[] {R.id.p1u12_z4},new int[]{R.raw.t1110}, false, defaultMode);
		
	}
	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume with id -1 and an empty sound array, so rec is passed with no clip.
		setButton(-1,new int[] {R.id.rec},new int[]{}, false, defaultMode);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		// The list should hold each view meant for adjust_size; findViewById returns null for any
		// id that is not in v1s01_layout.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.page_left));
		List.add(findViewById(R.id.page_right));
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		
		List.add(findViewById(R.id.p1_2_text));
		List.add(findViewById(R.id.p1_2_text_girl));
		List.add(findViewById(R.id.p1_2_text_little));
		List.add(findViewById(R.id.p1u12_z1));
		List.add(findViewById(R.id.p1u12_z2));
		List.add(findViewById(R.id.p1u12_z3));
		List.add(findViewById(R.id.p1u12_z4));
		List.add(findViewById(R.id.p1u12_z5));
		List.add(findViewById(R.id.p1_2_1103));
		List.add(findViewById(R.id.p1_2_1104));
		List.add(findViewById(R.id.p1_2_1105));
		
		
		adjust_size(List);
	}

}
