// Stand-in for the Samsung notice SDK; not the real SDK. The quit notice answers quit (code 2).
package com.samsung.sdk.notice;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.samsung.sdk.notice.callback.SamsungNoticeLoginCallback;
import com.samsung.sdk.notice.callback.SamsungNoticeQuitCallback;

public class SamsungNoticeSdk {
    /** The login notices shown, for tests to read. */
    public static final List<String> loginNotices = new ArrayList<String>();

    public static void showLoginNotice(Activity activity, String appId, String signData,
                                       SamsungNoticeLoginCallback callback) {
        loginNotices.add(appId + " " + signData);
        callback.noticeLoginCallBack(0, "no notice");
    }

    public static void showQuitNotice(Activity activity, SamsungNoticeQuitCallback callback) {
        callback.noticeQuitCallBack(2, "quit");
    }
}
