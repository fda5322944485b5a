/*
 * Sets up the last level, a word picture puzzle. Each of thirty words is paired with three
 * fragment drawables, and the word table, the question view and the three fragment views are
 * handed to the U2Game5 base class. onCreate configures the window, builds the table and registers
 * the animations. onWindowFocusChanged scales the three text views once to the screen and then
 * passes every on-screen view to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U2Game5;
import com.pelvodex.main.R;

import java.util.ArrayList;

/**
 * 库--拼图
 * 
 */



public class P2_Game5 extends U2Game5 {
	/**
	 * Window features are requested before super.onCreate receives the layout, because Android
	 * rejects requestWindowFeature once the content view has been set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		// 全屏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//保持屏幕不锁屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//设置该游戏的下一关是null;回退是游戏4
		super.setNext(null, P2_Game4.class);
		
		// 所有的单词:一个单词对应于一组3张碎片图片
		String wordId[] = new String[30];
		// wordId and Id are parallel arrays: the word at index k belongs with the three drawables
		// in Id[k]. Both hold 30 entries, and each row holds three ids to match the three fragment
		// views passed to super.onCreate. Each default row created here is replaced by a new array
		// below.
		int Id[][] = new int[30][3];

		wordId[0] = "castle";
		Id[0] = new int[] { R.drawable.p2g5_z1n1,R.drawable.p2g5_z1n2,R.drawable.p2g5_z1n3 };
		wordId[1] = "princess";
		Id[1] = new int[]{R.drawable.p2g5_z2n1,R.drawable.p2g5_z2n2,R.drawable.p2g5_z2n3};
		wordId[2] = "love";
		Id[2] = new int[]{R.drawable.p2g5_z3n1,R.drawable.p2g5_z3n2,R.drawable.p2g5_z3n3 };
		wordId[3] = "spring";
		Id[3] = new int[] { R.drawable.p2g5_z4n1,R.drawable.p2g5_z4n2,R.drawable.p2g5_z4n3 };
		wordId[4] = "evil";
		Id[4] = new int[] { R.drawable.p2g5_z5n1,R.drawable.p2g5_z5n2,R.drawable.p2g5_z5n3 };
		wordId[5] = "winter";
		Id[5] = new int[] { R.drawable.p2g5_z6n1,R.drawable.p2g5_z6n2,R.drawable.p2g5_z6n3 };
		wordId[6] = "kill";
		Id[6] = new int[] { R.drawable.p2g5_z7n1,R.drawable.p2g5_z7n2,R.drawable.p2g5_z7n3 };
		wordId[7] = "coat";
		Id[7] = new int[] { R.drawable.p2g5_z8n1,R.drawable.p2g5_z8n2,R.drawable.p2g5_z8n3 };
		wordId[8] = "jacket";
		Id[8] = new int[] { R.drawable.p2g5_z9n1,R.drawable.p2g5_z9n2,R.drawable.p2g5_z9n3 };
		wordId[9] = "chair";
		Id[9] = new int[] { R.drawable.p2g5_z10n1,R.drawable.p2g5_z10n2,R.drawable.p2g5_z10n3 };
		wordId[10] = "pink";
		Id[10] = new int[] { R.drawable.p2g5_z11n1,R.drawable.p2g5_z11n2,R.drawable.p2g5_z11n3 };
		wordId[11] = "dwarf";
		Id[11] = new int[] { R.drawable.p2g5_z12n1,R.drawable.p2g5_z12n2,R.drawable.p2g5_z12n3 };
		// A word may contain spaces or punctuation, as here and at index 23. The text is stored
		// exactly as it is written.
		wordId[12] = "wake up";
		Id[12] = new int[] { R.drawable.p2g5_z13n1,R.drawable.p2g5_z13n2,R.drawable.p2g5_z13n3 };
		wordId[13] = "ten";
		Id[13] = new int[] { R.drawable.p2g5_z14n1,R.drawable.p2g5_z14n2,R.drawable.p2g5_z14n3 };
		wordId[14] = "nine";
		Id[14] = new int[] { R.drawable.p2g5_z15n1,R.drawable.p2g5_z15n2,R.drawable.p2g5_z15n3 };
		wordId[15] = "apple";
		Id[15] = new int[] { R.drawable.p2g5_z16n1,R.drawable.p2g5_z16n2,R.drawable.p2g5_z16n3 };
		wordId[16] = "eight";
		Id[16] = new int[] { R.drawable.p2g5_z17n1,R.drawable.p2g5_z17n2,R.drawable.p2g5_z17n3 };
		wordId[17] = "poor";
		Id[17] = new int[] { R.drawable.p2g5_z18n1,R.drawable.p2g5_z18n2,R.drawable.p2g5_z18n3 };
		wordId[18] = "six";
		Id[18] = new int[] { R.drawable.p2g5_z19n1,R.drawable.p2g5_z19n2,R.drawable.p2g5_z19n3 };

		wordId[19] = "marry";
		Id[19] = new int[] { R.drawable.p2g5_z20n1,R.drawable.p2g5_z20n2,R.drawable.p2g5_z20n3 };
		wordId[20] = "elephant";
		Id[20] = new int[] { R.drawable.p2g5_z21n1,R.drawable.p2g5_z21n2,R.drawable.p2g5_z21n3 };
		wordId[21] = "crocodile";
		Id[21] = new int[] { R.drawable.p2g5_z22n1,R.drawable.p2g5_z22n2,R.drawable.p2g5_z22n3 };
		wordId[22] = "tree";
		Id[22] = new int[] { R.drawable.p2g5_z23n1,R.drawable.p2g5_z23n2,R.drawable.p2g5_z23n3 };
		wordId[23] = "Happy Halloween!";
		Id[23] = new int[] { R.drawable.p2g5_z24n1,R.drawable.p2g5_z24n2,R.drawable.p2g5_z24n3 };
		wordId[24] = "goodbye";
		Id[24] = new int[] { R.drawable.p2g5_z25n1,R.drawable.p2g5_z25n2,R.drawable.p2g5_z25n3 };
		wordId[25] = "uncle";
		Id[25] = new int[] { R.drawable.p2g5_z26n1,R.drawable.p2g5_z26n2,R.drawable.p2g5_z26n3 };
		wordId[26] = "cow";
		Id[26] = new int[] { R.drawable.p2g5_z27n1,R.drawable.p2g5_z27n2,R.drawable.p2g5_z27n3 };
		wordId[27] = "rubber";
		Id[27] = new int[] { R.drawable.p2g5_z28n1,R.drawable.p2g5_z28n2,R.drawable.p2g5_z28n3 };
		wordId[28] = "chicken";
		Id[28] = new int[] { R.drawable.p2g5_z29n1,R.drawable.p2g5_z29n2,R.drawable.p2g5_z29n3 };
		wordId[29] = "kiwi";
		Id[29] = new int[] { R.drawable.p2g5_z30n1,R.drawable.p2g5_z30n2,R.drawable.p2g5_z30n3 };

		// The ids frag1 to frag3 are given in the same order as the three drawables in each Id
		// row.
		super.onCreate(
						savedInstanceState,
						R.layout.u2_game5, 
						R.id.time, 
						R.id.right_ans,
						R.id.wrong_ans,
						R.id.ques_word, 
						new int[] {R.id.frag1,R.id.frag2,R.id.frag3},
						wordId, 
						Id
		);
		
		// The face, pause and clock views get the same drawables as in P2_Game4, so the two levels
		// look the same.
		super.setAnime(R.id.right_face, R.drawable.p2right);
		super.setAnime(R.id.wrong_face, R.drawable.p2wrong);
		super.setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		super.setAnime(R.id.time_head, R.drawable.p2clock);
	}

	/**
	 * Guards the one-time font scaling. Without it, each focus change would scale text that had
	 * already been scaled, because getTextSize returns the current size.
	 */
	private boolean ajust_size_flag=false;
	/**
	 * 窗口焦点改变时被调用。第一次调用时按当前屏幕的大小和密度调整字体大小,
	 * 然后调整所有部件的大小
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		
		// 2个ans参数和一个问题words
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		// All three views added so far are cast to TextView in the scaling loop, so each of these
		// ids must refer to a TextView.
		List.add(findViewById(R.id.ques_word));

		// The reference screen area is (1280/1.33) x (800/1.33), about 578,890 density units.
		final float Nexus7density = 1.33f;//参考设备的密度
		final float nexus7Wx = 1280 / Nexus7density; // 参考设备的像素/密度
		final float nexus7Hx = 800 / Nexus7density;

		if(ajust_size_flag==false)
		{
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			float density = dm.density;// 设备的密度
			for(View i : List) {
				TextView Ti = (TextView) i;
				float bili = Ti.getTextSize() * Nexus7density / density / (nexus7Wx * nexus7Hx);
				// On the reference screen itself, 1280*800 pixels at density 1.33, the factor
				// comes to 1,024,000/578,890 ≈ 1.77, so a 20 px text becomes about 35.4 px.
				float fontSize = CurrentHx * CurrentWx * bili;
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);//以像素为单位设置字体大小
			}
			// The flag belongs to this activity instance, so a newly created instance scales its
			// fonts again from the layout sizes.
			ajust_size_flag=true;
		}	

		// 添加所有背景元素
		List.add(findViewById(R.id.time_back));
		// 添加时间控制面板
		List.add(findViewById(R.id.time));
		// The clock, face and pause views are appended after scaling, so they are resized by
		// adjust_size but never cast to TextView.
		List.add(findViewById(R.id.time_head));
		// 添加表情
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		// 添加暂停按钮
		List.add(findViewById(R.id.game_pause));

		// 加入3个框
		List.add(findViewById(R.id.frag1));
		List.add(findViewById(R.id.frag2));
		List.add(findViewById(R.id.frag3));

		// Called on every focus change, gained or lost, with twelve views: three texts, six clock,
		// face and pause views, and three fragment frames.
		adjust_size(List);
	}
}
