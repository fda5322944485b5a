/*
 * Wraps the share SDK's social service for one Activity. The constructor sets the share text and
 * image, the WeChat, WeChat Moments and QQ targets, and the QZone, Sina and TencentWB sign-on
 * handlers. openShare shows the share panel. activityResult must be called from the Activity's
 * onActivityResult so that a pending sign-on can finish.
 */
package com.support.dhr;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

public class EmailSender {
	private UMSocialService mController;
	private Activity activity;
	public EmailSender(Activity activity){
		this.activity=activity;
		setShare();
	}
	/**
	 * Looks up the sign-on handler registered for this request code; a code that belongs to no
	 * handler is ignored.
	 */
	public void activityResult(int requestCode,int resultCode,Intent data){
	   //根据requestCode获取对应的SsoHandler   
    UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;   
    if (ssoHandler != null) {   
       ssoHandler.authorizeCallBack(requestCode, resultCode, data);   
    }   	
	}
	public void setShare(){
		mController = UMServiceFactory.getUMSocialService("com.umeng.share",
				RequestType.SOCIAL);
		 //设置分享微信好友内容     
		 mController.setShareContent("专注于幼少儿英语教学,示例学堂欢迎您   http://www.school.example");    
		 // 设置分享内容     
		 mController.setShareMedia(new UMImage(activity, "http://app.school.example/icon_shaoying.png"));   
		 // 支持微信分享内容
		 String appID="YOUR_WECHAT_APP_ID";
		 String contentUrl="http://app.school.example/appdown.html";
		 // Both WeChat targets use the same app ID and landing URL.
		 mController.getConfig().supportWXPlatform(activity,appID, contentUrl);
		 mController.getConfig().supportWXCirclePlatform(activity, appID, contentUrl);
		 
		 //设置微信朋友圈分享内容     
		 mController.setShareContent("专注于幼少儿英语教学,示例学堂欢迎您   http://www.school.example");   

		 // 设置分享图片，参数2为图片的url地址   
		 mController.setShareMedia(new UMImage(activity, "http://app.school.example/icon_shaoying.png"));   

		 // 支持QQ分享
		 mController.getConfig().supportQQPlatform(activity, "http://app.school.example/appdown.html");
		// 设置您想要显示的SSO列表
		// 设置QQ空间平台的SSO。SsoHandler的实例，传入当前的Activity，Activity会回调onActivityResult()方法。
		mController.getConfig().setSsoHandler(new QZoneSsoHandler(activity));
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
	}
	public void openShare(){
		mController.openShare(activity, false);
	}
}
