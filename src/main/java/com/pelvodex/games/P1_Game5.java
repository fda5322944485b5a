/*
 * Sets up a fullscreen, keep-awake screen built on U1Game5. onCreate fills two parallel tables,
 * thirty words and three fragment drawables for each word, and hands them to the superclass
 * together with the layout and its view ids. onWindowFocusChanged then rescales three text views
 * once, comparing the screen's pixel area and density with a fixed 1280x800 reference at density
 * 1.33. After that it passes those views, plus the timer, face, pause, fragment and jigsaw views,
 * to the inherited adjust_size on every focus change. The flag field is the only state this class
 * keeps, and it limits the text rescale to one pass.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U1Game5;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P1_Game5 extends U1Game5 {

	/**
	 * Set after the first text rescale. The rescale reads each view's current size and multiplies
	 * it, so without this guard every later focus change would enlarge the text again.
	 */
	private boolean ajust_size_flag = false;
	
	/**
	 * Window features are requested before the superclass call that receives the layout, because
	 * Android accepts requestWindowFeature only before a content view is set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


		
		
		// Passes null as the first class and P1_Game4 as the second, while P1_Game6 passes
		// P1_Game5 in both places.
		setNext(null,P1_Game4.class);
		// wordId and fragId are parallel, so row i of fragId holds the drawables for word i. An
		// entry must be added or removed at the same index in both arrays, and the size of 30 must
		// match the number of rows filled below, or unfilled slots reach the superclass as null
		// words.
		String[] wordId = new String[30];
		int[][] fragId = new int[30][3];
		
		// Each row replaces the preallocated one with three resource ids, matching the three frag
		// and three jigsaw view ids passed to the superclass.
		wordId[ 0] = "banana"          ;  fragId[ 0] 		= new int[]{R.drawable.p1g5_w1n1, R.drawable.p1g5_w1n2, R.drawable.p1g5_w1n3}  ;
		wordId[ 1] = "big"          ;  fragId[ 1] 		= new int[]{R.drawable.p1g5_w2n1, R.drawable.p1g5_w2n2, R.drawable.p1g5_w2n3}  ;
		wordId[ 2] = "book"         ;  fragId[ 2] 		= new int[]{R.drawable.p1g5_w3n1, R.drawable.p1g5_w3n2, R.drawable.p1g5_w3n3} ;
		wordId[ 3] = "bookshop"       ;  fragId[ 3]       = new int[]{R.drawable.p1g5_w4n1, R.drawable.p1g5_w4n2, R.drawable.p1g5_w4n3};
		wordId[ 4] = "cake"       ;  fragId[ 4]         = new int[]{R.drawable.p1g5_w5n1, R.drawable.p1g5_w5n2, R.drawable.p1g5_w5n3};
		wordId[ 5] = "cat"        ;  fragId[ 5]         = new int[]{R.drawable.p1g5_w6n1, R.drawable.p1g5_w6n2, R.drawable.p1g5_w6n3} ;
		wordId[ 6] = "classroom"     ;  fragId[ 6]          = new int[]{R.drawable.p1g5_w7n1, R.drawable.p1g5_w7n2, R.drawable.p1g5_w7n3};
		wordId[ 7] = "dog"        ;  fragId[ 7]         = new int[]{R.drawable.p1g5_w8n1, R.drawable.p1g5_w8n2, R.drawable.p1g5_w8n3} ;
		wordId[ 8] = "flower"        ;  fragId[ 8]         = new int[]{R.drawable.p1g5_w9n1, R.drawable.p1g5_w9n2, R.drawable.p1g5_w9n3};
		wordId[ 9] = "hand"      ;  fragId[ 9]             = new int[]{R.drawable.p1g5_w10n1, R.drawable.p1g5_w10n2, R.drawable.p1g5_w10n3};
		wordId[10] = "heavy"     ;  fragId[10]             = new int[]{R.drawable.p1g5_w11n1, R.drawable.p1g5_w11n2, R.drawable.p1g5_w11n3};
		wordId[11] = "hood"     ;  fragId[11]               = new int[]{R.drawable.p1g5_w12n1, R.drawable.p1g5_w12n2, R.drawable.p1g5_w12n3};
		wordId[12] = "house"     ;  fragId[12]              = new int[]{R.drawable.p1g5_w13n1, R.drawable.p1g5_w13n2, R.drawable.p1g5_w13n3};
		wordId[13] = "hug"        ;  fragId[13]             = new int[]{R.drawable.p1g5_w14n1, R.drawable.p1g5_w14n2, R.drawable.p1g5_w14n3};
		wordId[14] = "hunter"    ;  fragId[14]              = new int[]{R.drawable.p1g5_w15n1, R.drawable.p1g5_w15n2, R.drawable.p1g5_w15n3};
		wordId[15] = "juggle"     ;  fragId[15]             = new int[]{R.drawable.p1g5_w16n1, R.drawable.p1g5_w16n2, R.drawable.p1g5_w16n3};
		wordId[16] = "juice"   ;  fragId[16]             = new int[]{R.drawable.p1g5_w17n1, R.drawable.p1g5_w17n2, R.drawable.p1g5_w17n3};
		wordId[17] = "Merry Christmas"  ;  fragId[17]    = new int[]{R.drawable.p1g5_w18n1, R.drawable.p1g5_w18n2, R.drawable.p1g5_w18n3};
		wordId[18] = "mouth"   ;  fragId[18]             = new int[]{R.drawable.p1g5_w19n1, R.drawable.p1g5_w19n2, R.drawable.p1g5_w19n3};
		wordId[19] = "peach"    ;  fragId[19]            = new int[]{R.drawable.p1g5_w20n1, R.drawable.p1g5_w20n2, R.drawable.p1g5_w20n3};
		wordId[20] = "pizza"    ;  fragId[20]            = new int[]{R.drawable.p1g5_w21n1, R.drawable.p1g5_w21n2, R.drawable.p1g5_w21n3};
		wordId[21] = "river"    ;  fragId[21]            = new int[]{R.drawable.p1g5_w22n1, R.drawable.p1g5_w22n2, R.drawable.p1g5_w22n3};
		wordId[22] = "scissors"      ;  fragId[22]       = new int[]{R.drawable.p1g5_w23n1, R.drawable.p1g5_w23n2, R.drawable.p1g5_w23n3};
		wordId[23] = "shoot"      ;  fragId[23]          = new int[]{R.drawable.p1g5_w24n1, R.drawable.p1g5_w24n2, R.drawable.p1g5_w24n3};
		wordId[24] = "stomach"    ;  fragId[24]          = new int[]{R.drawable.p1g5_w25n1, R.drawable.p1g5_w25n2, R.drawable.p1g5_w25n3};
		wordId[25] = "town"     ;  fragId[25]            = new int[]{R.drawable.p1g5_w26n1, R.drawable.p1g5_w26n2, R.drawable.p1g5_w26n3};
		wordId[26] = "turtle"  ;  fragId[26]             = new int[]{R.drawable.p1g5_w27n1, R.drawable.p1g5_w27n2, R.drawable.p1g5_w27n3};
		wordId[27] = "wolf"    ;  fragId[27]             = new int[]{R.drawable.p1g5_w28n1, R.drawable.p1g5_w28n2, R.drawable.p1g5_w28n3};
		wordId[28] = "woods"    ;  fragId[28]            = new int[]{R.drawable.p1g5_w29n1, R.drawable.p1g5_w29n2, R.drawable.p1g5_w29n3};
		wordId[29] = "zoo"       ;  fragId[29]           = new int[]{R.drawable.p1g5_w30n1, R.drawable.p1g5_w30n2, R.drawable.p1g5_w30n3};

		// Passes the layout, then the ids time, right_ans, wrong_ans and ques_word, then three
		// fragment and three jigsaw view ids, and finally both tables.
		super.onCreate(savedInstanceState, R.layout.u1_game5, R.id.time,
				R.id.right_ans, R.id.wrong_ans, R.id.ques_word,
				new int[] { R.id.frag1, R.id.frag2, R.id.frag3 },
				new int[] { R.id.jigsaw1,R.id.jigsaw2, R.id.jigsaw3},
				
				wordId,fragId);
		
		// View ids are handed to setAnime only after the superclass call has received the layout,
		// and each is paired with a drawable.
		setAnime(R.id.right_face, R.drawable.p1g6_z5);
		setAnime(R.id.wrong_face, R.drawable.p1g6_z6);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);

		setAnime(R.id.time_head, R.drawable.clock_noeffect);

	


	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// At first the list holds only the three views whose text is rescaled. The image views are
		// appended after the rescale, so the TextView cast never meets them.
		ArrayList<View> List = new ArrayList<View>();

		// These three ids must resolve to TextViews in the layout, since the loop below casts each
		// of them.
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		List.add(findViewById(R.id.ques_word));
		

		// The reference screen of 1280x800 pixels at density 1.33 is turned into
		// density-independent units, about 962.4 by 601.5.
		float Nexus7density = (float) 1.33;
		float nexus7Wx = (float) 1280 / Nexus7density;
		float nexus7Hx = (float) 800 / Nexus7density;

		if (this.ajust_size_flag == false) {
			DisplayMetrics dm = new DisplayMetrics();
			// 获取当前屏幕的信息
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			float density = dm.density;

			for (View i : List) {
				// 获取当前的大小
				TextView Ti = (TextView) i;
				float ti_size = Ti.getTextSize();

				// Combined with the next line, this gives new = old x W x H x 1.33^3 / (density x
				// 1,024,000). For a 1920x1080 screen at density 2, that is 2.025 x 1.176, about
				// 2.38, so 20 px text becomes about 47.6 px. On the 1280x800 reference at density
				// 1.33 the factor is about 1.77, not 1.
				float bili = ti_size * Nexus7density / density
						/ (nexus7Wx * nexus7Hx);
				// 获取调整后缩放后的大小
				float ti_size_new = CurrentHx * CurrentWx * bili;
				// getTextSize returns pixels and the result is set in pixels, so the units match.
				// Setting it as sp would apply the density a second time.
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, ti_size_new);
			}
			this.ajust_size_flag = true;
		}
		// These views are added after the rescale, so they are handled only by adjust_size, which
		// receives the whole list, text views included, on every focus change.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));

		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));

		List.add(findViewById(R.id.frag1));
		List.add(findViewById(R.id.frag2));
		List.add(findViewById(R.id.frag3));

		List.add(findViewById(R.id.jigsaw1));
		List.add(findViewById(R.id.jigsaw2));
		List.add(findViewById(R.id.jigsaw3));
		
		

		adjust_size(List);

	}

}
