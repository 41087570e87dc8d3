/*
 * Implements IPayManager with empty defaults for many platform hooks, and real logic for the
 * server login, the order request and play-time reporting. loginSuccessSplus signs the channel
 * login data and posts it. mLogindataCallback parses the reply into the shared account fields,
 * exposes them through a live UserAccount and calls the LoginCallBack. Failures go through
 * showFailrAlertDialog, which reposts the saved params until failNum reaches 5. getSplusRecharge
 * signs and posts an order, and parseSplusJson turns the reply into an order id, an H5 pay page or
 * a failure callback. onStart and onStop use getLoginTime and the role stored by sendGameStatics
 * to measure foreground time and send it as a statistic.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.android.splus.sdk.apiinterface.bugly.TXBugly;
import com.android.splus.sdk.apiinterface.config.SplusLanguage;
import com.android.splus.sdk.apiinterface.data.FYDataLogCache;
import com.android.splus.sdk.apiinterface.data.FYDataLogSave;
import com.android.splus.sdk.apiinterface.data.FYDataUtil;
import com.android.splus.sdk.apiinterface.h5pay.YhyH5PayActivity;
import com.android.splus.sdk.apiinterface.limit.CheckLoginTOffline;
import com.android.splus.sdk.apiinterface.limit.LimitBean;
import com.android.splus.sdk.apiinterface.log.SplusCrashHandler;
import com.android.splus.sdk.apiinterface.log.SplusLogToServer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AbstractIPayManager implements IPayManager {
    public static final String TAG = "11WAN_LOG";
    /**
     * Holds the last serverId passed to the nine-argument sendGameStatics. It is static, so every
     * instance shares it.
     */
    public static String mserverId = "";
    /**
     * closeProgressDialog and the login reply handler dereference this without a null check, so
     * loginSuccessSplus or getSplusRecharge must have run before them.
     */
    Activity activity;
    protected ProgressDialog mProgressDialog;
    /**
     * Rebuilt by the login reply handler on each successful reply. getSplusRecharge falls back to
     * the switched-login user from InitBean while this is still null.
     */
    protected UserAccount mUserModel = null;
    /**
     * Empty until the first successful login. The reply handler compares the old value with the
     * new uid to set isSwitchAccount, and onStart/onStop track time only while it is non-empty.
     */
    protected String mUid = "";
    protected boolean isSwitchAccount = false;
    protected String mPassport = "";
    protected String mSessionid = "";
    protected String mTimestamp = "";
    protected String mSign = "";
    protected String mPartner_Uid = "";
    protected String mChanelId = "";
    protected String mChanelLable = "";
    protected String mChanelName = "";
    protected String partnerUserName = "";
    protected JSONObject weixinUserInfo = null;
    protected String mGuid = "";
    /**
     * String flag copied from the login reply. "1" triggers the new-account statistic, and it
     * resets to "0" whenever the reply omits the key.
     */
    protected String isNewUser = "0";
    protected LoginCallBack mLoginCallBack = null;
    private FuctionManager fuctionManager = null;
    private LoginExtCallBack mLoginExtCallBack = null;
    /**
     * When true, a successful login skips loginSuccess. The ext object is still delivered to
     * mLoginExtCallBack whenever the reply carries one.
     */
    private boolean isLoginCallback = false;
    /**
     * Entries are copied into the login request map after the built-in keys, so a key with the
     * same name overrides the SDK's own value.
     */
    private Map<String, String> loginExParams = null;
    /**
     * Copied into the order request map last, so these entries override built-in keys such as
     * money or uid if the names collide.
     */
    private Map<String, String> rechargeParams = null;
    LoginFailrCallBack loginFailrCallBack = null;
    /**
     * Sent as "goodsID" only when it is non-null and non-empty.
     */
    private String goodsID = "";
    private int screenType = 1;
    /**
     * When true, a successful login writes the partner uid under "puid" into the "splustest"
     * shared preferences.
     */
    protected boolean isTestSavePuid = false;
    /**
     * Defaults to true, which keeps onWindowFocusChanged from reporting a cancelled login. It must
     * be set to false for a focus return to raise error 8003.
     */
    protected boolean isSdkLoginCanle = true;
    /**
     * Null means APIConstants.LOGIN_URL is used, both for the first post in loginSuccessSplus and
     * for every retry from the failure dialog.
     */
    private String mPexLogin_Url = null;
    /**
     * Null means APIConstants.PAY_URL. A non-null value also makes parseSplusJson return the whole
     * reply JSON instead of the bare order id.
     */
    private String mPexPay_Url = null;

    @Override
    public boolean callADChannelMethod(Activity activity, String adSdk, HashMap<String, String> map, ADCommonADCallback adLoginCallBackAbstress) {
        return false;
    }

    @Override
    public void setLoginType(String type) {

    }

    @Override
    public String getLoginType() {
        return null;
    }

    public interface LoginFailrCallBack {
        void callBack();
    }

    RechargeOriderCallBack mOriderCallBack = null;
    /**
     * Cleared at the start of each getSplusRecharge and set to the order id once parseSplusJson
     * reads a data object.
     */
    String mOride = "";

    @Override
    public FuctionManager getFuctionManager() {
        return FuctionManager.getFuctionManager();
    }

    @Override
    public void bindUser() {

    }

    @Override
    public boolean isBindUser() {
        return false;
    }

    @Override
    public void enterUserCenter(Activity activity, LogoutCallBack back) {

    }

    @Override
    public void AdjustGameLevelData(String data) {
    }

    @Override
    public void enterBBS(Activity activity) {

    }

    @Override
    public void cSCenter(Activity activity, String data) {

    }

    @Override
    public void creatFloatButton(Activity activity, boolean ispos, int pos, float transparency) {

    }

    @Override
    public void dissmissFloatButton(Activity activity) {

    }

    @Override
    public void setDBUG(boolean isDebug) {

    }

    @Override
    public void fbLoginStatus(FBLoginStatusCallback loginstatuscallback) {

    }

    @Override
    public void selectEfunfunUser(Activity activity, XMSelectEfunfunServerCallBack back) {

    }

    @Override
    public void efunfunUserServiceLogin() {

    }

    @Override
    public XMEfunfunServerInfo getXmEfunfunServerInfo() {
        return null;
    }

    @Override
    public void oriderCallback() {
        SDKLog.d(TAG, "oriderCallback() mOriderCallBack.callBack(mOride)");
    }

    @Override
    public boolean isMusicEnabled() {
        return false;
    }

    @Override
    public void loginEfunfunUser(Activity activity, XMLoginEfunfunServerCallBack back) {

    }

    public void setPexLogin_Url(String pexLogin_Url) {
        this.mPexLogin_Url = pexLogin_Url;
    }

    @Deprecated
    public void setLoginFailrCallBack(LoginFailrCallBack loginFailrCallBack) {
        this.loginFailrCallBack = loginFailrCallBack;
    }

    public void setLoginExtCallBack(LoginExtCallBack mLoginExtCallBack, boolean isLoginCallback) {
        // Sets both values together so the ext callback and the suppression of loginSuccess are
        // configured as one step.
        this.mLoginExtCallBack = mLoginExtCallBack;
        this.isLoginCallback = isLoginCallback;
    }

    @Override
    public void rechargeByQuota(Activity activity, RechargeBean mRechargeBean, RechargeCallBack mRechargeCallBack) {

    }

    /**
     * 充值额外参数
     *
     * @param rechargeParams
     */
    public void rechargeSetParams(Map<String, String> rechargeParams) {
        // Only the caller's map is kept, by reference, so changes the caller makes later appear in
        // the next order request.
        this.rechargeParams = new HashMap<String, String>();
        this.rechargeParams = rechargeParams;
    }

    /**
     * 额外登录参数
     *
     * @param loginExParams
     */
    public void loginSetParams(Map<String, String> loginExParams) {
        // Only the caller's map is kept, by reference, so changes the caller makes later appear in
        // the next login request.
        this.loginExParams = new HashMap<String, String>();
        this.loginExParams = loginExParams;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Activity activity, Integer gameid, String partner,
                     InitCallBack callBack, boolean istestquick, Integer screenType) {
        // Only the screen type is recorded here. Gameid, partner and the callback are not stored
        // by this method.
        this.screenType = screenType;

    }

    //SPlus 封装登陆接口
    public void setLoginCallBack(LoginCallBack loginCallBack) {
        // Arms the cancel detection: isStartSdkLogined is true and isSplusLoginBack false until
        // loginSuccessSplus or a server reply flips it.
        this.mLoginCallBack = loginCallBack;
        isStartSdkLogined = true;
        isSplusLoginBack = false;
    }

    public void sdkLoginLog(String errorMsg) {
    }

    @Override
    public void setInitBean(InitBean initBean) {

    }

    @Override
    public void login(Activity activity, LoginCallBack callBack) {
        SDKLog.d(TAG, "login");
    }

    @Override
    public void switchAccount(Activity activity, LoginCallBack callBack) {

    }

    @Override
    public void logout(Activity activity, LogoutCallBack callBack) {

    }


    private int failNum = 0;//登陆失败重试次数，等于5时回调登录失败
    private String logRequestUrl = "";
    /**
     * Shared reply handler for the first login post and for every retry posted from
     * showFailrAlertDialog, so failNum accumulates across attempts.
     */
    private NetHttpUtil.DataCallback<JSONObject> mLogindataCallback = new NetHttpUtil.DataCallback<JSONObject>() {

        @Override
        public void callbackError(String result) {
            // Marks that the server answered, so onWindowFocusChanged will not report this attempt
            // as cancelled.
            isSplusLoginBack = true;
            closeProgressDialog();
            String errorCode = result;
            SDKLog.d(TAG, "callbackError(String error):" + result);
            // After five retries through the dialog, the next failure reports 8002 and resets the
            // counter. For example, with failNum at 5 an error "timeout" gives loginFaile(8002,
            // "code: timeout") and no dialog.
            if (failNum == 5) {
                failNum = 0;
                sdkLoginLog(errorCode);
                if (mLoginCallBack != null) {
                    mLoginCallBack.loginFaile(8002, "code: " + result);
                }
                return;
            }
            SDKLog.d(TAG, "faile ---------------");
            sdkLoginLog(errorCode);
            showFailrAlertDialog(activity, result);
        }

        @Override
        public void callbackSuccess(JSONObject jon) {
            closeProgressDialog();
            isSplusLoginBack = true;
            SDKLog.d(TAG, "splus 登陆后回调:" + jon);

            try {
                // Only code 1 counts as success. Any other code, or a null reply, goes to the
                // retry path below.
                if (jon != null && jon.optInt("code") == 1) {
                    failNum = 0;
                    JSONObject jsonObject = jon.optJSONObject("data");
                    // A code-1 reply with no data object makes jsonObject null, so this call
                    // throws and the catch block handles it as a failure.
                    JSONObject jsonObject2 = jsonObject.optJSONObject("ext");
                    if (jsonObject2 != null) {
                        if (mLoginExtCallBack != null) {
                            //SPlus 封装登陆扩展参数数据
                            mLoginExtCallBack.callBackExt(jsonObject2);
                        }
                    }
                    String user_uid = jsonObject.optString("uid");
                    // Example: a previous uid "100" and a new "200" mark a switch; the same "100"
                    // or an empty previous uid on first login give false.
                    if (mUid != null && !"".equals(mUid)
                            && !mUid.equals(user_uid)) {// 切换了账号

                        isSwitchAccount = true;
                    } else if (mUid.equals(user_uid)) {
                        isSwitchAccount = false;
                    } else {
                        isSwitchAccount = false;
                    }

                    mUid = jsonObject.optString("uid");
                    //数据分析渠道账号id
                    FYDataLogCache.channelAccid = mUid;
                    // Restarts the session clock and fetches the server login time in the
                    // background; onStop needs both to be positive before it reports play time.
                    if (mUid != null && !"".equals(mUid)) {
                        startTime = DateUtil.getUnixTime();
                        SDKLog.d("11WAN_LOG", "login startTime=" + startTime);
                        getLoginTime(activity);
                    }
                    mPassport = jsonObject.optString("username");
                    mSessionid = jsonObject.optString("sessionID");
                    mTimestamp = jsonObject.optString("timestamp");
                    mSign = jsonObject.optString("sign");
                    mPartner_Uid = jsonObject.optString("partner_uid");
                    // Missing keys get fixed defaults: partner becomes "0", partnerCode and
                    // partnerName become "test", partnerUserName becomes "" and isNewUser becomes
                    // "0".
                    if (jsonObject.has("partner")) {
                        mChanelId = String.valueOf(jsonObject.optInt("partner"));
                    } else {
                        mChanelId = "0";
                    }
                    if (jsonObject.has("partnerCode")) {
                        mChanelLable = jsonObject.optString("partnerCode");
                    } else {
                        mChanelLable = "test";
                    }
                    if (jsonObject.has("partnerName")) {
                        mChanelName = jsonObject.optString("partnerName");
                    } else {
                        mChanelName = "test";
                    }


                    if (jsonObject.has("partnerUserName")) {
                        partnerUserName = jsonObject.optString("partnerUserName");
                    } else {
                        partnerUserName = "";
                    }
                    if (jsonObject.has("isNewUser")) {
                        isNewUser = jsonObject.optString("isNewUser");
                    } else {
                        isNewUser = "0";
                    }

                    // The getters read the fields at call time rather than copying them, so later
                    // logins, or getSplusRecharge reassigning mUid and mPassport, show through
                    // this same object.
                    mUserModel = new UserAccount() {

                        @Override
                        public String getUserName() {

                            return mPassport;
                        }

                        @Override
                        public String getUserUid() {
                            return mUid;
                        }

                        @Override
                        public String getSession() {
                            return mSessionid;
                        }

                        @Override
                        public String getTimestamp() {
                            return mTimestamp;
                        }

                        @Override
                        public String getSign() {

                            return mSign;
                        }

                        @Override
                        public String getPartner_Uid() {

                            return mPartner_Uid;
                        }


                        @Override
                        public String getChannelId() {
                            return mChanelId;
                        }

                        @Override
                        public String getChannelLable() {
                            return mChanelLable;
                        }

                        @Override
                        public String getChannelName() {
                            return mChanelName;
                        }

                        @Override
                        public String getPartnerUserName() {

                            return partnerUserName;
                        }

                        @Override
                        public JSONObject getWeiXinUserInfo() {

                            return weixinUserInfo;
                        }

                        @Override
                        public String getGuid() {
                            return mGuid;
                        }

                        @Override
                        public boolean isSwitchAccount() {

                            return isSwitchAccount;
                        }

                    };
                    // 测试模式下保存puid到本地
                    if (isTestSavePuid) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("puid", mPartner_Uid);
                        SDKLog.d(TAG, "mPartner_Uid:" + mPartner_Uid);
                        AppSdkInfoUtil.saveSharedPreferences(activity, "splustest", map);
                    }

                    SDKLog.d(TAG, "Splus login ---->登陆成功跳转页面");
                    if ("1".equals(isNewUser)) {
                        // The new-account statistic (type "3") is posted on the UI thread, after
                        // the account fields above are already set.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SDKLog.d(TAG, "isNewUser = 1 发送账号新增数据到数据中心~~~");
                                PayManager.getInstance().sendGameStatics(activity, "3", mUid, "", "", "", "", "0", "", "0", "", "3");
                            }
                        });
                    }

                    // The uid goes onto the LimitBean that loginSuccessSplus created. The SDK info
                    // check runs only for a first or same-account login, not after an account
                    // switch.
                    CheckLoginTOffline.getInstant().getLimitBean().setUid(mUid);
                    if (!isSwitchAccount) {
                        CheckLoginTOffline.getInstant().checkSdkInfo(activity);
                    }
                    SDKLog.d(TAG, "sdk isSwitchAccount = " + mUserModel.isSwitchAccount());
                    SDKLog.d(TAG, "sdk uid = " + mUserModel.getUserUid());
                    SDKLog.d(TAG, "sdk wxUserInfo = " + mUserModel.getWeiXinUserInfo());
                    if (mLoginCallBack != null && !isLoginCallback) {//sdk扩展参数回调走就不再走sdk登录回调
                        mLoginCallBack.loginSuccess(mUserModel);
                    }
                } else {
                    SDKLog.d(TAG, "Splus login ---->登陆失败回调");
                    // Same retry rule as callbackError: below five retries a dialog with the
                    // server's msg appears, and at five the error callback fires with the numeric
                    // code.
                    if (failNum == 5) {
                        failNum = 0;
                        if (mLoginCallBack != null) {
                            mLoginCallBack.loginFaile(8002, "code: " + jon.optInt("code"));
                        }
                        sdkLoginLog(jon.toString());
                        return;
                    }
                    SDKLog.d(TAG, "faile ---------------");
                    sdkLoginLog(jon.toString());
                    showFailrAlertDialog(activity, jon.optString("msg"));
                }

            } catch (Exception e) {
                // Reached when parsing throws, for example on a missing data object. It follows
                // the same five-retry rule and guards jon against null.
                if (failNum == 5) {
                    failNum = 0;
                    if (mLoginCallBack != null) {
                        mLoginCallBack.loginFaile(8002, "code: " + (jon == null ? "" : jon.optInt("code")));
                    }
                    sdkLoginLog(String.valueOf(jon));
                    return;
                }
                SDKLog.d(TAG, "faile ---------------");
                showFailrAlertDialog(activity, jon == null ? "" : jon.optString("msg"));
                sdkLoginLog(String.valueOf(jon));
            }
        }
    };


    protected void closeProgressDialog() {
        // Uses the activity field, not a parameter. Dismissal is posted to the UI thread because
        // the network callbacks may run elsewhere.
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                SDKLog.d(TAG, "----------this.mProgressDialog.dismiss()");
            }
        });

    }

    @Deprecated
    public void setmUserModel(UserAccount userModel) {
        this.mUserModel = userModel;

    }

    @Override
    public void recharge(Activity activity, RechargeBean mRechargeBean, RechargeCallBack mRechargeCallBack) {
    }


    public void setPexPayUrl(String pexPay_Url) {
        this.mPexPay_Url = pexPay_Url;

    }

    public void setgoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void getSplusRecharge(final Activity activity, final RechargeBean mRechargeBean, final RechargeCallBack h5RechargeCallBack, final RechargeOriderCallBack oriderCallBack
    ) {
        // Stores the activity so parseSplusJson can start the H5 pay screen from it later.
        this.activity = activity;
        mOriderCallBack = oriderCallBack;
        mOride = "";
        // A null bean or a null InitBean returns silently, and neither callback is called.
        if (mRechargeBean == null) {
            return;
        }
        InitBean initBean = mRechargeBean.getInitBean();

        HashMap<String, Object> map = new HashMap<String, Object>();
        if (initBean == null) {
            return;
        }
        String partner = null;
        String deviceno = null;
        String orderid = null;
        float money = 0;
        Integer gameid = initBean.getGameid();
        String sign = null;
        long time = 0;
        String ext = null;
        String payway = null;
        Integer serverID = null;
        String roleID = null;
        String roleName = null;
        String serverName = null;
        String roleLevel = null;
        String productId = null;
        String goodsInfo = null;
        String referer = null;

        partner = initBean.getPartner();
        referer = initBean.getReferer();

        // A non-empty sub-channel id from sdkChanelInfo replaces the InitBean referer in the order
        // request.
        if (InitBean.sdkChanelInfo != null) {
            String subChannelId = InitBean.sdkChanelInfo.getSubChannelId();
            SDKLog.d(TAG, "getSubChannelId = " + subChannelId);
            if (subChannelId != null && !"".equals(subChannelId)) {
                referer = subChannelId;
                SDKLog.d(TAG, "referer = " + referer);
            }
        }

        SDKLog.d(TAG, "referer = " + referer);


        time = DateUtil.getUnixTime();
        deviceno = initBean.getDeviceNo();
        payway = mRechargeBean.getmPayway();
        serverName = mRechargeBean.getServerName();
        serverID = mRechargeBean.getServerId();
        roleID = mRechargeBean.getRoleId();
        roleName = mRechargeBean.getRoleName();
        ext = mRechargeBean.getPext();
        roleLevel = mRechargeBean.getRoleLevel();
        productId = String.valueOf(mRechargeBean.getProductId());
        orderid = mRechargeBean.getOutOrderid();

        if (mUserModel == null) { //登陆用户不存在时，使用切换登录的用户
            mUserModel = InitBean.initBean.mChangeLoginUserModel;
        }
        if (mUserModel != null) {
            mUid = mUserModel.getUserUid();
        }
        if (mUserModel != null) {
            mPassport = mUserModel.getUserName();
        }
        money = mRechargeBean.getMoney();
        String sign_key = initBean.getAppKey();
        // Plain string concatenation before MD5. Example: gameid 10, deviceno "d", partner "p",
        // uid "u", money 6.0f, time 100 and key "k" give "10dpu6.0100k".
        goodsInfo = gameid + deviceno + partner + mUid + money + time + sign_key;

        sign = MD5Util.getMd5toLowerCase(goodsInfo);
        map.put("deviceno", deviceno);
        map.put("gameid", gameid);
        map.put("partner", partner);
        map.put("referer", referer);
        String imei = Phoneuitl.getIMEI_dvo(activity);
        map.put("imei", imei);
        map.put("time", time);
        map.put("sign", sign);
        map.put("uid", mUid);
        map.put("productId", productId);
        map.put("productName", mRechargeBean.getProductName());
        map.put("passport", mPassport);
        map.put("serverId", serverID);
        map.put("serverName", serverName);
        map.put("roleId", roleID);
        map.put("roleName", roleName);
        // Empty, the literal "null" and null all become "0". The equals calls are made on the
        // constants, so a null roleLevel reaches the null test without throwing.
        roleLevel = "".equals(roleLevel) || "null".equals(roleLevel) || roleLevel == null ? "0" : roleLevel;
        map.put("roleLevel", roleLevel);
        map.put("money", money);
        map.put("pext", ext);
        map.put("payway", payway);
        map.put("mode", Phoneuitl.MODE);
        map.put("os", "android");
        String systemVersion = Phoneuitl.OSVER;
        map.put("osver", systemVersion);
        map.put("sdkver", AppSdkInfoUtil.getSDKVersion(activity, partner));
        String game_version = AppSdkInfoUtil.getGameVersion(activity);
        map.put("gamever", game_version);
        map.put("mac", Phoneuitl.getLocalMacAddress(activity));
        map.put("bundleName", AppSdkInfoUtil.getBundleId(activity));
        map.put("gameName", AppSdkInfoUtil.getGameName(activity));
        int telPparemData = 0;
        if (money > 0) {//真钱充值时为1
            telPparemData = 1;
        }
        map.put("osType", "2");
        map.put("type", telPparemData);
        map.put("debug", 1);
        map.put("gameOrderid", orderid);
        map.put("account", mPassport);
        map.put("yjChannelid", InitBean.yiJieChannelId);
        String isClient = initBean.getIsClient();
        // isClient "1" sends sdkType "1"; any other value sends "0".
        if (isClient.equals("1")) {
            map.put("sdkType", "1");
        } else {
            map.put("sdkType", "0");
        }
        SDKLog.d(TAG, "iscliect = " + initBean.getIsClient());
        map.put("accountId", FYDataUtil.mAccountId == null ? mUid : FYDataUtil.mAccountId);//数据分析accountId
        map.put("vipLevel", FYDataUtil.mVipLevel == null ? "0" : FYDataUtil.mVipLevel);//数据分析的vipLevel,没有时传0
        // Each device probe has a fallback: network "4", resolution "0*0" and operators "". This
        // keeps a failing lookup from aborting the order.
        try {
            map.put("network", Phoneuitl.GetNetworkType(activity));//网络类型
        } catch (Exception e) {
            map.put("network", "4");
        }
        try {
            int hpixels = Phoneuitl.getHpixels(activity);
            int wpixels = Phoneuitl.getWpixels(activity);
            String resolution = hpixels + "*" + wpixels;
            map.put("resolution", resolution);//分辨率
        } catch (Exception e) {
            map.put("resolution", "0" + "*" + "0");//分辨率
        }
        map.put("country", Phoneuitl.getCountryZipCode(activity));//国家
        try {
            String providersName = Phoneuitl.getProvidersName(activity);
            map.put("operators", providersName == null ? "" : providersName);//运营商
        } catch (Exception e) {
            map.put("operators", "");
        }
        //参数中传入商品ID
        if (goodsID != null && !"".equals(goodsID)) {
            map.put("goodsID", goodsID);
        }

        // Values are converted with String.valueOf, so a null entry is sent as the text "null".
        if (rechargeParams != null && rechargeParams.size() > 0) {
            Set<String> keys = rechargeParams.keySet();
            for (String key : keys) {
                map.put(key, String.valueOf(rechargeParams.get(key)));
            }
        }

        // This GET-style URL is built only for logging. The order itself is POSTed through the
        // RequestModel to the same base URL.
        String requestUrl = NetHttpUtil.hashMapTOgetParams(map, mPexPay_Url == null ? APIConstants.PAY_URL : mPexPay_Url);
        SDKLog.d(TAG, requestUrl);

        logRequestUrl = requestUrl;
        SDKLog.d(TAG, "PAY_URL paras: " + requestUrl);
        RequestModel requestModel = new RequestModel(mPexPay_Url == null ? APIConstants.PAY_URL : mPexPay_Url, map, new LoginParser());

        NetHttpUtil.getDataFromServerPOST(activity, requestModel, new NetHttpUtil.DataCallback<JSONObject>() {

            @Override
            public void callbackError(String result) {
                // A transport failure reaches the game as rechargeFaile(1003, result).
                h5RechargeCallBack.rechargeFaile(1003, result);
                sdkRechargeLog(result);
            }

            @Override
            public void callbackSuccess(JSONObject result) {
                // Parsing runs first because it sets FYDataUtil.isSendrecharge, which the next
                // check reads.
                String orider = parseSplusJson(result, mRechargeBean, h5RechargeCallBack);

                if (FYDataUtil.isSendrecharge) {
                    FYDataUtil.rechargeBean = mRechargeBean;
                    FYDataUtil.rechargeBean.setZhOrderId(orider);
                    new FYDataLogSave().payDataLogSave(activity, mRechargeBean);
                }

                // An empty order id means parseSplusJson already reported a failure or got no id,
                // and the game additionally receives rechargeFaile(-1, "").
                if (orider == null || "".equals(orider)) {
                    h5RechargeCallBack.rechargeFaile(-1, "");
                    sdkRechargeLog("服务器返回null");
                    return;
                }
                SDKLog.d(TAG, "oriderCallBack.callBack(orider)");
                // "-1" means the order was handed to the H5 page or switched off, so the order
                // callback is skipped.
                if (!"-1".equals(orider)) {
                    oriderCallBack.callBack(orider);
                }
            }
        });
    }

    /**
     * 解析下单结果，返回订单号；"-1"表示已另行处理
     */
    public String parseSplusJson(JSONObject result, RechargeBean mRechargeBean, RechargeCallBack h5RechargeCallBack) {
        // Returns the order id on code 1, "-1" when H5 pay or paySwitch -1 takes over, and "" on
        // failure. It also reports through h5RechargeCallBack: 1011 with the order data, 1012 on
        // failure payloads, and rechargeFaile 1002 or -1.
        String orderid = "";
        try {
            if (result != null) {
                if (1 == result.optInt("code")) {
                    orderid = result.optString("orderid");
                    if (result.has("data")) {
                        JSONObject jsonObject = result.getJSONObject("data");
                        JSONObject orderData = new JSONObject();
                        // The order payload sent to rechargeOrderId carries code "1011" for
                        // success, and the failure branches below use "1012".
                        orderData.put("code", String.valueOf(1011));
                        orderData.put("orderid", orderid);
                        // Stays "0" when the data object has no paySwitch, which leads to the
                        // normal rechargeOrderId path.
                        String paySwitch = "0";
                        if (jsonObject.has("paySwitch")) {
                            paySwitch = String.valueOf(jsonObject.getInt("paySwitch"));
                        }
                        if (jsonObject.has("productId")) {
                            orderData.put("productId", jsonObject.getString("productId"));
                        }
                        if (jsonObject.has("partner")) {
                            orderData.put("channelId", jsonObject.getString("partner"));
                        }
                        if (jsonObject.has("partnerCode")) {
                            orderData.put("channelLable", jsonObject.getString("partnerCode"));
                        }
                        // A missing isSendPayData counts as true, so recharge data is logged
                        // unless the server explicitly sends another value.
                        if (jsonObject.has("isSendPayData")) {
                            if ("1".equals(jsonObject.getString("isSendPayData"))) {
                                FYDataUtil.isSendrecharge = true;
                            } else {
                                FYDataUtil.isSendrecharge = false;
                            }
                        } else {
                            FYDataUtil.isSendrecharge = true;
                        }
                        SDKLog.v(TAG, "回调订单号:" + orderData);
                        mOride = orderid;
                        // H5支付
                        if (paySwitch.equals("1")) {
                            try {
                                if (jsonObject.has("payUrl")) {
                                    YhyH5PayActivity.h5RechargeCallBack = h5RechargeCallBack;
                                    Intent intent = new Intent(activity, YhyH5PayActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("h5payKey", jsonObject.getString("payUrl"));
                                    intent.putExtras(bundle);
                                    activity.startActivity(intent);
                                } else if ("0".equals(jsonObject.getString("partner"))) {
                                    return orderid;
                                }
                                return "-1";
                            } catch (Exception e) {
                                h5RechargeCallBack.rechargeFaile(1002, result.optString("msg"));
                                return "-1";
                            }
                        }
                        // paySwitch -1 suppresses both rechargeOrderId and the order callback.
                        if (paySwitch.equals("-1")) {
                            return "-1";
                        }
                        h5RechargeCallBack.rechargeOrderId(String.valueOf(orderData));
                    }
                    // With a custom pay URL the caller receives the full reply JSON as a string
                    // instead of the bare order id.
                    if (mPexPay_Url != null) {
                        orderid = String.valueOf(result);
                    }
                } else {
                    // A non-1 code is logged and, if the reply has data, a 1012 payload goes out
                    // before rechargeFaile(1002, msg).
                    sdkRechargeLog(result.toString());
                    if (result.has("data")) {
                        JSONObject orderData = new JSONObject();
                        orderData.put("code", String.valueOf(1012));
                        h5RechargeCallBack.rechargeOrderId(String.valueOf(orderData));
                    }
                    h5RechargeCallBack.rechargeFaile(1002, result.optString("msg"));
                }
            } else {
                sdkRechargeLog("获取订单失败，服务器返回null");
                h5RechargeCallBack.rechargeFaile(-1, "获取订单失败");
            }
        } catch (Exception e) {
            // On a JSON error after a data object was seen, the game still receives a 1012 payload
            // with empty ids, and the method returns whatever orderid held.
            if (result.has("data")) {
                JSONObject orderData = new JSONObject();
                try {
                    orderData.put("code", String.valueOf(1012));
                    orderData.put("orderId", "");
                    orderData.put("productId", "");
                    orderData.put("chanelId", "");
                    orderData.put("chanelLable", "");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                h5RechargeCallBack.rechargeOrderId(String.valueOf(orderData));
            }
        }
        return orderid;
    }

    public void sdkRechargeLog(String errorMsg) {

    }

    AlertDialog.Builder builder = null;

    /**
     * The builder is created once and reused, and each call posts to the UI thread. Pressing OK is
     * the only way to retry, because the dialog cannot be cancelled.
     */
    public void showFailrAlertDialog(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (builder == null) {
                    builder = new AlertDialog.Builder(activity);
                }
                String message;
                // Text from "=splsu=" onward is dropped: "bad token=splsu=42" shows as "bad
                // token".
                if (msg.contains("=splsu=")) {
                    message = msg.split("=splsu=")[0];
                } else {
                    message = msg;
                }
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setCancelable(false);
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counted before the repost, so the reply handler sees 5 on the reply to
                        // the fifth retry.
                        failNum = failNum + 1;
                        showProgressDialog(activity);
                        // Reposts the exact map saved by loginSuccessSplus, including its original
                        // time and sign, to the same URL with the same handler.
                        NetHttpUtil.getDataFromServerPOST(activity,
                                new RequestModel(mPexLogin_Url == null ? APIConstants.LOGIN_URL : mPexLogin_Url,
                                        params, new LoginParser()),
                                mLogindataCallback);
                    }
                });
                builder.show();
                SDKLog.d(TAG, "AlertDialog.Builder : " + message);
            }
        });

    }


    @Override
    public void sendGameStatics(Activity activity, String serverId,
                                String serverName, String roleId, String roleName, String level,
                                String status, String extra1, String extra2) {
        // Fields are merged into the shared GameRoleInfo: null or empty arguments keep the earlier
        // value, so partial updates accumulate across calls.
        mserverId = serverId;

        if (null == gameRoleInfo) {
            gameRoleInfo = new GameRoleInfo();
        }
        if (serverId != null && !"".equals(serverId)) {
            gameRoleInfo.setServerId(serverId);
        }
        if (serverName != null && !"".equals(serverName)) {
            gameRoleInfo.setServerName(serverName);
        }
        if (roleId != null && !"".equals(roleId)) {
            gameRoleInfo.setRoleId(roleId);
        }
        if (roleName != null && !"".equals(roleName)) {
            gameRoleInfo.setRoleName(roleName);
        }
        if (level != null && !"".equals(level)) {
            gameRoleInfo.setLevel(level);
        }
        if (status != null && !"".equals(status)) {
            gameRoleInfo.setState(status);
        }
        if (extra1 != null && !"".equals(extra1)) {
            gameRoleInfo.setExtend(extra1);
        }
        if (extra2 != null && !"".equals(extra2)) {
            gameRoleInfo.setExtend2(extra2);
        }
        SDKLog.d(TAG, "state +" + status);
    }

    @Override
    @Deprecated
    public void sendEnterGameStatics(Activity activity, String roleId,
                                     String roleName,
                                     String roleLevel, String roleVipLevel,
                                     String serverID) {
    }

    @Override
    public void sendGameStatics(Activity activity, String serverId,
                                String serverName, String roleId, String roleName,
                                String level) {
        SDKLog.d(TAG, "");
    }

    @Override
    public void sendGameStatics(Activity activity, String serverId,
                                String serverName, String roleId, String roleName, String vipLevel,
                                String level, String profession, String guild, String bindMobile,
                                String power,
                                String state) {

    }

    @Override
    public void LeaderboardsShow(Activity activity, String leaderboardID) {

    }

    @Override
    public void LeaderboardsSubmitScore(Activity activity, String leaderboardID, long score) {

    }

    @Override
    public void showAchievements(Activity activity) {

    }

    @Override
    public boolean unlockAchievements(Activity activity, String achievementID) {
        return false;
    }

    @Override
    public void onResume(Activity activity) {
        SDKLog.d(TAG, "onResume ");

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        SDKLog.d(TAG, "onDestroy ");
    }

    @Override
    public void onCreate(Activity activity) {

        // Bugly is started and the logo dialog shown on every onCreate, regardless of the debug
        // flag.
        new TXBugly().initTXBugly(activity);

        SDKLog.d(TAG, "sdkVersion :" + AppSdkInfoUtil.getSDKVersion(activity, "1"));
        //显示logo
        DialogLogo.showDialogLogo(activity);
        // The crash handler is installed, and the trace saved by the last crash uploaded, only in
        // debug log mode.
        if (SplusLogToServer.isDebug) {
            SplusCrashHandler.getInstance().init(activity);
            new SplusLogToServer().logToServer(activity);
        }
    }

    /**
     * Session start in Unix seconds. It is set on login and again on the first onStart after an
     * onStop.
     */
    long startTime = 0;
    /**
     * Server login time as digits, written from getLoginTime's background thread. "0" blocks the
     * play-time report in onStop.
     */
    String loginTime = "0";
    /**
     * Set by onStop and cleared by onStart, so only a return from the background restarts the
     * clock.
     */
    boolean endAfter = false;

    @Override
    public void onStart(Activity activity) {
        SDKLog.d(TAG, "onStart ");
        // Refetches the login time each time the screen starts while a user is logged in.
        if (mUid != null && !"".equals(mUid)) {
            getLoginTime(activity);
        }
        if (endAfter && mUid != null && !"".equals(mUid)) {
            startTime = DateUtil.getUnixTime();
            SDKLog.d(TAG, "onStart startTime=" + startTime);
        }
        endAfter = false;
    }

    @Override
    public void onStop(Activity activity) {
        SDKLog.d(TAG, "onStop ");
        endAfter = true;
        // Needs a logged-in uid and a role whose serverId and roleId are not empty strings, which
        // sendGameStatics supplies.
        if (mUid != null && !"".equals(mUid) && gameRoleInfo != null && (!"".equals(gameRoleInfo.getServerId()) && !"".equals(gameRoleInfo.getRoleId()))) {
            long endTime = DateUtil.getUnixTime();
            SDKLog.d(TAG, "onStop111 loginTime=" + loginTime + "  durtime=" + (endTime - startTime) + "  startTime=" + startTime + "  endTime=" + endTime);

            // Example: startTime 1000, endTime 1600 and loginTime "500" send statistic "8" with
            // duration "600" seconds.
            if (startTime > 0 && Long.parseLong(loginTime) > 0) {
                SDKLog.d("11WAN_LOG", "onStop222 loginTime=" + loginTime + "  durtime=" + (endTime - startTime) + "  startTime=" + startTime + "  endTime=" + endTime);
                SDKLog.d("11WAN_LOG", "发送账号在线时长数据到数据中心~~~");
                new FYDataUtil().sendGameStatics(activity, "8", mUid, gameRoleInfo.getServerId(), gameRoleInfo.getServerName(), gameRoleInfo.getRoleId(), gameRoleInfo.getRoleName(), gameRoleInfo.getLevel(), "", "0", loginTime, (endTime - startTime) + "");
            }
        }
    }

    /**
     * Runs the HTTP GET on a new thread and only writes loginTime when done, so onStop may still
     * see the previous value.
     */
    public void getLoginTime(Activity activity) {
        final Activity tempact = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = NetHttpUtil.getHttpGet(APIConstants.DATA_LOG_URL_TIME, tempact);
                // An empty response falls back to the device clock in whole seconds, passed
                // through int parsing.
                if ("".equals(result)) {
                    result = String.valueOf(System.currentTimeMillis() / 1000);
                    int intime = Integer.parseInt(result);
                    result = String.valueOf(intime);
                }

                // A trailing newline is stripped. Anything that is still not all digits becomes
                // "0", which keeps onStop from sending.
                if (result.endsWith("\n")) {
                    result = result.replace("\n", "");
                }
                if (!Pattern.compile("[0-9]*").matcher(result).matches()) {
                    result = "0";
                }
                loginTime = result;
                SDKLog.d("11WAN_LOG", "loginTime = " + loginTime);
            }
        }).start();

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void exitSDK() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFcoues) {
        SDKLog.d(TAG, hasFcoues + "  isStartSdkLogined:" + isStartSdkLogined + "  isSplusLoginBack:" + isSplusLoginBack);
        // A focus return during a started SDK login, with no server reply yet and isSdkLoginCanle
        // false, is treated as the user cancelling.
        if (hasFcoues && isStartSdkLogined && !isSplusLoginBack && !isSdkLoginCanle) {
            SDKLog.d(TAG, "SPLUS_LOGIN_CANLE");
            if (mLoginCallBack != null) {
                mLoginCallBack.loginFaile(8003, "login canle");
            }
            // Cleared so the cancel is reported at most once until setLoginCallBack arms it again.
            isStartSdkLogined = false;
        }
    }

    /**
     * True once loginSuccessSplus has posted or a reply has arrived; onWindowFocusChanged reads
     * it.
     */
    protected boolean isSplusLoginBack = false;
    /**
     * Set by setLoginCallBack and cleared after a cancel is reported.
     */
    protected boolean isStartSdkLogined = false;

    /**
     * The last login request map, kept so the failure dialog can repost it unchanged.
     */
    HashMap<String, Object> params = new HashMap<String, Object>();

    protected void showProgressDialog(final Activity activity) {

        // Skipped when the activity is finishing, since a dialog cannot be attached then.
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any previous dialog is dismissed and replaced, so repeated retries never
                    // stack spinners.
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    mProgressDialog = new ProgressDialog(activity);
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setTitle(SplusLanguage.splusLoginTips);
                    mProgressDialog.setMessage(SplusLanguage.splusLoginProing);
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.show();
                    SDKLog.d(TAG, "----------this.mProgressDialog.show()");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @Deprecated
    public void doSdkShare(Activity activity, String shareTitle, String shareText, String shareImageUrl, String shareTargetUrl, String shareAppTitle, boolean isSys, ShareSdkCallBack shareSdkCallBack, String platform, String shareUrl) {

    }

    /**
     * Builds a signed role statistic URL and keeps it in logRequestUrl. Gameid, partner and key
     * fall back to "" when InitBean.initBean is null.
     */
    public void splusGameStatics(Activity activity, String roleId, String roleName, String serverId, String serverName, String docode, String roleLevel) {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("uid", mUid);
        paramsMap.put("partner_uid", mPartner_Uid);
        String gameId = "";
        String partner = "";
        String key = "";
        InitBean initBean = InitBean.initBean;
        if (initBean != null) {
            gameId = String.valueOf(initBean.getGameid());
            partner = String.valueOf(initBean.getPartner());
            key = String.valueOf(initBean.getAppKey());
        }
        paramsMap.put("gameid", gameId);
        paramsMap.put("partner", partner);
        paramsMap.put("roleId", roleId);
        paramsMap.put("roleName", roleName);
        paramsMap.put("serverId", serverId);
        paramsMap.put("serverName", serverName);
        paramsMap.put("do", docode);
        paramsMap.put("roleLevel", roleLevel);
        long time = DateUtil.getUnixTime();
        paramsMap.put("time", time);
        paramsMap.put("mode", Phoneuitl.MODE);
        paramsMap.put("os", "android");
        String systemVersion = Phoneuitl.OSVER;
        paramsMap.put("osver", systemVersion);
        // The sign concatenates uid, partner uid, roleId, serverId, time and app key in that order
        // before lower-case MD5.
        paramsMap.put("sign", MD5Util.getMd5toLowerCase(mUid + mPartner_Uid + roleId + serverId + time + key));
        String requestUrl = NetHttpUtil.hashMapTOgetParams(paramsMap, APIConstants.GAMESTATICS_URL);
        logRequestUrl = requestUrl;
        if (docode.equals("4")) {

        }
    }

    @Override
    public void onGameDataLogToServer(Context context, String launchDataStr) {

    }

    public void loginSuccessSplus(final Activity activity, InitBean mInitBean,
                                  String channel,
                                  String partnerUid, String partnerSessionId, String PartnerToken, String PartnerUsername,
                                  String PartnerNickname) {

        // The activity field is assigned here and in getSplusRecharge. closeProgressDialog, the
        // login callbacks and the H5 pay launch in parseSplusJson use it.
        this.activity = activity;
        // Order of work: build and sign the request, save the channel login data, set the
        // LimitBean, show the spinner, store the map for retries, then post.
        HashMap<String, Object> Parameter = new HashMap<String, Object>();
        Integer gameid = mInitBean.getGameid();
        String partner = mInitBean.getPartner();
        String referer = mInitBean.getReferer();
        if (InitBean.sdkChanelInfo != null) {
            String subChannelId = InitBean.sdkChanelInfo.getSubChannelId();
            SDKLog.d(TAG, "getSubChannelId = " + subChannelId);
            if (subChannelId != null && !"".equals(subChannelId)) {
                referer = subChannelId;
                SDKLog.d(TAG, "referer = " + referer);
            }
        }

        SDKLog.d(TAG, "referer = " + referer);

        long time = DateUtil.getUnixTime();
        String deviceno = mInitBean.getDeviceNo();
        // The sign concatenates deviceno, gameid, partner, referer (after the sub-channel
        // override), time and app key before MD5.
        String sign = MD5Util.getMd5toLowerCase(deviceno + gameid + partner + referer + time + mInitBean.getAppKey());
        Parameter.put("deviceno", deviceno);
        Parameter.put("gameid", gameid);
        Parameter.put("partner", partner);//渠道号
        Parameter.put("referer", referer);//子渠道号
        Parameter.put("time", time);
        Parameter.put("sign", sign);

        String imei = Phoneuitl.getIMEI_dvo(this.activity);
        Parameter.put("imei", imei);
        Parameter.put("mode", Phoneuitl.MODE);
        Parameter.put("os", "android");
        String systemVersion = Phoneuitl.OSVER;
        Parameter.put("osver", systemVersion);
        Parameter.put("sdkver", AppSdkInfoUtil.getSDKVersion(this.activity, partner));
        String game_version = AppSdkInfoUtil.getGameVersion(this.activity);
        Parameter.put("gamever", game_version);
        Parameter.put("mac", Phoneuitl.getLocalMacAddress(this.activity));
        Parameter.put("bundleName", AppSdkInfoUtil.getBundleId(this.activity));
        Parameter.put("yjChannelid", InitBean.yiJieChannelId);
        Parameter.put("gameName", AppSdkInfoUtil.getGameName(activity));


        // Null or empty partner session, uid, token and nickname are sent as "" so the keys are
        // always present.
        if (partnerSessionId != null && !"".equals(partnerSessionId)) {
            Parameter.put("partner_sessionid", partnerSessionId);
        } else {
            Parameter.put("partner_sessionid", "");
        }
        if (partnerUid != null && !"".equals(partnerUid)) {
            Parameter.put("partner_uid", partnerUid);
        } else {
            Parameter.put("partner_uid", "");
        }

        // The raw partnerUid, which may be null, is saved under "changeLoginData" with empty 11wan
        // username and password fields.
        Map<String, String> loginDate = new HashMap<String, String>();
        loginDate.put("login_partner_uid", partnerUid);
        loginDate.put("login_11wan_wap_username", "");
        loginDate.put("login_11wan_wap_userpwd", "");
        new SdkSaveDataUtil().saveData(activity, "changeLoginData", loginDate);

        if (PartnerToken != null
                && !"".equals(PartnerToken)) {
            Parameter.put("partner_token", PartnerToken);
        } else {
            Parameter.put("partner_token", "");
        }
        if (PartnerNickname != null && !"".equals(PartnerNickname)) {
            Parameter.put("partner_nickname", PartnerNickname);
        } else {
            Parameter.put("partner_nickname", "");
        }

        // Username and channel are sent as given, without the empty-string substitution used for
        // the fields above.
        Parameter.put("partner_username", PartnerUsername);
        Parameter.put("partner_appid", channel);


        if (loginExParams != null && loginExParams.size() > 0) {
            Set<String> keys = loginExParams.keySet();
            for (String key : keys) {
                Parameter.put(key, String.valueOf(loginExParams.get(key)));
            }
        }
        String url = "";
        if (mPexLogin_Url != null) {
            url = mPexLogin_Url;
        } else {
            url = APIConstants.LOGIN_URL;
        }

        // A fresh LimitBean replaces the previous one on each login. The reply handler later sets
        // its uid.
        CheckLoginTOffline.getInstant().setLimitBean(new LimitBean(channel,
                mInitBean.getAppKey(), partner,
                imei,
                String.valueOf(DateUtil.getUnixTime()),
                ""));
        String mhashMapTOgetParams = NetHttpUtil.hashMapTOgetParams(Parameter, url);
        logRequestUrl = mhashMapTOgetParams;
        SDKLog.d(TAG, "LOGIN_URL paras: " + mhashMapTOgetParams);
        this.showProgressDialog(activity);
        params = Parameter;
        // Set before posting so that focus changes while the request is in flight are not reported
        // as a cancel.
        isSplusLoginBack = true;
        NetHttpUtil.getDataFromServerPOST(activity, new RequestModel(url, Parameter, new LoginParser()),
                mLogindataCallback);
    }

    /**
     * Created lazily by the nine-argument sendGameStatics. onStop sends nothing while it is null.
     */
    GameRoleInfo gameRoleInfo = null;

    @Override
    public void myCardRecharge(Activity mActivity, RechargeBean mRechargeBean,
                               RechargeCallBack mRechargeCallBack) {

    }

    @Override
    @Deprecated
    public void level(String level, String levelClassName, String score, String difficulty, String levelCustomData) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void requestExternalStoragePermission(final Context c, SplusR2RequestPermissionCallback r2RequestPermissionCallback) {

    }
}
