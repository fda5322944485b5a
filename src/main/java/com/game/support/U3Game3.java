/*
 * Runs a timed fill-in-the-blank quiz screen. An intro clip plays first, and when it completes, or
 * when the activity is paused before that, the 60-unit timer, the first round and the looping
 * background audio start together. Each round puts its candidate words in random order on text
 * views, and a tap goes to check. check locks the choices, writes the word into the sentence in
 * green or red, plays feedback and, two units later, passes the result to rating. start_flag,
 * backPlayers and halted are shared state that keeps these paths from starting the game or the
 * audio twice.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.support.TimeHandler.OnTimeElapsedListener;
import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

public class U3Game3 extends BasicMenu implements IBasicRating{
	private ImageView succ, fail;

	private TextView[] text;
	private TextView ques;
	private String[] questions;
	/**
	 * Shuffled question indices from random_array; round n shows questions[questIdRan[n]], so
	 * rating.curRound must stay below questions.length.
	 */
	private int [] questIdRan;
	private int succ_media, fail_media;
	/**
	 * One row per question, in the same order as questions; column 0 is the right answer and
	 * startGame reads columns 0 to 2, so each row needs at least three words.
	 */
	private String[][] words;
	/**
	 * Reused for every answer: it is cleared, then given the one feedback view whose animation
	 * should restart.
	 */
	private ArrayList<View> allAnime = new ArrayList<View>();
	private ArrayList<View> invisViews = new ArrayList<View>();


	private pub db = new pub();
	private boolean ajust_size_flag = false;
	/**
	 * Stays true until the game starts, which happens from either the intro completion callback or
	 * onPause, whichever runs first; the other path then skips the start.
	 */
	private boolean start_flag = true;
	/**
	 * Two slots, the background loop and the count loop; playback fills them and stopBack releases
	 * them.
	 */
	private MediaPlayer[] backPlayers;
	private MediaPlayer kaichangMp;
	
	
	private BasicRating rating;
	private TimeHandler timeHandler;
	private View.OnClickListener pauseClickListener;
	private String gameid = "p3g3";

	/**
	 * Sets up views, content and handlers, but the only thing it starts is the intro clip; the
	 * game itself begins from that clip's completion callback or from onPause.
	 */
	public void onCreate(Bundle savedInstanceState, int layoutId, int timerID,
			int right_ans, int wrong_ans, int[] textId, int quesId,
			int succId, int failId, String[] questions, String[][] words, int succ_mp, int fail_mp, int count) {

		super.onCreate(savedInstanceState);
		setContentView(layoutId);

		int questionlens = questions.length;
		this.questIdRan = new int[questionlens];
		// The order is drawn once per launch, so each launch asks the questions in a new random
		// order.
		random_array(this.questIdRan, questionlens);

		this.questions=questions;
		this.words=words;
		this.succ = (ImageView) this.findViewById(succId);
		this.fail = (ImageView) this.findViewById(failId);
		
		this.text = new TextView[textId.length];
		for (int i = 0; i < textId.length; i++) {
			this.text[i] = (TextView)this.findViewById(textId[i]);
		}
		
		this.ques = (TextView) this.findViewById(quesId);
		this.succ_media = succ_mp;
		this.fail_media = fail_mp;
		this.rating=new BasicRating(this, right_ans, wrong_ans, this.gameid, count);
		backPlayers = new MediaPlayer[2];
		
		this.timeHandler = new TimeHandler((ImageView) findViewById(timerID), new TimeHandler.OnTimeElapsedListener() {
			
			@Override
			void timeElapsedListener(int endStatus) {
				// Only endStatus 0 ends the game here: the closing clip plays, background audio
				// stops and the rating dialog is shown with right_ans; any other status is
				// ignored.
				if(endStatus==0)
				{
					play_media(new int[]{R.raw.p34dialog});
					stopBack();
					rating.RateDia(right_ans);
				}
				
			}
		});
		this.pauseClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				timeHandler.stop();
				stopBack();
				// Timer and audio are stopped before this guard, so a repeated pause, or a pause
				// while finishing, still silences the game but does not open a second dialog.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U3Game3.this)
				.setTitle(R.string.on_pause)
				.setIcon(R.drawable.ic_launcher)
				.setMessage(R.string.on_pause)
				.setPositiveButton(R.string.backtomenu,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						U3Game3.this.finish();
					}
				})
				.setNegativeButton(R.string.backtogame,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Fresh players come first because stopBack released the old ones; the
						// timer then resumes from the time it had left, and halted is cleared so a
						// later pause can show the dialog again.
						playback();
						timeHandler.start(timeHandler.get_remainTime());
						halted = false;
						dialog.cancel();
					}
				}).setCancelable(false).show();
				
			}
		};
		
		this.kaichangMp=MediaPlayer.create(this, R.raw.p3g1_start);
		kaichangMp.setOnPreparedListener(new OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		kaichangMp.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Skipped if onPause already started the game, so the round and the timer never
				// start twice; the intro player is released either way.
				if(start_flag)
				{
					timeHandler.start(60);
					startGame();
					playback();	
					((ImageView)U3Game3.this.findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
					start_flag=false;
				}
				mp.release();
			}
		});

	}
	
	/**
	 * Only assigns the background; the animation is started later by play_anima or play_anime.
	 */
	protected void setAnime(int viewId, int animeId)
	{
		ImageView imageButton = (ImageView) this.findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}
	
	// 動畫實現
	public void play_anima(int[] viewIds) {
		// Calling stop before run restarts each frame animation from its first frame; any
		// exception, such as a missing background or one that is not an AnimationDrawable, is
		// swallowed and that view is skipped.
		for (int i : viewIds) {
			try {
				((AnimationDrawable) this.findViewById(i).getBackground()).stop();
				((AnimationDrawable) this.findViewById(i).getBackground()).run();
			} catch (Exception e) {
			}
		}
	}
	
	// 聲音處理
	public void play_media(int[] mediaIds) {
		// Each id gets its own player, started from the prepared callback and released from the
		// completion callback, so clips can overlap and no reference is kept.
		for (int i = 0; i < mediaIds.length; i++) {
			MediaPlayer mp=MediaPlayer.create(this, mediaIds[i]);
			mp.setOnPreparedListener(new OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
			
			mp.setOnCompletionListener(new OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
				
			});

		}
	}
	
	protected void playback()
	{
		// Both slots are overwritten without releasing what they held, so each call follows a
		// stopBack or the empty array made in onCreate.
		backPlayers[0] = MediaPlayer.create(this, R.raw.p3g3_back);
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
	
	protected void stopBack()
	{
		// The null checks allow repeated calls, for example when the timer ends and a pause
		// follows; the slots are then replaced with empty ones so a released player is never
		// touched again.
		for (MediaPlayer i : backPlayers) {
			if (i != null && i.isPlaying())
				i.stop();
			if (i != null) i.release();
		}
		backPlayers = new MediaPlayer[backPlayers.length];
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		play_anima(new int[]{R.id.time_head});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// A pause during the intro starts the game here, so the dialog's resume button has a round
		// and a timer to continue.
		if(start_flag)
		{
			timeHandler.start(60);
			startGame();
			((ImageView)this.findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
			start_flag=false;
		}
		// Every pause goes through the same pause dialog, shown while the game runs.
		this.pauseClickListener.onClick((ImageView)this.findViewById(R.id.game_pause));
		kaichangMp.release();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.finish();
		
	}

	/**
	 * Fills array[0..count-1] with a random permutation of 0..count-1 by rejection: slots start at
	 * -1, which no draw matches, and any draw already in the filled prefix is discarded. Example
	 * with count 3: draws 2, 2, 0, 1 give [2,0,1], and the second 2 is rejected. A count of 0
	 * leaves the array unchanged.
	 */
	protected void random_array(int []array, int count)
	{
		boolean flag;
		for (int i = 0; i < count; i++) {
			array[i]=-1;
		}
		
		int m=0;
		while(m<count)
		{
			int ans = new Random().nextInt(count);
			if(ans<count)
			{
				flag = true;
				for(int i = 0; i<=m;i++)
				{
					if (ans == array[i])
					{
						flag = false;
						break;
					}
				}
				if(flag)
				{
					array[m]=ans;
					m++;
				}
			}
		}
	}

	public void check(View Selshu) {
		boolean ans = false;

		// tag_second holds the position stored by startGame, so posi selects the tapped view in
		// text.
		int posi = Integer.parseInt(Selshu.getTag(R.id.tag_second).toString());
		// Removing every listener lets a round accept only one answer; startGame attaches new
		// listeners for the next round.
		for (int i = 0; i < text.length; i++) {
			text[i].setOnClickListener(null);
		}
		String selString, picString;
		selString=text[posi].getTag(R.id.tag_first).toString();
		picString=ques.getTag().toString();
		// The tapped word, from tag_first, is compared with the question tag, which startGame set
		// to column 0 of the question's row.
		ans = selString.equals(picString);
		if (ans) {
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), this.succ_media);
			
			succ.setBackgroundResource(R.drawable.p3g3_z1_xml);
			setAnswer(text[posi].getText().toString(), ques, Color.GREEN);
			text[posi].setText(null);
			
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
			
			allAnime.clear();
			allAnime.add(succ);
			play_anime(allAnime);
			play_anima(new int[]{R.id.right_face});
		} else {
			
			fail.setBackgroundResource(R.drawable.p3g3_z2_xml);
			setAnswer(text[posi].getText().toString(), ques, Color.RED);
			text[posi].setText(null);
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), this.fail_media);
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

			allAnime.clear();
			allAnime.add(fail);
			play_anime(allAnime);
			play_anima(new int[]{R.id.wrong_face});
		}
		
		// Copied to a final local so the anonymous listener below can read it.
		final boolean ans2=ans;
		
		// The feedback stays visible for a 2-unit delay. From round 9 on, the closing clip plays
		// and the main timer and background audio stop; the result goes to rating.count1 only
		// while the main timer has more than 1 unit left.
		TimeHandler timeoutHandler=new TimeHandler(new OnTimeElapsedListener() {
			
			@Override
			void timeElapsedListener(int endStatus) {
				if(rating.curRound>=9)
				{
					play_media(new int[]{R.raw.p34dialog});
					timeHandler.stop();
					stopBack();
				}
				if(timeHandler.get_remainTime()>1)
					rating.count1(ans2);
			}
		});
		timeoutHandler.start(2);
	}
	

	/**
	 * Replaces every "_____" with the word padded by spaces and colours the first occurrence of
	 * that padded text. Example: "I _____ apples" with "eat" becomes "I  eat  apples", and the
	 * span covers indexes 2 to 7.
	 */
	public void setAnswer(String res, TextView full, int color)
	{
		String fullString=full.getText().toString();
		String insertString=" "+res+" ";
		
		fullString=fullString.replace("_____", insertString);
		
		SpannableStringBuilder builder=new SpannableStringBuilder(fullString);
		ForegroundColorSpan colorSpan=new ForegroundColorSpan(color);
		int beginindex=fullString.indexOf(insertString);
		builder.setSpan(colorSpan, beginindex, beginindex+insertString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		full.setText(builder);
		
	}
	
	/**
	 * The same restart as play_anima, but for view objects already held; views without an
	 * AnimationDrawable background are skipped silently.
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
		// The round counter read from rating selects the shuffled question, so the quiz advances
		// through rating.curRound.
		int currentID=rating.curRound;
		// Clears the previous round's feedback animation.
		fail.setBackground(null);
		succ.setBackground(null);
		
		ques.setText(this.questions[this.questIdRan[currentID]]);
		ques.setTag(this.words[this.questIdRan[currentID]][0]);
		
		// Shuffles 0..2 so the right word, column 0, lands on a random view; text may hold at most
		// three views because wordran has three entries.
		int[] wordran=new int[3];
		random_array(wordran, wordran.length);
		
		for (int i = 0; i < text.length; i++) {
			text[i].setText(this.words[this.questIdRan[currentID]][wordran[i]]);
			text[i].setTag(R.id.tag_first, this.words[this.questIdRan[currentID]][wordran[i]]);
			text[i].setTag(R.id.tag_second, i);
			OnClickListener clickListener = new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					check(arg0);	
				}
			};
			text[i].setOnClickListener(clickListener);
		}
	}

	/**
	 * Runs once per activity, and later calls do nothing; the list passed in is cleared after use.
	 */
	protected void adjust_size(ArrayList<View> list) {
		if(!ajust_size_flag)
		{
		      DisplayMetrics dm = new DisplayMetrics();
		      
		      this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		      float density = dm.density; //屏幕密度
		      
		      int CurrentWx = dm.widthPixels; //屏幕寬px
		      int CurrentHx = dm.heightPixels;//屏幕高px
		      
		      db.adjust_size_l(CurrentWx, CurrentHx, density, list);
		      list.clear();
		      ajust_size_flag=true;
		}

    }

}
