/*
 * Handler that turns an ad lookup result string into UI. run starts AdmobHttpGet on a new thread
 * with this handler. handleMessage treats "internetfailed" (with a toast) and "none" as no ad and
 * shows the start drawable. Any other string is parsed as JSON: the image is loaded and a click
 * opens clickurl.
 */
package com.pelvodex.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobHttp extends Handler {
	private Activity act;
	private ImageView layout;
	private boolean[] hasgo;
	public AdmobHttp(Activity _act, ImageView _layout, boolean[] _hasgo) {
		act = _act;
		layout = _layout;
		hasgo = _hasgo;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must be a String; a null would fail on the first equals.
		String res = (String) msg.obj;
		if (res.equals("internetfailed")) {
			Toast.makeText(act.getApplicationContext(), "网络不通，请检查网络", 0).show();
			
			layout.setBackgroundResource(R.drawable.start);
		}
		else if (res.equals("none")) {

			
			layout.setBackgroundResource(R.drawable.start);
		} else {
	 
			
			try {
				JSONObject json = new JSONObject(res);
				String imageurl = json.getString("imageurl");
				final String clickurl = json.getString("clickurl");
				NewsAdapterHttp adapter = new NewsAdapterHttp(layout,imageurl, act,0);
				adapter.run();
				layout.setOnClickListener(new View.OnClickListener() {
		 		 		  public void onClick(View v) {
		 		  			  Intent intent = new Intent();        
		 		             intent.setData(Uri.parse(clickurl));        
		 		             intent.setAction(Intent.ACTION_VIEW);                                                        
		 		             act.startActivity(intent);
		 		             // hasgo is the caller's array, so setting element 0 is visible to the
		 		             // code that passed it in.
		 		             hasgo[0]=true;
		 		  		  }
		 		 	});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Passes this handler to AdmobHttpGet and runs it on a separate thread, keeping that work off
	 * the calling thread.
	 */
	public void run() {
		AdmobHttpGet con = new AdmobHttpGet(this);
		new Thread(con).start();
	}
}
