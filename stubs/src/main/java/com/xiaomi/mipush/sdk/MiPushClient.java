// Stand-in for the Xiaomi push SDK; not the real SDK. Registration makes an id from the app id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import cn.draritro.tools.encryption.Md5Utils;

public class MiPushClient {
    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        // Sets the id at once; Xiaomi push gets it later from its server.
        regId = Md5Utils.encodeByMD5(appId + appKey);
    }

    public static String getRegId(Context context) {
        return regId;
    }

    public static void unregisterPush(Context context) {
        regId = null;
    }
}
