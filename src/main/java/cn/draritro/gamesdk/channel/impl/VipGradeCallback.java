/*
 * Logs the grade result and passes success or failure unchanged to an optional ICallback; with a
 * null callback, only the log is written.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ICallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.nearme.game.sdk.callback.ApiCallback;

/**
 * oppo的vip回调
 */
final class VipGradeCallback implements ApiCallback {
    final ICallback callback;

    VipGradeCallback(ICallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String resultMsg) {
        Logger.d("oppo vipGrade=" + resultMsg);
        // This null check, repeated in onFailure, makes forwarding optional on both paths.
        if (callback != null) {
            callback.onSuccess(resultMsg);
        }
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
        Logger.d("oppo vip resultMsg=" + resultMsg);
        if (callback != null) {
            callback.onFailure(resultMsg, resultCode);
        }
    }
}
