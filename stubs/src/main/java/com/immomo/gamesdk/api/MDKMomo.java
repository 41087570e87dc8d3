// Stand-in for the Momo game SDK's entry point; not the real SDK. Sign-in makes a user from the
// app key it was registered with and a count of logins.
package com.immomo.gamesdk.api;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

public class MDKMomo {
    private static final MDKMomo INSTANCE = new MDKMomo();

    /** What the SDK was handed, one line a call (also from other threads), for tests to read. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private String appKey;
    private int logins;
    private GameServer gameServer;

    public static MDKMomo defaultMDKMomo() {
        return INSTANCE;
    }

    public void registerWithAppinfo(String appKey, String url, String scheme, Activity activity) {
        this.appKey = appKey;
        calls.add("register " + appKey + " " + scheme);
    }

    /**
     * Signs in at once, with no Momo app or sign-in page involved.
     */
    public void login(Activity activity, HttpCallBack<MDKPersional> callBack) {
        logins++;
        MDKInfo.lastUser = new MDKPersional("momo" + appKey + "-" + logins);
        callBack.doSucess(MDKInfo.lastUser, "vt" + appKey.hashCode() + "-" + logins);
    }

    /** An auth result from the Momo app signs in the same way as login. */
    public void loginWithAuth(int requestCode, int resultCode, Intent data, HttpCallBack<MDKPersional> callBack,
                              Activity activity) {
        login(activity, callBack);
    }

    public void logout() {
        calls.add("logout");
    }

    public void appBecomeActive(Activity activity) {
        calls.add("active");
    }

    public void appBecomeBackgroud() {
        calls.add("background");
    }

    public void setGameServer(GameServer gameServer) {
        this.gameServer = gameServer;
        calls.add("server " + gameServer.gameServer());
    }

    public void submitPlayerDataWithDic(String data) {
        calls.add("player " + data);
    }
}
