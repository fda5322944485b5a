package com.pelvodex.access;

import com.support.dhr.TelHttpPost;

/**
 * Posts an authorization code with its account (username, qrcode) to the school server for
 * QRHttp. The answer ("none", "codewrong", or the code to check for this device), or
 * "internetfailed", goes to the handler as the message's obj.
 */
class QRHttpPost implements Runnable {
	private String username;
	private String qrcode;
	private QRHttp handler;

	public QRHttpPost(String username, String qrcode, QRHttp handler) {
		this.username = username;
		this.qrcode = qrcode;
		this.handler = handler;
	}

	@Override
	public void run() {
		TelHttpPost.post("http://app.school.example/qrcode.aspx", handler, "username", username, "qrcode", qrcode);
	}
}
