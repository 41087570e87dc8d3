/*
 * Handles the TT SDK init result. On success it calls the SDK's onCreate with the channel's stored
 * activity, registers a logout listener and reports code 0; any other result reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.wett.cooperation.container.SdkCallback;
import com.wett.cooperation.container.TTSDKV2;

class TTInitCallback extends SdkCallback<String> {
    final TTChannel channel;
    final ImplCallback callback;

    TTInitCallback(TTChannel channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    protected boolean onResult(int result, Object ext) {
        return handleInitResult(result, (String) ext);
    }

    protected boolean handleInitResult(int result, String ext) {
        if (result == 0) {
            TTSDKV2.getInstance().onCreate(channel.activity);
            // The listener keeps this object so it can reach both the channel and the game
            // callback when a logout arrives.
            TTSDKV2.getInstance().setLogoutListener(new TTLogoutCallback(this));
            callback.initOnFinish(0, "初始化成功");
        } else {
            callback.initOnFinish(-1, "初始化失败");
        }
        return false;
    }
}
