/*
 * Reports each successful logout to the game as an account switch with code 0 through the init
 * listener's callback, whatever its type or code. Logout errors are only logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.huosdk.gamesdk.listener.OnLogoutListener;

class HuoLogoutListener implements OnLogoutListener {
    final HuoInitListener owner;

    HuoLogoutListener(HuoInitListener owner) {
        this.owner = owner;
    }

    public void logoutSuccess(int type, String code, String msg) {
        Logger.d("logoutSuccess , type : " + type + " , code : " + code + " , msg : " + msg);
        owner.callback.reloginOnFinish(0, "切换账号");
    }

    //登出失败的回调
    public void logoutError(int type, String code, String msg) {
        Logger.d("logoutError , type : " + type + " , code : " + code + " , msg : " + msg);
    }
}
