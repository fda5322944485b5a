/*
 * Screen for entering an authorization code. It reads the username, code and level from the intent
 * extras, prefills the code unless it is "none", and sets a hint for the level. Confirm sends the
 * username and code through QRHttp with no tag. Cancel opens Readsel in guest mode with a version
 * derived from the level. On the first focus change it scales the code field's text and sizes the
 * views, as the login screen does.
 */
package com.pelvodex.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.pelvodex.main.Readsel;
import com.support.dhr.pub;

import java.util.ArrayList;

public class YouQrcode extends Activity{
	private ImageView next;
	private ImageView back;
	private EditText qrcode;
	private String username;
	private String level;
	private boolean ajust_size_flag=false;
	private pub db=new pub();
	Toast toast;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaoqrcode);	
		ajust_size_flag=false;
		findviews();
	}
	protected void findviews(){
		next=(ImageView) this.findViewById(R.id.bnt_sure);
		back=(ImageView) this.findViewById(R.id.bnt_cancel);
		qrcode=(EditText) this.findViewById(R.id.edit_qrcode);
		Bundle bundle=this.getIntent().getExtras();
		if(bundle!=null){
			// With extras present, "qrcode" and "level" must both be set because equals is called
			// on them; "none" leaves the field empty so the hint shows.
			if(!bundle.getString("qrcode").equals("none")){
				qrcode.setText(bundle.getString("qrcode"));
			}
			username=bundle.getString("username");
			level=bundle.getString("level");
			if(level.equals("1SHA")){
				qrcode.setHint("请输入少儿一册授权码");
			}else if(level.equals("2SHA")){
				qrcode.setHint("请输入少儿二册授权码");
			}else if(level.equals("3SHA")){
				qrcode.setHint("请输入少儿三册授权码");
			}else if(level.equals("4SHA")){
				qrcode.setHint("请输入少儿四册授权码");
			}else{
				// Any level other than the four known ones shows an error hint.
				qrcode.setHint("授权码出错!");
			}
		}
		next.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				next.setAlpha(0.5f);
				new TimeDelay(new CallBackClass(){
					@Override
					public void CallBackDo(){
						next.setAlpha(1.0f);
					}
				}).start(500);
				
				// The username comes from the extras, not from user input.
				YouQrcode.this.checkin(YouQrcode.this.username, YouQrcode.this.qrcode.getText().toString());
			}
			
		});
		back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				back.setAlpha(0.5f);
				new TimeDelay(new CallBackClass(){
					@Override
					public void CallBackDo(){
						back.setAlpha(1.0f);
					}
				}).start(500);
				
				Intent intent=new Intent();
				// Version follows the level, for example "2SHA" gives 2; an unknown level sends no
				// version.
				if(level.equals("1SHA")){
	    			intent.putExtra("version", 1);
	    		}else if(level.equals("2SHA")){
	    			intent.putExtra("version", 2);
	    		}else if(level.equals("3SHA")){
	    			intent.putExtra("version", 3);
	    		}else if(level.equals("4SHA")){
	    			intent.putExtra("version", 4);
	    		}
				// "guest" tells Readsel to open without the "accept" state that HttpThread sends
				// after a successful registration.
				intent.putExtra("state", "guest");
				intent.setClass(YouQrcode.this, Readsel.class);
				startActivity(intent);
				finish();
			}
			
		});
	}
	
	protected void checkin(String username,String qr){
		// The four-argument constructor leaves the tag as "none", so a failure here only shows a
		// toast and this screen stays open.
		QRHttp connetion=new QRHttp(username,qr,level,this);
		connetion.run();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(this.findViewById(R.id.edit_qrcode));
		float Nexus7density = (float) 1.33;//1.33
		float nexus7Wx = (float) (1280);//1280
		float nexus7Hx = (float) (800);//800
		// The same formula as the login screen, applied only to the code field: for example, 30px
		// at density 2 on 1920x1200 becomes about 44.9px.
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			float density = dm.density;
			for (View i : List) {
				TextView Ti = (TextView) i;
				float bili = Ti.getTextSize() * Nexus7density/density / (nexus7Wx * nexus7Hx);
				float fontSize = (CurrentHx * CurrentWx) * bili;
				Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
		}
		
		// The code field, logo and both buttons, four views in total, are passed to
		// pub.adjust_size_l.
		List.add(this.findViewById(R.id.logo));
		List.add(this.findViewById(R.id.bnt_sure));
		List.add(this.findViewById(R.id.bnt_cancel));
		adjust_size(List);
	}
	/**
	 * Runs once per activity instance, because the flag is set after the first call and reset only
	 * in onCreate.
	 */
	protected void adjust_size(ArrayList<View> list) {
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag = true;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	};
	@Override
	protected void onPause() {
		super.onPause();
	}
}
