/*
 * Sets up a BasicTurnRoundGame board of sixteen image views that hold eight letter pairs, A
 * through H. onCreate passes the view ids, two sounds, the count 8 and a timer id to the inherited
 * onCreate overload. set_views, a base-class hook, shuffles which view gets which tile. The id
 * list appears in both methods, and the two copies must hold the same ids.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.BasicTurnRoundGame;
import com.pelvodex.games.P1_Game7;
import com.pelvodex.main.R;

public class TurnRound extends BasicTurnRoundGame {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setNext(null, P1_Game7.class);
		// Calls the inherited overload rather than super.onCreate(Bundle); the 8 equals the number
		// of letter pairs that set_views creates.
		onCreate(	savedInstanceState,
				R.layout.turnround, 
				new int[]{
						R.id.imageView00,R.id.hen2,R.id.ImageView02,R.id.ImageView03
						,R.id.ImageView04,R.id.ImageView05,R.id.ImageView06,R.id.ImageView07,
						R.id.ImageView08,R.id.ImageView09,R.id.ImageView10,R.id.ImageView11,
						R.id.ImageView12,R.id.ImageView13,R.id.ImageView14,R.id.ImageView15
				}, 
				R.raw.click,R.raw.beep,8,R.id.timer);
	}
	@Override
	protected void set_views() {
		int[] one=new int[]{
				R.id.imageView00,R.id.hen2,R.id.ImageView02,R.id.ImageView03
				,R.id.ImageView04,R.id.ImageView05,R.id.ImageView06,R.id.ImageView07,
				R.id.ImageView08,R.id.ImageView09,R.id.ImageView10,R.id.ImageView11,
				R.id.ImageView12,R.id.ImageView13,R.id.ImageView14,R.id.ImageView15
		};
		// random_array fills random_one with 16 values; every value must be a valid index into
		// one, and each of 0 to 15 must appear once for every view to get a tile.
		int[] random_one=new int[one.length];
		random_array(random_one,one.length);
		// Shuffled slots 0 and 1 get letter A, slots 2 and 3 get B, and so on, so with a full
		// permutation the board holds two of each letter; for example, if random_one[0] is 5,
		// ImageView05 gets the first A.
		add_view(one[random_one[0]], R.drawable.pao_xml, R.drawable.pao_a, R.drawable.pao_xml, R.drawable.pao_a_xml, "A");
		add_view(one[random_one[1]], R.drawable.pao_xml, R.drawable.pao_a, R.drawable.pao_xml, R.drawable.pao_a_xml, "A");
		add_view(one[random_one[2]], R.drawable.pao_xml, R.drawable.pao_b, R.drawable.pao_xml, R.drawable.pao_b_xml, "B");
		add_view(one[random_one[3]], R.drawable.pao_xml, R.drawable.pao_b, R.drawable.pao_xml, R.drawable.pao_b_xml, "B");
		add_view(one[random_one[4]], R.drawable.pao_xml, R.drawable.pao_c, R.drawable.pao_xml, R.drawable.pao_c_xml, "C");
		add_view(one[random_one[5]], R.drawable.pao_xml, R.drawable.pao_c, R.drawable.pao_xml, R.drawable.pao_c_xml, "C");
		add_view(one[random_one[6]], R.drawable.pao_xml, R.drawable.pao_d, R.drawable.pao_xml, R.drawable.pao_d_xml, "D");
		add_view(one[random_one[7]], R.drawable.pao_xml, R.drawable.pao_d, R.drawable.pao_xml, R.drawable.pao_d_xml, "D");
		add_view(one[random_one[8]], R.drawable.pao_xml, R.drawable.pao_e, R.drawable.pao_xml, R.drawable.pao_e_xml, "E");
		add_view(one[random_one[9]], R.drawable.pao_xml, R.drawable.pao_e, R.drawable.pao_xml, R.drawable.pao_e_xml, "E");
		add_view(one[random_one[10]], R.drawable.pao_xml, R.drawable.pao_f, R.drawable.pao_xml, R.drawable.pao_f_xml, "F");
		add_view(one[random_one[11]], R.drawable.pao_xml, R.drawable.pao_f, R.drawable.pao_xml, R.drawable.pao_f_xml, "F");
		add_view(one[random_one[12]], R.drawable.pao_xml, R.drawable.pao_g, R.drawable.pao_xml, R.drawable.pao_g_xml, "G");
		add_view(one[random_one[13]], R.drawable.pao_xml, R.drawable.pao_g, R.drawable.pao_xml, R.drawable.pao_g_xml, "G");
		add_view(one[random_one[14]], R.drawable.pao_xml, R.drawable.pao_h, R.drawable.pao_xml, R.drawable.pao_h_xml, "H");
		add_view(one[random_one[15]], R.drawable.pao_xml, R.drawable.pao_h, R.drawable.pao_xml, R.drawable.pao_h_xml, "H");
	}
	
}
