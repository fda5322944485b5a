/*
 * Runs a timed matching game: tapping a piece from the top set marks it as first, tapping one from
 * the bottom set marks it as second, and once both are chosen their tags are compared. A match
 * plays success animations and hides both pieces when its sound ends. A mismatch plays fail
 * animations and restores their normal images when the optional fail sound ends. onCreate prepares
 * the pieces and plays an intro sound, and its completion starts the timer, wires the taps through
 * find_all and loops background audio. find_all, check, onPause and the pause dialog share the
 * fields first, second, allAnime and backPlayers, and each check feeds rating.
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

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

public abstract class U1Game4 extends BasicMenu implements IBasicRating {
	/**
	 * Created in onCreate; check reads its grade and maxRound to detect the last round and reports
	 * each judged pair through count2.
	 */
	private BasicRating rating;

	/**
	 * Current selections: first only ever comes from side1 taps and second from side2 taps; check
	 * resets both to null after judging a pair.
	 */
	private View first = null;
	private View second = null;

	private TimeHandler timeHandler;
	private MediaPlayer kaichangMp;
	private View.OnClickListener pauseClickListener;
	/**
	 * Saved so startGame can rebuild the listeners without its caller passing the arrays again.
	 */
	private int[] top;
	private int[] bottom;
	private int succ_media;
	private int fail_media;

	/**
	 * Scratch list that is cleared, refilled and handed to play_anime, so its contents matter only
	 * until that call.
	 */
	private ArrayList<View> allAnime = new ArrayList<View>();
	/**
	 * Two looping players refilled by playback and released by stopBack, which swaps in an
	 * all-null array so a second stop does nothing.
	 */
	private MediaPlayer[] backPlayers;

	private pub db = new pub();
	private boolean ajust_size_flag = false;

	/**
	 * True until the game has been started once, either by the intro sound finishing or by
	 * onPause, whichever comes first.
	 */
	private boolean start_flag = true;

	/**
	 * One piece's record: the view id it belongs to, its image and animation resource ids, and the
	 * keyword that becomes its tag for matching.
	 */
	class views {
		int RId;
		int Normal_imgId;
		int Click_imgId;
		int Anime_succId;
		int Anime_failId;
		String Key_word;
	}

	public ArrayList<views> game_dots = new ArrayList<views>();

	/**
	 * set_views runs before anything reads game_dots, and first_install draws the placeholder
	 * pieces before the intro sound begins.
	 */
	public void onCreate(Bundle savedInstanceState, int layoutId,
			final int timerID, final int right_ans, int wrong_ans, int[] side1,
			int[] side2, int succ_mp, int fail_mp, int count) {
		super.onCreate(savedInstanceState, layoutId);
		set_views();
		first_install(side1, side2);
		top = side1;
		bottom = side2;
		succ_media = succ_mp;
		fail_media = fail_mp;

		rating = new BasicRating(U1Game4.this, right_ans, wrong_ans,
				"p1g4", count);
		// The length of 2 matches the two slots that playback assigns.
		backPlayers = new MediaPlayer[2];
		// 计时器初始
		timeHandler = new TimeHandler((ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					// Only endStatus 0 is handled; it plays the dialog sound, stops the loop and
					// shows the rating for right_ans.
					public void timeElapsedListener(int endStatus) {
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p1g6dialog });
							stopBack();
							// 显示评级对话框
							rating.RateDia(right_ans);
						}
					}
				});
		// The timer and background audio stop on every call, but the halted flag lets only one
		// pause dialog open at a time. Resuming recreates the background players and restarts the
		// timer from its remaining time.
		pauseClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				timeHandler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U1Game4.this)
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
		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Guarded because onPause may already have started the game before the intro
				// finished.
				if (start_flag) {
					timeHandler.start(20);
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

	// 动画处理
	protected void setAnime(int viewId, int animeId) {
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animeId);

	}

	// 动画处理
	public void play_anima(int[] li) {
		// Restarts each listed view's background animation by stopping it and then running it. A
		// view whose background is not an AnimationDrawable throws inside the try, and that
		// exception is swallowed.
		for (int i : li) {
			try {
				((AnimationDrawable) findViewById(i).getBackground()).stop();
				((AnimationDrawable) findViewById(i).getBackground()).run();
			} catch (Exception e) {
			}
		}
	}

	// 媒体播放处理
	public void play_media(int[] mli) {
		// Each sound gets its own player, which is not stored and is released by its own
		// completion listener.
		for (int i = 0; i < mli.length; i++) {
			MediaPlayer mp = MediaPlayer.create(this, mli[i]);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(final MediaPlayer mp) {
					mp.release();
				}
			});
		}
	}

	/**
	 * Creates new looping players on every call, so it must be paired with stopBack to release the
	 * previous pair.
	 */
	protected void playback() {
		backPlayers[0] = MediaPlayer.create(this, R.raw.p1g4back);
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
			// Slots can be null after an earlier stopBack, hence the checks.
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
		// If the activity is paused before the intro finishes, the game is started here so that
		// the pause dialog's resume button has live listeners and a timer to restart.
		if (start_flag) {
			timeHandler.start(20);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Simulates a tap on the pause button, which stops the timer and audio and opens the pause
		// dialog.
		pauseClickListener.onClick(((ImageView) findViewById(R.id.game_pause)));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.finish();
	}

	/**
	 * cid 0 to 25 selects from the first image family and cid 26 to 51 from the second; for
	 * example, cid 27 gives cid - 26 = 1, which selects p1g4_z3db and p1g4_z3db_p. Any other
	 * value, including a negative one, leaves the normal image at 0 and the click image at -1.
	 */
	public void add_view(int rid, int nid, int cid, int succid, int failid,
			String keyword) {
		views tt = new views();
		tt.RId = rid;

		int s = -1;
		int t;
		// A negative cid also takes this branch and falls to its default.
		if (cid < 26)
			switch (cid) {
			case 0:
				t = R.drawable.p1g4_z3na;
				s = R.drawable.p1g4_z3na_p;
				break;
			case 1:
				t = R.drawable.p1g4_z3nb;
				s = R.drawable.p1g4_z3nb_p;
				break;
			case 2:
				t = R.drawable.p1g4_z3nc;
				s = R.drawable.p1g4_z3nc_p;
				break;
			case 3:
				t = R.drawable.p1g4_z3nd;
				s = R.drawable.p1g4_z3nd_p;
				break;
			case 4:
				t = R.drawable.p1g4_z3ne;
				s = R.drawable.p1g4_z3ne_p;
				break;
			case 5:
				t = R.drawable.p1g4_z3nf;
				s = R.drawable.p1g4_z3nf_p;
				break;
			case 6:
				t = R.drawable.p1g4_z3ng;
				s = R.drawable.p1g4_z3ng_p;
				break;
			case 7:
				t = R.drawable.p1g4_z3nh;
				s = R.drawable.p1g4_z3nh_p;
				break;
			case 8:
				t = R.drawable.p1g4_z3ni;
				s = R.drawable.p1g4_z3ni_p;
				break;
			case 9:
				t = R.drawable.p1g4_z3nj;
				s = R.drawable.p1g4_z3nj_p;
				break;
			case 10:
				t = R.drawable.p1g4_z3nk;
				s = R.drawable.p1g4_z3nk_p;
				break;
			case 11:
				t = R.drawable.p1g4_z3nl;
				s = R.drawable.p1g4_z3nl_p;
				break;
			case 12:
				t = R.drawable.p1g4_z3nm;
				s = R.drawable.p1g4_z3nm_p;
				break;
			case 13:
				t = R.drawable.p1g4_z3nn;
				s = R.drawable.p1g4_z3nn_p;
				break;
			case 14:
				t = R.drawable.p1g4_z3no;
				s = R.drawable.p1g4_z3no_p;
				break;
			case 15:
				t = R.drawable.p1g4_z3np;
				s = R.drawable.p1g4_z3np_p;
				break;
			case 16:
				t = R.drawable.p1g4_z3nq;
				s = R.drawable.p1g4_z3nq_p;
				break;
			case 17:
				t = R.drawable.p1g4_z3nr;
				s = R.drawable.p1g4_z3nr_p;
				break;
			case 18:
				t = R.drawable.p1g4_z3ns;
				s = R.drawable.p1g4_z3ns_p;
				break;
			case 19:
				t = R.drawable.p1g4_z3nt;
				s = R.drawable.p1g4_z3nt_p;
				break;
			case 20:
				t = R.drawable.p1g4_z3nu;
				s = R.drawable.p1g4_z3nu_p;
				break;
			case 21:
				t = R.drawable.p1g4_z3nv;
				s = R.drawable.p1g4_z3nv_p;
				break;
			case 22:
				t = R.drawable.p1g4_z3nw;
				s = R.drawable.p1g4_z3nw_p;
				break;
			case 23:
				t = R.drawable.p1g4_z3nx;
				s = R.drawable.p1g4_z3nx_p;
				break;
			case 24:
				t = R.drawable.p1g4_z3ny;
				s = R.drawable.p1g4_z3ny_p;
				break;
			case 25:
				t = R.drawable.p1g4_z3nz;
				s = R.drawable.p1g4_z3nz_p;
				break;
			default:
				t = 0;
			}
		else
			switch (cid - 26) {
			case 0:
				t = R.drawable.p1g4_z3da;
				s = R.drawable.p1g4_z3da_p;
				break;
			case 1:
				t = R.drawable.p1g4_z3db;
				s = R.drawable.p1g4_z3db_p;
				break;
			case 2:
				t = R.drawable.p1g4_z3dc;
				s = R.drawable.p1g4_z3dc_p;
				break;
			case 3:
				t = R.drawable.p1g4_z3dd;
				s = R.drawable.p1g4_z3dd_p;
				break;
			case 4:
				t = R.drawable.p1g4_z3de;
				s = R.drawable.p1g4_z3de_p;
				break;
			case 5:
				t = R.drawable.p1g4_z3df;
				s = R.drawable.p1g4_z3df_p;
				break;
			case 6:
				t = R.drawable.p1g4_z3dg;
				s = R.drawable.p1g4_z3dg_p;
				break;
			case 7:
				t = R.drawable.p1g4_z3dh;
				s = R.drawable.p1g4_z3dh_p;
				break;
			case 8:
				t = R.drawable.p1g4_z3di;
				s = R.drawable.p1g4_z3di_p;
				break;
			case 9:
				t = R.drawable.p1g4_z3dj;
				s = R.drawable.p1g4_z3dj_p;
				break;
			case 10:
				t = R.drawable.p1g4_z3dk;
				s = R.drawable.p1g4_z3dk_p;
				break;
			case 11:
				t = R.drawable.p1g4_z3dl;
				s = R.drawable.p1g4_z3dl_p;
				break;
			case 12:
				t = R.drawable.p1g4_z3dm;
				s = R.drawable.p1g4_z3dm_p;
				break;
			case 13:
				t = R.drawable.p1g4_z3dn;
				s = R.drawable.p1g4_z3dn_p;
				break;
			case 14:
				t = R.drawable.p1g4_z3do;
				s = R.drawable.p1g4_z3do_p;
				break;
			case 15:
				t = R.drawable.p1g4_z3dp;
				s = R.drawable.p1g4_z3dp_p;
				break;
			case 16:
				t = R.drawable.p1g4_z3dq;
				s = R.drawable.p1g4_z3dq_p;
				break;
			case 17:
				t = R.drawable.p1g4_z3dr;
				s = R.drawable.p1g4_z3dr_p;
				break;
			case 18:
				t = R.drawable.p1g4_z3ds;
				s = R.drawable.p1g4_z3ds_p;
				break;
			case 19:
				t = R.drawable.p1g4_z3dt;
				s = R.drawable.p1g4_z3dt_p;
				break;
			case 20:
				t = R.drawable.p1g4_z3du;
				s = R.drawable.p1g4_z3du_p;
				break;
			case 21:
				t = R.drawable.p1g4_z3dv;
				s = R.drawable.p1g4_z3dv_p;
				break;
			case 22:
				t = R.drawable.p1g4_z3dw;
				s = R.drawable.p1g4_z3dw_p;
				break;
			case 23:
				t = R.drawable.p1g4_z3dx;
				s = R.drawable.p1g4_z3dx_p;
				break;
			case 24:
				t = R.drawable.p1g4_z3dy;
				s = R.drawable.p1g4_z3dy_p;
				break;
			case 25:
				t = R.drawable.p1g4_z3dz;
				s = R.drawable.p1g4_z3dz_p;
				break;
			default:
				t = 0;
			}

		// t is the image shown at rest and s is the highlighted image shown while the piece is
		// selected.
		tt.Normal_imgId = t;
		tt.Click_imgId = s;
		tt.Anime_succId = succid;
		tt.Anime_failId = failid;
		tt.Key_word = keyword;
		game_dots.add(tt);
	}

	/**
	 * Returns the keyword of the first record for rid, or null when there is none.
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
	 * keyid 1 to 4 picks the normal image, click image, success animation or fail animation of the
	 * first record for rid. An unknown rid or keyid yields -1, which check treats as missing.
	 */
	public int find_view(int rid, int keyid) {
		int returnid = -1;
		for (views i : game_dots) {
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
				default:
					break;
				}
				break;
			}
		}
		return returnid;
	}

	/**
	 * Fills array[0..count-1] with a random permutation of 0..count-1 by drawing values and
	 * rejecting repeats. The -1 prefill lets the scan include the still-empty slot m without a
	 * false clash. Example with count 3: draws 2, 2, 0, 1 give 2, 0, 1, because the second 2 is
	 * rejected. When count is 0 nothing happens.
	 */
	protected void random_array(int[] array, int count) {
		int i;

		for (i = 0; i < count; i++)
			array[i] = -1;
		int m = 0;
		while (m < count) {
			int ans = new Random().nextInt(count);
			if (ans < count) {
				boolean flag = true;
				for (i = 0; i <= m; i++) {
					if (ans == array[i]) {
						flag = false;
						break;
					}
				}
				if (flag == true) {
					array[m] = ans;
					m++;
				}
			}

		}
	}

	/**
	 * Gives every piece on both sides the p1g4_z2 background and starts its animation before the
	 * real images are assigned.
	 */
	public void first_install(int[] side1, int[] side2) {
		ImageView button;
		allAnime.clear();
		for (int i = 0; i < side1.length; i++) {
			button = (ImageView) findViewById(side1[i]);
			button.setBackgroundResource(R.drawable.p1g4_z2);
			allAnime.add(button);
		}
		for (int i = 0; i < side2.length; i++) {
			button = (ImageView) findViewById(side2[i]);
			button.setBackgroundResource(R.drawable.p1g4_z2);
			allAnime.add(button);
		}
		play_anime(allAnime);
	}

	/**
	 * Puts every piece on one side back to its normal image, so only the piece just tapped shows
	 * its click image.
	 */
	public void clear_button(final int[] side) {
		ImageView button;
		for (int i = 0; i < side.length; i++) {
			button = (ImageView) findViewById(side[i]);
			button.setBackgroundResource(find_view(side[i], 1));
		}
	}

	public void check(final int first_succ, int second_succ, int first_fail,
			int second_fail, final int succ_mp, final int fail_mp) {
		// Nothing is judged until both sides have a selection and all four animation ids were
		// found; otherwise the current selection waits.
		if (first != null & second != null) {
			if (first_succ > 0 && second_succ > 0 && first_fail > 0
					&& second_fail > 0) {
				// Each pair's sound hides or resets only its own two pieces, though sounds overlap.
				final ArrayList<View> invisViews = new ArrayList<View>();
				// Tags come from find_keyword in find_all, so a piece without a record has a null
				// tag and must not be the first selection.
				final boolean ans = first.getTag().equals(second.getTag());
				if (ans == true) {
					// On a match, clearing both listeners at once stops the pieces being picked
					// again while their success sound plays.
					MediaPlayer mp = MediaPlayer.create(
							getApplicationContext(), succ_mp);
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							for (View i : invisViews) {
								i.setVisibility(View.INVISIBLE);
							}
							invisViews.clear();
							mp.release();
						}
					});
					invisViews.add(first);
					invisViews.add(second);
					first.setOnClickListener(null);
					second.setOnClickListener(null);
					mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();
						}
					});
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
					// The fail sound is optional: without it, the fail animation stays on both
					// pieces until a later tap on each side resets that side through clear_button.
					if (fail_mp > 0) {
						final MediaPlayer mp = MediaPlayer.create(
								getApplicationContext(), fail_mp);
						mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								for (View i : invisViews)
									i.setBackgroundResource(find_view(
											i.getId(), 1));
								invisViews.clear();
								mp.release();
							}
						});
						invisViews.add(first);
						invisViews.add(second);
						mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

							@Override
							public void onPrepared(MediaPlayer mp) {
								mp.start();

							}

						});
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

				// A one-shot timer of 1 unit delays the round bookkeeping. With maxRound 5, a
				// match ends the game once grade is already 4, while any pair ends it at grade 5.
				// count2 records the attempt only while more than 1 unit remains on the main
				// timer.
				new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
					@Override
					public void timeElapsedListener(int endStatus) {
						if (rating.grade >= (rating.maxRound - 1) && ans
								|| rating.grade >= rating.maxRound) {
							play_media(new int[] { R.raw.p1g6dialog });
							timeHandler.stop();
							stopBack();
						}
						if (timeHandler.get_remainTime() > 1) {
							rating.count2(ans);
						}

					}
				}).start(1);

			}
		}
	}

	/**
	 * Same restart-and-ignore logic as play_anima, but it takes views directly instead of ids.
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

	@Override
	public void startGame() {
		// Uses the arrays and sound ids saved in onCreate; game_dots must already hold a record
		// for every piece.
		find_all(top, bottom, succ_media, fail_media);
	}

	/**
	 * Tags and normal images are set first, so the tag comparison in check and the image resets in
	 * clear_button have the data they need.
	 */
	public void find_all(final int[] side1, final int[] side2,
			final int succ_mp, final int fail_mp) {
		ImageView button;
		for (int i = 0; i < side1.length; i++) {
			button = (ImageView) findViewById(side1[i]);
			button.setTag(find_keyword(side1[i]));
			button.setBackgroundResource(find_view(side1[i], 1));
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int first_succ;
					int first_fail;
					int second_succ;
					int second_fail;

					// A second tap on the same side replaces the earlier selection and restores
					// that side's other pieces.
					first = v;
					clear_button(side1);
					v.setBackgroundResource(find_view(v.getId(), 2));

					allAnime.clear();
					allAnime.add(v);
					play_anime(allAnime);
					// first was just assigned, so this branch always reads its animation ids, and
					// second's ids are -1 until a bottom piece is chosen.
					if (first != null) {
						first_succ = find_view(first.getId(), 3);
						first_fail = find_view(first.getId(), 4);
					} else {
						first_succ = -1;
						first_fail = -1;
					}
					if (second != null) {
						second_succ = find_view(second.getId(), 3);
						second_fail = find_view(second.getId(), 4);
					} else {
						second_succ = -1;
						second_fail = -1;
					}
					if (first == v)
						check(first_succ, second_succ, first_fail, second_fail,
								succ_mp, fail_mp);

				}
			});
		}
		for (int i = 0; i < side2.length; i++) {
			button = (ImageView) findViewById(side2[i]);
			button.setTag(find_keyword(side2[i]));
			button.setBackgroundResource(find_view(side2[i], 1));
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int first_succ;
					int first_fail;
					int second_succ;
					int second_fail;

					// This mirrors the top-side listener, so a pair is judged when the later of
					// the two taps arrives, whichever side it comes from.
					second = v;
					clear_button(side2);
					v.setBackgroundResource(find_view(v.getId(), 2));

					allAnime.clear();
					allAnime.add(v);
					play_anime(allAnime);
					if (first != null) {
						first_succ = find_view(first.getId(), 3);
						first_fail = find_view(first.getId(), 4);
					} else {
						first_succ = -1;
						first_fail = -1;
					}
					if (second != null) {
						second_succ = find_view(second.getId(), 3);
						second_fail = find_view(second.getId(), 4);
					} else {
						second_succ = -1;
						second_fail = -1;
					}
					if (second == v)
						check(first_succ, second_succ, first_fail, second_fail,
								succ_mp, fail_mp);

				}
			});
		}

	}

	/**
	 * Runs only once per activity: it passes the screen's pixel size and density with the list to
	 * db, then empties the list.
	 */
	protected void adjust_size(ArrayList<View> list) {
		if (ajust_size_flag == false) {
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

	/**
	 * Called first in onCreate; the subclass registers its pieces here, normally through add_view.
	 */
	abstract protected void set_views();
}
