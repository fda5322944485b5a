/*
 * Configures a Game3_2 set of ten identical fill-in questions, one per star view. Each gives a
 * sentence with two blanks, the completed sentence and three options. Each option holds the two
 * fill words in blank order, separated by a slash. The first option, "These/this", reproduces the
 * full sentence. The three options match the three hen, nest and hand views.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.Game3_2;
import com.pelvodex.main.R;

public class P1_Game3_2 extends Game3_2 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setNext(P1_Game3_1.class,P1_Game3_3.class );
		//題目個數
		String[] sentenceId = new String[10];
		String[] fullSentence = new String[10];
		//亂數個數
		String[][] wordId= new String[10][3];
		for (int i=0;i<10;i++){
			sentenceId[i]="______ bicycles are super. I like ______ bicycle.";
			fullSentence[i]="These bicycles are super. I like this bicycle.";
			wordId[i]=new String[]{
					"These/this",
					"These/these",
					"this/these",
			};
		}
		super.onCreate(savedInstanceState, 
				   R.layout.game3_2, 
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
				   new int[]{
				    R.id.hen1,
				    R.id.hen2,
				    R.id.hen3
				   },
				   new int[]{
				    R.id.nest1,
					R.id.nest2,
					R.id.nest3
				   },
				   new int[]{
				    R.id.hand1,
					R.id.hand2,
					R.id.hand3
				   },
				   R.id.board,
				   sentenceId,
				   fullSentence,
				   wordId);
	}


}
