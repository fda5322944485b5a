/*
 * Runs a timed pair-matching round in an activity: each tile view is registered with a letter
 * image, success and failure animations and a keyword tag, and the player picks two tiles whose
 * tags are then compared. onCreate shows the tiles, loads the click and result sounds, builds the
 * countdown and pause listener, and plays an intro clip. When the intro finishes, or when onPause
 * fires first, start_flag lets the round start once: the timer starts at 60, the tiles are wired
 * and background music loops. Tile clicks fill first and second, lock input through the static
 * isClick, and defer check, which plays feedback, hides matched pairs and reports to the rating.
 * find_keyword and find_view read game_dots, so add_view entries must exist before startGame tags
 * the tiles; onCreate calls set_views before anything else here.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Abstract base for one matching round; subclasses supply set_views and the view and resource IDs
 * passed to onCreate.
 */
public abstract class U2Game8 extends BasicMenu implements IBasicRating {
	/*宣告計分工具*/
	private BasicRating rating;
	/**
	 * Round countdown: started at 60 once, stopped by the pause listener and resumed from
	 * get_remainTime.
	 */
	private TimeHandler timeHandler;
	/**
	 * Index 0 holds the looping background track and index 1 the looping count track; playback
	 * recreates both and stopBack releases them.
	 */
	private MediaPlayer backPlayers[];/*背景與倒數音效*/
	/**
	 * Fixed at 1.0 in onCreate and used as both left and right volume in every sp.play call.
	 */
	private float volumnRatio; // 音量
	private MediaPlayer kaichangMp;
	/*系統設定*/
	private SoundPool sp;
	/**
	 * Maps 1 to the success sample, 2 to the failure sample and 3 to the click sample; values are
	 * SoundPool sample IDs.
	 */
	private HashMap<Integer, Integer> spMap;
	private int succ_media, fail_media;
	/**
	 * Static, so it is shared by every instance of this activity; false while a chosen pair awaits
	 * evaluation and set true again by the delayed callbacks in check.
	 */
	private static boolean isClick = true;
	
	private View.OnClickListener pauseClickListener; // 遊戲暫停
	/*按鈕宣告*/
	private View first = null, second = null;
	/**
	 * Scratch list handed to play_anime; cleared before each use.
	 */
	private ArrayList<View> allAnime = new ArrayList<View>();
	/**
	 * Holds the last evaluated pair until its 500 ms delayed callback processes it and clears the
	 * list.
	 */
	private ArrayList<View> invisViews = new ArrayList<View>();
	/**
	 * Tile view IDs, used to reset every tile's image after a pair is evaluated.
	 */
	private int[] top; // button array
	//其他宣告
	private pub db = new pub();
	private boolean ajust_size_flag = false; // 重新設定解析度用flag
	/**
	 * Guards the start sequence so it runs once, whether the intro clip finishes first or onPause
	 * fires first.
	 */
	private boolean start_flag = true; // 遊戲開始flag
	
