/*
 * Holds one request's url, parameter map and answer parser in final package-private fields. The
 * map is stored as passed rather than copied, so later changes by the caller show through.
 */
package com.android.splus.sdk.apiinterface;

import java.util.HashMap;

import org.json.JSONObject;

/** One request: its url, its parameters and the parser of its answer. */
public class RequestModel {
	final String url;
	final HashMap<String, Object> params;
	final BaseParser<JSONObject> parser;

	public RequestModel(String url, HashMap<String, Object> params, BaseParser<JSONObject> parser) {
		this.url = url;
		this.params = params;
		this.parser = parser;
	}
}
