/*
 * Adapts the LB SDK to the common channel interface. init wires the SDK to the host Activity and
 * installs an LbSdkListener, which turns the SDK's login, logout, pay and exit results into
 * ImplCallback calls; the methods here only start those flows. Each method stores the Activity it
 * is given in the activity field, and the lifecycle methods forward to LBSDK. The uid field is
 * written by the listener on login and read back whenever role data is reported.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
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

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.plugin.LBData;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.lb.sdk.plugin.LBVersion;

public class LbChannel implements CommonInterface, IActivityCycle {

    /**
     * Most recent Activity handed to any method; charge reads the LB game id from its metadata.
     */
    private Activity activity;

    protected ImplCallback callback;
    /**
     * Empty until LbSdkListener records a login, so role data reported before login carries an
     * empty uid.
     */
    public String uid = "";
    String username;

    @Override
    public void init(Activity activity,
            KKKGameInitInfo kkkGameInitInfo, ImplCallback implCallback) {
        this.activity = activity;
        callback = implCallback;
        // After LBSDK is initialised and told onCreate, the listener registered next receives
        // every later result; without it no login, pay, logout or exit outcome reaches
        // implCallback.
        LBSDK.getInstance().init(this.activity);
        LBSDK.getInstance().onCreate();
        LBSDK.getInstance().setSDKListener(new LbSdkListener(this, implCallback));
        LBVersion.getInstance().checkVersion();
        // Success is reported at once, without waiting for any SDK result.
        implCallback.initOnFinish(0, "初始化成功");

    }

    @Override
    public void login(Activity act, SdkLoginInfo loginInfo) {
        activity = act;
        // The result arrives later in LbSdkListener.onLoginResult, not from this call.
        Logger.d("登陆开始--");
        /*
         * 执行登陆
         */
        LBUser.getInstance().login();

    }

    @Override
    public void charge(Activity act, KKKGameChargeInfo chargeInfo) {
        activity = act;
        // A non-null description replaces the name only in the product description; setProductName
        // below still sends the plain name, e.g. name Gems with des "60 gems" sends name Gems and
        // desc "60 gems".
        String productName = chargeInfo.getProductName();
        if (chargeInfo.getDes() != null) {
            productName = chargeInfo.getDes();
        }
        PayParams params = new PayParams();
        params.setRoleId(chargeInfo.getRoleId());
        params.setRoleName(chargeInfo.getRoleName());
        params.setRoleLevel(chargeInfo.getRoleLevel());
        params.setServerId(chargeInfo.getServerId());
        params.setServerName(chargeInfo.getServerName());
        // An empty or null product id is sent as "-1".
        if (TextUtils.isEmpty(chargeInfo.getProductId())) {
            params.setProductId("-1");
        } else {
            params.setProductId(chargeInfo.getProductId());
        }
        params.setProductName(chargeInfo.getProductName());
        // The price line below divides the amount by 100 to get yuan, e.g. 600 becomes "6".
        params.setProductDesc(productName);
        //金额（元）
        params.setPrice(String.valueOf(chargeInfo.getAmount() / 100));
        //用于透传
        params.setAttach(MetaDataUtil.getLBGameId(activity) + "||" + chargeInfo.getOrderId());
        // The attach string is the LB game id, then "||", then the order id, e.g. game id 12 and
        // order A9 give "12||A9".
        Logger.d("Attach====" + MetaDataUtil.getLBGameId(activity) + "||" + chargeInfo.getOrderId());

        // The payment outcome comes back in LbSdkListener.onPayResult as 0 or -2.
        LBPay.getInstance().pay(params);

    }

    @Override
    public boolean showExitView(Activity act) {
        activity = act;
        // The exit flow is started only when the SDK supports "exit", and its answer arrives in
        // LbSdkListener.onExit; false means no exit flow was started.
        if (LBUser.getInstance().isSupport("exit")) {
            LBUser.getInstance().exit();
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean getAdult(Activity act) {
        activity = act;
        return false;
    }

    @Override
    public void setDebug(boolean debug) {
    }

    /**
     * No logout is issued first; a fresh login is started through login.
     */
    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        login(activity, loginInfo);
    }

    @Override
    public boolean showPersonView(Activity act) {
        activity = act;
        return false;
    }

    @Override
    public void controlFlow(Activity act, boolean visible) {
        activity = act;

    }

    @Override
    public void onDestroy(Activity act) {
        activity = act;
        LBSDK.getInstance().onDestroy();
    }


    /**
     * Nothing is reported to LB on role login; only creation and level-up are submitted.
     */
    @Override
    public void roleLogin(Activity act, KKKGameRoleData loginRoleInfo) {
        activity = act;


    }

    @Override
    public void onStart(Activity act) {
        activity = act;
        LBSDK.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity act) {
        activity = act;
        LBSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity act) {
        activity = act;
        LBSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity act) {
        activity = act;
        LBSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity act) {
        activity = act;
        LBSDK.getInstance().onStop();
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode,
            Intent data) {
        activity = act;
        LBSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity act, Intent data) {
        activity = act;
        LBSDK.getInstance().onNewIntent(data);
    }

    @Override
    public void roleCreate(Activity act, KKKGameRoleData createRoleInfo) {
        activity = act;
        reportRoleData(4, createRoleInfo);
    }

    @Override
    public void roleLevelUpdate(Activity act, KKKGameRoleData updateRoleInfo) {
        activity = act;
        reportRoleData(5, updateRoleInfo);
    }

    /**
     * Builds a UserExtraData and submits it through LBData; callers pass dataType 4 for role
     * creation and 5 for level-up.
     */
    private void reportRoleData(int dataType, KKKGameRoleData roleData) {
        UserExtraData data = new UserExtraData();
        int money = 0;
        try {
            // A null, empty or non-numeric money string, or one outside int range, throws
            // NumberFormatException, which is printed; 0 is then sent.
            money = Integer.parseInt(roleData.getUserMoney());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        data.setDataType(dataType);
        data.setRoleID(roleData.getRoleId());
        data.setRoleName(roleData.getRoleName());
        data.setRoleLevel(roleData.getRoleLevel());
        data.setServerID(roleData.getServerId());
        data.setServerName(roleData.getServerName());
        data.setMoneyNum(money);
        data.setUid(this.uid);
        data.setAttach("none");
        LBData.getInstance().submitUserData(data);

    }

    @Override
    public String getUserId() {
        // Read from the shared login info rather than from the uid field set by LbSdkListener.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public boolean hasExitView() {
        // Uses the same "exit" support check as showExitView, so the two agree.
        return LBUser.getInstance().isSupport("exit");
    }

    @Override
    public String getChannelVersion() {
        return "5.1.13";
    }

    @Override
    public String getChannelName() {
        return "lb";
    }
}
