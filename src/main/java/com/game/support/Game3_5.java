/*
 * Runs a spell-the-word round: the letters of a random word plus random fillers are shuffled into
 * ten letter frames. Tapping a letter flies it into the next empty word slot, and tapping any
 * filled slot flies the last placed letter back. curLen counts filled slots and is the only cursor
 * for both directions, while clickSwitcher blocks taps during an animation. When curLen reaches
 * the word length, check compares the slots with the answer and reports to rating.
 */
package com.game.support;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * el_game3_5的控制类。
 * 首先会随机决定单词并打乱字母框里的字母。然后读入图片和单词，控制游戏逻辑（点击字母后飞入单词框，点击单词框则撤回最后一个字母），单词框填满后自动检查
 */

public class Game3_5 extends BasicMenu implements IBasicRating{
	public int anss[];  // 关卡顺序
	public int ans;     // 当前回合的ID
	private char alpha[]; // 缓存字母表
	private int pic[]; // 图片ID列表
	private TextView alphaFrame[]; // 字母框
	private String word[]; // 单词表
	private Drawable emptyBg; // 空单词框背景
	private Drawable whiteBg; // 字母框背景
	private RandProductor random;  // 随机数生成器
	private BasicRating rating; // 转发器
	private TextView wordFrame[]; // 单词框
	private ImageView picFrame; // 图片播放框控件
	private int curLen; // 当前长度
	private boolean clickSwitcher; // 点击阀门  
	final int FLYTIME = 200; // 动画时间
	
	/**
	 * Returns B's screen position minus A's; e.g. A at (100, 50) and B at (300, 400) give {200,
	 * 350}, the distance a TranslateAnimation on A must move.
	 */
	private int[] getOffset(View A, View B){
		int X[] = new int[2];
		int Y[] = new int[2];
		A.getLocationOnScreen(X);
		B.getLocationOnScreen(Y);
		return new int[]{Y[0]-X[0], Y[1]-X[1]};
	}
	
	private Animation basicAnime(View A, View B){
		int offset[] = getOffset(A, B);
		Animation anime = new TranslateAnimation(0, offset[0], 0, offset[1]);
		anime.setDuration(FLYTIME);
		return anime;
	}
	
	/**
	 * B takes A's background and text, while A is cleared and disabled and B enabled. Disabled
	 * views get no clicks, so emptied letter frames and unfilled word slots ignore taps.
	 */
	private void copyGraph(TextView A, TextView B){
		A.clearAnimation();
		B.setBackgroundDrawable(A.getBackground());
		B.setText(A.getText());
		A.setText("");
		A.setEnabled(false);
		B.setEnabled(true);
	}
	
	/*
	 * 游戏构造函数，用于绑定必要的环境变量并初始化
	 * @params
	 * stars -> 星星资源ID
	 * word -> 单词框资源ID
	 */
	public void onCreate(Bundle savedInstanceState, int main, int stars[], int picID, int word[], int alpha[], int pic[], String word_str[]){
		super.onCreate(savedInstanceState, main);
		
		random = new RandProductor();
		rating = new BasicRating(this, stars);
		anss = random.randomP(pic.length);
		clickSwitcher = false;
	
		this.picFrame = (ImageView)findViewById(picID);
		this.wordFrame = new TextView[word.length];
		for (int i=0; i<word.length; ++i){
			wordFrame[i] = (TextView)findViewById(word[i]);
		}
		this.alphaFrame = new TextView[alpha.length];
		for (int i=0; i<alpha.length; ++i){
			alphaFrame[i] = (TextView)findViewById(alpha[i]);
		}
		this.pic = pic;
		this.word = word_str;
		this.alpha = new char[alpha.length];
		
		emptyBg = wordFrame[0].getBackground();
		whiteBg = alphaFrame[0].getBackground();
		
		for (TextView i : this.alphaFrame){
			i.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (clickSwitcher){
						clickSwitcher = false;
						final TextView dest = wordFrame[curLen];
						Animation anime = basicAnime(v, dest);
						anime.setAnimationListener(new Animation.AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								copyGraph((TextView) v, dest);
								v.setBackgroundDrawable(emptyBg);
								// The slot keeps the index of the letter frame it came from; undo
								// uses it to send the letter back and check uses it to read the
								// cached letter.
								dest.setTag(v.getTag());
								clickSwitcher = true;
								if (++curLen == Game3_5.this.word[ans].length()){
									check();
								}

							}
						});
						v.startAnimation(anime);
					}
				}
			});
		}
		for (int i=0; i<wordFrame.length; ++i){
			wordFrame[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (clickSwitcher){
						clickSwitcher = false;
						// Whichever slot was tapped, only the last filled one, curLen - 1, is
						// undone; curLen is at least 1 here because empty slots are disabled.
						final TextView src = wordFrame[curLen-1];
						final TextView dest = alphaFrame[(Integer)wordFrame[curLen-1].getTag()];
						Animation anime = basicAnime(src, dest);
						anime.setAnimationListener(new Animation.AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								copyGraph(src, dest);
								src.setBackgroundDrawable(emptyBg);
								clickSwitcher = true;
								curLen--;

							}
						});
						src.startAnimation(anime);
					}
				}
			});
		}
	
		startGame();
	}
	
	/*
	 * 正确性检测，逐个判定字母是否正确
	 */
	private void check(){
		clickSwitcher = false;
		char[] ansSeq = word[ans].toCharArray();
		boolean flag = true;
		for (int i=0; i<ansSeq.length; ++i){
			// Each slot's tag is a letter-frame index, so alpha, cached in startGame, gives the
			// letter that slot holds.
			if (ansSeq[i]!=this.alpha[(Integer)wordFrame[i].getTag()]){
				flag = false;
				break;
			}
		}
		rating.count(flag);
	}
	
	/*
	 * 赋值函数，重置单词框并把打乱的字母填入字母框
	 */
	@Override
	public void startGame(){
		
		clickSwitcher = true;
		ans = anss[rating.curRound];
		curLen = 0;
		picFrame.setImageResource(pic[ans]);
		
		// Slots past the word's length are hidden, so wordFrame needs at least as many entries as
		// the longest word.
		int alen = word[ans].length();
		for (int i=0; i<alen; ++i){
			this.wordFrame[i].setBackgroundDrawable(emptyBg);
			this.wordFrame[i].setText("");
			this.wordFrame[i].setVisibility(View.VISIBLE);
			this.wordFrame[i].setEnabled(false);
		}
		for (int i=alen; i<wordFrame.length; ++i){
			this.wordFrame[i].setVisibility(View.INVISIBLE);
		}
		
		// The pool is fixed at ten: the word's letters first, random 'a'..'z' fillers after, so
		// words longer than ten or fewer than ten letter frames don't fit. Example: "dog" fills
		// 0..2 and seven fillers fill 3..9 before the shuffle.
		char[] alphaList = new char[10];
		System.arraycopy(word[ans].toCharArray(), 0, alphaList, 0, alen);	
		for (int i=alen; i<10; ++i){
			alphaList[i] = (char) (random.nextInt(26) + 97);
		}
		
		int X[] = random.randomP(10);
		for (int i=0; i<10; ++i){
			alpha[i] = alphaList[X[i]];
			alphaFrame[i].setBackgroundDrawable(whiteBg);
			alphaFrame[i].setText(""+alpha[i]);
			// Tag i lets a placed letter find its way back to frame i.
			alphaFrame[i].setTag(i);
			alphaFrame[i].setEnabled(true);
		}
	}
}
