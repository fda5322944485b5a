/*
 * Runs a word-building drag game: each round plays a sentence, lays its words on text views in
 * shuffled positions, and the player drags a single piece onto the receiver holding the expected
 * word. Setup wires the receivers and the draggable piece, a 60-unit timer whose expiry opens the
 * rating dialog, a pause dialog, and an intro sound. When the intro completes, it starts the
 * timer, the first round, the background loop and the pause button, once. check judges a drop by
 * the receiver's tag, animates that receiver and after a delay reports to the rating. play_media
 * keeps its players in actmp, so each call cuts off the previous sounds.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;

public class U1Game2 extends BasicDrag implements IBasicRating {

	private TimeHandler handler;
	private BasicRating rating;
	private RandProductor random;
	private ImageView quest, receiver[];
	private TextView[] text;
	/**
	 * Sentence sound for each word set, indexed the same way as wordid.
	 */
	private int[] WMedia;
	/**
	 * Word sets: WId[ans] holds the words of the current round, and the word at position 0 is the
	 * one the correct receiver carries.
	 */
	private String[][] WId;
	private int ansMedia, ans,ans_id;
	private int[] anss;
	/**
	 * Maps each word's position to the receiver and text view that show it this round.
	 */
	private int[] receiverIndex;
	private boolean isCorrect;
	private MediaPlayer kaichangMp;
	private MediaPlayer backPlayers[];
	private View.OnClickListener pauseClickListener;
	private pub db=new pub();
	private boolean ajust_size_flag=false;
	private boolean start_flag=true;
	
	/**
	 * Players from the last play_media call, kept so the next call can stop and release them.
	 */
	private ArrayList<MediaPlayer>actmp=new ArrayList<MediaPlayer>();
	
	public void onCreate(Bundle savedInstanceState, int main_layoutId,
			int timer_image_id, int right_ans, int wrong_ans,
			int questimage_id, int[] textId, int[] receiverId,
			int[] wordmedia, String[][] wordid, int count) {
		super.onCreate(savedInstanceState, main_layoutId);
		// 结果画面初始化
		rating = new BasicRating(this, right_ans, wrong_ans, "p1g2", count);

		WMedia=wordmedia;
		WId=wordid;
		
		// text初始化
		text =new TextView[textId.length];
		for(int i=0;i<textId.length;i++)
		{
			text[i]=(TextView)findViewById(textId[i]);
		}
		// 设置receiver
		receiver = new ImageView[receiverId.length];
		for (int i = 0; i < receiverId.length; i++) {
			receiver[i] = (ImageView) findViewById(receiverId[i]);
			// Receivers start with no background; check sets one to show right or wrong, and the
			// delayed callback clears it.
			receiver[i].setBackground(null);
		}
		quest = (ImageView) findViewById(questimage_id);
		random = new RandProductor();
		// The count passed here and to the rating sets how many answers are drawn; anss is indexed
		// by curRound.
		anss = random.randomP(count);
		// Only one background loop is used in this game.
		backPlayers=new MediaPlayer[1];	
		for (ImageView i : receiver) {
			setReceiver(i);
		}
		// quest is the only draggable piece; the receivers are the drop targets.
		setDrager(quest);
		// 计时器
		handler = new TimeHandler(
				(ImageView) findViewById(timer_image_id),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					void timeElapsedListener(int endStatus) {
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p1g6dialog });
							stopBack();
							rating.RateDia(right_ans);
						}
					}
				});
		// 暂停按钮
		pauseClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				handler.stop();
				stopBack();
				// The timer and music stop before the guard; halted keeps a second call from
				// stacking dialogs while one is open.
				if (isFinishing() || halted) return;
				halted = true;
				AlertDialog.Builder builder = new AlertDialog.Builder(U1Game2.this);
				builder.setTitle(R.string.on_pause).setIcon(R.drawable.ic_launcher).setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int arg1) {
											finish();
									}
								})
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										// stopBack released the loop, so it is rebuilt before the
										// timer resumes with its remaining time.
										playback();
										handler.start(handler.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}
		};
		
		// 开场
		kaichangMp= MediaPlayer.create(this, R.raw.gameready);
		kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// The red hood animation plays with the intro; startGame hides that view.
				play_anima(new int[]{R.id.red_hood});
				mp.start();
			}
		});
		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
		
				// start_flag makes the game start once, whether the intro finishing or onPause
				// gets there first.
				if(start_flag){
					
				handler.start(60);
				startGame();
				playback();
				((ImageView)findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
				start_flag=false;
				}
				mp.release();
			}
		});
	}

	// 附加函数处理动画
	protected void setAnime(int imageid, int resid) {
		final ImageView imageButton = (ImageView) findViewById(imageid);
		imageButton.setBackgroundResource(resid);
	}

	// 播放动画
	public void play_anima(int[] id) {
		// 播放动画
		for (int i : id) {
			try {
				((AnimationDrawable) findViewById(i).getBackground()).stop();
				((AnimationDrawable) findViewById(i).getBackground()).run();
			} catch (Exception e) {
			}
		}
	}
	
	// 播放音频
	public void play_media(int[] id) {
		
		// Every call first stops and releases the players from the previous call, so new feedback
		// or a replayed sentence cuts off sounds still running.
		for (MediaPlayer m : actmp) {
			if (m.isPlaying()) {
				m.stop();
			}
			m.release();
		}
		actmp.clear();
		

		for (int i = 0; i < id.length; i++) {
			MediaPlayer mp = MediaPlayer.create(this, id[i]);
			actmp.add(mp);
		}
		// All new players start together, so several ids, such as the yes and right sounds,
		// overlap.
		for (MediaPlayer mp : actmp) {
			mp.start();
		}
		
	}
	
	// 播放声音
	protected void playback() {
		backPlayers[0]=MediaPlayer.create(this, R.raw.p1g2count);
		for(MediaPlayer m:backPlayers){
            m.setLooping(true);				
            m.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
					
				}
		});
		}

	}
	// 停止背景声音
	protected void stopBack() {
		for (MediaPlayer m : backPlayers) {
			if (m != null && m.isPlaying()) {
				m.stop();
			}
			if (m != null) m.release();
		}
		// Swapping in a null-filled array keeps a repeated stopBack from releasing the same player
		// twice.
		backPlayers = new MediaPlayer[backPlayers.length];
	}
	
	protected void onResume() {
		super.onResume();
		play_anima(new int[]{R.id.time_head});
	}

	protected void onPause() {
		super.onPause();
		if(start_flag){
		handler.start(60);
		startGame();
		((ImageView)findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
		start_flag=false;
	}
		pauseClickListener.onClick((ImageView)findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		finish();
	}
	// 放置后回调
	public void check(View bui, final View fan) {
		dragSwitcher = false;
		int duration = 0;
		// The receiver's tag is the word position set in startGame; only the receiver carrying
		// word 0 matches ans_id.
		if ((Integer) fan.getTag() == ans_id) { // 拖拽物是正确的
			isCorrect = true;
			
			// The receiver's background becomes a frame animation (p1g2_z5 when right, p1g2_z4
			// when wrong), restarted by stop then run.
			fan.setBackgroundResource(R.drawable.p1g2_z5);
			((AnimationDrawable) fan.getBackground()).stop();
			((AnimationDrawable) fan.getBackground()).run();
			play_anima(new int[] { R.id.right_face });
			play_media(new int[] { R.raw.p1g2yes, R.raw.p1g2right });
			duration = 2;
		} else {// 拖拽物是错误的
			isCorrect = false;

			fan.setBackgroundResource(R.drawable.p1g2_z4);
			((AnimationDrawable) fan.getBackground()).stop();
			((AnimationDrawable) fan.getBackground()).run();
			play_anima(new int[] { R.id.wrong_face });
			play_media(new int[] { R.raw.p1g2wrong });
			duration = 2;
		}

		// After 2 units the result is reported and the receiver cleared, giving the feedback time
		// to play.
		new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener(int type) {
				// The last round index is maxRound - 1; for example, if maxRound is 5, the drop
				// judged while curRound is 4 ends the game.
				if (rating.curRound >= rating.maxRound-1) {// 全部答完,结束
					play_media(new int[] { R.raw.p1g6dialog });
					handler.stop();
					stopBack();
				}
				// A drop whose delay ends with 1 or less left on the main timer is not counted.
				if (handler.get_remainTime() > 1)
					rating.count1(isCorrect);
				dragging.setVisibility(View.VISIBLE);
				fan.setBackground(null);
			}
		}).start(duration);
	}

	// 开始游戏
	public void startGame() {
		// 切换拖拽状态
		dragSwitcher = true;
		// Each round resets the piece, hides the intro character and turns dragging back on.
		quest.setBackgroundResource(R.drawable.p1g2_z3n1);
		quest.setVisibility(View.VISIBLE);
		((ImageView)findViewById(R.id.red_hood)).setVisibility(View.INVISIBLE);
		if (dragging != null)
			dragging.setVisibility(View.VISIBLE);

		ans = anss[rating.curRound];
		int len=WId[ans].length;
		// Word i goes to receiver and text view receiverIndex[i], and that receiver's tag becomes
		// i; for example, if randomP(3) yields {2,0,1}, receiver 2 shows word 0 and is the correct
		// target.
		receiverIndex = random.randomP(len);
		ansMedia=WMedia[ans]; 
		// The correct answer is always the first word of the set.
		ans_id=0;
		// 更换数据
		for (int i = 0;i<len;i++) {			
			// Only the first len receivers are cleared; the receiver and text arrays must have at
			// least len entries.
			receiver[i].setImageDrawable(null);
			int index=receiverIndex[i];
			receiver[index].setTag(i);
			text[index].setTag(i);
			text[index].setText(WId[ans][i]);
			
		}
		// 长句播放
		play_media(new int[] { ansMedia });
		// The sentence plays and its animation restarts; tapping p1g2_z1 repeats both for the
		// current round.
		play_anima(new int[]{R.id.p1g2_z1});
		final ImageView ansClick=(ImageView)findViewById(R.id.p1g2_z1);
		ansClick.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				play_media(new int[] { ansMedia });
				play_anima(new int[]{R.id.p1g2_z1});
			}
		});
	}


	/**
	 * Runs once per instance, passing the screen width, height and density with the list to
	 * db.adjust_size_l and then emptying the list.
	 */
	protected void adjust_size(ArrayList<View> list){
		if(ajust_size_flag==false)
		{
		DisplayMetrics dm = new DisplayMetrics();   
		getWindowManager().getDefaultDisplay().getMetrics(dm);   
		float density = dm.density; 
			int CurrentWx=dm.widthPixels;	
			int CurrentHx=dm.heightPixels;
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag=true;
		}
	}

}
