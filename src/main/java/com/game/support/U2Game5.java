/*
 * Runs a timed picture-swap puzzle. Each round shows a word and a set of image frames holding that
 * word's pieces in shuffled order, and the player drags one frame onto another to exchange their
 * pieces until every frame holds the piece for its own position. onCreate wires the views, the
 * round timer, the pause dialog and an intro sound. The intro's completion starts the first round
 * through startGame and the looping sounds through playback. check swaps tags and images on every
 * drop and tests the order, while the timer's end, the pause listener and the last round share
 * stopBack.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;

public class U2Game5 extends BasicDrag implements IBasicRating {
	private BasicRating rating;
	private RandProductor random;
	private TextView wordFrame;//文字
	/**
	 * Every frame is both drag source and drop target; its tag is the index of the piece it
	 * currently shows, and the board is solved when frame i's tag equals i.
	 */
	private ImageView[] fragFrame;//碎片
	// pics for fragFrame
	private int[][] frag;
	
	/**
	 * words[ans] labels the round whose piece images are frag[ans][piece], where ans is taken from
	 * anss.
	 */
	private String[] words;
	/**
	 * Shuffled word indices from randomP; round r uses anss[r], so wordId.length must exceed the
	 * highest round reached.
	 */
	int [] anss;
	int[] fragIndex;
	int draggedCount=0;
	
	/**
	 * Slot 0 holds the looping background track and slot 1 the looping count sound; stopBack nulls
	 * both after releasing them.
	 */
	private MediaPlayer[] backPlayers;
	
	private pub db = new pub();
	/**
	 * Makes adjust_size take effect only once per instance.
	 */
	private boolean ajust_size_flag=false;
	/**
	 * True until the first round is started, either by the intro's completion or by onPause, so
	 * the round is never set up twice.
	 */
	private boolean start_flag=true;
	
	private View.OnClickListener pauseClickListener;
	private MediaPlayer kaichangMp;
	private TimeHandler timeHandler ;
	/**
	 * Takes the layout and view ids in place of the framework's single-argument onCreate; fragId
	 * rows are indexed by word and columns by the piece indices startGame assigns to frames.
	 */
	public void onCreate(Bundle savedInstanceState,
			int layoutId, int timerID, int right_ans,
			int wrong_ans, int wordFrameId,
			int[] fragFrameId,String[] wordId, int[][] fragId){
	
		super.onCreate(savedInstanceState,layoutId);
		int size = fragFrameId.length;
		
		random = new RandProductor();
		anss=random.randomP(wordId.length);
		// 30 is the round count given to BasicRating, which the end test in check matches with 29.
		rating = new BasicRating(this, right_ans, wrong_ans,
				"p2g5", 30);
		
		backPlayers = new MediaPlayer[2];
		wordFrame = (TextView) findViewById(wordFrameId);
		fragFrame = new ImageView[fragFrameId.length];
		for ( int i = 0; i < fragFrameId.length; i++)
			fragFrame[i] = (ImageView) findViewById(fragFrameId[i]);
		words = wordId;
		frag = fragId;
		// Registering each frame both ways lets any frame be swapped with any other.
		for (int i = 0; i < size; i++) {
			setDrager(fragFrame[i]);
			setReceiver(fragFrame[i]);
		}
		timeHandler = new TimeHandler(
				(ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					
					@Override
					void timeElapsedListener(int endStatus) {
						// Only an endStatus of 0 ends the game: the closing sound plays, the
						// looping sounds stop and the rating dialog opens.
						if (endStatus == 0) {
							   play_media(new int[]{R.raw.p1g6dialog});
			                   stopBack();
					           rating.RateDia(right_ans);
							}
					}
				});
		pauseClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Timer and sounds are stopped before the guard, so a call while the dialog is
				// already up still silences the game but opens no second dialog.
				timeHandler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				halted = true;
				AlertDialog alert = new AlertDialog.Builder(U2Game5.this).setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause)
						// "返回主菜单"按钮响应，结束当前的Activity
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										finish();
									}
								})
						// "回到游戏"按钮响应，继续游戏
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// stopBack released the old players, so playback builds
										// new ones, and the timer resumes from the time left
										// rather than from 30.
										playback();
										timeHandler.start(timeHandler.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}
		};
		
		kaichangMp = MediaPlayer.create(this, R.raw.gameready);
		kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		// Starts round one with a 30-unit timer only once; the pause button gets its listener only
		// at this point, so it does nothing during the intro.
		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (start_flag) {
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
	
	protected void setAnime(int viewId,int animId) {
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animId);
	}
	
	
	/**
	 * For each view id, stops and then runs its AnimationDrawable background; a view without such
	 * a background, or a missing view, throws and is skipped silently.
	 */
	public void play_anima(int[] li) {
		for ( int i : li)
			try {
			((AnimationDrawable) this.findViewById(i).getBackground()).stop();
			((AnimationDrawable) this.findViewById(i).getBackground()).run();
			}catch(Exception e) {
				
			} 
	}

	/**
	 * Creates one player per resource id, keeps no reference to any, and lets each release itself
	 * from its completion listener.
	 */
	public void play_media(int[] mli) {
		for ( int i = 0; i < mli.length; i++ ){
			MediaPlayer mp = MediaPlayer.create(this, mli[i]);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
			         mp.start();
				}
			});
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mp) {
			         mp.release();
				}
			});
		}
	}
	
	/**
	 * Fills both slots with new looping players; the slots are empty at first use and after
	 * stopBack, which the pause path calls before the resume button calls this.
	 */
	protected void playback(){
        backPlayers[0] = MediaPlayer.create(this,R.raw.p1g5back);
        backPlayers[1] = MediaPlayer.create(this,R.raw.p1g6count);
        for ( MediaPlayer i : backPlayers){
	        i.setLooping(true);
	        i.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
			public void onPrepared(MediaPlayer mp) {
				mp.seekTo(0);
				mp.start();
			   }
		    });
        }
    }
	
	/**
	 * Stops whatever is playing, releases each non-null slot and nulls it, so a second call finds
	 * nothing to release.
	 */
	protected void stopBack(){
        for ( int k = 0; k < backPlayers.length; k++){
			MediaPlayer i = backPlayers[k];
			if(i != null){
				if (i.isPlaying()) {
					i.stop();
				}
				i.release();
				backPlayers[k] = null;
			}
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		play_anima(new int[]{R.id.time_head});
	}
	@Override
	protected void onPause() {
		super.onPause();
		// If the activity is left during the intro, the first round is set up here so the pause
		// dialog has a timer and board to resume; the sounds are left to the dialog's resume
		// button.
		if (start_flag) {
			timeHandler.start(30);
			startGame();
			((ImageView)findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
			start_flag=false;
		}
		pauseClickListener.onClick((ImageView)findViewById(R.id.game_pause));
			
		kaichangMp.release();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish(); 
	}
	@Override
	public void check(View dragger, View receiver) {
		// Exchanges the two frames' piece indices, e.g. frame 0 tagged 2 dropped on frame 1 tagged
		// 0 ends with frame 0 tagged 0 and frame 1 tagged 2.
		int draggerTag = (Integer) dragger.getTag();
		int receiverTag = (Integer) receiver.getTag();
		dragger.setTag(null);
		receiver.setTag(null);
		dragger.setTag(receiverTag);
		receiver.setTag(draggerTag);
		((ImageView)dragger).setImageResource(
				frag[anss[rating.curRound]][receiverTag]);
		((ImageView)receiver).setImageResource(
				frag[anss[rating.curRound]][draggerTag]);
		dragger.setVisibility(View.VISIBLE);
		int i;
		// Stops at the first frame whose tag is not its own position; tags [0,1,2] run i up to
		// fragFrame.length, while [0,2,1] stop at i=1.
		for (i = 0; i < fragFrame.length; i++) { 
			if ((Integer) fragFrame[i].getTag() != i)
			    break;
		}
		if (i == fragFrame.length) {
			// Dragging is turned off so the solved board cannot change while the one-unit
			// TimeHandler below runs.
			this.dragSwitcher=false;
			play_anima(new int[]{R.id.right_face});
			play_media(new int[]{R.raw.p1g2yes, R.raw.p1g2right});
	  	new TimeHandler(
			new TimeHandler.OnTimeElapsedListener() {

				@Override
				void timeElapsedListener(int endStatus) {
					// Round 29 is the last of the 30 rounds, so the game's sounds and main timer
					// are ended here.
					if (rating.curRound >=29) {
						play_media(new int[]{R.raw.p1g6dialog});
						timeHandler.stop();
					    stopBack();
					}
					// A solve with one unit or less left is not counted, leaving the finish to the
					// main timer's listener.
					if (timeHandler.get_remainTime() > 1) {
					    rating.count1(true);
					}
					
				}
			}).start(1);
		}
	}

	/**
	 * Sets up round anss[curRound]: shows its word, deals its pieces into the frames in random
	 * order and turns dragging back on.
	 */
	public void startGame() {
		draggedCount=0;
		int ans=anss[rating.curRound];
		int size = fragFrame.length;
		
		// This local hides the field of the same name; frame i shows piece fragIndex[i] and
		// carries it as tag, so solving means putting these indices back in order.
		int[] fragIndex=random.randomP(size);
		wordFrame.setText(words[ans]);
	
		for ( int i = 0; i < size; i++) { //随机放入
			fragFrame[i].setImageResource(frag[ans][fragIndex[i]]);
			fragFrame[i].setTag(null);
		}
		for ( int i = 0; i < size; i++) {
			fragFrame[i].setTag(fragIndex[i]);
		}
        dragSwitcher=true;
	}
	
	/**
	 * Runs once per instance: hands the screen's pixel width, height and density with the list to
	 * adjust_size_l, then empties the list.
	 */
	protected void adjust_size(ArrayList<View> list){
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density  = dm.density;
            int CurrentWx = dm.widthPixels;
            int CurrentHx = dm.heightPixels;
            db.adjust_size_l(CurrentWx,CurrentHx,density,list);
            list.clear();
            ajust_size_flag=true;
		}
	}
	
}
