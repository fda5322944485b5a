/*
 * Sets up a full-screen, screen-on round of the U3Game8 game. onCreate picks one of three layouts
 * at random and passes the base class the layout, the timer and score view ids, the answer string
 * "yes", forty tile view ids, two sound resources and the number 10. The set_views override passes
 * each of the forty tiles to add_view with its images and its "yes"/"no" keyword, then attaches
 * four animations. On each focus change the two score text views are rescaled once for the current
 * screen, and then they and the other game views are handed to adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U3Game8;
import com.pelvodex.main.R;

import java.util.ArrayList;
import java.util.Random;

public class P3_Game8 extends U3Game8 {
	
	/**
	 * Set after the first rescale. onWindowFocusChanged runs again each time focus returns, and
	 * without this guard it would multiply the already scaled text sizes again.
	 */
	private boolean ajust_size_flag = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content view is set, so it precedes the
		// super.onCreate call that receives the layout id.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setNext(null, P4_Game1.class);
		int layout = -1;
		// nextInt(3) yields only 0, 1 or 2, so one case always matches and layout never stays -1;
		// case 2 falling into default changes nothing.
		switch ((new Random()).nextInt(3)) {
		case 0:
			layout = R.layout.u3_game81;
			break;
		case 1:
			layout = R.layout.u3_game82;
			break;
		case 2:
			layout = R.layout.u3_game83;
		default:
			break;
		}
		// The same id lists are used whichever of the three layouts was chosen, so each layout has
		// to define these ids. right_ans and wrong_ans in particular are dereferenced in
		// onWindowFocusChanged.
		super.onCreate(
				savedInstanceState, 
				layout,
				R.id.time, R.id.right_ans, R.id.wrong_ans, "yes",
				new int[]
						{
							R.id.p3g8_z1, R.id.p3g8_z2, R.id.p3g8_z3, R.id.p3g8_z4, 
							R.id.p3g8_z5, R.id.p3g8_z6, R.id.p3g8_z7, R.id.p3g8_z8, 
							R.id.p3g8_z9, R.id.p3g8_z10, R.id.p3g8_z11, R.id.p3g8_z12,
							R.id.p3g8_z13, R.id.p3g8_z14, R.id.p3g8_z15, R.id.p3g8_z16,
							R.id.p3g8_z17, R.id.p3g8_z18, R.id.p3g8_z19, R.id.p3g8_z20,
							R.id.p3g8_z21, R.id.p3g8_z22, R.id.p3g8_z23, R.id.p3g8_z24,
							R.id.p3g8_z25, R.id.p3g8_z26, R.id.p3g8_z27, R.id.p3g8_z28,
							R.id.p3g8_z29, R.id.p3g8_z30, R.id.p3g8_z31, R.id.p3g8_z32,
							R.id.p3g8_z33, R.id.p3g8_z34, R.id.p3g8_z35, R.id.p3g8_z36,
							R.id.p3g8_z37, R.id.p3g8_z38, R.id.p3g8_z39, R.id.p3g8_z40
						},
				R.raw.p3g1_wrong, R.raw.p3g1_right, 10);
	}

	@Override
	protected void set_views() {
		// The tile ids repeat the onCreate order. Index i in this array, succ, fail and keyword
		// all describe the same tile, so any entry added or moved must be changed in all four
		// arrays together.
		int[] one = new int[] {
				R.id.p3g8_z1, R.id.p3g8_z2, R.id.p3g8_z3, R.id.p3g8_z4, 
				R.id.p3g8_z5, R.id.p3g8_z6, R.id.p3g8_z7, R.id.p3g8_z8, 
				R.id.p3g8_z9, R.id.p3g8_z10, R.id.p3g8_z11, R.id.p3g8_z12,
				R.id.p3g8_z13, R.id.p3g8_z14, R.id.p3g8_z15, R.id.p3g8_z16,
				R.id.p3g8_z17, R.id.p3g8_z18, R.id.p3g8_z19, R.id.p3g8_z20,
				R.id.p3g8_z21, R.id.p3g8_z22, R.id.p3g8_z23, R.id.p3g8_z24,
				R.id.p3g8_z25, R.id.p3g8_z26, R.id.p3g8_z27, R.id.p3g8_z28,
				R.id.p3g8_z29, R.id.p3g8_z30, R.id.p3g8_z31, R.id.p3g8_z32,
				R.id.p3g8_z33, R.id.p3g8_z34, R.id.p3g8_z35, R.id.p3g8_z36,
				R.id.p3g8_z37, R.id.p3g8_z38, R.id.p3g8_z39, R.id.p3g8_z40
		};

		int[] succ = new int[]
				{
				R.drawable.p3g8_z1n1, R.drawable.p3g8_z2n1,
				R.drawable.p3g8_z3n1, R.drawable.p3g8_z4n1,
				R.drawable.p3g8_z5n1, R.drawable.p3g8_z6n1,
				R.drawable.p3g8_z7n1, R.drawable.p3g8_z8n1,
				R.drawable.p3g8_z9n1, R.drawable.p3g8_z10n1,
				R.drawable.p3g8_z11n1, R.drawable.p3g8_z12n1,
				R.drawable.p3g8_z13n1, R.drawable.p3g8_z14n1,
				R.drawable.p3g8_z15n1, R.drawable.p3g8_z16n1,
				R.drawable.p3g8_z17n1, R.drawable.p3g8_z18n1,
				R.drawable.p3g8_z19n1, R.drawable.p3g8_z20n1,
				R.drawable.p3g8_z21n1, R.drawable.p3g8_z22n1,
				R.drawable.p3g8_z23n1, R.drawable.p3g8_z24n1,
				R.drawable.p3g8_z25n1, R.drawable.p3g8_z26n1,
				R.drawable.p3g8_z27n1, R.drawable.p3g8_z28n1,
				R.drawable.p3g8_z29n1, R.drawable.p3g8_z30n1,
				R.drawable.p3g8_z31n1, R.drawable.p3g8_z32n1,
				R.drawable.p3g8_z33n1, R.drawable.p3g8_z34n1,
				R.drawable.p3g8_z35n1, R.drawable.p3g8_z36n1,
				R.drawable.p3g8_z37n1, R.drawable.p3g8_z38n1,
				R.drawable.p3g8_z39n1, R.drawable.p3g8_z40n1
				};

		int[] fail = new int[]
				{
				R.drawable.p3g8_z1n1, R.drawable.p3g8_z2n1,
				R.drawable.p3g8_z3n1, R.drawable.p3g8_z4n1,
				R.drawable.p3g8_z5n1, R.drawable.p3g8_z6n1,
				R.drawable.p3g8_z7n1, R.drawable.p3g8_z8n1,
				R.drawable.p3g8_z9n1, R.drawable.p3g8_z10n1,
				R.drawable.p3g8_z11n1, R.drawable.p3g8_z12n1,
				R.drawable.p3g8_z13n1, R.drawable.p3g8_z14n1,
				R.drawable.p3g8_z15n1, R.drawable.p3g8_z16n1,
				R.drawable.p3g8_z17n1, R.drawable.p3g8_z18n1,
				R.drawable.p3g8_z19n1, R.drawable.p3g8_z20n1,
				R.drawable.p3g8_z21n1, R.drawable.p3g8_z22n1,
				R.drawable.p3g8_z23n1, R.drawable.p3g8_z24n1,
				R.drawable.p3g8_z25n1, R.drawable.p3g8_z26n1,
				R.drawable.p3g8_z27n1, R.drawable.p3g8_z28n1,
				R.drawable.p3g8_z29n1, R.drawable.p3g8_z30n1,
				R.drawable.p3g8_z31n1, R.drawable.p3g8_z32n1,
				R.drawable.p3g8_z33n1, R.drawable.p3g8_z34n1,
				R.drawable.p3g8_z35n1, R.drawable.p3g8_z36n1,
				R.drawable.p3g8_z37n1, R.drawable.p3g8_z38n1,
				R.drawable.p3g8_z39n1, R.drawable.p3g8_z40n1
				};
		
		// Ten of the forty entries are "yes", the same string passed to super.onCreate; the other
		// thirty are "no".
		String[] keyword = new String[]
				{
				"no", "no", "yes", "no", "no", 
				"yes", "no", "no", "no", "no", 
				"no", "no", "no", "yes", "no", 
				"no", "no", "yes", "no", "no", 
				"no", "no", "no", "yes", "no", 
				"yes", "yes", "no", "no", "no", 
				"no", "yes", "no", "no", "no", 
				"no", "no", "yes", "yes", "no"
				};
		
		for (int i = 0; i < one.length; i ++) {
			// Each call passes fail[i] in the second and fourth argument positions, succ[i] in the
			// third, and the tile's keyword. The loop runs to one.length, so a shorter succ, fail
			// or keyword array would throw ArrayIndexOutOfBoundsException.
			add_view(one[i], fail[i], succ[i], fail[i], keyword[i]);
		}
		setAnime(R.id.right_face, R.drawable.p3right);
		setAnime(R.id.wrong_face, R.drawable.p3wrong);
		setAnime(R.id.game_pause, R.drawable.p1g6_z7);
		setAnime(R.id.time_head, R.drawable.clock_noeffect);
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {  
        super.onWindowFocusChanged(hasFocus);
        // The list is built in two stages. Only the first two entries are cast to TextView and
        // rescaled, and the rest are appended afterwards so that adjust_size receives all of them.
        ArrayList<View> List = new ArrayList<View>();
        List.add(findViewById(R.id.right_ans));
        List.add(findViewById(R.id.wrong_ans));
        // text sizes are scaled once against a Nexus 7 reference screen
        float Nexus7density = (float) 1.33;
        // Reference width and height in density-independent units: 1280/1.33 ≈ 962.4 and 800/1.33
        // ≈ 601.5, product ≈ 578,900.
        float nexus7Wx = 1280.0F / Nexus7density;
        float nexus7Hx = 800.0F / Nexus7density;
        if (!ajust_size_flag) { 
        	DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int CurrentWx = dm.widthPixels;
            int CurrentHx = dm.heightPixels;
            float density = dm.density;
            float bili;
            float fontSize;
        	for(View i : List) {
        		// A null from findViewById or a view that is not a TextView would throw here, so
        		// both ids must name text views in the chosen layout.
        		TextView Ti = (TextView) i;
        		// getTextSize gives pixels, and the size is scaled by current screen area over
        		// reference area times 1.33/density. Example: 20 px on a 1280x800 screen at
        		// density 1.33 gives bili ≈ 20/578,900 and fontSize ≈ 1,024,000 × bili ≈ 35.4 px.
        		bili = Ti.getTextSize() * Nexus7density / density / (nexus7Wx * nexus7Hx);
        		fontSize = CurrentHx  * CurrentWx * bili; 
        		// COMPLEX_UNIT_PX keeps the computed value as raw pixels instead of reinterpreting
        		// it as sp.
        		Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        	}
        	ajust_size_flag = true;
        }
        // Views appended from here on are only passed to adjust_size, not rescaled, so they need
        // not be text views.
        List.add(findViewById(R.id.time_back));
        List.add(findViewById(R.id.time));
        List.add(findViewById(R.id.time_head));
        List.add(findViewById(R.id.right_face));
        List.add(findViewById(R.id.wrong_face));
        List.add(findViewById(R.id.game_pause));
        int[] one = new int[] {
				R.id.p3g8_z1, R.id.p3g8_z2, R.id.p3g8_z3, R.id.p3g8_z4, 
				R.id.p3g8_z5, R.id.p3g8_z6, R.id.p3g8_z7, R.id.p3g8_z8, 
				R.id.p3g8_z9, R.id.p3g8_z10, R.id.p3g8_z11, R.id.p3g8_z12,
				R.id.p3g8_z13, R.id.p3g8_z14, R.id.p3g8_z15, R.id.p3g8_z16,
				R.id.p3g8_z17, R.id.p3g8_z18, R.id.p3g8_z19, R.id.p3g8_z20,
				R.id.p3g8_z21, R.id.p3g8_z22, R.id.p3g8_z23, R.id.p3g8_z24,
				R.id.p3g8_z25, R.id.p3g8_z26, R.id.p3g8_z27, R.id.p3g8_z28,
				R.id.p3g8_z29, R.id.p3g8_z30, R.id.p3g8_z31, R.id.p3g8_z32,
				R.id.p3g8_z33, R.id.p3g8_z34, R.id.p3g8_z35, R.id.p3g8_z36,
				R.id.p3g8_z37, R.id.p3g8_z38, R.id.p3g8_z39, R.id.p3g8_z40
		};
        for (int i = 0; i < one.length; i ++) {
        	List.add(findViewById(one[i]));
        }
        // Runs on every focus change, unlike the guarded rescale above.
        super.adjust_size(List);
    }

}
