/*
 * Turns a login result from the LoginCallBack interface into calls on the ImplCallback of the
 * channel object it holds. Code 0 stores the uid on that object and reports success with a JSON of
 * uid, time and sign. Any other code reports failure with -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class GenericLoginCallback implements LoginCallBack {
    final ZhuoyouChannel session;

    GenericLoginCallback(ZhuoyouChannel channel) {
        this.session = channel;
    }

    @Override
    public void callback(int code, String uid, String time, String sign, String extra) {
        Logger.d("callback" + code);
        switch (code) {
            case 0:
                session.uid = uid;
                JSONObject loginObj = new JSONObject();
                try {
                    loginObj.put("uid", uid);
                    loginObj.put("time", time);
                    loginObj.put("sign", sign);
                    // The user name is passed as an empty string and the extra argument is not
                    // used. If building the JSON throws, the stack trace is printed and neither
                    // success nor failure is reported.
                    session.callback.onLoginSuccess(session.uid, "", loginObj, null, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                session.callback.onLoginFail(-1);
                break;
        }
    }
}
