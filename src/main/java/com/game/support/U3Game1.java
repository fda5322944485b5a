/*
 * Runs a timed picture quiz: a subclass passes layout, view ids, pictures and word rows to the
 * long onCreate overload, which shuffles the question order, binds the views and plays an intro
 * sound. When the intro completes, or at the first onPause if it has not, the timer starts and
 * startGame shows the current round's picture with three shuffled word choices. A click on a
 * choice goes to check, which scores it, locks further clicks and, after a one-tick TimeHandler,
 * passes the result to rating.count1. The background loops in backPlayers are created by playback
 * and released by stopBack, which both the pause dialog and timer expiry call.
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

/**
 * Abstract: a subclass must call the extended onCreate overload, since that is where most fields
 * used by startGame, check and the lifecycle hooks are assigned.
 */
public abstract class U3Game1 extends BasicMenu implements IBasicRating {
	private int fail_media;
	private TextView text[];
	private MediaPlayer[] backPlayers;
	private ImageView shu[], ques, chui, chuis[];
	/**
	 * succ_media and fail_media are raw sound ids played by check; questIdRan is a permutation of
	 * indices into pics and words, read by round number.
	 */
	private int succ_media, pics[], questIdRan[];
	private String[][] words;
	private View.OnClickListener pauseClickListener;
	private MediaPlayer kaichangMp;
	/**
	 * Scratch list reused by check to hand the chosen views to play_anime; it is cleared before
	 * each use.
	 */
	private ArrayList<View> allAnime = new ArrayList<View>();
	private ArrayList<View> invisViews = new ArrayList<View>();
	private pub db = new pub();
	/**
	 * Set by the first adjust_size call so that later calls do nothing.
	 */
	private boolean ajust_size_flag = false;
	private TimeHandler timeHandler;

	private BasicRating rating;

	/**
	 * True until the game has started once, either when the intro sound completes or at the first
	 * onPause; both paths test and clear it so this start sequence runs only once.
	 */
	private boolean start_flag = true;

	public void onCreate(Bundle savedInstanceState, final int layoutId,
			final int timerID, final int right_ans, final int wrong_ans,
			final int[] textId, final int[] shuId, final int quesId,
			final int[] chuiId, int chui, final int[] pics,
			final String[][] words, int succ_mp, int fail_mp, final int count) {
		super.onCreate(savedInstanceState);

		setContentView(layoutId);

		// 随机数组
		int piclens = pics.length;
		// One slot per picture, filled by random_array with 0..n-1 in random order, so round r
		// shows pics[questIdRan[r]]. With 3 pictures, [2,0,1] shows picture 2 first.
		questIdRan = new int[piclens];
		random_array(questIdRan, piclens);
		this.pics = pics;
		this.words = words;
		text = new TextView[textId.length];
		for (int i = 0; i < textId.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		shu = new ImageView[shuId.length];
		for (int i = 0; i < shuId.length; i++) {
			shu[i] = (ImageView) findViewById(shuId[i]);
		}
		chuis = new ImageView[chuiId.length];
		for (int i = 0; i < chuiId.length; i++) {
			chuis[i] = (ImageView) findViewById(chuiId[i]);
		}
		this.chui = (ImageView) findViewById(chui);
		ques = (ImageView) findViewById(quesId);
		succ_media = succ_mp;
		fail_media = fail_mp;
		// startGame reads rating.curRound as an index into questIdRan, so it must stay below
		// pics.length.
		rating = new BasicRating(this, right_ans, wrong_ans, "p3g1", count);

		// Slot 0 holds the background loop and slot 1 the counting loop; playback fills both.
		backPlayers = new MediaPlayer[2];

		timeHandler = new TimeHandler(
				(ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {

					@Override
					void timeElapsedListener(int endStatus) {
						// Only endStatus 0 ends the game here: the closing sound plays, the loops
						// are released and right_ans goes to rating.RateDia.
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
				// Timer and loops are stopped before this guard, so a repeat call while the dialog
				// is up or the activity is finishing still silences everything but opens no second
				// dialog.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U3Game1.this)
						.setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										U3Game1.this.finish();
									}
								})
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										// The loops are recreated because stopBack released them;
										// the timer resumes from its remaining time before halted
										// is cleared.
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
		kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}

		});
		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The flag keeps this start sequence from running again if onPause has already
				// started the game.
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

	protected void setAnime(int viewId, int animeId) {
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}

	/**
	 * Stops and then runs the AnimationDrawable background of each id; any exception, such as a
	 * missing view or another drawable type, is ignored so one bad id does not stop the rest.
	 */
	public void play_anima(int[] ids) {
		for (int i : ids) {
			try {
				((AnimationDrawable) findViewById(i).getBackground()).stop();
			((AnimationDrawable) findViewById(i).getBackground()).run();
			} catch (Exception e) {
			}
			
		}
	}

