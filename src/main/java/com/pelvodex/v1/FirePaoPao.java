/*
 * Sets up a BasicClickGame with a top row and a bottom row of five views each. onCreate names the
 * linked activities and then passes the layout, both id rows, the click and beep sounds, 5 and the
 * timer id. set_views shuffles each row on its own and adds keys A to E to both rows. Each letter
 * is therefore added once on top and once at the bottom, at positions chosen separately in each
 * row.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.BasicClickGame;
import com.pelvodex.main.R;

public class FirePaoPao extends BasicClickGame {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setNext(FindMei.class,LookLook.class);
		onCreate(savedInstanceState, R.layout.activity_main, 
				 new int[]{R.id.top1,R.id.top2,R.id.top3,R.id.top4,R.id.top5}, 
				 new int[]{R.id.bottom1,R.id.buttom2,R.id.buttom3,R.id.buttom4,R.id.buttom5}, 
				 R.raw.click, 
				 R.raw.beep, 
				 5,
				 R.id.timer);
	}
	@Override
	protected void set_views(){
		int[] one={R.id.top1,R.id.top2,R.id.top3,R.id.top4,R.id.top5};
		// Same ids, in the same order, as the bottom array in onCreate; the names bottom1 and
		// buttom2 to buttom5 are as declared in R.
		int[] two={R.id.bottom1,R.id.buttom2,R.id.buttom3,R.id.buttom4,R.id.buttom5};
		int[] random_one=new int[one.length];
		int[] random_two=new int[two.length];
		// Two separate calls give the rows independent orders, so a letter's top and bottom views
		// need not line up.
		random_array(random_one,one.length);
		random_array(random_two,two.length);
		
		// In each row the first three entries use pao_xml as the normal image and the last two use
		// pao; the other three images are the same for all five.
		add_view(one[random_one[0]],
				 R.drawable.pao_xml,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,                    //答對後動畫
				 R.drawable.pao_xml,
				"A"); 
		add_view(one[random_one[1]],
				 R.drawable.pao_xml,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,  
				 R.drawable.pao_xml,
				"B");
		add_view(one[random_one[2]],
				 R.drawable.pao_xml,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,  
				 R.drawable.pao_xml,
				"C"); 
		add_view(one[random_one[3]],
				 R.drawable.pao,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,  
				 R.drawable.pao_xml,
				"D"); 
		add_view(one[random_one[4]],
				 R.drawable.pao,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,   
				 R.drawable.pao_xml,
				"E");
		
		// The bottom row repeats the top row's letters, giving one top view and one bottom view
		// per key.
		add_view(two[random_two[0]],
				 R.drawable.pao_xml,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,  
				 R.drawable.pao_xml,
				"A"); 
		add_view(two[random_two[1]],
				 R.drawable.pao_xml,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,   
				 R.drawable.pao_xml,
				"B");
		add_view(two[random_two[2]],
				 R.drawable.pao_xml,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,   
				 R.drawable.pao_xml,
				"C"); 
		add_view(two[random_two[3]],
				 R.drawable.pao,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,   
				 R.drawable.pao_xml,
				"D"); 
		add_view(two[random_two[4]],
				 R.drawable.pao,                 //正常圖
				 R.drawable.pao_alpha,              //按住圖
				 R.drawable.pao_xml,   
				 R.drawable.pao_xml,
				"E");
	}
}
