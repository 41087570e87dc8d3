/*
 * Adapts the Coolcloud account SDK and the Coolpay pay SDK to the common game-SDK interfaces. init
 * reads app id and key from metadata, creates the account client and pay API, and registers a
 * switching-account listener on the game assist API. login and loginWithNewAccount request an
 * authorisation code; the listener classes store it in authCode, report it and hand the handler
 * field to onLoginSuccess. charge needs a product id and sends accessToken and the shared user id
 * with the order. Each method given an activity, except showPersonView, stores it, and the switch
 * listener reads that stored activity.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import cn.draritro.gamesdk.base.util.ToastUtil;

import com.coolcloud.uac.android.api.Coolcloud;
import com.coolcloud.uac.android.gameassistplug.GameAssistApi;
import com.coolcloud.uac.android.gameassistplug.GameAssistConfig;
import com.yulong.android.paysdk.api.CoolpayApi;
import com.yulong.android.paysdk.base.common.CoolYunAccessInfo;
import com.yulong.android.paysdk.base.common.PayInfo;

/**
 * 渠道sdk
 * 此sdk无退出界面的概念，不调用exitviewonfinish回调
 */
public class CoolpaySdkChannel implements CommonInterface, IActivityCycle {

    /**
     * Package-visible so SwitchingAccountListener can start the new login on it.
     */
    protected Activity activity;
    /**
     * Stays null when Coolcloud.get returns null, and init then reports -1.
     */
    private Coolcloud coolcloud = null;

    protected ImplCallback callback;

    /**
     * Sent as screenOrientation in both login bundles: 0 for landscape and 1 for portrait.
     */
    private int orientation = 0;

    /**
     * Read from metadata in init and used for Coolcloud, the pay API, PayInfo and client_id in the
     * login extension JSON.
     */
    String appId;
    private String appKey;

    private CoolpayApi payApi;

    private GameAssistApi assistApi;

    private GameAssistConfig assistConfig;

    /**
     * Cleared before each login request and set by the login listeners from the result bundle.
     */
    String authCode;

    /**
     * Filled by LoginHandler2 from the access_token field, null until then, and sent with each
     * charge.
     */
    String accessToken;

    @Override
    public void init(Activity activity, KKKGameInitInfo kkkGameInitInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        if(kkkGameInitInfo.isLandScape()){
            orientation = 0;
        }else {
            orientation = 1;
        }

        appId = MetaDataUtil.getAppIdSting(activity);
        appKey = MetaDataUtil.getAppkey(activity);
        // 获取酷派uac实例
        coolcloud = Coolcloud.get(this.activity, appId);
        assistConfig = new GameAssistConfig();
        assistConfig.setHideGift(true); // 设置不显示礼包
        // 获取秒付sdk
        payApi = CoolpayApi.createCoolpayApi(this.activity, appId);

        // Success depends only on the account client; the switching-account listener is registered
        // only in this branch, so without it no account switch is seen.
        if(coolcloud != null) {
            // 获取游政手助api
            assistApi = (GameAssistApi) coolcloud.getGameAssistApi(this.activity, assistConfig);
            // 监听同一设备登录不同账号事件
            assistApi.addOnSwitchingAccountListen(new SwitchingAccountListener(this));
            callback.initOnFinish(0, "初始化成功");
        }else {
            callback.initOnFinish(-1, "初始化失败");
        }
    }

    @Override
    public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;

        Bundle options = new Bundle();
        // loginWithNewAccount builds the same three options, so both paths request a code with the
        // same orientation and scope.
        options.putInt("screenOrientation", orientation);
        // 3.指明授权类型为code（例如：“code”，“token”以及“code id_token”等）
        options.putString("responseType", "code");

        options.putString("scope", "get_basic_userinfo");

        // Cleared so that a failed or cancelled login leaves it null rather than holding an
        // earlier account's code.
        authCode = null;
        Logger.d("发起coolpad登录...");
        // new Handler() binds to the calling thread's looper; the result arrives in
        // CoolpayLoginCallback.
        coolcloud.login(activity, options, new Handler(), new CoolpayLoginCallback(this));
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        // Without a product id the charge stops at a toast, and no onPayFinish is reported.
        if(TextUtils.isEmpty(chargeInfo.getProductId())){
            ToastUtil.toastInfo(activity, "酷派计费点为空");
        }else {
            // 创建支付信息
            PayInfo payInfo = new PayInfo();
            payInfo.setPrice(chargeInfo.getAmount()); // 单位：分
            payInfo.setAppId(appId);  // 必须，游戏在开放平台申请的AppID
            payInfo.setPayKey(appKey);
            payInfo.setCpPrivate(chargeInfo.getCallBackInfo());
            payInfo.setName(chargeInfo.getProductName());
            // The product id must parse as an int; a non-numeric id throws NumberFormatException
            // out of charge.
            payInfo.setPoint(Integer.parseInt(chargeInfo.getProductId()));
            payInfo.setQuantity(1);
            payInfo.setCpOrder(chargeInfo.getOrderId()); // 游戏自己的订单号，客户自己生成的，用于和客户自己的业务关联
            // 创建酷云Token信息
            CoolYunAccessInfo accountInfo = new CoolYunAccessInfo();
            Logger.d("accountInfo = "+accountInfo);
            // accessToken is null if LoginHandler2 has not yet handled a 200 message.
            accountInfo.setAccessToken(accessToken); // 可选。令牌，用于校验目的
            Logger.d("accesstoken222 = "+accessToken);
            // reLogin clears this shared userId, so a charge made right after reLogin sends an
            // empty open id until something sets it again.
            accountInfo.setOpenId(CommonBackLoginInfo.getInstance().userId); // 用户在您语境内的身份标识。可选。 是全球唯一的，用于校验目的。
            // The result comes back through CoolpayPayCallback; onActivityResult also forwards
            // results to payApi.
            payApi.startPay(activity, payInfo, accountInfo, new CoolpayPayCallback(this), 0, 0xd);
        }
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


    @Override
    public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        // 换号操作
        // 清除UID
        CommonBackLoginInfo.getInstance().userId = "";
        // 登录
        loginWithNewAccount(activity);
    }

    /**
     * Shared by reLogin and the account-switch listener. It uses loginNew, whose success passes
     * "1", unlike the first login.
     */
    final void loginWithNewAccount(Activity activity) {
        Bundle options = new Bundle();
        options.putInt("screenOrientation", orientation);
        // 3.指明授权类型为code（例如：“code”，“token”以及“code id_token”等）
        options.putString("responseType", "code");

        options.putString("scope", "get_basic_userinfo");

        authCode = null;
        coolcloud.loginNew(activity, options, new Handler(), new CoolpayLoginNewCallback(this));
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isRestart) {
        this.activity = activity;
        // true resumes the assist API and false pauses it; a null assistApi, left when init
        // failed, is skipped.
        if (isRestart) {
            if (assistApi != null) {
                assistApi.onResume();
            }
        } else {
            if (assistApi != null) {
                assistApi.onPause();
            }
        }

    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        // Each destroy logs the Coolcloud account out.
        coolcloud.logout(activity);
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

    @Override
    public String getUserId() {
        // Reads the shared login info, which reLogin sets to an empty string.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "2.1.8";
    }

    @Override
    public String getChannelName() {
        return "coolpad";
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        // Guarded since payApi is assigned only in init.
        if(payApi != null){
            payApi.onPayResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
    }

    /**
     * Passed to onLoginSuccess after every login; it updates accessToken.
     */
    Handler handler = new LoginHandler2(this);
}
