/*
 * Connects the Kuyou SDK, reached through the Ikk singleton, to the CommonInterface and
 * IActivityCycle contracts. init reads the game and package ids from the ikk.json asset, then
 * registers a KuyouCallback. Results for login, payment and logout arrive asynchronously through
 * that callback, not as return values. reLogin works in two steps: it sets reLoginPending and logs
 * out, and the callback's logout branch then calls login again with the stored activity and
 * loginInfo. Each method records the Activity it receives. The lifecycle methods and onDestroy
 * forward to the matching Ikk calls.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.kkwan.Ikk;
import com.kkwan.constants.ParamKeys;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

public class KuyouChannel implements CommonInterface, IActivityCycle {

    /**
     * Set in init; KuyouCallback reads it as owner.callback to report login results.
     */
    protected ImplCallback callback;

    /**
     * Latest Activity handed to any method; KuyouCallback passes it back into login after a
     * re-login logout.
     */
    Activity activity;

    /**
     * Stored by login and reLogin only so that the post-logout login can reuse it; it is not sent
     * to the SDK.
     */
    SdkLoginInfo loginInfo;

    // Set by reLogin so that the following logout starts a new login
    boolean reLoginPending = false;

    /**
     * Package-visible and static so KuyouCallback can place it in the login JSON; it stays null if
     * the asset config could not be read.
     */
    static String gameId;
    private static String packageId;

    @Override
    public void init(final Activity activity, KKKGameInitInfo info, final ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // readAssetConfig never throws; on any failure both entries are null and init still goes
        // ahead.
        String[] readConfig = readAssetConfig(activity, "ikk.json");
        gameId = readConfig[0];
        packageId = readConfig[1];
        Logger.d("jsonStr = " + gameId);
        // This is the only place the callback is registered, so init must run before any other
        // call can report a result.
        Ikk.getInstance().init(activity, new KuyouCallback(this, callback));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        this.activity = activity;
        this.loginInfo = info;
        // Results come back through KuyouCallback.OnComplete, not through this method.
        Ikk.getInstance().showLogin(null);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo info) {
        this.activity = activity;
        HashMap<ParamKeys, String> param = new HashMap<>();
        param.put(ParamKeys.ORDER_ID, info.getOrderId());
        // The account user id comes from the shared CommonBackLoginInfo singleton, not from the
        // Kuyou login result.
        param.put(ParamKeys.USER_ID, getUserId());
        // The amount is scaled down by 100 before becoming text, the same factor LehihiChannel
        // uses.
        param.put(ParamKeys.PAY_MONEY, info.getAmount() / 100 + "");
        param.put(ParamKeys.ORDER_NAME, info.getDes());
        param.put(ParamKeys.EXT, info.getCallBackInfo());
        Ikk.getInstance().pay(param);
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo info) {
        this.activity = activity;
        this.loginInfo = info;
        // The flag must be set before logout is called so the LOGOUT_SUCCESS branch starts a new
        // login instead of reporting an account switch.
        reLoginPending = true;
        Ikk.getInstance().logout();
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // false: this channel offers no exit dialog, matching hasExitView.
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;

        Ikk.getInstance().onDestroy();
    }

    /**
     * Shared by the three role-report methods. Here USER_ID carries the role id, whereas charge
     * puts the account user id under the same key. The party role id is concatenated with "" to
     * store it as a string.
     */
    private HashMap<ParamKeys, String> buildRoleParams(KKKGameRoleData roleData) {
        HashMap<ParamKeys, String> params = new HashMap<ParamKeys, String>();
        params.put(ParamKeys.USER_ID, roleData.getRoleId());
        params.put(ParamKeys.NICK_NAME, roleData.getRoleName());
        params.put(ParamKeys.SERVER_ID, roleData.getServerId());
        params.put(ParamKeys.LEVEL, roleData.getRoleLevel());
        params.put(ParamKeys.VIP_LEVEL, roleData.getVipLevel());
        params.put(ParamKeys.GOLD, roleData.getUserMoney());
        params.put(ParamKeys.GUILD_NAME, roleData.getPartyName());
        params.put(ParamKeys.GUILD_ID, roleData.getPartyId());
        params.put(ParamKeys.GUILD_TITLE_ID, roleData.getPartyRoleId() + "");
        params.put(ParamKeys.GUILD_TITLE_NAME, roleData.getPartyRoleName());
        return params;
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;

        HashMap<ParamKeys, String> params = buildRoleParams(roleData);
        // The three role reports differ only in this stat key: STAT_LOGIN here, STAT_CREATEROLE
        // and STAT_LEVEL below.
        Ikk.getInstance().sendGameData(ParamKeys.STAT_LOGIN, params);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;

        HashMap<ParamKeys, String> params = buildRoleParams(roleData);
        Ikk.getInstance().sendGameData(ParamKeys.STAT_CREATEROLE, params);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;

        HashMap<ParamKeys, String> params = buildRoleParams(roleData);
        Ikk.getInstance().sendGameData(ParamKeys.STAT_LEVEL, params);
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "kuyou";
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;

        Ikk.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;

        Ikk.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;

        Ikk.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;

        Ikk.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;

        Ikk.getInstance().onStop();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;

        Ikk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;

        Ikk.getInstance().onNewIntent(intent);
    }

    // Reads game_id and package_id from the "CONFIG" entry of an asset JSON file
    private String[] readAssetConfig(Activity activity, String filename) {

        // Index 0 holds game_id and index 1 holds package_id; entries not reached before an
        // exception stay null.
        String[] info = new String[2];
        try {
            StringBuffer sb = new StringBuffer();
            AssetManager am = activity.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(filename)));
            String str = null;
            // Lines are joined with no separator, which a JSON parser accepts because newlines are
            // only whitespace.
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            JSONObject jsonObj = new JSONObject(sb.toString());
            // CONFIG is read as a string and parsed a second time as its own JSON object, which
            // holds the two ids.
            jsonObj = new JSONObject(jsonObj.getString("CONFIG"));
            info[0] = jsonObj.getString("game_id");
            info[1] = jsonObj.getString("package_id");
        } catch (Exception e) {
            // Any read or parse failure is only printed, and the partly filled array is returned.
            e.printStackTrace();
        }
        return info;
    }
}
