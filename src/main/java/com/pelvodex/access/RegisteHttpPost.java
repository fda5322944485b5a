package com.pelvodex.access;

import com.support.dhr.TelHttpPost;

/**
 * Posts a registration (username, password) to the school server for RegisteHttp. The answer
 * ("succ", "exist", "info_null", "fail"), or "internetfailed", goes to the handler as the
 * message's obj.
 */
class RegisteHttpPost implements Runnable {
	private String username;
	private String password;
	private RegisteHttp handler;

	public RegisteHttpPost(String username, String password, RegisteHttp handler) {
		this.username = username;
		this.password = password;
		this.handler = handler;
	}

	@Override
	public void run() {
		TelHttpPost.post("http://app.school.example/registe.aspx", handler, "username", username, "password", password);
	}
}
