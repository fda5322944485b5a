/*
 * Sets up a full-screen, screen-on picture-and-word round and hands its data to the U3Game1 base
 * class: a ten-row table of three candidate words, ten picture drawables in the same order, view
 * and layout ids, and two sound resources. onCreate fills the table before the base onCreate
 * overload that receives it, then gives four views drawables through setAnime.
 * onWindowFocusChanged scales five text views once, by screen pixel area, then passes those views
 * and the others to adjust_size on every focus change.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U3Game1;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P3_Game1 extends U3Game1 {

	/**
	 * Set after the first text scaling so later focus changes skip it; each pass starts from the
	 * current text size, so running it again would enlarge the text again.
	 */
	private boolean ajust_size_flag = false;
	private String words[][];
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		setNext(P3_Game1.class, P3_Game2.class);
		
		// Android only accepts window feature requests before any content view is added, so these
		// calls come ahead of the base onCreate that receives the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);    // 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 设置常亮
		// 单词 case是正确选项

		words = new String[10][3];
		// The first word of each row matches the drawable at the same index below, for example
		// summer and p3g1_summer; the other two words are distractors.
		words[0][0]="summer"; 	words[0][1]="winter"; 		words[0][2]="spring"; 
		words[1][0]="chicken"; 	words[1][1]="ham"; 			words[1][2]="bread"; 
		words[2][0]="grape(s)";	words[2][1]="watermelon"; 	words[2][2]="pineapple"; 
		words[3][0]="park"; 	words[3][1]="school";	 	words[3][2]="library"; 
		words[4][0]="turkey"; 	words[4][1]="awl";	 		words[4][2]="swan"; 
		words[5][0]="thirteen"; words[5][1]="fifteen"; 		words[5][2]="sixteen"; 
		words[6][0]="Friday"; 	words[6][1]="Saturday"; 	words[6][2]="Sunday"; 
		words[7][0]="basketball";words[7][1]="tennis"; 		words[7][2]="football"; 
		words[8][0]="train"; 	words[8][1]="bus";	 		words[8][2]="ship"; 
		words[9][0]="teacher"; 	words[9][1]="doctor"; 		words[9][2]="nurse"; 
		
		
		// Drawables are listed in the same order as the rows of words, so row i and image i go
		// together; reorder both or neither.
		onCreate(savedInstanceState, R.layout.u3_game1, R.id.time, R.id.right_ans, R.id.wrong_ans,
				new int[]{R.id.question1, R.id.question2, R.id.question3},
				new int[]{R.id.mouse1, R.id.mouse2, R.id.mouse3}, R.id.question, new int[]{R.id.chui1, R.id.chui2, R.id.chui3}, R.id.chui,
				new int[]{R.drawable.p3g1_summer, R.drawable.p3g1_chicken, R.drawable.p3g1_grape, R.drawable.p3g1_park, 
				R.drawable.p3g1_turkey, R.drawable.p3g1_thirteen, R.drawable.p3g1_fiveday, R.drawable.p3g1_basketball, 					
				R.drawable.p3g1_train,R.drawable.p3g1_teacher},
				words, R.raw.p3g1_wrong, R.raw.p3g1_right, 10);
		
		setAnime(R.id.right_face, R.drawable.p3right);
		setAnime(R.id.wrong_face, R.drawable.p3wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.clock_noeffect);
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Only the first five views are cast to TextView and rescaled, so each must be a TextView;
		// the later views are appended after the loop and reach only adjust_size.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		List.add(findViewById(R.id.question1));
		List.add(findViewById(R.id.question2));
		List.add(findViewById(R.id.question3));

		float Nexus7density = 1.33f;
		float nexus7Wx = 1280f / Nexus7density;
		float nexus7Hx = 800f / Nexus7density;
		if (ajust_size_flag == false){
			DisplayMetrics dm = new DisplayMetrics();  
			getWindowManager().getDefaultDisplay().getMetrics(dm); 
			int CurrentWx = dm.widthPixels;  
			int CurrentHx = dm.heightPixels;  
			float density = dm.density;    
			for (View i : List) {
				TextView Ti = (TextView) i;
				// Text grows with pixel area, not width; for example 30 px text on a 1920x1080
				// screen at density 2 gives 30*1.33/2/(962.4*601.5) times 2073600, about 71.5 px.
				float bili = Ti.getTextSize()  * Nexus7density / density / (nexus7Wx * nexus7Hx);
				float fontSize = CurrentHx * CurrentWx * bili;
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
			ajust_size_flag = true;
		}
		
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		
		
		// question and the chui and mouse views are added after the scaling loop, so they are
		// never cast to TextView.
		List.add(findViewById(R.id.question));
		List.add(findViewById(R.id.chui));
		List.add(findViewById(R.id.chui1));
		List.add(findViewById(R.id.chui2));
		List.add(findViewById(R.id.chui3));
		List.add(findViewById(R.id.mouse1));
		List.add(findViewById(R.id.mouse2));
		List.add(findViewById(R.id.mouse3));
		
		adjust_size(List);

	}
	
	
}
