/*
 * Runs a timed word-choice game screen in which each slot shows one of two words and the player
 * taps slots to swap words before confirming. onCreate wires the views, the sounds, the rating,
 * the countdown and the pause dialog, then plays an intro clip. The intro's completion (or an
 * earlier onPause) starts a 120-unit countdown, calls startGame and starts the background loops,
 * once only, guarded by start_flag. Each round, startGame fills the slots from words using
 * questIdRan and rating.curRound, and the ok button calls check, which scores the round and hands
 * the result to rating after a short delay.
 */
package com.game.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public abstract class U4Game6 extends BasicMenu implements IBasicRating {

	private SoundPool sp;
	/**
	 * Keys are 1 for success, 2 for failure and 3 for the flip sound; values are the SoundPool
	 * sample ids that sp.play needs.
	 */
	private HashMap<Integer, Integer> spMap;
	private BasicRating rating;
	private TimeHandler timeHandler;
	private OnClickListener pauseClickListener;
	private int succ_media;
	private int fail_media;
	/**
	 * Holds two looping players: background music at index 0 and the count loop at index 1.
	 * playback fills both slots and stopBack releases them.
	 */
	private MediaPlayer[] backPlayers;
	private ArrayList<View> allAnime = new ArrayList<View>();
	private TextView[] text;
	private ImageView ok;
	/**
	 * Random order of question indexes, so round n shows words[questIdRan[n]].
	 */
	private int[] questIdRan;
	private ImageView[] boxs;
	private ArrayList<View> invisViews = new ArrayList<View>();
	private MediaPlayer kaichangMp;
	private ImageView play;
	private pub db = new pub();
	private boolean ajust_size_flag = false;
	/**
	 * Stays true until the game has been started once, so the intro completion and onPause cannot
	 * both start it.
	 */
	private boolean start_flag = true;
	private float volumnRatio;
	/**
	 * Indexed as words[question][slot][choice] with choice 0 or 1; check treats choice 0 in every
	 * slot as the right answer.
	 */
	private String[][][] words;

	public void onCreate(Bundle savedInstanceState, final int layoutId,
			final int timerID, final int right_ans, final int wrong_ans,
			int[] textId, int[] boxId, int playId, int okId,
			String[][][] words, int succ_mp, int fail_mp,int count) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		// One permutation entry per question; with 10 questions, questIdRan might become 3,7,0,…
		// over the ten rounds.
		int questionlens = words.length;
		this.questIdRan = new int[questionlens];
		random_array(questIdRan, questionlens);
		this.words = words;
		this.play = (ImageView) this.findViewById(playId);
		this.ok = (ImageView) this.findViewById(okId);
		this.ok.setBackgroundResource(R.drawable.p3g6_z4_xml);
		this.text = new TextView[textId.length];
		this.boxs = new ImageView[boxId.length];
		// text and boxs are filled in parallel, so boxId needs at least as many entries as textId.
		for (int i = 0; i < textId.length; i++) {
			this.text[i] = (TextView) this.findViewById(textId[i]);
			this.boxs[i] = (ImageView) this.findViewById(boxId[i]);
			this.boxs[i].setBackgroundResource(R.drawable.p3g6_z30_xml);
			((AnimationDrawable) this.boxs[i].getBackground()).stop();
			((AnimationDrawable) this.boxs[i].getBackground()).run();
		}
		succ_media = succ_mp;
		fail_media = fail_mp;
		// At most 3 sound effects can play at once, all on the music stream.
		sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		spMap.put(1, sp.load(this, succ_mp, 1));
		spMap.put(2, sp.load(this, fail_mp, 1));
		spMap.put(3, sp.load(this, R.raw.p2g4pork, 1));
		AudioManager am = (AudioManager) getSystemService(Activity.AUDIO_SERVICE);
		float maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumnRatio = 1.0f;
		// rating owns curRound, which startGame reads to pick the current question.
		rating = new BasicRating(U4Game6.this, right_ans, wrong_ans,
				"p4g6", count);
		backPlayers = new MediaPlayer[2];
		timeHandler = new TimeHandler((ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					void timeElapsedListener(int endStatus) {
						// Only endStatus 0 ends the session here: closing sound, background
						// stopped, then the rating dialog.
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p34dialog });
							stopBack();
							rating.RateDia(right_ans);
						}
					}
				});
		pauseClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				timeHandler.stop();
				stopBack();
				// The timer and background stop on every tap, but the halted guard stops a second
				// dialog from opening while one is showing or the activity is closing.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U4Game6.this)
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
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int id) {
										// Background players are recreated because stopBack
										// released them, and the countdown resumes from its
										// remaining time rather than restarting at 120.
										playback();
										timeHandler
												.start(timeHandler
														.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}
		};
		// The intro starts from its prepared callback, and its completion callback starts the
		// game.
		kaichangMp = MediaPlayer.create(U4Game6.this, R.raw.p3g1_start);
		kaichangMp.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		kaichangMp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Skipped if onPause already started the game; the player is released either way.
				if (start_flag) {
					timeHandler.start(120);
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
		ImageView imageButton = (ImageView) this.findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}

	public void play_anima(int[] viewIds) {
		for (int i : viewIds) {
			try {
				((AnimationDrawable) this.findViewById(i).getBackground())
						.stop();
				((AnimationDrawable) this.findViewById(i).getBackground())
						.run();
			} catch (Exception localException) {
			}
		}
	}

	public void play_media(int[] mediaIds) {
		for (int i = 0; i < mediaIds.length; i++) {
			// Each id gets its own player, which releases itself on completion; several clips can
			// overlap, and no reference is kept.
			final MediaPlayer mp = MediaPlayer.create(this, mediaIds[i]);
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

	protected void playback() {
		// Both slots are overwritten with new looping players, so the previous ones must already
		// have been released by stopBack.
		backPlayers[0] = MediaPlayer.create(this, R.raw.p4g6_back);
		backPlayers[1] = MediaPlayer.create(this, R.raw.p1g6count);
		for (MediaPlayer i : backPlayers) {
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

	protected void stopBack() {
		for (MediaPlayer i : backPlayers) {
			if (i != null && i.isPlaying()) {
				i.stop();
			}
			if (i != null) i.release();
		}
		// A fresh null-filled array means a repeated stopBack finds nothing to stop or release.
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
		// If the screen is left before the intro finishes, the game is started here so the pause
		// dialog below can resume a running game.
		if (start_flag) {
			timeHandler.start(120);
			startGame();
			((ImageView) this.findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Every pause goes through the pause listener: the timer stops, the background stops, and
		// the dialog opens unless one is already showing.
		pauseClickListener.onClick((ImageView) this.findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		sp.release();
		super.onDestroy();
		finish();
	}

	// Fills the first count slots of array with a random permutation of 0..count-1.
	protected void random_array(int[] array, int count) {
		// Setting the slots to -1 lets the duplicate check tell unfilled slots apart from real
		// values 0..count-1.
		for (int z = 0; z < count; z++) {
			array[z] = -1;
		}
		for (int i = 0; i < count;) {
			int ran;
			boolean flag;
			// Values are drawn until an unused one appears. For count 2 on [-1,-1]: drawing 1
			// gives [1,-1], a later 1 is rejected, and 0 gives [1,0].
			ran = new Random().nextInt(count);
			if (ran < count) {
				flag = true;
				for (int j = 0; j <= i; j++) {
					if (ran == array[j]) {
						flag = false;
						break;
					}
				}
				if (flag == true) {
					array[i] = ran;
					i++;
				}
			}
		}
	}

	public void check() {
		boolean ans;
		int sumresult = 0;
		// The round is right only when every text shows its first word (tag 0).
		for (int i = 0; i < text.length; i++) {
			// Removing the slot listeners locks the answer once ok is pressed; startGame sets them
			// again next round.
			text[i].setOnClickListener(null);
			sumresult += Integer.parseInt(text[i].getTag(R.id.tag_first)
					.toString());
		}
		// For three slots tagged 0,1,0 the sum is 1, so the round is wrong.
		if (sumresult == 0) {
			ans = true;
		} else {
			ans = false;
		}
		if (ans) {
			sp.play(spMap.get(1), volumnRatio, volumnRatio, 0, 0, 1.0f);
			play.setBackgroundResource(R.drawable.p4g6_z2_xml);
			allAnime.clear();
			allAnime.add(play);
			play_anime(allAnime);
			play_anima(new int[] { R.id.right_face });
		} else {
			sp.play(spMap.get(2), volumnRatio, volumnRatio, 0, 0, 1.0f);
			play.setBackgroundResource(R.drawable.p4g6_z1_xml);
			allAnime.clear();
			allAnime.add(play);
			play_anime(allAnime);
			play_anima(new int[] { R.id.wrong_face });
		}
		final boolean z = ans;
		// After 2 time units the result goes to rating, unless the main countdown has 1 or less
		// left. From curRound 9 on, the closing sound also plays and timer and background stop.
		new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener(int endStatus) {
				if (rating.curRound >= 9) {
					play_media(new int[] { R.raw.p34dialog });
					timeHandler.stop();
					stopBack();
				}
				if (timeHandler.get_remainTime() > 1) {
					rating.count1(z);
				}
			}
		}).start(2);
	}

	/**
	 * Each view's animation restarts from its first frame; a background that is not an
	 * AnimationDrawable throws, and that view is skipped silently.
	 */
	public void play_anime(ArrayList<View> views) {
		for (View i : views) {
			try {
				((AnimationDrawable) i.getBackground()).stop();
				((AnimationDrawable) i.getBackground()).run();
			} catch (Exception localException) {
			}
		}
	}

	@Override
	public void startGame() {
		this.play.setBackgroundResource(R.drawable.p4g6_z2n1);
		// Captured once so the delayed swap callbacks use this round's question even if rating
		// moves on.
		final int currentID = rating.curRound;
		int i;
		for (i = 0; i < text.length; i++) {
			boxs[i].setBackgroundResource(R.drawable.p3g6_z31_xml);
			((AnimationDrawable) boxs[i].getBackground()).stop();
			((AnimationDrawable) boxs[i].getBackground()).run();
			// The "up"/"down" tag records each box's state so a tap can toggle between the two
			// animations.
			boxs[i].setTag("up");
		}
		for (i = 0; i < text.length; i++) {
			text[i].setVisibility(View.INVISIBLE);
		}
		sp.play(spMap.get(3), volumnRatio, volumnRatio, 0, 0, 1.0f);
		// The words stay hidden for 500 ms while the box animation and flip sound play.
		new TimeDelay(new TimeDelay.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener() {
				for (int i = 0; i < text.length; i++) {
					text[i].setVisibility(View.VISIBLE);
				}
			}
		}).start(500);
		for (i = 0; i < text.length; i++) {
			int[] wordran = new int[2];
			// A permutation of two values makes wordran[0] either 0 or 1 with equal chance, so the
			// right word starts showing in about half of the slots.
			random_array(wordran, wordran.length);
			text[i].setText(words[questIdRan[currentID]][i][wordran[0]]);
			text[i].setTag(R.id.tag_first, wordran[0]);
			// The slot index is stored on the view so the click handler can find the matching box
			// and word.
			text[i].setTag(R.id.tag_second, i);
			OnClickListener clickListener = new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					final int posi = Integer.parseInt(arg0.getTag(
							R.id.tag_second).toString());
					if (boxs[posi].getTag().equals("up")) {
						boxs[posi].setBackgroundResource(R.drawable.p3g6_z32_xml);
						boxs[posi].setTag("down");
					}else {
						boxs[posi].setBackgroundResource(R.drawable.p3g6_z31_xml);
						boxs[posi].setTag("up");
					}
					// The word is blanked at once and replaced 500 ms later, after the box
					// animation.
					text[posi].setText(null);
					((AnimationDrawable) boxs[posi].getBackground()).stop();
					((AnimationDrawable) boxs[posi].getBackground()).run();
					sp.play(spMap.get(3), volumnRatio, volumnRatio, 0, 0, 1.0f);
					new TimeDelay(new TimeDelay.OnTimeElapsedListener() {
						@Override
						void timeElapsedListener() {
							// Switch to the other of the two words for this slot.
							int value = Integer.parseInt(text[posi].getTag(
									R.id.tag_first).toString());
							// XOR with 1 flips 0 to 1 and 1 to 0, so repeated taps alternate
							// between the two words.
							text[posi].setText(words[questIdRan[currentID]][posi][value ^ 1]);
							text[posi].setTag(R.id.tag_first, value ^ 1);
						}
					}).start(500);
				}
			};
			text[i].setOnClickListener(clickListener);
		}
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Unbinding first means a second tap cannot run check twice; startGame binds ok
				// again for the next round.
				ok.setOnClickListener(null);
				check();
			}
		});
	}

	protected void adjust_size(ArrayList<View> list) {
		// Runs once per activity: the screen size and density go to db.adjust_size_l, then the
		// list is cleared.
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
