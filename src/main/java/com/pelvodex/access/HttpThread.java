/*
 * Acts on the reply to the final device-registration request. run starts an HttpLinker on a new
 * thread with this handler, and handleMessage expects msg.obj to be a String. On "accept" it sets
 * PageList.isRegisted, opens Readsel with the state and a version derived from the level, and
 * finishes the activity. Any other reply shows a toast, and when a tag map naming YouLogin was
 * supplied it reopens YouQrcode with the saved username and code.
 */
package com.pelvodex.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.pelvodex.main.Readsel;
import com.support.dhr.PageList;

import java.util.HashMap;

public class HttpThread extends Handler {
	private String qr;
	private String level;
	private String andIdString;
	private Activity act;
	/**
	 * Stays null with the four-argument constructor, so a failure only shows a toast and the
	 * current screen stays open.
	 */
	private HashMap<String, String> acttag = null;

	public HttpThread(String QR, String ANDIdString, String level, Activity Act) {
		qr = QR;
		andIdString = ANDIdString;
		act = Act;
		this.level = level;
	}

	public HttpThread(String QR, String ANDIdString, String level,
			Activity Act, HashMap<String, String> ActTag) {
		qr = QR;
		andIdString = ANDIdString;
		act = Act;
		this.level = level;
		acttag = ActTag;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String res = (String) msg.obj;
		if (res.equals("accept")) {
			PageList.isRegisted = true;
			Intent intent = new Intent();
			intent.putExtra("state", res);
			// Level maps to version, for example "3SHA" gives 3; any other level leaves the
			// "version" extra unset.
			if (level.equals("1SHA")) {
				intent.putExtra("version", 1);
			} else if (level.equals("2SHA")) {
				intent.putExtra("version", 2);
			} else if (level.equals("3SHA")) {
				intent.putExtra("version", 3);
			} else if (level.equals("4SHA")) {
				intent.putExtra("version", 4);
			}
			intent.setClass(act, Readsel.class);
			act.startActivity(intent);
			this.overridePendingTransition(R.anim.slide_up_in,
					R.anim.slide_down_out);
			act.finish();
		} else {
			if(res.equals("illegal")){
				Toast.makeText(act.getApplicationContext(), R.string.access_illegal_code,Toast.LENGTH_SHORT).show();
			}
			else if(res.equals("outofiplimit")){
				Toast.makeText(act.getApplicationContext(), R.string.access_limited,Toast.LENGTH_SHORT).show();
			}
			else if(res.endsWith("wrong")){
				Toast.makeText(act.getApplicationContext(), R.string.wrong,Toast.LENGTH_SHORT).show();
			}
			else{
				Toast.makeText(act.getApplicationContext(), R.string.access_internet_failed,Toast.LENGTH_SHORT).show();
			}
			
			if (acttag != null) {
				// The map must contain a "classname" key because equals is called on its value;
				// the map QRHttp builds always contains it.
				if (acttag.get("classname").equals("YouLogin")) {
					Intent intent = new Intent();
					intent.setClass(act, YouQrcode.class);
					intent.putExtra("level", level);
					intent.putExtra("username", acttag.get("username"));
					intent.putExtra("qrcode", acttag.get("qrcode"));
					act.startActivity(intent);
					act.finish();
				}
			}
		}
	}

	// A Handler has no transition of its own; this stub does nothing.
	private void overridePendingTransition(int slideUpIn, int slideDownOut) {
	}

	/**
	 * The no-argument Handler constructor binds to the creating thread's Looper, so build this on
	 * the UI thread and handleMessage will run there.
	 */
	public void run() {
		HttpLinker con = new HttpLinker(qr, andIdString, level, this);
		new Thread(con).start();
	}
}
