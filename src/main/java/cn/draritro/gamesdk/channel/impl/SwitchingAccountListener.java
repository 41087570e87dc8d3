/*
 * Reacts when the assist API reports that the device's account differs from the one at game start,
 * starting loginWithNewAccount on the channel's most recent activity.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.coolcloud.uac.android.gameassistplug.GameAssistApi;

/**
 * 监听同一设备登录不同账号事件
 */
class SwitchingAccountListener implements GameAssistApi.SwitchingAccount {

    final CoolpaySdkChannel sdk;

    SwitchingAccountListener(CoolpaySdkChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onSwitchingAccounts() {
        // 当前登录的的coolcloud账号与游戏启动时登录的coolcloud账号不是同一个
        // 登出当前sdk游戏账号，换账号登录
        Logger.d("onSwitchingAccounts ");
        // 换号操作
        sdk.loginWithNewAccount(sdk.activity);
    }
}
