/*
 * Time helpers for server requests.
 */
package com.android.splus.sdk.apiinterface;

/** Time helpers. */
public class DateUtil {
	/** The time in seconds. */
	public static long getUnixTime() {
		// Integer division drops the milliseconds: 12345 ms gives 12.
		return System.currentTimeMillis() / 1000;
	}
}
