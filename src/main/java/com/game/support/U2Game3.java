/*
 * Runs a timed word-jigsaw round game: each round shows a word, scatters its picture fragments
 * over shuffled frames, and the player drags them into the jigsaw slots. onCreate wires the drag
 * targets, the countdown and the pause dialog, then plays an intro sound whose completion starts
 * the timer, the first round and the looping background music. check scores a round once every
 * fragment is placed and reports the result to the rating a second later. The pause listener,
 * stopBack and playback share backPlayers and the halted flag, so music and timer stop and resume
 * together.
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

public class U2Game3 extends BasicDrag implements IBasicRating {

	private RandProductor random;
	private TimeHandler timeHandler;
	private ImageView[] fragFrame, jigsaw;
	private TextView wordFrame;
	private MediaPlayer[] backPlayers;
	private View.OnClickListener pauseClickListener;
	/**
	 * Fragments placed in the current round; it goes up in check, down when a placed piece is
	 * dragged away, and the round ends when it equals the word's fragment count.
	 */
	int draggedCount;
	/**
	 * anss gives the word index for each round via rating.curRound; fragIndex maps fragment i of
	 * the current word to the frame that shows it.
	 */
	int[] anss, fragIndex;
	private BasicRating rating;
	private String[] words;
	/**
	 * Drawable ids indexed as frag[word][fragment]; fragment i belongs in jigsaw slot i.
	 */
	private int[][] frag;
	private pub db = new pub();

	private boolean ajust_size_flag = false;// 是否已调整尺寸
	private MediaPlayer kaichangMp;
	/**
	 * Stays true until the game is first started, either by the intro finishing or by onPause, so
	 * the start code runs once.
	 */
	private boolean start_flag = true;
	private int[] infos;

	public void onCreate(Bundle savedInstanceState, int layoutId, int timerID,
			final int right_ans, int wrong_ans, int wordFrameId,
			int[] fragFrameId, int[] jigsawId, String[] wordId,
			final int[][] fragId) {
		super.onCreate(savedInstanceState, layoutId);
		// 初始化
		final int size = jigsawId.length;
		random = new RandProductor();
		anss = random.randomP(wordId.length);
		rating = new BasicRating(this, right_ans, wrong_ans, "p2g3", 30);
		backPlayers=new MediaPlayer[2];
		wordFrame = (TextView) findViewById(wordFrameId);
		fragFrame = new ImageView[fragFrameId.length];
		for (int i = 0; i < fragFrameId.length; i++)
			fragFrame[i] = (ImageView) findViewById(fragFrameId[i]);
		jigsaw = new ImageView[jigsawId.length];
		for (int i = 0; i < jigsawId.length; i++)
			jigsaw[i] = (ImageView) findViewById(jigsawId[i]);
		words = wordId;
		frag = fragId;
		// Only the first jigsawId.length frames get drag handlers, so fragFrameId must have at
		// least that many entries.
		for (int i = 0; i < size; i++) {
			setDrager(fragFrame[i]);
			setReceiver(jigsaw[i]);
			// 拖动已放置的碎片时将其放回原位置
			jigsaw[i].setOnTouchListener(new View.OnTouchListener() {
				boolean moved;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// A slot with no piece, or one touched while dragging is off, passes the event
					// on instead of consuming it.
					if (!dragSwitcher || v.getTag() == null)
						return false;
					if (event.getAction() == MotionEvent.ACTION_DOWN)
						moved = false;
					if (event.getAction() == MotionEvent.ACTION_MOVE)
						moved = true;
					// The moved flag means a plain tap does nothing; only a press, move and
					// release returns the piece. Slot tag 5 gives fragment 1, and fragIndex[1]
					// names the frame to show again.
					if (event.getAction() == MotionEvent.ACTION_UP && moved) {
						draggedCount--;
						fragFrame[fragIndex[(int) v.getTag() - 4]]
								.setVisibility(View.VISIBLE);
						((ImageView) v).setImageResource(R.drawable.empty);
						v.setTag(null);
					}
					return true;
				}
			});
		}
		timeHandler = new TimeHandler(
				(ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					void timeElapsedListener(int endStatus) {
						// Only endStatus 0 ends the game with the final rating dialog.
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p1g6dialog });
							stopBack();
							rating.RateDia(right_ans);
						}
					}
				});
		pauseClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				timeHandler.stop();
				stopBack();
				// halted blocks a second dialog when the button is pressed again or onPause runs
				// while it is open.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U2Game3.this)
						.setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										finish();
									}
								})
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										playback();
										// Resuming restarts the countdown from the time left, not
										// from 30.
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
		kaichangMp
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						if (start_flag) {
							timeHandler.start(30);
							startGame();
							// 播放背景音乐
							playback();
							((ImageView) findViewById(R.id.game_pause))
									.setOnClickListener(pauseClickListener);
							start_flag = false;
						}
						mp.release();
					}
				});
	}

	/**
	 * 设置一个按键的动画背景播放
	 * 
	 * @param button_index
	 * @param anima_index
	 */
	protected void setAnime(int button_index, int anima_index) {
		ImageView imageButton = (ImageView) findViewById(button_index);
		imageButton.setBackgroundResource(anima_index);
	}

	/**
	 * 重新播放一连串图片组动画
	 * 
	 * @param li
	 */
	public void play_anima(int[] li) {
		// stop then run restarts the animation from its first frame; a view whose background is
		// not an AnimationDrawable throws and is skipped.
		for (int i : li) {
			try {
				((AnimationDrawable) this.findViewById(i).getBackground())
						.stop();
				((AnimationDrawable) this.findViewById(i).getBackground()).run();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 同时播放一连串声音，播放完毕后自动销毁
	 * 
	 * @param mli
	 *            需要播放的声音资源列表
	 */
	public void play_media(int[] mli) {
		// Each sound gets its own player, so several sounds overlap, and each player releases
		// itself when done.
		for (int i = 0; i < mli.length; i++) {
			MediaPlayer mp = MediaPlayer.create(this, mli[i]);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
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
		backPlayers[0] = MediaPlayer.create(this, R.raw.p1g3back);
		backPlayers[1] = MediaPlayer.create(this, R.raw.p1g6count);
		for (MediaPlayer i : backPlayers) {
			i.setLooping(true);
			i.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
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
		// Replacing the array with nulls lets stopBack be called again, from timeout, pause or the
		// last round, without touching released players.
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
		// If the page is left during the intro, the game is started first so the pause dialog's
		// "back to game" has a round and a timer to continue.
		if (start_flag) {
			timeHandler.start(30);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Leaving the screen stops the timer and the music, and opens the pause dialog while the game runs.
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
		if (receiver.getTag() == null) {
			// The slot keeps the fragment's index plus 4; the touch listener and the scoring loop
			// subtract 4 again.
			receiver.setTag((Integer) dragger.getTag() + 4);
			((ImageView) receiver).setImageDrawable(((ImageView) dragger)
					.getDrawable());
			dragger.setVisibility(View.INVISIBLE);
			draggedCount++;
			if (draggedCount == frag[anss[rating.curRound]].length)// 如果本轮结束
			{
				dragSwitcher = false;
				int i;
				// Counts slots from 0 while slot i holds fragment i. With 3 pieces in slots 0,1,2
				// holding fragments 0,1,2 the loop reaches 3 and the answer is right; if slot 0
				// holds fragment 1 it stops at 0 and the answer is wrong.
				for (i = 0; i < draggedCount
						&& jigsaw[i].getTag() != null && (int) jigsaw[i]
								.getTag() - 4 == i; i++)// 判断是否答对
					;
				final boolean ans = i == draggedCount;
				if (ans) {
					play_anima(new int[] { R.id.right_face });
					play_media(new int[] { R.raw.p1g2yes, R.raw.p1g2right });
				} else {
					play_anima(new int[] { R.id.wrong_face });
					play_media(new int[] { R.raw.p1g2wrong });
				}
				// The result is reported after a one-second delay, so the feedback animation and
				// sound start first.
				new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
					@Override
					void timeElapsedListener(int endStatus) {
						// From round index 29 on, the end sound plays and the timer and music
						// stop.
						if (rating.curRound >= 29) {
							play_media(new int[] { R.raw.p1g6dialog });
							timeHandler.stop();
							stopBack();
						}
						// A round finished with one second or less left on the main timer is not
						// counted.
						if (timeHandler.get_remainTime() > 1)
							rating.count1(ans);
					}
				}).start(1);
			}
		} else
			recover(dragger);
	}

	@Override
	public void startGame() {
		draggedCount = 0;
		int ans = anss[rating.curRound];
		int size = frag[ans].length;
		// With 3 fragments and fragIndex {2,0,1}, fragment 0 goes to frame 2 with tag 0, fragment
		// 1 to frame 0 with tag 1, and fragment 2 to frame 1 with tag 2.
		fragIndex = random.randomP(size);
		for (int i = 0; i < jigsaw.length; i++) {
			// Clearing every slot's tag lets check accept drops again and gives the scoring loop a
			// fresh start.
			jigsaw[i].setImageDrawable(null);
			jigsaw[i].setTag(null);
		}
		for (int i = 0; i < fragFrame.length; i++)
			fragFrame[i].setImageDrawable(null);
		wordFrame.setText(words[ans]);
		for (int i = 0; i < size; i++) {
			int j = fragIndex[i];
			fragFrame[j].setImageResource(frag[ans][i]);
			fragFrame[j].setVisibility(View.VISIBLE);
			fragFrame[j].setTag(null);
		}
		for (int i = 0; i < size; i++)
			fragFrame[fragIndex[i]].setTag(i);
		dragSwitcher = true;
	}

	/**
	 * 用于动态改变UI尺寸的方法
	 * 
	 * @param li
	 *            需要调整尺寸的控件组
	 */
	protected void adjust_size(ArrayList<View> li) {
		// Runs only once per activity; later calls return at once. The list is emptied after the
		// sizes are passed to pub.
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			db.adjust_size_l(CurrentWx, CurrentHx, density, li);// 参数分别是w/h/密度,w/h都需要改变
			li.clear();
			ajust_size_flag = true;
		}
	}

}
