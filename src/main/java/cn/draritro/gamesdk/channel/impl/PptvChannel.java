/*
 * Channel adapter for PptvVasAgent. Each entry point first stores the activity it was given. A
 * single login listener and a single payment listener, built with the object, serve every login
 * and charge. Exit goes through the SDK's dialog, the floating view is shown or released on
 * request, and role events feed the SDK's statistics.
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
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.pptv.vassdk.agent.PptvVasAgent;
import com.pptv.vassdk.agent.listener.LoginListener;
import com.pptv.vassdk.agent.listener.PayListener;

public class PptvChannel implements CommonInterface {
    protected ImplCallback callback;
    private Activity activity;
    /**
     * Written by PptvLoginListener on success; getUserId reads the shared login info instead.
     */
    String userId;
    /**
     * Built once per channel object and reused for each login and relogin, as payListener is for
     * each charge.
     */
    LoginListener loginListener = new PptvLoginListener(this);
    PayListener payListener = new PptvPayListener(this);

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        PptvVasAgent.init(activity, MetaDataUtil.getAppidPPTV(activity), true);
        // Reported right after init is called, without waiting for any SDK result.
        this.callback.initOnFinish(0, "初始化成功");
        PptvVasAgent.setDebugMode(false);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        PptvVasAgent.startLoginActivity(activity, loginListener);
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo payInfo) {
        this.activity = activity;
        // For example, app id 123 and order A7 give the string 123---A7. The amount is divided by
        // 100 and sent as text.
        PptvVasAgent.startPayActivity(activity, payInfo.getServerId(), payInfo.getRoleId(), MetaDataUtil.getAppidPPTV(activity) + "---" + payInfo.getOrderId(), 1, payInfo.getAmount() / 100 + "", payInfo.getProductName(), payInfo.getOrderId(), payListener);
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true at once; the outcome arrives later through PptvExitListener.
        PptvVasAgent.onExit(activity, new PptvExitListener(this));
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // A relogin is simply a fresh login that uses the same listener.
        login(activity, loginInfo);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;
        if (show) {
            PptvVasAgent.showFloatingView(activity);
        } else {
            // Hiding releases the floating window, the same call onDestroy makes.
            PptvVasAgent.releseFloatViewWindow();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        PptvVasAgent.releseFloatViewWindow();
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        // PptvStatRunnable gives the new thread its own looper before making the enter-game
        // statistic call.
        new Thread(new PptvStatRunnable(this, activity)).start();
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
        PptvVasAgent.statisticCreateRole(activity);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        this.activity = activity;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "6.1";
    }

    @Override
    public String getChannelName() {
        return "pptv";
    }

    @Override
    public boolean hasExitView() {
        // Always true, matching showExitView, which always opens the SDK dialog.
        return true;
    }
}
