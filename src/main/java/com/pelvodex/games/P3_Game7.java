/*
 * Sets up a full-screen activity that keeps the screen on and builds a 10 by 3 table of words,
 * each with one letter in parentheses. It passes the table to U3Game7's onCreate with three
 * question, three rabbit and three succ view ids, then sets drawables on four views. On focus
 * change it rescales the text of five text views once, relative to the reference screen, and
 * passes those and twelve more views to adjust_size each time.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U3Game7;
import com.pelvodex.main.R;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class P3_Game7 extends U3Game7{
    /**
     * Indexed as [row][entry]; each row holds three words.
     */
    private String[][] words;
    private boolean ajust_size_flag = false;
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        setNext(P3_Game1.class, P3_Game2.class);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

          
        int[] sizes = {10, 3};  
        // This yields a String[10][3], and every one of its elements is assigned below.
        words = (String[][])Array.newInstance(String.class, sizes);
        // Each row puts the same letter in parentheses in all three words. Rows 0 and 1 use a, and
        // each following pair of rows moves on to e, i, o and u.
        words[0][0] = "d(a)y";	    words[0][1] = "c(a)t";		words[0][2] = "b(a)t";
        
        words[1][0] = "(a)ge";		words[1][1] = "c(a)p";	    words[1][2] = "j(a)m";
        
        words[2][0] = "t(e)a";		words[2][1] = "m(e)n";	    words[2][2] = "p(e)n";
        
        words[3][0] = "(e)at";		words[3][1] = "b(e)d";		words[3][2] = "r(e)d";
        
        words[4][0] = "a(i)r";		words[4][1] = "w(i)g";		words[4][2] = "b(i)g";

        words[5][0] = "d(i)e";		words[5][1] = "f(i)x";		words[5][2] = "z(i)p";

        words[6][0] = "c(o)w";		words[6][1] = "m(o)p";		words[6][2] = "t(o)p";
        
        words[7][0] = "j(o)y";	    words[7][1] = "p(o)t";		words[7][2] = "j(o)g";
        
        words[8][0] = "b(u)y";	    words[8][1] = "g(u)n";		words[8][2] = "s(u)n";

        words[9][0] = "o(u)t";		words[9][1] = "n(u)t";      words[9][2] = "c(u)p";


		// The three entries of each row match the three question, rabbit and succ ids in this
		// order.
		super.onCreate(savedInstanceState, R.layout.u3_game7, R.id.time, R.id.right_ans, R.id.wrong_ans, new int[]{R.id.question1, R.id.question2, R.id.question3}, 
				new int[]{R.id.rabbit1, R.id.rabbit2, R.id.rabbit3},
				new int[]{R.id.succ1, R.id.succ2, R.id.succ3},
				 words, R.raw.p3g1_wrong, R.raw.p3g1_right, 10);

        setAnime(R.id.right_face, R.drawable.p3right);
        setAnime(R.id.wrong_face, R.drawable.p3wrong);
        setAnime(R.id.game_pause, R.drawable.p1g6_z7);
        setAnime(R.id.time_head, R.drawable.clock_noeffect);
        
	}

    @Override  
    public void onWindowFocusChanged(boolean hasFocus)   
    {   
        super.onWindowFocusChanged(hasFocus);   
        ArrayList<View> List = new ArrayList<View>();  
        List.add(findViewById(R.id.right_ans));  
        List.add(findViewById(R.id.wrong_ans));  
        List.add(findViewById(R.id.question1));  
        List.add(findViewById(R.id.question2));
        List.add(findViewById(R.id.question3));  
        
        // Text sizes are scaled relative to a Nexus 7 reference screen
        final float  Nexus7density = (float) 1.33;
        float nexus7Wx = 1280/Nexus7density;
        float nexus7Hx = 800/Nexus7density;
        // As in the sentence game, the flag keeps repeated focus changes from scaling the text
        // again. On a 1280x800 screen at density 1.33, each of the five sizes grows about 1.77
        // times.
        if (!ajust_size_flag) 
        {  
            /** 
             * 因为要按照像素计算，所以还是用下面的方式获取分辨率 
             */  
            DisplayMetrics dm = new DisplayMetrics();  
            getWindowManager().getDefaultDisplay().getMetrics(dm);              
              
            int CurrentWx = dm.widthPixels;  
            int CurrentHx  =  dm.heightPixels;
            float density = dm.density;
            for (View i :List) 
            {  
                TextView Ti = (TextView) i;   
                float bili = Ti.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);  
                float fontSize = CurrentHx * CurrentWx *bili;  
                Ti.setTextSize(0, fontSize);  
            }   
            ajust_size_flag = true;  
        }   
          
        // These twelve views are not text-scaled. Together with the five text views, they go to
        // adjust_size on every focus change.
        List.add(findViewById(R.id.time_back));
        List.add(findViewById(R.id.time));
        List.add(findViewById(R.id.time_head));
        List.add(findViewById(R.id.right_face));
        List.add(findViewById(R.id.wrong_face));
        List.add(findViewById(R.id.game_pause));
        
        List.add(findViewById(R.id.rabbit1));
        List.add(findViewById(R.id.rabbit2));
        List.add(findViewById(R.id.rabbit3));
        List.add(findViewById(R.id.succ1));
        List.add(findViewById(R.id.succ2));
        List.add(findViewById(R.id.succ3));
       
        adjust_size(List);  
    }

}
