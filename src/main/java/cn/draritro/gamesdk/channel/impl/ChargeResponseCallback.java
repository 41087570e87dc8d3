/*
 * Handles the server reply to an order-number request for the Douyu channel and then passes the
 * same result on to the wrapped callback. A missing or empty reply clears the channel's stored
 * sign, blanks the order id and marks the charge as failed. Otherwise the reply is parsed as JSON.
 * The charge state and the channel's douyuSign are set from its ext_channel_resp object.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求订单号回调
 */
class ChargeResponseCallback implements IRequestCallback {
	final DouyuChannel channel;
	final KKKGameChargeInfo chargeInfo;
	final IRequestCallback callback;

	ChargeResponseCallback(DouyuChannel douyuChannel, KKKGameChargeInfo kkkGameChargeInfo, IRequestCallback iRequestCallback) {
		channel = douyuChannel;
		chargeInfo = kkkGameChargeInfo;
		callback = iRequestCallback;
	}

	@Override
	public void onResponse(ResultInfo result) {
		// An empty data string counts the same as no result at all.
		if (result == null || TextUtils.isEmpty(result.data)) {// 请求失败
			channel.douyuSign = "";
			chargeInfo.setOrderId("");
			chargeInfo.setState(false);
		} else {
			JSONObject data;
			try {
				data = new JSONObject(result.data);
				// When ext_channel_resp is present the state is set to true before the nested
				// object is read, so a malformed nested value still leaves the state true.
				if (data.has("ext_channel_resp")) {
					chargeInfo.setState(true);
					JSONObject sign = data.getJSONObject("ext_channel_resp");
					// Without a sign key, douyuSign keeps whatever value it held before.
					if (sign.has("sign")) {
						channel.douyuSign = sign.getString("sign");
					}
				}else {
					chargeInfo.setState(false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// This runs on every path, including the failure and parse-error ones, so the caller is
		// always told once.
		callback.onResponse(result);
	}
}
