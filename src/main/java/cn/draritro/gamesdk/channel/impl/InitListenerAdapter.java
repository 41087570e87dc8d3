/*
 * Relays GMcenter init results to GMChannel's callback as 0 or -1. On failure it first logs a
 * readable reason for codes 1, 500 and 408, then the raw code and message; other codes get only
 * the raw log.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.yyjia.sdk.listener.InitListener;

class InitListenerAdapter implements InitListener {
    final GMChannel owner;

    InitListenerAdapter(GMChannel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code) {
        Logger.d("onSuccess code : " + code);
        owner.callback.initOnFinish(0, "初始化成功");
    }

    @Override
    public void onFailure(int code, String msg) {
        switch (code) {
            case 1:
                Logger.d("获取AppId失败");
                break;
            case 500:
                Logger.d("服务端返回数据错误");
                break;
            case 408:
                Logger.d("网络连接超时");
                break;
            default:
                break;
        }
        Logger.d("onFailure code : " + code + " , msg : " + msg);
        owner.callback.initOnFinish(-1, "初始化失败");
    }
}
