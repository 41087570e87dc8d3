/*
 * Keeps one static Dialog and its content view, shared by two entry points. showDialogLogo reads
 * key=value lines from an asset file and, when enabled, shows a full-screen DialogLayout splash
 * that a main-looper Handler dismisses after a delay. showDialogchoice inflates a layout resource
 * into that same dialog. logoDialog is never set back to null, so once any dialog exists, later
 * calls reuse it. mIsCancelable carries the cancelable setting from setDialogCancel into a newly
 * created dialog.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/*
 * 开启Sdk时显示splash画面
 */
public class DialogLogo {
	
	private final static String TAG = "DialogLogo";
	/**
	 * Last view put into the dialog, either the splash DialogLayout or the most recently inflated
	 * layout; getLogoView hands it out.
	 */
	private static View logoView=null;
	private static Dialog logoDialog;
	/**
	 * Read only when showDialogchoice creates a new dialog. It stays false unless setDialogCancel
	 * runs while a dialog already exists.
	 */
	private static boolean mIsCancelable = false;
	
	/**
	 * Returns the text between the first and any second "=". So "showtime=3000" gives "3000" and
	 * "a=b=c" gives "b". Spaces are kept, so "showtime = 3000" gives " 3000", which
	 * Integer.parseInt rejects. A line without "=" throws ArrayIndexOutOfBoundsException. Both
	 * exceptions end in showDialogLogo's catch.
	 */
	public static String retuenStr(String str){
		String[] returnStr = str.split("=");
		return returnStr[1];
	} 
	
	/**
	 * Does nothing while no dialog exists, so a call made before the first show changes neither
	 * mIsCancelable nor the dialog created later.
	 */
	public static void setDialogCancel(boolean isCancel){
		if(logoDialog != null){
			DialogLogo.mIsCancelable = isCancel;
			logoDialog.setCancelable(mIsCancelable);
		}
	}
	
	/**
	 * The dialog is dismissed but kept, so a later showDialogchoice reuses it and shows it again
	 * with its new view.
	 */
	public static void closeDialog(){
		 if(logoDialog != null && logoDialog.isShowing()){
             logoDialog.dismiss();
         }
	}
	
	@SuppressWarnings("resource")
	public static void showDialogLogo(final Activity act){
		try {
			// Bound to the main looper so the delayed dismiss is handled on the UI thread; only
			// message 0 is acted on.
			Handler mDialogHandler = new Handler(Looper.getMainLooper()){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 0:
						 if(logoDialog != null && logoDialog.isShowing()){
				                   logoDialog.dismiss();
				        }
						 SDKLog.d(TAG, "logoDialog.dismiss()");
						break;
					default:
						break;
					}
				}
			};
			
			SDKLog.d(TAG, "showDialogLogo");
			
			AssetManager assetManager = act.getResources().getAssets();
			InputStream configInputStream = assetManager.open("splusSplash/logoconfig.txt");
			String islogo = "0";  //是否显示logo
			int showtime = 0;
			String backcolor = "#000000";//启动背景
			SDKLog.d(TAG, "islogo" + islogo);
			if(configInputStream != null){
				BufferedReader reader = new BufferedReader(new InputStreamReader(configInputStream));
				String str = "";
				// Keys match by prefix after trimming, a repeated key keeps its last value, and
				// other lines are ignored.
				while((str = reader.readLine()) != null){
					if(str.trim().startsWith("islogo")) {
						islogo = retuenStr(str);
					};
					if(str.trim().startsWith("showtime")) {
						showtime = Integer.parseInt(retuenStr(str));
					};
					if(str.trim().startsWith("backcolor")) {
						backcolor = retuenStr(str);
					};
				}
				 SDKLog.d(TAG, "islogo" + islogo);
				// Only the exact value "1" builds and shows the splash. Any other value leaves
				// logoDialog and logoView as they were.
				if("1".equals(islogo)){
					InputStream logoInputStream = assetManager.open("splusSplash/splus_splash_logo.png");
					if(logoInputStream != null){
						Bitmap logoBitmap = BitmapFactory.decodeStream(logoInputStream);
						logoView = new DialogLayout(act,logoBitmap,backcolor);
						logoDialog = new Dialog(act);
						//去掉标题栏，隐藏导航栏
						logoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						logoDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
						Window dialogWindow = logoDialog.getWindow();
						dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
						dialogWindow.setGravity(Gravity.CENTER);
						WindowManager.LayoutParams lp = dialogWindow.getAttributes();
						lp.width = WindowManager.LayoutParams.MATCH_PARENT;
						lp.height = WindowManager.LayoutParams.MATCH_PARENT;
						dialogWindow.setAttributes(lp);
						
						// The delay is in milliseconds and is queued before show(), so the dismiss
						// cannot be lost by being posted after an exception in the calls below.
						mDialogHandler.sendEmptyMessageDelayed(0, showtime);

						logoDialog.show();
						logoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
						logoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
						// Content goes in after show(), once the window has its full size and zero
						// padding.
						logoDialog.setContentView(logoView);
						SDKLog.d(TAG, "showDialogLogo");
					}
				}
			}
			
		} catch (Exception e) {
			String message = e.getMessage();
			System.out.println(message);
			SDKLog.d(TAG, "e" + e.getMessage());
		}
	}
	
	
	
	/*********************
	 * 
	 * 动态加载SDK布局
	 * @param act  上下文
	 * @param style 对话框样式
	 * @param xmlId 布局资源id
	 * @return 返回加载的布局
	 * ******************
	 * 
	 */
	public static View showDialogchoice(Activity act,int style,int xmlId){	
		System.out.println("showDialogchoice");
		LayoutInflater inflater = LayoutInflater.from(act);
		logoView = inflater.inflate(xmlId, null); 
		// An existing dialog, including the splash one, is reused, with the newly inflated view as
		// its content.
		if(logoDialog == null){
			// style, mIsCancelable and the touch-outside setting apply only to a dialog created
			// here; a reused splash dialog keeps its title-less, full-size window.
			logoDialog=new Dialog(act,style);	

			logoDialog.setCancelable(mIsCancelable);
			logoDialog.setCanceledOnTouchOutside(false);
		}
		logoDialog.setContentView(logoView);
		if(!logoDialog.isShowing()){
			logoDialog.show();		
		}
		System.out.println("showDialogchoice");
		return logoView;
	}
	
	
	/**
	 * Returns null until one of the show methods has built a view.
	 */
	public static View getLogoView(){
		return logoView;	
	}

}
