/*
 * Receives the result of the login notice that K3CallbackImpl.onLogin shows after a successful
 * login. It only logs the code and message, since every code reaches the empty default branch.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.samsung.sdk.notice.callback.SamsungNoticeLoginCallback;

class NoticeLoginCallbackImpl implements SamsungNoticeLoginCallback {
    final K3CallbackImpl parent;
    NoticeLoginCallbackImpl(K3CallbackImpl parent) {
        this.parent = parent;
    }

    @Override
    public void noticeLoginCallBack(int code, String msg) {
        Logger.d("showLoginNotice : code = " + code + " msg = " + msg);
        switch (code) {
            default:
                break;
        }
    }

}
