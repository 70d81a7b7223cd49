// Stands in for the maker's plug-in SDK networking: server address, HTTP download, results on the main thread.
package cc.kuapp.plugs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class PlugNet {
	public static String url(Context c, String path) {
		return c.getString(c.getResources().getIdentifier("api_base_url", "string", c.getPackageName())) + path;
	}
	public static void save(String url, OutputStream out) throws IOException {
		InputStream in = null;
		try {
			URLConnection con = new URL(url).openConnection();
			con.setConnectTimeout(5000);
			in = con.getInputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		} finally {
			if (in != null) in.close();
			out.close();
		}
	}
	public static String get(String url) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		save(url, out);
		return out.toString("UTF-8");
	}
	// Calls cb back on the main thread (an OnResultListener or a PlugCallback).
	@SuppressWarnings("unchecked")
	public static void post(final Object cb, final int ret, final String msg, final Object result) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (cb instanceof PlugCallback) ((PlugCallback) cb).onResult(ret, msg, result);
				else ((OnResultListener<Object>) cb).onResult(ret, msg, result);
			}
		});
	}
}
