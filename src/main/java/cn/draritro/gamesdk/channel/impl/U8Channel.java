/*
 * Connects the common channel interface to the U8Platform and U8SDK singletons. init registers a
 * U8ChannelListener, and login, logout, pay, role data submission and Activity lifecycle events
 * are forwarded to the SDK. Results arrive through that listener, which reads this object's
 * callback, activity and loginInfo fields. An account switch is done by logging out: the
 * listener's onLogout then starts a new login with the stored Activity and login info. The role
 * data last passed to a role method is kept and submitted again after each pay request.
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

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;

public class U8Channel implements CommonInterface, IActivityCycle {
    Activity activity;
    
    SdkLoginInfo loginInfo;
    private KKKGameRoleData roleData;
    ImplCallback callback;
    
    /**
     * This is created by the field initializer, so it exists before init hands it to U8Platform.
     */
    private U8InitListener initListener = new U8ChannelListener(this);
    
    @Override
    public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback callback) {
        this.activity = activity;
        // callback is stored before the init request because the listener reports the init result
        // through it.
        this.callback = callback;
        
        U8Platform.getInstance().init(activity, initListener);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
        
        U8Platform.getInstance().login(activity);
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
        
        // There is no direct relogin call here. The logout leads to the listener's onLogout, which
        // calls login with the loginInfo stored just above.
        U8Platform.getInstance().logout();
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        PayParams payParams = new PayParams();
        // One unit is bought and the coin count is 0. The game's callback info travels as the
        // extension.
        payParams.setBuyNum(1);
        payParams.setCoinNum(0);
        payParams.setExtension(chargeInfo.getCallBackInfo());
        // The price is the charge amount divided by 100, the same scale JuefengChannel converts
        // from.
        payParams.setPrice(chargeInfo.getAmount() / 100);
        payParams.setProductId(chargeInfo.getProductIdCp());
        payParams.setProductName(chargeInfo.getProductName());
        payParams.setProductDesc(chargeInfo.getDes());
        payParams.setRoleId(chargeInfo.getRoleId());
        // roleLevel arrives as a string. parseInt throws NumberFormatException if it is null or
        // not a whole number.
        payParams.setRoleLevel(Integer.parseInt(chargeInfo.getRoleLevel()));
        payParams.setRoleName(chargeInfo.getRoleName());
        payParams.setServerId(chargeInfo.getServerId());
        payParams.setServerName(chargeInfo.getServerName());
        payParams.setVip(chargeInfo.getVipLevel());
        U8Platform.getInstance().pay(activity, payParams);
        // After the pay request, the stored roleData is submitted with type 4, the type
        // roleLevelUpdate also uses. A role method must have stored roleData first, since
        // submitRoleInfo reads its fields.
        submitRoleInfo(4, roleData);
    }

    @Override
    public boolean showExitView(Activity activity) {
        return false;
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {

    }

    /**
     * Fills the SDK's extra-data record from the role and submits it. Type 3 comes from roleLogin,
     * 2 from roleCreate, and 4 from roleLevelUpdate and charge. Server id, creation time and
     * level-up time are parsed from strings, so non-numeric values throw NumberFormatException.
     * The money amount is always sent as 0.
     */
    private void submitRoleInfo(int type, KKKGameRoleData info) {
        UserExtraData userExtraData = new UserExtraData();
        
        userExtraData.setDataType(type);
        userExtraData.setServerID(Integer.parseInt(info.getServerId()));
        userExtraData.setServerName(info.getServerName());
        userExtraData.setRoleID(info.getRoleId());
        userExtraData.setRoleName(info.getRoleName());
        userExtraData.setPartyName(info.getPartyName());
        userExtraData.setRoleLevel(info.getRoleLevel());
        userExtraData.setVip(info.getVipLevel());
        userExtraData.setMoneyNum(0);
        userExtraData.setRoleCreateTime(Long.parseLong(info.getRoleCTime()));
        userExtraData.setRoleLevelUpTime(Long.parseLong(info.getRoleLevelMTime()));
        U8Platform.getInstance().submitExtraData(userExtraData);
    }
    
    @Override
    public void roleLogin(Activity activity, KKKGameRoleData info) {
        this.activity = activity;
        this.roleData = info;
        
        submitRoleInfo(3, info);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData info) {
        this.activity = activity;
        this.roleData = info;
        
        submitRoleInfo(2, info);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData info) {
        this.activity = activity;
        this.roleData = info;
        
        submitRoleInfo(4, info);
    }

    @Override
    public String getUserId() {
        // The user id comes from the shared CommonBackLoginInfo singleton, not from this channel
        // or the listener.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.32";
    }

    @Override
    public String getChannelName() {
        return "qf";
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        
        // The lifecycle hooks keep the latest Activity but forward to U8SDK without it.
        // onActivityResult and onNewIntent pass only the result data or the Intent.
        U8SDK.getInstance().onDestroy();
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
        U8SDK.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
        U8SDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        U8SDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        U8SDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        U8SDK.getInstance().onStop();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
        U8SDK.getInstance().onNewIntent(intent);
    }
}
