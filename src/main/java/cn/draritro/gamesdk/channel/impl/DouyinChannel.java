/*
 * Adapts the SsGameApi SDK to the common channel interface. The SDK is set up in initGamesApi from
 * the Application hook with keys read from manifest metadata, while init only records the callback
 * and reports success. Login and account switching share one DouyinStatusCallback, and payment
 * results arrive through a new DouyinPayCallback each time; both report through the protected
 * callback field. Activity resume and pause are forwarded to the SDK, while exit, personal view,
 * role reporting and the remaining lifecycle hooks do nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.Utils;

import com.ss.union.game.sdk.SdkParamsConfig;
import com.ss.union.game.sdk.SsGameApi;
import com.ss.union.login.sdk.LogoutCallback;
import com.ss.union.login.sdk.StatusCallback;
import com.ss.union.sdk.pay.PayRequestData;

/**
 * 抖音实现类
 */
public class DouyinChannel implements CommonInterface, IActivityCycle, IApplication {

    /**
     * Protected so the callback classes in this package can report through it; it is assigned only
     * in init.
     */
    protected ImplCallback callback;
    private String appId;
    private String appIdSp;
    private String privateKey;
    /**
     * Created with the object and reused by login and reLogin, so both flows end in the same
     * success and failure handling.
     */
    private StatusCallback statusCallback =  new DouyinStatusCallback(this);
    private LogoutCallback logoutCallback =  new DouyinLogoutCallback(this);

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public void init(Activity activity, KKKGameInitInfo info, ImplCallback implCallback) {
        this.callback = implCallback;
        // No SDK call happens here, so success is reported unconditionally; SsGameApi setup lives
        // in initGamesApi.
        this.callback.initOnFinish(0, "初始化成功");
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        // 执行登录事件
        SsGameApi.tryLogin(activity, 2, statusCallback);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo info) {

        // The order id is the one already set on info, and the amount goes through unchanged,
        // unlike the Downjoy channel's division by 100.
        PayRequestData payRequestData = new PayRequestData(info.getOrderId(),
                Utils.getDes(info),
                info.getAmount());
        // "购买的商品描述"  赋值操作，例如"60元宝" 等描述
        SsGameApi.tryPay(activity, payRequestData, new DouyinPayCallback(this));
    }

    @Override
    public boolean hasExitView() {
        //不支持退出界面
        return false;
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo info) {
        // 重新登录,一般为游戏内点击切换账号回调此接口
        SsGameApi.tryChangeAccount(activity, statusCallback);
    }

    @Override
    public boolean showExitView(Activity activity) {
        // Always false, matching hasExitView.
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public String getChannelVersion() {
        return "3.4.4";
    }

    @Override
    public String getChannelName() {
        return "douyin";
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    /**
     * Pause and resume reach the SDK through onPause and onResume instead, so this hook is empty.
     */
    @Override
    public void controlFlow(Activity activity, boolean isStart) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleBean) {
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleBean) {
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleBean) {
    }

    @Override
    public void setDebug(boolean isDebug) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        // 主Activity的onResume中调用DOUYIN的onResume
        SsGameApi.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        // 主Activity的onPause中调用抖音的onPause
        SsGameApi.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void initGamesApi(Application myApplication) {
        // All three keys come from the Application's manifest metadata; login, reLogin and charge
        // depend on SsGameApi having been initialized with them here.
        appId = MetaDataUtil.getAppIdSting(myApplication);
        appIdSp = MetaDataUtil.getAppIdSpString(myApplication);
        privateKey = MetaDataUtil.getGamePrivateKey(myApplication);
        SsGameApi.init(myApplication, new SdkParamsConfig.Builder()
                .buildClientKeyForOne(appId)                                   // 填写游戏签名后的 ClientKey
                .buildPayKeyForOne(privateKey)           // 填写游戏支付密钥
                .buildClientKeyForDouYin(appIdSp)  // 抖音授权的clientKey
                .build());

    }

    /**
     * Nothing is needed when the context is attached; all SDK setup happens in initGamesApi.
     */
    @Override
    public void attachBaseContext(Application myApplication, Context context) {

    }
}
