// Stand-in for the maker's update and statistics servers, which can't be had here; the tests and
// the start run it in their place.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens on loopback only and is meant to be the JVM's HTTP proxy (http.proxyHost=127.0.0.1,
 * http.proxyPort=port()), so the app's fixed URLs reach it unchanged.
 * GET (any path): the version file it was given (404 while there is none).
 * POST: a form body "info=[device info JSON array]", the value URL-encoded as forms are; each
 * record is kept; the reply is 1 when records were taken, 0 when the body held none.
 */
public class UpdateServer {

	private final HttpServer server;
	private volatile File versionFile;
	public final List<String> records = new ArrayList<String>();

	public UpdateServer(int port, File versionFile) throws IOException {
		this.versionFile = versionFile;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void setVersionFile(File f) {
		versionFile = f;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		byte[] reply;
		int code = 200;
		if ("POST".equals(ex.getRequestMethod())) {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			reply = String.valueOf(record(body.startsWith("info=") ? URLDecoder.decode(body.substring(5), StandardCharsets.UTF_8) : body)).getBytes();
		} else if (versionFile != null && versionFile.isFile()) {
			reply = Files.readAllBytes(versionFile.toPath());
		} else {
			code = 404;
			reply = "no version file".getBytes();
		}
		ex.sendResponseHeaders(code, reply.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(reply);
		}
	}

	private synchronized int record(String json) {
		JsonArray list;
		try {
			JsonElement e = JsonParser.parseString(json);
			list = e.isJsonArray() ? e.getAsJsonArray() : null;
		} catch (RuntimeException e) {
			list = null;
		}
		if (list == null || list.size() == 0) {
			return 0;
		}
		for (JsonElement d : list) {
			records.add(d.toString());
		}
		return 1;
	}
}
