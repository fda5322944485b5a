/*
 * Runs a timed fill-in-the-blanks round. An intro clip plays first, and when it ends (or the
 * activity is paused before it ends) the timer starts, startGame lays out a randomly ordered
 * question and two looping background tracks begin. The player taps candidate characters into
 * blank boxes from left to right and can tap any box to take back the last character placed.
 * Filling the last box calls check, which compares the joined characters with the answer stored on
 * the question text, colors the result and passes it to BasicRating after a short second timer.
 * The pause listener stops the timer and the background players, and resuming restarts them from
 * the timer's remaining time.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

public abstract class U3Game5 extends BasicMenu implements IBasicRating {
	private TextView questext;
	private TextView text[];
	private TextView fill_text[];

	private ImageView quespic;

	private int pics[];
	/**
	 * Permutation of 0..pics.length-1 built by random_array; round n shows question questIdRan[n],
	 * so the rows of pics and words are visited in shuffled order without repeats.
	 */
	private int questIdRan[];
	/**
	 * Each row holds the prompt text at [0], the expected answer at [1] and the candidate
	 * characters joined by "|" at [2]; startGame reads all three.
	 */
	private String words[][];
	private TimeHandler timeHandler;

	private View.OnClickListener pauseClickListener;

	private BasicRating rating;

	private ImageView succ;
	private int succ_media;
	private ImageView fail;
	private int fail_media;

	/**
	 * Slot 0 loops the round's background track and slot 1 loops the count sound; stopBack
	 * releases both and leaves fresh null slots for the next playback.
	 */
	private MediaPlayer backPlayers[];
	private MediaPlayer kaichangMp;

	private ArrayList<View> allAnime = new ArrayList<View>();
	private ArrayList<View> invisViews = new ArrayList<View>();
	private pub db = new pub();
	private boolean ajust_size_flag = false;

	/**
	 * Stays true until the game has been started once, either by the intro clip finishing or by
	 * onPause; both paths clear it so startGame and the timer are not started twice.
	 */
	private boolean start_flag = true;

	/**
	 * pics and words need one entry per question; right_ans, wrong_ans and count go to
	 * BasicRating, and the game itself only starts later, from the intro clip's completion
	 * callback or from onPause.
	 */
	public void onCreate(Bundle savedInstanceState, int layoutId, int timerID,
			final int right_ans, final int wrong_ans, int[] textId,
			int fillId[], int quesText, int quesPic, int succId, int failId,
			int[] pics, String[][] words, int succ_mp, int fail_mp, final int count) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		int piclens = pics.length;
		questIdRan = new int[piclens];
		random_array(questIdRan, piclens);
		this.pics = pics;
		this.words = words;
		succ = (ImageView) findViewById(succId);
		fail = (ImageView) findViewById(failId);

		int i;
		text = new TextView[textId.length];
		for (i = 0; i < textId.length; i++)
			text[i] = (TextView) findViewById(textId[i]);
		fill_text = new TextView[fillId.length];
		for (i = 0; i < fillId.length; i++)
			fill_text[i] = (TextView) findViewById(fillId[i]);

		quespic = (ImageView) findViewById(quesPic);
		questext = (TextView) findViewById(quesText);

		succ_media = succ_mp;
		fail_media = fail_mp;
		rating = new BasicRating(this, right_ans, wrong_ans, "p3g5", count);
		backPlayers = new MediaPlayer[2];

		timeHandler = new TimeHandler(
				(ImageView) findViewById(timerID),
				new com.game.support.TimeHandler.OnTimeElapsedListener() {

					@Override
					void timeElapsedListener(int endStatus) {
						// Only an endStatus of 0 plays the closing sound, stops the loops and
						// opens the rating dialog with right_ans.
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
				// Timer and music are stopped before this guard, so a second tap while the dialog
				// is up, or a call while finishing, still leaves everything stopped but shows no
				// second dialog.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U3Game5.this)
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
										playback();
										// Restarting from get_remainTime continues the countdown
										// where stop left it instead of from the full 120;
										// playback creates new players because stopBack released
										// the old ones.
										timeHandler.start(timeHandler
												.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}
		};

		// The timer, startGame and playback all wait for this clip's completion callback.
		kaichangMp = MediaPlayer.create(this, R.raw.p3g1_start);
		kaichangMp.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		kaichangMp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The flag covers the case where onPause has already started the game; the clip is
				// released either way.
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
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}

	/**
	 * Each view's background is expected to be an AnimationDrawable; stop followed by run sets it
	 * animating again, and views with any other background, or missing ids, are skipped by the
	 * swallowed exception.
	 */
	public void play_anima(int[] ids) {
		for (int v : ids)
			try {
				((AnimationDrawable) findViewById(v).getBackground()).stop();
				((AnimationDrawable) findViewById(v).getBackground()).run();
			} catch (Exception e) {
			}
	}

	/**
	 * Each id gets its own player, so several ids sound together, and each player releases itself
	 * when its clip ends.
	 */
	public void play_media(int[] ids) {
		// 播放音效
		for (int i = 0; i < ids.length; i++) {
			MediaPlayer mp = MediaPlayer.create(this, ids[i]);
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
	 * Both players are created fresh on every call, which is why each call is paired with a
	 * stopBack before the next one.
	 */
	protected void playback() {
		backPlayers[0] = MediaPlayer.create(this, R.raw.p3g5_back);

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
		// Replacing the array with nulls makes a repeated stopBack skip both slots instead of
		// touching released players.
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
		// If the activity is left while the intro still plays, the game is started here so the
		// pause dialog's back-to-game button resumes a started round; clearing start_flag keeps
		// the intro's completion callback from starting it again.
		if (start_flag) {
			timeHandler.start(120);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Leaving the activity shows the pause dialog while the game runs, which stops the timer and the
		// background loops.
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		// The intro player is released here whether or not it has finished playing.
		kaichangMp.release();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	/**
	 * Fills arrayA with a random permutation of 0..size-1 by rejection: a draw is kept only if no
	 * earlier slot holds it, so for size 3 the draws 2, 2, 0, 2, 1 give [2, 0, 1]. The -1 fill
	 * keeps unfilled slots from matching a draw, and size must not exceed arrayA.length.
	 */
	protected void random_array(int[] arrayA, int size) {
		for (int i = 0; i < size; i++) {
			arrayA[i] = -1;
		}

		boolean flag = true;
		int i = 0, ans = 0;
		while (i < size) {
			Random rand = new Random();
			ans = rand.nextInt(size);
			if (ans >= size)
				continue;
			flag = true;
			for (int j = 0; j <= i; j++) {
				if (ans == arrayA[j]) {
					flag = false;
					break;
				}
			}
			if (flag) {
				arrayA[i] = ans;
				i++;
			}

		}
	}

	/**
	 * Builds the given answer from each box's tag_first in box order, so boxes holding "a" and "b"
	 * give "ab", which must equal ansString exactly; an empty box contributes "#". All taps are
	 * then disabled until startGame installs listeners again.
	 */
	public void check(final String ansString) {
		String result = "";
		try{
		for (int i = 0; i < fill_text.length; i++) {
			result += fill_text[i].getTag(R.id.tag_first).toString();
		}}
		catch (Exception e){
		}
		for (int i = 0; i < fill_text.length; i++) {
			fill_text[i].setOnClickListener(null);
		}
		for (int i = 0; i < text.length; i++) {
			text[i].setOnClickListener(null);
		}
		
			
            final boolean ans = ansString.equals(result);
			// A correct answer shows succ's highlighted image and turns the boxes green; the wrong
			// branch mirrors this with fail, red and the fail sound.
			if (ans) {
				//答案正确
				succ.setBackgroundResource(R.drawable.p3g5_z1n1);
				fail.setBackgroundResource(R.drawable.p3g5_z2n2);
				//将填空框色调设为绿色
				for (int i = 0; i < fill_text.length; i++) {
					setTextColor(fill_text[i], Color.GREEN);
				}
				
				MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
						succ_media);
				mp.setOnPreparedListener(new OnPreparedListener() {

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

				play_anima(new int[] { R.id.right_face });

			} else {
				//回答错误
				succ.setBackgroundResource(R.drawable.p3g5_z1n2);
				fail.setBackgroundResource(R.drawable.p3g5_z2n1);
				//将填空框色调设为红色
				for (int i = 0; i < fill_text.length; i++) {
					setTextColor(fill_text[i], Color.RED);
				}

				MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
						fail_media);
				mp.setOnPreparedListener(new OnPreparedListener() {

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

				//播放错误
				play_anima(new int[] { R.id.wrong_face });
			}
			// After a delay of 2 on a separate TimeHandler the attempt is scored; from curRound 9
			// onward the closing sound also plays and the main timer and loops stop.
			new TimeHandler(new TimeHandler.OnTimeElapsedListener() {

				@Override
				void timeElapsedListener(int endStatus) {
					if (rating.curRound >= 9) {
						play_media(new int[] { R.raw.p34dialog });
						timeHandler.stop();
						stopBack();
					}
					// Scoring is skipped when the main timer has 1 or less remaining, so an
					// attempt that ends as time runs out is not counted.
					if (timeHandler.get_remainTime() > 1)
						rating.count1(ans);
				}
			}).start(2);
	}
	
	// 设置填字框的文字色调
	public void setTextColor(TextView tv, int color) {
		// Shows the tag text instead of the underlined box text, dropping the padding and
		// underline, and colors only its first character (span 0 to 1); the tag must be at least
		// one character long.
		String str = tv.getTag(R.id.tag_first).toString();
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		ForegroundColorSpan cl = new ForegroundColorSpan(color);
		style.setSpan(cl, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(style);
	}

	/**
	 * Same stop-and-run as play_anima, but over views already held in a list rather than looked up
	 * by id.
	 */
	public void play_anime(ArrayList<View> AllAnime) {
		for (View view : AllAnime) {
			try {
				((AnimationDrawable) view.getBackground()).stop();
				((AnimationDrawable) view.getBackground()).run();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void startGame() {
		// 获取当前的题号
		int currentID = rating.curRound;

		succ.setBackgroundResource(R.drawable.p3g5_z1n2);
		fail.setBackgroundResource(R.drawable.p3g5_z2n2);

		for (int i = 0; i < fill_text.length; i++) {
			fill_text[i].setText(Html.fromHtml("<u>" + "__" + "</u>"));
			// "#" in tag_first marks an empty box, which both click listeners and check rely on;
			// "-1" in tag_second means no candidate is attached.
			fill_text[i].setTag(R.id.tag_first, "#");
			fill_text[i].setTag(R.id.tag_second, "-1");// 用于判断是从哪个选项框拿的字,对应text
														// 的序号
		}
		
		//获取题号对应的图片和文字
		quespic.setBackgroundResource(pics[questIdRan[currentID]]);
		//将正确的文字 答案存在文字框的tag里面
		questext.setText(words[questIdRan[currentID]][0]);
		questext.setTag(words[questIdRan[currentID]][1]);
		//获取"|"分隔的文字答案的数组
		String[] chars = words[questIdRan[currentID]][2].split("\\|");

		// 随机刷新汉字
		int[] wordran = new int[10];
		random_array(wordran, wordran.length);

		// 创建选择点击事件
		final View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Boxes fill strictly left to right: the first box still marked "#" receives the
				// tapped character.
				int flag=-1;//确定应该放在当前的哪个框框
				 for (int i = 0; i < fill_text.length; i++) {
					 if(fill_text[i].getTag(R.id.tag_first).toString().equals("#")){
							flag=i;
							break;
						}
				 }
				 //将答案放在按下的框框里面
				fill_text[flag].setText(Html.fromHtml("<u>"+"&nbsp;"+((TextView)arg0).getTag(R.id.tag_first).toString()+"&nbsp;"+"</u>"));
				//将答案放在tag中
				fill_text[flag].setTag(R.id.tag_first,((TextView)arg0).getTag(R.id.tag_first).toString());
				//将答案放在第二个tag中，用于获取原始的位置
				fill_text[flag].setTag(R.id.tag_second,((TextView)arg0).getTag(R.id.tag_second).toString());
				//原来的文字框BUtton可见属性置为不可见
				arg0.setVisibility(7-3);
				arg0.setOnClickListener(null);
				// Because boxes fill in order and undo removes from the end, filling the last box
				// means every box is filled, so the answer is checked then.
				if(flag==-1||flag==fill_text.length-1)
					//检查答案
					check(questext.getTag().toString());
			}
		};
		// 随机设置选择框的汉字
		for (int i = 0; i < text.length; i++) {

			// 填空框内设置汉字
			text[i].setVisibility(View.VISIBLE);//文字框可见性
			text[i].setText(chars[wordran[i]]);
			text[i].setTag(R.id.tag_first, chars[wordran[i]]);//答案存在tag里面
			// The index is stored as an Integer and read back through toString and parseInt by the
			// fill-box listener.
			text[i].setTag(R.id.tag_second, i);//原始文字框的位置
			text[i].setOnClickListener(clickListener);
		}
		
		//填空框的点击事件
		final View.OnClickListener fill_clicklistener=new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				//从后往前查找
				for (int i = fill_text.length-1; i >= 0; i--) {
					//找到最后一个带文字的框框
					 if(!fill_text[i].getTag(R.id.tag_first).toString().equals("#")){
						//获取文字框的原始位置
						int posi=Integer.parseInt(fill_text[i].getTag(R.id.tag_second).toString());
						//设置为可见
						text[posi].setVisibility(View.VISIBLE);
						//设置点击事件
						text[posi].setOnClickListener(clickListener);
						//清空填充框
						fill_text[i].setText(Html.fromHtml("<u>"+"__"+"</u>"));
						fill_text[i].setTag(R.id.tag_first, "#");
						fill_text[i].setTag(R.id.tag_second, "-1");// 用于判断是从哪个选项框拿的字,对应text 的序号
						break;
					}
				}
			}
		};
		//为填空框设置点击事件
		for (int i = 0; i < fill_text.length; i++) {
			fill_text[i].setOnClickListener(fill_clicklistener);
		}
	}

	/**
	 * Runs at most once per activity: screen size and density go to db.adjust_size_l with the
	 * list, and the list is cleared; later calls leave the list untouched.
	 */
	protected void adjust_size(ArrayList<View> list) {// 调整动画大小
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
