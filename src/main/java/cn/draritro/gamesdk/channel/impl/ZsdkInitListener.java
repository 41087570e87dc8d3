/*
 * Handles the ZSDK init result. Code 1 counts as success: it registers the channel's sdkCallback
 * and then reports initOnFinish(0). Any other code reports initOnFinish(-1) without registering
 * the callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.zsdk.openapi.ZSDK;
import com.zsdk.sdklib.open.IZSDKInitCallback;

class ZsdkInitListener implements IZSDKInitCallback {
    final ZsdkChannel owner;

    ZsdkInitListener(ZsdkChannel channel) {
        this.owner = channel;
    }

    public void onInitResponse(int code, String msg) {
        Logger.d("onInitResponse code : " + code + " , msg : " + msg);
        if(code == 1) {
            // Registration comes before the success report, so the callback is in place before the
            // game can call login.
            ZSDK.getInstance().setZSDKCallback(this.owner.sdkCallback);
            this.owner.callback.initOnFinish(0, "初始化成功");
        }else {
        	this.owner.callback.initOnFinish(-1, "初始化失败");
        }
    }
}
