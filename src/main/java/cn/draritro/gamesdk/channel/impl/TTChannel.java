/*
 * Adapts the TT SDK to the common channel interfaces. init wires up the SDK with callback objects
 * that report init, login, pay, exit and logout results through the stored ImplCallback, and the
 * lifecycle methods forward to the SDK. Role events first ask the game server for the channel
 * server id and then report the role, and order creation sends a JSON summary to the server and
 * keeps the returned token. charge sends whatever channelServerId and token those replies last
 * stored, which are 1 and empty before any reply.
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
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.Utils;

import com.wett.cooperation.container.TTSDKV2;
import com.wett.cooperation.container.bean.GameInfo;
import com.wett.cooperation.container.bean.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class TTChannel implements CommonInterface, IActivityCycle, IApplication, IOrder {
    /**
     * Holds the last activity passed to any method; the callbacks and getOrderId read this field
     * instead of an argument.
     */
    Activity activity;
    /**
     * Set only by init; server requests and result reports go through it, so methods that use it
     * need init to have run first.
     */
    ImplCallback callback;

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Orientation is 2 for landscape and 1 otherwise, as passed to the SDK init.
        int orientation = initInfo.isLandScape() ? 2 : 1;
        //初始化游戏信息
        GameInfo gameInfo = new GameInfo();
        // Activity and callback are stored before this call because TTInitCallback reads
        // channel.activity when init succeeds.
        TTSDKV2.getInstance().init(activity, gameInfo, false, orientation, new TTInitCallback(this, callback));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        // The result arrives in TTLoginCallback; unlike most methods here, this one does not
        // update the stored activity.
        TTSDKV2.getInstance().login(activity, "TT", new TTLoginCallback(this));
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        PayInfo payInfo = new PayInfo();
        payInfo.setRoleId(chargeInfo.getRoleId());
        payInfo.setRoleName(chargeInfo.getRoleName());
        payInfo.setBody(Utils.getDes(chargeInfo));
        // The amount is divided by 100 as a float, so 650 becomes 6.5.
        payInfo.setCpFee(chargeInfo.getAmount() / 100.0f);
        payInfo.setCpTradeNo(chargeInfo.getOrderId());
        // Server id from the last ServerIdCallback2 reply, or 1 if no reply has arrived or it
        // failed to parse.
        payInfo.setServerId(channelServerId);
        payInfo.setServerName(chargeInfo.getServerName());
        payInfo.setExInfo(chargeInfo.getCallBackInfo());
        payInfo.setSubject(chargeInfo.getProductName());//商品名称
        payInfo.setPayMethod("ALL");//所有可用渠道
        payInfo.setChargeDate(System.currentTimeMillis());
        // Token kept by OrderCallback from the last order reply; it is empty if no token was given
        // or the reply was empty.
        payInfo.setTs(token);
        TTSDKV2.getInstance().pay(activity, payInfo, new TTPayCallback(this));
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        //已经收到过 logout 回调时直接登录，否则先 logout，在 logout 回调中再登录
        if (pendingRelogin) {
            pendingRelogin = false;
            login(activity, null);
        } else {
            // The flag tells TTLogoutCallback to start login when the logout succeeds, instead of
            // reporting a relogin to the game.
            loginAfterLogout = true;
            TTSDKV2.getInstance().logout(activity);
        }
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // The exit result reaches the game through TTExitCallback; true tells the caller that this
        // channel shows its own exit view.
        TTSDKV2.getInstance().uninit(activity, new TTExitCallback(this));
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    
    public void setDebug(boolean enable) {
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        this.activity = activity;
        // The float view is shown or hidden only while the SDK reports a logged-in user; otherwise
        // the call does nothing.
        if (TTSDKV2.getInstance().isLogin()) {
            if (isShow) {
                TTSDKV2.getInstance().showFloatView(activity);
            } else {
                TTSDKV2.getInstance().hideFloatView(activity);
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        TTSDKV2.getInstance().onDestroy(activity);
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        fetchServerIdAndReport("enter", roleData);
    }

    private void fetchServerIdAndReport(String scene, KKKGameRoleData roleData) {
        // The server id reply comes back in ServerIdCallback2, which stores it and then reports
        // the role with this scene.
        callback.getGameServerId(roleData, new ServerIdCallback2(this, scene, roleData));
    }

    @Override
    public void getOrderId(Activity activity, KKKGameChargeInfo chargeInfo, IRequestCallback requestCallback) {
        try {
            JSONObject extraObject = new JSONObject();
            extraObject.put("body", Utils.getDes(chargeInfo));
            extraObject.put("cpFee", chargeInfo.getAmount() / 100.0f);
            // The app id is read from the stored activity field, not from the activity argument.
            extraObject.put("gameId", MetaDataUtil.getAppId(this.activity));
            extraObject.put("roleId", chargeInfo.getRoleId());
            extraObject.put("roleName", chargeInfo.getRoleName());
            // Uses the same server id and amount conversion as charge, so the order summary
            // matches the later payment.
            extraObject.put("serverId", channelServerId);
            extraObject.put("serverName", chargeInfo.getServerName());
            extraObject.put("subject", chargeInfo.getProductName());
            extraObject.put("userId", getUserId());
            // OrderCallback stores the returned token and charge state before passing the reply on
            // to requestCallback.
            callback.getOrderId(extraObject, chargeInfo, new OrderCallback(this, chargeInfo, requestCallback));
        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and requestCallback is never called.
            e.printStackTrace();
        }
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "3.4.5";
    }

    @Override
    public String getChannelName() {
        return "tt";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void initGamesApi(Application application) {
        TTSDKV2.getInstance().prepare(application);
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        fetchServerIdAndReport("create", roleData);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        fetchServerIdAndReport("upgrade", roleData);
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
        TTSDKV2.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
        TTSDKV2.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        TTSDKV2.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        TTSDKV2.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        TTSDKV2.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        TTSDKV2.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent newIntent) {
        this.activity = activity;
        TTSDKV2.getInstance().onNewIntent(newIntent);
    }

    /**
     * Filled from order replies and sent as the payment ts value; it is cleared on an empty reply.
     */
    String token = "";
    /**
     * Starts at 1 and is replaced by each server id reply that parses.
     */
    int channelServerId = 1;
    /**
     * True once a logout not requested by this class has been reported to the game; reLogin
     * consumes it.
     */
    boolean pendingRelogin = false;
    /**
     * True while a logout requested by reLogin is waiting for its callback.
     */
    boolean loginAfterLogout = false;
}
