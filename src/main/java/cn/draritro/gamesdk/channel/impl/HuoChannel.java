/*
 * Adapts the common channel interface to HuoSdkManager. init sets the orientation and starts SDK
 * initialisation with a HuoInitListener, which adds the login and logout listeners only on
 * success. Login and account-switch results therefore reach the game only after a successful init.
 * Payments and role reports build a RoleInfo from the game's data and hand results to
 * HuoPaymentListener and HuoSubmitRoleListener. Exit view, person view, floating window and debug
 * are not supported and return false or do nothing.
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

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.RoleInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HuoChannel implements CommonInterface {
    private Activity activity;
    /**
     * Package-private so the listeners can report through it; set only in init.
     */
    ImplCallback callback;

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The SDK receives the negation of isLandScape, so a landscape game passes false.
        HuoSdkManager.getInstance().setScreenOrientation(!initInfo.isLandScape());
        HuoSdkManager.getInstance().initSdk(activity, new HuoInitListener(this, callback));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        HuoSdkManager.getInstance().showLogin(true);
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        // Logs out first, then shows login again. HuoLogoutListener also reports reloginOnFinish
        // when that logout succeeds.
        HuoSdkManager.getInstance().logout();
        login(activity, loginInfo);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        //角色相关信息
        RoleInfo role = new RoleInfo();
        role.setEvent(5);//5充值
        role.setServer_id(chargeInfo.getServerId());
        role.setServer_name(chargeInfo.getServerName());
        role.setRole_id(chargeInfo.getRoleId());
        role.setRole_name(chargeInfo.getRoleName());
        // Role and VIP levels must be integer strings. Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric text, which ends the charge before
        // showPay.
        role.setRole_level(Integer.parseInt(chargeInfo.getRoleLevel()));
        role.setRole_vip(Integer.parseInt(chargeInfo.getVipLevel()));
        //CP自定义下单参数
        CustomPayParam customPayParam = new CustomPayParam();
        customPayParam.setCp_order_id(chargeInfo.getOrderId());//下单参数cporderid
        //金额由分换算为元，保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        float price = Float.parseFloat(decimalFormat.format(chargeInfo.getAmount() / 100.0f));
        customPayParam.setProduct_price(price);//商品金额
        customPayParam.setProduct_id(chargeInfo.getProductIdCp());//商品id
        customPayParam.setProduct_name(chargeInfo.getProductName());//商品名称
        customPayParam.setProduct_desc(chargeInfo.getDes());//商品描述
        // The currency is sent as an empty string.
        customPayParam.setCurrency("");//币种
        customPayParam.setRole(role);//下单参数角色信息
        customPayParam.setExt(chargeInfo.getCallBackInfo());//透传参数
        // The result returns through HuoPaymentListener, which maps success to 0 and any error to
        // -2.
        HuoSdkManager.getInstance().showPay(customPayParam, new HuoPaymentListener(this));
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
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isFlag) {

    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        reportRole(1, roleData);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        reportRole(2, roleData);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        reportRole(3, roleData);
    }

    /**
     * Event codes come from the three role callers: 1 login, 2 create, 3 level-up. Level parsing
     * has the same integer-string precondition as charge.
     */
    private void reportRole(int event, KKKGameRoleData roleData) {
        //1角色登录，2角色创建，3等级提升
        //角色相关信息
        RoleInfo role = new RoleInfo();
        role.setEvent(event);
        role.setServer_id(roleData.getServerId());
        role.setServer_name(roleData.getServerName());
        role.setRole_id(roleData.getRoleId());
        role.setRole_name(roleData.getRoleName());
        role.setRole_level(Integer.parseInt(roleData.getRoleLevel()));
        role.setRole_vip(Integer.parseInt(roleData.getVipLevel()));
        // HuoSubmitRoleListener only logs the outcome; nothing is reported to the game.
        HuoSdkManager.getInstance().setRole(role, new HuoSubmitRoleListener(this));
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "8.0";
    }

    @Override
    public String getChannelName() {
        return "99youhuo";
    }

    @Override
    public void onDestroy(Activity activity) {
        //回收内存
        HuoSdkManager.getInstance().recycle();
    }
}
