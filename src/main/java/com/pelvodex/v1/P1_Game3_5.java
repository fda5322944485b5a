/*
 * Builds a Game3_5 screen whose ten rounds alternate between two picture/word pairs, passed with
 * its view ids to the superclass onCreate.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.Game3_5;
import com.pelvodex.main.R;

public class P1_Game3_5 extends Game3_5{
	public void onCreate(Bundle savedInstanceState) {
		setNext(P1_Game3_3.class,P1_Game3_6.class);
		int[] picId = new int[10];
		String[] wordId = new String[10];
		// Steps by two and fills i and i+1 on each pass, so even rounds get star1/"qwerty" and odd
		// rounds get star2/"asdfg"; the array length must stay even or i+1 runs past the end.
		for(int i=0; i< 10; i+=2){
			picId[i] = R.drawable.star1;
			wordId[i] = "qwerty"; 
			picId[i+1] = R.drawable.star2;
			wordId[i+1] = "asdfg";
		}
		

		super.onCreate(
				savedInstanceState,
				R.layout.game3_5,
				new int[]{R.id.star01, R.id.star02, R.id.star03, R.id.star04, R.id.star05, 
									R.id.star06, R.id.star07, R.id.star08, R.id.star09, R.id.star10},
				R.id.pic,
				new int[]{R.id.word1, R.id.word2, R.id.word3, R.id.word4, R.id.word5, R.id.word6, R.id.word7},
				new int[]{R.id.alpha1, R.id.alpha2, R.id.alpha3, R.id.alpha4, R.id.alpha5,
						    R.id.alpha6, R.id.alpha7, R.id.alpha8, R.id.alpha9, R.id.alpha10},
				picId, wordId);
	}

}
