/*
 * Runs a timed fill-in-the-blank quiz screen whose subclasses call the extended onCreate with
 * layout ids, question strings and word rows. An intro sound plays first; its completion, or
 * onPause if that comes earlier, starts the 60-second timer, the first round and looping
 * background audio, and start_flag lets this happen at most once. Each round shows a question
 * whose correct word is element 0 of its word row and deals the words onto the choice TextViews in
 * shuffled order. A tap goes to check, which colours the chosen word into the blank and plays
 * sound and animation, then two seconds later passes the result to the rating object, whose
 * curRound selects each question.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

public abstract class U4Game3 extends BasicMenu implements IBasicRating  {
	private ArrayList<View> allAnime = new ArrayList<View>(); 
	private ArrayList<View> invisViews = new ArrayList<View>();
	private pub db = new pub();
	/**
	 * Set by the first adjust_size call so that later calls do nothing.
	 */
	private boolean ajust_size_flag = false;
	/**
	 * Shuffled question order: entry r is the index into questions and words used for round r.
	 */
	private int[] questIdRan;
	private TimeHandler timeHandler;
	private OnClickListener pauseClickListener;
	private int succ_media, fail_media;
	private ImageView succ, fail;
	private TextView[] text;
	private TextView ques;
	private BasicRating rating;
	private MediaPlayer kaichangMp;
	/**
	 * True until the game has been started, by the intro's completion or by onPause; both paths
	 * clear it so the start runs once.
	 */
	private boolean start_flag = true;
	private String gameid = "p4g3";
	/**
	 * The two looping players built by playback; stopBack releases them and swaps in a fresh
	 * all-null array of the same length.
	 */
	private MediaPlayer[] backPlayers;
	private String[] questions;
	/**
	 * Rows parallel to questions; element 0 of each row is the correct word, and words 0 to 2 are
	 * offered as choices.
	 */
	private String[][] words;

	/**
	 * Precondition: words has a row for every question with at least three words, and text_id
	 * lists at most three views, because startGame deals choices through a three-entry shuffle.
	 */
	public void onCreate(Bundle savedInstanceState, int contentId, int timerID, 
			final int right_ans, int wrong_ans, int[] text_id, int quesId, 
			int succ_id, int fail_id, String[] questions, String[][] words, 
			int succ_mp, int fail_mp, int count) {
		super.onCreate(savedInstanceState);
		setContentView(contentId);
		int questionlens = questions.length;
		questIdRan = new int[questionlens];
		// Shuffle before anything reads questIdRan, since startGame indexes it by the current
		// round.
		random_array(questIdRan, questionlens);
		
		this.questions = questions;
		this.words = words;
		succ = (ImageView) findViewById(succ_id);
		fail = (ImageView) findViewById(fail_id);
		
		text = new TextView[text_id.length];
		for (int i = 0; i < text_id.length; i++) {
			text[i] = (TextView) findViewById(text_id[i]);
		}
		ques = (TextView) findViewById(quesId);
		succ_media = succ_mp;
		fail_media = fail_mp;
		rating = new BasicRating(this, right_ans, wrong_ans, gameid, count);
		backPlayers = new MediaPlayer[2];
		// When the countdown reports endStatus 0, the end sound plays, background audio stops and
		// the rating dialog opens with right_ans.
		timeHandler = new TimeHandler( (ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener(int endStatus) {
				if( endStatus == 0 ) {
					play_media( new int[] { R.raw.p34dialog} );
					stopBack();
					rating.RateDia(right_ans);
				}
			}
		});
		
		pauseClickListener = new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Timer and audio stop before the halted check, so a repeat call while the dialog
				// is up still silences them without opening a second dialog.
				timeHandler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U4Game3.this)
				.setTitle(R.string.on_pause)
				.setIcon(R.drawable.ic_launcher)
				.setMessage(R.string.on_pause)
				.setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {						
						finish();   
					}	
				})
				.setNegativeButton(R.string.backtogame, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// playback rebuilds the players because stopBack released them; the timer
						// restarts from the time left when paused.
						playback();
						timeHandler.start(timeHandler.get_remainTime());
						halted = false;
						dialog.cancel();
					}
				})
				.setCancelable(false)
				.show();
				
			}
				
		};
		
		kaichangMp = MediaPlayer.create(U4Game3.this, R.raw.p3g1_start);
		kaichangMp.setOnPreparedListener( new OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
			
		});
		kaichangMp.setOnCompletionListener( new OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// The game starts here only if onPause has not already started it.
				if (start_flag) { 
					timeHandler.start(60);
					startGame();
					playback();
					// pause
					( (ImageView) findViewById(R.id.game_pause) ).setOnClickListener( 
							pauseClickListener       );
					start_flag = false;
				}
				// The intro player is released on every completion, including when the game was
				// already started.
				mp.release();
			}
		});
	}

	protected void setAnime(int button_id, int video_xml) {	
		ImageView imageButton = (ImageView) findViewById(button_id);
		imageButton.setBackgroundResource(video_xml);
	}

	/**
	 * Looks up each view id and stops then re-runs its AnimationDrawable background; any
	 * exception, such as a background that is not an AnimationDrawable, is swallowed so the
	 * remaining ids are still handled.
	 */
	public void play_anima(int[] li) {
		for (int i : li) {
			try {
				((AnimationDrawable) findViewById(i).getBackground()).stop();
				((AnimationDrawable) findViewById(i).getBackground()).run();
			} catch (Exception e) { }
		}

	}
	
	/**
	 * Creates one player per raw resource id; each releases itself on completion and no reference
	 * is kept.
	 */
	public void play_media(int[] mli) {
		for (int i = 0; i < mli.length; i++ ) {
			MediaPlayer mp = MediaPlayer.create(this, mli[i]);
			mp.setOnPreparedListener( new OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
			mp.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
				
			});
		}
	}

	/**
	 * Needs backPlayers to be a two-slot array; both tracks loop until stopBack.
	 */
	protected void playback() {
		backPlayers[0] = MediaPlayer.create(U4Game3.this, R.raw.p4g3_back);
		backPlayers[1] = MediaPlayer.create(U4Game3.this, R.raw.p1g6count);
		for ( MediaPlayer i : backPlayers ) {
			i.setLooping(true);
			i.setOnPreparedListener( new OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
		}
	}
	
	protected void stopBack() {
		for ( MediaPlayer i : backPlayers ) {
			if ( i != null && i.isPlaying() ) i.stop();
			if (i != null) i.release();
		}
		// The fresh all-null array keeps the next stopBack from touching released players.
		backPlayers = new MediaPlayer[backPlayers.length];
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		play_anima( new int[] { R.id.time_head } );
	}	
	
	@Override
	protected void onPause() {
		super.onPause();
		// A pause before the intro finished starts the game here, so resuming from the pause
		// dialog has a live round and a remaining time to continue from.
		if (start_flag) { 
			timeHandler.start(60);
			startGame();
			// pause
			( (ImageView) findViewById(R.id.game_pause) ).setOnClickListener( 
					pauseClickListener );
			start_flag = false;
		}
		// Acts as a pause-button tap: stops timer and audio and shows the pause dialog unless
		// already halted.
		pauseClickListener.onClick( (ImageView) findViewById(R.id.game_pause) );
		kaichangMp.release();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	
	// random array
	protected void random_array(int []array, int len_ran) {
		int i, ini = -1;
		boolean flag = true;
		for (i = 0; i < len_ran; i++) array[i] = ini;
			for (i = 0; i < len_ran; ) {
				int ans = new Random().nextInt(len_ran); 
				if (ans < len_ran) {
					int j;
					// j runs up to i inclusive; array[i] still holds -1 then, so it never matches
					// a draw.
					for (j = 0, flag = true; j <= i; j++) {
						if (ans == array[j]) {
							flag = false;break;
						}				
					}
					if (flag) {
						array[i] = ans;
						i ++;
					}
				}
			}
	}
	
	public void check(View Selshu) {

		// posi is the choice index stored as tag_second by startGame, so text[posi] is the tapped
		// view.
		int posi = Integer.parseInt(Selshu.getTag(R.id.tag_second).toString());
		// Clearing every listener lets only one answer count per round; startGame installs new
		// ones.
		for (int i = 0 ; i < text.length; i++) {
			text[i].setOnClickListener(null);
		}
		String selString = text[posi].getTag(R.id.tag_first).toString();
		String picString = ques.getTag().toString();
		// Correct when the chosen word equals the question's tag, which startGame set to element 0
		// of the word row.
		final boolean ans = selString.equals(picString);
		if (ans) {

			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), succ_media);
			succ.setBackgroundResource( R.drawable.p4g3_z1_xml );
			setAnswer(text[posi].getText().toString(), ques, Color.GREEN);
			text[posi].setText(null);
			mp.setOnPreparedListener(new OnPreparedListener() {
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
			play_anima( new int[] { R.id.right_face} );
		}
		else {
			fail.setBackgroundResource( R.drawable.p4g3_z2_xml );
			setAnswer(text[posi].getText().toString(), ques, Color.RED);
			text[posi].setText(null);
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), fail_media);
			mp.setOnPreparedListener(new OnPreparedListener() {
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
			play_anima( new int[] { R.id.wrong_face} );
		}
		
		// delay for 2 seconds
		new TimeHandler( new TimeHandler.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener(int endStatus) {
				if ( rating.curRound >= 9 ) {
					play_media( new int[] { R.raw.p34dialog} );
					timeHandler.stop();
					stopBack();
				}
				// count
				if( timeHandler.get_remainTime() > 1 ) rating.count1(ans);
			}
		}).start(2);
			
	}

	/**
	 * Replaces every five-underscore blank with the word padded by spaces, then colours the first
	 * occurrence of that padded word. Example: "I _____ apples" with "eat" becomes "I  eat
	 * apples", coloured from index 2 to 7. Precondition: the text contains the blank; otherwise
	 * indexOf can return -1 and setSpan throws.
	 */
	public void setAnswer(String res, TextView full, int color) {
		String fullString = full.getText().toString();
		String insertString = " " + res + " ";
		fullString = fullString.replace("_____", insertString);

		SpannableStringBuilder builder = new SpannableStringBuilder(
				fullString);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		int beginindex = fullString.indexOf(insertString);
		builder.setSpan(colorSpan, beginindex,
				beginindex + insertString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		full.setText(builder);
	}
	
	/**
	 * Same stop-and-rerun as play_anima but on View objects; here the list holds only the succ or
	 * fail image.
	 */
	public void play_anime(ArrayList<View> li) {
		for (View i : li) {
			try {
				((AnimationDrawable)i.getBackground()).stop();
				((AnimationDrawable)i.getBackground()).run();
			} catch (Exception e) { }
		}
	}
	
    @Override
    public void startGame() {
		// Precondition: curRound is below questions.length, since it indexes questIdRan.
		int currentID = rating.curRound;
		fail.setBackground(null);
		succ.setBackground(null);
		ques.setText(questions[questIdRan[currentID]]);
		ques.setTag(words[questIdRan[currentID]][0]);
		
		int []wordran = new int[3] ;
		// Example: wordran {2, 0, 1} puts word 2 on text[0] and the correct word 0 on text[1],
		// whose tag_second is 1.
		random_array(wordran, 3);
		for (int i = 0; i < text.length; i++) {
			text[i].setText(words[questIdRan[currentID]][wordran[i]]);
			text[i].setTag(R.id.tag_first, words[questIdRan[currentID]][wordran[i]]);
			text[i].setTag(R.id.tag_second, i);
			// A fresh listener each round re-enables the taps that check cleared.
			OnClickListener clickListener = new OnClickListener() {
				public void onClick(View view) {
					check(view);				
				}	
			};
			text[i].setOnClickListener(clickListener);
		}
	}
    
    /**
     * Runs once per instance, passing the screen's pixel width, height and density with the list
     * to db.adjust_size_l, then empties the caller's list.
     */
    protected void adjust_size(ArrayList<View> list) {
		if (ajust_size_flag == false) {
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag = true;
		}
	}

}
