/*
 * Connects the game SDK's common channel interfaces to YSDK login and payment, MTA statistics and
 * Bugly crash hooks. init reads ysdkconf.ini, starts YSDK and MTA and reports success. login then
 * shows either a platform chooser dialog or an authorized prompt, and loginPlatform starts the
 * YSDK login for the chosen platform. YSDK results arrive asynchronously in YsdkCallback, which
 * fills qqUserInfo and loginJson, tells the game about a login through notifyLoginSuccess and
 * posts codes to handler. qqUserInfo, loginType, loginReady and the saved "logintype" preference
 * form the shared login state that logout clears; getOrderId, charge and OnPayNotify read that
 * user along with the rate and notifyUrl kept from the latest charge.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.QQuserInfo;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.IDataShare;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Constants;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.tools.AppUtils;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.immersiveicon.ImmersiveIconApi;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves every interface it implements, so lifecycle, login and pay calls all change
 * the same fields. Most entry points store the activity they receive, and later code uses
 * whichever activity was stored last.
 */
public class YsdkChannel implements CommonInterface, IActivityCycle, IApplication, IDataShare, IOrder {
    //是否安装微信
    static boolean wechatInstalled;

    //是否调用过登录
    private boolean autoLoginRequested = false;
    /**
     * True once the game has been told about the current login; login and reLogin reset it so the
     * next successful YSDK login is reported again.
     */
    private boolean loginNotified;
    protected Activity activity;
    cn.draritro.gamesdk.channel.util.LoginDialog loginDialog;
    ImplCallback callback;
    private String appId;
    /**
     * The current YSDK user, or null when nobody is logged in. It is created by the first
     * successful login callback and cleared by logout and onDestroy. charge and getOrderId read
     * its fields without a null check, so they expect a completed login.
     */
    QQuserInfo qqUserInfo;
    Constants constants;
    protected int channelId = 0;
    private String notifyUrl;
    //充值比例
    protected int rate;
    protected String orderId;
    String loginType;
    /**
     * Set by loadYsdkConfig to "test" or "online" and sent as "type" in the login, order and pay
     * JSON; it stays null when the ini has neither YSDK_URL line.
     */
    String environment = null;
    private KKKGameInitInfo initInfo;
    private final String TAG = "commonsdk";
    JSONObject loginJson = null;
    /**
     * Gates the authorized prompt in login. It is true after init and after each successful login
     * callback, and false after logout or whenever login shows the chooser.
     */
    boolean loginReady;
    /**
     * When non-null, charge opens the H5 pay page with its payChannelId instead of the YSDK
     * recharge; getOrderId resets it to null before each order request.
     */
    cn.draritro.gamesdk.channel.entry.PayChannelInfo kkkPayEntry;
    /**
     * Receives the numeric codes this class posts (1, 1001, 9000, 9001) and is built with this
     * channel.
     */
    Handler handler = new LoginDialogHandler(this);
    boolean pendingFlag = false;

