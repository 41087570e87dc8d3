/*
 * Receives the result of SGGameProxy.initServer started by LinyouChannel.initServer2; onComplete
 * is empty, so both success and failure are ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class ServerInitCallback extends SGCommonResult {
    final LinyouChannel channel;

    ServerInitCallback(LinyouChannel channel) {
        this.channel = channel;
    }

    public void onComplete(SGResult result, Bundle bundle) {
    }
}
