/*
 * Wraps a request callback for the Meizu order-signing request. From the response it sets the
 * charge state, copies sign and sign_type onto the Meizu channel and records the server message.
 * It then forwards the result unchanged to the wrapped callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SignResponseCallback implements IRequestCallback {

    final IRequestCallback callback;

    final MeizuChannel channel;

    final KKKGameChargeInfo chargeInfo;

    SignResponseCallback(MeizuChannel channel, KKKGameChargeInfo info, IRequestCallback requestCallback) {
        this.channel = channel;
        this.chargeInfo = info;
        this.callback = requestCallback;
    }

    @Override
    public void onResponse(ResultInfo result) {
        if (result != null) {
            // Empty data leaves the state and sign fields untouched, though the message is still
            // copied below.
            if (!TextUtils.isEmpty(result.data)) {
                try {
                    JSONObject dataObj = new JSONObject(result.data);
                    if (dataObj.has("ext_channel_resp")) {
                        chargeInfo.setState(true);
                        JSONObject channelObj = dataObj.getJSONObject("ext_channel_resp");
                        // A missing sign or sign_type key keeps the channel's previous value.
                        if (channelObj.has("sign")) {
                            channel.sign = channelObj.getString("sign");
                        }
                        if (channelObj.has("sign_type")) {
                            channel.signType = channelObj.getString("sign_type");
                        }
                    } else {
                        chargeInfo.setState(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            chargeInfo.setMsg(result.msg);
        }
        // The result is forwarded even when it is null, so the wrapped callback has to accept
        // null.
        callback.onResponse(result);
    }
}
