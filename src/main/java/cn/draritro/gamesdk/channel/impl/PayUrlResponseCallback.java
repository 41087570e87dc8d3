/*
 * Wraps a request callback for the YixinChannel pay-URL request. It reads the response, marks the
 * charge usable or not, and stores the trade serial id and pay URL on the channel. It then always
 * forwards the raw result to the wrapped callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PayUrlResponseCallback implements IRequestCallback {
    final IRequestCallback callback;
    final YixinChannel channel;
    final KKKGameChargeInfo chargeInfo;

    PayUrlResponseCallback(YixinChannel channel, KKKGameChargeInfo info, IRequestCallback callback) {
        this.channel = channel;
        this.chargeInfo = info;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultInfo result) {
        if (result != null && !TextUtils.isEmpty(result.data)) {
            try {
                JSONObject dataObj = new JSONObject(result.data);
                // The presence of ext_channel_resp alone decides the state, and a missing
                // trade_serialid or pay_url keeps the value the channel already held.
                if (dataObj.has("ext_channel_resp")) {
                    chargeInfo.setState(true);
                    JSONObject channelObj = dataObj.getJSONObject("ext_channel_resp");
                    if (channelObj.has("trade_serialid")) {
                        channel.tradeId = channelObj.getString("trade_serialid");
                    }
                    if (channelObj.has("pay_url")) {
                        channel.payGateUrl = channelObj.getString("pay_url");
                    }
                } else {
                    chargeInfo.setState(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null result or empty data clears both channel fields and marks the charge failed.
            channel.tradeId = "";
            channel.payGateUrl = "";
            chargeInfo.setState(false);
        }
        callback.onResponse(result);
    }
}
