/*
 * Shows a web login page in a full-screen WebView and turns the page's JavaScript calls into
 * results for the static LoginCallBack. onCreate builds a LinearLayout and gets a signed login URL
 * from setParas, which uses InitBean.initBean, device data and saved credentials. initWebView then
 * attaches the WebView and exposes a YhyJavascriptInterface as "sdk" before the URL loads. On a
 * success JSON, sdkLogin fills its fields, publishes a UserAccount, saves username and password
 * under "changeLoginData" for the next setParas call, and finishes the activity. Results reach the
 * caller only through mLoginCallBack, which this class reads but never assigns.
 */
package com.android.splus.sdk.apiinterface.h5login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.AppSdkInfoUtil;
import com.android.splus.sdk.apiinterface.DateUtil;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.MD5Util;
import com.android.splus.sdk.apiinterface.NetHttpUtil;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.Phoneuitl;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.android.splus.sdk.apiinterface.SdkSaveDataUtil;
import com.android.splus.sdk.apiinterface.UserAccount;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 单独界面加载H5登录界面
 */
public class YhyH5LoginActivity extends Activity {

    /**
     * Shared by every instance of the activity; gets loginSuccess on a good login and
     * loginFaile(8002, "") on cancel, a failed or unparsable result, or a back press with no page
     * history.
     */
    public static LoginCallBack mLoginCallBack = null;
    /**
     * Set as the content view in onCreate; initWebView adds the WebView to it, so it has to exist
     * before initWebView runs.
     */
    LinearLayout h5LinearLayout = null;
    /**
     * Created in initWebView; onKeyDown calls it without a null check, so it relies on onCreate
     * having completed.
     */
    WebView h5LoginWebView = null;
    YhyJavascriptInterface yhyJavascriptInterface = null;
    String tag = "YhyH5LoginActivity";
    Bundle h5Bundle = null;
    /**
     * Kept as a field so the WebViewClient callbacks can lift the network image block after
     * loading starts.
     */
    private WebSettings webSettings = null;
    boolean isLoginSuccess = false;
    String loginUrl = "";
    /**
     * Bound to the page as the JavaScript object "sdk". Its fields hold the last login result, and
     * the anonymous UserAccount reads them when its getters are called, so a later sdkLogin call
     * changes what an earlier UserAccount returns.
     */
    public class YhyJavascriptInterface {

        Context context = null;
        protected String mUid = "";
        /**
         * Starts false and nothing here changes it, so isSwitchAccount() on the UserAccount built
         * below returns false.
         */
        protected boolean isSwitchAccount = false;
        protected String mPassport = "";
        protected String mPassword = "";
        protected String mSessionid = "";
        protected String mTimestamp = "";
        protected String mSign = "";
        protected String mPartner_Uid = "";
        protected String mChanelId = "";
        protected String mChanelLable = "";
        protected String mChanelName = "";
        protected String partnerUserName = "";
        /**
         * Only the value "1" triggers the new-account report in sdkLogin; anything else is treated
         * as an existing user.
         */
        protected String isNewUser = "0";

        public YhyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called by the page when the user cancels; reports the same code 8002 as other failures
         * and leaves the activity open.
         */
        @JavascriptInterface
        public void onLoginCanle() {
            SDKLog.d(tag, "onLoginCanle()");
            mLoginCallBack.loginFaile(8002, "");
        }

