/*
 * Turns CommonSdkHelper events for SamsungChannelImpl into ImplCallback calls and shared login
 * state. onLogin parses a JSON result, copies the user id into the channel and fills
 * CommonBackLoginInfo. It then builds the login JSON sent to the game and shows a signed login
 * notice. onSwitchUser sets the channel's switchedUser flag, which SamsungChannelImpl.reLogin
 * reads, and onLogin clears that flag again. onRealName records the real-name status and age
 * before signalling the game, and pay and exit events are ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.inter.K3Callback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.channel.impl.k3.CommonSdkHelper;

import com.samsung.sdk.notice.SamsungNoticeSdk;
import com.samsung.sdk.notice.main.SamsungNoticeSignUtils;

import org.json.JSONException;
import org.json.JSONObject;

class K3CallbackImpl implements K3Callback {
    final SamsungChannelImpl channel;
    final Activity activity;

    K3CallbackImpl(SamsungChannelImpl channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onInit(int code, String msg) {
        channel.callback.initOnFinish(code, msg);
    }

    @Override
    public void onLogin(int code, String msg) {
        // Cleared on every login result, even one that fails to parse, so the next reLogin goes
        // back to switchAccount.
        channel.switchedUser = false;
        Logger.d("onLogin code : " + code + " , msg : " + msg);
        JSONObject loginJson = new JSONObject();
        JSONObject jo;
        // Stays null unless this is a switch-account login, in which case the game receives "1".
        String isSwitchAccount = null;
        try {
            // A missing key throws and skips the rest, and login failure is reported instead.
            jo = new JSONObject(msg);
            // Stored on the channel because charge sends it as the app user id in pay orders.
            channel.userId = jo.getString("user_id");
            String time = jo.getString("time");
            String sign = jo.getString("sign");
            int reg_type = jo.getInt("reg_type");
            String phone = jo.getString("phone");
            
            
            boolean is_switch_account_login = jo.getBoolean("is_switch_account_login");
            if(is_switch_account_login){
                isSwitchAccount = "1";
            }
            CommonBackLoginInfo.getInstance().isChangeUser=is_switch_account_login;
            if(!TextUtils.isEmpty(phone)){
                CommonBackLoginInfo.getInstance().phone=phone;
                CommonBackLoginInfo.getInstance().is_bind_phone_channel=1;
            }
            // A positive status from CommonSdkHelper marks the user as real-named; zero or less
            // leaves the earlier value as it was.
            if(CommonSdkHelper.getInstance().getRealNameStatus()>0){
                CommonBackLoginInfo.getInstance().is_realname=1;
            }
            
            loginJson.put("uid", channel.userId);
            loginJson.put("time", time);
            loginJson.put("sign", sign);
            loginJson.put("reg_type", reg_type);
            loginJson.put("channel", channel.getChannelName());
            loginJson.put("game_id", MetaDataUtil.getGameId(channel.activity));
            // The login kinds differ only in these flags: a switch-account login sends
            // isLoginFailCallBack false with action 1, and a normal login sends true with action
            // 2. This action key is the same one that LoginResultHandler reads.
            if(is_switch_account_login){
                loginJson.put("isLoginFailCallBack", false);
                loginJson.put("isResetLastLoginUserInfo", true);
                loginJson.put("actionChannelLoginUserInfo", 1);
            }else{
                loginJson.put("isLoginFailCallBack", true);
                loginJson.put("isResetLastLoginUserInfo", true);
                loginJson.put("actionChannelLoginUserInfo", 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            channel.callback.onLoginFail(-1);
            return;
        }
        channel.callback.onLoginSuccess(channel.userId, "", loginJson, isSwitchAccount, channel.handler);
        String packName1 = activity.getPackageName();
        // The signature uses appId, this activity's package name and appKey, and
        // SamsungChannelImpl.init sets the two channel values.
        String signData1 = SamsungNoticeSignUtils.getNoticeParams(channel.appId, packName1, channel.appKey);
        Logger.d("signData = " + signData1);
        SamsungNoticeSdk.showLoginNotice(activity, channel.appId, signData1, new NoticeLoginCallbackImpl(this));
    }

    @Override
    public void onSwitchUser(int code, String msg) {
        Logger.d("onSwitchUser code : " + code + " , msg : " + msg);
        // Only code 1 is acted on. It makes SamsungChannelImpl.reLogin open the login chooser
        // instead of switching accounts, and it reports relogin as finished with code 0.
        if (code == 1) {
        	channel.switchedUser = true;
            channel.callback.reloginOnFinish(0,
                    "修改密码成功");
        }
    }

    @Override
    public void onPayFinish(int code, String msg) {

    }

    @Override
    public void onExit(int code, String msg) {

    }

    @Override
    public void onRealName(int code, String msg) {
        // Codes other than 0 are ignored. For code 0, msg is read as the age, so "18" sets age 18.
        // Text that is not an integer is logged and leaves the age unchanged, and the finish
        // request is sent either way.
        if (code == 0) {
            CommonBackLoginInfo.getInstance().is_realname=1;
            if (msg != null) {
                try {
                    CommonBackLoginInfo.getInstance().age=Integer.parseInt(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            channel.callback.callRequest("onRealNameFinish", null, null);
        }
    }
}
