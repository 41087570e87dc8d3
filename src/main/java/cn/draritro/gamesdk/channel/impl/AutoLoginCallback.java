/*
 * Wraps a request callback for YsdkChannel. It parses the response data as JSON, and if that JSON
 * has a "kkk" object whose charge_type is 1, it stores that object's payment channel settings in
 * the channel's kkkPayEntry. The result is then forwarded unchanged to the wrapped callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.util.Utils;
import cn.draritro.gamesdk.channel.entry.PayChannelInfo;

import org.json.JSONException;
import org.json.JSONObject;

class AutoLoginCallback implements IRequestCallback {
	final YsdkChannel outer;
	final IRequestCallback callback;

	AutoLoginCallback(YsdkChannel ysdkChannel,IRequestCallback callback2) {
		outer = ysdkChannel;
		callback = callback2;
	}

	@Override
	public void onResponse(ResultInfo resultInfo) {
		if (resultInfo != null) {
			if (!TextUtils.isEmpty(resultInfo.data)) {
				JSONObject object;
				try {
					object = new JSONObject(resultInfo.data);
					if (Utils.hasJsonKey(object, "kkk")) {
						JSONObject chanChargeSwitch = object
								.getJSONObject("kkk");
						int chargeType = chanChargeSwitch
								.getInt("charge_type");
						// Only charge type 1 creates a new entry; any other value leaves an
						// earlier kkkPayEntry in place.
						if (chargeType == 1) {
							outer.kkkPayEntry = new PayChannelInfo();
							outer.kkkPayEntry.payChannelId = chanChargeSwitch
									.getInt("pay_channel_id");
							outer.kkkPayEntry.chargeType = chanChargeSwitch
									.getInt("charge_type");
						}
					}

				} catch (JSONException e1) {
					// Malformed data, or a missing pay_channel_id or charge_type (getInt throws),
					// skips the entry setup without stopping the forward below.
					e1.printStackTrace();
				}
			}
		}

		// Runs for every response, including a null resultInfo or empty data.
		callback.onResponse(resultInfo);
	}
}
