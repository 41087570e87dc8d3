/*
 * Handles the result of OperateCenter.login. On success it copies the user and its id-card state
 * into Channel4399 and lets completeLogin build and report the payload. On failure it reports
 * onLoginFail with -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.util.Logger;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

class Channel4399LoginListener implements OperateCenter.OnLoginFinishedListener {
    final Channel4399 outer;
    final Activity activity;

    Channel4399LoginListener(Channel4399 outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(boolean isSuccess, int resultCode, User user) {
        outer.user = user;
        String desc = OperateCenter.getResultMsg(resultCode);
        String msg = "" + desc + ": " + user;
        Logger.d(msg);
        if (isSuccess) {
            // idCardState must be set before completeLogin, which writes it into the login JSON.
            outer.idCardState = user.getIdCardState();
            outer.completeLogin(activity);
        } else {
            outer.implCallback.onLoginFail(-1);
        }
    }
}
