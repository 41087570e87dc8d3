/*
 * Adapts the ShouMeng SDK to the common channel interface. init registers a single
 * ShouMengSdkListener with the SDK, and that listener receives the asynchronous init, login, pay,
 * logout and exit results and reports them through the stored ImplCallback. Login, charge, exit
 * and role creation only build SDK request objects and hand them to the SDK manager, so no result
 * is produced in these methods. init must run first, because it sets callback and sdkManager, and
 * controlFlow and onDestroy use sdkManager directly. Most methods also record the latest activity,
 * and the listener uses it to show the floating button after login.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.sdklm.entity.GameRoleInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.app.GameApplication;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouMengChannel implements CommonInterface, IApplication{
    /**
     * Built together with the instance, so the listener passed to sdkInit holds this channel and
     * reads or writes its userId, userName, reloginPending, activity and callback directly.
     */
    private OnSDKListener sdkListener = new ShouMengSdkListener(this);
    Activity activity;
    ImplCallback callback;
    private ShouMengSDKManager sdkManager;
    /**
     * Set by the listener on a successful login. controlFlow toggles the floating button only once
     * this is non-null, and getUserId does not read it.
     */
    String userId;
    String userName;
    /**
     * Lets onLogout tell the two kinds of logout apart: reLogin sets it before logging out, so
     * that logout only clears the flag; a logout while it is false is reported to the game as a
     * floating-button account switch.
     */
    boolean reloginPending;
    @Override
    public void init(Activity context, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = context;
        this.callback = callback;
        // Kept in a field because controlFlow and onDestroy use it without fetching the instance
        // again, so init must run before either of them.
        sdkManager = ShouMengSDKManager.getInstance(activity);
        SDKInitInfo sdkInitInfo = new SDKInitInfo();
        sdkInitInfo.setContext(activity);
        sdkInitInfo.setDebug(false);
        sdkInitInfo.setSdkListener(sdkListener);
        // The extension string is JSON with the single key sdkIslandspace, true in landscape and
        // false otherwise; a JSONException is only printed.
        JSONObject obj = new JSONObject();
        try {
            if (initInfo.isLandScape()) {
                obj.put("sdkIslandspace", true);
            } else {
                obj.put("sdkIslandspace", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sdkInitInfo.setExtStr(obj.toString());
        sdkManager.sdkInit(sdkInitInfo);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        this.activity = activity;
        SDKLoginInfo sdkLoginInfo = new SDKLoginInfo();
        sdkLoginInfo.setActivity(activity);
        // The outcome comes back later through ShouMengSdkListener.onLogin, not from this call.
        ShouMengSDKManager.getInstance(activity).sdkLogin(sdkLoginInfo);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
        this.activity = activity;
        SDKPaymentInfo sdkaInfo = new SDKPaymentInfo();
        sdkaInfo.setCpOrderId(kkkGameChargeInfo.getOrderId());
        sdkaInfo.setGameGold(kkkGameChargeInfo.getProductName());
        // The amount is divided by 100 before it becomes the money value; for example, an amount
        // of 600 becomes 6.
        sdkaInfo.setMoney(kkkGameChargeInfo.getAmount() / 100);
        sdkaInfo.setRate(kkkGameChargeInfo.getRate());
        // The pay type is 0 only for a zero amount and 1 for any other amount.
        if (kkkGameChargeInfo.getAmount() == 0){
            sdkaInfo.setPayType(0);
        }else {
            sdkaInfo.setPayType(1);
        }
        sdkaInfo.setProductName(kkkGameChargeInfo.getProductName());
        sdkaInfo.setRoleId(kkkGameChargeInfo.getRoleId());
        sdkaInfo.setRoleName(kkkGameChargeInfo.getRoleName());
        // 当前服务器id
        JSONObject obj = new JSONObject();
        try {
            obj.put("serverId",kkkGameChargeInfo.getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server id travels to the SDK in the payment's JSON extension string, under the key
        // serverId.
        sdkaInfo.setExtStr(obj.toString());
        // The payment result arrives in ShouMengSdkListener.onPay.
        ShouMengSDKManager.getInstance(activity).sdkPay(sdkaInfo);
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        ShouMengSDKManager.getInstance(activity).exit();
        // Returns true at once; the player's choice arrives later in the listener's onExit.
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
        Logger.d("reLogin···");
        // Must be set before sdkLogout, so that the onLogout this causes finds it and does not
        // report a floating-button account switch.
        this.reloginPending = true;
        ShouMengSDKManager.getInstance(activity).sdkLogout();
        // A new login starts right after the logout call, without waiting for onLogout.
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
        // The floating button is shown on resume and hidden on pause only after a login has set
        // userId, while the SDK's own resume and pause hooks below run in either case.
        if (userId != null) {
            if (isResume) {
                ShouMengSDKManager.getInstance(activity).sdkFloat(true);
            } else {
                ShouMengSDKManager.getInstance(activity).sdkFloat(false);
            }
        }
        if (isResume) {
            sdkManager.onSdkResume(activity);
        } else {
            sdkManager.onSdkPause(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        sdkManager.sdkDestroy();
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData kkkGameRoleData) {
        this.activity = activity;
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData kkkGameRoleData) {
        this.activity = activity;
        // Only the creation time, role name and server id are forwarded; roleLogin and
        // roleLevelUpdate send nothing to the SDK.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setCreationTime(kkkGameRoleData.getRoleCTime());
        gameRoleInfo.setRoleName(kkkGameRoleData.getRoleName());
        gameRoleInfo.setServerId(kkkGameRoleData.getServerId());
        ShouMengSDKManager.getInstance(activity).sdkRoleInfo(gameRoleInfo);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData kkkGameRoleData) {
        this.activity = activity;
    }

    @Override
    public String getUserId() {
        // Reads the shared login info's userId, not this class's userId field.
        return CommonBackLoginInfo.getInstance().userId;
    }


    @Override
    public String getChannelVersion() {
        return "2.8.7";
    }

    @Override
    public String getChannelName() {
        return "shoumeng";
    }

    @Override
    public void attachBaseContext(Application application, Context context) {

    }

    @Override
    public void initGamesApi(Application application) {
        // Runs the SDK's application-level init; attachBaseContext does nothing for this channel.
        GameApplication.init(application);
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

}
