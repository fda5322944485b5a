package com.pelvodex.main;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.support.dhr.CallBackClass;
import com.support.dhr.Getvcode;
import com.support.dhr.TelHttp;
import com.support.dhr.TimeDelay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Phone sign-in for one book. Readsel opens it with the extras "level" (1SHA..4SHA) and "type"
 * (talk1..story4, the page TelHttp opens once the server accepts). A code is asked for by text
 * message or by voice call; the number is kept under "tel" so Readsel can sign in with it later.
 */
public class Tel_login extends Activity {
	private String level;
	private String type;
	private EditText tel;
	private EditText code;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tel_login);
		level=getIntent().getStringExtra("level");
		type=getIntent().getStringExtra("type");
		tel=(EditText)findViewById(R.id.tel);
		code=(EditText)findViewById(R.id.code);
		setGetCode(R.id.gettextcode,"text");
		setGetCode(R.id.getaudiocode,"audio");
		findViewById(R.id.login).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String telnum=tel.getText().toString().trim();
				PreferenceManager.getDefaultSharedPreferences(Tel_login.this).edit().putString("tel",telnum).commit();
				new TelHttp(telnum,code.getText().toString().trim(),level,type,Tel_login.this).run();
			}
		});
		findViewById(R.id.back).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * Asks the server to send a code by text message ("text") or by voice call ("audio"). Once it
	 * is sent the button rests for a minute.
	 */
	protected void setGetCode(int viewId,final String codeType){
		findViewById(viewId).setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				new Getvcode(tel.getText().toString().trim(),codeType,level,new CallBackClass(){
					public void CallBackDo(){
						v.setEnabled(false);
						new TimeDelay(new CallBackClass(){
							public void CallBackDo(){
								v.setEnabled(true);
							}
						}).start(60000);
					}
				},Tel_login.this).run();
			}
		});
	}
	/**
	 * The SHA-1 of the UTF-8 bytes of s, as lowercase hex.
	 */
	public static String SHA1(String s) throws NoSuchAlgorithmException {
		byte[] digest=MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex=new StringBuilder();
		for(byte b:digest)
			hex.append(String.format("%02x",b));
		return hex.toString();
	}
}
