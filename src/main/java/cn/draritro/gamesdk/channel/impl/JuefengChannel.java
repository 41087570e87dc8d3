/*
 * Connects the game's common channel interface to the JFSDK singleton. init registers a
 * JuefengEventListener. Login, account switch, pay, exit, role sync, and Activity and Application
 * lifecycle calls are forwarded to JFSDK. Their results come back later through that listener into
 * the ImplCallback that init stores, so init must run before any call that leads to a callback.
 * The last Activity, login info and role data are kept in package-visible fields so the listener
 * and ReloginHandler can reuse them. reloginPending decides whether reLogin starts a fresh login
 * or asks JFSDK to switch account.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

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

import com.juefeng.sdk.juefengsdk.JFSDK;
import com.juefeng.sdk.juefengsdk.interf.SDKEventListener;

import java.util.HashMap;

public class JuefengChannel implements IActivityCycle, IApplication, CommonInterface {
    Activity activity;
    SdkLoginInfo loginInfo;
    KKKGameRoleData roleData;
    /**
     * ReloginHandler sets this to true when JFSDK reports a logout, and login clears it. While it
     * is true, reLogin goes through login instead of switchAccount.
     */
    boolean reloginPending = false;
    
    ImplCallback callback;
    /**
     * roleLogin and roleCreate set this to true, and nothing here resets it. Until then
     * syncRoleInfo sends empty strings and does not read the role data.
     */
    private boolean roleSubmitted = false;
    /**
     * This is built during field initialization, so the Handler binds to the Looper of the thread
     * that constructs this channel. Logout messages from the listener are handled on that thread.
     */
    Handler handler = new ReloginHandler(this);
    /**
     * This listener is handed to JFSDK in init. It reads this channel's fields to reach callback,
     * activity, loginInfo and roleData.
     */
    private SDKEventListener eventListener = new JuefengEventListener(this);

    public JuefengChannel() {
        super();
    }

    @Override
    public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback callback) {
        this.activity = activity;
        
        this.callback = callback;
        
        Logger.d("JFSDK onCreate");
        // JFSDK receives the Activity's onCreate and then init with the shared listener. The init
        // outcome arrives later in onInitSuccess or onInitFaild.
        JFSDK.getInstance().onCreate(activity);
        JFSDK.getInstance().init(activity, eventListener, false);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        
        this.loginInfo = loginInfo;
        // Clearing the flag means a later reLogin uses switchAccount unless another logout arrives
        // first.
        reloginPending = false;
        JFSDK.getInstance().doLogin(activity);
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        Logger.d("reLogin");
        // If ReloginHandler has marked a logout, a full login runs, which also clears the flag.
        // Otherwise JFSDK's switchAccount is used.
        if (this.reloginPending) {
            login(activity, loginInfo);
            return;
        }

        JFSDK.getInstance().switchAccount(activity);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        // The amount is divided by 100 and sent as a decimal string. For example, 650 becomes 6.5f
        // and then "6.5", and 600 becomes "6.0".
        float amount = chargeInfo.getAmount() / 100.0f;
        JFSDK.getInstance().showPay(activity, chargeInfo.getProductName(), chargeInfo.getDes(),
                String.valueOf(amount), chargeInfo.getServerId(), chargeInfo.getRoleId(),
                chargeInfo.getCallBackInfo(), chargeInfo.getOrderId());
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        JFSDK.getInstance().exitLogin(activity);
        return true; // The sdk takes care of the confirm dialog of 'exit game'.
    }

    @Override
    public boolean hasExitView() {
        return true;    // The sdk takes care of the confirm dialog of 'exit game'.
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean hideFloat) {
    }

    /**
     * Sends role info to JFSDK with the given type: 1 from roleCreate, 2 from roleLogin, 3 from
     * roleLevelUpdate and 4 from the listener's onExit. info is read only when roleSubmitted is
     * true, so it may be null before the first roleLogin or roleCreate. experience and attach are
     * sent empty in both branches.
     */
    final void syncRoleInfo(int type, KKKGameRoleData info) {
        HashMap roleInfo = new HashMap<>();
        if (roleSubmitted) {
            roleInfo.put("level", info.getRoleLevel());
            roleInfo.put("roleName", info.getRoleName());
            roleInfo.put("roleId", info.getRoleId());
            roleInfo.put("experience", "");
            roleInfo.put("attach", "");
            roleInfo.put("serverName", info.getServerName());
            roleInfo.put("serverId", info.getServerId());
        } else {
            roleInfo.put("level", "");
            roleInfo.put("roleName", "");
            roleInfo.put("roleId", "");
            roleInfo.put("experience", "");
            roleInfo.put("attach", "");
            roleInfo.put("serverName", "");
            roleInfo.put("serverId", "");
        }

        JFSDK.getInstance().syncInfo(roleInfo, type);
    }
    
    @Override
    public void roleLogin(Activity activity, KKKGameRoleData info) {
        this.activity = activity;
        
        this.roleData = info;
        // The flag is set before syncing, so this first sync already carries the role's fields.
        roleSubmitted = true;
        syncRoleInfo(2, info);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData info) {
        this.activity = activity;
        
        roleSubmitted = true;
        this.roleData = info;
        syncRoleInfo(1, info);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData info) {
        this.activity = activity;
        
        this.roleData = info;
        // Level updates do not set roleSubmitted. Before any roleLogin or roleCreate, this sync
        // therefore sends empty fields.
        syncRoleInfo(3, info);
    }

    @Override
    public String getUserId() {
        // The user id comes from the shared CommonBackLoginInfo singleton, not from any field of
        // this channel.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "4.0.1";
    }

    @Override
    public String getChannelName() {
        return "juefeng";
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        
        // Each Activity lifecycle hook below records the Activity, then forwards the event to
        // JFSDK with it.
        JFSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
        JFSDK.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
        JFSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        JFSDK.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        JFSDK.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        JFSDK.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        JFSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
        JFSDK.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void initGamesApi(Application application) {
        // The Application hooks pass the application and its context, or the base context,
        // straight to JFSDK.
        JFSDK.getInstance().appOnCreate(application, application.getApplicationContext());
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        JFSDK.getInstance().appAttachBaseContext(base);
    }
}
