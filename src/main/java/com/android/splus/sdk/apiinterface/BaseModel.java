/*
 * Request model that is itself a string-keyed map. toString serializes its entries as one JSON
 * object and getBytes turns that into bytes. Every instance starts with a "version" entry holding
 * SDK_VERSION. Subclasses supply initMap and call setPath to choose a storage location. getPath
 * joins that folder with the lowercased MD5 of the file name.
 */
package com.android.splus.sdk.apiinterface;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseModel extends HashMap<String, Object> {
	
	private static final long serialVersionUID = -4829792410212552384L;
	
	private String mPath;
	
	private String mFileName;
	
	public static final String VERSION = "version";
	
	public static final String DEBUG = "debug";
	
	public BaseModel(String cmd) {
		put(VERSION, SDK_VERSION);
	}
	
	public byte[] getBytes() {
		byte[] data = null;
		String str = toString();
		if (!TextUtils.isEmpty(str)) {
			// Encodes with the platform default charset.
			data = str.getBytes();
		}
		return data;
	}
	
	protected void setPath(String path, String fileName) {
		mPath = path;
		mFileName = fileName;
	}

	protected abstract void initMap();

	public static final String SDK_VERSION = "1.0";
	
	public String getPath() {
		StringBuilder path = new StringBuilder();
		path.append(mPath);
		// setPath must be called before this, because both fields start unset.
		path.append(MD5Util.getMd5(mFileName).toLowerCase(Locale.getDefault()));
		return path.toString();
	}
	

	@Override
	public String toString() {
		String result = "{}";
		if (!isEmpty()) {
			JSONObject jsonobj = new JSONObject();

			Set<Map.Entry<String, Object>> set = entrySet();

			for (Map.Entry<String, Object> entry : set) {
				String key = entry.getKey();
				Object value = entry.getValue();
				try {
					// If JSONObject rejects a value, the stack trace is printed and that entry is
					// left out of the result.
					jsonobj.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			result = jsonobj.toString();
		}
		return result;
	}

	private String debug;

}
