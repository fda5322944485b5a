/*
 * Sets up a 30-question English quiz screen: each question string comes with three reply strings,
 * and these are handed, together with groups of layout view ids and two sound resources, to the
 * layout-taking onCreate overload of U3Game4. After that call, four views receive their drawables
 * through setAnime. Whenever the window focus changes, the first six text views get their font
 * sizes scaled once, in proportion to the screen's pixel area. Those views, plus the image and
 * answer views, are then passed to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U3Game4;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P3_Game4 extends U3Game4{
	
	/**
	 * Reply options, 30 rows of 3; row i holds the three replies offered for questions[i], and in
	 * the data below the first entry of each row is the one that actually answers that question.
	 */
	private String words[][];
	/**
	 * Question strings indexed like the rows of words, so both arrays must keep the same length
	 * and order.
	 */
	private String questions[];
	/**
	 * Becomes true after the first font scaling, so later focus changes leave text sizes alone.
	 */
	private boolean ajust_size_flag = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features and flags are set before the layout-taking onCreate call below, because
		// requestWindowFeature only has an effect before the window's content is set.
		setNext(P3_Game1.class, P3_Game2.class);
		// 全屏设置，隐藏窗口所有装饰
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//keep on over back-light
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
		                         WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Growing the quiz means adding a row here and a matching entry in questions with the same
		// index.
		words = new String [30][3];
		
		words[0][0] = "Sure.";
		words[0][1] = "No, it isn’t.";
		words[0][2] = "I’m hungry.";
		
		words[1][0] = "It’s 14 yuan.";
		words[1][1] = "There are 3.";
		words[1][2] = "I’ll take one.";
		
		words[2][0] = "It’s 86.";
		words[2][1] = "It’s 90.";
		words[2][2] = "It’s 80.";
		
		words[3][0] = "It’s Friday.";
		words[3][1] = "Tomorrow is Friday.";
		words[3][2] = "It’s November 22nd.";
		
		words[4][0] = "I usually go to the library.";
		words[4][1] = "I usually get up at 7.";
		words[4][2] = "I went to the zoo.";
		
		words[5][0] = "I like football.";
		words[5][1] = "I like pineapples.";
		words[5][2] = "I can fly a kite.";
		
		words[6][0] = "By bus.";
		words[6][1] = "Fly a kite.";
		words[6][2] = "Row a boat.";
		
		words[7][0] = "By plane.";
		words[7][1] = "Take a subway.";
		words[7][2] = "On foot.";
		
		words[8][0] = "She is a teacher.";
		words[8][1] = "She is my aunt.";
		words[8][2] = "She is beautiful but evil.";
		
		words[9][0] = "I want to be a doctor.";
		words[9][1] = " I want a birthday gift.";
		words[9][2] = "I will go to the zoo.";
		
		words[10][0] = "I’m reading.";
		words[10][1] = "I want to go the park.";
		words[10][2] = "I’ll go swim.";
		
		words[11][0] = "We are good!";
		words[11][1] = "I’m not hungry.";
		words[11][2] = "I’m six years old.";
		
		words[12][0] = "I’m from Canada.";
		words[12][1] = "I have two apples.";
		words[12][2] = "I go to a cottage.";
		
		words[13][0] = "Yes, I can.";
		words[13][1] = "Yes, I do.";
		words[13][2] = "Yes, it is.";
		
		words[14][0] = "Yes, I do.";
		words[14][1] = "Yes, I can.";
		words[14][2] = "Yes, it is.";
		
		words[15][0] = "No, it isn’t.";
		words[15][1] = "No, I don’t.";
		words[15][2] = "No, I can’t.";
		
		words[16][0] = "It’s 10 A.M.";
		words[16][1] = "Good afternoon!";
		words[16][2] = "It’s time for dinner.";
		
		words[17][0] = "There are six.";
		words[17][1] = "There it is.";
		words[17][2] = "It’s 14 yuan.";
		
		words[18][0] = "It’s a bee.";
		words[18][1] = "It is on the table.";
		words[18][2] = "Here you are.";
		
		words[19][0] = "It’s red.";
		words[19][1] = "How nice!";
		words[19][2] = "It’s ok.";
		
		words[20][0] = "He’s Mike.";
		words[20][1] = "He is a student.";
		words[20][2] = "He is a boy.";
		
		words[21][0] = "An English book.";
		words[21][1] = "Let’s go to school.";
		words[21][2] = "You’re right!";
		
		words[22][0] = "Twenty.";
		words[22][1] = "Twenty-two.";
		words[22][2] = "Eighteen.";
		
		words[23][0] = "They’re on the table.";
		words[23][1] = "I’m in the bedroom.";
		words[23][2] = "Sit on the sofa.";
		
		words[24][0] = "They are lions.";
		words[24][1] = "There it is.";
		words[24][2] = "It’s a tiger.";
		
		words[25][0] = "I’m seven.";
		words[25][1] = "I’m a girl.";
		words[25][2] = "I like red.";
		
		words[26][0] = "I get up at 7.";
		words[26][1] = "I go to school at 8.";
		words[26][2] = "It’s 7 o’clock.";
		
		words[27][0] = "It’s sunny day.";
		words[27][1] = "It’s Sunday.";
		words[27][2] = "It’s winter.";
		
		words[28][0] = "I want some noodles.";
		words[28][1] = "I want to be a teather.";
		words[28][2] = "I want to go swim.";
		
		words[29][0] = "He is my brother.";
		words[29][1] = "He is eight.";
		words[29][2] = "He is tall.";
		
		// Entry i is paired with words[i]; for example, questions[2] "What's 56 plus 30?" goes
		// with the replies in words[2].
		questions = new String[30];
		questions[0] = "Do you want some chicken?";
		questions[1] = "How much is the bread?";
		questions[2] = "What’s 56 plus 30?";
		questions[3] = "What day it today?";
		questions[4] = "What do you usually do on Sunday?";
		questions[5] = "Which sport do you like?";
		questions[6] = "How do you go to the park?";
		questions[7] = "How did you go to Hong Kong?";
		questions[8] = "What does she do?";
		questions[9] = "What do you want to be?";
		questions[10] = "What are you doing?";
		questions[11] = "How are you?";
		questions[12] = "Where are you from?";
		questions[13] = "Can you catch mice?";
		questions[14] = "Do you like rainy days?";
		questions[15] = "Is this your jacket?";
		questions[16] = "What time is it?";
		questions[17] = "How many pandas are there?";
		questions[18] = "What’s this?";
		questions[19] = "What color is it?";
		questions[20] = "What’s his name?";
		questions[21] = "What’s in your school bag?";
		questions[22] = "What’s 10 plus 10?";
		questions[23] = "Where are my books?";
		questions[24] = "What are they?";
		questions[25] = "How old are you?";
		questions[26] = "When do you get up?";
		questions[27] = "What’s the weather like today?";
		questions[28] = "What do you want?";
		questions[29] = "Who is that boy?";
	
		
		// Each id group below has three entries, and index i refers to the layout view numbered
		// i+1 in that group.
		int rabbit[] = new int[3];
		rabbit[0] = R.id.rabbit1;
		rabbit[1] = R.id.rabbit2;
		rabbit[2] = R.id.rabbit3;
		
		int clock[] = new int[3]; 
		clock[0] = R.id.succ1;
		clock[1] = R.id.succ2;
		clock[2] = R.id.succ3;
				
		int sel[] = new int[3]; 
		sel[0] = R.id.fail1;
		sel[1] = R.id.fail2;
		sel[2] = R.id.fail3;
		
		//应该和布局文件中的id对应
		int questions[] = new int[3]; 
		// This local int array hides the String field of the same name, so the call below passes
		// these ids as questions and the question strings explicitly as this.questions.
		questions[0] = R.id.question1;
		questions[1] = R.id.question2;
		questions[2] = R.id.question3;
		
		int answers[] = new int[3]; 
		answers[0] = R.id.sel1;
		answers[1] = R.id.sel2;
		answers[2] = R.id.sel3;
		//第一个参数对应布局文件----------
		onCreate(savedInstanceState, R.layout.u3_game4, 
				//三个参数分别对应布局文件中的bg--------------
				R.id.time, R.id.right_ans, R.id.wrong_ans, 
				//这三个要求按照顺序匹配起来----------
				questions,rabbit,R.id.rabbit,clock, sel,
				//question答案放的地方-------------
				R.id.question,answers,this.questions,words,
				R.raw.p3g1_wrong,R.raw.p3g1_right, 10);
		
		//Star 动画
		setAnime(R.id.right_face, R.drawable.p3right);
		setAnime(R.id.wrong_face, R.drawable.p3wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.clock_noeffect);
		
	}
	/**
	 * Runs on every gain and loss of focus, so the one-time font work is guarded by
	 * ajust_size_flag while the adjust_size call at the end repeats each time.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		//获取所有需要调整字体的控件
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		List.add(findViewById(R.id.question1));
		List.add(findViewById(R.id.question2));
		List.add(findViewById(R.id.question3));
		List.add(findViewById(R.id.question));
		//字体调整
		float Nexus7density = (float)1.33;
		// Reference size in dp: 1280/1.33 ≈ 962.4 by 800/1.33 ≈ 601.5, an area of about 578,890.
		float nexus7Wx = 1280/Nexus7density;
		float nexus7Hx = 800/Nexus7density;
		
		// getTextSize returns the size last set, so scaling again on a later focus change would
		// multiply the sizes a second time.
		if(ajust_size_flag == false){
			DisplayMetrics dm = new DisplayMetrics();
			//用来获取当前屏幕的宽，高值，宽*高作为该分辨率的像素值
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			
			float density = dm.density;	
			for (View view : List) {
				// Every view in the list at this point must be a TextView in u3_game4, or this
				// cast throws ClassCastException.
				TextView textView = (TextView)view;
				//得到设计时text的字体的大小，根据自己手机的density计算得到缩小了多少倍，并且转得到他的值
				float bili = textView.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);
				float fontSize = CurrentHx*CurrentWx*bili;
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);	
			}
			ajust_size_flag = true;
		}
		// The views added from here on are not font-scaled, but they go to adjust_size together
		// with the six text views above.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		List.add(findViewById(R.id.rabbit));
		
		List.add(findViewById(R.id.rabbit1));
		List.add(findViewById(R.id.rabbit2));
		List.add(findViewById(R.id.rabbit3));
		List.add(findViewById(R.id.succ1));
		List.add(findViewById(R.id.succ2));
		List.add(findViewById(R.id.succ3));
		List.add(findViewById(R.id.fail1));
		List.add(findViewById(R.id.fail2));
		List.add(findViewById(R.id.fail3));
		List.add(findViewById(R.id.sel1));
		List.add(findViewById(R.id.sel2));
		List.add(findViewById(R.id.sel3));
		adjust_size(List);
	}

}
