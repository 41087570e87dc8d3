/*
 * Receives JFSDK's asynchronous results and turns them into calls on the owning JuefengChannel's
 * ImplCallback. Init success and failure map to 0 and -1, pay success and failure to 0 and -2,
 * login failure to -1, and exit or cancelled exit to 0 and -1. A login success shows the floating
 * view and reports the user id, the name, and a JSON with mem_id and user_token. A logout is
 * passed to the channel's ReloginHandler, and a game-side account switch restarts login with the
 * channel's stored Activity and login info.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.util.Logger;

import com.juefeng.sdk.juefengsdk.JFSDK;
import com.juefeng.sdk.juefengsdk.interf.SDKEventListener;
import com.juefeng.sdk.juefengsdk.services.bean.CreatOrderInfo;
import com.juefeng.sdk.juefengsdk.services.bean.LoginErrorMsg;
import com.juefeng.sdk.juefengsdk.services.bean.LogincallBack;
import com.juefeng.sdk.juefengsdk.services.bean.PayFaildInfo;
import com.juefeng.sdk.juefengsdk.services.bean.PaySuccessInfo;

import org.json.JSONObject;

class JuefengEventListener implements SDKEventListener {
    final JuefengChannel channel;

    JuefengEventListener(JuefengChannel channel) {
        this.channel = channel;
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onLoginSuccess(LogincallBack login) {
        // This check only logs which thread delivered the callback; the rest of the method runs
        // the same either way.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Logger.d("onLoginSuccess在主线程");
        } else {
            Logger.d("onLoginSuccess不在主线程");
        }

        // This uses the Activity last stored on the channel, so init or login must have set it.
        JFSDK.getInstance().showFloatView(channel.activity);
        Logger.d("onLoginSuccess mem_id = " + login.getUserId());
        JSONObject member = new JSONObject();
        try {
            member.put("mem_id", login.getUserId());
            member.put("user_token", login.getToken());
            channel.callback.onLoginSuccess(login.getUserId(), login.getUserName(), member, null, null);
        } catch (Exception e) {
            // Any exception from building the JSON, or from the success callback itself, ends
            // here. It is printed and no failure is reported.
            e.printStackTrace();
        }
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onLoginFailed(LoginErrorMsg loginErrorMsg) {
        Logger.d("onLoginFailed code = " + loginErrorMsg.getCode() + " , msg = " + loginErrorMsg.getErrorMsg());
        channel.callback.onLoginFail(-1);
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onInitSuccess(String version, boolean first) {
        Logger.d("onInitSuccess");
        channel.callback.initOnFinish(0, "SDK初始化成功");
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onInitFaild(String msg) {
        Logger.d("onInitFaild msg = " + msg);
        channel.callback.initOnFinish(-1, "SDK初始化失败");
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onPaySuccessCallback(PaySuccessInfo paySuccessInfo) {
        Logger.d("onPaySuccessCallback");
        channel.callback.onPayFinish(0);
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onPayFaildCallback(PayFaildInfo payFaildInfo) {
        Logger.d("onPayFaildCallback code = " + payFaildInfo.getCode() + " , msg = " + payFaildInfo.getMsg());
        channel.callback.onPayFinish(-2);
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onExit(String msg) {
        Logger.d("onExit msg : " + msg);
        // Before the exit is reported, an exit-type sync (4) is sent with the last role data.
        // syncRoleInfo reads that data only if a role was submitted.
        channel.syncRoleInfo(4, channel.roleData);
        channel.callback.exitViewOnFinish(0, "退出游戏");
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onCancleExit(String msg) {
        Logger.d("onCancleExit msg : " + msg);
        channel.callback.exitViewOnFinish(-1, "继续游戏");
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onCreatedOrder(CreatOrderInfo createOrderInfo) {
        Logger.d("onCreatedOrder");
    }

    @Override
    // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onLogoutLogin() {
        Logger.d("onLogoutLogin");
        // The logout is handed to the handler as message 1000, so the relogin state change runs on
        // the handler's thread rather than on JFSDK's calling thread.
        channel.handler.sendEmptyMessage(1000);
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onSwitchAccountSuccess(LogincallBack logincallBack) {
        // This is only logged; no callback is raised here.
        Logger.d("onSwitchAccountSuccess");
    }

    @Override // com.juefeng.sdk.juefengsdk.interf.SDKEventListener
    public void onGameSwitchAccount() {
        Logger.d("onGameSwitchAccount");
        // Starts a fresh login with the stored Activity and login info, which also clears
        // reloginPending.
        channel.login(channel.activity, channel.loginInfo);
    }
}
