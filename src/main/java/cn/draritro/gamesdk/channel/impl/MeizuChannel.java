/*
 * Adapts the Meizu game center SDK to the common channel interface. Login runs as a chain of
 * listeners: the login result stores the account, fetchAuthInfo queries real-name status,
 * authenticateRealName prompts when needed, and notifyLoginSuccess reports uid, session and age.
 * getOrderId fills the order fields that charge later copies into an MzBuyInfo, so for a purchase
 * it has to run first. reloginPending and loggingOut are shared with MeizuLoginListener so it can
 * tell a switch made in the Meizu UI from a logout this class started.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.meizu.gamesdk.model.model.GameRoleInfo;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.common.exception.ParamsException;
import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;

import org.json.JSONException;
import org.json.JSONObject;

public class MeizuChannel implements CommonInterface, IApplication, IOrder {

    /**
     * Age from the real-name query, or 0 when authentication returns code 2; it is sent in the
     * login JSON.
     */
    int age;
    /**
     * Latest activity passed to any entry point; the auth, pay and logout calls use it.
     */
    private Activity activity;
    /**
     * Set by MeizuLoginListener after a switch made in the Meizu UI. The next reLogin then only
     * clears it instead of logging out again.
     */
    boolean reloginPending;
    /**
     * Set before this class calls logout. While it is set, a -1 result seen by MeizuLoginListener
     * only clears it and is not reported as a switch.
     */
    boolean loggingOut;
    /**
     * App id read from metadata in init and kept as a string; used for auth queries, order JSON
     * and purchases.
     */
    private String appId;
    protected ImplCallback callback;
    String sessionId;
    /**
     * Meizu uid. It is null before login and after a switch, which is how controlFlow decides
     * whether to show the game bar.
     */
    String uid;
    /**
     * Account from the last successful Meizu login. While it is null, fetchAuthInfo skips its
     * query and notifyLoginSuccess reports failure.
     */
    MzAccountInfo accountInfo;
    /**
     * 支付签名
     */
    String sign = "";
    /**
     * 签名类型
     */
    String signType = "MD5";
    /**
     * 购买数量
     */
    private int buyCount = 1;
    /**
     * 应用开发商扩展字段
     */
    private String cpUserInfo = "ok";
    /**
     * 支付总额
     */
    private String orderAmount = "";
    /**
     * 商品ID
     */
    private String productId = "";

    /**
     * 商品标题
     */
    private String productSubject = "";
    /**
     * 商品描述
     */
    private String productBody = "xxx";
    /**
     * 商品单位
     */
    private String productUnit = "xxx";
    /**
     * 商品单价
     */
    private String perPrice = "";
    /**
     * 时间戳，从1970年1月1日0点0分起的毫秒数
     */
    private long createTime = 1385452122;
    /**
     * 订单支付类型
     */
    private int payType;

    /**
     * Created in init only when the metadata checks pass, so every use checks it for null.
     */
    MzGameBarPlatform gameBar;

    @Override
    public String getChannelVersion() {
        return "5.2.7.P";
    }

    @Override
    public String getChannelName() {
        return "mz";
    }

    @Override
    public void init(Activity activity, KKKGameInitInfo kkkGameInitInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;

        // Both a non-empty app key and a non-zero app id are required; on failure no game bar is
        // created and appId stays unset.
        if (TextUtils.isEmpty(MetaDataUtil.getAppkey(this.activity))
                || MetaDataUtil.getAppId(this.activity) == 0) {
            callback.initOnFinish(-1, "初始化失败，参数错误");
            return;
        }
        appId = MetaDataUtil.getAppId(this.activity) + "";
        Logger.d("登录 appid--" + appId);
        gameBar = new MzGameBarPlatform(activity, 4);
        callback.initOnFinish(0, "初始化成功");
    }

    @Override
    public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        Logger.d("login");
        // The result goes to MeizuLoginListener, which continues into the real-name checks instead
        // of reporting success directly.
        MzGameCenterPlatform.login(activity, new MeizuLoginListener(this));
    }

    /**
     * Final step of the login chain. It sends uid, session_id and age as JSON, with uid as the
     * user id and an empty second field, and a null accountInfo becomes onLoginFail(-1). A
     * JSONException is only printed, leaving the game with no login result.
     */
    final void notifyLoginSuccess() {
        if (accountInfo != null) {
            JSONObject loginJson = new JSONObject();
            try {
                loginJson.put("uid", uid);
                loginJson.put("session_id", sessionId);
                loginJson.put("age", age);
                Logger.d("hasCheck=true;11111");
                callback.onLoginSuccess(uid, "", loginJson,
                        null, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Logger.d("登录失败 MzAccountInfo = null");
            callback.onLoginFail(-1);
        }
    }

    /**
     * Queries real-name status for the current account; with no account, nothing is requested and
     * no callback follows.
     */
    final void fetchAuthInfo() {
        if (accountInfo != null) {
            MzGameCenterPlatform.getMzAuthenticationInfo(activity, appId, accountInfo,
                    new MeizuAuthInfoListener(this));
        }
    }

    /**
     * Opens Meizu real-name authentication. MeizuAuthenticateListener then finishes login, repeats
     * the query or prompts again.
     */
    final void authenticateRealName() {
        MzGameCenterPlatform.authenticateID(activity, new MeizuAuthenticateListener(this));
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
        this.activity = activity;
        Logger.d("relogin");
        // A switch already completed in the Meizu UI is consumed here without another logout.
        if (reloginPending) {
            reloginPending = false;
        } else {
            // Set before logout so the resulting -1 is not taken as a user switch.
            // MeizuReloginListener then starts a fresh login whatever the logout result.
            loggingOut = true;
            MzGameCenterPlatform.logout(activity, new MeizuReloginListener(this, activity, sdkLoginInfo));
        }
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
        this.activity = activity;
        String orderId = kkkGameChargeInfo.getOrderId();
        // Reads the order fields set by the last getOrderId call, plus uid from login and appId
        // from init; only the order id comes from this charge info.
        MzBuyInfo mzBuyInfo = new MzBuyInfo().
                setBuyCount(buyCount).
                setCpUserInfo(cpUserInfo).
                setOrderAmount(orderAmount).
                setOrderId(orderId).
                setPerPrice(perPrice).
                setProductBody(productBody).
                setProductId(productId).
                setProductSubject(productSubject).
                setProductUnit(productUnit).
                setSign(sign).
                setSignType(signType).
                setCreateTime(createTime).
                setAppid(appId).
                setUserUid(uid).
                setPayType(payType);
        // MeizuPayListener maps the result to onPayFinish code 0 or -2.
        MzGameCenterPlatform.payOnline(this.activity,
                mzBuyInfo.toBundle(),
                new MeizuPayListener(this));
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        MzGameCenterPlatform.exitSDK(activity, new MeizuExitCallback(this));
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    /**
     * Forwards pause and resume to the game bar. The bar is shown only while a uid is held, so it
     * stays hidden before login and after a switch.
     */
    @Override
    public void controlFlow(Activity activity, boolean onResume) {
        if (onResume) {
            if (gameBar != null) {
                gameBar.onActivityResume();
                if (uid != null) {
                    gameBar.showGameBar();
                }
            }
        } else {
            if (gameBar != null) {
                gameBar.onActivityPause();
                if (uid != null) {
                    gameBar.hideGameBar();
                }
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        // Marks this logout as started here so MeizuLoginListener does not report it as an account
        // switch.
        loggingOut = true;
        MzGameCenterPlatform.logout(activity, new MeizuLoginCallback(this));
        if (gameBar != null) {
            gameBar.onActivityDestroy();
        }
    }

    @Override
    public void initGamesApi(Application application) {
        // Runs at application start; an app id of 0 or a null key is passed on as an empty string
        // rather than skipped.
        MzGameCenterPlatform.init(
                application,
                MetaDataUtil.getAppId(application) == 0 ? "" : MetaDataUtil.getAppId(application) + "",
                MetaDataUtil.getAppkey(application) == null ? "" : MetaDataUtil.getAppkey(application));
    }

    @Override
    public void attachBaseContext(Application application, Context base) {

    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData playerData) {
        this.activity = activity;
        submitRoleData(activity, playerData);
    }

    /**
     * Shared by role login, creation and level updates. Only ParamsException is caught, so a
     * non-numeric role or VIP level throws NumberFormatException to the caller.
     */
    private void submitRoleData(Activity activity, KKKGameRoleData playerData) {
        try {
            GameRoleInfo mGameInfo = new GameRoleInfo();
            mGameInfo.setRoleId(playerData.getRoleId());
            mGameInfo.setRoleName(playerData.getRoleName());
            mGameInfo.setRoleZone(playerData.getServerId());
            mGameInfo.setRoleLevel(Integer.parseInt(playerData.getRoleLevel()));
            mGameInfo.setRoleVip(Integer.parseInt(playerData.getVipLevel()));
            MzGameCenterPlatform.submitRoleInfo(activity, mGameInfo.toBundle());
        } catch (ParamsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData playerData) {
        this.activity = activity;
        submitRoleData(activity, playerData);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData playerData) {
        this.activity = activity;
        submitRoleData(activity, playerData);
    }

    @Override
    public void getOrderId(Activity activity, KKKGameChargeInfo kkkGameChargeInfo, IRequestCallback callback) {
        if (TextUtils.isEmpty(kkkGameChargeInfo.getProductId())) {
            kkkGameChargeInfo.setProductId("1");
        }
        // Clears the previous signature fields; charge sends whatever these hold when it runs.
        sign = null;
        signType = null;
        try {
            // The amount is in cents and divided with integer division: 1999 becomes "19" and 50
            // becomes "0".
            orderAmount = kkkGameChargeInfo.getAmount() / 100 + "";
            productId = kkkGameChargeInfo.getProductId();
            perPrice = kkkGameChargeInfo.getAmount() / 100 + "";
            // Positive amounts use pay type 0, and the subject comes from the description or else
            // from amount times rate. Because * and / bind before +, the number is computed first:
            // 600 cents at rate 10 gives "购买60" followed by the product name. Zero or negative
            // amounts use pay type 1.
            if (kkkGameChargeInfo.getAmount() >= 1) {
                payType = 0;
                if (TextUtils.isEmpty(kkkGameChargeInfo.getDes())) {
                    productSubject = "购买" + kkkGameChargeInfo.getAmount() / 100 * kkkGameChargeInfo.getRate() + kkkGameChargeInfo.getProductName();
                } else {
                    productSubject = "购买" + kkkGameChargeInfo.getDes();
                }
            } else {
                payType = 1;
                productSubject = "充值" + kkkGameChargeInfo.getProductName();
            }
            JSONObject info = new JSONObject();
            // Overwrites the default time with the current one; charge later sends this same
            // value.
            createTime = System.currentTimeMillis();
            info.put("app_id", appId);
            info.put("buy_amount", buyCount + "");
            info.put("create_time", createTime + "");
            info.put("pay_type", payType + "");
            info.put("product_body", productBody);
            info.put("product_id", productId);
            info.put("product_subject", productSubject);
            info.put("product_per_price", perPrice);
            info.put("product_unit", productUnit);
            info.put("uid", uid);
            info.put("user_info", cpUserInfo);
            info.put("total_price", orderAmount);
            // The order JSON goes to the common layer, and SignResponseCallback receives the
            // response together with the charge info and the game's callback.
            this.callback.getOrderId(info, kkkGameChargeInfo, new SignResponseCallback(this, kkkGameChargeInfo, callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getUserId() {
        // Returns the id held by the shared CommonBackLoginInfo, not this channel's Meizu uid.
        return CommonBackLoginInfo.getInstance().userId;
    }
}
