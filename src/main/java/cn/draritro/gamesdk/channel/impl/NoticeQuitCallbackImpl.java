/*
 * Receives the result of the quit notice opened by SamsungChannelImpl.showExitView and reports it
 * through exitViewOnFinish. Code 1 sends -1 with a continue-game message, code 2 sends 0 with an
 * exit message, and any other code reports nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.samsung.sdk.notice.callback.SamsungNoticeQuitCallback;

class NoticeQuitCallbackImpl implements SamsungNoticeQuitCallback {
    final SamsungChannelImpl channel;
    NoticeQuitCallbackImpl(SamsungChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void noticeQuitCallBack(int code, String msg) {
        Logger.d("noticeQuitCallBack : code = " + code + " msg = " + msg);
        switch (code) {
            case 1:
                channel.callback.exitViewOnFinish(-1, "继续游戏");
                break;
            case 2:
                channel.callback.exitViewOnFinish(0,"退出游戏"); 
                break;
            default:
                break;
        }
    }

}
