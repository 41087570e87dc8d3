/*
 * Connects the 4399 OperateCenter SDK to the host's CommonInterface. init builds an
 * OperateCenterConfig from the app id in metadata and starts the SDK. login, charge and exit hand
 * their work to the SDK, and the listener classes in this package report the results back through
 * implCallback. implCallback is set only in init and every listener reports through it, so init
 * must come first. The listeners write the package-private fields (user, uid, idCardState,
 * loginJson, changeUserPending), and controlFlow later replays an account switch as a login
 * success.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

public class Channel4399 implements CommonInterface {
    /**
     * Set only when init passes the app id check. charge calls isLogin on it directly, so charge
     * needs a completed init first.
     */
    OperateCenter operateCenter;
    private Activity activity;
    ImplCallback implCallback;
    /**
     * Null until a login or an account switch copies the 4399 user's uid here.
     */
    String uid = null;
    /**
     * Copied from the User before completeLogin runs, so that it lands in the login JSON.
     */
    int idCardState = 0;
    /**
     * Raised by an account switch in the init listener and cleared by controlFlow once it has
     * resent the login.
     */
    boolean changeUserPending;
    /**
     * The last login payload built by completeLogin; controlFlow sends it again after an account
     * switch.
     */
    JSONObject loginJson;
    /**
     * Set by the login and init listeners before completeLogin reads it.
     */
    User user;

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback implCallback) {
        this.activity = activity;
        this.implCallback = implCallback;
        // The app id from metadata, turned into a string, becomes the game key given to
        // setGameKey.
        String appId = String.valueOf(MetaDataUtil.getAppId(activity));
        if (TextUtils.isEmpty(appId)) {
            this.implCallback.initOnFinish(-1,"初始化失败,initInfo为空");
        } else {
            // Landscape maps to orientation 0 and portrait to 1; these are the values passed to
            // setOrientation.
            int orientation = initInfo.isLandScape() ? 0 : 1;
            operateCenter = OperateCenter.getInstance();
            OperateCenterConfig config = new OperateCenterConfig.Builder(activity)
            .setDebugEnabled(false)
            .setOrientation(orientation)
            .setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
            .setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT)
            .setSupportExcess(false)
            .setGameKey(appId)
            .build();

            OperateCenter.getInstance().setConfig(config);
            // The init listener keeps this instance and the activity, so it can report
            // initOnFinish and later account switches.
            OperateCenter.getInstance().init(activity, new Channel4399InitListener(this,activity));
        }
    }

    /**
     * Builds the login payload from user and idCardState, which callers must set first. It stores
     * the payload in loginJson for controlFlow and reports login success with the nickname. If a
     * put throws, loginJson keeps its old value, but the partly filled object is still sent.
     */
    final void completeLogin(Activity activity) {
        uid = user.getUid();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("state", user.getState());
            jsonObject.put("key", MetaDataUtil.getAppId(activity));
            jsonObject.put("idCardState", idCardState);
            loginJson = jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Concatenating with an empty string turns a null nickname into the text "null" instead of
        // passing null on.
        implCallback.onLoginSuccess(uid, "" + user.getNick(),jsonObject, null,null);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        OperateCenter.getInstance().login(activity, new Channel4399LoginListener(this,activity));
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // A re-login is a plain login with the new activity; nothing is logged out first.
        login(activity,loginInfo);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        if (!operateCenter.isLogin()) {
            implCallback.chargeOnFinish(-1, "请先登录");
            return;
        }

        // Amounts below 100 are refused here, before the division below could turn them into 0.
        if (chargeInfo.getAmount() < 100) {
            implCallback.chargeOnFinish(-1,"充值金额要大于等于1元");
            return;
        }
        // Integer division drops the remainder, so 250 becomes 2 and 1999 becomes 19.
        final int amount = chargeInfo.getAmount() / 100;
        // The recharge result arrives later through Channel4399RechargeListener.
        OperateCenter.getInstance().recharge(activity, amount, chargeInfo.getOrderId(), chargeInfo.getProductName(), new Channel4399RechargeListener(this));

    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // If init never created operateCenter, no quit dialog is shown and no exit callback fires,
        // yet true is still returned.
        if (operateCenter!=null)
        OperateCenter.getInstance().shouldQuitGame(activity, new Channel4399ExitListener(this));
        return true;
    }

    @Override
    public String getChannelVersion() {
        return "2.30.0.33";
    }

    @Override
    public String getChannelName() {
        return "4399";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean getAdult(Activity activity)  {
        this.activity=activity;
        return false;
    }

    @Override
    public void setDebug(boolean b){}

    @Override
    public boolean showPersonView(Activity activity)  {
        this.activity=activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean showFloatWindow) {
        this.activity =activity;
        // completeLogin already reported the switched account. This sends a second login success
        // when the float window is shown, using the id and name stored in CommonBackLoginInfo and
        // flagged with ext "1".
        if (showFloatWindow && changeUserPending) {
            Logger.d("controlFlow.hasChangeUser");
            implCallback.onLoginSuccess(CommonBackLoginInfo.getInstance().userId,
                CommonBackLoginInfo.getInstance().userName, loginJson,
                "1",null);
            // Clearing the flag stops later controlFlow calls from repeating the report.
            changeUserPending = false;
        }
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        // setServer runs on a new thread, which Channel4399ServerRunnable gives its own Looper.
        new Thread(new Channel4399ServerRunnable(this, roleData)).start();
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {

    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {

    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        if (OperateCenter.getInstance()!=null)
        OperateCenter.getInstance().destroy();
    }
}
