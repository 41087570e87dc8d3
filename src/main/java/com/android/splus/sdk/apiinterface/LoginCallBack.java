/*
 * Receives a login outcome: the signed-in account, or an error code and message.
 */
package com.android.splus.sdk.apiinterface;

/** Login result of the 11wan SDK. Codes: 8002 failed or cancelled, 8003 cancelled on focus return. */
public interface LoginCallBack {
	void loginSuccess(UserAccount account);

	void loginFaile(int code, String msg);
}
