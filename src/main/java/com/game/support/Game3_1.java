package com.game.support;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/*
 * el_game3_1是第三类游戏的基类之一
 * 您可以通过继承并实现这个类来快速搭建
 * el_game3游戏的基本框架
 */
public abstract class Game3_1 extends BasicDrag implements IBasicRating{
	private int pic[]; // 图片资源  
	private int word[][]; // 单词序列
	private int anss[]; // 随机种子序列  
	private int ans; // 当前回合答案的ID  
	private boolean anime; // 是否为动画  
	private ImageView frame; // 图片播放器  
	private ImageView hole[]; // 字母接受器  
	private RandProductor random; // 随机数生成器  
	private BasicRating rating; // basicRating收到回合结束信息的转发器  
	
	/*
	 * 类似于原先Android OnCreate函数
	 * 用来初始化整套题库
	 * @params
	 * main -> 游戏主界面资源ID
	 * stars -> 星星列表资源ID
	 * hammer -> 锤子图标资源ID
	 * holes -> 洞口资源ID
	 * frame -> 图片播放器资源ID
	 * pic -> 图片资源ID
	 * word -> 单词序列
	 * anime -> 标志符，标志pic是否为动画
	 */
	public void onCreate(Bundle savedInstanceState, int main, int[] stars, int hammer, int[] holes, int frame, int[] pic, int[][] word, boolean anime){
		super.onCreate(savedInstanceState, main);
		
		random = new RandProductor();
		rating = new BasicRating(this, stars);
		// anss maps each round number to a picture index, so its length follows pic.length and
		// rating.curRound must stay below it.
		anss = random.randomP(pic.length);
		
		this.pic = pic;
		this.word = word;
		this.anime = anime;
		
		this.frame = (ImageView)findViewById(frame);
		
		hole = new ImageView[holes.length];
		for (int i=0; i<holes.length; ++i){
			hole[i] = (ImageView)findViewById(holes[i]);
		}
		
		for (ImageView i : hole){
			setReceiver(i);
		}
		
		setDrager(findViewById(hammer));
		dragSwitcher = true;
		
		startGame();
	}

	public void startGame(){
		ans = anss[rating.curRound];
		frame.setImageResource(pic[ans]);
		
		// word[ans][0] is the right answer. X shuffles which hole shows each entry, and only the
		// hole showing word[ans][0] gets a non-null tag.
		int X[] = random.randomP(hole.length);
		
		for (int i=0; i<hole.length; ++i){
			// Clearing every tag first removes the previous round's mark, so exactly one hole is
			// tagged.
			hole[X[i]].setTag(null);
			hole[X[i]].setImageResource(word[ans][i]);
			// When anime is true, each word resource must be an AnimationDrawable, or this cast
			// throws.
			if (anime){
				((AnimationDrawable)hole[X[i]].getDrawable()).start();
			}
		}
		hole[X[0]].setTag(0);
	}
	
	/*
	 * 原始的检查操作
	 * 主要是通过rating进行计分并在最后结束回合
	 */
	public void check(View v, View receiver){
		// The answer is judged only by the receiver's tag, which startGame sets on the hole
		// holding word[ans][0].
		if (receiver.getTag() != null){
			rating.count(true);
			afterCorrect(ans, (ImageView) receiver);
		}
		else{
			rating.count(false);
			afterFail(ans, (ImageView) receiver);
		}
		recover(v);
	}
	
	/*
	 * 答对后的回调函数，负责显示由于答对而产生的动画
	 * 或其他反馈
	 * @params
	 * word -> 当前需要显示的答案序列
	 * receiver -> 被拖动道的receiver
	 */
	public abstract void afterCorrect(int word, ImageView receiver);
	
	/*
	 * 答错后的回调函数，负责显示由于答错而产生的动画
	 * 或其他反馈
	 * @params
	 * word -> 当前需要显示的答案序列
	 * receiver -> 被拖动道的receiver
	 */
	public abstract void afterFail(int word, ImageView receiver);
}
