/*
 * Wraps the host's order request callback, so the channel takes the payment sign from the order
 * response before the host sees that response.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class YuewanOrderCallback implements IRequestCallback{

	final YuewanChannel channel;
	final KKKGameChargeInfo chargeInfo;
	final IRequestCallback callback;

	YuewanOrderCallback(YuewanChannel yuewanChannel,KKKGameChargeInfo gameChargeInfo, IRequestCallback iRequestCallback) {
		channel = yuewanChannel;
		chargeInfo = gameChargeInfo;
		callback = iRequestCallback;
	}

	@Override
	public void onResponse(ResultInfo resultInfo) {
		if(resultInfo != null && !TextUtils.isEmpty(resultInfo.data)){
			try {
				JSONObject jsonObject = new JSONObject(resultInfo.data);
				Logger.d("make_order_object = "+jsonObject.toString());
				// A response without ext_channel_resp marks the charge state false. A response
				// that has ext_channel_resp but no sign leaves the previous sign in place.
				if(jsonObject.has("ext_channel_resp")){
					jsonObject = jsonObject.getJSONObject("ext_channel_resp");
					if(jsonObject.has("sign")){
						channel.sign = jsonObject.getString("sign");
						Logger.d("sign = "+channel.sign);
					}
				}else{
					chargeInfo.setState(false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			Logger.d("resultInfo为空");
		}
		// The wrapped callback always runs, even for a null or empty result, and it runs only
		// after any sign has been stored.
		callback.onResponse(resultInfo);
	}

}
