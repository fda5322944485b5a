/*
 * Runs a timed word-building drag game: each round shows a word and its image fragments shuffled
 * over frame views, and the player drags them into ordered slots. onCreate makes the frames drag
 * sources and the slots drop targets. When the intro sound completes, the timer starts at 60,
 * startGame builds the first round and the looping background sound begins. check fills slots;
 * once every fragment is placed, it grades the order, plays feedback and after a one-second timer
 * passes the result to rating. The pause button stops timer and sound and shows a dialog that
 * finishes the activity or resumes from the remaining time.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;

public class U1Game5 extends BasicDrag implements IBasicRating
{
	/**
	 * Drop targets, one per fragment position; a filled slot's tag is the fragment number plus 4,
	 * and a null tag means empty.
	 */
	private ImageView[] jigsaw;
	/**
	 * Drag sources for the current word; each used frame's tag is the number of the fragment it
	 * shows.
	 */
	private ImageView[] fragFrame;
	/**
	 * frag[w][i] is the image resource of fragment i of word w; its length is the fragment count
	 * that ends a round.
	 */
	private int[][] frag;
	private TextView wordFrame;
	
	private TimeHandler timeHandler;
	private String[] words;
	private int[] infos;
	private BasicRating rating;
	private RandProductor random;
	/**
	 * Maps round number to word index, read with rating.curRound in startGame and check.
	 */
	int[] anss;
	/**
	 * fragIndex[i] is the frame that holds fragment i, so a removed piece can make its frame
	 * visible again.
	 */
	int[] fragIndex;
	/**
	 * Number of filled slots; the round is graded when it equals the current word's fragment
	 * count.
	 */
	int draggedCount;
	private MediaPlayer[] backPlayers;
	
	private OnClickListener  pauseClickListener;
	private MediaPlayer kaichangMp;
	
	private pub appUtils = new pub();
    private boolean ajust_size_flag =false;
    /**
     * True until the first round starts, either when the intro sound completes or in onPause, so
     * the start runs only once.
     */
    private boolean start_flag =true;

	public void onCreate(Bundle savedInstanceState, int layoutId, int timerID, final int right_ans, final int wrong_ans, int wordFrameId,
			int[] fragFrameId, int[] jigsawId, String[] wordId, int[][] fragId)
	{
		super.onCreate(savedInstanceState, layoutId);
		// fragFrameId needs at least this many entries, since the wiring loop indexes fragFrame by
		// slot count.
		final int size = jigsawId.length;
		
		this.random = new RandProductor();
		this.anss = this.random.randomP(wordId.length);
		this.rating = new BasicRating(this, right_ans, wrong_ans,"p1g5",30);
            
		this.backPlayers = new MediaPlayer[2];
		this.wordFrame = (TextView) this.findViewById(wordFrameId);
		
		this.fragFrame = new ImageView[fragFrameId.length];
		for (int i = 0; i < fragFrameId.length; i++)
			this.fragFrame[i] = (ImageView) this.findViewById(fragFrameId[i]);
		
		this.jigsaw = new ImageView[jigsawId.length];
		for (int i = 0; i < jigsawId.length; i++)
			this.jigsaw[i] = (ImageView) this.findViewById(jigsawId[i]);

		this.words = wordId;
		this.frag = fragId;
		
		// Frame i becomes a drag source and slot i a drop target; each slot also gets a listener
		// for taking a placed piece back out.
		for (int i = 0; i < size; i++)
		{
			setDrager(this.fragFrame[i]);
			setReceiver(this.jigsaw[i]);
			
			this.jigsaw[i].setOnTouchListener(new OnTouchListener()
			{
				boolean moved;
				
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					// Only a filled slot, while dragging is on, consumes the touch. Actions 0, 2
					// and 1 are down, move and up, so a piece comes out only on a release after
					// movement; a plain tap leaves it.
					if (dragSwitcher && v.getTag()!=null)
					{
						if (event.getAction() == 0) moved = false;
						if (event.getAction() == 2) moved = true;
						if (event.getAction() == 1 && moved)
						{
							draggedCount--;
							// Tag minus 4 is the fragment number, and fragIndex maps it to its
							// frame; e.g. tag 6 is fragment 2, and with fragIndex {1,2,0} frame 0
							// reappears.
							U1Game5.this.fragFrame[U1Game5.this.fragIndex[((Integer) v.getTag()) - 4]].setVisibility(0);
							((ImageView) v).setImageResource(R.drawable.empty);
							v.setTag(null);
						}
						return true;
					}
					return false;
				}
			});
		}

		this.timeHandler = new TimeHandler((ImageView) this.findViewById(timerID),
		new TimeHandler.OnTimeElapsedListener()
		{
			@Override
			void timeElapsedListener(int endStatus)
			{
				if (endStatus == 0)
				{					
					play_media(new int[]{R.raw.p1g6dialog});
					stopBack();					
					rating.RateDia(right_ans);
				}
			}
		});
		
		pauseClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Timer and sound stop before the halted check, so a repeated call still silences
				// everything without opening a second dialog.
				timeHandler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U1Game5.this)
						.setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause).setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog,
									int id)
							{
								finish();
							}
						}).setNegativeButton(R.string.backtogame, new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog,
									int id)
							{
								// stopBack left the player slots empty, so playback builds new
								// players before the timer resumes from get_remainTime.
								playback();
								timeHandler.start(timeHandler.get_remainTime());
								halted = false;
								dialog.cancel();
							}
						}).setCancelable(false).show();
			}};
	
		this.kaichangMp = MediaPlayer.create(this, R.raw.gameready);
	
		this.kaichangMp.setOnPreparedListener(new OnPreparedListener()
		{
			@Override
			public void onPrepared(MediaPlayer mp)
			{
				mp.start();
			}});
		
		this.kaichangMp.setOnCompletionListener(new OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				// Skipped if onPause has already started the round.
				if (start_flag)
				{
					timeHandler.start(60);
					startGame();
					playback();
					((ImageView) U1Game5.this.findViewById(R.id.game_pause))
							.setOnClickListener(pauseClickListener);
					start_flag = false;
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
	/**
	 * Each id needs an AnimationDrawable background, as setAnime installs. It is stopped and run
	 * again to replay from the start, and any exception for an id is ignored.
	 */
	public void play_anima(int[] li)
	{
		for(int i:li)
		{		
			try
			{				
				((AnimationDrawable) this.findViewById(i).getBackground()).stop();
				((AnimationDrawable) this.findViewById(i).getBackground()).run();
			}
			catch(Exception e)
			{
	     	}
		}
	}
	/**
	 * Each resource gets its own player, which starts from its prepared callback and releases
	 * itself on completion, so no reference is kept.
	 */
	public void play_media(final int[] mli)
	{
			for(int i=0;i<mli.length;i++)
			{
				final MediaPlayer mp = MediaPlayer.create(this, mli[i]);
				mp.setOnPreparedListener(new OnPreparedListener()
				{
					@Override
					public void onPrepared(MediaPlayer mp)
					{
						mp.seekTo(0);
						mp.start();
					}
				});

				mp.setOnCompletionListener(new OnCompletionListener(){

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						
					}});
			}
	}
	/**
	 * Fills both slots with new looping players; players already held are overwritten, so stopBack
	 * comes first.
	 */
	protected void playback()
	{
		this.backPlayers[0] = MediaPlayer.create(U1Game5.this,
				R.raw.p1g5back);
		this.backPlayers[1] = MediaPlayer.create(U1Game5.this,
				R.raw.p1g6count);
		
		for (MediaPlayer i : this.backPlayers)
		{
			i.setLooping(true);

			i.setOnPreparedListener(new OnPreparedListener()
			{
				@Override
				public void onPrepared(MediaPlayer mp)
				{
					mp.seekTo(0);
					mp.start();
				}
			});
		}
	}
	protected void stopBack()
	{
		for (MediaPlayer i : this.backPlayers)
		{
			// Entries can be null before the first playback or after a stopBack; the array is then
			// replaced with an empty one of the same length.
			if (i != null && i.isPlaying()) i.stop();
			if (i != null) i.release();
		}
		this.backPlayers = new MediaPlayer[this.backPlayers.length];
	}
		
	@Override
	protected void onResume()
	{
		super.onResume();
		play_anima(new int[]{R.id.time_head});
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		// If paused before the intro sound ends, the round is started here so the pause dialog has
		// a game to resume; the pause listener then halts it.
		if(start_flag)
		{
			timeHandler.start(60);
			startGame();
			((ImageView) U1Game5.this.findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			
			start_flag = false;
		}
		pauseClickListener.onClick(((ImageView) U1Game5.this.findViewById(R.id.game_pause)));
		this.kaichangMp.release();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		finish();		
	}
	@Override
	public void check(View dragger, View receiver)
	{		
		// A drop on an empty slot stores the fragment number plus 4, copies the image and hides
		// the frame; a drop on a filled slot goes to recover.
		if (receiver.getTag() == null)
		{
			receiver.setTag(((Integer) dragger.getTag()) + 4);
			((ImageView) receiver).setImageDrawable(((ImageView) dragger).getDrawable());
			dragger.setVisibility(View.INVISIBLE);
			this.draggedCount++;
			
			// With all pieces placed, dragging stops and slots are checked in order until one is
			// wrong. E.g. 3 fragments with slot tags 4, 6, 5: slot 1 gives 2, not 1, so i stops at
			// 1 and ans is false.
			if (this.draggedCount == this.frag[this.anss[this.rating.curRound]].length)
			{
				this.dragSwitcher = false;
				
				boolean ans;
				
				int i;
				for (i = 0; i < this.draggedCount; i++)
				{
					if (this.jigsaw[i].getTag() == null || ((Integer) this.jigsaw[i].getTag()) - 4 != i)
					{
						break;
					}
				}
				ans = this.draggedCount == i;
				
				if(ans)
				{
					play_anima(new int[]{R.id.right_face});					
					play_media(new int[]{R.raw.p1g2yes,R.raw.p1g2right});
				}
				else
				{
					play_anima(new int[]{R.id.wrong_face});					
					play_media(new int[]{R.raw.p1g2wrong});
				}
				{
					// The one-second timer lets feedback play before scoring. 29 is one less than
					// the 30 rounds given to BasicRating, so at that round the game timer and
					// sound stop; the result counts only while more than 1 remains.
					new TimeHandler(new TimeHandler.OnTimeElapsedListener()
					{
						@Override
						void timeElapsedListener(int endStatus)
						{
							if(rating.curRound>=(29))
							{
								play_media(new int[]{R.raw.p1g6dialog});
								timeHandler.stop();
								stopBack();
							}
							
							if(timeHandler.get_remainTime()>1)
								rating.count1(ans);
						}
					}).start(1);
				}
			}
		}
		else
		{
			recover(dragger);
		}
	}
	
	@Override
	public void startGame()
	{
		// Builds the round for rating.curRound: clears slot images and tags and frame images,
		// writes the word, then puts fragment i in frame fragIndex[i] with tag i. Dragging turns
		// on only once the board is set.
		this.draggedCount = 0;
		int ans = this.anss[this.rating.curRound];
		int size = this.frag[ans].length;
		
		// The fragment count must not exceed the frame count, since fragIndex values index
		// fragFrame.
		this.fragIndex = this.random.randomP(size);
		
		for (int i = 0; i < this.jigsaw.length; i++)
		{
			this.jigsaw[i].setImageDrawable(null);
			this.jigsaw[i].setTag(null);
		}
		
		for (int i = 0; i < this.fragFrame.length; i++)
			this.fragFrame[i].setImageDrawable(null);		
		this.wordFrame.setText(this.words[ans]);
				
		for (int i = 0; i < size; i++)
		{
			int j = this.fragIndex[i];
			this.fragFrame[j].setImageResource(this.frag[ans][i]);
			this.fragFrame[j].setVisibility(View.VISIBLE);
			
			this.fragFrame[j].setTag(null);
		}
		
		for (int i = 0; i < size; i++)
			this.fragFrame[this.fragIndex[i]].setTag(Integer.valueOf(i));
		
		this.dragSwitcher = true;
	}
	
	 protected void adjust_size(ArrayList<View> list) {

	        // The list is cleared after appUtils.adjust_size_l has sized it from screen width,
	        // height and density, and the flag makes later calls do nothing.
	        if (!ajust_size_flag) {
	            // ******Obtain the pixels of Phone width and height
	            DisplayMetrics dm = new DisplayMetrics();
	            getWindowManager().getDefaultDisplay().getMetrics(dm);
	            float density = dm.density;
	            int CurrentWx = dm.widthPixels;
	            int CurrentHx = dm.heightPixels;
	            appUtils.adjust_size_l(CurrentWx, CurrentHx, density, list);
	            
	            list.clear();
	            ajust_size_flag = true;
	        }
	    }


	
}
