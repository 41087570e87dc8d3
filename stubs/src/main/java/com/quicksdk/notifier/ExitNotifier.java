// Stand-in for the QuickSDK's ExitNotifier; not the real SDK.
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
