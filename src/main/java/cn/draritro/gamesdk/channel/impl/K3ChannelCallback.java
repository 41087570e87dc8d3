/*
 * Receives the 3k channel's results and passes them to the host callback held by CommonSdkImpl3k,
 * writing login state into that holder and into the shared CommonBackLoginInfo. Login parses the
 * channel's JSON message into a payload for the host and tags it as a fresh login or an account
 * switch. Real-name results update age and income-limit settings. showLoginChoose is cleared on
 * each login and set when onSwitchUser gets code 1. For H5 games a successful channel init is only
 * logged here.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.inter.K3Callback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.Utils;
import cn.draritro.gamesdk.channel.impl.k3.ThreeKSdkHelper;

import org.json.JSONException;
import org.json.JSONObject;

class K3ChannelCallback implements K3Callback {
    /**
     * Holds the host callback, userId, showLoginChoose and loginHandler that this class reads and
     * writes.
     */
    final CommonSdkImpl3k channelHolder;
    final Activity activity;

    K3ChannelCallback(CommonSdkImpl3k channelHolder, Activity activity) {
        this.channelHolder = channelHolder;
        this.activity = activity;
    }

    @Override
    public void onInit(int code, String msg) {
        // When the H5 flag is set and code is 0, nothing is reported here. Every other case passes
        // code and msg to initOnFinish unchanged.
        if (MetaDataUtil.getH5GameFlag(activity) && code == 0) {
            Logger.d("微端H5游戏渠道初始化成功,等待融合初始化");
        } else {
            channelHolder.callback.initOnFinish(code, msg);
        }
    }

    @Override
    public void onLogin(int code, String msg) {
        // code is only logged; whether login succeeds depends only on parsing msg.
        channelHolder.showLoginChoose = false;
        Logger.d("onLogin code : " + code + " , msg : " + msg);
        JSONObject jsonObject = new JSONObject();
        String ext = null;
        // getString, getInt and getBoolean throw when a key is absent. All six keys must be
        // present, or the payload stops at the first missing one and login failure is reported.
        try {
            JSONObject jsonObject1 = new JSONObject(msg);
            String time1;
            String sign1;
            int regType1;
            String phone1;
            boolean is_switch_account_login;
            // userId on the holder is written before the other keys are read, so it can change
            // even when a later key is missing and failure is reported.
            channelHolder.userId = jsonObject1.getString("user_id");
            time1 = jsonObject1.getString("time");
            sign1 = jsonObject1.getString("sign");
            regType1 = jsonObject1.getInt("reg_type");
            phone1 = jsonObject1.getString("phone");
            is_switch_account_login = jsonObject1.getBoolean("is_switch_account_login");
            // A switch login sends ext "1" to onLoginSuccess; a fresh login sends null.
            if (is_switch_account_login) {
                ext = "1";
            }
            CommonBackLoginInfo.getInstance().isChangeUser = is_switch_account_login;
            // An empty phone leaves the earlier phone and bind flag as they were.
            if (!TextUtils.isEmpty(phone1)) {
                CommonBackLoginInfo.getInstance().phone = phone1;
                CommonBackLoginInfo.getInstance().is_bind_phone_channel = 1;
            }
            // A positive real-name status from the helper marks the user as verified; otherwise
            // is_realname keeps its earlier value.
            if (ThreeKSdkHelper.getInstance().getRealNameStatus() > 0) {
                CommonBackLoginInfo.getInstance().is_realname = 1;

            }
            jsonObject.put("uid", channelHolder.userId);
            jsonObject.put("time", time1);
            jsonObject.put("sign", sign1);
            jsonObject.put("reg_type", regType1);
            // channel and game_id come from the holder and from metadata, not from msg.
            jsonObject.put("channel", channelHolder.getChannelName());
            jsonObject.put("game_id", MetaDataUtil.getGameId(channelHolder.activity));
            // isResetLastLoginUserInfo is true in both branches; only isLoginFailCallBack and
            // actionChannelLoginUserInfo differ between a switch and a fresh login.
            if (is_switch_account_login) {
                jsonObject.put("isLoginFailCallBack", false);
                jsonObject.put("isResetLastLoginUserInfo", true);
                jsonObject.put("actionChannelLoginUserInfo", 1);//切换
            } else {
                jsonObject.put("isLoginFailCallBack", true);
                jsonObject.put("isResetLastLoginUserInfo", true);
                jsonObject.put("actionChannelLoginUserInfo", 2);//登录
            }

        } catch (JSONException e) {
            e.printStackTrace();
            channelHolder.callback.onLoginFail(-1);
            return;
        }
        // Reached only when every key parsed; the holder's loginHandler goes along with the
        // payload.
        channelHolder.callback.onLoginSuccess(channelHolder.userId, "", jsonObject, ext, channelHolder.loginHandler);
    }

    @Override
    public void onSwitchUser(int code, String msg) {
        Logger.d("onSwitchUser code : " + code + " , msg : " + msg);
        // Only code 1 does anything here: the login chooser is turned back on and the host is
        // asked to re-login. Other codes are only logged.
        if (code == 1) {
            channelHolder.showLoginChoose = true;
            channelHolder.callback.reloginOnFinish(0, "修改密码成功");
        }
    }

    @Override
    public void onPayFinish(int code, String msg) {
        Logger.d("onPayFinish code : " + code + " , msg : " + msg);
        // The channel's code is passed through unchanged, and msg is only logged.
        channelHolder.callback.onPayFinish(code);
    }

    @Override
    public void onExit(int code, String msg) {
        // Only code 0 means exit; any other code is reported to the host as 2.
        if (code == 0) {
            channelHolder.callback.exitViewOnFinish(0, "退出游戏");
        } else {
            channelHolder.callback.exitViewOnFinish(2, "继续游戏");
        }
    }


    @Override
    public void onRealName(int code, String msg) {
        Logger.d("3k实名回调融合 code:" + code);
        // Non-zero codes are ignored. On code 0 the user is marked as verified before msg is
        // parsed, so a malformed msg still leaves is_realname set and both notifications below
        // still fire.
        if (code == 0) {
            CommonBackLoginInfo.getInstance().is_realname = 1;
            if (!TextUtils.isEmpty(msg)) {
                try {
                    Logger.d("3k实名回调融合 : " + msg);
                    JSONObject jsonObject = new JSONObject(msg);
                    // Each field is read only if hasJsonKey finds it, so a missing key keeps its
                    // earlier value. A value of the wrong type throws and skips the fields after
                    // it.
                    if (Utils.hasJsonKey(jsonObject, "age")) {
                        CommonBackLoginInfo.getInstance().age = jsonObject.getInt("age");
                    }
                    if (Utils.hasJsonKey(jsonObject, "income_anti_limit_cfg")) {
                        JSONObject incomeAntiLimitCfg = jsonObject.getJSONObject("income_anti_limit_cfg");
                        if (Utils.hasJsonKey(incomeAntiLimitCfg, "income_limit_tips_switch")) {
                            CommonBackLoginInfo.getInstance().income_limit_tips_switch = incomeAntiLimitCfg.getInt("income_limit_tips_switch");
                        }
                        if (Utils.hasJsonKey(incomeAntiLimitCfg, "income_limit_tips")) {
                            CommonBackLoginInfo.getInstance().income_limit_tips = incomeAntiLimitCfg.getString("income_limit_tips");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The host hears of the finished real-name step twice: once as an extended-function
            // result and once as a request named onRealNameFinish.
            channelHolder.callback.extendFunctionOnFinish("onRealNameFinish", null);
            channelHolder.callback.callRequest("onRealNameFinish", null, null);
        }
    }
}
