/*
 * Maps the quit-notice choice onto exitViewOnFinish for SamsungChannelImpl2.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.samsung.sdk.notice.callback.SamsungNoticeQuitCallback;

class SamsungQuitCallback implements SamsungNoticeQuitCallback {
    final SamsungChannelImpl2 channel;

    SamsungQuitCallback(SamsungChannelImpl2 channel) {
        this.channel = channel;
    }

    public void noticeQuitCallBack(int resultCode, String resultMsg) {
        Logger.d("noticeQuitCallBack : code = " + resultCode + " msg = "
                + resultMsg);
        // Code 1 reports -1 with the continue message and code 2 reports 0 with the exit message.
        // Any other code sends nothing, so the caller gets no answer for it.
        switch (resultCode) {
            case 1:
                channel.callback.exitViewOnFinish(-1, "继续游戏");
                break;
            case 2:
                channel.callback.exitViewOnFinish(0, "退出游戏");
                break;
            default:
                break;
        }
    }
}
