// Stand-in for the Samsung notice SDK's signing; not the real SDK.
package com.samsung.sdk.notice.main;

import cn.draritro.tools.encryption.Md5Utils;

public class SamsungNoticeSignUtils {
    public static String getNoticeParams(String appId, String packageName, String appKey) {
        String data = "appid=" + appId + "&package=" + packageName;
        return data + "&sign=" + Md5Utils.encodeByMD5(data + appKey);
    }
}
