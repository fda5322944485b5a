/*
 * Builds an 8 by 6 grid of view descriptions for a BasicLookGame and hands it to the base.
 * set_views maps each cell to a view id and fills the 6 by 4 interior with 24 picks from eleven
 * lettered entries, A to K. It marks the 24 border cells as blank fillers. onCreate must call it
 * before the base overload, because that call receives maxtri. setNext names P1_Game4 and
 * P1_Game1.
 */
package com.pelvodex.v1;

import android.os.Bundle;

import com.game.support.BasicLookGame;
import com.pelvodex.games.P1_Game1;
import com.pelvodex.games.P1_Game4;
import com.pelvodex.main.R;

public class LookLook extends BasicLookGame{
	public int[][] c;
	public views[][] maxtri;
	/**
	 * rows and cols include a one-cell border; the interior is (rows-2) by (cols-2), which is 6 by
	 * 4 here.
	 */
	public int rows=8;
	public int cols=6; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setNext(P1_Game4.class,P1_Game1.class);
		// Must precede the base call: maxtri is null until set_views runs, and it is passed as an
		// argument below.
		set_views();
		onCreate(savedInstanceState,
				R.layout.looklook,
				maxtri,
				rows,
				cols,
				R.raw.click, 
				R.raw.beep,
				12,
				R.id.timer);
	}
	
	protected void set_views(){
		// Border ids run clockwise: b1 to b6 along the top, b7 to b12 down the right column, b13
		// to b18 right to left along the bottom and b19 to b24 up the left column; the interior
		// ids k1 to k24 go row by row.
		int[][] c = new int[rows][cols];
		maxtri=new views[rows][cols]; 
		c[0][0]=R.id.b1;
		c[0][1]=R.id.b2;
		c[0][2]=R.id.b3;
		c[0][3]=R.id.b4;
		c[0][4]=R.id.b5;
		c[0][5]=R.id.b6;
		c[1][0]=R.id.b24;c[1][1]=R.id.k1;c[1][2]=R.id.k2;c[1][3]=R.id.k3;
		c[1][4]=R.id.k4;c[1][5]=R.id.b7;
		
		c[2][0]=R.id.b23;c[2][1]=R.id.k5;c[2][2]=R.id.k6;c[2][3]=R.id.k7;
		c[2][4]=R.id.k8;c[2][5]=R.id.b8;
		c[3][0]=R.id.b22;c[3][1]=R.id.k9;c[3][2]=R.id.k10;c[3][3]=R.id.k11;
		c[3][4]=R.id.k12;c[3][5]=R.id.b9;
		c[4][0]=R.id.b21;c[4][1]=R.id.k13;c[4][2]=R.id.k14;c[4][3]=R.id.k15;
		c[4][4]=R.id.k16;c[4][5]=R.id.b10;
		c[5][0]=R.id.b20;c[5][1]=R.id.k17;c[5][2]=R.id.k18;c[5][3]=R.id.k19;
		c[5][4]=R.id.k20;c[5][5]=R.id.b11;
		c[6][0]=R.id.b19;c[6][1]=R.id.k21;c[6][2]=R.id.k22;c[6][3]=R.id.k23;
		c[6][4]=R.id.k24;c[6][5]=R.id.b12;
		c[7][0]=R.id.b18;c[7][1]=R.id.b17;c[7][2]=R.id.b16;c[7][3]=R.id.b15;
		c[7][4]=R.id.b14;c[7][5]=R.id.b13;
		
		// The five arrays below are read in step by index, so each must be at least as long as
		// n_animals (eleven entries) or the all_animals loop would go out of bounds.
		int[] n_animals={
				R.drawable.pao_a,                 //正常
				R.drawable.pao_b,
				R.drawable.pao_c,
				R.drawable.pao_d,
				R.drawable.pao_e,
				R.drawable.pao_f,
				R.drawable.pao_g,
				R.drawable.pao_h, 
				R.drawable.pao_i,
				R.drawable.pao_j,
				R.drawable.pao_k
				};
		int[] c_animals={
				R.drawable.pao_alpha,              //按住
				R.drawable.pao_alpha,
				R.drawable.pao_alpha,
				R.drawable.pao_alpha,
				R.drawable.pao_alpha,
				R.drawable.pao_alpha,
				R.drawable.pao_alpha,
				R.drawable.pao_alpha,
				R.drawable.pao_alpha,
				R.drawable.pao_alpha,
				R.drawable.pao_alpha
				};
		int[] s_animals={
				R.drawable.pao_xml,                    //答對後動畫
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml
				}; 
		int[] f_animals={
				R.drawable.pao_xml,                    //答錯後動畫
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml,
				R.drawable.pao_xml
		};
		String[] k_animals={
				"A",
				"B",
				"C",
				"D",
				"E",
				"F",
				"G",
				"H",
				"I",
				"J",
				"K"
				};
		views[] all_animals=new views[n_animals.length];
		for(int i=0;i<all_animals.length;i++) {
			all_animals[i]=new views();
			all_animals[i].Normal_imgId=n_animals[i];
			all_animals[i].Click_imgId=c_animals[i];
			all_animals[i].Anime_succId=s_animals[i];
			all_animals[i].Anime_failId=f_animals[i];
			all_animals[i].Key_word=k_animals[i];
			all_animals[i].stay=true;
		} 
		// Half the interior: (8-2)*(6-2)/2 = 24/2 = 12, so random_all_animals holds 24 indexes,
		// one for each interior cell.
		int select_pairs=((rows-2)*(cols-2))/2;
		int[] random_all_animals=new int[select_pairs*2];
		// The two inherited random_array calls fill the 24 slots with indexes into all_animals,
		// taking select_pairs as a count; the pattern they produce is set by that method.
		random_array(random_all_animals,all_animals.length,select_pairs);
		random_array(random_all_animals);
		int x=0; 
		for(int i=0;i<rows;i++) {
			for(int j=0;j<cols;j++) {
				maxtri[i][j]=new views();
				maxtri[i][j].RId=c[i][j];
				// Interior cells each copy one lettered entry and consume random_all_animals in
				// row-major order; x ends at 24, exactly the array length.
				if( i>0&&i<rows-1
				&&  j>0&&j<cols-1 ){
					maxtri[i][j].Normal_imgId=all_animals[random_all_animals[x]].Normal_imgId;
					maxtri[i][j].Click_imgId=all_animals[random_all_animals[x]].Click_imgId;
					maxtri[i][j].Anime_succId=all_animals[random_all_animals[x]].Anime_succId;
					maxtri[i][j].Anime_failId=all_animals[random_all_animals[x]].Anime_failId;
					maxtri[i][j].Key_word=all_animals[random_all_animals[x]].Key_word;
					maxtri[i][j].stay=all_animals[random_all_animals[x]].stay;
					x++;
				}else { 
					// Border cells get pao0 images, pao_alpha as the success image, -1 for
					// failure, no key and stay false, so they hold no letter.
					maxtri[i][j].Normal_imgId=R.drawable.pao0;
					maxtri[i][j].Click_imgId=R.drawable.pao0;
					maxtri[i][j].Anime_succId=R.drawable.pao_alpha;
					maxtri[i][j].Anime_failId=-1;
					maxtri[i][j].Key_word=null;
					maxtri[i][j].stay=false;
				}
				maxtri[i][j].I=i;
				maxtri[i][j].J=j;
				} 
		}
	}
	
}
