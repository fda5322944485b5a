/*
 * Runs a timed word-choice quiz with rabbit animations. The big rabbit animates and an intro clip
 * plays, and the game starts when the clip completes or the activity is paused first. Each round
 * shows a question, puts three candidate words in random order on text views, and puts matching
 * tags on the buttons in sels. A tap goes to check, which locks the buttons, animates the rabbit
 * and the right or wrong image at that position, and plays a feedback sound after a 2-unit delay;
 * the result reaches rating only when that sound ends.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.support.TimeHandler.OnTimeElapsedListener;
import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

public abstract class U3Game4 extends BasicMenu implements IBasicRating{
	private ImageView rabbit;
	/**
	 * Parallel arrays indexed by answer position: one rabbit view, one success image and one
	 * failure image per position, lined up with sels and text.
	 */
	private ImageView[] rabbits;
	private ImageView[] succs;
	private ImageView[] fails;

	private TextView[] text;
	private TextView ques;
	private String[] questions;
	private int [] questIdRan;
	private int succ_media, fail_media;
	/**
	 * The tappable answers; they, not the text views, carry the word and position tags that check
	 * reads.
	 */
	private Button[] sels;
	private String[][] words;
	private ArrayList<View> allAnime = new ArrayList<View>();
	private ArrayList<View> invisViews = new ArrayList<View>();


	private pub db = new pub();
	private boolean ajust_size_flag = false;
	private boolean start_flag = true;
	private MediaPlayer[] backPlayers;
	private MediaPlayer kaichangMp;
	
	
	private BasicRating rating;
	private TimeHandler timeHandler;
	private View.OnClickListener pauseClickListener;

	/**
	 * Every per-position id array is read with rabbitIds.length as the bound, so textId, succId,
	 * failId and sels must be at least that long.
	 */
	public void onCreate(Bundle savedInstanceState, int layoutId, int timerID,
			int right_ans, int wrong_ans, int[] textId, int[] rabbitIds, int rabbit,
			int[] succId, int[] failId, int quesId, int[] sels, String[] questions, String[][] words, int succ_mp, int fail_mp, int count) {

		super.onCreate(savedInstanceState);
		setContentView(layoutId);

		int questionlens = questions.length;
		this.questIdRan = new int[questionlens];
		random_array(this.questIdRan, questionlens);

		this.questions=questions;
		this.words=words;
		
		this.rabbit = (ImageView) this.findViewById(rabbit);
		// The big rabbit animates from creation until check clears it; startGame then gives it a
		// different drawable each round.
		this.rabbit.setBackgroundResource(R.drawable.p3g4_z7_xml);
		((AnimationDrawable)this.rabbit.getBackground()).stop();
		((AnimationDrawable)this.rabbit.getBackground()).start();
		
		this.ques = (TextView)findViewById(quesId);
		
		
		this.text = new TextView[textId.length];
		this.rabbits = new ImageView[rabbitIds.length];
		this.succs=new ImageView[succId.length];
		this.fails=new ImageView[failId.length];
		this.sels=new Button[sels.length];
		for (int i = 0; i < this.rabbits.length; i++) {
			this.text[i] = (TextView)this.findViewById(textId[i]);
			this.rabbits[i]=(ImageView)this.findViewById(rabbitIds[i]);
			this.succs[i]=(ImageView)this.findViewById(succId[i]);
			this.fails[i]=(ImageView)this.findViewById(failId[i]);
			this.sels[i]=(Button)this.findViewById(sels[i]);
			
			
		}
		
		this.succ_media = succ_mp;
		this.fail_media = fail_mp;
		this.rating=new BasicRating(this, right_ans, wrong_ans, "p3g4", count);
		backPlayers = new MediaPlayer[2];
		
		this.timeHandler = new TimeHandler((ImageView) findViewById(timerID), new TimeHandler.OnTimeElapsedListener() {
			
			@Override
			void timeElapsedListener(int endStatus) {
				// Only endStatus 0 ends the game here: the closing clip plays, background audio
				// stops and the rating dialog is shown with right_ans.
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
				// Timer and audio stop before this guard, so a repeated pause still silences the
				// game but shows no second dialog.
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U3Game4.this)
				.setTitle(R.string.on_pause)
				.setIcon(R.drawable.ic_launcher)
				.setMessage(R.string.on_pause)
				.setPositiveButton(R.string.backtomenu,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						U3Game4.this.finish();
					}
				})
				.setNegativeButton(R.string.backtogame,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// New players replace the ones stopBack released, the timer resumes from
						// the time it had left, and clearing halted lets a later pause open the
						// dialog again.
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
				// Skipped if onPause already started the game, so the round never starts twice;
				// the intro player is released either way.
				if(start_flag)
				{
					timeHandler.start(60);
					startGame();
					playback();	
					((ImageView)U3Game4.this.findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
					start_flag=false;
				}
				mp.release();
			}
		});

	}
	
	protected void setAnime(int viewId, int animeId)
	{
		ImageView imageButton = (ImageView) this.findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}
	
	// 動畫實現
	public void play_anima(int[] viewIds) {
		for (int i : viewIds) {
			// Calling stop before run restarts each animation from its first frame; exceptions
			// from a missing or non-animation background are swallowed and that view is skipped.
			try {
				((AnimationDrawable) this.findViewById(i).getBackground()).stop();
				((AnimationDrawable) this.findViewById(i).getBackground()).run();
			} catch (Exception e) {
			}
		}
	}
	
	// 聲音處理
	public void play_media(int[] mediaIds) {
		// Each clip gets its own player, which is started when prepared and released on
		// completion.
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
		// The slots are overwritten without release, so each call follows a stopBack or the empty
		// array from onCreate.
		backPlayers[0] = MediaPlayer.create(this, R.raw.p3g4_back);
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
		// Each slot is released and nulled in place, so a second call finds nothing to stop.
		for (int j = 0; j < backPlayers.length; j++) {
			MediaPlayer i = backPlayers[j];
			if (i != null) {
				if (i.isPlaying())
					i.stop();
				i.release();
				backPlayers[j] = null;
			}
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		play_anima(new int[]{R.id.time_head});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// A pause during the intro starts the game here, so the dialog's resume button has
		// something to continue.
		if(start_flag)
		{
			timeHandler.start(60);
			startGame();
			((ImageView)this.findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
			start_flag=false;
		}
		this.pauseClickListener.onClick((ImageView)this.findViewById(R.id.game_pause));
		kaichangMp.release();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.finish();
		
	}

	/**
	 * Produces a random permutation of 0..count-1 by discarding repeated draws; slots start at -1,
	 * which no draw can match. Example with count 2: draws 1, 1, 0 give [1,0].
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
		// Clearing the big rabbit leaves only the tapped position's rabbit animating.
		rabbit.setBackground(null);
		int posi = Integer.parseInt(Selshu.getTag(R.id.tag_second).toString());
		// Removing the listeners allows one answer per round; startGame attaches them again.
		for (int i = 0; i < sels.length; i++) {
			sels[i].setOnClickListener(null);
		}
		// Positions 0 to 2 each get their own rabbit animation; any other position keeps the
		// background startGame cleared, and play_anime then skips it.
		switch(posi)
		{
			case 0:rabbits[posi].setBackgroundResource(R.drawable.p3g4_z2_xml);break;
			case 1:rabbits[posi].setBackgroundResource(R.drawable.p3g4_z3_xml);break;
			case 2:rabbits[posi].setBackgroundResource(R.drawable.p3g4_z4_xml);break;
		}

		String selString, quesString;
		selString=sels[posi].getTag(R.id.tag_first).toString();
		quesString=ques.getTag().toString();
		// Compares the button's word with the question tag, which is column 0 of the question's
		// row.
		ans = selString.equals(quesString);
		if (ans) {
			succs[posi].setBackgroundResource(R.drawable.p3g4_z5_xml);
			
			allAnime.clear();
			allAnime.add(rabbits[posi]);
			allAnime.add(succs[posi]);

			play_anime(allAnime);
			play_anima(new int[]{R.id.right_face});
		} else {

			fails[posi].setBackgroundResource(R.drawable.p3g4_z1_xml);
			
			allAnime.clear();
			allAnime.add(rabbits[posi]);
			allAnime.add(fails[posi]);

			play_anime(allAnime);
			play_anima(new int[]{R.id.wrong_face});
		}
		
		final boolean ans2=ans;
		
		TimeHandler timeoutHandler=new TimeHandler(new OnTimeElapsedListener() {
			
			@Override
			void timeElapsedListener(int endStatus) {
				MediaPlayer mp;
				// The feedback sound is chosen only after the 2-unit delay, so the animations play
				// first and the sound follows.
				if(ans2)
					mp = MediaPlayer.create(getApplicationContext(), U3Game4.this.succ_media);
				else
					mp = MediaPlayer.create(getApplicationContext(), U3Game4.this.fail_media);
				mp.setOnPreparedListener(new OnPreparedListener() {
					
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});			
				
				
				mp.setOnCompletionListener(new OnCompletionListener() {  
					
					@Override
					public void onCompletion(MediaPlayer arg0) {
						// From round 9 on, the closing clip plays and the main timer and
						// background stop; the result goes to rating.count1 only while more than 1
						// timer unit remains, and the feedback player is released last.
						if(rating.curRound>=9)
						{
							play_media(new int[]{R.raw.p34dialog});
							timeHandler.stop();
							stopBack();
						}
						if(timeHandler.get_remainTime()>1)
							rating.count1(ans2);
						arg0.release();
					}
				});
				
			}
		});
		timeoutHandler.start(2);
	}
	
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
		// The round counter read from rating selects the shuffled question.
		int currentID=rating.curRound;
		
		// Replaces the big rabbit's looping animation with the p3g4_z7n5 drawable at the start of
		// each round.
		rabbit.setBackgroundResource(R.drawable.p3g4_z7n5);
		
		// Clears the previous round's per-position animations.
		for (int i = 0; i < this.rabbits.length; i++) {
			rabbits[i].setBackground(null);
			succs[i].setBackground(null);
			fails[i].setBackground(null);
		}
		
		ques.setText(this.questions[this.questIdRan[currentID]]);
		ques.setTag(this.words[this.questIdRan[currentID]][0]);

		int[] wordran=new int[3];
		// Shuffles 0..2 so column 0, the right word, lands at a random position.
		random_array(wordran, wordran.length);
		
		// Words are shown on the text views but tagged on the buttons with the same index, so text
		// and sels must line up.
		for (int i = 0; i < text.length; i++) {
			text[i].setText(this.words[this.questIdRan[currentID]][wordran[i]]);
			sels[i].setTag(R.id.tag_first, this.words[this.questIdRan[currentID]][wordran[i]]);
			sels[i].setTag(R.id.tag_second, i);
			OnClickListener clickListener = new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					check(arg0);	
				}
			};
			sels[i].setOnClickListener(clickListener);
		}
		
	}

	protected void adjust_size(ArrayList<View> list) {
		// Runs once per activity, and later calls do nothing; the list passed in is cleared after
		// use.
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
