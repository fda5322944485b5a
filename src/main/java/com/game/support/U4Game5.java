/*
 * Base Android activity for a spelling game in which each round shows a picture and a word and the
 * player fills blanks with letter tiles. onCreate binds the views, shuffles the question order,
 * builds the countdown and the pause dialog, and plays an intro clip whose completion starts the
 * timer, the first round and the looping background audio. startGame deals the tiles for the
 * current round: tapping a tile fills the next blank and tapping any blank undoes the last letter.
 * Filling the last blank calls check, which compares the letters with the expected answer, shows
 * and sounds the result, and reports it to rating after a short delay. playback and stopBack
 * create and release the background players, which pause, resume and the end of the game share.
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
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

public abstract class U4Game5 extends BasicMenu implements IBasicRating{
	/**
	 * Two looping background players, the game track at index 0 and the count track at index 1;
	 * playback fills the array and stopBack releases the players and empties it.
	 */
	private MediaPlayer backPlayers[];
	/**
	 * Shuffled picture indices: round n shows pics[questIdRan[n]], so no picture repeats while
	 * curRound stays below pics.length.
	 */
	private int[] questIdRan;
	private int[] pics;
	/**
	 * Each row holds the text shown at [0], the expected answer compared in check at [1], and the
	 * letters separated by '|' at [2].
	 */
	private String[][] words;
	
	private MediaPlayer kaichangMp;
	private View.OnClickListener pauseClickListener;
	private TimeHandler timeHandler;
	
	private ImageView succ,fail,quespic;
	private TextView[] text,fill_text;
	private TextView questext;
	
	private int succ_media,fail_media;
	private BasicRating rating ;
	/**
	 * True until the first round starts; both the intro completion and onPause can start the game,
	 * and this flag lets only the first of them do it.
	 */
	private boolean start_flag = true;
	public void onCreate(
			Bundle savedInstanceState,
			final int layoutId,
			final int timerID,
			final int right_ans,
			final int wrong_ans,
			final int[] textId,
			final int[] fillId,
			final int quesText,
			final int quesPic,
			int succId,
			int failId,
			int[] pics,
			String[][] words,
			int succ_mp,
			int fail_mp,
			int count){
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		int piclens = pics.length;
		this.questIdRan = new int[piclens];
		random_array(questIdRan,piclens);
		this.pics = pics;
		this.words = words;
		succ = (ImageView) findViewById(succId);
		fail = (ImageView)findViewById(failId);
		text = new TextView[textId.length];
		for(int i=0 ; i<textId.length ; i++){
			text[i] = (TextView) findViewById(textId[i]);
		}
		fill_text = new TextView[fillId.length];
		for(int i=0 ;i<fillId.length ; i++){
			fill_text[i] = (TextView)findViewById(fillId[i]);
		}
		
		quespic = (ImageView) findViewById(quesPic);
		
		questext = (TextView) findViewById(quesText);
		this.succ_media = succ_mp;
		this.fail_media = fail_mp;
		rating = new BasicRating(this, 
								right_ans, 
								wrong_ans, 
								"p4g5",
								count);
		
		
		backPlayers = new MediaPlayer[2];
		// The 120 passed to start later is the round time; when it elapses with status 0 the end
		// sound plays, the background stops and the rating dialog opens.
		timeHandler = new TimeHandler( 
				(ImageView)findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					void timeElapsedListener(int endStatus) {
						if(endStatus==0){
							play_media(new int[]{R.raw.p34dialog});
							stopBack();
							rating.RateDia(right_ans);
						}
					}
				}					
		);
		
		// The timer and background stop before the halted check, so audio stops even when the
		// dialog is already up; "back to game" builds new background players and restarts the
		// timer from its remaining time.
		pauseClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timeHandler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				halted = true;
				
				new AlertDialog.Builder(U4Game5.this)
				.setTitle(R.string.on_pause)
				.setIcon(R.drawable.ic_launcher)
				.setMessage(R.string.on_pause)
				.setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				})
				.setNegativeButton(R.string.backtogame,new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						playback();
						timeHandler.start( timeHandler.get_remainTime() );
						halted = false;
						dialog.cancel();
					}
				}).setCancelable(false)
				.show();
			}
		};
		
		// The game starts only when this clip finishes, not when it is created.
		kaichangMp = MediaPlayer.create(this,R.raw.p3g1_start);
		kaichangMp.setOnPreparedListener(new OnPreparedListener() {	
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		kaichangMp.setOnCompletionListener(new OnCompletionListener() {	
			@Override
			public void onCompletion(MediaPlayer mp) {
				if(start_flag){
					timeHandler.start(120);
					startGame();
					playback();
					ImageView pauseBtn = (ImageView) findViewById(R.id.game_pause);
					pauseBtn.setOnClickListener(pauseClickListener);
					start_flag = false;
				}
				mp.release();
			}
		});
	}
	
	protected void setAnime( int viewId,int animeId ){
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}
	
	/**
	 * Calling stop and then run restarts a frame animation from its first frame; a view whose
	 * background is not an AnimationDrawable throws a ClassCastException and is skipped.
	 */
	public void play_anima(int[] li){
		for(int i:li){
			try{
			((AnimationDrawable) this.findViewById(i).getBackground()).stop();
			((AnimationDrawable) this.findViewById(i).getBackground()).run();
			}catch(Exception e){
				
			}
		}
	}
	
	/**
	 * Each clip gets its own player, which is released on completion; the clips play at the same
	 * time and no reference is kept to them.
	 */
	public void play_media( int[] mli){
		for(int i=0;i<mli.length;i++){
			MediaPlayer mp = MediaPlayer.create(this,mli[i]);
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
	 * New players are created on every call, so stopBack must run first or the previous pair stays
	 * unreleased.
	 */
	protected void playback(){
		this.backPlayers[0] = MediaPlayer.create(this,R.raw.p4g5_back);
		this.backPlayers[1] = MediaPlayer.create(this,R.raw.p1g6count);
		for( MediaPlayer i:backPlayers ){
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
	 * After releasing, the array is refilled with nulls of the same length, so a second call does
	 * nothing and playback can fill it again.
	 */
	protected void stopBack(){
		for(MediaPlayer i:backPlayers){
			if( i!=null && i.isPlaying() ){
				i.stop();
			}
			if (i != null) i.release();
		}
		backPlayers = new MediaPlayer[backPlayers.length];
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		play_anima( new int[]{ R.id.time_head } );
	}

	@Override
	protected void onPause() {
		super.onPause();
		// If the activity is paused during the intro, the game starts here first so the pause
		// dialog has a timer to resume. The background is not started here because "back to game"
		// calls playback.
		if(start_flag){
			timeHandler.start(120);
			startGame();
			ImageView pauseBtn = (ImageView) findViewById(R.id.game_pause);
			pauseBtn.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Calling the pause listener directly shows the pause dialog when the user returns.
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		
	}
	
	// Fills the first count entries with a random permutation of 0..count-1
	protected void random_array( int[] array , int count ){
		for( int i=0; i<count ; i++){
			array[i] = -1 ;
		}
		// Rejection sampling: values are drawn until one that is not yet used turns up. For
		// example, with count 3 the draws 2, 2, 0, 1 give [2,0,1], because the second 2 is
		// rejected; checking slot m is harmless since it still holds -1.
		for(int m=0;m<count;){
			int ans = new Random().nextInt(count);
			boolean flag = true;
			if(ans<count){
				for(int k=0;k<=m;k++){
					if( ans==array[k]){
						flag = false;
						break;
					}
				}
				if(flag){
					array[m] = ans;
					m++;
				}
			}
		}
	}
	public void check(String ansString){
		// Concatenates tag_first of each blank in order. An unfilled blank adds "#", and an
		// exception keeps the string built so far.
		String result = "";
		try{
			for(int i=0 ; i<this.fill_text.length ;  i++){
				result += this.fill_text[i].getTag(R.id.tag_first).toString();
			}
		}catch(Exception e){
			
		}
		
		// Disabling every tile and blank blocks input during the 2-unit result delay, until
		// startGame attaches new listeners.
		for(int i=0 ; i<this.fill_text.length ;  i++){
			this.fill_text[i].setOnClickListener(null);
		}
		
		for(int i=0 ; i<this.text.length ; i++){
			this.text[i].setOnClickListener(null);
		}
		final boolean ans = ansString.equals(result);
		if(ans){
			this.succ.setBackgroundResource( R.drawable.p3g5_z1n1 );
			this.fail.setBackgroundResource( R.drawable.p3g5_z2n2 );
			for(int i=0 ; i<this.fill_text.length ;  i++){
				setTextColor( this.fill_text[i],Color.GREEN);
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),this.succ_media);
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
			
			play_anima( new int[]{ R.id.right_face} );
		}
		else{
			this.succ.setBackgroundResource( R.drawable.p3g5_z1n2 );
			this.fail.setBackgroundResource( R.drawable.p3g5_z2n1 );
			for(int i=0 ; i<this.fill_text.length ;  i++){
				setTextColor( this.fill_text[i],Color.RED);
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),this.fail_media);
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
			play_anima( new int[]{ R.id.wrong_face} );
		}
		// A one-shot delay of 2. From round 9 on it plays the end sound and stops the main timer
		// and the background. The result reaches rating.count1 only while the main timer has more
		// than 1 left.
		new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener(int endStatus) {
				if( rating.curRound>=9 ){
					play_media(new int[]{R.raw.p34dialog});
					timeHandler.stop();
					stopBack();
				}
				if(timeHandler.get_remainTime() > 1){
					rating.count1(ans);
				}
			}
		}).start(2);
	}
	
	public void setTextColor( TextView textView,int color ){
		// Rebuilds the text from the bare tag_first letter, so the underline and padding are
		// dropped and only the first character is coloured; the tag must not be empty or the 0..1
		// span fails.
		SpannableStringBuilder builder = new SpannableStringBuilder( textView.getTag(R.id.tag_first).toString() );
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		builder.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(builder);
	}
	
	public void play_anime( ArrayList<View> li ){
		for( View i:li ){
			try{
				((AnimationDrawable)i.getBackground()).stop();
				((AnimationDrawable)i.getBackground()).run();
			}catch(Exception e){
				
			}
		}
	}
	
	@Override
	public void startGame() {
		// The round index from rating picks the question through questIdRan.
		final int currentID = rating.curRound;
		succ.setBackgroundResource(R.drawable.p3g5_z1n2);
		fail.setBackgroundResource(R.drawable.p3g5_z2n2);
		// In tag_first, "#" marks a blank as empty, and a tag_second of "-1" means no tile fills
		// it.
		for(int i=0 ; i<this.fill_text.length ; i++){
			fill_text[i].setText(Html.fromHtml("<u>__</u>"));
			fill_text[i].setTag(R.id.tag_first, "#");
			fill_text[i].setTag(R.id.tag_second, "-1");
		}
		quespic.setBackgroundResource(this.pics[this.questIdRan[currentID]]);
		questext.setText(this.words[this.questIdRan[currentID]][0]);
		questext.setTag( this.words[this.questIdRan[currentID]][1] );
		String[] chars = this.words[this.questIdRan[currentID]][2].split("\\|");
		
		// Ten shuffled positions: tile i shows chars[wordran[i]], so the '|' list needs at least
		// ten letters and at most ten tiles are dealt.
		final int[] wordran = new int[10];
		random_array(wordran, wordran.length);
		final OnClickListener clickListener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				int flag = -1;
				// Blanks fill left to right, so the first "#" found is the next slot.
				for(int i=0 ; i<U4Game5.this.fill_text.length ; i++){
					if( fill_text[i].getTag(R.id.tag_first).toString().equals("#")){
						flag = i;
						break;
					}
				}
				
				fill_text[flag].setText( Html.fromHtml("<u>&nbsp;"+((TextView)view).getTag(R.id.tag_first).toString()+"&nbsp;</u>"));
				fill_text[flag].setTag(R.id.tag_first, ((TextView)view).getTag(R.id.tag_first).toString());
				fill_text[flag].setTag(R.id.tag_second, ((TextView)view).getTag(R.id.tag_second).toString());
				view.setVisibility(View.INVISIBLE);
				view.setOnClickListener(null);
				
				// Check runs when the slot just filled is the last one, which with left-to-right
				// filling means every blank holds a letter.
				if( flag==-1 || flag==(U4Game5.this.fill_text.length-1)){
					U4Game5.this.check(U4Game5.this.questext.getTag().toString());
				}
			}
			
		};
		
		for(int i=0 ; i<text.length ; i++){
            this.text[i].setVisibility(View.VISIBLE);
            this.text[i].setText(chars[wordran[i]]);
            this.text[i].setTag(R.id.tag_first, chars[wordran[i]]);
            // The tile index is stored so an undo can show the same tile again.
            this.text[i].setTag(R.id.tag_second, i);
            this.text[i].setOnClickListener(clickListener);
		}
		
		// The tapped blank is ignored: the scan runs from the end and clears the last filled
		// blank. It restores that blank's tile through its tag_second, so tapping any blank
		// removes the most recent letter.
		OnClickListener fill_clicklistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				int posi;
				for(int i=U4Game5.this.fill_text.length-1;  i>=0 ; i--){
					if( fill_text[i].getTag(R.id.tag_first).toString().equals("#")) 
						continue;
					posi = Integer.parseInt(fill_text[i].getTag(R.id.tag_second).toString());
					text[posi].setVisibility(View.VISIBLE);
					text[posi].setOnClickListener(clickListener);
					fill_text[i].setText( Html.fromHtml("<u>__</u>"));
					fill_text[i].setTag(R.id.tag_first, "#");
					fill_text[i].setTag(R.id.tag_second, "-1");
					break;
				}
			}
		};
		
		for(int i=0 ; i<this.fill_text.length ; i++){
			this.fill_text[i].setOnClickListener(fill_clicklistener);
		}
	}

	
	private ArrayList<View> allAnime = new ArrayList<View>();
	private ArrayList<View> invisViews = new ArrayList<View>();	
	private pub db = new pub();
	private boolean ajust_size_flag = false;
	/**
	 * Runs once per activity: the screen size and density go to the pub helper, and the list is
	 * then cleared so the same views are not passed again.
	 */
	protected void adjust_size( ArrayList<View> list){
		if(!this.ajust_size_flag){
			DisplayMetrics dm = new DisplayMetrics();       
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			int CurrentWx = dm.widthPixels ;
			int CurrentHx = dm.heightPixels;
			this.db.adjust_size_l(CurrentWx,CurrentHx,density,list);
			list.clear();
			this.ajust_size_flag = true;
		}
	}
}
