// Stand-in for the Umipay SDK's ExitDialogCallbackListener; not the real SDK.
package net.ouwan.umipay.android.api;

public interface ExitDialogCallbackListener {
    void onExit(int exitStatus);
}
