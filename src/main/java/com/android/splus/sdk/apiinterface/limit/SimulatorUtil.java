/*
 * Decides whether the device is an emulator from the baseband version system property, and can
 * warn the user with a blocking dialog. boolSimulatorInfo caches the answer in a static instance
 * built on the first call, while exitSDKGame reads the property again on every call.
 */
package com.android.splus.sdk.apiinterface.limit;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.splus.sdk.apiinterface.SDKLog;

import java.lang.reflect.Method;

/**
 * 模拟器检测的帮助类
 */
public class SimulatorUtil {

	public boolean isSimulatorBool = false;

	static SimulatorUtil simulatorUtil = null;

	public SimulatorUtil() {
		isSimulatorBool = isSimulator();
	}

	public static boolean boolSimulatorInfo() {
		if (simulatorUtil == null)
			simulatorUtil = new SimulatorUtil();
		return simulatorUtil.isSimulatorBool;
	}

	/**
	 * 模拟器检测，是模拟器时弹出提示
	 */
	public void exitSDKGame(final Activity dialogContext, String partner) {
		// Partner "0" skips the check entirely.
		if ("0".equals(partner)) {
			return;
		}
		if (isSimulator()) {
			// showTestDialog only builds the dialog, and showing it must happen on the UI thread.
			// The dialog is not cancelable and has no buttons.
			dialogContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showTestDialog(dialogContext, "提示", "为了正常的体验游戏，请改为手机体验.")
							.show();
				}
			});
		}

	}

	public boolean isSimulator() {
		try {
			// Reads android.os.SystemProperties through reflection. get(key, default) is static and
			// returns the default when the key is unset.
			Class c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			String brand = (String) (get.invoke(null,
					"gsm.version.baseband", "no message"));
			SDKLog.d("devuser", "基带版本: " + brand);
			// An unset baseband yields the default, so a device without one counts as an emulator.
			if ("no message".equals(brand)) {
				SDKLog.d("SimulatorUtil", "是模拟器: ");
				return true;
			} else {
				SDKLog.d("SimulatorUtil", "是手机:");
				return false;
			}
		} catch (Exception e) {
			SDKLog.d("devuser", "获取基带版本异常，默认为手机:");
			return false;
		}
	}

	public AlertDialog.Builder showTestDialog(final Activity dialogContext, String title,
			String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setCancelable(false);
		return builder;
	}
}
