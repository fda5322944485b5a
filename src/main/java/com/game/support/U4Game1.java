/*
 * Runs a timed picture-matching game. onCreate binds the views, shuffles the question order into
 * questIdRan and plays an intro clip. When the clip completes, it starts the 30 timer, the first
 * round via startGame and the looping background audio. startGame shows one picture in ques, tags
 * it with word 0 of its row, and spreads three shuffled words of that row over the text, shu and
 * chuis views. A tap calls check, which plays feedback and, after a short second TimeHandler,
 * hands the result to rating. Timer end, the pause dialog and round 9 or later all stop the
 * background players through stopBack.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

/**
 * The long onCreate overload has to run before any other member, because it assigns every view
 * array plus rating, timeHandler and pauseClickListener, which the other methods use without null
 * checks.
 */
public abstract class U4Game1 extends BasicMenu implements IBasicRating{
	private int succ_media,fail_media;
	private MediaPlayer kaichangMp,backPlayers[];
	private BasicRating rating;
	/**
	 * Row k holds the choices for question k, and index 0 is the right answer; startGame reads
	 * indexes 0 to 2, so each row needs at least three words, and there must be at least
	 * pics.length rows.
	 */
	private String[][] words;
	private int[] pics;
	/**
	 * Shuffled question order: round r shows question questIdRan[r], so no question repeats within
	 * one run.
	 */
	private int[] questIdRan;
	/**
	 * text, shu and chuis are parallel by position; text.length may not exceed 3, since startGame
	 * indexes the three-slot wordran with it.
	 */
	private TextView text[];
	private ImageView chuis[];
	private ImageView shu[];
	private ImageView chui,ques;
	private TimeHandler timeHandler;
	private View.OnClickListener pauseClickListener;
	 private ArrayList<View> allAnime = new ArrayList<View>();
	 private ArrayList<View> invisViews = new ArrayList<View>();
	 private pub db = new pub();
	 private boolean ajust_size_flag = false;
	 /**
	  * Stays true until the first round starts, either from the intro's completion or from
	  * onPause; whichever runs second skips its start.
	  */
	 private boolean start_flag=true;
	 public void onCreate(
			 Bundle savedInstanceState, int layoutId,int timerID,final int right_ans,final int wrong_ans,
			 int[] textId, int[] shuId, int quesId, int[] chuiId, int chui,
			 int[] pics,String[][] words,
			 int succ_mp, int fail_mp,
			 int count
			) {
		 		super.onCreate(savedInstanceState);
				setContentView(layoutId);
				int piclens=pics.length;
				questIdRan = new int[piclens];
				random_array(questIdRan,piclens);
				this.pics=pics;
				this.words=words;
				text = new TextView[textId.length];
				for(int i=0;i<textId.length;i++){
					text[i] = (TextView) findViewById(textId[i]);	
				}
				shu = new ImageView[shuId.length];
				for(int i=0;i<shuId.length;i++){
					shu[i] = (ImageView) findViewById(shuId[i]);	
				}
				chuis = new ImageView[chuiId.length];
				for(int i=0;i<chuiId.length;i++){
					chuis[i] = (ImageView) findViewById(chuiId[i]);					
				}
				this.chui = (ImageView) findViewById(chui);
				this.ques = (ImageView) findViewById(quesId);
				succ_media=succ_mp;
				fail_media=fail_mp;
				rating= new BasicRating(this,right_ans,wrong_ans,"p4g1",count);
				backPlayers= new MediaPlayer[2];
				// Only endStatus 0 ends the game here: the dialog clip plays, background audio
				// stops and rating.RateDia receives right_ans.
				timeHandler= new TimeHandler((ImageView) findViewById(timerID), new TimeHandler.OnTimeElapsedListener() {	
				@Override
				void timeElapsedListener(int endStatus) {
					if(endStatus==0){
						play_media(new int[]{R.raw.p34dialog});
						stopBack();
						rating.RateDia(right_ans);
					}
				}
			});
			 // Timer and background audio stop before the guard, so a tap while the dialog is
			 // already up still silences them; halted keeps a second dialog from stacking on the
			 // first.
			 pauseClickListener=new View.OnClickListener() {		
				@Override
				public void onClick(View v) {
					timeHandler.stop();
					stopBack();
					if (isFinishing() || halted) return;
					halted = true;
					new AlertDialog.Builder(U4Game1.this)
					.setTitle(R.string.on_pause)
					.setIcon(R.drawable.ic_launcher)
					.setMessage(R.string.on_pause)
					.setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							   finish();  	
							}})
					.setNegativeButton(R.string.backtogame, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// stopBack already released and emptied backPlayers, so fresh
									// players are built before the timer resumes from
									// get_remainTime.
									playback();
									timeHandler.start(timeHandler.get_remainTime());
									halted = false;
									dialog.cancel();
								}})
					.setCancelable(false).show();
				}
			};
			// The pause button and answer views get their listeners only when this clip completes
			// or when onPause runs.
			kaichangMp=MediaPlayer.create(this, R.raw.p3g1_start);
			kaichangMp.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			kaichangMp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if(start_flag){
						timeHandler.start(30);
						startGame();
						playback();
						((ImageView)findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
						start_flag=false;
					}
					mp.release();
				}
			});
		 }
	 protected void setAnime(int viewId, int animeId) {
			ImageView imageButton = (ImageView) this.findViewById(viewId);
			imageButton.setBackgroundResource(animeId);
	}
	/**
	 * Restarts each view's frame animation by stopping and then running it; an id whose background
	 * is not an AnimationDrawable throws and is skipped by the empty catch.
	 */
	public void play_anima(int[] ids){
		for(int i:ids)
			try{
				((AnimationDrawable)this.findViewById(i).getBackground()).stop();
				((AnimationDrawable)this.findViewById(i).getBackground()).run();
			}catch(Exception e){}	
	}
	/**
	 * Each id gets its own player, started when prepared and released on completion, so clips
	 * overlap and none is kept for later stopping.
	 */
	public void play_media(int[] mediaIds){
		for(int i=0;i<mediaIds.length;i++){
			MediaPlayer mp=MediaPlayer.create(this, mediaIds[i]);
			mp.setOnPreparedListener(new OnPreparedListener() {	
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}

	}
	/**
	 * Both tracks loop until stopBack(); each call replaces the players in backPlayers.
	 */
	protected void playback(){
		this.backPlayers[0]=MediaPlayer.create(this, R.raw.p4g1_back);
		this.backPlayers[1]=MediaPlayer.create(this, R.raw.p1g6count);
		for(MediaPlayer i:backPlayers){
			i.setLooping(true);
			i.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
		}
	}
	/**
	 * Players are stopped only if playing but released whenever non-null; the array is then
	 * replaced with nulls, so a second call, such as a timer end after a pause, finds nothing to
	 * release.
	 */
	protected void stopBack(){
		for(MediaPlayer i:backPlayers){
			if(i!=null && i.isPlaying()){
				i.stop();
			 }
			if (i != null) i.release();
		}	
		backPlayers = new MediaPlayer[backPlayers.length];
	}
	@Override
	protected void onResume() {
		super.onResume();
		play_anima(new int[]{ R.id.time_head});
	}
	@Override
	protected void onPause() {
		super.onPause();	
		// If the intro has not finished yet, the timer and first round start here, so the pause
		// dialog below covers a running game.
		if(start_flag){
			timeHandler.start(30);
			startGame();
			((ImageView)findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
			start_flag=false;
		}
		// Shows the pause dialog while the game runs, so returning to the screen waits for the
		// player's choice.
		pauseClickListener.onClick((ImageView)findViewById(R.id.game_pause));
		kaichangMp.release();
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	// fills the first count slots with a random permutation of 0..count-1
	protected void random_array(int[] array,int count){
		for (int i = 0; i < count; i++) {
			array[i] = -1;
		}
		int m = 0;
		while (m < count) {
			boolean flag = true;
			int ans = (new Random()).nextInt(count);
			if (ans < count) {
				for (int i = 0; i <= m; i++) {
					if (ans == array[i]) {
						flag = false;
						break;
					}
				}
				if (flag) {
					array[m] = ans;
					m++;
				}
			}
		}
	}
	/**
	 * The position comes from tag_second, which startGame sets to the same index on shu[i] and
	 * chuis[i], so either view of a pair gives the same answer.
	 */
	public void check(ImageView selected){
		chui.setBackground(null);
		int posi=Integer.parseInt(selected.getTag(R.id.tag_second).toString());
		chuis[posi].setBackgroundResource(R.drawable.p4g1_z1_xml);
		// Every answer listener is removed, so only the first tap of a round is judged; chuis is
		// indexed by shu.length and must be at least as long.
		for(int i=0;i<shu.length;i++){
			shu[i].setOnClickListener(null);
			chuis[i].setOnClickListener(null);
		}
		String selString = shu[posi].getTag(R.id.tag_first).toString();
		String picString = ques.getTag().toString();
		// Correct only if the tapped word equals row word 0: with row {"cat","dog","cow"} and
		// wordran [2,0,1], "cat" sits at position 1, so only shu[1] or chuis[1] wins.
		final boolean ans = selString.equals(picString);
		if(ans){
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), succ_media);
			shu[posi].setBackgroundResource(R.drawable.p4g1_z3_xml);
			mp.setOnPreparedListener(new OnPreparedListener() {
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
			allAnime.clear();
			allAnime.add(shu[posi]);
			allAnime.add(chuis[posi]);
			play_anime(allAnime);
			play_anima(new int[]{R.id.right_face});
		}else{
			shu[posi].setBackgroundResource(R.drawable.p4g1_z2_xml);
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), fail_media);
			mp.setOnPreparedListener(new OnPreparedListener() {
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
			allAnime.clear();
			allAnime.add(shu[posi]);
			allAnime.add(chuis[posi]);
			play_anime(allAnime);
			play_anima(new int[]{R.id.wrong_face});
		}
		// A second TimeHandler, built without a timer view, runs for 1 and then reports; from
		// round 9 on, it also plays the end clip and stops the main timer and background audio.
		new TimeHandler( 
				 new TimeHandler.OnTimeElapsedListener() {					
				@Override
				void timeElapsedListener(int endStatus) {
					if(rating.curRound>=9){
						play_media(new int[]{R.raw.p34dialog});
						timeHandler.stop();
						stopBack();
					}
					// The answer reaches rating.count1 only while the main timer still has more
					// than 1 left.
					if(timeHandler.get_remainTime()>1)
						rating.count1(ans);
				}
			}).start(1);
	}
	public void play_anime(ArrayList<View> views){
		for(View i:views)
			try{
				((AnimationDrawable)i.getBackground()).stop();
				((AnimationDrawable)i.getBackground()).run();
			}catch(Exception e){}	
	}
	public void startGame() {
		// rating.curRound picks the round, and questIdRan maps it to a question; for example,
		// curRound 2 with questIdRan [4,0,3,...] shows question 3.
		int currentID=rating.curRound;
		this.chui.setBackgroundResource(R.drawable.p4g1_z1n1);
		for(int i=0;i<shu.length;i++){
			chuis[i].setBackgroundResource(R.drawable.p3g1_z1n3);
			shu[i].setBackgroundResource(R.drawable.p4g1_z2n1);
		}
		ques.setBackgroundResource(pics[questIdRan[currentID]]);
		ques.setTag(words[questIdRan[currentID]][0]);
		int[] wordran = new int[3];
		random_array(wordran,wordran.length);
		for (int i = 0; i < text.length; i++) {
			text[i].setText(words[questIdRan[currentID]][wordran[i]]);
			shu[i].setTag(R.id.tag_first,words[questIdRan[currentID]][wordran[i]]);
			shu[i].setTag(R.id.tag_second,i);
			chuis[i].setTag(R.id.tag_second,i);
			final View.OnClickListener clickListener = new View.OnClickListener() {				
				@Override
				public void onClick(View view) {
					check((ImageView) view);
				}
			};
			shu[i].setOnClickListener(clickListener);
			chuis[i].setOnClickListener(clickListener);
		}
	}
	 /**
	  * Reads the screen width, height and density on the first call only, passes them with the
	  * list to adjust_size_l, then empties the list.
	  */
	 protected void adjust_size(ArrayList<View> list){
		 if (ajust_size_flag == false) {
				DisplayMetrics dm = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(dm);
				float density = dm.density;
				int CurrentWx = dm.widthPixels;
				int CurrentHx = dm.heightPixels;
				db.adjust_size_l(CurrentWx, CurrentHx, density, list);
				list.clear();
				ajust_size_flag = true;
		}
	}

}
