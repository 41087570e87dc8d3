/*
 * Handles the three outcomes of the Lehihi exit dialog opened by LehihiChannel.showExitView. Only
 * onExit reports code 0, after first sending a quit report for the last role if one was ever
 * reported. Continuing the game and cancelling both report -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.util.Logger;

import com.zqhy.sdk.callback.ExitCallBack;

class LehihiExitCallback implements ExitCallBack {
    final LehihiChannel owner;
    final Activity activity;

    LehihiExitCallback(LehihiChannel owner, Activity act) {
        this.owner = owner;
        this.activity = act;
    }

    @Override
    public void onExit() {
        Logger.d("onExit");
        //LeHiHi游戏退出时调用
        if (owner.roleDataSent) {
            owner.reportGameData(activity, owner.roleData, 3);
        }
        owner.callback.exitViewOnFinish(0, "退出游戏");
    }

    @Override
    public void onContinueGame() {
        Logger.d("onContinueGame");
        owner.callback.exitViewOnFinish(-1, "继续游戏");
    }

    @Override
    public void onCancel() {
        Logger.d("onCancel");
        owner.callback.exitViewOnFinish(-1, "取消退出");
    }
}
