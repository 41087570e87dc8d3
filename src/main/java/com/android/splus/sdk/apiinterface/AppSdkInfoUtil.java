/*
 * Static helpers that read facts about the host app and device for the SDK, using the Activity's
 * package manager and Wi-Fi service. They also read key/value settings from properties files under
 * the splusSplash assets folder, and store flat string maps in private shared preferences. The
 * app-info and IP getters swallow any exception and return an empty string instead of failing,
 * while the properties readers return null. getSDKVersion and getSplusSdkWebsite both go through
 * getProperties. saveSharedPreferences replaces a whole preference file that getSharedPreferences
 * later returns for reading.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class AppSdkInfoUtil {

	public final static String TAG = "AppInfoUtil";
	public final static String sdkVersion = "1.0.0";

	/**
	 * 获取游戏Bundle ID
	 *
	 * @param activity
	 * @return
	 */
	public static String getBundleId(Activity activity) {
		String bundleId = "";
		try {
			bundleId = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName;
		} catch (Exception e) {
		}
		SDKLog.d(TAG, "bundleId = " + bundleId);
		return bundleId;
	}

	/**
	 * 获取游戏名称
	 *
	 * @param activity
	 * @return
	 */
	public static String getGameName(Activity activity) {
		String gameName = "";
		try {
			// labelRes is the resource id of the app label; when the label is not a string
			// resource it is 0, getString throws, and the result stays "".
			int i = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).applicationInfo.labelRes;
			gameName = activity.getResources().getString(i);
		} catch (Exception e) {
		}
		return gameName;
	}

	/**
	 * 获取游戏版本号
	 *
	 * @param activity
	 * @return
	 */
	public static String getGameVersion(Activity activity) {
		String gameVersion = "";
		try {
			gameVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		SDKLog.d(TAG, "gameVersion = " + gameVersion);
		return gameVersion;
	}

	/**
	 * 获取手机IP
	 *
	 * @param activity
	 * @return
	 */
	public static String getIp(Activity activity) {
		String ip = "";
		try {
			WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
			if (!wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(true);
			}
			WifiInfo wifiinfo = wifiManager.getConnectionInfo();
			ip = intToIp(wifiinfo.getIpAddress());
		} catch (Exception e) {
		}
		SDKLog.d(TAG, "ip = " + ip);
		return ip;
	}

	public static Properties getProperties(Activity Activity, String FilePath) {
		Properties p = null;
		InputStream is = null;
		try {
			is = Activity.getResources().getAssets().open(FilePath);
			// Any failure to open or parse the asset lands in the catch and yields null, so
			// callers must check for null.
			if (is != null) {
				p = new Properties();
				p.load(is);
				System.out.println("------------------------p ："
						+ p.toString());
			}
			System.out.println("------------------------getProperties");
		} catch (Exception e) {
			p = null;
		}

		return p;
	}

	public static String getSDKVersion(Activity Activity,String packageName){
		String sdkversion="";
		Properties p=  AppSdkInfoUtil.getProperties(Activity, "splusSplash/sdkVersion.properties");
		if(p!=null){
			// The key is "sv_" followed by the package name, e.g. "sv_com.example.game"; a missing
			// key returns null rather than "".
			sdkversion =p.getProperty("sv_"+packageName);
		}
		System.out.println("sdkVersion:"+sdkversion);
		return sdkversion;

	}

	public static Properties getSplusSdkWebsite(Activity activity) {
		Properties p = null;

		p = getProperties(activity, "splusSplash/sdkGWebsite.properties");
		return p;
	}

	private static String intToIp(int i) {
		return new StringBuilder(String.valueOf(i & 0xFF)).append(".").append(i >> 8 & 0xFF).append(".").append(i >> 16 & 0xFF).append(".").append(i >> 24 & 0xFF).toString();
	}

	/**
	 * 保存数据到Preference
	 *
	 * @param activity
	 * @param PREFERENCE_NAME
	 */
	public static void saveSharedPreferences(Activity activity, String PREFERENCE_NAME, Map<String, Object> paramsMap) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Clearing first makes the file hold exactly the given map; a null map leaves it empty
		// after commit.
		editor.clear();
		if (paramsMap != null) {
			for (Iterator<String> iterable = paramsMap.keySet().iterator(); iterable.hasNext(); ) {
				String key = iterable.next();
				// Every value must be a String; any other type throws ClassCastException before
				// commit, so nothing is written.
				String value = (String) paramsMap.get(key);
				editor.putString(key, value);
				SDKLog.d(TAG, "saveSharedPreferences SUCESS key = " + key + " value =  " + value);
			}
		}
		// commit writes synchronously, so the read-back on the next line sees the new values.
		editor.commit();
		SDKLog.d(TAG, "saveSharedPreferences SUCESS puid = " + preferences.getString("puid", "0"));
	}

	/**
	 * 获取preference
	 *
	 * @param activity
	 * @param PREFERENCE_NAME
	 * @return
	 */
	public static SharedPreferences getSharedPreferences(Activity activity, String PREFERENCE_NAME) {
		return activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}
}
