/*
 * Runs a find game on top of Timer1 in which one target keyword, side1, is compared with the
 * images in side2. A subclass registers each image with add_view in set_views. onCreate then
 * paints side2, tags each image with its keyword and wires up clicks. A click selects an image and
 * check judges it at once. A tag equal to side1 plays the success sound and animation and takes
 * the image out of play; any other tag plays the failure animation and leaves the image
 * selectable.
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
public abstract class BasicFindGame extends Timer1{
	
	/**
	 * The image being judged. check sets it back to null after each judgement.
	 */
	private View select = null;
	private ArrayList<View> allAnime = new ArrayList<View>();
	/**
	 * Matched images wait here until a success sound completes; then all of them are hidden and
	 * the list is cleared.
	 */
	private ArrayList<View> invisViews = new ArrayList<View>();
	public ArrayList<views> game_dots = new ArrayList<views>();
	
	//把資料存入ArrayList以修改view，五個參數:資源檔Rid、遊戲開始時使用之背景、配對成功時的動畫、配對失敗時的動畫、關鍵字
	public void add_view(int rid, int nid, int succid, int failid, String keyword)
	{
		views dot = new views();
		dot.RId = rid;
		dot.Normal_imgId = nid;
		dot.Anime_succId = succid;
		dot.Anime_failId = failid;
		dot.Key_word = keyword;
		game_dots.add(dot);
	}
	
	//透過此函數可查詢。其為配對完成的關鍵字，而內建於ArrayList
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
	//二個參數，一為查詢編號，不重複，二為查詢命令(1=遊戲開始的背景，2=成功配對時的動畫(裡面包含背景圖片)，3=失敗後的動畫)
	public int find_view(int rid, int keyid)
	{
		// -1 is returned for an unknown RId or a keyid other than 1 to 3. Here 2 is the success
		// animation and 3 is the failure animation.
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
						returnid = i.Anime_succId;
						break;
					case 3:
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
		// Fills later[0..later_num-1] with a random order of 0..later_num-1, redrawing whenever a
		// value is already placed. The array needs at least later_num slots.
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
	
	public void onCreate(Bundle savedInstanceState, int xml, final String side1, final int[] side2, int succ_mp, int fail_mp, int count, int timerId)
	{
		// The layout must be set before findViewById runs, and set_views must fill game_dots
		// before first_install and find_all read it.
		super.onCreate(savedInstanceState);
		setContentView(xml);
		set_views();
		first_install(side2);
		find_all(side1, side2, succ_mp, fail_mp, count);
		afterCreate(timerId, 20);
	}
	//遊戲開始前之初始化
	public void first_install(int[] side2)
	{
		
		allAnime.clear();
		{
			for(int i=0; i<side2.length; i++)
			{
				ImageView button = (ImageView)findViewById(side2[i]);
				button.setBackgroundResource(find_view(side2[i], 1));
				allAnime.add(button);
			}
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
	public void check(String side1, int select_succ, int select_fail, int succ_mp, int fail_mp, int count)
	{
		// Skips when no image is selected or either id is not above zero. In that case select is
		// not cleared.
		if (select!=null && select_succ > 0 && select_fail > 0)
		{
			// Calling equals on side1 means a null tag simply fails to match.
			if(side1.equals(select.getTag()))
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
				invisViews.add(select);
				// Removing the listener takes a matched image out of play; failed images keep
				// theirs.
				select.setOnClickListener(null);//無法再選取圖片
				mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//開始播放音樂。如果需要在開始播放音樂前有任何操作，也必須寫在這裡
					@Override
					public void onPrepared(MediaPlayer mp) {

						mp.start();
					}
				});
				select.setBackgroundResource(select_succ);//動畫換上
				allAnime.clear();
				allAnime.add(select);
				play_anime(allAnime);//播放動畫
				select = null;//清空選取物
				// complete is inherited. afterCount runs when the match count reaches count.
				complete++;//累計參數，全部完成時呼叫afterCount()
				if (complete == count) {
					afterCount();
				}
			}
			else
			{
				// A fail sound plays only for a positive resource id.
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
				select.setBackgroundResource(select_fail);
				allAnime.clear();
				allAnime.add(select);
				play_anime(allAnime);
				select = null;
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
			try{
			((AnimationDrawable)i.getBackground()).stop();
			((AnimationDrawable)i.getBackground()).run();
			}catch(Exception e){}
		}
	}
	
	//依照資源檔編號搜尋、修改圖片之物件(View)
	public void find_all(final String side1, final int[] side2, final int succ_mp, final int fail_mp, final int count)
	{
				for(int i=0; i<side2.length; i++)
				{
					ImageView button = (ImageView)findViewById(side2[i]);
					button.setTag(find_keyword(side2[i]));
					button.setOnClickListener(new View.OnClickListener() 
					{   @Override
						public void onClick(View arg0) 
						{	
							// Only an empty selection takes the click. While select holds an
							// earlier image, the clicked image differs from it and check is not
							// called.
							if(select == null){
								select = arg0;
							}
							int select_succ = find_view(select.getId(), 2);
							int select_fail = find_view(select.getId(), 3);
							if(select == arg0)
							{
							check(side1, select_succ, select_fail, succ_mp, fail_mp, count);
							}
						}  
					});
				}
			}
	
	protected abstract void set_views();
	
	public class views{
		int RId;
		int Normal_imgId;
		int Anime_succId;
		int Anime_failId;
		String Key_word;
	}

	}
