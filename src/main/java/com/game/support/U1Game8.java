/*
 * Runs a two-sided matching game on an Android screen. A subclass's set_views registers each dot
 * through add_view, the two id arrays given to onCreate name the top and bottom dots, and a tap on
 * one dot from each side is compared by keyword tag in check. An opening sound plays first; when
 * it ends, or when the screen pauses before then, the 20-second countdown, looping background
 * sounds and pause button start once, guarded by start_flag. A match hides the pair after its
 * success sound, a mismatch restores the normal images after its failure sound, and one second
 * later the answer goes to the rating object and the game may end. The pause listener stops the
 * timer and background players and offers a dialog to leave or resume.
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

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

public abstract class U1Game8 extends BasicMenu implements IBasicRating {
	/**
	 * Pending selections: first is the last tapped dot on the top side, second the last on the
	 * bottom side; both stay set until check compares them and resets them to null.
	 */
	private View first=null;
	private View second=null;
	/**
	 * Scratch list reused by first_install, check and the tap listeners to pass views to
	 * play_anime; each user clears it before adding.
	 */
	private ArrayList<View>allAnime= new ArrayList<View>();
	private TimeHandler timeHandler;
	private View.OnClickListener pauseClickListener;
	/**
	 * Two looping players created by playback and released by stopBack, which leaves the slots
	 * null so later stopBack calls skip them.
	 */
	private MediaPlayer[] backPlayers;
	private BasicRating rating;
	private MediaPlayer kaichangMp;
	
	private pub db= new pub();
	private boolean ajust_size_flag=false;
	private int succ_media, fail_media;
	private int[] top, bottom;
	/**
	 * True until the game has been started once, either by the opening sound finishing or by
	 * onPause coming first, so startGame and the 20-second timer start only once through these two
	 * paths.
	 */
	private boolean start_flag=true;
	/**
	 * Filled by add_view from set_views; find_keyword and find_view search it in order and use the
	 * first entry with a matching view id.
	 */
	public ArrayList<views>game_dots= new ArrayList<views>();
	
	/**
	 * layout and timer are resource ids of the screen and the clock image, side1 and side2 the
	 * view ids of the top and bottom dots, succ_mp and fail_mp the pair sounds; right_ans,
	 * wrong_ans and rating_mp go to the rating object, and right_ans also to the timeout dialog.
	 */
	public void onCreate(Bundle savedInstanceState, int layout, int timer, final int right_ans, int wrong_ans, int[]side1, int[]side2, int succ_mp, int fail_mp, int rating_mp) {
		
		super.onCreate(savedInstanceState);
		setContentView(layout);
		// set_views runs first so the dots it registers through add_view exist when startGame
		// later looks up their images and keywords.
		set_views();
		
		first_install(side1, side2);
		this.top=side1;this.bottom=side2;this.succ_media=succ_mp;this.fail_media=fail_mp;
		//game logical triggers.
		rating= new BasicRating(this, right_ans, wrong_ans, "p1g8", rating_mp);
		backPlayers= new MediaPlayer[2];
		//set the countdown clock.
		timeHandler= new TimeHandler((ImageView)findViewById(timer), new TimeHandler.OnTimeElapsedListener() {
			
			@Override
			void timeElapsedListener(int endStatus) {
				// Only an end status of 0 leads to the closing sound, silenced background and the
				// rating dialog.
				if(endStatus==0){
					play_media(new int[]{R.raw.p1g6dialog});
					stopBack();
					rating.RateDia(right_ans);
				}
			}
		});
		
		//pause dialog listeners.
		pauseClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The timer and background sounds are stopped even when no dialog is shown, such
				// as while the screen is finishing.
				timeHandler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U1Game8.this)
						.setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										U1Game8.this.finish();

									}
								})
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										// stopBack released the old players, so playback creates
										// new ones; the timer restarts from the time left when the
										// dialog opened.
										playback();timeHandler.start(timeHandler.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}
		};

		//opening sound; the game starts once it has finished.
		kaichangMp = MediaPlayer.create(U1Game8.this, R.raw.gameready);
		kaichangMp
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The flag keeps this start from repeating if onPause already started the game.
				if (start_flag) {
					timeHandler.start(20);startGame();
					playback();
					((ImageView) findViewById(R.id.game_pause))
							.setOnClickListener(pauseClickListener);
					start_flag = false;
				}
				mp.release();
			}
		});
		
	}
	
	/**
	 * Sets the given view's background to the anime drawable; play_anima or play_anime can run it
	 * only if it is an AnimationDrawable.
	 */
	protected void setAnime(int viewid, int anime){
		ImageView imageButton=(ImageView)findViewById(viewid);
		imageButton.setBackgroundResource(anime);
	}
	
	/**
	 * Stops and then runs each listed view's background animation; a missing view or a background
	 * that is not an AnimationDrawable throws, and the empty catch skips it.
	 */
	public void play_anima(int[]li){
		for(int kk:li){
		try{
			  ((AnimationDrawable)findViewById(kk).getBackground()).stop();
			((AnimationDrawable)findViewById(kk).getBackground()).run();
		}catch(Exception e){}}
	}
	
	//plays the media.
	public void play_media(int[]mli){
		// One player is created per resource, so the sounds overlap; no reference is kept, and
		// each releases itself on completion.
		for(int i=0;i<mli.length;i++){
		MediaPlayer mp= MediaPlayer.create(U1Game8.this, mli[i]);
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.seekTo(0);mp.start();
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});}
	}
	
	/**
	 * Both players loop and are kept in backPlayers so stopBack can end them; the pause dialog's
	 * resume path calls this only after stopBack has released the previous pair.
	 */
	protected void playback() {
		backPlayers[0] = MediaPlayer.create(this, R.raw.p1g4back);
		backPlayers[1] = MediaPlayer.create(this, R.raw.p1g6count);
		for(MediaPlayer i: backPlayers){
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
	
	protected void stopBack(){
		for(MediaPlayer i: backPlayers){
			if(i!=null&&i.isPlaying()){
				i.stop();
			}
			if (i != null) i.release();
		}
		// Replacing the array with an all-null one makes a second stopBack do nothing instead of
		// touching players already released.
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
		// If the screen is paused while the opening sound still plays, the game is started here so
		// the pause dialog below has a running timer to stop and later resume.
		if (start_flag) {
			timeHandler.start(20);startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		// Every pause opens the pause dialog unless one is open, the game is rated or the screen is
		// closing, and the timer resumes from its remaining time on
		// "back to game".
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	
	protected abstract void set_views();
	//register a game dot with its images, animations and keyword.
	public void add_view(int rid, int nid, int cid, int succid, int failid, String keyword){
		views tt=new views();
		tt.RId=rid;int t,s;
		// cid picks one of 26 image pairs, a normal drawable and its _p version; e.g. cid 2 gives
		// p1g8_z3nc and p1g8_z3nc_p.
		switch(cid){
		case 0:t=R.drawable.p1g8_z3na;s=R.drawable.p1g8_z3na_p;break;
		case 1:t=R.drawable.p1g8_z3nb;s=R.drawable.p1g8_z3nb_p;break;
		case 2:t=R.drawable.p1g8_z3nc;s=R.drawable.p1g8_z3nc_p;break;
		case 3:t=R.drawable.p1g8_z3nd;s=R.drawable.p1g8_z3nd_p;break;
		case 4:t=R.drawable.p1g8_z3ne;s=R.drawable.p1g8_z3ne_p;break;
		case 5:t=R.drawable.p1g8_z3nf;s=R.drawable.p1g8_z3nf_p;break;
		case 6:t=R.drawable.p1g8_z3ng;s=R.drawable.p1g8_z3ng_p;break;
		case 7:t=R.drawable.p1g8_z3nh;s=R.drawable.p1g8_z3nh_p;break;
		case 8:t=R.drawable.p1g8_z3ni;s=R.drawable.p1g8_z3ni_p;break;
		case 9:t=R.drawable.p1g8_z3nj;s=R.drawable.p1g8_z3nj_p;break;
		case 10:t=R.drawable.p1g8_z3nk;s=R.drawable.p1g8_z3nk_p;break;
		case 11:t=R.drawable.p1g8_z3nl;s=R.drawable.p1g8_z3nl_p;break;
		case 12:t=R.drawable.p1g8_z3nm;s=R.drawable.p1g8_z3nm_p;break;
		case 13:t=R.drawable.p1g8_z3nn;s=R.drawable.p1g8_z3nn_p;break;
		case 14:t=R.drawable.p1g8_z3no;s=R.drawable.p1g8_z3no_p;break;
		case 15:t=R.drawable.p1g8_z3np;s=R.drawable.p1g8_z3np_p;break;
		case 16:t=R.drawable.p1g8_z3nq;s=R.drawable.p1g8_z3nq_p;break;
		case 17:t=R.drawable.p1g8_z3nr;s=R.drawable.p1g8_z3nr_p;break;
		case 18:t=R.drawable.p1g8_z3ns;s=R.drawable.p1g8_z3ns_p;break;
		case 19:t=R.drawable.p1g8_z3nt;s=R.drawable.p1g8_z3nt_p;break;
		case 20:t=R.drawable.p1g8_z3nu;s=R.drawable.p1g8_z3nu_p;break;
		case 21:t=R.drawable.p1g8_z3nv;s=R.drawable.p1g8_z3nv_p;break;
		case 22:t=R.drawable.p1g8_z3nw;s=R.drawable.p1g8_z3nw_p;break;
		case 23:t=R.drawable.p1g8_z3nx;s=R.drawable.p1g8_z3nx_p;break;
		case 24:t=R.drawable.p1g8_z3ny;s=R.drawable.p1g8_z3ny_p;break;
		case 25:t=R.drawable.p1g8_z3nz;s=R.drawable.p1g8_z3nz_p;break;
		// Any other cid stores 0 for both images, which setBackgroundResource treats as removing
		// the background.
		default:t=0;s=0;break;
		}
		tt.Normal_imgId=t;tt.Click_imgId=s;tt.Anime_succId=succid;tt.Anime_failId=failid;
		tt.Key_word=keyword;game_dots.add(tt);	
	}
	//find out the corresponding keyword by its view id.
	public String find_keyword(int rid){
		// Linear search in registration order; returns null when the id was never added, and that
		// null becomes the view's tag in find_all.
		String returnstr=null;
		for(views i: game_dots){
			if(i.RId==rid){returnstr=i.Key_word; break;}
		}
		return returnstr;
	}
	//keyid: 1 normal image, 2 clicked image, 3 success animation, 4 failure animation.
	public int find_view(int rid, int keyid){
		// Returns -1 both when rid was never registered and when keyid is outside 1..4; check does
		// nothing while any animation id is 0 or less.
		int returnid=-1;
		for(views i: game_dots){
			if(i.RId==rid){
				switch(keyid){
				case 1: returnid=i.Normal_imgId; break;
				case 2: returnid=i.Click_imgId; break;
				case 3: returnid=i.Anime_succId; break;
				case 4: returnid=i.Anime_failId; break;
				}
			break;
			}
		}
		return returnid;
	}
	
	/**
	 * Fills the first arr_count slots of arr with a random order of 0..arr_count-1, so arr must
	 * hold at least arr_count elements; e.g. arr_count 3 can give {2,0,1}. Slots are first set to
	 * -1, which no drawn value equals, so the duplicate scan over arr[0..m] only matches values
	 * already placed.
	 */
	protected void random_array(int[] arr, int arr_count){
		for(int i=0;i<arr_count;i++){
			arr[i]=-1;
		}
		int m=0;
		while(m<arr_count){
			// A drawn value already placed is thrown away and redrawn, so draws grow faster than
			// arr_count as the last free values get hard to hit; arr_count 0 draws nothing.
			int ans=new Random().nextInt(arr_count);boolean flag=true;
			if(ans<arr_count){
				for(int i=0;i<=m;i++){
					if(ans==arr[i]){flag=false;break;}
				} if(flag){arr[m]=ans;m++;}
			}
		}
	}
	
	/**
	 * Every dot on both sides gets the p1g8_z2 background and its animation is run; the keyword
	 * images replace it only when startGame runs.
	 */
	public void first_install(int[]side1, int[]side2){
		allAnime.clear();
		for(int i=0;i<side1.length;i++){
			ImageView button=(ImageView)findViewById(side1[i]);
			button.setBackgroundResource(R.drawable.p1g8_z2);
			allAnime.add(button);
		}
		for(int i=0;i<side2.length;i++){
			ImageView button=(ImageView)findViewById(side2[i]);
			button.setBackgroundResource(R.drawable.p1g8_z2);
			allAnime.add(button);
		}
		play_anime(allAnime);
	}
	
	/**
	 * Resets every dot on one side to its normal image, so after a new tap on that side only the
	 * newest dot shows the pressed image.
	 */
	public void clear_button(int[] side){
		for(int i=0;i<side.length;i++){
			ImageView button=(ImageView)findViewById(side[i]);
			button.setBackgroundResource(find_view(side[i], 1));
		}
	}
	
	public void check(int first_succ, int second_succ, int first_fail, int second_fail, int succ_mp, int fail_mp) {
		// Nothing happens until one dot from each side is selected and all four animation ids are
		// above 0; a missing or unregistered dot leaves the selection pending.
		if (first != null & second != null & first_succ > 0 & second_succ > 0
				& first_fail > 0 & second_fail > 0) {
			// Each pair's sound hides or resets only its own two dots, though sounds overlap.
			final ArrayList<View>invisViews= new ArrayList<View>();
			// Both views must carry a keyword tag, since equals is called on the first one's tag;
			// dots match when their keywords are equal.
			boolean ans = first.getTag().equals(second.getTag());
			if (ans) {
				MediaPlayer mp = MediaPlayer.create(getApplicationContext(), succ_mp);
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						for (View view : invisViews) {
							view.setVisibility(View.INVISIBLE);
						}
						invisViews.clear();mp.release();
					}
				});
				invisViews.add(first);invisViews.add(second);
				// Matched dots stop taking taps at once, before the sound ends and hides them.
				first.setOnClickListener(null);second.setOnClickListener(null);
				mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
				first.setBackgroundResource(first_succ);second.setBackgroundResource(second_succ);
				allAnime.clear();allAnime.add(first);allAnime.add(second);
				play_anime(allAnime);
				play_anima(new int[]{R.id.right_face});
				first = null;second = null;
			} else {
				// With no failure sound, nothing restores the normal images; the dots keep the
				// failure animation until clear_button resets a side on the next tap.
				if(fail_mp>0){;
				MediaPlayer mp = MediaPlayer.create(getApplicationContext(), fail_mp);
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						for (View i : invisViews) {
							i.setBackgroundResource(find_view(i.getId(), 1));
						}
						invisViews.clear();mp.release();
					}
				});
				invisViews.add(first); invisViews.add(second);
				mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
				}
				
				first.setBackgroundResource(first_fail);second.setBackgroundResource(second_fail);
				allAnime.clear(); allAnime.add(first); allAnime.add(second);
				play_anime(allAnime);
				play_anima(new int[]{R.id.wrong_face});
				first = null; second = null;
			}
			
			// Scoring runs one second later through a separate one-shot TimeHandler.
			TimeHandler tt= new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
				@Override
				void timeElapsedListener(int endStatus) {
					// The end test reads grade before count2 runs for this answer, so with
					// maxRound 10 a match at grade 9 already stops the timer and background, while
					// any answer stops them once grade reaches 10.
					if ((rating.grade >= rating.maxRound - 1 && ans) || rating.grade >= rating.maxRound) {
						play_media(new int[]{R.raw.p1g6dialog});
						timeHandler.stop();stopBack();
					}
					// The answer is passed to the rating only while more than one second of the
					// countdown is left.
					if(timeHandler.get_remainTime()>1){
						rating.count2(ans);
					}
				}
			});tt.start(1);
		}
	}
	public void play_anime(ArrayList<View>li){
		for(View i: li){
			try{
				((AnimationDrawable)i.getBackground()).stop();
				((AnimationDrawable)i.getBackground()).run();
			}catch(Exception e){}
		}
	}

	@Override
	public void startGame() {
		find_all(top, bottom, succ_media, fail_media);
	}
	
	/**
	 * Each dot gets its keyword as tag, its normal image and a listener that records it as the
	 * pending dot for its side and calls check; tapping another dot on the same side just replaces
	 * the selection.
	 */
	public void find_all(final int[]side1, final int[]side2, final int succ_mp, final int fail_mp){
		for(int i=0;i<side1.length;i++){
			ImageView button=(ImageView)findViewById(side1[i]);
			button.setTag(find_keyword(side1[i]));
			button.setBackgroundResource(find_view(side1[i], 1));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The side is cleared before the pressed image is set, so the tapped dot keeps
					// its highlight.
					first=v;clear_button(side1);v.setBackgroundResource(find_view(v.getId(), 2));
					allAnime.clear();allAnime.add(v);play_anime(allAnime);
					int first_succ, first_fail;
					if(first!=null){
					first_succ=find_view(first.getId(), 3); first_fail=find_view(first.getId(), 4);	
					}else{first_succ=-1;first_fail=-1;}
					
					int second_succ, second_fail;
					// second is still null until a bottom dot is picked, which yields -1 and makes
					// check wait.
					if(second!=null){
					second_succ=find_view(second.getId(), 3); second_fail=find_view(second.getId(), 4);	
					}else{second_succ=-1;second_fail=-1;}
					
					if(first==v){check(first_succ, second_succ, first_fail, second_fail, succ_mp, fail_mp);}
				}
			});
		}
		
		for(int i=0;i<side2.length;i++){
			ImageView button=(ImageView)findViewById(side2[i]);
			button.setTag(find_keyword(side2[i]));
			button.setBackgroundResource(find_view(side2[i], 1));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					second=v;clear_button(side2);v.setBackgroundResource(find_view(v.getId(), 2));
					allAnime.clear();allAnime.add(v);play_anime(allAnime);
					
					int first_succ, first_fail;
					if(first!=null){
					first_succ=find_view(first.getId(), 3); first_fail=find_view(first.getId(), 4);	
					}else{first_succ=-1;first_fail=-1;}
					
					int second_succ, second_fail;
					if(second!=null){
					second_succ=find_view(second.getId(), 3); second_fail=find_view(second.getId(), 4);	
					}else{second_succ=-1;second_fail=-1;}
					
					if(second==v){check(first_succ, second_succ, first_fail, second_fail, succ_mp, fail_mp);}
				}
			});
		}
	}
	/**
	 * Runs once per screen: reads the display size in pixels and its density, passes them with the
	 * listed views to db.adjust_size_l, then empties the caller's list.
	 */
	protected void adjust_size(ArrayList<View>list){
		if(!ajust_size_flag){
			DisplayMetrics dm;
			dm=new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density=dm.density;
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag=true;
		}
	}
	/**
	 * Per-dot record built by add_view: view id, normal and pressed images, success and failure
	 * animations, and the keyword used to match pairs.
	 */
	class views{
		int RId, Normal_imgId, Click_imgId, Anime_succId, Anime_failId;
		String Key_word;
	}

}
