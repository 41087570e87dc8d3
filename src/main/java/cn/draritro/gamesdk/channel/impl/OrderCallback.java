/*
 * Handles the server's reply to an order-id request for the TT channel. It parses the reply data
 * as JSON, marks the charge info as usable or not, keeps any returned token on the channel for the
 * later charge call, and then always forwards the unchanged reply to the caller's callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCallback implements IRequestCallback {
    final TTChannel channel;
    final KKKGameChargeInfo chargeInfo;
    final IRequestCallback callback;

    OrderCallback(TTChannel channel, KKKGameChargeInfo chargeInfo, IRequestCallback callback) {
        this.channel = channel;
        this.chargeInfo = chargeInfo;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultInfo resultInfo) {
        // A missing reply or empty data clears the token and the order id, so charge does not send
        // values left over from an earlier order.
        if (resultInfo != null && !TextUtils.isEmpty(resultInfo.data)) {
            try {
                JSONObject result = new JSONObject(resultInfo.data);
                if (result.has("ext_channel_resp")) {
                    chargeInfo.setState(true);
                    result = result.getJSONObject("ext_channel_resp");
                    if (result.has("token")) {
                        channel.token = result.getString("token");
                    }
                } else {
                    chargeInfo.setState(false);
                }
            } catch (JSONException e) {
                // A parse failure leaves the state, order id and token as they were, and the reply
                // is still forwarded below.
                e.printStackTrace();
            }
        } else {
            channel.token = "";
            chargeInfo.setOrderId("");
            chargeInfo.setState(false);
        }

        // The charge info and token are updated before this call, so the caller sees them when
        // notified.
        callback.onResponse(resultInfo);
    }
}
