/*
 * Adapts the YinHu SDK to the common channel interface. init registers a YinHuListener and starts
 * the SDK, and login, pay, exit, account switch and role reports go straight to the SDK's user and
 * pay singletons. Their results come back through YinHuListener, which calls the stored
 * ImplCallback and clears the switchingAccount flag that reLogin sets. Role events are sent as
 * UserExtraData with a type code, and the last reported role is kept so the listener can report it
 * again when the player confirms quitting.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;

import com.songshu.sdk.UserExtraData;
import com.songshu.sdk.YHLogger;
import com.songshu.sdk.YHPayParams;
import com.songshu.sdk.YHSDK;
import com.songshu.sdk.plugin.YinHuPay;
import com.songshu.sdk.plugin.YinHuUser;

public class YinHuChannel implements CommonInterface, IActivityCycle {

    /**
     * Set only by init; results reach the game through the listener, which holds its own reference
     * to the same callback.
     */
    private ImplCallback callback;
    /**
     * Last activity passed in; submitRoleData reads the app name from it, and the listener passes
     * it to login after an account switch.
     */
    Activity activity;
    /**
     * True from reLogin until the listener's next onResult or onSwitchAccount call.
     */
    boolean switchingAccount;

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        YHLogger.DEBUG_MODES = false;
        // The listener is set before init so that results reported during init reach the game.
        YHSDK.getInstance().setSDKListener(new YinHuListener(this, callback));
        YHSDK.getInstance().init(activity);
        YHSDK.getInstance().onCreate();

    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        YinHuUser.getInstance().login();
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        // 商品名称
        String productName = chargeInfo.getProductName();
        // 支付描述，没有描述时使用商品名称
        String des = chargeInfo.getDes() != null ? chargeInfo.getDes() : productName;
        // des falls back to the product name only when it is null; an empty description is sent
        // unchanged.
        YHPayParams payParams = new YHPayParams();
        // Quantity is fixed at 1 and coin count at 100 for every purchase.
        payParams.setBuyNum(1);
        payParams.setCoinNum(100);
        payParams.setExtension(chargeInfo.getCallBackInfo());
        payParams.setPrice(chargeInfo.getAmount() / 100);
        payParams.setProductId(chargeInfo.getProductId());

        payParams.setProductName(chargeInfo.getProductName());
        payParams.setProductDesc(des);
        payParams.setRoleId(chargeInfo.getRoleId());
        // Role level must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException before pay is called.
        payParams.setRoleLevel(Integer.valueOf(chargeInfo.getRoleLevel()));
        payParams.setRoleName(chargeInfo.getRoleName());
        payParams.setServerId(chargeInfo.getServerId());
        payParams.setServerName(chargeInfo.getServerName());
        payParams.setVip(chargeInfo.getVipLevel());

        YinHuPay.getInstance().pay(payParams);
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // The player's choice comes back through YinHuListener.onSureQuitResult or
        // onCancelQuitResult; true tells the caller that this channel shows its own exit view.
        YinHuUser.getInstance().exit();
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // Repeated reLogin calls while a switch is pending are ignored until the listener clears
        // the flag on its next result.
        if (!switchingAccount) {
            switchingAccount = true;
            YinHuUser.getInstance().switchLogin();
        }
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        // No float view is handled for this channel; only the activity is stored.
        this.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        YHSDK.getInstance().onDestroy();
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "2.4";
    }

    @Override
    public String getChannelName() {
        return "ss";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
        YHSDK.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
        YHSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        YHSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        YHSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        YHSDK.getInstance().onStop();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        YHSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent newIntent) {
        this.activity = activity;
        YHSDK.getInstance().onNewIntent(newIntent);
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        // Type 3 is used for role login, 2 for creation, 4 for a level change, and 5 from the
        // listener on a confirmed quit.
        submitRoleData(3, roleData);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        submitRoleData(2, roleData);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        submitRoleData(4, roleData);
    }

    /**
     * Last role reported by submitRoleData; it stays null until the first report, and in that case
     * quitting sends no role data.
     */
    KKKGameRoleData lastRoleData;

    final void submitRoleData(int type, KKKGameRoleData roleData) {
        lastRoleData = roleData;
        UserExtraData userExtraData = new UserExtraData();
        // Every case sets the data type to the number it received, so type 2 is sent as 2 and an
        // unlisted 7 as 7.
        switch (type) {
            case 1:
                userExtraData.setDataType(1);
                break;
            case 2:
                userExtraData.setDataType(2);
                break;
            case 3:
                userExtraData.setDataType(3);
                break;
            case 4:
                userExtraData.setDataType(4);
                break;
            case 5:
                userExtraData.setDataType(5);
                break;
            default:
                userExtraData.setDataType(type);
                break;
        }
        // Server id and money must be decimal integer strings; otherwise Integer.valueOf throws
        // and nothing is submitted.
        userExtraData.setServerID(Integer.valueOf(roleData.getServerId()));
        userExtraData.setServerName(roleData.getServerName());
        userExtraData.setRoleID(roleData.getRoleId());
        userExtraData.setRoleName(roleData.getRoleName());
        userExtraData.setRoleLevel(roleData.getRoleLevel());
        userExtraData.setMoneyNum(Integer.valueOf(roleData.getUserMoney()));
        userExtraData.setMroleCTime(roleData.getRoleCTime());
        userExtraData.setRoleGameName("无");
        // The VIP level is sent in the others field.
        userExtraData.setOthers(roleData.getVipLevel());
        // The app name comes from the stored activity, so init or another method that takes an
        // activity must have run first.
        userExtraData.setGameName(PhoneInfoUtil.getAppName(activity));
        YinHuUser.getInstance().submitExtraData(userExtraData);
    }
}
