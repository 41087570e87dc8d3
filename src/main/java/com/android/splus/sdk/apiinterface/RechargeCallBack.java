/*
 * Receives the outcome of one payment: success with the player's account, or failure with a code
 * and message.
 */
package com.android.splus.sdk.apiinterface;

/** Pay result of the 11wan SDK; rechargeOrderId gets the order answer as JSON text. */
public interface RechargeCallBack {
	void rechargeSuccess(UserAccount account);

	void rechargeFaile(int code, String msg);

	void rechargeOrderId(String json);
}
