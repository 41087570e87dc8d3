/*
 * A WebChromeClient for Web3KActivity's WebView that hands every HTML file input over to the
 * activity's own chooser.
 */
package cn.draritro.gamesdk.channel.util;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the page's file choosing to Web3KActivity's chooser.
 */
class KkkWebChromeClient extends WebChromeClient {
    final Web3KActivity activity;

    KkkWebChromeClient(Web3KActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The chooser params, such as accept types and capture mode, are not passed on.
        activity.openFileChooser(filePathCallback);
        // Returning true tells the WebView that the app handles the request and will answer
        // filePathCallback itself, so Web3KActivity must always answer it, with null on cancel, or
        // the page's file input will not work again.
        return true;
    }
}
