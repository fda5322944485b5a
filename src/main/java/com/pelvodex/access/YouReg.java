/*
 * Registration screen that reads a username and two password entries, checks them, writes the
 * username and password to the default SharedPreferences, and then passes them to a RegisteHttp
 * object whose run() is called directly. Clicking the confirm image dims it and calls registe with
 * the current field texts. The cancel image sets RESULT_CANCELED and finishes the activity. On a
 * window focus change, the three text fields are rescaled by screen area and density, and then
 * every listed view is resized through pub, both only once, under ajust_size_flag.
 */
package com.pelvodex.access;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;

public class YouReg extends Activity{

	private EditText username;
	private EditText password;
	private EditText password_again;
	private ImageView next;
	private ImageView back;
	private SharedPreferences sharedPreferences;
	Toast toast;
	private pub appUtils=new pub();
	/**
	 * Stays false until adjust_size has run, so the text scaling and the pub resizing in
	 * onWindowFocusChanged happen only on the first focus change after onCreate.
	 */
	private boolean ajust_size_flag=false;//是否完成自适应变化

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaoregite);

		ajust_size_flag=false;

		// 实例化标签
		findviews();

	}

	// 注册键
	protected void registe(String s_username, String s_password,String s_password_again) {
		
		// 用户名、密码不能为空
		if (s_username.equals("") || s_password.equals("")
				|| s_password_again.equals("")) {
			// The checks run in order, so the mismatch and length messages can appear only once
			// all three fields are non-empty.
			Toast.makeText(this, "输入用户名、密码不完整！",
					Toast.LENGTH_SHORT).show();
		} else if (!s_password.equals(s_password_again)) {
			Toast.makeText(this, "两次密码不一致，请重新输入！",
					Toast.LENGTH_SHORT).show();
			// Only a mismatch clears the two password fields; the other failures leave the input
			// as typed.
			password.setText("");
			password_again.setText("");
		} else if (s_password.length()<6) {
			// The test is length < 6, so exactly 6 characters passes; for example "abc12" (5
			// characters) is rejected here.
			Toast.makeText(this, "密码太短，请设置6位以上",
					Toast.LENGTH_SHORT).show();
		} else {
			// 保存用户信息
			saveinfo();
			// saveinfo has already committed both fields before this object is built, so they stay
			// stored whatever run() does.
			RegisteHttp httpPost = new RegisteHttp(s_username, s_password,this);
			httpPost.run();
		}
	}

	// 实例化标签
	protected void findviews() {
		// findviews is called after setContentView, so the findViewById lookups below resolve
		// against the shaoregite layout.
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// 查找标签
		next = (ImageView) findViewById(R.id.bnt_sure);
		back = (ImageView) findViewById(R.id.bnt_cancel);
		username = (EditText) findViewById(R.id.edit_username);
		password = (EditText) findViewById(R.id.edit_password);
		password_again = (EditText) findViewById(R.id.edit_password_again);

		username.setHint("用户名");
		password.setHint("密码");
		password_again.setHint("确认密码");

		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Dims the button to half alpha and gives TimeDelay a callback that restores full
				// alpha, with 500 passed to start; registe runs straight away and does not wait
				// for it.
				next.setAlpha(0.5f);
				new TimeDelay(new CallBackClass() {
					public void CallBackDo() {
						next.setAlpha(1f);
					}
				}).start(500);
				registe(username.getText().toString(), password.getText()
						.toString(), password_again.getText().toString());
			}
		});
		

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				back.setAlpha(0.5f);
				new TimeDelay(new CallBackClass() {
					public void CallBackDo() {
						back.setAlpha(1f);
					}
				}).start(500);
				// Tells a caller that used startActivityForResult that the screen was left without
				// registering.
				setResult(RESULT_CANCELED);
				finish();
			}
		});

	}

	// 改变SharedPreferences实例的值
	private void saveinfo() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("username", username.getText().toString());
		editor.putString("password", password.getText().toString());
		// commit() writes synchronously, so the values are on disk before registe builds the
		// request.
		editor.commit();
	}
	
		
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reference values for the text scaling below; here the reference area is 1280 * 800 =
		// 1,024,000 pixels.
		float Nexus7density=(float) 1.33;
		float Nexus7_screen_x=1280;
		float nexus7Wx=Nexus7_screen_x;
		float Nexus7_screen_y=800;
		float nexus7Hx=Nexus7_screen_y;
		//取得自适应的尺寸参数数组
		ArrayList<View> List=new ArrayList<View>();
		List.add(findViewById(R.id.edit_username));
		List.add(findViewById(R.id.edit_password));
		List.add(findViewById(R.id.edit_password_again));
		
		if(!ajust_size_flag){
			DisplayMetrics dm = new DisplayMetrics();		
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			float density=dm.density;
		
		for(View i:List)
		{
		// Only the three EditTexts are in the list at this point, so the cast holds; the views
		// appended later are never cast.
		TextView Ti=(TextView) i;
			// New size = size * 1.33 / density * (width*height) / 1,024,000. For example, 20px
			// text on a 1920x1200 screen at density 2 gives 20 * 0.665 * 2.25 ≈ 29.9px.
			float bili=  Ti.getTextSize() * Nexus7density / (density)
                    / (nexus7Wx*nexus7Hx);  
			float fontSize = (float) (CurrentHx * CurrentWx * bili);
			Ti.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		}
		
		}
	
		// The logo and both buttons are appended after the text scaling, so they only go through
		// adjust_size and get no new text size.
		List.add(findViewById(R.id.logo));
		List.add(findViewById(R.id.bnt_sure));
		List.add(findViewById(R.id.bnt_cancel));
		adjust_size(List);
	}

	protected void adjust_size(ArrayList<View> list) {
		if(!ajust_size_flag){
			DisplayMetrics dm = new DisplayMetrics();		
	        getWindowManager().getDefaultDisplay().getMetrics(dm);
	        float density=dm.density;
	        int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			
			// pub.adjust_size_l gets the screen pixels, the density and every view in the list.
			// The list is then cleared and the flag set, so later focus changes skip both the text
			// scaling and this step.
			appUtils.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag=true;
			
		}
		
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
