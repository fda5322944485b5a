/*
 * Verifies a phone number and code. run sends them with level through a TelHttpPost worker thread,
 * and handleMessage reads the string result from msg.obj. On "succ" it marks the app registered
 * and opens the first talk or story Activity matching type, and other known codes show a toast.
 * The callback, when given, runs on every result other than success.
 */
package com.support.dhr;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.pelvodex.v1.V1s1_Activity;
import com.pelvodex.v1.V1u1_Activity;
import com.pelvodex.v2.V2s1_Activity;
import com.pelvodex.v2.V2u1_Activity;
import com.pelvodex.v3.V3s1_Activity;
import com.pelvodex.v3.V3u1_Activity;
import com.pelvodex.v4.V4s1_Activity;
import com.pelvodex.v4.V4u1_Activity;

public class TelHttp extends Handler {
	private  String tel;
	private  String code;
	private  String type;
	private String level;
	private Activity act;
	private CallBackClass callback;
	
	/**
	 * Without a callback, a successful check also finishes the current Activity.
	 */
	public TelHttp(String tel,String code,String level,String type,Activity act){
		this.tel=tel;
		this.code=code;
		this.level=level;
		this.type=type;
		this.act=act;
		this.callback=null;
	}
	
	/**
	 * With a callback, the current Activity stays open after success, and the callback handles
	 * failures.
	 */
	public TelHttp(String tel,String code,String level,String type,CallBackClass callback,Activity act){
		this.tel=tel;
		this.code=code;
		this.level=level;
		this.type=type;
		this.act=act;
		this.callback=callback;
	}
	
	
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// An unknown result string shows no toast but still reaches the callback.
		String res=(String)msg.obj;
		if(res.equals("101")){
			Toast.makeText(act.getApplicationContext(), "手机号与验证码不匹配,请重新获取验证码！", Toast.LENGTH_SHORT).show();
		}else if(res.equals("102")){
			Toast.makeText(act.getApplicationContext(), "该手机号账户下没有该级别的权限！", Toast.LENGTH_SHORT).show();
		}else if(res.equals("103")){
			Toast.makeText(act.getApplicationContext(), "该手机号账户下的该级别权限被冻结！", Toast.LENGTH_SHORT).show();
		}else if(res.equals("internetfailed")){
			Toast.makeText(act.getApplicationContext(), R.string.access_internet_failed, Toast.LENGTH_SHORT).show();
		}else if(res.equals("succ")){
			PageList.isRegisted=true;
			Intent intent=new Intent();
			// Matches talk1 to talk4 and story1 to story4; for example, "story3" opens
			// V3s1_Activity.
			if(type.equals("talk1")){
					intent.setClass(act, V1u1_Activity.class);
			}else if(type.equals("talk2")){
					intent.setClass(act, V2u1_Activity.class);
			}else if(type.equals("talk3")){
					intent.setClass(act, V3u1_Activity.class);
			}else if(type.equals("talk4")){
					intent.setClass(act, V4u1_Activity.class);
			}else if(type.equals("story1")){
					intent.setClass(act, V1s1_Activity.class);
			}else if(type.equals("story2")){
					intent.setClass(act, V2s1_Activity.class);
			}else if(type.equals("story3")){
					intent.setClass(act, V3s1_Activity.class);
			}else if(type.equals("story4")){
					intent.setClass(act, V4s1_Activity.class);
			}
			intent.putExtra("state", "accept");
			act.startActivity(intent);
			if(callback==null)
			act.finish();
			// Returning here keeps the callback from running on success.
			return;
		}
		if(callback!=null)
			callback.CallBackDo();
	}
	
	public void run(){
		TelHttpPost con=new TelHttpPost(tel,code,level,this);
		Thread th=new Thread(con);
		th.start();
	}

}
