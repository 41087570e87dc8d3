/*
 * Receives the outcome of each role-data report sent by LehihiChannel.reportGameData and only logs
 * it, so report failures never reach the game.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.zqhy.sdk.callback.GameDataReFreshCallBack;

class LehihiReFreshCallback implements GameDataReFreshCallBack {
    final LehihiChannel owner;
    LehihiReFreshCallback(LehihiChannel owner) {
        this.owner = owner;
    }

    @Override
    public void reFreshOk() {
        Logger.d("reFreshOk");
    }

    @Override
    public void reFreshFailure(String msg) {
        Logger.d("reFreshFailure msg = " + msg);
    }
}
