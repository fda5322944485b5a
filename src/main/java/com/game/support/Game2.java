/*
 * Runs a round-based drag game on BasicDrag. Each round, startGame plays one of two sounds picked
 * at random and makes that round's two clouds drop targets for the hat. Dropping the hat shows it
 * on the cloud, and afterCorrect or afterWrong runs, depending on whether the cloud's even or odd
 * index matches the sound picked. After a TimeHandler started with 2, rating.count scores the
 * round and either starts the next one or shows the rating. cloudId, sentenceId, onCloudId and
 * mediaId need two entries for each round.
 */
package com.game.support;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public abstract class Game2 extends BasicDrag implements IBasicRating{
	private ImageView[] clouds;
	private ImageView[] sentence;
	private ImageView[] onCloud;
	private RandProductor random;
	private int ans;
	private View.OnClickListener clickQ;
	private View quest;
	private BasicRating rating;
	private SoundPlayer player;
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState, final int contentView,final int[] starId,final int questId,final int hatId,final int[] cloudId,final int[] sentenceId,final int[] onCloudId,final int[] mediaId) {
		super.onCreate(savedInstanceState, contentView);
		
		random = new RandProductor();
		
		rating = new BasicRating(this,starId);
		
		sentence = new ImageView[cloudId.length];
		clouds = new ImageView[cloudId.length];
		onCloud = new ImageView[cloudId.length];
		for (int i = 0;i < cloudId.length;++i){
			//init sentence, clouds, onCloud
			sentence[i] = (ImageView) findViewById(sentenceId[i]);
			clouds[i] = (ImageView) findViewById(cloudId[i]);
			onCloud[i] = (ImageView) findViewById(onCloudId[i]);
			// The tag is the cloud's index, which check uses to find its hat view and its parity.
			clouds[i].setTag(i);
		}
		
		dragging = (ImageView) findViewById(hatId);
		quest = findViewById(questId);
		
		dragSwitcher=false;
		clickQ = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dragSwitcher=true;
				quest.setOnClickListener(null);
				
				ans = random.nextInt(2);
				// Two sounds per round; in round 1 with ans 1 this plays mediaId[3].
				player.play(Game2.this, mediaId[rating.curRound*2+ans]);
				setDrager(dragging);
				
				// The previous round's clouds stop taking drops.
				if( rating.curRound > 0){
					clouds[rating.curRound*2-2].setOnDragListener(null);
					clouds[rating.curRound*2-1].setOnDragListener(null);
				}
				
				for( int i = 0;i < 2;i++){
					int j = rating.curRound*2 + i;
					setReceiver(clouds[j]);
				}
			}
		};
	}
	public abstract void afterCorrect(int index);
	public abstract void afterWrong(int index);
	
	@Override
	public void check(View dragger,View receiver){
		final int j = (Integer) receiver.getTag();
		// Even indexes stand for answer 0 and odd ones for answer 1.
		final int parity = j % 2;
		final View curHat = onCloud[j];
		curHat.setVisibility(View.VISIBLE);
		dragging.setOnClickListener(null);
		// The hat shown on this cloud becomes the view made draggable in the next round.
		dragging = (ImageView) curHat;
		
		if ( parity == ans){
			afterCorrect(j);
		} else {
			afterWrong(j);
		}
		
		new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener(int endStatus) {
				rating.count(parity == ans);
			}
		}).start(2);
	}
	
	@Override
	public void startGame() {
		clickQ.onClick(quest);
	}
}
