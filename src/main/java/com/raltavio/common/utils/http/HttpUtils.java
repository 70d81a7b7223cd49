/*
 * Sends blocking HTTP requests with HttpURLConnection and returns the reply body decoded as UTF-8.
 * get sends no body, post sends a form and upload sends a file's raw bytes, all through send. send
 * applies 5-second timeouts and throws IOException for any status but 200. Callers must run these
 * off Android's main thread.
 */
package com.raltavio.common.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpUtils {
	public static String get(String url) throws IOException {
		return send(url, null, null);
	}

	/** Posts the params as a form; values are sent as given (callers encode them). */
	public static String post(String url, Map params) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Object key : params.keySet()) {
			// Pairs are joined with & and no leading one. For example, {a=1, b=2} gives a=1&b=2,
			// in the map's iteration order.
			body.append(body.length() == 0 ? "" : "&").append(key).append('=').append(params.get(key));
		}
		return send(url, "application/x-www-form-urlencoded", body.toString().getBytes("UTF-8"));
	}

	public static String upload(String url, File file) throws IOException {
		return send(url, "application/octet-stream", read(new FileInputStream(file)));
	}

	private static String send(String url, String type, byte[] body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		try {
			// Only requests with a body switch to output mode and set Content-Type; get stays a
			// plain request.
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", type);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
			}
			return new String(read(conn.getInputStream()), "UTF-8");
		} finally {
			// disconnect runs on success and on failure, freeing the connection either way.
			conn.disconnect();
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			// Reading stops at end of stream (-1), and the input is closed even if reading throws.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
