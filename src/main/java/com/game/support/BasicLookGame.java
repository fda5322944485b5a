/*
 * Runs a tile-matching board inside an Android activity. The board is a grid of image views
 * described by views records, and two tiles with the same Key_word are removed when a path of at
 * most three straight segments through empty cells joins them. onCreate reshuffles until some pair
 * is connectable, draws the board and wires click listeners. Each click updates first and second;
 * once both are set, check calls check_look to test the path and, on success, fire_road to paint
 * it. The grid passed in is shared by every method and changed in place, while first, second, road
 * and anime_fire carry state between these calls.
 */
package com.game.support;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Subclasses pass their layout, grid, sound ids and goal into the long onCreate overload; complete
 * and fail are counters from the superclass.
 */
public abstract class BasicLookGame extends Timer1 {
	/**
	 * first is set by the first click and second by a click on a different tile; check resets both
	 * to null after judging a pair.
	 */
	private View first = null, second = null;
	/**
	 * Scratch list, reused for any set of views whose background animations must be restarted
	 * together.
	 */
	private ArrayList<View> allAnime = new ArrayList<View>();
	/**
	 * Cells of the path last found by check_look: the two tiles plus up to two corner cells. It is
	 * cleared at the start of each check_look.
	 */
	private ArrayList<views> road = new ArrayList<views>();
	/**
	 * Views painted with success frames by fire_road, then replayed by check once duplicates are
	 * dropped.
	 */
	private ArrayList<View> anime_fire = new ArrayList<View>();
	public class views {
		public int RId;
		public int I;
		public int J;
		public int Normal_imgId;
		public int Click_imgId;
		public int Anime_succId;
		public int Anime_failId;
		public boolean stay;
		public String Key_word;
	}
	/**
	 * Scans the whole grid for the cell whose RId equals n_id and returns null when none carries
	 * that id, so callers must pass only ids of grid views.
	 */
	protected views find_view(views[][] side,int n_id,int m_size,int n_size){
		for (int i=0;i<m_size;i++){
			for (int j=0;j<n_size;j++){
				if(side[i][j].RId==n_id){
					return side[i][j];
				}
			}
		}
		return null;
	}
	/**
	 * Fills array[0..lines-1] with random values in [0,size) and mirrors each one into
	 * array[i+lines], so array needs at least 2*lines slots and every value appears in pairs. For
	 * example, lines=2 may give {3,1,3,1}; values may also repeat across i.
	 */
	protected void random_array(int[] array,int size,int lines){
		int ans=0;
		for (int i=0;i<lines;i++){
			array[i]=-1;
		}
		for (int i=0;i<lines;){
			ans=new Random().nextInt(size);
			if(ans>=size){
				continue;
			}else{
				array[i]=ans;
				array[i+lines]=ans;
				i++;
			}
		}
	}
	/**
	 * Shuffles array in place: it draws a permutation of the indices and copies array[perm[i]]
	 * into slot i through a temporary. For example, {a,b,c} with perm {2,0,1} becomes {c,a,b}.
	 */
	protected void random_array(int[] array){
		int[] oldarray=new int[array.length],newarray=new int[array.length];
		random_array(oldarray,array.length);
		for (int i=0;i<array.length;i++){
			newarray[i]=array[oldarray[i]];
		}
		for (int i=0;i<array.length;i++){
			array[i]=newarray[i];
		}
	}
	/**
	 * Writes a random permutation of 0..size-1 by rejection, keeping a draw only if no earlier
	 * slot already holds it. Slots start at -1, so the scan, which also reads the unfilled slot i,
	 * never matches there. Draws per slot grow as the set fills, and size 0 leaves array
	 * untouched.
	 */
	protected void random_array(int[] array,int size){
		int ans=0,flag;
		for (int i=0;i<size;i++){
			array[i]=-1;
		}
		for (int i=0;i<size;){
			flag=1;
			ans=new Random().nextInt(size);
			if(ans>=size){
				continue;
			}
			for (int j=0;j<i+1;j++){
				if(ans==array[j]){
					flag=0;
					break;
				}
			}
			if(flag==1){
				array[i]=ans;
				i++;
			}
		}
	}
	public void onCreate(Bundle savedInstanceState,int rId,final views[][] side,final int m_size,final int n_size,final int succmp_id,final int failmp_id,final int complete_goal,int photo_id) {
		super.onCreate(savedInstanceState);
		setContentView(rId);
		// The starting tiles must allow some connectable arrangement; otherwise this reshuffle
		// loop does not end.
		while(true){
			if(!haslook(side,m_size,n_size)){
				reset_views(side,m_size,n_size);
			}else{
				break;
			}
		}
		// The board is drawn after shuffling so the images match the final layout, and listeners
		// come last because they read that layout.
		first_install(side,m_size,n_size);
		find_all(side,m_size,n_size,succmp_id,failmp_id,complete_goal);
		afterCreate(photo_id,30);
	}
	/**
	 * Hides cells whose tile is gone, resets each remaining tile to its normal image and restarts
	 * all their animations together.
	 */
	public void first_install(views[][] side,final int m_size,final int n_size){
		allAnime.clear();
		for (int i=0;i<m_size;i++){
			for (int j=0;j<n_size;j++){
				if(!side[i][j].stay){
					final ImageView button = (ImageView) findViewById(side[i][j].RId);
					button.setVisibility(View.INVISIBLE);
					continue;
				}
				final ImageView button = (ImageView) findViewById(side[i][j].RId);
				button.setBackgroundResource(side[i][j].Normal_imgId);
				allAnime.add(button);
			}
		}
		play_anime(allAnime);
	}
	/**
	 * Restores the normal image on every cell, which wipes a click highlight or failure frames;
	 * removed cells are also kept hidden.
	 */
	public void clear_button(views[][] side,final int m_size,final int n_size){
		for (int i=0;i<m_size;i++){
			for (int j=0;j<n_size;j++){
				if (!side[i][j].stay){
					final ImageView button = (ImageView) findViewById(side[i][j].RId);
					button.setVisibility(View.INVISIBLE);
				}
				final ImageView button = (ImageView) findViewById(side[i][j].RId);
				button.setBackgroundResource(side[i][j].Normal_imgId);
			}
		}
	}
	/**
	 * Restarts each view's frame animation by stopping and then running it. A background that is
	 * not an AnimationDrawable throws on the cast, and that view is skipped.
	 */
	public void play_anime(ArrayList<View> views){
		for (View view:views){
			try{
			((AnimationDrawable)view.getBackground()).stop();
			((AnimationDrawable)view.getBackground()).run();
			}catch(Exception e){
				continue;
			}
		}
	}
	/**
	 * Tests whether tiles one and two can be joined by at most three straight segments through
	 * empty cells inside the grid. It first grows each tile's free run along its row. Tiles in the
	 * same row connect if either run ends right next to the other; otherwise each column shared by
	 * both runs is tried as a vertical link through check_line. The same is then repeated with
	 * column runs and horizontal links. With receve_road false, a found path is stored in road and
	 * painted; with it true, only the answer is returned.
	 */
	public boolean check_look(views[][] side,final int m_size,final int n_size,View one,View two,boolean receve_road) {
		views a=new views(),b=new views();
		a=find_view(side,one.getId(),m_size,n_size);
		b=find_view(side,two.getId(),m_size,n_size);
		road.clear();
		int one_I=a.I,one_J=a.J,two_I=b.I,two_J=b.J;
		// extend each tile left and right over the empty cells of its row
		int leftj=one_J,rightj=one_J,newleftj=two_J,newrightj=two_J;
		int tempj=one_J;
		// The run stops at the first occupied cell or at the edge. For example, one at column 1
		// with columns 2 and 3 empty and column 4 filled gives rightj 3.
		while(tempj>0){
			if(!side[one_I][tempj-1].stay){
				leftj=tempj-1;
			}else{
				break;
			}
			tempj--;
		}
		tempj=one_J;
		while(tempj<n_size-1){
			if(!side[one_I][tempj+1].stay){
				rightj=tempj+1;
			}else{
				break;
			}
			tempj++;
		}

		tempj=two_J;
		while(tempj>0){
			if(!side[two_I][tempj-1].stay){
				newleftj=tempj-1;
			}else{
				break;
			}
			tempj--;
		}
		tempj=two_J;
		while(tempj<n_size-1){
			if(!side[two_I][tempj+1].stay){
				newrightj=tempj+1;
			}else{
				break;
			}
			tempj++;
		}

		// For example, one at column 1, an empty column 2 and two at column 3 give rightj 2, and
		// 2+1 equals two_J.
		if(one_I==two_I){
			if(rightj+1==two_J) {
				if(!receve_road){
					road.add(side[one_I][one_J]);
					road.add(side[two_I][two_J]);
					fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
				}
				return true;
			}
			if(leftj-1==two_J){
				if(!receve_road){
					road.add(side[one_I][one_J]);
					road.add(side[two_I][two_J]);
					fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
				}
				return true;
			}
			if(newleftj-1==one_J){
				if(!receve_road){
					road.add(side[one_I][one_J]);
					road.add(side[two_I][two_J]);
					fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
				}
				return true;
			}
			if(newrightj+1==one_J){
				if(!receve_road){
					road.add(side[one_I][one_J]);
					road.add(side[two_I][two_J]);
					fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
				}
				return true;
			}
		}else{
			// Only columns inside both runs can hold the vertical link, so their overlap is
			// scanned. For example, runs [1,3] and [2,5] give columns 2 to 3.
			if(leftj<=newrightj&&newleftj<=rightj){
				int chepoleft,cheporight;
				if(leftj>newleftj){
					chepoleft=leftj;
				}else{
					chepoleft=newleftj;
				}
				if(rightj<newrightj){
					cheporight=rightj;
				}else{
					cheporight=newrightj;
				}
				for (int i=chepoleft;i<=cheporight;i++){
					// The ends of this link are empty cells or a tile itself, so check_line only
					// needs the cells between them to be clear.
					if(check_line(side,m_size,n_size,side[one_I][i],side[two_I][i])==true){
						if(!receve_road){
							road.add(side[one_I][one_J]);
							road.add(side[two_I][two_J]);
							// Corners are recorded so fire_road can trace the bends. When i equals
							// one_J or two_J, a corner repeats a tile and fire_road drops it.
							road.add(side[one_I][i]);
							road.add(side[two_I][i]);
							fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
						}
						return true;
					}
					else{continue;}
				}
			}
		}
		// extend each tile up and down over the empty cells of its column
		int newtopi1=one_I,newdowni1=one_I,newtopi2=two_I,newdowni2=two_I;
		while(newtopi1>0){
			if(side[newtopi1-1][one_J].stay){
				break;
			}
			newtopi1--;
		}
		while(newdowni1<m_size-1){
			if(side[newdowni1+1][one_J].stay){
				break;
			}
			newdowni1++;
		}
		while(newtopi2>0){
			if(side[newtopi2-1][two_J].stay){
				break;
			}
			newtopi2--;
		}
		while(newdowni2<m_size-1){
			if(side[newdowni2+1][two_J].stay){
				break;
			}
			newdowni2++;
		}
		// Same-column tiles mirror the same-row case. Otherwise the overlap of both row ranges is
		// scanned for a horizontal link, which also finds same-row tiles joined by a detour up or
		// down.
		if(one_J==two_J) {
			if(newdowni1+1==two_I){
				if(!receve_road){
					road.add(side[one_I][one_J]);
					road.add(side[two_I][two_J]);
					fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
				}
				return true;
			}
			if(newtopi1-1==two_I){
				if(!receve_road){
					road.add(side[one_I][one_J]);
					road.add(side[two_I][two_J]);
					fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
				}
				return true;
			}
			if(newdowni2+1==one_I){
					if(!receve_road){
						road.add(side[one_I][one_J]);
						road.add(side[two_I][two_J]);
						fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
					}
					return true;
			}
			if(newtopi2-1==one_I){
				if(!receve_road){
					road.add(side[one_I][one_J]);
					road.add(side[two_I][two_J]);
					fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
				}
				return true;
			}
		}else{
			if(newtopi1<=newdowni2&&newtopi2<=newdowni1){
				int chepotop,chepodown;
				if(newtopi1>newtopi2){
					chepotop=newtopi1;
				}else{
					chepotop=newtopi2;
				}
				if(newdowni1<newdowni2){
					chepodown=newdowni1;
				}else{
					chepodown=newdowni2;
				}
				for (int i=chepotop;i<=chepodown;i++){
					if(check_line(side,m_size,n_size,side[i][one_J],side[i][two_J])==true){
						if(!receve_road){
							road.add(side[one_I][one_J]);
							road.add(side[two_I][two_J]);
							road.add(side[i][one_J]);
							road.add(side[i][two_J]);
							fire_road(side, m_size, n_size, road, side[one_I][one_J], side[two_I][two_J]);
						}
						return true;
					}
					else{continue;}
				}
			}
		}
		return false;
	}
	/**
	 * Checks that every cell on the straight segment, both ends included, is empty or is one of
	 * the two ends, matched by RId. The indices are swapped first so the scan always runs upward.
	 * Cells sharing neither a row nor a column give false.
	 */
	public boolean check_line(views[][] side,int m_size,int n_size,views one,views two){
	int one_I=one.I,one_J=one.J,two_I=two.I,two_J=two.J;
	if(one_J==two_J){
		boolean result=true;
		if(one_I>two_I){
			int t=one_I;
			one_I=two_I;
			two_I=t;
		}
		for (int i=one_I;i<=two_I;i++){
				if(side[i][one_J].stay&&side[i][one_J].RId!=one.RId&&side[i][one_J].RId!=two.RId){
					result=false;
				}
			}
		return result;
	}
	if(one_I==two_I){
		boolean result=true;
		if(one_J>two_J){
			int t=one_J;
			one_J=two_J;
			two_J=t;
		}
		for (int i=one_J;i<=two_J;i++){
			if(side[one_I][i].stay&&side[one_I][i].RId!=one.RId&&side[one_I][i].RId!=two.RId){
				result=false;
			}
		}
		return result;
	}
	return false;
}
	/**
	 * Paints the path by giving each cell its success animation and making it visible, hidden
	 * empty cells included. Duplicate cells are first removed from tempviews in place. With only
	 * the two tiles left, one straight line is drawn. Otherwise, corners beside the start and the
	 * finish are found and three segments are drawn: start to one_plus, finish to two_plus, and
	 * one_plus to two_plus. Every painted view is collected in anime_fire.
	 */
	public void fire_road(views[][] side,final int m_size,final int n_size,ArrayList<views> tempviews,views one,views two){
		int start_i,start_j,finish_i,finish_j;
		start_i=one.I;
		start_j=one.J;
		finish_i=two.I;
		finish_j=two.J;
		// -1 marks a corner that was not found; it never equals a real row or column, so no
		// segment is drawn to it.
		int one_plus_i=-1,one_plus_j=-1,two_plus_i=-1,two_plus_j=-1;
		anime_fire.clear();
		ArrayList<views> nocombine=new ArrayList<views>();
		for (views view:tempviews){
			boolean has=false;
			for (views views2:nocombine){
				if(view.RId==views2.RId){
					has=true;
					break;
				}
			}
			if(!has){
				nocombine.add(view);
			}
		}
		tempviews.clear();
		for (views view:nocombine){
			tempviews.add(view);
		}
		if(tempviews.size()>2){
			for (views mview:tempviews){
				if(mview.RId==one.RId||mview.RId==two.RId){
					continue;
				}
				// A corner that shares a line with both ends is stored as both corners; the middle
				// segment then paints just that one cell.
				if(mview.I==start_i||mview.J==start_j){
					one_plus_i=mview.I;
					one_plus_j=mview.J;
				}
				if(mview.I==finish_i||mview.J==finish_j){
					two_plus_i=mview.I;
					two_plus_j=mview.J;
				}
			}
		}else{
			// Two cells left means the tiles share a row or a column, so every cell between them
			// is painted.
			if(start_i==finish_i){
				int mini = start_j<finish_j?start_j:finish_j,maxi = start_j>finish_j?start_j:finish_j;
				for (int i=mini;i<=maxi;i++){
					final ImageView button3 = (ImageView) findViewById(side[start_i][i].RId);
					button3.setBackgroundResource(side[start_i][i].Anime_succId);
					button3.setVisibility(View.VISIBLE);
					anime_fire.add(button3);
				}

			}else if(start_j==finish_j){
				int mini = start_i<finish_i?start_i:finish_i,maxi = start_i>finish_i?start_i:finish_i;
				for (int i=mini;i<=maxi;i++){
					final ImageView button3 = (ImageView) findViewById(side[i][start_j].RId);
					button3.setBackgroundResource(side[i][start_j].Anime_succId);
					button3.setVisibility(View.VISIBLE);
					anime_fire.add(button3);
				}
			}
			return;
		}
		if(one_plus_i==start_i){
			int mini = start_j<one_plus_j?start_j:one_plus_j,maxi = start_j>one_plus_j?start_j:one_plus_j;
			for (int i=mini;i<=maxi;i++){
				final ImageView button1 = (ImageView) findViewById(side[start_i][i].RId);
				button1.setBackgroundResource(side[start_i][i].Anime_succId);
				button1.setVisibility(View.VISIBLE);
				anime_fire.add(button1);
			}
		}else if(start_j==one_plus_j){
			int mini = start_i<one_plus_i?start_i:one_plus_i,maxi = start_i>one_plus_i?start_i:one_plus_i;
			for (int i=mini;i<=maxi;i++){
				final ImageView button1 = (ImageView) findViewById(side[i][start_j].RId);
				button1.setBackgroundResource(side[i][start_j].Anime_succId);
				button1.setVisibility(View.VISIBLE);
				anime_fire.add(button1);
			}
		}
		if(finish_i==two_plus_i){
			int mini = finish_j<two_plus_j?finish_j:two_plus_j,maxi = finish_j>two_plus_j?finish_j:two_plus_j;
			for (int i=mini;i<=maxi;i++){
				final ImageView button2 = (ImageView) findViewById(side[finish_i][i].RId);
				button2.setBackgroundResource(side[finish_i][i].Anime_succId);
				button2.setVisibility(View.VISIBLE);
				anime_fire.add(button2);
			}
		}else if(finish_j==two_plus_j){
			int mini = finish_i<two_plus_i?finish_i:two_plus_i,maxi = finish_i>two_plus_i?finish_i:two_plus_i;
			for (int i=mini;i<=maxi;i++){
				final ImageView button2 = (ImageView) findViewById(side[i][finish_j].RId);
				button2.setBackgroundResource(side[i][finish_j].Anime_succId);
				button2.setVisibility(View.VISIBLE);
				anime_fire.add(button2);
			}
		}
		// The two corners lie in one row or one column, which follows from how check_look picks
		// them.
		if(one_plus_i==two_plus_i){
			int mini = one_plus_j<two_plus_j?one_plus_j:two_plus_j,maxi = one_plus_j>two_plus_j?one_plus_j:two_plus_j;
			for (int i=mini;i<=maxi;i++){
				final ImageView button4 = (ImageView) findViewById(side[one_plus_i][i].RId);
				button4.setBackgroundResource(side[one_plus_i][i].Anime_succId);
				button4.setVisibility(View.VISIBLE);
				anime_fire.add(button4);
			}
		}else if(one_plus_j==two_plus_j){
			int mini = one_plus_i<two_plus_i?one_plus_i:two_plus_i,maxi = one_plus_i>two_plus_i?one_plus_i:two_plus_i;
			for (int i=mini;i<=maxi;i++){
				final ImageView button4 = (ImageView) findViewById(side[i][one_plus_j].RId);
				button4.setBackgroundResource(side[i][one_plus_j].Anime_succId);
				button4.setVisibility(View.VISIBLE);
				anime_fire.add(button4);
			}
		}
	}
	/**
	 * Returns true as soon as any two distinct remaining tiles with equal Key_word can be
	 * connected. It tests through check_look with receve_road true, so nothing is painted. Every
	 * ordered pair is tried, so cost grows with the square of the cell count, and an empty board
	 * gives false.
	 */
	public boolean haslook(views[][] side,final int m_size,final int n_size){
		for (int i=0;i<m_size;i++){
			for(int j=0;j<n_size;j++){
				if(side[i][j].stay){
					for (int m=0;m<m_size;m++){
						for(int n=0;n<n_size;n++){
							if(i==m&&j==n){
								continue;
							}
							if(side[m][n].stay){
								if(side[m][n].Key_word.equals(side[i][j].Key_word)==true){
									final ImageView one = (ImageView) findViewById(side[i][j].RId);
									final ImageView two = (ImageView) findViewById(side[m][n].RId);
									if(check_look(side,m_size,n_size,one,two,true)){
										return true;
									}else{
										continue;
									}
								}else{
									continue;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Shuffles what the remaining tiles show while keeping their positions. Images and Key_word of
	 * the stay cells are copied out, permuted and written back in row-major order, while RId, I, J
	 * and stay are left alone. For example, tiles A, B, C with order {2,0,1} become C, A, B.
	 */
	protected void reset_views(views[][] side,final int m_size,final int n_size){
		int stayed=0;
		for (int i=0;i<m_size;i++){
			for (int j=0;j<n_size;j++){
				if(side[i][j].stay){
					stayed++;
				}
			}
		}
		views[] onesides=new views[stayed];
		int z=0;
		for (int i=0;i<m_size;i++){
			for (int j=0;j<n_size;j++){
				if(side[i][j].stay){
					onesides[z]=new views();
					onesides[z].Normal_imgId=side[i][j].Normal_imgId;
					onesides[z].Click_imgId=side[i][j].Click_imgId;
					onesides[z].Anime_succId=side[i][j].Anime_succId;
					onesides[z].Anime_failId=side[i][j].Anime_failId;
					onesides[z].Key_word=side[i][j].Key_word;
					z++;
				}
			}
		}
		int[] order=new int[onesides.length];
		random_array(order,onesides.length);
		z=0;
		for (int i=0;i<m_size;i++){
			for (int j=0;j<n_size;j++){
				if(side[i][j].stay){
					side[i][j].Normal_imgId=onesides[order[z]].Normal_imgId;
					side[i][j].Click_imgId=onesides[order[z]].Click_imgId;
					side[i][j].Anime_succId=onesides[order[z]].Anime_succId;
					side[i][j].Anime_failId=onesides[order[z]].Anime_failId;
					side[i][j].Key_word=onesides[order[z]].Key_word;
					z++;
				}
			}
		}
	}
	/**
	 * Judges the pair in first and second and returns at once until both are set. Matching keys
	 * plus a path remove the pair; any other case shows the pair failing and raises fail.
	 */
	public void check(final views[][] side,final int m_size,final int n_size,final int succmp_id,final int failmp_id,final int complete_goal){
		if (first == null) {
			return;
		}
		if (second == null) {
			return;
		}
		// Keys are compared first, so check_look, which clears road and refills anime_fire, runs
		// only for candidate pairs.
		if(find_view(side,first.getId(),m_size,n_size).Key_word.equals(find_view(side,second.getId(),m_size,n_size).Key_word)){
			if(check_look(side,m_size,n_size,first,second,false)==true){
				final MediaPlayer new_mp=MediaPlayer.create(getApplicationContext(),succmp_id);
				new_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// This runs after the success sound ends, when complete has already been
						// raised. Until the goal is reached it reshuffles until a move exists,
						// then redraws, which hides the removed pair after its path animation.
						mp.release();
						if(complete<complete_goal){
							while(true){
								reset_views(side,m_size,n_size);
								if(haslook(side,m_size,n_size)){
									break;
								}
							}
						}
						first_install(side,m_size,n_size);
					}
				});
				// The removed tiles stop reacting to clicks.
				first.setOnClickListener(null);
				second.setOnClickListener(null);
				new_mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
				// stay is cleared only after check_look, which needed both tiles present; later
				// searches treat these cells as empty.
				find_view(side,first.getId(),m_size,n_size).stay=false;
				find_view(side,second.getId(),m_size,n_size).stay=false;
				// fire_road may paint a cell twice where segments meet, so each view is kept once
				// and its animation restarts once.
				ArrayList<View> anime_fire_t=new ArrayList<View>();
				for (View view:anime_fire){
					boolean has=false;
					for (View view1:anime_fire_t){
						if(view.getId()==view1.getId()){
							has=true;
							break;
						}
					}
					if(!has){
						anime_fire_t.add(view);
					}
				}
				anime_fire.clear();
				for (View view2:anime_fire_t){
					anime_fire.add(view2);
				}
				play_anime(anime_fire);
				first=null;
				second=null;
				complete++;
				if(complete==complete_goal){
					afterCount();
				}
			}else {
				// A fail sound id of 0 or less plays nothing.
				if (failmp_id > 0) {
					final MediaPlayer new1_mp = MediaPlayer.create(getApplicationContext(), failmp_id);
					new1_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
					new1_mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();
						}
					});
				}
				// Both tiles keep their failure frames until the next click's clear_button
				// restores them.
				first.setBackgroundResource(find_view(side,first.getId(),m_size,n_size).Anime_failId);
				second.setBackgroundResource(find_view(side,second.getId(),m_size,n_size).Anime_failId);
				allAnime.clear();
				allAnime.add(first);
				allAnime.add(second);
				play_anime(allAnime);
				first=null;
				second=null;
				fail++;
			}
		}else{
			if (failmp_id > 0) {
				final MediaPlayer new1_mp = MediaPlayer.create(getApplicationContext(), failmp_id);
				new1_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				new1_mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
			}
			first.setBackgroundResource(find_view(side,first.getId(),m_size,n_size).Anime_failId);
			second.setBackgroundResource(find_view(side,second.getId(),m_size,n_size).Anime_failId);
			allAnime.clear();
			allAnime.add(first);
			allAnime.add(second);
			play_anime(allAnime);
			first=null;
			second=null;
			fail++;
		}
	}
	/**
	 * Installs a click listener on each cell with a non-null Key_word; cells without a key never
	 * take part. Clicking the selected tile again unselects it, and clicking another tile while
	 * one is selected makes that tile second.
	 */
	public void find_all(final views[][] side,final int m_size,final int n_size,final int succmp_id,final int failmp_id,final int complete_goal){
		for (int i=0;i<m_size;i++){
			for (int j=0;j<n_size;j++){
				final ImageView button = (ImageView) findViewById(side[i][j].RId);
				if (side[i][j].Key_word == null) {
					continue;
				}
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						if (first == null) {
							first = v;
						} else {
							if (v != first) {
								second = v;
							} else {
								first = null;
							}
						}
						// Highlights are wiped before the clicked tile is marked, so once a second
						// tile is chosen the first shows its normal image again.
						clear_button(side,m_size,n_size);
						if((first==v)||(second==v)){
							v.setBackgroundResource(find_view(side,v.getId(),m_size,n_size).Click_imgId);
						}
						allAnime.clear();
						allAnime.add(v);
						play_anime(allAnime);
						// check runs only when the clicked view is selected. It returns at once
						// unless both slots are filled, and after judging it empties them.
						if ((first == v) || (second == v)) {
							check(side,m_size,n_size,succmp_id,failmp_id,complete_goal);
						}
					}
				});
			}
		}
	}

}
