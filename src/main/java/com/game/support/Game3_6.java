/*
 * Runs a choose-the-right-version round: row ans holds pairs of sentences, the correct one at each
 * even index and its alternative right after it. Each box shows one of its pair and keeps that
 * index as its tag. Tapping a box swaps it to the other sentence after a delay, and the OK button
 * reports whether every box shows an even-indexed sentence.
 */
package com.game.support;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/*
 * el_Game3_6的控制类。
 * 按照传入的二维数组选择随机关卡，每行中偶数位为正确语句，其后的奇数位为与之成对的另一句。点击语句框在成对的两句间切换，点击确定，检查是否每句话都是正确语句。
 * 再同步更新数据。
 */
public class Game3_6 extends BasicMenu implements IBasicRating{
	public int ans;         //当前回合答案的ID
	public int anss[];          //答案顺序
	private String sentence[][]; //题库句子
	private TextView box[];   //语句框  
	private RandProductor random; //随机数生成器
	private BasicRating rating; //转发器
	private boolean clickSwitcher; //点击阀门
	public final int ANIMETIME = 500;
	
	/*
	 * 类构造函数，用于绑定必要的环境变量并初始化
	 * @params
	 * stars -> 星星资源ID
	 * anime -> 动画特效资源ID，为0时不启用动画效果
	 * animeTime -> 动画时间
	 * sentence -> 每个回合的语句列表
	 */
	public void onCreate(Bundle savedInstanceState, int main, int stars[], int boxID[], int OK, int anime, int animeTime, String sentence[][]){
		super.onCreate(savedInstanceState, main);
		
		random = new RandProductor();
		rating = new BasicRating(this, stars);
		anss = random.randomP(sentence.length);
		clickSwitcher = false;
	
		box = new TextView[boxID.length];
		for (int i=0; i<boxID.length; ++i){
			box[i] = (TextView)findViewById(boxID[i]);
		}
		this.sentence = sentence;
		for (int i=0; i<box.length; ++i){
			final int X = i;
			if (anime!=0)
				box[i].setBackgroundResource(anime);
			box[i].setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					if (clickSwitcher){
						clickSwitcher = false;
						// The text is cleared at once, and the swap waits for the timer started
						// with -animeTime while the background animation, if any, restarts.
						box[X].setText("");
						if (anime!=0){
							((AnimationDrawable)box[X].getBackground()).stop();
							((AnimationDrawable)box[X].getBackground()).start();
						}
						new TimeHandler(new TimeHandler.OnTimeElapsedListener() {		
							@Override
							void timeElapsedListener(int T) {
								clickSwitcher = true;
								int cur = (Integer)box[X].getTag();
								// XOR with 1 flips between the two sentences of a pair, e.g. 4 to
								// 5 and 5 to 4.
								cur ^= 1;
								box[X].setText(Game3_6.this.sentence[ans][cur]);
								box[X].setTag(cur);
							}
						}).start(-animeTime);
					}
				}
			});
		}
		findViewById(OK).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (clickSwitcher){
					clickSwitcher = false;
					int correct = 0;
					// Counts boxes from the first and stops at the first odd tag. Example: six
					// sentences give three boxes; tags {0, 3, 4} stop at box 1 with correct = 1,
					// so rating gets false.
					for (int i=0; i<Game3_6.this.sentence[ans].length/2; ++i){
						if ((Integer)box[i].getTag() %2==0){
							++correct;
						}
						else{
							break;
						}
					}
					rating.count(correct == Game3_6.this.sentence[ans].length/2);
				}
			}
		});
		
		startGame();
	}

	@Override
	public void startGame(){
		ans = anss[rating.curRound];
		clickSwitcher = true;
		int len = sentence[ans].length/2;
		for (int i=0; i<len; ++i){
			this.box[i].setVisibility(View.VISIBLE);
			// Box i starts on sentence 2i or 2i + 1 at random; an odd last entry in a row is never
			// shown.
			int choice = i*2 + random.nextInt(2);
			this.box[i].setText(sentence[ans][choice]);
			this.box[i].setTag(choice);
		}
		for (int i=len; i<box.length; ++i){
			this.box[i].setVisibility(View.INVISIBLE);
		}

	}

}
