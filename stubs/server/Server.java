// Stand-in for the school server (http://app.school.example/) and the ad server
// (http://client.example/), which can't be had here. stubs/hosts points both names at 127.0.0.1.
// Start: java stubs/server/Server.java [version]   (listens on 127.0.0.1:80; version defaults to 1)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Answers the requests the app sends, as README.md lists them. Licence checks always refuse;
 * accounts are kept in memory while it runs; the update check serves the version it was started
 * with; the ad is a picture drawn here.
 */
public class Server {
	static final Map<String, String> users = new ConcurrentHashMap<>();
	static String version;

	public static void main(String[] args) throws IOException {
		version = args.length > 0 ? args[0] : "1";
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", Server::answer);
		server.start();
		System.out.println("school and ad server on 127.0.0.1:80, version " + version);
	}

	static void answer(HttpExchange ex) throws IOException {
		Map<String, String> p = params(ex.getRequestURI().getRawQuery());
		p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String user = p.getOrDefault("username", ""), pass = p.getOrDefault("password", "");
		switch (ex.getRequestURI().getPath()) {
		case "/getversion.html" -> send(ex, version);
		// licences: a phone's permission for a book, authorization codes
		case "/tellogin.aspx" -> send(ex, "102");
		case "/qrcode.aspx" -> send(ex, "none");
		case "/dhrapp.aspx" -> send(ex, "illegal");
		// a code would go out by text message or voice call; a number must be well formed
		case "/getvcode.aspx" -> send(ex, p.getOrDefault("tel", "").matches("[1][3456789]\\d{9}") ? "succ" : "telerror");
		case "/registe.aspx" -> send(ex, user.isEmpty() || pass.isEmpty() ? "info_null"
				: users.putIfAbsent(user, pass) != null ? "exist" : "succ");
		// a good login has no authorization code on file: codes are licences
		case "/login.aspx" -> send(ex, !users.containsKey(user) ? "usr_fail" : users.get(user).equals(pass) ? "none" : "usr_pass_fail");
		case "/getadmob.aspx" -> send(ex, "{\"imageurl\":\"http://client.example/admob.png?isshu=" + p.getOrDefault("isshu", "0")
				+ "\",\"clickurl\":\"http://client.example/\"}");
		case "/admob.png" -> send(ex, 200, picture("1".equals(p.get("isshu"))));
		default -> send(ex, 404, new byte[0]);
		}
	}

	static Map<String, String> params(String s) {
		Map<String, String> p = new HashMap<>();
		if (s != null && !s.isEmpty())
			for (String pair : s.split("&")) {
				String[] kv = pair.split("=", 2);
				p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		return p;
	}

	/** The ad: landscape, or portrait for isshu=1. */
	static byte[] picture(boolean portrait) throws IOException {
		BufferedImage img = new BufferedImage(portrait ? 360 : 640, portrait ? 640 : 360, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(255, 220, 120));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.setColor(new Color(40, 90, 200));
		g.fillOval(img.getWidth() / 4, img.getHeight() / 4, img.getWidth() / 2, img.getHeight() / 2);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static void send(HttpExchange ex, String text) throws IOException {
		send(ex, 200, text.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
