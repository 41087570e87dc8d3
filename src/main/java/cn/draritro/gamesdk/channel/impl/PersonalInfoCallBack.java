/*
 * Caches the profile fetched by MomoChannelImpl.controlFlow in the channel's personal field. A
 * failure or cancellation sets it to null, so the next controlFlow(true) asks for it again.
 */
package cn.draritro.gamesdk.channel.impl;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

class PersonalInfoCallBack implements HttpCallBack<MDKPersional> {
    final MomoChannelImpl channel;

    PersonalInfoCallBack(MomoChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void doSucess(MDKPersional obj, String... args) {
        onPersonalInfo(obj, args);
    }

    public void onPersonalInfo(MDKPersional info, String... args) {
        channel.personal = info;
    }

    @Override
    public void doFailure(Exception ex, int what) {
        channel.personal = null;
    }

    @Override
    public void doCancel() {
        channel.personal = null;
    }

}
