/*
 * Configures a Game3 set of ten questions, one per star view, each showing star1 as the word and
 * the same four fragment images. Each question's four fragment drawables line up with the four
 * frag views and the four jigsaw views. setNext names P1_Game1 and P1_Game5 as the linked
 * activities.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.Game3;
import com.pelvodex.games.P1_Game1;
import com.pelvodex.main.R;

public class P1_Game3 extends Game3 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setNext(P1_Game1.class,P1_Game5.class );
		
		//題目個數
		int[] wordId = new int[10];
		//亂數個數
		int[][] fragId= new int[10][4];
		for (int i=0;i<10;i++){
			wordId[i]=R.drawable.star1;
			fragId[i]=new int[]{
					R.drawable.fragment1,
					R.drawable.fragment2,
					R.drawable.fragment3,
					R.drawable.fragment4,
			};
		}
		super.onCreate(savedInstanceState, 
					   R.layout.game3, 
					   new int[]{
						R.id.star01,
						R.id.star02,
						R.id.star03,
						R.id.star04,
						R.id.star05,
						R.id.star06,
						R.id.star07,
						R.id.star08,
						R.id.star09,
						R.id.star10
					   }, 
					   R.id.timer, 
					   R.id.word,
					   new int[]{
						R.id.frag1,
						R.id.frag2,
						R.id.frag3,
						R.id.frag4
					   },
					   new int[]{
						R.id.jigsaw1,
						R.id.jigsaw2,
						R.id.jigsaw3,
						R.id.jigsaw4
					   },
					   wordId,
					   fragId);
	}

}
