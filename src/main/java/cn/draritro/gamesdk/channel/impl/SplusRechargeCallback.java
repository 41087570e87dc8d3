/*
 * Forwards recharge results from the splus SDK to the holder's callback: success reports
 * onPayFinish(0) whatever account is passed, failure logs the code and message and reports -2, and
 * the order id notification is ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.UserAccount;

/** 
 * @description splus充值回调结果
 */

class SplusRechargeCallback implements RechargeCallBack {

	final CommonSdkImpl11wan holder;
	SplusRechargeCallback(CommonSdkImpl11wan holder) {
		this.holder = holder;
	}

	@Override
	public void rechargeSuccess(UserAccount accountInfo) {
		// The H5 cashier reports success with a null account.
		holder.callback.onPayFinish(0);
	}

	@Override
	public void rechargeFaile(int errorCode, String errorMsg) {
		Logger.d("rechargeFaile code : " + errorCode + " , errorMsg"
				+ errorMsg);
		holder.callback.onPayFinish(-2);
	}

	@Override
	public void rechargeOrderId(String orderId) {
	}

}
