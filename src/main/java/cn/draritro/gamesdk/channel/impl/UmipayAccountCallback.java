/*
 * Receives account events from the Umipay SDK for one UmipayChannel and reports them to that
 * channel's ImplCallback. A logout with status 0 clears the stored user and reports a successful
 * relogin, and any other status reports failure. A successful login with a non-null GameUserInfo
 * stores it on the channel. It then passes the open id, timestamp and sign on as JSON and shows
 * the floating menu.
 */
package cn.draritro.gamesdk.channel.impl;

import android.util.Log;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

import org.json.JSONObject;

class UmipayAccountCallback implements AccountCallbackListener {
    final UmipayChannel channel;

    UmipayAccountCallback(UmipayChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onLogout(int logoutStatus, Object extra) {
        Log.e("123", "onLogout");
        if (logoutStatus == 0) {
            // Clearing userInfo makes UmipaySetRoleTask skip role reporting until the next
            // successful login.
            channel.userInfo = null;
            channel.callback.reloginOnFinish(0, "切换成功");
        } else {
            channel.callback.reloginOnFinish(-1, "切换失败");
        }
    }

    @Override
    public void onLogin(int loginStatus, GameUserInfo gameUserInfo) {
        if (loginStatus == 0 && gameUserInfo != null) {
            channel.userInfo = gameUserInfo;
            if (channel.callback != null) {
                JSONObject pData = new JSONObject();
                // If a put throws, the later keys are skipped and the partly filled object is
                // still sent.
                try {
                    pData.put("openid", channel.userInfo.getOpenId());
                    pData.put("timestamp", channel.userInfo.getTimestamp_s());
                    pData.put("sign", channel.userInfo.getSign());
                } catch (Exception e) {
                }
                channel.callback.onLoginSuccess(channel.userInfo.getOpenId(), "", pData, null, null);
                UmipayFloatMenu.getInstance().show(channel.activity);
            }
        } else {
            if (channel.callback != null) {
                channel.callback.onLoginFail(-1);
            }
        }
    }
}
