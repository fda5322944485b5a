/*
 * Starts a Game3_6 sentence game with ten questions, each the same eight word tokens, given to the
 * superclass with the star ids, four answer box ids, a button id and the limits 0 and 500.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.Game3_6;
import com.pelvodex.main.R;

public class P1_Game3_6 extends Game3_6{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setNext(P1_Game3_5.class, P1_Game4_1.class);
		String[][] sentence = new String[10][8];
		for(int i=0; i< 10; i++){
			//題目，要用空格分開每個字!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
			sentence[i] = new String[]{"I", "You", "am", "is", "a", "one", "pupil.", "pupils."};
		}
		//題目數量要與題目匹配!!!!!!!!!!!!!!!!!!!!!!!!
		
		super.onCreate(
				savedInstanceState,
				R.layout.game3_6,
				new int[]{R.id.star01, R.id.star02, R.id.star03, R.id.star04, R.id.star05, 
									R.id.star06, R.id.star07, R.id.star08, R.id.star09, R.id.star10},
				//答案區
				new int[]{R.id.box1, R.id.box2, R.id.box3, R.id.box4},
				//題目區及限制
				R.id.button1, 0,500,
				//傳入題目
				sentence);
	}
}
