/*
 * Sets up a fullscreen word-and-picture puzzle screen with thirty questions and hands them to the
 * inherited U2Game6 setup, along with the layout and view ids it works on. onCreate sets window
 * flags first, then fills three parallel arrays indexed by question, passes them to
 * super.onCreate, and then registers the animated views. onWindowFocusChanged rescales the font of
 * three text views by screen area, at most once per instance, and passes a list of twenty views to
 * adjust_size on every focus change.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U2Game6;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P2_Game6 extends U2Game6
{
	/**
	 * Starts false and is set true after the first font scaling. The scaling multiplies each
	 * view's current text size, so without this guard every later focus change would enlarge the
	 * text again.
	 */
	private boolean ajust_size_flag = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Window features have to be requested before any content view is set, so these calls stay
		// ahead of the super.onCreate call that receives the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
						     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Passing the same value as flag and mask turns on only that bit, so the FULLSCREEN flag
		// set just above stays on.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
			    			 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
		
		setNext(P2_Game5.class, P2_Game5.class);
		
		// q_num sizes all three arrays and is also passed to super.onCreate. Each frag_src row is
		// then replaced by a literal of exactly four ids, which matches the four frag and four
		// jigsaw view ids.
		int q_num = 30;
		int q_frag = 4;
		
		String   word[] = new String[q_num];
		int   q_info[]  = new int[q_num];
		int   frag_src[][] = new int[q_num][q_frag];
		   
		// Index i of word, q_info and frag_src together describe one question. Resource names
		// count from 1, so index 0 uses w1 and index 9 uses w10. In each resource name, n0 is the
		// prompt image and n1 to n4 are the four fragment images.
		word[0] = "There";
		q_info[0] = R.drawable.p2g6_w1n0;
		frag_src[0] = new int[]{R.drawable.p2g6_w1n1,
								R.drawable.p2g6_w1n2,
								R.drawable.p2g6_w1n3,
								R.drawable.p2g6_w1n4
								};
		word[1] = "She";
		q_info[1] = R.drawable.p2g6_w2n0;
		frag_src[1] = new int[]{R.drawable.p2g6_w2n1,
								R.drawable.p2g6_w2n2,
								R.drawable.p2g6_w2n3,
								R.drawable.p2g6_w2n4
								};
		word[2] = "Do";
		q_info[2] = R.drawable.p2g6_w3n0;
		frag_src[2] = new int[]{R.drawable.p2g6_w3n1,
								R.drawable.p2g6_w3n2,
								R.drawable.p2g6_w3n3,
								R.drawable.p2g6_w3n4
								};
		word[3] = "But";
		q_info[3] = R.drawable.p2g6_w4n0;
		frag_src[3] = new int[]{R.drawable.p2g6_w4n1,
								R.drawable.p2g6_w4n2,
								R.drawable.p2g6_w4n3,
								R.drawable.p2g6_w4n4
								};
		word[4] = "I";
		q_info[4] = R.drawable.p2g6_w5n0;
		frag_src[4] = new int[]{R.drawable.p2g6_w5n1,
								R.drawable.p2g6_w5n2,
								R.drawable.p2g6_w5n3,
								R.drawable.p2g6_w5n4
								};
		// A word can repeat; "She" appears at indices 1, 5, 6, 13 and 16. These stay separate
		// questions because each index has its own images.
		word[5] = "She";
		q_info[5] = R.drawable.p2g6_w6n0;
		frag_src[5] = new int[]{R.drawable.p2g6_w6n1,
								R.drawable.p2g6_w6n2,
								R.drawable.p2g6_w6n3,
								R.drawable.p2g6_w6n4
								};
		word[6] = "She";
		q_info[6] = R.drawable.p2g6_w7n0;
		frag_src[6] = new int[]{R.drawable.p2g6_w7n1,
								R.drawable.p2g6_w7n2,
								R.drawable.p2g6_w7n3,
								R.drawable.p2g6_w7n4
								};
		// A word may contain spaces or punctuation, as in "Who's the" here and "Apples," at index
		// 29.
		word[7] = "Who's the";
		q_info[7] = R.drawable.p2g6_w8n0;
		frag_src[7] = new int[]{R.drawable.p2g6_w8n1,
								R.drawable.p2g6_w8n2,
								R.drawable.p2g6_w8n3,
								R.drawable.p2g6_w8n4
								};
		word[8] = "No!";
		q_info[8] = R.drawable.p2g6_w9n0;
		frag_src[8] = new int[]{R.drawable.p2g6_w9n1,
								R.drawable.p2g6_w9n2,
								R.drawable.p2g6_w9n3,
								R.drawable.p2g6_w9n4
								};
		word[9] = "Snow White";
		q_info[9] = R.drawable.p2g6_w10n0;
		frag_src[9] = new int[]{R.drawable.p2g6_w10n1,
								R.drawable.p2g6_w10n2,
								R.drawable.p2g6_w10n3,
								R.drawable.p2g6_w10n4
								};
		word[10] = "There";
		q_info[10] = R.drawable.p2g6_w11n0;
		frag_src[10] = new int[]{R.drawable.p2g6_w11n1,
								 R.drawable.p2g6_w11n2,
								 R.drawable.p2g6_w11n3,
								 R.drawable.p2g6_w11n4
								 };
		word[11] = "The";
		q_info[11] = R.drawable.p2g6_w12n0;
		frag_src[11] = new int[]{R.drawable.p2g6_w12n1,
								 R.drawable.p2g6_w12n2,
								 R.drawable.p2g6_w12n3,
								 R.drawable.p2g6_w12n4
								 };
		word[12] = "What";
		q_info[12] = R.drawable.p2g6_w13n0;
		frag_src[12] = new int[]{R.drawable.p2g6_w13n1,
								 R.drawable.p2g6_w13n2,
								 R.drawable.p2g6_w13n3,
								 R.drawable.p2g6_w13n4
								 };
		word[13] = "She";
		q_info[13] = R.drawable.p2g6_w14n0;
		frag_src[13] = new int[]{R.drawable.p2g6_w14n1,
								 R.drawable.p2g6_w14n2,
								 R.drawable.p2g6_w14n3,
								 R.drawable.p2g6_w14n4
								 };
		word[14] = "The";
		q_info[14] = R.drawable.p2g6_w15n0;
		frag_src[14] = new int[]{R.drawable.p2g6_w15n1,
								 R.drawable.p2g6_w15n2,
								 R.drawable.p2g6_w15n3,
								 R.drawable.p2g6_w15n4
								 };
		word[15] = "Snow White";
		q_info[15] = R.drawable.p2g6_w16n0;
		frag_src[15] = new int[]{R.drawable.p2g6_w16n1,
								 R.drawable.p2g6_w16n2,
								 R.drawable.p2g6_w16n3,
								 R.drawable.p2g6_w16n4
								 };
		word[16] = "She";
		q_info[16] = R.drawable.p2g6_w17n0;
		frag_src[16] = new int[]{R.drawable.p2g6_w17n1,
								 R.drawable.p2g6_w17n2,
								 R.drawable.p2g6_w17n3,
								 R.drawable.p2g6_w17n4
								 };
		word[17] = "I'm the";
		q_info[17] = R.drawable.p2g6_w18n0;
		frag_src[17] = new int[]{R.drawable.p2g6_w18n1,
								 R.drawable.p2g6_w18n2,
								 R.drawable.p2g6_w18n3,
								 R.drawable.p2g6_w18n4
								 };
		word[18] = "Snow White";
		q_info[18] = R.drawable.p2g6_w19n0;
		frag_src[18] = new int[]{R.drawable.p2g6_w19n1,
								 R.drawable.p2g6_w19n2,
								 R.drawable.p2g6_w19n3,
								 R.drawable.p2g6_w19n4
								 };
		word[19] = "A prince";
		q_info[19] = R.drawable.p2g6_w20n0;
		frag_src[19] = new int[]{R.drawable.p2g6_w20n1,
								 R.drawable.p2g6_w20n2,
								 R.drawable.p2g6_w20n3,
								 R.drawable.p2g6_w20n4
								 };
		word[20] = "I";
		q_info[20] = R.drawable.p2g6_w21n0;
		frag_src[20] = new int[]{R.drawable.p2g6_w21n1,
								 R.drawable.p2g6_w21n2,
								 R.drawable.p2g6_w21n3,
								 R.drawable.p2g6_w21n4
								 };	
		word[21] = "Snow White is";
		q_info[21] = R.drawable.p2g6_w22n0;
		frag_src[21] = new int[]{R.drawable.p2g6_w22n1,
								 R.drawable.p2g6_w22n2,
								 R.drawable.p2g6_w22n3,
								 R.drawable.p2g6_w22n4
								 };
		word[22] = "The";
		q_info[22] = R.drawable.p2g6_w23n0;
		frag_src[22] = new int[]{R.drawable.p2g6_w23n1,
								 R.drawable.p2g6_w23n2,
								 R.drawable.p2g6_w23n3,
								 R.drawable.p2g6_w23n4
								 };
		word[23] = "They";
		q_info[23] = R.drawable.p2g6_w24n0;
		frag_src[23] = new int[]{R.drawable.p2g6_w24n1,
								 R.drawable.p2g6_w24n2,
								 R.drawable.p2g6_w24n3,
								 R.drawable.p2g6_w24n4
								 };
		word[24] = "I";
		q_info[24] = R.drawable.p2g6_w25n0;
		frag_src[24] = new int[]{R.drawable.p2g6_w25n1,
								 R.drawable.p2g6_w25n2,
								 R.drawable.p2g6_w25n3,
								 R.drawable.p2g6_w25n4
								 };
		word[25] = "What";
		q_info[25] = R.drawable.p2g6_w26n0;
		frag_src[25] = new int[]{R.drawable.p2g6_w26n1,
								 R.drawable.p2g6_w26n2,
								 R.drawable.p2g6_w26n3,
								 R.drawable.p2g6_w26n4
								 };
		word[26] = "Wake";
		q_info[26] = R.drawable.p2g6_w27n0;
		frag_src[26] = new int[]{R.drawable.p2g6_w27n1,
								 R.drawable.p2g6_w27n2,
								 R.drawable.p2g6_w27n3,
								 R.drawable.p2g6_w27n4
								 };
		word[27] = "There is";
		q_info[27] = R.drawable.p2g6_w28n0;
		frag_src[27] = new int[]{R.drawable.p2g6_w28n1,
								 R.drawable.p2g6_w28n2,
								 R.drawable.p2g6_w28n3,
								 R.drawable.p2g6_w28n4
								 };
		word[28] = "How";
		q_info[28] = R.drawable.p2g6_w29n0;
		frag_src[28] = new int[]{R.drawable.p2g6_w29n1,
								 R.drawable.p2g6_w29n2,
								 R.drawable.p2g6_w29n3,
								 R.drawable.p2g6_w29n4
								 };
		word[29] = "Apples,";
		q_info[29] = R.drawable.p2g6_w30n0;
		frag_src[29] = new int[]{R.drawable.p2g6_w30n1,
								 R.drawable.p2g6_w30n2,
								 R.drawable.p2g6_w30n3,
								 R.drawable.p2g6_w30n4
								 };
		// The arguments are the layout, then the time, right-count, wrong-count and train views,
		// then the fragment and jigsaw id arrays, then the three question arrays and their shared
		// length, which must equal q_num.
		super.onCreate(savedInstanceState, 
					   R.layout.u2_game6,
					   R.id.time, R.id.right_ans, R.id.wrong_ans, R.id.train,
					   new int[]{R.id.frag1, R.id.frag2, R.id.frag3, R.id.frag4},
					   new int[]{R.id.jigsaw1, 
							     R.id.jigsaw2, 
							     R.id.jigsaw3, 
							     R.id.jigsaw4
							     },
					   q_info, word, frag_src, q_num);
		
		// Runs after super.onCreate has been given the layout, so the view ids named here belong
		// to the inflated screen.
		setAnime(R.id.right_face, R.drawable.p2right);
		setAnime(R.id.wrong_face, R.drawable.p2wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.p2clock);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The same list is used twice. First it holds only the three text views for font scaling;
		// afterwards it is extended for adjust_size.
		ArrayList<View> List = new ArrayList<View> ();
		//字体显示大小调整的
		List.add( findViewById(R.id.right_ans) );
		List.add( findViewById(R.id.wrong_ans) );
		List.add( findViewById(R.id.train) );
		
		// Reference screen in dp: 1280/1.33 ≈ 962.4 and 800/1.33 ≈ 601.5, which gives an area of
		// about 578,900.
		float Nexus7density = (float) 1.33;
		float nexus7Wx = 1280/Nexus7density;
		float nexus7Hx = 800/Nexus7density;
		if(ajust_size_flag==false)
		{
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;   //当前分辨率
			int CurrentHx = dm.heightPixels;
			float density = dm.density;
			
			for(View view :List)
			{
				// The cast assumes each of the three ids is a TextView. Any other view type throws
				// ClassCastException, and an id missing from the layout gives null and then a
				// NullPointerException.
				TextView Ti = (TextView) view; 
				// The ratio is the text size in pixels times 1.33, divided by the device density
				// and by the reference area. For example, 20 px at density 1.33 gives 20/578,900 ≈
				// 3.455e-5.
				float bili = (float) (Ti.getTextSize() * Nexus7density/density /(nexus7Wx*nexus7Hx));
				// The ratio is multiplied by the current pixel area. On a 1280x800 screen that is
				// 1,024,000 × 3.455e-5 ≈ 35.4 px, so the size scales with the area and not with
				// the width.
				float fontSize = (float) (CurrentHx* CurrentWx * bili);
				// The size is given in raw pixels so that it is not multiplied by the density a
				// second time.
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX,  fontSize);
			}
			ajust_size_flag = true;
		}
		// These adds run on every focus change, whether or not the fonts were scaled. The list
		// therefore always ends with twenty views, including the three text views.
		List.add( findViewById(R.id.time_back) );
		List.add( findViewById(R.id.time) );
		List.add( findViewById(R.id.time_head) );
		List.add( findViewById(R.id.right_face) );
		List.add( findViewById(R.id.wrong_face) );
		List.add( findViewById(R.id.game_pause) );
		
		List.add( findViewById(R.id.info_img) );
		List.add( findViewById(R.id.p2g6_z1) );
		List.add( findViewById(R.id.p2g6_z2) );
		
		List.add( findViewById(R.id.frag1) );
		List.add( findViewById(R.id.frag2) );
		List.add( findViewById(R.id.frag3) );
		List.add( findViewById(R.id.frag4) );
		
		List.add( findViewById(R.id.jigsaw1) );
		List.add( findViewById(R.id.jigsaw2) );
		List.add( findViewById(R.id.jigsaw3) );
		List.add( findViewById(R.id.jigsaw4) );
		
		// Runs on every focus change, both when focus is gained and when it is lost, and after the
		// one-time font scaling above.
		adjust_size(List);
	}
}