    /**
     * Steps run in a fixed order. The config is read before YSDKApi.onCreate, and the user and
     * Bugly listeners are set before the launch intent is passed to handleIntent. initOnFinish
     * reports success even when MTA fails to start, because that failure is only logged. A missing
     * ysdkconf.ini throws out of loadYsdkConfig before any YSDK call is made.
     */
    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = activity;
        this.initInfo = initInfo;
        this.callback = callback;
        constants = initInfo.getConfig().getConstants();
        // The field starts at 0, so the meta-data lookup in getChannelId runs here and its result
        // is cached for later calls.
        channelId = getChannelId(activity);
        // Starting with no user means the first login shows the chooser dialog, even when a login
        // type was saved in an earlier session.
        qqUserInfo = null;
        // 加载ysdkconf.ini配置
        loadYsdkConfig(activity);
        // 调用YSDKApi.onCreate通知平台，游戏已启动
        YSDKApi.onCreate(activity);
        Logger.d("YSDKApi.onCreate");
        YSDKApi.setUserListener(new YsdkCallback());
        YSDKApi.setBuglyListener(new YsdkCallback());
        YSDKApi.handleIntent(activity.getIntent());
        // 接入MTA
        setStatDebug(initInfo.isDebug());
        String appkey = MetaDataUtil.getAppkey(activity);
        StatConfig.setAppKey(activity, appkey);
        // An MTA start failure is caught and only logged, so init still completes and reports
        // success.
        try {
            StatService.startStatService(activity, appkey, "2.0.0");
            Log.i(TAG, "MTA start success.");
        } catch (Exception e) {
            // MTA初始化失败
            Log.e(TAG, "MTA start failed.");
        }
        callback.initOnFinish(0,
                "初始化成功");
        // Lets a later login show the authorized prompt directly once a user exists. The WeChat
        // check below is stored in a static field, so every instance shares it.
        loginReady = true;
        //判断是否安装微信
        wechatInstalled = AppUtils.isPackageInstalled(activity, "com.tencent.mm");
        //截屏对象实例对象创建
        ScreenCapturer screenCapturer = new ScreenCapturer(this, activity);
        YSDKApi.setScreenCapturer(screenCapturer);
        //设置分享回调
        ShareApi.getInstance().regShareCallBack(new ShareListener(this));
    }

    /**
     * 设置MTA调试开关
     *
     * @param isDebug
     */
    private void setStatDebug(boolean isDebug) {
        // In debug mode, MTA debug output is on and automatic exception capture is off. Otherwise
        // capture is on and reports go out with the app-launch send strategy.
        if (isDebug) {
            StatConfig.setDebugEnable(true);
            StatConfig.setAutoExceptionCaught(false);
        } else {
            StatConfig.setDebugEnable(false);
            StatConfig.setAutoExceptionCaught(true);
            StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
        }
    }

    /**
     * 初始化游戏登陆弹窗
     *
     * @param activity
     */
    private void initLoginDialog(Activity activity) {
        // login builds this lazily and onDestroy drops it, so a fresh dialog is made after each
        // destroy; every listener is handed this channel.
        loginDialog = new cn.draritro.gamesdk.channel.util.LoginDialog(activity);
        loginDialog.setOnCancelListener(new DialogCancelListener(this));

        //QQ登陆回调
        loginDialog.setQqLoginClickListener(new QqLoginClickListener(this, activity));
        //微信登陆回调
        loginDialog.setWxLoginClickListener(new WxLoginClickListener(this, activity));
        //自动弹出qq或者微信登陆窗口回调
        loginDialog.setCallback(new LoginDialogListener(this, activity));
    }

    /**
     * 根据登录方式调起YSDK登录：0为QQ，1为微信
     */
    final void loginPlatform(int type, boolean extra) {
        // Type 0 maps to QQ and 1 to WeChat. Any other value leaves loginType unchanged and starts
        // no login. The extra flag is not read.
        switch (type) {
            case 0:
                loginType = "qq";
                YSDKApi.login(ePlatform.QQ);
                break;
            case 1:
                loginType = "wx";
                YSDKApi.login(ePlatform.WX);
                break;
            default:
                break;
        }
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        Logger.d("登陆开始--");
        // After the first call this stays true for the life of the instance, which lets
        // OnLoginNotify report login results to the game.
        if (this.autoLoginRequested == false) {
            this.autoLoginRequested = true;
        }
        // Lets notifyLoginSuccess report this login even if an earlier one was already reported.
        loginNotified = false;
        this.loginType = getSavedLoginType();
        // The preference defaults to "" and logout saves "", so an empty value counts as "no
        // previous platform".
        if(loginType.equals("")){
            loginType = null;
        }
        Logger.d("最后一次登陆type为 "+this.loginType);
        //自动登陆的弹窗
        if (loginDialog == null) {
            Logger.d("qqLoginDialog is null,initLoginDialog");
            initLoginDialog(activity);
        }
        // There are three outcomes. With no saved platform, or with a saved platform but no user,
        // the chooser is shown and loginReady is cleared. With a user and loginReady true, the
        // authorized prompt is shown with the QQ label for "qq" and the WeChat label for anything
        // else. With a user but loginReady false, nothing is shown. Example: after a restart the
        // saved type is "wx" but init has set qqUserInfo to null, so the chooser appears.
        if (this.loginType == null) {
            loginReady = false;
            loginDialog.show();
            Logger.d("qqLoginDialog.show ");
        } else if (qqUserInfo == null) {
            loginReady = false;
            loginDialog.show();
            Logger.d("user is null, qqLoginDialog.show ");
        } else {
            if (loginReady) {
                Logger.d("自动登录，弹出自动登录窗口");
                if (qqUserInfo != null) {
                    Logger.d("user != null 弹出登录窗口 ");
                    if (loginType.equals("qq")) {
                        loginDialog.showAuthorized("QQ");
                    } else {
                        loginDialog.showAuthorized("微信");
                    }
                }
            }
        }
    }

    @Override
    public void setDebug(boolean debug) {
    }

    /**
     * Stores rate and orderId for later use; OnPayNotify divides the paid amount by this rate.
     * notifyUrl is only updated on the YSDK path.
     */
    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        this.rate = chargeInfo.getRate();
        this.orderId = chargeInfo.getOrderId();
        if (kkkPayEntry != null) {
            Logger.d("is kkk Pay = true");
            H5PayHelper.openH5Pay(activity, chargeInfo, kkkPayEntry.payChannelId);
        } else {
            // Looks up a drawable named pay_icon in the app package and encodes it as PNG at
            // quality 100; the bytes are passed to the recharge call.
            Bitmap appRes = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier("pay_icon", "drawable", activity.getPackageName()));
            ByteArrayOutputStream outS = new ByteArrayOutputStream();
            appRes.compress(Bitmap.CompressFormat.PNG, 100, outS);
            byte[] appResData = outS.toByteArray();
            if (appResData != null) {
                Log.d(TAG, "图片appResData != null");
            } else {
                Log.d(TAG, "图片appResData == null");
            }
            Logger.d("getAmount() = " + chargeInfo.getAmount());
            Logger.d("getRate() = " + chargeInfo.getRate());
            // The amount is divided by 100 before the rate is applied; an amount of 600 at a rate
            // of 10 gives 6 * 10 = 60.
            String money = "" + chargeInfo.getAmount() / 100 * chargeInfo.getRate();
            String zoneId = MetaDataUtil.getServerSeqNum(activity);
            notifyUrl = chargeInfo.getChannelNotifyUrl();
            Logger.d("money = " + money);
            Logger.d("zoneId = " + zoneId);

            // The extension string is the game's callback info, then "||", then the user's openid.
            // OnPayNotify turns "||" into "," and reads the third field as the openid.
            YSDKApi.recharge(zoneId, money, false, appResData, chargeInfo.getCallBackInfo()
                    + "||" + qqUserInfo.openid, new YsdkCallback());
        }

    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
    }

    /**
     * Always returns true after logging out, with no confirmation step.
     */
    public boolean logoutAndConfirm(Activity activity) {
        this.activity = activity;
        logout();
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    /**
     * Clears the notified flag, then logout empties the saved platform, so the following login
     * reads "" as no platform and always shows the chooser dialog.
     */
    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        this.loginNotified = false;
        logout();
        login(activity, loginInfo);
    }

    /**
     * Builds the YSDK payment parameters from the current user and passes them to the framework's
     * getOrderId, together with an AutoLoginCallback wrapping the caller's callback. Any exception
     * while filling the JSON is printed, and the partly filled object is still sent. saveNum uses
     * the same formula as charge, so an amount of 600 at a rate of 10 gives 60.
     */
    @Override
    public void getOrderId(Activity activity, KKKGameChargeInfo info,
                           final IRequestCallback requestCallback) {

        // Cleared on every order request, so charge takes the YSDK recharge path unless the field
        // is set again before charge runs.
        kkkPayEntry = null;
        JSONObject playDate = new JSONObject();
        try {
            playDate.put("appid", "" + MetaDataUtil.getAppId(this.activity));
            playDate.put("openkey", qqUserInfo.accessToken);
            playDate.put("openid", qqUserInfo.openid);
            playDate.put("pf", qqUserInfo.pf);
            playDate.put("type", environment);
            playDate.put("saveNum", ""
                    + (info.getAmount() / 100 * info.getRate()));
            playDate.put("zoneid", "" + MetaDataUtil.getServerSeqNum(this.activity));
            playDate.put("pfkey", qqUserInfo.pkey);
            // pay_token is included only for QQ users; WeChat users send login_type "wx" without
            // it.
            if (qqUserInfo.loginType.equals("qq")) {
                playDate.put("login_type", "qq");
                playDate.put("pay_token", qqUserInfo.payToken);
            } else {
                playDate.put("login_type", "wx");
            }
            playDate.put("sdk_type", "ysdk");
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.getOrderId(playDate, info, new AutoLoginCallback(this, requestCallback));
    }

    @Override
    public void controlFlow(Activity activity, boolean turnOn) {
        this.activity = activity;
    }

    /**
     * 通知游戏登录成功，只通知一次
     */
    final void notifyLoginSuccess() {
        // Blocks a second report. OnLoginNotify calls this on every successful callback, including
        // ticket refreshes for the same openid.
        if (this.loginNotified == true) {
            Logger.d("已通知登录，无须重复通知");
            return;
        }
        this.loginNotified = true;
        // Posts 1001 before calling the game, although OnLoginNotify has already posted the same
        // code for this login.
        if (this.handler != null) {
            this.handler.sendEmptyMessage(1001);
        }
        // The openid is passed as both of the first two arguments, together with the loginJson
        // built in OnLoginNotify and the handler.
        callback.onLoginSuccess(qqUserInfo.openid, qqUserInfo.openid, loginJson, null, handler);
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        Logger.d("YSDKApi.onDestroy");
        YSDKApi.onDestroy(activity);
        // The MTA end event is reported only when a user with a non-empty openid exists; a failure
        // to report is printed and ignored.
        if (qqUserInfo != null && !TextUtils.isEmpty(qqUserInfo.openid)) {
            try {
                StatService.trackCustomEndEvent(this.activity,
                        "userlogout", qqUserInfo.openid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clearing the user and dropping the dialog means the next login builds a new dialog and,
        // since qqUserInfo is null, shows the chooser.
        qqUserInfo = null;
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        loginDialog = null;
    }

    @Override
    public void initGamesApi(Application application) {
        MetaDataUtil.getGDTEventTrackingParams(application);
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
    }

    /**
     * YSDKApi.logout runs only when a user exists, but the local state and the saved "logintype"
     * are cleared in every case, so the next login always shows the chooser.
     */
    final void logout() {
        if (qqUserInfo != null) {
            YSDKApi.logout();
        }
        qqUserInfo = null;
        loginType = "";
        saveLoginType("");
        Log.i(TAG, "YSDKApi.logout()");
        loginReady = false;
    }

    // 加载ysdk配置，读取QQ_APP_ID及YSDK_URL判断环境
    private void loadYsdkConfig(Activity activity) {
        // A missing asset is logged and rethrown as RuntimeException, which aborts init.
        try {
            InputStream is = activity.getAssets().open("ysdkconf.ini");
            BufferedReader br = new BufferedReader(new InputStreamReader(is,
                    "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                // Takes the text after the first "=" of any line containing QQ_APP_ID, including a
                // line commented with ";". For example, "QQ_APP_ID=abc" yields "abc", and a later
                // matching line overwrites an earlier one.
                if (line.trim().contains("QQ_APP_ID")) {
                    appId = line.trim().split("=")[1];
                }

                // Only exact matches after trimming count. The URL line commented out with a
                // leading ";" means test, the active line means online, and whichever appears last
                // wins.
                if (line.trim().equals(";YSDK_URL=https://ysdk.qq.com")) {
                    environment = "test";
                } else if (line.trim()
                        .equals("YSDK_URL=https://ysdk.qq.com")) {
                    environment = "online";
                }
            }
            Logger.d("ysdk的 appId = " + appId);
            Logger.d("ysdk的环境是 " + environment);
            //如果是环境判断报空，说明ini文件有问题
            if (environment == null) {
                Log.e(TAG, "ysdkconf.ini 配置错误，请检查");
            }
        } catch (IOException e) {
            Log.e(TAG, "not find ysdkconf.ini on assets");
            throw new RuntimeException(e);
        }
    }


    /**
     * 读取保存的登陆方式
     *
     * @return
     */
    protected String getSavedLoginType() {
        // Returns "" when nothing was saved. It reads through the stored activity, so an activity
        // must already be set; login sets it first.
        return activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("logintype", "");
    }

    /**
     * 保存登陆方式标识
     * @param type
     */
    protected void saveLoginType(String type) {
        // commit writes synchronously, so the new value is stored before the caller continues.
        SharedPreferences.Editor editor = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit();
        editor.putString("logintype", type);
        editor.commit();
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
        Logger.d("YSDKApi.onRestart");
        YSDKApi.onRestart(activity);
    }

    /**
     * Forwards to both YSDK and MTA; onPause does the same. The other lifecycle callbacks forward
     * only to YSDK.
     */
    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        Logger.d("YSDKApi.onResume");
        YSDKApi.onResume(activity);
        StatService.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        Logger.d("YSDKApi.onPause");
        YSDKApi.onPause(activity);
        StatService.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        Logger.d("YSDKApi.onStop");
        YSDKApi.onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode,
                                 Intent data) {
        this.activity = activity;
        Logger.d("YSDKApi.onActivityResult");
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
        Logger.d("YSDKApi.onNewIntent");
        YSDKApi.handleIntent(intent);
    }

    @Override
    public HashMap<String, String> getDataMap(Activity activity, String type) {
        this.activity = activity;
        return null;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public String getChannelVersion() {
        return "1.5.12";
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    /**
     * 0 means "not loaded yet", so meta-data is read once and cached; a stored non-zero id is
     * returned as it is.
     */
    private int getChannelId(Activity activity) {
        this.activity = activity;
        if (channelId == 0) {
            channelId = MetaDataUtil.getPlatformChannelId(activity);
        }
        return channelId;
    }
    /**
     * 获取渠道名
     *
     * @return
     */
    @Override
    public String getChannelName() {
        // Only ids 33 and 86 have names; any other id returns null.
        String value = null;
        this.channelId = getChannelId(this.activity);
        if (this.channelId == 33) {
            value = "qq3k";
        } else if (this.channelId == 86) {
            value = "chmsdk";
        }
        return value;
    }


    @Override
    public JSONObject getDataJson(Activity activity, String type) {
        this.activity = activity;
        // Returns null when there is no user. Otherwise it returns the same ticket fields that
        // getOrderId sends, but here pay_token is added for every platform.
        if (qqUserInfo == null) {
            return null;
        }
        JSONObject playerData = new JSONObject();
        try {
            playerData.put("openkey", qqUserInfo.accessToken);
            playerData.put("pay_token", qqUserInfo.payToken);
            playerData.put("openid", qqUserInfo.openid);
            playerData.put("pf", qqUserInfo.pf);
            playerData.put("pfkey", qqUserInfo.pkey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playerData;
    }

    /**
     * Static, so it can be called without an instance; it triggers the "bbs" feature of the
     * immersive icon.
     */
    public static void callYSDKForum() {
        Logger.d("callYSDKForum");
        // 打开论坛
        ImmersiveIconApi.getInstance().performFeature("bbs");
    }

    // YSDK登录、支付及bugly回调
    class YsdkCallback implements BuglyListener, PayListener, UserListener {
        /**
         * As an inner class, its handlers read and change the outer channel's fields directly;
         * init and charge each create their own instance, and all of them share that state.
         */
        final YsdkChannel channel = YsdkChannel.this;

        /**
         * bugly异常上报时附带的信息
         *
         * @return
         */
        @Override
        public String OnCrashExtMessageNotify() {
            // Called for Bugly crash reports; the returned text carries the current local time.
            Log.d(TAG, String.format(Locale.CHINA, "OnCrashExtMessageNotify called"));
            Date curDate = new Date();
            String str = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
                    .format(curDate);
            return "new Upload extra crashing message for bugly on " + str;
        }

        /**
         * bugly异常上报时附带的二进制数据
         *
         * @return
         */
        @Override
        public byte[] OnCrashExtDataNotify() {
            // No binary data is attached to crash reports.
            return null;
        }

        @Override
        public void OnPayNotify(PayRet ret) {
            Logger.d("OnPayNotify ret = " + ret.toString());

            // When ret.ret is 0, payState 0 builds and sends the order report, states 1, 2 and -1
            // post 9001, and any other state does nothing. A non-zero ret is logged by flag and
            // always reported to the game as onPayFinish(-2).
            if (ret.ret == 0) {
                switch (ret.payState) {
                    case 0: // 用户支付成功
                        Logger.d("UnipayCallBack \n\nresultCode = " + 0 + "\npayChannel = " + ret.payChannel
                                        + "\npayState = " + ret.payState + "\nproviderState = " + ret.provideState
                                        + "\nsaveType = " + ret.extendInfo);
                        // Reverses the "||" joining done in charge: "app||order||openid" becomes
                        // "app,order,openid" and splits into app id, order and openid. A comma
                        // inside any part shifts these indexes, and fewer than three parts throws.
                        String newYsdkExtInfo = new String(ret.ysdkExtInfo).replace("||", ",");
                        Logger.d("newYsdkExtInfo=" + newYsdkExtInfo);
                        // 将appid，订单号，用户openid拆分出来组装
                        String[] payResult = newYsdkExtInfo.split(",");
                        String payAppId = payResult[0];
                        String payOrder = payResult[1];
                        String payOrderUserOpenId = payResult[2];
                        Logger.d("payAppId=" + payAppId);
                        Logger.d("payOrder=" + payOrder);
                        Logger.d("payOrderUserOpenId=" + payOrderUserOpenId);

                        JSONObject playData = new JSONObject();
                        try {
                            playData.put("result_code", 0);
                            playData.put("pay_channel", ret.payChannel);
                            playData.put("pay_state", ret.payState);
                            playData.put("provider_state", ret.provideState);
                            playData.put("save_num", ret.realSaveNum);
                            playData.put("result_msg", ret.msg);
                            playData.put("extend_info", ret.extendInfo);
                            playData.put("order_id", payOrder);
                            // Undoes the rate saved by the latest charge: a realSaveNum of 60 at a
                            // rate of 10 reports an amount of 6.
                            playData.put("amount", ret.realSaveNum / rate);
                            playData.put("appid", payAppId);
                            // The user may be null here, for example after a logout, so the ticket
                            // fields are written as null instead of throwing.
                            QQuserInfo payUser = qqUserInfo;
                            playData.put("openkey", payUser == null ? null : payUser.accessToken);
                            playData.put("openid", payOrderUserOpenId);
                            playData.put("pf", payUser == null ? null : payUser.pf);
                            playData.put("pfkey", payUser == null ? null : payUser.pkey);
                            playData.put("type", environment);
                            playData.put("sdk_type", "ysdk");
                            // Platform 1 is treated as QQ, and only QQ adds pay_token, as in
                            // getOrderId.
                            if (ret.platform == 1) {
                                playData.put("login_type", "qq");
                                playData.put("pay_token", payUser == null ? null : payUser.payToken);
                            } else {
                                playData.put("login_type", "wx");
                            }
                            playData.put("zoneid", MetaDataUtil.getServerSeqNum(activity));
                            // The framework returns the signed object, which replaces playData. If
                            // any put throws, the object built so far is still sent.
                            playData = callback.getPaySign(playData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Posts 9000 before the order is reported to the notify URL kept from the
                        // latest charge.
                        handler.sendEmptyMessage(9000);
                        callback.noticeOrder(notifyUrl, playData);
                        break;
                    case 2:
                    case -1:
                    case 1:
                        handler.sendEmptyMessage(9001);
                        break;
                    default:
                        break;
                }
            } else {
                switch (ret.flag) {
                    case 4001:
                        Logger.d("OnPayNotify 用户取消支付 = " + ret.toString());
                        break;
                    case 4002:
                        Logger.d("OnPayNotify 支付失败，参数错误 = " + ret.toString());
                        break;
                    default:
                        Logger.d("OnPayNotify 支付异常 = " + ret.toString());
                        break;
                }
                callback.onPayFinish(-2);
            }
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
            Logger.d("OnRelationNotify.relationRet = " + ret.toString());
        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            Logger.d("OnWakeupNotify");
            Logger.d(ret.toString() + ":flag:" + ret.flag);
            // Every flag except 3302 asks the game to log in again; all three branches make the
            // same call with the same code and message.
            if (3302 != ret.flag) {
                if (ret.flag == 3303) {
                    callback.reloginOnFinish(0, "切换账号");
                } else if (ret.flag == 3301) {
                    callback.reloginOnFinish(0, "切换账号");
                } else {
                    callback.reloginOnFinish(0, "切换账号");
                }
            }
        }

        @Override
        public void OnLoginNotify(final UserLoginRet ret) {
            Log.d(TAG, "YSDKCallback.OnLoginNotify ret.flag=" + ret.flag);
            switch (ret.flag) {
                case 0: {
                    // A flag of 0 with a non-zero ret is treated as a failure; it only clears the
                    // login state and tells the game nothing.
                    if (ret.ret != 0) {
                        Log.d(TAG, "UserLogin error!!!");
                        logout();
                        return;
                    }
                    // A user without an openid is filled in as new. If the stored openid matches
                    // ret.open_id, the callback is handled as a ticket refresh. A different openid
                    // asks the game to log in again and leaves qqUserInfo untouched.
                    if (qqUserInfo == null) {
                        qqUserInfo = new QQuserInfo();
                    } else if (!TextUtils.isEmpty(qqUserInfo.openid)) {
                        // 是否是刷新票据
                        if (qqUserInfo.openid.equals(ret.open_id) == false) {
                            Log.d(TAG,
                                    "票据已刷新，当前的openid 与 自动验证票据返回的openid不一致，重新登录");
                            callback.reloginOnFinish(0, "重新登录");
                            return;
                        } else {
                            Logger.d("----------刷新票据，结果如下---------");
                            Logger.d("ret.tostring=" + ret.toString());
                        }
                    }

                    Log.d(TAG, "登陆成功");
                    // loginJson is rebuilt on every success, so notifyLoginSuccess sends the
                    // latest ticket. Platform 1 is QQ and 2 is WeChat, and the WeChat appkey is
                    // the fourth entry of getQQGameData. Any other platform sets neither loginType
                    // nor appkey, so qqUserInfo.loginType keeps its earlier value.
                    loginJson = new JSONObject();
                    // 记录本次登录openId和openKey
                    YSDKApi.getLoginRecord(ret);
                    // 登陆成功后，更新qqUserInfo
                    if (ret.platform == 1) {
                        Logger.d("QQ登录成功");
                        qqUserInfo.loginType = "qq";
                        loginType = "qq";
                        YSDKApi.queryUserInfo(ePlatform.QQ);
                        try {
                            loginJson.put("appkey", MetaDataUtil.getAppkey(activity));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (ret.platform == 2) {
                        Logger.d("微信登录成功");
                        qqUserInfo.loginType = "wx";
                        loginType = "wx";
                        YSDKApi.queryUserInfo(ePlatform.WX);
                        try {
                            loginJson.put("appkey", MetaDataUtil.getQQGameData(activity)[3]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The ticket fields are copied after the platform branch, so a refresh
                    // overwrites the old tokens in place.
                    qqUserInfo.accessToken = ret.getAccessToken();
                    qqUserInfo.payToken = ret.getPayToken();
                    qqUserInfo.pf = ret.pf;
                    qqUserInfo.pkey = ret.pf_key;
                    qqUserInfo.openid = ret.open_id;
                    try {
                        loginJson.put("appid", appId);
                        loginJson.put("openid", qqUserInfo.openid);
                        loginJson.put("openkey", qqUserInfo.accessToken);
                        loginJson.put("platform_api_version", 2);
                        loginJson.put("type", environment);
                        loginJson.put("login_type",
                                qqUserInfo.loginType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //MTA中上报用户登录
                    StatService.trackCustomBeginEvent(activity,
                            "userlogin", qqUserInfo.openid);
                    if (handler != null) {
                        handler.sendEmptyMessage(1001);
                    }
                    // Re-enables the authorized prompt for the next login call. If the game has
                    // not yet called login, the result is kept silent. Otherwise it is reported
                    // through notifyLoginSuccess, which sends it only once per login call.
                    loginReady = true;
                    // 如果没有调登录事件，则不调用登录回调给游戏
                    if (autoLoginRequested == false) {
                        Logger.d("没有调登录事件，就自动登录了，暂停登录回调");
                    } else if (qqUserInfo != null
                            && !TextUtils.isEmpty(qqUserInfo.openid)) {
                        notifyLoginSuccess();
                    }
                    CommonBackLoginInfo.getInstance().is_realname = 1;
                    // 在后台线程处理本次登录票据
                    JSONObject playData = new JSONObject();
                    try {
                        playData.put("user_id", ret.open_id);
                        playData.put("login_type", qqUserInfo.loginType);
                        playData.put("openkey", ret.getAccessToken());
                        playData.put("pay_token", ret.getPayToken());
                        playData.put("pfkey", ret.pf_key);
                        playData.put("zoneid", MetaDataUtil.getServerSeqNum(activity));

                        playData.put("pf", ret.pf);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The ticket data is handed to RefreshTokenTask on a new thread, so this
                    // callback returns without waiting for it.
                    new Thread(new RefreshTokenTask(this, playData)).start();
                    return;

                }
                case 1001:
                case 1002:
                case 1003:
                case 2002:
                case 2003:
                case 2004:
                    Log.d(TAG, "微信 or qq 登陆异常");
                    // The user and saved platform are cleared first. Only when the game has called
                    // login does it receive onLoginFail(-1) and a LoginRetryTask thread, so a
                    // failure before any login call stays silent.
                    logout();
                    if (autoLoginRequested) {
                        callback.onLoginFail(-1);
                        new Thread(new LoginRetryTask(this)).start();
                    } else {
                        Logger.d("启动后自动登录失败，不回调失败");
                    }

                    return;
                case 3100: // 票据失效
                    Log.d(TAG, "Login_TokenInvalid");
                    // Unlike the other failures, this case reports nothing to the game directly
                    // and only posts message 1.
                    logout();
                    handler.sendEmptyMessage(1);
                    return;
                default:
                    Log.d(TAG, "ysdk login default");
                    // Any other flag is treated as a failure and reported to the game, even if
                    // login was never called.
                    logout();
                    callback.onLoginFail(-1);
                    handler.sendEmptyMessage(1);
                    return;
            }

        }

    }

}
