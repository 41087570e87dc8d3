/*
 * Receives every result from the YY release SDK through the single instance that YYChannel passes
 * to all its SDK calls, and turns each one into the matching ImplCallback call on the channel. A
 * successful login also stores the app id and user id on the channel. An SDK logout resets the
 * role state and starts a new login, so an account switch goes straight back into login.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.yaoyue.release.ICallback;
import com.yaoyue.release.model.UserInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

class YYCallbackAdapter implements ICallback {

    final YYChannel owner;

    YYCallbackAdapter(YYChannel yyChannel) {
        this.owner = yyChannel;
    }

    @Override
    public void initSuccess() {	//初始化成功
        owner.callback.initOnFinish(0, "初始化成功");
    }

    @Override
    public void loginSuccess(UserInfoModel model) {	//登陆成功
        Logger.d("loginSuccess sessionId : " + model.sessionId + " , platformId : " + model.pid + " , appId : " + model.appId);
        owner.appId = model.appId;
        owner.userId =  model.id;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionId", model.sessionId);
            jsonObject.put("platformId", model.pid);
            jsonObject.put("appId", model.appId);
            jsonObject.put("platform_api_version", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        owner.callback.onLoginSuccess(model.id, model.userName, jsonObject, null, null);
    }

    @Override
    public void setGameInfoSuccess(String s) {
        Logger.d("角色进入游戏成功 timestamp : " + s);
    }

    @Override
    public void createRoleSuccess() { //创建角色成功
    }

    @Override
    public void logoutSuccess() {	//注销
        Logger.d("切换账号");
        // Cleared so the GameInfo built for the next account uses placeholder values until a role
        // enters again.
        owner.enterGame = false;
        owner.login(owner.activity, owner.loginInfo);
    }

    @Override
    public void paySuccess(String arg) { //充值成功
        Logger.d("paySuccess , msg : " + arg);
        owner.callback.onPayFinish(0);
    }

    @Override
    public void onError(int code, String msg) { //响应错误信息
        Logger.d("onError code : " + code + " , msg : " + msg);
        /*
         * code
         * 1：	初始化失败
         * 2：	登陆失败
         * 3：	充值失败
         */
        switch (code) {
            // Codes other than 1, 2 and 3 are only logged; a pay error reports -2, unlike the -1
            // of a Nox pay failure.
            case 1:
                owner.callback.initOnFinish(-1, "初始化失败");
                break;
            case 2:
                owner.callback.onLoginFail(-1);
                break;
            case 3:
                owner.callback.onPayFinish(-2);
                break;
        }
    }

    @Override
    public void exitSuccess() {
        owner.callback.exitViewOnFinish(0, "退出游戏");
        Logger.d("sdk资源释放成功");
    }
}
