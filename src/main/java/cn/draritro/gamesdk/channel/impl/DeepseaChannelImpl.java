/*
 * Adapts the CommonInterface and IActivityCycle calls to the SDKEntry singleton. init obtains and
 * initializes that singleton, registers the logout listener and forwards onCreate. Every later
 * call (login, charge, role reports, lifecycle events) goes through the sdkEntry field, so init
 * must run first. Results come back asynchronously through the Deepsea*Callback classes, which
 * read this instance's callback field and report to the ImplCallback. Most entry points overwrite
 * the activity field with the Activity they are given, and showExitView, getAdult and
 * showPersonView return false without contacting the SDK.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Utils;

import com.deepsea.sdk.SDKEntry;

import java.util.HashMap;

public class DeepseaChannelImpl implements CommonInterface, IActivityCycle {

    protected Activity activity;
    /**
     * Set in init. The login and pay callbacks read it through their channel reference, so it must
     * be non-null before any login or charge result arrives.
     */
    protected ImplCallback callback;
    /**
     * Assigned only in init, and every other method that calls the SDK dereferences it, so calling
     * those methods before init throws NullPointerException.
     */
    SDKEntry sdkEntry;

    @Override
    public void init(Activity ctx, KKKGameInitInfo kkkGameInitInfo,
            ImplCallback callbackListen) {
        activity = ctx;
        this.callback = callbackListen;

        sdkEntry = SDKEntry.getSdkInstance();
        // The two boolean flags go to the SDK as given. The outcome arrives later in
        // DeepseaInitCallback, which maps it to initOnFinish with 0 or 1.
        sdkEntry.initSdk(activity, true, new DeepseaInitCallback(this, callbackListen), false);

        //生命周期
        sdkEntry.sdkOnCreate(ctx);
        // SDK logout events are routed to DeepseaLogoutCallback, which holds a reference to this
        // channel.
        sdkEntry.setSDKLogoutListener(ctx, new DeepseaLogoutCallback(this));
    }

    @Override
    public void login(Activity ctx, SdkLoginInfo sdkLoginInfo) {
        // The result arrives in DeepseaLoginCallback, which turns the SDK uid and token into
        // onLoginSuccess, or into onLoginFail(-1). sdkLoginInfo is not read.
        sdkEntry.login(ctx, new DeepseaLoginCallback(this));
    }

    @Override
    public void charge(Activity ctx, KKKGameChargeInfo chargeInfo) {
        // The SDK pay call takes a string map, so every value is text and the amount is converted
        // with string concatenation.
        HashMap<String, String> payExtInfo = new HashMap<String, String>();
        // uname and uid carry the same id. It is read from the CommonBackLoginInfo singleton at
        // call time, so it is whatever that singleton holds then.
        payExtInfo.put("uname", getUserId());
        payExtInfo.put("uid", getUserId());
        payExtInfo.put("role_id", chargeInfo.getRoleId());
        payExtInfo.put("role_name", chargeInfo.getRoleName());
        payExtInfo.put("role_level", chargeInfo.getRoleLevel());
        payExtInfo.put("server_id", chargeInfo.getServerId());
        payExtInfo.put("server_name", chargeInfo.getServerName());

        payExtInfo.put("game_no", chargeInfo.getOrderId());
        // The amount goes through unscaled, e.g. 600 becomes "600", whereas the other channels
        // divide it by 100.
        payExtInfo.put("pay_money", chargeInfo.getAmount() + "");
        // order_desc takes the shared Utils.getDes text, while order_name and product_name both
        // take the product name.
        payExtInfo.put("order_desc", Utils.getDes(chargeInfo));
        payExtInfo.put("order_name", chargeInfo.getProductName());

        payExtInfo.put("product_name", chargeInfo.getProductName());
        // ext carries the game's callback info through the payment unchanged.
        payExtInfo.put("ext", chargeInfo.getCallBackInfo());

        // The outcome arrives in DeepseaPayCallback as onPayFinish with 0 or -2.
        sdkEntry.pay(payExtInfo, new DeepseaPayCallback(this), ctx);
    }

    @Override
    public void reLogin(Activity ctx, SdkLoginInfo sdkLoginInfo) {
        activity = ctx;
        // Passes the just-stored activity, which is the same object as ctx.
        login(activity, sdkLoginInfo);
    }

    @Override
    public void roleLogin(Activity ctx, KKKGameRoleData kkkGameRoleData) {
        activity = ctx;
        // The role methods differ only in the operation code given to uploadUserInfo: 102 here,
        // 101 for roleCreate and 103 for roleLevelUpdate.
        uploadRoleInfo(ctx, kkkGameRoleData, 102);
    }

    @Override
    public void roleCreate(Activity ctx, KKKGameRoleData kkkGameRoleData) {
        activity = ctx;
        uploadRoleInfo(ctx, kkkGameRoleData, 101);
    }

    @Override
    public void roleLevelUpdate(Activity ctx, KKKGameRoleData kkkGameRoleData) {
        activity = ctx;
        uploadRoleInfo(ctx, kkkGameRoleData, 103);
    }

    @Override
    public boolean showExitView(Activity ctx) {
        activity = ctx;
        // Returns false, consistent with hasExitView returning false.
        return false;
    }

    @Override
    public boolean getAdult(Activity ctx) {
        activity = ctx;
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity ctx) {
        activity = ctx;
        return false;
    }

    @Override
    public void controlFlow(Activity ctx, boolean hide) {
        activity = ctx;
    }

    @Override
    public void onDestroy(Activity ctx) {
        activity = ctx;
    }

    @Override
    public String getUserId() {
        // Read from the shared singleton on each call, so the value follows whatever the login
        // flow last stored there.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.5.6";
    }

    @Override
    public String getChannelName() {
        return "921game";
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    /*************SDK 生命周期*********************/
    @Override
    public void onStart(Activity a) {
        // Each lifecycle hook stores the Activity and forwards it to the matching SDKEntry method.
        // onCreate is not a hook here; it is forwarded once from init instead.
        activity = a;
        sdkEntry.sdkOnStart(a);
    }

    @Override
    public void onRestart(Activity a) {
        activity = a;
        sdkEntry.sdkOnRestart(a);
    }

    @Override
    public void onResume(Activity a) {
        activity = a;
        sdkEntry.sdkOnResume(a);
    }

    @Override
    public void onPause(Activity a) {
        activity = a;
        sdkEntry.sdkOnPause(a);
    }

    @Override
    public void onStop(Activity a) {
        activity = a;
        sdkEntry.sdkOnStop(a);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        // handleResult receives only the codes and the Intent, not the Activity.
        sdkEntry.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity a, Intent intent) {
        activity = a;
        sdkEntry.sdkOnNewIntent(a, intent);
    }

    /**
     * Shared by the three role methods. The roleData fields are passed positionally, so their
     * order must match uploadUserInfo's parameter list.
     */
    private void uploadRoleInfo(Activity activity, KKKGameRoleData roleData, int operaType) {
        this.activity = activity;
        sdkEntry.uploadUserInfo(operaType,
                activity,
                roleData.getRoleId(),
                roleData.getRoleName(),
                roleData.getRoleLevel(),
                roleData.getServerId(),
                roleData.getServerName(),
                roleData.getUserMoney(),
                roleData.getVipLevel(),
                roleData.getRoleCTime());
    }
}
