/*
 * Sets up a full-screen, screen-on spelling round for the U3Game3 base class: each of 30 word
 * fragments has a gap, and each row of words offers three letter groups, the first of which
 * completes it. onCreate fills both parallel arrays and passes them with layout, view, success and
 * failure view ids and sound ids to the base onCreate overload, then sets drawables on four views.
 * onWindowFocusChanged rescales six text views once by screen pixel area and then hands them, with
 * six status views and the succ and fail views, to adjust_size on each focus change.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U3Game3;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P3_Game3 extends U3Game3 {

	/**
	 * Keeps the text scaling to one pass; it starts from the current size, so a second pass would
	 * enlarge text again.
	 */
	private boolean ajust_size_flag = false;
	private String words[][];
	private String questions[];

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		setNext(P3_Game1.class, P3_Game2.class);
		
		// Requests must happen before the base onCreate sets the layout, since Android rejects
		// window features once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);    // 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 设置常亮

		// Row i pairs with questions[i] by position; both arrays are fixed at 30 entries.
		words = new String[30][3];
		
		// Column 0 fills the blank of the matching question, for example "summ_____" with "er"
		// gives summer.
		words[ 0][0]="er"; words[ 0][1]="ar"; words[ 0][2]="or";
		words[ 1][0]="on"; words[ 1][1]="en"; words[ 1][2]="an";
		words[ 2][0]="pp"; words[ 2][1]="bb"; words[ 2][2]="tt";
		words[ 3][0]="ee"; words[ 3][1]="oo"; words[ 3][2]="ea";
		words[ 4][0]="un"; words[ 4][1]="an"; words[ 4][2]="en";
		words[ 5][0]="ay"; words[ 5][1]="oy"; words[ 5][2]="ry";
		words[ 6][0]="ur"; words[ 6][1]="er"; words[ 6][2]="ru";
		words[ 7][0]="ar"; words[ 7][1]="or"; words[ 7][2]="er";
		words[ 8][0]="ar"; words[ 8][1]="au"; words[ 8][2]="ow";
		words[ 9][0]="oo"; words[ 9][1]="ee"; words[ 9][2]="ow";
		words[10][0]="ow"; words[10][1]="aw"; words[10][2]="au";
		words[11][0]="et"; words[11][1]="it"; words[11][2]="at";
		words[12][0]="al"; words[12][1]="aw"; words[12][2]="or";
		words[13][0]="tt"; words[13][1]="kk"; words[13][2]="ck";
		words[14][0]="ai"; words[14][1]="ei"; words[14][2]="an";
		words[15][0]="an"; words[15][1]="un"; words[15][2]="en";
		words[16][0]="ol"; words[16][1]="ow"; words[16][2]="ou";
		words[17][0]="or"; words[17][1]="er"; words[17][2]="ur";
		words[18][0]="ea"; words[18][1]="ee"; words[18][2]="ei";
		words[19][0]="ar"; words[19][1]="er"; words[19][2]="ur";
		words[20][0]="er"; words[20][1]="ar"; words[20][2]="or";
		words[21][0]="ng"; words[21][1]="an"; words[21][2]="en";
		words[22][0]="aw"; words[22][1]="ow"; words[22][2]="au";
		words[23][0]="ea"; words[23][1]="ee"; words[23][2]="ie";
		words[24][0]="ea"; words[24][1]="ai"; words[24][2]="ei";
		words[25][0]="Ea"; words[25][1]="Ei"; words[25][2]="Or";
		// Rows are not all two letters long: "e" here and "k" and "c" in the last row, so code
		// that shows an option must not assume a fixed width.
		words[26][0]="ea"; words[26][1]="e"; words[26][2]="ei";
		words[27][0]="ur"; words[27][1]="er"; words[27][2]="ir";
		words[28][0]="ug"; words[28][1]="ag"; words[28][2]="eg";
		words[29][0]="ck"; words[29][1]="k"; words[29][2]="c";
		
		//问题
		questions = new String[30];

		// Each blank is five underscores wherever it sits, even when the answer is one letter, as
		// in br_____d.
		questions[0] ="summ_____"; 
		questions[1] ="watermel_____"; 
		questions[2] ="pinea_____le";
		questions[3] ="fourt_____n";
		questions[4] ="h_____dred";
		questions[5] ="Tuesd_____";
		questions[6] ="Sat_____day";
		questions[7] ="libr_____y";					
		questions[8] ="p_____k";
		questions[9] ="sch_____l";
		questions[10] ="_____l";
		questions[11] ="bask_____ball";
		questions[12] ="footb_____l";
		questions[13] ="co_____age";
		questions[14] ="tr_____n";
		questions[15] ="pl_____e";
		questions[16] ="c_____d";
		questions[17] ="doct_____";
		questions[18] ="t_____cher";
		questions[19] ="w_____m";
		questions[20] ="writ_____";
		questions[21] ="si_____";
		questions[22] ="dr_____";
		questions[23] ="r_____d";
		questions[24] ="cl_____n";
		questions[25] ="_____ster Day";
		questions[26] ="br_____d";
		questions[27] ="T_____key";
		questions[28] ="_____ly";
		questions[29] ="chi_____en";


		// Unlike the other two rounds, this call passes succ and fail view ids instead of mouse
		// and chui arrays.
		onCreate(savedInstanceState, R.layout.u3_game3, R.id.time, R.id.right_ans, R.id.wrong_ans,
				new int[]{R.id.question1, R.id.question2, R.id.question3},
				R.id.question, R.id.succ, R.id.fail, questions, words, R.raw.p3g1_wrong, R.raw.p3g1_right, 10);
		

		setAnime(R.id.right_face, R.drawable.p3right);
		setAnime(R.id.wrong_face, R.drawable.p3wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.clock_noeffect);

	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		ArrayList<View> List = new ArrayList<View>();
		
		// All six views added before the loop, question included, are cast to TextView, so each
		// must be a TextView in the u3_game3 layout.
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		List.add(findViewById(R.id.question1));
		List.add(findViewById(R.id.question2));
		List.add(findViewById(R.id.question3));
		
		List.add(findViewById(R.id.question));
		

		// Reference screen of 1280x800 pixels at density 1.33, about 962.4 x 601.5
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
				// Font size follows screen area; 30 px on a 1920x1080 display at density 2 comes
				// out at about 71.5 px.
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

		// succ and fail are added only after scaling, so they reach adjust_size without being cast
		// or having text resized.
		List.add(findViewById(R.id.succ));
		List.add(findViewById(R.id.fail));
		
		adjust_size(List);

	}


}
