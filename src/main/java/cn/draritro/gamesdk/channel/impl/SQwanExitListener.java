/*
 * Turns the SQwan logout-as-exit result into the game's exit answer: success means the game exits
 * (0), and failure means play continues (-1).
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SQwanExitListener implements SQResultListener
{
    final SQwanChannel channel;
    SQwanExitListener(SQwanChannel channel) {
        this.channel = channel;
    }
    @Override
    public void onSuccess(Bundle bundle) {
        channel.callback.exitViewOnFinish(0, "游戏退出");
    }

    @Override
    public void onFailture(int code, String errormsg) {
        channel.callback.exitViewOnFinish(-1, "继续游戏");
    }

}
