/*
 * Provides a base activity for full-screen pages that play sound clips when views are tapped,
 * record the user's voice afterwards and play that recording back, and turn swipes into page
 * changes. A subclass calls the four-argument onCreate, which builds the gesture detector,
 * recorder, playback player and click sound, then calls the subclass's findViews to register views
 * through setAnime, setAllbuttonAlpha, setalphaButton and setButton. Each tap releases the players
 * in actingMP, builds new ones with setMediaPlayer and lets a PlayMode start them once all are
 * prepared; recording begins when the last clip finishes. switchPage, gated by the static
 * canscroll flag, launches another page and, for slide directions, tears this one down through
 * destroy_2.
 */
package com.support.dhr;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvodex.main.R;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BasicPage extends MenuedPage implements View.OnTouchListener,
		GestureDetector.OnGestureListener {

	/**
	 * Static, so every page instance shares it: onCreate clears it, a TimeDelay callback started
	 * with 1000 sets it again, and switchPage clears it after each switch, which blocks page
	 * changes during that window.
	 */
	private static boolean canscroll;
	private GestureDetector mGestureDetector;
	/**
	 * Replaced as a whole on each tap; the old entries are released first, and onPause and
	 * destroy_2 reset it to an empty array so later loops touch no released player.
	 */
	private MediaPlayer[] actingMP = new MediaPlayer[0];// 正在播放的MEDIAPLAYER
	private ArrayList<ImageView> allAnime = new ArrayList<ImageView>();// 所有设置了动画背景的控件
	private ArrayList<View> allalphabnt = new ArrayList<View>();// 所有alpha变化的按钮
	public ArrayList<Integer> startAnime = new ArrayList<Integer>();
	private pub pageStore = new pub();
	private boolean ajust_size_flag = false;// 调整过尺寸就不需要再次调整了
	protected int count = 0;
	private Handler handler = new Handler();
	protected long firClick, secClick;
	private RecordCheckHandler rch;
	/**
	 * Made visible while recording and hidden when recording stops; clicking it runs the
	 * stopRecord listener.
	 */
	View recordButton;
	private MediaRecorder mr;
	private boolean isRecording;
	private MediaPlayer recordMp;
	/**
	 * The recorder writes this cache file and recordMp plays it back, so each new recording
	 * overwrites the previous one.
	 */
	private String tmpSoundPath;
	protected String bookedString;
	private SharedPreferences sharedPreferences;
	private SoundPool sp;
	private HashMap<Integer, Integer> spMap;
	private float volumnRatio;
	/**
	 * Shared countdown. It is set to the clip count before the players are built, each onPrepared
	 * lowers it, and at zero playback starts and it is reset to the count; each onCompletion then
	 * lowers it again. With two clips: 2, 1, 0, play, back to 2, then 1, 0 starts recording.
	 */
	private int mpAmount;

	/**
	 * setContentView precedes every findViewById here, and findViews runs last so the handlers it
	 * installs find the recorder, players, rch and click sound already built.
	 */
	public void onCreate(Bundle savedInstanceState, int layouId, int recordId,
			int clockid) {
		getActionBar().hide();
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
		super.onCreate(savedInstanceState);
		this.setContentView(layouId);
		onCreate(savedInstanceState, clockid);
		mGestureDetector = new GestureDetector(this);
		setAnime(recordId, R.drawable.rec_xml, true);

		ajust_size_flag = false;
		canscroll = false;
		TimeDelay next = new TimeDelay(new CallBackClass() {
			public void CallBackDo() {
				canscroll = true;
			}
		});
		next.start(1000);
		// Stops the recording and plays it back. mr and recordMp are replaced with fresh instances
		// so each can be used again, and the recording becomes the only acting player, so the next
		// tap or onPause releases it.
		View.OnClickListener stopRecord = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rch.stop();
				isRecording = false;
				v.setVisibility(View.INVISIBLE);
				mr.stop();
				mr.release();
				mr = new MediaRecorder();
				recordMp.release();
				recordMp = new MediaPlayer();
				try {
					recordMp.setDataSource(tmpSoundPath);
					recordMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();
						}
					});
					// The old players are released before actingMP is reassigned; after the
					// reassignment nothing would reference them.
					for (MediaPlayer i : actingMP) {
						i.release();
					}
					actingMP = new MediaPlayer[] { recordMp };
					recordMp.prepare();
				} catch (Exception e) {
					Log.e(this.getClass().getName(), e.toString());
				}
			}
		};
		recordButton = findViewById(recordId);
		recordButton.setOnClickListener(stopRecord);
		rch = new RecordCheckHandler(this, stopRecord, recordButton);
		isRecording = false;
		tmpSoundPath = getCacheDir() + "/Record.3gp";
		mr = new MediaRecorder();
		recordMp = new MediaPlayer();
		bookedString = this.getClass().getName();

		// A one-stream SoundPool holding only the click sound under key 1 in spMap;
		// setSwitchButton plays it before switching.
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		spMap.put(1, sp.load(BasicPage.this, R.raw.click, 1));
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumnRatio = audioMaxVolumn;
		this.findViews();
	}

	protected abstract void findViews();

	/**
	 * Does nothing unless canscroll is true, which drops repeated swipes and swipes in the first
	 * moments after onCreate. Directions 0 and 1 use slide animations and finish this page through
	 * destroy_2, while direction 2 uses a scale and alpha pair and leaves this page running
	 * underneath.
	 */
	public void switchPage(Class<?> other, int direction) {
		if (canscroll == true) {
			Bundle bundle = null;
			try {
				bundle = getIntent().getExtras();
			} catch (Exception e) {

			}
			Intent it = new Intent();
			it.setClass(BasicPage.this, other);

			// Only the "state" string extra is carried over to the next page; any other extras are
			// not forwarded.
			if (bundle != null) {
				it.putExtra("state", bundle.getString("state"));
			}

			startActivity(it);
			if (direction == 0) {
				this.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				this.destroy_2();
			} else if (direction == 1) {
				this.overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
				this.destroy_2();
			} else if (direction == 2) {
				this.overridePendingTransition(R.anim.my_wave_scale,
						R.anim.my_my_alpha_action);
			}
			canscroll = false;
		}
	}

	/**
	 * With a null nextClass the button acts as a close button: it tears down and finishes this
	 * page without playing a click.
	 */
	protected void setSwitchButton(int id, final Class<?> nextClass,
			final int direction) {
		View button = findViewById(id);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (nextClass != null) {
					sp.play(spMap.get(1), volumnRatio, volumnRatio, 0, 0, 1);
					switchPage(nextClass, direction);
				} else {
					destroy_2();
				}
			}
		});
	}

	/**
	 * The view must be an ImageView or the cast throws. The drawable becomes its background, which
	 * setButton later casts to AnimationDrawable; allAnime only collects views for cleanup in
	 * destroy_2.
	 */
	protected void setAnime(int viewId, int animeId, boolean isAnime) {
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
		if (isAnime == true)
			allAnime.add(imageButton);
	}

	/**
	 * Builds one player per raw id and returns them unstarted; the PlayMode runs only from the
	 * prepared callback once mpAmount, which the caller set to the clip count, reaches zero. An
	 * empty id array returns an empty array and plays nothing.
	 */
	private MediaPlayer[] setMediaPlayer(final int[] mediaId,final boolean isRepeat, final PlayMode mode) {

		final MediaPlayer[] mp = new MediaPlayer[mediaId.length];
		for (int i = 0; i < mediaId.length; i++) {
			mp[i] = MediaPlayer.create(BasicPage.this, mediaId[i]);
			mp[i]
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							// 声音播放完后 每个按钮都回复50%alpha
							for (View i : allalphabnt) {
								// The 0.59 cut separates highlighted buttons at 1.0 from dimmed
								// ones at 0.5, so only highlighted buttons are reset.
								if (i.getAlpha() > 0.59f) {
									i.setAlpha((float) 0.5);
								}
							}
							mpAmount--;
							// Recording starts only after the last clip of a tap finishes, and
							// only if this button allows repeating and the shared
							// PageList.isRepeat setting is on.
							if (mpAmount == 0&& isRepeat == true && PageList.isRepeat) {
								isRecording = true;
								mr.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
								mr.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
								mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
								mr.setOutputFile(tmpSoundPath);
								// setMaxDuration is in milliseconds, so a recording ends on its
								// own after ten seconds.
								mr.setMaxDuration(10000);
								try {
									mr.prepare();
								} catch (Exception e) {
									Log.e(this.getClass().getName(), e
											.toString());
									isRecording = false;
									// Resetting returns the recorder to its idle state so the next
									// completion can configure it again; the record button stays
									// hidden.
									mr.reset();
									return;
								}
								recordButton.setVisibility(View.VISIBLE);
								mr.start();
								rch.stop();
								rch.start();
								Toast toast = Toast.makeText(
										getApplicationContext(),
										R.string.recording, Toast.LENGTH_LONG);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}
						}
					});
			mp[i].setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer curMp) {
					// Each player is rewound before it counts down, and the last one to report
					// prepared resets the counter for the completion countdown and hands the whole
					// set to the PlayMode.
					curMp.seekTo(0);
					mpAmount--;
					if (mpAmount == 0) {
						mpAmount = mediaId.length;
						mode.play(mp);
					}
				}
			});
		}
		return mp;
	}
	/**
	 * Sets the starting alpha of these views and makes them the only ones the tap and completion
	 * handlers dim back to half alpha.
	 */
	protected void setAllbuttonAlpha(int buttons[],float alpha){
		allalphabnt.clear();
		for (int i = 0; i < buttons.length; i++) {
			findViewById(buttons[i]).setAlpha(alpha);
			allalphabnt.add(findViewById(buttons[i]));
		}
	}
	/**
	 * Each tap stops any running recording, releases the previous players and starts new ones,
	 * dims every highlighted button and then raises the views listed in animeId to full alpha. An
	 * id of -1 leaves no view wired.
	 */
	protected void setalphaButton(final int buttonId,final int[] animeId,
			final int[] mediaId, final boolean isRepeat,final PlayMode mode) {
		View button = null;
		if (buttonId != -1) {
			button = (View) (findViewById(buttonId));
			// The touch listener feeds the gesture detector, so a swipe that starts on the button
			// still reaches onFling.
			button.setOnTouchListener(this);
		}
		if (buttonId != -1) {
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (isRecording) {
						rch.stop();
						// The stopped recorder is released and replaced, because a MediaRecorder
						// has to be configured from scratch before it can record again.
						mr.stop();
						mr.reset();
						mr.release();
						mr = new MediaRecorder();
						recordButton.setVisibility(View.INVISIBLE);
						isRecording = false;
					}
					for (MediaPlayer i : actingMP) {
						if (i.isPlaying())
							i.stop();
						i.release();
					}
					// The count must be set before setMediaPlayer runs, because the prepared
					// callbacks it installs lower it.
					mpAmount = mediaId.length;
					actingMP = setMediaPlayer(mediaId, isRepeat,mode);
					// 每个按钮都回复50%alpha
					for (View i : allalphabnt) {
						if (i.getAlpha() > 0.59f) {
							i.setAlpha((float) 0.5);
						}
					}
					// 被触碰的按钮100%alpha
					for (int i : animeId) {
						findViewById(i).setAlpha((float) 1.0);
					}
				}
			});
		}
	}
	/**
	 * With a real id, a tap does the same stop, release and replay as in setalphaButton, then
	 * restarts the background animations of the views in animeId and dims all highlighted buttons
	 * without raising any. With -1 there is no view: the clips play at once and the animations
	 * restart 1000 ms later through the handler.
	 */
	protected void setButton(int buttonId, final int[] animeId,
			final int[] mediaId, final boolean isRepeat,final PlayMode mode) {
		View button = null;
		if (buttonId != -1) {
			button = (View) (findViewById(buttonId));
			button.setOnTouchListener(this);
		}
		if (buttonId == -1) {
			mpAmount = mediaId.length;
			actingMP = setMediaPlayer(mediaId, isRepeat,mode);
			final AnimationDrawable anims[] = new AnimationDrawable[animeId.length];
			for (int i = 0; i < animeId.length; i++) {
				anims[i] = (AnimationDrawable) findViewById(animeId[i])
						.getBackground();
			}
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < animeId.length; i++) {
						try {
							// Errors are ignored per view, so one failing animation does not keep
							// the others from restarting.
							anims[i].stop();
							anims[i].start();
						} catch (Exception e) {
						}
					}
				}
			}, 1000);
		} else {
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (isRecording) {
						rch.stop();
						mr.stop();
						mr.reset();
						mr.release();
						mr = new MediaRecorder();
						recordButton.setVisibility(View.INVISIBLE);
						isRecording = false;
					}
					for (MediaPlayer i : actingMP) {
						if (i.isPlaying())
							i.stop();
						i.release();
					}
					mpAmount = mediaId.length;
					actingMP = setMediaPlayer(mediaId, isRepeat,mode);
					final AnimationDrawable anims[] = new AnimationDrawable[animeId.length];
					for (int i = 0; i < animeId.length; i++) {
						anims[i] = (AnimationDrawable) findViewById(
								animeId[i]).getBackground();
						// Stopping before starting rewinds the animation, so a repeated tap
						// replays it from its first frame.
						anims[i].stop();
						anims[i].start();
					}
					// 每个按钮都回复50%alpha
					for (View i : allalphabnt) {
						if (i.getAlpha() > 0.59f) {
							i.setAlpha((float) 0.5);
						}
					}
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releases every clip player so nothing keeps playing after the page leaves the
		// foreground; the empty array keeps later loops from touching released players.
		for (MediaPlayer i : actingMP) {
			if (i.isPlaying()) {
				i.stop();
			}
			i.release();
		}
		actingMP = new MediaPlayer[0];
	}

	/**
	 * Only the horizontal distance matters and the velocity is ignored. For example, a finger
	 * moving from x 500 to x 350 gives 150 > 120, which opens nextClass; a move of more than 120
	 * px to the right opens preClass. A null class shows a first-page or last-page toast instead.
	 */
	protected boolean setFlingPage(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY, Class<?> preClass,
			Class<?> nextClass) {
		if (e1.getX() - e2.getX() > 120) {// 下一页
			if (nextClass != null) {
				switchPage(nextClass, 0);
			} else {
				Toast.makeText(this, "已经到最后一页了！", Toast.LENGTH_LONG)
						.show();
			}
		} else if (e1.getX() - e2.getX() < -120) {// 前一页
			if (preClass != null) {
				switchPage(preClass, 1);
			} else {
				Toast.makeText(this, "已经到第一页了！", Toast.LENGTH_SHORT)
						.show();
			}
		}
		// Returns true even when no page change happened, so every fling counts as handled.
		return true;
	}// 滑动翻页的处理
	/**
	 * Teardown used before finishing a page: it stops rch and every clip player, clears the view
	 * animations and frees the recorder. recordMp and the SoundPool are released later, in
	 * onDestroy.
	 */
	private void destroy_2() {
		rch.stop();
		for (MediaPlayer i : actingMP) {
			if (i.isPlaying()) {
				i.stop();
			}
			i.release();
		}
		actingMP = new MediaPlayer[0];
		for (ImageView i : allAnime) {
			i.clearAnimation();
			i.destroyDrawingCache();
		}
		mr.release();
		this.finish();
	}

	@Override
	public void onDestroy() {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Stores this page's class name under "booked" unless the name contains "00", so such
		// pages never overwrite the stored value.
		if (bookedString.indexOf("00") < 0) {
			editor.putString("booked", bookedString);
			editor.commit();
		}
		sp.release();
		recordMp.release();
		super.onDestroy();
	}

	/**
	 * Runs once per page creation, because onCreate clears the flag and this method sets it.
	 * pageStore does the scaling, and the list is emptied afterwards.
	 */
	protected void adjust_size(ArrayList<View> list) {
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			float density = dm.density;

			pageStore.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag = true;
		}
	}

	/**
	 * Scales each TextView by screen area against a 1280×800 reference at density 1.33: size ×
	 * 1.33 / density × width × height / (1280 × 800). Example: 20 px text on a 1920×1200 screen at
	 * density 2 gives 20 × 0.665 × 2.25 ≈ 29.9 px. It checks ajust_size_flag but never sets it, so
	 * it is skipped once adjust_size has run.
	 */
	protected void ajust_size_text(ArrayList<View> textlist) {
		// 按屏幕面积换算字体的大小
		float Nexus7density = (float) 1.33;
		float nexus7Wx = (float) 1280;
		float nexus7Hx = (float) 800;
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			float density = dm.density;
			float bili = 0f;

			for (View i : textlist) {
				TextView abc1 = (TextView) i;
				bili = abc1.getTextSize() * Nexus7density / density
						/ (nexus7Wx * nexus7Hx);
				float fontSize = CurrentWx * CurrentHx * bili;
				abc1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
			pageStore.adjust_size_l(CurrentWx, CurrentHx, density, textlist);
			textlist.clear();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// Touches on the page background also go to the gesture detector, whose onFling subclasses
		// override to change page.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// A long press that reaches the detector opens the options menu.
		openOptionsMenu();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	/**
	 * Starts a prepared set of players. defaultMode starts them all at once, so clips overlap;
	 * followMode chains each player to the next with setNextMediaPlayer and starts only the first,
	 * so clips play in sequence and at least one player is required.
	 */
	public interface PlayMode{
		void play(MediaPlayer[] mp);
	}
	public PlayMode defaultMode= new PlayMode(){
		@Override
		public void play(MediaPlayer[] mp) {
			for(MediaPlayer i:mp){
				i.start();
			}
		}
	};
	public PlayMode followMode= new PlayMode() {
		@Override
		public void play(MediaPlayer[] mp) {
			for(int i=0;i<mp.length-1;i++){
				mp[i].setNextMediaPlayer(mp[i+1]);
			}
			mp[0].start();
		}
	};

}
