/*
 * Bridges the common CommonInterface, activity-lifecycle and application hooks to the 360 Matrix
 * SDK. Each user-facing step builds an Intent to ContainerActivity whose bundle carries a
 * function_code, then hands it to Matrix.execute or Matrix.invokeActivity together with an
 * IDispatcherCallback. handleLoginResponse and handlePayResult turn the SDK's JSON replies into
 * ImplCallback calls. Login must come first: it sets the access token that charge and getAdult
 * read, and reLogin raises a flag that the next successful login consumes. Role events go out
 * through Matrix.statEventInfo, and lifecycle calls are forwarded unchanged.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.RoleFriend;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.entity.TokenInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;
import cn.draritro.gamesdk.base.util.ToastUtil;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360渠道实现
 */
public class Qihoo360Channel implements CommonInterface, IActivityCycle, IApplication {
    /**
     * Common callback supplied at init; login and payment results are reported through it.
     */
    ImplCallback callback;
    /**
     * Handed to onLoginSuccess with every successful login.
     */
    private Handler handler = new AdultCheckHandler(this);
    /**
     * Dispatcher for the plain login intent.
     */
    private IDispatcherCallback loginCallback = new QihooDispatcherCallback2(this);
    /**
     * Used only by reLogin, for the account-switch intent; charge builds a fresh
     * QihooDispatcherCallback instead.
     */
    private IDispatcherCallback payCallback = new AccountSwitchCallback(this);;
    /**
     * Dispatcher for the exit dialog opened by showExitView.
     */
    private IDispatcherCallback exitCallback = new ExitDispatcherCallback(this);;
    /**
     * Access token of the current 360 user; it is assigned only by a successful
     * handleLoginResponse and is read by getAdult and buildChargeIntent.
     */
    private TokenInfo token;
    /**
     * Orientation from init, written as screen_orientation into the login, switch, exit and charge
     * bundles.
     */
    private boolean landScape;
    /**
     * Set by reLogin and cleared by the next successful login, which then reports a user switch.
     */
    private boolean changingUser;
    /**
     * Role from the last roleLogin; buildChargeIntent reads its party name.
     */
    KKKGameRoleData roleData;
    /**
     * Role passed to the most recent reportRoleInfo call, shared across instances because that
     * method is static.
     */
    static KKKGameRoleData lastRoleData;
    /**
     * Last Activity received; intents are built against it.
     */
    Activity activity;


    public void init(Activity context, KKKGameInitInfo kkkGameInitInfo, ImplCallback kkkGameInitCallback) {
        activity = context;
        landScape = kkkGameInitInfo.isLandScape();
        this.callback = kkkGameInitCallback;
        // Hands the Activity and a MatrixCallbackImpl to Matrix; this method itself reports no
        // init result to the callback.
        com.qihoo.gamecenter.sdk.matrix.Matrix.setActivity(context, new MatrixCallbackImpl(this), false);
    }

    /**
     * Returns true because this channel supplies its own exit dialog through showExitView.
     */
    public boolean hasExitView() {
        return true;
    }

    public boolean showExitView(Activity context) {
        activity = context;
        com.qihoo.gamecenter.sdk.matrix.Matrix.invokeActivity(
                context,
                buildExitViewIntent(),
                exitCallback);
        // Returns true at once; the user's choice arrives later through exitCallback.
        return true;
    }

    public boolean getAdult(Activity context) {   //使用这个接口前需先登录
        activity = context;
        // The anti-addiction query carries the current user id and access token but no orientation
        // flag.
        Intent intent = buildUserTokenIntent(CommonBackLoginInfo.getInstance().userId, token.getAccessToken());
        com.qihoo.gamecenter.sdk.matrix.Matrix.execute(activity, intent, new QihooAdultCallback(this));
        return true;
    }

    public void setDebug(boolean debug) {
        if (debug) {
            Logger.DEBUG = true;
        } else {
            Logger.DEBUG = false;
        }
    }

