// Stand-in for the platform's android.net.http.AndroidHttpClient, which SDK 35 no longer has; here
// it sends the app's requests over plain http through httpclient.
package android.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

/**
 * Only the members the app calls; the work is handed on to Apache httpclient 4.5. The JVM's
 * proxy settings (http.proxyHost, http.proxyPort) are honoured, so a run or test can point the
 * app's fixed URLs at a server on this machine.
 */
public final class AndroidHttpClient {

	private final CloseableHttpClient client;

	private AndroidHttpClient(String userAgent) {
		// Plain http only (the app's URLs are http): under Robolectric, android-all's own older
		// org.apache.http.conn.ssl classes shadow httpclient's SSL socket factory.
		client = HttpClientBuilder.create().useSystemProperties().setUserAgent(userAgent)
				.setConnectionManager(new BasicHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
				.build();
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
