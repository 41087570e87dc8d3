/*
 * Maps the Nox payment result to the common pay callback. Status 0 reports 0, and every other
 * status reports -1, so callers cannot tell the kinds of failure apart.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;

class NoxConsumeListener implements OnConsumeListener {

    final NoxChannel owner;

    NoxConsumeListener(NoxChannel noxChannel) {
        this.owner = noxChannel;
    }

    @Override
    public void finish(NoxEvent<KSConsumeEntity> noxEvent) {
        // Logs the status and message before mapping, since the message is not passed on.
        Logger.d("charge status code = " + noxEvent.getStatus() + " , msg = " + noxEvent.getMessage());
        switch (noxEvent.getStatus()) {
            case 0:
                owner.callback.onPayFinish(0);
                break;
            default:
                owner.callback.onPayFinish(-1);
                break;
        }
    }
}
