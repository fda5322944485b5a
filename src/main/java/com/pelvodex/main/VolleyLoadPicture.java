package com.pelvodex.main;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.android.volley.toolbox.ImageLoader.ImageListener;

/**
 * Loads one picture from the net into an ImageView through Volley, keeping decoded bitmaps in a
 * small memory cache. The view shows defaultResId while the picture loads and when it fails.
 */
public class VolleyLoadPicture {
	private ImageLoader mImageLoader;
	private ImageListener one_listener;
	public VolleyLoadPicture(RequestQueue queue,ImageView imageView,int defaultResId){
		final LruCache<String,Bitmap> cache=new LruCache<String,Bitmap>(4*1024*1024){
			@Override
			protected int sizeOf(String key,Bitmap bitmap){
				return bitmap.getByteCount();
			}
		};
		mImageLoader=new ImageLoader(queue,new ImageCache(){
			public Bitmap getBitmap(String url){
				return cache.get(url);
			}
			public void putBitmap(String url,Bitmap bitmap){
				cache.put(url,bitmap);
			}
		});
		one_listener=ImageLoader.getImageListener(imageView,defaultResId,defaultResId);
	}
	public ImageLoader getmImageLoader(){
		return mImageLoader;
	}
	public ImageListener getOne_listener(){
		return one_listener;
	}
}
