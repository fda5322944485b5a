/*
 * Sets up a picture spelling round. onCreate builds twenty-three rows, each pairing a picture with
 * a word split into a shown start and a four-letter ending, plus ten letter tiles. It then passes
 * these, the layout and the view ids to the U4Game5 base class. The ten question ids match the ten
 * tiles in each row, and the four fill_question ids match the four-letter ending.
 * onWindowFocusChanged rescales all seventeen text views once, then on each focus change passes
 * them with the other widgets to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U4Game5;
import com.pelvodex.main.R;

import java.util.ArrayList;
import java.util.List;

public class P4_Game5 extends U4Game5 {
	/**
	 * Prevents the font loop from scaling the seventeen text views more than once. Later focus
	 * changes would otherwise multiply the already enlarged size again.
	 */
	private boolean ajust_size_flag = false;
	// 保存问题文本和选项
	private String[][] words;
	// 保存问题的图片id
	private int[] quespics;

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
		words = new String[23][3];
		// Each row holds the visible start of the word (ID0), the four letters the player supplies
		// (ID1) and ten '|'-separated tiles (ID2). For example, row 4 is "Chi" + "nese".
		words[0][ID0] = "";
		words[0][ID1] = "lazy";
		// In every row, ID1 has exactly four letters and ID2 exactly ten tiles, and the tiles
		// include each letter of ID1 plus distractors. Letters may repeat, as with the two a's and
		// two y's in row 0.
		words[0][ID2] = "l|a|z|y|t|a|d|w|m|y";
		words[1][ID0] = "s";
		words[1][ID1] = "nore";
		words[1][ID2] = "n|o|r|e|f|o|r|t|y|a";
		words[2][ID0] = "";
		words[2][ID1] = "lady";
		words[2][ID2] = "l|a|d|y|s|n|d|w|i|h";
		words[3][ID0] = "vi";
		words[3][ID1] = "olin";
		words[3][ID2] = "o|l|i|n|u|r|k|e|y|d";
		words[4][ID0] = "Chi";
		words[4][ID1] = "nese";
		// Here the needed letters are not the first four tiles in order: the second e of "nese"
		// sits seventh. The tile order is not the answer order.
		words[4][ID2] = "n|e|s|x|w|i|e|u|k|g";
		words[5][ID0] = "c";
		words[5][ID1] = "limb";
		words[5][ID2] = "l|i|m|b|f|o|r|t|c|m";
		words[6][ID0] = "Ame";
		words[6][ID1] = "rica";
		words[6][ID2] = "r|i|c|a|l|i|t|c|h|y";
		words[7][ID0] = "gu";
		words[7][ID1] = "itar";
		words[7][ID2] = "i|t|a|r|h|i|p|a|r|k";
		words[8][ID0] = "beans";
		words[8][ID1] = "talk";
		words[8][ID2] = "t|a|l|k|c|i|n|e|m|a";
		words[9][ID0] = "A";
		words[9][ID1] = "pril";
		words[9][ID2] = "p|r|i|l|h|u|n|d|r|e";
		words[10][ID0] = "C";
		words[10][ID1] = "hina";
		words[10][ID2] = "h|i|n|a|d|a|w|u|l|y";
		words[11][ID0] = "hu";
		words[11][ID1] = "ngry";
		words[11][ID2] = "n|g|r|y|c|o|l|d|t|u";
		words[12][ID0] = "w";
		words[12][ID1] = "atch";
		words[12][ID2] = "a|t|c|h|o|r|c|l|e|n";
		words[13][ID0] = "";
		words[13][ID1] = "harp";
		words[13][ID2] = "h|a|r|p|c|k|s|w|m|j";
		words[14][ID0] = "Eng";
		words[14][ID1] = "lish";
		words[14][ID2] = "l|i|s|h|a|n|o|t|k|e";
		words[15][ID0] = "";
		words[15][ID1] = "rich";
		words[15][ID2] = "r|i|c|h|e|n|e|d|l|r";
		words[16][ID0] = "";
		words[16][ID1] = "June";
		words[16][ID2] = "J|u|n|e|m|t|k|g|l|y";
		words[17][ID0] = "s";
		words[17][ID1] = "mell";
		words[17][ID2] = "m|e|l|l|u|r|h|o|t|y";
		words[18][ID0] = "tomo";
		words[18][ID1] = "rrow";
		words[18][ID2] = "r|r|o|w|e|i|u|g|y|n";
		words[19][ID0] = "g";
		words[19][ID1] = "iant";
		words[19][ID2] = "i|a|n|t|u|r|w|i|t|e";
		words[20][ID0] = "umbr";
		words[20][ID1] = "ella";
		words[20][ID2] = "e|l|l|a|o|r|s|i|n|g";
		words[21][ID0] = "s";
		words[21][ID1] = "tudy";
		words[21][ID2] = "t|u|d|y|e|n|c|i|n|e";
		words[22][ID0] = "u";
		words[22][ID1] = "nder";
		words[22][ID2] = "n|d|e|r|a|u|p|l|i|o";

		// Has the same length and order as words, so quespics[i] pictures the word of row i; for
		// example, index 8, p4g5_beanstalk, goes with "beans" + "talk".
		quespics = new int[23];
		quespics[0] = R.drawable.p4g5_lazy;
		quespics[1] = R.drawable.p4g5_snore;
		quespics[2] = R.drawable.p4g5_lady;
		quespics[3] = R.drawable.p4g5_violin;
		quespics[4] = R.drawable.p4g5_chinese;
		quespics[5] = R.drawable.p4g5_climb;
		quespics[6] = R.drawable.p4g5_america;
		quespics[7] = R.drawable.p4g5_guitar;
		quespics[8] = R.drawable.p4g5_beanstalk;
		quespics[9] = R.drawable.p4g5_april;
		quespics[10] = R.drawable.p4g5_china;
		quespics[11] = R.drawable.p4g5_hungry;
		quespics[12] = R.drawable.p4g5_watch;
		quespics[13] = R.drawable.p4g5_harp;
		quespics[14] = R.drawable.p4g5_english;
		quespics[15] = R.drawable.p4g5_rich;
		quespics[16] = R.drawable.p4g5_june;
		quespics[17] = R.drawable.p4g5_smell;
		quespics[18] = R.drawable.p4g5_tomorrow;
		quespics[19] = R.drawable.p4g5_giant;
		quespics[20] = R.drawable.p4g5_umbrella;
		quespics[21] = R.drawable.p4g5_study;
		quespics[22] = R.drawable.p4g5_under;

		// The ten question ids line up with the ten tiles of ID2, and the four fill_question ids
		// with the four letters of ID1. The play view id is also passed, and pictures stand where
		// the other rounds pass question strings.
		super.onCreate(savedInstanceState, R.layout.u4_game5, R.id.time,
				R.id.right_ans, R.id.wrong_ans, new int[] { R.id.question1,
						R.id.question2, R.id.question3, R.id.question4,
						R.id.question5, R.id.question6, R.id.question7,
						R.id.question8, R.id.question9, R.id.question10 },
				new int[] { R.id.fill_question1, R.id.fill_question2,
						R.id.fill_question3, R.id.fill_question4 },
				R.id.question, R.id.play, R.id.succ, R.id.fail, quespics,
				words, R.raw.p3g1_wrong, R.raw.p3g1_right, 10);
		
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
		List.add(findViewById(R.id.question4));
		List.add(findViewById(R.id.question5));
		List.add(findViewById(R.id.question6));
		List.add(findViewById(R.id.question7));
		List.add(findViewById(R.id.question8));
		List.add(findViewById(R.id.question9));
		List.add(findViewById(R.id.question10));
		List.add(findViewById(R.id.question));
		List.add(findViewById(R.id.fill_question1));
		List.add(findViewById(R.id.fill_question2));
		List.add(findViewById(R.id.fill_question3));
		List.add(findViewById(R.id.fill_question4));

		// 最主要的测试平台
		// your test Pad
		float Nexus7density = 1.33f;
		// Reference area of a 1280 × 800 screen at density 1.33, in density-independent units:
		// about 962.4 × 601.5.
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
				// All seventeen views gathered above must be TextViews present in u4_game5, or
				// this cast fails.
				TextView Ti = (TextView) i;
				// The formula is fontSize = textSize × W × H × 1.33³ / (density × 1,024,000). For
				// example, 18 px on 1280 × 800 at density 1.33 becomes about 31.8 px.
				bili = (Ti.getTextSize() * Nexus7density / density)
						/ (nexus7Wx * nexus7Hx);
				fontSize = CurrentHx * CurrentWx * bili;
				// Unit 0 is COMPLEX_UNIT_PX, the same unit that getTextSize reports.
				Ti.setTextSize(0, fontSize);// 0表示像素
			}

			ajust_size_flag = true;
		}

		// These views, including play, join the list after the font loop, so they skip the
		// TextView cast and are only passed to adjust_size, which runs on every focus change.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		// 游戏成功和失败的界面
		List.add(findViewById(R.id.succ));
		List.add(findViewById(R.id.fail));
		List.add(findViewById(R.id.play));
		adjust_size(List);
	}
}
