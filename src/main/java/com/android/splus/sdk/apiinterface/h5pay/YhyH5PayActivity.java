package com.android.splus.sdk.apiinterface.h5pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.SDKLog;

import java.util.HashMap;
import java.util.Map;

public class YhyH5PayActivity extends Activity {

	/**
	 * Static so launching code can assign it before startActivity; every instance shares it. It
	 * receives rechargeSuccess(null) on success, or rechargeFaile(1002, "") when the user confirms
	 * giving up.
	 */
	public static RechargeCallBack h5RechargeCallBack = null;
	LinearLayout h5LinearLayout = null;
	WebView h5PayWebView = null;
	YhyJavascriptInterface yhyJavascriptInterface = null;
	/**log输出使用*/
	String tag = "YhyH5PayActivity";
	/**intent的加载参数*/
	Bundle h5Bundle = null;
	
	/**是否支付成功*/
	boolean isPaySuccess = false;
	/**
	 * Replaced by the "h5payKey" extra in onCreate, but only when the intent has extras at all.
	 */
	String payUrl = "";
	/**webview的setting的设置*/
	private WebSettings webSettings = null;
	
	
	/**
	 * Needs h5LinearLayout to exist already, because the WebView is added to it. Configures
	 * settings, registers the "sdk" bridge and installs both clients, but loads nothing itself;
	 * onCreate issues the load afterwards.
	 */
	@SuppressLint("JavascriptInterface")
	private void initWebView(){
		h5PayWebView = new WebView(this);
		h5LinearLayout.addView(h5PayWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		h5PayWebView.requestFocusFromTouch();
		webSettings = h5PayWebView.getSettings();
		webSettings.setSaveFormData(true);// 保存表单数据
		webSettings.setJavaScriptEnabled(true);// 是否允许执行Js脚本
		webSettings.setBuiltInZoomControls(true);// 是否缩放
		// Images start blocked so text can render first; onLoadResource and onPageFinished clear
		// the block, so images follow once the first resource loads.
		webSettings.setBlockNetworkImage(true);// 是否显示图片
		webSettings.setLoadsImagesAutomatically(true);//是否自动加载图片
		webSettings.setDomStorageEnabled(true);// 设置可以使用localStorage
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存模式
		// app cache 设置
		webSettings.setAppCacheMaxSize(1024*1024*8);//设置缓冲大小 
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		h5PayWebView.setHorizontalScrollBarEnabled(false);
		webSettings.setSupportZoom(true); // 支持缩放  
		webSettings.setBuiltInZoomControls(true); // 显示放大缩小  
		// add Javascript interface
		YhyJavascriptInterface javascriptInterface = new YhyJavascriptInterface(this);
		// Calls from page script arrive on a WebView thread, not the main thread, which is why
		// onPayCanle posts its dialog through a main-looper Handler.
		h5PayWebView.addJavascriptInterface(javascriptInterface, "sdk");
		h5PayWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		h5PayWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
		
		h5PayWebView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Stays true for the weixin, alipays and tel branches so the WebView does not try
				// to load those schemes itself. Any other URL falls back to the default result,
				// which leaves the load to the WebView.
				boolean isReturn = true;
				SDKLog.d(tag, "shouldOverrideUrlLoading : url = " + url);
				
				if (url.startsWith("weixin://wap/pay?")) {// 如果是微信支付
					try {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					} catch (Exception e) {
						// When no app accepts the intent, a long toast is shown and the error
						// logged; the user stays on the current page.
						Toast.makeText(YhyH5PayActivity.this, "\u5fae\u4fe1\u652f\u4ed8\u4ec5\u652f\u63016.0.2 \u53ca\u4ee5\u4e0a\u7248\u672c\uff0c\u8bf7\u5c06\u5fae\u4fe1\u66f4\u65b0\u81f3\u6700\u65b0\u7248\u672c", Toast.LENGTH_LONG).show();
						SDKLog.d(null, "toDoHttp_https = " + e.getMessage());
						if (e.getMessage().startsWith("No Activity found to handle Intent") && "alipays:".startsWith(url)) {
						}
					}
				} else {
					if (url.startsWith("alipays://platformapi/startApp")) {// 如果是支付宝支付
						try {
							SDKLog.d(tag, "alipays");
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(url));
							startActivity(intent);
						} catch (Exception e) {
							SDKLog.d(tag, "toDoHttp_https = " + e.getMessage());
							if (e.getMessage().startsWith("No Activity found to handle Intent")) {
								"alipays:".startsWith(url);
							}
						}
					}
					else if (url.startsWith("tel:")) {
						// Opens the tel: URL with ACTION_VIEW, which passes the number to a dialer
						// app.
						Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
						startActivity(intent);
					} else {
						isReturn = super.shouldOverrideUrlLoading(view, url);
					}
				}
				return isReturn;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				webSettings.setBlockNetworkImage(false);
				super.onLoadResource(view, url);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				webSettings.setBlockNetworkImage(false);
				super.onPageFinished(view, url);
			}
			
