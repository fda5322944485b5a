package com.pelvodex.access;

import com.support.dhr.TelHttpPost;

/**
 * Posts an account sign-in (username, password, level) to the school server for LoginHttp. The
 * answer ("usr_fail", "usr_pass_fail", or the authorization code on file, "none" when there is
 * none), or "internetfailed", goes to the handler as the message's obj.
 */
class LoginHttpPost implements Runnable {
	private String username;
	private String password;
	private String level;
	private LoginHttp handler;

	public LoginHttpPost(String username, String password, String level, LoginHttp handler) {
		this.username = username;
		this.password = password;
		this.level = level;
		this.handler = handler;
	}

	@Override
	public void run() {
		TelHttpPost.post("http://app.school.example/login.aspx", handler, "username", username, "password", password, "level", level);
	}
}
