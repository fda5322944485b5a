/*
 * Runs a timed word-flipping quiz round by round. onCreate binds the views, loads three short
 * sounds and builds the rating and the main timer. It then plays an intro clip whose completion
 * starts the timer, the first round (startGame), the looping background music and the pause
 * button. In each round every word slot shows one of two forms of a word from the current
 * question. Tapping a slot flips its box and swaps the form, and the ok view calls check, which
 * judges the round and hands the result to rating after a short wait. The round's question is
 * words[questIdRan[rating.curRound]], and each text view's tags carry its shown form and slot
 * index between the listeners.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.Context;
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

public abstract class U3Game6 extends BasicMenu implements IBasicRating {

	/**
	 * text[i] and boxs[i] are paired by index: box i is the flipping card behind word slot i.
	 */
	private TextView text[];
	private ImageView boxs[];
	private ImageView play, ok;

	/**
	 * Indexed [question][slot][form], where form is 0 or 1; check treats form 0 in every slot as
	 * the right answer.
	 */
	private String[][][] words;
	private int succ_media, fail_media;
	private SoundPool sp;
	/**
	 * Keys 1, 2 and 3 map to the success sound, the failure sound and the flip sound loaded in
	 * onCreate.
	 */
	private HashMap<Integer, Integer> spMap;
	private float volumnRatio;
	private BasicRating rating;

	private ArrayList<View> allAnime = new ArrayList<View>();
	private ArrayList<View> invisViews = new ArrayList<View>();
	private pub appUtils = new pub();
	private View.OnClickListener pauseClickListener;
	private MediaPlayer kaichangMp;
	private MediaPlayer[] backPlayers;
	/**
	 * ajust_size_flag lets adjust_size scale only once; start_flag lets the first-round setup run
	 * only once, whichever of intro completion or onPause reaches it first.
	 */
	private boolean ajust_size_flag = false, start_flag = true;
	private TimeHandler timeHandler;
	/**
	 * Shuffled question order, so round n shows question questIdRan[n].
	 */
	private int[] questIdRan;

	public void onCreate(Bundle savedInstanceState, int layout, int timerID,
			final int right_ans, final int wrong_ans, int[] textID,
			int[] boxsID, int pid, int vid,
			final String[][][] _words, int _succ_media,
			int _fail_media, int gameCount) {

		super.onCreate(savedInstanceState);

		setContentView(layout);
		int questionlens = _words.length;
		questIdRan = new int[questionlens];
		// With three questions this could yield {2, 0, 1}, so rounds come in random order without
		// repeats.
		random_array(questIdRan, questionlens);
		
		
		this.words = _words;

		play = (ImageView) findViewById(pid);
		ok = (ImageView) findViewById(vid);
		ok.setBackgroundResource(R.drawable.p3g6_z4_xml);

		text = new TextView[textID.length];
		boxs = new ImageView[boxsID.length];
		for (int i = 0; i < textID.length; i++) {
			text[i] = (TextView) findViewById(textID[i]);
			boxs[i] = (ImageView) findViewById(boxsID[i]);
			// Each AnimationDrawable is stopped before run so it replays from its first frame
			// instead of being left mid-sequence.
			boxs[i].setBackgroundResource(R.drawable.p3g6_z30_xml);
			((AnimationDrawable) boxs[i].getBackground()).stop();
			((AnimationDrawable) boxs[i].getBackground())
			.run();
		}

		succ_media = _succ_media;
		fail_media = _fail_media;

		// The pool plays at most three of these sounds at once.
		sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		spMap.put(1, sp.load(this, _succ_media, 1));
		spMap.put(2, sp.load(this, _fail_media, 1));
		spMap.put(3, sp.load(this, R.raw.p2g4pork, 1));

		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		float maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumnRatio = 1;

		rating = new BasicRating(this, right_ans, wrong_ans, "p3g6", gameCount);
		
		backPlayers = new MediaPlayer[2];

		timeHandler = new TimeHandler(
				(ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					public void timeElapsedListener(int end_status) {
						// Only end_status 0 ends the game here: the closing clip plays, the
						// background loops stop and the rating dialog opens.
						if (end_status == 0) {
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
				// The timer and music are stopped even on early return; the halted flag keeps a
				// second tap from stacking another dialog.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U3Game6.this)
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
										// stopBack released the old players, so resuming builds
										// new ones and restarts the timer from the time that was
										// left.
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
		kaichangMp.setOnPreparedListener(new OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		kaichangMp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// If onPause already started the round, the intro's late completion must not start
				// a second timer or round.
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

	protected void setAnime(int ViewId, int resId) {
		ImageView imageButton = (ImageView) findViewById(ViewId);
		imageButton.setBackgroundResource(resId);
	}

	/**
	 * Restarts each view's background animation; a view whose background is not an
	 * AnimationDrawable throws, and the empty catch skips it.
	 */
	public void play_anima(int[] anime_list) {
		for (int i : anime_list) {
			try {
				((AnimationDrawable) findViewById(i).getBackground())
						.stop();
				((AnimationDrawable) findViewById(i).getBackground())
						.run();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Every id gets its own player that releases itself on completion, so several ids play at the
	 * same time, not in sequence.
	 */
	public void play_media(int[] media_list) {
		for (int i = 0; i < media_list.length; i++) {
			MediaPlayer mp = MediaPlayer.create(this, media_list[i]);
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
	 * Builds two new looping players each call; stopBack is the counterpart that stops and
	 * releases both.
	 */
	protected void playback() {
		
		backPlayers[0] = MediaPlayer.create(this, R.raw.p3g6_back);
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
		// A fresh all-null array lets a later stopBack pass over the released players through its
		// null checks.
		backPlayers = new MediaPlayer[backPlayers.length];
	}

	protected void onResume() {
		super.onResume();
		play_anima(new int[] { R.id.time_head });
	}

	/**
	 * If the intro has not finished, the round is started first so the pause dialog has a running
	 * timer and listeners to come back to.
	 */
	protected void onPause() {
		super.onPause();

		if (start_flag) {
			timeHandler.start(120);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	protected void onDestroy() {
		sp.release();
		super.onDestroy();
		finish();
	}

	/*
	 * Fills the first total_num entries of _tag with a random permutation of
	 * 0 .. total_num - 1.
	 */
	protected void random_array(int[] _tag, int total_num) {
		for (int i = 0; i < total_num; i++)
			_tag[i] = -1;

		// Rejection sampling: a draw is kept only if no earlier slot holds it. The -1 fill keeps a
		// draw from matching unfilled slots. With total_num 2, a first draw of 1 is kept, then 1
		// is rejected until 0 comes up, giving {1, 0}.
		for (int i = 0; i < total_num;) {
			int temp = new Random().nextInt(total_num);
			if ((temp < total_num)) {

				boolean unrpts = true;

				for (int j = 0; j <= i; j++) {
					if (temp == _tag[j]) {
						unrpts = false;
						break;
					}
				}
				if (unrpts) {
					_tag[i] = temp;
					i++;
				}
			}
		}
	};

	/*
	 * The round is won when every word shows its form 0.
	 */
	public void check() {
		// Taps and ok are detached first, so forms cannot change during the two-tick wait. Shown
		// forms {0, 1, 0} make the round wrong.
		boolean is_already_right = true;
		ok.setOnClickListener(null);
		for (int i = 0; i < text.length; i++) {
			text[i].setOnClickListener(null);
			if (Integer.parseInt(text[i].getTag(R.id.tag_first).toString()) != 0)
				is_already_right = false;
		}
		if (is_already_right) {
			sp.play(spMap.get(1), volumnRatio, volumnRatio, 0, 0, 1);
			play.setBackgroundResource(R.drawable.p3g6_z12_xml);
			allAnime.clear();
			allAnime.add(play);
			play_anime(allAnime);
			play_anima(new int[] { R.id.right_face });
		} else {
			sp.play(spMap.get(2), volumnRatio, volumnRatio, 0, 0, 1);
			play.setBackgroundResource(R.drawable.p3g6_z2_xml);
			allAnime.clear();
			allAnime.add(play);
			play_anime(allAnime);
			play_anima(new int[] { R.id.wrong_face });
		}
		final boolean rightAnswer = is_already_right;
		// After a wait of 2 on a separate TimeHandler, the round result is counted. The result is
		// counted only while the main timer has more than 1 left, so the timer's own end path
		// decides a round that finishes as time runs out.
		new TimeHandler(new TimeHandler.OnTimeElapsedListener() {

			@Override
			public void timeElapsedListener(int end_status) {
				// From round 9 on, the closing clip plays and the main timer and music stop.
				if (rating.curRound >= 9) {
					play_media(new int[] { R.raw.p34dialog });
					timeHandler.stop();
					stopBack();
				}

				if (timeHandler.get_remainTime() > 1)
					rating.count1(rightAnswer);
			}
		}).start(2);
	}

	public void play_anime(ArrayList<View> _animeTags) {
		for (View i : _animeTags) {
			try {
				((AnimationDrawable) i
						.getBackground()).stop();
				((AnimationDrawable) i
						.getBackground()).run();
			} catch (Exception e) {
			}
		}
	}

	public void startGame() {
		play.setBackgroundResource(R.drawable.p3g6_z11_xml);
		((AnimationDrawable) play.getBackground())
				.stop();
		((AnimationDrawable) play.getBackground())
				.run();

		// Captured once so every listener made below keeps reading this round's question.
		final int currentID = rating.curRound;
		for (int i = 0; i < text.length; i++) {
			boxs[i].setBackgroundResource(R.drawable.p3g6_z31_xml);
			((AnimationDrawable) boxs[i]
					.getBackground()).stop();
			((AnimationDrawable) boxs[i]
					.getBackground()).run();
			// The "up"/"down" tag records which face the box shows; each tap swaps it.
			boxs[i].setTag("up");
		}

		for (int i = 0; i < text.length; i++) {
			// The words stay hidden while the flip sound and box animation play, and reappear
			// after TimeDelay's 500 delay.
			text[i].setVisibility(View.INVISIBLE);
		}
		sp.play(spMap.get(3), volumnRatio, volumnRatio, 0, 0, 1);
		new TimeDelay(new TimeDelay.OnTimeElapsedListener() {
			public void timeElapsedListener() {
				for (int i = 0; i < text.length; i++) {
					text[i].setVisibility(View.VISIBLE);
				}
			}
		}).start(500);

		for (int i = 0; i < text.length; i++) {
			// A permutation of two values is {0, 1} or {1, 0}, so wordran[0] picks the starting
			// form at random.
			int[] wordran = new int[2];
			random_array(wordran, wordran.length);
			text[i].setText(words[questIdRan[currentID]][i][wordran[0]]);
			// tag_first holds the form on show and tag_second the slot index; the listener reads
			// both from the tapped view, and check reads tag_first.
			text[i].setTag(R.id.tag_first, Integer.valueOf(wordran[0]));
			text[i].setTag(R.id.tag_second, Integer.valueOf(i));

			// tapping a word flips its box and switches it to the other form
			final View.OnClickListener clickListener = new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					final int posi = Integer.parseInt(arg0
							.getTag(R.id.tag_second).toString());
					if (boxs[posi].getTag().equals("up")) {
						boxs[posi].setBackgroundResource(R.drawable.p3g6_z32_xml);
						boxs[posi].setTag("down");
					} else {
						boxs[posi].setBackgroundResource(R.drawable.p3g6_z31_xml);
						boxs[posi].setTag("up");
					}
					// The word is blanked while the box animates, and the other form is set after
					// the delay.
					text[posi].setText(null);
					((AnimationDrawable) boxs[posi]
							.getBackground()).stop();
					((AnimationDrawable) boxs[posi]
							.getBackground()).run();

					sp.play(spMap.get(3), volumnRatio, volumnRatio, 0, 0, 1);
					new TimeDelay(new TimeDelay.OnTimeElapsedListener() {
						public void timeElapsedListener() {
							int value = Integer.parseInt(text[posi]
									.getTag(R.id.tag_first).toString());
							// Toggles the form: 1 becomes 0 and 0 becomes 1, so two taps restore
							// the starting word.
							value = (value + 1) % 2;
							text[posi]
									.setText(words[questIdRan[currentID]][posi][value]);
							text[posi].setTag(R.id.tag_first, Integer.valueOf(value));
						}
					}).start(500);
				}
			};

			text[i].setOnClickListener(clickListener);
		}

		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				check();
			}
		});

	}

	// scales the given views to the current screen once
	protected void adjust_size(ArrayList<View> invis_views) {
		// Scales the views from the display's pixel size and density, then empties the list so the
		// same views are not scaled twice.
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm); // 屏幕参数信息保存在dM中。

			float densityDpi = dm.density;
			int currentscreenWidth = dm.widthPixels;
			int currentscreenHigh = dm.heightPixels;

			appUtils.adjust_size_l(currentscreenWidth, currentscreenHigh,
					densityDpi, invis_views);
			invis_views.clear();
			ajust_size_flag = true;
		}
	};
}
