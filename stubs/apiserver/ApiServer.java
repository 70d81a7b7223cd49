// A stand-in for the maker's API server, which cannot be had. It serves the background list from the
// image files in dataDir/backgrounds, keeps user profiles in memory by imei, stores avatar uploads in a
// temp folder and serves them back, and reads update info from dataDir/update.json.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ApiServer implements HttpHandler {
	private final HttpServer server;
	private final File dataDir;
	private final File uploads;
	private final Map<String, JSONObject> profiles = new HashMap<String, JSONObject>();

	private ApiServer(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		uploads = Files.createTempDirectory("apiserver").toFile();
		// Binds only to the loopback address, so unlike a public API server it answers only
		// clients on the same machine.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public static ApiServer start(int port, File dataDir) throws IOException {
		return new ApiServer(port, dataDir);
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
				new File(args.length > 1 ? args[1] : "stubs/apiserver/data"));
		System.out.println("API server stand-in running");
	}

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String name = new File(path).getName();
		String base = "http://" + ex.getRequestHeaders().getFirst("Host");
		byte[] body = ex.getRequestBody().readAllBytes();
		JSONObject r = new JSONObject();
		r.put("ret", 0);
		if (path.startsWith("/background/file/")) {
			send(ex, new File(dataDir, "backgrounds/" + name));
			return;
		} else if (path.startsWith("/user/head/")) {
			send(ex, new File(uploads, name));
			return;
		} else if (path.startsWith("/update/file/")) {
			send(ex, new File(dataDir, name));
			return;
		} else if (path.equals("/background/list")) {
			String[] files = new File(dataDir, "backgrounds").list();
			Arrays.sort(files);
			JSONArray f = new JSONArray();
			for (String n : files)
				f.add(new JSONObject().fluentPut("n", base + "/background/file/" + n));
			r.put("data", new JSONObject().fluentPut("f", f).fluentPut("n", f.size()));
		} else if (path.equals("/user/query")) {
			JSONObject u = profiles.get(form(ex.getRequestURI().getRawQuery()).get("imei"));
			if (u == null)
				r.put("ret", 1);
			r.put("data", u);
		} else if (path.equals("/user/submit")) {
			JSONObject u = JSON.parseObject(form(new String(body, "UTF-8")).get("data"));
			profiles.put(u.getString("i"), u);
			r.put("data", u);
		} else if (path.equals("/user/upload")) {
			File f = Files.createTempFile(uploads.toPath(), "head", ".jpg").toFile();
			Files.write(f.toPath(), body);
			r.put("data", new JSONObject().fluentPut("u", f.getName()).toJSONString());
		} else if (path.equals("/update/info")) {
			JSONObject u = JSON.parseObject(new String(Files.readAllBytes(new File(dataDir, "update.json").toPath()), "UTF-8"));
			r.put("data", new JSONObject().fluentPut("latestVersion", u.get("latestVersion"))
					.fluentPut("updateContent", u.get("updateContent"))
					.fluentPut("url", base + "/update/file/" + u.getString("file")));
		} else {
			send(ex, new File(""));
			return;
		}
		reply(ex, 200, r.toJSONString().getBytes("UTF-8"));
	}

	private static Map<String, String> form(String s) throws IOException {
		Map<String, String> m = new HashMap<String, String>();
		for (String kv : (s == null ? "" : s).split("&")) {
			int i = kv.indexOf('=');
			if (i > 0)
				m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		return m;
	}

	private static void send(HttpExchange ex, File f) throws IOException {
		if (f.isFile())
			reply(ex, 200, Files.readAllBytes(f.toPath()));
		else
			reply(ex, 404, new byte[0]);
	}

	private static void reply(HttpExchange ex, int code, byte[] b) throws IOException {
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}
}
