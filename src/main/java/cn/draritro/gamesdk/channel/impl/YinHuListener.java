/*
 * Receives YinHu SDK events and turns them into ImplCallback calls for the game. Init, login
 * failure, exit and pay results arrive as codes in onResult, while a successful login arrives
 * separately in onAuthResult with the user token. onResult and the account-switch callbacks clear
 * YinHuChannel.switchingAccount so reLogin can run again, and a switch or a confirmed quit also
 * calls back into the channel.
 */
package cn.draritro.gamesdk.channel.impl;

import android.view.KeyEvent;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.songshu.sdk.IYHActivitySDKListener;
import com.songshu.sdk.InitResult;
import com.songshu.sdk.YHLogger;
import com.songshu.sdk.YHPayResult;
import com.songshu.sdk.verify.UToken;

import org.json.JSONException;
import org.json.JSONObject;

class YinHuListener implements IYHActivitySDKListener {

    final YinHuChannel channel;
    final ImplCallback callback;

    YinHuListener(YinHuChannel channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message) {//回调函数带对应的回调业务码
        Logger.d("IYHActivitySDKListener.onResult.code=" + code);
        // The flag is cleared for every code, including the ones ignored below, so any result ends
        // a pending account switch.
        channel.switchingAccount = false;
        switch (code) {
            case 1:
                callback.initOnFinish(0, "init ok");
                break;
            case 2:

                callback.initOnFinish(-1, "init err");

                break;
            case 4:
                // Code 4 only logs; the game learns of a successful login from onAuthResult.
                Logger.d("YHCode.CODE_LOGIN_SUCCESS");
                break;
            case 5:

                callback.onLoginFail(-1);
                break;
            case 7:

                callback.onLoginFail(-1);
                break;
            case 8:

                // Code 8 reports a quit, and only codes 10 and 11 map to pay results, 0 and -2.
                callback.exitViewOnFinish(0, "游戏退出");
                break;
            case 10:

                callback.onPayFinish(0);
                break;
            case 11:

                callback.onPayFinish(-2);
                break;
            default:
                break;
        }
    }

    @Override
    
    public void onInitResult(InitResult initResult) {
        Logger.d("onInitResult");

    }

    @Override
    public void onLoginResult(String s) {
    }

    @Override
    public void onAuthResult(UToken uToken) {
        Logger.d("onAuthResult");
        YHLogger.getInstance().i("获取Token成功");
        YHLogger.getInstance().i("获取userid成功:" + uToken.getUserID());
        YHLogger.getInstance().i("获取username成功:" + uToken.getUsername());

        JSONObject jsonObject = new JSONObject();
        try {
            // The token is the only extra, and the user id is turned into a string by
            // concatenation.
            jsonObject.put("token", uToken.getToken());
            callback.onLoginSuccess(uToken.getUserID() + ""
                    , uToken.getUsername()
                    , jsonObject
                    , null, null);
        } catch (JSONException e) {
            // If put fails, onLoginSuccess is not called and the game gets no login result.
            e.printStackTrace();
        }
    }

    @Override
    public void onPayResult(YHPayResult yhPayResult) {

    }

    @Override
    
    public void onKeyDowns(int i, KeyEvent keyEvent) {

    }

    @Override
    public void onSwitchAccount() {
        channel.switchingAccount = false;
        Logger.d("onSwitchAccount");
        // Login starts again with the channel's stored activity, and the new account's result
        // arrives in onAuthResult.
        channel.login(channel.activity, null);
    }

    @Override
    public void onSwitchAccount(String s) {
        channel.switchingAccount = false;
        Logger.d("onSwitchAccount(String s) " + s);
        channel.login(channel.activity, null);
    }

    @Override
    public void onLogout() {
        Logger.d("onLogout ");
    }

    @Override
    public void onSureQuitResult() {
        // Type 5 reports the last role before quitting; if no role was reported earlier, only the
        // exit is sent.
        if (channel.lastRoleData != null)
            channel.submitRoleData(5, channel.lastRoleData);
        callback.exitViewOnFinish(0, "exit");
    }

    @Override
    public void onCancelQuitResult() {
        // Cancelling reports -1, so the game keeps running.
        callback.exitViewOnFinish(-1, "继续游戏");
    }
}
