package com.android.splus.sdk.apiinterface.iapppay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.SDKLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YhyIappayActivity extends Activity {

	/**
	 * Static hand-off from the launching code; while it is null, results are dropped without
	 * notice.
	 */
	public static RechargeCallBack iappayRechargeCallBack = null;
	LinearLayout iappayLinearLayout = null;
	WebView iappayWebView = null;
	YhyJavascriptInterface yhyJavascriptInterface = null;
	/**log输出使用*/
	String tag = "YhyIappayActivity";
	/**intent的加载参数*/
	Bundle iappayBundle = null;
	
	/**是否支付成功*/
	boolean isPaySuccess = false;
	String payUrl = "";
	
	
	/**
	 * Loads payUrl itself as its last step, so onCreate must read the extra before calling it.
	 */
	private void initWebView(){
		iappayWebView = new WebView(this);
		iappayLinearLayout.addView(iappayWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		WebSettings webSettings = iappayWebView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		// No callback in this class clears this, so network images stay blocked for the page's
		// lifetime.
		webSettings.setBlockNetworkImage(true);
		webSettings.setUseWideViewPort(true);
		yhyJavascriptInterface = new YhyJavascriptInterface(this);
		iappayWebView.addJavascriptInterface(yhyJavascriptInterface,"sdk");
		webSettings.setAllowFileAccess(true);
		iappayWebView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(final WebView view,
					String url) {
				SDKLog.d(tag, "shouldOverrideUrlLoading url" + url);
				boolean suc = true;
				try
				{
					//如果URL 不为空
					if (!TextUtils.isEmpty(url))
					{
						String str = url.substring(0, 5).toString();
						if (str.equals("http:") || str.equals("https"))
						{
							// 查找 URL 中 transdata 到 signtype=RSA 的部分
							Pattern p = Pattern.compile("(transdata=.*?signtype=RSA)");
							Matcher m = p.matcher(url);
							boolean i = m.find();
							if (i)
							{
								try
								{
									view.loadUrl(url);
								} catch (Exception e)
								{
									suc = false;
								}
							} else
							{
								view.loadUrl(url);
							}
						} else
						{
							try
							{
								toDoHttp_https(url);
								
							} catch (Exception e)
							{
								suc = false;
							}
						}
					} else
					{
						suc = false;
					}
				} catch (Exception e)
				{
					suc = false;
				}
				// True means the URL was handled here (reloaded or sent out); false lets the
				// WebView load it itself, which is the outcome for empty URLs and any caught
				// exception.
				return suc;
			}
		});
		iappayWebView.loadUrl(payUrl);
	}
	
	/**
	 * 按系统back键按钮 对话框
	 */
	private void onBackKeyDown() {
		// Confirm finishes the activity and reports rechargeFaile(1002, ""); cancel, back or an
		// outside touch only closes the dialog.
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
				if(iappayRechargeCallBack != null){
					iappayRechargeCallBack.rechargeFaile(1002, "");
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
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		} catch (Exception e) {
			// startActivity failures are caught here, so the catch around the call in
			// shouldOverrideUrlLoading does not see them. Only alipays: URLs with no handling app
			// fail silently; any other failure shows a non-cancelable dialog that only dismisses.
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
		iappayLinearLayout = new LinearLayout(this);
		iappayLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(iappayLinearLayout);
		// Without extras, payUrl keeps its empty default and that empty URL is loaded.
		iappayBundle = this.getIntent().getExtras();
		if (iappayBundle != null) {
			payUrl = iappayBundle.getString("iappayKey");
		}
		SDKLog.d(tag, payUrl);
		isPaySuccess = false;
		initWebView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (iappayRechargeCallBack != null) {
			iappayRechargeCallBack = null;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		SDKLog.d(tag, "goBack = " + iappayWebView.canGoBack());
		// isPaySuccess is only ever false in this class, so back steps through WebView history or,
		// on the first page, shows the confirm dialog.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && iappayWebView.canGoBack()) {
			
			if (isPaySuccess) {
				if (iappayRechargeCallBack != null) {
					iappayRechargeCallBack.rechargeSuccess(null);
				}
				finishActivity();
			} else {
				iappayWebView.goBack();
			}
			
		} else if (keyCode == KeyEvent.KEYCODE_BACK && !iappayWebView.canGoBack()) {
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
			// Does not set isPaySuccess; the activity finishes directly after the callback.
			if (iappayRechargeCallBack != null) {
				iappayRechargeCallBack.rechargeSuccess(null);
			}
			finishActivity();
		}
		
		/**
		 * 取消支付
		 */
		@JavascriptInterface
		public void onPayCanle(){
			SDKLog.d(tag, "onPayCanle()");
			// Reports code 1003 at once without asking, unlike the back-key path, which asks first
			// and reports 1002.
			if (iappayRechargeCallBack != null) {
				iappayRechargeCallBack.rechargeFaile(1003, "");
			}
			finishActivity();
		}
	}

}
