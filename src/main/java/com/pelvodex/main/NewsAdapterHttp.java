/*
 * Loads one remote image into one ImageView. run() passes this Handler, the URL and a position to
 * a NewsAdapterHttpLinker on a new thread. The bitmap comes back as a Message carrying the image
 * in obj and a position in what. A matching message is applied on the handler's thread: with tag
 * "title" the bitmap is stretched to the screen width and set as the background, and otherwise it
 * is set as the image.
 */
package com.pelvodex.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

public class NewsAdapterHttp extends Handler{//这个类的唯一功能就是从网络下载指定路径网址的图片到指定的imageview
	protected String imageUrl=null;
	protected ImageView imageView=null;
	protected String tag="icon";//角标，使用title会自动适应屏幕宽度，其他为正常下载
	protected boolean ajust=false;
	protected Activity act;
	protected int position;
	public NewsAdapterHttp(ImageView img,String url,Activity act2,int p){
		imageView=img; imageUrl=url; this.act=act2;this.position=p;}
	public NewsAdapterHttp(ImageView img,String url,String tag,Activity act2,int p){
		imageView=img; imageUrl=url; this.tag=tag;this.act=act2;this.position=p;}
	public void handleMessage(Message msg) {//收到链结到图片后执行的动作
		super.handleMessage(msg);
		Bitmap picBitmap=(Bitmap) msg.obj;//下载的图片
		// Messages for any other position are ignored, so the view only takes the image requested
		// for its own position.
		if(position==msg.what){
			if(tag.equals("title")){
				int width = picBitmap.getWidth();
		        int height = picBitmap.getHeight();
				DisplayMetrics dm=new DisplayMetrics();
				act.getWindowManager().
				getDefaultDisplay().getMetrics(dm);
				int CurrentWx = dm.widthPixels;
				float newWidth=CurrentWx;
				float newHeight=(float)height;
				 // 计算缩放比例
		        float scaleWidth = ((float) newWidth) / width;
		        float scaleHeight = ((float) newHeight) / height;
		        
		        // 取得想要缩放的matrix参数
		        Matrix matrix = new Matrix();
		        matrix.postScale(scaleWidth, scaleHeight);
		        
		        // 得到新的图片
		        picBitmap = Bitmap.createBitmap(picBitmap, 0, 0, width, height, matrix,
		                true);
		        BitmapDrawable bd=new BitmapDrawable(act.getResources(),picBitmap);
		        imageView.setBackgroundDrawable(bd);
		        
			}
			else{
				Log.e("NewsAdapterHttp",this.imageUrl);
				imageView.setImageBitmap(picBitmap);}
		}
	}
	public void run() {//下载图片任务
		NewsAdapterHttpLinker con=new NewsAdapterHttpLinker(this,imageUrl,position);
		new Thread(con).start();
	}
}
