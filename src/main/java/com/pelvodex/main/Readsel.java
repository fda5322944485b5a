/*
 * Menu screen that routes to talk, story, game or reading activities for the book number passed in
 * the launching Intent. The talk and story buttons go through switchclass. When comefrom is
 * "nspad", the matching V-numbered activity opens with state "accept". Otherwise checktellogin
 * checks the phone number saved under "tel" in the default preferences, then either opens
 * Tel_login or hands the number and its SHA1 to TelHttp. The game button picks one of four
 * game-selection activities by version, and the two reading buttons open LetsRead. The intent
 * field is shared, so extras put on it by one call remain for the next.
 */
package com.pelvodex.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelvodex.v1.V1s1_Activity;
import com.pelvodex.v1.V1u1_Activity;
import com.pelvodex.v2.V2s1_Activity;
import com.pelvodex.v2.V2u1_Activity;
import com.pelvodex.v3.V3s1_Activity;
import com.pelvodex.v3.V3u1_Activity;
import com.pelvodex.v4.V4s1_Activity;
import com.pelvodex.v4.V4u1_Activity;
import com.support.dhr.CallBackClass;
import com.support.dhr.TelHttp;
import com.support.dhr.TimeDelay;
import com.support.dhr.pub;

import java.util.ArrayList;

