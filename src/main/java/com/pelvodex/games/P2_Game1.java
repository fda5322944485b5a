/*
 * Sets up a picture-and-name round on top of U2Game1. onCreate makes the window full screen and
 * awake and sets the navigation targets. It passes the layout, the counters, the question and text
 * views, one sound, and eight ids, drawables, sounds and names to the inherited onCreate overload,
 * then sets four animations. onWindowFocusChanged scales three text views once against a 1280×800
 * reference, and on each focus change it passes all game views to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U2Game1;
import com.pelvodex.main.R;
import com.pelvodex.v1.LookLook;

import java.util.ArrayList;

public class P2_Game1 extends U2Game1 {

	private boolean ajust_size_flag=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setNext(LookLook.class,P2_Game2.class);		
		
		// The four arrays line up by position: index 5 is view p2g1_w6, drawable p2g1_z6, sound
		// p2g1_snowwhite and name "Snow White", so any insertion must go into all four at the same
		// index. The single sound before them reuses the p1g1wrong resource.
		onCreate(savedInstanceState, 
				R.layout.u2_game1, 
				R.id.time, 
				R.id.right_ans, R.id.wrong_ans, 
				R.id.p2g1_question, 
				R.id.p2g1_text, 
				R.raw.p1g1wrong, 
				new int[]{R.id.p2g1_w1,R.id.p2g1_w2,R.id.p2g1_w3,R.id.p2g1_w4,R.id.p2g1_w5,R.id.p2g1_w6,R.id.p2g1_w7,R.id.p2g1_w8},
				new int[]{R.drawable.p2g1_z1,R.drawable.p2g1_z2,R.drawable.p2g1_z3,R.drawable.p2g1_z4,R.drawable.p2g1_z5,R.drawable.p2g1_z6,R.drawable.p2g1_z7,R.drawable.p2g1_z8},
				new int[]{R.raw.p2g1_dwarf, R.raw.p2g1_prince, R.raw.p2g1_hunter,R.raw.p2g1_wolf,R.raw.p2g1_queen, R.raw.p2g1_snowwhite, R.raw.p2g1_lrrh, R.raw.p2g1_newqueen},
				new String[]{"Dwarf","Prince","Hunter","Wolf","Queen","Snow White","Little Red Riding Hood","New Queen"}
				);
		setAnime(R.id.right_face, R.drawable.p2right);
		setAnime(R.id.wrong_face, R.drawable.p2wrong);		
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.p2clock);		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		// p2g1_text joins the scaled text, so it must be a TextView like the counters.
		List.add(findViewById(R.id.p2g1_text));
		float Nexus7density = 1.33f;
		float nexus7Wx = 1280 / Nexus7density;
		float nexus7Hx = 800 / Nexus7density;

		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			float density = dm.density;
			for (View i : List) {
				TextView Ti = (TextView) i;
				// fontSize = textSize × 1.33 / density × screen pixels / (962.4×601.5); on a
				// 1280×800 screen at density 1.33 that comes to about 1.77 × textSize.
				float bili = Ti.getTextSize() * Nexus7density / density
						/ (nexus7Wx * nexus7Hx);
				float fontSize = CurrentHx * CurrentWx * bili;
				Ti.setTextSize(0, fontSize);
			}
			// Stops later focus changes from compounding the scaling on the already-scaled size.
			ajust_size_flag = true;
		}

		// This runs on every focus change; the question view and the eight picture views join the
		// list.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		
		List.add(findViewById(R.id.p2g1_question));
		List.add(findViewById(R.id.p2g1_w1));
		List.add(findViewById(R.id.p2g1_w2));
		List.add(findViewById(R.id.p2g1_w3));
		List.add(findViewById(R.id.p2g1_w4));	
		List.add(findViewById(R.id.p2g1_w5));
		List.add(findViewById(R.id.p2g1_w6));
		List.add(findViewById(R.id.p2g1_w7));	
		List.add(findViewById(R.id.p2g1_w8));	
		
		
		adjust_size(List);
	}
}
