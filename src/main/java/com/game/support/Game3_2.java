/*
 * Runs a catch-the-bird round: a sentence goes on the board, candidate words are shuffled into the
 * nests, and one bird hops between holes on a timer. Tapping hand i drops it toward nest i, and it
 * only scores when bird i is showing and catching is open; the nest's tag then decides right or
 * wrong. henHandler drives the hopping, clickSwitcher and catchSwitcher gate input across the
 * animations, and startGame rebuilds the round from rating.curRound.
 */
package com.game.support;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class Game3_2 extends BasicMenu implements IBasicRating{
	private int ans;                           // 当前回合的答案
	private int anss[];                        // 回合顺序
	private int curPos;                        // 小鸟当前所在的位置
	private TextView nest[];                   // 地洞列表
	private ImageView hen[];                   // 提问小鸟列表
	private TextView board;                    // 题目板
	private RandProductor random;              // 随机数生成器
	private BasicRating rating;                // BasicRating转发器
	private boolean clickSwitcher;             // 点击阀门
	private boolean catchSwitcher;             // 捕捉阀门
	private String sentence[];                 // 题目序列
	private String word[][];                   // 单词答案序列
	private TimeHandler henHandler;            // 小鸟控制器
	
	private final int ANIMETIME = 300;
	private final int ANIMETOP  = 200;
	
	public void onCreate(Bundle savedInstanceState, int main, int[] stars, int[] hen, int[] nest, int[] hands, int board, String[] sentence, final String[] fsentence, String[][] word){
		super.onCreate(savedInstanceState, main);
		
		random = new RandProductor();
		rating = new BasicRating(this, stars);		
		anss = random.randomP(sentence.length);
		catchSwitcher = false;
		clickSwitcher = false;
		
		this.hen = new ImageView[hen.length];
		for (int i=0; i<hen.length; ++i){
			this.hen[i] = (ImageView)findViewById(hen[i]);
		}
		this.nest = new TextView[nest.length];
		for (int i=0; i<nest.length; ++i){
			this.nest[i] = (TextView)findViewById(nest[i]);
		}

		this.board = (TextView)findViewById(board);
		this.sentence = sentence;
		this.word = word;
		
		// Each time the handler reports 0, the bird at curPos slides up and hides, then the bird
		// at a random index `to` slides down. Catching stays closed for the whole move and is
		// reopened only when the downward slide ends, which also updates curPos and restarts the
		// timer.
		henHandler = new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
			
			@Override
			void timeElapsedListener(int T) {
				if (T == 0){
					catchSwitcher = false;
					// to is drawn over nest.length but indexes hen, so hen needs at least as many
					// entries as nest.
					final int to = random.nextInt(Game3_2.this.nest.length);
					final Animation animeDown = new TranslateAnimation(0, 0, -Game3_2.this.ANIMETOP, 0);
					animeDown.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
							Game3_2.this.hen[to].setVisibility(View.VISIBLE);
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							catchSwitcher = true;
							curPos = to;
							henHandler.start(2);
						}
					});
					animeDown.setDuration(Game3_2.this.ANIMETIME);
					
					Animation animeUp = new TranslateAnimation(0, 0, 0, -Game3_2.this.ANIMETOP);
					animeUp.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							// curPos still holds the old position here; it only becomes `to` when
							// animeDown ends.
							Game3_2.this.hen[Game3_2.this.curPos].setVisibility(View.INVISIBLE);
							Game3_2.this.hen[to].startAnimation(animeDown);
						}
					});
					animeUp.setDuration(Game3_2.this.ANIMETIME);
					Game3_2.this.hen[curPos].startAnimation(animeUp);
				}
			}
		});
		
		// Hand X, nest X and hen X share one index, so the three arrays are read in parallel.
		for (int X=0; X<hands.length; ++X){
			final int i = X;
			findViewById(hands[i]).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					if (clickSwitcher){
						clickSwitcher = false;
					
						int pos1[] = new int[2];
						int pos2[] = new int[2];
					
						v.getLocationOnScreen(pos1);
						Game3_2.this.nest[i].getLocationOnScreen(pos2);
					
						Animation anime = new TranslateAnimation(0, 0, 0, pos2[1]-pos1[1]);
						anime.setDuration(ANIMETIME);
						anime.setAnimationListener(new Animation.AnimationListener() {
						
							@Override
							public void onAnimationStart(Animation animation) {
							}
						
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						
							@Override
							public void onAnimationEnd(Animation animation) {
								// A hit stops the hopping and closes catching, and clickSwitcher
								// stays false, so later taps are ignored until startGame reopens
								// it; a miss only reopens clicks.
								if (Game3_2.this.hen[i].getVisibility() == View.VISIBLE && catchSwitcher){
									henHandler.stop();
									catchSwitcher = false;
									if (Game3_2.this.nest[i].getTag() != null){
										Game3_2.this.board.setText(fsentence[ans]);
									}
									// The result goes to rating.count through a second timer
									// started with 1, and it is true only when nest i carries the
									// answer tag.
									new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
										
										@Override
										void timeElapsedListener(int T) {
											rating.count((Game3_2.this.nest[i].getTag() != null));
										}
									}).start(1);
								}
								else{
									clickSwitcher = true;
								}
							}
						});
						v.startAnimation(anime);
					}
				}
			});
		}
		
		startGame();
	}

	@Override
	public void startGame(){
		catchSwitcher = true;
		clickSwitcher = true;
		ans = anss[rating.curRound];
		for (ImageView i : hen){
			i.setVisibility(View.INVISIBLE);
		}
		curPos = random.nextInt(hen.length);
		hen[curPos].setVisibility(View.VISIBLE);
		henHandler.start(2);
		// word[ans][0] is the correct word and lands in nest X[0], the only tagged nest; e.g. with
		// X = {2,0,1}, nest 2 gets word[ans][0] and tag 1, while nests 0 and 1 get the other words
		// and null.
		int X[] = random.randomP(nest.length);
		for (int i=0; i<nest.length; ++i){
			nest[X[i]].setText(word[ans][i]);
			nest[X[i]].setTag(null);
		}
		nest[X[0]].setTag(1);
		board.setText(sentence[ans]);
	}
	
	public void onStop(){
		super.onStop();
		henHandler.stop();
	}

}
