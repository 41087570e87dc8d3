/*
 * Handles GMcenter login events for GMChannel. A successful login clears the inner relogin flag
 * and reads the session, uid and name from GMcenter. Only when the result text is "1" does it
 * report success and show the floating window. A logout restarts login when the game asked for a
 * relogin; otherwise it marks an account switch from the floating window and tells the game.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.yyjia.sdk.center.GMcenter;
import com.yyjia.sdk.listener.LoginListener;

import org.json.JSONObject;

class LoginListenerAdapter implements LoginListener {
    final GMChannel owner;

    LoginListenerAdapter(GMChannel owner) {
        this.owner = owner;
    }

    @Override
    public void loginSuccessed(String result) {
        Logger.d("loginSuccessed :" + result);
        owner.innerRelogin = false;
        String sessionid = GMcenter.getInstance(owner.activity).getSid();
        String uid = String.valueOf(GMcenter.getInstance(owner.activity).getUid());
        String username = GMcenter.getInstance(owner.activity).getUsername();
        Logger.d("sessionid : " + sessionid);
        Logger.d("uid : " + uid);
        Logger.d("username : " + username);
        // Any result other than "1" is only logged, and a null result would throw here.
        if (result.equals("1")) {
            JSONObject ext = new JSONObject();
            try {
                ext.put("sdkversion", "5.4");
                ext.put("sessionid", sessionid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.callback.onLoginSuccess(uid, username, ext, null, null);
            GMcenter.getInstance(owner.activity).showFloatingView(owner.activity);
        }
    }

    @Override
    public void logoutSuccessed(String msg) {//游戏应该在这里面回调切换帐号
        Logger.d("logoutSuccessed msg : " + msg);
        if (owner.innerRelogin) {//游戏内调用重新登录
            Logger.d("inner game relogin");
            owner.login(owner.activity, owner.loginInfo);
        } else {//悬浮框调用切换帐号
            Logger.d("float window relogin");
            // This lets the game's next reLogin call login directly instead of logging out again.
            owner.floatRelogin = true;
            owner.callback.reloginOnFinish(0, "切换账号");
        }
    }

    @Override
    public void logcancelSuccessed(String msg) {
        Logger.d("logcancelSuccessed msg : " + msg);
    }
}
