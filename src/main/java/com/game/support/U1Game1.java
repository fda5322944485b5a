/*
 * Runs an eight-round drag-and-drop naming game: each round shows a name in a text view, and the
 * player drags one of several pictures onto the question image. An intro sound plays first. When
 * it completes, the 30-unit timer, the first round, the looping background sounds and the pause
 * button start together, and start_flag makes sure this happens once. check compares the dropped
 * picture's tag with the current answer, plays feedback, and after a short delay reports the
 * result to the rating and restores the board. Pausing stops the timer and music and offers a
 * dialog to resume or leave.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;

public class U1Game1 extends BasicDrag implements IBasicRating{
	

	private TimeHandler handler; 
	private BasicRating rating;
	private RandProductor random;
	/**
	 * Index of the current round's answer, taken from anss; it selects the shown name, the replay
	 * sound and the picture tag that counts as correct.
	 */
	private int ans;
	private int[] anss;
	/**
	 * Result of the last drop, kept so the delayed callback in check can pass it to the rating.
	 */
	private boolean isCorrect;	
	private ImageView quest;
	private int originBgId;
	private View.OnClickListener clickQ;  //点击后开始游戏 
	private MediaPlayer kaichangMp;
	/**
	 * Two looping players; stopBack releases them and swaps in an empty array, so playback must
	 * rebuild them before they are used again.
	 */
	private MediaPlayer backPlayers[];
	private View.OnClickListener pauseClickListener;
	private pub db=new pub();
	private boolean ajust_size_flag=false;
	/**
	 * True until the game has been started once, either by the intro sound finishing or by
	 * onPause; both paths clear it so the timer and first round are not started twice.
	 */
	private boolean start_flag=true;
	
	public void onCreate(Bundle savedInstanceState,
			   int main_layoutId,
			   int timer_image_id,
			   int right_ans,
			   int wrong_ans,
			   int questimage_id,
			   final int textId,
			   final int facialID,
			   final int[] dragerId,
			   final int[] dragerXml,
			   final int[] dragerMedia,
			   final String[] nameId) 
	{
		
		super.onCreate(savedInstanceState, main_layoutId);
		rating=new BasicRating(this,right_ans,wrong_ans,"p1g1",8);
		quest=(ImageView)findViewById(questimage_id);
		originBgId= R.drawable.p1g1_ask;
		random=new RandProductor();
		anss=random.randomP(8);
		
		
		backPlayers=new MediaPlayer[2];
		clickQ= new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 切换拖拽状态
				dragSwitcher= true;
				quest.setImageResource(originBgId);	
				quest.setOnLongClickListener(null);
				if(dragging!=null)
				dragging.setVisibility(View.VISIBLE);

				
				// The rating's round index picks the answer, so nameId and dragerMedia must be
				// ordered like the pictures in dragerId, whose tags are their positions.
				ans=anss[rating.curRound];
				TextView text=(TextView)findViewById(textId);
				text.setText(nameId[ans]);
				// Tapping the name replays the sound for the current answer; the listener reads
				// ans when tapped, not when it is set.
				text.setOnClickListener(new View.OnClickListener() {		
					@Override
					public void onClick(View arg0) {
						play_media(new int[] {dragerMedia[ans]});					
					}
				});			
			}
		};
		
		
		// 设置拖拽
		for (int i : dragerId) {// 增强for循环
			setDrager(findViewById(i));
		}
		// 设置背景图
		for (int i=0;i<dragerId.length;i++) {
			((ImageView)findViewById(dragerId[i])).setBackgroundResource(dragerXml[i]);
			// The tag is the picture's position in dragerId, which check compares with ans; for
			// example, the third picture gets tag 2 and is correct only when ans is 2.
			findViewById(dragerId[i]).setTag(i);
		}
		// 设置放置
		setReceiver(quest);
		// 计时
		handler = new TimeHandler((ImageView) findViewById(timer_image_id),
				new  TimeHandler.OnTimeElapsedListener() {  
					
					@Override
					void timeElapsedListener(int endStatus) {
						// When the time runs out the rating dialog takes over; other endStatus
						// values are ignored here.
						if (endStatus == 0) {// 时间到0
							play_media(new int[] {R.raw.p1g6dialog});
							stopBack();
							rating.RateDia(right_ans);
						}
					}
				});

		pauseClickListener= new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Timer and music stop before the guard, so even a call that shows no dialog
				// leaves the game halted.
				handler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				// Marks the game as halted so a second pause, such as onPause firing while the
				// dialog is open, does not stack another dialog.
				halted = true;
				AlertDialog.Builder builder = new AlertDialog.Builder(U1Game1.this);
				builder.setTitle(R.string.on_pause).setIcon(R.drawable.ic_launcher).setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
											finish();
									}
								})
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										// stopBack released the background players, so they are
										// recreated before the timer resumes from its remaining
										// time.
										playback();
										handler.start(handler.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								}).setCancelable(false).show();
			}
		};
			
		
		kaichangMp= MediaPlayer.create(this, R.raw.gameready);
		kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();

			}
		});
		kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if(start_flag){
				handler.start(30);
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
	protected void setAnime(int imageid,int resid){
		final ImageView imageButton = (ImageView) findViewById(imageid);
		imageButton.setBackgroundResource(resid);
	}

	// 播放动画
	public void play_anima(int[] id) {
		// 播放动画
		for (int i : id) {
			// Calling stop then run restarts each frame animation from its start; a view whose
			// background is not an AnimationDrawable throws, and the empty catch skips it.
			try {
				((AnimationDrawable) findViewById(i).getBackground())
						.stop();
				((AnimationDrawable) findViewById(i).getBackground())
						.run();
			} catch (Exception e) {
				
			}
		}
	}	
	// 播放音频
	public void play_media(int[] id) {
		// Each id gets its own player that releases itself on completion; no reference is kept, so
		// the sounds can overlap and cannot be stopped from here.
		for(int i=0;i<id.length;i++)
		{
			MediaPlayer mp = MediaPlayer.create(this, id[i]);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
			    	mp.seekTo(0);
					mp.start();
				}
			});
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}
	}
	
	// 播放声音
	protected void playback() {
		// New players are created on each call because stopBack released the previous ones.
		backPlayers[0] = MediaPlayer.create(this, R.raw.p1g1back);
		backPlayers[1] = MediaPlayer.create(this, R.raw.p1g1count);
		for (MediaPlayer m : backPlayers) {
			m.setLooping(true);
			m.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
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
		// Replacing the array with nulls turns a second stopBack call into a no-op instead of
		// releasing the same players again.
		backPlayers = new MediaPlayer[backPlayers.length];
	}
	
	
	protected void onResume() {
		super.onResume();
		// Restarts the timer head animation each time the screen returns to the foreground.
		play_anima(new int[]{R.id.time_head});
	}

	protected void onPause() {
		super.onPause();
		if(start_flag){
		handler.start(30);
		startGame();
		((ImageView)findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
		start_flag=false;
	}
		// Every pause of the activity stops the timer and music, and shows the pause dialog unless one
		// is open, the game is rated or the screen is closing.
		pauseClickListener.onClick((ImageView)findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	// 放置后回调
	public void check(View drager, View receiver) {
		// Dragging stays off until the next round turns it back on, so only one drop per round is
		// judged.
		dragSwitcher=false;
		int duration=0;

		
		// The dropped picture's tag is its index from onCreate; a match with ans means the right
		// picture was chosen.
		if ((Integer)drager.getTag()==ans ) { // 拖拽物是正确的
			isCorrect=true;
			quest.setImageDrawable(null);
			quest.setBackground(((ImageView) dragging).getBackground());
			play_anima(new int[]{R.id.right_face,R.id.p1_3_question});	
			play_media(new int[] { R.raw.p1g1yes, R.raw.p1g1right });		
			duration=3;
		} else { // 拖拽物是错误的	
			isCorrect=false;
			quest.setImageDrawable(null);
			quest.setBackground(((ImageView) dragging).getBackground());
			Animation animation = AnimationUtils.loadAnimation(this,R.anim.game1_rotate);
			quest.startAnimation(animation);
			play_anima(new int[]{R.id.wrong_face});
			play_media(new int[] { R.raw.p1g1wrong });
			duration=3;
		}
		// A one-shot timer waits duration (3) units so the feedback can play before the result is
		// recorded and the board reset.
		new TimeHandler(
		new TimeHandler.OnTimeElapsedListener() {
			@Override
			void timeElapsedListener(int type) {			
				// Once curRound reaches 7, the end sound plays and the main timer and music stop.
				if(rating.curRound>=7){//全部答完,结束

					play_media(new int[] {R.raw.p1g6dialog});
					handler.stop();
					stopBack();
				}								
				// A drop whose delay ends with 1 or less left on the main timer is not counted.
				if(handler.get_remainTime()>1)
					rating.count1(isCorrect);
				dragging.setVisibility(View.VISIBLE);
				quest.setBackground(null);
				quest.setImageResource(originBgId);
			}
		}
		).start(duration);
	}
	// 开始游戏
	public void startGame() {
		// Starting a round reuses the question's click handler, passing quest as the clicked view.
		clickQ.onClick((quest));
	}	


	/**
	 * Runs once per instance: it reads the screen width, height and density, passes them with the
	 * view list to db.adjust_size_l, then empties the list.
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
