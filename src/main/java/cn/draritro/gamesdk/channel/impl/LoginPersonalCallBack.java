/*
 * Turns a Momo login result into calls on the game's callback. On success it stores the profile on
 * the channel and reports the login with an extraInfo object holding the app id, the token and the
 * user id, and hands over the channel's msgHandler so the floating logo can be shown later. A null
 * profile, a cancellation or a failure each report code -1, and a failure also toasts the
 * exception message.
 */
package cn.draritro.gamesdk.channel.impl;

import android.widget.Toast;

import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class LoginPersonalCallBack implements HttpCallBack<MDKPersional> {
    final MomoChannelImpl channel;

    LoginPersonalCallBack(MomoChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void doSucess(MDKPersional obj, String... args) {

        onPersonalInfo(obj, args);
    }

    @Override
    public void doCancel() {
        channel.callback.onLoginFail(-1);
    }

    @Override
    public void doFailure(Exception ex, int what) {
        channel.callback.onLoginFail(-1);
        Toast.makeText(channel.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void onPersonalInfo(MDKPersional info, String... args) {

        channel.personal = info;

        if (info != null) {
            final String userId = info.getUserId();

            JSONObject extraInfo = new JSONObject();

            try {
                extraInfo.put("appid", MetaDataUtil.getAppIdSting(channel.activity));
                // The first extra argument is taken as the token, so a successful result must
                // carry at least one argument.
                extraInfo.put("vtoken", args[0]);
                extraInfo.put("userid", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            channel.callback.onLoginSuccess("", "", extraInfo, null, channel.msgHandler);

        } else {
            channel.callback.onLoginFail(-1);
        }
    }
}
