/*
 * Routes the Xiaomi push SDK's log output to Android's debug log under the tag commonsdk,
 * prefixing each line and passing along any throwable.
 */
package cn.draritro.gamesdk.channel.impl;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class MiPushLogger implements LoggerInterface {
    final MiSdkChannel miChannel;

    MiPushLogger(MiSdkChannel miChannel) {
        this.miChannel = miChannel;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void log(String content) {
        Log.d("commonsdk", "mi push log : " + content);
    }

    @Override
    public void log(String content, Throwable t) {
        Log.d("commonsdk", "mi push log : " + content, t);
    }
}
