/*
 * Copies channel-specific fields from the order response into the charge info before forwarding
 * the response, so the charge that follows sends them to the XMW SDK.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class XmwOrderCallback implements IRequestCallback {
	final XmwChannel owner;
	final KKKGameChargeInfo info;
	final IRequestCallback callback;

	XmwOrderCallback(final XmwChannel owner, final KKKGameChargeInfo info, final IRequestCallback callback) {
		this.owner = owner;
		this.info = info;
		this.callback = callback;
	}

	@Override
	public void onResponse(final ResultInfo resultInfo) {
		if (!TextUtils.isEmpty(resultInfo.data)) {
			try {
				JSONObject json = new JSONObject(resultInfo.data);
				if (json.has("ext_channel_resp")) {
					JSONObject ext_channel_resp = json.getJSONObject("ext_channel_resp");
					// optString gives an empty string when serial is absent, so vivoSign is
					// overwritten whenever ext_channel_resp exists.
					String serialVivoSign = ext_channel_resp.optString("serial");
					info.setVivoSign(serialVivoSign);
					// The backend order id replaces the one in the charge info only when this key
					// is present.
					if (ext_channel_resp.has("app_order_id")) {
						String app_order_id = ext_channel_resp.getString("app_order_id");
						info.setOrderId(app_order_id);
					}
				}
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}
		callback.onResponse(resultInfo);
	}

}
