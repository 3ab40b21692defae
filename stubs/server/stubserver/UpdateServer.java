// Stand-in for the maker's update and statistics servers, which can't be had here; the tests and
// the start run it in their place.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Listens on loopback only and is meant to be the JVM's HTTP and HTTPS proxy (http.proxyHost and
 * https.proxyHost=127.0.0.1, http.proxyPort and https.proxyPort=port()), so the app's fixed URLs
 * reach it unchanged. A CONNECT (the tunnel of an https request) is answered with TLS itself, with
 * a key pair that keytool makes once a run for the maker's host names toolhub.example and
 * updates.example; a client trusts it only through trust().
 * GET (any path), over TLS only as an https-only server serves it: the version file it was given
 * (404 while there is none); over plain http, 403.
 * POST: a form body "info=[device info JSON array]", the value URL-encoded as forms are; each
 * record is kept; the reply is 1 when records were taken, 0 when the body held none.
 * One request a connection (Connection: close).
 */
public class UpdateServer {

	private static final char[] PASSWORD = "stand-in".toCharArray();
	private static KeyStore keys;

	private final ServerSocket socket;
	private volatile File versionFile;
	public final List<String> records = new ArrayList<String>();

	public UpdateServer(int port, File versionFile) throws IOException {
		this.versionFile = versionFile;
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Socket s = socket.accept();
					new Thread(() -> serve(s, false)).start();
				}
			} catch (IOException stopped) {
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	public int port() {
		return socket.getLocalPort();
	}

	public void setVersionFile(File f) {
		versionFile = f;
	}

	public void stop() {
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * For the tests and the start: makes this server the JVM's HTTP and HTTPS proxy and the JVM's
	 * default TLS context one that trusts it; clearProxy() takes the proxy settings back.
	 */
	public void useAsProxy() throws Exception {
		for (String scheme : new String[] {"http", "https"}) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
		}
		SSLContext.setDefault(trust());
	}

	public static void clearProxy() {
		for (String scheme : new String[] {"http", "https"}) {
			System.clearProperty(scheme + ".proxyHost");
			System.clearProperty(scheme + ".proxyPort");
		}
	}

	/** For the tests' client: a TLS context that trusts this server's certificate (and no other). */
	public static SSLContext trust() throws Exception {
		KeyStore trusted = KeyStore.getInstance("PKCS12");
		trusted.load(null, null);
		trusted.setCertificateEntry("server", keys().getCertificate("server"));
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trusted);
		SSLContext c = SSLContext.getInstance("TLS");
		c.init(null, tmf.getTrustManagers(), null);
		return c;
	}

	/** The server's key pair and certificate, made by the JDK's keytool the first time. */
	private static synchronized KeyStore keys() throws Exception {
		if (keys == null) {
			File f = File.createTempFile("updateserver", ".p12");
			f.delete();
			f.deleteOnExit();
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
					"-keystore", f.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
					"-alias", "server", "-keyalg", "EC", "-validity", "2", "-dname", "CN=toolhub.example",
					"-ext", "SAN=dns:toolhub.example,dns:updates.example").inheritIO().start();
			if (p.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
			KeyStore k = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(f)) {
				k.load(in, PASSWORD);
			}
			keys = k;
		}
		return keys;
	}

	private void serve(Socket s, boolean tls) {
		try (Socket c = s) {
			InputStream in = c.getInputStream();
			String[] request = line(in).split(" ");
			int length = 0;
			for (String h = line(in); !h.isEmpty(); h = line(in)) {
				if (h.regionMatches(true, 0, "Content-Length:", 0, 15)) {
					length = Integer.parseInt(h.substring(15).trim());
				}
			}
			OutputStream out = new BufferedOutputStream(c.getOutputStream());
			if ("CONNECT".equals(request[0])) {
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				out.flush();
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(keys(), PASSWORD);
				SSLContext server = SSLContext.getInstance("TLS");
				server.init(kmf.getKeyManagers(), null, null);
				SSLSocket tunnel = (SSLSocket) server.getSocketFactory().createSocket(c, null, c.getPort(), true);
				tunnel.setUseClientMode(false);
				serve(tunnel, true);
				return;
			}
			byte[] reply;
			String status = "200 OK";
			if ("POST".equals(request[0])) {
				String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
				reply = String.valueOf(record(body.startsWith("info=") ? URLDecoder.decode(body.substring(5), StandardCharsets.UTF_8) : body)).getBytes();
			} else if (!tls) {
				status = "403 Forbidden";
				reply = "https only".getBytes();
			} else if (versionFile != null && versionFile.isFile()) {
				reply = Files.readAllBytes(versionFile.toPath());
			} else {
				status = "404 Not Found";
				reply = "no version file".getBytes();
			}
			out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + reply.length + "\r\nConnection: close\r\n\r\n")
					.getBytes(StandardCharsets.US_ASCII));
			out.write(reply);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** One header line, without its CR LF ("" at the end of the stream). */
	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
			if (c != '\r') {
				b.write(c);
			}
		}
		return b.toString(StandardCharsets.US_ASCII);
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
