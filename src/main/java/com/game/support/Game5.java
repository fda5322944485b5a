/*
 * Runs a timed jigsaw round. The piece views can be dragged onto one another, and check swaps the
 * two pieces' tags and redraws both images from them. anss sets the order of words across rounds,
 * and each round scrambles the pieces, shows the word picture and starts the timer with 10. When
 * every piece's tag equals its own index, the timer is stopped and the round is scored as won
 * through BasicRating. If the timer runs out first, the round is scored as lost.
 */
package com.game.support;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Game5 extends BasicDrag implements IBasicRating{

	/**
	 * A permutation of word indices; anss[rating.curRound] picks the word for the current round.
	 */
	int[] anss;
	private RandProductor random;
	/**
	 * frag[word][piece] is the image of one fragment of a word, and each piece view's tag holds
	 * the fragment index it currently shows.
	 */
	private int[][] frag;
	private ImageView[] jigsaw;
	private ImageView wordFrame;
	private int[] words;
	private TimeHandler timer;
	private TextView timeShow;
	private BasicRating rating;
	public void onCreate(Bundle savedInstanceState,int layout,int[] star,int timer_id,int frame,int[] Frag,int[] Word,int[][] Ans)
	{
		super.onCreate(savedInstanceState,layout);
		int length=Frag.length;
		random=new RandProductor();
		anss=random.randomP(Word.length);
		rating=new BasicRating(this,star);
		timeShow=(TextView)findViewById(timer_id);
		wordFrame=(ImageView)findViewById(frame);
		jigsaw=new ImageView[Frag.length];
		for(int i=0;i<Frag.length;i++)
		{
			jigsaw[i]=(ImageView)findViewById(Frag[i]);
		}
		words=Word;
		frag=Ans;

		for(int i=0;i<length;i++)
		{
			setDrager(jigsaw[i]);
			setReceiver(jigsaw[i]);
		}
		// Only TIMEOVER ends the round here; BROKEN and TIMECOUNT callbacks are ignored.
		timer = new TimeHandler(timeShow,new TimeHandler.OnTimeElapsedListener()
		{
			void timeElapsedListener(int broken)
			{
				if(broken==TimeHandler.TIMEOVER)
				{
					timer.stop();
					timeShow.setText("Ready");
					rating.count(false);
				}
			}
		});
		// A separate one-shot handler starts the first round after start(1) instead of starting it
		// directly inside onCreate.
		new TimeHandler(new TimeHandler.OnTimeElapsedListener()
		{
			void timeElapsedListener(int broken)
			{
				startGame();
			}
		}).start(1);
	}
	@Override
	public void check(View v, View v2) 
	{
		int draggerTag=(Integer)v.getTag();
		int receiverTag=(Integer)v2.getTag();
		v.setTag(null);
		v2.setTag(null);
		
		// The two tags are exchanged and each view is redrawn from its new tag, so a piece's image
		// always matches its tag.
		int drgTag=receiverTag;
		int recTag=draggerTag;
		v.setTag(drgTag);
		v2.setTag(recTag);
		
		((ImageView)v).setImageResource(frag[anss[rating.curRound]][drgTag]);
		((ImageView)v2).setImageResource(frag[anss[rating.curRound]][recTag]);
		v.setVisibility(View.VISIBLE);
		
		// The puzzle is solved only when piece i shows fragment i for every i. The loop stops at
		// the first mismatch, which leaves i below jigsaw.length.
		int i=0;
		for(i=0;i<jigsaw.length;i++)
		{
			if((Integer)jigsaw[i].getTag()!=i)
			{
				break;
			}
		}
		if(i==jigsaw.length)
		{
			dragSwitcher=false;
			timer.stop();
			timeShow.setText("Ready");
			// The win is scored through a one-shot timer rather than directly inside the drop
			// handling.
			new TimeHandler(new TimeHandler.OnTimeElapsedListener()
			{
				void timeElapsedListener(int broken)
				{
					rating.count(true);
				}
			}).start(1);	
		}
	}
	public void startGame()
	{
		int ans=anss[rating.curRound];
		int length=jigsaw.length;
		// randomP rearranges an identity result, so for three or more pieces a new round never
		// starts already solved.
		int[] order=random.randomP(length);
		wordFrame.setImageResource(words[ans]);
		for(int i=0;i<length;i++)
		{
			jigsaw[i].setImageResource(frag[ans][order[i]]);
			jigsaw[i].setTag(null);
		}
		for(int i=0;i<length;i++)
		{
			jigsaw[i].setTag(order[i]);
		}
		dragSwitcher=true;
		timer.start(10);
	}
	public void onStop()
	{
		super.onStop();
		timer.stop();
	}

}
