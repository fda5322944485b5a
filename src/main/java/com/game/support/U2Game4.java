/*
 * Runs a timed pair-matching game screen in which each button carries a keyword and four drawable
 * ids registered through add_view, and tapping two buttons compares their keywords. onCreate loads
 * short sounds into a SoundPool and sets up an intro clip; when the clip completes, the code
 * starts the timer with 60, calls startGame, starts the looping background players and wires the
 * pause button. find_all installs click handlers that move through the shared first, second and
 * isClick state, and the second tap defers check. check plays success or failure feedback,
 * schedules a reset of the pair and reports the result to the BasicRating. The timer's expiry and
 * the round limit in check both stop the loops and play the closing dialog sound.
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

public abstract class U2Game4 extends BasicMenu implements IBasicRating {

	private int[] top; // id of top buttons
	/**
	 * Left and right volume passed to every SoundPool.play call; onCreate fixes it at 1, the full
	 * level of the loaded sample.
	 */
	private float volumnRatio;
	private BasicRating rating;
	private MediaPlayer kaichangMp;
	private View.OnClickListener pauseClickListener;
	private TimeHandler timeHandler;
	private SoundPool sp;
	/**
	 * Slot 0 holds the background track and slot 1 the counting track; stopBack releases both and
	 * swaps in an empty array, so playback must rebuild them before use.
	 */
	private MediaPlayer[] backPlayers;
	private int succ_media, fail_media;
	/**
	 * Keys are fixed by onCreate: 1 is the success sound, 2 the failure sound and 3 the tap sound;
	 * values are the sample ids returned by SoundPool.load.
	 */
	private HashMap<Integer, Integer> spMap;

	public void onCreate(Bundle savedInstanceState,
			int layoutId, final int timerID,final int right_ans,int wrong_ans,
			int[] side1, final int succ_mp, final int fail_mp,final int count) {

		super.onCreate(savedInstanceState, layoutId);
		// set_views is the subclass hook and runs before first_install looks up and redraws the
		// button views.
		set_views();
		first_install(side1);
		top = side1;
		succ_media = succ_mp;
		fail_media = fail_mp;
		// Up to three sound streams can play at once.
		sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		spMap.put(1, sp.load(this, succ_mp, 1));
		spMap.put(2, sp.load(this, fail_mp, 1));
		spMap.put(3, sp.load(this, R.raw.p2g4pork, 1));
		AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeMax =  mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC); //最大音量
		float streamVolumCurrent =  mgr.getStreamVolume(AudioManager.STREAM_MUSIC);  //当前音量
		volumnRatio = 1f;  //设置背景音乐的固定比例
		// The rating's grade and maxRound fields are read later in check to decide when the game
		// ends.
		rating = new BasicRating(this, right_ans, wrong_ans, "p2g4",count);
		backPlayers = new MediaPlayer[2];
		/*
		 * the timer set
		 */
		timeHandler = new TimeHandler(((ImageView) findViewById(timerID)),
				new TimeHandler.OnTimeElapsedListener() {

					@Override
					public void timeElapsedListener(int endStatus) {
						// Only endStatus 0 ends the game here: the loops stop, the closing sound
						// plays and the rating dialog opens with right_ans.
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p1g6dialog });
							stopBack();
							rating.RateDia(right_ans);
						}
					}
				});
		/*
		 * the pause set
		 */
		pauseClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				timeHandler.stop();
				stopBack();
				// The timer and loops are stopped on every call, but halted blocks a second
				// dialog, for example a tap on the pause button followed by onPause.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U2Game4.this)
						.setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int id) {
										finish();
									}
								})
						.setNegativeButton(R.string.backtogame,
								new android.content.DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int id) {
										// The background players are rebuilt because stopBack
										// released them, and the timer resumes from get_remainTime
										// rather than from 60.
										playback();
										timeHandler.start(timeHandler
												.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();

			}
		};

		kaichangMp = MediaPlayer.create(U2Game4.this, R.raw.gameready);
		kaichangMp
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
		kaichangMp
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// start_flag makes the game start run once: either here when the intro
						// finishes or in onPause if the screen is left first.
						if (start_flag) {
							timeHandler.start(60);
							startGame();
							playback();
							((ImageView) findViewById(R.id.game_pause))
									.setOnClickListener(pauseClickListener);
							start_flag = false;
						}
						// The intro player is released whether or not the game was started from
						// this callback.
						mp.release();
					}
				});
	}

	protected abstract void set_views();

	protected void setAnime(int viewId, int animeId) {
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}

	/**
	 * Restarts each view's background animation from its first frame by stopping and then running
	 * it; a view whose background is not an AnimationDrawable throws and is skipped silently.
	 */
	public void play_anima(int[] anime_did) {
		for (int dids : anime_did) {
			try {
				((AnimationDrawable) findViewById(dids).getBackground()).stop();
				((AnimationDrawable) findViewById(dids).getBackground()).run();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Each id gets its own one-shot player, so several sounds can overlap; each player releases
	 * itself on completion.
	 */
	public void play_media(int mid[]) {
		for (int i = 0; i < mid.length; i++) {
			MediaPlayer mp = MediaPlayer.create(U2Game4.this, mid[i]);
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
	 * Fresh players fill both slots on every call; its callers run it either on first start or
	 * after stopBack has emptied the slots.
	 */
	protected void playback() {
		backPlayers[0] = MediaPlayer.create(U2Game4.this, R.raw.p2g4back);
		backPlayers[1] = MediaPlayer.create(U2Game4.this, R.raw.p1g6count);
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
			// The null checks let stopBack run repeatedly, from pause, timer end or round end,
			// without touching slots already cleared.
			if (i != null) {
				if (i.isPlaying()) {
					i.stop();
				}
				i.release();
			}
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
		// If the intro has not finished, the game is started first so the pause dialog's resume
		// path has a running game and a wired pause button to return to.
		if (start_flag) {
			timeHandler.start(60);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Each pause behaves like a tap on the pause button: the timer and loops stop and the
		// modal dialog is shown while the game runs.
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		sp.release();
		super.onDestroy();
		finish();
	}

	/*
	 * the view animators
	 */
	private View first = null;
	private View second = null;
	private ArrayList<View> allAnime = new ArrayList<View>();
	private ArrayList<View> invisViews = new ArrayList<View>();

	/**
	 * Registers one button row: rid is the view id, cid picks the tap image, succid and failid are
	 * the animations check shows, and keyword is the tag compared for a match. cid 0 to 25 selects
	 * a p2g4_d image, and 26 to 51 selects a p2g4_x image by cid - 26, so cid 28 gives p2g4_xc;
	 * any other cid leaves the tap image at -1.
	 */
	public void add_view(int rid, int cid, int succid, int failid, String keyword) {
		views dot = new views();
		dot.RId = rid;
		int clickImgId = -1;
		if (cid < 26) {
			switch (cid) {
			case 0: {
				clickImgId = R.drawable.p2g4_da;
				break;
			}
			case 1: {
				clickImgId = R.drawable.p2g4_db;
				break;
			}
			case 2: {
				clickImgId = R.drawable.p2g4_dc;
				break;
			}
			case 3: {
				clickImgId = R.drawable.p2g4_dd;
				break;
			}
			case 4: {
				clickImgId = R.drawable.p2g4_de;
				break;
			}
			case 5: {
				clickImgId = R.drawable.p2g4_df;
				break;
			}
			case 6: {
				clickImgId = R.drawable.p2g4_dg;
				break;
			}
			case 7: {
				clickImgId = R.drawable.p2g4_dh;
				break;
			}
			case 8: {
				clickImgId = R.drawable.p2g4_di;
				break;
			}
			case 9: {
				clickImgId = R.drawable.p2g4_dj;
				break;
			}
			case 10: {
				clickImgId = R.drawable.p2g4_dk;
				break;
			}
			case 11: {
				clickImgId = R.drawable.p2g4_dl;
				break;
			}
			case 12: {
				clickImgId = R.drawable.p2g4_dm;
				break;
			}
			case 13: {
				clickImgId = R.drawable.p2g4_dn;
				break;
			}
			case 14: {
				clickImgId = R.drawable.p2g4_do;
				break;
			}
			case 15: {
				clickImgId = R.drawable.p2g4_dp;
				break;
			}
			case 16: {
				clickImgId = R.drawable.p2g4_dq;
				break;
			}
			case 17: {
				clickImgId = R.drawable.p2g4_dr;
				break;
			}
			case 18: {
				clickImgId = R.drawable.p2g4_ds;
				break;
			}
			case 19: {
				clickImgId = R.drawable.p2g4_dt;
				break;
			}
			case 20: {
				clickImgId = R.drawable.p2g4_du;
				break;
			}
			case 21: {
				clickImgId = R.drawable.p2g4_dv;
				break;
			}
			case 22: {
				clickImgId = R.drawable.p2g4_dw;
				break;
			}
			case 23: {
				clickImgId = R.drawable.p2g4_dx;
				break;
			}
			case 24: {
				clickImgId = R.drawable.p2g4_dy;
				break;
			}
			case 25: {
				clickImgId = R.drawable.p2g4_dz;
				break;
			}
			}
		} else {
			switch (cid - 26) {
			case 0: {
				clickImgId = R.drawable.p2g4_xa;
				break;
			}
			case 1: {
				clickImgId = R.drawable.p2g4_xb;
				break;
			}
			case 2: {
				clickImgId = R.drawable.p2g4_xc;
				break;
			}
			case 3: {
				clickImgId = R.drawable.p2g4_xd;
				break;
			}
			case 4: {
				clickImgId = R.drawable.p2g4_xe;
				break;
			}
			case 5: {
				clickImgId = R.drawable.p2g4_xf;
				break;
			}
			case 6: {
				clickImgId = R.drawable.p2g4_xg;
				break;
			}
			case 7: {
				clickImgId = R.drawable.p2g4_xh;
				break;
			}
			case 8: {
				clickImgId = R.drawable.p2g4_xi;
				break;
			}
			case 9: {
				clickImgId = R.drawable.p2g4_xj;
				break;
			}
			case 10: {
				clickImgId = R.drawable.p2g4_xk;
				break;
			}
			case 11: {
				clickImgId = R.drawable.p2g4_xl;
				break;
			}
			case 12: {
				clickImgId = R.drawable.p2g4_xm;
				break;
			}
			case 13: {
				clickImgId = R.drawable.p2g4_xn;
				break;
			}
			case 14: {
				clickImgId = R.drawable.p2g4_xo;
				break;
			}
			case 15: {
				clickImgId = R.drawable.p2g4_xp;
				break;
			}
			case 16: {
				clickImgId = R.drawable.p2g4_xq;
				break;
			}
			case 17: {
				clickImgId = R.drawable.p2g4_xr;
				break;
			}
			case 18: {
				clickImgId = R.drawable.p2g4_xs;
				break;
			}
			case 19: {
				clickImgId = R.drawable.p2g4_xt;
				break;
			}
			case 20: {
				clickImgId = R.drawable.p2g4_xu;
				break;
			}
			case 21: {
				clickImgId = R.drawable.p2g4_xv;
				break;
			}
			case 22: {
				clickImgId = R.drawable.p2g4_xw;
				break;
			}
			case 23: {
				clickImgId = R.drawable.p2g4_xx;
				break;
			}
			case 24: {
				clickImgId = R.drawable.p2g4_xy;
				break;
			}
			case 25: {
				clickImgId = R.drawable.p2g4_xz;
				break;
			}
			}
		}
		// Every row shares the same normal image; only the tap image varies with cid.
		dot.Normal_imgId = R.drawable.p2g4_z1n0;
		dot.Click_imgId = clickImgId;
		dot.Anime_succId = succid;
		dot.Anime_failId = failid;
		dot.Key_word = keyword;
		game_dots.add(dot);
	}

	/**
	 * Linear search that returns the first row with this view id, or null when none matches;
	 * duplicate rids resolve to the earliest add_view call.
	 */
	public String find_keyword(int rid) {
		String returnstr = null;
		for (views i : game_dots) {
			if (i.RId == rid) {
				returnstr = i.Key_word;
				break;
			}
		}
		return returnstr;
	}

	/**
	 * kid picks the column: 1 normal, 2 tap, 3 success, 4 failure. Returns -1 when no row matches
	 * or kid is outside 1 to 4.
	 */
	public int find_view(int rid, int kid) {
		int returnid = -1;
		for (views i : game_dots) {
			if (i.RId == rid) {

				switch (kid) {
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

	/*
	 * randomizer from 0~n-1
	 */
	protected void random_array(int[] array, int ar_size) {
		// Fills array[0..ar_size-1] with a random ordering of 0..ar_size-1, keeping a draw only if
		// it is not already in the filled prefix. For ar_size 3, draws of 1, 1, 0, 2 give [1, 0,
		// 2], with the repeated 1 rejected. The array needs at least ar_size slots; ar_size 0
		// leaves it untouched.
		int i;
		for (i = 0; i < ar_size; i++) {
			array[i] = -1;
		}
		int rid = 0;
		boolean flag = true;
		for (int k = 0; k < ar_size;) {
			Random rand = new Random();
			rid = rand.nextInt(ar_size);
			if (rid < ar_size) {
				flag = true;
				// The scan also reaches array[k], which is still -1 and so never equals a draw.
				for (i = 0; i <= k; i++) {
					if (rid == array[i]) {
						flag = false;
						break;
					}
				}
				if (flag == true) {
					array[k] = rid;
					k++;
				}
			}
		}
	}

	/*
	 * draw the buttons
	 */
	public void first_install(int[] side1) {
		int i;
		// allAnime is shared with check and the click handlers, so it is cleared before each
		// button is set to p2g4_z1d and animated.
		allAnime.clear();
		for (i = 0; i < side1.length; i++) {
			ImageView button = (ImageView) findViewById(side1[i]);
			button.setBackgroundResource(R.drawable.p2g4_z1d);
			allAnime.add(button);
		}
		play_anime(allAnime);
	}

	/*
	 * clear all normal anime
	 */
	public void clear_button(int side1[]) {
		int i;
		// Resets every button to its normal image, so a new selection or a finished pair leaves no
		// stale tap image on the others.
		for (i = 0; i < side1.length; i++) {
			ImageView button = (ImageView) findViewById(side1[i]);
			button.setBackgroundResource(
					find_view(side1[i], 1));
		}
	}

	/*
	 * compare and show succ anim
	 */
	public void check(final int first_succ, final int second_succ,
			final int first_fail, final int second_fail,
			final int succ_mp, final int fail_mp) {
		// The non-short-circuit & evaluates every test; check acts only when both picks are set,
		// all four animation ids are positive and isClick is false, as the second tap leaves it.
		if (first != null & second != null & first_succ > 0 & second_succ > 0
				& first_fail > 0 & second_fail > 0 & isClick == false) {
			// Tags hold the keywords set in find_all, so two different buttons registered with the
			// same keyword count as a match.
			final boolean ans = first.getTag().equals(second.getTag());
			if (ans) {
				sp.play(spMap.get(1), volumnRatio, volumnRatio, 0, 0, 1); // 播放音效
				// The delayed task reads invisViews when it fires, so it hides the two views added
				// just below, then reopens tapping by setting isClick.
				new TimeDelay(new TimeDelay.OnTimeElapsedListener() {

					@Override
					public void timeElapsedListener() {
						for (View view : invisViews) {
							view.setVisibility(View.INVISIBLE);
						}
						invisViews.clear();
						clear_button(top);
						isClick = true;
					}
				}).start(500);
				invisViews.add(first);
				invisViews.add(second);

				// Matched buttons lose their listeners so they cannot be picked again.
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
				// The failure sound and the delayed restore to the normal image run only when
				// fail_mp is positive; the failure animation below plays either way.
				if (fail_mp > 0) {
					sp.play(spMap.get(2), volumnRatio, volumnRatio, 0, 0, 1); // 播放音效
					new TimeDelay(new TimeDelay.OnTimeElapsedListener() {

						@Override
						public void timeElapsedListener() {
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

				first = null;
				second = null;
			}

			new TimeHandler(new TimeHandler.OnTimeElapsedListener() {

				@Override
				public void timeElapsedListener(int endStatus) {

					// The end test runs before count2(ans) is called. With maxRound 5, a correct
					// pair at grade 4 already ends the game, and any pair at grade 5 does too.
					if ((rating.grade >= rating.maxRound - 1 && ans)
							|| rating.grade >= rating.maxRound) {
						play_media(new int[] { R.raw.p1g6dialog });
						timeHandler.stop();
						stopBack();
					}
                    // A result is recorded only while more than 1 remains on the main timer.
                    if(timeHandler.get_remainTime()>1){
                        rating.count2(ans);
                    }

				}

			}).start(1);

		}
	}

	/**
	 * Same restart as play_anima, but over views already in hand; a background that is null or not
	 * animated is skipped through the caught exception.
	 */
	public void play_anime(ArrayList<View> li) {
		for (View i : li) {
			try {
				((AnimationDrawable) i.getBackground()).stop();
				((AnimationDrawable) i.getBackground()).run();
			} catch (Exception e) {
			}
		}
	}

	/*
	 * game dot data
	 */
	public ArrayList<views> game_dots = new ArrayList<views>();

	/**
	 * One row per button as stored by add_view; find_view and find_keyword look rows up by RId.
	 */
	class views {
		int RId;
		int Normal_imgId;
		int Click_imgId;
		int Anime_succId;
		int Anime_failId;
		String Key_word;

	}

	/*
	 * turn button on
	 */
	@Override
	public void startGame() {
		// Relies on top and the media ids stored in onCreate, so it can only run after onCreate.
		find_all(top, succ_media, fail_media);
	}

	public void find_all(final int[] side1, final int succ_mp,
			final int fail_mp) {
		int i;
		for (i = 0; i < side1.length; i++) {
			ImageView button = (ImageView) findViewById(side1[i]);
			button.setTag(find_keyword(side1[i]));
			button.setBackgroundResource(find_view(side1[i], 1));
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					// Taps are ignored while isClick is false, from the second pick until check's
					// delayed reset. isClick is static, so the lock is shared by every instance of
					// the class.
					if (isClick) {
						// First pick: the other buttons are reset, this one shows p2g4_z1s, and
						// after the delay it shows its row's tap image.
						if (first == null) {
							first = v;

							final View vv = v;
							clear_button(side1);
							v.setBackgroundResource(R.drawable.p2g4_z1s);
							allAnime.clear();
							allAnime.add(v);
							play_anime(allAnime);
							sp.play(spMap.get(3), volumnRatio,
									volumnRatio, 0, 0, 1f); // 播放音效

							new TimeDelay(new TimeDelay.OnTimeElapsedListener() {

								@Override
								public void timeElapsedListener() {
									vv.setBackground(null);
									vv.setBackgroundResource(find_view(
											vv.getId(), 2));
								}
							}).start(500);

						} else if (first == v) {
							// Tapping the selected button again clears the selection and returns
							// it to its normal image after the delay.
							first = null;
							final View vv = v;
							clear_button(side1);
							v.setBackgroundResource(R.drawable.p2g4_z1d);
							allAnime.clear();
							allAnime.add(v);
							play_anime(allAnime);
							sp.play(spMap.get(3), volumnRatio,
									volumnRatio, 0, 0, 1f); // 播放音效
							new TimeDelay(new TimeDelay.OnTimeElapsedListener() {

								@Override
								public void timeElapsedListener() {
									vv.setBackground(null);
									vv.setBackgroundResource(find_view(
											vv.getId(), 1));

								}
							}).start(500);

						} else if (first != null && second == null) {
							// Tapping is locked before check is scheduled, so a third tap cannot
							// overwrite second.
							isClick = false;
							second = v;
							final View vv = v;
							v.setBackgroundResource(R.drawable.p2g4_z1s);
							allAnime.clear();
							allAnime.add(v);
							play_anime(allAnime);
							sp.play(spMap.get(3), volumnRatio,
									volumnRatio, 0, 0, 1f); // 播放音效
							new TimeDelay(new TimeDelay.OnTimeElapsedListener() {

								@Override
								public void timeElapsedListener() {
									vv.setBackground(null);
									vv.setBackgroundResource(find_view(
											vv.getId(), 2));

								}
							}).start(500);

							if (first != null && second != null) {
								// The four animation ids are looked up now and passed in, because
								// check clears first and second once it has compared them.
								final int first_succ = find_view(
										first.getId(), 3);
								final int first_fail = find_view(
										first.getId(), 4);
								final int second_succ = find_view(
										second.getId(), 3);
								final int second_fail = find_view(
										second.getId(), 4);

								// check is deferred through TimeHandler.start(1) rather than
								// called directly from the click.
								new TimeHandler(new TimeHandler.OnTimeElapsedListener() {

									@Override
									public void timeElapsedListener(int endStatus) {
										check(first_succ, second_succ,
												first_fail, second_fail,
												succ_mp,fail_mp);
									}

								}).start(1);

							}
						}
					}
				}
			});
		}
	}

	protected void adjust_size(ArrayList<View> list) {
		// Runs at most once per instance; later calls return without touching list.
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			// Passes the screen width and height in pixels, the density and the list to
			// db.adjust_size_l, then empties the list.
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();

			ajust_size_flag = true;
		}
	}

	private pub db = new pub();
	private boolean ajust_size_flag = false;
	/**
	 * Static, so the tap lock is shared by all instances and outlives a single screen.
	 */
	private static boolean isClick = true;
	private boolean start_flag = true;
}
