package com.support.dhr;

import android.os.Handler;
import android.os.Message;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts a phone sign-in (tel, code, level) to the school server for TelHttp.
 * The answer body, or "internetfailed" when the server cannot be reached or does not answer 200,
 * goes to the handler as the message's obj.
 */
public class TelHttpPost implements Runnable{
	private String tel;
	private String code;
	private String level;
	private Handler handler;
	
	public TelHttpPost(String tel,String code,String level,TelHttp handler){
		this.tel=tel;
		this.code=code;
		this.level=level;
		this.handler=handler;
	}

	@Override
	public void run() {
		post("http://app.school.example/tellogin.aspx",handler,"tel",tel,"code",code,"level",level);
	}

	/**
	 * Posts the form fields (name, value, name, value...) to url and hands the trimmed answer, or
	 * "internetfailed", to the handler as the message's obj.
	 */
	public static void post(String url,Handler handler,String... fields){
		String res="internetfailed";
		HttpClient httpClient=null;
		HttpPost httpRequest=new HttpPost(url);
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		for(int i=0;i<fields.length;i+=2)
			params.add(new BasicNameValuePair(fields[i],fields[i+1]));
		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpParams httpParameters = new BasicHttpParams();
			// 设置连接超时时间
			HttpConnectionParams.setConnectionTimeout(httpParameters,3000);
			// 设置socket超时时间
			HttpConnectionParams.setSoTimeout(httpParameters,3000);
			httpClient = new DefaultHttpClient(httpParameters);
			HttpResponse httpResponse=httpClient.execute(httpRequest);
			if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				res=EntityUtils.toString(httpResponse.getEntity()).trim();
			}
		} catch (Exception e) {
			;
		} finally {
			if(httpClient!=null)
				httpClient.getConnectionManager().shutdown();
		}
		Message msg=new Message();
		msg.obj=res;
		handler.sendMessage(msg);
	}

}
