/*
 * Replaces the process-wide uncaught-exception handler so that a crash saves its stack trace to
 * the "spluslog" preferences, schedules a relaunch of the app and ends the process. init must be
 * called with an Activity first, because that activity is the context for saving, for building the
 * launch intent and for reaching AlarmManager. The saved entry carries isToServer "false", which
 * SplusLogToServer.logToServer(Activity) picks up on the next start to report and then reset.
 */
package com.android.splus.sdk.apiinterface.log;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.android.splus.sdk.apiinterface.AppSdkInfoUtil;
import com.android.splus.sdk.apiinterface.SDKLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用程序捕获错误信息的类
 */
public class SplusCrashHandler implements Thread.UncaughtExceptionHandler {
	// 系统默认的处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	// Exception 上下文，需要方法activity的动作
	Activity context = null;

	public static final boolean DEBUG = true;
	public static final String TAG = "SplusCrashHandler";
	// 单例实例，存放到静态区域。
	private static SplusCrashHandler INSTANCE;

	/** 保证只有一个 */
	private SplusCrashHandler() {

	}

	public static SplusCrashHandler getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SplusCrashHandler();
		}
		return INSTANCE;
	}

	/** 自定义错误处理：保存错误日志并重启应用 */
	private boolean handleException(Throwable ex) {
		if (ex == null)
			return false;
		// Only the stack frames are kept; the exception's class and message are not written to
		// logdata.
		final StackTraceElement[] stack = ex.getStackTrace();
		ex.getMessage();
		new Thread() {
			public void run() {
				/* Exception 的异步抛出处理 */
				Looper.prepare();
				StringBuffer sbb = new StringBuffer();
				for (int i = 0; i < stack.length; i++) {
					sbb.append(stack[i].toString());
					sbb.append("\n");
				}
				Map<String, Object> mMap = new HashMap<String, Object>();
				mMap.put("isToServer", "false");
				mMap.put("logdata", sbb.toString());
				AppSdkInfoUtil.saveSharedPreferences(context, "spluslog", mMap);
				SDKLog.d(TAG, "log" + "\n" + sbb.toString());
				// 重启APP
				Intent intent = context
						.getApplicationContext()
						.getPackageManager()
						.getLaunchIntentForPackage(
								context.getPackageName());
				// FLAG_ACTIVITY_CLEAR_TASK exists from API 11, so older devices fall back to
				// CLEAR_TOP.
				if (Build.VERSION.SDK_INT >= 11) {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				} else {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
				PendingIntent restartIntent = PendingIntent.getActivity(context,
						223344, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				AlarmManager mgr = (AlarmManager) context.getSystemService(
						Context.ALARM_SERVICE);
				// RTC fires 100 ms after now. System.exit follows, so the Looper.loop call below
				// is not reached.
				mgr.set(AlarmManager.RTC,
						System.currentTimeMillis() + 100, restartIntent);
				System.exit(0);

				Looper.loop();
			};

		}.start();
		// True for a non-null throwable. uncaughtException therefore waits for the restart
		// thread instead of passing to the previous handler.
		return true;
	}

	public void init(Activity context) {
		// Also keeps the previous default handler, which uncaughtException falls back to only when
		// handleException returns false.
		this.context = context;
		// 获取系统默认的UncaughtException处理器
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器,程序会交个我们自己处理这些错误
		Thread.setDefaultUncaughtExceptionHandler(this);
		SDKLog.d(TAG, "SplusCrashHandler : on ");
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (!handleException(ex) && mDefaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			SDKLog.d(TAG, "如果用户没有处理则让系统默认的异常处理器来处理");
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			// 如果自己处理了异常，则不会弹出错误对话框，则需要手动退出app
			SDKLog.d(TAG, " 如果自己处理了异常，则不会弹出错误对话框，则需要手动退出app");
			// Reached when the throwable was handled here or there was no previous handler. The 3 s
			// pause gives the restart thread time to save and schedule before the process is killed.
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
			}

			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}

}
