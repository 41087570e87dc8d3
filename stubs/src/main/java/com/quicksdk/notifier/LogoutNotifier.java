// Stand-in for the QuickSDK's LogoutNotifier; not the real SDK.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
