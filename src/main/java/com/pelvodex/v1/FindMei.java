/*
 * Sets up a BasicFindGame over ten views whose roles are shuffled each time. onCreate names the
 * two linked activities with setNext. It then hands the base the layout, the key "chistmas", the
 * ten view ids, two sounds, 5 and the timer id. set_views maps ten entries onto those ids at
 * random. Five of them carry that same key "chistmas" and use pao_xml for all three images, and
 * the other five carry keys A to E and start with pao.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.BasicFindGame;
import com.pelvodex.main.R;

public class FindMei extends  BasicFindGame{ 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setNext comes first, so both classes are set before the base onCreate overload runs.
		setNext(TurnRound.class,FirePaoPao.class);
		onCreate(savedInstanceState, 
				R.layout.findmei, 
				"chistmas", 
				new int[]{R.id.f1, R.id.f2,R.id.f3,R.id.f4,R.id.f5,
				R.id.f6,R.id.f7,R.id.f8,R.id.f9,R.id.f10}, 
				R.raw.click , 
				R.raw.beep, 
				5,R.id.timer );  
	}
	@Override
	protected void set_views(){
		// Must list the same ten ids as onCreate, since the shuffled indexes choose positions from
		// this array.
		int[] one={R.id.f1,R.id.f2,R.id.f3,R.id.f4,R.id.f5,R.id.f6,R.id.f7,R.id.f8,R.id.f9,R.id.f10};
		int[] random_one=new int[one.length];
		// random_array fills random_one with indexes into one; entry k below is placed on view
		// one[random_one[k]].
		random_array(random_one,one.length);
		add_view(one[random_one[0]],
				 R.drawable.pao_xml,                  //正常圖
				 R.drawable.pao_xml,                           //按住圖
				 R.drawable.pao_xml,                           //答對後動畫
				"chistmas"); 
		add_view(one[random_one[1]],
				 R.drawable.pao_xml,                  //正常圖
				 R.drawable.pao_xml,                           //按住圖
				 R.drawable.pao_xml,  
				"chistmas");
		add_view(one[random_one[2]],
				 R.drawable.pao_xml,                  //正常圖
				 R.drawable.pao_xml,                          //按住圖
				 R.drawable.pao_xml,  
				"chistmas"); 
		add_view(one[random_one[3]],
				 R.drawable.pao_xml,                  //正常圖
				 R.drawable.pao_xml,                           //按住圖
				 R.drawable.pao_xml,  
				"chistmas"); 
		add_view(one[random_one[4]],
				 R.drawable.pao_xml,                  //正常圖
				 R.drawable.pao_xml,                           //按住圖
				 R.drawable.pao_xml,   
				"chistmas");
		// From here on the keys differ from the one given to onCreate, and the normal image is pao
		// instead of pao_xml.
		add_view(one[random_one[5]],
				 R.drawable.pao,
				 R.drawable.pao_xml,  
				 R.drawable.pao_xml,  
				"A"); 
		add_view(one[random_one[6]],
				 R.drawable.pao,
				 R.drawable.pao_xml,   
				 R.drawable.pao_xml,   
				"B");
		add_view(one[random_one[7]],
				 R.drawable.pao,
				 R.drawable.pao_xml,           
				 R.drawable.pao_xml,           
				"C");
		add_view(one[random_one[8]],
				 R.drawable.pao,
				 R.drawable.pao_xml,           
				 R.drawable.pao_xml,           
				"D");
		add_view(one[random_one[9]],
				 R.drawable.pao,
				 R.drawable.pao_xml,           
				 R.drawable.pao_xml,           
				"E");
	}
}
