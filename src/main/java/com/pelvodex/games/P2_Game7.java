/*
 * Sets up a 7-by-8 pairing board on top of U2Game7. set_views builds a grid of views cells: the
 * inner 5-by-6 block gets animal images drawn from eight kinds, and the 26-cell outer ring gets
 * blank images and fire animations. onCreate then hands that grid, the layout, the sounds and the
 * pair count to the inherited setup. onWindowFocusChanged scales the two answer-count texts to the
 * screen once, then passes the status views and all 56 grid cells to adjust_size. set_views must
 * run before the inherited onCreate call, because the grid array is created there and passed in as
 * an argument.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U2Game7;
import com.pelvodex.main.R;

import java.util.ArrayList;

public class P2_Game7 extends U2Game7 {
	/**
	 * Board dimensions. The outer ring is not playable, so the inner block is (rows-2) by
	 * (cols-2), here 5 by 6 = 30 cells. Literals below (7, 6 and the corner indices) assume
	 * exactly these values and must change with them.
	 */
	public int rows=7;
	public int cols=8;
	
	/**
	 * Set once the answer texts have been rescaled, so later focus changes do not scale an already
	 * scaled size again.
	 */
	private boolean ajust_size_flag=false;
	/**
	 * Cell descriptors indexed [row][column]; filled by set_views and handed to the inherited
	 * setup.
	 */
	public views maxtri[][];
	public int[][] c;
	/**
	 * Builds the grid first, so that maxtri is non-null when it is passed to the inherited setup
	 * along with the layout, the view ids and the sounds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setNext(P2_Game4.class,P2_Game1.class);
		// Window features are requested before the layout id is handed on, since Android requires
		// requestWindowFeature before content is set.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				             WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		set_views();			
		// The last argument is the pair count: (7-2)*(8-2)/2 = 15, matching the 30 inner cells.
		onCreate(savedInstanceState,R.layout.u2_game7,R.id.time,R.id.right_ans,R.id.wrong_ans,
				maxtri,rows,cols,R.raw.p1g4right,R.raw.p1g4wrong,(rows-2)*(cols-2)/2);
	}
	protected void set_views(){
		// Maps each grid position to its layout view. The 26 b-ids run around the ring: b1-b8
		// along the top, b9-b13 down the right, b14-b21 right to left along the bottom, and
		// b22-b26 up the left. Inner cells take k1-k30 in row-major order. The same table is
		// rebuilt in onWindowFocusChanged, and the two must stay identical.
		int[][] cellIds=new int[rows][cols];
		maxtri =new views[rows][cols];
		cellIds[0][0]=R.id.p2g7_b1;
		cellIds[0][1]=R.id.p2g7_b2;
		cellIds[0][2]=R.id.p2g7_b3;
		cellIds[0][3]=R.id.p2g7_b4;
		cellIds[0][4]=R.id.p2g7_b5;
		cellIds[0][5]=R.id.p2g7_b6;
		cellIds[0][6]=R.id.p2g7_b7;
		cellIds[0][7]=R.id.p2g7_b8;
		
		cellIds[1][0]=R.id.p2g7_b26;
		cellIds[1][1]=R.id.p2g7_k1;
		cellIds[1][2]=R.id.p2g7_k2;
		cellIds[1][3]=R.id.p2g7_k3;
		cellIds[1][4]=R.id.p2g7_k4;
		cellIds[1][5]=R.id.p2g7_k5;
		cellIds[1][6]=R.id.p2g7_k6;
		cellIds[1][7]=R.id.p2g7_b9;
		
		cellIds[2][0]=R.id.p2g7_b25;
		cellIds[2][1]=R.id.p2g7_k7;
		cellIds[2][2]=R.id.p2g7_k8;
		cellIds[2][3]=R.id.p2g7_k9;
		cellIds[2][4]=R.id.p2g7_k10;
		cellIds[2][5]=R.id.p2g7_k11;
		cellIds[2][6]=R.id.p2g7_k12;
		cellIds[2][7]=R.id.p2g7_b10;
		
		cellIds[3][0]=R.id.p2g7_b24;
		cellIds[3][1]=R.id.p2g7_k13;
		cellIds[3][2]=R.id.p2g7_k14;
		cellIds[3][3]=R.id.p2g7_k15;
		cellIds[3][4]=R.id.p2g7_k16;
		cellIds[3][5]=R.id.p2g7_k17;
		cellIds[3][6]=R.id.p2g7_k18;
		cellIds[3][7]=R.id.p2g7_b11;
		
		cellIds[4][0]=R.id.p2g7_b23;
		cellIds[4][1]=R.id.p2g7_k19;
		cellIds[4][2]=R.id.p2g7_k20;
		cellIds[4][3]=R.id.p2g7_k21;
		cellIds[4][4]=R.id.p2g7_k22;
		cellIds[4][5]=R.id.p2g7_k23;
		cellIds[4][6]=R.id.p2g7_k24;
		cellIds[4][7]=R.id.p2g7_b12;
		
		cellIds[5][0]=R.id.p2g7_b22;
		cellIds[5][1]=R.id.p2g7_k25;
		cellIds[5][2]=R.id.p2g7_k26;
		cellIds[5][3]=R.id.p2g7_k27;
		cellIds[5][4]=R.id.p2g7_k28;
		cellIds[5][5]=R.id.p2g7_k29;
		cellIds[5][6]=R.id.p2g7_k30;
		cellIds[5][7]=R.id.p2g7_b13;
		
		cellIds[6][0]=R.id.p2g7_b21;
		cellIds[6][1]=R.id.p2g7_b20;
		cellIds[6][2]=R.id.p2g7_b19;
		cellIds[6][3]=R.id.p2g7_b18;
		cellIds[6][4]=R.id.p2g7_b17;
		cellIds[6][5]=R.id.p2g7_b16;
		cellIds[6][6]=R.id.p2g7_b15;
		cellIds[6][7]=R.id.p2g7_b14;
		
		// Four parallel tables of eight entries, where index i in each describes the same animal,
		// so they must keep the same length and order.
		int[] n_animals=new int[]{
				R.drawable.p2g7_z1n1,R.drawable.p2g7_z2n1,R.drawable.p2g7_z3n1,R.drawable.p2g7_z4n1,
				R.drawable.p2g7_z5n1,R.drawable.p2g7_z6n1,R.drawable.p2g7_z7n1,R.drawable.p2g7_z8n1,
		};
		int[] c_animals=new int[]{
				R.drawable.p2g7_z1n3,R.drawable.p2g7_z2n3,R.drawable.p2g7_z3n3,R.drawable.p2g7_z4n3,
				R.drawable.p2g7_z5n3,R.drawable.p2g7_z6n3,R.drawable.p2g7_z7n3,R.drawable.p2g7_z8n3,
		};
		int[] f_animals=new int[]{
				R.drawable.p2g7_z1,R.drawable.p2g7_z2,R.drawable.p2g7_z3,R.drawable.p2g7_z4,
				R.drawable.p2g7_z5,R.drawable.p2g7_z6,R.drawable.p2g7_z7,R.drawable.p2g7_z8,
		};
		int[] s_animals=new int[]{
				R.drawable.p2g7_fire,R.drawable.p2g7_fire,R.drawable.p2g7_fire,R.drawable.p2g7_fire,
				R.drawable.p2g7_fire,R.drawable.p2g7_fire,R.drawable.p2g7_fire,R.drawable.p2g7_fire,
		};
		String[] k_animals=new String[] {"A","B","C","D","E","F","G","H"};
		views all_animals[]=new views[n_animals.length];
		for(int i=0;i<all_animals.length;i++){
			all_animals[i]=new views();
			all_animals[i].Normal_imgId=n_animals[i];
			all_animals[i].Click_imgId =c_animals[i];
			all_animals[i].Anime_succId=s_animals[i];
			all_animals[i].Anime_failId=f_animals[i];
			all_animals[i].Key_word    =k_animals[i];
			all_animals[i].stay        =true;
		}
		// 15 pairs gives 30 entries, one per inner cell. Each entry is used as an index into
		// all_animals, so it must fall in 0..7.
		int select_pairs=(rows-2)*(cols-2)/2;
		int[] random_all_animals=new int[2*select_pairs];
		random_array(random_all_animals,all_animals.length,select_pairs);
		random_array(random_all_animals);
		// x advances only on inner cells and ends at 30, which is the length of
		// random_all_animals.
		int x=0;
		for(int i=0;i<rows;i++){			
			for(int j=0;j<cols;j++){
				maxtri[i][j]=new views();
				maxtri[i][j].RId = cellIds[i][j];
				// Inner cells are rows 1-5 and columns 1-6; each copies every field of its animal
				// template, so stay is true.
				if(i>0&&i<rows-1&&j>0&&j<cols-1){
					maxtri[i][j].Normal_imgId = all_animals[random_all_animals[x]].Normal_imgId; 
					maxtri[i][j].Click_imgId  = all_animals[random_all_animals[x]].Click_imgId ;
					maxtri[i][j].Anime_succId = all_animals[random_all_animals[x]].Anime_succId;
					maxtri[i][j].Anime_failId = all_animals[random_all_animals[x]].Anime_failId;
					maxtri[i][j].Key_word     = all_animals[random_all_animals[x]].Key_word    ;
					maxtri[i][j].stay         = all_animals[random_all_animals[x]].stay;
					x++;
				}else{
					// Border cells get no fail animation (-1), no key and stay false. The success
					// animation is chosen by side. Corners fail all three side tests, so they keep
					// p2g7_fire until they are overridden after the loop.
					maxtri[i][j].Normal_imgId = R.drawable.pao0; 
					maxtri[i][j].Click_imgId  = R.drawable.pao0;
					maxtri[i][j].Anime_succId = R.drawable.p2g7_fire;
					if(i==0&&j>0&&j<7){//第一行
						maxtri[i][j].Anime_succId = R.drawable.p2g7_fire_126_40;
					}
					if(i==6&&j>0&&j<7){//第七行
						maxtri[i][j].Anime_succId = R.drawable.p2g7_fire_126_29;
					}
					// Left and right columns, excluding the top and bottom rows.
					if((j==0||j==7)&&(i>0&&i<6)){
						maxtri[i][j].Anime_succId = R.drawable.p2g7_fire_50_85;
					}					
					maxtri[i][j].Anime_failId = -1;
					maxtri[i][j].Key_word     = null;
					maxtri[i][j].stay         = false;
				}
				maxtri[i][j].I            = i;
        		maxtri[i][j].J            = j;
			}			
		}	
		// Corner images must be set after the loop, because the loop gives the corners the generic
		// fire image.
		maxtri[0][0].Anime_succId = R.drawable.p2g7_fire_50_40;
		maxtri[0][7].Anime_succId = R.drawable.p2g7_fire_50_40;
		maxtri[6][0].Anime_succId = R.drawable.p2g7_fire_53_29;
		maxtri[6][7].Anime_succId = R.drawable.p2g7_fire_50_29;
	}
	/**
	 * Runs on every focus change: rescales the answer texts only the first time, then collects the
	 * status views and every grid cell for adjust_size.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(findViewById(R.id.right_ans));
		List.add(findViewById(R.id.wrong_ans));
		
		// Reference screen is 1280x800 px at density 1.33, that is about 962.4 by 601.5 units,
		// with an area of about 578,890.
		float Nexus7density=(float) 1.33;
		float nexus7Wx     =(float) 1280/Nexus7density;
		float nexus7Hx     =(float) 800/Nexus7density;
		if(!ajust_size_flag){
			DisplayMetrics dm = new DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;				
			float density =(float)dm.density;
			// Only right_ans and wrong_ans are in the list at this point, so only those two are
			// cast to TextView; the other views are appended after this loop.
			for(View i:List){
				TextView Ti=(TextView)i;			
				// The size is converted to reference-density units, divided by the reference area,
				// then multiplied by the current pixel area. Example: 30 px on 1920x1080 at
				// density 2 gives 30*1.33/2 = 19.95, /578,890, *2,073,600, or about 71.5 px.
				float bili=(float)(Ti.getTextSize()*Nexus7density/density)/(nexus7Wx*nexus7Hx);
				float fontSize=CurrentHx*CurrentWx*bili;
				
				// Set in raw pixels so the computed value is not scaled again by density.
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
			}	
			
			ajust_size_flag=true;
		}
		
		// Status views follow the two texts in the list.
		List.add(findViewById(R.id.time_back));
		List.add(findViewById(R.id.time));
		List.add(findViewById(R.id.time_head));
		List.add(findViewById(R.id.right_face));
		List.add(findViewById(R.id.wrong_face));
		List.add(findViewById(R.id.game_pause));
		// Duplicate of the id table in set_views; it must list the same ids in the same positions.
		int[][] cellIds=new int[rows][cols];
		cellIds[0][0]=R.id.p2g7_b1;
		cellIds[0][1]=R.id.p2g7_b2;
		cellIds[0][2]=R.id.p2g7_b3;
		cellIds[0][3]=R.id.p2g7_b4;
		cellIds[0][4]=R.id.p2g7_b5;
		cellIds[0][5]=R.id.p2g7_b6;
		cellIds[0][6]=R.id.p2g7_b7;
		cellIds[0][7]=R.id.p2g7_b8;
		
		cellIds[1][0]=R.id.p2g7_b26;
		cellIds[1][1]=R.id.p2g7_k1;
		cellIds[1][2]=R.id.p2g7_k2;
		cellIds[1][3]=R.id.p2g7_k3;
		cellIds[1][4]=R.id.p2g7_k4;
		cellIds[1][5]=R.id.p2g7_k5;
		cellIds[1][6]=R.id.p2g7_k6;
		cellIds[1][7]=R.id.p2g7_b9;
		
		cellIds[2][0]=R.id.p2g7_b25;
		cellIds[2][1]=R.id.p2g7_k7;
		cellIds[2][2]=R.id.p2g7_k8;
		cellIds[2][3]=R.id.p2g7_k9;
		cellIds[2][4]=R.id.p2g7_k10;
		cellIds[2][5]=R.id.p2g7_k11;
		cellIds[2][6]=R.id.p2g7_k12;
		cellIds[2][7]=R.id.p2g7_b10;
		
		cellIds[3][0]=R.id.p2g7_b24;
		cellIds[3][1]=R.id.p2g7_k13;
		cellIds[3][2]=R.id.p2g7_k14;
		cellIds[3][3]=R.id.p2g7_k15;
		cellIds[3][4]=R.id.p2g7_k16;
		cellIds[3][5]=R.id.p2g7_k17;
		cellIds[3][6]=R.id.p2g7_k18;
		cellIds[3][7]=R.id.p2g7_b11;
		
		cellIds[4][0]=R.id.p2g7_b23;
		cellIds[4][1]=R.id.p2g7_k19;
		cellIds[4][2]=R.id.p2g7_k20;
		cellIds[4][3]=R.id.p2g7_k21;
		cellIds[4][4]=R.id.p2g7_k22;
		cellIds[4][5]=R.id.p2g7_k23;
		cellIds[4][6]=R.id.p2g7_k24;
		cellIds[4][7]=R.id.p2g7_b12;
		
		cellIds[5][0]=R.id.p2g7_b22;
		cellIds[5][1]=R.id.p2g7_k25;
		cellIds[5][2]=R.id.p2g7_k26;
		cellIds[5][3]=R.id.p2g7_k27;
		cellIds[5][4]=R.id.p2g7_k28;
		cellIds[5][5]=R.id.p2g7_k29;
		cellIds[5][6]=R.id.p2g7_k30;
		cellIds[5][7]=R.id.p2g7_b13;
		
		cellIds[6][0]=R.id.p2g7_b21;
		cellIds[6][1]=R.id.p2g7_b20;
		cellIds[6][2]=R.id.p2g7_b19;
		cellIds[6][3]=R.id.p2g7_b18;
		cellIds[6][4]=R.id.p2g7_b17;
		cellIds[6][5]=R.id.p2g7_b16;
		cellIds[6][6]=R.id.p2g7_b15;
		cellIds[6][7]=R.id.p2g7_b14;
		for(int i=0;i<rows;i++)
			for(int j=0;j<cols;j++){
				List.add(findViewById(cellIds[i][j]));
			}		
		
		// List now holds 64 views: 2 texts, 6 status views and 56 grid cells.
		adjust_size(List);
	}
}
