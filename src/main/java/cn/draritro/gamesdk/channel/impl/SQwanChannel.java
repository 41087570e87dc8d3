/*
 * Adapts the game-facing channel interface to SQwanCore. init reads the app key and registers the
 * init and switch-account listeners. Login, pay, exit and account change each forward to the SDK
 * with a listener that reports back through the stored ImplCallback. Every login path ends in
 * notifyLoginSuccess, which packs the SDK token fields and the app key into JSON for the game.
 * Role login is submitted on a background thread, role creation passes only the server id, and
 * level updates do nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.sqwan.msdk.SQwanCore;

import org.json.JSONException;
import org.json.JSONObject;

public class SQwanChannel implements CommonInterface, IActivityCycle {

    private Activity activity;
    protected ImplCallback callback;
    private boolean isChangeUser;
    /**
     * Stays empty until init reads it from metadata. notifyLoginSuccess embeds it in every login
     * JSON, so init must run first.
     */
    private String appKey = "";

    @Override
    public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The app key is read before the SDK init call that needs it. The switch-account listener
        // is registered here so an account switch started from the SDK's own UI reaches the game
        // at any time after init.
        appKey = MetaDataUtil.getAppkey(activity);
        // 初始化
        SQwanCore.getInstance().init(this.activity, appKey, new SQwanInitListener(this));
        // 切换登录账号监听
        SQwanCore.getInstance().setSwitchAccountListener(new SQwanSwitchAccountListener(this));

    }


    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }


    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // 登录
        SQwanCore.getInstance().login(this.activity, new SQwanLoginListener(this));

    }


    @Override
    public void charge(Activity activity, KKKGameChargeInfo gameChargeInfo) {
        this.activity = activity;
        // Level 1 is used when the role level is null, the literal text "null", or not numeric.
        // For example, "35" becomes 35 and "abc" becomes 1.
        int rolelevel = 1;
        try {
            if (gameChargeInfo.getRoleLevel() != null && !gameChargeInfo.getRoleLevel().equals("null")) {
                rolelevel = Integer.parseInt(gameChargeInfo.getRoleLevel());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            rolelevel = 1;
        }
        // 支付
        SQwanCore.getInstance().pay(activity, gameChargeInfo.getOrderId(), gameChargeInfo.getProductName(),
                gameChargeInfo.getProductName(), gameChargeInfo.getServerId(), gameChargeInfo.getServerName(),
                gameChargeInfo.getCallBackInfo(), gameChargeInfo.getRoleId(), gameChargeInfo.getRoleName(), rolelevel,
                gameChargeInfo.getAmount() / 100, gameChargeInfo.getRate(), new SQwanPayListener(this));
    }


    @Override
    public boolean hasExitView() {
        return true;
    }


    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // 退出游戏接口
        SQwanCore.getInstance().logout(this.activity, new SQwanExitListener(this));
        return true;
    }


    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }


    @Override
    public void controlFlow(Activity activity, boolean enabled) {
        this.activity = activity;
    }


    @Override
    public void setDebug(boolean debug) {

    }


    @Override
    public String getChannelVersion() {
        return "2.1.1";
    }


    @Override
    public String getChannelName() {
        return "37";
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }


    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // 切换账号
        SQwanCore.getInstance().changeAccount(this.activity, new SQwanChangeAccountListener(this));
    }


    @Override
    public void roleLogin(Activity activity, KKKGameRoleData gameRoleData) {
        this.activity = activity;
        // Nothing is submitted before a login has filled the shared user id.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            Thread thread = new Thread(new SQwanRoleSubmitTask(this, gameRoleData));
            thread.start();
        }
    }

    /**
     * Builds the login JSON from the SDK bundle and hands it to the game with empty uid and
     * username. A switched account passes "1" as the fourth argument, and the shared isChangeUser
     * flag is set before the callback fires. A bundle key that is missing gives null, and
     * JSONObject.put with a null value leaves that key out of the JSON.
     */
    final void notifyLoginSuccess(Bundle bundle, boolean changuser) {

        isChangeUser = changuser;
        String accessToken = bundle.getString("token");
        String gid = bundle.getString("gid");
        String pid = bundle.getString("pid");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", pid);
            jsonObject.put("gid", gid);
            jsonObject.put("token", accessToken);
            jsonObject.put("3KWAN_Appkey", appKey);
            CommonBackLoginInfo.getInstance().isChangeUser = isChangeUser;
            if (changuser) {
                callback.onLoginSuccess("", "", jsonObject, "1", null);
            } else {
                callback.onLoginSuccess("", "", jsonObject, null, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法描述：销毁SDK。
     */
    public void destroySdk() {
        SQwanCore.getInstance().onDestroy();
    }


    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        destroySdk();
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The lifecycle forwards from here down do not update the activity field, and onStart and
        // onRestart do nothing.
        SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        SQwanCore.getInstance().onNewIntent(intent);
    }


    @Override
    public void onPause(Activity activity) {
        SQwanCore.getInstance().onPause();
    }


    @Override
    public void onResume(Activity activity) {
        SQwanCore.getInstance().onResume();
    }


    @Override
    public void onStart(Activity activity) {

    }


    @Override
    public void onStop(Activity activity) {
        SQwanCore.getInstance().onStop();
    }


    @Override
    public void onRestart(Activity activity) {

    }


    @Override
    public void roleCreate(Activity activity, KKKGameRoleData gameRoleData) {
        // Only the server id is sent when a role is created; the other role fields are not used.
        SQwanCore.getInstance().creatRole(activity, gameRoleData.getServerId());
    }


    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData gameRoleData) {

    }
}
