/*
 * Wraps the game's order-request callback for getOrderId. It parses the server response and saves
 * ext_channel_resp.verify_sign into the channel's orderSign for the next charge. It then forwards
 * the unchanged ResultInfo to the wrapped callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class BiliOrderResponseCallback implements IRequestCallback {

    final BiliBiliChannel channel;
    final KKKGameChargeInfo chargeInfo;
    final IRequestCallback callback;

    BiliOrderResponseCallback(BiliBiliChannel channel, KKKGameChargeInfo chargeInfo, IRequestCallback callback) {
        this.channel = channel;
        this.chargeInfo = chargeInfo;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultInfo resultInfo) {
        // 返回的数据中获取 verify_sign 值
        if (resultInfo != null && !TextUtils.isEmpty(resultInfo.data)) {
            try {
                JSONObject obj = new JSONObject(resultInfo.data);
                Logger.d("make_order_object = " + obj.toString());
                // A missing ext_channel_resp marks the charge info with setState(false); if the
                // object is present but has no verify_sign, both orderSign and the state stay
                // unchanged.
                if (obj.has("ext_channel_resp")) {
                    JSONObject ext_channel_resp_obj = obj.getJSONObject("ext_channel_resp");
                    if (ext_channel_resp_obj.has("verify_sign")) {
                        channel.orderSign = ext_channel_resp_obj.getString("verify_sign");
                        Logger.d("verify_sign = " + channel.orderSign);
                    }
                } else {
                    chargeInfo.setState(false);
                }
            } catch (JSONException e) {
                // Invalid JSON is only printed; the response is still forwarded below.
                e.printStackTrace();
            }
        } else {
            Logger.d("resultInfo为空");
        }
        // Runs on every path, including null or empty data, so the wrapped callback gets exactly
        // one response.
        callback.onResponse(resultInfo);
    }
}
