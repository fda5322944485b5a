/*
 * Shows four version tiles that open Readsel, and creates and runs an UpdateVersion while the
 * screen is built. findviews sets each tile's background and prepares one shared Intent. That
 * Intent's comefrom extra copies an incoming "nspad" or falls back to "none". Each tile's listener
 * adds its own level and version to that Intent before starting Readsel. On the first window-focus
 * event, adjust_size passes the four tiles, the display size and the density to
 * appUtils.adjust_size_l, guarded by ajust_size_flag so it runs once per instance.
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

import com.support.dhr.PageList;
import com.support.dhr.UpdateVersion;
import com.support.dhr.pub;

import java.util.ArrayList;

public class Versel extends Activity {
	/**
	 * One Intent is shared by all four listeners; each click overwrites level and version and
	 * keeps the comefrom value set in findviews.
	 */
	private Intent intent;
	private UpdateVersion http;
	private pub appUtils = new pub();
	private boolean ajust_size_flag=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title request must come before setContentView; both window settings are applied
		// before the layout is inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.versel);

		ajust_size_flag=false;
		findviews();

	}
	protected void findviews()
	{
		setAnime(R.id.v1,R.drawable.versel_z1);
		setAnime(R.id.v2,R.drawable.versel_z2);
		setAnime(R.id.v3,R.drawable.versel_z3);
		setAnime(R.id.v4,R.drawable.versel_z4);
		ImageView ver1=(ImageView)findViewById(R.id.v1); 
		ImageView ver2=(ImageView)findViewById(R.id.v2); 
		ImageView ver3=(ImageView)findViewById(R.id.v3); 
		ImageView ver4=(ImageView)findViewById(R.id.v4); 
		intent = new Intent();  
		// A missing comefrom key makes getString return null and equals throw, so the catch sends
		// that case to "none" as well; e.g. extras {comefrom=nspad} forward "nspad", and extras
		// without the key forward "none".
		try {
			Bundle bundle = getIntent().getExtras();
			if(bundle != null && bundle.getString("comefrom").equals("nspad")){
				intent.putExtra("comefrom", "nspad");
			}else{
				intent.putExtra("comefrom", "none");
			} 
		} catch (Exception e) { 
			intent.putExtra("comefrom", "none");
		}
		ver1.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) { 				
				intent.setClass(Versel.this, Readsel.class) ;
				// Because the Intent is reused, a later tap on another tile replaces these values
				// rather than adding to them; e.g. tapping v1 and then v3 sends level "3SHA" and
				// version 3.
				intent.putExtra("level", "1SHA");
				intent.putExtra("version", 1); 
				startActivity(intent);
				}
			}) ;		
		ver2.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) { 
				intent.setClass(Versel.this, Readsel.class) ;
				intent.putExtra("level", "2SHA");
				intent.putExtra("version", 2); 
				startActivity(intent);
		}
		}) ;		
		ver3.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) { 
				intent.setClass(Versel.this, Readsel.class) ;
				intent.putExtra("level", "3SHA");
				intent.putExtra("version", 3); 
				startActivity(intent);
				}
			}) ;			
		ver4.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) { 
				intent.setClass(Versel.this, Readsel.class) ;
				intent.putExtra("level", "4SHA");
				intent.putExtra("version", 4); 
				startActivity(intent);
				}
			}) ;
		//以下是檢查更新
		http=new UpdateVersion(PageList.updateurl,this,appUtils.getVersionCode(getApplicationContext()),true,0);
		// UpdateVersion gets the update URL, this activity and the installed version code from
		// appUtils; run() is called directly from onCreate, after all tile listeners are set.
		http.run();
	} 
	protected static boolean bookflag=true; 
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	protected void setAnime(int viewId,int animeId) { 
		    ImageView imageButton = (ImageView)findViewById(viewId); 
		    imageButton.setBackgroundResource(animeId);  
		}
	public void onWindowFocusChanged(boolean hasFocus) {  
        super.onWindowFocusChanged(hasFocus); 
        ArrayList<View> List=new ArrayList<View>();
        List.add(findViewById(R.id.v1  ));
	    List.add(findViewById(R.id.v2  ));
	    List.add(findViewById(R.id.v3  ));
	    List.add(findViewById(R.id.v4  ));
        adjust_size(List);
     } 
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	protected void adjust_size(ArrayList<View> list){
		// Runs once per instance: onCreate resets the flag and the first resize sets it.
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
