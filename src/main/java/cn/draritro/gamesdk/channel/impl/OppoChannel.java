/*
 * Connects the common channel interface to the OPPO game center SDK and the heytap push service.
 * Login is a chain: login calls doLogin with LoginApiCallback, then OppoLoginHelper stores token
 * and ssoId on this object and asks for user info. parseLoginResult expects both fields to be set
 * first. The push side starts in initGamesApi, where pushCallback stores the registration id. init
 * then checks notification status, and PushCallbackAdapter may show a dialog on the stored
 * activity. Pay, exit, role reporting, VIP grade and forum calls go to the game center with
 * callback objects.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ICallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Constants;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;
import cn.draritro.gamesdk.base.util.Utils;
import cn.draritro.gamesdk.channel.DialogUtil;

import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushCallback;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.util.AppUtil;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class OppoChannel implements CommonInterface, IApplication {
    protected ImplCallback callback;

    private Constants constants;
    /**
     * token and ssoId are written by OppoLoginHelper and read by parseLoginResult when it builds
     * the login JSON.
     */
    String token;

    String ssoId;
    boolean initialized;
    /**
     * Set by PushCallbackAdapter after a successful push registration. init asks for notification
     * status only when this is already non-empty.
     */
    String registrationId;

    /**
     * Holds the permission dialog so the click listeners can dismiss it.
     */
    Dialog notificationDialog;

    /**
     * Latest activity the game passed in. PushCallbackAdapter builds its dialog on it, and init
     * sets it before any status query.
     */
    Activity activity;
    // 通知回调.
    private PushCallback pushCallback = new PushCallbackAdapter(this);

    @Override
    public void init(Activity activity, KKKGameInitInfo kkkGameInitInfo, ImplCallback implCallback) {
        this.activity = activity;
        this.callback = implCallback;
        //用户特殊参数设置
        constants = kkkGameInitInfo.getConfig().getConstants();

        String[] oppoKeys = MetaDataUtil.getKeyIdMi(activity);
        // Missing keys end init with -1. GameCenterSDK.init is not called and initialized stays
        // false.
        if (oppoKeys == null){
            implCallback.initOnFinish(-1, "");
            return;
        }
        String app_key = oppoKeys[1];
        // The game center is started with the first key entry. initGamesApi uses the same entry as
        // the push master secret.
        GameCenterSDK.init(oppoKeys[0], activity);
        implCallback.initOnFinish(0,"");
        initialized = true;

        // A non-empty registration id means push registration finished before init. The status
        // query then leads to onGetNotificationStatus, which may show the permission dialog.
        if(!TextUtils.isEmpty(registrationId)) {
            PushManager.getInstance().getNotificationStatus();
        }
    }

    //尝试登录，如果登录成功，那么result中有ssoid和token
    @Override
    public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        GameCenterSDK.getInstance().doLogin(this.activity, new LoginApiCallback(this, activity));
    }

    /**
     * 解析结果
     */
    void parseLoginResult(String result, int age) {
        // Reads userName and an integer channel from the user-info result. It stores a small JSON
        // built from the channel in constants.ext_ad. It then reports login success with ssoId as
        // the user id and token, ssoid and age as extra data. A missing key, bad JSON or a null
        // constants all report onLoginFail(-2).
        JSONObject jsonUserInfo = new JSONObject();
        try {
            JSONObject object = new JSONObject(result);
            String userName = object.getString("userName");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel", String.valueOf(object.getInt("channel")));
            jsonObject.put("", object.getString(""));
            constants.ext_ad = jsonObject.toString();
            Logger.d("" + constants.ext_ad);
            jsonUserInfo.put("token", token);
            jsonUserInfo.put("ssoid", ssoId);
            jsonUserInfo.put("age", age);
            callback.onLoginSuccess(ssoId, userName, jsonUserInfo, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLoginFail(-2);
        }
    }

    /**
     * 展示提示面板
     */
    void showMessageDialog(Activity activity, String message) {
        Dialog dialog = DialogUtil.createMessageDialog(activity, "", "",
                message, new ExitClickListener(this, activity),
                null, null);
        // Not cancelable, so the dialog can only be closed through its button listener.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 充值
     */
    @Override
    public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
        this.activity = activity;
        // Order id, callback info and amount go to PayInfo unchanged. Unlike the nubia channel,
        // the amount is not divided here.
        PayInfo payInfo = new PayInfo(kkkGameChargeInfo.getOrderId(), kkkGameChargeInfo.getCallBackInfo(), kkkGameChargeInfo.getAmount());
        payInfo.setProductDesc(Utils.getDes(kkkGameChargeInfo.getProductName(),kkkGameChargeInfo.getDes()));
        payInfo.setProductName(kkkGameChargeInfo.getProductName());
        payInfo.setCallbackUrl("http://pay.example/platform_api/?channel=oppo&ac=notify");

        GameCenterSDK.getInstance().doPay(activity, payInfo, new PayCallback3(this));
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // The SDK's exit flow handles the exit. Returning true tells the caller the channel took
        // over, matching hasExitView.
        GameCenterSDK.getInstance().onExit(activity, new GameExitListener(this));
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        login(activity,  sdkLoginInfo);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isFlowOpen) {
    }

    @Override
    public void onDestroy(Activity activity) {
        // Process exit is left to the SDK's AppUtil.exitGameProcess.
        AppUtil.exitGameProcess(activity);
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData kkkGameRoleData) {
        // Only records the activity. Role data is reported from roleCreate and roleLevelUpdate.
        this.activity = activity;
        //参照roleCreate
    }

    private void reportRoleData(Activity activity, KKKGameRoleData kkkGameRoleData) {
        // Role level is converted with Integer.valueOf. The two trailing arguments are fixed to
        // "default" and null.
        ReportUserGameInfoParam reportUserGameInfoParam = new ReportUserGameInfoParam(kkkGameRoleData.getRoleId(), kkkGameRoleData.getRoleName(), Integer.valueOf(kkkGameRoleData.getRoleLevel()), kkkGameRoleData.getServerId(), kkkGameRoleData.getServerName(), "default", null);
        GameCenterSDK.getInstance().doReportUserGameInfoData(reportUserGameInfoParam, new ReportInfoCallback(this));
    }

    /**
     * 获取VIP等级
     */
    public static void getVipGrade(final ICallback callbackinfo) {
        // Static, so it can be called without a channel instance. The result goes straight to
        // VipGradeCallback, which wraps the caller's ICallback.
        GameCenterSDK.getInstance().doGetVIPGrade(new VipGradeCallback(callbackinfo));
    }



    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }


    @Override
    public String getChannelVersion() {
        return "oppo_2.0.2.306";
    }

    @Override
    public String getChannelName() {
        return "oppo";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData kkkGameRoleData) {
        this.activity = activity;
        reportRoleData(activity, kkkGameRoleData);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData kkkGameRoleData) {
        this.activity = activity;
        reportRoleData(activity, kkkGameRoleData);
    }

    /**
     * OPPO论坛
     */
    public static void callOppoForum() {
        GameCenterSDK.getInstance().doGetForumUrl(new ForumCallback());
    }

    // 创建推送通知通道并注册OPPO推送
    @Override
    public void initGamesApi(Application application) {
        // The push channel id is the OPPO game id joined with the app name. The app name is also
        // the channel's display name.
        String channelId = MetaDataUtil.getOppoGameId(application) + PhoneInfoUtil.getAppName(application);
        String channelName = PhoneInfoUtil.getAppName(application);
        Logger.d("push channelId : " + channelId + " , channelName : " + channelName);
        createPushChannel(application, channelId, channelName);

        // Push registration is skipped when the keys are missing. The notification channel has
        // already been attempted by then.
        String[] oppoKeys = MetaDataUtil.getKeyIdMi(application);
        if (oppoKeys != null) {
            String app_key= oppoKeys[1];
            // For push, the second key entry is the app key and the first is the master secret.
            String master_Secret = oppoKeys[0];
            Logger.d("key : " + app_key);
            if (PushManager.isSupportPush(application)) {
                // Asks for notification permission first, then registers. Registration results
                // arrive in pushCallback's onRegister.
                PushManager.getInstance().requestNotificationPermission();// 申请通知栏权限。

                PushManager.getInstance().register(application, app_key, master_Secret, pushCallback);

                Logger.d("Opush versionName : " + PushManager.getInstance().getPushVersionName());
                Logger.d("Opush versionCode : " + PushManager.getInstance().getPushVersionCode());
            } else {
                Logger.d("oppo push not support this device");
            }
        }
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
    }

    /**
     * Finds a static createNotificationChannel(Context, String, String) by class name and calls it
     * with a null receiver. Any failure, such as a missing class or method, is only printed, and
     * push setup continues.
     */
    private void createPushChannel(Context context,String channelId, String channelName) {
        String className = "com.libraryoppo.OpushUtil";
        try {
            Class clazz = Class.forName(className);
            Method method = clazz.getDeclaredMethod("createNotificationChannel", new Class[]{Context.class, String.class, String.class});
            method.setAccessible(true);
            method.invoke(null, new Object[]{context, channelId, channelName});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
