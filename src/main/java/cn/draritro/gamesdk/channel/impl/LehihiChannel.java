/*
 * Connects the Lehihi SDK to the CommonInterface and IActivityCycle contracts. init reads the app
 * id and key from metadata and starts the SDK with a LehihiInitCallback. login, charge, exit and
 * the role reports each pass a small callback object that holds this channel as owner and reports
 * back through its callback field. LehihiLoginCallback writes username and token into this
 * channel, and charge and reportGameData later send them, so both need a completed login. Role
 * methods remember the latest role so that reLogin and the exit dialog can send a quit report (op
 * 3) for it.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;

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

import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.LehihiGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

public class LehihiChannel implements CommonInterface, IActivityCycle {
    /**
     * Read by every Lehihi callback class through owner.callback.
     */
    ImplCallback callback;
    private String appId;
    private String appKey;

    /**
     * Set by LehihiLoginCallback on success; null until then.
     */
    String username;
    String token;

    private Activity activity;
    /**
     * 0 for landscape and 1 for portrait, as chosen in init; passed only to the exit dialog.
     */
    private int orientation;

    /**
     * Last role reported; roleDataSent turns true on the first report and is never reset in this
     * class.
     */
    KKKGameRoleData roleData;
    boolean roleDataSent = false;

    @Override
    public void init(Activity act, KKKGameInitInfo info, ImplCallback cb) {
        this.activity = act;
        this.callback = cb;

        // Index 0 is the app id, index 1 the app key.
        final String[] leHiHiParams = MetaDataUtil.getLeHiHiParams(act);
        appId = leHiHiParams[0];
        appKey = leHiHiParams[1];

        if (info.isLandScape()) {
            orientation = 0;
        } else {
            orientation = 1;
        }

        // appId must be a decimal integer string; otherwise parseInt throws before the SDK starts,
        // and no init result is reported.
        LehihiGameSDKApi.getInstance().init(
                act,
                Integer.parseInt(appId),
                appKey,
                new LehihiInitCallback(this, cb)
        );
    }

    @Override
    public void login(Activity act, SdkLoginInfo info) {
        this.activity = act;

        LehihiGameSDKApi.getInstance().login(activity, new LehihiLoginCallback(this));
    }

    @Override
    public void charge(Activity act, KKKGameChargeInfo info) {
        this.activity = act;

        PayParams payParams = new PayParams();
        payParams.username = username;
        payParams.token = token;
        // The amount is divided by 100 in float arithmetic, e.g. 1999 becomes 19.99.
        payParams.amount = info.getAmount() / 100f;
        payParams.serverid = info.getServerId();
        payParams.servername = info.getServerName();
        payParams.role_id = info.getRoleId();
        payParams.role_name = info.getRoleName();
        payParams.product_name = info.getProductName();
        // App id and order id are joined with "||", e.g. "123" and "A1" give "123||A1".
        payParams.extendsinfo = appId + "||" + info.getOrderId();
        Logger.d("extendsinfo = " + payParams.extendsinfo);

        LehihiGameSDKApi.getInstance().pay(activity, payParams, new LehihiPayCallback(this));
    }

    @Override
    public void setDebug(boolean isDebug) {
    }

    @Override
    public void reLogin(Activity act, SdkLoginInfo info) {
        this.activity = act;

        //LeHiHi游戏退出时调用
        if (roleDataSent) {
            // Sends a quit report (op 3) for the previous role before the new login starts.
            reportGameData(act, roleData, 3);
        }
        login(act, info);
    }

    @Override
    public boolean showExitView(Activity act) {
        this.activity = act;

        // The SDK shows its own dialog; the result reaches the game through LehihiExitCallback, so
        // true is returned right away.
        LehihiGameSDKApi.getInstance().exit(activity, orientation, new LehihiExitCallback(this, act), null);
        return true;
    }

    @Override
    public boolean showPersonView(Activity act) {
        return false;
    }

    @Override
    public boolean getAdult(Activity act) {
        return false;
    }

    @Override
    public void controlFlow(Activity act, boolean isShow) {

    }

    @Override
    public void roleLogin(Activity act, KKKGameRoleData roleData) {
        this.activity = act;
        this.roleData = roleData;
        roleDataSent = true;
        reportGameData(act, roleData, 1);
    }

    @Override
    public void roleCreate(Activity act, KKKGameRoleData roleData) {
        this.activity = act;
        this.roleData = roleData;
        roleDataSent = true;
        // Role creation is reported with op 1, the same as a role login, because only login,
        // upgrade and quit codes exist.
        reportGameData(act, roleData, 1);
    }

    @Override
    public void roleLevelUpdate(Activity act, KKKGameRoleData roleData) {
        this.activity = act;
        this.roleData = roleData;
        roleDataSent = true;
        reportGameData(act, roleData, 2);
    }

    /**
     * Server id, role id and level are parsed as numbers, so non-numeric values throw
     * NumberFormatException to the calling role method. The username and token are whatever the
     * last successful login stored.
     */
    final void reportGameData(Activity act, KKKGameRoleData roleData, int op) {
        GameDataParams gameDataParams = new GameDataParams();
        gameDataParams.setUsername(username);//账号
        gameDataParams.setToken(token);//token
        gameDataParams.setServerid(Integer.parseInt(roleData.getServerId()));//区服id
        gameDataParams.setServername(roleData.getServerName());//区服名称
        gameDataParams.setRole_id(Long.parseLong(roleData.getRoleId()));//角色ID
        gameDataParams.setRole_name(roleData.getRoleName());//角色名称
        gameDataParams.setGame_level(Integer.parseInt(roleData.getRoleLevel()));//角色等级

        //数据上报操作类型
        //1登录数据
        //2升级数据
        //3退出数据
        gameDataParams.setOp(op);
        LehihiGameSDKApi.getInstance().reFreshGameData(act, gameDataParams, new LehihiReFreshCallback(this));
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
        return "lehihi";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void onStart(Activity act) {
        this.activity = act;
    }

    @Override
    public void onRestart(Activity act) {
        this.activity = act;
    }

    @Override
    public void onResume(Activity act) {
        this.activity = act;
        // The float window is shown on resume, hidden on stop and destroyed in onDestroy.
        FloatWindowManager.getInstance(act).showFloat();
    }

    @Override
    public void onPause(Activity act) {
        this.activity = act;
    }

    @Override
    public void onStop(Activity act) {
        this.activity = act;
        FloatWindowManager.getInstance(act).hideFloat();
    }

    @Override
    public void onDestroy(Activity act) {
        this.activity = act;
        FloatWindowManager.getInstance(act).destroyFloat();
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        this.activity = act;
    }

    @Override
    public void onNewIntent(Activity act, Intent intent) {
        this.activity = act;
    }
}
