/*
 * Sets up a short page with two talk views, each paired with a z view; tapping either member of a
 * pair passes both ids and the same raw resource. page_right is wired through setSwitchButton to
 * V1s01_Activity. There is no onFling override, so page_right is the page's shown link to another
 * page. onWindowFocusChanged passes the page's views to adjust_size.
 */
package com.pelvodex.v1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u01_Activity extends BasicPage {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState,R.layout.v1u01_layout, R.id.rec, R.id.clockText);
	}

	@Override
	protected void findViews() {

		setAnime(R.id.p1_1_talk1, R.drawable.p1_1_talk1_xml, true);
		setAnime(R.id.p1_1_talk2, R.drawable.p1_1_talk2_xml, true);

		setAnime(R.id.p1u11_z1, R.drawable.p1u11_z1_xml, true);
		setAnime(R.id.p1u11_z2, R.drawable.p1u11_z2_xml, true);

		// page_right is the only view registered here with false as the third setAnime argument.
		setAnime(R.id.page_right, R.drawable.right_xml, false);
		setAnime(R.id.rec, R.drawable.rec_xml, true);

		setSwitchButton(R.id.page_right, V1s01_Activity.class, 0);

		// Each pair is registered from both sides: talk1 and p1u11_z1 pass identical groups with
		// raw v1u1_01, and likewise talk2 and p1u11_z2 with v1u1_02.
		setButton(R.id.p1_1_talk1, new int[]{R.id.p1_1_talk1,R.id.p1u11_z1}, new int[]{R.raw.v1u1_01}, true,defaultMode);
		setButton(R.id.p1_1_talk2, new int[]{R.id.p1_1_talk2,R.id.p1u11_z2}, new int[]{R.raw.v1u1_02}, true,defaultMode);

		setButton(R.id.p1u11_z1, new int[]{R.id.p1_1_talk1,R.id.p1u11_z1}, new int[]{R.raw.v1u1_01}, true,defaultMode);
		setButton(R.id.p1u11_z2, new int[]{R.id.p1_1_talk2,R.id.p1u11_z2}, new int[]{R.raw.v1u1_02}, true,defaultMode);

	}



	@Override
	protected void onResume() {
		super.onResume();
		setButton(-1, new int[]{R.id.rec}, new int[]{},false,defaultMode);
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);

		// Holds only page_right, rec, clockText and the four pair views; this list has no imgback
		// entry.
		ArrayList<View> List = new ArrayList<View>();

		List.add(findViewById(R.id.page_right));

		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));

		List.add(findViewById(R.id.p1_1_talk1));
		List.add(findViewById(R.id.p1_1_talk2));

		List.add(findViewById(R.id.p1u11_z1));
		List.add(findViewById(R.id.p1u11_z2));

		adjust_size(List);

	}




}
