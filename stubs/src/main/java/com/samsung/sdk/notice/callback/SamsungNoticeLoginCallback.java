// Stand-in for the Samsung notice SDK's login callback; not the real SDK.
package com.samsung.sdk.notice.callback;

public interface SamsungNoticeLoginCallback {
    void noticeLoginCallBack(int code, String msg);
}
