// Stand-in for the 99you (Traceless) game SDK; not the real SDK. Results go to the event listener
// with the SDK's event codes: 1 token, 4 paid, 5 not paid, 8 logged out. Sign-in answers at once
// with a user made from the app id and a count of logins; pay answers not paid unless a test has
// called setPaid(true); the exit dialog answers quit (7).
package com.traceless.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.traceless.gamesdk.bean.GameRoleData;
import com.traceless.gamesdk.bean.PayData;
import com.traceless.gamesdk.bean.SDKConfig;
import com.traceless.gamesdk.constant.JConstant;
import com.traceless.gamesdk.interfaces.OnGameExitListener;
import com.traceless.gamesdk.interfaces.OnInitSdkListener;
import com.traceless.gamesdk.interfaces.OnSDKEventListener;

public class TracelessGamesApi {
    private static final TracelessGamesApi INSTANCE = new TracelessGamesApi();
    private static boolean paid;

    private SDKConfig config;
    private OnSDKEventListener listener;
    private int logins;
    /** What the SDK was told (roles, pay, float ball, lifecycle), for tests to read. */
    public final List<String> calls = new ArrayList<String>();

    public static TracelessGamesApi getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initSdk(Activity activity, SDKConfig config, OnInitSdkListener initListener) {
        this.config = config;
        initListener.onEvent(0, 9);
    }

    public void reCallBack(OnSDKEventListener eventListener) {
        listener = eventListener;
    }

    public void login(Activity activity) {
        logins++;
        Bundle extras = new Bundle();
        extras.putString(JConstant.USERKEY, "99you" + config.appId + "-" + logins);
        extras.putString(JConstant.TOKENKEY, "token-" + config.appId + "-" + logins);
        listener.onEvent(1, extras);
    }

    public void logout() {
        listener.onEvent(8, new Bundle());
    }

    public void pay(Activity activity, PayData payData) {
        calls.add("pay " + payData);
        listener.onEvent(paid ? 4 : 5, new Bundle());
    }

    public void gameExit(Activity activity, OnGameExitListener exitListener) {
        exitListener.onEvent(7);
    }

    public void synchroniGameData(Activity activity, GameRoleData roleData) {
        calls.add("role " + roleData);
        listener.onEvent(17, new Bundle());
    }

    public void showFloatball(Activity activity) {
        calls.add("float true");
    }

    public void hideFloatball(Activity activity) {
        calls.add("float false");
    }

    public void onStart(Activity activity) {
        calls.add("onStart");
    }

    public void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult " + requestCode);
    }
}
