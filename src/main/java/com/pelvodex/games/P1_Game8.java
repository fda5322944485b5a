/*
 * Runs a pairing round on top of U1Game8, with ten top views and ten bottom views, where each top
 * view gets the same value and keyword as one bottom view. onCreate sets the navigation targets
 * and makes the window full screen and awake. It then passes the layout, both id rows, two sounds
 * and other settings to the inherited onCreate overload and sets four animations. The set_views
 * override deals the values out in shuffled order. onWindowFocusChanged scales the counter text
 * once, and on each focus change it passes every game view to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U1Game8;
import com.pelvodex.main.R;
import com.pelvodex.main.U1_Game_Sel;

import java.util.ArrayList;

/**
 * 1级：挑选一对相同的图片
 * 
 */
public class P1_Game8 extends U1Game8 {

	/**
	 * Guards the one-time text scaling in onWindowFocusChanged.
	 */
	private boolean ajust_size_flag=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Unlike P1_Game7, the navigation targets are set before the window calls, and both
		// targets are non-null here.
		setNext(P1_Game6.class,U1_Game_Sel.class);
		// Window features must be requested before a content view is set, so this call precedes
		// the inherited onCreate overload.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
		
		
		onCreate(savedInstanceState,
				R.layout.u1_game8,
				R.id.time,
				R.id.right_ans, R.id.wrong_ans,
				new int[]{R.id.top1,R.id.top2,R.id.top3,R.id.top4,R.id.top5,R.id.top6,R.id.top7,R.id.top8,R.id.top9,R.id.top10},
				new int[]{R.id.bottom1,R.id.bottom2,R.id.bottom3,R.id.bottom4,R.id.bottom5,R.id.bottom6,R.id.bottom7,R.id.bottom8,R.id.bottom9,R.id.bottom10},
				R.raw.p1g8right, R.raw.p1g8wrong,
				10);
				
		// The animated views are set up here, after the inherited onCreate call has received the
		// layout, rather than in set_views.
		setAnime(R.id.right_face, R.drawable.p1g6_z5);
		setAnime(R.id.wrong_face, R.drawable.p1g6_z6);		
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.clock_noeffect);
		
	}
	
	@Override
	protected void set_views(){			
		int[] one=new int[]{R.id.top1,R.id.top2,R.id.top3,R.id.top4,R.id.top5,R.id.top6,R.id.top7,R.id.top8,R.id.top9,R.id.top10};		
		int[] two=new int[]{R.id.bottom1,R.id.bottom2,R.id.bottom3,R.id.bottom4,R.id.bottom5,R.id.bottom6,R.id.bottom7,R.id.bottom8,R.id.bottom9,R.id.bottom10};				
		//随机顺序重排
		int[] random_all=new int[26];
		// random_all is sized 26, but only its first ten entries are read below. random_one and
		// random_two act as index orders into one and two, so each of their values must lie in 0
		// to 9, or the array lookups throw.
		int[] random_one=new int[one.length];
		int[] random_two=new int[two.length];
		
		// If random_one or random_two repeats an index, that view gets two add_view calls and
		// another view gets none; likewise, a repeated value among random_all[0..9] gives two
		// pairs the same keyword.
		random_array(random_all,26);
		random_array(random_one,one.length);
		random_array(random_two,two.length);
		
		
		// Pair k: the top view at random_one[k] gets random_all[k] twice, the shared drawables
		// p1g8_z1 and p1g8_z2, and random_all[k] as a string keyword. Example: if random_all[0] is
		// 7 and random_one[0] is 3, top4 receives 7, 7 and "7".
		add_view(one[random_one[0]], random_all[0], random_all[0], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[0]));
		add_view(one[random_one[1]],random_all[1], random_all[1], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[1]));
		add_view(one[random_one[2]], random_all[2], random_all[2], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[2]));
		add_view(one[random_one[3]], random_all[3], random_all[3], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[3]));
		add_view(one[random_one[4]], random_all[4], random_all[4], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[4]));

		add_view(one[random_one[5]],random_all[5], random_all[5], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[5]));
		add_view(one[random_one[6]], random_all[6], random_all[6], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[6]));
		add_view(one[random_one[7]], random_all[7], random_all[7], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[7]));

		add_view(one[random_one[8]], random_all[8], random_all[8], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[8]));
		add_view(one[random_one[9]], random_all[9], random_all[9], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[9]));

		// The bottom row repeats the same values in the same k order, so two[random_two[k]] gets
		// the same arguments as its top partner; in the example, two[random_two[0]] also receives
		// 7, 7 and "7".
		add_view(two[random_two[0]], random_all[0], random_all[0], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[0]));
		add_view(two[random_two[1]],random_all[1], random_all[1], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[1]));
		add_view(two[random_two[2]], random_all[2], random_all[2], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[2]));
		add_view(two[random_two[3]], random_all[3], random_all[3], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[3]));
		add_view(two[random_two[4]], random_all[4], random_all[4], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[4]));

		add_view(two[random_two[5]],random_all[5], random_all[5], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[5]));
		add_view(two[random_two[6]], random_all[6], random_all[6], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[6]));
		add_view(two[random_two[7]], random_all[7], random_all[7], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[7]));

		add_view(two[random_two[8]], random_all[8], random_all[8], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[8]));
		add_view(two[random_two[9]], random_all[9], random_all[9], R.drawable.p1g8_z1,R.drawable.p1g8_z2, String.valueOf(random_all[9]));

	}	
			
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		// Same reference-screen scaling as in P1_Game7: about 1.77 × the layout text size on a
		// 1280×800 screen at density 1.33, growing with the screen's pixel count.
		float Nexus7density=1.33f;
		float nexus7Wx=1280/Nexus7density;
		float nexus7Hx=800/Nexus7density;
		
		if(!ajust_size_flag){
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			float density  = dm.density;
			// right_ans and wrong_ans are cast to TextView, so u1_game8 must declare them as
			// TextViews.
			for(View i:List){
				TextView Ti=(TextView)i;
				float bili=Ti.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);
				float fontSize =CurrentHx*CurrentWx*bili; 
				Ti.setTextSize(0,fontSize);
			}
			// Without this flag, each focus change would scale the already-scaled size again,
			// since getTextSize returns the current value.
			ajust_size_flag=true;
		}
		
		// This runs on every focus change: the two counters, the timer, the faces, the pause
		// button and all twenty tiles go to adjust_size.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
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
		

		List.add(findViewById(R.id.bottom1));
		List.add(findViewById(R.id.bottom2));
		List.add(findViewById(R.id.bottom3));
		List.add(findViewById(R.id.bottom4));
		List.add(findViewById(R.id.bottom5));
		List.add(findViewById(R.id.bottom6));
		List.add(findViewById(R.id.bottom7));
		List.add(findViewById(R.id.bottom8));
		List.add(findViewById(R.id.bottom9));
		List.add(findViewById(R.id.bottom10));
				
		adjust_size(List);
	}
		
}
