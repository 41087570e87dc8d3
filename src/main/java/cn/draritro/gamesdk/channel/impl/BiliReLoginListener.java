/*
 * Handles the logout that BiliBiliChannel.reLogin starts. When logout succeeds, it clears the
 * shared login user id and starts a new login at once with the saved activity and login info.
 * Failure and error only log, so no new login happens and the game gets no callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Bundle;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;

import com.bsgamesdk.android.callbacklistener.BSGameSdkError;
import com.bsgamesdk.android.callbacklistener.CallbackListener;

class BiliReLoginListener implements CallbackListener {
    final BiliBiliChannel channel;
    final Activity activity;
    final SdkLoginInfo loginInfo;

    BiliReLoginListener(BiliBiliChannel channel, Activity activity, SdkLoginInfo info) {
        this.channel = channel;
        this.activity = activity;
        loginInfo = info;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        Logger.d("退出提示：" + bundle.getString("tips"));
        // getUserId reads this shared userId, so it returns an empty string right after logout.
        CommonBackLoginInfo.getInstance().userId="";
        // Uses the Activity captured when reLogin was called, not the channel's latest one.
        channel.login(activity,loginInfo);
    }

    @Override
    public void onFailed(BSGameSdkError error) {
        // 退出失败
        Logger.d("onFailed: 退出失败！");
    }

    @Override
    public void onError(BSGameSdkError error) {
        // 退出错误
        Logger.d("onFailed: 退出错误！");
    }
}
