package com.pelvodex.main;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application object; it holds the one Volley request queue the screens share.
 */
public class MyApplication extends Application {
	private static MyApplication instance;
	private RequestQueue mRequestQueue;
	@Override
	public void onCreate() {
		super.onCreate();
		instance=this;
	}
	public static MyApplication getInstance() {
		return instance;
	}
	public RequestQueue getRequestQueue() {
		if(mRequestQueue==null)
			mRequestQueue=Volley.newRequestQueue(getApplicationContext());
		return mRequestQueue;
	}
}
