/*
 * Receives the Kaopu login result. On success it stores the uid and username on the channel and
 * forwards them. Failure and cancel both report -1, so the game cannot tell the two apart.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.model.UserInfo;

class KaopuLoginCallback implements KPLoginCallBack
{
    final KaopuChannel channel;
    KaopuLoginCallback(KaopuChannel channel) {

        this.channel = channel;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {



        // The uid is stored on the channel before the game is notified, so code reacting to the
        // success already sees it.
        channel.uid = UserInfo.getDeprecatedUserID(userInfo);
        channel.username = userInfo.getUsername();

        Logger.d("onLoginSuccess uid="+channel.uid);
        channel.callback.onLoginSuccess(channel.uid, channel.username, null, null, null);
    }

    @Override
    public void onLoginFailed() {
        Logger.d("onLoginFailed");
        channel.callback.onLoginFail(-1);
    }

    @Override
    public void onLoginCanceled() {
        channel.callback.onLoginFail(-1);
    }
}
