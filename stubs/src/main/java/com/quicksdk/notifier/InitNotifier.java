// Stand-in for the QuickSDK's InitNotifier; not the real SDK.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
