/*
 * Converts the Nox login result. Status 0 packs the access token and uid into a JSON object and
 * reports them, with the uid as the user id and an empty user name. Any other status reports a
 * login failure with -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

class NoxLoginListener implements OnLoginListener {

    final NoxChannel owner;

    NoxLoginListener(NoxChannel noxChannel) {
        this.owner = noxChannel;
    }

    @Override
    public void finish(NoxEvent<KSUserEntity> noxEvent) {
        Logger.d("login status code = " + noxEvent.getStatus() + " , msg = " + noxEvent.getMessage());
        switch (noxEvent.getStatus()) {
            case 0:
                JSONObject jsonObject = new JSONObject();
                try {
                    // If put throws, the exception is only printed, and neither success nor
                    // failure is reported.
                    jsonObject.put("accessToken", noxEvent.getObject().getAccessToken());
                    jsonObject.put("uid", noxEvent.getObject().getUid());
                    owner.callback.onLoginSuccess(noxEvent.getObject().getUid(), "", jsonObject, null, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                owner.callback.onLoginFail(-1);
                break;
        }
    }
}