	/**
	 * 設定元件
	 * 
	 * @param savedInstanceState
	 * @param contentViewResID
	 * @param count
	 */
	public void onCreate(Bundle savedInstanceState, int contentViewResID,
			int timerID, int right_ans, int wrong_ans, final int[] side1,
			int succ_mp, int fail_mp, int count) {
		super.onCreate(savedInstanceState, contentViewResID);
		// Subclass setup runs first so game_dots can be filled through add_view.
		this.set_views();
		// Gives every tile the p2g4_z1d background and starts its animation.
		this.first_install(side1); // 安裝
		top = side1;
		succ_media = succ_mp;
		fail_media = fail_mp;
		// 宣告聲音
		sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		// SoundPool.load returns a sample ID, stored under keys 1 to 3 for the success, failure
		// and click sounds.
		spMap.put(1, sp.load(this, succ_mp, 1));
		spMap.put(2, sp.load(this, fail_mp, 1));
		spMap.put(3, sp.load(this, R.raw.p2g4pork, 1)); 
		// 設定聲量
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		float maxVolume = (float) am
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float currentVolume = (float) am
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumnRatio = (float) 1.0;
		//設定遊戲次數
		rating = new BasicRating(this, right_ans, wrong_ans, "p2g8", count);
		backPlayers = new MediaPlayer[2];
		// Only endStatus 0 is handled: the dialog sound plays, the background stops and the rating
		// dialog is shown with right_ans.
		timeHandler = new TimeHandler((ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					void timeElapsedListener(int endStatus) {
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p1g6dialog });
							stopBack();
							rating.RateDia(right_ans);
						}
					}
				});
		// Stops the timer and music before the guard, so even an ignored call leaves the game
		// silent and frozen.
		pauseClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				timeHandler.stop();
				stopBack();
				// The inherited halted flag keeps a second call, such as onPause while the dialog
				// is up, from stacking another dialog.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U2Game8.this)
						.setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										finish();
									}
								})
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										// stopBack released the old players, so resuming creates
										// fresh ones.
										playback();
										// Resumes from the remaining time rather than restarting
										// at 60.
										timeHandler.start(timeHandler
														.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}
		};
		// 遊戲開始前音效
		kaichangMp = MediaPlayer.create(this, R.raw.gameready);
		kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Skips the start if onPause already started the round.
				if (start_flag) {
					timeHandler.start(60); // 啟動計時器
					startGame();
					playback(); // 背景音效
					((ImageView) findViewById(R.id.game_pause))
							.setOnClickListener(pauseClickListener);
					start_flag = false;
				}
				mp.release();
			}
		});
	}

	/**
	 * 設定動畫
	 * 
	 * @param viewId
	 * @param animeId
	 */
	protected void setAnime(int viewId, int animeId) {
		// Sets the animation-list background; it is triggered later through play_anima.
		ImageView imageButton = ((ImageView) findViewById(viewId));
		imageButton.setBackgroundResource(animeId);
	}

	/**
	 * 播放動畫
	 * 
	 * @param li
	 */
	public void play_anima(int[] li) {
		// 有面的話播放正確或錯誤
		for (int i : li) {
			// The stop and run pair re-triggers the AnimationDrawable; a missing view or a
			// background that is not an AnimationDrawable throws and is silently skipped.
			try {
				((AnimationDrawable) findViewById(i).getBackground()).stop();
				((AnimationDrawable) findViewById(i).getBackground()).run();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * 播放音效
	 * 
	 * @param mli
	 */
	public void play_media(int[] mli) {
		// Each resource gets its own MediaPlayer, started once prepared and released when playback
		// completes.
		for (int i = 0; i < mli.length; i++) {
			// 聲音播放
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

	/**
	 * Both players are looped and started in their prepared callbacks.
	 */
	protected void playback() {
		// 背景音效
		this.backPlayers[0] = MediaPlayer.create(this, R.raw.p2g8back);
		this.backPlayers[1] = MediaPlayer.create(this, R.raw.p1g6count);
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

	/**
	 * Stops and releases each player, then swaps in an array of nulls of the same length so later
	 * calls skip released players.
	 */
	protected void stopBack() {
		for (MediaPlayer i : backPlayers) {
			if (i != null && i.isPlaying())
				i.stop();
			if (i != null) i.release();
		}
		backPlayers = new MediaPlayer[backPlayers.length];
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the time_head animation whenever the activity returns.
		play_anima(new int[] { R.id.time_head });
	}

	@Override
	protected void onPause() {
		// Starts the round if it has not started yet, so the pause dialog always has a running
		// timer to resume.
		super.onPause();
		if (start_flag) {
			timeHandler.start(60); // 啟動計時器
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Leaving the foreground always goes through the pause flow.
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		// Frees the success, failure and click samples.
		sp.release();
		super.onDestroy();
		finish();
	}

	// =============================================方法區============================================================
	/**
	 * 儲存ResID與相對應的資訊(詞語，字根等)
	 * 
	 * @param rid
	 * @param cid
	 * @param succid
	 * @param failid
	 * @param keyword
	 */
	public void add_view(int rid, int cid, int succid, int failid,
			String keyword) {
		// Builds one tile record keyed by its view ID rid.
		views dot = new views();
		dot.RId = rid;
		int imgResId = -1;

		// cid 0 to 25 picks a p2g4_d letter image in order; 26 and above subtract 26 and pick a
		// p2g4_x image, so cid 28 gives p2g4_xc. A cid with no matching case leaves imgResId at
		// -1.
		if (cid < 26) {
			switch (cid) {
			case 0:
				imgResId = R.drawable.p2g4_da;
				break;
			case 1:
				imgResId = R.drawable.p2g4_db;
				break;
			case 2:
				imgResId = R.drawable.p2g4_dc;
				break;
			case 3:
				imgResId = R.drawable.p2g4_dd;
				break;
			case 4:
				imgResId = R.drawable.p2g4_de;
				break;
			case 5:
				imgResId = R.drawable.p2g4_df;
				break;
			case 6:
				imgResId = R.drawable.p2g4_dg;
				break;
			case 7:
				imgResId = R.drawable.p2g4_dh;
				break;
			case 8:
				imgResId = R.drawable.p2g4_di;
				break;
			case 9:
				imgResId = R.drawable.p2g4_dj;
				break;
			case 10:
				imgResId = R.drawable.p2g4_dk;
				break;
			case 11:
				imgResId = R.drawable.p2g4_dl;
				break;
			case 12:
				imgResId = R.drawable.p2g4_dm;
				break;
			case 13:
				imgResId = R.drawable.p2g4_dn;
				break;
			case 14:
				imgResId = R.drawable.p2g4_do;
				break;
			case 15:
				imgResId = R.drawable.p2g4_dp;
				break;
			case 16:
				imgResId = R.drawable.p2g4_dq;
				break;
			case 17:
				imgResId = R.drawable.p2g4_dr;
				break;
			case 18:
				imgResId = R.drawable.p2g4_ds;
				break;
			case 19:
				imgResId = R.drawable.p2g4_dt;
				break;
			case 20:
				imgResId = R.drawable.p2g4_du;
				break;
			case 21:
				imgResId = R.drawable.p2g4_dv;
				break;
			case 22:
				imgResId = R.drawable.p2g4_dw;
				break;
			case 23:
				imgResId = R.drawable.p2g4_dx;
				break;
			case 24:
				imgResId = R.drawable.p2g4_dy;
				break;
			case 25:
				imgResId = R.drawable.p2g4_dz;
				break;
			}
		} else {
			switch (cid - 26) {
			case 0:
				imgResId = R.drawable.p2g4_xa;
				break;
			case 1:
				imgResId = R.drawable.p2g4_xb;
				break;
			case 2:
				imgResId = R.drawable.p2g4_xc;
				break;
			case 3:
				imgResId = R.drawable.p2g4_xd;
				break;
			case 4:
				imgResId = R.drawable.p2g4_xe;
				break;
			case 5:
				imgResId = R.drawable.p2g4_xf;
				break;
			case 6:
				imgResId = R.drawable.p2g4_xg;
				break;
			case 7:
				imgResId = R.drawable.p2g4_xh;
				break;
			case 8:
				imgResId = R.drawable.p2g4_xi;
				break;
			case 9:
				imgResId = R.drawable.p2g4_xj;
				break;
			case 10:
				imgResId = R.drawable.p2g4_xk;
				break;
			case 11:
				imgResId = R.drawable.p2g4_xl;
				break;
			case 12:
				imgResId = R.drawable.p2g4_xm;
				break;
			case 13:
				imgResId = R.drawable.p2g4_xn;
				break;
			case 14:
				imgResId = R.drawable.p2g4_xo;
				break;
			case 15:
				imgResId = R.drawable.p2g4_xp;
				break;
			case 16:
				imgResId = R.drawable.p2g4_xq;
				break;
			case 17:
				imgResId = R.drawable.p2g4_xr;
				break;
			case 18:
				imgResId = R.drawable.p2g4_xs;
				break;
			case 19:
				imgResId = R.drawable.p2g4_xt;
				break;
			case 20:
				imgResId = R.drawable.p2g4_xu;
				break;
			case 21:
				imgResId = R.drawable.p2g4_xv;
				break;
			case 22:
				imgResId = R.drawable.p2g4_xw;
				break;
			case 23:
				imgResId = R.drawable.p2g4_xx;
				break;
			case 24:
				imgResId = R.drawable.p2g4_xy;
				break;
			case 25:
				imgResId = R.drawable.p2g4_xz;
				break;
			}
		}
		// Every tile shares the same normal image; the letter image is shown only after the tile
		// is clicked.
		dot.Normal_imgId = R.drawable.p2g4_z1n0;
		dot.Click_imgId = imgResId;
		dot.Anime_succId = succid;
		dot.Anime_failId = failid;
		dot.Key_word = keyword;
		game_dots.add(dot);
	}

	/**
	 * Linear scan returning the keyword of the first record with this view ID, or null if none
	 * matches.
	 */
	public String find_keyword(int rid) {
		String returnstr = null;
		for (views i : game_dots)
			if (i.RId == rid) {
				returnstr = i.Key_word;
				break;
			}
		return returnstr;
	}

	/**
	 * keyid 1 to 4 selects the normal, clicked, success or failure resource; an unknown view ID or
	 * keyid returns -1.
	 */
	public int find_view(int rid, int keyid) {
		int returnid = -1;
		for (views i : game_dots)
			if (i.RId == rid) {
				switch (keyid) {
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
		return returnid;
	}

	/**
	 * Fills a[0] to a[count-1] with a random permutation of 0 to count-1 by redrawing duplicates;
	 * the -1 prefill keeps unfilled slots from matching a draw. With count 3, draws 1, 1, 0, 2
	 * give [1, 0, 2]; a must hold at least count entries.
	 */
	protected void random_array(int[] a, int count) {
		boolean flag;
		int ans;
		for (int i = 0; i < count; i++)
			a[i] = -1;
		for (int i = 0; i < count;) {
			ans = new Random().nextInt(count);
			flag = true;
			if (ans < count) {
				for (int j = 0; j <= i; j++)
					if (ans == a[j]) {
						flag = false;
						break;
					}
				if (flag) {
					a[i] = ans;
					i++;
				}
			}
		}
	}

	public void first_install(int[] side1) {
		allAnime.clear();
		for (int i = 0; i < side1.length; i++) {
			ImageView button = ((ImageView) findViewById(side1[i]));
			button.setBackgroundResource(R.drawable.p2g4_z1d);
			allAnime.add(button);
		}
		play_anime(allAnime);
	}

	/**
	 * Resets each tile to its normal image through find_view keyid 1.
	 */
	public void clear_button(int[] side) {
		for (int i = 0; i < side.length; i++) {
			ImageView button = ((ImageView) findViewById(side[i]));
			button.setBackgroundResource(find_view(side[i], 1));
		}
	}

	/**
	 * Evaluates a pair only when both views are set and all four animation IDs are positive; tags
	 * hold keywords, so a match means equal keywords.
	 */
	public void check(int first_succ, int second_succ, int first_fail,
			int second_fail, final int succ_mp, final int fail_mp) {

		if (first != null && first_succ > 0 & second != null && second_succ > 0
				&& first_fail > 0 && second_fail > 0) {
			final boolean ans = first.getTag().equals(second.getTag());
			if (ans) {
				sp.play(spMap.get(1), volumnRatio, volumnRatio, 0, 0, 1.0f);
				new TimeDelay(new TimeDelay.OnTimeElapsedListener() {
					@Override
					void timeElapsedListener() {
						for (View view : invisViews)
							view.setVisibility(View.INVISIBLE);
						invisViews.clear();
						clear_button(top);
						isClick = true;
					}
				}).start(500);
				// The delayed callback runs 500 ms later, by which time the pair is in invisViews
				// and is hidden.
				invisViews.add(first);
				invisViews.add(second);
				// Matched tiles lose their listeners so they cannot be picked again.
				first.setOnClickListener(null);
				second.setOnClickListener(null);
				first.setBackgroundResource(first_succ);
				second.setBackgroundResource(second_succ);
				allAnime.clear();
				allAnime.add(first);
				allAnime.add(second);
				play_anime(allAnime);
				play_anima(new int[] { R.id.right_face });
				first = null;
				second = null;
			} else {
				// The failure sound and the delayed reset with isClick restore happen only when
				// fail_mp is positive.
				if (fail_mp > 0) {
					sp.play(spMap.get(2), volumnRatio, volumnRatio, 0, 0, 1.0f);
					new TimeDelay(new TimeDelay.OnTimeElapsedListener() {
						@Override
						void timeElapsedListener() {
							for (View i : invisViews) {
								i.setBackground(null);
								i.setBackgroundResource(find_view(i.getId(), 1));
							}
							invisViews.clear();
							clear_button(top);
							isClick = true;
						}
					}).start(500);
					invisViews.add(first);
					invisViews.add(second);
				}
				first.setBackgroundResource(first_fail);
				second.setBackgroundResource(second_fail);
				allAnime.clear();
				allAnime.add(first);
				allAnime.add(second);
				play_anime(allAnime);
				play_anima(new int[] { R.id.wrong_face });
				// Clearing both selections right away lets the next click start a new pair.
				first = null;
				second = null;
			}
			// A match ends the game once grade reaches maxRound - 1, any answer once grade reaches
			// maxRound; with maxRound 5, a match at grade 4 ends it but a miss at grade 4 does
			// not.
			new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
				@Override
				void timeElapsedListener(int endStatus) {
					if ((rating.grade >= rating.maxRound - 1 && ans)
							|| rating.grade >= rating.maxRound) {
						play_media(new int[] { R.raw.p1g6dialog });
						timeHandler.stop();
						stopBack();
					}
					// Answers are counted only while more than 1 unit of time remains.
					if (timeHandler.get_remainTime() > 1)
						rating.count2(ans);
				}
			}).start(1);
		}
	}

	/**
	 * Same re-trigger as play_anima, for views already in hand.
	 */
	public void play_anime(ArrayList<View> li) {
		// 有面的話播放點選動畫
		for (View i : li) {
			try {
				((AnimationDrawable) i.getBackground()).stop();
				((AnimationDrawable) i.getBackground()).run();
			} catch (Exception ex) {
			}
		}
	}

	@Override
	public void startGame() {
		// Uses the tile IDs and sound IDs stored in onCreate.
		find_all(top, succ_media, fail_media);
	}

	public void find_all(final int[] side1, final int succ_mp, final int fail_mp) {
		for (int i = 0; i < side1.length; i++) {// 所有按鈕的設定
			final ImageView button = ((ImageView) findViewById(side1[i]));
			// The tag is the tile's keyword, which check compares.
			button.setTag(find_keyword(side1[i]));
			button.setBackgroundResource(find_view(side1[i], 1));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicks are ignored while a pair is being evaluated.
					if (isClick) {
						if (first == null) {
							first = v;
							final View vv = v;
							clear_button(side1);
							// Shows the selection animation, then after 500 ms swaps in the tile's
							// letter image (keyid 2).
							v.setBackgroundResource(R.drawable.p2g4_z1s);
							allAnime.clear();
							allAnime.add(v);
							play_anime(allAnime);
							sp.play(spMap.get(3), volumnRatio, volumnRatio, 0, 0, 1.0f);
							new TimeDelay(new TimeDelay.OnTimeElapsedListener() {
								@Override
								void timeElapsedListener() {
									vv.setBackground(null);
									vv.setBackgroundResource(find_view(vv.getId(), 2));
								}
							}).start(500);
						} else if (first == v) {
							// Tapping the selected tile again deselects it and returns it to the
							// normal image after 500 ms.
							first = null;
							final View vv = v;
							clear_button(side1);
							v.setBackgroundResource(R.drawable.p2g4_z1d);
							allAnime.clear();
							allAnime.add(v);
							play_anime(allAnime);
							sp.play(spMap.get(3), volumnRatio, volumnRatio, 0, 0, 1.0f);
							new TimeDelay(new TimeDelay.OnTimeElapsedListener() {
								@Override
								void timeElapsedListener() {
									vv.setBackground(null);
									vv.setBackgroundResource(find_view(vv.getId(), 1));
								}
							}).start(500);
						} else if (first != null && second == null) {
							// Locks input until check's delayed callback sets isClick true again.
							isClick = false;
							second = v;
							final View vv = v;
							v.setBackgroundResource(R.drawable.p2g4_z1s);
							allAnime.clear();
							allAnime.add(v);
							play_anime(allAnime);
							sp.play(spMap.get(3), volumnRatio, volumnRatio, 0, 0, 1.0f);
							new TimeDelay(new TimeDelay.OnTimeElapsedListener() {
								@Override
								void timeElapsedListener() {
									vv.setBackground(null);
									vv.setBackgroundResource(find_view(vv.getId(), 2));
								}
							}).start(500);
							if (first != null && second != null) {
								// Animation IDs are read now, while first and second are set;
								// check itself is deferred through a TimeHandler started with 1.
								final int first_succ = find_view(first.getId(), 3);
								final int first_fail = find_view(first.getId(), 4);
								final int second_succ = find_view(second.getId(), 3);
								final int second_fail = find_view(second.getId(), 4);
								new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
									@Override
									void timeElapsedListener(int endStatus) {
										check(first_succ, second_succ, first_fail, second_fail, succ_mp, fail_mp);
									}
								}).start(1);
							}
						}
					}
				}
			});
		}
	}

	// ============================================= 調整解析度============================================================
	protected void adjust_size(ArrayList<View> list) {
		// Runs once per instance; passes screen width, height and density to db.adjust_size_l,
		// then clears the list.
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density; // 像素密度
			int CurrentWx = dm.widthPixels; // 目前寬
			int CurrentHx = dm.heightPixels; // 目前高
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag = true;
		}
	}

	/**
	 * Expected to register the tiles through add_view before startGame runs.
	 */
	protected abstract void set_views();

	// ==============================================結構===============================================================
	class views {
		/**
		 * RId is the tile's view ID; the other IDs are drawable resources returned by find_view.
		 */
		int RId, Normal_imgId, Click_imgId, Anime_succId, Anime_failId;
		String Key_word;
	}

	/**
	 * Filled by add_view and searched linearly by find_keyword and find_view.
	 */
	public ArrayList<views> game_dots = new ArrayList<views>();	
}
