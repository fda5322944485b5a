package com.support.dhr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Asks the server for the newest version code (the page's body is a plain integer) and, when it
 * is newer than versionCode, offers the download; otherwise it says nothing (the callers make
 * automatic checks, auto). theme is the dialog's theme, 0 for the default one.
 */
public class UpdateVersion extends Handler {
	private static final String DOWNLOAD_URL = "http://app.school.example/appdown.html";
	private String url;
	private Activity act;
	private int versionCode;
	private int theme;

	public UpdateVersion(String url, Activity act, int versionCode, boolean auto, int theme) {
		this.url = url;
		this.act = act;
		this.versionCode = versionCode;
		this.theme = theme;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String res = (String) msg.obj;
		if (res.equals("internetfailed") || act.isFinishing()) {
			return;
		}
		int latest;
		try {
			latest = Integer.parseInt(res.trim());
		} catch (NumberFormatException e) {
			return;
		}
		if (latest > versionCode) {
			new AlertDialog.Builder(act, theme).
			setTitle("发现新版本").
			setMessage("有新版本可以下载,现在更新吗？").
			setPositiveButton("更新", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_URL)));
				}
			}).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			}).show();
		}
	}

	/**
	 * The request runs on its own thread; its answer, or "internetfailed", comes back as a message.
	 */
	public void run() {
		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				String res = "internetfailed";
				HttpClient httpClient = null;
				try {
					HttpParams httpParameters = new BasicHttpParams();
					HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
					HttpConnectionParams.setSoTimeout(httpParameters, 3000);
					httpClient = new DefaultHttpClient(httpParameters);
					HttpResponse httpResponse = httpClient.execute(new HttpGet(url));
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						res = EntityUtils.toString(httpResponse.getEntity());
					}
				} catch (Exception e) {
				} finally {
					if (httpClient != null) {
						httpClient.getConnectionManager().shutdown();
					}
				}
				Message msg = new Message();
				msg.obj = res;
				sendMessage(msg);
			}
		});
		th.start();
	}
}
