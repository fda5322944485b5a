/*
 * Configures one round on top of U1Game3: onCreate makes the window full-screen and keeps the
 * screen on, builds thirty strings, each paired with four drawable ids, and hands them to the
 * superclass with the layout and view ids. onWindowFocusChanged rescales the three text views from
 * the screen's pixel size and density once, guarded by ajust_size_flag. On every focus change it
 * then passes those views and the timer, face, pause, fragment and jigsaw views to the inherited
 * adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U1Game3;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P1_Game3 extends U1Game3 
{

	/**
	 * Becomes true after the first text rescale. onWindowFocusChanged runs each time focus is
	 * gained or lost, and the next rescale would start from the already enlarged getTextSize, so
	 * without this flag the text would grow on every call.
	 */
	private boolean ajust_size_flag=false;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// requestWindowFeature must come before content is set, so the window feature and flags
		// are applied before the superclass call that receives the layout id.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		// Takes the P1_Game5 class from the v1 package here, alongside P1_Game2.
		setNext(com.pelvodex.v1.P1_Game5.class,P1_Game2.class);
		// Parallel arrays: wordId[i] pairs with fragId[i], whose four entries are drawables
		// p1g3_w(i+1)n1 to n4. For example, index 2 is "banana" with p1g3_w3n1..n4. Both arrays
		// hold exactly 30 entries, with no empty slots.
		String[] wordId=new String[30];
		int[][] fragId=new int[30][4];
		wordId[0]="Merry Christmas";
		fragId[0]=new int[4];
		fragId[0][0]=R.drawable.p1g3_w1n1;
		fragId[0][1]=R.drawable.p1g3_w1n2;
		fragId[0][2]=R.drawable.p1g3_w1n3;
		fragId[0][3]=R.drawable.p1g3_w1n4;
		wordId[1]="bag";
		fragId[1]=new int[4];
		fragId[1][0]=R.drawable.p1g3_w2n1;
		fragId[1][1]=R.drawable.p1g3_w2n2;
		fragId[1][2]=R.drawable.p1g3_w2n3;
		fragId[1][3]=R.drawable.p1g3_w2n4;
		wordId[2]="banana";
		fragId[2]=new int[4];
		fragId[2][0]=R.drawable.p1g3_w3n1;
		fragId[2][1]=R.drawable.p1g3_w3n2;
		fragId[2][2]=R.drawable.p1g3_w3n3;
		fragId[2][3]=R.drawable.p1g3_w3n4;
		wordId[3]="big";
		fragId[3]=new int[4];
		fragId[3][0]=R.drawable.p1g3_w4n1;
		fragId[3][1]=R.drawable.p1g3_w4n2;
		fragId[3][2]=R.drawable.p1g3_w4n3;
		fragId[3][3]=R.drawable.p1g3_w4n4;
		wordId[4]="bookshop";
		fragId[4]=new int[4];
		fragId[4][0]=R.drawable.p1g3_w5n1;
		fragId[4][1]=R.drawable.p1g3_w5n2;
		fragId[4][2]=R.drawable.p1g3_w5n3;
		fragId[4][3]=R.drawable.p1g3_w5n4;
		wordId[5]="cat";
		fragId[5]=new int[4];
		fragId[5][0]=R.drawable.p1g3_w6n1;
		fragId[5][1]=R.drawable.p1g3_w6n2;
		fragId[5][2]=R.drawable.p1g3_w6n3;
		fragId[5][3]=R.drawable.p1g3_w6n4;
		wordId[6]="classroom";
		fragId[6]=new int[4];
		fragId[6][0]=R.drawable.p1g3_w7n1;
		fragId[6][1]=R.drawable.p1g3_w7n2;
		fragId[6][2]=R.drawable.p1g3_w7n3;
		fragId[6][3]=R.drawable.p1g3_w7n4;
		wordId[7]="cookie";
		fragId[7]=new int[4];
		fragId[7][0]=R.drawable.p1g3_w8n1;
		fragId[7][1]=R.drawable.p1g3_w8n2;
		fragId[7][2]=R.drawable.p1g3_w8n3;
		fragId[7][3]=R.drawable.p1g3_w8n4;
		wordId[8]="dog";
		fragId[8]=new int[4];
		fragId[8][0]=R.drawable.p1g3_w9n1;
		fragId[8][1]=R.drawable.p1g3_w9n2;
		fragId[8][2]=R.drawable.p1g3_w9n3;
		fragId[8][3]=R.drawable.p1g3_w9n4;
		wordId[9]="flower";
		fragId[9]=new int[4];
		fragId[9][0]=R.drawable.p1g3_w10n1;
		fragId[9][1]=R.drawable.p1g3_w10n2;
		fragId[9][2]=R.drawable.p1g3_w10n3;
		fragId[9][3]=R.drawable.p1g3_w10n4;
		wordId[10]="hand";
		fragId[10]=new int[4];
		fragId[10][0]=R.drawable.p1g3_w11n1;
		fragId[10][1]=R.drawable.p1g3_w11n2;
		fragId[10][2]=R.drawable.p1g3_w11n3;
		fragId[10][3]=R.drawable.p1g3_w11n4;
		wordId[11]="heavy";
		fragId[11]=new int[4];
		fragId[11][0]=R.drawable.p1g3_w12n1;
		fragId[11][1]=R.drawable.p1g3_w12n2;
		fragId[11][2]=R.drawable.p1g3_w12n3;
		fragId[11][3]=R.drawable.p1g3_w12n4;
		wordId[12]="hood";
		fragId[12]=new int[4];
		fragId[12][0]=R.drawable.p1g3_w13n1;
		fragId[12][1]=R.drawable.p1g3_w13n2;
		fragId[12][2]=R.drawable.p1g3_w13n3;
		fragId[12][3]=R.drawable.p1g3_w13n4;
		wordId[13]="house";
		fragId[13]=new int[4];
		fragId[13][0]=R.drawable.p1g3_w14n1;
		fragId[13][1]=R.drawable.p1g3_w14n2;
		fragId[13][2]=R.drawable.p1g3_w14n3;
		fragId[13][3]=R.drawable.p1g3_w14n4;
		wordId[14]="hug";
		fragId[14]=new int[4];
		fragId[14][0]=R.drawable.p1g3_w15n1;
		fragId[14][1]=R.drawable.p1g3_w15n2;
		fragId[14][2]=R.drawable.p1g3_w15n3;
		fragId[14][3]=R.drawable.p1g3_w15n4;
		wordId[15]="hunter";
		fragId[15]=new int[4];
		fragId[15][0]=R.drawable.p1g3_w16n1;
		fragId[15][1]=R.drawable.p1g3_w16n2;
		fragId[15][2]=R.drawable.p1g3_w16n3;
		fragId[15][3]=R.drawable.p1g3_w16n4;
		wordId[16]="juggle";
		fragId[16]=new int[4];
		fragId[16][0]=R.drawable.p1g3_w17n1;
		fragId[16][1]=R.drawable.p1g3_w17n2;
		fragId[16][2]=R.drawable.p1g3_w17n3;
		fragId[16][3]=R.drawable.p1g3_w17n4;
		wordId[17]="juice";
		fragId[17]=new int[4];
		fragId[17][0]=R.drawable.p1g3_w18n1;
		fragId[17][1]=R.drawable.p1g3_w18n2;
		fragId[17][2]=R.drawable.p1g3_w18n3;
		fragId[17][3]=R.drawable.p1g3_w18n4;
		wordId[18]="mouth";
		fragId[18]=new int[4];
		fragId[18][0]=R.drawable.p1g3_w19n1;
		fragId[18][1]=R.drawable.p1g3_w19n2;
		fragId[18][2]=R.drawable.p1g3_w19n3;
		fragId[18][3]=R.drawable.p1g3_w19n4;
		wordId[19]="park";
		fragId[19]=new int[4];
		fragId[19][0]=R.drawable.p1g3_w20n1;
		fragId[19][1]=R.drawable.p1g3_w20n2;
		fragId[19][2]=R.drawable.p1g3_w20n3;
		fragId[19][3]=R.drawable.p1g3_w20n4;
		wordId[20]="peach";
		fragId[20]=new int[4];
		fragId[20][0]=R.drawable.p1g3_w21n1;
		fragId[20][1]=R.drawable.p1g3_w21n2;
		fragId[20][2]=R.drawable.p1g3_w21n3;
		fragId[20][3]=R.drawable.p1g3_w21n4;
		wordId[21]="rabbit";
		fragId[21]=new int[4];
		fragId[21][0]=R.drawable.p1g3_w22n1;
		fragId[21][1]=R.drawable.p1g3_w22n2;
		fragId[21][2]=R.drawable.p1g3_w22n3;
		fragId[21][3]=R.drawable.p1g3_w22n4;
		wordId[22]="scissors";
		fragId[22]=new int[4];
		fragId[22][0]=R.drawable.p1g3_w23n1;
		fragId[22][1]=R.drawable.p1g3_w23n2;
		fragId[22][2]=R.drawable.p1g3_w23n3;
		fragId[22][3]=R.drawable.p1g3_w23n4;
		wordId[23]="shoot";
		fragId[23]=new int[4];
		fragId[23][0]=R.drawable.p1g3_w24n1;
		fragId[23][1]=R.drawable.p1g3_w24n2;
		fragId[23][2]=R.drawable.p1g3_w24n3;
		fragId[23][3]=R.drawable.p1g3_w24n4;
		wordId[24]="stomach";
		fragId[24]=new int[4];
		fragId[24][0]=R.drawable.p1g3_w25n1;
		fragId[24][1]=R.drawable.p1g3_w25n2;
		fragId[24][2]=R.drawable.p1g3_w25n3;
		fragId[24][3]=R.drawable.p1g3_w25n4;
		wordId[25]="swim";
		fragId[25]=new int[4];
		fragId[25][0]=R.drawable.p1g3_w26n1;
		fragId[25][1]=R.drawable.p1g3_w26n2;
		fragId[25][2]=R.drawable.p1g3_w26n3;
		fragId[25][3]=R.drawable.p1g3_w26n4;
		wordId[26]="town";
		fragId[26]=new int[4];
		fragId[26][0]=R.drawable.p1g3_w27n1;
		fragId[26][1]=R.drawable.p1g3_w27n2;
		fragId[26][2]=R.drawable.p1g3_w27n3;
		fragId[26][3]=R.drawable.p1g3_w27n4;
		wordId[27]="turtle";
		fragId[27]=new int[4];
		fragId[27][0]=R.drawable.p1g3_w28n1;
		fragId[27][1]=R.drawable.p1g3_w28n2;
		fragId[27][2]=R.drawable.p1g3_w28n3;
		fragId[27][3]=R.drawable.p1g3_w28n4;
		wordId[28]="wolf";
		fragId[28]=new int[4];
		fragId[28][0]=R.drawable.p1g3_w29n1;
		fragId[28][1]=R.drawable.p1g3_w29n2;
		fragId[28][2]=R.drawable.p1g3_w29n3;
		fragId[28][3]=R.drawable.p1g3_w29n4;
		wordId[29]="woods";
		fragId[29]=new int[4];
		fragId[29][0]=R.drawable.p1g3_w30n1;
		fragId[29][1]=R.drawable.p1g3_w30n2;
		fragId[29][2]=R.drawable.p1g3_w30n3;
		fragId[29][3]=R.drawable.p1g3_w30n4;
		// Each word has four fragment ids, and four frag view ids and four jigsaw view ids are
		// passed, so the counts match.
		super.onCreate(savedInstanceState, R.layout.u1_game3, R.id.time, R.id.right_ans, R.id.wrong_ans, R.id.ques_word, new int[]{R.id.frag1,R.id.frag2,R.id.frag3,R.id.frag4}, new int[]{R.id.jigsaw1,R.id.jigsaw2,R.id.jigsaw3,R.id.jigsaw4},wordId,fragId);
		// These run after the superclass call that was given R.layout.u1_game3, so the view ids
		// here come from that layout.
		this.setAnime(R.id.right_face,R.drawable.p1g6_z5);
		this.setAnime(R.id.wrong_face,R.drawable.p1g6_z6);
		this.setAnime(R.id.game_pause,R.drawable.p1g6_z7);
		this.setAnime(R.id.time_head,R.drawable.clock_noeffect);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// The list first holds only the three views that are cast to TextView below. The remaining
		// views are appended after the rescale step, so they are never cast.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		List.add(findViewById(R.id.ques_word));
		// A reference screen of 1280x800 pixels at density 1.33; its size in density-independent
		// units is about 962.4 x 601.5.
		float Nexus7density=1.33f;
		float nexus7Wx=1280.0f/Nexus7density;
		float nexus7Hx=800.0f/Nexus7density;
		// The rescale happens only on the first call; later calls skip straight to adjust_size.
		if(this.ajust_size_flag==false)
		{
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			float density = dm.density;//获取屏幕密度
			for(View i:List)
			{
				// right_ans, wrong_ans and ques_word must be TextViews in the layout, or this cast
				// throws.
				TextView Ti=(TextView) i;
				// fontSize works out to textSize × (W×H / 1,024,000) × 1.33³ / density. For
				// example, a 20 px text on a 1920x1200 screen at density 2.0 gives 20 × 2.25 ×
				// 2.3526 / 2 ≈ 52.9 px; on a 1280x800 screen at 1.33 it gives about 35.4 px. Size
				// therefore grows with pixel area, not width.
				float bili = Ti.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);
				float fontSize=CurrentHx*CurrentWx*bili;
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
			ajust_size_flag = true;
		}
		// These views are added on every focus change, so adjust_size receives all seventeen views
		// each time, including the text views that were already rescaled.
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
