/*
 * Finishes a Linyou login once the common layer, which received this handler through
 * onLoginSuccess, posts the outcome. Message what 200 copies the shared user id into the channel
 * and into the SDK as uid and name, then starts server init and shows the float menu. Any other
 * what reports login failure -1 and hides the menu.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;

import com.sandglass.game.SGGameProxy;

class LoginHandler3 extends Handler {
    final LinyouChannel channel;

    LoginHandler3(LinyouChannel channel) {
        this.channel = channel;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 200) {
            this.channel.userId = CommonBackLoginInfo.getInstance().userId;
            SGGameProxy.instance().setUid(this.channel.userId);
            SGGameProxy.instance().setUName(this.channel.userId);
            this.channel.initServer2();
            SGGameProxy.instance().showFloatMenu(LinyouChannel.activity);
        } else {
            this.channel.callback.onLoginFail(-1);
            SGGameProxy.instance().hideFloatMenu(LinyouChannel.activity);
        }

    }
}
