/*
 * Registered after a successful Lehihi init. It reports an account switch started from the SDK
 * float as reloginOnFinish code 0, using the ImplCallback held by the init callback that is its
 * owner.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.zqhy.sdk.callback.ReLoginCallBack;

class LehihiReLoginCallback implements ReLoginCallBack {
    final LehihiInitCallback owner;

    LehihiReLoginCallback(LehihiInitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onReLogin() {
        Logger.d("onReLogin");
        owner.callback.reloginOnFinish(0, "浮标切换账号");
    }
}
