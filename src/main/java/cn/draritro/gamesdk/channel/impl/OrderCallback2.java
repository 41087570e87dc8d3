/*
 * Inspects the server's order response for TencentChannel. When the response carries an object
 * under kkk with charge_type 1, it stores a PayChannelInfo on the owner, so the next charge opens
 * the H5 payment page instead of Unipay. The response is then forwarded unchanged to the caller's
 * callback in all cases, including parse failures.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.util.Utils;
import cn.draritro.gamesdk.channel.entry.PayChannelInfo;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCallback2 implements IRequestCallback {
	final TencentChannel owner;
	final IRequestCallback callback;

	OrderCallback2(final TencentChannel owner, final IRequestCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(final ResultInfo resultInfo) {
		if (resultInfo != null && !TextUtils.isEmpty(resultInfo.data)) {
			try {
				JSONObject root = new JSONObject(resultInfo.data);
				String key = "kkk";
				if (Utils.hasJsonKey(root, key)) {
					JSONObject payObj = root.getJSONObject("kkk");
					int charge_type = payObj.getInt("charge_type");
					// Any other charge_type leaves payChannelInfo null, since getOrderId cleared
					// it before the request.
					if (charge_type == 1) {
						// 有充值渠道了
						PayChannelInfo payChannelInfo = owner.payChannelInfo = new PayChannelInfo();
						payChannelInfo.payChannelId = payObj.getInt("pay_channel_id");
						payChannelInfo.chargeType = payObj.getInt("charge_type");
					}
				}
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}
		callback.onResponse(resultInfo);
	}
}