        /**
         * Expects a JSON string whose "code" is 1 and whose "data" object holds the account. For
         * example {"code":1,"data":{"uid":"10","username":"a","partner":5}} gives mUid "10",
         * mChanelId "5", mChanelLable and mChanelName "test", partnerUserName "" and isNewUser
         * "0".
         */
        @JavascriptInterface
        public void sdkLogin(final String jsonMsg) {
            SDKLog.d(tag, "onLoginSuccess");
            // A local copy of the static callback is read once, and the catch block below uses
            // that same non-null reference.
            LoginCallBack mLoginCallBack = YhyH5LoginActivity.mLoginCallBack;
            try {
                if (mLoginCallBack != null) {
                    JSONObject jsonObject = new JSONObject(jsonMsg);
                    // A missing or non-numeric "code" reads as 0 and falls to the failure branch.
                    if (jsonObject != null && jsonObject.optInt("code") == 1) {
                        // If "data" is missing, dataObject is null, and the next line throws; the
                        // catch block reports that as failure 8002.
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        // optString returns an empty string for absent keys, so missing account
                        // fields become "" rather than null.
                        mUid = dataObject.optString("uid");
                        mPassport = dataObject.optString("username");
                        mPassword = dataObject.optString("password");
                        mSessionid = dataObject.optString("sessionID");
                        mTimestamp = dataObject.optString("timestamp");
                        mSign = dataObject.optString("sign");
                        mPartner_Uid = dataObject.optString("partner_uid");

                        // 渠道id，缺省为"0"
                        mChanelId = "";
                        if (dataObject.has("partner")) {
                            // has() only checks that the key exists; a value that is present but
                            // not numeric reads as 0 here, not as the "0" default.
                            mChanelId = String.valueOf(dataObject.optInt("partner"));
                        } else {
                            mChanelId = "0";
                        }
                        // 渠道Code码，缺省为"test"
                        mChanelLable = "";
                        if (dataObject.has("partnerCode")) {
                            mChanelLable = dataObject.optString("partnerCode");
                        } else {
                            mChanelLable = "test";
                        }

                        // 渠道名称，缺省为"test"
                        mChanelName = "";
                        if (dataObject.has("partnerName")) {
                            mChanelName = dataObject.optString("partnerName");
                        } else {
                            mChanelName = "test";
                        }
                        // 第三方用户名
                        partnerUserName = "";
                        if (dataObject.has("partnerUserName")) {
                            partnerUserName = dataObject.optString("partnerUserName");
                        } else {
                            partnerUserName = "";
                        }
                        // 是否是新用户
                        isNewUser = "";
                        if (dataObject.has("isNewUser")) {
                            // optString turns a numeric 1 into "1", so the page may send the flag
                            // as either a number or a string.
                            isNewUser = dataObject.optString("isNewUser");
                        } else {
                            isNewUser = "0";
                        }

                        // Getters return the outer fields at call time rather than copies taken
                        // now.
                        UserAccount userAccount = new UserAccount() {

                            /**
                             * 是否用户账号切换
                             */
                            @Override
                            public boolean isSwitchAccount() {
                                return isSwitchAccount;
                            }

                            /**
                             * 渠道ID
                             */
                            @Override
                            public String getChannelId() {
                                return mChanelId;
                            }

                            /**
                             * 渠道名称
                             */
                            @Override
                            public String getChannelName() {
                                return mChanelName;
                            }

                            /**
                             * 渠道Code码
                             */
                            @Override
                            public String getChannelLable() {
                                return mChanelLable;
                            }

                            /**
                             * uid
                             */
                            @Override
                            public String getUserUid() {
                                return mUid;
                            }

                            /**
                             * UserName
                             */
                            @Override
                            public String getUserName() {
                                return mPassport;
                            }

                            /**
                             * Session
                             */
                            @Override
                            public String getSession() {
                                return mSessionid;
                            }

                            /**
                             * Timestamp
                             */
                            @Override
                            public String getTimestamp() {
                                return mTimestamp;
                            }

                            /**
                             * Sign
                             */
                            @Override
                            public String getSign() {
                                return mSign;
                            }

                            /**
                             * 微信用户信息
                             */
                            @Override
                            public JSONObject getWeiXinUserInfo() {
                                // Neither WeChat data nor a guid comes from this page, so both
                                // getters return null.
                                return null;
                            }

                            @Override
                            public String getGuid() {
                                return null;
                            }

                            @Override
                            public String getPartner_Uid() {
                                return mPartner_Uid;
                            }

                            @Override
                            public String getPartnerUserName() {

                                return partnerUserName;
                            }

                        };
                        // Assigned before loginSuccess runs, so code that reads
                        // mChangeLoginUserModel while handling the callback finds this account.
                        if (InitBean.initBean != null) {// 记录当前登录的账号信息
                            InitBean.initBean.mChangeLoginUserModel = userAccount;
                        }
                        mLoginCallBack.loginSuccess(userAccount);
                        // 在本地保存账号数据，下次打开登录页时传给H5
                        Map<String, String> maps = new HashMap<String, String>();
                        // These keys are read back by setParas and sent as the "username" and
                        // "password" query parameters the next time the page opens.
                        maps.put("login_11wan_wap_username", mPassport);
                        maps.put("login_11wan_wap_userpwd", mPassword);
                        SdkSaveDataUtil sdkSaveDataUtil = new SdkSaveDataUtil();
                        sdkSaveDataUtil.saveData(YhyH5LoginActivity.this,
                                "changeLoginData", maps);
                        // 新用户时上报账号新增数据
                        if ("1".equals(isNewUser)) {
                            // Posted to the UI thread because JavaScript interface methods run on
                            // a WebView background thread; the runnable may run after
                            // finishActivity, and it uses the activity as context.
                            YhyH5LoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SDKLog.d(tag, "isNewUser = 1 发送账号新增数据到数据中心~~~");
                                    PayManager.getInstance()
                                            .sendGameStatics(YhyH5LoginActivity.this, "3", mUid, "", "", "", "", "0", "",
                                                    "0", "", "3");
                                }
                            });
                        }
                        // Reached only on success, after the callback and the save; the failure
                        // paths keep the page open so the user can try again.
                        finishActivity();
                    } else {// 登录结果不成功时通知登录失败
                        mLoginCallBack.loginFaile(8002, "");
                    }
                }
            } catch (Exception e) {
                // Covers every exception from parsing onward, including a missing data object, and
                // reports it as failure 8002.
                mLoginCallBack.loginFaile(8002, "");
            }
        }

    }

    /**
     * Gives the inner class one call that closes the login screen.
     */
    private void finishActivity() {
        finish();
    }

    /**
     * Blocks network images until the first resource or page-finish callback, enables JavaScript
     * and DOM storage, and registers the bridge before onCreate loads the URL.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        h5LoginWebView = new WebView(YhyH5LoginActivity.this);
        h5LinearLayout.addView(h5LoginWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        h5LoginWebView.requestFocusFromTouch();
        webSettings = h5LoginWebView.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Caps the application cache at 8 × 1024 × 1024 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAllowFileAccess(true);

        webSettings.setAppCacheEnabled(true);
        h5LoginWebView.setHorizontalScrollBarEnabled(false); // 隐藏水平滚动条
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放控件
        YhyJavascriptInterface javascriptInterface = new YhyJavascriptInterface(YhyH5LoginActivity.this);
        // The page reaches the bridge as window.sdk, for example sdk.sdkLogin(json) or
        // sdk.onLoginCanle().
        h5LoginWebView.addJavascriptInterface(javascriptInterface, "sdk");
        h5LoginWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        h5LoginWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view,
                                          int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        h5LoginWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Whichever of this and onLoadResource fires first lifts the image block set in
                // initWebView; later calls repeat the same setting.
                webSettings.setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                webSettings.setBlockNetworkImage(false);
                super.onLoadResource(view, url);
            }

            // Only logs the URL; the superclass returns false, so the WebView loads every link
            // itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                SDKLog.d(tag, "shouldOverrideUrlLoading : url = "
                        + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

    }

    /**
     * Builds the login URL. The sign is the lowercase MD5 of deviceNo, gameid, partner, referer,
     * time and appKey joined with no separators. With "d1", 7, "p", "r", 100 and "k", the hashed
     * text is "d17pr100k". The same time value is sent as "time", so the server can rebuild the
     * hash. The map is a HashMap, so the order of the query parameters is not fixed.
     */
    private String setParas() {
        String loginWapUrl = "";
        HashMap<String, Object> maps = new HashMap<String, Object>();
        Integer gameIdInteger = InitBean.initBean.getGameid();
        String partner = InitBean.initBean.getPartner();
        String referer = InitBean.initBean.getReferer();
        long time = DateUtil.getUnixTime();
        String deviceNo = InitBean.initBean.getDeviceNo();
        String signString = deviceNo + gameIdInteger + partner + referer + time
                + InitBean.initBean.getAppKey();

        String sign = MD5Util.getMd5toLowerCase(signString);
        maps.put("deviceno", deviceNo);
        maps.put("gameid", gameIdInteger);
        maps.put("partner", partner);
        maps.put("referer", referer);
        maps.put("time", time);
        maps.put("sign", sign);
        maps.put("imei", Phoneuitl.getIMEI_dvo(YhyH5LoginActivity.this));
        maps.put("mode", Phoneuitl.MODE);
        maps.put("os", "android");
        maps.put("osver", Phoneuitl.OSVER);
        maps.put("sdkver", AppSdkInfoUtil.getSDKVersion(YhyH5LoginActivity.this, partner));
        maps.put("gamever", AppSdkInfoUtil.getGameVersion(YhyH5LoginActivity.this));
        maps.put("mac", Phoneuitl.getLocalMacAddress(YhyH5LoginActivity.this));
        maps.put("bundleName", AppSdkInfoUtil.getBundleId(YhyH5LoginActivity.this));
        maps.put("yjChannelid", InitBean.yiJieChannelId);
        maps.put("gameName", AppSdkInfoUtil.getGameName(YhyH5LoginActivity.this));
        maps.put("partner_sessionid", "");
        maps.put("partner_token", "");

        // 本地保存的渠道用户id
        maps.put("partner_uid", new SdkSaveDataUtil().getData(YhyH5LoginActivity.this, "changeLoginData",
                "login_partner_uid"));
        maps.put("partner_nickname", "");
        // 本地保存的用户名，传给H5界面显示
        maps.put("username", new SdkSaveDataUtil().getData(YhyH5LoginActivity.this,
                "changeLoginData", "login_11wan_wap_username"));
        // 本地保存的用户密码，传给H5界面显示
        maps.put("password", new SdkSaveDataUtil().getData(YhyH5LoginActivity.this,
                "changeLoginData", "login_11wan_wap_userpwd"));
        // partner_appid carries the game id again, as a string.
        maps.put("partner_appid", InitBean.initBean.getGameid() + "");
        loginWapUrl = NetHttpUtil.hashMapTOgetParams(maps, APIConstants.SPLUS_URL + "/wap/login");
        return loginWapUrl;
    }

    /**
     * The order matters: the layout must exist before initWebView adds the WebView, and the
     * WebView must exist before loadUrl.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h5LinearLayout = new LinearLayout(this);
        h5LinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        setContentView(h5LinearLayout); // 设置窗口内的显示内容为线性布局

        String loginWapUrl = setParas();

        // Logs only the base address, so the query with saved credentials is not written to the
        // log.
        SDKLog.d(tag, "loginWapUrl = " + APIConstants.SPLUS_URL + "/wap/login");
        initWebView();

        h5LoginWebView.loadUrl(loginWapUrl);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * With page history, the back key steps back inside the WebView and is consumed. Without
     * history, the back key reports failure 8002, and then Activity's own handling usually closes
     * the screen. Other keys pass straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, before the key code is checked.
        SDKLog.d(tag, "goBack = " + h5LoginWebView.canGoBack());

        if (keyCode == KeyEvent.KEYCODE_BACK && h5LoginWebView.canGoBack()) {// 按下返回键的时候
            h5LoginWebView.goBack();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && mLoginCallBack != null) {
                mLoginCallBack.loginFaile(8002, "");
            }
            return super.onKeyDown(keyCode, event);
        }
    }

}
