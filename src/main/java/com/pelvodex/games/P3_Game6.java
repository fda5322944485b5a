/*
 * Sets up a full-screen activity that keeps the screen on, builds a table of 29 five-part sentence
 * rows, and passes it to U3Game6's onCreate with layout and view ids, two raw sound ids and the
 * number 10. After that call it attaches drawables to four views through setAnime. When window
 * focus changes, it rescales the text of seven text views by the ratio of the device's pixel area
 * to a reference area. It does this only once, then passes those views and thirteen more to
 * adjust_size on every focus change. ajust_size_flag is the only state kept between focus events.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U3Game6;
import com.pelvodex.main.R;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class P3_Game6 extends U3Game6{
    /**
     * Indexed as [row][position][slot]: 29 rows, five positions and three slots. It is filled in
     * onCreate and handed to the base class.
     */
    private String[][][] words;
    /**
     * Set after the first rescale so that later focus changes do not scale already-scaled sizes
     * again. It is an instance field, so a recreated activity starts at false and scales once more
     * from the layout's sizes.
     */
    private boolean ajust_size_flag = false;
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        setNext(P3_Game1.class, P3_Game2.class);
		// Window features must be requested before the window gets its content, so this stays
		// ahead of super.onCreate, which receives the layout id.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Each flag is passed as both value and mask, so only that bit is set and the other window
        // flags keep their state.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

          
        int[] sizes = {29, 5, 3};  
        // Array.newInstance with the sizes array yields a String[29][5][3] with every element
        // null. Below, only slots 0 and 1 of each position are assigned, so slot 2 keeps the null
        // default.
        words = (String[][][])Array.newInstance(String.class, sizes);
        // Read left to right, slot 0 of positions 0 to 4 forms one sentence, here "It's a hot
        // summer day.". Slot 1 holds a different word for the same position, such as "There"
        // against "It's" at position 0. Every later row follows this pattern.
        words[0][0][0] = "It's";	words[0][1][0] = "a";	words[0][2][0] = "hot";		words[0][3][0] = "summer";		words[0][4][0] = "day.";
        words[0][0][1] = "There";	words[0][1][1] = "the";	words[0][2][1] = "happy";	words[0][3][1] = "winter";		words[0][4][1] = "night.";
        
        words[1][0][0] = "A";			words[1][1][0] = "mother duck";		words[1][2][0] = "sits on";			words[1][3][0] = "her";			words[1][4][0] = "eggs.";
        words[1][0][1] = "An";		words[1][1][1] = "cat";				words[1][2][1] = "stand down";		words[1][3][1] = "his";			words[1][4][1] = "milk.";
        
        words[2][0][0] = "The";		words[2][1][0] = "ducklings";		words[2][2][0] = "come out";		words[2][3][0] = "one";			words[2][4][0] = "by one.";
        words[2][0][1] = "A";			words[2][1][1] = "owl";				words[2][2][1] = "meets";			words[2][3][1] = "two";			words[2][4][1] = "on foot.";
        
        words[3][0][0] = "But";		words[3][1][0] = "there";			words[3][2][0] = "is";				words[3][3][0] = "one more";	words[3][4][0] = "left.";
        words[3][0][1] = "When";		words[3][1][1] = "they";			words[3][2][1] = "are";				words[3][3][1] = "a less";		words[3][4][1] = "leave.";
        
        words[4][0][0] = "Later";		words[4][1][0] = "a";					words[4][2][0] = "duckling";			words[4][3][0] = "comes";			words[4][4][0] = "out!";
        words[4][0][1] = "When";	words[4][1][1] = "some";				words[4][2][1] = "ham";			words[4][3][1] = "playing";			words[4][4][1] = "again!";

        words[5][0][0] = "Is";	words[5][1][0] = "he";				words[5][2][0] = "a turkey";		words[5][3][0] = "or";			words[5][4][0] = "a duck?";
        words[5][0][1] = "Do";		words[5][1][1] = "his";				words[5][2][1] = "turkey";				words[5][3][1] = "and";			words[5][4][1] = "duck?";

        words[6][0][0] = "You";			words[6][1][0] = "are";				words[6][2][0] = "an";					words[6][3][0] = "ugly";		words[6][4][0] = "duckling!";
        words[6][0][1] = "They";		words[6][1][1] = "is";				words[6][2][1] = "a";					words[6][3][1] = "smell";		words[6][4][1] = "hat!";
        
        words[7][0][0] = "They";	words[7][1][0] = "all";				words[7][2][0] = "go to";				words[7][3][0] = "a";			words[7][4][0] = "lake.";
        words[7][0][1] = "I";		words[7][1][1] = "already";				words[7][2][1] = "goes fo";				words[7][3][1] = "an";			words[7][4][1] = "sky.";
        
        words[8][0][0] = "They";			words[8][1][0] = "jump";				words[8][2][0] = "into";	words[8][3][0] = "the";		words[8][4][0] = "water.";
        words[8][0][1] = "She";			    words[8][1][1] = "climb";				words[8][2][1] = "up";				words[8][3][1] = "a";		words[8][4][1] = "house.";
        
        words[9][0][0] = "Maybe";		words[9][1][0] = "it's";				words[9][2][0] = "time";				words[9][3][0] = "to";			words[9][4][0] = "leave.";
        words[9][0][1] = "Why";			words[9][1][1] = "he's";             words[9][2][1] = "date";			words[9][3][1] = "on";		words[9][4][1] = "go.";
        
        words[10][0][0] = "I";			words[10][1][0] = "usually";				words[10][2][0] = "go to";				words[10][3][0] = "the";			words[10][4][0] = "library.";
        words[10][0][1] = "It";		    words[10][1][1] = "usual";           		words[10][2][1] = "Goes out";			words[10][3][1] = "no";		words[10][4][1] = "bus.";
        
        words[11][0][0] = "He";			words[11][1][0] = "meets";				words[11][2][0] = "an";					words[11][3][0] = "owl";		words[11][4][0] = "at night.";
        words[11][0][1] = "There";		words[11][1][1] = "live";				words[11][2][1] = "two";				words[11][3][1] = "hen";		words[11][4][1] = "in day.";
        
        words[12][0][0] = "The";				words[12][1][0] = "Ugly";				words[12][2][0] = "Duckling";				words[12][3][0] = "is";				words[12][4][0] = "lonely.";
        words[12][0][1] = "There";			words[12][1][1] = "long";			words[12][2][1] = "dogs";    		words[12][3][1] = "do";		    	words[12][4][1] = "money.";

        words[13][0][0] = "How";			words[13][1][0] = "do";				words[13][2][0] = "you";				words[13][3][0] = "go to";				words[13][4][0] = "the park.";
        words[13][0][1] = "What";		    words[13][1][1] = "does";			words[13][2][1] = "your";               words[13][3][1] = "going";		    	words[13][4][1] = "some pork.";

        words[14][0][0] = "He";    			words[14][1][0] = "goes";			words[14][2][0] = "into";				words[14][3][0] = "a";				words[14][4][0] = "cottage.";
        words[14][0][1] = "His";			words[14][1][1] = "going";		    words[14][2][1] = "for";        		words[14][3][1] = "an";		    		words[14][4][1] = "cabbage.";

        words[15][0][0] = "There";				words[15][1][0] = "lives";				words[15][2][0] = "a hen";				words[15][3][0] = "and";				words[15][4][0] = "a cat.";
        words[15][0][1] = "This";		        words[15][1][1] = "live";			words[15][2][1] = "hen";				words[15][3][1] = "or";		        	words[15][4][1] = "cat.";

        words[16][0][0] = "It's";			words[16][1][0] = "a";				words[16][2][0] = "cold";				words[16][3][0] = "winter";				words[16][4][0] = "day.";
        words[16][0][1] = "There";		    words[16][1][1] = "an";			    words[16][2][1] = "sad";         		words[16][3][1] = "summer";		    	words[16][4][1] = "night.";

        words[17][0][0] = "I";    			words[17][1][0] = "want to";			words[17][2][0] = "be";				words[17][3][0] = "a";				words[17][4][0] = "writer.";
        words[17][0][1] = "He";				words[17][1][1] = "went in";			words[17][2][1] = "is";      		words[17][3][1] = "an";				words[17][4][1] = "school.";

        words[18][0][0] = "It's";				words[18][1][0] = "a";				words[18][2][0] = "warm";				words[18][3][0] = "spring";				words[18][4][0] = "day.";
        words[18][0][1] = "Its";			    words[18][1][1] = "an";		        words[18][2][1] = "bad";        		words[18][3][1] = "winter";		        words[18][4][1] = "today.";

        words[19][0][0] = "The";    			words[19][1][0] = "Ugly";			    words[19][2][0] = "Duckling";				words[19][3][0] = "is";				words[19][4][0] = "shy.";
        words[19][0][1] = "Two";				words[19][1][1] = "hot";			    words[19][2][1] = "pens";          		words[19][3][1] = "be";				words[19][4][1] = "magic.";

        words[20][0][0] = "You";    			words[20][1][0] = "are";				words[20][2][0] = "a";				words[20][3][0] = "beautiful";				words[20][4][0] = "swan!";
        words[20][0][1] = "His";			    words[20][1][1] = "is";				words[20][2][1] = "an";           		words[20][3][1] = "warm";				words[20][4][1] = "geese!";

        words[21][0][0] = "She";			words[21][1][0] = "is";			    words[21][2][0] = "in";				    words[21][3][0] = "the";		       	words[21][4][0] = "garden.";
        words[21][0][1] = "Her";			words[21][1][1] = "has";            words[21][2][1] = "on";              	words[21][3][1] = "one";		        words[21][4][1] = "gardens.";

        words[22][0][0] = "He";			    words[22][1][0] = "sees";		    words[22][2][0] = "a";				   	words[22][3][0] = "beautiful";		   	words[22][4][0] = "swan.";
        words[22][0][1] = "Your";			words[22][1][1] = "see";            words[22][2][1] = "an";                words[22][3][1] = "cold";			words[22][4][1] = "swans.";

        words[23][0][0] = "Let's";			words[23][1][0] = "draw";			words[23][2][0] = "some";				words[23][3][0] = "Easter";				words[23][4][0] = "eggs.";
        words[23][0][1] = "Let";			words[23][1][1] = "drew";			words[23][2][1] = "lot";     			words[23][3][1] = "east";				words[23][4][1] = "egg.";

        words[24][0][0] = "The";    			words[24][1][0] = "Ugly";			    words[24][2][0] = "Duckling";				words[24][3][0] = "is";				words[24][4][0] = "so happy.";
        words[24][0][1] = "One";				words[24][1][1] = "hard";			    words[24][2][1] = "cats";         	words[24][3][1] = "be";				words[24][4][1] = "to happy.";

        words[25][0][0] = "He";			    	words[25][1][0] = "flies";			words[25][2][0] = "into";				words[25][3][0] = "the";			words[25][4][0] = "sky.";
        words[25][0][1] = "His";			    words[25][1][1] = "fly";            words[25][2][1] = "from";         	words[25][3][1] = "one";			words[25][4][1] = "floor.";

        words[26][0][0] = "Do";    				words[26][1][0] = "you";			words[26][2][0] = "want";				words[26][3][0] = "some";				words[26][4][0] = "chicken?";
        words[26][0][1] = "Does";				words[26][1][1] = "your";			words[26][2][1] = "wants";          	words[26][3][1] = "lot";				words[26][4][1] = "goose?";

        words[27][0][0] = "How";			    words[27][1][0] = "much";			words[27][2][0] = "is";				    words[27][3][0] = "the";			words[27][4][0] = "bread?";
        words[27][0][1] = "Why";			    words[27][1][1] = "many";           words[27][2][1] = "are";             	words[27][3][1] = "one";			words[27][4][1] = "man?";

        words[28][0][0] = "Can";			    words[28][1][0] = "I";				words[28][2][0] = "have";				words[28][3][0] = "some";			words[28][4][0] = "pineapples?";
        words[28][0][1] = "What";			    words[28][1][1] = "me";             words[28][2][1] = "has";             	words[28][3][1] = "an";			    words[28][4][1] = "pinapple?";

		// The five positions of each row match the five question ids and the five box ids in this
		// order. The words table follows the play and ok ids and comes before the two raw sound
		// ids and the number 10.
		super.onCreate(savedInstanceState, R.layout.u3_game6, R.id.time, R.id.right_ans, R.id.wrong_ans, new int[]{R.id.question1, R.id.question2, R.id.question3, R.id.question4, R.id.question5}, 
				new int[]{R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5},  R.id.play, R.id.ok, words, R.raw.p3g1_wrong, R.raw.p3g1_right, 10);

        // These run after super.onCreate, the call that is given the layout, so the ids they use
        // belong to the content set up there.
        setAnime(R.id.right_face, R.drawable.p3right);
        setAnime(R.id.wrong_face, R.drawable.p3wrong);
        setAnime(R.id.game_pause, R.drawable.p1g6_z7);
        setAnime(R.id.time_head, R.drawable.clock_noeffect);
        
	}
	
    @Override  
    public void onWindowFocusChanged(boolean hasFocus)   
    {   
        // The base class handles the focus change first; the view sizing below follows it.
        super.onWindowFocusChanged(hasFocus);   
        // A new list is built on every focus change. The first seven entries are cast to TextView
        // in the loop below, so they must be TextViews, and an id the layout lacks gives null,
        // which throws when its text size is read.
        ArrayList<View> List = new ArrayList<View>();  
        List.add(findViewById(R.id.right_ans));  
        List.add(findViewById(R.id.wrong_ans));  
        List.add(findViewById(R.id.question1));  
        List.add(findViewById(R.id.question2));
        List.add(findViewById(R.id.question3));  
        List.add(findViewById(R.id.question4));  
        List.add(findViewById(R.id.question5));
        
        // Text sizes are scaled relative to a Nexus 7 reference screen
        final float  Nexus7density = (float) 1.33;
        // Reference size in density-independent units: 1280/1.33 is about 962.4 and 800/1.33 is
        // about 601.5, so the reference area is about 578,900.
        float nexus7Wx = 1280/Nexus7density;
        float nexus7Hx = 800/Nexus7density;
        // Only the text scaling sits behind the flag. Without it, each focus gain or loss would
        // multiply the current pixel size again and the text would keep growing.
        if (!ajust_size_flag) 
        {  
            /** 
             * 因为要按照像素计算，所以还是用下面的方式获取分辨率 
             */  
            DisplayMetrics dm = new DisplayMetrics();  
            getWindowManager().getDefaultDisplay().getMetrics(dm);              
              
            // These are the current pixel dimensions, so they follow the orientation at the moment
            // of the first focus change.
            int CurrentWx = dm.widthPixels;  
            int CurrentHx  =  dm.heightPixels;
            float density = dm.density;
            for (View i :List) 
            {  
                TextView Ti = (TextView) i;   
                // The ratio turns the current pixel size into reference units and divides it by
                // the reference area. Example on a 1280x800 screen at density 1.33: the densities
                // cancel, bili is textSize/578,900, and fontSize is 1,024,000 times that, about
                // 1.77 times the original size. At 2560x1600 and density 2 the factor is about
                // 4.7.
                float bili = Ti.getTextSize()*Nexus7density/density/(nexus7Wx*nexus7Hx);  
                float fontSize = CurrentHx * CurrentWx *bili;  
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so fontSize is applied as raw pixels. This
                // matches getTextSize, which also returns pixels.
                Ti.setTextSize(0, fontSize);  
            }   
            // Set only after every view in the list has been scaled; an exception inside the loop
            // leaves it false.
            ajust_size_flag = true;  
        }   
          
        // Views added from here on are neither cast nor text-scaled. All twenty views reach
        // adjust_size on every focus change, because the flag does not cover that call.
        List.add(findViewById(R.id.time_back));
        List.add(findViewById(R.id.time));
        List.add(findViewById(R.id.time_head));
        List.add(findViewById(R.id.right_face));
        List.add(findViewById(R.id.wrong_face));
        List.add(findViewById(R.id.game_pause));
        
        List.add(findViewById(R.id.box1));
        List.add(findViewById(R.id.box2));
        List.add(findViewById(R.id.box3));
        List.add(findViewById(R.id.box4));
        List.add(findViewById(R.id.box5));
        List.add(findViewById(R.id.play));
        List.add(findViewById(R.id.ok));        

        adjust_size(List);  
    }

}
