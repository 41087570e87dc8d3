/*
 * Adapts the Q599wan SDK to the common channel interface and to the activity lifecycle. init
 * registers one Q599wanCallback and initializes the SDK with the app id and key from MetaDataUtil.
 * After that, login, logout, pay and enter-game are one-line SDK calls, and their results,
 * including init's, reach the game only through that callback. No exit view or personal view is
 * offered, and only resume and pause are forwarded to the SDK.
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
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.q599wan.sdk.Q599wanListener;
import com.q599wan.sdk.Q599wanSDK;

public class Q599wanChannel implements CommonInterface, IActivityCycle {

    /**
     * Set by init. Q599wanCallback dereferences it, so an SDK event before init would throw a
     * NullPointerException.
     */
    ImplCallback callback;
    private Activity activity;

    /**
     * Created together with the channel and handed to the SDK in init.
     */
    private Q599wanListener listener = new Q599wanCallback(this);

    @Override
    public void init(Activity activity, KKKGameInitInfo commonSdkInitInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The value from getAppId is turned into a string by concatenation for wdInital.
        String gameId = MetaDataUtil.getAppId(activity) + "";
        String gameKey = MetaDataUtil.getAppkey(activity);
        Logger.d("appId : " + gameId + " , appKey : " + gameKey);
        // The listener is set before wdInital so that it is already in place when init reports.
        Q599wanSDK.getInstance().wdSetListener(listener);
        Q599wanSDK.getInstance().wdInital(activity, gameId, gameKey);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        Q599wanSDK.getInstance().wdLogin();
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // Only logs out; wdLogin is not called here. The game is sent back to login by
        // reloginOnFinish in Q599wanCallback.onLogout.
        Q599wanSDK.getInstance().wdLogout();
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo payInfo) {
        this.activity = activity;
        Logger.d("透传信息 : " + payInfo.getCallBackInfo());
        // The amount is divided by 100 as a float, so 650 gives "6.5" and 600 gives "6.0". Failure
        // comes back as onResult code -300, and success through onPayResult.
        Q599wanSDK.getInstance().wdPay(
                String.valueOf(payInfo.getAmount() / 100f),
                payInfo.getServerName(),
                payInfo.getServerId(),
                payInfo.getRoleName(),
                payInfo.getRoleId(),
                payInfo.getRoleLevel(),
                payInfo.getProductName(),
                0,
                payInfo.getOrderId(),
                payInfo.getCallBackInfo());
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns false with no SDK call, matching hasExitView.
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
    public void setDebug(boolean isDebug) {
        ;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        ;
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        // Only roleLogin reports the role to the SDK; roleCreate and roleLevelUpdate do nothing.
        Q599wanSDK.getInstance().wdEnterGame(
                roleData.getServerId(),
                roleData.getServerName(),
                roleData.getRoleId(),
                roleData.getRoleName(),
                roleData.getRoleLevel(),
                roleData.getVipLevel(),
                "");
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        ;
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        ;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.1.4";
    }

    @Override
    public String getChannelName() {
        return "i9";
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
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
        // Resume and pause are the only lifecycle events forwarded to the SDK; the others just
        // record the activity.
        Q599wanSDK.getInstance().onActivityResume();
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        Q599wanSDK.getInstance().onActivityPause();
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        this.activity = activity;
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
    }
}
