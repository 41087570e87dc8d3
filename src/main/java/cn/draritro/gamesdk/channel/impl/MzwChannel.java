/*
 * Adapts the common CommonInterface calls to the Muzhiwan SDK singleton MzwSdkController. Init,
 * login, payment and destroy are forwarded, and their results come back through MzwInitCallback2,
 * MzwLoginCallback and PayResultCallback. Most methods only record the Activity they receive,
 * because MzwLoginCallback reads that field to post its result on the UI thread. The exit view,
 * adult check and person view are not offered here, so those methods return false.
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

import com.muzhiwan.sdk.core.MzwSdkController;
import com.muzhiwan.sdk.service.MzwOrder;

/**
 * 拇指玩渠道实现
 */
public class MzwChannel implements CommonInterface {
    /**
     * Last Activity handed to any method; MzwLoginCallback drops the login result while this is
     * null.
     */
    Activity activity;
    protected ImplCallback callback;

    public void init(Activity context, KKKGameInitInfo kkkGameInitInfo, ImplCallback implCallback) {
        activity = context;
        callback = implCallback;
        // 2 为横屏，1 为竖屏
        int screenOr;
        if(kkkGameInitInfo.isLandScape()){
            screenOr = 2;
        }else{
            screenOr = 1;
        }
        // The init result reaches implCallback through MzwInitCallback2, which reports either 0 or
        // -1.
        MzwSdkController.getInstance().init(activity, screenOr, new MzwInitCallback2(this, implCallback));
    }

    public boolean hasExitView() {
        return false;
    }

    public boolean showExitView(Activity context) {
        activity = context;
        return false;
    }

    public boolean getAdult(Activity context) {
        activity = context;
        return false;
    }

    public void setDebug(boolean debug) {

    }

    public void login(Activity context, SdkLoginInfo sdkLoginInfo) {
        activity = context;
        MzwSdkController.getInstance().doLogin(new MzwLoginCallback(this,sdkLoginInfo));
    }

    public void reLogin(Activity context, SdkLoginInfo sdkLoginInfo) {
        activity = context;
        // Account switching has no SDK call of its own here; it simply runs the same login flow
        // again.
        login(context, sdkLoginInfo);
    }

    public boolean showPersonView(Activity context) {
        activity = context;
        return false;
    }

    public void controlFlow(Activity context, boolean showFlow) {
        activity = context;

    }

    public void charge(Activity context, KKKGameChargeInfo kkkGameChargeInfo) {
        Logger.d("发起支付请求");
        activity = context;
        MzwOrder order = new MzwOrder();
        // The amount is divided by 100 before it is handed to the SDK, so an amount of 600 is sent
        // as 6.
        order.setMoney(kkkGameChargeInfo.getAmount()/100);
        String productName = kkkGameChargeInfo.getProductName();
        order.setProductname(productName);
        String des = kkkGameChargeInfo.getDes();
        // An empty description falls back to the product name.
        order.setProductdesc(TextUtils.isEmpty(des)?productName:des);
        // Extern joins the app key from MetaDataUtil and the game order id with "||", so key K and
        // order 42 give K||42.
        order.setExtern(MetaDataUtil.getMzwAppKey(activity) + "||" + kkkGameChargeInfo.getOrderId());
        Logger.d("订单信息:money_"+order.getMoney()+",name_"+order.getProductname()+",desc_"+order.getProductdesc()+",extern_"+order.getExtern());
        MzwSdkController.getInstance().doPay(order,new PayResultCallback(this));
    }

    public void onDestroy(Activity context) {
        activity = context;
        MzwSdkController.getInstance().destory();
    }

    public void roleLogin(Activity context, KKKGameRoleData kkkGameRoleData) {
        activity = context;

    }

    public void roleCreate(Activity context, KKKGameRoleData kkkGameRoleData) {
        activity = context;

    }

    public void roleLevelUpdate(Activity context, KKKGameRoleData kkkGameRoleData) {
        activity = context;
    }

    public String getUserId() {
        // The user id comes from the shared CommonBackLoginInfo singleton, not from this class.
        return CommonBackLoginInfo.getInstance().userId;
    }

    public String getChannelVersion() {
        return "3.3.7.0";
    }

    public String getChannelName() {
        return "muzhiwan";
    }
}
