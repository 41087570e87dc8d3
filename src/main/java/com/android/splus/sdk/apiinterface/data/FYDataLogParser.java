/*
 * Turns the data log answer text straight into a JSONObject with no further checks; text that is
 * not a JSON object makes parseJSON throw JSONException to its caller.
 */
package com.android.splus.sdk.apiinterface.data;

import com.android.splus.sdk.apiinterface.BaseParser;

import org.json.JSONException;
import org.json.JSONObject;

/** Parses the data log answer. */
public class FYDataLogParser extends BaseParser<JSONObject> {

	@Override
	public JSONObject parseJSON(String json) throws JSONException {
		return new JSONObject(json);
	}
}
