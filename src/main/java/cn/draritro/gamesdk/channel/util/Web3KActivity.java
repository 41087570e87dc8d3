/*
 * Hosts a full-screen WebView page opened through start with a gm_url extra, with back and close
 * controls taken from a layout that may come from a loaded plugin package. onCreate wires the
 * controls, then setupWebView configures the view, loads the page and attaches KkkWebViewClient
 * and a chrome client. KkkWebViewClient writes currentUrl and lastUrl and toggles backButton, and
 * goBack reads the two URLs to decide how far to step back. openFileChooser and onActivityResult
 * return a picked image to the page through a stored ValueCallback.
 */
package cn.draritro.gamesdk.channel.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.gamesdk.base.util.Logger;

import com.didi.virtualapk.PluginManager;

public class Web3KActivity extends Activity {

    /**
     * Package-private, like currentUrl and lastUrl, so KkkWebViewClient can update it.
     */
    Button backButton = null;
    private WebView webView;
    TextView titleView;
    /**
     * The last tel, weixin or alipays URL handed to an external app.
     */
    String currentUrl;
    /**
     * The most recent URL that passed through shouldOverrideUrlLoading, whether handed off or not.
     */
    String lastUrl;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("gm_url");
        Logger.d(url);
        // Must run before setContentView, which Android requires for window feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getResId("kkk_fuse_webview","layout",this));
        backButton=findViewById(getResId("kkk_fuse_webview_back","id",this));
        titleView=findViewById(getResId("kkk_fuse_webview_title","id",this));
        ImageView closeButton=findViewById(getResId("kkk_fuse_close","id",this));
        backButton.setOnClickListener(new BackClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        setupWebView(this);
    }

    private int getResId(String name, String type, Context context) {
        int layoutId = 0;

        // When the VirtualAPK plugin cn.draritro.fuse.core is loaded, names resolve in that
        // package; otherwise they resolve in the host app. In both cases an unknown name gives 0.
        if (PluginManager.getInstance(context).getLoadedPlugin("cn.draritro.fuse.core") != null) {
            layoutId = context.getResources().getIdentifier(name, type, "cn.draritro.fuse.core");
        } else {
            layoutId = context.getResources().getIdentifier(name, type, context.getPackageName());
        }
        return layoutId;
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi", "JavascriptInterface"})
    private void setupWebView(Context context) {
        // 加载webview
        webView = findViewById(getResId("kkk_fuse_webview","id",this));
        webView.setVisibility(View.VISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // 支持App 内部存储
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        String dir = context.getCacheDir().getAbsolutePath();
        webView.getSettings().setDatabasePath(dir);

        // The strict comparison means API 21 itself keeps the WebView's default mixed-content
        // mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.loadUrl(url);
        webView.addJavascriptInterface(new KkkJsInterface(Web3KActivity.this),"KKKSDK");
        webView.setWebViewClient(new KkkWebViewClient(this));
        KkkWebChromeClient webChromeClient = new KkkWebChromeClient(this);
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Keeps a single pending callback and uses request code 2, so the result is delivered by the
     * second branch of onActivityResult.
     */
    void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallbackLollipop = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.d("webview onActivityResult");
        if (webView != null) {
            if (requestCode == 1) {
                Logger.d("onActivityResult FILECHOOSER_RESULTCODE");
                if (null == filePathCallback) {
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            } else if (requestCode == 2) {
                Logger.d("onActivityResult FILECHOOSER_RESULTCODE_FOR_ANDROID_5");
                if (null == filePathCallbackLollipop) {
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if (result != null) {
                    filePathCallbackLollipop.onReceiveValue(new Uri[]{result});
                } else {
                    filePathCallbackLollipop.onReceiveValue(new Uri[]{});
                }
                filePathCallbackLollipop = null;
            }
        }
    }

    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbackLollipop;

    /**
     * The hardware back key follows the same rules as the on-screen back control.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    final void goBack(){
        if(webView != null && webView.canGoBack()){
            if(!TextUtils.isEmpty(currentUrl) && currentUrl.startsWith("weixin")){
                if(currentUrl.equals(lastUrl)){
                    webView.goBackOrForward(-1);
                }else{
                    webView.goBackOrForward(-2);
                }
            }else{
                webView.goBack();
            }
        }else{
            finish();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a Context that is not an Activity.
     */
    public static void start(Context context, String gmUrl) {
        Intent intent = new Intent();
        intent.setClass(context, Web3KActivity.class);
        intent.putExtra("gm_url", gmUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
