/*
 * Sets up a full-screen activity that keeps the screen on, for a sentence-matching round of thirty
 * items. It hands the base class parallel tables of audio resources and four-sentence rows, along
 * with the ids of the layout's timer, score, question and jigsaw views. On focus changes, the six
 * answer and score text views have their font rescaled by screen area, but only the first time.
 * After that, nineteen views go to adjust_size on every call.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U2Game2;
import com.pelvodex.main.R;
import com.pelvodex.v1.LookLook;

import java.util.ArrayList;

public class P2_Game2 extends U2Game2{
	/**
	 * Guards the one-time font rescale. The scale is computed from each view's current text size,
	 * so running it on every focus change would multiply the size again each time.
	 */
	private boolean ajust_size_flag = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature only takes effect before a content view is set, so it and the
		// window flags come ahead of the super.onCreate call that receives the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setNext(LookLook.class, P2_Game1.class);
		// MediaId[i] and WordId[i] are parallel. Each index pairs one raw audio resource with four
		// sentences, the first of which is the sentence the resource is named after. For example,
		// index 5 pairs whosthefairestofthemall with "Who’s the fairest of them all?". A slot left
		// unassigned would stay 0 or null.
		int[] MediaId=new int[30];
		String[][] WordId=new String[30][4];
		MediaId[0]=R.raw.p2g2_thereisabeautifulprinces;
		MediaId[1]=R.raw.p2g2_doyoulikerainydays; 
		MediaId[2]=R.raw.p2g2_doyoulikespring;
		MediaId[3]=R.raw.p2g2_anewqueencomes;    
		MediaId[4]=R.raw.p2g2_icanflyakite;
		MediaId[5]=R.raw.p2g2_whosthefairestofthemall; 
		MediaId[6]=R.raw.p2g2_snowwhiteistakenfaraway;	
		MediaId[7]=R.raw.p2g2_isthisyourjacket;
		MediaId[8]=R.raw.p2g2_doyouhaveapinkskirt; 
		MediaId[9]=R.raw.p2g2_whatabeautifullady;	
		MediaId[10]=R.raw.p2g2_itstimetogotobed;
		MediaId[11]=R.raw.p2g2_snowwhitewaitsathome; 
		MediaId[12]=R.raw.p2g2_imthefairestofthemall; 
		MediaId[13]=R.raw.p2g2_thesevendwarfscomehome;	
		MediaId[14]=R.raw.p2g2_howmanypandasarethere;
		MediaId[15]=R.raw.p2g2_aprincecomestothewoods; 
		MediaId[16]=R.raw.p2g2_ilikehislongnose; 
		MediaId[17]=R.raw.p2g2_thepoisonedapplecomesout;
		MediaId[18]=R.raw.p2g2_theylivehappilyeverafter;
		MediaId[19]=R.raw.p2g2_happyhalloween;        
		MediaId[20]=R.raw.p2g2_thedwarfsgotowork;	
		MediaId[21]=R.raw.p2g2_whatanevilqueen;
		MediaId[22]=R.raw.p2g2_everybodylovesher; 
		MediaId[23]=R.raw.p2g2_sheeatsthepoisonedapple;
		MediaId[24]=R.raw.p2g2_whosathere;
		MediaId[25]=R.raw.p2g2_shehasamagicmirror; 
		MediaId[26]=R.raw.p2g2_butonedaythequeendies;	
		MediaId[27]=R.raw.p2g2_iwanttomarryher;	
		MediaId[28]=R.raw.p2g2_therearesevenlittlechairs;	
		MediaId[29]=R.raw.p2g2_itpumpsatree;
		// The other three sentences in a row can repeat the lead sentence of another row;
		// "Everybody loves her." leads row 22 and also sits in row 1.
		WordId[0]=new String[]{"There is a beautiful princess.",
		"A lovely day!","Open the door.","Her name is Snow White."};
		WordId[1]=new String[]{"Do you like rainy days?",
		"She lives in a castle.","They are delicious!","Everybody loves her."};	
		WordId[2]=new String[]{"Do you like spring?",
		"The queen loves her, too.","Happy Halloween!","The dwarfs go to work."};	
		WordId[3]=new String[]{"A new queen comes.",
		"Who sat here?","She tells her story.","Rain on the tree."};	
		WordId[4]=new String[]{"I can fly a kite.",
		"She is beautiful but evil.","She has a magic mirror.","Who ate this?"};
		WordId[5]=new String[]{"Who’s the fairest of them all?",
		"No! Kill Snow White!","Put on your coat.","She runs away."};
		WordId[6]=new String[]{"Snow White is taken far away.",
		"My jacket is green.","There are seven little chairs.","Wipe the table."};
		WordId[7]=new String[]{"Is this your jacket?",
		"Help me, please.","She goes inside.","There is a little house deep in the woods."};
		WordId[8]=new String[]{"Do you have a pink skirt?",
		"Make the bed.","Who are you, my lady?","The seven dwarfs come home."};
		WordId[9]=new String[]{"What a beautiful lady!",
		"What an evil queen!","Stay with us!","What time is it?"};
		WordId[10]=new String[]{"It’s time to go to bed.",
		"The dwarfs go to work.","It’s 7 P.M. Good evening!","They are delicious!"};
		WordId[11]=new String[]{"Snow White waits at home.",
		"Have class at 9.","She eats the poisoned apple.","Go home at 5."};
		WordId[12]=new String[]{"I’m the fairest of them all!",
		"It’s time to go to the zoo.","What happened?","Sad girl, don’t cry."};
		WordId[13]=new String[]{"The seven dwarfs come home.",
		"Lucky boy, let’s smile.","Poor Snow White.","Wake up, my princess."};
		WordId[14]=new String[]{"How many pandas are there?",
		"What a beautiful lady!","Five, six, take the bus.","I want to marry her."};
		WordId[15]=new String[]{"A prince comes to the woods.",
		"Snow White is taken to his cart.","Look! A baby elephant!","Snow White wakes up."};
		WordId[16]=new String[]{"I like his long nose.",
		"It pumps a tree.","Monkey, monkey, long tail.","Everybody is happy."};
		WordId[17]=new String[]{"The poisoned apple comes out.",
		"Hippo, hippo, big mouth.","Trick or treat!","The mirror breaks."};
		WordId[18]=new String[]{"They live happily ever after.",
		"Say goodbye to the dwarfs.","Who’s the fairest of them all?","No! Kill Snow White!"};
		WordId[19]=new String[]{"Happy Halloween!",
		"Snow White waits at home.","She eats the poisoned apple.","The seven dwarfs come home."};
		WordId[20]=new String[]{"The dwarfs go to work.","It's time to go to the zoo.","It's 2 P.M. Good afternoon!","We'll help you!"};
		WordId[21]=new String[]{"What an evil queen!","A hunter hears the wolf.","Take off your coat.","Seven, eight, take the cart."};
		WordId[22]=new String[]{"Everybody loves her.","Do you have a pink skirt?","She tells her story.","Do you like spring?"};
		WordId[23]=new String[]{"She eats the poisoned apple.","Wake up, my princess.","They live happily ever after.","What happened?"};
		WordId[24]=new String[]{"Who sat here?","I’m the fairest of them all!","She goes inside.","I can fly a kite."};
		WordId[25]=new String[]{"She has a magic mirror.","Wolf, wolf, big hands.","I like his long nose.","Walk in the rain."};
		WordId[26]=new String[]{"But one day the queen dies.","Rain on the housetop.","It is fall, cloudy and cool.","Her name is Snow White."};
		WordId[27]=new String[]{"I want to marry her.","She runs away.","Knock at the door.","She is beautiful but evil."};
		WordId[28]=new String[]{"There are seven little chairs.","The poisoned apple comes out.","The mirror breaks.","They are delicious!"};
		WordId[29]=new String[]{"It pumps a tree.","What an evil queen!","Is this your jacket?","There is a beautiful princess."};
		// The question and jigsaw id arrays are four long, like each WordId row, and the final 30
		// matches the length of MediaId and WordId.
		super.onCreate(savedInstanceState,R.layout.u2_game2,
				R.id.time,
				R.id.right_ans, 
				R.id.wrong_ans,
				R.id.frag,
				new int[]{R.id.question1,R.id.question2,R.id.question3,R.id.question4},
				new int[]{R.id.jigsaw1,R.id.jigsaw2,R.id.jigsaw3,R.id.jigsaw4},
				MediaId,WordId,30);
		
		setAnime(R.id.right_face,R.drawable.p2right);
		setAnime(R.id.wrong_face,R.drawable.p2wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.p2clock);
		setAnime(R.id.p2g2_z1, R.drawable.p2g2_z1);
	}
	
	/**
	 * The framework calls this on every gain or loss of focus, so the body can run many times.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The first six ids must name TextViews, since the loop casts each one. Another view type
		// throws ClassCastException, and a missing id makes getTextSize throw
		// NullPointerException.
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		List.add(findViewById(R.id.question1));
		List.add(findViewById(R.id.question2));
		List.add(findViewById(R.id.question3));
		List.add(findViewById(R.id.question4));
		//Nexus 7 1280x800 1.33dpi
		float Nexus7density=1.33f;
		// The reference screen in density-independent units is about 962.4 by 601.5, whose product
		// is about 578,890.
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
				// The new pixel size is the old size times the current pixel area over the
				// reference area, times 1.33 over the current density. A 20 px label on a 1280x800
				// screen at density 1.33 becomes 20 × 1,024,000 / 578,890 ≈ 35.4 px. A 40 px label
				// on 1920x1080 at density 2.0 becomes about 95.3 px.
				float bili=Ti.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);
				float fontSize=CurrentHx*CurrentWx*bili;
				// getTextSize returns pixels, so the result is set in COMPLEX_UNIT_PX; the default
				// sp unit would scale it again.
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
			ajust_size_flag=true;
		}
		// Views appended after the loop keep their text size and only reach adjust_size. List is a
		// new local on each call, so the rescaled set never grows past six.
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
		List.add(findViewById(R.id.frag));
		List.add(findViewById(R.id.p2g2_z1));
		List.add(findViewById(R.id.p2g2_z1b));
		adjust_size(List);
	}
}
