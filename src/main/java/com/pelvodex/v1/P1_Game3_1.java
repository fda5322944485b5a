/*
 * Configures a Game3_1 set of ten questions, one per star view, each showing picture p1_3_1119
 * with word images star2, star1 and star1 for the three mole views. afterFail and afterCorrect are
 * left empty, so answers trigger no extra action here. setNext names P1_Game6 and P1_Game3_2.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.widget.ImageView;

import com.game.support.Game3_1;
import com.pelvodex.games.P1_Game6;
import com.pelvodex.main.R;

public class P1_Game3_1 extends Game3_1 {

	@Override
	public void afterFail(int number, ImageView mole) {
		
	}

	@Override
	public void afterCorrect(int number, ImageView mole) {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setNext(P1_Game6.class,P1_Game3_2.class );
		int[] picId = new int[10];
		
		//亂數個數
		int[][] wordId= new int[10][3];
		for (int i=0;i<10;i++){
			picId[i]=R.drawable.p1_3_1119;
			wordId[i]=new int[]{
					R.drawable.star2,
					R.drawable.star1,
					R.drawable.star1
			};
		}
		onCreate(savedInstanceState, 
				R.layout.game3_1, 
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
				R.id.hammer, 
				new int[]{
						R.id.mole1,
						R.id.mole2,
						R.id.mole3
				},
				R.id.pic,
				picId,
				wordId,
				false);
	}

}
