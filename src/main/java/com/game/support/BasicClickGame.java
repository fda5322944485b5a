/*
 * Runs a two-column matching game on top of Timer1. A subclass registers each image with add_view
 * inside set_views, and onCreate then paints every image, tags it with its keyword and wires up
 * click handlers. A click in side1 records first and a click in side2 records second. Once both
 * are set, check compares their tags, plays a sound with a success or failure animation, and
 * clears the pair. game_dots is the lookup table that every painting step reads through find_view.
 */
package com.game.support;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

//此類別提供各類遊戲所需之功能，如圖片的配對、記分動畫、效果音。
public abstract class BasicClickGame extends Timer1{
	
	/**
	 * The current picks from side1 and side2. Both are reset to null after every compared pair, so
	 * a pair is judged only once each column has a pick.
	 */
	private View first = null, second = null;
	/**
	 * Scratch list reused by each caller: it is cleared, filled with the views to animate and
	 * handed to play_anime.
	 */
	private ArrayList<View> allAnime = new ArrayList<View>();
	/**
	 * Matched views waiting to be hidden. They collect here until a success sound finishes; that
	 * completion then hides and clears every view in the list, including pairs matched by earlier
	 * clicks.
	 */
	private ArrayList<View> invisViews = new ArrayList<View>();
	public ArrayList<views> game_dots = new ArrayList<views>();
	
	//增加view，將資料存入ArrayList以修改view
	//六個參數:資源檔Rid、遊戲開始時使用之背景、被點選後使用之背景、配對成功時使用之效果及配對失敗時之效果、關鍵字
	public void add_view(int rid, int nid, int cid, int succid, int failid, String keyword)
	{
		views dot = new views();
		dot.RId = rid;
		dot.Normal_imgId = nid;
		dot.Click_imgId = cid;
		dot.Anime_succId = succid;
		dot.Anime_failId = failid;
		dot.Key_word = keyword;
		game_dots.add(dot);
	}
	
	//完成配對需要關鍵字，而內建於ArrayList，故透過此函數可查詢
	public String find_keyword(int rid)
	{
		String returnstr = null;
		for(views i : game_dots)
		{
			if(i.RId == rid)
			{
				returnstr = i.Key_word;
				break;
			}
		}
		return returnstr;
	}
	
	//修改圖片之物件(View)
	//二個參數，一為查詢編號，不重複，二為查詢命令(1=遊戲開始的背景，2=被點選的背景，3=成功配對時的動畫(裡面包含背景圖片)，4=失敗後的動畫)
	public int find_view(int rid, int keyid)
	{
		// -1 is returned when no entry has this RId or keyid is not 1 to 4. check treats any id
		// not above zero as missing.
		int returnid = -1;
		for(views i : game_dots)
		{
			if(i.RId == rid)
			{
				switch(keyid)
				{
					case 1:
						returnid = i.Normal_imgId;
						break;
					case 2:
						returnid = i.Click_imgId;
						break;
					case 3:
						returnid = i.Anime_succId;
						break;
					case 4:
						returnid = i.Anime_failId;
						break;
				}
				break;
			}
		}
		return returnid;
	}
	
	//在指定範圍內隨機產生不重複的亂數
	protected void random_array(int later[], int later_num)
	{
		// Fills later[0..later_num-1] with a random order of 0..later_num-1 by rejection, keeping
		// a draw only if it is not already placed. For later_num 3, draws 2, 2, 0, 1 give {2, 0,
		// 1}. The array must hold at least later_num slots.
		int i;
		for(i=0; i<later_num; i++)
		{
			later[i] = -1;
		}
		i = 0;
		while(i<later_num)
		{
			int ans = new Random().nextInt(later_num);
			if(ans>=later_num)
			{
				continue;
			}
			else
			{
				boolean flag = true;
				for(int j=0; j<=i; j++)
				{
					if(ans == later[j])
					{
						flag = false;
						break;
					}
				}
				if(flag)
				{
					later[i] = ans;
					i++;
				}
				else
				{
					continue;
				}
			}
		}
	}
	
