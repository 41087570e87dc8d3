/*
 * Channel adapter for the GamePlatform SDK. The SDK is set up at application level in
 * attachBaseContext, then per activity in init; PpsInitListener registers the login and payment
 * listeners once setup succeeds. A role login or creation asks the game callback for a server id,
 * which ServerIdCallback and EnterGameRunnable turn into serverId before entering the game. charge
 * later sends that stored id, and switchingAccount is shared with PpsLoginListener to decide how a
 * logout is reported.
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
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.iqiyi.sdk.platform.GamePlatform;

/**
 * 爱奇艺渠道
 */
public class PpsChannel implements CommonInterface, IApplication {
    ImplCallback callback;
    Activity activity;
    /**
     * Null until init runs. hasExitView and showExitView test it, while login, charge and reLogin
     * use it directly.
     */
    GamePlatform platform;
    /**
     * Filled only by EnterGameRunnable after a server lookup, so charge needs a prior roleLogin or
     * roleCreate and sends the most recent value.
     */
    String serverId;
    /**
     * The raw number from the lookup; ServerIdCallback sets 1 when the response cannot be parsed.
     */
    int serverChannelId = 0;
    boolean switchingAccount = false;// true ： 游戏内切换账号  false ： 悬浮窗切换账号

    @Override
    public void initGamesApi(Application arg0) {
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
        //初始化爱奇艺sdk
        Logger.d("pps iFlex.init ");
        //初始化SDK
        if (application == null) {
            Logger.d("application is null");
            Logger.d("application is " + application.toString());
        }
        GamePlatform.getInstance().initApplication(application);
    }

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        String gameId = MetaDataUtil.getAppId(activity) + "";
        Logger.d("pps initPlatform gameId = " + gameId);
        platform = GamePlatform.getInstance();
        platform.initPlatform(activity, gameId, new PpsInitListener(this,
                callback));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        platform.iqiyiUserLogin(activity);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo payInfo) {
        Logger.d("serverIdPPS = " + this.serverId);
        platform.iqiyiPayment(activity, payInfo.getAmount() / 100,
                payInfo.getRoleId(), this.serverId, payInfo.getCallBackInfo(),
                payInfo.getOrderId());
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        // Set before the switch so that PpsLoginListener.logout treats the coming logout as
        // requested here and skips the relogin callback.
        switchingAccount = true;
        // Uses the activity stored in init, not the one passed in.
        platform.iqiyiChangeAccount(this.activity);
    }

    @Override
    public boolean showExitView(Activity activity) {
        // Logs the user out through the SDK and returns false; hasExitView answers true only once
        // platform exists.
        if (platform != null) {
            platform.iqiyiUserLogout(activity);
        }
        return false;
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
    public void controlFlow(Activity activity, boolean show) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        requestServerId(activity, roleData);
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "7.4.0";
    }

    @Override
    public String getChannelName() {
        return "pps";
    }

    @Override
    public boolean hasExitView() {
        return platform != null;
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        requestServerId(activity, roleData);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
    }

    private void requestServerId(Activity activity, KKKGameRoleData roleData) {
        // Both role login and role creation come here; the answer arrives in ServerIdCallback,
        // which keeps this activity for enterGame.
        callback.getGameServerId(roleData, new ServerIdCallback(this, activity));
    }
}
