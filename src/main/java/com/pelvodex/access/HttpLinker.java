package com.pelvodex.access;

import com.support.dhr.TelHttpPost;

/**
 * Checks one authorization code (qr) for this device and book with the school server for
 * HttpThread. The answer ("accept", "illegal", "outofiplimit", ...), or "internetfailed", goes to
 * the handler as the message's obj.
 */
class HttpLinker implements Runnable {
	private String qr;
	private String andId;
	private String level;
	private HttpThread handler;

	public HttpLinker(String qr, String andId, String level, HttpThread handler) {
		this.qr = qr;
		this.andId = andId;
		this.level = level;
		this.handler = handler;
	}

	@Override
	public void run() {
		TelHttpPost.post("http://app.school.example/dhrapp.aspx", handler, "QRCode", qr, "MachineID", andId, "level", level);
	}
}
