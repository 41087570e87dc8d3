/*
 * Forwards the SDK's login, logout and exit events to the game callback reached through
 * PpsInitListener. It reads and clears the channel's switchingAccount flag, which decides whether
 * a logout becomes a relogin report.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.iqiyi.sdk.listener.LoginListener;
import com.iqiyi.sdk.platform.GameUser;

import org.json.JSONException;
import org.json.JSONObject;

class PpsLoginListener implements LoginListener {

    final PpsInitListener initListener;

    PpsLoginListener(PpsInitListener initListener) {
        this.initListener = initListener;
    }

    @Override
    public void exitGame() {
        Logger.d("exitGame");
        initListener.callback.exitViewOnFinish(0, "退出游戏");
    }

    @Override
    public void logout() {
        Logger.d("logout");
        // True only after PpsChannel.reLogin; it is cleared here so that the next logout is
        // forwarded normally.
        if (initListener.channel.switchingAccount) {
            // 游戏内切换账号，游戏不会在执行切换账号方法
            Logger.d("游戏内切换账号");
            initListener.channel.switchingAccount = false;
        } else {
            //悬浮窗切换账号，游戏执行切换账号方法
            initListener.callback.reloginOnFinish(4, "浮标切换账号");
        }
    }

    @Override
    public void loginResult(int code, GameUser gameUser) {
        // Only code 0 is a login; any other code is a failed or cancelled one.
        if (code != 0) {
            initListener.callback.onLoginFail(-1);
            return;
        }
        // If a put fails, the error is printed and login is still reported with the fields already
        // added.
        JSONObject extension = new JSONObject();
        try {
            extension.put("uid", gameUser.uid);
            extension.put("time", gameUser.timestamp);
            extension.put("sign", gameUser.sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initListener.callback.onLoginSuccess(gameUser.uid, "",
                extension, null, null);
        initListener.channel.platform
                .initSliderBar(initListener.channel.activity);
        initListener.channel.switchingAccount = false;
    }

    /**
     * Does nothing, so switchingAccount keeps its value until the next logout or successful login.
     */
    @Override
    public void changeAccountCancle() {
    }

}
