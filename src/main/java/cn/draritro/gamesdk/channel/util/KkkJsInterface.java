/*
 * The object a WebView page calls to finish the owning Web3KActivity.
 */
package cn.draritro.gamesdk.channel.util;

import android.webkit.JavascriptInterface;

/**
 * The "KKKSDK" object of the H5 pay page: the page closes itself through it when it is done.
 */
class KkkJsInterface {
    final Web3KActivity activity;

    KkkJsInterface(Web3KActivity activity) {
        this.activity = activity;
    }

    /**
     * On Android 4.2 and later, only methods carrying this annotation can be called from
     * JavaScript.
     */
    @JavascriptInterface
    public void close() {
        // This finishes the activity that holds the WebView, not just the page.
        activity.finish();
    }
}
