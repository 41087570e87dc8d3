/*
 * Adapts the common channel interface to the GMcenter SDK. init stores the activity and callback,
 * then registers the init, login and exit listener adapters before calling onCreate. Results reach
 * the game later through those adapters and through a pay listener made for each order, and all of
 * them read this object's package-private fields. Most entry points refresh the stored activity
 * first, because the listeners look up GMcenter with owner.activity. The two relogin flags work
 * with LoginListenerAdapter to tell a relogin the game asked for apart from an account switch
 * started in the floating window.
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

import com.yyjia.sdk.center.GMcenter;

public class GMChannel implements CommonInterface, IActivityCycle{
    /**
     * Latest activity from any call; LoginListenerAdapter reaches GMcenter through it and passes
     * it back into login.
     */
    Activity activity;
    /**
     * Set in init and read by the listener adapters, so a callback arriving before init would find
     * it null.
     */
    ImplCallback callback;
    /**
     * Kept so LoginListenerAdapter can call login again with the same info after a logout the game
     * asked for.
     */
    SdkLoginInfo loginInfo; // 登录接口信息
    /**
     * True while a relogin requested by the game waits for logout. LoginListenerAdapter clears it
     * on login success. In logoutSuccessed it decides between logging in again and reporting an
     * account switch.
     */
    boolean innerRelogin = false; // 游戏内重新登录返回
    /**
     * Set by LoginListenerAdapter when a logout did not come from reLogin. The next reLogin then
     * skips logout and logs in directly, and login clears the flag.
     */
    boolean floatRelogin = false; // 悬浮框切换帐号返回

    /** 注册监听事件 */
    private void registerListeners() {
        GMcenter.getInstance(activity).setInitListener(new InitListenerAdapter(this));
        GMcenter.getInstance(activity).setLoginListener(new LoginListenerAdapter(this));
        GMcenter.getInstance(activity).setExitGameListener(new ExitGameListenerAdapter(this));
    }

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback implCallback) {
        this.activity = activity;
        this.callback = implCallback;
        // Registration comes before onCreate so the listeners are in place when the SDK starts.
        registerListeners();

        GMcenter.getInstance(activity).onCreate(activity);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
        // Both flags are cleared so a plain login starts with no pending relogin state.
        this.innerRelogin = this.floatRelogin = false;

        GMcenter.getInstance(activity).checkLogin();
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
        this.innerRelogin = true;

        // Example: after an account switch from the floating window, floatRelogin is true, so this
        // goes straight to login, which clears both flags. Otherwise logout is requested, and
        // logoutSuccessed later calls login because innerRelogin is true.
        if (!this.floatRelogin){
            GMcenter.getInstance(activity).logout();
            innerRelogin = true;
        } else {
            this.login(activity, loginInfo);
        }
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;

        // The amount is divided by 100 with no rounding step, e.g. 600 becomes 6.0.
        float price = chargeInfo.getAmount()/100.0f;
        String productName = chargeInfo.getProductName();
        String serverId = chargeInfo.getServerId();
        String roleId = chargeInfo.getRoleId();
        String orderId = chargeInfo.getOrderId();
        String callbackInfo = chargeInfo.getCallBackInfo();

        // A new PayListenerAdapter per order carries the result back through callback.
        GMcenter.getInstance(activity).pay(activity, price, productName, serverId, roleId, orderId, callbackInfo, new PayListenerAdapter(this));
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        GMcenter.getInstance(activity).exitDialog(activity);
        // Always reports that the SDK dialog was shown; the exit result arrives later through
        // ExitGameListenerAdapter.
        return true;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isFlag) {
        this.activity = activity;

        if (isFlag){
            GMcenter.getInstance(activity).showFloatingView(activity);
        } else {
            GMcenter.getInstance(activity).hideFloatingView(activity);
        }
    }

    /**
     * Each call starts a new thread running RoleSubmitTask, so submissions for login, create and
     * level-up leave the caller's thread and have no set order among themselves.
     */
    private void submitRoleInfoAsync(Activity activity, KKKGameRoleData roleData) {
        // 在子线程中提交角色信息
        new Thread(new RoleSubmitTask(this, roleData, activity)).start();
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        submitRoleInfoAsync(activity, roleData);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        submitRoleInfoAsync(activity, roleData);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        submitRoleInfoAsync(activity, roleData);
    }

    @Override
    public String getUserId() {
        // Reads the shared login info singleton, not anything GMcenter returns here.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "5.4.9";
    }

    @Override
    public String getChannelName() {
        return "99youbb";
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        GMcenter.getInstance(activity).onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
        GMcenter.getInstance(activity).onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
        GMcenter.getInstance(activity).onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        GMcenter.getInstance(activity).onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        GMcenter.getInstance(activity).onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        GMcenter.getInstance(activity).onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        GMcenter.getInstance(activity).onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent newIntent) {
        // Only the activity is stored; the intent is not forwarded to GMcenter.
        this.activity = activity;
    }
}
