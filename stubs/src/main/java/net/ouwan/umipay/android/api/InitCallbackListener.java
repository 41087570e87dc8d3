// Stand-in for the Umipay SDK's InitCallbackListener; not the real SDK.
package net.ouwan.umipay.android.api;

public interface InitCallbackListener {
    void onSdkInitFinished(int responseCode, String msg);
}
