/*
 * A single-method interface, so callers may implement it with a lambda.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

/** Gets the "ext" object of a login answer. */
public interface LoginExtCallBack {
	void callBackExt(JSONObject ext);
}
