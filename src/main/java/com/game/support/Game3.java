/*
 * Runs a jigsaw drag game on BasicDrag. Each round shows a word image and its fragment images in
 * random order; each fragment must go to the jigsaw slot whose tag minus 4 equals the fragment's
 * tag. Filling all slots stops the countdown and counts the round as correct, and the countdown
 * reaching its end counts it as wrong. The word for each round is anss[rating.curRound], with anss
 * computed once from random.randomP. The first startGame comes from a TimeHandler in onCreate, and
 * later ones come from BasicRating between rounds.
 */
package com.game.support;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;

public class Game3 extends  BasicDrag implements IBasicRating{
	private RandProductor random;
	private ImageView[] jigsaw;
	private ImageView wordFrame;
	private ImageView[] fragFrame;
	private int[] words;
	private int[][] frag;
	private int correctNum;
	private BasicRating rating;
	private TextView timeShow;
	private TimeHandler timer; 
	public void onCreate(Bundle savedInstanceState,int layout,int[] starId,int timeid,final int wordFrameId,final int[] fragFrameId,final int[] jigsawId,final int[] wordId,final int[][] fragId){
		
		super.onCreate(savedInstanceState, layout);
		// size comes from jigsawId; fragFrameId must have at least that many entries, as the loops
		// index fragFrame up to size.
		final int size = jigsawId.length;
		random = new RandProductor();
		//answers
		anss = random.randomP(wordId.length);
		
		rating = new BasicRating(this,starId);
		
		//init time
		timeShow = (TextView) findViewById(timeid);
		
		wordFrame = (ImageView) findViewById(wordFrameId);
		fragFrame = new ImageView[fragFrameId.length];
		for(int i = 0;i < fragFrameId.length;++i){
			fragFrame[i] = (ImageView)findViewById(fragFrameId[i]);
		}
		jigsaw = new ImageView[jigsawId.length];
		for(int i = 0;i < jigsawId.length;++i)
			jigsaw[i] = (ImageView) findViewById(jigsawId[i]);
		words = wordId;
		frag = fragId;
		for (int i = 0; i < size; ++i) {
			setDrager(fragFrame[i]);
		}
		for (int i = 0; i < size; ++i) {
			setReceiver(jigsaw[i]);
			// The offset of 4 is taken off again in check; slot 2 gets tag 6 and accepts the
			// fragment tagged 2.
			jigsaw[i].setTag(i + 4);
		}
		//timer init
		timer = new TimeHandler(timeShow,new TimeHandler.OnTimeElapsedListener(){
			@Override
			void timeElapsedListener(int endStatus) {
				// Only an end status of 0 counts as running out of time.
				if (endStatus == 0) {
					timer.stop();
					timeShow.setText("Ready");
					rating.count(false);
				}
			}
		});
		TimeHandler handler = new TimeHandler(new TimeHandler.OnTimeElapsedListener(){
			@Override
			void timeElapsedListener(int endStatus) {
				startGame();
			}
		});
		handler.start(1);
	}
	
	@Override
	public void check(View dragger,View receiver){
		// A fragment's tag is its index into frag[ans], so each piece fits only the slot at the
		// same position.
		if (((Integer) receiver.getTag() - 4) == (Integer) dragger.getTag()) {
			final int size = jigsaw.length;
			((ImageView) receiver).setImageDrawable(((ImageView) dragger)
					.getDrawable());
			if (++correctNum == size){
				timer.stop();
				timeShow.setText("Ready");
				TimeHandler handler = new TimeHandler(new TimeHandler.OnTimeElapsedListener(){
					@Override
					void timeElapsedListener(int endStatus) {
						rating.count(true);
					}
				});
				handler.start(1);
			}
		} else {
			// A wrong drop sends the fragment back through recover.
			recover(dragger);
		}
	}
	int[] anss;
	@Override
	public void startGame(){
		int ans = anss[rating.curRound];
		final int size = jigsaw.length;
		int[] fragIndex = random.randomP(size);
		// Reset each round so that the count reaching size marks this round's puzzle as complete.
		correctNum = 0;
		wordFrame.setImageResource(words[ans]);
		for (int i = 0; i < size; ++i) {
			jigsaw[i].setImageResource(R.drawable.empty);
			fragFrame[i].setVisibility(View.VISIBLE);
			fragFrame[i].setImageResource(frag[ans][fragIndex[i]]);
			fragFrame[i].setTag(null);
		}
		for (int i = 0; i < size; ++i) {
			// Tags come from the same fragIndex used to pick the images, which keeps each tag tied
			// to its picture.
			fragFrame[i].setTag(fragIndex[i]);
		}
		dragSwitcher=true;
		// A new countdown starts each round, shown in timeShow.
		timer.start(10);
	}
	
	@Override
	public void onStop(){
		super.onStop();
		// Stops the countdown when the activity stops.
		timer.stop();
	}
}
