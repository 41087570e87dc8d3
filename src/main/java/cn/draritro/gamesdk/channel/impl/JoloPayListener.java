/*
 * Maps Jolo payment results to onPayFinish. Result code -1 with an intent and a non-empty
 * pay_resp_order extra gives 0; every other case gives -2.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.jolo.jolopay.JoloPay;

class JoloPayListener implements JoloPay.onPayResult {
	final JoloChannel channel;

	JoloPayListener(JoloChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onPay( int resultCode, Intent intent) {
		if (resultCode==-1&&intent!=null ) {
			String order = intent.getStringExtra("pay_resp_order");
			String sign = intent.getStringExtra("pay_resp_sign");
        	//这里 不用去进行sign签名进行验证了，直接判断是否order返回是否就行了。
        	if (!TextUtils.isEmpty(order)) {
        		channel.callback.onPayFinish(0);
			}else {
				channel.callback.onPayFinish(-2);
			}
        	
		}else {
			// 支付失败
			channel.callback.onPayFinish(-2);
		}
	}

}
