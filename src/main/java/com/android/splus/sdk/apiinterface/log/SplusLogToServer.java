/*
 * Reports SDK errors to the log endpoint as a signed GET request sent from a new thread. Every
 * public reporting path returns at once unless the static isDebug is true, and it defaults to
 * false. Crash logs take two steps: the crash handler stores them with isToServer "false", and
 * logToServer(Activity) on a later start sends them and marks them sent.
 */
package com.android.splus.sdk.apiinterface.log;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.AppSdkInfoUtil;
import com.android.splus.sdk.apiinterface.DateUtil;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.MD5Util;
import com.android.splus.sdk.apiinterface.NetHttpUtil;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.Phoneuitl;
import com.android.splus.sdk.apiinterface.SDKLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 实现插入log的功能
 */
public class SplusLogToServer {

	private static final String TAG = "SplusLogToServer";

	/** 是否开启日志上报 */
	public static boolean isDebug = false;
	/**
	 * Cached after the first read from splusconfig.xml; a null or empty value makes getParenter
	 * read the file again.
	 */
	public static String partener = "";

	public String getParenter(Activity context) {
		if (partener == null || "".equals(partener)) {
			partener = PayManager.getInstance().readXMLToPropertites(
					context, "splusconfig.xml").getProperty("partner").trim();
		}
		return partener;
	}

	/**
	 * 构建日志上报的参数
	 */
	public HashMap<String, Object> initParmas(Activity context,
			String errorLevel, String logCode, String isString, String url,
			String logdata, String logdesc) {
		// Package name and version stay empty if the package lookup fails.
		String packageName = "";
		String appVersionName = "";
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			PackageInfo mPackageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			packageName = mPackageInfo.packageName;
			appVersionName = mPackageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String gameid = "";
		String usesdk = "";
		String appkey = "";
		// Without an InitBean, gameid, partner and appkey are all empty strings, so the signature
		// covers only the timestamp.
		InitBean initBean = InitBean.initBean;
		if (initBean != null) {
			gameid = String.valueOf(initBean.getGameid());
		}
		if (initBean != null) {
			usesdk = String.valueOf(initBean.getUsesdk());
		}
		if (initBean != null) {
			appkey = String.valueOf(initBean.getAppKey());
		}
		hashMap.put("gameid", gameid);
		hashMap.put("partner", usesdk);
		hashMap.put("partnerType", "2");
		hashMap.put("mode", Phoneuitl.MODE);
		hashMap.put("os", "android");
		hashMap.put("osver", Phoneuitl.OSVER);
		hashMap.put("gamever", appVersionName);
		hashMap.put("partnerver", AppSdkInfoUtil.getSDKVersion(context, usesdk));
		hashMap.put("bundleName", packageName);
		// A null wifi name is taken to mean a mobile connection, and any other value reports
		// "wifi".
		String netName = Phoneuitl.getWifiName(context);
		if (null == netName) {
			netName = "2g/3g/4g";
		} else {
			netName = "wifi";
		}
		hashMap.put("network", netName);
		hashMap.put("errorLevel", errorLevel);
		hashMap.put("errorType", logCode);
		hashMap.put("para", isString);
		hashMap.put("url", url);
		hashMap.put("data", logdata);
		hashMap.put("explain", logdesc);
		long timestamp = DateUtil.getUnixTime();
		// sign=md5(gameid&partner&time&key)
		String sign = MD5Util.getMd5toLowerCase(gameid + usesdk + timestamp
				+ appkey);
		hashMap.put("sign", sign);
		hashMap.put("time", timestamp);
		return hashMap;
	}

	public void logErrorToServer(Activity context, final String logdata) {
		if (!isDebug) {
			return;
		}
		// Crash and error logs use errorLevel "1" and errorType "100"; request failures below use
		// "2" and the HTTP status code.
		logToServer(context, "1", "100", "", "", logdata, "");
	}

	public void logRequestToServer(Activity context, String statusCode,
			String parmas, String entity) {

		if (!isDebug)
			return;
		SDKLog.d(TAG, "请求异常:para = " + parmas + "\n" + " 返回描述:" + entity);
		logToServer(context, "2", statusCode, parmas, "", entity, "");
	}

	/**
	 * 上报上次崩溃时保存的日志
	 */
	public void logToServer(Activity context) {
		if (!isDebug)
			return;
		SharedPreferences saveSharedPreferences = AppSdkInfoUtil
				.getSharedPreferences(context, "spluslog");
		if (saveSharedPreferences != null) {
			// A missing key defaults to "true", so nothing is sent when no crash was recorded.
			String string = saveSharedPreferences.getString("isToServer",
					"true");
			SDKLog.d(TAG, "isToServer:" + string);
			if ("false".equals(string)) {
				System.out.println("onCreate--》logToServer \n"
						+ saveSharedPreferences.getString("logdata", ""));
				new SplusLogToServer().logErrorToServer(context,
						saveSharedPreferences.getString("logdata", ""));
				// The entry is reset right after the send thread starts, not after the server
				// answers, so each saved log is attempted once.
				Map<String, Object> mMap = new HashMap<String, Object>();
				mMap.put("isToServer", "true");
				mMap.put("logdata", "");
				AppSdkInfoUtil.saveSharedPreferences(context, "spluslog", mMap);
			}
		}
	}

	public void logToServer(Activity context, String errorLevel,
			String logCode, String isString, String url, String logdata,
			String logdesc) {
		// Keeps only the text between the first and second "=splsu=" markers: "a=splsu=b=splsu=c"
		// becomes "b", and "a=splsu=b" also becomes "b".
		if (logdata.contains("=splsu="))
			logdata = logdata.split("=splsu=", -1)[1];
		if (!isDebug) {
			return;
		}
		HashMap<String, Object> hashMapTOgetParams = initParmas(context,
				errorLevel, logCode, isString, url, logdata, logdesc);
		if (null == hashMapTOgetParams) {
			SDKLog.d(TAG, "params:参数为空");
			return;
		}
		// The GET runs on a new thread, so the caller returns before the request finishes and its
		// response is ignored.
		final String logUrl = NetHttpUtil.hashMapTOgetParams(hashMapTOgetParams,
				APIConstants.LOG_URL);
		SDKLog.d(TAG, "hashMapTOgetParams:" + logUrl);
		new Thread(new Runnable() {
			@Override
			public void run() {
				NetHttpUtil.getHttpGet(logUrl, context);
			}
		}).start();
	}
}
