/*
 * Handles the order-request reply for YYChannel. When the reply data holds an "ext_channel_resp"
 * object, it marks the charge info successful and copies that object's "sign" into the channel,
 * where buildPayInfo later puts it on the payment. Otherwise it marks the charge failed and clears
 * the sign.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ChargeOrderCallback3 implements IRequestCallback {

	final YYChannel owner;
	final KKKGameChargeInfo info;
	final IRequestCallback callback;

	ChargeOrderCallback3(YYChannel owner, KKKGameChargeInfo info, IRequestCallback callback) {
		this.owner = owner;
		this.info = info;
		this.callback = callback;
	}

	@Override
	public void onResponse(ResultInfo resultInfo) {
		try {
			// A null result or empty data also counts as a failure.
			if (resultInfo != null && !TextUtils.isEmpty( resultInfo.data)) {
				Logger.d("yxf resultInfo = " + resultInfo.data);
				JSONObject jsonObject = new JSONObject(resultInfo.data);
				if (jsonObject.has("ext_channel_resp")) {
					info.setState(true);
					jsonObject = jsonObject.getJSONObject("ext_channel_resp");
					if (jsonObject.has("sign")) {
						owner.sign = jsonObject.getString("sign");
						Logger.d("sign = " + owner.sign);
					}
				} else {
					info.setState(false);
					owner.sign = "";
				}

			} else {
				info.setState(false);
				owner.sign = "";
			}
			if (resultInfo != null) {
				info.setMsg(resultInfo.msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
		// Runs even after a JSONException or a null result, so the caller always hears back.
		callback.onResponse(resultInfo);
	}
}
