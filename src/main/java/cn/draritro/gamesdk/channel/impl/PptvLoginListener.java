/*
 * Stores the user id on the channel and reports success with the bound user name, or reports -1 on
 * cancel.
 */
package cn.draritro.gamesdk.channel.impl;

import com.pptv.vassdk.agent.listener.LoginListener;
import com.pptv.vassdk.agent.model.LoginResult;

class PptvLoginListener implements LoginListener {
    final PptvChannel channel;

    PptvLoginListener(PptvChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onLoginSuccess(LoginResult arg0) {
        // String concatenation accepts any id type, and a null id becomes the text "null".
        channel.userId = arg0.getUserId() + "";
        channel.callback.onLoginSuccess(channel.userId, arg0.getBindUsrName(), null, null, null);
    }

    @Override
    public void onLoginCancel() {
        channel.callback.onLoginFail(-1);
    }

}
