/*
 * Sets up one round of a tile game on top of U1Game7. onCreate makes the window full screen and
 * keeps the screen awake. It then picks one of five layouts at random and hands that layout, the
 * 39 tile ids, two sounds and other settings to the inherited onCreate overload. The set_views
 * override registers each of the 39 tiles with two drawables and a "yes" or "no" keyword.
 * onWindowFocusChanged scales the two answer counters' text once against a 1280×800 reference
 * screen, and on every focus change it passes all game views to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U1Game7;
import com.pelvodex.main.R;

import java.util.ArrayList;
import java.util.Random;

public class P1_Game7 extends U1Game7 {

	/**
	 * Set once the counter text has been scaled, so later focus changes do not scale the
	 * already-scaled size again; it belongs to the activity instance, so a recreated activity
	 * scales afresh.
	 */
	private boolean ajust_size_flag=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android needs window features requested before any content view is set, so these window
		// calls come before the layout is handed to the inherited onCreate overload.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The first target is null here; the second is P1_Game6.
		setNext(null,P1_Game6.class);
		int layout_id=-1;
		
		// nextInt(5) yields 0 to 4, and each value is covered below, so layout_id never stays -1.
		// Every run of onCreate, including one after the activity is recreated, can draw a
		// different layout, so all five layouts must hold every view id used in this class.
		switch (new Random().nextInt(5)) {
		case 0:
			layout_id=R.layout.u1_game7;
			break;
		case 1:
			layout_id=R.layout.u1_game72;
			break;
		case 2:
			layout_id=R.layout.u1_game73;
			break;
		case 3:
			layout_id=R.layout.u1_game74;
			break;
		case 4:
			layout_id=R.layout.u1_game75;
			break;
		}
		
		// The "yes" string matches the keyword that set_views gives to 10 of the 39 tiles; keep
		// this id array in step, same tiles and same order, with the one in set_views.
		onCreate(savedInstanceState,
				layout_id,
				R.id.time,
				R.id.right_ans, R.id.wrong_ans,
				"yes",
				new int[]{R.id.p1g7_z1,R.id.p1g7_z2,R.id.p1g7_z3,R.id.p1g7_z4,
					R.id.p1g7_z5,R.id.p1g7_z6,R.id.p1g7_z7,R.id.p1g7_z8,
					R.id.p1g7_z9,R.id.p1g7_z10,R.id.p1g7_z11,R.id.p1g7_z12,R.id.p1g7_z13,R.id.p1g7_z14,
					R.id.p1g7_z15,R.id.p1g7_z16,R.id.p1g7_z17,R.id.p1g7_z18,R.id.p1g7_z19,R.id.p1g7_z20,
					R.id.p1g7_z21,R.id.p1g7_z22,R.id.p1g7_z23,R.id.p1g7_z24,R.id.p1g7_z25,R.id.p1g7_z26,
					R.id.p1g7_z27,R.id.p1g7_z28,R.id.p1g7_z29,R.id.p1g7_z30,R.id.p1g7_z31,R.id.p1g7_z32,
					R.id.p1g7_z33,R.id.p1g7_z34,R.id.p1g7_z35,R.id.p1g7_z36,R.id.p1g7_z37,R.id.p1g7_z38,
					R.id.p1g7_z39},
				R.raw.p1g7right, R.raw.p1g7wrong,
				10);
	}
	
	@Override
	protected void set_views(){			
		// Four parallel arrays indexed by tile position: view id, the n1 drawable, the plain
		// drawable and the keyword. Example: index 1 pairs view p1g7_z2 with drawables p1g7_z2n1
		// and p1g7_z2 and keyword "yes".
		int[] one=new int[]{R.id.p1g7_z1,R.id.p1g7_z2,R.id.p1g7_z3,R.id.p1g7_z4,
				R.id.p1g7_z5,R.id.p1g7_z6,R.id.p1g7_z7,R.id.p1g7_z8,
				R.id.p1g7_z9,R.id.p1g7_z10,R.id.p1g7_z11,R.id.p1g7_z12,R.id.p1g7_z13,R.id.p1g7_z14,
				R.id.p1g7_z15,R.id.p1g7_z16,R.id.p1g7_z17,R.id.p1g7_z18,R.id.p1g7_z19,R.id.p1g7_z20,
				R.id.p1g7_z21,R.id.p1g7_z22,R.id.p1g7_z23,R.id.p1g7_z24,R.id.p1g7_z25,R.id.p1g7_z26,
				R.id.p1g7_z27,R.id.p1g7_z28,R.id.p1g7_z29,R.id.p1g7_z30,R.id.p1g7_z31,R.id.p1g7_z32,
				R.id.p1g7_z33,R.id.p1g7_z34,R.id.p1g7_z35,R.id.p1g7_z36,R.id.p1g7_z37,R.id.p1g7_z38,
				R.id.p1g7_z39};				
		int[] succ=new  int[]{
				R.drawable.p1g7_z1n1,R.drawable.p1g7_z2n1,R.drawable.p1g7_z3n1,R.drawable.p1g7_z4n1,
				R.drawable.p1g7_z5n1,R.drawable.p1g7_z6n1,R.drawable.p1g7_z7n1,R.drawable.p1g7_z8n1,
				R.drawable.p1g7_z9n1,R.drawable.p1g7_z10n1,R.drawable.p1g7_z11n1,R.drawable.p1g7_z12n1,
				R.drawable.p1g7_z13n1,R.drawable.p1g7_z14n1,R.drawable.p1g7_z15n1,R.drawable.p1g7_z16n1,
				R.drawable.p1g7_z17n1,R.drawable.p1g7_z18n1,R.drawable.p1g7_z19n1,R.drawable.p1g7_z20n1,
				R.drawable.p1g7_z21n1,R.drawable.p1g7_z22n1,R.drawable.p1g7_z23n1,R.drawable.p1g7_z24n1,
				R.drawable.p1g7_z25n1,R.drawable.p1g7_z26n1,R.drawable.p1g7_z27n1,R.drawable.p1g7_z28n1,
				R.drawable.p1g7_z29n1,R.drawable.p1g7_z30n1,R.drawable.p1g7_z31n1,R.drawable.p1g7_z32n1,
				R.drawable.p1g7_z33n1,R.drawable.p1g7_z34n1,R.drawable.p1g7_z35n1,R.drawable.p1g7_z36n1,
				R.drawable.p1g7_z37n1,R.drawable.p1g7_z38n1,R.drawable.p1g7_z39n1
				};
		int[] fail=new int[]{
				R.drawable.p1g7_z1,R.drawable.p1g7_z2,R.drawable.p1g7_z3,R.drawable.p1g7_z4,
				R.drawable.p1g7_z5,R.drawable.p1g7_z6,R.drawable.p1g7_z7,R.drawable.p1g7_z8,
				R.drawable.p1g7_z9,R.drawable.p1g7_z10,R.drawable.p1g7_z11,R.drawable.p1g7_z12,
				R.drawable.p1g7_z13,R.drawable.p1g7_z14,R.drawable.p1g7_z15,R.drawable.p1g7_z16,
				R.drawable.p1g7_z17,R.drawable.p1g7_z18,R.drawable.p1g7_z19,R.drawable.p1g7_z20,
				R.drawable.p1g7_z21,R.drawable.p1g7_z22,R.drawable.p1g7_z23,R.drawable.p1g7_z24,
				R.drawable.p1g7_z25,R.drawable.p1g7_z26,R.drawable.p1g7_z27,R.drawable.p1g7_z28,
				R.drawable.p1g7_z29,R.drawable.p1g7_z30,R.drawable.p1g7_z31,R.drawable.p1g7_z32,
				R.drawable.p1g7_z33,R.drawable.p1g7_z34,R.drawable.p1g7_z35,R.drawable.p1g7_z36,
				R.drawable.p1g7_z37,R.drawable.p1g7_z38,R.drawable.p1g7_z39
				};
		String[] keyword=new String[]{
				"no","yes","no","no",
				"no","no","yes","no",
				"no","no","no","no","no","no",
				"yes","yes","no","no",
				"no","no","no",
				"no","no","no","yes",
				"no","yes","no","no",
				"no","yes","no","no",
				"no","yes","no","yes",
				"no","yes"};
		
		// The loop runs by one.length, so a shorter succ, fail or keyword array throws
		// ArrayIndexOutOfBoundsException; the plain drawable goes in both the second and the
		// fourth argument.
		for (int i = 0; i < one.length; i++) {
			add_view(one[i], fail[i], succ[i],fail[i], keyword[i]);
		}
		// These reuse drawables named for P1_Game6.
		setAnime(R.id.right_face, R.drawable.p1g6_z5);
		setAnime(R.id.wrong_face, R.drawable.p1g6_z6);		
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.clock_noeffect);						
	}	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		// Reference screen in density-independent units: 1280/1.33 ≈ 962.4 by 800/1.33 ≈ 601.5; an
		// int divided by a float gives float division.
		float Nexus7density=1.33f;
		float nexus7Wx=1280/Nexus7density;
		float nexus7Hx=800/Nexus7density;
		
		if(!ajust_size_flag){
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			float density  = dm.density;
			// Each entry is cast to TextView, so right_ans and wrong_ans must be TextViews in all
			// five layouts, or a ClassCastException follows.
			for(View i:List){
				TextView Ti=(TextView)i;
				// fontSize = textSize × 1.33 / density × (W×H) / (962.4×601.5). On a 1280×800
				// screen at density 1.33 that works out to textSize × 1.33² ≈ 1.77 × textSize; a
				// screen with four times the pixels at the same density gets four times that.
				float bili=Ti.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);
				float fontSize =CurrentHx*CurrentWx*bili; 
				// Unit 0 is TypedValue.COMPLEX_UNIT_PX, the same pixel unit that getTextSize
				// returns.
				Ti.setTextSize(0,fontSize);
			}
			ajust_size_flag=true;
		}
		
		// Unlike the scaling above, this part runs on every focus change; the list keeps the two
		// counters and adds the timer, the faces, the pause button and all 39 tiles.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		int[] one=new int[]{R.id.p1g7_z1,R.id.p1g7_z2,R.id.p1g7_z3,R.id.p1g7_z4,
				R.id.p1g7_z5,R.id.p1g7_z6,R.id.p1g7_z7,R.id.p1g7_z8,
				R.id.p1g7_z9,R.id.p1g7_z10,R.id.p1g7_z11,R.id.p1g7_z12,R.id.p1g7_z13,R.id.p1g7_z14,
				R.id.p1g7_z15,R.id.p1g7_z16,R.id.p1g7_z17,R.id.p1g7_z18,R.id.p1g7_z19,R.id.p1g7_z20,
				R.id.p1g7_z21,R.id.p1g7_z22,R.id.p1g7_z23,R.id.p1g7_z24,R.id.p1g7_z25,R.id.p1g7_z26,
				R.id.p1g7_z27,R.id.p1g7_z28,R.id.p1g7_z29,R.id.p1g7_z30,R.id.p1g7_z31,R.id.p1g7_z32,
				R.id.p1g7_z33,R.id.p1g7_z34,R.id.p1g7_z35,R.id.p1g7_z36,R.id.p1g7_z37,R.id.p1g7_z38,
				R.id.p1g7_z39};				
		for(int i=0;i<one.length;i++)
			List.add(findViewById(one[i]));
		adjust_size(List);
			
	}
		
}
