/*
 * Sets up a question-and-reply round. onCreate builds thirty English questions and three candidate
 * replies for each, then passes them, the layout, the option view ids and a second triple of baby
 * view ids to the U4Game4 base class. Unlike the spelling and picture rounds, no succ or fail view
 * ids are passed here. onWindowFocusChanged rescales the question and option text once for the
 * real screen. On each focus change it passes those views, plus the timer, face, pause and baby
 * views, to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U4Game4;
import com.pelvodex.main.R;

import java.util.ArrayList;
import java.util.List;

public class P4_Game4 extends U4Game4 {

	/**
	 * Guards the one-time font rescale. Focus changes repeat, and each pass reads the size left by
	 * the previous one, so without this flag the text would grow again on every return to the
	 * activity.
	 */
	private boolean ajust_size_flag = false;
	// 保存选项
	private String[][] words;
	/**
	 * Holds one question per row, read together with the options row of the same index.
	 */
	private String[] questions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置前一个activity和下一个activity
		setNext(P4_Game1.class, P3_Game4.class);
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
		// In every row the ID0 reply answers the matching question, and the other two are
		// distractors. For example, row 0 pairs "It’s on the third floor." with "Where is Class
		// 5?", and row 9 pairs "It’s November 28th." with "When is Thanksgiving?"
		words[0][ID0] = "It’s on the third floor.";
		words[0][ID1] = "No, it isn’t.";
		words[0][ID2] = "My name is Roy.";
		words[1][ID0] = "We have English, Chinese and P.E.";
		words[1][ID1] = "All right.";
		words[1][ID2] = "I like music.";
		words[2][ID0] = "I like art best.";
		words[2][ID1] = "I like my family.";
		words[2][ID2] = "Thank you.";
		words[3][ID0] = "Yes, I’m Roy.";
		words[3][ID1] = "Nice to meet you!";
		words[3][ID2] = "I love P.E.";
		words[4][ID0] = "I’m from America.";
		words[4][ID1] = "I’m 7.";
		words[4][ID2] = "Thanks a lot.";
		words[5][ID0] = "Maybe it’s Roy’s.";
		words[5][ID1] = "Nice watch!";
		words[5][ID2] = "It’s 6 o’clock.";
		words[6][ID0] = "It’s in March.";
		words[6][ID1] = "I’m from China.";
		words[6][ID2] = "I like Art best.";
		words[7][ID0] = "Sure.";
		words[7][ID1] = "Yes?";
		words[7][ID2] = "I have a cat.";
		words[8][ID0] = "It’s March 15th.";
		words[8][ID1] = "She is my aunt.";
		words[8][ID2] = "She is beautiful but evil.";
		words[9][ID0] = "It’s November 28th.";
		words[9][ID1] = "I like red.";
		words[9][ID2] = "It’s October 15th.";
		words[10][ID0] = "OK.";
		words[10][ID1] = "It’s on the tree.";
		words[10][ID2] = "You’ re welcome.";
		words[11][ID0] = "Alright, see you then.";
		words[11][ID1] = "Excuse me.";
		words[11][ID2] = "Not at all.";
		words[12][ID0] = "She’s in the kitchen.";
		words[12][ID1] = "It’s rainy.";
		words[12][ID2] = "It’s in May.";
		words[13][ID0] = "She is making some cookies.";
		words[13][ID1] = "Yes, I do.";
		words[13][ID2] = "Here you are.";
		words[14][ID0] = "This way, please.";
		words[14][ID1] = "Yes, I can.";
		words[14][ID2] = "Let’s enjoy the turkey.";
		words[15][ID0] = "I like playing the guitar.";
		words[15][ID1] = "I like my grandma.";
		words[15][ID2] = "No, I can’t.";
		words[16][ID0] = "Why not?";
		words[16][ID1] = "Thank you!";
		// The same reply text recurs across rows: "She’s in the kitchen." answers row 12 but is a
		// distractor here and in row 22, so whether a reply is right depends on its row, not on
		// its text.
		words[16][ID2] = "She’s in the kitchen.";
		words[17][ID0] = "It’s in the study.";
		words[17][ID1] = "I like your robot.";
		words[17][ID2] = "Thanksgiving is coming.";
		words[18][ID0] = "No, it’s under the desk.";
		words[18][ID1] = "Why not?";
		words[18][ID2] = "See you then.";
		words[19][ID0] = "It’s December 25th.";
		words[19][ID1] = "It’s May 1st.";
		words[19][ID2] = "It’s November 28th.";
		words[20][ID0] = "He is in the study.";
		words[20][ID1] = "He is a teacher.";
		words[20][ID2] = "It’s on the table.";
		words[21][ID0] = "It’s in the case.";
		words[21][ID1] = "This way, please.";
		words[21][ID2] = "You’re right!";
		words[22][ID0] = "Maybe it’s Lily’s.";
		words[22][ID1] = "It’s in the case.";
		words[22][ID2] = "She’s in the kitchen.";
		words[23][ID0] = "He is from China.";
		words[23][ID1] = "He is in the bedroom.";
		words[23][ID2] = "Thanks.";
		words[24][ID0] = "Yes, it is.";
		words[24][ID1] = "Here you are.";
		words[24][ID2] = "It’s a watch.";
		words[25][ID0] = "Yes, I do.";
		words[25][ID1] = "You’re welcome.";
		words[25][ID2] = "It’s in March.";
		words[26][ID0] = "It’s October 1st.";
		words[26][ID1] = "I go to school at 8.";
		words[26][ID2] = "It’s 7 o’clock.";
		words[27][ID0] = "It’s Jack’s.";
		words[27][ID1] = "It’s Sunday.";
		words[27][ID2] = "It’s a panda.";
		words[28][ID0] = "He’s in the living room.";
		words[28][ID1] = "This is her book.";
		words[28][ID2] = "Sure.";
		words[29][ID0] = "It’s on the 1st floor.";
		words[29][ID1] = "It’s a pencil.";
		words[29][ID2] = "I like P.E. best.";

		questions = new String[30];
		// The typographic apostrophe ’ is used here just as in the replies, so the two arrays stay
		// consistent if text is edited.
		questions[0] = "Where is Class 5?";
		questions[1] = "What class do we have on Monday?";
		questions[2] = "What’s your favorite subject?";
		questions[3] = "Are you new here?";
		questions[4] = "Where are you from?";
		questions[5] = "Whose watch is this?";
		questions[6] = "When is your birthday?";
		questions[7] = "Would you like to come?";
		questions[8] = "What’s the date?";
		questions[9] = "When is Thanksgiving?";
		questions[10] = "Shall we go together?";
		questions[11] = "How about 5:15 in the afternoon?";
		questions[12] = "Where’s Mom?";
		questions[13] = "What’s she doing?";
		questions[14] = "Can I see your study?";
		questions[15] = "What’s your hobby?";
		questions[16] = "Would you play a song for us?";
		questions[17] = "Where’s the guitar?";
		questions[18] = "Is it in the case?";
		questions[19] = "When is Christmas?";
		questions[20] = "Where’s Dad?";
		questions[21] = "Where is the book?";
		questions[22] = "Whose pen is this?";
		questions[23] = "Where is he from?";
		questions[24] = "Is this Doris’s?";
		questions[25] = "Do you like P.E.?";
		questions[26] = "When is national day?";
		questions[27] = "Whose key is this?";
		questions[28] = "Where is Toby?";
		questions[29] = "Where is Class 3?";

		// After the three option view ids comes a second array of three baby view ids; the layout,
		// questions and options arrays and the two raw sound ids follow in the same positions as
		// in the other rounds.
		super.onCreate(savedInstanceState, R.layout.u4_game4, R.id.time,
				R.id.right_ans, R.id.wrong_ans, new int[] { R.id.question1,
						R.id.question2, R.id.question3 }, new int[] {
						R.id.baby1, R.id.baby2, R.id.baby3 }, R.id.question,
				questions, words, R.raw.p3g1_wrong, R.raw.p3g1_right, 10);
		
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
		// Reference dimensions: 1280 and 800 pixels divided by density 1.33 give about 962.4 ×
		// 601.5 units, or roughly 578,900 square units.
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
				// Only the six views collected above pass through this cast, so each must be a
				// TextView present in u4_game4.
				TextView Ti = (TextView) i;
				// The new size scales with screen area and inversely with density. For example, 24
				// px on a 1920 × 1200 screen at density 2.0 gives 24 × 2,304,000 × 2.3526 / (2 ×
				// 1,024,000) ≈ 63.5 px.
				bili = (Ti.getTextSize() * Nexus7density / density)
						/ (nexus7Wx * nexus7Hx);
				fontSize = CurrentHx * CurrentWx * bili;
				// Unit 0 means raw pixels, matching what getTextSize returned, so no unit
				// conversion slips in.
				Ti.setTextSize(0, fontSize);// 0表示像素
			}

			ajust_size_flag = true;
		}

		// The timer, face, pause and baby views are added only after the font loop, so they are
		// never cast to TextView. They still go to adjust_size on every focus change.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		List.add(findViewById(R.id.baby1));
		List.add(findViewById(R.id.baby2));
		List.add(findViewById(R.id.baby3));
		adjust_size(List);
	}
}
