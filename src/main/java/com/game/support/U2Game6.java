/*
 * Runs a timed jigsaw game. Each round shows a word with an info image and scatters that word's
 * pieces over source frames in random order, and the player drags pieces into empty board slots.
 * onCreate wires the views, the round timer, the pause dialog and an intro sound whose completion
 * starts the first round and the looping sounds. check places a piece; once all pieces are on the
 * board it compares slots with positions, plays right or wrong feedback and reports the result to
 * rating after a short delay. A drag gesture on a filled slot returns its piece to its frame.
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

public class U2Game6 extends BasicDrag implements IBasicRating {
	private BasicRating rating;
	private RandProductor random;
	private TextView wordFrame;// 文字
	/**
	 * Frame fragIndex[i] holds piece i, tagged i, while it waits to be placed.
	 */
	private ImageView[] fragFrame;// 碎片
	/**
	 * Drop targets only; an empty slot has a null tag and a filled one stores the placed piece's
	 * index plus 4, so slot i is correct when its tag minus 4 equals i.
	 */
	private ImageView[] jigsaw;//拼图方块
	
	// pics for jigsawFrame and fragFrame
	private int[][] frag;
	/**
	 * infos[ans] is the info image shown with the word of round ans.
	 */
	private int[] infos;

	private String[] words;
	int[] anss;
	/**
	 * Kept for the whole round: fragIndex[piece] is the frame that dealt that piece, used to show
	 * the frame again when the piece leaves a slot.
	 */
	int[] fragIndex;
	/**
	 * Number of pieces currently on the board; check compares it with the round's piece count.
	 */
	int draggedCount = 0;

	private MediaPlayer[] backPlayers;

	private pub db = new pub();
	private boolean ajust_size_flag = false;
	private boolean start_flag = true;

	private View.OnClickListener pauseClickListener;
	private MediaPlayer kaichangMp;
	private TimeHandler timeHandler;

	/**
	 * count is the round count handed to BasicRating; jigsawId needs at least four entries for the
	 * fixed images below, and fragFrameId needs at least as many as jigsawId.
	 */
	public void onCreate(Bundle savedInstanceState,
			int layoutId, int timerID, int right_ans,
			int wrong_ans, int wordFrameId,
			int[] fragFrameId, int[] jigsawId, int[] infoId, String[] wordId,
			int[][] fragId, int count) {

		super.onCreate(savedInstanceState, layoutId);
		int size = jigsawId.length;
		random = new RandProductor();
		anss = random.randomP(wordId.length);
		rating = new BasicRating(this,
				right_ans, wrong_ans, "p2g6", count);

		backPlayers = new MediaPlayer[2];
		wordFrame = (TextView) findViewById(wordFrameId);
		fragFrame = new ImageView[fragFrameId.length];
		for (int i = 0; i < fragFrameId.length; i++)
			fragFrame[i] = (ImageView) findViewById(fragFrameId[i]);
		
		jigsaw = new ImageView[jigsawId.length];
		for (int i = 0; i < jigsawId.length; i++)
			jigsaw[i] = (ImageView) findViewById(jigsawId[i]);
		// Fixed images for the first four slots, shown until startGame clears them.
		jigsaw[0].setImageResource(R.drawable.p2g6_w1n1);
		jigsaw[1].setImageResource(R.drawable.p2g6_w1n2);
		jigsaw[2].setImageResource(R.drawable.p2g6_w1n3);
		jigsaw[3].setImageResource(R.drawable.p2g6_w1n4);

		infos = infoId;
		words = wordId;
		frag = fragId;
		// Pieces are drag sources only and slots drop targets only, so a piece is never dropped
		// onto another piece.
		for (int i = 0; i < size; i++) {
		     setDrager(fragFrame[i]);
		     setReceiver(jigsaw[i]);
             jigsaw[i].setOnTouchListener(new View.OnTouchListener() {
            	 boolean moved;
            	 public boolean onTouch(View v, MotionEvent event) {
					// The slot ignores touches while dragging is off or it is empty; otherwise it
					// consumes them.
					if (!dragSwitcher || v.getTag()==null)
						return false;
					else {
						if (event.getAction() == MotionEvent.ACTION_DOWN)
							moved=false;
						if (event.getAction() == MotionEvent.ACTION_MOVE)
							moved=true;
						// A down, move, up sequence on a filled slot takes its piece out, e.g. tag
						// 6 means piece 2, so fragFrame[fragIndex[2]], the frame it came from, is
						// shown again.
						if (event.getAction() == MotionEvent.ACTION_UP && moved) {
							draggedCount--;
							fragFrame[fragIndex[(Integer)(v.getTag())-4]].setVisibility(View.VISIBLE);
						    ((ImageView)v).setImageResource(R.drawable.empty);
						    v.setTag(null);
						}
						return true;
					}
				}
			});
		}
		timeHandler = new TimeHandler(
				(ImageView) findViewById(timerID), new TimeHandler.OnTimeElapsedListener() {

					@Override
					void timeElapsedListener(int endStatus) {
						// Only an endStatus of 0 ends the game with the closing sound, stopped
						// looping sounds and the rating dialog.
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p1g6dialog });
							stopBack();
							rating.RateDia(right_ans);
						}
					}
				});
		pauseClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Timer and sounds stop before the guard, so a repeated call silences the game
				// without opening a second dialog.
				timeHandler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				halted = true;
				AlertDialog alert = new AlertDialog.Builder(U2Game6.this)
						.setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										finish();
									}
								})
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// New looping players are built because stopBack released
										// the old ones; the timer continues from the time left.
										playback();
										timeHandler.start(timeHandler
												.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}
		};

		kaichangMp = MediaPlayer.create(this, R.raw.gameready);
		kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		// Starts round one with a 60-unit timer only once; the pause button gets its listener only
		// at this point.
		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (start_flag) {
					timeHandler.start(60);
					startGame();
					playback();
					((ImageView) findViewById(R.id.game_pause))
							.setOnClickListener(pauseClickListener);
					start_flag = false;
				}
				mp.release();
			}
		});

	}

	protected void setAnime(int viewId, int animId) {
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animId);
	}

	/**
	 * For each view id, stops and runs its AnimationDrawable background; views without one throw
	 * and are skipped silently.
	 */
	public void play_anima(int[] li) {
		for (int i : li)
			try {
				((AnimationDrawable) this.findViewById(i).getBackground())
						.stop();
				((AnimationDrawable) this.findViewById(i).getBackground())
						.run();
			} catch (Exception e) {

			}
	}

	/**
	 * One unreferenced player per resource id, each releasing itself on completion.
	 */
	public void play_media(int[] mli) {
		for (int i = 0; i < mli.length; i++) {
			MediaPlayer mp = MediaPlayer.create(this, mli[i]);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}
	}

	protected void playback() {
		backPlayers[0] = MediaPlayer.create(this, R.raw.p2g6back);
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

	/**
	 * Stops and releases each player, then installs a new all-null array so a later call releases
	 * nothing and playback can fill it again.
	 */
	protected void stopBack() {
		for (MediaPlayer i : backPlayers) {
			if (i != null && i.isPlaying()) {
				i.stop();
			}
			if (i != null) i.release();
		}
		backPlayers = new MediaPlayer[backPlayers.length];
	}

	@Override
	protected void onResume() {
		super.onResume();
		play_anima(new int[] { R.id.time_head });

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving during the intro sets up the first round here so the pause dialog has something
		// to resume.
		if (start_flag) {
			timeHandler.start(60);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));

		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	@Override
	public void check(View dragger, View receiver) {
		// 自己设定判断方式，然后判断游戏结束
		if (receiver.getTag()==null) {
			// Stores the piece index plus 4 and copies the piece's drawable; the source frame is
			// hidden but keeps its tag.
			receiver.setTag((Integer)dragger.getTag()+4);
	        ((ImageView)receiver).setImageDrawable(((ImageView)dragger).getDrawable());
			dragger.setVisibility(View.INVISIBLE);
			draggedCount++;
			// The board is judged only when the count reaches this word's piece count, e.g. 4
			// placed out of 4.
			if (draggedCount == frag[anss[rating.curRound]].length) {
				this.dragSwitcher = false;
				int i;
				// Checks slots 0 to draggedCount-1 in order; tags 4,5,6,7 pass, while 5,4,6,7
				// stops at slot 0 and makes ans false.
				for ( i = 0; i < draggedCount; i++) {
					if (jigsaw[i].getTag()==null || ((Integer) (jigsaw[i].getTag())-4) != i)
						break;
				}
				final boolean ans=(i==draggedCount);
				if (ans) {
					((ImageView)findViewById(R.id.p2g6_z1)).setBackground(null);
					for ( int k = 0; k < jigsaw.length; k++) jigsaw[k].setImageDrawable(null);
					for ( int k = 0; k < fragFrame.length; k++) fragFrame[k].setImageDrawable(null);
					setAnime(R.id.p2g6_z2, R.drawable.p2g6_z2);
					play_anima(new int[] { R.id.p2g6_z2, R.id.right_face });
					play_media(new int[] { R.raw.p1g6yes, R.raw.p1g2right });
				}
				else {
					play_anima(new int[] { R.id.wrong_face });
		  	        play_media(new int[]{R.raw.p1g6wrong});
				}
				// Dragging stays off until the next round is set up; the result goes to rating
				// only after this 2-unit TimeHandler.
				new TimeHandler(
					new TimeHandler.OnTimeElapsedListener() {
		
					@Override
					void timeElapsedListener(int endStatus) {
						// On the last round the game's sounds and main timer are stopped.
						if (rating.curRound >= rating.maxRound-1) {
							play_media(new int[] { R.raw.p1g6dialog });
							timeHandler.stop();
							stopBack();
						}
						// A result with one unit or less left is dropped, leaving the finish to
						// the main timer.
						if (timeHandler.get_remainTime() > 1) {
							rating.count1(ans);
						} 
					}
		        }).start(2);
			}
		} else {
			recover(dragger);
		}
	}

	/**
	 * Resets round anss[curRound]: clears every slot's image and tag and every frame's image,
	 * shows the word and info image, restores z1 and clears z2, then deals the pieces.
	 */
	public void startGame() {
		draggedCount = 0;
		int ans = anss[rating.curRound];
		// The piece count comes from the word's own row in frag, so it can differ per word but
		// must not exceed the number of frames or slots.
		int size = frag[ans].length;

		fragIndex = random.randomP(size);
		for ( int i = 0; i < jigsaw.length; i++) { jigsaw[i].setImageDrawable(null); jigsaw[i].setTag(null); }
		for ( int i = 0; i < fragFrame.length; i++) fragFrame[i].setImageDrawable(null);
		wordFrame.setText(words[ans]);
		((ImageView)findViewById(R.id.info_img)).setImageResource(infos[ans]);
		((ImageView)findViewById(R.id.p2g6_z1)).setBackgroundResource(R.drawable.p2g6_z1n1);
		((ImageView)findViewById(R.id.p2g6_z2)).setBackground(null);
		// Piece i goes to frame fragIndex[i], shown and tagged i; frames not dealt a piece stay
		// without an image.
		for (int i = 0; i < size; i++) {
		    int j = fragIndex[i];
			fragFrame[j].setImageResource(frag[ans][i]);
			fragFrame[j].setVisibility(View.VISIBLE);
			fragFrame[j].setTag(null);
		}
		for (int i = 0; i < size; i++) {
			fragFrame[fragIndex[i]].setTag(i);
		}
		dragSwitcher = true;
	}

	/**
	 * Runs once per instance: hands the screen's pixel width, height and density with the list to
	 * adjust_size_l, then empties the list.
	 */
	protected void adjust_size(ArrayList<View> list) {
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
