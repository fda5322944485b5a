/*
 * Drives the app's server-backed screens under Robolectric against a local replacement server that
 * runs as a separate JVM process on port 80. serverUp and serverDown keep that process in the
 * static server and serving fields, so tests asking for the same version reuse one process and a
 * test asking for another version restarts it. Answers arrive on background threads, so waitFor,
 * waitForToast and settle sleep in real time and step the main looper to deliver them. The smaller
 * helpers read the next started activity, fill text fields and store the saved phone number that
 * the screens read.
 */
package com.pelvodex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.pelvodex.access.YouLogin;
import com.pelvodex.access.YouQrcode;
import com.pelvodex.access.YouReg;
import com.support.dhr.Getvcode;
import com.support.dhr.MenuedPage;
import com.support.dhr.TelHttp;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs that talk to the school and ad servers, against their replacement in stubs/server,
 * which these tests start and stop (the JVM hosts file stubs/hosts points both names at it).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	/**
	 * The running replacement process, or null when none has been started or serverDown has run
	 * since.
	 */
	private static Process server;
	/**
	 * Version argument the current process was started with; null means none runs, so the next
	 * serverUp starts one whatever version it is given.
	 */
	private static String serving;

	/** Runs the replacement serving the given version, restarting it if it serves another. */
	static void serverUp(String version) throws Exception {
		// Same version already running: reuse it. With serving null, equals is false, so a server
		// is started.
		if (version.equals(serving))
			return;
		// The old process holds port 80, so it must be gone before the port check and the new
		// start.
		serverDown();
		// If another program answered on port 80, the tests would talk to it instead of the
		// replacement.
		assertFalse("something else listens on port 80", listening());
		// Uses the test JVM's own java launcher to run Server.java as a source file, with the
		// version as its only argument; stdout and stderr both go to the log file.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/Server.java", version)
				.redirectOutput(new File("target/stub-server.log")).redirectErrorStream(true).start();
		// Polls for up to 300 × 50 ms, about 15 s, until the port accepts connections.
		for (int i = 0; i < 300 && !listening(); i++)
			Thread.sleep(50);
		assertTrue("the replacement did not start, see target/stub-server.log", listening());
		// Recorded only after the port answers. A failed start throws on the assertion above and
		// leaves serving null.
		serving = version;
	}

	/**
	 * Runs once after the class, and is also called directly by the test that needs no server. It
	 * does nothing harmful when no process was started.
	 */
	@AfterClass
	public static void serverDown() throws Exception {
		if (server != null) {
			// destroy alone does not wait; waitFor makes sure the port is released before
			// listening() is checked again.
			server.destroy();
			server.waitFor();
		}
		// Both fields are cleared even when no process existed, so the next serverUp always starts
		// one.
		server = null;
		serving = null;
	}

	static boolean listening() {
		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress("127.0.0.1", 80), 200);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Lets the other threads' answers reach the main looper until done holds (10 s at most). */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Each round sleeps 50 ms so background threads can post their answers, then runs the
		// queued main-thread messages and moves the paused clock on 50 ms. That is 200 rounds,
		// about 10 s.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// Fails the test if the condition is still false after the last round.
		assertTrue(done.getAsBoolean());
	}

	static void waitForToast(String text) throws InterruptedException {
		// Looks only at the latest toast, so a matching toast followed by a different one does not
		// count.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Gives an answer that would come back (if any) time to arrive. */
	static void settle() throws InterruptedException {
		// About 1 s of real time in 20 steps. idle() runs what is queued without moving the clock
		// on; tests use it before asserting that nothing happened.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String started(Activity act) {
		// peek leaves the intent in the queue, so a later getNextStartedActivity still returns it.
		Intent next = shadowOf(act).peekNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	static void type(Activity act, int id, String text) {
		((EditText) act.findViewById(id)).setText(text);
	}

	static void savePhone(String tel) {
		// commit writes synchronously, so the activity built next reads the new "tel" value.
		PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putString("tel", tel).commit();
	}

	@Test
	public void splashShowsTheServedAdAndCloseOpensLogin() throws Exception {
		serverUp("1");
		Admob admob = Robolectric.buildActivity(Admob.class).setup().get();
		// The served ad has a 640:360 aspect ratio. For example, 1280x720 gives 1280 × 360 / 720 =
		// 640, a difference of 0, while a 3:2 image of 600x400 gives 540, off by 100.
		waitFor(() -> {
			Drawable d = admob.img.getDrawable();
			// the served ad is 640x360 (scaled to the screen); the placeholder start is 3:2
			return Math.abs(d.getIntrinsicWidth() * 360f / d.getIntrinsicHeight() - 640) < 20;
		});
		admob.closeButton.performClick();
		assertEquals(Login.class.getName(), started(admob));
	}

	@Test
	public void withTheServerDownTheSplashTimerStillOpensLoginAndSignInSaysSo() throws Exception {
		// With nothing on port 80, every request in this test fails to connect.
		serverDown();
		Admob admob = Robolectric.buildActivity(Admob.class).setup().get();
		// Kept so the test can check at the end that the same drawable object is still shown.
		Drawable placeholder = admob.img.getDrawable();

		Intent tel = new Intent().putExtra("level", "1SHA").putExtra("type", "talk1");
		Tel_login login = Robolectric.buildActivity(Tel_login.class, tel).setup().get();
		type(login, R.id.tel, "13800138000");
		login.findViewById(R.id.login).performClick();
		// Without a server, the sign-in answers with the app's internet-failure string.
		waitForToast(login.getString(R.string.access_internet_failed));

		// Versel's version check gets no answer, so no dialog may appear after settling.
		Robolectric.buildActivity(Versel.class).setup();
		settle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// the 8-second java.util.Timer is real time
		for (int i = 0; i < 100 && started(admob) == null; i++)
			Thread.sleep(100);
		assertEquals(Login.class.getName(), started(admob));
		assertEquals(placeholder, admob.img.getDrawable());
	}

	@Test
	public void updateIsOfferedOnlyWhenTheServerHasANewerVersion() throws Exception {
		// The replacement serving "1" causes no update dialog. Restarted on "2", it does, so the
		// offer follows the version the server reports.
		serverUp("1");
		Robolectric.buildActivity(Versel.class).setup();
		settle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// serving differs, so serverUp restarts the process.
		serverUp("2");
		Robolectric.buildActivity(Versel.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void bookMenuWithASavedPhoneAsksTheServerAndOpensPhoneSignInOnItsRefusal() throws Exception {
		serverUp("1");
		// A well-formed saved number makes the book menu ask the server instead of opening phone
		// sign-in straight away.
		savePhone("13912345678");
		Intent book2 = new Intent().putExtra("level", "2SHA").putExtra("version", 2).putExtra("comefrom", "none");
		Readsel readsel = Robolectric.buildActivity(Readsel.class, book2).setup().get();
		readsel.findViewById(R.id.stosel).performClick();
		// The server's refusal toast for this level.
		waitForToast("该手机号账户下没有该级别的权限！");
		// getNextStartedActivity removes the intent from the queue, unlike started().
		Intent next = shadowOf(readsel).getNextStartedActivity();
		assertEquals(Tel_login.class.getName(), next.getComponent().getClassName());
		// The stosel button on book version 2 yields "story2", and the level extra is passed on
		// unchanged.
		assertEquals("story2", next.getStringExtra("type"));
		assertEquals("2SHA", next.getStringExtra("level"));
	}

	@Test
	public void bookMenuWithoutAWellFormedPhoneOpensPhoneSignInAtOnce() {
		// none saved, a second digit outside 3-9, one digit short, a letter
		for (String tel : new String[] { "", "12345678901", "1381234567", "1381234567a" }) {
			// Each case builds a fresh Readsel after saving the number, so each activity reads the
			// value just stored.
			savePhone(tel);
			Readsel readsel = Robolectric.buildActivity(Readsel.class, new Intent().putExtra("version", 1).putExtra("comefrom", "none")).setup().get();
			readsel.findViewById(R.id.diasel).performClick();
			Intent next = shadowOf(readsel).getNextStartedActivity();
			assertEquals(tel, Tel_login.class.getName(), next.getComponent().getClassName());
			assertEquals("talk1", next.getStringExtra("type"));
			// The intent carries no level extra, so "1SHA" is derived from version 1, just as
			// "talk1" comes from the diasel button.
			assertEquals("1SHA", next.getStringExtra("level"));
		}
		// None of the four cases produced a toast.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void phoneSignInAsksForCodesSendsTheLoginAndSavesTheNumber() throws Exception {
		serverUp("1");
		Intent tel = new Intent().putExtra("level", "3SHA").putExtra("type", "talk3");
		Tel_login login = Robolectric.buildActivity(Tel_login.class, tel).setup().get();
		// Ten digits. The answer is a toast, and the audio-code button stays enabled for another
		// try.
		type(login, R.id.tel, "1381234567");
		login.findViewById(R.id.getaudiocode).performClick();
		waitForToast("该手机号未注册,请联系您的校区！");
		assertTrue(login.findViewById(R.id.getaudiocode).isEnabled());

		type(login, R.id.tel, "13812345678");
		login.findViewById(R.id.gettextcode).performClick();
		waitForToast("验证码已发送,请注意查收！");
		// The text-code button is locked once a code is sent. One minute of looper time re-enables
		// it, so the lock lasts no longer than that.
		assertFalse(login.findViewById(R.id.gettextcode).isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertTrue(login.findViewById(R.id.gettextcode).isEnabled());

		type(login, R.id.code, "4321");
		login.findViewById(R.id.login).performClick();
		waitForToast("该手机号账户下没有该级别的权限！");
		// The number is stored under "tel" even though the server refuses the level.
		assertEquals("13812345678", PreferenceManager.getDefaultSharedPreferences(login).getString("tel", ""));
		// The refusal starts no activity.
		assertNull(started(login));
	}

	@Test
	public void phoneAnswersTheReplacementNeverGivesShowTheirToasts() {
		// Built without extras; it serves only as the context for the toasts.
		Tel_login act = Robolectric.buildActivity(Tel_login.class).setup().get();
		// A one-element array lets the lambdas change the counter. TelHttp's callback adds 1 and
		// Getvcode's adds 100, so a total of 2 means TelHttp's ran twice and Getvcode's never ran.
		int[] calls = { 0 };
		TelHttp tel = new TelHttp("13812345678", "1", "1SHA", "talk1", () -> calls[0]++, act);
		Getvcode vcode = new Getvcode("13812345678", "text", "1SHA", () -> calls[0] += 100, act);
		String[][] answers = { { "101", "手机号与验证码不匹配,请重新获取验证码！" }, { "103", "该手机号账户下的该级别权限被冻结！" } };
		for (String[] a : answers) {
			// handleMessage is called directly on the test thread with answers the replacement
			// never sends.
			tel.handleMessage(message(a[0]));
			assertEquals(a[1], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(2, calls[0]);
		String[][] vanswers = { { "msgerror", "短信未发送成功！" }, { "102", "该手机号下没有该级别权限,请联系您的校区！" },
				{ "103", "该手机号下的该级别权限被冻结,请联系您的校区！" }, { "fail", "验证码分发失败！" },
				{ "internetfailed", act.getString(R.string.access_internet_failed) } };
		for (String[] a : vanswers) {
			vcode.handleMessage(message(a[0]));
			assertEquals(a[1], ShadowToast.getTextOfLatestToast());
		}
		// Still 2: none of the five Getvcode answers ran its callback.
		assertEquals(2, calls[0]);
		assertFalse(act.isFinishing());
	}

	static Message message(String answer) {
		// Only obj is set; what, arg1 and arg2 keep their default of 0.
		Message m = new Message();
		m.obj = answer;
		return m;
	}

	@Test
	public void registrationRefusesIncompleteMismatchedAndShortPasswords() {
		YouReg reg = Robolectric.buildActivity(YouReg.class).setup().get();
		// All fields are empty.
		reg.findViewById(R.id.bnt_sure).performClick();
		assertEquals("输入用户名、密码不完整！", ShadowToast.getTextOfLatestToast());
		// A click dims the button to half alpha, and 500 ms of clock time restores it.
		assertEquals(0.5f, reg.findViewById(R.id.bnt_sure).getAlpha(), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1f, reg.findViewById(R.id.bnt_sure).getAlpha(), 0);

		type(reg, R.id.edit_username, "pupil");
		type(reg, R.id.edit_password, "secret1");
		type(reg, R.id.edit_password_again, "secret2");
		reg.findViewById(R.id.bnt_sure).performClick();
		assertEquals("两次密码不一致，请重新输入！", ShadowToast.getTextOfLatestToast());
		// On a mismatch the first password field is cleared.
		assertEquals("", ((EditText) reg.findViewById(R.id.edit_password)).getText().toString());

		// Five characters are refused and the screen stays open.
		type(reg, R.id.edit_password, "abc12");
		type(reg, R.id.edit_password_again, "abc12");
		reg.findViewById(R.id.bnt_sure).performClick();
		assertEquals("密码太短，请设置6位以上", ShadowToast.getTextOfLatestToast());
		assertFalse(reg.isFinishing());
	}

	@Test
	public void accountSignInRegistersLogsInAndReachesTheRefusedCodeScreen() throws Exception {
		serverUp("1");
		// The nanoTime suffix gives a fresh name on each run, so the first sign-in reports that
		// the user does not exist.
		String user = "pupil" + System.nanoTime();
		YouLogin login = Robolectric.buildActivity(YouLogin.class, new Intent().putExtra("level", "4SHA")).setup().get();
		type(login, R.id.edit_username, user);
		type(login, R.id.edit_password, "secret1");
		login.findViewById(R.id.bnt_login).performClick();
		waitForToast("用户名不存在！");

		login.findViewById(R.id.bnt_reg).performClick();
		Intent toReg = shadowOf(login).getNextStartedActivity();
		assertEquals(YouReg.class.getName(), toReg.getComponent().getClassName());
		// Built from the very intent the sign-in screen sent.
		YouReg reg = Robolectric.buildActivity(YouReg.class, toReg).setup().get();
		type(reg, R.id.edit_username, user);
		type(reg, R.id.edit_password, "secret1");
		type(reg, R.id.edit_password_again, "secret1");
		reg.findViewById(R.id.bnt_sure).performClick();
		// Successful registration finishes the screen with result code 1.
		waitFor(reg::isFinishing);
		assertEquals(1, shadowOf(reg).getResultCode());

		// A second registration under the same name is refused and the screen stays open.
		YouReg again = Robolectric.buildActivity(YouReg.class).setup().get();
		type(again, R.id.edit_username, user);
		type(again, R.id.edit_password, "other12");
		type(again, R.id.edit_password_again, "other12");
		again.findViewById(R.id.bnt_sure).performClick();
		waitForToast("此用户名已存在！");
		assertFalse(again.isFinishing());

		// back on the sign-in screen; "again" saved its own password, so this login is refused
		shadowOf(login).receiveResult(toReg, 1, null);
		waitForToast("用户名密码不匹配！");

		// Retyping the registered password and clicking gets past the password check.
		type(login, R.id.edit_password, "secret1");
		login.findViewById(R.id.bnt_login).performClick();
		waitFor(() -> started(login) != null);
		// The server has no valid code for this account, so the toast reports an invalid code
		// while the code screen opens with the username and level, and sign-in finishes.
		assertEquals("无效授权码", ShadowToast.getTextOfLatestToast());
		Intent toQr = shadowOf(login).getNextStartedActivity();
		assertEquals(YouQrcode.class.getName(), toQr.getComponent().getClassName());
		assertEquals(user, toQr.getStringExtra("username"));
		assertEquals("4SHA", toQr.getStringExtra("level"));
		assertTrue(login.isFinishing());

		YouQrcode qr = Robolectric.buildActivity(YouQrcode.class, toQr).setup().get();
		assertEquals("", ((EditText) qr.findViewById(R.id.edit_qrcode)).getText().toString());
		type(qr, R.id.edit_qrcode, "V4-1234-5678");
		// Without the reset, the identical toast left by sign-in would satisfy waitForToast at
		// once.
		ShadowToast.reset();
		qr.findViewById(R.id.bnt_sure).performClick();
		waitForToast("无效授权码");
		// A rejected code starts nothing.
		assertNull(started(qr));

		qr.findViewById(R.id.bnt_cancel).performClick();
		Intent guest = shadowOf(qr).getNextStartedActivity();
		assertEquals(Readsel.class.getName(), guest.getComponent().getClassName());
		assertEquals("guest", guest.getStringExtra("state"));
		// Cancel continues as a guest, with version 4 matching the "4SHA" level passed in.
		assertEquals(4, guest.getIntExtra("version", 0));
	}

	@Test
	public void shareMenuItemOpensTheShareChooser() {
		// Only create() is run by the controller; the two-argument onCreate is then called by hand
		// before the menu is used.
		MenuedPage page = Robolectric.buildActivity(MenuedPage.class).create().get();
		page.onCreate(null, 0);
		shadowOf(page).clickMenuItem(R.id.share);
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; its text must contain the
		// app's download page address.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://app.school.example/appdown.html"));
	}
}
