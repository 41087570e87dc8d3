// Stand-in for the QuickSDK's PayNotifier; not the real SDK.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String channel, String transId, String msg);

    void onCancel(String channel);

    void onFailed(String channel, String message, String trace);
}
