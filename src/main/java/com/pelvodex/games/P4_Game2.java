/*
 * Sets up a full-screen, screen-on round of the U4Game2 game, built from thirty fill-in-the-blank
 * sentences, each with three candidate words. onCreate builds both tables and passes them to the
 * base class with the layout, timer and score ids, the question, baby and chui view triples, the
 * single question and baby views, two sounds and the number 10. It then attaches four animations.
 * On each focus change the score, answer and question text views are rescaled once for the current
 * screen, and then all game views are passed to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U4Game2;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P4_Game2 extends U4Game2 {
	private String[] questions;
	private String[][] words;
	/**
	 * Prevents the rescale from running on later focus changes, where it would compound on sizes
	 * already enlarged.
	 */
	private boolean ajust_size_flag = false; 
	protected void onCreate(Bundle savedInstanceState) {
		setNext(P4_Game1.class, P3_Game4.class);
		// requestWindowFeature must come before any content view is set, which is why it precedes
		// the super.onCreate call carrying the layout.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Row i lists the three choices for questions[i]. In every row the first word fills the
		// blank of its question, e.g. row 0 "in" for "She is _____ the kitchen." and row 29
		// "laying" for the last sentence, so keep rows and questions aligned when editing.
		words = new String[30][3];
		words[0][0] = "in";
		words[0][1] = "under";
		words[0][2] = "on";
		
		words[1][0] = "your";
		words[1][1] = "he";
		words[1][2] = "she";
		
		words[2][0] = "song";
		words[2][1] = "dance";
		words[2][2] = "sing";
		
		words[3][0] = "Is";
		words[3][1] = "Are";
		words[3][2] = "Where";
		
		words[4][0] = "turkey";
		words[4][1] = "robot";
		words[4][2] = "case";
		
		words[5][0] = "lives";
		words[5][1] = "live";
		words[5][2] = "likes";
		
		words[6][0] = "nap";
		words[6][1] = "way";
		words[6][2] = "milk";
		
		words[7][0] = "up";
		words[7][1] = "in";
		words[7][2] = "on";
		
		words[8][0] = "need";
		words[8][1] = "go";
		words[8][2] = "take";
		
		words[9][0] = "What";
		words[9][1] = "Who";
		words[9][2] = "When";
		
		words[10][0] = "high";
		words[10][1] = "low";
		words[10][2] = "big";
		
		words[11][0] = "growing";
		words[11][1] = "grow";
		words[11][2] = "grows";
		
		words[12][0] = "an";
		words[12][1] = "a";
		words[12][2] = "some";
		
		words[13][0] = "kind";
		words[13][1] = "big";
		words[13][2] = "sing";
		
		words[14][0] = "smell";
		words[14][1] = "hears";
		words[14][2] = "carries";
		
		words[15][0] = "becomes";
		words[15][1] = "go";
		words[15][2] = "say";
		
		words[16][0] = "Shall";
		words[16][1] = "Where";
		words[16][2] = "Whom";
		
		words[17][0] = "making";
		words[17][1] = "made";
		words[17][2] = "make";
		
		words[18][0] = "hobby";
		words[18][1] = "doing";
		words[18][2] = "meet";
		
		words[19][0] = "Why";
		words[19][1] = "Where";
		words[19][2] = "When";
		
		words[20][0] = "has";
		words[20][1] = "have";
		words[20][2] = "had";
		
		words[21][0] = "guitar";
		words[21][1] = "sing";
		words[21][2] = "rich";
		
		words[22][0] = "November";
		words[22][1] = "May";
		words[22][2] = "August";
		
		words[23][0] = "your";
		words[23][1] = "he";
		words[23][2] = "yours";
		
		words[24][0] = "third";
		words[24][1] = "three";
		words[24][2] = "bird";
		
		words[25][0] = "on";
		words[25][1] = "in";
		words[25][2] = "under";
		
		words[26][0] = "subject";
		words[26][1] = "date";
		words[26][2] = "class";
		
		words[27][0] = "Where";
		words[27][1] = "Why";
		words[27][2] = "What";
		
		words[28][0] = "boys";
		words[28][1] = "boy";
		words[28][2] = "top";
		
		words[29][0] = "laying";
		words[29][1] = "falls";
		words[29][2] = "down";
		
		// Thirty sentences, one per row of words, each marking its blank with five underscores.
		questions = new String[30];
		questions[0] = "She is _____ the kitchen.";
		questions[1] = "Can I see _____ study?";
		questions[2] = "Would you play a _____ for us?";
		questions[3] = "_____ it in the case?";
		questions[4] = "Let’s enjoy the _____ .";
		questions[5] = "Jack _____ with his mother.";
		questions[6] = "He takes a _____ .";
		questions[7] = "An old man wakes him _____ .";
		questions[8] = "We _____ money.";
		questions[9] = "_____ can we do now?";
		questions[10] = "They can grow very _____ .";
		questions[11] = "At night, a beanstalk is _____ .";
		questions[12] = "Jack sees _____ old lady.";
		questions[13] = "The _____ lady feeds Jack.";	
		questions[14] = "I _____ a boy.";
		questions[15] = "He _____ lazy.";
		questions[16] = "_____ we go together?";
		questions[17] = "She is _____ some cookies.";
		questions[18] = "What’s your _____ ?";
		questions[19] = "_____ not?";
		questions[20] = "Henry _____ a party tomorrow.";
		questions[21] = "I like playing the _____ .";
		questions[22] = "When is Thanksgiving? It’s _____ 28th.";
		questions[23] = "What’s _____ hobby?";
		questions[24] = "Where is Class 5? It’s on the _____ floor.";
		questions[25] = "What class do we have _____ Monday?";
		questions[26] = "What’s your favorite _____ ? I like art best.";
		questions[27] = "_____ are you from?";
		questions[28] = "The giant likes to eat the _____ .";
		questions[29] = "The giant’ s hen is _____ golden eggs.";
		// The questions and words tables both have thirty entries and are passed side by side,
		// aligned by index.
		super.onCreate(
				savedInstanceState,
				R.layout.u4_game2,
				R.id.time,
				R.id.right_ans, 
				R.id.wrong_ans, 
				new int[] 
						{
							R.id.question1, R.id.question2, R.id.question3
						},
				new int[] 
						{
							R.id.baby1, R.id.baby2, R.id.baby3
						},  
				R.id.question,
				R.id.baby,    
				new int[]
						{
							R.id.chui1, R.id.chui2, R.id.chui3
						},
				this.questions,		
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
        // All six views added before the guard, including the single question view, are cast to
        // TextView and rescaled, so each must be a text view in u4_game2.
        List.add(findViewById(R.id.right_ans));
        List.add(findViewById(R.id.wrong_ans));
        List.add(findViewById(R.id.question1));
        List.add(findViewById(R.id.question2));
        List.add(findViewById(R.id.question3));
        List.add(findViewById(R.id.question));
        // text sizes are scaled once against a Nexus 7 reference screen
        float Nexus7density = (float) 1.33;
        float nexus7Wx = 1280.0F / Nexus7density;
        float nexus7Hx = 800.0F / Nexus7density;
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
        		// Area-based scaling, for example: on a 1920x1200 screen at density 2, a 20 px
        		// size becomes 20 × 1.33³/2 × (2,304,000/1,024,000) ≈ 20 × 1.176 × 2.25 ≈ 52.9 px.
        		bili = Ti.getTextSize() * Nexus7density / density / (nexus7Wx * nexus7Hx);
        		fontSize = CurrentHx  * CurrentWx * bili; 
        		// COMPLEX_UNIT_PX makes the computed value apply as pixels rather than sp.
        		Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        	}
        	ajust_size_flag = true;
        }
        // Views from here on are only passed to adjust_size, so the chui and baby views are not
        // rescaled and need not be text views.
        List.add(findViewById(R.id.time_back));
        List.add(findViewById(R.id.time));
        List.add(findViewById(R.id.time_head));
        List.add(findViewById(R.id.right_face));
        List.add(findViewById(R.id.wrong_face));
        List.add(findViewById(R.id.game_pause));
        List.add(findViewById(R.id.chui1));
        List.add(findViewById(R.id.chui2));
        List.add(findViewById(R.id.chui3));
        List.add(findViewById(R.id.baby1));
        List.add(findViewById(R.id.baby2));
        List.add(findViewById(R.id.baby3));
        List.add(findViewById(R.id.baby));
        // Runs on every focus change, including the first, with the text views first and the
        // remaining views after.
        adjust_size(List);
    }

}
