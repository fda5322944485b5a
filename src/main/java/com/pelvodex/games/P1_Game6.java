/*
 * Sets up a fullscreen, keep-awake screen on U1Game6 from twenty-eight sentence openings, each
 * with one info drawable and three to five fragment drawables. It passes them to the superclass
 * together with the layout, five fragment view ids and five jigsaw view ids. onWindowFocusChanged
 * follows the same scheme as P1_Game5. Three text views get a one-time size rescale against the
 * 1280x800, density 1.33 reference, guarded by a flag. Then those views, plus the image, timer,
 * fragment and jigsaw views, go to the inherited adjust_size on each focus change.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U1Game6;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P1_Game6 extends U1Game6 {

	/**
	 * Marks that the one-time text rescale has run. It is an instance field, so a new activity
	 * instance, which starts from fresh views, rescales again.
	 */
	private boolean ajust_size_flag = false;
	
	/**
	 * Window features are requested first, because Android accepts requestWindowFeature only
	 * before a content view is set. The three tables are filled before the superclass call that
	 * consumes them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


		
		
		// Both class arguments are P1_Game5, while P1_Game5 itself passes null and P1_Game4.
		setNext(P1_Game5.class,P1_Game5.class);
		// Three parallel tables share one index: wordId holds the opening text, infoId one
		// drawable, and fragId the fragment drawables. An entry must be set at the same index in
		// all three.
		String[] wordId = new String[28];
		// The inner length 4 is only a starting size, because every row below is replaced with 3,
		// 4 or 5 ids. For example, row 2 has three and row 4 has five. Five is the largest row,
		// matching the five frag and five jigsaw view ids passed to the superclass.
		int[][] fragId = new int[28][4];
		int[] infoId  = new int[28];
		
		// Texts repeat ("What" at 16, 19 and 20, "Where" at 3 and 11), so the text alone does not
		// tell entries apart; the shared index ties each text to its own drawables.
		wordId[0 ] = "She is called"     ;infoId[ 0] = R.drawable.p1g6_w1n0  ; fragId[ 0 ] = new int[]{R.drawable.p1g6_w1n1, R.drawable.p1g6_w1n2, R.drawable.p1g6_w1n3, R.drawable.p1g6_w1n4} ;
		wordId[1 ] = "One day,"         ;infoId[ 1] = R.drawable.p1g6_w2n0  ; fragId[1 ] = new int[]{R.drawable.p1g6_w2n1,R.drawable.p1g6_w2n2,R.drawable.p1g6_w2n3,R.drawable.p1g6_w2n4};
		wordId[2 ] = "I'm going to"    ;infoId[ 2] = R.drawable.p1g6_w3n0  ; fragId[2 ] = new int[]{R.drawable.p1g6_w3n1,R.drawable.p1g6_w3n2,R.drawable.p1g6_w3n3};
		wordId[3 ] = "Where"        ;infoId[ 3] = R.drawable.p1g6_w4n0 ; fragId[3 ] = new int[]{R.drawable.p1g6_w4n1, R.drawable.p1g6_w4n2, R.drawable.p1g6_w4n3, R.drawable.p1g6_w4n4};
		wordId[4 ] = "He"       ;infoId[ 4] = R.drawable.p1g6_w5n0   ; fragId[4 ] = new int[]{R.drawable.p1g6_w5n1, R.drawable.p1g6_w5n2, R.drawable.p1g6_w5n3, R.drawable.p1g6_w5n4,R.drawable.p1g6_w5n5}; 
		wordId[5 ] = "The wolf"       ;infoId[ 5] = R.drawable.p1g6_w6n0    ; fragId[5 ] = new int[]{R.drawable.p1g6_w6n1, R.drawable.p1g6_w6n2, R.drawable.p1g6_w6n3, R.drawable.p1g6_w6n4};
		wordId[6 ] = "There is"      ;infoId[ 6] = R.drawable.p1g6_w7n0   ; fragId[6 ] = new int[]{R.drawable.p1g6_w7n1, R.drawable.p1g6_w7n2, R.drawable.p1g6_w7n3};
		wordId[7 ] = "May"         ;infoId[ 7] = R.drawable.p1g6_w8n0     ; fragId[7 ] = new int[]{R.drawable.p1g6_w8n1, R.drawable.p1g6_w8n2, R.drawable.p1g6_w8n3, R.drawable.p1g6_w8n4};
		wordId[8 ] = "Can you please"   ;infoId[ 8] = R.drawable.p1g6_w9n0   ; fragId[8 ] = new int[]{R.drawable.p1g6_w9n1, R.drawable.p1g6_w9n2, R.drawable.p1g6_w9n3, R.drawable.p1g6_w9n4,R.drawable.p1g6_w9n5};
		wordId[9 ] = "Let's"      ;infoId[ 9] = R.drawable.p1g6_w10n0      ; fragId[9 ] = new int[]{R.drawable.p1g6_w10n1,R.drawable.p1g6_w10n2,R.drawable.p1g6_w10n3,R.drawable.p1g6_w10n4};
		wordId[10] = "She"      ;infoId[10] = R.drawable.p1g6_w11n0      ; fragId[10] = new int[]{R.drawable.p1g6_w11n1,R.drawable.p1g6_w11n2,R.drawable.p1g6_w11n3,R.drawable.p1g6_w11n4,R.drawable.p1g6_w11n5};
		wordId[11] = "Where"      ;infoId[11] = R.drawable.p1g6_w12n0      ; fragId[11] = new int[]{R.drawable.p1g6_w12n1,R.drawable.p1g6_w12n2,R.drawable.p1g6_w12n3};
		wordId[12] = "Why"      ;infoId[12] = R.drawable.p1g6_w13n0       ; fragId[12] = new int[]{R.drawable.p1g6_w13n1,R.drawable.p1g6_w13n2,R.drawable.p1g6_w13n3,R.drawable.p1g6_w13n4};
		wordId[13] = "Would"        ;infoId[13] = R.drawable.p1g6_w14n0     ; fragId[13] = new int[]{R.drawable.p1g6_w14n1,R.drawable.p1g6_w14n2,R.drawable.p1g6_w14n3,R.drawable.p1g6_w14n4};
		wordId[14] = "To"    ;infoId[14] = R.drawable.p1g6_w15n0             ; fragId[14] = new int[]{R.drawable.p1g6_w15n1,R.drawable.p1g6_w15n2,R.drawable.p1g6_w15n3};
		wordId[15] = "Mr. Clown,"    ;infoId[15] = R.drawable.p1g6_w16n0         ; fragId[15] = new int[]{R.drawable.p1g6_w16n1,R.drawable.p1g6_w16n2,R.drawable.p1g6_w16n3,R.drawable.p1g6_w16n4,R.drawable.p1g6_w16n5};
		wordId[16] = "What"       ;infoId[16] = R.drawable.p1g6_w17n0         ; fragId[16] = new int[]{R.drawable.p1g6_w17n1,R.drawable.p1g6_w17n2,R.drawable.p1g6_w17n3,R.drawable.p1g6_w17n4};
		wordId[17] = "You!"       ;infoId[17] = R.drawable.p1g6_w18n0         ; fragId[17] = new int[]{R.drawable.p1g6_w18n1,R.drawable.p1g6_w18n2,R.drawable.p1g6_w18n3};
		wordId[18] = "Do"    ;infoId[18] = R.drawable.p1g6_w19n0              ; fragId[18] = new int[]{R.drawable.p1g6_w19n1,R.drawable.p1g6_w19n2,R.drawable.p1g6_w19n3,R.drawable.p1g6_w19n4};
		wordId[19] = "What"   ;infoId[19] = R.drawable.p1g6_w20n0           ; fragId[19] = new int[]{R.drawable.p1g6_w20n1,R.drawable.p1g6_w20n2,R.drawable.p1g6_w20n3,R.drawable.p1g6_w20n4,R.drawable.p1g6_w20n5};
		wordId[20] = "What"       ;infoId[20] = R.drawable.p1g6_w21n0         ; fragId[20] = new int[]{R.drawable.p1g6_w21n1,R.drawable.p1g6_w21n2,R.drawable.p1g6_w21n3,R.drawable.p1g6_w21n4};
		wordId[21] = "A"        ;infoId[21] = R.drawable.p1g6_w22n0           ; fragId[21] = new int[]{R.drawable.p1g6_w22n1,R.drawable.p1g6_w22n2,R.drawable.p1g6_w22n3,R.drawable.p1g6_w22n4};
		wordId[22] = "They"   ;infoId[22] = R.drawable.p1g6_w23n0          ; fragId[22] = new int[]{R.drawable.p1g6_w23n1,R.drawable.p1g6_w23n2,R.drawable.p1g6_w23n3};
		wordId[23] = "Put"    ;infoId[23] = R.drawable.p1g6_w24n0          ; fragId[23] = new int[]{R.drawable.p1g6_w24n1,R.drawable.p1g6_w24n2,R.drawable.p1g6_w24n3,R.drawable.p1g6_w24n4,R.drawable.p1g6_w24n5};
		wordId[24] = "My"     ;infoId[24] = R.drawable.p1g6_w25n0           ; fragId[24] = new int[]{R.drawable.p1g6_w25n1,R.drawable.p1g6_w25n2,R.drawable.p1g6_w25n3,R.drawable.p1g6_w25n4};
		wordId[25] = "He"    ;infoId[25] = R.drawable.p1g6_w26n0             ; fragId[25] = new int[]{R.drawable.p1g6_w26n1,R.drawable.p1g6_w26n2,R.drawable.p1g6_w26n3,R.drawable.p1g6_w26n4};
		wordId[26] = "The"  ;infoId[26] = R.drawable.p1g6_w27n0            ; fragId[26] = new int[]{R.drawable.p1g6_w27n1,R.drawable.p1g6_w27n2,R.drawable.p1g6_w27n3,R.drawable.p1g6_w27n4};
		wordId[27] = "They"   ;infoId[27] = R.drawable.p1g6_w28n0 ; fragId[27] = new int[]{R.drawable.p1g6_w28n1,R.drawable.p1g6_w28n2,R.drawable.p1g6_w28n3,R.drawable.p1g6_w28n4};

		
		
		
		
		
		
		
		// The trailing 28 is passed separately from the arrays and equals their length here.
		// Changing the entry count means updating it together with the three allocations above.
		super.onCreate(savedInstanceState, R.layout.u1_game6, R.id.time,
				R.id.right_ans, R.id.wrong_ans, R.id.train,
				new int[] { R.id.frag1, R.id.frag2, R.id.frag3, R.id.frag4,
						R.id.frag5 }, new int[] { R.id.jigsaw1, R.id.jigsaw2,
						R.id.jigsaw3, R.id.jigsaw4, R.id.jigsaw5 },
						infoId,wordId,fragId, 28);
		// Each of the four view ids is paired with the drawable of the same name. This comes after
		// the superclass call, which receives the layout that holds those views.
		setAnime(R.id.p1g6_z5, R.drawable.p1g6_z5);
		setAnime(R.id.p1g6_z6, R.drawable.p1g6_z6);
		setAnime(R.id.p1g6_z7, R.drawable.p1g6_z7);
		setAnime(R.id.p1g6_z10, R.drawable.p1g6_z10);

		setAnime(R.id.time_head, R.drawable.clock_noeffect);//控件时钟

	


	}

	/**
	 * Runs on every focus gain and loss. The steps and numbers match P1_Game5, with train as the
	 * third text view.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		ArrayList<View> List = new ArrayList<View>();

		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		// train must be a TextView in layout u1_game6, because the loop casts every view that is
		// in the list at this point.
		List.add(findViewById(R.id.train));
		

		float Nexus7density = (float) 1.33;
		float nexus7Wx = (float) 1280 / Nexus7density;
		float nexus7Hx = (float) 800 / Nexus7density;

		// The multiplication starts from the current size, so this guard keeps it to one pass.
		// Without it, every regain of focus would grow the text by the same factor again, for
		// example about 2.38 times per pass at 1920x1080 and density 2.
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

				// Works out to old x W x H x 1.33^3 / (density x 1,024,000). On a 2560x1600 screen
				// at density 2, that is 4 x 1.176, about 4.7 times the layout size.
				float bili = ti_size * Nexus7density / density
						/ (nexus7Wx * nexus7Hx);
				// 获取调整后缩放后的大小
				float ti_size_new = CurrentHx * CurrentWx * bili;
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, ti_size_new);
			}
			this.ajust_size_flag = true;
		}
		// The remaining views are not text views, so they are appended only after the rescale
		// loop. Here they are sized only through adjust_size.
		List.add(findViewById(R.id.p1g6_z5));
		List.add(findViewById(R.id.p1g6_z6));
		List.add(findViewById(R.id.p1g6_z7));
		List.add(findViewById(R.id.p1g6_z10));
		List.add(findViewById(R.id.info_img));
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		
		// All five fragment views and all five jigsaw views are listed, even though some rows
		// supply only three or four fragment drawables.
		List.add(findViewById(R.id.frag1));
		List.add(findViewById(R.id.frag2));
		List.add(findViewById(R.id.frag3));
		List.add(findViewById(R.id.frag4));
		List.add(findViewById(R.id.frag5));

		List.add(findViewById(R.id.jigsaw1));
		List.add(findViewById(R.id.jigsaw2));
		List.add(findViewById(R.id.jigsaw3));
		List.add(findViewById(R.id.jigsaw4));
		List.add(findViewById(R.id.jigsaw5));
		
		

		// Called on every focus change with the full list, including the three text views already
		// rescaled above.
		adjust_size(List);

	}
	

}
