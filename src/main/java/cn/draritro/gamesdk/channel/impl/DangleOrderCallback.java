/*
 * Handles the server reply to DangleChannel.getOrderId. It marks the charge info as usable only
 * when the reply data holds an ext_channel_resp object, and copies that object's cpSign and ext
 * into the channel for the following charge. The reply is then forwarded to the caller's callback
 * in every case.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当乐获取订单号的回调
 * 
 */
class DangleOrderCallback implements IRequestCallback {
    final DangleChannel channel;
    final KKKGameChargeInfo info;
    final IRequestCallback callback;

    DangleOrderCallback(DangleChannel channel, KKKGameChargeInfo info, IRequestCallback callback) {
        this.channel = channel;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultInfo resultInfo) {
        // A null reply or empty data clears the order id and marks the order failed.
        if (resultInfo == null || TextUtils.isEmpty(resultInfo.data)) {
            info.setOrderId("");
            info.setState(false);
        } else {
        	
        	try {
				JSONObject dataJsonObject = new JSONObject(resultInfo.data);
				// 存入 当乐需要的额外字段
				if (dataJsonObject.has("ext_channel_resp")) {
					info.setState(true);
					JSONObject ext_channel_resp = dataJsonObject.getJSONObject("ext_channel_resp");
					if (ext_channel_resp.has("cpSign")) {
						channel.cpSign = ext_channel_resp.getString("cpSign");
					}
					if (ext_channel_resp.has("ext")) {
						channel.ext = ext_channel_resp.getString("ext");
					}
				} else {
					info.setState(false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}	
        }

        if (resultInfo != null) {
            info.setMsg(resultInfo.msg);
        }
        // The caller is notified even when the reply is null.
        callback.onResponse(resultInfo);
    }
}
