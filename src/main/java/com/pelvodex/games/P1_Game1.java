/*
 * Sets up a fullscreen, keep-screen-on game on top of U1Game1. It passes the inherited onCreate a
 * layout, several view ids, a sound for wrong answers, and eight matched entries of views,
 * drawables, sounds and names, then assigns drawables to four views through setAnime. On each
 * window focus change, three text views are rescaled once by screen area and density, and all
 * listed views are handed to the inherited adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U1Game1;
import com.pelvodex.main.R;
import com.pelvodex.v1.LookLook;
import com.pelvodex.v1.V1u01_Activity;

import java.util.ArrayList;

public class P1_Game1 extends U1Game1{
	/**
	 * Guards only the text scaling; adjust_size is still called on every focus change.
	 */
	private boolean ajust_size_flag=false;//是否完成自适应变化
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setNext(LookLook.class, V1u01_Activity.class);
		
		// The four arrays are in matching order: position 0 holds view p1_3_1113, drawable
		// p1g1_w1, sound p1g1henry and name "Henry". Keep them the same length and in the same
		// order when editing.
		onCreate(savedInstanceState,
				R.layout.u1_game1,
				R.id.time,
				R.id.right_ans,
				R.id.wrong_ans,
				R.id.p1_3_question,
				R.id.p1_3_text,
				R.raw.p1g1wrong,
				new int[]{R.id.p1_3_1113,R.id.p1_3_1114,R.id.p1_3_1115,R.id.p1_3_1116,R.id.p1_3_1117,R.id.p1_3_1118,R.id.p1_3_1119,R.id.p1_3_1120},
				new int[]{R.drawable.p1g1_w1,R.drawable.p1g1_w2,R.drawable.p1g1_w3,R.drawable.p1g1_w4,R.drawable.p1g1_w5,R.drawable.p1g1_w6,R.drawable.p1g1_w7,R.drawable.p1g1_w8},
				new int[]{R.raw.p1g1henry,R.raw.p1g1doris,R.raw.p1g1toby,R.raw.p1g1ting,R.raw.p1g1grandma,R.raw.p1g1wolf,R.raw.p1g1lrrh,R.raw.p1g1mom},
				new String[]{"Henry","Doris","Toby","Ting","Grandma","Wolf","Little Red Riding Hood","Mom"}
		);
		
		setAnime(R.id.right_face,R.drawable.p1g6_z5);
		setAnime(R.id.wrong_face,R.drawable.p1g6_z6);
		setAnime(R.id.game_pause,R.drawable.p1g6_z7);
		setAnime(R.id.time_head,R.drawable.clock_noeffect);
	}
		
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		float Nexus7density=(float) 1.33;
		float Nexus7_screen_x=1280;
		// Width and height are divided by 1.33 here, so the reference area is about 962.4 * 601.5
		// ≈ 578,900.
		float nexus7Wx=Nexus7_screen_x/Nexus7density;
		float Nexus7_screen_y=800;
		float nexus7Hx=Nexus7_screen_y/Nexus7density;
		//取得自适应的尺寸参数数组
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		List.add(findViewById(R.id.p1_3_text));
		if(!ajust_size_flag){
			DisplayMetrics dm = new DisplayMetrics();		
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			float density=dm.density;
			
		for(View i:List)
		{
		// Only the three text ids are in the list at this point, so the cast holds; the image ids
		// are appended after the loop.
		TextView Ti=(TextView) i;
			// On a 1280x800 screen at density 1.33, this scales by 1,024,000 / 578,900 ≈ 1.77, so
			// 20px text becomes about 35.4px.
			float bili=  Ti.getTextSize() * Nexus7density / (density)
                    / (nexus7Wx*nexus7Hx);  
			float fontSize = (float) (CurrentHx * CurrentWx * bili);
			Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		}
		// Set before adjust_size, so a later focus change does not enlarge the same text a second
		// time.
		ajust_size_flag=true;
		}
		
		// These views, together with the three text views, go to adjust_size on every focus
		// change.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		List.add(findViewById(R.id.p1_3_question));
		List.add(findViewById(R.id.p1_3_1113));
		List.add(findViewById(R.id.p1_3_1114));
		List.add(findViewById(R.id.p1_3_1115));
		List.add(findViewById(R.id.p1_3_1116));
		List.add(findViewById(R.id.p1_3_1117));
		List.add(findViewById(R.id.p1_3_1118));
		List.add(findViewById(R.id.p1_3_1119));
		List.add(findViewById(R.id.p1_3_1120));
		
		adjust_size(List);
	}
	
	
	
}
