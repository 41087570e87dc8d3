/*
 * Adapts the game's CommonInterface and IActivityCycle calls to QCentroSDK for login, payment,
 * exit, role reporting and lifecycle events, and to QDWebusSdk for the service and SVIP pages.
 * init must run first. It stores the static callback and activity, reads the app and GM
 * configuration, creates webusSdk and registers ChannelCallback, which later fills the static
 * login, real-name, select-server and pay-limit fields. The public static check* methods return
 * that shared state or query QuXuanUtil with parameters built from it. Most entry points first
 * replace the static activity, so dialogs and pages open on the latest one.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.channel.util.QuXuanUtil;

import com.qdazzle.commonsdk.GAME_ACTION;
import com.qdazzle.commonsdk.ICommonCallback;
import com.qdazzle.commonsdk.PayData;
import com.qdazzle.commonsdk.QCentroSDK;
import com.qdazzle.commonsdk.QdPlatInfo;
import com.qdazzle.commonsdk.UserData;
import com.webus.sdk.QDWebusSdk;

import java.util.HashMap;
import java.util.Map;

public class QuXuanChannelImpl implements CommonInterface ,IActivityCycle {
    /**
     * Kept so that the logout callback can call login again with the same info during an in-game
     * switch.
     */
    SdkLoginInfo loginInfo;
    /**
     * reLogin sets this flag before logoutSDK. The logout-success callback reads and clears it to
     * choose between logging in again and reporting the switch with code 3.
     */
    boolean switchingInGame = false;
    /**
     * Stops the real-name view from opening more than once until the next logout resets the flag.
     */
    boolean realNameViewOpened = false;
    static ImplCallback callback;
    static QDWebusSdk webusSdk;
    static Activity activity;
    /**
     * Set to true by the logout-success callback and to false by login success. reLogin uses it to
     * skip the SDK logout.
     */
    static boolean loggedOut;
    static boolean gmMsgReceived = false;
    /**
     * Slot 0 holds the real-name status that the callback writes: -1 unverified, 1 adult, 0 minor.
     * It starts at 0. Slots 1 to 3 hold the switches parsed from datatocp, and checkRealNameState
     * returns this array itself.
     */
    static int[] realNameStates = new int[4];
    /**
     * Slot 0 holds the limit type and slot 1 its message. Both start as null, the pay-limit
     * callback sets them, and checkPayLimitState overwrites them for adult users.
     */
    static String[] payLimitState = new String[2];
    static boolean canSelectServer = false;

    /**
     * ChargeLimitHandler calls Handler's no-argument constructor, so it binds to the Looper of the
     * thread that constructs this object. That thread must have a Looper, and pay-limit results
     * reach the game on it.
     */
    Handler chargeHandler = new ChargeLimitHandler(this);

    private ICommonCallback commonCallback = new ChannelCallback(this);
    private static String appId;
    private static String appKey;
    private static String ditchId;
    private static String gmId;
    private static String gmKey;
    private static String weChatId;
    private static String weChatKey;
    private static String inviteKey;
    /**
     * userId, sdkUid, comsdkTime and comsdkToken come from the login-success callback. reLogin
     * clears userId, which makes login() start the SDK login again.
     */
    static String userId;
    static String sdkUid;
    static String comsdkTime;
    static String comsdkToken;
    /**
     * The last role passed to roleLogin, roleCreate or roleLevelUpdate. It stays null until one of
     * them runs, and until then openQuXuanGM does nothing.
     */
    private static KKKGameRoleData roleData;
    /**
     * Result of the last checkWeChatState call. checkQRCodeState reads it, so that call must come
     * first.
     */
    private static String[] qrCodeState;
    /**
     * roleLogin sets this flag, and checkSvipState clears it once it opens the SVIP page, so one
     * role login opens that page at most once.
     */
    private static boolean enterGame = false;

    @Override
    public void init(Activity activity, KKKGameInitInfo gameInitInfo,
                     ImplCallback callback) {
        QuXuanChannelImpl.activity = activity;
        QuXuanChannelImpl.callback = callback;

        appId = QdPlatInfo.getCommAppid(activity);
        appKey = QdPlatInfo.getCommAppkey(activity);
        // The ditch id is trimmed here, before it reaches the log, the webus init and every
        // parameter builder.
        ditchId = QdPlatInfo.getInstance(activity).getDitchId().trim();
        Logger.d("AppId = " + appId + " DitchID = " + ditchId);

        String[] quXuanGmParams = MetaDataUtil.getQuXuanGmParams(activity);

        // The metadata array needs at least five entries, read in this order: GM id and key,
        // WeChat id and key, then the invite key.
        gmId = quXuanGmParams[0];
        gmKey = quXuanGmParams[1];
        weChatId = quXuanGmParams[2];
        weChatKey = quXuanGmParams[3];
        inviteKey = quXuanGmParams[4];
        Logger.d("GmId = " + gmId + " WeChatID = " + weChatId);

        QCentroSDK.getInstance().initSDK(activity, appId, appKey, commonCallback);
        // Success is reported as soon as initSDK returns, without waiting for the SDK's own
        // result.
        callback.initOnFinish(0, "初始化成功");

        // webusSdk is created only here, so onDestroy, roleLogin and the GM helpers all need init
        // to have run.
        webusSdk = new QDWebusSdk();
        webusSdk.setSwitchListener(new WebusReadyListener(this));
        webusSdk.setMessageListener(new WebusMessageListener(this));
        webusSdk.init(activity, appId, ditchId);
        webusSdk.setOn(true);
        Logger.d("getStatus = " + webusSdk.getStatus());

        Logger.d("on initFunc open pay limit");
        // Turns on pay-limit results, which reach ChannelCallback and then chargeHandler.
        QCentroSDK.getInstance().openPayLimit();
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        QuXuanChannelImpl.activity = activity;
        this.loginInfo = loginInfo;
        // The SDK login starts only when no user id is held. After a login success, repeated calls
        // do nothing until reLogin clears userId, and the result arrives through ChannelCallback.
        if (TextUtils.isEmpty(userId)) {
            QCentroSDK.getInstance().loginSDK();
        }
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        QuXuanChannelImpl.activity = activity;
        this.loginInfo = loginInfo;
        // Clearing userId first lets both paths below reach loginSDK.
        userId = "";
        // loggedOut is true when the SDK's own account switch has already logged out, so logging
        // in again is enough. Otherwise the SDK logs out first, and its callback calls login
        // because switchingInGame is set.
        if (loggedOut) {
            Logger.d("收到浮标切换账号回调后CP重新调用切换账号接口");
            this.login(activity, loginInfo);
        } else {
            Logger.d("游戏中调用切换账号接口");
            switchingInGame = true;
            QCentroSDK.getInstance().logoutSDK();
        }
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo gameChargeInfo) {
        QuXuanChannelImpl.activity = activity;
        PayData payData = new PayData();
        // The amount is divided by 100 as a float, and the cast truncates the result. For example,
        // an amount of 650 gives 6.5 and then 6, while 99 gives 0.
        payData.price = (int) (gameChargeInfo.getAmount() / 100f);
        payData.amount = gameChargeInfo.getChargeMount();
        payData.roleId = gameChargeInfo.getRoleId();
        payData.roleName = gameChargeInfo.getRoleName();
        // userId is the static id from the last login success, and userName carries the role name.
        payData.userId = userId;
        payData.userName = gameChargeInfo.getRoleName();
        payData.serverId = gameChargeInfo.getServerId();
        payData.serverName = gameChargeInfo.getServerName();
        payData.moneyName = gameChargeInfo.getProductName();
        payData.exchange = gameChargeInfo.getRate();
        payData.desc = gameChargeInfo.getDes();
        payData.order = gameChargeInfo.getOrderId();
        payData.extra = gameChargeInfo.getCallBackInfo();
        QCentroSDK.getInstance().pay(payData);
    }

    @Override
    public boolean showExitView(Activity activity) {
        QuXuanChannelImpl.activity = activity;
        // The outcome comes back through one of ChannelCallback's exit cases: confirm, cancel, or
        // a request for the game's own prompt.
        QCentroSDK.getInstance().exitSDK();
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        QuXuanChannelImpl.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean canEnter) {
    }

    @Override
    public void onDestroy(Activity activity) {
        QuXuanChannelImpl.activity = activity;
        webusSdk.onDestory();
        QCentroSDK.getInstance().onDestroy();
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData gameRoleData) {
        QuXuanChannelImpl.activity = activity;
        QuXuanChannelImpl.roleData = gameRoleData;
        // Lets the next checkSvipState that finds SVIP enabled open the SVIP page once.
        enterGame = true;
        Logger.d("Quxuan submitExtendData");
        // The ENTER_SERVER upload runs on its own thread, at the same time as the webus calls
        // below, and reads userId when it runs.
        new Thread(new EnterServerTask(this, gameRoleData)).start();
        submitRoleParams(gameRoleData);
        webusSdk.enterServer(activity);
        Logger.d("Gm msg number = " + webusSdk.getMsgNum());
    }

    /**
     * Gives webus the full role map. charge is always sent empty, and uid is the static login id.
     */
    private void submitRoleParams(KKKGameRoleData gameRoleData) {
        Map<String, String> extendData = new HashMap<String, String>();
        extendData.put("serverid", gameRoleData.getServerId());
        extendData.put("uid", userId);
        extendData.put("username", gameRoleData.getRoleName());
        extendData.put("roleid", gameRoleData.getRoleId());
        extendData.put("level", gameRoleData.getRoleLevel());
        extendData.put("charge", "");
        extendData.put("vip", gameRoleData.getVipLevel());
        webusSdk.setParams(extendData);
    }

    /**
     * Called from the three role task threads. It copies the role into a UserData tagged with the
     * action and the current static userId, with the role name reused as userName.
     */
    final void uploadRoleData(KKKGameRoleData gameRoleData, GAME_ACTION action) {
        UserData data = new UserData();
        data.type = action;
        data.roleId = gameRoleData.getRoleId();
        data.roleName = gameRoleData.getRoleName();
        data.userId = userId;
        data.userName = gameRoleData.getRoleName();
        data.serverId = gameRoleData.getServerId();
        data.serverName = gameRoleData.getServerName();
        data.roleCTime = gameRoleData.getRoleCTime();
        data.roleLevel = gameRoleData.getRoleLevel();
        QCentroSDK.getInstance().uploadUserData(data);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData gameRoleData) {
        QuXuanChannelImpl.activity = activity;
        QuXuanChannelImpl.roleData = gameRoleData;
        // Uploads CREATE_ROLE on a new thread. Unlike roleLogin, it sets neither enterGame nor the
        // webus params.
        new Thread(new CreateRoleTask(this, gameRoleData)).start();
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData gameRoleData) {
        QuXuanChannelImpl.activity = activity;
        QuXuanChannelImpl.roleData = gameRoleData;
        // Uploads ROLE_LEVEL_UP on a new thread. The webus role params are not refreshed here;
        // openQuXuanGM does that from roleData.
        new Thread(new RoleLevelUpTask(this, gameRoleData)).start();
    }

    @Override
    public String getUserId() {
        // Returns the id held by CommonBackLoginInfo, not the static userId that the login
        // callback fills.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.7.3";
    }

    @Override
    public String getChannelName() {
        return "quxuan";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    /**
     * Each lifecycle method refreshes the static activity and forwards the event to QCentroSDK
     * unchanged.
     */
    @Override
    public void onStart(Activity activity) {
        QuXuanChannelImpl.activity = activity;
        QCentroSDK.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        QuXuanChannelImpl.activity = activity;
        QCentroSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        QuXuanChannelImpl.activity = activity;
        QCentroSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        QuXuanChannelImpl.activity = activity;
        QCentroSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        QuXuanChannelImpl.activity = activity;
        QCentroSDK.getInstance().onStop();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode ,Intent data) {
        QuXuanChannelImpl.activity = activity;
        QCentroSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        QuXuanChannelImpl.activity = activity;
        QCentroSDK.getInstance().onNewIntent(intent);
    }

    /**
     * Sends only the name, level, charge and vip fields; serverid, uid and roleid are not sent
     * here.
     */
    private static void setSingleRoleParams(KKKGameRoleData gameRoleData) {
        webusSdk.setSingleParam("username", gameRoleData.getRoleName());
        webusSdk.setSingleParam("level", gameRoleData.getRoleLevel());
        webusSdk.setSingleParam("charge", "");
        webusSdk.setSingleParam("vip", gameRoleData.getVipLevel());
    }

    private static void openQuXuanGM(String functionType) {
        Logger.d("CommonSdkImplQuXuan openQuXuanGM");
        // Does nothing before a role is known. Otherwise it refreshes the role params, then "svip"
        // opens the SVIP page and any other value opens the question page.
        if (roleData != null) {
            setSingleRoleParams(roleData);
            Logger.d("openQuXuanGM");
            if (functionType.equals("svip")) {
                webusSdk.startSVIPPage(activity);
            } else {
                webusSdk.startQuesPage(activity);
                Logger.d("startQuesPage");
            }
        }
    }

    public static void callRealNameFunc() {
        Logger.d("callRealNameFunc");
        QCentroSDK.getInstance().openRealView();
    }

    public static void callQuXuanForum() {
        Logger.d("callQuXuanForum");
        QCentroSDK.currentInstance.doCallFunc(170, null, null, null);
    }

    public static boolean checkSvipState(String functionName) {
        boolean stateRightFull = false;
        Logger.d("CommonSdkImplQuXuan checkSvipState");
        // The parameters combine the current role and login id with the GM id and key. The query
        // result alone decides the return value.
        HashMap<String, String> params = QuXuanUtil.buildUserParams(roleData, gmId, appId, ditchId, userId, functionName, gmKey);
        boolean isEnabled = QuXuanUtil.isSvipEnabled(params, callback);
        if (isEnabled) {
            stateRightFull = true;
            Logger.d("is EnterGame log1 =  " + enterGame);
            // The page opens only on the first enabled check after a roleLogin.
            if (enterGame) {
                openQuXuanGM("svip");
                enterGame = false;
                Logger.d("is EnterGame log2 = " + enterGame);
            }
        }
        return stateRightFull;
    }

    public static boolean checkGmMsgState() {
        Logger.d("CommonSdkImplQuXuan checkGmMsgState");
        return gmMsgReceived;
    }

    public static boolean checkBindPhoneState() {
        Logger.d("CommonSdkImplQuXuan checkBindPhoneState");
        // Returns the select-server flag from ChannelCallback, which is false until that result
        // arrives.
        return canSelectServer;
    }

    public static int[] checkRealNameState() {
        Logger.d("CommonSdkImplQuXuan checkRealNameState");
        return realNameStates;
    }

    public static String[] checkPayLimitState() {
        Logger.d("CommonSdkImplQuXuan checkPayLimitState");
        // For a verified adult, the slots are overwritten with type "3" and no message before
        // returning. The shared array itself is returned, so both this overwrite and any change
        // the caller makes persist.
        if (realNameStates[0] == 1) {
            payLimitState[0] = "3";
            payLimitState[1] = null;
        }
        return payLimitState;
    }

    public static String[] checkWeChatState() {
        Logger.d("CommonSdkImplQuXuan checkWeChatState");
        // Uses type 1 sign params, and keeps the answer in qrCodeState for checkQRCodeState.
        HashMap<String, String> params = QuXuanUtil.buildSignParams(roleData, weChatId, weChatKey, appId, ditchId, userId, 1);
        String[] weChatState = QuXuanUtil.getWeChatState(params, callback);
        qrCodeState = weChatState;
        return weChatState;
    }

    public static String[] checkQRCodeState() {
        Logger.d("CommonSdkImplQuXuan checkQRCodeState");
        // Only a state of "success" with "1" in slot 1 goes on to the type 2 query.
        if (qrCodeState[0].equals("success") && qrCodeState[1].equals("1")) {
            HashMap<String, String> params = QuXuanUtil.buildSignParams(roleData, weChatId, weChatKey, appId, ditchId, userId, 2);
            boolean isQrCodeSuccess = QuXuanUtil.isQrCodeSuccess(params, callback);
            if (isQrCodeSuccess) {
                StringBuilder sb = new StringBuilder();
                // The image path is built as weChatId/appId/serverId/ditchId/userId/qr_ followed
                // by the role id and .png, so roleData must be set. Every other outcome returns
                // "fail" with a null URL.
                String urlBase = sb.append("http://wechat.pic.q-dazzle.com/qrcode/").append(weChatId).append("/").append(appId).append("/")
                        .append(roleData.getServerId()).append("/").append(ditchId).append("/").append(userId).append("/qr_").append(roleData.getRoleId()).append(".png").toString();
                return new String[]{"success", urlBase};
            }
        }
        return new String[]{"fail", null};
    }

    public static String[] checkInviteState() {
        Logger.d("CommonSdkImplQuXuan checkInviteState");
        // Slot 0 is "1" when invites are on and "0" when they are off. Slots 1 and 2 hold the URLs
        // built from the type 1 and type 2 role params, or null when invites are off.
        String[] uri = new String[3];
        HashMap<String, String> platParams = QuXuanUtil.buildPlatParams(appId, ditchId, inviteKey);
        boolean showInviteState = QuXuanUtil.isInvited(platParams, callback);
        if (showInviteState) {
            HashMap<String, String> roleParamsNew = QuXuanUtil.buildRoleParams(roleData, userId, sdkUid, appId, ditchId, inviteKey, 1);
            HashMap<String, String> roleParamsKey = QuXuanUtil.buildRoleParams(roleData, userId, sdkUid, appId, ditchId, inviteKey, 2);
            String inviteFuncUrlNew = QuXuanUtil.getInviteFunc(roleParamsNew, callback);
            String inviteFuncUrlKey = QuXuanUtil.getInviteFunc(roleParamsKey, callback);
            uri[0] = "1";
            uri[1] = inviteFuncUrlNew;
            uri[2] = inviteFuncUrlKey;
            Logger.d("open");
        } else {
            uri[0] = "0";
            uri[1] = null;
            uri[2] = null;
            Logger.d("close");
        }
        return uri;
    }

    @Override
    public void setDebug(boolean debug) {

    }

}
