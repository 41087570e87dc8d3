/*
 * Handles the server's order-creation reply for GameSdkChannel. It marks the charge info as
 * succeeded or failed and copies game_sign into the channel's gameSign field, which charge later
 * puts into PayInfo. It then forwards the raw result to the caller's callback in every case.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ChargeOrderCallback2 implements IRequestCallback {
	final IRequestCallback callback;
	final KKKGameChargeInfo chargeInfo;
	final GameSdkChannel outer;

	ChargeOrderCallback2(GameSdkChannel gameSdkChannel,KKKGameChargeInfo info,IRequestCallback callback2) {
	outer = gameSdkChannel;
		chargeInfo=info;
		callback=callback2;
	}

	@Override
	public void onResponse(ResultInfo resultInfo) {
		// A missing reply clears gameSign, so a later charge cannot reuse the sign from an earlier
		// order.
		if (resultInfo == null || TextUtils.isEmpty(resultInfo.data)) {
			outer.gameSign = "";
			chargeInfo.setState(false);
			Logger.d("resultInfo = null");
		} else {
			try {
				JSONObject jsonObject = new JSONObject(resultInfo.data);
				// The presence of ext_channel_resp alone marks success; if it lacks game_sign,
				// gameSign keeps whatever value it already had.
				if (jsonObject.has("ext_channel_resp")) {
					chargeInfo.setState(true);

					JSONObject signObject = jsonObject.getJSONObject("ext_channel_resp");
					Logger.d("signObject: " + signObject.toString());

					if (signObject.has("game_sign")) {
						outer.gameSign = signObject.getString("game_sign");
						Logger.d("game_sign: " + outer.gameSign);
					}
				}else{
					chargeInfo.setState(false);
				}
			} catch (JSONException e) {
				// On unparsable data neither the state nor gameSign is changed here, but the
				// caller is still called.
				e.printStackTrace();
			}
		}

		callback.onResponse(resultInfo);
	}
}
