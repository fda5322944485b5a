/*
 * Runs a timed word-choice quiz in which the player taps the picture or text holding the correct
 * word among three shuffled choices. onCreate shuffles the question order, binds the views, and
 * builds the rating, the main timer, the pause dialog and an intro sound. When the intro finishes,
 * or onPause fires first, it starts a 60 timer, the first round, the background loops and the
 * pause button. startGame lays out round rating.curRound. check scores a tap, plays feedback sound
 * and animations, then uses a second TimeHandler to pass the result to rating.count1. The timer,
 * pause and check paths all share backPlayers, start_flag and the inherited halted flag.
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
import java.util.Random;

public class U4Game7 extends BasicMenu implements IBasicRating {
	/**
	 * Reused by check: cleared and refilled with the views whose frame animations should restart
	 * after an answer.
	 */
	private ArrayList<View> allAnime = new ArrayList<View>();
	private ArrayList<View> invisViews = new ArrayList<View>();
	private TimeHandler timeHandler;
	private BasicRating rating;
	private TextView[] text;
	private View.OnClickListener pauseClickListener;
	private ImageView[] cats;
	/**
	 * Shuffled order of question rows; startGame reads the current row as
	 * questIdRan[rating.curRound], so rating.curRound must stay below words.length.
	 */
	private int[] questIdRan;
	private String[][] words;
	private ImageView succ;
	private int succ_media;
	private int fail_media;
	private MediaPlayer kaichangMp;
	private MediaPlayer[] backPlayers;
	/**
	 * True until the game has been started once, either by the intro finishing or by onPause,
	 * whichever comes first; both paths clear it so startGame and the 60 timer start run only
	 * once.
	 */
	private boolean start_flag = true;
	private pub db = new pub();
	private boolean ajust_size_flag = false;



	/**
	 * textId and catId are paired by index, so catId needs at least textId.length entries; any
	 * further ones are left unused. Each row of words is one question with at least three words,
	 * column 0 being the correct one.
	 */
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState, int layoutId,
			int timerID, int right_ans, int wrong_ans, int[] textId,
			int[] catId, int succ, String[][] words, int succ_mp,
			int fail_mp, int count) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		int questionslens = words.length;
		questIdRan = new int[questionslens];
		random_array(questIdRan, questionslens);
		this.words = words;
		text = new TextView[textId.length];
		cats = new ImageView[textId.length];
		for (int i = 0; i < textId.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
			cats[i] = (ImageView) findViewById(catId[i]);
		}
		this.succ = (ImageView) findViewById(succ);
		succ_media = succ_mp;
		fail_media = fail_mp;

		rating = new BasicRating(this, right_ans, wrong_ans, "p4g7", count);
		// Two slots, the background loop and the count track, filled by playback and emptied by
		// stopBack.
		backPlayers = new MediaPlayer[2];

		timeHandler = new TimeHandler((ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					public void timeElapsedListener(int endStatus) {

						// Only end status 0 ends the game here: it plays the closing sound,
						// silences the loops and passes right_ans to rating.RateDia.
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p34dialog });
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
				// The timer and loops stop even when no dialog is shown, so a repeated pause still
				// leaves everything silent; halted keeps a second dialog from stacking on the
				// first.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U4Game7.this)
						.setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										finish();
									}
								})
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										// Resuming rebuilds the background players that stopBack
										// released, and restarts the timer from the time left when
										// paused.
										playback();
										timeHandler.start(timeHandler
												.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}
		};

		kaichangMp = MediaPlayer.create(this, R.raw.p3g1_start);
		kaichangMp
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});

		kaichangMp
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						// The round, timer, background music and pause button start only after the
						// intro ends, unless onPause already started them.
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

	protected void setAnime(int viewId, int animeId) {
		ImageView miv = (ImageView) findViewById(viewId);
		miv.setBackgroundResource(animeId);
	}

	/**
	 * Restarts the frame animation behind each view id by stopping and then running it; a
	 * background that is not an AnimationDrawable, or an id missing from the layout, is skipped by
	 * the empty catch.
	 */
	public void play_anima(int[] ids) {
		for (int i : ids) {
			try {
				((AnimationDrawable) findViewById(i).getBackground()).stop();
				((AnimationDrawable) findViewById(i).getBackground()).run();
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Each sound gets its own one-shot player that releases itself on completion; no reference is
	 * kept, so stopBack cannot stop these.
	 */
	public void play_media(int[] mediaIds) {
		for (int i = 0; i < mediaIds.length; i++) {
			MediaPlayer mp = MediaPlayer.create(this, mediaIds[i]);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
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

	/**
	 * Creates a fresh looping pair on each call and overwrites the old references, so stopBack
	 * must have released the previous pair first.
	 */
	protected void playback() {

		backPlayers[0] = MediaPlayer.create(this, R.raw.p4g7_back);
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
			if (i != null && i.isPlaying()) {
				i.stop();
			}
			if (i != null) i.release();
		}
		// Refilling the array with nulls lets stopBack run again, as the timer, pause and check
		// paths all may, without touching released players.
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
		// If the activity pauses before the intro ends, the game is started here so the dialog's
		// resume button has a round and a timer to continue.
		if (start_flag) {
			timeHandler.start(60);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Pausing the activity goes through the same handler as the on-screen pause button, so the
		// dialog is waiting when the player returns.
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	// Fills nums with a random permutation of 0..count-1.
	protected void random_array(int[] nums, int count) {
		for (int i = 0; i < count; i++)
			nums[i] = -1;

		int m = 0;
		// Keeps only draws not already among nums[0..m]; e.g. with count 3, a draw of 2 gives
		// [2,-1,-1], a second 2 is rejected, 0 gives [2,0,-1] and 1 gives [2,0,1]. With count 0
		// the loop never runs.
		while (m < count) {
			int ans = new Random().nextInt(count);

			if (ans < count) {
				boolean flag = true;
				for (int i = 0; i <= m; i++) {
					if (ans == nums[i]) {
						flag = false;
						break;
					}
				}
				if (flag) {
					nums[m] = ans;
					m++;
				}
			}
		}
	}

	/**
	 * A tap on a cat or its text lands here; both carry the same position in tag_second, and the
	 * cat at that position holds its word column in tag_first, where column 0 means correct.
	 */
	public void check(View Selshu) {
		int posi = Integer.parseInt(Selshu.getTag(R.id.tag_second).toString());
		// Removing every listener first allows only one answer per round; startGame installs new
		// ones.
		for (int i = 0; i < cats.length; i++) {
			cats[i].setOnClickListener(null);
			text[i].setOnClickListener(null);
		}
		boolean ans = cats[posi].getTag(R.id.tag_first).toString().equals("0");
		if (ans) {
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					succ_media);
			cats[posi].setBackgroundResource(R.drawable.p4g7_z1_xml);
			// Only positions 0 to 2 have a matching success picture; any other position leaves
			// succ as startGame set it.
			switch (posi) {
			case 0:
				succ.setBackgroundResource(R.drawable.p4g7_z3_xml);
				break;
			case 1:
				succ.setBackgroundResource(R.drawable.p4g7_z4_xml);
				break;
			case 2:
				succ.setBackgroundResource(R.drawable.p4g7_z5_xml);
				break;
			default:
				break;
			}

			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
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
			allAnime.add(cats[posi]);
			allAnime.add(succ);
			play_anime(allAnime);
			play_anima(new int[] { R.id.right_face });
		} else {
			cats[posi].setBackgroundResource(R.drawable.p4g7_z2_xml);
			succ.setBackgroundResource(R.drawable.p4g7_z3n1);
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					fail_media);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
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
			allAnime.add(cats[posi]);
			play_anime(allAnime);
			play_anima(new int[] { R.id.wrong_face });
		}

		(new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
			public void timeElapsedListener(int endStatus) {
				if (rating.curRound >= 9) {
					play_media(new int[] { R.raw.p34dialog });
					timeHandler.stop();
					stopBack();
				}
				if (timeHandler.get_remainTime() > 1) {
					rating.count1(ans);
				}
			}
		})).start(1);
		return;
	}

	public void play_anime(ArrayList<View> view) {
		for (View i : view) {
			try {
				((AnimationDrawable) i.getBackground()).stop();
				((AnimationDrawable) i.getBackground()).run();

			} catch (Exception ignored) {
			}

		}
	}

	@Override
	public void startGame() {
		// Resets the pictures, then shuffles columns 0..2 of the current row into the text views;
		// e.g. wordran [2,0,1] puts column 0 under text[1] and tags cats[1] with 0, so tapping
		// cats[1] or text[1] is correct.
		int currentID = rating.curRound;

			for (int i = 0; i < cats.length; i++) {
				cats[i].setBackgroundResource(R.drawable.p4g7_z1n1);
			}
			succ.setBackgroundResource(R.drawable.p4g7_z3n1);
			
			// Fixed at three entries, so text.length must not exceed 3 and each row needs at least
			// three words.
			int[] wordran = new int[3];
			random_array(wordran, wordran.length);

			for (int i = 0; i < text.length; i++) {
				text[i].setText(words[questIdRan[currentID]][wordran[i]]);
				cats[i].setTag(R.id.tag_first, wordran[i]);
				cats[i].setTag(R.id.tag_second, i);
				text[i].setTag(R.id.tag_second, i);
				
				View.OnClickListener clickListener = new View.OnClickListener() {
					public void onClick(View v) {
						check(v);
					}
				};
				cats[i].setOnClickListener(clickListener);
				text[i].setOnClickListener(clickListener);
			}

	}

	/**
	 * Runs once per activity because ajust_size_flag blocks later calls; the list is cleared after
	 * the screen width, height and density are passed with it to db.adjust_size_l.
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
