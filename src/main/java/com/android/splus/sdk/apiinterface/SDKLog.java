/*
 * Forwards d, e, i and v calls to android.util.Log only while logFalg is true. Nothing in the
 * class changes it from true.
 */
package com.android.splus.sdk.apiinterface;

import android.util.Log;

public class SDKLog {
	private static boolean logFalg = true;

	public static void d(String TAG, String msg) {
		if (logFalg) {
			Log.d(TAG, msg);
		}
	}

	public static void e(String TAG, String msg) {
		if (logFalg) {
			Log.e(TAG, msg);
		}
	}

	public static void i(String TAG, String msg) {
		if (logFalg) {
			Log.i(TAG, msg);
		}
	}

	public static void v(String TAG, String msg) {
		if (logFalg) {
			Log.v(TAG, msg);
		}
	}
}
