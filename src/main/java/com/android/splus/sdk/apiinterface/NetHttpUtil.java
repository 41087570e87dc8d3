/*
 * Sends form-encoded requests built from a RequestModel's url and params, and turns the body into
 * a JSONObject with the model's parser. request starts one new thread per call and does the
 * blocking work there. It then hands one outcome to the DataCallback on the activity's UI thread.
 * send is the shared transport for that path and for getHttpGet.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP to the 11wan servers. The asynchronous calls run on their own thread and answer on the
 * activity's UI thread; getHttpGet blocks and gives "" on any failure.
 */
public class NetHttpUtil {

	/**
	 * Exactly one of the two methods is called per request, on the activity's UI thread.
	 */
	public interface DataCallback<T> {
		void callbackSuccess(T result);

		void callbackError(String error);
	}

	public static void getDataFromServerPOST(Activity activity, RequestModel model, DataCallback<JSONObject> callback) {
		request(activity, model, callback, true);
	}

	public static void getDataFromServerGET(Activity activity, RequestModel model, DataCallback<JSONObject> callback) {
		request(activity, model, callback, false);
	}

	/**
	 * Runs on the calling thread and blocks for as long as the timeouts in send allow. An empty
	 * url returns "" before any connection is opened.
	 */
	public static String getHttpGet(String url, Context context) {
		try {
			return "".equals(url) ? "" : send(url, null);
		} catch (IOException e) {
			return "";
		}
	}

	/** The url with the parameters as its query, each value URL-encoded. */
	public static String hashMapTOgetParams(HashMap<String, Object> params, String url) {
		return url + "?" + query(params);
	}

	/**
	 * Only values are URL-encoded; keys are appended as given, and a null value becomes "null".
	 * For example, {a="x y"} gives "a=x+y". An empty map gives "", so hashMapTOgetParams yields a
	 * url ending in "?".
	 */
	private static String query(Map<String, Object> params) {
		StringBuilder query = new StringBuilder();
		try {
			for (Map.Entry<String, Object> param : params.entrySet()) {
				if (query.length() > 0) {
					query.append('&');
				}
				query.append(param.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this wrap is not expected to
			// run.
			throw new IllegalStateException(e);
		}
		return query.toString();
	}

	private static void request(final Activity activity, final RequestModel model,
			final DataCallback<JSONObject> callback, final boolean post) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject result = null;
				String error = null;
				try {
					String query = query(model.params);
					String body = post ? send(model.url, query) : send(model.url + "?" + query, null);
					result = model.parser.parseJSON(body);
				} catch (Exception e) {
					// Any exception becomes the error text, for example "java.io.IOException: HTTP
					// 500". That covers a null params map, the network, a non-200 status and the
					// parser. A parser that returns null still counts as success.
					error = String.valueOf(e);
				}
				final JSONObject answer = result;
				final String failure = error;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (failure == null) {
							callback.callbackSuccess(answer);
						} else {
							callback.callbackError(failure);
						}
					}
				});
			}
		}).start();
	}

	private static String send(String url, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Each phase fails after 10,000 ms instead of hanging the worker thread.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			// A null form means GET, the connection's default method.
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			// Only 200 is accepted; any other code, including other 2xx codes, throws.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// Decoded as UTF-8 whatever charset the server declares.
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
