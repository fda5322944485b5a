/*
 * Sets up a 16-tile pairing screen on top of U2Game8. onCreate passes the layout, the sixteen top
 * tile ids, the sounds and a pair count of 8 to the inherited setup, then assigns animations to
 * the status views. set_views puts eight randomly drawn values twice each onto a random
 * arrangement of the tiles. onWindowFocusChanged rescales the two answer texts once and hands the
 * status views and the tiles to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U2Game8;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P2_Game8 extends U2Game8 {
	
	/**
	 * Set after the first rescale, so that later focus changes do not shrink or grow the texts
	 * again.
	 */
	private boolean ajust_size_flag=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setNext(P2_Game5.class,P2_Game3.class);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				             WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// These tile ids match the ones set_views uses; 8 is the number of pairs among the 16
		// tiles.
		onCreate(savedInstanceState,R.layout.u2_game8,R.id.time,R.id.right_ans,R.id.wrong_ans,
				       new int[]{
				    		  R.id.top1,R.id.top2,R.id.top3,R.id.top4,R.id.top5,R.id.top6,R.id.top7,R.id.top8,
				    		  R.id.top9,R.id.top10,R.id.top11,R.id.top12,R.id.top13,R.id.top14,R.id.top15,R.id.top16
				       },
				       R.raw.p1g4right,R.raw.p1g4wrong,8);		
		// The face, pause and clock views get their animations only after the inherited setup has
		// received the layout.
		setAnime(R.id.right_face, R.drawable.p2right);
		setAnime(R.id.wrong_face, R.drawable.p2wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.p2clock);
	}
	/**
	 * Places each of 16 values on tile one[random_one[k]]. For every tile to receive exactly one
	 * value, random_one must hold distinct indices in 0..15, and random_all entries are used as
	 * the pair values.
	 */
	@Override
	protected void set_views(){	
		int[] one = new int[]{
	    		  R.id.top1,R.id.top2,R.id.top3,R.id.top4,R.id.top5,R.id.top6,R.id.top7,R.id.top8,
	    		  R.id.top9,R.id.top10,R.id.top11,R.id.top12,R.id.top13,R.id.top14,R.id.top15,R.id.top16
	       };
		int[] random_all=new int[26];
		int[] random_game=new int[16];
		int[] random_one=new int[one.length];
		random_array(random_all,26);
		random_array(random_one,one.length);
		// Positions i and i+8 of random_game get the same value, so the first 8 drawn values each
		// appear twice.
		for(int i=0;i<8;i++){
			random_game[i]=random_all[i];
			random_game[i+8]=random_all[i];;
		}
		//随机取16个,内容为两两相同	
		add_view(one[random_one[0]],  random_game[0],R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[0]));
		add_view(one[random_one[1]],  random_game[1],R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[1]));
		add_view(one[random_one[2]],  random_game[2],R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[2]));
		add_view(one[random_one[3]],  random_game[3],R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[3]));
		add_view(one[random_one[4]],  random_game[4],R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[4]));
		add_view(one[random_one[5]],  random_game[5],R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[5]));
		add_view(one[random_one[6]],  random_game[6],R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[6]));
		add_view(one[random_one[7]],  random_game[7],R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[7]));
		// The second copy of each pair has 26 added to its second argument, while its key string
		// stays the raw value. Both tiles therefore share a key but differ in that argument: if
		// random_all[0] were 5, one tile gets 5 with key "5" and another gets 31 with key "5".
		add_view(one[random_one[8]],  random_game[8]+26,R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[8]));
		add_view(one[random_one[9]],  random_game[9]+26,R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[9]));	
		add_view(one[random_one[10]], random_game[10]+26,R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[10]));
		add_view(one[random_one[11]], random_game[11]+26,R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[11]));
		add_view(one[random_one[12]], random_game[12]+26,R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[12]));
		add_view(one[random_one[13]], random_game[13]+26,R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[13]));
		add_view(one[random_one[14]], random_game[14]+26,R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[14]));
		add_view(one[random_one[15]], random_game[15]+26,R.drawable.p2g4_z1succ,R.drawable.p2g4_z1d,String.valueOf(random_game[15]));
		
	}
	/**
	 * The two answer texts are resized once to the screen area, relative to a 1280x800 reference
	 * at density 1.33. Only those two are cast to TextView, because the rest are appended after
	 * the loop.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		
		float Nexus7density=(float) 1.33;
		float nexus7Wx     =(float) 1280/Nexus7density;
		float nexus7Hx     =(float) 800/Nexus7density;
		if(!ajust_size_flag){
			DisplayMetrics dm = new DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;				
			float density =(float)dm.density;
			for(View i:List){
				TextView Ti=(TextView)i;			
				float bili=(float)(Ti.getTextSize()*Nexus7density/density)/(nexus7Wx*nexus7Hx);
				float fontSize=CurrentHx*CurrentWx*bili;
				
				// Pixel units keep the computed size from being scaled again by density.
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
			}	
			
			ajust_size_flag=true;
		}
		List.add(findViewById(R.id.time_back));//bkg
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));//正确
		List.add(findViewById(R.id.wrong_face));//错误
		List.add(findViewById(R.id.game_pause));//暂停
		
		// Sixteen tiles follow the status views, so adjust_size receives 24 views.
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
		adjust_size(List);
	}
}
