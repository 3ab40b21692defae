/*
 * Does HTTP exchanges with JSON bodies. postData sends a list as a URL-encoded JSON form field
 * through HttpURLConnection and reads back an integer. fetchJson builds a GET URL from a parameter
 * map, runs it on an AndroidHttpClient, reads the whole body and turns it into the requested type
 * with Gson. Every call opens its own connection or client, so calls share no state.
 */
package org.pridavio.util;

import android.net.http.AndroidHttpClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.pridavio.DeviceInfo;
import org.pridavio.SBInterface;

public class HttpHelper {

	/**
	 * Posts the list as one form field, "info=<json>" with the JSON URL-encoded, and returns the
	 * integer the server replies with. A non-200 status, or a body that does not parse, gives 0.
	 */
	public static int postData(String path, List<DeviceInfo> dinfos)
			throws IOException {
		Gson g = new GsonBuilder().create();
		String info = "info=" + URLEncoder.encode(g.toJson(dinfos), "UTF-8");
		// After URL-encoding the text is ASCII, so an ASCII-compatible default charset gives one
		// byte per character, and entity.length is the Content-Length sent below.
		byte[] entity = info.getBytes();
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();

		conn.setRequestMethod("POST");
		conn.setReadTimeout(15 * 1000);
		// Output must be enabled before getOutputStream is called, or the body cannot be written.
		conn.setDoOutput(true);
		// 请求数据
		conn.setRequestProperty("Content-Length", String.valueOf(entity.length));
		OutputStream os = conn.getOutputStream();
		try {
			os.write(entity);
			os.flush();
		} finally {
			os.close();
		}
		int code = conn.getResponseCode();
		int ret = 0;
		if (code == HttpURLConnection.HTTP_OK) {
			InputStream entityStream = conn.getInputStream();
			final int MAX_BUFFER_SIZE = 2048;
			byte[] buffer = new byte[MAX_BUFFER_SIZE];
			int bytesRead = -1;
			String infoReturn;
			StringBuilder buff = new StringBuilder();
			try {
				// Only one read is made, of at most 2048 bytes, and those bytes are decoded with
				// the default charset before parsing.
				if ((bytesRead = entityStream.read(buffer)) > 0) {
					buff.append(new String(buffer, 0, bytesRead));
				}
				infoReturn = buff.toString();
			} finally {
				closeQuietly(entityStream);
			}
			ret = NumberParser.parseInt(infoReturn, 0);
		} else {
			SBInterface.log("response code=" + code);
		}
		conn.disconnect();
		return ret;
	}

	/**
	 * A null body gives null. Map targets go through MapTypeToken, so Gson builds a Map<String,
	 * String>. String targets get the raw text back, and any other class is parsed by Gson
	 * directly.
	 */
	private static <T extends Object> T parseJson(String json, Class<T> clazz) {
		if (json == null) {
			return null;
		}
		T value = null;
		Gson g = new GsonBuilder().create();
		if (clazz.equals(Map.class)) {
			MapTypeToken tkn = new MapTypeToken();
			value = (T) g.fromJson(json, tkn.getType());
		} else if (clazz.equals(String.class)) {
			value = (T) json;
		} else {
			value = g.fromJson(json, clazz);
		}
		return value;
	}

	@SneakyThrows
	public static <T> T fetchJson(String baseUrl, Map<String, String> params,
			Class<T> clazz) {
		AndroidHttpClient httpClient = null;
		HttpGet httpGet = buildGetRequest(baseUrl, params);
		httpClient = AndroidHttpClient
				.newInstance("Mozilla/5.0 (Linux; U; Android 2.2+/GameHacker 2.0; zh-cn)");
		try {
			HttpResponse httpResponse = httpClient
					.execute(httpGet);
			int resCode = httpResponse.getStatusLine().getStatusCode();
			if (resCode == HttpStatus.SC_OK) {
				// 服务器返回数据
				return parseJson(readEntity(httpResponse.getEntity()), clazz);
			} else { // 网络请求失败
				throw new IOException("server error! statusCode:" + resCode);
			}
		} finally {
			httpClient.close();
		}
	}

	@SneakyThrows
	private static String readEntity(HttpEntity entity) {
		InputStream inputStream = null;
		String infoReturn = "";
		// getUngzippedContent unwraps a gzip-encoded body. The text is then read in 1024-char
		// chunks with the default charset, and consumeContent runs only after the reader is
		// closed.
		inputStream = AndroidHttpClient.getUngzippedContent(entity);
		// 将输入流转换为字符串
		final int MAX_EXPAND_SIZE = 1024;
		Reader reader = new InputStreamReader(inputStream,
				Charset.defaultCharset());
		StringBuilder writer = new StringBuilder();
		final char[] buffer = new char[MAX_EXPAND_SIZE];
		try {
			int readCount = -1;
			while ((readCount = reader.read(buffer)) != -1) {
				writer.append(buffer, 0, readCount);
			}
		} finally {
			reader.close();
		}
		infoReturn = writer.toString();
		entity.consumeContent();
		return infoReturn;
	}

	private static HttpGet buildGetRequest(String baseUrl,
			Map<String, String> params) {
		HttpGet httpGet = null;
		String url = baseUrl;
		if (params != null && !(params.isEmpty())) {
			String tmp = "";
			Set<Map.Entry<String, String>> entries = params.entrySet();
			for (Map.Entry<String, String> entry : entries) {
				tmp += "&" + entry.getKey() + "=" + entry.getValue();
			}
			if (url.indexOf("?") == -1) {
				tmp = tmp.replaceFirst("&", "?");
			}
			url += tmp;
			httpGet = new HttpGet(url);
		} else {
			httpGet = new HttpGet(baseUrl);
		}
		return httpGet;
	}

	/**
	 * A null argument is ignored, and a close failure is printed rather than thrown.
	 */
	private static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
