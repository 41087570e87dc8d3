/*
 * Callback for the user game info report that only logs: success writes fixed text without the
 * message, and failure writes the message but not the code.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.nearme.game.sdk.callback.ApiCallback;

class ReportInfoCallback implements ApiCallback {
    final OppoChannel channel;

    ReportInfoCallback(OppoChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess(String resultMsg) {
        Logger.d("doReportUserGameInfoData.onSuccess.resultMsg");
    }

    @Override
    public void onFailure(String msg, int code) {
        Logger.d("doReportUserGameInfoData , onFailure msg = " + msg);
    }
}
