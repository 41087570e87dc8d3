/*
 * Receives OperateCenter's global events for Channel4399. Init completion is reported as success
 * whatever its arguments are, and logout is only logged. An account switch either runs a full
 * login report or, when there is no usable user, asks the host to log in again.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.json.JSONObject;

/**
 * 初始化回调
 */
class Channel4399InitListener implements OperateCenter.OnInitGloabListener {
    final Channel4399 outer;
    final Activity activity;

    Channel4399InitListener(Channel4399 outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void onInitFinished(boolean isLogined, User currentUser) {
        outer.implCallback.initOnFinish(0, "初始化成功");
    }

    @Override
    public void onUserAccountLogout(boolean liveWordLogin, int error) {
        Logger.d("onUserAccountLogout");
    }

    @Override
    public void onSwitchUserAccountFinished(boolean isLogined, User user) {
        Logger.d("onSwitchUserAccountFinished");
        // A switch with a uid is treated as a new login. The user is stored, CommonBackLoginInfo
        // is marked as a change of user, and changeUserPending lets controlFlow resend the login
        // later.
        if(user!=null&&!TextUtils.isEmpty(user.getUid())){
            outer.user=user;
            Logger.d("onSwitchUserAccountFinished get sdkuid");
            String uid = user.getUid();
            outer.uid=uid;
            CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
            info.userId = uid;
            info.isChangeUser = true;
            info.userName = user.getName();
            info.timestamp = "" + System.currentTimeMillis();
            outer.changeUserPending=true;
            // loginJson is reset here, then replaced by completeLogin with the new user's payload.
            outer.loginJson=new JSONObject();
            outer.idCardState =user.getIdCardState();
            // idCardState is set just above because completeLogin writes it into the payload.
            outer.completeLogin(activity); // 内部回调

        } else{
            // With a null user or an empty uid there is nothing to report as a login, so
            // reloginOnFinish is sent instead.
            Logger.d("onSwitchUserAccountFinished ReloginOnFinish 0");
            outer.implCallback.reloginOnFinish(0, "切换账号");
        }


    }

}