public class Readsel extends Activity{
	private pub db=new pub();
	private boolean ajust_size_flag=false;
	private String comefrom="none";
	protected Activity act;
	protected Intent intent;
	private SharedPreferences sharedPreferences;
	private int version;
	private String level;
	protected void onCreate(Bundle savedInstanceState){
		this.getActionBar().hide();
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		getWindow().setFlags( 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.readsel);
		ajust_size_flag=false;
		act=this;intent=new Intent();
		findviews();
	}
	protected void findviews(){
		setAnime(R.id.diasel,R.drawable.diasel_z2);
		setAnime(R.id.stosel,R.drawable.stosel_z2);
		setAnime(R.id.gamesel,R.drawable.gamesel_z2);
		Bundle bundle=this.getIntent().getExtras();
		// These defaults apply when the activity starts without extras: book 1, level "1SHA" and
		// comefrom "none".
		level="1SHA";version=1;comefrom="none";
		if(bundle!=null)
		try{
		 level=bundle.getString("level");
		 version=bundle.getInt("version");
		 comefrom=bundle.getString("comefrom");
		}catch(Exception E){
			
		}
		ImageView diabutton=(ImageView)findViewById(R.id.diasel);
		ImageView stobutton=(ImageView)findViewById(R.id.stosel);
		ImageView gamebutton=(ImageView)findViewById(R.id.gamesel);
		diabutton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				switchclass("talk");
			}
		});
		stobutton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				switchclass("story");
			}
		});
		gamebutton.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent=new Intent();
				// The version picks the game selector; for example, version 3 opens U3_Game_Sel.
				if( version==1 ){
					intent.setClass(Readsel.this, U1_Game_Sel.class);
				}
				else if( version==2 ){
					intent.setClass(Readsel.this, U2_Game_Sel.class);
				}
				else if( version==3 ){
					intent.setClass(Readsel.this, U3_Game_Sel.class);
				}
				else if( version==4 ){
					intent.setClass(Readsel.this, U4_Game_Sel.class);
				}
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);  
			}
		});
		ImageView read_dialogbnt=(ImageView)findViewById(R.id.read_dialogbnt);
		ImageView read_storygbnt=(ImageView)findViewById(R.id.read_storybnt);
		read_dialogbnt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				switchRead(v,version,"dialog");
			}
		});
		
		read_storygbnt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				switchRead(v,version,"story");
			}
		});
	}
	protected void switchRead(View v,int book,String type){
		Intent intent=new Intent();
		intent.setClass(this, LetsRead.class);
		// The type extra joins the trimmed type with the book number, so "dialog" and book 2 give
		// "dialog2".
		intent.putExtra("type",type.trim()+book );
		// The pressed button is dimmed to half opacity. The callback given to TimeDelay, which is
		// started with 500, sets both reading buttons back to full opacity.
		v.setAlpha((float) 0.5);
		TimeDelay t= new TimeDelay(new CallBackClass(){
			public void CallBackDo(){
				findViewById(R.id.read_dialogbnt).setAlpha((float)1.0);
				findViewById(R.id.read_storybnt).setAlpha((float)1.0);
			}
		});
		t.start(500);
		startActivity(intent);
	}
	protected void switchclass(String type){
		// Each case pairs a level code with a type. For example, story with version 3 and no
		// "nspad" origin calls checktellogin("3SHA","story3"). Versions outside 1 to 4 start
		// nothing.
		if(type.equals("talk")){
			switch(version){
			case(1):
				if(comefrom.equals("nspad")){
					intent.setClass(act, V1u1_Activity.class);
					intent.putExtra("state", "accept");
					startActivity(intent);}
				else{
					checktellogin("1SHA","talk1");}
				break;
			case(2):
				if(comefrom.equals("nspad")){
					intent.setClass(act, V2u1_Activity.class);
					intent.putExtra("state", "accept");
					startActivity(intent);}
				else{
					checktellogin("2SHA","talk2");}
				break;
			case(3):
				if(comefrom.equals("nspad")){
					intent.setClass(act, V3u1_Activity.class);
					intent.putExtra("state", "accept");
					startActivity(intent);}
				else{
					checktellogin("3SHA","talk3");}
				break;
			case(4):
				if(comefrom.equals("nspad")){
					intent.setClass(act, V4u1_Activity.class);
					intent.putExtra("state", "accept");
					startActivity(intent);}
				else{
					checktellogin("4SHA","talk4");}
				break;
			default:
				break;
			}
		}
		else if(type.equals("story")){
			switch(version){
			case(1):
				if(comefrom.equals("nspad")){
					intent.setClass(act, V1s1_Activity.class);
					intent.putExtra("state", "accept");
					startActivity(intent);}
				else{
					checktellogin("1SHA","story1");}
				break;
			case(2):
				if(comefrom.equals("nspad")){
					intent.setClass(act, V2s1_Activity.class);
					intent.putExtra("state", "accept");
					startActivity(intent);}
				else{
					checktellogin("2SHA","story2");}
				break;
			case(3):
				if(comefrom.equals("nspad")){
					intent.setClass(act, V3s1_Activity.class);
					intent.putExtra("state", "accept");
					startActivity(intent);}
				else{
					checktellogin("3SHA","story3");}
				break;
			case(4):
				if(comefrom.equals("nspad")){
					intent.setClass(act, V4s1_Activity.class);
					intent.putExtra("state", "accept");
					startActivity(intent);}
				else{
					checktellogin("4SHA","story4");}
				break;
			default:
				break;
			}
		}
	}
	protected void checktellogin(String level,String type){
		int code=0;
		// Type and level go on the shared intent first, so whichever activity is started next
		// receives them.
		intent.putExtra("type", type);
		intent.putExtra("level",level);
		String telnum="";
		if(!(sharedPreferences.getString("tel","")
				.equals("")))
			telnum=sharedPreferences.getString("tel","")
				.trim();
		// Accepts 11 digits: a 1, then a digit from 3 to 9, then nine more. For example,
		// "13812345678" gives code 603, while an empty or shorter string gives 402.
		String telRegex="[1][3456789]\\d{9}";  
		if (telnum.matches(telRegex)&&!TextUtils.isEmpty(telnum)) 
			code=603;
		else 
			code=402;
		switch(code){
		case(402):
			intent.setClass(act, Tel_login.class);
			startActivity(intent);
			break;
		case(603):
			String sha1tel="#";
			// If Tel_login.SHA1 throws, "#" is passed in place of the hash.
			try{sha1tel=Tel_login.SHA1(telnum);}
			catch(Exception e){}
			TelHttp telhttp=new TelHttp(telnum,sha1tel,
					level,type,new CallBackClass(){
				// When TelHttp invokes this callback, it opens Tel_login with the same shared
				// intent and its extras.
				public void CallBackDo() {
					intent.setClass(act, Tel_login.class);
					startActivity(intent);
					
				}
			},this);
			telhttp.run();
			break;
		}
	}
	protected void setAnime(int viewId,int animeId){
		ImageView imageButton=(ImageView)findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}
	/**
	 * Runs on every focus change, but the five views are resized only on the first call after
	 * onCreate.
	 */
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.diasel));
		List.add(findViewById(R.id.stosel));
		List.add(findViewById(R.id.gamesel));
		List.add(findViewById(R.id.read_dialogbnt));
		List.add(findViewById(R.id.read_storybnt));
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
			// Receives the screen's pixel width, pixel height and density together with the view
			// list, which is cleared afterwards.
			db.adjust_size_l(CurrentWx,CurrentHx, density, list);
			list.clear();
			ajust_size_flag=true;
		}
	}
	
}
