/*
 * Wraps the caller's IRequestCallback for BaiduCpsChannel.getOrderId: it takes order_id from the
 * server reply into the charge info, tags the order through the channel, and passes the reply on
 * unchanged.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道 百度cps
 */

class ChargeOrderCallback implements IRequestCallback {
    final BaiduCpsChannel channel;
    final KKKGameChargeInfo info;
    final Activity activity;
    final IRequestCallback callback;

    ChargeOrderCallback(BaiduCpsChannel channel, KKKGameChargeInfo info,
                        Activity activity, IRequestCallback callback) {
        super();
        this.channel = channel;
        this.info = info;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultInfo resultInfo) {
        // 获取订单信息
        if (!TextUtils.isEmpty(resultInfo.data)) {
            JSONObject data;
            try {
                data = new JSONObject(resultInfo.data);
                String orderId = data.getString("order_id");
                info.setOrderId(orderId);
                info.setState(true);
            } catch (JSONException e) {
                // Bad JSON or a missing order_id marks the charge as failed, but the reply is
                // still forwarded.
                info.setState(false);
                e.printStackTrace();
            }

        }
        // Tagging happens before the caller sees the reply.
        channel.createOrder(info, activity);
        callback.onResponse(resultInfo);
    }
}
