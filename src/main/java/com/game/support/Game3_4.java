/*
 * Runs a pick-the-right-sentence round: the sentences of a random row are shuffled into the
 * frames, and tapping a house reports whether that house carries the answer tag. clickSwitcher
 * lets only one tap through per round; startGame reopens it and rebuilds from rating.curRound.
 */
package com.game.support;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/*
 * el_Game3_4的控制类。
 * 按照传入的二维数组生成随机关卡。以数组第一个数为正确语句为例，随机一个顺序安排语句到试管（小房子里），交给用户进行判断。
 * 判断后将数据同步更新。
 */
public abstract class Game3_4 extends BasicMenu implements IBasicRating{
	public int ans; // 当前回合答案的ID
	public int anss[]; // 随机种子序列
	String sentence[][]; // 所有语句列表
	View house[]; // 把每个试管实现为一个独立view，需要绑定点击事件
	TextView frame[]; // 语句框
	private RandProductor random; // 随机数产生器
	private BasicRating rating; // basicrating收到回合结束信息的转发器
	private boolean clickSwitcher; // 点击阀门，防止重复触发点击事件
	
	/*
	 * 游戏构造函数，用于绑定必要的环境变量并初始化
	 * @params
	 * stars -> 星星资源ID
	 * sentence -> 每个回合的语句列表
	 */
	public void onCreate(Bundle savedInstanceState, int main, int stars[], int sentenceID[], int houseID[], String sentence[][]){
		super.onCreate(savedInstanceState, main);
		
		random = new RandProductor();
		rating = new BasicRating(this, stars);
		anss = random.randomP(sentence.length);
	
		clickSwitcher = false;
		
		frame = new TextView[sentenceID.length];
		for (int i=0; i<frame.length; ++i){
			frame[i] = (TextView)findViewById(sentenceID[i]);
		}
		house  = new View[houseID.length];
		for (int i=0; i<houseID.length; ++i){
			house[i] = findViewById(houseID[i]);
		}
		this.sentence = sentence;	

		for (View i : house){
			i.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(final View v) {
					if (clickSwitcher){
						clickSwitcher = false;
						new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
							
							@Override
							void timeElapsedListener(int T) {
								rating.count(v.getTag() != null);
							}
						}).start(1);
					}
				}
			});
		}
		
		startGame();
	}
	
	/*
	 * 赋值顺序函数
	 */
	@Override
	public void startGame(){
		clickSwitcher = true;
		ans = anss[rating.curRound];
		// sentence[ans][0] is the correct sentence: it goes to frame X[0], and house X[0] gets the
		// only tag, so house i and frame i are treated as a pair. Each row needs at least
		// frame.length entries.
		int X[] = random.randomP(frame.length);
		for (int i=0; i<frame.length; ++i){
			frame[X[i]].setText(sentence[ans][i]);
			house[i].setTag(null);
		}
		house[X[0]].setTag(1);
	}
}
