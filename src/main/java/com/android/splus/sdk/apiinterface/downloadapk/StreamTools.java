/*
 * Converts density-independent pixels to screen pixels by multiplying by the display density: 10
 * dp at density 2.0 gives 20.0 px.
 */
package com.android.splus.sdk.apiinterface.downloadapk;

import android.content.Context;

/** Size helpers for the download dialogs. */
public class StreamTools {
	public static float dpTopx(Context context, int dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
