/*
 * Adapts the Umipay SDK to the CommonInterface that the game layer calls. init reads an app id and
 * secret from manifest metadata and starts the SDK with an init callback and the shared account
 * listener. Results come back asynchronously through the callback classes, which read and write
 * the package-private fields activity, callback and userInfo directly. init is the only place
 * callback is set, so it must run before the other calls. Role login is reported off the main
 * thread by UmipaySetRoleTask.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.view.WindowManager;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameParamInfo;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.PayCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;
import net.ouwan.umipay.android.api.UmipaySDKManager;
import net.ouwan.umipay.android.api.UmipaymentInfo;

public class UmipayChannel implements CommonInterface {

    /**
     * Holds the last Activity passed to an entry point. The init callback uses it to create the
     * floating menu, and the login callback uses it to show that menu.
     */
    Activity activity;
    protected ImplCallback callback;
    /**
     * Set by UmipayAccountCallback on a successful login and cleared on logout. UmipaySetRoleTask
     * sends role data only while it is non-null.
     */
    GameUserInfo userInfo = null;
    /**
     * One pay listener per channel, reused for every charge.
     */
    private PayCallbackListener payListener = new UmipayPayCallback(this);
    /**
     * One account listener per channel, registered in initSDK; all later login and logout results
     * arrive there.
     */
    private AccountCallbackListener accountListener = new UmipayAccountCallback(this);
    WindowManager windowManager = null;

    @Override
    public void init(Activity context, KKKGameInitInfo gameInitInfo, ImplCallback implCallback) {
        activity = context;
        callback = implCallback;
        // Index 0 is read as the app id and index 1 as the secret. A null result means the
        // metadata is missing, and init fails at once without calling the SDK.
        String[] keyIdMi = MetaDataUtil.getKeyIdMi(activity);
        if (keyIdMi == null) {
            callback.initOnFinish(-1, "缺少参数，初始化失败");
        } else {
            GameParamInfo param = new GameParamInfo();
            // * 务必填入渠道分配之game_id
            param.setAppId(keyIdMi[0]);
            // * 务必填入渠道分配之私钥
            param.setAppSecret(keyIdMi[1]);
            param.setTestMode(false);
            UmipaySDKManager.initSDK(activity, param, new UmipayInitCallback(this), accountListener);
        }
    }

    @Override
    public void login(final Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        // The login result does not come back here; it arrives at the accountListener registered
        // in init.
        UmipaySDKManager.showLoginView(activity);
    }

    @Override
    public void setDebug(boolean isDebug) {

    }


    @Override
    public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
        this.activity = activity;
        UmipaymentInfo payment = new UmipaymentInfo();
        // An amount of 0 selects service type 0 and sends the rate as the amount, with single pay
        // mode and a minimum fee of 1. A positive amount selects service type 1, with pay money of
        // amount/100, so 600 gives 6. A negative amount sets neither branch and leaves the
        // payment's defaults.
        if (kkkGameChargeInfo.getAmount() == 0) {
            payment.setServiceType(0);
            payment.setAmount(kkkGameChargeInfo.getRate());
            payment.setSinglePayMode(true);
            payment.setMinFee(1);
        } else if (kkkGameChargeInfo.getAmount() > 0) {
            payment.setServiceType(1);
            payment.setPayMoney(kkkGameChargeInfo.getAmount() / 100);
        }
        // 商品说明：传入订单描述、商品描述等参数
        payment.setDesc(kkkGameChargeInfo.getProductName());

        payment.setTradeno(kkkGameChargeInfo.getOrderId());
        payment.setRoleGrade(kkkGameChargeInfo.getRoleLevel());
        payment.setRoleId(kkkGameChargeInfo.getRoleId());
        payment.setRoleName(kkkGameChargeInfo.getRoleName());
        payment.setServerId(kkkGameChargeInfo.getServerId());
        payment.setCustomInfo(kkkGameChargeInfo.getCallBackInfo());
        // The outcome arrives later at UmipayPayCallback through the shared payListener.
        UmipaySDKManager.showPayView(activity, payment, payListener);
    }

    @Override
    public void reLogin(Activity opener, SdkLoginInfo sdkLoginInfo) {
        this.activity = opener;
        // reLogin only shows the login view again, and the result flows to the same account
        // listener.
        login(opener, sdkLoginInfo);
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public boolean showExitView(Activity opener) {
        this.activity = opener;
        // Returns true at once; the choice made in the dialog is reported later by
        // UmipayExitCallback.
        UmipaySDKManager.exitSDK(activity, new UmipayExitCallback(this));
        return true;
    }

    @Override
    public void controlFlow(Activity opener, boolean isShow) {
        this.activity = opener;
        if (isShow) {
            UmipayFloatMenu.getInstance().show(opener);
        } else {
            UmipayFloatMenu.getInstance().hide(opener);
        }
    }

    @Override
    public boolean showPersonView(Activity opener) {
        this.activity = opener;
        return true;
    }

    @Override
    public boolean getAdult(Activity opener) {
        this.activity = opener;
        return false;
    }

    @Override
    public void roleCreate(Activity opener, KKKGameRoleData data) {

    }

    @Override
    public void roleLevelUpdate(Activity opener, KKKGameRoleData data) {

    }

    @Override
    public void roleLogin(Activity opener, KKKGameRoleData data) {
        // Each role login starts a new thread running UmipaySetRoleTask.
        new Thread(new UmipaySetRoleTask(this, data, opener)).start();
    }

    @Override
    public String getChannelVersion() {
        return "4.15";
    }

    @Override
    public String getChannelName() {
        return "umi";
    }

    @Override
    public void onDestroy(Activity opener) {
        // Cancels the floating menu for the stored activity, not for the opener argument.
        UmipayFloatMenu.getInstance().cancel(activity);
    }

    @Override
    public boolean hasExitView() {
        return true;
    }
}
