/*
 * Sets up a full-screen activity that keeps the screen on, for a word round of thirty items. Each
 * word string is paired with four drawable fragments, and the base class receives both tables plus
 * the ids of the timer, score, question-word, fragment and jigsaw views. On the first window
 * focus, the three text views get their font scaled to the screen area. On every focus change,
 * seventeen views go to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U2Game3;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P2_Game3 extends U2Game3 {

	/**
	 * Set once the text rescale has run, so later focus changes do not compound the size read back
	 * from the views.
	 */
	private boolean ajust_size_flag=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These calls precede super.onCreate, which receives the layout, because
		// requestWindowFeature fails once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setNext(P2_Game4.class,P2_Game2.class);
		// wordId[k] pairs with fragId[k], whose drawables are p2g3_z(k+1)n1 through n4. So index 0
		// uses z1 and index 29 uses z30. Words may contain spaces, as in "far away" and "go to
		// work".
		String[] wordId=new String[30];
		int[][] fragId=new int[30][4];
		wordId[ 0] = "sunny";                        
		fragId[ 0] = new int[]{R.drawable.p2g3_z1n1,R.drawable.p2g3_z1n2,R.drawable.p2g3_z1n3,R.drawable.p2g3_z1n4};
		wordId[ 1] = "beautiful";                        
		fragId[ 1] = new int[]{R.drawable.p2g3_z2n1,R.drawable.p2g3_z2n2,R.drawable.p2g3_z2n3,R.drawable.p2g3_z2n4};
		wordId[ 2] = "queen";                        
		fragId[ 2] = new int[]{R.drawable.p2g3_z3n1,R.drawable.p2g3_z3n2,R.drawable.p2g3_z3n3,R.drawable.p2g3_z3n4};
		wordId[ 3] = "rainy";                        
		fragId[ 3] = new int[]{R.drawable.p2g3_z4n1,R.drawable.p2g3_z4n2,R.drawable.p2g3_z4n3,R.drawable.p2g3_z4n4};
		wordId[ 4] = "kite";                        
		fragId[ 4] = new int[]{R.drawable.p2g3_z5n1,R.drawable.p2g3_z5n2,R.drawable.p2g3_z5n3,R.drawable.p2g3_z5n4};
		wordId[ 5] = "mirror";                        
		fragId[ 5] = new int[]{R.drawable.p2g3_z6n1,R.drawable.p2g3_z6n2,R.drawable.p2g3_z6n3,R.drawable.p2g3_z6n4};
		wordId[ 6] = "cold";                        
		fragId[ 6] = new int[]{R.drawable.p2g3_z7n1,R.drawable.p2g3_z7n2,R.drawable.p2g3_z7n3,R.drawable.p2g3_z7n4};
		wordId[ 7] = "wall";                        
		fragId[ 7] = new int[]{R.drawable.p2g3_z8n1,R.drawable.p2g3_z8n2,R.drawable.p2g3_z8n3,R.drawable.p2g3_z8n4};
		wordId[ 8] = "far away";                        
		fragId[ 8] = new int[]{R.drawable.p2g3_z9n1,R.drawable.p2g3_z9n2,R.drawable.p2g3_z9n3,R.drawable.p2g3_z9n4};
		wordId[ 9] = "seven";                        
		fragId[ 9] = new int[]{R.drawable.p2g3_z10n1,R.drawable.p2g3_z10n2,R.drawable.p2g3_z10n3,R.drawable.p2g3_z10n4};
		wordId[10] = "clean up";                        
		fragId[10] = new int[]{R.drawable.p2g3_z11n1,R.drawable.p2g3_z11n2,R.drawable.p2g3_z11n3,R.drawable.p2g3_z11n4};
		wordId[11] = "skirt";                        
		fragId[11] = new int[]{R.drawable.p2g3_z12n1,R.drawable.p2g3_z12n2,R.drawable.p2g3_z12n3,R.drawable.p2g3_z12n4};
		wordId[12] = "come home";                        
		fragId[12] = new int[]{R.drawable.p2g3_z13n1,R.drawable.p2g3_z13n2,R.drawable.p2g3_z13n3,R.drawable.p2g3_z13n4};
		wordId[13] = "story";                        
		fragId[13] = new int[]{R.drawable.p2g3_z14n1,R.drawable.p2g3_z14n2,R.drawable.p2g3_z14n3,R.drawable.p2g3_z14n4};
		wordId[14] = "go to work";                        
		fragId[14] = new int[]{R.drawable.p2g3_z15n1,R.drawable.p2g3_z15n2,R.drawable.p2g3_z15n3,R.drawable.p2g3_z15n4};
		wordId[15] = "delicious";                        
		fragId[15] = new int[]{R.drawable.p2g3_z16n1,R.drawable.p2g3_z16n2,R.drawable.p2g3_z16n3,R.drawable.p2g3_z16n4};
		wordId[16] = "go to bed";                        
		fragId[16] = new int[]{R.drawable.p2g3_z17n1,R.drawable.p2g3_z17n2,R.drawable.p2g3_z17n3,R.drawable.p2g3_z17n4};
		wordId[17] = "zoo";                        
		fragId[17] = new int[]{R.drawable.p2g3_z18n1,R.drawable.p2g3_z18n2,R.drawable.p2g3_z18n3,R.drawable.p2g3_z18n4};
		wordId[18] = "panda";                        
		fragId[18] = new int[]{R.drawable.p2g3_z19n1,R.drawable.p2g3_z19n2,R.drawable.p2g3_z19n3,R.drawable.p2g3_z19n4};
		wordId[19] = "prince";                        
		fragId[19] = new int[]{R.drawable.p2g3_z20n1,R.drawable.p2g3_z20n2,R.drawable.p2g3_z20n3,R.drawable.p2g3_z20n4};
		wordId[20] = "cart";                        
		fragId[20] = new int[]{R.drawable.p2g3_z21n1,R.drawable.p2g3_z21n2,R.drawable.p2g3_z21n3,R.drawable.p2g3_z21n4};
		wordId[21] = "hippo";                        
		fragId[21] = new int[]{R.drawable.p2g3_z22n1,R.drawable.p2g3_z22n2,R.drawable.p2g3_z22n3,R.drawable.p2g3_z22n4};
		wordId[22] = "long";                        
		fragId[22] = new int[]{R.drawable.p2g3_z23n1,R.drawable.p2g3_z23n2,R.drawable.p2g3_z23n3,R.drawable.p2g3_z23n4};
		wordId[23] = "happy";                        
		fragId[23] = new int[]{R.drawable.p2g3_z24n1,R.drawable.p2g3_z24n2,R.drawable.p2g3_z24n3,R.drawable.p2g3_z24n4};
		wordId[24] = "break";                        
		fragId[24] = new int[]{R.drawable.p2g3_z25n1,R.drawable.p2g3_z25n2,R.drawable.p2g3_z25n3,R.drawable.p2g3_z25n4};
		wordId[25] = "sister";                        
		fragId[25] = new int[]{R.drawable.p2g3_z26n1,R.drawable.p2g3_z26n2,R.drawable.p2g3_z26n3,R.drawable.p2g3_z26n4};
		wordId[26] = "kangaroo";                        
		fragId[26] = new int[]{R.drawable.p2g3_z27n1,R.drawable.p2g3_z27n2,R.drawable.p2g3_z27n3,R.drawable.p2g3_z27n4};
		wordId[27] = "ruler";                        
		fragId[27] = new int[]{R.drawable.p2g3_z28n1,R.drawable.p2g3_z28n2,R.drawable.p2g3_z28n3,R.drawable.p2g3_z28n4};
		wordId[28] = "pig";                        
		fragId[28] = new int[]{R.drawable.p2g3_z29n1,R.drawable.p2g3_z29n2,R.drawable.p2g3_z29n3,R.drawable.p2g3_z29n4};
		wordId[29] = "cherry";                        
		fragId[29] = new int[]{R.drawable.p2g3_z30n1,R.drawable.p2g3_z30n2,R.drawable.p2g3_z30n3,R.drawable.p2g3_z30n4};
		// No item count is passed here; the base class gets both 30-slot arrays, and the four
		// fragment and four jigsaw ids match the four drawables per fragId row.
		super.onCreate(savedInstanceState,R.layout.u2_game3,
				R.id.time,
				R.id.right_ans, 
				R.id.wrong_ans,
				R.id.ques_word,
				new int[]{R.id.frag1,R.id.frag2,R.id.frag3,R.id.frag4},
				new int[]{R.id.jigsaw1,R.id.jigsaw2,R.id.jigsaw3,R.id.jigsaw4},
				wordId,fragId);
		
		// These run after super.onCreate, which is given the layout these view ids belong to.
		setAnime(R.id.right_face,R.drawable.p2right);
		setAnime(R.id.wrong_face,R.drawable.p2wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.p2clock);
	}
	
	/**
	 * May run many times per activity. The rescale block is skipped after the first pass, while
	 * adjust_size receives the full list on every call.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		// Only these three are cast to TextView in the loop, so each id must name a TextView in
		// u2_game3 or the cast throws.
		List.add(findViewById(R.id.ques_word));
		//Nexus 7 1280X800 1.33dpi
		float Nexus7density=1.33f;
		// The reference 1280x800 screen becomes about 962.4 by 601.5 in density-independent units.
		float nexus7Wx=1280f/Nexus7density;
		float nexus7Hx=800f/Nexus7density;
		if(ajust_size_flag==false){
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			float density=dm.density;
			
			for(View i : List){
				TextView Ti=(TextView)i;
				// fontSize works out to textSize × 1.33 × current pixel area / (density ×
				// 578,890). For example, an 18 px word on a 2560x1600 screen at density 2.0 gives
				// 18 × 1.33 / 2 × 4,096,000 / 578,890 ≈ 84.7 px.
				float bili=Ti.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);
				float fontSize=CurrentHx*CurrentWx*bili;
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
			ajust_size_flag=true;
		}
		// Views added from here keep their text size and reach only adjust_size. Because List is
		// rebuilt on each call, the rescaled set stays at three.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		List.add(findViewById(R.id.frag1));
		List.add(findViewById(R.id.frag2));
		List.add(findViewById(R.id.frag3));
		List.add(findViewById(R.id.frag4));
		List.add(findViewById(R.id.jigsaw1));
		List.add(findViewById(R.id.jigsaw2));
		List.add(findViewById(R.id.jigsaw3));
		List.add(findViewById(R.id.jigsaw4));		
		adjust_size(List);
	}
}
