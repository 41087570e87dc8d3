/*
 * Connects the CommonInterface and IActivityCycle calls to the Syyx SDK and, when configured, to
 * the TeaAgent analytics library. init reads the analytics parameters, builds the LoginInfo that
 * login reuses, starts Syyx with ShiyueInitListener and registers a user listener. syToutiao is
 * decided once in init and gates every later TeaAgent call. Login, pay and exit results return
 * through ShiyueLoginListener, ShiyuePayListener and ExitResultListener2, each given this
 * instance. The user id is the static AppConfig.Account_id, shared by charge, sendRoleData and
 * getUserId.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.shiyue.game.common.Syyx;
import com.shiyue.game.config.AppConfig;
import com.shiyue.game.pay.SjyxPaymentInfo;
import com.shiyue.game.user.LoginInfo;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;

import java.util.HashMap;

public class ShiyueChannelImpl implements CommonInterface, IActivityCycle {
    //是否使用今日头条数据统计
    boolean syToutiao;
    //今日头条参数
    private String toutiaoAppName;
    private String toutiaoChannel;
    private String toutiaoAid;
    private Activity activity;
    /**
     * Created in init and reused by every login, so the orientation set there applies to all later
     * logins. A login before init passes null.
     */
    private LoginInfo loginInfo;
    private boolean debugEnabled = false;
    private static final String placeholder = null;

    ImplCallback callback;

    @Override
    public void init(Activity ctx, KKKGameInitInfo kkkGameInitInfo, ImplCallback callbackListen) {
        activity = ctx;
        this.callback = callbackListen;
        //初始化今日头条分析
        String[] params = MetaDataUtil.getTouTiaoEventTrackingParams(activity);
        // A null array turns analytics off. Otherwise four entries are read by position, and the
        // flag becomes true only for the text "true" in any letter case, as Boolean.parseBoolean
        // defines.
        if (params != null) {
            toutiaoAppName = params[0];
            toutiaoAid = params[1];
            toutiaoChannel = params[2];
            Logger.d("params[3] = " + params[3]);
            syToutiao = Boolean.parseBoolean(params[3]);
            Logger.d("AppLog.init() toutiaoAppName = " + toutiaoAppName
                    + ",toutiaoAid = " + toutiaoAid + ",toutiaoAid = "
                    + toutiaoChannel + ",isSyToutiao = " + syToutiao);
        } else {
            syToutiao = false;
        }
        loginInfo = new LoginInfo();
        // The false flag and the listener are passed as given. The init outcome is reported later
        // by ShiyueInitListener as 0 or -1.
        Syyx.initInterface(activity, activity.getApplication(), false,
                new ShiyueInitListener(this, callbackListen));
        // The orientation is set after initInterface is called but before any login reads
        // loginInfo.
        if (kkkGameInitInfo.isLandScape()) {
            Logger.d("landscape");
            loginInfo.setOritation("landscape");
        } else {
            Logger.d("isportrait");
            loginInfo.setOritation("isportrait");
        }
        Logger.d(loginInfo.toString());
        Syyx.applicationInit(activity);
        Syyx.setUserListener(new ShiyueUserListener(this));
        if (syToutiao) {
            TeaAgent.init(TeaConfigBuilder.create(activity)
                    .setAppName(toutiaoAppName).setChannel(toutiaoChannel)
                    .setAid(Integer.parseInt(toutiaoAid)).createTeaConfig());
            Logger.d("AppLog.setRegister(cell phone register)");
        }
    }

    @Override
    public void login(Activity ctx, SdkLoginInfo sdkLoginInfo) {
        Syyx.login(ctx, loginInfo, new ShiyueLoginListener(this));
    }

    @Override
    public void charge(Activity ctx, KKKGameChargeInfo chargeInfo) {
        SjyxPaymentInfo paymentInfo = new SjyxPaymentInfo();
        paymentInfo.setExtraInfo(chargeInfo.getCallBackInfo());
        paymentInfo.setServerId(chargeInfo.getServerId());
        // The amount is in hundredths and is converted with float division, e.g. 650 gives "6.5"
        // and 600 gives "6.0".
        paymentInfo.setAmount(String.valueOf(chargeInfo.getAmount() / 100.0f));
        paymentInfo.setSubject(chargeInfo.getDes());
        paymentInfo.setNotifyUrl(chargeInfo.getChannelNotifyUrl());
        paymentInfo.setProductId(chargeInfo.getProductId());
        paymentInfo.setRoleid(chargeInfo.getRoleId());
        // The account id comes from AppConfig, not from chargeInfo.
        paymentInfo.setAccountId(AppConfig.Account_id);
        Syyx.payment(ctx, paymentInfo, new ShiyuePayListener(this));
    }

    @Override
    public void reLogin(Activity ctx, SdkLoginInfo sdkLoginInfo) {
        if (syToutiao) {
            // Clears the analytics user id before logging in again, and only when analytics is on.
            TeaAgent.setUserUniqueID(null);
        }
        login(ctx, sdkLoginInfo);
    }

    @Override
    public boolean showExitView(Activity ctx) {
        // Returns true at once; the exit result arrives through ExitResultListener2.
        Syyx.exit(ctx, new ExitResultListener2(this));
        return true;
    }

    @Override
    public boolean getAdult(Activity ctx) {
        return false;
    }

    @Override
    public void setDebug(boolean debug) {
        debugEnabled = debug;
    }

    @Override
    public boolean showPersonView(Activity ctx) {
        return false;
    }

    @Override
    public void controlFlow(Activity ctx, boolean hide) {
        // No use

    }

    @Override
    public void onDestroy(Activity ctx) {
        // Both the activity-level and the application-level destroy calls are forwarded, in this
        // order.
        Syyx.onDestroy(ctx);
        Syyx.applicationDestroy(ctx);
    }

    /**
     * Shared by the three role methods, which differ only in the state code: 302 for roleLogin,
     * 301 for roleCreate and 303 for roleLevelUpdate. Values are stored as Objects, so each one
     * keeps the type its getter returns.
     */
    private void sendRoleData(Activity ctx, int state, KKKGameRoleData data) {
        HashMap<String, Object> extData = new HashMap<String, Object>();
        extData.put("role_name", data.getRoleName());
        extData.put("role_id", data.getRoleId());
        extData.put("account", AppConfig.Account_id);
        extData.put("role_level", data.getRoleLevel());
        extData.put("srv_id", data.getServerId());
        extData.put("srv_name", data.getServerName());
        Syyx.setExtData(ctx, extData, state);
    }

    @Override
    public String getUserId() {
        // Static value from AppConfig. The same field is sent as the account in role data and as
        // the account id in payments.
        return AppConfig.Account_id;
    }

    @Override
    public String getChannelVersion() {
        return "1.3.0";
    }

    @Override
    public String getChannelName() {
        return "shiyue";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void roleLogin(Activity ctx, KKKGameRoleData kkkGameRoleData) {
        sendRoleData(ctx, 302, kkkGameRoleData);
    }

    @Override
    public void roleCreate(Activity ctx, KKKGameRoleData kkkGameRoleData) {
        sendRoleData(ctx, 301, kkkGameRoleData);
        Logger.d("角色创建");
    }

    @Override
    public void roleLevelUpdate(Activity ctx, KKKGameRoleData kkkGameRoleData) {
        sendRoleData(ctx, 303, kkkGameRoleData);
    }

    @Override
    public void onStart(Activity a) {
        // No use

    }

    @Override
    public void onRestart(Activity a) {
        activity = a;
        Syyx.onRestart(a);

    }

    @Override
    public void onResume(Activity a) {
        activity = a;
        // Analytics resume and pause run before the matching Syyx call, and only when syToutiao is
        // true.
        if (syToutiao) {
            TeaAgent.onResume(a);
            Logger.d("AppLog.onResume()");
        }
        Syyx.onResume(a);
    }

    @Override
    public void onPause(Activity a) {
        activity = a;
        if (syToutiao) {
            TeaAgent.onPause(a);
            Logger.d("AppLog.onPause()");
        }
        Syyx.onPause(a);

    }

    @Override
    public void onStop(Activity a) {
        Syyx.onstop(a);

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        Syyx.onActivityResult(activity, requestCode, resultCode, data);

    }

    @Override
    public void onNewIntent(Activity a, Intent intent) {
        // Only the Intent is forwarded; Syyx does not receive the Activity.
        Syyx.onNewIntent(intent);
    }
}
