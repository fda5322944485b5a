/*
 * Plays one narration track chosen by the "type" extra while a round disk image spins. The screen
 * closes when the track ends or when the disk is tapped. startRead runs on every onResume: it
 * picks the audio, background and disk image for dialog1 to dialog4 or story1 to story4, and it
 * installs the player listeners. onPause stops the spin and releases the player, so each resume
 * rebuilds playback from the start. The disk is resized once through the pub helper.
 */
package com.pelvodex.main;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import com.support.dhr.CircleImageView;
import com.support.dhr.pub;

import java.util.ArrayList;

public class LetsRead extends Activity {
	private CircleImageView disk;
	private AbsoluteLayout bg;
	private String type;
	private MediaPlayer mp;
	private pub db=new pub();
	private boolean ajust_size_flag=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		// Keeps the display on so it does not turn off while the track plays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.letsread);
		bg=(AbsoluteLayout) findViewById(R.id.background);
		disk=(CircleImageView) findViewById(R.id.disk);
		// Stops playback if it is running and closes the screen; onPause then releases the player.
		disk.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(mp!=null&&mp.isPlaying()){
					mp.stop();
				}
				finish();
			}
		});
		disk.setBorderWidth(0);
	}
	/**
	 * Called from onResume, so the views from onCreate already exist. Each call creates a new
	 * player.
	 */
	protected void startRead(){
		Bundle bundle=this.getIntent().getExtras();
		// Default used only when the Intent carries no extras.
		type="dialog1";
		if(bundle!=null){
			type=bundle.getString("type");
		}
		if(type.equals("dialog1")){
			mp=MediaPlayer.create(this, R.raw.read_dialog1);
			bg.setBackgroundResource(R.drawable.letsread_shao1_background);
			disk.setImageResource(R.drawable.letsread_shao1_dialog);
		}else if(type.equals("dialog2")){
			mp=MediaPlayer.create(this, R.raw.read_dialog2);
			bg.setBackgroundResource(R.drawable.letsread_shao2_background);
			disk.setImageResource(R.drawable.letsread_shao2_dialog);
		}else if(type.equals("dialog3")){
			mp=MediaPlayer.create(this, R.raw.read_dialog3);
			bg.setBackgroundResource(R.drawable.letsread_shao3_background);
			disk.setImageResource(R.drawable.letsread_shao3_dialog);
		}else if(type.equals("dialog4")){
			mp=MediaPlayer.create(this, R.raw.read_dialog4);
			bg.setBackgroundResource(R.drawable.letsread_shao4_background);
			disk.setImageResource(R.drawable.letsread_shao4_dialog);
		}else if(type.equals("story1")){
			mp=MediaPlayer.create(this, R.raw.read_story1);
			bg.setBackgroundResource(R.drawable.letsread_shao1_background);
			disk.setImageResource(R.drawable.letsread_shao1_story);
		}else if(type.equals("story2")){
			mp=MediaPlayer.create(this, R.raw.read_story2);
			bg.setBackgroundResource(R.drawable.letsread_shao2_background);
			disk.setImageResource(R.drawable.letsread_shao2_story);
		}else if(type.equals("story3")){
			mp=MediaPlayer.create(this, R.raw.read_story3);
			bg.setBackgroundResource(R.drawable.letsread_shao3_background);
			disk.setImageResource(R.drawable.letsread_shao3_story);
		}else if(type.equals("story4")){
			mp=MediaPlayer.create(this, R.raw.read_story4);
			bg.setBackgroundResource(R.drawable.letsread_shao4_background);
			disk.setImageResource(R.drawable.letsread_shao4_story);
		}
		// When the player reports it is prepared, audio and disk rotation start together.
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	        @Override
	        public void onPrepared(MediaPlayer mp) {
	            mp.start();
	            playdisk();
	        }
	    });
		// The screen closes itself when the track finishes.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();				
			}
		});
 	}
	protected void playdisk(){
		disk.roatateStart();
	}
	@Override
	protected void onResume(){
		super.onResume();
		startRead();
	}
	@Override
	protected void onPause(){
		super.onPause();
		disk.resetRoatate();
		// Releasing frees the player's resources. Setting mp to null afterwards lets the click
		// handler and a later onPause skip the released player, and the next onResume creates a
		// new one.
		if(mp!=null){
			if(mp.isPlaying()){
				mp.stop();
			}
			mp.release();
		}
		mp=null;
	}
	@Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        ArrayList<View> List=new ArrayList<View>();
        List.add(findViewById(R.id.disk));
        adjust_size(List);
    }
	protected void adjust_size(ArrayList<View> list){
		// Only the first focus change resizes the disk through adjust_size_l.
		if(ajust_size_flag==false){
			DisplayMetrics dm = new DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(dm); 
			float density  = dm.density;  // 屏幕密度（0.75 / 1.0 / 1.5） 
			int CurrentWx=dm.widthPixels;			
			int CurrentHx=dm.heightPixels;
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag=true;
		}
	}
}
