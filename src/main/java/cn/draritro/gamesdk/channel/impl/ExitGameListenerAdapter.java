/*
 * Forwards the outcome of the GMcenter exit dialog to the owning GMChannel's callback. A confirmed
 * exit reports code 0. Failure and cancel both report -1 with different messages, so the game can
 * tell those two apart only by the text.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.yyjia.sdk.listener.ExitGameListener;

class ExitGameListenerAdapter implements ExitGameListener {
    final GMChannel owner;

    ExitGameListenerAdapter(GMChannel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        Logger.d("ExitGame onSuccess");
        owner.callback.exitViewOnFinish(0, "退出游戏"); //退出游戏
    }

    @Override
    public void onFailure() {
        Logger.d("ExitGame onFailure");
        owner.callback.exitViewOnFinish(-1, "退出游戏失败"); //退出游戏失败
    }

    @Override
    public void onCancel() {
        Logger.d("ExitGame onCancel");
        owner.callback.exitViewOnFinish(-1, "继续游戏"); //继续游戏
    }
}
