/*
 * The seventh page of the sequence, which also controls where a swipe may lead. findViews sets up
 * three r views and six zones through BasicPage, then reads a "state" string from the launching
 * Intent into a field. onFling uses that field: the value "accept" allows both directions, and any
 * other value shows a toast and allows only the way back.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u7_Activity extends BasicPage{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState,R.layout.v4u7_layout,R.id.rec,R.id.clockText);
	}

	/**
	 * Starts as "guest" and stays that way when the Intent has no extras; only the exact value
	 * "accept" opens the forward swipe.
	 */
	private String state = "guest";
	@Override
	protected void findViews() {
		setAllbuttonAlpha(new int[]{R.id.v4u7_r1,R.id.v4u7_r2,
				R.id.v4u7_r3},0.5f);
		setalphaButton(R.id.v4u7_r1,new int[]{R.id.v4u7_r1}, new int[]{R.raw.v4u7_01},
				true, defaultMode);
		setalphaButton(R.id.v4u7_r2,new int[]{R.id.v4u7_r2}, new int[]{R.raw.v4u7_02},
				true, defaultMode);
		setalphaButton(R.id.v4u7_r3,new int[]{R.id.v4u7_r3}, new int[]{R.raw.v4u7_03},
				true, defaultMode);
		setAnime(R.id.rec,R.drawable.rec_xml,true);
		setAnime(R.id.v4u7_z1,R.drawable.v4u7_z1,true);
		setAnime(R.id.v4u7_z2,R.drawable.v4u7_z2,true);
		setAnime(R.id.v4u7_z3,R.drawable.v4u7_z3,true);
		setAnime(R.id.v4u7_z4,R.drawable.v4u7_z4,true);
		setAnime(R.id.v4u7_z5,R.drawable.v4u7_z5,true);
		setAnime(R.id.v4u7_z6,R.drawable.v4u7_z6,true);
		// z1 and z6 name each other with v4u7_03, and z2 and z5 name each other with v4u7_02. z4
		// names z1 with v4u7_01 but z1 does not name z4, and z3 stands alone with v4u7_04.
		setButton(R.id.v4u7_z1,new int[]{R.id.v4u7_z1,
				R.id.v4u7_z6}, new int[]{R.raw.v4u7_03},
				true, defaultMode);
		setButton(R.id.v4u7_z2,new int[]{R.id.v4u7_z2,
				R.id.v4u7_z5},new int[]{R.raw.v4u7_02},
				true, defaultMode);
		setButton(R.id.v4u7_z3,new int[]{R.id.v4u7_z3},
				new int[]{R.raw.v4u7_04},true, defaultMode);
		setButton(R.id.v4u7_z4,new int[]{R.id.v4u7_z4,
				R.id.v4u7_z1},new int[]{R.raw.v4u7_01},
				true, defaultMode);
		setButton(R.id.v4u7_z5,new int[]{R.id.v4u7_z5,
				R.id.v4u7_z2}, new int[]{R.raw.v4u7_02},
				true, defaultMode);
		setButton(R.id.v4u7_z6,new int[]{R.id.v4u7_z6,
				R.id.v4u7_z1}, new int[]{R.raw.v4u7_03},
				true, defaultMode);
		// Read last in findViews. If there are extras but no "state" key, getString returns null,
		// and onFling treats that like "guest".
		Bundle bundle = getIntent().getExtras();
		if(null!=bundle){
			state = bundle.getString("state");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setButton(-1, new int[]{R.id.rec}, new int[]{},
				false, defaultMode);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Includes v4u7_z7 and v4u7_z8, which findViews never sets up.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.rec));
		List.add(findViewById(R.id.clockText));
		List.add(findViewById(R.id.v4u7_z1));
		List.add(findViewById(R.id.v4u7_z2));
		List.add(findViewById(R.id.v4u7_z3));
		List.add(findViewById(R.id.v4u7_z4));
		List.add(findViewById(R.id.v4u7_z5));
		List.add(findViewById(R.id.v4u7_z6));
		List.add(findViewById(R.id.v4u7_z7));
		List.add(findViewById(R.id.v4u7_z8));
		List.add(findViewById(R.id.v4u7_r1));
		List.add(findViewById(R.id.v4u7_r2));
		List.add(findViewById(R.id.v4u7_r3));
		List.add(findViewById(R.id.imgback));
		adjust_size(List);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		boolean flag;
		// Putting the constant first keeps the check from throwing when state is null. Accepted
		// users get V4u6_Activity as the previous page and V4u9_Activity as the next.
		if("accept".equals(state)){
			flag = setFlingPage(e1, e2, velocityX, velocityY,
					V4u6_Activity.class,V4u9_Activity.class);
		}else{
			// Any other state shows the toast on every fling and passes null as the next page, so
			// only V4u6_Activity is offered.
			Toast.makeText(V4u7_Activity.this, "未登陆授权用户操作受限", Toast.LENGTH_SHORT).show();
			flag = setFlingPage(e1, e2, velocityX, velocityY,
					V4u6_Activity.class,null);
		}
		return flag;
	}
}
