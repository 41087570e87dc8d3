/*
 * Receives the SDK init outcome: a JSON object on success, or an error code and message.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

/** Init result of the 11wan SDK. Codes: 6005 no config or no partner class, 6002 no partner instance. */
public interface InitCallBack {
	void initSuccess(int code, JSONObject json);

	void initFaile(int code, String msg);
}
