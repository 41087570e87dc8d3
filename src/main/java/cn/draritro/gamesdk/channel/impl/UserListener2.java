/*
 * Handles SGGameProxy login and logout events for LinyouChannel. A successful login wraps the
 * channel's appKey and the SDK's message string in a JSON object and passes it with loginHandler
 * to onLoginSuccess, leaving uid and username empty until LoginHandler3 fills the id. A failed
 * login reports nothing. A successful logout only sets changingAccount, so the next login is
 * flagged as an account switch.
 */
package cn.draritro.gamesdk.channel.impl;

import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;

import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGResult;

import org.json.JSONException;
import org.json.JSONObject;

class UserListener2 implements SGUserListenerInf {
    final LinyouChannel channel;

    UserListener2(LinyouChannel channel) {
        this.channel = channel;
    }

    public void onLogin(SGResult result) {
        if (result.isOK()) {
            String msg = result.getMsg();
            JSONObject object = new JSONObject();

            try {
                object.put("3KWAN_Appkey", this.channel.appKey);
                object.put("data", msg);
                // When flagged, the shared info is marked as a changed user, the flag is cleared
                // and "1" is passed; otherwise null is passed.
                if (this.channel.changingAccount) {
                    CommonBackLoginInfo.getInstance().isChangeUser = true;
                    this.channel.changingAccount = false;
                    this.channel.callback.onLoginSuccess("", "", object, "1", this.channel.loginHandler);
                } else {
                    this.channel.callback.onLoginSuccess("", "", object, null, this.channel.loginHandler);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void onLogout(SGResult result) {
        if (result.isOK()) {
            Log.e("commonsdk", "注销成功");
            this.channel.changingAccount = true;
        }

    }
}
