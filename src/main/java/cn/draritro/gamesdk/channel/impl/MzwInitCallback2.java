package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;

class MzwInitCallback2 implements MzwInitCallback {

    final MzwChannel owner;
    final ImplCallback  callback;

    MzwInitCallback2(MzwChannel owner, ImplCallback callback) {

        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int i, String s) {

        // Reports init success for every result. The code and message passed in are ignored.
        callback.initOnFinish(0, "初始化成功");
    }
}
