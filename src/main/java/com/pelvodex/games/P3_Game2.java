/*
 * Sets up a full-screen, screen-on fill-in-the-blank round for the U3Game2 base class. onCreate
 * builds two parallel 30-entry arrays, sentences with a gap and rows of three candidate words, and
 * passes both to the base onCreate overload with layout, view and sound ids. The first word in
 * each row is the one that completes the sentence at the same index. onWindowFocusChanged scales
 * six text views once by screen pixel area and then passes a longer list of views to adjust_size
 * on every focus change.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U3Game2;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P3_Game2 extends U3Game2 {

	/**
	 * Guards the one-time text scaling, since focus can return to the window many times and each
	 * pass would rescale the already scaled size.
	 */
	private boolean ajust_size_flag = false;
	/**
	 * Thirty rows of three words; row i holds the choices for questions[i].
	 */
	private String words[][];
	/**
	 * Sentences with a blank, indexed the same as words.
	 */
	private String questions[];

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		setNext(P3_Game1.class, P3_Game2.class);
		
		// Window features have to be requested before any content is set, which is why these calls
		// come before the base onCreate that gets the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);    // 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 设置常亮
		
		//单词 case是正确选项

		words = new String[30][3];
		// Shared row counter; every statement ends with line++, so leaving one out shifts all
		// later rows, and a 31st row would overflow the 30-row array.
		int line = 0;
		// Column 0 fits the blank of the same-numbered question, for example "It's a hot summer
		// day."; the trailing //01 to //30 count rows from one.
		words[line][0]="summer"; 		words[line][1]="winter"; 		words[line][2]="spring"; 		line++; //01
		words[line][0]="some"; 			words[line][1]="a"; 			words[line][2]="an"; 			line++; //02
		words[line][0]="much"; 			words[line][1]="many"; 			words[line][2]="old"; 			line++; //03
		words[line][0]="comes"; 		words[line][1]="come"; 			words[line][2]="coming"; 		line++; //04		
		words[line][0]="or"; 			words[line][1]="and"; 			words[line][2]="with"; 			line++; //05
		words[line][0]="plus"; 			words[line][1]="and"; 			words[line][2]="or"; 			line++; //06
		words[line][0]="an"; 			words[line][1]="a"; 			words[line][2]="some"; 			line++; //07
		words[line][0]="water"; 		words[line][1]="sky"; 			words[line][2]="road"; 			line++; //08
		words[line][0]="meets"; 		words[line][1]="meet"; 			words[line][2]="meeting"; 		line++; //09
		words[line][0]="Which"; 		words[line][1]="Who"; 			words[line][2]="When"; 			line++; //10
		words[line][0]="are"; 			words[line][1]="is"; 			words[line][2]="do"; 			line++; //11
		words[line][0]="How"; 			words[line][1]="What"; 			words[line][2]="Where"; 		line++; //12
		words[line][0]="eggs"; 			words[line][1]="apples"; 		words[line][2]="balls"; 		line++; //13
		words[line][0]="by"; 			words[line][1]="take"; 			words[line][2]="on"; 			line++; //14
		words[line][0]="your"; 			words[line][1]="you"; 			words[line][2]="yours"; 		line++; //15
		words[line][0]="cold"; 			words[line][1]="hot"; 			words[line][2]="warm"; 			line++; //16
		words[line][0]="warm"; 			words[line][1]="cold"; 			words[line][2]="hot"; 			line++; //17
		words[line][0]="doing"; 		words[line][1]="do"; 			words[line][2]="does"; 			line++; //18
		words[line][0]="him"; 			words[line][1]="his"; 			words[line][2]="he"; 			line++; //19
		words[line][0]="in"; 			words[line][1]="on"; 			words[line][2]="under"; 		line++; //20
		words[line][0]="two"; 			words[line][1]="six"; 			words[line][2]="one"; 			line++; //21
		words[line][0]="his"; 			words[line][1]="he"; 			words[line][2]="him"; 			line++; //22
		words[line][0]="old"; 			words[line][1]="size"; 			words[line][2]="tall"; 			line++; //23
		words[line][0]="playing"; 		words[line][1]="play"; 			words[line][2]="plays"; 		line++; //24
		words[line][0]="fruit"; 		words[line][1]="food"; 			words[line][2]="book"; 			line++; //25
		words[line][0]="at"; 			words[line][1]="in"; 			words[line][2]="on"; 			line++; //26
		words[line][0]="going"; 		words[line][1]="doing"; 		words[line][2]="goes"; 			line++; //27
		words[line][0]="fly"; 			words[line][1]="swim"; 			words[line][2]="run"; 			line++; //28
		words[line][0]="is"; 			words[line][1]="are"; 			words[line][2]="am"; 			line++; //29
		words[line][0]="five"; 			words[line][1]="four"; 			words[line][2]="six"; 			line++; //30
		
		
		

		//问题
		questions = new String[30];
		// Reset so the questions fill the same indexes as the word rows they pair with.
		line = 0;
		questions[line] = "It\u2019s a hot _______ day."; line++; //01
		questions[line] = "Do you want _____ chicken?"; line++; //02
		questions[line] = "How _____ is the bread?"; line++; //03
		questions[line] = "Later, a duckling _____ out!"; line++; //04
		questions[line] = "Is he a turkey ___ a duck?"; line++; //05
		questions[line] = "What\u2019s 10 ___ 10? It\u2019s 20."; line++; //06
		questions[line] = "You are ___ ugly duckling!"; line++; //07
		questions[line] = "They jump into the _____."; line++; //08
		questions[line] = "He ____ two geese."; line++; //09
		questions[line] = "___ sport do you like?"; line++; //10
		questions[line] = "Where ____ you from?"; line++; //11
		questions[line] = "____ do you go to the park?"; line++; //12
		questions[line] = "I can lay ____."; line++; //13
		questions[line] = "I went to Hong Kong ___ plane."; line++; //14
		questions[line] = "Is she ____ aunt?"; line++; //15
		questions[line] = "It\u2019s a ____ winter day."; line++; //16
		questions[line] = "It\u2019s a _____ spring day."; line++; //17
		questions[line] = "What are you _____? I\u2019m reading."; line++; //18
		questions[line] = "They watch _____ dancing."; line++; //19
		questions[line] = "She is ___ the garden."; line++; //20
		questions[line] = "One, ____, three, four!"; line++; //21
		questions[line] = "This is ____ head."; line++; //22
		questions[line] = "How ____ are you?  I\u2019m seven."; line++; //23
		questions[line] = "I like _____ football."; line++; //24
		questions[line] = "What\u2019s your favorite _____? I like apples."; line++; //25
		questions[line] = "I have dinner ___ 12 o\u2019clock."; line++; //26
		questions[line] = "Where are you _____?"; line++; //27
		questions[line] = "This bird can _____."; line++; //28
		questions[line] = "There __ a lion."; line++; //29
		questions[line] = "I have ____ fingers."; line++; //30
		
		
		// Questions and words are passed as separate arrays, so they must stay the same length and
		// in the same order.
		onCreate(savedInstanceState, R.layout.u3_game2, R.id.time, R.id.right_ans, R.id.wrong_ans,
				new int[]{R.id.question1, R.id.question2, R.id.question3},
				new int[]{R.id.mouse1, R.id.mouse2, R.id.mouse3},
				R.id.question, new int[]{R.id.chui1, R.id.chui2, R.id.chui3},
				questions,
				words, R.raw.p3g1_wrong, R.raw.p3g1_right, 10);
		

		setAnime(R.id.right_face, R.drawable.p3right);
		setAnime(R.id.wrong_face, R.drawable.p3wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.clock_noeffect);
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		ArrayList<View> List = new ArrayList<View>();
		
		// Every view in this first group, question included, is cast to TextView in the loop
		// below, so changing any of them to another view type would throw.
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		List.add(findViewById(R.id.question1));
		List.add(findViewById(R.id.question2));
		List.add(findViewById(R.id.question3));
		
		List.add(findViewById(R.id.question));
		

		// Reference screen of 1280x800 pixels at density 1.33, which gives about 962.4 x 601.5
		// density-independent units.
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
				// bili is the current size per reference unit of area; multiplying by the real
				// pixel area scales text with width times height, so 20 px on a 1280x800 density
				// 1.33 screen becomes about 35.4 px.
				float bili = Ti.getTextSize()  * Nexus7density / density / (nexus7Wx * nexus7Hx);
				float fontSize = CurrentHx * CurrentWx * bili;
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
			ajust_size_flag = true;
		}
		
		// These views are added after scaling, so they are passed to adjust_size but their text is
		// never rescaled.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));

		
		List.add(findViewById(R.id.chui1));
		List.add(findViewById(R.id.chui2));
		List.add(findViewById(R.id.chui3));
		List.add(findViewById(R.id.mouse1));
		List.add(findViewById(R.id.mouse2));
		List.add(findViewById(R.id.mouse3));
		
		// Called on every focus change, unlike the text scaling above, with all eighteen collected
		// views.
		adjust_size(List);

	}
}
