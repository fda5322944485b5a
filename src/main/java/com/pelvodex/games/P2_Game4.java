/*
 * Sets up the number-pair matching level: it chooses eight values, places each value on two of
 * sixteen slots in a scrambled order, and passes the layout, slot ids, sounds and level links to
 * the U2Game4 base class. onCreate configures the window before handing the layout to the base
 * class. set_views fills the board. onWindowFocusChanged scales the two answer texts once to the
 * screen size and then passes every on-screen view to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U2Game4;
import com.pelvodex.main.R;

import java.util.ArrayList;

/**
 * 数字连连看
 * 
 */

public class P2_Game4 extends U2Game4 {

	/**
	 * The window feature and flags are requested before super.onCreate receives the layout,
	 * because Android only accepts requestWindowFeature before the content view is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//该游戏的下一关：游戏5和回退：游戏3
		super.setNext(P2_Game5.class, P2_Game3.class);
		
		// 全屏且保持屏幕不锁屏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The sixteen ids passed here are the same sixteen listed in set_views. The final 8
		// matches the eight values that set_views duplicates, so if the slot count changes, both
		// places must change together.
		super.onCreate(
					savedInstanceState,
					R.layout.u2_game4, 
					R.id.time, 
					R.id.right_ans,
					R.id.wrong_ans,
					new int[] { R.id.top1, R.id.top2, R.id.top3, R.id.top4,
								R.id.top5, R.id.top6, R.id.top7, R.id.top8,
								R.id.top9, R.id.top10, R.id.top11, R.id.top12,
								R.id.top13, R.id.top14, R.id.top15, R.id.top16},
					R.raw.p1g4right,
					R.raw.p1g4wrong,
					8//最多八对
		);
		
		super.setAnime(R.id.right_face, R.drawable.p2right);
		super.setAnime(R.id.wrong_face, R.drawable.p2wrong);
		super.setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		super.setAnime(R.id.time_head, R.drawable.p2clock);
	}

	/**
	 * Builds the board from three scratch arrays: value pool, pair values and slot order. Only the
	 * first eight pool entries are used, and each one is written twice so that every value has a
	 * partner.
	 */
	@Override
	protected void set_views() {
		/** 所有部件 */
		final int[] top = {
				R.id.top1,R.id.top2,R.id.top3,R.id.top4,
				R.id.top5, R.id.top6, R.id.top7, R.id.top8,
				R.id.top9,R.id.top10,R.id.top11,R.id.top12,
				R.id.top13,R.id.top14,R.id.top15,R.id.top16
		};

		/** 所有数据的取值dom */
		int[] random_all = new int[26];
		/** 生成的游戏数值,每个数值出现两次 */
		int[] random_game = new int[16];
		/** 部件乱序之后的dom */
		int[] top_shun = new int[top.length];

		// The entries of top_shun are used below as indices into top, so each must lie in 0..15 or
		// the add_view calls throw ArrayIndexOutOfBoundsException.
		random_array(random_all, 26);
		random_array(top_shun, top.length);

		// Copies each pool value into positions i and i+8. For example, a pool starting 5, 17, 2
		// gives random_game[0] = random_game[8] = 5.
		for (int i=0; i<8; i++)
			random_game[i]=random_game[i+8]=random_all[i];

		// Each call takes a slot from the scrambled order, its value, two drawables and the value
		// as a text label. With top_shun[0] = 11 and top_shun[8] = 3, the value in random_game[0]
		// goes on top12 and its twin on top4.
		add_view(top[top_shun[0]], random_game[0], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[0]));
		add_view(top[top_shun[1]], random_game[1], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[1]));
		add_view(top[top_shun[2]], random_game[2], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[2]));
		add_view(top[top_shun[3]], random_game[3], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[3]));
		add_view(top[top_shun[4]], random_game[4], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[4]));
		add_view(top[top_shun[5]], random_game[5], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[5]));
		add_view(top[top_shun[6]], random_game[6], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[6]));
		add_view(top[top_shun[7]], random_game[7], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[7]));
		add_view(top[top_shun[8]], random_game[8], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[8]));
		add_view(top[top_shun[9]], random_game[9], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[9]));
		add_view(top[top_shun[10]], random_game[10], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[10]));
		add_view(top[top_shun[11]], random_game[11], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[11]));
		add_view(top[top_shun[12]], random_game[12], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[12]));
		add_view(top[top_shun[13]], random_game[13], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[13]));
		add_view(top[top_shun[14]], random_game[14], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[14]));
		add_view(top[top_shun[15]], random_game[15], R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[15]));

	}
	/**
	 * Set after the first font scaling. Without it, each later focus change would read the already
	 * scaled size through getTextSize and scale it again.
	 */
	private boolean ajust_size_flag=false;
	/**
	 * 窗口焦点改变时被调用。第一次调用时按当前屏幕的大小和密度调整字体大小,
	 * 然后调整所有部件的大小
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only the text views added before the scaling block are cast to TextView, so other views
		// must be appended after that block.
		ArrayList<View> List = new ArrayList<View>();
		
		// 2个ans参数
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));

		// The reference screen is 1280x800 at density 1.33, which is about 962.4 x 601.5 density
		// units, an area of about 578,890.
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
				// The font size grows with the screen's pixel area and shrinks with its density.
				// For example, 30 px text on a 1920x1080 screen at density 2 gives
				// 30*1.33/2/578890 ≈ 3.446e-5, and 2,073,600 times that ≈ 71.5 px.
				float bili = Ti.getTextSize() * Nexus7density / density / (nexus7Wx * nexus7Hx);
				float fontSize = CurrentHx * CurrentWx * bili;
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);//以像素为单位设置字体大小
			}
			ajust_size_flag=true;
		}	
		
		// 添加所有背景元素
		List.add(findViewById(R.id.time_back));
		// 添加时间控制面板
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		// 添加表情
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		// 添加暂停按钮
		List.add(findViewById(R.id.game_pause));
		// 加入16个部件
		List.add(findViewById(R.id.top1));
		List.add(findViewById(R.id.top2));
		List.add(findViewById(R.id.top3));
		List.add(findViewById(R.id.top4));
		List.add(findViewById(R.id.top5));
		List.add(findViewById(R.id.top6));
		List.add(findViewById(R.id.top7));
		List.add(findViewById(R.id.top8));
		List.add(findViewById(R.id.top9));
		List.add(findViewById(R.id.top10));
		List.add(findViewById(R.id.top11));
		List.add(findViewById(R.id.top12));
		List.add(findViewById(R.id.top13));
		List.add(findViewById(R.id.top14));
		List.add(findViewById(R.id.top15));
		List.add(findViewById(R.id.top16));
		// Runs on every focus change, gained or lost, with 24 views: the two answer texts, six
		// clock, face and pause views, and the sixteen slots.
		adjust_size(List);
	}
}
