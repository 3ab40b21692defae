// Stand-in for the platform's android.net.http.AndroidHttpClient, which SDK 35 no longer has; here
// it sends the app's requests over http or https through httpclient.
package android.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

/**
 * Only the members the app calls; the work is handed on to Apache httpclient 4.5. The JVM's
 * proxy settings (http.proxyHost/http.proxyPort, https.proxyHost/https.proxyPort) are honoured, so
 * a run or test can point the app's fixed URLs at a server on this machine. https goes over the
 * JVM's own TLS (the default SSLContext and its trust store), with the host name checked.
 */
public final class AndroidHttpClient {

	private final CloseableHttpClient client;

	private AndroidHttpClient(String userAgent) {
		// https through Tls below: under Robolectric, android-all's own older
		// org.apache.http.conn.ssl classes shadow httpclient's SSL socket factory.
		client = HttpClientBuilder.create().useSystemProperties().setUserAgent(userAgent)
				.setConnectionManager(new BasicHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory())
						.register("https", new Tls()).build()))
				.build();
	}

	/** TLS over a plain connection (or a proxy's tunnel), as HttpsURLConnection does it. */
	private static final class Tls extends PlainConnectionSocketFactory implements LayeredConnectionSocketFactory {
		@Override
		public Socket connectSocket(int timeout, Socket socket, HttpHost host, InetSocketAddress remote,
				InetSocketAddress local, HttpContext context) throws IOException {
			return createLayeredSocket(super.connectSocket(timeout, socket, host, remote, local, context),
					host.getHostName(), remote.getPort(), context);
		}

		public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException {
			SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, target, port, true);
			SSLParameters p = tls.getSSLParameters();
			p.setEndpointIdentificationAlgorithm("HTTPS");
			tls.setSSLParameters(p);
			tls.startHandshake();
			return tls;
		}
	}

	public static AndroidHttpClient newInstance(String userAgent) {
		return new AndroidHttpClient(userAgent);
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	public void close() {
		try {
			client.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The entity's content, unpacked when it is still marked gzip. */
	public static InputStream getUngzippedContent(HttpEntity entity) throws IOException {
		InputStream in = entity.getContent();
		Header enc = entity.getContentEncoding();
		if (in != null && enc != null && enc.getValue().toLowerCase().contains("gzip")) {
			in = new GZIPInputStream(in);
		}
		return in;
	}
}
