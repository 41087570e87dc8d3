/*
 * Login listener that keeps a reference to the Meizu channel it was created for, which gives the
 * listener access to that channel's fields.
 */
package cn.draritro.gamesdk.channel.impl;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

class MeizuLoginCallback implements MzLoginListener {

    final MeizuChannel hostChannel;

    MeizuLoginCallback(MeizuChannel hostChannel) {
        this.hostChannel = hostChannel;
    }

    @Override
    public void onLoginResult(int code, MzAccountInfo accountInfo, String message) {

    }
}
