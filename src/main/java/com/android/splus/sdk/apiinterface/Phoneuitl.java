/*
 * Static helpers that read device and network details from Android system services. Each call
 * queries the services afresh, and several return "" or null instead of throwing when a value is
 * unavailable.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/** Facts about the phone sent with the requests and data logs. */
public class Phoneuitl {
	/**
	 * Read once when the class loads. They are public and not final, so any code can replace them.
	 */
	public static String MODE = Build.MODEL;
	public static String OSVER = Build.VERSION.RELEASE;

	/** "4" on Wi-Fi, "1" on another network, "0" with none. */
	public static String GetNetworkType(Activity activity) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "0";
		}
		// Every connected non-Wi-Fi type, such as mobile or Ethernet, maps to "1".
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "4" : "1";
	}

	/** which "1": the package name; "2": the version name. */
	public static String getApkPackageNameAndVersion(Context context, String which) {
		// Any value other than "1", not just "2", returns the version name. An unknown package
		// gives "".
		if ("1".equals(which)) {
			return context.getPackageName();
		}
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getCountryZipCode(Activity activity) {
		// Gives the country code of the first configured locale, which is "" when that locale has
		// no country.
		return activity.getResources().getConfiguration().getLocales().get(0).getCountry();
	}

	public static int getHpixels(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getWpixels(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	/** The device id kept by SdkSaveDataUtil; a new one is made and kept the first time. */
	public static String getIMEI_dvo(Activity activity) {
		// A fresh random UUID is generated on every call and offered to the helper, whether or not
		// one is already stored.
		return new SdkSaveDataUtil().writeReadImeiFileToSD(activity, UUID.randomUUID().toString());
	}

	public static String getLocalMacAddress(Activity activity) {
		try {
			WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return wifi.getConnectionInfo().getMacAddress();
		} catch (RuntimeException e) {
			// Any runtime failure, such as a missing Wi-Fi service, gives "".
			return "";
		}
	}

	public static String getPhoneIp() {
		try {
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(face.getInetAddresses())) {
					// Four address bytes means IPv4, so the first non-loopback IPv4 address in the
					// platform's interface order wins. With none, "" is returned.
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			return "";
		}
		return "";
	}

	public static String getProvidersName(Activity activity) {
		return ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
	}

	/** The Wi-Fi's name, or null when not on Wi-Fi. */
	public static String getWifiName(Activity activity) {
		// Reuses GetNetworkType, so any non-Wi-Fi state returns null before WifiManager is asked.
		if (!"4".equals(GetNetworkType(activity))) {
			return null;
		}
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getSSID();
	}
}
