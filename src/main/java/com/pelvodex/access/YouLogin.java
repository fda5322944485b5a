/*
 * Login screen. It fills the fields from default shared preferences and reads the level from the
 * intent, defaulting to "1SHA". Login saves the typed credentials and starts the LoginHttp →
 * QRHttp → HttpThread chain. Register opens YouReg for a result and, on success, logs in
 * automatically with the stored credentials. On the first focus change it scales the text and view
 * sizes to the screen.
 */
package com.pelvodex.access;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.support.dhr.pub;

import java.util.ArrayList;

public class YouLogin extends Activity{
	private ImageView login;
	private ImageView registe;
	private EditText username;
	private EditText password;
	private SharedPreferences sharedPreferences;
	private pub db = new pub();
	private String level;
	/**
	 * Ensures the one-time resizing in onWindowFocusChanged runs only once; adjust_size sets it,
	 * and onCreate resets it.
	 */
	private boolean ajust_size_flag=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this comes before the layout
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaologin);
		ajust_size_flag=false;
		findviews();
	}
	/**
	 * If either value is empty, a toast is shown and no request is made. saveinfo stores the
	 * current field text before the request, so a failed login still prefills both fields next
	 * time.
	 */
	protected void check_log(String username, String password, String level) {
		if (!username.equals("")&&!password.equals("")) {
			saveinfo();
			LoginHttp httpPost=new LoginHttp(username,password,level,YouLogin.this);
			httpPost.run();
		} else {
			Toast.makeText(this, "输入用户名、密码不完整！",Toast.LENGTH_SHORT).show();
		}
	}
	protected void findviews(){
		sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);
		login=(ImageView) this.findViewById(R.id.bnt_login);
		registe=(ImageView) this.findViewById(R.id.bnt_reg);
		username=(EditText) this.findViewById(R.id.edit_username);
		password=(EditText) this.findViewById(R.id.edit_password);
		username.setHint("用户名");
		password.setHint("密码");
		// Text is set only when a non-empty value is stored, so otherwise the hint stays visible.
		if(!sharedPreferences.getString("username", "").equals("")){
			username.setText(sharedPreferences.getString("username", ""));
		}
		if(!sharedPreferences.getString("password", "").equals("")){
			password.setText(sharedPreferences.getString("password", ""));
		}
		
		level="1SHA";
		Bundle bundle=this.getIntent().getExtras();
		// When extras exist without a "level" key, getString returns null and level becomes null.
		if(bundle!=null){
			level=bundle.getString("level");
		}
		
		login.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// The button dims to half opacity as feedback, and the TimeDelay callback restores
				// full opacity; TimeDelay is given 500.
				login.setAlpha(0.5f);
				new TimeDelay(new CallBackClass(){
					@Override
					public void CallBackDo(){
						login.setAlpha(1.0f);
					}
				}).start(500);
				YouLogin.this.check_log(username.getText().toString(), password.getText().toString(), level);
			}
		});
		registe.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				registe.setAlpha(0.5f);
				new TimeDelay(new CallBackClass(){
					@Override
					public void CallBackDo(){
						registe.setAlpha(1.0f);
					}
				}).start(500);
				
				Intent intent =new Intent();
				intent.putExtra("level", level);
				intent.setClass(YouLogin.this, YouReg.class);
				// Request code 1 is the one onActivityResult checks.
				startActivityForResult(intent, 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==1&&resultCode==1){
			// findviews reloads the preferences into the fields and re-registers the listeners, so
			// check_log below sends the stored credentials.
			findviews();
			if(!sharedPreferences.getString("username", "").equals("")&&!sharedPreferences.getString("password", "").equals("")){
				check_log(username.getText().toString(), password.getText().toString(), level);
			}
		}
	}
	
	private void saveinfo() {
		SharedPreferences.Editor et = sharedPreferences.edit();
		et.putString("username", username.getText().toString());
		et.putString("password", password.getText().toString());
		// commit writes the values synchronously before the login request starts.
		et.commit();
	}  

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ArrayList<View> List = new ArrayList<View>();
		List.add(this.findViewById(R.id.edit_username));
		List.add(this.findViewById(R.id.edit_password));
		float Nexus7density = (float) 1.33;//1.33
		float nexus7Wx = (float) (1280);//1280
		float nexus7Hx = (float) (800);//800
		// Scales each field's font against a reference of density 1.33 at 1280x800: size × 1.33 /
		// density / (1280×800) × (width × height). For example, 30px at density 2 on a 1920x1200
		// screen gives 19.95 × 2.25 ≈ 44.9px.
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
		// The two text fields stay in the list, and the logo and both buttons are added, so all
		// five views go to pub.adjust_size_l.
		List.add(this.findViewById(R.id.logo));
		List.add(this.findViewById(R.id.bnt_login));
		List.add(this.findViewById(R.id.bnt_reg));
		adjust_size(List);
	}
	protected void adjust_size(ArrayList<View> list) {
		if (!ajust_size_flag) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			// Clearing the list and setting the flag make later focus changes skip both the font
			// scaling and this sizing step.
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
