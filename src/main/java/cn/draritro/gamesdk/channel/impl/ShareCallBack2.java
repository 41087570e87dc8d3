/*
 * Shows the outcome of a Momo feed share as a toast on the activity given to share, with one fixed
 * message each for success, failure and cancellation.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.util.ToastUtil;

import com.immomo.gamesdk.http.HttpCallBack;

final class ShareCallBack2 implements HttpCallBack<Object> {
    final Activity activity;

    ShareCallBack2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void doSucess(Object obj, String... args) {
        ToastUtil.toastInfo(activity, "分享成功~~~");
    }

    @Override
    public void doFailure(Exception ex, int what) {
        ToastUtil.toastInfo(activity, "分享失败~~~");
    }

    @Override
    public void doCancel() {
        ToastUtil.toastInfo(activity, "取消分享~~~");
    }
}
