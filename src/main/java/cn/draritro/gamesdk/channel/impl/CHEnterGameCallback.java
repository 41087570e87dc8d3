/*
 * Reacts to the enter-game result: success resets the channel's attempt counter, and failure
 * retries with the same role data.
 */
package cn.draritro.gamesdk.channel.impl;

import android.util.Log;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.util.Logger;

import com.chsdk.api.EnterGameCallBack;

class CHEnterGameCallback implements EnterGameCallBack {

    final CHSdkChannel sdk;
    final KKKGameRoleData roleData;

    CHEnterGameCallback(CHSdkChannel sdk, KKKGameRoleData roleData) {
        this.sdk = sdk;
        this.roleData = roleData;
    }

    @Override
    public void success() {
        // Setting 1 rather than 0 means a later enterGame starts counting from one, so the limit
        // of 5 in CHSdkChannel.enterGame allows four more attempts.
        sdk.enterGameCount = 1;
        Logger.d("enterGame success ");
    }

    @Override
    public void exit() {
        // Each retry goes through enterGame, which raises the counter and stops at 5, so the chain
        // of retries is bounded.
        Log.e("commonsdk", "enterGame.failed");
        // 角色进入游戏服务器失败,尝试重新进入
        sdk.enterGame(roleData);
    }

}
