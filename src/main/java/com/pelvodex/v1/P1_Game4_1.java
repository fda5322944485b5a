/*
 * Runs a Game4_1 screen whose base class receives a main layout followed by four copies of a
 * sub-layout, four button ids, ten word ids and ten animation/sound pairs. setLayout overrides a
 * base hook: it turns the three pictures into buttons, shows the star animation on each and tags
 * them with answer numbers chosen by id.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.widget.ImageView;

import com.game.support.Game4_1;
import com.pelvodex.main.R;

public class P1_Game4_1 extends Game4_1{
	@Override
	public void setLayout(int id) {
		setButton(R.id.pic1);
		setButton(R.id.pic2);
		setButton(R.id.pic3);
		((ImageView)findViewById(R.id.pic1)).setImageResource(R.drawable.star_animation);
		((ImageView)findViewById(R.id.pic2)).setImageResource(R.drawable.star_animation);
		((ImageView)findViewById(R.id.pic3)).setImageResource(R.drawable.star_animation);
		//答案的順序編號
		switch (id){
		// Each id tags three consecutive answer numbers, 3*(id-1) to 3*id-1, wrapping past 9, so
		// id 2 gives 3, 4, 5 and id 4 gives 9, 0, 1; any other id sets no tags.
		case 1:
			findViewById(R.id.pic1).setTag(0);
			findViewById(R.id.pic2).setTag(1);
			findViewById(R.id.pic3).setTag(2);
			break;
		case 2:
			findViewById(R.id.pic1).setTag(3);
			findViewById(R.id.pic2).setTag(4);
			findViewById(R.id.pic3).setTag(5);
			break;
		case 3:
			findViewById(R.id.pic1).setTag(6);
			findViewById(R.id.pic2).setTag(7);
			findViewById(R.id.pic3).setTag(8);
			break;
		case 4:
			findViewById(R.id.pic1).setTag(9);
			findViewById(R.id.pic2).setTag(0);
			findViewById(R.id.pic3).setTag(1);
			break;
			
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		//this game has no next game
		setNext(P1_Game3_6.class, null);
		int[] animation = new int[10];
		int[] media = new int[10];
		for(int i=0; i< 10; i++){
			animation[i] = R.drawable.star_animation;
			media[i] = R.raw.click;
		}
		super.onCreate(
				savedInstanceState,
				R.layout.game4_1,
				R.id.layoutBox,
				new int[]{R.layout.game4_1_main,R.layout.game4_1_1,R.layout.game4_1_1,
				R.layout.game4_1_1,R.layout.game4_1_1},
				new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4},
				R.id.fail_button, R.id.back_button,
				new int[]{R.id.word1, R.id.word2, R.id.word3, R.id.word4, R.id.word5, R.id.word6, R.id.word7, R.id.word8, R.id.word9, R.id.word10},
				animation, media);
	}
}
