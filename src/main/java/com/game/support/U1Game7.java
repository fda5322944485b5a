/*
 * Runs a timed, tap-to-match picture game as an abstract activity that a subclass completes
 * through set_views and its own call to the extended onCreate overload. onCreate registers media
 * and listeners and plays an intro sound; when that sound ends, or when the activity pauses first,
 * the 30-unit timer starts, startGame tags and wires every game view, and two looping background
 * players start. Each tap on a game view goes to check, which compares the view's tag with the
 * stored key and shows a success or failure animation. After a short delay, check passes the
 * answer to the rating and may end the round. The fields select, allAnime and invisViews are
 * shared between these click callbacks and delayed timers.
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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public abstract class U1Game7 extends BasicMenu implements
		IBasicRating {
	/**
	 * Called in onCreate after setContentView and before first_install, which reads game_dots, so
	 * add_view entries must exist by the time this returns.
	 */
	protected abstract void set_views();

	/**
	 * The view tapped and not yet judged; check sets it back to null after judging.
	 */
	private View select = null;

	/**
	 * Rectangle in screen pixels, with X and Y as its top-left corner, used by randomId and
	 * calfillarea.
	 */
	class button_ID {
		int X;
		int Y;
		int Width;
		int Height;
	}

	/**
	 * Scratch list reused by first_install and check to pass views to play_anime.
	 */
	private ArrayList<View> allAnime = new ArrayList<View>();
	/**
	 * Correct views waiting to be hidden by the one-unit timer started in check.
	 */
	private ArrayList<View> invisViews = new ArrayList<View>();
	private String key;
	private int[] bottom; 
	private int succ_media;
	private int fail_media;

	private pub db = new pub();
	private SoundPool sp;
	/**
	 * Maps key 1 to the loaded success sound and key 2 to the loaded failure sound in sp.
	 */
	private HashMap<Integer, Integer> spMap;
	private BasicRating rating;
	/**
	 * Scatters the given views over the screen, excluding its top 15%, trying to keep each one
	 * clear of the views already placed in this call.
	 */
	protected void randomId(int[] button) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		int CurrentWx = dm.widthPixels;
		int CurrentHx = dm.heightPixels;
		// Reference display whose pixel size and density define each view's size as a fraction of
		// the screen.
		float Nexus7density = 1.33f;
		int Nexus7Wx = 1280;
		int Nexus7Hx = 736;
		ArrayList<button_ID> set_button = new ArrayList<button_ID>();
		Random random = new Random();
		for (int i = 0; i < button.length; i++) {
			// 先取原始長寬
			int iw = findViewById(button[i]).getMinimumWidth();
			int ih = findViewById(button[i]).getMinimumHeight();
			// 算出以Nexus7為基準的原始長寬縮放比例
			float w_bili = ((iw * Nexus7density) / density) / Nexus7Wx;
			float h_bili = ((ih * Nexus7density) / density) / Nexus7Hx;
			int minarea = 999999;
			int count = 0;
			button_ID p = new button_ID();
			button_ID minp = new button_ID();
			boolean break_flag = false;
			do {

				// 利用random取得隨機座標
				int ix = random.nextInt(CurrentWx);
				// The y value falls roughly between 15% and 100% of the screen height, so the top
				// strip stays empty.
				int iy = (int)(random.nextInt((int)(CurrentHx*0.85f)) + (int)(CurrentHx*0.15f));

				// 若原始長寬位置會超出螢幕設備範圍，重新取亂數
				if (ix + iw > CurrentWx || iy + ih > CurrentHx)
					continue;
				// 每個候選點使用新的結構，避免覆蓋已記錄的最小者
				p = new button_ID();
				// 將目前取得的點資料，放進結構p內
				p.X = ix;
				p.Y = iy;
				// The stored size is scaled to this screen, so 0.052 of a 1920-pixel width gives
				// (int)99.75 = 99. The bounds test above uses the unscaled minimum size instead.
				p.Width = (int) (CurrentWx * w_bili);
				p.Height = (int) (CurrentHx * h_bili);
				// A result of 0 ends the search at once. Samples rejected by the bounds test skip
				// the count below, so only 101 in-bounds samples are ever compared.
				int fillarea = calfillarea(p, set_button);
				if (fillarea == 0) {
					break_flag = true;
					break;

				}
				if (fillarea < minarea) {

					minarea = fillarea;
					minp = p;

				}
				count++;
			} while (count <= 100);
			// 若取到完全不被覆蓋的點，則直接使用該點
			if (break_flag) {
				findViewById(button[i]).setX(p.X);
				findViewById(button[i]).setY(p.Y);
				ViewGroup.LayoutParams lm = findViewById(button[i])
						.getLayoutParams();
				lm.width = p.Width;
				lm.height = p.Height;
				set_button.add(p);
			}
			// 若嘗試100次還是取不到完全不被覆蓋的點，則選覆蓋面積最小者，進行景窗修改
			else {
				findViewById(button[i]).setX(minp.X);
				findViewById(button[i]).setY(minp.Y);
				ViewGroup.LayoutParams lm = findViewById(button[i])
						.getLayoutParams();
				lm.width = minp.Width;
				lm.height = minp.Height;

				set_button.add(minp);
			}
		}

	}

	/**
	 * Estimates how much p overlaps the rectangles already placed. Each placed rectangle adds at
	 * most one term, from the first corner of p (top-left, top-right, bottom-right, bottom-left)
	 * that lies strictly inside it. Overlaps with no such corner add nothing.
	 */
	protected int calfillarea(button_ID p, ArrayList<button_ID> li) {
		int px0, py0, p1x, p1y, p2x, p2y, p3x, p3y;
		px0 = p.X;
		py0 = p.Y;
		p1x = p.X + p.Width;
		p1y = p.Y;
		p2x = p.X + p.Width;
		p2y = p.Y + p.Height;
		p3x = p.X;
		p3y = p.Y + p.Height;
		int fillarea = 0;
		for (button_ID i : li) {
			// Example: if i is (0,0,100,100) and p is (50,50,100,100), both clips apply, giving
			// wx=50, hx=50 and an added area of 2500.
			if ((px0 > i.X && px0 < i.X + i.Width)
					&& (py0 > i.Y && py0 < i.Y + i.Height)) {
				int wx = p.Width;
				int hx = p.Height;
				if (i.X + i.Width - px0 - p.Width < 0) {
					wx = i.X + i.Width - px0;
				}
				if (i.Y + i.Height - p.Y - p.Height < 0) {
					hx = i.Y + i.Height - py0;
				}
				fillarea += wx * hx;
				continue;
			}
			// The remaining branches clip width and height against i's edges with their own
			// formulas, each adding a full-size term when its tests fail.
			if ((p1x > i.X && p1x < i.X + i.Width)
					&& (p1y > i.Y && p1y < i.Y + i.Height)) {
				int wx = p.Width;
				int hx = p.Height;
				if (px0 - i.X < 0) {
					wx = p1x - i.X;
				}
				if (i.Y + i.Height - p1y - p.Height < 0) {
					hx = i.Y + i.Height - p1y;
				}
				fillarea += wx * hx;
				continue;
			}
			if ((p2x > i.X && p2x < i.X + i.Width)
					&& (p2y > i.Y && p2y < i.Y + i.Height)) {
				int wx = p.Width;
				int hx = p.Height;
				if (px0 - i.X < 0) {
					wx = p2x - i.X;
				}
				if (p1y - i.Y < 0) {
					hx = p2y - i.Y;
				}
				fillarea += wx * hx;
				continue;
			}
			if ((p3x > i.X && p3x < i.X + i.Width)
					&& (p3y > i.Y && p3y < i.Y + i.Height)) {
				int wx = p.Width;
				int hx = p.Height;
				if (i.X + i.Width - p3x - p.Width < 0) {
					wx = i.X + i.Width - p3x;
				}
				if (py0 - i.Y < 0) {
					hx = p3y - i.Y;
				}
				fillarea += wx * hx;
				continue;
			}

		}
		return fillarea;
	}

	protected void setAnime(int viewId, int animeId) {
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}

	/**
	 * For each id, stop() followed by run() sets the background frame animation going again. Any
	 * view whose background is not an AnimationDrawable is skipped because its exception is
	 * swallowed.
	 */
	public void play_anima(int[] li) {
		for (int i : li) {
			try {
				((AnimationDrawable) findViewById(i).getBackground()).stop();
				((AnimationDrawable) findViewById(i).getBackground()).run();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Each sound gets its own player, which is released in its completion listener, so callers
	 * keep no reference.
	 */
	public void play_media(int[] mli) {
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

	/**
	 * Two slots, allocated in onCreate. playback fills them and stopBack empties them.
	 */
	private MediaPlayer backPlayers[];


	/**
	 * Creates two new looping players, each started from position 0 by its prepared listener.
	 * backPlayers must already hold two slots.
	 */
	protected void playback() {
		this.backPlayers[0] = MediaPlayer.create(this, R.raw.p1g7back);
		this.backPlayers[1] = MediaPlayer.create(this, R.raw.p1g6count);
		for (MediaPlayer i  : backPlayers) {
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
	 * Stops and releases both players, then swaps in an empty array of the same length so a later
	 * playback fills fresh slots.
	 */
	protected void stopBack() {
		for (MediaPlayer i  : backPlayers) {
			if(i != null && i.isPlaying()){
				i.stop();
			}
			if (i != null) i.release();
		}
		backPlayers = new MediaPlayer[backPlayers.length];
	}

	
	/**
	 * Restarts the timer header's frame animation each time the activity comes to the front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		play_anima(new int[] { R.id.time_head });	
		
	}

	/**
	 * If the game has not begun yet, it is started here so the pause dialog always has a running
	 * game to suspend. The pause listener is then called directly, which stops the timer and music
	 * and shows the dialog.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (start_flag) {

			timeHandler.start(30);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		pauseClickListener
				.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
		
	}

	/**
	 * Frees the sound pool loaded in onCreate.
	 */
	@Override
	protected void onDestroy() {
		sp.release();
		
		super.onDestroy();
		finish();
	}

	/**
	 * Counts down the game time. It is started with 30 and restarted with get_remainTime when the
	 * player resumes.
	 */
	private TimeHandler timeHandler;
	private View.OnClickListener pauseClickListener;
	private MediaPlayer kaichangMp;
	/**
	 * Stays true until the game has been started once, whether by the intro sound finishing or by
	 * onPause, so it never starts twice.
	 */
	private boolean start_flag = true;

	/**
	 * Extended entry point for subclasses. side1 is the answer keyword and side2 holds the game
	 * view ids; right_ans, wrong_ans and count go to BasicRating, and succ_mp and fail_mp are the
	 * sound resources for the two outcomes.
	 */
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState, int layoutId, int timerID,
			final int right_ans, final int wrong_ans, String side1,
			int[] side2, int succ_mp, int fail_mp, int count) {
		super.onCreate(savedInstanceState);

		setContentView(layoutId);
		
		set_views();

		first_install(side2);
		key = side1;
		bottom = side2;
		succ_media = succ_mp;
		fail_media = fail_mp;
		// The pool plays at most two sounds at once, enough for the success and failure effects.
		sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		spMap.put(1, sp.load(this, succ_mp, 1));
		spMap.put(2, sp.load(this, fail_mp, 1));
		
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		float maxVolume= am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float currentVolume=am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Both channels play pool sounds at full pool volume.
		volumnRatio=1f;
		rating = new BasicRating(this, right_ans, wrong_ans, "p1g7", count);
		backPlayers = new MediaPlayer[2];

		// 時間倒數
		timeHandler = new TimeHandler(((ImageView) findViewById(timerID)),
				new TimeHandler.OnTimeElapsedListener() {

					@Override
					public void timeElapsedListener(int endStatus) {

						// Status 0 is the only one handled. It plays the closing sound, stops the
						// music and shows the rating dialog.
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p1g6dialog });
							stopBack();
							rating.RateDia(right_ans);

						}
					}

				});

		// 暫停按鈕偵聽器
		pauseClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Timer and music stop even when no dialog follows, as in onPause while the
				// activity is finishing.
				timeHandler.stop();
				stopBack();
				// halted stops a second dialog from stacking on one already shown.
				if (isFinishing() || halted) return;
				halted = true;
				
				new AlertDialog.Builder(U1Game7.this)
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

										// Resuming rebuilds the background players, since stopBack
										// released them, and continues the countdown from the time
										// left.
										playback();
										timeHandler
												.start(timeHandler.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}

		};
		// 開場音效結束監聽器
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

				// Skipped if onPause already started the game during the intro.
				if (start_flag) {

					timeHandler.start(30);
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

	// record all important part
	class views {
		int RId;
		int Normal_imgId;
		int Anime_succId;
		int Anime_failId;
		String Key_word;
	}

	// Create an array List to record all views
	public ArrayList<views> game_dots = new ArrayList<views>();

	/**
	 * Appends a view record. Duplicate ids are kept, but lookups return the first match.
	 */
	public void add_view(int rid, int nid, int succid, int failid,
			String keyword) {
		views tt = new views();
		tt.RId = rid;
		tt.Normal_imgId = nid;
		tt.Anime_succId = succid;
		tt.Anime_failId = failid;
		tt.Key_word = keyword;
		game_dots.add(tt);
	}

	/**
	 * Linear search by view id, returning null when the id is not registered.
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
	 * keyid 1, 2 or 3 selects the normal image, success animation or failure animation. An unknown
	 * id or keyid gives -1; for example, find_view(id, 2) returns Anime_succId.
	 */
	public int find_view(int rid, int keyid) {
		int returnid = -1;
		for (views i : game_dots) {
			if (i.RId == rid) {
				switch (keyid) {
				// normal image id
				case 1:
					returnid = i.Normal_imgId;
					break;
				// success anime id
				case 2:
					returnid = i.Anime_succId;
					break;
				// fail anime id
				case 3:
					returnid = i.Anime_failId;
					break;
				}
				break;
			}
		}
		return returnid;
	}

	/**
	 * Fills a[0..count) with a random permutation of 0..count-1 by drawing until an unused value
	 * appears. a needs at least count slots, and a count of 0 leaves it untouched.
	 */
	protected void random_array(int a[], int count) {// 亂數陣列
		for (int i = 0; i < count; i++) {
			a[i] = -1;
		}
		for (int m = 0; m < count;) {
			Random random = new Random();
			int ans = random.nextInt(count);

			if (ans < count) {
				boolean f = true;

				// Scanning up to k == m also reads a[m], which is still -1 and never equals a
				// draw.
				loop: for (int k = 0; k <= m; k++) {
					if (ans == a[k]) {
						f = false;
						break loop;
					}
				}

				if (f) {
					a[m] = ans;
					m++;
				}
			}
		}

	}
	

	/**
	 * Sets each game view to its normal image, then sets every background animation going.
	 */
	public void first_install(int[] side2) {
		allAnime.clear();
		for (int i = 0; i < side2.length; i++) {
			final ImageView button = (ImageView) findViewById(side2[i]);
			button.setBackgroundResource(find_view(side2[i], 1));
			allAnime.add(button);
		}
		
		play_anime(allAnime);

	}
	/**
	 * Resets the views to their normal images without restarting any animation.
	 */
	public void clear_button(int[] side){
		for (int i = 0; i < side.length; i++) {
			final ImageView button = (ImageView) findViewById(side[i]);
			button.setBackgroundResource(find_view(side[i], 1));
	}
	}

	private float volumnRatio;
	public void check(String side1, int select_succ, int select_fail,
			final int succ_mp, final int fail_mp) {
		// Runs only when both animation ids are real; find_view returns -1 for unregistered views.
		if (select != null && select_succ > 0 && select_fail > 0) {
			// The tag was set to the view's keyword in find_all.
			final boolean ans = side1.equals(select.getTag());
			if (ans) {
				sp.play(spMap.get(1), volumnRatio, volumnRatio, 0, 0, 1f);
				new TimeHandler(new TimeHandler.OnTimeElapsedListener() {

					@Override
					public void timeElapsedListener(int endStatus) {
						for (View view : invisViews) {
							view.setVisibility(View.INVISIBLE);
						}
						invisViews.clear();
					}
				}).start(1);
				invisViews.add(select);
				// A matched view stops taking taps and is hidden by the timer above. A wrong view
				// keeps its listener and can be tapped again.
				select.setOnClickListener(null);
				select.setBackgroundResource(select_succ);
				allAnime.clear();
				allAnime.add(select);
				play_anime(allAnime);
				Animation anim = AnimationUtils.loadAnimation(this, R.anim.p1game7_rotate);
				select.startAnimation(anim);
				play_anima(new int[] { R.id.right_face });
				select = null;

			} else {
				// The failure sound plays only when a failure sound id was passed in.
				if (fail_mp > 0) {
					sp.play(spMap.get(2), volumnRatio, volumnRatio, 0, 0, 1f);
				}
				select.setBackgroundResource(select_fail);
				allAnime.clear();
				
				allAnime.add(select);
				play_anime(allAnime);
				play_anima(new int[] { R.id.wrong_face });
				select = null;

			}
			
			new TimeHandler(new TimeHandler.OnTimeElapsedListener() {

				@Override
				public void timeElapsedListener(int endStatus) {
					// The end test runs before count2 records this answer. For example, with
					// maxRound 5 and grade 4, a correct answer ends the round, while a wrong one
					// needs grade 5.
					if ((rating.grade >= (rating.maxRound -1) && ans) || rating.grade >= rating.maxRound ) {
						play_media(new int[] { R.raw.p1g6dialog });
						timeHandler.stop();
						stopBack();
					}
					// Answers given with one unit or less left are not passed to the rating.
					if (timeHandler.get_remainTime() > 1) {
						rating.count2(ans);
					}
				}
			}).start(1);
			

		
		}	}

	/**
	 * Same restart as play_anima, but for views already found. Views without frame animations are
	 * skipped silently.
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

	/**
	 * Uses the key, view ids and sounds stored in onCreate.
	 */
	@Override
	public void startGame() {

		find_all(this.key, this.bottom, this.succ_media, this.fail_media);
		

	}

	/**
	 * Tags every game view with its keyword and routes its taps to check. It runs once, from the
	 * intro completion or from onPause.
	 */
	public void find_all(final String side1, final int[] side2,
			final int succ_mp, final int fail_mp) {
		for (int i = 0; i < side2.length; i++) {
			final ImageView button = (ImageView) findViewById(side2[i]);
			// Set each button's tag to its keyword for comparison
			button.setTag(find_keyword(side2[i]));
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// A tap takes the selection only when none is held, and only a tap on the
					// selected view reaches check.
					if (select == null) {

						select = v;
					}
					final int select_succ = find_view(select.getId(), 2);
					final int select_fail = find_view(select.getId(), 3);
					if (select == v) {
						check(side1, select_succ, select_fail, succ_mp,
								fail_mp);
					}

				}
			});
		}

	}

	/**
	 * Scales the listed views to the screen through db on the first call only, then empties the
	 * list. Later calls leave the list untouched.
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

	private boolean ajust_size_flag = false;

}
