// Stand-in for the 3k SDK centre; not the real SDK. Init succeeds when it is given a game id;
// sign-in makes a user from the package name and a count of logins.
package cn.draritro.sdk;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.tools.encryption.Md5Utils;

public class SdkCenterManger {
    private static final SdkCenterManger INSTANCE = new SdkCenterManger();

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private int logins;

    public static SdkCenterManger getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, KkkinitInfo info, InitCallBack callBack) {
        calls.add("init " + info.getGameId() + " " + info.getFromId());
        if (TextUtils.isEmpty(info.getGameId())) {
            callBack.callback(-1, "no game id");
        } else {
            callBack.callback(0, "ok");
        }
    }

    public void showloginView(Activity activity, LoginCallBack callBack) {
        logins++;
        String uid = "kkk" + Math.abs(activity.getPackageName().hashCode() % 1000) + "-" + logins;
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        callBack.callback(0, uid, time, Md5Utils.encodeByMD5(uid + time), "");
    }

    public void showReloginView(Activity activity, LoginCallBack callBack) {
        showloginView(activity, callBack);
    }

    public void setDebuggable(boolean debuggable) {
    }

    public void controlFlowView(Activity activity, boolean show) {
        calls.add("float " + show);
    }

    public void DoRelease(Activity activity) {
        calls.add("release");
    }
}
