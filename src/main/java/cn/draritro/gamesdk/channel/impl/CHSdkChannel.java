/*
 * Adapts the channel SDK to the common game-SDK interfaces. init starts the SDK with an
 * orientation and reports success at once; login and reLogin hand results to listener objects that
 * fill userId and call back. charge is allowed only after roleLogin has seen a userId. Each method
 * given an activity, except showPersonView, stores it, and enterGame reads that stored activity.
 * enterGame is shared by roleLogin, roleCreate and the retry in the enter-game listener, with
 * enterGameCount limiting attempts.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.ToastUtil;

import com.chsdk.api.CHSdk;

/**
 * 蛋蛋
 */
public class CHSdkChannel implements CommonInterface, IActivityCycle, IApplication {

    /**
     * Most recent activity passed in; enterGame uses it because it takes no activity of its own.
     */
    private Activity activity;
    /**
     * 2 for landscape and 1 for portrait, as passed to CHSdk.init.
     */
    private int orientation;
    /**
     * Set by init and read by the listener classes in this package to report results; null until
     * init runs.
     */
    ImplCallback callback;
    /**
     * Set to true only in roleLogin once userId is known and set false nowhere in this class, so
     * after the first role login it stays true across account switches.
     */
    private boolean loggedIn;
    /**
     * Written by the login listeners as "" + userId, so it stays null until a login succeeds.
     */
    String userId;

    /**
     * Counts enterGame attempts; enterGame stops at 5, and a successful enter sets it back to 1.
     */
    int enterGameCount = 0;

    @Override
    public void init(Activity activity, KKKGameInitInfo kkkGameInitInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        if (kkkGameInitInfo.isLandScape()) {
            orientation = 2;
        } else {
            orientation = 1;
        }
        CHSdk.init(this.activity, orientation, new CHInitCallback(this, callback));
        // Success is reported right after CHSdk.init is called, without waiting for initFinished,
        // which CHInitCallback ignores.
        callback.initOnFinish(0, "初始化成功");
    }


    @Override
    public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        Logger.d("登陆开始--");
        // The switch-account path calls CHSdk.login with false and CHSwitchLoginCallback instead.
        CHSdk.login(activity, new CHLoginCallback(this), true);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        // Without a role login, charge only shows a toast and no onPayFinish is reported.
        if (!loggedIn) {
            ToastUtil.toastInfo(activity, "角色未登录，无法充值");
        } else {
            // The amount is divided by 100 before it is passed, so 600 becomes 6.
            CHSdk.onlinePay(activity, chargeInfo.getOrderId(),
                    chargeInfo.getAmount() / 100, chargeInfo.getChargeMount(),
                    chargeInfo.getProductName(), chargeInfo.getCallBackInfo(),
                    chargeInfo.getChannelNotifyUrl(), new CHPayCallback(this));
        }
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // true is returned at once; the exit itself is reported later through CHExitCallback.
        CHSdk.handleBackAction(activity, new CHExitCallback(this));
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
    public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        //换号
        CHSdk.switchAccount(activity, new CHSwitchAccountCallback(this, activity));
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isRestart) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }


    final void enterGame(KKKGameRoleData roleData) {
        try {
            // The check comes before the increment, so from 0 at most five calls reach
            // CHSdk.enterGame: counts 0 to 4 pass and become 1 to 5, and the sixth call returns.
            if (enterGameCount == 5) {
                Log.e("commonsdk", "enterGame count is 5, cancel enterGame");
                return;
            }
            enterGameCount++;
            // A non-numeric role level throws inside the try after the counter was raised, so that
            // attempt still counts toward the limit of 5.
            CHSdk.enterGame(activity,
                    roleData.getServerId(),
                    roleData.getServerName(),
                    roleData.getRoleId(),
                    roleData.getRoleName(),
                    Integer.parseInt(roleData.getRoleLevel()), new CHEnterGameCallback(this, roleData));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        // userId is set only by a successful login listener, so before login this neither marks
        // the channel logged in nor enters the game.
        if (!TextUtils.isEmpty(userId)) {
            loggedIn = true;
            enterGame(roleData);
        }
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        // Unlike roleLogin, this calls enterGame without checking userId or setting loggedIn.
        enterGame(roleData);
        Logger.d("roleCreate success ");
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        // The level is parsed outside any try, so a non-numeric level sends NumberFormatException
        // to the caller.
        CHSdk.updateLevel(roleData.getRoleName(), Integer.parseInt(roleData.getRoleLevel()), new CHUpdateRoleCallback(this));
    }

    @Override
    public String getUserId() {
        //蛋蛋现在没有userid ,用公共返回字段
        return CommonBackLoginInfo.getInstance().userId;
    }


    @Override
    public String getChannelVersion() {
        return "4.0.0";
    }

    @Override
    public String getChannelName() {
        return "ch";
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        // Only resume and pause are forwarded to the SDK; the other lifecycle calls just record
        // the activity.
        CHSdk.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        CHSdk.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        // Every activity result is forwarded with its request and result codes, without filtering
        // on requestCode here.
        CHSdk.handleCHPayStatus(this.activity, data, requestCode, resultCode); // 处理返回状态
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
    }


    @Override
    public void attachBaseContext(Application application, Context base) {

    }

    @Override
    public void initGamesApi(Application application) {
        // CHSdk.onApplicationCreate gets the Application here, while CHSdk.init later gets an
        // activity in init.
        CHSdk.onApplicationCreate(application); // 初始化蛋蛋SDK
    }
}
