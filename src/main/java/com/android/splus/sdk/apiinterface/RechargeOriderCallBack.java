/*
 * One-method callback that hands over a single order id as text.
 */
package com.android.splus.sdk.apiinterface;

/** Gets the order id when the server leaves the payment to the partner. */
public interface RechargeOriderCallBack {
	void callBack(String orderId);
}
