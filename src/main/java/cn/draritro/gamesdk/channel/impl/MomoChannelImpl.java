/*
 * Connects the game's common SDK interface to the Momo SDK. init registers the app key and scheme
 * from manifest metadata and listens for token-expiry and logout broadcasts. login and
 * onActivityResult both send their results to LoginPersonalCallBack, charge passes orders to
 * MDKTrade, and the role hooks report player events. The static isForeground flag, shared by all
 * instances, makes appBecomeActive and appBecomeBackgroud alternate across onResume, controlFlow
 * and onStop. Most entry points overwrite the activity field, so the callbacks use whichever
 * activity arrived last, and init must run before share because share reads the scheme that init
 * stores.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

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

import com.immomo.gamesdk.api.MDKInfo;
import com.immomo.gamesdk.api.MDKLaunch;
import com.immomo.gamesdk.api.MDKMomo;
import com.immomo.gamesdk.api.MDKOperate;
import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.crash.MomoCrashReport;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;
import com.immomo.gamesdk.manager.MsgManager;
import com.immomo.gamesdk.trade.MDKTrade;
import com.immomo.gamesdk.trade.MDKTradeType;
import com.immomo.gamesdk.trade.TradeIntentCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MomoChannelImpl implements CommonInterface, IActivityCycle {

    /**
     * The callback classes read this for toasts and for the floating dropzone.
     */
    Activity activity;
    private String checkUrl = "https://game-api.immomo.com/game/2/server/app/check";
    private String momoUrl = "http://www.immomo.com";

    /**
     * Static so that the static share method can pass it; it stays null until init has run.
     */
    private static String momoScheme;
    /**
     * True from an appBecomeActive call until the next appBecomeBackgroud call.
     */
    public static boolean isForeground = false;

    String userId;
    /**
     * Profile cached by login or controlFlow; while it is null, controlFlow(true) fetches it
     * again.
     */
    MDKPersional personal;

    protected ImplCallback callback;

    @Override
    public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;

        String momoAppKey = MetaDataUtil.getAppIdSting(activity);
        momoScheme = MetaDataUtil.getMOMOSCHEME(activity);

        Logger.d("key = " + momoAppKey + " scheme = " + momoScheme);

        // If either value is missing, init ends with code -1, and no SDK registration or receiver
        // is set up.
        if(TextUtils.isEmpty(momoAppKey) || TextUtils.isEmpty(momoScheme)) {
            Logger.d("初始化失败,参数为空");
            callback.initOnFinish(-1, "初始化失败,参数为空");
        } else {
            if (!TextUtils.isEmpty(momoAppKey) && !TextUtils.isEmpty(momoScheme)) {
                // 陌陌 SDK 注册
                MDKMomo.defaultMDKMomo().registerWithAppinfo(momoAppKey, momoUrl, momoScheme, activity);

                if (MDKMomo.defaultMDKMomo() == null) {
                    Logger.d("初始化失败,application未初始化");
                    callback.initOnFinish(-1, "初始化失败,application未初始化");
                } else {
                    // Both actions carry the package name as a prefix, and LogoutReceiver compares
                    // against the same two strings.
                    IntentFilter mFilter = new IntentFilter();
                    mFilter.addAction(activity.getPackageName() + ".com.immomo.com.TOKEN");
                    mFilter.addAction(activity.getPackageName() + ".com.immomo.com.LOGOUT");

                    activity.registerReceiver(new LogoutReceiver(), mFilter);

                    callback.initOnFinish(0, "初始化成功");
                    MomoCrashReport.getInstance().initCrashReport(activity);
                }
            }
        }
    }

    class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Token expiry and account logout are both reported as a logout with code 0, each with
            // its own message; any other action is ignored.
            if (intent.getAction().equals(context.getPackageName() + ".com.immomo.com.TOKEN")) {
                Logger.d(context.getPackageName() + " TOKEN 过期，清空token==== ");
                callback.logoutOnFinish(0 , "token过期");
            } else if (intent.getAction().equals(context.getPackageName() + ".com.immomo.com.LOGOUT")) {
                Logger.d(context.getPackageName() + " 注销账号，请重新回到登录页==== ");
                callback.logoutOnFinish(0 , "注销成功");
            }
        }
    }

    /**
     * A Handler built with no Looper argument binds to the constructing thread's Looper, so this
     * channel must be created on a thread that has one.
     */
    Handler msgHandler = new ShowLogoHandler(this);

    /**
     * login and onActivityResult share this instance, so the direct login and the auth-result
     * login end in the same handling.
     */
    private HttpCallBack<MDKPersional> loginCallBack = new LoginPersonalCallBack(this);

    @Override
    public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        Logger.d("login = " + this.activity.toString());
        MDKMomo.defaultMDKMomo().login(activity, loginCallBack);
    }

    /**
     * One instance receives the trade outcome for every charge.
     */
    TradeIntentCallBack payCallBack = new MomoPayCallback(this);

    @Override
    public void charge(Activity activity, KKKGameChargeInfo gameChargeInfo) {
        this.activity = activity;

        try {
            Logger.d("调用支付");
            // Only the product id and order id go to Momo. The result arrives later in
            // MomoPayCallback.
            MDKTrade.getInstance().gotoPay(gameChargeInfo.getProductId(), gameChargeInfo.getOrderId(), MDKTradeType.COMMTRADE, payCallBack, this.activity);
            Logger.d("调用支付end");
        } catch (MDKException ex) {
            ex.printStackTrace();
            Logger.d("调用支付MDKException");
        }
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        MDKLaunch mdkLaunch = new MDKLaunch();
        Intent i = mdkLaunch.getPersionalCenterActivityIntet(activity);
        activity.startActivity(i);
        return true;
    }

    private HttpCallBack<MDKPersional> personalInfoCallBack = new PersonalInfoCallBack(this);

    /**
     * Only display=true does anything: it fetches the profile if none is cached and marks the app
     * active if it was in the background. display=false is ignored.
     */
    @Override
    public void controlFlow(Activity activity, boolean display) {
        this.activity = activity;
        if (display) {
            if (personal == null) {
                try {
                    MDKInfo info = new MDKInfo();
                    info.getPersonalInfo(activity, personalInfoCallBack);
                } catch (MDKException e) {
                    e.printStackTrace();
                }
            }
            if (!isForeground) {
                MDKMomo.defaultMDKMomo().appBecomeActive(activity);
                System.out.println("进入前台isActive==" + isForeground);
                isForeground = true;
            }
        }
    }

    /**
     * Returns true only when a running process named after this package has IMPORTANCE_FOREGROUND;
     * a null process list gives false.
     */
    private static boolean isAppInForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = activity.getPackageName();
        assert am != null;
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
        if (pids == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : pids) {
            if (processInfo.processName.equals(packageName)) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // 前台程序
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the player-data JSON synchronously on the calling thread. Type 1 is entering the
     * server, 2 is a level-up and 3 is role creation; any other type returns before anything is
     * sent.
     */
    static void submitRoleData(final int type , final KKKGameRoleData data) {
        try {
            int level ;

            // A non-numeric level falls back to 1, so "35" is sent as "35" while "" or "abc" is
            // sent as "1".
            try {
                level = Integer.parseInt(data.getRoleLevel());
            } catch (Exception e) {
                e.printStackTrace();
                level = 1;
            }

            JSONObject json = new JSONObject();
            String event = "";
            // 1: 进入游戏, 2: 升级, 3: 创建角色
            switch (type) {
                case 1:
                    event = "enterServer";
                    break;
                case 2:
                    event = "levelUp";
                    break;
                case 3:
                    event = "createRole";
                    break;
                default:
                    return;
            }

            json.put("_id", event);
            json.put("roleId", data.getRoleId());
            json.put("roleName", data.getRoleName());
            json.put("roleLevel", level + "");
            json.put("zoneId", data.getServerId());
            json.put("zoneName", data.getServerName());
            json.put("balance", data.getUserMoney());
            json.put("vip", data.getVipLevel());
            json.put("partyName", "无帮派");

            MDKMomo.defaultMDKMomo().submitPlayerDataWithDic(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        MsgManager.getDefaultMsgManager(activity).hideDropzone();
    }

    /**
     * The enter-server report runs on a new thread and only once CommonBackLoginInfo holds a
     * non-empty user id; the game-server provider is set on the calling thread in every case.
     */
    @Override
    public void roleLogin(Activity activity, KKKGameRoleData data) {
        new Thread(new RoleSubmitTask2(this, data)).start();
        MDKMomo.defaultMDKMomo().setGameServer(new GameServerProvider(this, data));
    }

    /**
     * Logs the SDK out and then starts a new login through the same login callback.
     */
    @Override
    public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        MDKMomo.defaultMDKMomo().logout();
        login(activity, sdkLoginInfo);
    }

    /**
     * Role creation and level-up are reported on the caller's thread, unlike roleLogin.
     */
    @Override
    public void roleCreate(Activity activity, KKKGameRoleData data) {
        submitRoleData(3, data);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData data) {
        submitRoleData(2, data);
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "5.3.9";
    }

    @Override
    public String getChannelName() {
        // 子渠道名称
        return "momo";
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {}

    /**
     * appBecomeActive is called only on the move from background to foreground, so repeated
     * resumes while already active send nothing.
     */
    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        if (!isForeground) {
            MDKMomo.defaultMDKMomo().appBecomeActive(activity);
            System.out.println("进入前台isActive==" + isForeground);
            isForeground = true;
        }
    }

    @Override
    public void onPause(Activity activity) {

    }

    /**
     * Moves to the background only if the whole process has stopped being foreground; stopping one
     * activity while another of the app is showing leaves the flag set.
     */
    @Override
    public void onStop(Activity activity) {
        if (!isAppInForeground(activity)) {
            isForeground = false;
            System.out.println("推到后台isActive==" + isForeground);
            MDKMomo.defaultMDKMomo().appBecomeBackgroud();
        }
    }

    /**
     * Every activity result, whatever its request code, is passed to loginWithAuth together with
     * loginCallBack.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MDKMomo.defaultMDKMomo().loginWithAuth(requestCode, resultCode, data, loginCallBack, activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    /**
     * Posts a feed share with an empty item id and an empty picture path, using the scheme stored
     * by init; ShareCallBack2 shows the outcome as a toast.
     */
    public static void share(final Activity activity, String shareTitle, String sharedContent) {
        try {

            Logger.d("momo share begin...");
            MDKOperate operate = new MDKOperate();
            String itemId = "";
            String picLocalPath = "";
            operate.shareToFeedWithUrl(activity, new ShareCallBack2(activity), shareTitle, sharedContent, momoScheme, itemId, picLocalPath);
            Logger.d("momo share end");
        } catch (MDKException e) {
            // A share exception is only logged, and no toast is shown.
            e.printStackTrace();
            Log.e("commonsdk", "momo share exception");
        }
    }

}
