/*
 * Sets up a vowel-matching word game on the U4Game7 base activity, using the same window setup and
 * screen-fitting steps as the five-slot sentence game. onCreate fills a table of ten rows of three
 * words, each with one letter in parentheses, and passes it with view and sound ids to the base
 * onCreate overload. On focus change, the three question views and two score views get a one-time
 * font rescale by screen area. All views then go through the inherited adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U4Game7;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P4_Game7 extends U4Game7
{
	/**
	 * Indexed as [row][word]: ten rows of three words.
	 */
	private String[][] words;
	private boolean ajust_size_flag = false;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setNext(P3_Game1.class ,P3_Game2.class);
		// Must come before the base onCreate sets any content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
    			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        

		// Each entry marks its vowel in parentheses; in each row all three share that letter, e.g.
		// "b(a)g", "c(a)ke", "b(a)ke".
		words = new String[10][3];
		words[0][0]  = "b(a)g";
		words[0][1] = "c(a)ke";
		words[0][2] = "b(a)ke";
		
		words[1][0]  = "l(e)g";
		words[1][1] = "w(e)";
		words[1][2] = "sh(e)";
		
		words[2][0]  = "f(i)t";
		words[2][1] = "h(i)ke";
		words[2][2] = "sh(i)ne";
		
		words[3][0]  = "n(a)me";
		words[3][1] = "c(a)p";
		words[3][2] = "j(a)m";
		
		words[4][0]  = "f(i)x";
		words[4][1] = "f(i)ve";
		words[4][2] = "d(i)ve";
		
		words[5][0]  = "h(e)n";
		words[5][1] = "Sw(e)de";
		words[5][2] = "m(e)te";
		
		words[6][0]  = "c(u)t";
		words[6][1] = "h(u)ge";
		words[6][2] = "c(u)te";
		
		words[7][0]  = "d(u)ke";
		words[7][1] = "b(u)n";
		words[7][2] = "g(u)n";
		
		words[8][0]  = "h(o)me";
		words[8][1] = "h(o)t";
		words[8][2] = "h(o)p";
		
		words[9][0]  = "b(i)ke";
		words[9][1] = "l(i)p";
		words[9][2] = "z(i)p";
		
		// Three question ids and three rabbit ids, matching the three words per row; this overload
		// takes the single id succ1 where the sentence game passes play and ok.
		onCreate(savedInstanceState,R.layout.u4_game7, R.id.time,R.id.right_ans,R.id.wrong_ans,
				new int[]{R.id.question1, R.id.question2, R.id.question3}, 
				new int[]{R.id.rabbit1, R.id.rabbit2, R.id.rabbit3}, 
				R.id.succ1, words,  R.raw.p3g1_wrong, R.raw.p3g1_right,10);
		setAnime(R.id.right_face, R.drawable.p4right);
		setAnime(R.id.wrong_face, R.drawable.p4wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.p2clock);
	}	
	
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
		

		float Nexus7density = 1.33f;// 默认Nexus7下的像素密度
		float nexus7Wx = 1280 / Nexus7density;// Nexus7下的像素面积为1280*800，换算到默认的像素密度下
		float nexus7Hx = 800 / Nexus7density;
		
		// Guards the font step so sizes are scaled once and do not compound when focus changes
		// again.
		if (ajust_size_flag == false)
		{
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;// 获取当前面积
			int CurrentHx = dm.heightPixels;
			float density = dm.density;// 获取当前像素密度
			// Casts every view in the list so far to TextView, so only text ids may be added
			// before this loop.
			for (View view : List)
			{
				TextView Ti = (TextView) view;
				float bili = (Ti.getTextSize() * Nexus7density / density)/ (nexus7Wx * nexus7Hx);// 字体大小与面积成正比，这样就可以根据当前屏幕的面积和密度调节字体大小
				float fontSize = CurrentHx * CurrentWx * bili;
				((TextView) Ti).setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
			}
			ajust_size_flag = true;
		}		
		// Added after the font loop so it never casts them; adjust_size receives text and non-text
		// views together.
		List.add(this.findViewById(R.id.time_back));
		List.add(this.findViewById(R.id.time));
		List.add(this.findViewById(R.id.time_head));
		List.add(this.findViewById(R.id.right_face));
		List.add(this.findViewById(R.id.wrong_face));
		List.add(this.findViewById(R.id.game_pause));
		
		List.add(this.findViewById(R.id.rabbit1));
		List.add(this.findViewById(R.id.rabbit2));
		List.add(this.findViewById(R.id.rabbit3));
		List.add(this.findViewById(R.id.succ1));
		//重新调整元素位置大小
		adjust_size(List);
	}
}
