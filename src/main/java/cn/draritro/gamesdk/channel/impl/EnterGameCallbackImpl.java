/*
 * Receives the result of the QQ5Sdk enterGame call made by EnterGameTask, and ignores both success
 * and failure.
 */
package cn.draritro.gamesdk.channel.impl;

import com.qq5sdk.api.EnterGameCallBack;

class EnterGameCallbackImpl implements EnterGameCallBack {
    final EnterGameTask task;
    EnterGameCallbackImpl(EnterGameTask task) {
        this.task = task;
    }

    public void success() {

    }

    public void failed(String arg0) {

    }
}
