/*
 * Configures a matching round on top of U1Game4: onCreate sets the next classes, makes the window
 * full-screen and keeps the screen on, then passes ten top and ten bottom view ids, two raw sounds
 * and the count 10 to the inherited onCreate overload. set_views pairs ten top views with ten
 * bottom views under shared labels at shuffled positions. onWindowFocusChanged rescales the two
 * text views once, then passes all twenty-eight views to adjust_size on each focus change.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U1Game4;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P1_Game4 extends U1Game4 
{

	/**
	 * Set after the first text rescale so that later focus changes do not enlarge the already
	 * scaled text again.
	 */
	private boolean ajust_size_flag=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Unlike P1_Game3, this calls setNext before the window setup and uses P1_Game5 from this
		// package.
		this.setNext(P1_Game5.class, P1_Game3.class);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
        // The extra arguments make this call resolve to the inherited overload, not to this
        // override, so there is no recursion. The 10 matches the length of both id arrays.
        this.onCreate(savedInstanceState, R.layout.u1_game4, R.id.time, R.id.right_ans, R.id.wrong_ans, new int[]{R.id.top1,R.id.top2,R.id.top3,R.id.top4,R.id.top5,R.id.top6,R.id.top7,R.id.top8,R.id.top9,R.id.top10}, new int[]{R.id.bottom1,R.id.bottom2,R.id.bottom3,R.id.bottom4,R.id.bottom5,R.id.bottom6,R.id.bottom7,R.id.bottom8,R.id.bottom9,R.id.bottom10},R.raw.p1g4right,R.raw.p1g4wrong,10);
        this.setAnime(R.id.right_face,R.drawable.p1g6_z5);
		this.setAnime(R.id.wrong_face,R.drawable.p1g6_z6);
		this.setAnime(R.id.game_pause,R.drawable.p1g6_z7);
		this.setAnime(R.id.time_head,R.drawable.clock_noeffect);
	}
	@Override
	protected void set_views()
	{
		// These repeat the id arrays given to onCreate; positions here must stay in step with
		// them.
		int[] one = new int[]{R.id.top1,R.id.top2,R.id.top3,R.id.top4,R.id.top5,R.id.top6,R.id.top7,R.id.top8,R.id.top9,R.id.top10};
		int[] two = new int[]{R.id.bottom1,R.id.bottom2,R.id.bottom3,R.id.bottom4,R.id.bottom5,R.id.bottom6,R.id.bottom7,R.id.bottom8,R.id.bottom9,R.id.bottom10};
		// random_array is given each array and its length. Its results index one and two, so
		// random_one and random_two entries must lie within 0..9; only the first ten of
		// random_all's 26 entries are used.
		int[] random_all = new int[26];
		int[] random_one = new int[one.length];
		int[] random_two = new int[two.length];
		this.random_array(random_all,26);
		this.random_array(random_one, one.length);
		this.random_array(random_two, two.length);
		// Each top view gets a value v from random_all as both numeric arguments and the label
		// String.valueOf(v), placed at a shuffled position in one.
		this.add_view(one[random_one[0]],random_all[0],random_all[0],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[0]));
		this.add_view(one[random_one[1]],random_all[1],random_all[1],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[1]));
		this.add_view(one[random_one[2]],random_all[2],random_all[2],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[2]));
		this.add_view(one[random_one[3]],random_all[3],random_all[3],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[3]));
		this.add_view(one[random_one[4]],random_all[4],random_all[4],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[4]));
		this.add_view(one[random_one[5]],random_all[5],random_all[5],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[5]));
		this.add_view(one[random_one[6]],random_all[6],random_all[6],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[6]));
		this.add_view(one[random_one[7]],random_all[7],random_all[7],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[7]));
		this.add_view(one[random_one[8]],random_all[8],random_all[8],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[8]));
		this.add_view(one[random_one[9]],random_all[9],random_all[9],R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[9]));
		// The bottom partner gets v+26 but the same label. For example, v = 7 gives the top view 7
		// and the bottom view 33, both labelled "7". While random_all stays below 26, the offset
		// keeps every bottom value apart from every top value.
		this.add_view(two[random_two[0]],random_all[0]+26,random_all[0]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[0]));
		this.add_view(two[random_two[1]],random_all[1]+26,random_all[1]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[1]));
		this.add_view(two[random_two[2]],random_all[2]+26,random_all[2]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[2]));
		this.add_view(two[random_two[3]],random_all[3]+26,random_all[3]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[3]));
		this.add_view(two[random_two[4]],random_all[4]+26,random_all[4]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[4]));
		this.add_view(two[random_two[5]],random_all[5]+26,random_all[5]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[5]));
		this.add_view(two[random_two[6]],random_all[6]+26,random_all[6]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[6]));
		this.add_view(two[random_two[7]],random_all[7]+26,random_all[7]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[7]));
		this.add_view(two[random_two[8]],random_all[8]+26,random_all[8]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[8]));
		this.add_view(two[random_two[9]],random_all[9]+26,random_all[9]+26,R.drawable.p1g4_z1,R.drawable.p1g4_z2,String.valueOf(random_all[9]));
			
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Only right_ans and wrong_ans are cast to TextView and rescaled; this game has no
		// ques_word.
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		float Nexus7density=1.33f;
		// The reference is 1280x800 pixels at density 1.33, which is about 962.4 x 601.5 units.
		float nexus7Wx=1280.0f/Nexus7density;
		float nexus7Hx=800.0f/Nexus7density;
		if(this.ajust_size_flag==false)
		{
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			float density = dm.density;//获取屏幕密度
			for(View i:List)
			{
				TextView Ti=(TextView) i;
				// This uses the same formula as P1_Game3: textSize × (W×H / 1,024,000) × 1.33³ /
				// density. For example, 20 px on a 1920x1200 screen at density 2.0 becomes about
				// 52.9 px.
				float bili = Ti.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);
				float fontSize=CurrentHx*CurrentWx*bili;
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
			ajust_size_flag = true;
		}
		// The timer, face and pause views plus all twenty top and bottom views are appended on
		// every call, so adjust_size gets twenty-eight views each time.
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
		this.adjust_size(List);
		
	}
}
