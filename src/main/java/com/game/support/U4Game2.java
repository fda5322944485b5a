/*
 * Runs a timed word-question game. onCreate binds the views, shuffles the order of the question
 * texts and plays an intro clip. When the clip completes, it starts a 60 timer, the first round
 * through startGame and the looping background audio. startGame writes a question into the ques
 * TextView, tags it with word 0 of its row, and spreads three shuffled words of that row across
 * the text, babys and succs views. A tap calls check, which plays matching or failing feedback,
 * then waits 2 after a right answer or 1 after a wrong one before passing the result to rating.
 * Timer end, the pause dialog and round 9 or later all stop the background players through
 * stopBack.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

/**
 * The long onCreate overload must run first, because it assigns the view arrays, rating,
 * timeHandler and pauseClickListener that every other member dereferences.
 */
public class U4Game2 extends BasicMenu implements IBasicRating{
	private int succ_media,fail_media;
	private MediaPlayer kaichangMp,backPlayers[];
	private BasicRating rating;
	/**
	 * Row k holds the choices for question k, and index 0 is the right one; startGame reads
	 * indexes 0 to 2, so rows need three words, and there must be at least as many rows as
	 * questions.
	 */
	private String[][] words;
	/**
	 * questions.length sets how many questions are shuffled into questIdRan.
	 */
	private String[] questions;
	private int[] questIdRan;
	private TextView text[],ques;
	/**
	 * succs, babys and text are parallel by position, and text.length may not exceed 3 because
	 * startGame indexes the three-slot wordran with it.
	 */
	private ImageView succs[];
	private ImageView babys[];
	private ImageView baby;
	private TimeHandler timeHandler;
	private View.OnClickListener pauseClickListener;
	 private ArrayList<View> allAnime = new ArrayList<View>();
	 private ArrayList<View> invisViews = new ArrayList<View>();
	 private pub db = new pub();
	 private boolean ajust_size_flag = false;
	 /**
	  * True until the first round starts from either the intro completion or onPause; the later of
	  * the two then skips its start.
	  */
	 private boolean start_flag=true;
	 public void onCreate(
			 Bundle savedInstanceState, int layoutId,int timerID,final int right_ans,final int wrong_ans,
			 int[] textId, int[] babyId, int quesId, int baby, int[] succId,
			 String[] questions,String[][] words,
			 int succ_mp, int fail_mp,
			 int count
			) {
		 		super.onCreate(savedInstanceState);
				setContentView(layoutId);
				int piclens=questions.length;
				questIdRan = new int[piclens];
				random_array(questIdRan,piclens);
				this.questions=questions;
				this.words=words;
				text = new TextView[textId.length];
				babys = new ImageView[babyId.length];
				succs = new ImageView[succId.length];
				// One loop fills all three arrays bounded by textId.length, so babyId and succId
				// need at least that many ids, and any extra ids stay unbound.
				for(int i=0;i<textId.length;i++){
					text[i] = (TextView) findViewById(textId[i]);	
					babys[i]=(ImageView) findViewById(babyId[i]);
					succs[i]=(ImageView) findViewById(succId[i]);
				}
				this.baby = (ImageView) findViewById(baby);
				this.ques = (TextView) findViewById(quesId);
				succ_media=succ_mp;
				fail_media=fail_mp;
				rating= new BasicRating(this,right_ans,wrong_ans,"p4g2",count);
				backPlayers= new MediaPlayer[2];
				// Only endStatus 0 ends the game: the end clip plays, background audio stops and
				// rating.RateDia receives right_ans.
				timeHandler= new TimeHandler((ImageView) findViewById(timerID), new TimeHandler.OnTimeElapsedListener() {	
				@Override
				void timeElapsedListener(int endStatus) {
					if(endStatus==0){
						play_media(new int[]{R.raw.p34dialog});
						stopBack();
						rating.RateDia(right_ans);
					}
				}
			});
			 // Timer and audio stop ahead of the halted guard, so repeated taps still silence them
			 // while only one dialog is shown.
			 pauseClickListener=new View.OnClickListener() {		
				@Override
				public void onClick(View v) {
					timeHandler.stop();
					stopBack();
					if (isFinishing() || halted) return;
					halted = true;
					new AlertDialog.Builder(U4Game2.this)
					.setTitle(R.string.on_pause)
					.setIcon(R.drawable.ic_launcher)
					.setMessage(R.string.on_pause)
					.setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							   finish();  	
							}})
					.setNegativeButton(R.string.backtogame, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// stopBack left backPlayers empty, so new players are created
									// before the timer resumes from its remaining time.
									playback();
									timeHandler.start(timeHandler.get_remainTime());
									halted = false;
									dialog.cancel();
								}})
					.setCancelable(false).show();
				}
			};
			kaichangMp=MediaPlayer.create(this, R.raw.p3g1_start);
			kaichangMp.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			kaichangMp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// start_flag keeps the intro's completion from starting a second timer and
					// round once onPause has already done so.
					if(start_flag){
						timeHandler.start(60);
						startGame();
						playback();
						((ImageView)findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
						start_flag=false;
					}
					mp.release();
				}
			});
		 }
	 protected void setAnime(int viewId, int animeId) {
			ImageView imageButton = (ImageView) this.findViewById(viewId);
			imageButton.setBackgroundResource(animeId);
	}
	/**
	 * Stops and reruns each view's frame animation; a background that is not an AnimationDrawable
	 * throws and is skipped by the empty catch.
	 */
	public void play_anima(int[] ids){
		for(int i:ids)
			try{
				((AnimationDrawable)this.findViewById(i).getBackground()).stop();
				((AnimationDrawable)this.findViewById(i).getBackground()).run();
			}catch(Exception e){}	
	}
	/**
	 * One player per id, started when prepared and released on completion; the clips overlap and
	 * cannot be stopped later.
	 */
	public void play_media(int[] mediaIds){
		for(int i=0;i<mediaIds.length;i++){
			MediaPlayer mp=MediaPlayer.create(this, mediaIds[i]);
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
	 * Both tracks loop until stopBack(); each call replaces the players in backPlayers.
	 */
	protected void playback(){
		this.backPlayers[0]=MediaPlayer.create(this, R.raw.p4g2_back);
		this.backPlayers[1]=MediaPlayer.create(this, R.raw.p1g6count);
		for(MediaPlayer i:backPlayers){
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
	/**
	 * Releases every non-null player and then swaps in an all-null array, so later calls skip the
	 * players already released.
	 */
	protected void stopBack(){
		for(MediaPlayer i:backPlayers){
			if(i!=null && i.isPlaying()){
				i.stop();
			 }
			if (i != null) i.release();
		}	
		backPlayers = new MediaPlayer[backPlayers.length];
	}
	@Override
	protected void onResume() {
		super.onResume();
		play_anima(new int[]{ R.id.time_head});
	}
	@Override
	protected void onPause() {
		super.onPause();	
		// If the intro is still playing, the timer and first round start here before the pause
		// dialog opens.
		if(start_flag){
			timeHandler.start(60);
			startGame();
			((ImageView)findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
			start_flag=false;
		}
		// Shows the pause dialog while the game runs, so returning to the screen waits for the
		// player's choice.
		pauseClickListener.onClick((ImageView)findViewById(R.id.game_pause));
		kaichangMp.release();
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	// fills the first count slots with a random permutation of 0..count-1
	protected void random_array(int[] array,int count){
		for (int i = 0; i < count; i++) {
			array[i] = -1;
		}
		int m = 0;
		while (m < count) {
			boolean flag = true;
			int ans = (new Random()).nextInt(count);
			if (ans < count) {
				for (int i = 0; i <= m; i++) {
					if (ans == array[i]) {
						flag = false;
						break;
					}
				}
				if (flag) {
					array[m] = ans;
					m++;
				}
			}
		}
	}
	/**
	 * The position comes from tag_second, set to the same index on babys[i] and succs[i], so
	 * either view of a pair selects the same word.
	 */
	public void check(ImageView selbaby){
		int posi=Integer.parseInt(selbaby.getTag(R.id.tag_second).toString());
		// Removes all answer listeners so only the first tap per round counts, and resets every
		// succs background.
		for(int i=0;i<babys.length;i++){
			babys[i].setOnClickListener(null);
			succs[i].setOnClickListener(null);
			succs[i].setBackgroundResource(R.drawable.p4g2_z3n0);
		}
		boolean ans=true;
		String selString = babys[posi].getTag(R.id.tag_first).toString();
		String picString = ques.getTag().toString();
		// Correct only when the tapped word is row word 0; with row {"sun","moon","star"} and
		// wordran [1,2,0], "sun" is at position 2.
		ans = selString.equals(picString);
		if(ans){
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), succ_media);
			// On a right answer, the tapped baby is cleared and every other baby gets the animated
			// drawable, so allAnime below holds succs[posi], baby and those other babys.
			for(int i=0;i<babys.length;i++){
				if(i==posi)
					babys[i].setBackground(null);
				else
					babys[i].setBackgroundResource(R.drawable.p4g2_z1_xml);
			}
			succs[posi].setBackgroundResource(R.drawable.p4g2_z3_xml);
			baby.setBackgroundResource(R.drawable.p4g2_z4_xml);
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
			allAnime.add(succs[posi]);
			allAnime.add(baby);
			for(int i=0;i<babys.length;i++)
				if(i!=posi)allAnime.add(babys[i]);
			play_anime(allAnime);
			play_anima(new int[]{R.id.right_face});
		}else{
			// On a wrong answer, only the tapped baby animates, and baby is cleared.
			babys[posi].setBackgroundResource(R.drawable.p4g2_z2_xml);
			baby.setBackground(null);
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), fail_media);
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
			allAnime.add(babys[posi]);
			play_anime(allAnime);
			play_anima(new int[]{R.id.wrong_face});
		}
		final boolean temp=ans;
		// The delay before reporting is 2 after a right answer and 1 after a wrong one.
		int time=1;
		if(ans){
			time=2;
		}
		// This TimeHandler has no timer view; when it elapses, from round 9 on it first plays the
		// end clip and stops the main timer and audio.
		new TimeHandler( 
				 new TimeHandler.OnTimeElapsedListener() {		 
				@Override
				void timeElapsedListener(int endStatus) {
					if(rating.curRound>=9){
						play_media(new int[]{R.raw.p34dialog});
						timeHandler.stop();
						stopBack();
					}
					// temp reaches rating.count1 only while the main timer has more than 1
					// remaining.
					if(timeHandler.get_remainTime()>1)
						rating.count1(temp);
				}
			}).start(time);
	}
	public void play_anime(ArrayList<View> views){
		for(View i:views)
			try{
				((AnimationDrawable)i.getBackground()).stop();
				((AnimationDrawable)i.getBackground()).run();
			}catch(Exception e){}	
	}
	public void startGame() {
		// rating.curRound indexes questIdRan; for example, curRound 1 with questIdRan [2,5,0,...]
		// shows questions[5].
		int currentID=rating.curRound;
		for(int i=0;i<babys.length;i++){	
			babys[i].setBackgroundResource(R.drawable.p4g2_z1n1);
			succs[i].setBackgroundResource(R.drawable.p4g2_z3n0);
		}
		this.baby.setBackground(null);
		ques.setText(questions[questIdRan[currentID]]);
		ques.setTag(words[questIdRan[currentID]][0]);
		int[] wordran = new int[3];
		random_array(wordran,wordran.length);
		for (int i = 0; i < text.length; i++) {
			text[i].setText(words[questIdRan[currentID]][wordran[i]]);
			babys[i].setTag(R.id.tag_first,words[questIdRan[currentID]][wordran[i]]);
			babys[i].setTag(R.id.tag_second,i);
			succs[i].setTag(R.id.tag_second,i);
			// babys[i] and succs[i] share one listener, and check tells positions apart only
			// through tag_second.
			final View.OnClickListener clickListener = new View.OnClickListener() {				
				@Override
				public void onClick(View view) {
					check((ImageView) view);
				}
			};
			babys[i].setOnClickListener(clickListener);
			succs[i].setOnClickListener(clickListener);
		}
	}
	 /**
	  * Reads the display size and density on the first call only, passes them with the list to
	  * adjust_size_l, and empties the list.
	  */
	 protected void adjust_size(ArrayList<View> list){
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
