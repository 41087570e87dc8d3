/*
 * Turns the TT SDK's exit result into the game's exit callback: result 0 is reported as code 0
 * with a quit message, and any other result as code 2 with a continue message.
 */
package cn.draritro.gamesdk.channel.impl;

import com.wett.cooperation.container.SdkCallback;

class TTExitCallback extends SdkCallback<String> {
    final TTChannel channel;

    TTExitCallback(TTChannel channel) {
        this.channel = channel;
    }

    @Override
    protected boolean onResult(int result, Object ext) {
        return handleExitResult(result, (String) ext);
    }

    protected boolean handleExitResult(int result, String ext) {
        if (result == 0) {
            channel.callback.exitViewOnFinish(0, "退出游戏");
        } else {
            channel.callback.exitViewOnFinish(2, "继续游戏");
        }
        return false;
    }
}
