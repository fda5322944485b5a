/*
 * Configures a fullscreen, keep-screen-on sentence game on top of U1Game2. It builds 29 audio clip
 * ids and, for each one, a row of four sentences, then passes them to the inherited onCreate. The
 * same call also receives the layout, four question text ids, four jigsaw ids and the count 29. In
 * every row, the first sentence is the one named by the clip at the same index. Focus changes
 * rescale six text views once by screen area and density, then pass them with the other views to
 * the inherited adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U1Game2;
import com.pelvodex.main.R;
import com.pelvodex.v1.LookLook;

import java.util.ArrayList;

public class P1_Game2 extends U1Game2{
	/**
	 * Set after the first text scaling, so repeated focus changes do not enlarge the same text
	 * again; adjust_size itself runs every time.
	 */
	private boolean ajust_size_flag=false;//是否完成自适应变化
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before the inherited onCreate sets the content view, since window features
		// cannot be requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Passes two activity classes to U1Game2's setNext before the inherited onCreate runs
		// below.
		setNext(LookLook.class, P1_Game1.class);
		
		// Both arrays are sized 29, the count also passed as the last argument; adding a clip
		// means growing both arrays and that count together.
		int[] MediaId=new int[29];
		
		String [][] WordId=new String[29][4];
		// Clips are filled by index, and MediaId[i] must line up with WordId[i] below.
		MediaId[0]=R.raw.p1g2there_is_a_pretty_gril;
		MediaId[1]=R.raw.p1g2may_i_know_your_name;
		MediaId[2]=R.raw.p1g2how_are_you;
		MediaId[3]=R.raw.p1g2her_grandma_got_sick;
		MediaId[4]=R.raw.p1g2where_are_you_going;
		MediaId[5]=R.raw.p1g2lets_go_to_the_park;
		MediaId[6]=R.raw.p1g2where_does_your_grandma_live;
		MediaId[7]=R.raw.p1g2flowers_are_blooming;
		MediaId[8]=R.raw.p1g2would_you_like_some_cookies;
		MediaId[9]=R.raw.p1g2the_wolf_runs_to_grandmas_house;
		MediaId[10]=R.raw.p1g2what_do_you_want;
		MediaId[11]=R.raw.p1g2he_waits_for_little_red_riding_hood;
		MediaId[12]=R.raw.p1g2what_a_big_ears_you_have;
		MediaId[13]=R.raw.p1g2do_you_have_a_pet;
		MediaId[14]=R.raw.p1g2is_this_your_rabbit;
		MediaId[15]=R.raw.p1g2he_falls_asleep;
		MediaId[16]=R.raw.p1g2what_color_is_your_pet;
		MediaId[17]=R.raw.p1g2a_hunter_hears_the_wolf;
		MediaId[18]=R.raw.p1g2the_wolf_wakes_up;
		MediaId[19]=R.raw.p1g2my_stomach_is_so_heavy;
		MediaId[20]=R.raw.p1g2put_some_stones_into_the_stomach;
		MediaId[21]=R.raw.p1g2they_have_a_good_time;
		MediaId[22]=R.raw.p1g2the_hunter_goes_to_town;
		MediaId[23]=R.raw.p1g2he_falls_into_the_river;
		MediaId[24]=R.raw.p1g2dont_shoot_please;
		MediaId[25]=R.raw.p1g2you_big_bad_wolf;
		MediaId[26]=R.raw.p1g2can_you_juggle;
		MediaId[27]=R.raw.p1g2i_must_hurry;
		MediaId[28]=R.raw.p1g2to_hear_you_better;
		// Each row starts with the sentence of its clip, for example "There is a pretty girl." for
		// p1g2there_is_a_pretty_gril, followed by three other sentences. Every row holds four
		// entries to match the four question and jigsaw ids.
		WordId[0]=new String[]{"There is a pretty girl.","She meets a big bad wolf!","To hear you better.","Take out your book."};
		WordId[1]=new String[]{"May I know your name?","They come out happily.","Her grandma got sick.","Put away your book."};
		WordId[2]=new String[]{"How are you?","What do you want?","Flowers are blooming.","Open your book."};
		WordId[3]=new String[]{"Her grandma got sick.","He is my brother.","Would you like some cookies?","I must hurry!"};
		WordId[4]=new String[]{"Where are you going?","I want some juice.","They have a good time.","Would you like some cookies?"};
		WordId[5]=new String[]{"Let’s go to the park.","The hunter goes to town.","Where are you going?","Let’s play a game."};
		WordId[6]=new String[]{"Where does your grandma live?","What color is your pet?","May I know your name?","Go to the board."};
		WordId[7]=new String[]{"Flowers are blooming.","What big ears you have!","Where does your grandmother live?","He waits for Little Red Riding Hood."};
		WordId[8]=new String[]{"Would you like some cookies?","Why don’t you pick some?","He falls asleep.","Pick up your pen."};
		WordId[9]=new String[]{"The wolf runs to grandma’s house.","Do you have a pet?","Don’t shoot, please!","Make a circle."};
		WordId[10]=new String[]{"What do you want?","May I know your name?","What big eyes you have!","Touch your face."};
		WordId[11]=new String[]{"He waits for Little Red Riding Hood.","The wolf runs to grandma’s house.","What color is your pet?","Touch your feet."};
		WordId[12]=new String[]{"What big ears you have!","Where are you going?","To see you better.","Clap your hands."};
		WordId[13]=new String[]{"Do you have a pet?","Let’s go to the park.","My stomach is so heavy!","Nod your head."};
		WordId[14]=new String[]{"Is this your rabbit?","They have a good time.","Put some stones into the stomach.","Throw the ball."};
		WordId[15]=new String[]{"He falls asleep.","I must hurry!","A hunter hears the wolf.","Color it yellow."};
		WordId[16]=new String[]{"What color is your pet?","Would you like some cookies?","Cut it down.","He finds scissors."};
		WordId[17]=new String[]{"A hunter hears the wolf.","Flowers are blooming.","Pet the rabbit.","Where are you going?"};
		WordId[18]=new String[]{"The wolf wakes up.","Her grandma got sick.","Walk the dog.","They have a good time."};
		WordId[19]=new String[]{"My stomach is so heavy!","To hear you better.","Brush the cat.","What a big stomach!"};
		WordId[20]=new String[]{"Put some stones into the stomach.","What big ears you have!","The wolf wakes up.","Put on your coat."};
		WordId[21]=new String[]{"They have a good time.","A hunter hears the wolf.","Take off your coat.","He can’t swim, so he dies."};
		WordId[22]=new String[]{"The hunter goes to town.","My stomach is so heavy!","Don’t shoot, please!","Let’s go to the park."};
		WordId[23]=new String[]{"He falls into the river.","There is a pretty girl.","Take out your book.","Touch your feet."};
		WordId[24]=new String[]{"Don’t shoot, please!","Merry Christmas!","Don’t push.","He can’t swim, so he dies."};
		WordId[25]=new String[]{"You! Big bad wolf!","He falls asleep.","What big hands you have!","Look down."};
		WordId[26]=new String[]{"Can you juggle?","He waits for Little Red Riding Hood.","Color it blue.","How are you?"};
		WordId[27]=new String[]{"I must hurry!","Where does your grandmother live?","Deep in the woods","Sounds good."};
		WordId[28]=new String[]{"To hear you better.","Would you like some cookies?","Why don’t you pick some?","To my grandma’s house."};
		
		// The four question ids and four jigsaw ids match the four strings in each WordId row, and
		// 29 matches the row and clip counts built above.
		onCreate(savedInstanceState,
				R.layout.u1_game2,
				R.id.time,
				R.id.right_ans,
				R.id.wrong_ans,
				R.id.frag,
				new int[]{R.id.question1,R.id.question2,R.id.question3,R.id.question4},
				new int[]{R.id.jigsaw1,R.id.jigsaw2,R.id.jigsaw3,R.id.jigsaw4},
				MediaId,
				WordId,
				29
		);
		
		// Each call pairs a view id from u1_game2 with a drawable. The first four match P1_Game1,
		// while red_hood and p1g2_z1 appear only in this game.
		setAnime(R.id.right_face,R.drawable.p1g6_z5);
		setAnime(R.id.wrong_face,R.drawable.p1g6_z6);
		setAnime(R.id.game_pause,R.drawable.p1g6_z7);
		setAnime(R.id.time_head,R.drawable.clock_noeffect);
		setAnime(R.id.red_hood,R.drawable.p1g2_z2);
		setAnime(R.id.p1g2_z1, R.drawable.p1g2_z1);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		float Nexus7density=(float) 1.33;
		float Nexus7_screen_x=1280;
		// Dividing by 1.33 gives a reference area of about 962.4 * 601.5 ≈ 578,900 pixels.
		float nexus7Wx=Nexus7_screen_x/Nexus7density;
		float Nexus7_screen_y=800;
		float nexus7Hx=Nexus7_screen_y/Nexus7density;
		//取得自适应的尺寸参数数组
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		// Only TextView-based ids may be added before the loop, because each one is cast to
		// TextView; the jigsaw and image ids are appended afterwards.
		List.add(findViewById(R.id.question1));
		List.add(findViewById(R.id.question2));
		List.add(findViewById(R.id.question3));
		List.add(findViewById(R.id.question4));
		if(!ajust_size_flag){
			DisplayMetrics dm = new DisplayMetrics();		
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			float density=dm.density;
			
		for(View i:List)
		{
		TextView Ti=(TextView) i;
			// New size = size * 1.33 / density * (width*height) / 578,900. For example, 20px text
			// on 1920x1200 at density 2 gives an area ratio of about 3.98, times 0.665 ≈ 2.65, so
			// about 52.9px.
			float bili=  Ti.getTextSize() * Nexus7density / (density)
                    / (nexus7Wx*nexus7Hx);  
			float fontSize = (float) (CurrentHx * CurrentWx * bili);
			Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		}
		// Marks the text as scaled before any later focus change can repeat the loop.
		ajust_size_flag=true;
		}
		
		// These views, together with the six text views, go to adjust_size on every focus change;
		// only the text scaling is limited to one pass.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		List.add(findViewById(R.id.jigsaw1));
		List.add(findViewById(R.id.jigsaw2));
		List.add(findViewById(R.id.jigsaw3));
		List.add(findViewById(R.id.jigsaw4));
		List.add(findViewById(R.id.red_hood));
		List.add(findViewById(R.id.frag));
		List.add(findViewById(R.id.p1g2_z1));
		
		adjust_size(List);
		
	}



}
