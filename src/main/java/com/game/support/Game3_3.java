/*
 * Runs a fill-in-the-missing-letter round over a picture: one letter of a random word is blanked,
 * and distinct letters appear in draggable frames with exactly one tagged as the answer. Dropping
 * a frame on the receiver shows the whole word when it is correct and sends the result to rating
 * through a timer. startGame rebuilds each round from rating.curRound, and check closes dragging
 * until the next round.
 */
package com.game.support;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * el_game3_3的控制类。
 * 首先会随机以下几个变量——单词、单词被抠的字母、单词配图和字母框里的摆放顺序。然后通过一系列赋值让游戏可以正常进行。
 * 赋值完成后等待用户拖拽——放置操作，答对时显示完整单词，再同步更新数据。
 */
public class Game3_3 extends BasicDrag implements IBasicRating {
	private int anss[]; // 随机种子序列
	private int ans; // 当前回合答案的ID
	private int pics[]; // 配图的ID
	private RandProductor random; // 随机数生成器
	private BasicRating rating; // basicrating收到回合结束信息的转发器
	private String words[]; // 单词
	private TextView alphaFrame[];  //字母框
	private ImageView picFrame;  //配图框
	private TextView wordFrame;  //单词框

	public void onCreate(Bundle savedInstanceState, int main, int[] stars, int[] alphaID, int picID, int wordID, int receiver,
			int[] pics, String[] words) {
		super.onCreate(savedInstanceState, main);
		
		random = new RandProductor();
		rating = new BasicRating(this, stars);
		anss = random.randomP(pics.length);
		
		this.alphaFrame = new TextView[alphaID.length];
		for (int i=0; i<alphaID.length; ++i){
			this.alphaFrame[i] = (TextView)findViewById(alphaID[i]);
		}
		this.picFrame = (ImageView)findViewById(picID);
		this.wordFrame = (TextView)findViewById(wordID);
		this.pics = pics;
		this.words = words;
		
		for (View i : this.alphaFrame){
			setDrager(i);
		}
		setReceiver(findViewById(receiver));
		
		startGame();
	}
	
	/*
	 * 游戏开始函数，随机生成一组数据并赋值
	 * 主体为枚举每个字母框，逐个赋值及随机位置
	 */
	public void startGame(){
		dragSwitcher = true;
		
		ans = anss[rating.curRound];
		picFrame.setImageResource(pics[ans]);
		// Example: for "cat" with lost = 1, alpha is 'a' and the word frame shows "c__t".
		int lost = random.nextInt(words[ans].length());
		char alpha = words[ans].toCharArray()[lost];
		boolean flag = false, hash[] = new boolean[26];
		for (TextView i : alphaFrame){
			i.setTag(null);
			i.setVisibility(View.VISIBLE);
			int cur;
			while (hash[cur = random.nextInt(26)]);
			hash[cur] = true;
			if (cur + 97 == alpha){
				flag = true;
				i.setTag(1);
			}
			i.setText("" + (char)(cur+97));
		}
		// If no random letter matched the missing one, a random frame is overwritten with it and
		// tagged, so the answer is on screen exactly once.
		if (!flag){
			TextView cur = alphaFrame[random.nextInt(alphaFrame.length)];
			cur.setText("" + alpha);
			cur.setTag(1);
		}
		
		wordFrame.setText(words[ans].substring(0, lost) + "__" + words[ans].substring(lost+1));
	}
	
	/*
	 * 检查函数，负责处理拖拽完成事件
	 * 答对时显示完整单词
	 * 并同步计入数据
	 */
	@Override
	public void check(final View v, View receiver){
		dragSwitcher = false;
		if (v.getTag() != null){
			wordFrame.setText(words[ans]);
		}
		new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
			
			@Override
			void timeElapsedListener(int T) {
				rating.count(v.getTag() != null);
			}
		}).start(1);
	}
}
