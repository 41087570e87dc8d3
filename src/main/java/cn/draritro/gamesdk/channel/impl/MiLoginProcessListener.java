/*
 * Turns the Xiaomi login result into the common callback. A state of 0 with account info yields
 * onLoginSuccess with a JSON payload of app id, session, uid and API version, while a null info or
 * any other state yields onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.json.JSONException;
import org.json.JSONObject;

class MiLoginProcessListener implements OnLoginProcessListener {

    final MiSdkChannel miChannel;

    MiLoginProcessListener(MiSdkChannel miChannel) {
        this.miChannel = miChannel;
    }

    @Override
    public void finishLoginProcess(int state, MiAccountInfo info) {
        Logger.d("finishLoginProcess code : " + state);
        if (info != null) {
            switch (state) {
                case 0: {
                    JSONObject jo = new JSONObject();
                    try {
                        Logger.d("session : " + info.getSessionId() + " , uid : " + info.getUid());
                        jo.put("appid", miChannel.appInfo.getAppId());
                        jo.put("session", info.getSessionId());
                        jo.put("uid", info.getUid());
                        jo.put("platform_api_version", 2);
                        // Concatenating with an empty string passes the uid in its string form
                        // whatever its type, and the last two arguments are passed as null.
                        miChannel.implCallback.onLoginSuccess("" + info.getUid(), info.getNikename(), jo, null, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    miChannel.implCallback.onLoginFail(-1);
                    break;
            }
        } else {
            miChannel.implCallback.onLoginFail(-1);
        }
    }
}
