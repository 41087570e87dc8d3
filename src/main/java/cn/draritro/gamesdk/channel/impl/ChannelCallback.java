/*
 * Receives each result that QCentroSDK reports through commonCallFunc, keyed by a message id. Each
 * result becomes either a call on the game's static ImplCallback or an update of
 * QuXuanChannelImpl's shared static state. Login success fills the static identity fields that
 * charge, the role uploads and the check* methods later read. The real-name, select-server and
 * pay-limit results fill static slots that the check* methods return. The logout result drives
 * account switching together with the owner's switchingInGame flag, which reLogin sets. Ids
 * without a case are ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.AlertDialog;
import android.os.Bundle;

import cn.draritro.gamesdk.base.util.Logger;

import com.qdazzle.commonsdk.ICommonCallback;
import com.qdazzle.commonsdk.QCentroSDK;

import org.json.JSONException;
import org.json.JSONObject;

class ChannelCallback implements ICommonCallback {

    /**
     * The channel whose instance fields the cases read and write: switchingInGame,
     * realNameViewOpened, loginInfo and chargeHandler. Every other field used here is static.
     */
    final QuXuanChannelImpl owner;

    ChannelCallback(QuXuanChannelImpl quXuanChannelImpl) {
        owner = quXuanChannelImpl;
    }

    @Override
    public void commonCallFunc(int msgId, int code, String content,
                               Bundle result)

    {
        Logger.d("ICommonCallback = " + msgId);
        switch (msgId) {
            case 100:
                Logger.d("SDK初始化成功回调");
                break;
            case 101:
                Logger.d("SDK初始化失败回调");
                // init() already reported success right after initSDK, so this failure arrives as
                // a second initOnFinish, this time with -1.
                QuXuanChannelImpl.callback.initOnFinish(-1, "初始化失败");
                break;
            case 115:
                Logger.d("登陆成功回调");
                // Clearing loggedOut makes a later reLogin log out through the SDK instead of
                // calling login directly.
                QuXuanChannelImpl.loggedOut = false;
                // These static fields hold the login identity. login() skips the SDK login while
                // userId is non-empty, and sdkUid is read only by checkInviteState.
                QuXuanChannelImpl.userId = result.getString("uid");
                QuXuanChannelImpl.sdkUid = result.getString("sdk_uid");
                Logger.d("user_name = " + QuXuanChannelImpl.sdkUid);
                QuXuanChannelImpl.comsdkTime = result.getString("comsdk_time");
                QuXuanChannelImpl.comsdkToken = result.getString("comsdk_token");
                Logger.d("uid = " + QuXuanChannelImpl.userId + " comsdk_time = " + QuXuanChannelImpl.comsdkTime);

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("uid", QuXuanChannelImpl.userId);
                    jsonObject.put("comsdk_time", QuXuanChannelImpl.comsdkTime);
                    jsonObject.put("comsdk_token", QuXuanChannelImpl.comsdkToken);
                    QuXuanChannelImpl.callback.onLoginSuccess(QuXuanChannelImpl.userId, "", jsonObject, null, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits after the try block, so the status check still runs when a
                // JSONException skips onLoginSuccess.
                QCentroSDK.getInstance().checkAntiStatus();
                break;
            case 113:
                Logger.d("登陆取消回调");
                if (result != null) {
                    Logger.d("result bundle = " + result.toString());
                }
                // Cancel and failure are reported the same way, as onLoginFail(-1).
                QuXuanChannelImpl.callback.onLoginFail(-1);
                break;
            case 111:
                Logger.d("登陆失败回调");
                if (result != null) {
                    Logger.d("result bundle = " + result.toString());
                }
                QuXuanChannelImpl.callback.onLoginFail(-1);
                break;
            case 120:
                Logger.d("登出成功回调");
                QuXuanChannelImpl.webusSdk.logout();
                // Resetting this flag lets the next account's unverified status open the real-name
                // view again.
                owner.realNameViewOpened = false;
                QuXuanChannelImpl.loggedOut = true;
                // switchingInGame is true only when reLogin started this logout, and reLogin also
                // cleared userId, so login() here reaches loginSDK. Otherwise the SDK logged out
                // on its own, and the game is told with code 3. The game's following reLogin then
                // sees loggedOut as true and calls login.
                if (owner.switchingInGame) {
                    Logger.d("登出回调：游戏中切换账号");
                    owner.login(QuXuanChannelImpl.activity, owner.loginInfo);
                } else {
                    Logger.d("登出回调：浮标中切换账号");
                    QuXuanChannelImpl.callback.reloginOnFinish(3, "切换账号, 登录界面已打开");
                }
                // Cleared on both paths, so a later logout started by the SDK is not taken for an
                // in-game switch.
                owner.switchingInGame = false;
                break;
            case 121:
                Logger.d("登出失败回调");
                QuXuanChannelImpl.callback.logoutOnFinish(-1, "注销失败");
                break;
            case 142:
                Logger.d("退出游戏回调");
                QCentroSDK.getInstance().exitGame();
                QuXuanChannelImpl.callback.exitViewOnFinish(0, "退出成功");
                break;
            case 143:
                Logger.d("取消退出游戏回调");
                QuXuanChannelImpl.callback.exitViewOnFinish(-1, "取消退出");
                break;
            case 144:
                Logger.d("显示退出框回调");

                // The SDK asks the game to show its own prompt. The buttons report to the callback
                // through the two listener classes, and the confirm button reports 0 without
                // calling exitGame, unlike the case above.
                new AlertDialog.Builder(QuXuanChannelImpl.activity)
                        .setTitle("提示")
                        .setMessage("是否退出游戏?")
                        .setCancelable(true)
                        .setPositiveButton("确定", new ExitDialogConfirmListener(this))
                        .setNegativeButton("取消", new ExitDialogCancelListener(this)).show();
                break;
            case 5001:
                Logger.d("实名认证状态结果回调");
                for (String realNameBundleKey : result.keySet()) {
                    Logger.d("real name bundle key = " + realNameBundleKey + " content = " + result.getString(realNameBundleKey));
                }
                try {
                    String userType = result.getString("user_type");
                    // Slot 0 becomes -1, 1 or 0 for user_type "0", "1" or "2". Any other value
                    // leaves the previous slot 0 in place.
                    if (userType.equals("0")) {
                        Logger.d("该用户未完成实名验证");
                        // The real-name view opens at most once until the logout case resets the
                        // flag, even when this result repeats.
                        if (!owner.realNameViewOpened) {
                            QCentroSDK.getInstance().openRealView();
                            owner.realNameViewOpened = true;
                        }
                        QuXuanChannelImpl.realNameStates[0] = -1;
                    } else if (userType.equals("1")) {
                        Logger.d("该用户已经完成实名，且成年");
                        QuXuanChannelImpl.realNameStates[0] = 1;
                    } else if (userType.equals("2")) {
                        Logger.d("该用户已经完成实名，但未成年");
                        QuXuanChannelImpl.realNameStates[0] = 0;
                    }
                    // Slots 1 to 3 take the three switches parsed from the datatocp JSON. If
                    // anti_item_switch is missing, getString throws after slot 1 has been written,
                    // so slot 1 changes while slots 2 and 3 keep their old values.
                    if (result.containsKey("datatocp")) {
                        String dataToCp = result.getString("datatocp");
                        JSONObject json = new JSONObject(dataToCp);
                        QuXuanChannelImpl.realNameStates[1] = Integer.parseInt(json.getString("anti_exp_switch"));
                        QuXuanChannelImpl.realNameStates[2] = Integer.parseInt(json.getString("anti_item_switch"));
                        QuXuanChannelImpl.realNameStates[3] = Integer.parseInt(json.getString("anti_tips_switch"));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            case 2001:
                Logger.d("能否选服回调");
                // A null bundle leaves canSelectServer at its previous value.
                if (result == null) {
                    Logger.d("能否选服回调返回的bundle为空");
                    return;
                }
                // Only the exact string "1" enables selection; any other value disables it.
                // checkBindPhoneState returns this flag.
                if (result.getString("canselect").equals("1")) {
                    QuXuanChannelImpl.canSelectServer = true;
                } else {
                    QuXuanChannelImpl.canSelectServer = false;
                }
                break;
            case 4000:
                Logger.d("充值限制回调");
                if (result != null) {
                    for (String payLimitBundleKey : result.keySet()) {
                        Logger.d("pay limit bundle key = " + payLimitBundleKey + " content = " + result.getString(payLimitBundleKey));
                    }
                    // The type and the message are stored only when pay_msg is present; without
                    // it, both slots keep their old values.
                    if (result.containsKey("pay_msg")) {
                        String payLimitType = result.getString("type");
                        String payLimitContent = result.getString("pay_msg");
                        QuXuanChannelImpl.payLimitState[0] = payLimitType;
                        QuXuanChannelImpl.payLimitState[1] = payLimitContent;
                    }
                    // Sent for every non-null bundle, whether or not pay_msg is present.
                    // chargeOnFinish(-1) then runs on the handler's Looper thread, not on the
                    // thread that made this callback.
                    owner.chargeHandler.sendEmptyMessage(1000);
                }
                break;
        }
    }
}
