/*
 * Runs a timed tap-to-match game screen. An opening clip plays first, and when it ends a 30-second
 * timer, two looping background tracks and tap handlers on every registered image view start.
 * Subclasses fill the game_dots table through add_view inside set_views; find_view and
 * find_keyword later read that table to get each view's normal, success and failure backgrounds
 * and its keyword. A tap compares the view's tag with the screen key: a match plays the success
 * sound, shows the success animation and hides the view a second later, while a miss shakes it. A
 * shared pause listener stops the timer and music and offers to quit or resume.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public abstract class U3Game8 extends BasicMenu implements IBasicRating
{
	//计时用
	private TimeHandler timeHandler;
	//选中控件
	private View select =null;
	//全部动画控件，固定部分
	private ArrayList<View> allAnime=new ArrayList<>();
	//刚刚点过的图片
	private ArrayList<View> invisViews=new ArrayList<View>();
	//各种声音
	private SoundPool sp;
	//Pool里所有声音
	private HashMap<Integer, Integer> spMap;
	//背景音乐
	private MediaPlayer []backPlayers;
	//开场音乐
	private MediaPlayer kaichangMp;
	//辨明存在键
	private String key;
	//正确音素ID
	private int succ_media;
	//错误音素ID
	private int fail_media;
	//0~1音量大小
	private float volumnRatio;
	private BasicRating rating;
	//下部控件Resource id
	private int []bottom;
	/**
	 * Shared by the pause button and onPause, so both paths stop the timer and music the same way.
	 */
	private View.OnClickListener pauseClickListener;


	//是否尚未开始游戏
	private boolean start_flag=true;
	private pub db=new pub();
    //原始大小调整
	private boolean ajust_size_flag=false;

	/**
	 * side1 is the keyword that correct views carry as their tag; side2 holds the ids of the
	 * tappable views; count is passed on to the rating.
	 */
	public void onCreate(Bundle savedInstanceState, final int layoutId, int timerID, final int right_ans, final int wrong_ans, String side1, int[] side2, int succ_mp, int fail_mp, int count)
	{
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		// Must run before first_install, because find_view reads the game_dots entries the
		// subclass adds here; an unregistered view resolves to -1.
		set_views();//抽象方法
		first_install(side2);
		//initial
		key=side1;
		bottom=side2;
		succ_media=succ_mp;
		fail_media=fail_mp;
		// Allows up to three overlapping effects; pool entry 1 is the success sound and entry 2
		// the failure sound.
		sp=new SoundPool(3,AudioManager.STREAM_MUSIC,0);
		//第二个参数是指定声音类型的
		spMap=new HashMap<Integer, Integer>();
		spMap.put(1, sp.load(this,succ_mp, 1));
		spMap.put(2, sp.load(this,fail_mp, 1));
		AudioManager am=(AudioManager)getSystemService(AUDIO_SERVICE);
		float audioMaxVolume=am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float audioCurrentVolume=am.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumnRatio=1;
		rating=new BasicRating(this,right_ans,wrong_ans,"p3g8",count);
		backPlayers=new MediaPlayer[2];

    	timeHandler=new TimeHandler((ImageView)findViewById(timerID), new TimeHandler.OnTimeElapsedListener() 
        {
			@Override
			public void timeElapsedListener(int endStatus) 
			{
				// Only end status 0 plays the closing clip, stops the music and opens the rating
				// dialog with right_ans.
				if(endStatus==0)
				{
					play_media(new int[]{R.raw.p34dialog});
					stopBack();
					rating.RateDia(right_ans);
				}
		}
        });
        pauseClickListener=new View.OnClickListener() 
		{	
		   @Override
		  public void onClick(View v) 
		   {
				timeHandler.stop();
				stopBack();
				// The timer and music stop even when this returns early; the guard keeps a second
				// pause dialog from opening.
				if (isFinishing() || halted) return;
				halted = true;
				AlertDialog.Builder builder = new AlertDialog.Builder(U3Game8.this);
	        	builder.setTitle(R.string.on_pause).setIcon(R.drawable.ic_launcher).setMessage(R.string.on_pause)
	    	    .setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener() 
	    	    {
					public void onClick(DialogInterface dialog, int id)
	    	    	{
						finish();//中途退出游戏
	    	    	}
	    	    })
	    	    .setNegativeButton(R.string.backtogame, new DialogInterface.OnClickListener() 
	    	    {					
	    	    	public void onClick(DialogInterface dialog, int id) 
	    	    	{
	    	    		playback();
	    	    		//这里重新设置倒计时
	    	    		timeHandler.start(timeHandler.get_remainTime());
	    	            halted = false;
	    	            dialog.cancel();
	    	    	}
	    	    }).setCancelable(false).show();
		    }
		};
		//开场
		kaichangMp=MediaPlayer.create(this, R.raw.p3g1_start);
		kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			public void onPrepared(MediaPlayer mp)
			{
				mp.start();
			}
		});
		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		{			
			public  void onCompletion(MediaPlayer mp) //开场音乐结束后进入游戏
			{
				if(start_flag)
				{
					timeHandler.start(30);
					startGame();
					playback(); //开始游戏
					ImageView imgv=(ImageView)findViewById(R.id.game_pause);		
					imgv.setOnClickListener(pauseClickListener);
					start_flag=false;
				}
				// The opening player is released whether or not the game was started here.
				mp.release();
			}
		});
	}
	
	//button:要随机放置的view的Res id，尽量互不重叠
	protected void randomId(int[] button)
	{
		DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    final float density = dm.density;
		int CurrentWx=dm.widthPixels;
		int CurrentHx=dm.heightPixels;
		final float Nexus7density=1.33f;
		final int Nexus7Wx=1280;
		final int  Nexus7Hx=736;
		ArrayList<button_ID> set_button=new ArrayList<button_ID>();
		int button_count=button.length;//控件个数
		Random random=new Random();
		for(int i=0;i<button_count;i++)
		{ 
			int iw;
			int ih;
			iw=findViewById(button[i]).getMinimumWidth();
			ih=findViewById(button[i]).getMinimumHeight();
			float w_bili=(float)iw*Nexus7density/density/(float)Nexus7Wx;
			float h_bili=(float)ih*Nexus7density/density/(float)Nexus7Hx;
			int minarea=999999;int count=0;
			button_ID p=new button_ID();//用来测试的X与Y
			button_ID minp=new button_ID();//最小重叠时的X与Y
			boolean break_flag=false;
			do
			{
				int ix=random.nextInt(CurrentWx);
				// For a height of 1000 this is nextInt(850)+150, so y falls in 150..999 and the
				// top 15% stays clear.
				int iy=(int)(random.nextInt((int)(CurrentHx*0.85f)))+(int)(CurrentHx*0.15f);//从屏幕高度的15%处开始
				// The bounds test uses the unscaled minimum size, while the stored rectangle uses
				// the scaled width and height.
				if(ix+iw<=CurrentWx&&iy+ih<=CurrentHx)
				{
					p.X=ix;//大小转换为控件率
					p.Y=iy;
					p.Width=(int)(CurrentWx*w_bili);
					p.Height=(int)(CurrentHx*h_bili);
					int fillarea=calfillarea(p,set_button);//计算覆盖面积
					if(fillarea==0)
					{
						break_flag=true;break;
					}
					if(fillarea<minarea)
					{
						minarea=fillarea;
						minp=new button_ID();
						minp.X=p.X;
						minp.Y=p.Y;
						minp.Width=p.Width;
						minp.Height=p.Height;
					}
					// Counts only candidates that fit on screen.
					count++;
				}
			}
			while(count<=100);
			// When break_flag is set, p still holds the zero-overlap candidate.
			if(break_flag)
			{
				findViewById(button[i]).setX(p.X);
				findViewById(button[i]).setY(p.Y);//随机没有重叠点
				ViewGroup.LayoutParams lm=findViewById(button[i]).getLayoutParams();
				lm.width=p.Width;
				lm.height=p.Height;
				// Placed rectangles are kept so later views are tested against them.
				set_button.add(p);
			}
			else
			{
				findViewById(button[i]).setX(minp.X);
				findViewById(button[i]).setY(minp.Y);//随机重叠点最小，符合要求
				ViewGroup.LayoutParams lm=findViewById(button[i]).getLayoutParams();
				lm.width=minp.Width;
				lm.height=minp.Height;
				set_button.add(minp);
			}
		}
	}
	
	/**
	 * Checks p's corners in the order top-left, top-right, bottom-right, bottom-left, and only the
	 * first corner strictly inside a placed rectangle adds area for it. Example: p at (10,10)
	 * sized 20x20 against one at (0,0) sized 20x20 gives wx=20-10=10 and hx=10, so 100. Shared
	 * edges add nothing, and so does a placed rectangle with none of p's corners inside it.
	 */
	protected int calfillarea(button_ID p,ArrayList<button_ID> li)
	{
		//矩形的4个顶点
		int px0=p.X;int py0=p.Y;
		int p1x=p.X+p.Width;int p1y=p.Y;
		int p2x=p.X+p.Width;int p2y=p.Y+p.Height;
		int p3x=p.X;int p3y=p.Y+p.Height;
		int fillarea=0;//重叠面积
		for(button_ID i:li)
		{
			if(px0>i.X&&px0<(i.X+i.Width)&&py0>i.Y&&py0<(i.Y+i.Height))
			{//比较4下，有一个点在另一个矩形内则重叠
				int wx=p.Width;
				int hx=p.Height;
				if((i.X+i.Width)-px0-p.Width<0)
				wx=(i.X+i.Width)-px0;
				if((i.Y+i.Height)-p.Y-p.Height<0)
				hx=(i.Y+i.Height)-py0;
				fillarea+=wx*hx;
			}
			else if(p1x>i.X&&p1x<(i.X+i.Width)&&p1y>i.Y&&p1y<(i.Y+i.Height))
			{
				int wx=p.Width;
				int hx=p.Height;
				if((px0-i.X)<0)
				wx=p1x-i.X;
				if((i.Y+i.Height)-p1y-p.Height<0)
				hx=(i.Y+i.Height)-p1y;
				fillarea+=wx*hx;
			}
			else if(p2x>i.X&&p2x<(i.X+i.Width)&&p2y>i.Y&&p2y<(i.Y+i.Height))
			{
				int wx=p.Width;
				int hx=p.Height;
				if((px0-i.X)<0)
				wx=p2x-i.X;
				if((p1y-i.Y)<0)
				hx=p2y-i.Y;
				fillarea+=wx*hx;
			}
			else if(p3x>i.X&&p3x<(i.X+i.Width)&&p3y>i.Y&&p3y<(i.Y+i.Height))
			{
				int wx=p.Width;
				int hx=p.Height;
				if((i.X+i.Width)-p3x-p.Width<0)
				wx=(i.X+i.Width)-p3x;
				if((py0-i.Y)<0)
				hx=p3y-i.Y;
				fillarea+=wx*hx;
			}
		}
		return fillarea;
	}
	protected void setAnime(int viewId,int animeId)
	{
		ImageView imageButton=(ImageView)findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}
	
	/**
	 * Stopping first makes each frame animation restart; a view whose background is not an
	 * AnimationDrawable throws and is skipped.
	 */
	public void play_anima(int[] li)
	{
		for(int i:li)
		{
			try
			{
				((AnimationDrawable)findViewById(i).getBackground()).stop();
				((AnimationDrawable)findViewById(i).getBackground()).run();
			}
			catch(Exception e){}
		}
	}
	
	/**
	 * Each clip gets its own player, which releases itself on completion, so clips may overlap.
	 */
	public void play_media(int[] mli)
	{
		for(int i=0;i<mli.length;i++)
		{
			MediaPlayer mp=MediaPlayer.create(U3Game8.this,mli[i]);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
			{	
				@Override
				public void onPrepared(MediaPlayer mp) 
				{
					mp.seekTo(0);
					mp.start();
				}
			});	
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
			{			
				public  void onCompletion(MediaPlayer mp)
				{
					mp.release();
				}
			});
		}
	}
	
	//生成0~count-1的随机排列
	protected void random_array(int[] a,int count)
	{
		for(int i1=0;i1<count;i1++)
		{
			a[i1]=-1;
		}
		int m=0;
		while(m<count)
		{
			int ans=new Random().nextInt(count);
			if(ans<count)
			{
				boolean flag=true;
				for(int i=0;i<=m;i++)
				{
					if(ans==a[i])
					{
						flag=false;break;
					}
				}
				if(flag)
				{a[m]=ans;m++;}
			}
		}
	}
	
	
	class button_ID
	{
		 int X,Y,Width,Height;
	}
	
	/**
	 * Gives each tappable view its normal background from game_dots and a shake animation.
	 */
	public void first_install(int[] side2)
	{
		this.allAnime.clear();
		for(int i=0;i<side2.length;i++)
		{
			ImageView button= (ImageView)findViewById(side2[i]);
			button.setBackgroundResource(find_view(side2[i],1));
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);
			button.startAnimation(anim);
		}
	}
	public void clear_button(int[] side)
	{
		
		for(int i=0;i<side.length;i++)
		{
			ImageView button= (ImageView)findViewById(side[i]);
			button.setBackgroundResource(find_view(side[i],1));
		}
	}
	
	
	/**
	 * Does nothing unless a view is selected and both of its animation ids were found (find_view
	 * returns -1 otherwise).
	 */
	public void check(String side1, int select_succ, int select_fail, int succ_mp, int fail_mp)
	{
		if(select!=null&&select_succ>0&&select_fail>0)
		{
			// A view without a tag compares unequal, so it counts as a miss.
			boolean ans=side1.equals(select.getTag());
			
			if(ans)//选择正确，声音为success，并且改变背景，同时将图片加到allAnime里边播放
			{
				sp.play(spMap.get(1), volumnRatio, volumnRatio, 0, 0, 1);
				TimeDelay timeDelay=new TimeDelay(new TimeDelay.OnTimeElapsedListener()
				{
					@Override
					public void timeElapsedListener()
					{
					    for(Iterator<View> iterator=invisViews.iterator();iterator.hasNext();)
						{
							View view=iterator.next();
							view.setVisibility(View.INVISIBLE);
						}
					    invisViews.clear();
					}
				});
				timeDelay.start(1000);
				invisViews.add(select);
				// Removing the listener stops a matched view from scoring again before it is
				// hidden.
				select.setOnClickListener(null);
				select.setBackgroundResource(select_succ);
				this.allAnime.clear();
				this.allAnime.add(select);
				play_anime(this.allAnime);
				Animation anim = AnimationUtils.loadAnimation(this, R.anim.p1game7_rotate);
				select.startAnimation(anim);
				play_anima(new int[]{R.id.right_face});
				
				select=null;
				
			}
			else//选择错误，发出failure的声音
			{
				if(fail_mp>0)
				sp.play(spMap.get(2), volumnRatio, volumnRatio, 0, 0, 1);
				Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);//元素抖动
				select.startAnimation(anim);
				play_anima(new int[]{R.id.wrong_face});
				
				select=null;
				
			}
			//短暂延时后判断是否结束并计分
			TimeHandler roundHandler=new TimeHandler(new TimeHandler.OnTimeElapsedListener()
	        {
				@Override
				public void timeElapsedListener(int endStatus)
				{
					// With maxRound 5 the game ends on a correct answer at grade 4, or on any
					// answer once grade reaches 5.
					if(((rating.grade>=rating.maxRound-1)&&ans)||rating.grade>=rating.maxRound)
					{
						play_media(new int[]{R.raw.p34dialog});
						timeHandler.stop();
						stopBack();
					}
					// An answer is counted only while more than one unit remains on the main
					// timer.
					if(timeHandler.get_remainTime()>1)
					{
						rating.count2(ans);
					}
				}
	        });
			roundHandler.start(1);
		}
	}
	
	
	public void play_anime(ArrayList<View> li)
	{
		for(View i:li)
		{
			try
			{
				((AnimationDrawable)i.getBackground()).stop();
				((AnimationDrawable)i.getBackground()).run();
			}
			catch(Exception e){}
		}
	}
	
	@Override
	public void startGame()
	{
		find_all(key,bottom,succ_media,fail_media);
	}
	
	/**
	 * Tags each view with its keyword from game_dots and installs the tap handler that drives
	 * check.
	 */
	public void find_all(final String side1,int[]side2,final int succ_mp,final int fail_mp)
	{
		//绑定联系，真正的实质函数，判断都由这个函数进行
		for(int i=0;i<side2.length;i++)
		{
			ImageView button=(ImageView)findViewById(side2[i]);
			button.setTag(find_keyword(side2[i]));
			button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// While select holds another view, taps on other views fail the select==v test
					// and are ignored.
					if(select==null)
						select=v;
					int select_succ=find_view(select.getId(),2);
					int select_fail=find_view(select.getId(),3);
					if(select==v)
					{
						check(side1,select_succ,select_fail,succ_mp,fail_mp);
					}
				}
			});
		}
	}
	
	public ArrayList<views> game_dots=new ArrayList<views>();
    class views
	{
		int RId;
		int Normal_imgId;
		int Anime_succId;
		int Anime_failId;
		String Key_word;
	}
    public void add_view(int rid,int nid,int succid,int failid,String keyword)
    {
    	views tt=new views();
    	tt.RId=rid;
    	tt.Normal_imgId=nid;
    	tt.Anime_succId=succid;
    	tt.Anime_failId=failid;
    	tt.Key_word=keyword;
    	game_dots.add(tt);
    }
	/**
	 * keyid 1, 2 or 3 chooses the normal, success or failure id of the first matching entry; an
	 * unknown view or key gives -1.
	 */
	public int find_view(int rid,int keyid)
    {
    	int returnid=-1;
    	for(views i:game_dots)
    	{
    		if(i.RId==rid)
    		{
    			switch(keyid)
    			{
    			case 1:returnid=i.Normal_imgId;break;
    			case 2:returnid=i.Anime_succId;break;
    			case 3:returnid=i.Anime_failId;break;
    			default:break;
    			}break;
    		}
    	}
    	return returnid;
    }
    /**
     * Returns null for a view with no entry, which check then treats as a miss.
     */
    public String find_keyword(int rid)
    {
    	String returnstr=null;
    	for(views i:game_dots)
    	{
    		if(i.RId==rid)
    		{
    			returnstr=i.Key_word;
    			break;
    		}
    	}
    	return returnstr;
    }
	/**
	 * Creates fresh players on each call because stopBack releases and nulls them.
	 */
	protected void playback()//背景音乐
	{
		backPlayers[0]=MediaPlayer.create(this,R.raw.p3g8_back);
		backPlayers[1]=MediaPlayer.create(this,R.raw.p1g6count);
		for(MediaPlayer i:backPlayers)
		{
			i.setLooping(true);
			i.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
			{	
				@Override
				public void onPrepared(MediaPlayer mp) 
				{//游戏开始时，重0开始播放，这个是音乐准备好后就播放
					mp.seekTo(0);
					mp.start();
				}
			});
		}
	}
	/**
	 * Null checks let this run repeatedly, as the timer, the pause listener and check may all call
	 * it.
	 */
	protected void stopBack()
	{
		for(int k=0;k<backPlayers.length;k++)
		{
			if(backPlayers[k]!=null)
			{
				if(backPlayers[k].isPlaying())
					backPlayers[k].stop();
				backPlayers[k].release();
				backPlayers[k]=null;
			}
		}
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		play_anima(new int[]{R.id.time_head});
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// If paused before the opening clip finished, the game starts here so that the pause
		// dialog resumes a running game, and the clip's completion handler then skips starting
		// again.
		if(start_flag)
		{
			timeHandler.start(30);
			startGame();			
			((ImageView)findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
			start_flag=false;
		}
		// Every pause stops the timer and the background music, and opens the pause dialog while the
		// game runs.
		this.pauseClickListener.onClick((ImageView)findViewById(R.id.game_pause));
		kaichangMp.release();
	}
	abstract protected void set_views();
	@Override
	protected void onDestroy()
	{
		sp.release();
		super.onDestroy();
		finish();
	}
	
	/**
	 * Runs once per activity; hands the screen width, height and density to db and then empties
	 * the caller's list.
	 */
	protected void adjust_size(ArrayList<View> list)
	{
		if(!ajust_size_flag)
		{
	    	DisplayMetrics dm=new DisplayMetrics();//使用dm.density动态设置View大小
		    getWindowManager().getDefaultDisplay().getMetrics(dm);
		    float density = dm.density;
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			db.adjust_size_l(CurrentWx,CurrentHx,density,list);
			list.clear();
			ajust_size_flag=true;
		}
	}
}