	/**
	 * One player per resource id; start is requested in the prepared callback and each player
	 * releases itself on completion, so the caller keeps no reference.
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
	 * Call only after stopBack: both slots are overwritten, so players still held in them would
	 * become unreachable.
	 */
	protected void playback() {
		backPlayers[0] = MediaPlayer.create(this, R.raw.p3g1_background);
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
			if ((i != null) && i.isPlaying())
				i.stop();
			if (i != null) i.release();
		}
		// Fresh empty slots keep a later stopBack from releasing the same players twice; playback
		// fills them again.
		backPlayers = new MediaPlayer[backPlayers.length];
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the timer header animation each time the screen returns.
		play_anima(new int[] { R.id.time_head });
	}

	@Override
	protected void onPause() {
		super.onPause();
		// If the intro has not finished, the round is started here without background loops;
		// resuming from the pause dialog calls playback.
		if (start_flag) {
			timeHandler.start(30);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Every onPause opens the pause dialog while the game runs.
		pauseClickListener
				.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	/**
	 * 随机一个count以下的无重复数组，count为最大数字+1
	 */
	protected void random_array(int[] arr, int count) {
		// Every slot starts at -1, which no draw can equal, so unfilled slots never block a value.
		for (int i = 0; i < count; i++)
			arr[i] = -1;

		// m counts filled slots; a draw equal to any of arr[0..m] is discarded and retried. For
		// count 3, draws 2,2,0,1 give [2,0,1], the second 2 being rejected. arr needs at least
		// count slots; count 0 leaves it untouched.
		for (int m = 0; m < count;) {
			int ans = new Random().nextInt(count);
			if (ans < count) {
				boolean flag = true;
				for (int i = 0; i <= m; i++) {
					if (ans == arr[i]) {
						flag = false;
						break;
					}
				}
				if (flag) {
					arr[m++] = ans;
				}
			}
		}
	}

	public void check(ImageView Selshu) {
		chui.setBackground(null);
		// startGame sets tag_second to the same i on shu[i] and chuis[i], so a click on either
		// view resolves to the same slot.
		final int posi = Integer.parseInt((Selshu.getTag(R.id.tag_second))
				.toString());// 获取动物的ID
		chuis[posi].setBackgroundResource(R.drawable.p3g1_z1_xml);

		// Every choice loses its listener so only one answer counts per round; startGame attaches
		// new ones.
		for (int i = 0; i < shu.length; i++) {
			shu[i].setOnClickListener(null);
			chuis[i].setOnClickListener(null);
		}

		// ans true:成功 false:失败
		final boolean ans;
		// Correct when the chosen word equals ques's tag, which startGame sets to words[q][0].
		boolean flag = shu[posi].getTag(R.id.tag_first).toString()
				.equals(ques.getTag().toString());
		if (flag) {

			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					succ_media);
			shu[posi].setBackgroundResource(R.drawable.p3g1_z4_xml);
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
			// The chosen slot's two views get their animations restarted through the shared list.
			allAnime.clear();
			allAnime.add(shu[posi]);
			allAnime.add(chuis[posi]);
			play_anime(allAnime);
			play_anima(new int[]{R.id.right_face});
			ans = true;

		} else {
			shu[posi].setBackgroundResource(R.drawable.p3g1_z3_xml);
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
			allAnime.add(shu[posi]);
			allAnime.add(chuis[posi]);
			play_anime(allAnime);

			play_anima(new int[]{ R.id.wrong_face });
			ans = false;
		}
		(new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener(int endStatus) {
				if (rating.curRound >= 9) {
					play_media(new int[] { R.raw.p34dialog });
					timeHandler.stop();
					stopBack();
				}
				if (timeHandler.get_remainTime() > 1)
					rating.count1(ans);
			}
		})).start(1);
	}

	/**
	 * Same stop-and-run as play_anima but over View objects; a view whose background is not an
	 * AnimationDrawable is skipped through the ignored exception.
	 */
	public void play_anime(ArrayList<View> views) {
		for (View i : views) {
			try{
				((AnimationDrawable) i.getBackground()).stop();
				((AnimationDrawable) i.getBackground()).run();
				}catch(Exception e){
					
				}
			
		}
	}

	// 初始化当前回合：重置动画，加载题目图片和三个随机排列的选项
	@Override
	public void startGame() {
		int currentID = rating.curRound;
		// Resets chui and every slot to their round-start drawables before the new question is
		// shown.
		chui.setBackgroundResource(R.drawable.p3g1_z1n1);
		for (int i = 0; i < shu.length; i++) {
			chuis[i].setBackgroundResource(R.drawable.p3g1_z1n3);
			shu[i].setBackgroundResource(R.drawable.p3g1_z2_xml);
			((AnimationDrawable) shu[i].getBackground()).stop();
			((AnimationDrawable) shu[i].getBackground()).run();
		}

		// q = questIdRan[curRound] picks both the picture and the word row, so pics and words must
		// be indexed alike.
		ques.setBackgroundResource(pics[questIdRan[currentID]]);
		ques.setTag(words[questIdRan[currentID]][0]);// 对ques添加tag[0]，随机产生的单词正确，为first

		// 随机数组表示ques单词随机选三个，并且加载到shu的file中
		int[] wordran = new int[3];
		// wordran is a permutation of 0..2, so each row needs at least three words and the correct
		// words[q][0] lands in the slot i where wordran[i] is 0; [2,0,1] puts it in slot 1.
		random_array(wordran, wordran.length);

		// The bound is text.length, so shu and chuis need at least as many entries as text.
		for (int i = 0; i < text.length; i++) {

			text[i].setText(words[questIdRan[currentID]][wordran[i]]);

			shu[i].setTag(R.id.tag_first,
					words[questIdRan[currentID]][wordran[i]]);
			shu[i].setTag(R.id.tag_second, i);
			chuis[i].setTag(R.id.tag_second, i);// 设置三个牌子

			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					check((ImageView) arg0);
				}
			};
			shu[i].setOnClickListener(clickListener);
			chuis[i].setOnClickListener(clickListener);

		}

	}

	/**
	 * Passes the screen width, height and density with list to db.adjust_size_l, then empties
	 * list; only the first call on an instance does this.
	 */
	protected void adjust_size(ArrayList<View> list) {
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;

			final int CurrentWx = dm.widthPixels;
			final int CurrentHx = dm.heightPixels;

			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag = true;
		}
	}

};
