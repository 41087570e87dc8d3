/*
 * Reports SQwanCore init to the game: 0 on success. Any failure code becomes -1 with a fixed
 * message, and the SDK's own message is dropped.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SQwanInitListener implements SQResultListener {
    final SQwanChannel channel;
    SQwanInitListener(SQwanChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        channel.callback.initOnFinish(0, "初始化成功");
    }

    @Override
    public void onFailture(int code, String msg) {
        channel.callback.initOnFinish(-1, "初始化失败,获取参数失败");
    }
}
