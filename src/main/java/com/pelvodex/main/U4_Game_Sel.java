/*
 * Shows a full-screen menu of eight game icons and opens Game_start_ver for the one tapped.
 * onCreate sets the window flags, inflates the layout and wires every icon through findviews. The
 * first window-focus event then gathers the same eight views and passes them, with the screen size
 * and density, to appUtils.adjust_size_l. ajust_size_flag is cleared in onCreate, so that resizing
 * happens once per activity instance.
 */
package com.pelvodex.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.support.dhr.pub;

import java.util.ArrayList;

public class U4_Game_Sel extends Activity {
	private pub appUtils = new pub();
	private boolean ajust_size_flag=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the no-title request before setContentView, and the fullscreen flag is
		// set on the same window before the layout is inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.u4_game_sel);
		ajust_size_flag=false;
		findviews();
	}
	protected void findviews()
	{
		// Every icon sends version 4 plus its own number from 1 to 8, so Game_start_ver can tell
		// which of the eight was tapped; game1 and game2 get no setAnime call here.
		setButton(R.id.game1,Game_start_ver.class,4,1);
		setButton(R.id.game2,Game_start_ver.class,4,2);
		
		setAnime(R.id.game3,R.drawable.v4g3_icon);
		setAnime(R.id.game4,R.drawable.v4g4_icon);
		setAnime(R.id.game5,R.drawable.v4g5_icon);
		setAnime(R.id.game6,R.drawable.v4g6_icon);
		setAnime(R.id.game7,R.drawable.v4g7_icon);
		setAnime(R.id.game8,R.drawable.v4g8_icon);
		setButton(R.id.game3,Game_start_ver.class,4,3);
		setButton(R.id.game4,Game_start_ver.class,4,4);
		setButton(R.id.game5,Game_start_ver.class,4,5);
		setButton(R.id.game6,Game_start_ver.class,4,6);
		setButton(R.id.game7,Game_start_ver.class,4,7);
		setButton(R.id.game8,Game_start_ver.class,4,8);
		
	} 
	/**
	 * The listener captures version and number, which is why they are final; each tap builds a
	 * fresh Intent, so taps never share extras.
	 */
	protected void setButton(int Rid,final Class<?> nextClass,final int version,final int number)
	{
		ImageView button=(ImageView)findViewById(Rid); 
		button.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {     
				Intent intent=new Intent();
				intent.putExtra("version",version);
				intent.putExtra("number",number);
				intent.setClass(U4_Game_Sel.this, nextClass);
				startActivity(intent);
			}
		});
	}
	protected void setAnime(int viewId,int animeId) { 
	    ImageView imageButton = (ImageView)findViewById(viewId); 
	    imageButton.setBackgroundResource(animeId);  
	}
	/**
	 * Called on each focus gain and loss, not just the first; the list is rebuilt every time, but
	 * adjust_size ignores it after its first run.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {  
       super.onWindowFocusChanged(hasFocus); 
       ArrayList<View> List=new ArrayList<View>();
       List.add(findViewById(R.id.game1  ));
       List.add(findViewById(R.id.game2  ));

       List.add(findViewById(R.id.game3  ));
       List.add(findViewById(R.id.game4  ));
       List.add(findViewById(R.id.game5  ));
       List.add(findViewById(R.id.game6  ));
       List.add(findViewById(R.id.game7  ));
       List.add(findViewById(R.id.game8  ));
       adjust_size(List);
    } 
	protected void adjust_size(ArrayList<View> list){
		// Guard so that repeated focus changes do not resize the views again.
		if(!ajust_size_flag){ 
			DisplayMetrics dm = new DisplayMetrics();    
	        getWindowManager().getDefaultDisplay().getMetrics(dm); 
	        float density=dm.density;       //获取当前屏幕的密度
	        int CurrentWx=dm.widthPixels;   //获取当前屏幕的宽度
	        int CurrentHx=dm.heightPixels;  //获取当前屏幕的高度	
			appUtils.adjust_size_l(CurrentWx, CurrentHx, density, list); 
			list.clear(); 
			ajust_size_flag=true;  
		}   
	} 
}
