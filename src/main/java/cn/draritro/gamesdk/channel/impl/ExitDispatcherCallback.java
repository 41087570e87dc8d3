/*
 * Handles the Qihoo360 exit dialog result. It parses the JSON payload, and only the choice which
 * == 2 completes the exit: it reports the server exit for the last recorded role, if any, and then
 * tells the game.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackExitInfo;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class ExitDispatcherCallback implements IDispatcherCallback {
    final Qihoo360Channel owner;

    ExitDispatcherCallback(Qihoo360Channel owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(String data) {
        if (!TextUtils.isEmpty(data)) {
            CommonBackExitInfo exitInfo = CommonBackExitInfo.parseJson(data);
            // Any other value of which, or an empty payload, ends here with no callback, so the
            // game keeps running.
            switch (exitInfo.which) {
                case 2:
                    // lastRoleData is static and stays null until some role has been recorded, so
                    // the exit report is skipped before any role is known.
                    if (Qihoo360Channel.lastRoleData != null) {
                        Qihoo360Channel.reportExitServer(owner.activity, Qihoo360Channel.lastRoleData);
                    }
                    owner.callback.exitViewOnFinish(0, exitInfo.toString());
                    break;
                default:
                    break;
            }


        }
    }

}
