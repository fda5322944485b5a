/*
 * Sets up a 27-word spelling screen: each word is shown as a picture with a visible prefix and a
 * four-letter gap to fill from ten letters. These rows, the picture ids, the ten bank views and
 * four gap views are handed, with two sound resources, to the layout-taking onCreate overload of
 * U3Game5. After that call, four views receive their drawables through setAnime. On each focus
 * change, seventeen text views get their fonts scaled once by screen area, and then a longer view
 * list is passed to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U3Game5;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P3_Game5 extends U3Game5{
	
	/**
	 * Row i: [0] is the visible prefix (possibly empty), [1] is the four-letter part to fill, and
	 * [2] holds ten letters separated by '|'. In [2] the first four letters spell [1] and the
	 * other six are extra choices; for example, "sand" + "wich" has a bank starting w|i|c|h.
	 */
	private String words[][];
	/**
	 * Drawable id for each row of words at the same index, so both arrays must keep 27 entries in
	 * the same order.
	 */
	private int quespics[];
	/**
	 * Becomes true after the first font scaling, so later focus changes do not scale again.
	 */
	private boolean ajust_size_flag = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features and flags come before the layout-taking onCreate call, because
		// requestWindowFeature only works before the window's content is set.
		setNext(P3_Game1.class, P3_Game2.class);
		// 全屏设置，隐藏窗口所有装饰
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//keep on over back-light
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
		                         WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		/**
		 * 这里必须按照顺序每行只能一空
		 */
		
		words = new String [27][3];
		
		//1 pork
		words[0][0]="";
		// An empty prefix leaves the whole word as the four-letter gap, as with pork.
		words[0][1]="pork";
		words[0][2]="p|o|r|k|t|a|d|w|m|y";
		
		//2 sandwich
		words[1][0]="sand";
		words[1][1]="wich";
		words[1][2]="w|i|c|h|f|o|r|t|y|a";
		
		//3 tart
		words[2][0]="";
		words[2][1]="tart";
		words[2][2]="t|a|r|t|s|n|d|w|i|h";
		
		//4 litchi
		words[3][0]="li";
		words[3][1]="tchi";
		words[3][2]="t|c|h|i|u|r|k|e|y|d";
		
		//5 forty
		words[4][0]="f";
		words[4][1]="orty";
		words[4][2]="o|r|t|y|w|i|e|u|k|g";
		
		//6 wednesday
		words[5][0]="Wedne";
		words[5][1]="sday";
		words[5][2]="s|d|a|y|f|o|r|t|c|m";
		
		//7 cinema
		words[6][0]="ci";
		words[6][1]="nema";
		words[6][2]="n|e|m|a|l|i|t|c|h|y";
		
		//8 museum
		words[7][0]="mu";
		words[7][1]="seum";
		words[7][2]="s|e|u|m|h|i|p|a|r|k";
		
		//9 badminton
		words[8][0]="badmi";
		words[8][1]="nton";
		words[8][2]="n|t|o|n|c|i|n|e|m|a";
		
		//10 ship
		words[9][0]="";
		words[9][1]="ship";
		words[9][2]="s|h|i|p|h|u|n|d|r|e";
		
		//11 manager
		words[10][0]="man";
		words[10][1]="ager";
		words[10][2]="a|g|e|r|d|a|w|u|l|y";
		
		//12 housewife
		words[11][0]="house";
		words[11][1]="wife";
		words[11][2]="w|i|f|e|c|o|l|d|t|u";
		
		//13 magician
		words[12][0]="magi";
		words[12][1]="cian";
		words[12][2]="c|i|a|n|o|r|c|l|e|n";
		
		//14 pilot
		words[13][0]="p";
		words[13][1]="ilot";
		words[13][2]="i|l|o|t|c|k|s|w|m|j";
		
		//15 sing
		words[14][0]="";
		words[14][1]="sing";
		words[14][2]="s|i|n|g|a|n|o|t|k|e";
		
		//16 cook
		words[15][0]="";
		words[15][1]="cook";
		words[15][2]="c|o|o|k|e|n|e|d|l|r";
		
		//17 clean
		words[16][0]="c";
		words[16][1]="lean";
		words[16][2]="l|e|a|n|m|t|k|g|l|y";
		
		//18 warm
		words[17][0]="";
		words[17][1]="warm";
		words[17][2]="w|a|r|m|u|r|h|o|t|y";
		
		//19 cold
		words[18][0]="";
		words[18][1]="cold";
		words[18][2]="c|o|l|d|e|i|u|g|y|n";
		
		//20 draw
		words[19][0]="";
		words[19][1]="draw";
		words[19][2]="d|r|a|w|u|r|w|i|t|e";
		
		//21 hundred dred
		words[20][0]="hun";
		words[20][1]="dred";
		words[20][2]="d|r|e|d|o|r|s|i|n|g";
				
		//22 jump
		words[21][0]="";
		words[21][1]="jump";
		words[21][2]="j|u|m|p|e|n|c|i|n|e";
		
		//23 cottage
		words[22][0]="cot";
		words[22][1]="tage";
		words[22][2]="t|a|g|e|a|u|p|l|i|o";
		
		//24 writer
		words[23][0]="wr";
		words[23][1]="iter";
		words[23][2]="i|t|e|r|i|e|r|k|w|s";
		
		//25 turkey
		words[24][0]="tu";
		words[24][1]="rkey";
		words[24][2]="r|k|e|y|e|i|w|a|m|o";
		
		//26 ugly
		words[25][0]="";
		words[25][1]="ugly";
		words[25][2]="u|g|l|y|o|r|t|u|r|k";
		
		//27 swim
		words[26][0]="";
		words[26][1]="swim";
		words[26][2]="s|w|i|m|e|i|r|o|v|f";
		
		
		// Must match words in length and order; entry 20 is the picture for the row that shows
		// "hun" + "dred".
		quespics = new int[27];
		
		quespics[0] = R.drawable.p3g5_pork;
		quespics[1] = R.drawable.p3g5_sandwich;
		quespics[2] = R.drawable.p3g5_tart;
		quespics[3] = R.drawable.p3g5_litchi;
		quespics[4] = R.drawable.p3g5_forty;
		quespics[5] = R.drawable.p3g5_wednesday;
		quespics[6] = R.drawable.p3g5_cinema;
		quespics[7] = R.drawable.p3g5_museum;
		quespics[8] = R.drawable.p3g5_badminton;
		quespics[9] = R.drawable.p3g5_ship;
		quespics[10] = R.drawable.p3g5_manager;
		quespics[11] = R.drawable.p3g5_housewife;
		quespics[12] = R.drawable.p3g5_magician;
		quespics[13] = R.drawable.p3g5_pilot;
		quespics[14] = R.drawable.p3g5_sing;
		quespics[15] = R.drawable.p3g5_cook;
		quespics[16] = R.drawable.p3g5_clean;
		quespics[17] = R.drawable.p3g5_warm;
		quespics[18] = R.drawable.p3g5_cold;
		quespics[19] = R.drawable.p3g5_draw;
		quespics[20] = R.drawable.p3g5_hundred;
		quespics[21] = R.drawable.p3g5_jump;
		quespics[22] = R.drawable.p3g5_cottage;
		quespics[23] = R.drawable.p3g5_writer;
		quespics[24] = R.drawable.p3g5_turkey;
		quespics[25] = R.drawable.p3g5_ugly;
		quespics[26] = R.drawable.p3g5_swim;
		
		
		//应该和布局文件中的id对应
		int wordBankTvs[] = new int[10]; 
		// Ten bank views, matching the ten '|'-separated letters in each words[i][2].
		wordBankTvs[0] = R.id.question1;
		wordBankTvs[1] = R.id.question2;
		wordBankTvs[2] = R.id.question3;
		wordBankTvs[3] = R.id.question4;
		wordBankTvs[4] = R.id.question5;
		wordBankTvs[5] = R.id.question6;
		wordBankTvs[6] = R.id.question7;
		wordBankTvs[7] = R.id.question8;
		wordBankTvs[8] = R.id.question9;
		wordBankTvs[9] = R.id.question10;
		
		
		int fill_words[] = new int[4]; 
		// Four gap views, matching the four letters of each words[i][1].
		fill_words[0] = R.id.fill_question1;
		fill_words[1] = R.id.fill_question2;
		fill_words[2] = R.id.fill_question3;
		fill_words[3] = R.id.fill_question4;
		
		
		onCreate(savedInstanceState, R.layout.u3_game5,
				//三个参数分别对应布局文件中的bg--------------
				R.id.time, R.id.right_ans, R.id.wrong_ans, 
				//这三个要求按照顺序匹配起来----------
				wordBankTvs, fill_words, R.id.question,
				//比较答案放的地方-------------
				R.id.play,R.id.succ,R.id.fail,quespics,words,
				//答错、答对音效
				R.raw.p3g1_wrong,R.raw.p3g1_right, 
				10);
		
		//Star 动画
		setAnime(R.id.right_face, R.drawable.p3right);
		setAnime(R.id.wrong_face, R.drawable.p3wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.clock_noeffect);
		
	}
	/**
	 * Runs on every gain and loss of focus; only the font scaling is guarded by ajust_size_flag,
	 * while adjust_size runs each time.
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
		List.add(findViewById(R.id.question4));
		List.add(findViewById(R.id.question5));
		List.add(findViewById(R.id.question6));
		List.add(findViewById(R.id.question7));
		List.add(findViewById(R.id.question8));
		List.add(findViewById(R.id.question9));
		List.add(findViewById(R.id.question10));  //wordBankTvs
		List.add(findViewById(R.id.question));
		
		List.add(findViewById(R.id.fill_question1));  //fill words
		List.add(findViewById(R.id.fill_question2));
		List.add(findViewById(R.id.fill_question3));
		List.add(findViewById(R.id.fill_question4));
		
		//字体调整
		float Nexus7density = (float)1.33;
		// Reference size in dp: 1280/1.33 ≈ 962.4 by 800/1.33 ≈ 601.5, an area of about 578,890.
		float nexus7Wx = 1280/Nexus7density;
		float nexus7Hx = 800/Nexus7density;
		
		// getTextSize returns the size last set, so scaling again would compound on each later
		// focus change.
		if(ajust_size_flag == false){
			DisplayMetrics dm = new DisplayMetrics();
			//用来获取当前屏幕的宽，高值，宽*高作为该分辨率的像素值
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			
			float density = dm.density;	
			for (View view : List) {
				// Each of the seventeen views gathered so far must be a TextView in u3_game5, or
				// this cast throws ClassCastException.
				TextView textView = (TextView)view;
				//得到设计时text的字体的大小，根据自己手机的density计算得到缩小了多少倍，并且转得到他的值
				float bili = textView.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);
				float fontSize = CurrentHx*CurrentWx*bili;
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);	
			}
			ajust_size_flag = true;
		}
		
		// The timer, face, pause, result and play views are added after scaling, so they are not
		// font-scaled but are passed to adjust_size along with the text views.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		List.add(findViewById(R.id.succ));
		List.add(findViewById(R.id.fail));
		List.add(findViewById(R.id.play));
		
		adjust_size(List);
	}
}
