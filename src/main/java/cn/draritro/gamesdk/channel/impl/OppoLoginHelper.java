/*
 * Second step of the OPPO login chain. It parses the token and ssoid JSON into the OppoChannel's
 * token and ssoId fields, then asks the game center for user info with them, handled by
 * UserInfoCallback. Bad JSON or a failed request reports onLoginFail(-2).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

class OppoLoginHelper implements ApiCallback {
    final LoginApiCallback owner;

    OppoLoginHelper(LoginApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s) {
        //这个result就是一个token和ssoid
        try {
            JSONObject object = new JSONObject(s);
            // Both fields must be stored before doGetUserInfo, because the later login JSON reads
            // them from the channel.
            owner.owner.token = object.getString("token");
            owner.owner.ssoId = object.getString("ssoid");
            Logger.d(s);
            GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(owner.owner.token, owner.owner.ssoId), new UserInfoCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            owner.owner.callback.onLoginFail(-2);
        }
    }

    @Override
    public void onFailure(String s, int i) {
        Logger.d("doGetTokenAndSsoid.onFailure");
        owner.owner.callback.onLoginFail(-2);
    }
}
