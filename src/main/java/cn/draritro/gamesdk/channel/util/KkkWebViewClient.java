/*
 * Watches page loads and link clicks inside Web3KActivity's WebView. Each finished load sets the
 * back button's visibility from the history. Every intercepted URL is written to the activity's
 * lastUrl, and tel, weixin and alipays links also set currentUrl and are handed to an external
 * app. goBack later reads both fields to decide how far to step back.
 */
package cn.draritro.gamesdk.channel.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.ToastUtil;

class KkkWebViewClient extends WebViewClient{

    final Web3KActivity activity;

    KkkWebViewClient(Web3KActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.d("onPageStarted");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.d("onPageFinished");


        // The back control is shown only when the WebView has history to return to.
        if(view.canGoBack()){
            activity.backButton.setVisibility(View.VISIBLE);
        }else{
            activity.backButton.setVisibility(View.GONE);
        }
        // Once a weixin link has been handed off, currentUrl keeps that value, so the back control
        // stays hidden on later loads as well.
        if(!TextUtils.isEmpty(activity.currentUrl)&&activity.currentUrl.startsWith("weixin")){
            activity.backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.d("url = " + url);
        boolean result = false;
        Uri uri = Uri.parse(url);
        // Recorded for every URL, handed off or not, so goBack can tell whether anything loaded
        // after the weixin hand-off.
        activity.lastUrl=url;
        Logger.d("uri scheme : " + uri.getScheme());
        // These schemes open through an ACTION_VIEW intent to another app; all other URLs fall
        // through with false and load in the WebView.
        if ("tel".equals(uri.getScheme()) ||
                "weixin".equals(uri.getScheme()) ||
                "alipays".equals(uri.getScheme())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.currentUrl=url;
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else { // 没有可处理的客户端时，微信链接提示后关闭页面
                Logger.d("package not exists");
                if ("weixin".equals(uri.getScheme())) {
                    ToastUtil.toastInfo(activity.getApplicationContext(), "请安装微信客户端后再使用");
                    activity.finish();
                }
            }

            // Returning true keeps the WebView from loading these URLs itself, even when no app
            // could take a tel or alipays link.
            result = true;
        }

        return result;
    }
}
