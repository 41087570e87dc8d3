/*
 * Connects the CommonInterface calls to the IAppPay and SamsungNoticeSdk SDKs. init reads five
 * values from MetaDataUtil.getSamsungData, initializes IAppPay and derives loginParams, and both
 * login and charge reuse these, so init must run first. Login, pay and exit-dialog results arrive
 * in SamsungLoginCallback, SamsungPayCallback and SamsungQuitCallback respectively. Those
 * callbacks read callback, appId and platformKey from this instance.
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
import cn.draritro.gamesdk.base.util.Utils;

import com.samsung.sdk.main.IAppPay;
import com.samsung.sdk.main.IAppPayOrderUtils;
import com.samsung.sdk.notice.SamsungNoticeSdk;
import com.samsung.sdk.notice.main.SamsungNoticeSignUtils;

public class SamsungChannelImpl2 implements CommonInterface {

    protected ImplCallback callback;

    private Activity activity;
    int orientation;
    /**
     * Package-private because SamsungPayCallback reads it to check the pay signature.
     */
    String platformKey;
    /**
     * Package-private because SamsungLoginCallback puts it into the login JSON and passes it to
     * the notice call.
     */
    String appId;
    private String appKey;
    private String clientId;
    private String clientSecret;
    /**
     * Built once in init from appId, the package name and appKey. login and every startPay call
     * pass it unchanged.
     */
    private String loginParams;
    private String packageName;
    /**
     * Overwritten on each charge, so it holds only the latest order's value.
     */
    private int waresId;

    @Override
    public void init(Activity ctx, KKKGameInitInfo kkkGameInitInfo,
            ImplCallback callbackListen) {
        activity = ctx;
        this.callback = callbackListen;
        // The array is read by position, so it needs at least five entries in this order;
        // otherwise indexing throws.
        String[] samsungData = MetaDataUtil.getSamsungData(ctx);
        appId = samsungData[0];
        appKey = samsungData[1];
        platformKey = samsungData[2];
        clientId = samsungData[3];
        clientSecret = samsungData[4];
        Logger.d("AB_APP_ID = " + appId + "");
        // The key and the secret are logged as "***" when non-empty and as empty text otherwise,
        // while appId, platformKey and clientId are logged in full.
        Logger.d("AB_APPV_KEY = " + (TextUtils.isEmpty(appKey) ? "" : "***"));
        Logger.d("AB_PLATP_KEY = " + platformKey + "");
        Logger.d("clientID = " + clientId + "");
        Logger.d("clientSecret = " + (TextUtils.isEmpty(clientSecret) ? "" : "***"));
        // 1: portrait, 0: landscape
        orientation = 1;
        if (kkkGameInitInfo.isLandScape()) {
            orientation = 0;
        }
        IAppPay.init(ctx, orientation, appId, "999");
        packageName = ctx.getPackageName();
        loginParams = IAppPayOrderUtils.getLoginParams(appId, packageName, appKey);
        Logger.d("packName : " + packageName + " , loginParams : " + loginParams + "");
        // Success is reported right after the setup calls return, without waiting for any SDK
        // callback.
        callbackListen.initOnFinish(0, "初始化成功");
    }

    @Override
    public void login(Activity ctx, SdkLoginInfo sdkLoginInfo) {
        activity = ctx;
        // Computed on each login from the same three inputs as loginParams. It is handed to the
        // login callback, which uses it for the post-login notice.
        String signData = SamsungNoticeSignUtils.getNoticeParams(appId,
                packageName, appKey);
        Logger.d("signData = " + signData + "");
        SamsungLoginCallback callback = new SamsungLoginCallback(this, ctx, signData);
        IAppPay.startLogin(ctx, loginParams, callback);
        Logger.d("三星游戏登陆开始--");
    }

    @Override
    public boolean showPersonView(Activity ctx) {
        activity = ctx;
        return false;
    }

    @Override
    public void charge(Activity ctx, KKKGameChargeInfo chargeInfo) {
        activity = ctx;
        // Resolving waresId: a null or empty product id gives 1, and a numeric id is parsed, e.g.
        // "12" gives 12. A parsed 0 is also turned into 1 below. A non-numeric id makes
        // Integer.parseInt throw NumberFormatException out of charge.
        if (!TextUtils.isEmpty(chargeInfo.getProductId())) {
            Logger.d("product id " + chargeInfo.getProductId());
            waresId = Integer.parseInt(chargeInfo.getProductId());
        } else {
            waresId = 1;
        }
        String des = Utils.getDes(chargeInfo);
        if (waresId == 0) {
            waresId = 1;
        }
        Logger.d("调用支付--");
        // The amount is divided by 100 as a double, e.g. 650 becomes 6.5, before it enters the
        // order.
        IAppPay.startPay(ctx, loginParams,
                buildPayOrder(chargeInfo.getChannelNotifyUrl(), getUserId(),
                        chargeInfo.getCallBackInfo(), waresId,
                        (double) chargeInfo.getAmount() / 100, chargeInfo.getOrderId(), des),
                new SamsungPayCallback(this));
    }

    @Override
    public void controlFlow(Activity ctx, boolean isShow) {
        activity = ctx;
        // No use
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public boolean getAdult(Activity ctx) {
        activity = ctx;
        return false;
    }

    /**
     * Packs the order fields into an IAppPayOrderUtils and returns its getTransdata output for
     * appKey. startPay receives that string, not the object.
     */
    private String buildPayOrder(String notifyUrl, String userId,
            String cpPrivateInfo, int waresId, double price,
            String cpOrderId, String waresname) {
        IAppPayOrderUtils orderInfo = new IAppPayOrderUtils();
        orderInfo.setAppid(appId); // 设置应用的appid
        orderInfo.setWaresid(waresId);
        orderInfo.setCporderid(cpOrderId); // 设置游戏订单
        orderInfo.setAppuserid(userId); // 设置用户id
        orderInfo.setPrice(price); // 设置商品价格
        orderInfo.setWaresname(waresname);
        orderInfo.setCpprivateinfo(cpPrivateInfo);
        orderInfo.setNotifyurl(notifyUrl);
        String transdata = orderInfo.getTransdata(appKey);

        return transdata;
    }

    @Override
    public void setDebug(boolean isEnable) {
        // No use
    }

    @Override
    public String getChannelVersion() {
        return "4.3.6_2.0";
    }

    @Override
    public String getChannelName() {
        return "samsungyx";
    }

    @Override
    public void reLogin(Activity ctx, SdkLoginInfo sdkLoginInfo) {
        activity = ctx;
        // Clearing the stored id first makes getUserId return an empty string until something
        // stores a new one.
        CommonBackLoginInfo.getInstance().userId = "";
        login(ctx, sdkLoginInfo);
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showExitView(Activity ctx) {
        activity = ctx;
        SamsungQuitCallback quitCallback = new SamsungQuitCallback(this);
        // Returns true at once. The player's choice arrives later through SamsungQuitCallback as
        // exitViewOnFinish.
        SamsungNoticeSdk.showQuitNotice(ctx, quitCallback);
        return true;
    }

    @Override
    public void onDestroy(Activity ctx) {
        activity = ctx;
        // No use
    }

    @Override
    public void roleLogin(Activity ctx, KKKGameRoleData kkkGameRoleData) {

    }

    @Override
    public void roleCreate(Activity ctx, KKKGameRoleData kkkGameRoleData) {

    }

    @Override
    public void roleLevelUpdate(Activity ctx, KKKGameRoleData kkkGameRoleData) {

    }

}
