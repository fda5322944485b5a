package com.pelvodex.main;

import android.os.Message;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Asks the ad server for the splash ad for AdmobHttp. The answer (the JSON with imageurl and
 * clickurl, or "none"), or "internetfailed", goes to the handler as the message's obj.
 */
class AdmobHttpGet implements Runnable {
	private AdmobHttp handler;

	public AdmobHttpGet(AdmobHttp handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		String res = "internetfailed";
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 3000);
		HttpConnectionParams.setSoTimeout(params, 3000);
		DefaultHttpClient client = new DefaultHttpClient(params);
		try {
			HttpResponse response = client.execute(new HttpGet("http://client.example/getadmob.aspx?isshu=0"));
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				res = EntityUtils.toString(response.getEntity()).trim();
		} catch (Exception e) {
		} finally {
			client.getConnectionManager().shutdown();
		}
		Message msg = new Message();
		msg.obj = res;
		handler.sendMessage(msg);
	}
}
