/*
 * Sets up a full-screen, screen-on round of the U4Game1 game. onCreate fills a ten-by-three word
 * table and passes it to the base class with the layout, the timer and score ids, three question,
 * mouse and chui view triples, ten images, two sounds and the number 10. Four animations are
 * attached after the base onCreate returns. On each focus change the score and question text views
 * are rescaled once for the current screen, and then they and the remaining game views are passed
 * to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U4Game1;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P4_Game1 extends U4Game1 {
	private String[][] words;
	/**
	 * Guards the one-time rescale. Without it, each return of window focus would scale the already
	 * enlarged sizes again.
	 */
	private boolean ajust_size_flag = false; 
	protected void onCreate(Bundle savedInstanceState) {
		setNext(P4_Game1.class, P4_Game2.class);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Each row holds three words, one per question view. In every row the first word matches
		// the image at the same index in the drawable array (row 0 "music" with p4g1_music), so
		// rows and images must stay in the same order.
		words = new String[10][3];
		words[0][0] = "music";
		words[0][1] = "first";
		words[0][2] = "lady";
		
		words[1][0] = "snore(s)";
		words[1][1] = "America";
		words[1][2] = "lazy";
		
		words[2][0] = "angry";
		words[2][1] = "high";
		words[2][2] = "bean(s)";
		
		words[3][0] = "sad";
		words[3][1] = "lazy";
		words[3][2] = "art";
		
		words[4][0] = "climb(s)";
		words[4][1] = "poor";
		words[4][2] = "third";
		
		words[5][0] = "kitchen";
		words[5][1] = "bedroom";
		words[5][2] = "angry";
		
		words[6][0] = "sky";
		words[6][1] = "gold";
		words[6][2] = "guitar";
		
		words[7][0] = "under";
		words[7][1] = "turkey";
		words[7][2] = "rich";
		
		words[8][0] = "January";
		words[8][1] = "June";
		words[8][2] = "July";
		
		words[9][0] = "drum(s)";
		words[9][1] = "smell";
		words[9][2] = "tomorrow";
		
		super.onCreate(
				savedInstanceState,
				R.layout.u4_game1,
				R.id.time,
				R.id.right_ans, 
				R.id.wrong_ans, 
				new int[] 
						{
							R.id.question1, R.id.question2, R.id.question3
						},
				new int[] 
						{
							R.id.mouse1, R.id.mouse2, R.id.mouse3
						},  
				R.id.question,
				new int[] 
						{
							R.id.chui1, R.id.chui2, R.id.chui3
						},      
				R.id.chui,
				new int[] 
						{
							R.drawable.p4g1_music,
							R.drawable.p4g1_snore,
							R.drawable.p4g1_angry,
							R.drawable.p4g1_sad,
							R.drawable.p4g1_climb,
							R.drawable.p4g1_kitchen,
							R.drawable.p4g1_sky,
							R.drawable.p4g1_under,
							R.drawable.p4g1_january,
							R.drawable.p4g1_drum,
						}, 
				this.words,
				R.raw.p3g1_wrong,
				R.raw.p3g1_right, 10);
		setAnime(R.id.right_face, R.drawable.p4right);
		setAnime(R.id.wrong_face, R.drawable.p4wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.p2clock);
	}

	public void onWindowFocusChanged(boolean hasFocus) {  
        super.onWindowFocusChanged(hasFocus);
        ArrayList<View> List = new ArrayList<View>();
        List.add(findViewById(R.id.right_ans));
        List.add(findViewById(R.id.wrong_ans));
        // The five views added before the guard are cast to TextView and rescaled, so question1 to
        // question3 must be text views in u4_game1.
        List.add(findViewById(R.id.question1));
        List.add(findViewById(R.id.question2));
        List.add(findViewById(R.id.question3));
        // text sizes are scaled once against a Nexus 7 reference screen
        float Nexus7density = (float) 1.33;
        float nexus7Wx = 1280.0F / Nexus7density;
        float nexus7Hx = 800.0F / Nexus7density;
        // Runs only on the first focus change; the measured display width, height and density feed
        // the area ratio below.
        if (!ajust_size_flag) { 
        	DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int CurrentWx = dm.widthPixels;
            int CurrentHx = dm.heightPixels;
            float density = dm.density;
            float bili;
            float fontSize;
        	for(View i : List) {
        		TextView Ti = (TextView) i;
        		// This is the same area-based scaling as in P3_Game8. At 1280x800 and density
        		// 1.33, a 30 px size becomes about 53 px, and COMPLEX_UNIT_PX keeps that value as
        		// pixels.
        		bili = Ti.getTextSize() * Nexus7density / density / (nexus7Wx * nexus7Hx);
        		fontSize = CurrentHx  * CurrentWx * bili; 
        		Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        	}
        	ajust_size_flag = true;
        }
        // The views appended from here are only passed to adjust_size, so the question, chui and
        // mouse views may be any View type.
        List.add(findViewById(R.id.yun));
        List.add(findViewById(R.id.time_back));
        List.add(findViewById(R.id.time));
        List.add(findViewById(R.id.time_head));
        List.add(findViewById(R.id.right_face));
        List.add(findViewById(R.id.wrong_face));
        List.add(findViewById(R.id.game_pause));
        List.add(findViewById(R.id.question));
        List.add(findViewById(R.id.chui));
        List.add(findViewById(R.id.chui1));
        List.add(findViewById(R.id.chui2));
        List.add(findViewById(R.id.chui3));
        List.add(findViewById(R.id.mouse1));
        List.add(findViewById(R.id.mouse2));
        List.add(findViewById(R.id.mouse3));
        // Called on every focus change, with the text views first and the remaining views after
        // them.
        adjust_size(List);
    }

}
