/*
 * Receives the outcome of a role submission and only logs it; neither success nor failure is
 * passed back to the game.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;

class HuoSubmitRoleListener implements SubmitRoleInfoCallBack {
    final HuoChannel owner;

    HuoSubmitRoleListener(HuoChannel owner) {
        this.owner = owner;
    }

    @Override
    public void submitSuccess() {
        Logger.d("submitSuccess");
    }

    @Override
    public void submitFail(String s) {
        Logger.d("submitFail , msg : " + s);
    }
}
