/*
 * Base for turning a server response string into a typed result.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONException;

/** Turns a server answer into T. */
public abstract class BaseParser<T> {
	public abstract T parseJSON(String json) throws JSONException;
}
