/*
 * Reports the Lehihi SDK init result to the ImplCallback given to LehihiChannel.init. On success
 * it also registers a LehihiReLoginCallback, which reads that callback through this object. An
 * account switch from the SDK float can therefore only be reported after a successful init.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.platform.LehihiGameSDKApi;

class LehihiInitCallback implements InitCallBack {


    final LehihiChannel owner;
    final ImplCallback callback;

    LehihiInitCallback(LehihiChannel owner, ImplCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onInitSuccess() {
        callback.initOnFinish(0, "SDK初始化成功");
        /**
         * 用户切换账号回调接口
         */
        LehihiGameSDKApi.getInstance().registerReLoginCallBack(new LehihiReLoginCallback(this));
    }

    @Override
    public void onInitFailure(String error) {
        Logger.d("乐嗨嗨sdk初始化失败 msg = " + error);
        callback.initOnFinish(-1, "SDK初始化失败");
    }
}
