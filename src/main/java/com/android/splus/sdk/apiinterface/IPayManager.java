/*
 * The full set of calls a partner SDK must answer, covering init, login, pay, stats, social
 * features, lifecycle and permissions. _SplusSdk shows the expected order for its partner:
 * setInitBean, then init, then login or recharge. Partners receive the game's calls without
 * returning results, except for the few boolean and getter methods.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * What PayManager asks of a partner SDK; AbstractIPayManager implements it.
 */
public interface IPayManager {
    /**
     * Returns a boolean, and the meaning of true is left to the partner.
     */
    boolean callADChannelMethod(Activity activity, String adSdk, HashMap<String, String> map, ADCommonADCallback adLoginCallBackAbstress);
    void setLoginType(String type);
    String getLoginType();
    FuctionManager getFuctionManager();
    void bindUser();
    boolean isBindUser();
    void enterUserCenter(Activity activity, LogoutCallBack back);
    void AdjustGameLevelData(String data);
    void enterBBS(Activity activity);
    void cSCenter(Activity activity, String data);
    void creatFloatButton(Activity activity, boolean ispos, int pos, float transparency);
    void dissmissFloatButton(Activity activity);
    void setDBUG(boolean isDebug);
    void fbLoginStatus(FBLoginStatusCallback loginstatuscallback);
    void selectEfunfunUser(Activity activity, XMSelectEfunfunServerCallBack back);
    void efunfunUserServiceLogin();
    XMEfunfunServerInfo getXmEfunfunServerInfo();
    void oriderCallback();
    boolean isMusicEnabled();
    void loginEfunfunUser(Activity activity, XMLoginEfunfunServerCallBack back);
    /**
     * In _SplusSdk this is the path that builds a server order and opens the cashier.
     */
    void rechargeByQuota(Activity activity, RechargeBean mRechargeBean, RechargeCallBack mRechargeCallBack);
    /**
     * gameid and partner come from the game. In _SplusSdk, the bean passed to setInitBean must
     * already be set when this runs.
     */
    void init(Activity activity, Integer gameid, String partner, InitCallBack callBack, boolean istestquick, Integer screenType);
    void setInitBean(InitBean initBean);
    void login(Activity activity, LoginCallBack callBack);
    /**
     * _SplusSdk answers this by running login again.
     */
    void switchAccount(Activity activity, LoginCallBack callBack);
    void logout(Activity activity, LogoutCallBack callBack);
    void recharge(Activity activity, RechargeBean mRechargeBean, RechargeCallBack mRechargeCallBack);
    /**
     * The three sendGameStatics overloads take different sets of role fields, all as strings,
     * level included.
     */
    void sendGameStatics(Activity activity, String serverId, String serverName, String roleId, String roleName, String level, String status, String extra1, String extra2);
    void sendEnterGameStatics(Activity activity, String roleId, String roleName, String roleLevel, String roleVipLevel, String serverID);
    void sendGameStatics(Activity activity, String serverId, String serverName, String roleId, String roleName, String level);
    void sendGameStatics(Activity activity, String serverId, String serverName, String roleId, String roleName, String vipLevel, String level, String profession, String guild, String bindMobile, String power, String state);
    void LeaderboardsShow(Activity activity, String leaderboardID);
    void LeaderboardsSubmitScore(Activity activity, String leaderboardID, long score);
    void showAchievements(Activity activity);
    boolean unlockAchievements(Activity activity, String achievementID);
    /**
     * The following lifecycle hooks each receive the activity concerned. onNewIntent,
     * onActivityResult and onRequestPermissionsResult get the raw Android values.
     */
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onDestroy(Activity activity);
    void onCreate(Activity activity);
    void onStart(Activity activity);
    void onStop(Activity activity);
    void onNewIntent(Intent intent);
    /**
     * Takes no activity, so a partner must have kept one itself, as _SplusSdk does.
     */
    void exitSDK();
    void onWindowFocusChanged(boolean hasFcoues);
    void doSdkShare(Activity activity, String shareTitle, String shareText, String shareImageUrl, String shareTargetUrl, String shareAppTitle, boolean isSys, ShareSdkCallBack shareSdkCallBack, String platform, String shareUrl);
    void onGameDataLogToServer(Context context, String launchDataStr);
    void myCardRecharge(Activity mActivity, RechargeBean mRechargeBean, RechargeCallBack mRechargeCallBack);
    void level(String level, String levelClassName, String score, String difficulty, String levelCustomData);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    /**
     * Takes the same arrays Android delivers, for the partner to match against its own request
     * codes.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onRestart(Activity activity);
    /**
     * The outcome comes back through the callback, not a return value.
     */
    void requestExternalStoragePermission(Context c, SplusR2RequestPermissionCallback r2RequestPermissionCallback);
}