	public void onCreate(Bundle savedInstanceState, int xml, final int[] side1, final int[] side2, int succ_mp, int fail_mp, int count, int timerId)
	{
		// The layout must be set before findViewById runs, and set_views must fill game_dots
		// before first_install and find_all read it.
		super.onCreate(savedInstanceState);
		setContentView(xml);
		set_views();
		first_install(side1, side2);
		find_all(side1, side2, succ_mp, fail_mp, count);
		afterCreate(timerId, 6);
	}
	//遊戲開始前之初始化
	public void first_install(int[] side1, int[] side2)
	{
		allAnime.clear();
		for(int i=0; i<side1.length; i++)
		{
			ImageView button = (ImageView)findViewById(side1[i]);
			button.setBackgroundResource(find_view(side1[i], 1));
			allAnime.add(button);
		}
		for(int i=0; i<side2.length; i++)
		{
			ImageView button = (ImageView)findViewById(side2[i]);
			button.setBackgroundResource(find_view(side2[i], 1));
			allAnime.add(button);
		}
		play_anime(allAnime);
	}
	//清空用
	public void clear_button(int[] id)
	{
		for(int i=0; i<id.length; i++)
		{
			ImageView button = (ImageView)findViewById(id[i]);
			button.setBackgroundResource(find_view(id[i], 1));
		}
	}
	//檢查函數
	public void check(int first_succ, int second_succ, int first_fail, int second_fail, int succ_mp, int fail_mp, int count)
	{
		// Nothing happens unless both picks exist and all four animation ids are above zero. For
		// example, after a click only in side1, second is null, so the pair waits for a side2
		// click.
		if (first!=null && second!=null && first_succ > 0 && second_succ > 0 && first_fail > 0 && second_fail > 0)
		{
			// The tags hold the keywords set in find_all, so a pair matches when both images were
			// registered with the same keyword.
			if(first.getTag().equals(second.getTag()))
			{
				final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), succ_mp);
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()//音樂播放完畢後隱藏圖層
				{
					@Override
					public void onCompletion(MediaPlayer mp) {
						for(View i : invisViews)
							i.setVisibility(View.INVISIBLE);
						invisViews.clear();
						mp.release();
					}
				});
				invisViews.add(first);
				invisViews.add(second);
				// Removing the listeners takes matched images out of play, while failed images
				// keep theirs and can be picked again.
				first.setOnClickListener(null);//無法再選取圖片
				second.setOnClickListener(null);
				mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//開始播放音樂。如果需要在開始播放音樂前有任何操作，也必須寫在這裡
					@Override
					public void onPrepared(MediaPlayer mp) {

						mp.start();
					}
				});
				first.setBackgroundResource(first_succ);//動畫換上
				second.setBackgroundResource(second_succ);
				allAnime.clear();
				allAnime.add(first);
				allAnime.add(second);
				play_anime(allAnime);//播放動畫
				first = null;//清空選取物
				second = null;
				// complete is inherited. afterCount runs once the number of matches equals count,
				// for example on the third match when count is 3.
				complete++;//累計參數，全部完成時呼叫afterCount()
				if (complete == count) {
					afterCount();
				}
			}
			else
			{
				// A fail sound plays only when a positive resource id is given; the failure
				// animation runs either way.
				if(fail_mp > 0)
				{
					MediaPlayer mp = MediaPlayer.create(getApplicationContext(), fail_mp);//播放音樂
					mp.setOnPreparedListener     
			        (new MediaPlayer.OnPreparedListener() {   
			        
				        @Override   
				        public void onPrepared(MediaPlayer mp) {   
  
				            mp.start();   
			        	}   
			        });   
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}
				first.setBackgroundResource(first_fail);
				second.setBackgroundResource(second_fail);
				allAnime.clear();
				allAnime.add(first);
				allAnime.add(second);
				play_anime(allAnime);
				first = null;
				second = null;
				fail++;
			}
		}
	}
	
	//播放動畫。使用try-catch是為了避免不必要的停止、繼續狀況發生
	public void play_anime(ArrayList<View> view)
	{
		ArrayList<View> clonel = view;
		for(View i : clonel)
		{
			// Calling stop and then run restarts an AnimationDrawable background. A background of
			// any other type throws a ClassCastException, which is caught, so plain images are
			// skipped.
			try{
			((AnimationDrawable)i.getBackground()).stop();
			((AnimationDrawable)i.getBackground()).run();
			}catch(Exception e){}
		}
	}
	
	//依照資源檔編號搜尋、修改圖片之物件(View)
	public void find_all(final int[] side1, final int[] side2, final int succ_mp, final int fail_mp, final int count)
	{
		for(int i=0; i<side1.length; i++)
		{
			ImageView button = (ImageView)findViewById(side1[i]);
			button.setTag(find_keyword(side1[i]));
			button.setOnClickListener(new View.OnClickListener() 
			{   @Override
				public void onClick(View arg0) 
				{	
					first = arg0;
					// The whole column is reset before the clicked image gets its clicked
					// background, so a new pick replaces the earlier one on screen.
					clear_button(side1);
					arg0.setBackgroundResource(find_view(arg0.getId(), 2));
					allAnime.clear();
					allAnime.add(arg0);
					play_anime(allAnime);
					// The ids stay -1 for a column with no pick, which makes check return without
					// doing anything.
					int first_succ = -1, first_fail = -1, second_succ = -1, second_fail = -1;
					if(first != null)
					{
						first_succ = find_view(first.getId(), 3);
						first_fail = find_view(first.getId(), 4);
					}
					if(second != null)
					{
						second_succ = find_view(second.getId(), 3);
						second_fail = find_view(second.getId(), 4);
					}
					if(first == arg0)
					check(first_succ, second_succ, first_fail, second_fail, succ_mp, fail_mp, count);
				}  
			});
		}
		for(int i=0; i<side2.length; i++)
		{
			ImageView button = (ImageView)findViewById(side2[i]);
			button.setTag(find_keyword(side2[i]));
			button.setOnClickListener(new View.OnClickListener() 
			{   @Override
				public void onClick(View arg0) 
				{	
					second = arg0;
					clear_button(side2);
					arg0.setBackgroundResource(find_view(arg0.getId(), 2));
					allAnime.clear();
					allAnime.add(arg0);
					play_anime(allAnime);
					int first_succ = -1, first_fail = -1, second_succ = -1, second_fail = -1;
					if(first != null)
					{
						first_succ = find_view(first.getId(), 3);
						first_fail = find_view(first.getId(), 4);
					}
					if(second != null)
					{
						second_succ = find_view(second.getId(), 3);
						second_fail = find_view(second.getId(), 4);
					}
					if(second == arg0)
					{
					check(first_succ, second_succ, first_fail, second_fail, succ_mp, fail_mp, count);
					}
				}  
			});
		}
	}
	
	protected abstract void set_views();
	
	class views{
		int RId;
		int Normal_imgId;
		int Click_imgId;
		int Anime_succId;
		int Anime_failId;
		String Key_word;
	}

	}