    public void login(Activity context, SdkLoginInfo sdkLoginInfo) {
        activity = context;
        Intent intent = buildLoginIntent(context);
        // The reply goes to loginCallback rather than straight to the common callback.
        com.qihoo.gamecenter.sdk.matrix.Matrix.execute(context, intent, loginCallback);
    }

    public void reLogin(Activity context, SdkLoginInfo sdkLoginInfo) {
        activity = context;
        // The flag is set before the switch screen opens, so the login that follows is reported as
        // a user change.
        changingUser = true;
        com.qihoo.gamecenter.sdk.matrix.Matrix.invokeActivity(
                activity,
                buildReloginIntent(),
                payCallback);
    }

    public boolean showPersonView(Activity context) {
        activity = context;
        return false;
    }

    public void controlFlow(Activity context, boolean isShowFloatView) {
        activity = context;
    }

    public void charge(Activity context, KKKGameChargeInfo kkkGameChargeInfo) {
        activity = context;

        // Both checks run before any intent is built, LastMoney first; a missing value only shows
        // a toast, and no pay result is reported.
        if (TextUtils.isEmpty(kkkGameChargeInfo.getLastMoney())) {
            ToastUtil.toastInfo(activity, "LastMoney不能为空");
        } else if (TextUtils.isEmpty(kkkGameChargeInfo.getVipLevel())) {
            ToastUtil.toastInfo(activity, "VipLevel不能为空");
        } else {
            Intent intent = buildChargeIntent(kkkGameChargeInfo);
            // Each charge gets its own QihooDispatcherCallback.
            com.qihoo.gamecenter.sdk.matrix.Matrix.invokeActivity(activity, intent, new QihooDispatcherCallback(this));
        }
    }

    protected void notifyLoginFailed(int loginCode) {
        // Used for login replies with a non-zero errno, which pass -1.
        callback.onLoginFail(loginCode);

    }

