/*
 * Adapts YLSuperSDK to CommonInterface and also forwards application and activity lifecycle events
 * to it. The application hooks pass through first; init then calls onCreate and auth, and the auth
 * callback reports the init result and registers the logout listener. The login callback stores
 * userName, which charge later sends as the payer name, so a charge before login sends null.
 * Account switching and reLogin coordinate through the isSwitchAccount flag.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.model.params.PayParams;

public class YlChannel implements CommonInterface, IActivityCycle, IApplication {

    protected ImplCallback callback;
    private Activity activity;
    /**
     * Set by YlLoginCallback on a successful login and read by charge.
     */
    String userName;
    /**
     * Set to true by YlLogoutCallback.onSwitch. The next reLogin clears it and returns without
     * logging out or starting a new login.
     */
    boolean isSwitchAccount = false;

    @Override
    public void initGamesApi(Application application) {
        YLSuperSDK.appOnCreate(application);
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        YLSuperSDK.appAttachBaseContext(base);
    }

    @Override
    public void init(Activity opener, KKKGameInitInfo kkkGameInitInfo, ImplCallback implCallback) {
        this.activity = opener;
        this.callback = implCallback;
        YLSuperSDK.onCreate(opener);
        // init reports nothing itself; the result arrives at YlAuthCallback, which calls
        // initOnFinish.
        YLSuperSDK.auth(opener, null, new YlAuthCallback(this, implCallback));

    }

    @Override
    public void login(Activity opener, SdkLoginInfo sdkLoginInfo) {
        this.activity = opener;
        YLSuperSDK.login(opener, new YlLoginCallback(this, opener));
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void charge(Activity opener, KKKGameChargeInfo kkkGameChargeInfo) {
        this.activity = opener;
        PayParams payParams = new PayParams();
        payParams.setUsername(userName);
        // The amount is divided by 100 before sending, so 600 becomes 6.
        payParams.setAmount(kkkGameChargeInfo.getAmount() / 100);
        payParams.setOrderid(kkkGameChargeInfo.getOrderId());
        payParams.setRolename(kkkGameChargeInfo.getRoleName());
        payParams.setProductname(kkkGameChargeInfo.getProductName());
        payParams.setGameserver(kkkGameChargeInfo.getServerId());
        payParams.setExtra(kkkGameChargeInfo.getCallBackInfo());
        YLSuperSDK.pay(opener, payParams, new YlPayCallback(this));
    }

    @Override
    public void reLogin(Activity opener, SdkLoginInfo sdkLoginInfo) {
        if (isSwitchAccount) {
            isSwitchAccount = false;
            return;
        }
        // Otherwise logs the current account out and starts a new login, whose result arrives at
        // YlLoginCallback.
        YLSuperSDK.logoutAccount();
        login(opener, sdkLoginInfo);
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public boolean showExitView(Activity opener) {
        this.activity = opener;
        // Returns true at once; YlExitCallback reports the exit later.
        YLSuperSDK.exit(opener, new YlExitCallback(this));
        return true;
    }

    @Override
    public void controlFlow(Activity opener, boolean isShow) {
        // Only records the activity; this channel makes no floating menu call.
        this.activity = opener;
    }

    @Override
    public String getChannelVersion() {
        return "4.7";
    }

    @Override
    public String getChannelName() {
        return "yl";
    }

    @Override
    public void onDestroy(Activity opener) {
        this.activity = opener;
        YLSuperSDK.onDestroy(opener);
    }

    @Override
    public boolean showPersonView(Activity opener) {
        this.activity = opener;
        return false;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean getAdult(Activity opener) {
        this.activity = opener;
        return false;
    }

    @Override
    public void roleCreate(Activity opener, KKKGameRoleData data) {
        this.activity = opener;
    }

    @Override
    public void roleLevelUpdate(Activity opener, KKKGameRoleData data) {
        this.activity = opener;
    }

    @Override
    public void roleLogin(Activity opener, KKKGameRoleData data) {
        // Each role login starts a new thread running YlSetRoleTask.
        new Thread(new YlSetRoleTask(this, data, opener)).start();
    }

    /**
     * Each lifecycle hook from here down records the activity and forwards the event to the SDK
     * method of the same name.
     */
    @Override
    public void onStart(Activity opener) {
        activity = opener;
        YLSuperSDK.onStart(activity);
    }

    @Override
    public void onRestart(Activity opener) {
        activity = opener;
        YLSuperSDK.onRestart(activity);
    }

    @Override
    public void onResume(Activity opener) {
        activity = opener;
        YLSuperSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity opener) {
        activity = opener;
        YLSuperSDK.onPause(activity);
    }

    @Override
    public void onStop(Activity opener) {
        activity = opener;
        YLSuperSDK.onStop(activity);
    }

    @Override
    public void onActivityResult(Activity opener, int requestCode, int resultCode, Intent data) {
        activity = opener;
        YLSuperSDK.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity opener, Intent intent) {
        activity = opener;
        YLSuperSDK.onNewIntent(activity, intent);
    }
}
