/*
 * Reports the Umipay SDK init result to the channel's callback. On code 0 it also creates the
 * floating menu that the login callback later shows, and on failure it appends the SDK message to
 * the failure text.
 */
package cn.draritro.gamesdk.channel.impl;

import net.ouwan.umipay.android.api.InitCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

class UmipayInitCallback implements InitCallbackListener {
    final UmipayChannel channel;

    UmipayInitCallback(UmipayChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onSdkInitFinished(int responseCode, String msg) {
        if (responseCode == 0) {
            channel.callback.initOnFinish(0, "初始化成功");
            UmipayFloatMenu.getInstance().create(channel.activity);
        } else {
            channel.callback.initOnFinish(-1, "初始化失败" + msg);
        }
    }
}
