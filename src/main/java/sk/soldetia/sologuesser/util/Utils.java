/*
 * Static helpers shared by the app's screens, none holding state of their own: string settings
 * kept in the default shared preferences, three-decimal rounding, a connectivity check, a blocking
 * HTTP GET that returns the body as UTF-8 text, and an MD5 hex digest.
 */
package sk.soldetia.sologuesser.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public class Utils {

	public static String retrieveString(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static void storeString(Context context, String key, String value) {
		// commit() writes to storage before returning, so a retrieveString call made right after
		// it sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static double round3Decimals(double value) {
		// Rounds half up at the third decimal: 12.3456 becomes 12345.6, rounds to 12346, and
		// divides back to 12.346.
		return Math.round(value * 1000) / 1000.0;
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * GETs the url and returns the body, or null when the request fails.
	 */
	public static String getXML(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// read returns -1 at end of stream; each pass copies only the n bytes it actually
				// read.
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			} finally {
				// Disconnects whether the read finished or threw.
				connection.disconnect();
			}
		} catch (Exception e) {
			// Any failure, such as a bad URL, no connection, or an error status that makes
			// getInputStream throw, is printed and becomes null, so callers must check the result.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The MD5 of text, as 32 lower-case hex digits.
	 */
	public static String generateHash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// %02x on a signed byte prints its unsigned value in two digits, so -1 becomes
				// "ff" and the 16 digest bytes give 32 characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			// Every Java platform must support MD5 and UTF-8, so the checked exceptions are only
			// rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}
