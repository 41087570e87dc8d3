/*
 * Wraps a request callback for CommonSdkImpl3k. Before passing the response on, it looks in the
 * data JSON for a "kkk" object and stores it as the holder's pendingOrder. The wrapped callback
 * receives the same ResultInfo whether the data was empty, lacked "kkk" or failed to parse.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseCallbackWrapper implements IRequestCallback {
    final CommonSdkImpl3k channelHolder;
    final IRequestCallback callback;

    ResponseCallbackWrapper(CommonSdkImpl3k channelHolder, IRequestCallback callback) {
        this.channelHolder = channelHolder;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultInfo resultInfo) {
        if (!TextUtils.isEmpty(resultInfo.data)) {
            try {
                JSONObject jsonObject = new JSONObject(resultInfo.data);
                // pendingOrder is overwritten only when "kkk" is present; otherwise the previous
                // value stays.
                if (jsonObject.has("kkk")) {
                    channelHolder.pendingOrder = jsonObject.getJSONObject("kkk");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        callback.onResponse(resultInfo);
    }
}
