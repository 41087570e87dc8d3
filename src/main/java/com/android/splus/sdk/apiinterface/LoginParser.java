/*
 * Parses a login response string into a JSONObject, and a JSONException from malformed text passes
 * to the caller.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser extends BaseParser<JSONObject> {

	@Override
	public JSONObject parseJSON(String json) throws JSONException {
		return new JSONObject(json);
	}
}
