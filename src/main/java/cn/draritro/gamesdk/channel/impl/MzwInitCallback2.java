/*
 * Turns the Muzhiwan SDK's init result code into an initOnFinish call on the common callback: code
 * 1 reports 0 with a success text, and any other code reports -1.
 */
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

        // Code 1 is success, as for the SDK's login and pay.
        if (i == 1) {
            callback.initOnFinish(0, "初始化成功");
        } else {
            callback.initOnFinish(-1, "初始化失败");
        }
    }
}
