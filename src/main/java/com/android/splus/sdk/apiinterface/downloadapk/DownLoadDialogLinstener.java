/*
 * One-method listener that a download dialog calls with the type of the pressed button.
 */
package com.android.splus.sdk.apiinterface.downloadapk;

/** A button of the download dialogs: 1 continue or retry, 2 install. */
public interface DownLoadDialogLinstener {
	void callback(int type);
}
