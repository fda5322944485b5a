/*
 * Runs a timed word-jigsaw game: each round shows a word, scatters its picture fragments over
 * frame views, and the player drags them onto slot views in order. onCreate wires the frames and
 * slots, draws a random round order and plays an opening sound whose completion starts the 60-unit
 * timer, the first round and looping background sound. check runs on each drop, tags the slot, and
 * once every fragment of the word is placed grades the layout, plays feedback and, after a
 * one-unit delay, passes the result to rating.count1. The pause listener, fired by the pause
 * button and by onPause, stops timer and music and offers a dialog to leave or resume.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;

public class U1Game3 extends BasicDrag implements IBasicRating{

	// game mechanics variable declaration starts
	private ImageView[] fragFrame, jigsaw; // 拼圖碎片,拼圖放置格
	private TextView wordFrame; // 單字方塊
	private String[] words; // 各單字
	private RandProductor random; // 亂數產生器
	int[] anss; // 此局題目順序,0 index
	private int[][] frag; // 所有題目的拼圖碎片,同一個題目裡的碎片都放在同一個陣列裡
	

	private pub db = new pub();// ini the object first
	
	/**
	 * Set by the first adjust_size call so the display-based resizing runs only once per activity.
	 */
	private boolean ajust_size_flag = false;
	
	// control flow mechanics variable
	private boolean start_flag = true;
	/**
	 * Main game countdown; check builds a separate one-unit TimeHandler to delay each round's
	 * grading.
	 */
	private TimeHandler timeHandler;
	
	/**
	 * Fragments currently sitting in slots this round: reset by startGame, raised in check,
	 * lowered when a placed piece is dragged back out.
	 */
	int draggedCount;
	/**
	 * fragIndex[k] is the frame position that holds fragment k of the current word; the slot touch
	 * listener uses it to find which frame to show again.
	 */
	int[] fragIndex;
	
	private View.OnClickListener pauseClickListener;
	private BasicRating rating;
	// music player mechanics 
	private MediaPlayer[] backPlayers;
	/**
	 * Opening sound, released on completion or in onPause.
	 */
	private MediaPlayer kaichangMp;
	// end of music player mechanics

	private int[] infos;

	// game mechanics variable declaration ends

	public void onCreate(Bundle savedInstanceState, int layout, int timerID,
			final int right_ans, final int wrong_ans, int wordFrameID, final int[] fragFrameID, final int[] jigsawID,
			final String[] wordID, final int[][] fragID) {
		super.onCreate(savedInstanceState, layout);

		// size comes from the slot count but also indexes fragFrame below, so there must be at
		// least as many frames as slots.
		int size = jigsawID.length;
		random = new RandProductor();
		anss = random.randomP(wordID.length);
		rating = new BasicRating(this, right_ans, wrong_ans,"p1g3",30);

		backPlayers = new MediaPlayer[2];

		wordFrame = (TextView) findViewById(wordFrameID); // 單字方塊
		
		fragFrame = new ImageView[fragFrameID.length];
		for(int i=0;i<fragFrameID.length;i++)
			fragFrame[i] = (ImageView) findViewById(fragFrameID[i]);

		
		jigsaw = new ImageView[jigsawID.length];
		for (int i = 0; i < jigsawID.length; i++)
			jigsaw[i] = (ImageView) findViewById(jigsawID[i]);

		
		this.words = wordID;
		this.frag = fragID;


		for (int i = 0; i < size; i++) {
			setDrager(fragFrame[i]);
			setReceiver(jigsaw[i]);
			jigsaw[i].setOnTouchListener(new View.OnTouchListener() {
				boolean moved = false;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// a placed piece dragged away goes back to its frame
					if (dragSwitcher && v.getTag() != null) {
						if (event.getAction() == MotionEvent.ACTION_DOWN)
							moved = false;
						// A tap with no movement is consumed but leaves the piece in place; only a
						// DOWN, MOVE, UP sequence takes it out.
						if (event.getAction() == MotionEvent.ACTION_MOVE)
							moved = true;
						if (event.getAction() == MotionEvent.ACTION_UP) {
							if (moved) {
								draggedCount--;
								// The slot tag is fragment index + 4, so with tag 5 and fragIndex
								// {2,0,1}, fragment 1 is recovered and frame 0 is shown again.
								fragFrame[fragIndex[(Integer) v.getTag() - 4]]
										.setVisibility(View.VISIBLE);
								((ImageView) v).setImageResource(R.drawable.empty);
								v.setTag(null);
							}
						}
						// Filled slots consume the gesture while dragging is on; empty slots, or
						// any slot once dragging is off, return false.
						return true;
					}
					return false;
				}
			});
		}


		timeHandler = new TimeHandler((ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					public void timeElapsedListener(int endStatus) {
						// Only endStatus 0 ends the game here: closing sound, background stopped,
						// then the rating dialog.
						if(endStatus==0)
						{
							play_media(new int[]{R.raw.p1g6dialog});

							stopBack();
							rating.RateDia(right_ans);
						}
					}
				});
		pauseClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timeHandler.stop();
				stopBack();
				// Timer and music stop even if no dialog opens; halted keeps a second dialog from
				// stacking when the button and onPause both fire.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U1Game3.this)
			    .setTitle(R.string.on_pause)
			    .setIcon(R.drawable.ic_launcher)
			    .setMessage(R.string.on_pause)
			    .setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) {
			        	// go to main menu
			        	finish();
			        }
			    })
			    .setNegativeButton(R.string.backtogame, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) {
						// stopBack released the old players, so playback builds new ones before
						// the timer resumes from its remaining time.
						playback();
						timeHandler.start(timeHandler.get_remainTime());
			            halted = false;
			            dialog.cancel();
			        }
			    }).setCancelable(false)
			    .show();
				
			}
		};

		kaichangMp = MediaPlayer.create(this, R.raw.gameready);
		kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			// 開場音效
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});

		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// start_flag is shared with onPause, so whichever runs first starts the game and
				// the other skips it.
				if (start_flag) {
					timeHandler.start(60);
					startGame();// 開啟rating mech
					playback();// 開啟背景音
					((ImageView) findViewById(R.id.game_pause)).setOnClickListener(
							pauseClickListener);
					start_flag = false;// 為了in the first time resuming
				}
				mp.release();
			}
		});
	}

	// 設定動畫背景
	protected void setAnime(int image, int animeID) {
		ImageView imageButton = (ImageView) findViewById(image);
		imageButton.setBackgroundResource(animeID);
	}

	public void play_anima(final int[] li) {
		for (int i : li) {
			try {
				AnimationDrawable abd = (AnimationDrawable) findViewById(i)
						.getBackground();
				// Stopping before run restarts the animation from its first frame; views whose
				// background is not an AnimationDrawable throw and are skipped.
				abd.stop();
				abd.run();

			} catch (Exception e) {
				continue;
			}
		}
	}

	public void play_media(final int[] mli) {
		for (int i = 0; i < mli.length; i++) {
			// Each sound gets its own player, released on completion, so several sounds can
			// overlap.
			MediaPlayer mp = MediaPlayer.create(this, mli[i]);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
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
	}

	protected void playback() {
		// 背景音樂與倒數音效
		backPlayers[0] = MediaPlayer.create(this, R.raw.p1g3back);
		backPlayers[1] = MediaPlayer.create(this, R.raw.p1g6count);
		for (MediaPlayer i : backPlayers) {
			i.setLooping(true);
			i.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
		}

	}

	protected void stopBack() {
		for (MediaPlayer i : backPlayers) {
			if (i != null && i.isPlaying())
				i.stop();
			if (i != null) i.release();
		}
		// A fresh array of nulls makes a repeated stopBack call do nothing.
		backPlayers = new MediaPlayer[backPlayers.length];
	}

	@Override
	protected void onResume() {
		super.onResume();
		play_anima(new int[] { R.id.time_head });// 鬧鐘動畫

	}

	@Override
	protected void onPause() {
		super.onPause();
		// If the pause comes before the opening sound ends, the round and timer are started here
		// so the dialog's resume has a running game.
		if (start_flag) {
			timeHandler.start(60);
			startGame();// 開啟rating mech
			((ImageView) findViewById(R.id.game_pause)).setOnClickListener(
					pauseClickListener);
			start_flag = false;// 為了in the first time resuming
		}
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		finish();

	}

	
	/* implemented methods */
	@Override
	public void check(View dragger, View receiver) {
		if (receiver.getTag() == null) {
			// The slot records the fragment index plus 4; the slot touch listener and the grading
			// loop both subtract 4.
			receiver.setTag((Integer) dragger.getTag() + 4);
			((ImageView) receiver).setImageDrawable(((ImageView) dragger)
					.getDrawable());
			dragger.setVisibility(View.INVISIBLE);

			// Grading starts only when the placed count equals this word's fragment count;
			// dragging is then switched off.
			if (++draggedCount == this.frag[anss[rating.curRound]].length) {
				dragSwitcher = false;
				boolean ans = false;
				// A slot is right when it holds the fragment of its own index: with 3 fragments,
				// tags 4, 5, 6 in slots 0, 1, 2 give true; a null or mismatched tag breaks with
				// false.
				for (int i = 0; i < draggedCount; i++) {
					if (jigsaw[i].getTag() == null
							|| (Integer) jigsaw[i].getTag() - 4 != i) {
						ans = false;
						break;

					}
					if (i == draggedCount - 1)
						ans = true;
				}
				final boolean z = (ans) ? true : false;
				// 依答案正誤播放回饋
				if (ans) {
					play_anima(new int[] { R.id.right_face });
					play_media(new int[] { R.raw.p1g2yes, R.raw.p1g2right });
				} else {
					play_anima(new int[] { R.id.wrong_face });
					play_media(new int[] { R.raw.p1g2wrong });
				}
				// The one-unit delay lets the feedback play before the result is counted.
				final TimeHandler th = new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
						
					@Override
					public void timeElapsedListener(int endStatus) {
						// Per the file's own comment, curRound 29 or more is the last round, so
						// the timer and background are stopped.
						if (rating.curRound >= 29) {// last round
							play_media(new int[]{R.raw.p1g6dialog});

							timeHandler.stop();
							stopBack();
						}		
						// The result is not counted when the main timer has 1 unit or less left.
						if(timeHandler.get_remainTime() > 1)
							rating.count1(z);
					}
				});
				th.start(1);
			}
		} else {
			// An occupied slot refuses the drop and the piece is passed to recover.
			recover(dragger);
		}
	}

	@Override
	public void startGame() {// 進行遊戲，初始化各遊戲物件
		draggedCount = 0;
		int ans = this.anss[rating.curRound];
		int size = frag[ans].length;
		// Fragments are placed at shuffled positions so the frame order differs from the answer
		// order.
		fragIndex = random.randomP(size);
		int i;

		for (i = 0; i < jigsaw.length; i++)
			jigsaw[i].setImageDrawable(null);

		for (i = 0; i < this.fragFrame.length; i++)
		{
			this.fragFrame[i].setImageDrawable(null);
		
		}
		this.wordFrame.setText(words[ans]);

		// Fragment i goes to frame fragIndex[i]; with fragIndex {2,0,1}, frame 2 shows fragment 0,
		// frame 0 fragment 1 and frame 1 fragment 2.
		for (i = 0; i < size; i++) {
			int j = fragIndex[i];
			this.fragFrame[j].setImageResource(frag[ans][i]);
			this.fragFrame[j].setVisibility(View.VISIBLE);
			this.jigsaw[j].setTag(null);
			this.fragFrame[j].setTag(null);
		}
		for (i = 0; i < size; i++) {
			// Each frame's tag is the fragment it holds, which check carries into the slot tag.
			fragFrame[fragIndex[i]].setTag(i);
		}

		dragSwitcher = true;

	}

	// 依螢幕尺寸調整元件大小
	protected void adjust_size(ArrayList<View> list) {

		// Screen metrics are read once and handed to db.adjust_size_l with the views; clearing the
		// list afterwards leaves nothing for a later call.
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag = true;
		}

	}
}
