/*
 * Adapts the Sogou game SDK to the common channel interface. init reads the game id, app key and
 * app name, sets up the platform and reports success at once. Normal login, reLogin's switchUser
 * and the floating menu's account switch each report back through a small listener class. Each
 * listener sets userId and then calls handleLoginSuccess, which builds the session JSON, reports
 * the login and creates the floating menu the first time. Charge and exit report through their own
 * callback classes, and controlFlow and onDestroy act on the menu only once it exists.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;

import com.sogou.game.common.callback.SwitchUserListener;
import com.sogou.game.sdk.SogouGamePlatform;
import com.sogou.game.sdk.core.FloatMenu;
import com.sogou.game.user.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SogouChannel implements CommonInterface{
    private Activity activity;
    /**
     * Null until the first successful login creates it; reused after that.
     */
    private FloatMenu floatMenu;
    /**
     * Stored at init because handleLoginSuccess sends it as gid.
     */
    int gameId;
    protected ImplCallback callback;
    /**
     * A single listener, passed when the floating menu is created; its switch success is the only
     * caller that passes isChange as true.
     */
    private SwitchUserListener switchUserListener =  new SogouSwitchUserListener(this);
    /**
     * Written by the login and switch listeners before they call handleLoginSuccess, which reads
     * it.
     */
    String userId;

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        //初始化
        gameId = MetaDataUtil.getAppId(activity);//游戏id
        String appName = PhoneInfoUtil.getAppName(activity);
        String key = MetaDataUtil.getAppkey(activity);//游戏key
        // 0:横屏, 1:竖屏
        int sdkOrientation = initInfo.isLandScape() ? 0
                : 1;
        SogouGamePlatform.getInstance()
                .init(new SogouGamePlatform.Builder().context(activity.getApplicationContext()).appKey(key)
                        .appName(appName).gid(gameId)
                        .developMode(false) //关闭debug模式
                        .sdkOrientation(sdkOrientation) //SDK窗口横竖屏显示
                        .showLog(true)
                        .build());
        // Success is reported right after the init call returns, not from an SDK callback.
        this.callback.initOnFinish(0, "初始化成功");
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        this.activity = activity;
        SogouGamePlatform.getInstance().login(activity, new SogouLoginListener(this));//登陆


    }

    /**
     * @description 登录成功之后的处理
     */
    final void handleLoginSuccess(com.sogou.game.user.UserInfo userInfo, boolean isChange) {
        // Requires userId to be set by the caller. The JSON carries gid as a string, userId, the
        // SDK session key, and platform_api_version as the string "2".
        JSONObject obj = new JSONObject();
        try {
            obj.put("gid", "" + gameId);
            obj.put("userId", userId);
            obj.put("sessionKey", userInfo.getSessionKey());
            obj.put("platform_api_version", "2");
            // A floating-menu account switch marks the shared login info as a changed user and
            // passes "1" as the fourth callback argument; other logins pass null.
            if(isChange){
                CommonBackLoginInfo.getInstance().isChangeUser = true;
                callback.onLoginSuccess(userId, userId, obj, "1", null);
            }else{
                callback.onLoginSuccess(userId, userId, obj, null, null);
            }
            //添加浮标
            if (floatMenu == null && switchUserListener != null) {
                floatMenu = SogouGamePlatform.getInstance().createFloatMenu(activity, switchUserListener, true);
                floatMenu.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
        // The amount is divided by 100 before it is passed, callBackInfo goes through as extra
        // data, and results come back in SogouPayCallback.
        SogouGamePlatform.getInstance().pay(activity, kkkGameChargeInfo.getProductName(), kkkGameChargeInfo.getAmount() / 100, kkkGameChargeInfo.getCallBackInfo(), false, new SogouPayCallback(this));

    }

    @Override
    public boolean showExitView(Activity activity) {
        SogouGamePlatform.getInstance().exit(activity, new SogouExitCallback(this));
        // Returns true at once; SogouExitCallback reports the exit once the SDK completes it.
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo info) {
        this.activity = activity;
        // Uses the SDK's switchUser rather than logout followed by login; SogouReLoginListener
        // receives the result.
        SogouGamePlatform.getInstance().switchUser(activity, new SogouReLoginListener(this));
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isResume) {
        // Does nothing until the first login has created the menu.
        if (floatMenu != null) {
            if (isResume) {
                floatMenu.show();
            } else {
                floatMenu.hide();
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        if (floatMenu != null) {
            floatMenu.release();
        }
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData kkkGameRoleData) {
        this.activity = activity;
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData kkkGameRoleData) {
        this.activity = activity;
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData kkkGameRoleData) {
        this.activity = activity;
    }

    @Override
    public String getUserId() {
        // Reads the shared login info, not this class's userId field.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "2.8.5";
    }

    @Override
    public String getChannelName() {
        return "sogou";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }
}
