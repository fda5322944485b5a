/*
 * Sets up a fill-in-the-blank spelling round. onCreate builds thirty masked words and three
 * candidate letter groups for each, then passes them, the layout and the view ids to the U4Game3
 * base class. The words and questions arrays share their row index, so row i of one belongs with
 * row i of the other. onWindowFocusChanged rescales the text views' font sizes once, from the real
 * screen size. On every focus change it passes those views and the remaining widgets to
 * adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U4Game3;
import com.pelvodex.main.R;

import java.util.ArrayList;
import java.util.List;

public class P4_Game3 extends U4Game3 {

	/**
	 * Set after the first font rescale. onWindowFocusChanged runs on each focus gain or loss, and
	 * getTextSize then returns the already scaled size, so rescaling again would apply the factor
	 * a second time.
	 */
	private boolean ajust_size_flag = false;
	// 保存选项
	private String[][] words;
	// 保存问题文本
	private String[] questions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置前一个activity和下一个activity
		setNext(P4_Game1.class, P4_Game2.class);
		// 去掉标题栏
		// get rid of title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 全屏显示，使手机屏幕不能自动锁屏
		// full screen, keep screen on
		Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// id
		final int ID0 = 0;
		final int ID1 = 1;
		final int ID2 = 2;

		// 词库
		words = new String[30][3];
		// In all thirty rows, the ID0 entry is the group that fills the blank to give the word
		// noted beside the matching question. For example, row 0 puts "a" into "c_____ke" to make
		// cake; ID1 and ID2 are the other choices.
		words[0][ID0] = "a";
		words[0][ID1] = "e";
		words[0][ID2] = "i";
		words[1][ID0] = "m";
		words[1][ID1] = "n";
		words[1][ID2] = "l";
		words[2][ID0] = "Ch";
		words[2][ID1] = "Th";
		words[2][ID2] = "Sh";
		words[3][ID0] = "e";
		words[3][ID1] = "i";
		words[3][ID2] = "o";
		words[4][ID0] = "i";
		words[4][ID1] = "o";
		words[4][ID2] = "a";
		words[5][ID0] = "ie";
		words[5][ID1] = "ir";
		words[5][ID2] = "oo";
		words[6][ID0] = "i";
		words[6][ID1] = "o";
		words[6][ID2] = "a";
		words[7][ID0] = "u";
		words[7][ID1] = "a";
		words[7][ID2] = "e";
		words[8][ID0] = "o";
		words[8][ID1] = "a";
		words[8][ID2] = "y";
		words[9][ID0] = "a";
		words[9][ID1] = "i";
		words[9][ID2] = "o";
		words[10][ID0] = "e";
		words[10][ID1] = "i";
		words[10][ID2] = "a";
		words[11][ID0] = "i";
		words[11][ID1] = "o";
		words[11][ID2] = "e";
		words[12][ID0] = "u";
		words[12][ID1] = "a";
		words[12][ID2] = "i";
		words[13][ID0] = "ie";
		words[13][ID1] = "ee";
		words[13][ID2] = "ea";
		words[14][ID0] = "o";
		words[14][ID1] = "u";
		words[14][ID2] = "e";
		words[15][ID0] = "o";
		words[15][ID1] = "u";
		words[15][ID2] = "e";
		words[16][ID0] = "o";
		words[16][ID1] = "a";
		words[16][ID2] = "i";
		words[17][ID0] = "i";
		words[17][ID1] = "o";
		words[17][ID2] = "e";
		words[18][ID0] = "o";
		words[18][ID1] = "a";
		words[18][ID2] = "i";
		words[19][ID0] = "e";
		words[19][ID1] = "i";
		words[19][ID2] = "o";
		words[20][ID0] = "i";
		words[20][ID1] = "a";
		words[20][ID2] = "e";
		words[21][ID0] = "a";
		words[21][ID1] = "o";
		words[21][ID2] = "i";
		words[22][ID0] = "e";
		words[22][ID1] = "i";
		words[22][ID2] = "o";
		words[23][ID0] = "u";
		words[23][ID1] = "a";
		words[23][ID2] = "i";
		words[24][ID0] = "i";
		words[24][ID1] = "a";
		words[24][ID2] = "o";
		words[25][ID0] = "o";
		words[25][ID1] = "i";
		words[25][ID2] = "a";
		words[26][ID0] = "i";
		words[26][ID1] = "e";
		words[26][ID2] = "a";
		words[27][ID0] = "o";
		words[27][ID1] = "a";
		words[27][ID2] = "i";
		words[28][ID0] = "u";
		words[28][ID1] = "a";
		words[28][ID2] = "e";
		words[29][ID0] = "u";
		words[29][ID1] = "a";
		words[29][ID2] = "o";

		// Holds one masked word per options row. The five underscores mark where the chosen group
		// goes, whether that is a single letter as in row 0 or two letters such as "Ch" in row 2.
		questions = new String[30];
		questions[0] = "c_____ke";// cake
		questions[1] = "ga_____e";// game
		questions[2] = "_____inese";// chinese
		questions[3] = "th_____me";// theme
		questions[4] = "sl_____de";// slide
		questions[5] = "t_____";// tie
		questions[6] = "d_____ve";// dive
		questions[7] = "f_____me";// fume
		questions[8] = "h_____le";// hole
		questions[9] = "pl_____te";// plate
		questions[10] = "Sw_____de";// Swede
		questions[11] = "k_____te";// kite
		questions[12] = "m_____te";// mute
		questions[13] = "p_____";// pie
		questions[14] = "r_____se";// rose
		questions[15] = "n_____";// no
		questions[16] = "sm_____ke";// smoke
		questions[17] = "sh_____ne";// shine
		questions[18] = "h_____me";// home
		questions[19] = "Japan_____se";// japanese
		questions[20] = "f_____ve";// five
		questions[21] = "pl_____ne";// plane
		questions[22] = "g_____ne";// gene
		questions[23] = "c_____te";// cute
		questions[24] = "w_____ne";// wine
		questions[25] = "g_____";// go
		questions[26] = "l_____ne";// line
		questions[27] = "n_____se";// nose
		questions[28] = "h_____ge";// huge
		questions[29] = "m_____le";// mule

		// The three question ids are given in the same order as the three option columns. The
		// layout id goes in here as well, so the setAnime calls on view ids follow this call.
		super.onCreate(savedInstanceState, R.layout.u4_game3, R.id.time,
				R.id.right_ans, R.id.wrong_ans, new int[] { R.id.question1,
						R.id.question2, R.id.question3 }, R.id.question,
				R.id.succ, R.id.fail, questions, words, R.raw.p3g1_wrong,
				R.raw.p3g1_right, 10);
		
		setAnime(R.id.right_face, R.drawable.p4right);
		setAnime(R.id.wrong_face, R.drawable.p4wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.p2clock);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		List.add(findViewById(R.id.question1));
		List.add(findViewById(R.id.question2));
		List.add(findViewById(R.id.question3));
		List.add(findViewById(R.id.question));

		// 最主要的测试平台
		// your test Pad
		float Nexus7density = 1.33f;
		// Reference screen in density-independent units: 1280 / 1.33 ≈ 962.4 and 800 / 1.33 ≈
		// 601.5, an area of about 578,900.
		float nexus7Wx = 1280f / Nexus7density;
		float nexus7Hx = 800f / Nexus7density;
		float bili;

		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			float density = dm.density;

			float fontSize;
			for (View i : List) {
				// Every view added so far must be a TextView found in the layout, or this cast or
				// the call below fails.
				TextView Ti = (TextView) i;
				// The factor follows pixel area, so fontSize = textSize × W × H × 1.33³ / (density
				// × 1,024,000). For example, 20 px on a 1280 × 800 screen at density 1.33 becomes
				// 20 × 2.353 / 1.33 ≈ 35.4 px, and doubling both width and height multiplies the
				// result by four.
				bili = (Ti.getTextSize() * Nexus7density / density)
						/ (nexus7Wx * nexus7Hx);
				fontSize = CurrentHx * CurrentWx * bili;
				// Unit 0 is TypedValue.COMPLEX_UNIT_PX, the same pixel unit that getTextSize
				// returns.
				Ti.setTextSize(0, fontSize);// 0表示像素
			}

			ajust_size_flag = true;
		}

		// Views appended from here on are never cast or font-scaled; they only join the text views
		// in the adjust_size call, which runs on every focus change, not just the first.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		// 游戏成功和失败的界面
		List.add(findViewById(R.id.succ));
		List.add(findViewById(R.id.fail));
		adjust_size(List);
	}
}
