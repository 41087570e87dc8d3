// Stand-in for the 3k SDK's facade under its other set of names; not the real SDK.
package cn.draritro.gamesdk.channel.impl.k3;

import android.app.Activity;

import java.util.Map;

public class CommonSdkHelper extends ThreeKSdkHelper {
    private static final CommonSdkHelper INSTANCE = new CommonSdkHelper();

    public static CommonSdkHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Under these names the real-name answer is the age alone.
     */
    @Override
    protected String realNameMessage(int age) {
        return String.valueOf(age);
    }

    public void showLoginView(Activity activity, Map<String, String> options) {
        loginWithOptions(activity, options);
    }

    public void switchAccount(Activity activity) {
        reLogin(activity);
    }

    public void handleLoginFail(String previousUserId, int actionChannelLoginUserInfo) {
        onChannelLoginFail(previousUserId, actionChannelLoginUserInfo);
    }
}
