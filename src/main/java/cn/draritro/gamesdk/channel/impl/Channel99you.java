/*
 * Connects the TracelessGamesApi SDK to CommonInterface and IActivityCycle. init starts the SDK
 * with the app id string. Once Channel99youInitListener sees success it registers eventListener,
 * and login, payment and account-switch results arrive through that listener, so login and charge
 * here only start SDK flows. Activity lifecycle calls are passed straight on. Role login, creation
 * and level changes all send the same role data. The listener writes uid on login and reads
 * loggingOut to choose between logging in again and asking the host to re-login.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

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

import com.traceless.gamesdk.TracelessGamesApi;
import com.traceless.gamesdk.bean.GameRoleData;
import com.traceless.gamesdk.bean.PayData;
import com.traceless.gamesdk.bean.SDKConfig;
import com.traceless.gamesdk.interfaces.OnSDKEventListener;

public class Channel99you implements CommonInterface ,IActivityCycle {

    Activity activity;
    ImplCallback implCallback;
    /**
     * Created together with this instance, but handed to the SDK only after init succeeds.
     */
    OnSDKEventListener eventListener = new Channel99youEventListener(this);
    /**
     * Empty until the event listener stores a uid from a login. reLogin clears it, and
     * syncRoleData sends it only when it is not empty.
     */
    String uid = "";
    /**
     * Kept so that the event listener can repeat login with the same info.
     */
    SdkLoginInfo loginInfo;
    /**
     * Read by the event listener on event 8: true makes it call login again, false makes it ask
     * the host to re-login.
     */
    boolean loggingOut =false;

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback implCallback) {
        this.activity = activity;
        this.implCallback = implCallback;
        String appIdSting = MetaDataUtil.getAppIdSting(activity);
        Logger.d("appid : " + appIdSting);
        TracelessGamesApi.getInstance().initSdk(activity, new SDKConfig(appIdSting), new Channel99youInitListener(this));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
        // Resetting loggingOut here sends any later event 8 to the host re-login path.
        loggingOut =false;
        TracelessGamesApi.getInstance().login(activity);
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
        // Clearing uid keeps the old account's id out of role syncs until the next login stores a
        // new one.
        uid = "";
        // With loggingOut false this is simply a new login. Otherwise an SDK logout is requested,
        // and the listener calls login if event 8 arrives while loggingOut is still set.
        if (!loggingOut) {
            // 浮标注销
            login(activity,loginInfo);
        } else {
            // 主动注销
            Logger.d("主动注销reLogin");
            loggingOut =true;
            TracelessGamesApi.getInstance().logout();
        }
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        // Every order field comes straight from chargeInfo. The amount is sent as its decimal text
        // with no unit conversion, so 600 becomes "600".
        PayData payData = new PayData();
        payData.setUid(chargeInfo.getUid());
        payData.setCporder(chargeInfo.getOrderId());
        payData.setAmount(chargeInfo.getAmount()+"");
        // The game's own product id is used when present; the generic product id is the fallback.
        if (TextUtils.isEmpty(chargeInfo.getProductIdCp())){
            payData.setItem_id(chargeInfo.getProductId());
        }else {
            payData.setItem_id(chargeInfo.getProductIdCp());
        }
        payData.setItem_name(chargeInfo.getProductName());
        payData.setSid(chargeInfo.getServerId());
        payData.setExtra(chargeInfo.getCallBackInfo());
        payData.setRole_id(chargeInfo.getRoleId());
        TracelessGamesApi.getInstance().pay(activity, payData);

    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        TracelessGamesApi.getInstance().gameExit(activity, new GameExitAdapter(this));
        // The exit outcome is delivered later through GameExitAdapter.
        return true;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public String getChannelVersion() {
        return "5.1.5";
    }

    @Override
    public String getChannelName() {
        return "99you";
    }

    @Override
    public boolean getAdult(Activity activity)  {
        return false;
    }

    @Override
    public void setDebug(boolean b){}

    @Override
    public boolean showPersonView(Activity activity)  {
        return false;
    }

    @Override
    public void controlFlow(Activity activity,  boolean isNeedInitFloat) {
        this.activity =activity;
        if (isNeedInitFloat) {//显示悬浮球
            TracelessGamesApi.getInstance().showFloatball(activity);
        } else {
            TracelessGamesApi.getInstance().hideFloatball(activity);
        }

    }

    /**
     * Copies the role into GameRoleData and sends it to the SDK; the uid is set only once a login
     * has stored one. A level that Integer.valueOf rejects is logged and sent as 1. The creation
     * time must parse as a long, or Long.valueOf throws and nothing is sent.
     */
    private void syncRoleData(Activity activity, KKKGameRoleData roleData){
        GameRoleData gameRoleData = new GameRoleData();
        if (!TextUtils.isEmpty(uid))
            gameRoleData.setUid(uid);
        gameRoleData.setSid(roleData.getServerId());
        gameRoleData.setSname(roleData.getServerName());
        gameRoleData.setRole_id(roleData.getRoleId());
        gameRoleData.setRole_name(roleData.getRoleName());
        try {
            gameRoleData.setRole_level(Integer.valueOf(roleData.getRoleLevel()));
        } catch (Exception e) {
            e.printStackTrace();
            gameRoleData.setRole_level(1);
        }
        gameRoleData.setRole_ctime(Long.valueOf(roleData.getRoleCTime()));
        TracelessGamesApi.getInstance().synchroniGameData(activity, gameRoleData);
    }

    /**
     * Role login, creation and level updates all send the same full snapshot through syncRoleData.
     */
    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        this.activity =activity;
        syncRoleData(activity,roleData);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        this.activity =activity;
        syncRoleData(activity,roleData);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        this.activity =activity;
        syncRoleData(activity,roleData);
    }

    @Override
    public String getUserId() {
        // The id comes from the shared CommonBackLoginInfo, not from the uid field kept in this
        // class.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity=activity;
        TracelessGamesApi.getInstance().onDestroy(activity);
    }

    /**
     * Each lifecycle method records the activity and passes the call to the SDK.
     */
    @Override
    public void onStart(Activity activity) {
        this.activity=activity;
        TracelessGamesApi.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity=activity;
        TracelessGamesApi.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        this.activity=activity;
        TracelessGamesApi.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        this.activity=activity;
        TracelessGamesApi.getInstance().onPause(activity);
    }
    @Override
    public void onStop(Activity activity) {
        this.activity=activity;
        TracelessGamesApi.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity=activity;
        // Only the request code, result code and data go to the SDK; the activity is not passed
        // here.
        TracelessGamesApi.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

}
