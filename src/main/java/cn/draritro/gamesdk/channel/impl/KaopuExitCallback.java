/*
 * Tells the game the player confirmed exit in the Kaopu exit dialog, using code 0.
 */
package cn.draritro.gamesdk.channel.impl;

import com.kaopu.supersdk.callback.KPExitCallBack;

class KaopuExitCallback implements KPExitCallBack {
    final KaopuChannel channel;

    KaopuExitCallback(KaopuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void exitSuccess() {
        channel.callback.exitViewOnFinish(0, "退出成功");
    }
}
