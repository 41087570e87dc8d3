/*
 * Receives the result of the post-login notice opened by SamsungLoginCallback. It logs the code
 * and message, and its switch has only a default branch, so no result reaches the game callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.samsung.sdk.notice.callback.SamsungNoticeLoginCallback;

class SamsungNoticeLoginListener implements SamsungNoticeLoginCallback {
    final SamsungLoginCallback loginCallback;

    SamsungNoticeLoginListener(SamsungLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void noticeLoginCallBack(int resultCode, String resultMsg) {
        Logger.d("showLoginNotice : code = " + resultCode + " msg = "
                + resultMsg);
        switch (resultCode) {
            default:
                break;
        }
    }
}
