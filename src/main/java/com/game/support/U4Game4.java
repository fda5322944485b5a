/*
 * Runs a timed multiple-choice quiz screen: each round shows a question, deals three words from
 * its row onto TextViews, and makes the parallel images in babys the tap targets carrying each
 * word. An intro sound plays first; its completion, or onPause if that comes earlier, starts the
 * 60-second timer, the first round and looping background audio, with start_flag allowing this at
 * most once. A tap goes to check, which swaps the tapped image to a right or wrong animation and
 * plays a sound, then two seconds later passes the result to the rating object, whose curRound
 * picks each question. Pausing goes through one shared listener, used by the pause button and by
 * onPause.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

public abstract class U4Game4 extends BasicMenu implements IBasicRating  {
	private ArrayList<View> allAnime = new ArrayList<View>(); 
	private ArrayList<View> invisViews = new ArrayList<View>();
	private pub db = new pub();
	private boolean ajust_size_flag = false;
	/**
	 * Shuffled question order; entry r picks the question and word row for round r.
	 */
	private int[] questIdRan;
	private TimeHandler timeHandler;
	private OnClickListener pauseClickListener;
	private int succ_media, fail_media;
	/**
	 * Parallel to text: babys[i] holds the word shown on text[i] as tag_first and i as tag_second.
	 */
	private ImageView[] babys;
	private TextView[] text;
	private TextView ques;
	private BasicRating rating;
	private MediaPlayer kaichangMp;
	/**
	 * Cleared by whichever of intro completion or onPause starts the game first.
	 */
	private boolean start_flag = true;
	private MediaPlayer[] backPlayers;
	private String[] questions;
	private String[][] words;

	/**
	 * Precondition: text_id and babyId have the same length, at most three, because babys is
	 * filled by the text_id loop but iterated by its own length, and startGame shuffles only three
	 * words.
	 */
	public void onCreate(Bundle savedInstanceState, int contentId, 
			int timerID, final int right_ans, int wrong_ans, 
			int[] text_id, int[] babyId, 
			int quesId, String[] questions, String[][] words, 
			int succ_mp, int fail_mp, int count) {
		super.onCreate(savedInstanceState);
		setContentView(contentId);
		int questionlens = questions.length;
		questIdRan = new int[questionlens];
		random_array(questIdRan, questionlens);
		
		this.questions = questions;
		this.words = words;
		
		text = new TextView[text_id.length];
		babys = new ImageView[babyId.length];
		for (int i = 0; i < text_id.length; i++) {
			text[i] = (TextView) findViewById(text_id[i]);
			babys[i] = (ImageView) findViewById(babyId[i]);
		}
		ques = (TextView) findViewById(quesId);
		succ_media = succ_mp;
		fail_media = fail_mp;
		rating = new BasicRating(this, right_ans, wrong_ans, "p4g4", count);
		backPlayers = new MediaPlayer[2];
		timeHandler = new TimeHandler( (ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener(int endStatus) {
				// endStatus 0 from the countdown ends the game: end sound, background stopped,
				// rating dialog with right_ans.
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
				// Stopping comes before the halted check so a repeat call still silences audio
				// without a second dialog.
				timeHandler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U4Game4.this)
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
						// Players are recreated because stopBack released them; the timer resumes
						// from the remaining time.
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
		
		kaichangMp = MediaPlayer.create(U4Game4.this, R.raw.p3g1_start);
		kaichangMp.setOnPreparedListener( new OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
			
		});
		kaichangMp.setOnCompletionListener( new OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// Skipped when onPause has already started the game; the player is released either
				// way.
				if (start_flag) { 
					timeHandler.start(60);
					startGame();
					playback();
					// pause
					( (ImageView) findViewById(R.id.game_pause) ).setOnClickListener( 
							pauseClickListener       );
					start_flag = false;
				}
				mp.release();
			}
		});
	}

	protected void setAnime(int button_id, int video_xml) {	
		ImageView imageButton = (ImageView) findViewById(button_id);
		imageButton.setBackgroundResource(video_xml);
	}

	/**
	 * Stops and re-runs each id's AnimationDrawable background, swallowing any exception so later
	 * ids still run.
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
	 * One self-releasing player per resource id; no reference is kept.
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
	 * Fills the two slots stopBack emptied; both tracks loop until stopBack.
	 */
	protected void playback() {
		backPlayers[0] = MediaPlayer.create(U4Game4.this, R.raw.p4g4_back);
		backPlayers[1] = MediaPlayer.create(U4Game4.this, R.raw.p1g6count);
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
		// The new null array stops a later stopBack from touching released players.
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
		// Starting here gives the pause dialog's resume a running round when the pause came before
		// the intro ended.
		if (start_flag) { 
			timeHandler.start(60);
			startGame();
			// pause
			( (ImageView) findViewById(R.id.game_pause) ).setOnClickListener( 
					pauseClickListener );
			start_flag = false;
		}
		// Acts as a pause-button tap, stopping timer and audio and showing the dialog unless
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
	
	public void check(ImageView selbaby) {

		// posi is the index startGame stored as tag_second, so babys[posi] is the tapped image.
		int posi = Integer.parseInt(selbaby.getTag(R.id.tag_second).toString());
		// Only the first tap per round counts; startGame re-adds listeners.
		for (int i = 0; i < babys.length; i++) {
			babys[i].setOnClickListener(null);
		}
		String selString = babys[posi].getTag(R.id.tag_first).toString();
		String picString = ques.getTag().toString();
		// Compares the tapped word with the question tag, which holds element 0 of the row.
		final boolean ans = selString.equals(picString);
		if (ans) {

			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), succ_media);
			// Correct picks get p4g4_z2_xml and wrong ones p4g4_z1_xml; play_anime then runs that
			// image's animation.
			babys[posi].setBackgroundResource(R.drawable.p4g4_z2_xml);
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
			allAnime.add(babys[posi]);
			play_anime(allAnime);
			play_anima( new int[] { R.id.right_face} );
		}
		else {
			babys[posi].setBackgroundResource(R.drawable.p4g4_z1_xml);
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
			allAnime.add(babys[posi]);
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
		int currentID = rating.curRound;
		// Resets every image to its idle background, clearing the previous round's right or wrong
		// animation.
		for (int i = 0; i < babys.length; i++) {
			babys[i].setBackgroundResource(R.drawable.p4g4_z1n1);
		}
		ques.setText(questions[questIdRan[currentID]]);
		ques.setTag(words[questIdRan[currentID]][0]);
		
		int []wordran = new int[3] ;
		random_array(wordran, 3);
		// Example: wordran {0, 2, 1} shows the correct word on text[0], and babys[0] gets it as
		// tag_first and 0 as tag_second.
		for (int i = 0; i < text.length; i++) {
			text[i].setText(words[questIdRan[currentID]][wordran[i]]);
			babys[i].setTag(R.id.tag_first, words[questIdRan[currentID]][wordran[i]]);
			babys[i].setTag(R.id.tag_second, i);
			OnClickListener clickListener = new OnClickListener() {
				public void onClick(View view) {
					check((ImageView)view);				
				}	
			};
			babys[i].setOnClickListener(clickListener);
		}
	}
    
    /**
     * Runs once per instance: screen pixels and density go with the list to db.adjust_size_l, then
     * the list is cleared.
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