    /**
     * Builds the payment intent from the charge info plus state set earlier by login (token, user
     * id) and by roleLogin (party name), so it belongs after login.
     */
    protected Intent buildChargeIntent(KKKGameChargeInfo kkkGameChargeInfo) {
        Bundle bundle = new Bundle();
        // The lower-case keys describe the order and the user; the upper-case group below adds
        // role and server details.
        bundle.putBoolean("screen_orientation", landScape);
        bundle.putString("access_token", token.getAccessToken());
        bundle.putString("qihoo_user_id", CommonBackLoginInfo.getInstance().userId);
        // Amount and rate are sent as strings here, while EXCHANGE_RATE below repeats the rate as
        // an int.
        bundle.putString("amount", kkkGameChargeInfo.getAmount() + "");
        bundle.putString("rate", kkkGameChargeInfo.getRate() + "");
        bundle.putString("product_name", kkkGameChargeInfo.getProductName());
        // product_id falls back to the getProductIdCp value when getProductId is empty.
        if (TextUtils.isEmpty(kkkGameChargeInfo.getProductId())) {
            bundle.putString("product_id", kkkGameChargeInfo.getProductIdCp());
        } else {
            bundle.putString("product_id", kkkGameChargeInfo.getProductId());
        }
        bundle.putString("notify_uri", kkkGameChargeInfo.getChannelNotifyUrl());
        bundle.putString("app_name", PhoneInfoUtil.getAppName(activity));
        bundle.putString("app_user_name", kkkGameChargeInfo.getRoleName());
        bundle.putString("app_user_id", kkkGameChargeInfo.getRoleId());
        bundle.putString("app_ext_1", kkkGameChargeInfo.getCallBackInfo());
        bundle.putString("app_order_id", kkkGameChargeInfo.getOrderId()); //游戏自有 oid
        bundle.putInt("function_code", 1025); // 支付

        bundle.putInt("PRODUCT_COUNT", 1);  // 游戏自有,商品数量
        bundle.putString("SERVER_ID", kkkGameChargeInfo.getServerId());  // 游戏自有user的角色目前所在游戏服或分区或第几区第几服的id，充值成功后将返回给游戏
        bundle.putString("SERVER_NAME", kkkGameChargeInfo.getServerName());  // 游戏自有user的角色目前所在游戏服或分区或第几区第几服的name，充值成功后将返回给游戏
        bundle.putInt("EXCHANGE_RATE", kkkGameChargeInfo.getRate()); // 游戏自有兑换比例
        bundle.putString("GAMEMONEY_NAME", kkkGameChargeInfo.getProductName()); // 游戏自有游戏币名称,用户可自定义名称, 如元宝、金币、钻石等游戏币资料
        bundle.putString("ROLE_ID", kkkGameChargeInfo.getRoleId()); // 游戏自有游戏中角色id
        bundle.putString("ROLE_NAME", kkkGameChargeInfo.getRoleName()); // 游戏自有游戏中角色名
        int roleLevel = 1;
        try {
            // An unparsable or null role level keeps the default 1, so "abc" gives 1 while "12"
            // gives 12.
            roleLevel = Integer.parseInt(kkkGameChargeInfo.getRoleLevel());
        } catch (Exception e) {
            Logger.d("rolelevel case to Integer exception, value is " + kkkGameChargeInfo.getRoleLevel());
        }
        bundle.putInt("ROLE_GRADE", roleLevel); // 游戏自有游戏中角色登级:一个正整数
        int lastMoney = 1;
        try {
            // The balance follows the same rule: charge has already rejected an empty value, but a
            // non-number such as "1.5" still falls back to 1.
            lastMoney = Integer.parseInt(kkkGameChargeInfo.getLastMoney());
        } catch (Exception e) {
            Logger.d("lastMoney case to Integer exception, value is " + kkkGameChargeInfo.getLastMoney());
        }
        bundle.putInt("ROLE_BALANCE", lastMoney); // 游戏自有
        bundle.putString("ROLE_VIP", kkkGameChargeInfo.getVipLevel()); // 游戏自有游戏中角色VIP等级
        // The party name comes from the last roleLogin, or an empty string if no role has logged
        // in yet.
        bundle.putString("ROLE_USERPARTY", roleData != null ? roleData.getPartyName() : ""); // 角色所属帮派，若无传空串


        // All intents target the SDK's ContainerActivity, with the bundle attached as extras.
        Intent mIntent = new Intent(activity, ContainerActivity.class);
        mIntent.putExtras(bundle);
        return mIntent;
    }

    public void handlePayResult(String paramString) {
        // error_code 为 0 表示支付成功，其余按失败处理
        try {
            JSONObject json = new JSONObject(paramString);
            int error_code = json.getInt("error_code");
            // Code 0 reports 0, and codes -1, 1 and -2 each report -2, matching PayListener2; any
            // other code makes no callback at all.
            switch (error_code) {
                case 0:
                    callback.onPayFinish(0);
                    break;
                case -1:
                    callback.onPayFinish(-2);
                    break;
                case 1:
                    callback.onPayFinish(-2);
                    break;
                case -2:
                    callback.onPayFinish(-2);
                    break;
            }

        } catch (JSONException e) {
            // A reply that is not valid JSON or lacks error_code ends here with no pay result
            // reported.
            e.printStackTrace();
        }
    }

