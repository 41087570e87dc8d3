/*
 * Reacts to logouts reported by the TT SDK and carries out the relogin handshake with
 * TTChannel.reLogin through the channel's two flags.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.wett.cooperation.container.SdkCallback;

class TTLogoutCallback extends SdkCallback<String> {
    final TTInitCallback initCallback;

    TTLogoutCallback(TTInitCallback callback) {
        this.initCallback = callback;
    }

    @Override
    protected boolean onResult(int result, Object ext) {
        return handleLogoutResult(result, (String) ext);
    }

    protected boolean handleLogoutResult(int result, String ext) {
        if (result == 0) {
            Logger.d("logout成功");
            // This flag is set when reLogin itself asked for the logout, so login starts right
            // away with the last stored activity.
            if (initCallback.channel.loginAfterLogout) {
                initCallback.channel.loginAfterLogout = false;
                Logger.d("doing login");
                initCallback.channel.login(initCallback.channel.activity, null);

            } else {
                //标记为可以外部登录了
                initCallback.channel.pendingRelogin = true;
                // The game is told to relogin; its next reLogin call sees pendingRelogin and logs
                // in without another logout.
                initCallback.callback.reloginOnFinish(0, "切换账号");
            }
        } else {
            // A failed logout is only logged and leaves loginAfterLogout set, so the next
            // successful logout starts login.
            Logger.d("logout失败");
        }

        return false;
    }
}
