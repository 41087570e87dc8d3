/*
 * Adapts the common SDK interface to the Squirrel SDK. init builds an SdkConfig from manifest
 * metadata and leaves the result to SquirrelInitCallBack, login hands a LoginListener3 to
 * Squirrel, and charge maps the game order onto a TSOrderInfo. All three role hooks start the same
 * background RoleReportTask. Each lifecycle method stores the activity and forwards the event to
 * Squirrel.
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
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.nut.android.sdk.entity.SdkConfig;
import com.sdk.model.LoginResponse;
import com.sdk.model.TSOrderInfo;
import com.squirrel.sdk.Squirrel;
import com.squirrel.sdk.SquirrelApplication;

import org.json.JSONObject;

public class SquirrelChannelImpl implements CommonInterface, IActivityCycle , IApplication {
    /**
     * Both flags are cleared whenever login starts; reLogin reads isLoggingOut to decide whether
     * to call Squirrel.logout.
     */
    boolean isLoggedIn = false;
    boolean isLoggingOut = false;

    ImplCallback callback;
    LoginResponse loginResponse = null;
    /**
     * None of the four real-name fields is assigned in this class, and onLoginResponse copies
     * whatever they hold, which is "" by default.
     */
    String age = "";
    String realName = "";
    String idCardNo = "";
    String birthDay = "";
    private Activity activity;

    // 供登录回调转交登录结果
    static void dispatchLoginResponse(SquirrelChannelImpl channel, LoginResponse response) {
        channel.onLoginResponse(response);
    }

    @Override
    public void init(Activity activity, KKKGameInitInfo g, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        Squirrel.setDebug(false);
        SdkConfig sdkConfig = new SdkConfig();
        // Prefixing "" turns whatever getAppId returns into a String.
        String appId = "" + MetaDataUtil.getAppId(activity);
        String appKey = MetaDataUtil.getAppkey(activity);
        String gameKey = MetaDataUtil.getGamePublicKey(activity);

        Logger.d("appId : " + appId + " ,  gameKey : " + gameKey);

        sdkConfig.setProductCode(appId);
        sdkConfig.setProductKey(appKey);
        sdkConfig.setGameKey(gameKey);
        if (g.isLandScape()) {
            sdkConfig.setScreenOrientation(2); // 横屏
        } else {
            sdkConfig.setScreenOrientation(1);// 竖屏
        }
        sdkConfig.setAutoToolball(true); // 是否启动悬浮球
        sdkConfig.setAutoOpenLoginPage(false); // 是否自动打开登录页面
        sdkConfig.setShowLog(false); // 是否显示log

        // SquirrelInitCallBack reports the result to callback and, only on success, registers the
        // logout and real-name listeners.
        Squirrel.init(activity, sdkConfig, new SquirrelInitCallBack(this , callback));
    }


    @Override
    public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        isLoggingOut = false;
        isLoggedIn = false;

        Squirrel.login(activity, new LoginListener3(this));
    }

    /**
     * Sends UserCode and UserToken from the response together with the four real-name fields. No
     * message handler is passed to onLoginSuccess.
     */
    private void onLoginResponse(final LoginResponse mLoginResponse) {
        Logger.d("onLoginSuccess");
        Logger.d("UserCode : " + mLoginResponse.getUserCode());
        JSONObject extraInfo = new JSONObject();

        try {
            extraInfo.put("UserCode", mLoginResponse.getUserCode());
            extraInfo.put("UserToken", mLoginResponse.getUserToken());
            extraInfo.put("Age" , age);
            extraInfo.put("RealName" , realName);
            extraInfo.put("IDCardNo" , idCardNo);
            extraInfo.put("BirthDay" , birthDay);

        } catch (Exception e) {
            e.printStackTrace();
            callback.onLoginFail(-1);
        }

        callback.onLoginSuccess("", "", extraInfo, null, null);
    }

    /**
     * Squirrel.logout is skipped when isLoggingOut is already true. login then clears both flags,
     * so the true set here does not outlast the call.
     */
    @Override
    public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        isLoggedIn = true;
        if (!isLoggingOut) {
            Squirrel.logout();
        }

        login(activity, sdkLoginInfo);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo gameChargeInfo) {
        this.activity = activity;
        // A single unit is charged: the unit price and the total both take getAmount(), so an
        // amount of 6 gives 1 × 6 = 6.
        TSOrderInfo orderInfo = new TSOrderInfo();
        orderInfo.setCpOrderNo(gameChargeInfo.getOrderId()); // CP订单号
        orderInfo.setOrderTitle("充值"); // 订单名称
        orderInfo.setOrderRemark(""); // 订单备注
        // The item code comes from getProductIdCp and the item name from getProductName.
        orderInfo.setItemCode(gameChargeInfo.getProductIdCp()); // 商品编号
        orderInfo.setItemName(gameChargeInfo.getProductName()); // 商品名称
        orderInfo.setItemDesc(gameChargeInfo.getDes()); // 商品说明(商品描述)
        orderInfo.setUnitPrice(gameChargeInfo.getAmount()); // 商品单价
        orderInfo.setAmount(1); // 商品数量
        orderInfo.setTotalPrice(gameChargeInfo.getAmount()); // 商品总价
        orderInfo.setAreaCode(gameChargeInfo.getServerId()); // 游戏区服编码
        orderInfo.setAreaName(gameChargeInfo.getServerName()); // 游戏区服名称
        orderInfo.setRoleCode(gameChargeInfo.getRoleId()); // 游戏角色编码
        orderInfo.setRoleName(gameChargeInfo.getRoleName()); // 游戏角色名称
        // The game's callback info is passed through as the order's extra data.
        orderInfo.setCallBackData(gameChargeInfo.getCallBackInfo()); // 附加数据

        Squirrel.pay(orderInfo, new PayListener2(this));
    }

    @Override
    public boolean showExitView(Activity activity) {
        return false;
    }

    @Override
    public boolean hasExitView() {
        return false;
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


    /**
     * Shows or hides Squirrel's floating toolbar to match display.
     */
    @Override
    public void controlFlow(Activity activity, boolean display) {
        this.activity = activity;
        if (display) {
            Squirrel.showToolbar();
        } else {
            Squirrel.hideToolbar();
        }
    }

    /**
     * Each call starts its own thread. RoleReportTask receives only the role data and no event
     * kind, so login, creation and level-up are submitted the same way.
     */
    private void submitRoleAsync(final KKKGameRoleData gameRoleInfo) {
        new Thread(new RoleReportTask(this, gameRoleInfo)).start();
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData gameRoleInfo) {
        this.activity = activity;
        submitRoleAsync(gameRoleInfo);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData gameRoleInfo) {
        this.activity = activity;
        submitRoleAsync(gameRoleInfo);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData gameRoleInfo) {
        this.activity = activity;
        submitRoleAsync(gameRoleInfo);
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.0.18";
    }

    @Override
    public String getChannelName() {
        // 子渠道名称
        return "mushao";
    }

    /**
     * Squirrel.exit runs each time an activity is destroyed.
     */
    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        Squirrel.exit();
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
        Squirrel.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
        Squirrel.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        Squirrel.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        Squirrel.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        Squirrel.onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        // The activity is only stored; Squirrel receives the request code, the result code and the
        // data.
        Squirrel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
        Squirrel.onNewIntent(intent);
    }

    /**
     * Gives SquirrelApplication the application context; attachBaseContext below does nothing.
     */
    @Override
    public void initGamesApi(Application app) {
        SquirrelApplication.setContext(app);
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        
    }
}
