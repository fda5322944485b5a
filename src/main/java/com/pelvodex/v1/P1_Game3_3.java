/*
 * Configures a Game3_3 screen: registers two neighbouring game classes with setNext, then builds
 * ten identical rounds of the star2 picture and the word "Gensokyou" and hands them, with the
 * layout and view ids, to the base class.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.Game3_3;
import com.pelvodex.main.R;

public class P1_Game3_3 extends Game3_3{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setNext(P1_Game3_2.class, P1_Game3_5.class);
		int[] pic = new int[10];
		String[] word = new String[10];
		for (int i=0; i<10; i++){
			pic[i] = R.drawable.star2;
			word[i] = "Gensokyou";
		}
		super.onCreate(savedInstanceState, R.layout.game3_3, 
				new int[]{R.id.star01, R.id.star02, R.id.star03, R.id.star04, R.id.star05, 
						R.id.star06, R.id.star07, R.id.star08, R.id.star09, R.id.star10},
				new int[]{R.id.alpha1, R.id.alpha2, R.id.alpha3}, 
				R.id.pic, R.id.word,
				R.id.imageView1,
				pic, word);
	}

}
