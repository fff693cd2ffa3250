/*
 * A plain stand-in for the game's score server, not the real one: the tests start it, and the
 * JVM's proxy setting sends the app's score URLs to it. Scores live in memory.
 * GET /insert.php?country&name&time&hash stores a score, dated now, when hash is the MD5 hex of
 * country + name + time. GET /get_best.php?what=0 answers the best ten of all time, what=1 this
 * month's, lowest time first, as <root><item><name/><country/><date/><time/></item>...</root>.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	private final HttpServer server;
	private final List<Map<String, String>> scores = new ArrayList<>();

	public ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		StringBuilder body = new StringBuilder();
		if (path.endsWith("/insert.php")) {
			String country = query.getOrDefault("country", ""), name = query.get("name"), time = query.get("time");
			if (name != null && time != null && md5(country + name + time).equals(query.get("hash"))) {
				Map<String, String> score = new HashMap<>(Map.of("name", name, "country", country, "time", time));
				score.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				scores.add(score);
				body.append("OK");
			} else {
				status = 403;
			}
		} else if (path.endsWith("/get_best.php")) {
			String month = "1".equals(query.get("what")) ? new SimpleDateFormat("yyyy-MM").format(new Date()) : "";
			body.append("<root>");
			scores.stream().filter(s -> s.get("date").startsWith(month))
					.sorted(Comparator.comparingDouble(s -> Double.parseDouble(s.get("time")))).limit(10)
					.forEach(s -> {
						body.append("<item>");
						for (String field : new String[] { "name", "country", "date", "time" }) {
							body.append('<').append(field).append('>').append(escape(s.get(field))).append("</").append(field).append('>');
						}
						body.append("</item>");
					});
			body.append("</root>");
		} else {
			status = 404;
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
