/*
 * Sets up a word game built on five-slot sentences, running on the U4Game6 base activity. onCreate
 * makes the window full screen and keeps it awake, fills a fixed word table, and passes it to the
 * base class's onCreate overload with the layout, view and sound ids, then sets four drawables. On
 * each window focus change, the text views get a one-time font rescale for the current screen's
 * area and density. Every listed view then goes through the inherited adjust_size. The flag field
 * is the only state the two callbacks share, and it stops the font step from repeating.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U4Game6;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P4_Game6 extends U4Game6
{
	/**
	 * Indexed as [row][slot][variant]: 23 rows, 5 slots per row, 3 variants per slot; built once
	 * in onCreate and handed to the base class.
	 */
	private String[][][] words;
	/**
	 * Set once the font rescale has run, so later focus changes skip it.
	 */
	private boolean ajust_size_flag = false;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Hands two activity classes to the inherited setNext before the base onCreate overload
		// runs.
		setNext(P3_Game1.class ,P3_Game2.class);
		// requestWindowFeature must run before any content view is set, so it comes ahead of the
		// base onCreate call that receives the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
    			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        

		// Only variants 0 and 1 are filled below, so variant 2 of every slot stays null.
		words = new String[23][5][3];
				
		// Variant 0 of a row, read across slots 0 to 4, gives one sentence, e.g. "Jack lives with
		// his mother."; variant 1 gives a second word for each of the same five slots. A slot may
		// hold several words, as in "takes a nap".
		words[0][0][0]  = "Jack";
		words[0][1][0] = "lives";
		words[0][2][0] = "with";
		words[0][3][0] = "his";
		words[0][4][0] = "mother.";
		
		words[0][0][1]  = "Are";
		words[0][1][1] = "grow";
		words[0][2][1] = "happy";
		words[0][3][1] = "very";
		words[0][4][1] = "beans?";
		
		words[1][0][0]  = "He";
		words[1][1][0] = "takes a nap";
		words[1][2][0] = "on";
		words[1][3][0] = "the";
		words[1][4][0] = "way.";
		
		words[1][0][1]  = "They";
		words[1][1][1] = "magic stand";
		words[1][2][1] = "no";
		words[1][3][1] = "has";
		words[1][4][1] = "milk.";
		
		words[2][0][0]  = "They";
		words[2][1][0] = "can";
		words[2][2][0] = "grow";
		words[2][3][0] = "very";
		words[2][4][0] = "high.";
		
		words[2][0][1]  = "Jack";
		words[2][1][1] = "golden eggs";
		words[2][2][1] = "loves";
		words[2][3][1] = "two";
		words[2][4][1] = "beans.";
		
		words[3][0][0]  = "At night";
		words[3][1][0] = "a";
		words[3][2][0] = "beanstalk";
		words[3][3][0] = "is";
		words[3][4][0] = "growing.";
		
		words[3][0][1]  = "Are";
		words[3][1][1] = "with";
		words[3][2][1] = "give";
		words[3][3][1] = "me";
		words[3][4][1] = "you?";
		
		words[4][0][0]  = "The";
		words[4][1][0] = "kind";
		words[4][2][0] = "lady";
		words[4][3][0] = "feeds";
		words[4][4][0] = "Jack.";
		
		words[4][0][1]  = "They";
		words[4][1][1] = "grow";
		words[4][2][1] = "climbs";
		words[4][3][1] = "sees";
		words[4][4][1] = "sky.";
		
		words[5][0][0]  = "Soon";
		words[5][1][0] = "There";
		words[5][2][0] = "is";
		words[5][3][0] = "no more";
		words[5][4][0] = "milk.";
		
		words[5][0][1]  = "Do";
		words[5][1][1] = "you";
		words[5][2][1] = "room";
		words[5][3][1] = "grow";
		words[5][4][1] = "and milk?";
		
		words[6][0][0]  = "The";
		words[6][1][0] = "giant’s hen";
		words[6][2][0] = "is";
		words[6][3][0] = "laying";
		words[6][4][0] = "golden eggs.";
		
		words[6][0][1]  = "Maybe";
		words[6][1][1] = "is";
		words[6][2][1] = "eat";
		words[6][3][1] = "gold";
		words[6][4][1] = "boy.";
		
		words[7][0][0]  = "They";
		words[7][1][0] = "all";
		words[7][2][0] = "go to";
		words[7][3][0] = "a";
		words[7][4][0] = "lake.";
		
		words[7][0][1]  = "I";
		words[7][1][1] = "already";
		words[7][2][1] = "goes fo";
		words[7][3][1] = "an";
		words[7][4][1] = "sky.";
		
		words[8][0][0]  = "Jack";
		words[8][1][0] = "climbs";
		words[8][2][0] = "to";
		words[8][3][0] = "the";
		words[8][4][0] = "top.";
		
		words[8][0][1]  = "She";
		words[8][1][1] = "lays";
		words[8][2][1] = "falls";
		words[8][3][1] = "no";
		words[8][4][1] = "milk.";
		
		words[9][0][0]  = "How";
		words[9][1][0] = "about";
		words[9][2][0] = "5:15 in";
		words[9][3][0] = "the";
		words[9][4][0] = "afternoon?";
		
		words[9][0][1]  = "Would";
		words[9][1][1] = "study";
		words[9][2][1] = "in";
		words[9][3][1] = "the";
		words[9][4][1] = "case?";		
		
		words[10][0][0]  = "Would";
		words[10][1][0] = "you";
		words[10][2][0] = "like";
		words[10][3][0] = "to";
		words[10][4][0] = "come?";
		
		words[10][0][1]  = "When";
		words[10][1][1] = "lis";
		words[10][2][1] = "class";
		words[10][3][1] = "watch";
		words[10][4][1] = "world?";		
		
		words[11][0][0]  = "An";
		words[11][1][0] = "old man";
		words[11][2][0] = "wakes";
		words[11][3][0] = "him";
		words[11][4][0] = "up.";
		
		words[11][0][1]  = "He";
		words[11][1][1] = "likes";
		words[11][2][1] = "goes";
		words[11][3][1] = "money";
		words[11][4][1] = "sell.";
		
		words[12][0][0]  = "He";
		words[12][1][0] = "shows";
		words[12][2][0] = "the magic";
		words[12][3][0] = "beans";
		words[12][4][0] = "to his mother.";
		
		words[12][0][1]  = "Give";
		words[12][1][1] = "me";
		words[12][2][1] = "angry";
		words[12][3][1] = "beanstalk";
		words[12][4][1] = "like.";
		
		words[13][0][0]  = "He";
		words[13][1][0] = "takes";
		words[13][2][0] = "Betsey";
		words[13][3][0] = "to";
		words[13][4][0] = "town.";
		
		words[13][0][1]  = "Your";
		words[13][1][1] = "has";
		words[13][2][1] = "goes";
		words[13][3][1] = "very";
		words[13][4][1] = "poor.";		
		
		words[14][0][0]  = "The";
		words[14][1][0] = "giant";
		words[14][2][0] = "likes to";
		words[14][3][0] = "eat";
		words[14][4][0] = "boys.";
		
		words[14][0][1]  = "He";
		words[14][1][1] = "are";
		words[14][2][1] = "sky";
		words[14][3][1] = "and";
		words[14][4][1] = "today.";		
		
		words[15][0][0]  = "The";
		words[15][1][0] = "giant's";
		words[15][2][0] = "golden";
		words[15][3][0] = "harp";
		words[15][4][0] = "is sing.";
		
		words[15][0][1]  = "But";
		words[15][1][1] = "asleep";
		words[15][2][1] = "lazy";
		words[15][3][1] = "happy";
		words[15][4][1] = "harp.";		
		
		words[16][0][0]  = "The giant";
		words[16][1][0] = "wakes up";
		words[16][2][0] = "and";
		words[16][3][0] = "runs";
		words[16][4][0] = "after him.";
		
		words[16][0][1]  = "I";
		words[16][1][1] = "is";
		words[16][2][1] = "an";
		words[16][3][1] = "cuts";
		words[16][4][1] = "every day.";
		
		words[17][0][0]  = "The";
		words[17][1][0] = "giant";
		words[17][2][0] = "falls down";
		words[17][3][0] = "and";
		words[17][4][0] = "dies.";
		
		words[17][0][1]  = "Jack";
		words[17][1][1] = "has";
		words[17][2][1] = "on";
		words[17][3][1] = "one";
		words[17][4][1] = "garden.";
		
		words[18][0][0]  = "What";
		words[18][1][0] = "can";
		words[18][2][0] = "we";
		words[18][3][0] = "do";
		words[18][4][0] = "now.";
		
		words[18][0][1]  = "Your";
		words[18][1][1] = "see";
		words[18][2][1] = "an";
		words[18][3][1] = "cold";
		words[18][4][1] = "poor.";
		
		words[19][0][0]  = "She";
		words[19][1][0] = "is";
		words[19][2][0] = "in";
		words[19][3][0] = "the";
		words[19][4][0] = "kitchen.";
		
		words[19][0][1]  = "When";
		words[19][1][1] = "hard";
		words[19][2][1] = "we";
		words[19][3][1] = "be";
		words[19][4][1] = "ketchin.";
		
		words[20][0][0]  = "I";
		words[20][1][0] = "like";
		words[20][2][0] = "playing";
		words[20][3][0] = "the";
		words[20][4][0] = "guitar.";
		
		words[20][0][1]  = "His";
		words[20][1][1] = "is";
		words[20][2][1] = "play";
		words[20][3][1] = "not";
		words[20][4][1] = "be.";
		
		words[21][0][0]  = "It's";
		words[21][1][0] = "on";
		words[21][2][0] = "the";
		words[21][3][0] = "third";
		words[21][4][0] = "floor.";	
		
		words[21][0][1]  = "We";
		words[21][1][1] = "your";
		words[21][2][1] = "wants";
		words[21][3][1] = "lot";
		words[21][4][1] = "eggs.";
		
		words[22][0][0]  = "I";
		words[22][1][0] = "have";
		words[22][2][0] = "a";
		words[22][3][0] = "party";
		words[22][4][0] = "next Sunday.";
		
		words[22][0][1]  = "He";
		words[22][1][1] = "me";
		words[22][2][1] = "has";
		words[22][3][1] = "an";
		words[22][4][1] = "P.E.";				
		
		// Both id arrays have five entries, the same count as the slots in each row of the table;
		// the trailing 10 goes to the base class as given.
		onCreate(savedInstanceState,R.layout.u4_game6, R.id.time,R.id.right_ans,R.id.wrong_ans,
				new int[]{R.id.question1, R.id.question2, R.id.question3, R.id.question4,R.id.question5}, 
				new int[]{R.id.box1, R.id.box2, R.id.box3, R.id.box4,R.id.box5}, 
				R.id.play, R.id.ok, words,  R.raw.p3g1_wrong, R.raw.p3g1_right,10);
		// Each call pairs a view id from the layout with a drawable resource through the inherited
		// setAnime.
		setAnime(R.id.right_face, R.drawable.p4right);
		setAnime(R.id.wrong_face, R.drawable.p4wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.p2clock);
	}	
	
	/**
	 * Runs on both gaining and losing focus, since hasFocus is not checked. The list is rebuilt on
	 * each call, and adjust_size gets the full list every time.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		//重新调整font的size
		ArrayList<View> List=new ArrayList<View>();
		List.add(this.findViewById(R.id.right_ans));
		List.add(this.findViewById(R.id.wrong_ans));
		List.add(this.findViewById(R.id.question1));
		List.add(this.findViewById(R.id.question2));
		List.add(this.findViewById(R.id.question3));
		List.add(this.findViewById(R.id.question4));
		List.add(this.findViewById(R.id.question5));

		// The reference screen is 1280 by 800 pixels at density 1.33, so its size in
		// density-independent units is about 962.4 by 601.5, an area of about 578,900.
		float Nexus7density = 1.33f;// 默认Nexus7下的像素密度
		float nexus7Wx = 1280 / Nexus7density;// Nexus7下的像素面积为1280*800，换算到默认的像素密度下
		float nexus7Hx = 800 / Nexus7density;
		
		// Without this guard, the size written by setTextSize would be read back by getTextSize on
		// the next focus change, and fonts would grow again each time.
		if (ajust_size_flag == false)
		{
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;// 获取当前面积
			int CurrentHx = dm.heightPixels;
			float density = dm.density;// 获取当前像素密度
			for (View view : List)
			{
				TextView Ti = (TextView) view;
				// The current text size is turned into reference-density units and divided by the
				// reference area, giving a size per unit of area. For example, 40 px at density
				// 2.0 becomes 26.6, and 26.6 / 578,900 gives the ratio.
				float bili = (Ti.getTextSize() * Nexus7density / density)/ (nexus7Wx * nexus7Hx);// 字体大小与面积成正比，这样就可以根据当前屏幕的面积和密度调节字体大小
				// Multiplies the ratio by the current pixel area. On a 1920 by 1200 screen
				// (2,304,000 pixels), the 40 px example ends up at about 105.9 px.
				float fontSize = CurrentHx * CurrentWx * bili;
				((TextView) Ti).setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
			}
			ajust_size_flag = true;
		}		
		// These views are appended only after the font loop, so the loop never casts them;
		// adjust_size still receives them along with the text views.
		List.add(this.findViewById(R.id.time_back));
		List.add(this.findViewById(R.id.time));
		List.add(this.findViewById(R.id.time_head));
		List.add(this.findViewById(R.id.right_face));
		List.add(this.findViewById(R.id.wrong_face));
		List.add(this.findViewById(R.id.game_pause));
		
		List.add(this.findViewById(R.id.box1));
		List.add(this.findViewById(R.id.box2));
		List.add(this.findViewById(R.id.box3));
		List.add(this.findViewById(R.id.box4));
		List.add(this.findViewById(R.id.box5));
		List.add(this.findViewById(R.id.play));
		List.add(this.findViewById(R.id.ok));
		//重新调整元素位置大小
		adjust_size(List);
	}
}
