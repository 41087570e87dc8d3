// Stand-in for the Coolpad account SDK; not the real SDK. Sign-in answers at once with an auth
// code made from the app id and a count of logins.
package com.coolcloud.uac.android.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.coolcloud.uac.android.gameassistplug.GameAssistApi;
import com.coolcloud.uac.android.gameassistplug.GameAssistConfig;

public class Coolcloud {
    private final String appId;
    private int logins;
    /** The game assistant handed out last, for tests to read. */
    public static GameAssistApi assistApi;

    private Coolcloud(String appId) {
        this.appId = appId;
    }

    public static Coolcloud get(Context context, String appId) {
        return appId == null ? null : new Coolcloud(appId);
    }

    public Object getGameAssistApi(Activity activity, GameAssistConfig config) {
        assistApi = new GameAssistApi();
        return assistApi;
    }

    private void answer(OnResultListener listener) {
        logins++;
        Bundle bundle = new Bundle();
        bundle.putString("code", "code-" + appId + "-" + logins);
        listener.onResult(bundle);
    }

    public void login(Activity activity, Bundle options, Handler handler, OnResultListener listener) {
        answer(listener);
    }

    public void loginNew(Activity activity, Bundle options, Handler handler, OnResultListener listener) {
        answer(listener);
    }

    public void logout(Context context) {
    }
}
