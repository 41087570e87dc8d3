/*
 * Adapts YWGameSDK to CommonInterface. init reads the app id from metadata and starts the SDK with
 * YwInitCallback. Login, charge and logout go to the SDK with callback objects that report back
 * through the callback field. This channel has no exit view, so showExitView and hasExitView
 * return false, and controlFlow maps to the SDK's resume and pause.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.yw.game.bridge.YWGameSDK;

public class YwGameChannel implements CommonInterface {

    protected ImplCallback callback;
    private Activity activity;

    @Override
    public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback implCallback) {
        this.activity = activity;
        this.callback = implCallback;
        // Concatenating with an empty string turns the metadata value into a String; a null value
        // becomes the text "null".
        String appid = "" + MetaDataUtil.getAppId(this.activity);
        YWGameSDK.initSDK(this.activity, appid, new YwInitCallback(this, implCallback));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        YWGameSDK.login(new YwLoginCallback(this));
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
        this.activity = activity;
        // The amount is divided by 100, so 600 becomes 6, and the third argument is passed as an
        // empty string.
        YWGameSDK.charge(kkkGameChargeInfo.getServerId(), (kkkGameChargeInfo.getAmount() / 100)
                , "", kkkGameChargeInfo.getProductName(), kkkGameChargeInfo.getOrderId(), new YwChargeCallback(this));
    }

    @Override
    public void reLogin(final Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        // reLogin logs out first. YwLogoutCallback starts a new login only after the logout
        // succeeds, and does nothing more on error or cancel.
        YWGameSDK.logout(new YwLogoutCallback(this, activity, sdkLoginInfo));
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // 没有退出界面
        return false;
    }

    @Override
    public void setDebug(boolean b) {

    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "2.9.4-52";
    }

    @Override
    public String getChannelName() {
        return "ywgame";
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        this.activity = activity;
        if (isShow) {
            YWGameSDK.onResume();
        } else {
            YWGameSDK.onPause();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        YWGameSDK.onDestroy();
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData data) {
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData data) {
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData data) {
        this.activity = activity;
        // The user id comes from the shared CommonBackLoginInfo, so whatever it holds at this
        // moment is sent.
        YWGameSDK.setServerId(data.getServerId(), getUserId());
    }

    @Override
    public boolean hasExitView() {
        return false;
    }
}
