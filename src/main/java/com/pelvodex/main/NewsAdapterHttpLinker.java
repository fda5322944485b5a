package com.pelvodex.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the picture at imageUrl for NewsAdapterHttp and hands it over as the message's obj,
 * with position as its what. A picture that can't be had sends nothing, leaving the view as it is.
 */
class NewsAdapterHttpLinker implements Runnable {
	private NewsAdapterHttp handler;
	private String imageUrl;
	private int position;

	public NewsAdapterHttpLinker(NewsAdapterHttp handler, String imageUrl, int position) {
		this.handler = handler;
		this.imageUrl = imageUrl;
		this.position = position;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try (InputStream in = new URL(imageUrl).openStream()) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
		}
		if (bitmap != null)
			handler.sendMessage(handler.obtainMessage(position, bitmap));
	}
}
