/*
 * Adapts the Weibo game SDK to the common channel interface. It forwards login, pay and exit to
 * WeiboGameSDKAPI, and a separate callback class for each operation reports the result through the
 * stored ImplCallback. init must run first because it stores that callback. The callbacks read
 * callback and activity from this object and write userId and userName to it.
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

import com.weibo.game.sdk.WeiboGameSDKAPI;

/**
 * Adapter for the Weibo game SDK. Its init has no result, so success is reported at once.
 * controlFlow, onDestroy and the role hooks only record the activity.
 */
public class WeiboChannel implements CommonInterface{
    /**
     * Read by WeiboLoginCallback for the app-key meta-data lookup, so it holds the activity most
     * recently passed in.
     */
    Activity activity;
    protected ImplCallback callback;
    /**
     * userId and userName are filled by WeiboLoginCallback on success; getUserId reads the shared
     * login info instead.
     */
    String userId;
    String userName;

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        //微博游戏SDK初始化
        WeiboGameSDKAPI.init(activity);
        callback.initOnFinish(0, "初始化成功");
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        this.activity = activity;
        WeiboGameSDKAPI.login(activity, new WeiboLoginCallback(this));
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
        this.activity = activity;
        // The amount is passed without dividing by 100, the product name fills two consecutive
        // arguments, and callBackInfo goes through as extra data.
        WeiboGameSDKAPI.pay(activity, kkkGameChargeInfo.getAmount(), kkkGameChargeInfo.getProductName(), kkkGameChargeInfo.getProductName(), kkkGameChargeInfo.getCallBackInfo(), new WeiboPayCallback(this));
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        WeiboGameSDKAPI.exit(activity, new WeiboExitCallback(this));
        // Returns true at once; WeiboExitCallback later reports the player's choice.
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
        // Login starts right after the logout call, and its result arrives in a new
        // WeiboLoginCallback.
        WeiboGameSDKAPI.logout(activity);
        login(activity, info);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isResume) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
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
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.4.4.180118";
    }

    @Override
    public String getChannelName() {
        return "sina";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }
}
