/*
 * Runs the start screen. It gives three image views animated backgrounds and plays an intro track
 * through a MediaPlayer. Once the track completes, it turns the bottom view into a clickable
 * button that plays a click sound and opens Versel. The prepared callback starts the animations
 * together with the track, and the completion callback installs the click handler, so the button
 * does nothing until the intro ends. The logo and button are resized once, on the first window
 * focus change, under a flag that onCreate resets.
 */
package com.pelvodex.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.support.dhr.UpdateVersion;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.HashMap;

public class Login extends Activity{
	private pub db=new pub();
	/**
	 * Set once adjust_size has run, so that later focus changes skip the resizing.
	 */
	private boolean ajust_size_flag=false;
	private SoundPool sp;
	private float volumnRatio;
	private HashMap<Integer,Integer> spMap;
	private ImageView log_bnt;
	private MediaPlayer kaichang;
	private UpdateVersion http;
	protected void onCreate(Bundle savedInstanceState){//开机界面
		// The title feature is requested before setContentView, which the framework requires for
		// window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		ajust_size_flag=false;
		findviews();
	}
	protected void findviews(){
		// The pool plays one stream at a time, and the click sound's id is stored under key 1 for
		// the button handler.
		sp=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		spMap=new HashMap<Integer, Integer>();
		spMap.put(1, sp.load(this,R.raw.click, 1));
		AudioManager am=(AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		float audioMaxVolumn=am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float currentVolume=am.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumnRatio=audioMaxVolumn;
		kaichang=MediaPlayer.create(this,R.raw.login_kaichang);
		log_bnt=(ImageView)findViewById(R.id.login_button);
		setAnime(R.id.end_bg,R.drawable.start_z1);
		setAnime(R.id.logo,R.drawable.start_z2);
		setAnime(R.id.login_button,R.drawable.login1);
		kaichang.setOnPreparedListener(new OnPreparedListener(){
			public void onPrepared(MediaPlayer mp) {
				// Starts the three frame animations at the same moment the intro audio starts.
				play_anima(new int[]{R.id.end_bg,R.id.logo,R.id.login_button});
				mp.start();
			}
		});
		// Completion of the intro is the only path that makes the login button clickable.
		kaichang.setOnCompletionListener(new OnCompletionListener(){
			public void onCompletion(MediaPlayer mp) {
				setloginbutton();
			}
		});
	}
	protected void onDestroy(){
		super.onDestroy();
		sp.release();
	}
	protected void onPause(){
		super.onPause();
		kaichang.release();
	}
	protected void setloginbutton(){
		log_bnt.setBackgroundResource(R.drawable.login_button2_xml);
		log_bnt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Plays sound key 1 at volumnRatio on both channels, with priority 0, no loop and
				// normal rate.
				sp.play(spMap.get(1), volumnRatio, volumnRatio, 0, 0, 1);
				Intent intent=new Intent();
				intent.setClass(Login.this, Versel.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out); 		
			}
		});
	}
	protected void setAnime(int viewId,int animeId){
		ImageView imageButton=(ImageView)findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}
	public void play_anima(int[] viewIds){
		// Each background is stopped and then run. A view whose background is not an
		// AnimationDrawable throws, and the empty catch skips it.
		for(int i:viewIds){
			try{
			((AnimationDrawable)findViewById(i).getBackground()).stop();
			((AnimationDrawable)findViewById(i).getBackground()).run();
			}catch(Exception e){}
		}
	}
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.logo));
		List.add(findViewById(R.id.login_button));
		adjust_size(List);
	}
	protected void adjust_size(ArrayList<View>list){
		if(!ajust_size_flag){
			DisplayMetrics dm=new DisplayMetrics();
			this.getWindowManager().
			getDefaultDisplay().getMetrics(dm);
			float density  = dm.density;
			int CurrentWx = dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			db.adjust_size_l(CurrentWx,CurrentHx, density, list);
			list.clear();
			ajust_size_flag=true;
		}
	}
}
