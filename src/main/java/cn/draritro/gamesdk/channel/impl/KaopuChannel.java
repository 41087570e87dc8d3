/*
 * Adapts the game-facing channel interface to KPSuperSDK. init starts auth, and KaopuAuthCallback
 * then sets initSuccess and registers logout handling. Login, pay, exit and role-data calls
 * forward to the SDK through small callback objects that report back via the stored ImplCallback.
 * Most entry points first refresh the activity field, because KaopuLogoutCallback and the
 * background RoleUploadTask read it later. Lifecycle and application hooks pass straight through
 * to the SDK's matching methods. Role create, level-up and role login share one data builder and
 * differ only in the upload type passed (1, 2 and 6).
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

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
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

public class KaopuChannel implements CommonInterface, IActivityCycle, IApplication {

    /**
     * The most recent activity handed in by the game. Callbacks and the role-upload thread use it
     * after the call that set it has returned.
     */
    Activity activity;

    /**
     * The game's result sink. All Kaopu callback classes report through it, so it must be set by
     * init before any of them fire.
     */
    ImplCallback callback;

    /**
     * Filled by KaopuLoginCallback on login success. getUserId does not read it; it reads the
     * shared CommonBackLoginInfo instead.
     */
    String uid;

    String username;

    /**
     * Written only by KaopuAuthCallback: true after auth success, false after auth failure.
     */
    boolean initSuccess;

    private boolean skipLogout = false;

    /**
     * Static state shared with KaopuLogoutCallback. A successful logout sets it to true. The next
     * failed logout only clears it; a failed logout while it is false reopens the login dialog
     * instead.
     */
    static boolean switchedAccount = false;



    @Override
    public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Auth parameters are the app name, the screen orientation code and full screen mode. The
        // result arrives asynchronously in KaopuAuthCallback.
        HashMap<String, String> initParams = new HashMap<String, String>();
        initParams.put("gameName", PhoneInfoUtil.getAppName(this.activity));
        // screenType：1为横屏，2为竖屏
        String screenType = "2";
        if (gameInitInfo.isLandScape()) {
            screenType = "1";
        }
        initParams.put("screenType", screenType);
        initParams.put("fullScreen", "true");

        // The SDK's onCreate runs before auth so the SDK is set up for this activity before it is
        // asked to authenticate.
        KPSuperSDK.onCreate(activity);

        KPSuperSDK.auth(this.activity, initParams, new KaopuAuthCallback(this, callback));

        Logger.d("KPSuperSDK.auth");
    }


    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // Before auth has succeeded, login is silently dropped and the game gets no failure
        // callback.
        if (!this.initSuccess) {
            Logger.d("kaopu sdk init err");
            return;
        }
        Logger.d("登陆开始--");
        KPSuperSDK.login(activity, new KaopuLoginCallback(this), "");
    }


    @Override
    public void charge(Activity activity, KKKGameChargeInfo gameChargeInfo) {
        this.activity = activity;
        // An order is not sent unless the SDK reports a logged-in user; otherwise only a toast is
        // shown.
        if (!KPSuperSDK.isLogin()) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
            return;
        }


        // Integer division by 100 drops any remainder. For example, 1999 becomes 19 and 50 becomes
        // 0.
        int amount = gameChargeInfo.getAmount() / 100;
        String roleId = gameChargeInfo.getRoleId();
        String serverId = gameChargeInfo.getServerId();


        PayParams payParams = new PayParams();
        payParams.setAmount(amount);
        payParams.setGamename(KPSuperSDK.getGameName());
        payParams.setGameserver(serverId);
        payParams.setRolename(gameChargeInfo.getRoleId());
        payParams.setOrderid(gameChargeInfo.getOrderId());

        payParams.setRoleId(roleId);
        payParams.setGameServerid(serverId);
        // A goods id is set only for a non-null, non-empty product id. The count is fixed at 1 and
        // the price is custom.
        if (null != gameChargeInfo.getProductId() && !gameChargeInfo.getProductId().isEmpty()) {
            payParams.setGoodsId(gameChargeInfo.getProductId());
        }
        payParams.setGoodsCount(1);
        payParams.setCustomPrice(true);
        String cpProductName  = gameChargeInfo.getProductName();
        String des = gameChargeInfo.getDes();
        String productName  = "";
        // The charge description takes priority as the text shown to the player; the product name
        // is used only when the description is empty.
        if (!TextUtils.isEmpty(des)) {
            productName  = des;
        } else {
            productName  =cpProductName;
        }
        payParams.setCustomText(productName);  
        KPSuperSDK.pay(activity, payParams, "", new KaopuPayCallback(this));
    }


    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true at once; the game learns of a confirmed exit only through
        // KaopuExitCallback.
        KPSuperSDK.exitGame(activity, new KaopuExitCallback(this));
        return true;
    }


    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }


    @Override
    public void setDebug(boolean arg0) {


    }


    @Override
    public void controlFlow(Activity activity, boolean enabled) {
        this.activity = activity;
    }


    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // A pending skip consumes one relogin request without logging out. Otherwise the SDK
        // logout fires and KaopuLogoutCallback handles the outcome.
        if (skipLogout) {
            skipLogout = false;
        } else {
            KPSuperSDK.logoutAccount();
        }
    }


    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }


    @Override
    public boolean hasExitView() {
        return true;
    }


    @Override
    public String getChannelVersion() {
        return "6.5.6";
    }


    @Override
    public String getChannelName() {
        return "kaopu";
    }

    @Override
    public String getUserId() {
        // Reads the login singleton shared across channels, not the uid field this class stores.
        return CommonBackLoginInfo.getInstance().userId;
    }


    @Override
    public void roleLogin(Activity activity, KKKGameRoleData gameRoleData) {
        // The role-login upload runs on a new thread; RoleUploadTask checks the login state there
        // before uploading.
        Thread thread = new Thread(new RoleUploadTask(this, gameRoleData));
        thread.start();
    }


    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onDestroy(activity);
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        KPSuperSDK.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
        KPSuperSDK.onNewIntent(intent);
    }


    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onPause(activity);
    }


    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onResume(activity);
    }


    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onStart(activity);
    }


    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onStop(activity);
    }


    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onRestart(activity);
    }


    @Override
    public void roleCreate(Activity activity, KKKGameRoleData gameRoleData) {
        this.activity = activity;
        UpLoadData upLoadData = buildUploadData(gameRoleData);
        // Upload type 1 is used for role creation; roleLevelUpdate uses 2 and RoleUploadTask uses
        // 6.
        KPSuperSDK.upLoadUserGameData(this.activity, upLoadData, 1);
        Logger.d("KPSuperSDK.upLoadUserGameData  createRole");
    }

    /**
     * Copies the role fields into an SDK upload record and fixes the guild and power fields to
     * placeholder values. Integer.parseInt throws NumberFormatException for a null or non-numeric
     * role level, for example "10a", so callers must pass a numeric level.
     */
    final UpLoadData buildUploadData(KKKGameRoleData gameRoleData) {
        UpLoadData upLoadData = new UpLoadData();
        upLoadData.setServerID(gameRoleData.getServerId());
        upLoadData.setServerName(gameRoleData.getServerName());
        upLoadData.setGameRoleBalance(gameRoleData.getUserMoney());
        String vipLevel = gameRoleData.getVipLevel();
        upLoadData.setVipLevel(vipLevel);
        upLoadData.setRoleId(gameRoleData.getRoleId());
        upLoadData.setRoleName(gameRoleData.getRoleName());
        upLoadData.setRoleCTime(gameRoleData.getRoleCTime());
        upLoadData.setRoleLevel(Integer.parseInt(gameRoleData.getRoleLevel()));
        upLoadData.setRoleLevelMTime(gameRoleData.getRoleLevelMTime());
        upLoadData.setGuildId("0"); // 帮派ID
        upLoadData.setGuildName("none"); // 帮派名
        upLoadData.setGuildLevel("0"); // 帮派等级
        upLoadData.setGuildLeader("none"); // 帮派帮主
        upLoadData.setPower(0L); // 当前角色战斗力
        return upLoadData;
    }


    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData gameRoleData) {
        this.activity = activity;
        UpLoadData upLoadData = buildUploadData(gameRoleData);
        KPSuperSDK.upLoadUserGameData(this.activity, upLoadData, 2);
        Logger.d("KPSuperSDK.upLoadUserGameData   roleUpdate");
    }

    /**
     * This application-level hook and initGamesApi below forward to the SDK's proxy methods so the
     * SDK takes part in application startup.
     */
    @Override
    public void attachBaseContext(Application app, Context base) {
        KPSuperSDK.onProxyAttachBaseContext(base);
    }

    @Override
    public void initGamesApi(Application application) {
        KPSuperSDK.onProxyCreate();
    }

}