    private Intent buildExitViewIntent() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);
        bundle.putInt("function_code", 2050); // 退出
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private Intent buildUserTokenIntent(String userId, String userToken) {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", userToken);
        bundle.putString("qihoo_user_id", userId);
        bundle.putInt("function_code", 2052); // 查询防沉迷信息
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private Intent buildLoginIntent(Activity context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);
        bundle.putBoolean("login_bg_transparent", true);
        bundle.putString("response_type", "code");
        bundle.putInt("function_code", 257); // 登录
        Intent mIntent = new Intent(activity, ContainerActivity.class);
        mIntent.putExtras(bundle);
        return mIntent;
    }

    private Intent buildReloginIntent() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);
        bundle.putBoolean("login_bg_transparent", true);
        bundle.putString("response_type", "code");
        // Identical to the login bundle except for function_code.
        bundle.putInt("function_code", 258); // 切换账号
        Intent mIntent = new Intent(activity, ContainerActivity.class);
        mIntent.putExtras(bundle);
        return mIntent;
    }

    /**
     * 处理登录结果
     */
    protected void handleLoginResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // errno 为 0 表示登录成功
            int errno = json.getInt("errno");
            if (errno == 0) {
                // data holds the token payload, which TokenInfo.pareJson parses.
                String data = json.optString("data");
                token = TokenInfo.pareJson(data);
                // Only the access token is forwarded to the common layer, wrapped as
                // {"access_token": ...}.
                JSONObject ch = new JSONObject();
                try {
                    ch.put("access_token", token.getAccessToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 标识是否是切换账号接口回调的登录结果
                if (changingUser) {
                    // A switch marks the shared login info, clears the flag and passes "1" where a
                    // normal login passes null; the flag is cleared only here, so a failed switch
                    // leaves it set for the next login.
                    CommonBackLoginInfo.getInstance().isChangeUser = true;
                    changingUser = false;
                    callback.onLoginSuccess("", "", ch, "1", handler);
                } else {
                    callback.onLoginSuccess("", "", ch, null, handler);
                }
            } else {
                notifyLoginFailed(-1);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON or lacks errno reports neither success nor failure.
            e.printStackTrace();
        }
    }

    /**
     * 角色登录
     *
     * @param roleData 角色数据
     */
    public void roleLogin(Activity context, KKKGameRoleData roleData) {
        // Sent only once a user id exists; roleCreate and roleLevelUpdate have no such check.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            this.roleData = roleData;
            // The report runs on a new thread through EnterServerTask2, and roleData is stored
            // first so later charges can use it.
            new Thread(new EnterServerTask2(this, context, roleData)).start();
        }
    }

    public void roleCreate(Activity context, KKKGameRoleData roleData) {
        reportRoleInfo(context, "createRole", roleData);
    }

    public void roleLevelUpdate(Activity context, KKKGameRoleData roleData) {
        reportRoleInfo(context, "levelUp", roleData);
    }

    /**
     * Static, so it reads no instance state: every value comes from roleData, and text fields are
     * normalized before they go into the map.
     */
    public static void reportRoleInfo(Activity activity,String typeName, KKKGameRoleData roleData) {
        // Recorded first, so every call updates lastRoleData.
        lastRoleData = roleData;

        //好友列表对象转成json字符串
        String friendlist = "无";
        String profession = roleData.getProfession(); //角色职业名称
        // Empty or "none" text fields become "无"; gender, party name and party role name follow
        // the same rule.
        if(TextUtils.isEmpty(profession) || profession.equals("none")){
            profession = "无";
        }
        String gender ;
        gender = roleData.getGender(); // 性别
        if(TextUtils.isEmpty(gender) || gender.equals("none")){
            gender = "无";
        }
        int vip;
        // The VIP level becomes an int: "5" gives 5, while empty, "none" or a non-number gives 0.
        if (TextUtils.isEmpty(roleData.getVipLevel()) || roleData.getVipLevel().equals("none")) {
            vip = 0;
        } else {
            try {
                vip = Integer.parseInt(roleData.getVipLevel()); //VIP等级
            } catch (NumberFormatException e) {
                e.printStackTrace();
                vip = 0;
            }
        }
        String partyName ;
        if(TextUtils.isEmpty(roleData.getPartyName()) || roleData.getPartyName().equals("none")){
            partyName = "无";
        } else {
            partyName = roleData.getPartyName();
        }
        String partyrolename ;
        if(TextUtils.isEmpty(roleData.getPartyRoleName()) || roleData.getPartyRoleName().equals("none")){
            partyrolename = "无";
        } else {
            partyrolename = roleData.getPartyRoleName();
        }
        // Each friend becomes an object with roleid, intimacy, nexusid and nexusname; a JSON error
        // leaves friendlist as "无".
        if (roleData.getFriendList() != null && roleData.getFriendList().size() > 0) { //好友列表
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < roleData.getFriendList().size(); i++) {
                    RoleFriend friend = roleData.getFriendList().get(i);
                    JSONObject jo = new JSONObject();
                    jo.put("roleid", friend.roleid);
                    jo.put("intimacy", friend.intimacy);
                    jo.put("nexusid", friend.nexusid);
                    jo.put("nexusname", friend.nexusName);
                    array.put(jo);
                }
                friendlist = array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Fields the game does not supply are sent with fixed placeholders: professionroleid is 0,
        // and professionrolename, balance and ranking are "无".
        HashMap<String, Object> infoDict = new HashMap<String, Object>();
        infoDict.put("zoneid", roleData.getServerId());
        infoDict.put("zonename", roleData.getServerName());
        infoDict.put("roleid", roleData.getRoleId());
        infoDict.put("rolename", roleData.getRoleName());
        infoDict.put("type", typeName);//操作行为
        infoDict.put("professionid", roleData.getProfessionId());
        infoDict.put("profession", profession);//角色职业名称
        infoDict.put("gender", gender);//性别
        infoDict.put("professionroleid", 0);//角色职业id
        infoDict.put("professionrolename", "无");//角色职业名称
        infoDict.put("rolelevel", roleData.getRoleLevel());
        infoDict.put("power", roleData.getPower());
        infoDict.put("vip", vip);
        infoDict.put("balance", "无");
        infoDict.put("partyid", roleData.getPartyId());
        infoDict.put("partyname", partyName);
        infoDict.put("partyroleid", roleData.getPartyRoleId());
        infoDict.put("partyrolename", partyrolename);
        infoDict.put("friendlist", friendlist);
        infoDict.put("ranking", "无"); //等级排行

        // The map goes to Matrix.statEventInfo with the type given by the caller, which from this
        // class is createRole, levelUp or exitServer.
        com.qihoo.gamecenter.sdk.matrix.Matrix.statEventInfo(activity, infoDict);
        Logger.d("send 360 data new map type=" + typeName);
    }
    public static void reportExitServer(Activity activity, KKKGameRoleData roleData) {
        // Same report, with the type set to exitServer.
        reportRoleInfo(activity,"exitServer", roleData);
    }

    @Override
    public void onStart(Activity activity) {
        // The lifecycle methods forward each event to Matrix unchanged; resume and pause also
        // write a log line.
        com.qihoo.gamecenter.sdk.matrix.Matrix.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        com.qihoo.gamecenter.sdk.matrix.Matrix.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        com.qihoo.gamecenter.sdk.matrix.Matrix.onResume(activity);
        Log.d("commonsdk", "360 onResume");
    }

    @Override
    public void onPause(Activity activity) {
        com.qihoo.gamecenter.sdk.matrix.Matrix.onPause(activity);
        Log.d("commonsdk", "360 onPause");
    }

    @Override
    public void onStop(Activity activity) {
        com.qihoo.gamecenter.sdk.matrix.Matrix.onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        com.qihoo.gamecenter.sdk.matrix.Matrix.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        com.qihoo.gamecenter.sdk.matrix.Matrix.onNewIntent(activity, intent);
    }

    @Override
    public void onDestroy(Activity context) {
        // Unlike the other entry points, this does not update the stored Activity.
        com.qihoo.gamecenter.sdk.matrix.Matrix.destroy(context);
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "2.1.4(674)";
    }

    @Override
    public String getChannelName() {
        return "360";
    }

    @Override
    public void initGamesApi(Application application) {
        // Application-level Matrix setup, separate from the Activity-level init.
        com.qihoo.gamecenter.sdk.matrix.Matrix.initInApplication(application);
    }

    @Override
    public void attachBaseContext(Application appliation, Context context) {

    }
}