			// Empty body: load errors produce no log line and no callback.
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}
		});
	}
	
	/**
	 * 按系统back键按钮 对话框
	 */
	private void onBackKeyDown() {
		// Cancelable, so pressing back or touching outside acts like the negative button, which
		// only closes the dialog. The positive button finishes the activity first and then reports
		// rechargeFaile(1002, "").
		new AlertDialog.Builder(this).setCancelable(true).setTitle("\u63d0  \u793a")
		.setMessage("\u786e\u8ba4\u653e\u5f03\u8d2d\u4e70\u5546\u54c1\uff1f")
		.setNegativeButton("\u53d6  \u6d88",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				dialog.cancel();
			}
		}).setPositiveButton("\u786e  \u5b9a",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				dialog.cancel();
				finishActivity();
				if(h5RechargeCallBack != null){
					h5RechargeCallBack.rechargeFaile(1002, "");
				}
			}
		}).show();
	}
	
	/**
	 * 关闭activity
	 */
	private void finishActivity(){
		finish();
	}
	
	/**
	 * 处理 http、https协议之外的URL
	 * 
	 * @param url
	 */
	private void toDoHttp_https(final String url)
	{
		// Opens a non-http URL in another app. A failure stays silent only when the message
		// reports no handling activity and the URL starts with alipays:; any other failure shows a
		// non-cancelable dialog whose button just dismisses it.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		} catch (Exception e) {
			if( e.getMessage().startsWith("No Activity found to handle Intent") && url.startsWith("alipays:") )
			{

			} else {
				new AlertDialog.Builder(this)
				.setTitle("\u652f\u4ed8\u63d0\u793a")
				.setCancelable(false)
				.setMessage("\u5fae\u4fe1\u652f\u4ed8\u4ec5\u652f\u63016.0.2 \u53ca\u4ee5\u4e0a\u7248\u672c\uff0c\u8bf7\u5c06\u5fae\u4fe1\u66f4\u65b0\u81f3\u6700\u65b0\u7248\u672c")
				.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								dialog.cancel();
							}
						}).show();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		h5LinearLayout = new LinearLayout(this);
		h5LinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(h5LinearLayout);
		// getExtras returns null when the intent carries no extras, and payUrl then keeps its
		// empty default.
		h5Bundle = this.getIntent().getExtras();
		if (h5Bundle != null) {
			payUrl = h5Bundle.getString("h5payKey");
		}
		isPaySuccess = false;
		initWebView();
		SDKLog.d(tag, "url = " + payUrl);
		SDKLog.d(tag, "referer = " + APIConstants.SPLUS_URL);
		// The header map applies to this initial load only, not to pages the WebView navigates to
		// later.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Referer", APIConstants.SPLUS_URL);
		h5PayWebView.loadUrl(payUrl,map);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static field means a later launch cannot report to this listener, and the
		// listener is no longer held once the activity closes.
		if (h5RechargeCallBack != null) {
			h5RechargeCallBack = null;
		}
	}
	
	/**
	 * Back with WebView history: after success it reports rechargeSuccess(null) and closes,
	 * otherwise it steps back one page. Back with no history: before success it asks through
	 * onBackKeyDown, after success it just closes. Any other key goes to default handling, and
	 * handled keys return true. Example: on the first page with isPaySuccess false, back shows the
	 * confirm dialog.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		SDKLog.d(tag, "goBack = " + h5PayWebView.canGoBack());
		if ((keyCode == KeyEvent.KEYCODE_BACK) && h5PayWebView.canGoBack()) {
			
			if (isPaySuccess) {
				if (h5RechargeCallBack != null) {
					h5RechargeCallBack.rechargeSuccess(null);
				}
				finishActivity();
			} else {
				h5PayWebView.goBack();
			}
			
		} else if (keyCode == KeyEvent.KEYCODE_BACK && !h5PayWebView.canGoBack()) {
			if (!isPaySuccess) {
				onBackKeyDown();
			} else {
				finishActivity();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		
		return true;
	}
	
	/**
	 * Declared as an inner class so its methods can reach the activity's flag, callback and
	 * finish.
	 */
	public class YhyJavascriptInterface{
		Context context = null;
		public YhyJavascriptInterface(Context context){
			this.context = context;
		}
		
		/**
		 * 完成充值
		 */
		@JavascriptInterface
		public void onPaySuccess(String payData){
			SDKLog.d(tag, "onPaySuccess : " + payData);
			// Setting the flag switches onKeyDown into its success branches.
			isPaySuccess = true;
			if (h5RechargeCallBack != null) {
				h5RechargeCallBack.rechargeSuccess(null);
			}
			finishActivity();
		}
		
		/**
		 * 取消支付
		 */
		@JavascriptInterface
		public void onPayCanle(){
			SDKLog.d(tag, "onPayCanle()");
			// A Handler on the main looper makes dispatchMessage run on the UI thread, where the
			// AlertDialog can be shown; the message value 1 carries no meaning.
			new Handler(Looper.getMainLooper()) {
				@Override
				public void dispatchMessage(Message msg) {
					super.dispatchMessage(msg);
					onBackKeyDown();
				}
			}.sendEmptyMessage(1);
		}
	}

}
