/*
 * Adapts the common channel interfaces to the Xiaomi game center and push SDKs. initGamesApi runs
 * at application start: it builds the app info from MetaDataUtil keys, then starts SDK init and
 * push. init later reads that app info, so initGamesApi has to run before it. Login, payment, exit
 * and bonus results come back through the listener classes, which write to implCallback,
 * welcomeCallback and the handler held here.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ICallback;
import cn.draritro.gamesdk.base.inter.IWelcome;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MiSdkChannel implements CommonInterface, IApplication, IWelcome {

    /**
     * Static, so every instance shares it; MiInitListener.onMiSplashEnd raises it and the
     * SPLASH_INIT poll in MiSplashHandler reads it.
     */
    static boolean splashFinished = false;
    private Activity activity;

    /**
     * Created in initGamesApi; init dereferences it, so it must exist before init is called.
     */
    MiAppInfo appInfo;
    /**
     * Set by init; the listeners report login, exit and payment outcomes through it.
     */
    protected ImplCallback implCallback;
    /**
     * Set by initWelcomeActivity and called by the splash handler once the splash is over.
     */
    ICallback welcomeCallback;
    Handler handler;

    public MiSdkChannel() {
        // A no-argument Handler binds to the looper of the constructing thread, so every posted
        // message is handled on that thread.
        handler = new MiSplashHandler(this);
    }


    @Override
    public void init(Activity context, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = context;
        this.implCallback = callback;

        // The id comes from initGamesApi; a null id reports failure with -1 and skips the SDK
        // main-activity setup.
        String mId = appInfo.getAppId();
        String mKey = appInfo.getAppKey();
        if (mId == null) {
            callback.initOnFinish(-1, "初始化失败");
            return;
        }

        MiCommplatform.getInstance().onMainActivityCreate(context);
        callback.initOnFinish(0, "初始化成功");

        Logger.d("RegId : " + MiPushClient.getRegId(context));
    }


    @Override
    public void login(Activity context, SdkLoginInfo loginInfo) {
        this.activity = context;
        Logger.d("登陆");
        MiCommplatform.getInstance().miLogin(context, new MiLoginProcessListener(this));
    }

    @Override
    public void charge(Activity context, KKKGameChargeInfo chargeInfo) {
        this.activity = context;
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(chargeInfo.getOrderId());
        // The callback info is copied only when it is non-empty.
        if (!TextUtils.isEmpty(chargeInfo.getCallBackInfo()))
            miBuyInfo.setCpUserInfo(chargeInfo.getCallBackInfo());
        // The amount is divided by 100 before it is handed to the SDK, so for example 600 becomes
        // 6.
        miBuyInfo.setAmount(chargeInfo.getAmount() / 100);

        Logger.d("设置商品信息完成");

        // Any exception thrown while starting the payment is printed and swallowed, so no pay
        // result is reported for it.
        try {
            MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new MiPayProcessListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean showExitView(Activity context) {
        // The outcome arrives later through MiExitListener.
        MiCommplatform.getInstance().miAppExit(context, new MiExitListener(this));
        return true;// 此处表示该渠道有自己的退出界面
    }

    @Override
    public boolean getAdult(Activity context) {
        this.activity = context;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        login(activity, loginInfo);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return true;// 此处表示该渠道有自己的个人中心界面
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {

    }

    @Override
    public void onDestroy(Activity context) {
        this.activity = context;
        MiCommplatform.getInstance().onMainActivityDestory();
        MiPushClient.unregisterPush(context.getApplication());
    }


    /**
     * Role login, creation and level-up all send the same role snapshot through submitRole.
     */
    @Override
    public void roleLogin(Activity context, KKKGameRoleData kkkGameRoleData) {
        submitRole(context, kkkGameRoleData);
    }

    @Override
    public void roleCreate(final Activity context, final KKKGameRoleData kkkGameRoleData) {
        submitRole(context, kkkGameRoleData);
    }

    @Override
    public void roleLevelUpdate(final Activity context, final KKKGameRoleData kkkGameRoleData) {
        submitRole(context, kkkGameRoleData);
    }

    private void submitRole(Activity activity, KKKGameRoleData kkkGameRoleData) {
        RoleData data = new RoleData();
        data.setLevel(kkkGameRoleData.getRoleLevel());
        data.setRoleId(kkkGameRoleData.getRoleId());
        data.setRoleName(kkkGameRoleData.getRoleName());
        data.setServerId(kkkGameRoleData.getServerId());
        data.setServerName(kkkGameRoleData.getServerName());
        // The common party id and name fill the SDK's zone fields.
        data.setZoneId((kkkGameRoleData.getPartyId()));
        data.setZoneName(kkkGameRoleData.getPartyName());
        MiCommplatform.getInstance().submitRoleData(activity, data);  // 上传游戏角色数据
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "3.2.1";
    }

    @Override
    public String getChannelName() {
        return "mi";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void initGamesApi(Application application) {
        // App info is created even when no keys are found, so init later sees it with no id set.
        appInfo = new MiAppInfo();
        String[] keys = MetaDataUtil.getKeyIdMi(application);
        if (keys != null) {
            appInfo.setAppId(keys[0]);
            appInfo.setAppKey(keys[1]);
            // The listener passed here later raises the splash flag that the polling in
            // initWelcomeActivity waits for.
            MiCommplatform.Init(application, appInfo, new MiInitListener(this));

            initPush(application, keys);
        }
    }

    @Override
    public void attachBaseContext(Application application, Context baseContext) {

    }

    @Override
    public void initWelcomeActivity(Activity activity, ICallback callback) {
        Logger.d("mi initWelcomeActivity");
        welcomeCallback = callback;
        // The bonus result lands in MiRewardListener, independently of the splash polling started
        // next.
        MiCommplatform.getInstance().checkBonus(activity, new MiRewardListener(this));
        // Starts the splash poll: the handler re-posts this message every 2000 ms until
        // splashFinished is true.
        handler.sendEmptyMessage(MiSplashHandler.SPLASH_INIT);
    }

    /**
     * 初始化推送
     */
    private void initPush(Context context, String[] keys) {
        // Push registration happens only in the app's main process, while the logger below is
        // installed in every process.
        if (shouldInitPush(context)) {
            MiPushClient.registerPush(context, keys[0], keys[1]);
        }
        LoggerInterface newLogger = new MiPushLogger(this);
        com.xiaomi.mipush.sdk.Logger.setLogger(context, newLogger);
    }

    private boolean shouldInitPush(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        String myPkgName = context.getPackageName();

        Logger.d("mi push shouldInit : " + myPkgName);

        int myPid = android.os.Process.myPid();
        boolean canInit = false;
        for (ActivityManager.RunningAppProcessInfo info : procInfos) {
            // A process counts as main when it is this process and its name equals the package
            // name; a process whose name carries a :remote suffix fails the name check, so push is
            // not registered there.
            if (info.pid == myPid && myPkgName.equals(info.processName)) {
                canInit = true;
            }
        }
        return canInit;
    }
}
