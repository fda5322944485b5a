/*
 * Runs a timed quiz in which a question sentence is shown with its answer word in red, and the
 * player taps the button carrying that word. onCreate shuffles the question order, tags the
 * buttons, loads the success and fail sounds into a SoundPool, and builds the rating, the main
 * timer, the pause dialog and the intro sound. When the intro finishes, or onPause fires first, it
 * starts a 60 timer, the first round, the background loops and the pause button. startGame shows
 * question questIdRan[rating.curRound]. check compares tags, recolours the answer word, and after
 * a second TimeHandler fires, passes the result to rating.count1.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public abstract class U4Game8 extends BasicMenu implements IBasicRating {
	private ArrayList<View> allAnime = new ArrayList<View>();
	private ArrayList<View> invisViews = new ArrayList<View>();
	private TimeHandler timeHandler;
	private BasicRating rating;

	private View.OnClickListener pauseClickListener;
	private Button buttons[];
	private ImageView images[];
	private TextView ques;
	/**
	 * Drawable ids per picture: images[k] starts with normal[k] and switches to clicked[k] when
	 * question k is answered correctly, so both arrays need an entry for each image.
	 */
	private int[] normal;
	private int[] clicked;
	private int[] questIdRan;
	private String[] words;
	private String[] questions;
	private int succ_media;
	private int fail_media;
	private MediaPlayer kaichangMp;
	private MediaPlayer[] backPlayers;
	private boolean start_flag = true;
	private pub db = new pub();
	private boolean ajust_size_flag = false;
	private SoundPool sp;
	/**
	 * Maps key 1 to the success sound and key 2 to the fail sound loaded into sp, so check can
	 * play them without creating a player per answer.
	 */
	private HashMap<Integer, Integer> spMap;
	private float volumnRatio;
	private String gameid="p4g8";



	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState, int layoutId,
			int timerID, int right_ans, int wrong_ans, int[] buttonId,
			int[] imageId, int[] normalId, int[] clickId, int quesId,
			String[] questions, String[] words, int succ_mp, int fail_mp,int count) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		int questionlens = questions.length;
		questIdRan = new int[questionlens];
		random_array(questIdRan, questionlens);
		this.questions = questions;
		this.words = words;
		this.normal = normalId;
		this.clicked = clickId;
		buttons = new Button[buttonId.length];
		images = new ImageView[imageId.length];
		for (int i = 0; i < imageId.length; i++)
			images[i] = (ImageView) findViewById(imageId[i]);
		for (int i = 0; i < buttonId.length; i++) {
			buttons[i] = (Button) findViewById(buttonId[i]);
			// Button i carries words[i] as its tag, and startGame indexes the same array by
			// question, so button i answers question i.
			buttons[i].setTag(words[i]);
		}

		ques = (TextView) findViewById(quesId);

		succ_media = succ_mp;
		fail_media = fail_mp;
		// Allows up to three sounds at once on the music stream.
		sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		spMap.put(1, sp.load(this, succ_mp, 1));
		spMap.put(2, sp.load(this, fail_mp, 1));
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		float maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float currentVolume = am
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Both channels play at the full pool volume; the stream volumes read above do not enter
		// this value.
		volumnRatio =  1.0f;
		for (int i = 0; i < images.length; i++) {
			images[i].setBackgroundResource(normal[i]);
		}

		rating = new BasicRating(this, right_ans, wrong_ans,gameid,count);
		backPlayers = new MediaPlayer[2];

		timeHandler = new TimeHandler((ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					public void timeElapsedListener(int endStatus) {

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
				// The timer and loops stop even if no dialog is shown; halted keeps a second
				// dialog from stacking on the first.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U4Game8.this)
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
										// Resuming rebuilds the loops that stopBack released and
										// continues the timer from the time left.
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
						// The game starts only once, from whichever of this callback and onPause
						// comes first.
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

	public void play_anima(int[] ids) {
		for (int i : ids) {
			try {
				((AnimationDrawable) findViewById(i).getBackground()).stop();
				((AnimationDrawable) findViewById(i).getBackground()).run();
			} catch (Exception ignored) {
			}
		}
	}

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

	protected void playback() {
		// Overwrites the previous pair, so stopBack must have released it first.
		backPlayers[0] = MediaPlayer.create(this, R.raw.p4g8_back);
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
		// Null slots let later stopBack calls skip players that were already released.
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
		// If the activity pauses before the intro ends, the game starts here so the dialog's
		// resume button has a round to continue.
		if (start_flag) {
			timeHandler.start(60);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// The same handler as the pause button, so returning to the activity shows the pause
		// dialog.
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		// The sound pool is released only here, not in onPause, so the sounds still play after a
		// pause and return.
		sp.release();
		super.onDestroy();
		finish();
	}

	// Fills nums with a random permutation of 0..count-1.
	protected void random_array(int[] nums, int count) {
		for (int i = 0; i < count; i++)
			nums[i] = -1;

		int m = 0;
		// E.g. with count 2, a draw of 1 gives [1,-1], a repeated 1 is rejected, and 0 gives
		// [1,0].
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
	 * Clearing every button listener first allows only one answer per round; startGame reattaches
	 * the shared listener.
	 */
	public void check(View Selshu) {
		for (int i = 0; i < buttons.length; i++)
			buttons[i].setOnClickListener(null);

		String selString = Selshu.getTag().toString();
		String picString = ques.getTag().toString();
		// Correct when the tapped button's word equals the word startGame stored on the question;
		// e.g. question 2 sets the tag words[2], so only a button tagged words[2] matches.
		boolean ans = selString.equals(picString);
		if (ans) {
			sp.play(spMap.get(1), volumnRatio, volumnRatio, 0, 0, 1);
			// The picture for the current question switches to its clicked drawable.
			images[questIdRan[rating.curRound]].setBackgroundResource(clicked[questIdRan[rating.curRound]]);
			setAnswer(selString, ques, Color.GREEN);
			play_anima(new int[] { R.id.right_face });
		} else {
			sp.play(spMap.get(2), volumnRatio, volumnRatio, 0, 0, 1);
			// On a wrong tap the correct word is recoloured instead, showing the player the
			// answer.
			setAnswer(picString, ques, 0xffbc8f8f);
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
		})).start(2);
		return;
	}

	/**
	 * Colours the first occurrence of res. Rebuilding from getText().toString() drops earlier
	 * spans, so the colour check applies replaces startGame's red. If res is absent, indexOf
	 * returns -1 and setSpan rejects the range.
	 */
	public void setAnswer(String res, TextView full, int color) {
		String fullString = full.getText().toString();
		SpannableStringBuilder builder = new SpannableStringBuilder(fullString);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		int beginindex = fullString.indexOf(res);
		builder.setSpan(colorSpan, beginindex, beginindex + res.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		full.setText(builder);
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
		// With q = questIdRan[rating.curRound], the view shows questions[q] with words[q] in red,
		// and words[q] is kept as the tag check compares against.
		int currentID = rating.curRound;
		ques.setText(questions[questIdRan[currentID]]);
		ques.setTag(words[questIdRan[currentID]]);
		setAnswer(words[questIdRan[currentID]], ques, Color.RED);
			// One listener instance is shared by all buttons; check tells them apart by the tapped
			// view's tag.
			View.OnClickListener clickListener = new View.OnClickListener() {
				public void onClick(View v) {
					check(v);
				}

			};
			for (int i = 0; i < buttons.length; i++) {
				buttons[i].setOnClickListener(clickListener);
			}
	}

	/**
	 * Runs once per activity because ajust_size_flag blocks later calls; the list is cleared after
	 * the screen size and density are passed with it to db.adjust_size_l.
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
