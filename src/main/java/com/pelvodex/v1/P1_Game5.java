/*
 * Starts a Game5 screen of ten rounds, each showing the o_o picture and three fragment drawables,
 * passed with the star, timer, word and fragment view ids to the base onCreate.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.Game5;
import com.pelvodex.games.P1_Game6;
import com.pelvodex.main.R;

public class P1_Game5 extends Game5{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setNext(P1_Game3.class, P1_Game6.class);
		int[] Id = new int[10];
		int[][] fragId = new int[10][3];
		for (int i=0; i<10; i++){
			Id[i] = R.drawable.o_o;
			// Each fragId row needs three entries, one for each frag view id passed below.
			fragId[i] = new int[] {R.drawable.ofrag1, R.drawable.ofrag2, R.drawable.ofrag3};//drawable resouce ID
		}
		super.onCreate(savedInstanceState, R.layout.game5, 
				new int[] {R.id.star01, R.id.star02, R.id.star03, R.id.star04, R.id.star05, 
						R.id.star06, R.id.star07, R.id.star08, R.id.star09, R.id.star10},
				R.id.timer, R.id.word, new int[] {R.id.frag1, R.id.frag2, R.id.frag3}, 
				Id, fragId);
	}

	
}
