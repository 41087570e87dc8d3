/*
 * Forwards the SDK's version-check result to the Handler passed into LinyouChannel.updateApk. When
 * an update exists it sends what 0 with the update URL in obj; otherwise it sends what 1. A null
 * handler drops the result.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

import com.sandglass.game.interf.SGUpdateCallBackInf;
import com.sandglass.game.model.UpdateInfo;

final class UpdateCallback implements SGUpdateCallBackInf {
    final Handler handler;

    UpdateCallback(Handler handler) {
        this.handler = handler;
    }

    public void onResult(UpdateInfo info) {
        if (info.isUpdate()) {
            String url = info.getUrl();
            if (this.handler != null) {
                Message message = new Message();
                message.obj = url;
                message.what = 0;
                this.handler.sendMessage(message);
            }
        } else if (this.handler != null) {
            this.handler.sendEmptyMessage(1);
        }

    }
}
