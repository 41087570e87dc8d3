/*
 * Enriches a game event record, given as a JSON string, with app, channel, device, network and
 * time fields, then queues the result in the FYDataLogCache data-log cache. dataActiveToServer
 * checks the configured appId and runs getSdkPhoneInfo on a new thread, because that method may
 * make a blocking HTTP request for the server time. The finished object is posted to handler,
 * which adds it to the cache on the handler's own thread. The lifecycle methods forward to the
 * same cache singleton.
 */
package com.android.splus.sdk.apiinterface.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.NetHttpUtil;
import com.android.splus.sdk.apiinterface.Phoneuitl;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.android.splus.sdk.apiinterface.SdkChanelInfo;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FYDataLogToServer {
	Activity mActivity = null;
	/** 是否数据统计 */
	static boolean isSendLog = false;

	String TAG = "FYDataLogToServer";

	public FYDataLogToServer(Activity activity) {
		super();
		this.mActivity = activity;
	}

	/**
	 * The anonymous Handler binds to the Looper of the thread that constructs this object, so an
	 * instance must be created on a thread with a Looper, usually the UI thread. Every message's
	 * obj must be a JSONObject.
	 */
	Handler handler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			JSONObject json = (JSONObject) msg.obj;
			FYDataLogCache.getInstan(mActivity).addDataLog(json);
		}
	};

	/**
	 * 补全设备信息后加入数据日志缓存（appId 小于 1000009 时不发送）
	 */
	public void dataActiveToServer(final String paramJson) {
		// A null or empty appId leaves appid at 0, so nothing is queued. For example, "1000008" is
		// skipped and "1000009" passes the check below.
		String dAppid = FYDataLogCache.dataLogAppid;
		SDKLog.d(TAG, "dAppid0" + dAppid);
		Integer appid = 0;
		if (dAppid != null && !"".equals(dAppid)) {
			appid = Integer.parseInt(dAppid);
		}
		if (appid < 1000009) {
			SDKLog.d(TAG, "isSendLog : -->" + "无发送数据权限~");
		} else {
			SDKLog.d(TAG, "dataActiveToServer : -->" + paramJson);
			if (paramJson == null || "".equals(paramJson)) {
				return;
			}
			try {
				// The enrichment runs off the calling thread because getSdkPhoneInfo may issue an
				// HTTP GET. The catch covers only creating and starting the thread, not errors
				// inside run.
				new Thread(new Runnable() {
					@Override
					public void run() {
						JSONObject jSONObject = getSdkPhoneInfo(paramJson);
						SDKLog.d(TAG, "dataActiveToServer : AAA-->"
								+ jSONObject);
						Message message = new Message();
						message.obj = jSONObject;
						handler.sendMessage(message);
					}
				}).start();
			} catch (Exception e) {
				SDKLog.d(TAG,
						"dataActiveToServer : -->" + e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Copies every key of paramJson first, then writes fixed keys over them, so a caller-supplied
	 * appId, channel or ip is replaced. Any exception ends the filling early, and the partly
	 * filled object is still returned, never null.
	 */
	public JSONObject getSdkPhoneInfo(String paramJson) {
		JSONObject jSONObject = new JSONObject();
		try {
			JSONObject parmjson = new JSONObject(paramJson);
			if (parmjson != null) {
				Iterator<String> it = parmjson.keys();
				while (it.hasNext()) { // 遍历JSONObject
					String key = (String) it.next();
					jSONObject.put(key, parmjson.get(key));
				}
			}
			jSONObject.put("appId", FYDataLogCache.dataLogAppid);
			jSONObject.put("deviceType", "2");// deviceType
			jSONObject.put(
					"platform",
					Phoneuitl
							.getApkPackageNameAndVersion(mActivity, "1"));// 当前Package版本号
			jSONObject.put("channelAccid", FYDataLogCache.channelAccid);// channelAccid
			jSONObject.put("accountId", FYDataLogCache.channelAccid);// 其他平台的账号
			jSONObject.put("appVersion",
					FYDataLogCache.getAppVersion(mActivity));// 游戏版本号
			String channelId = "";
			String subChannelId = "";
			// Without InitBean.initBean both channel values stay empty, and the referer then falls
			// back to InitBean.bd_referer.
			if (InitBean.initBean != null) {
				SdkChanelInfo sdkChanal = InitBean.initBean.getSdkChanelInfo();
				channelId = sdkChanal.getChannelId();
				subChannelId = sdkChanal.getSubChannelId();
			}
			SDKLog.d(TAG, "subChannelId1 = " + subChannelId);
			if (subChannelId == null || "".equals(subChannelId)) {
				subChannelId = InitBean.bd_referer;
			}
			SDKLog.d(TAG, "subChannelId2 = " + InitBean.bd_referer);
			jSONObject.put("channel", channelId);// 渠道
			// A non-empty yiJieChannelId overrides the channel written just above.
			if (InitBean.yiJieChannelId != null
					&& !InitBean.yiJieChannelId.equals("")) {
				jSONObject.put("channel", InitBean.yiJieChannelId);
			}
			jSONObject.put("referer", subChannelId);// 次级渠道
			jSONObject.put("mac", Phoneuitl.getLocalMacAddress(mActivity));// mac
			jSONObject.put("imei", Phoneuitl.getIMEI_dvo(mActivity));// imei
			int h = Phoneuitl.getHpixels(mActivity);
			int w = Phoneuitl.getWpixels(mActivity);
			// Height comes first: a height of 1920 and a width of 1080 give "1920*1080".
			jSONObject.put("resolution", h + "*" + w);// resolution
			jSONObject.put("deviceName", Phoneuitl.MODE);// deviceName
			jSONObject.put("systemName", Phoneuitl.OSVER);// systemName
			jSONObject.put("network", Phoneuitl.GetNetworkType(mActivity));// network
			// A cached ip takes precedence; the device's own address is looked up only when none
			// is cached.
			if (FYDataLogCache.ip == null || "".equals(FYDataLogCache.ip)) {
				jSONObject.put("ip", Phoneuitl.getPhoneIp());// ip
			} else {
				jSONObject.put("ip", FYDataLogCache.ip);// ip
			}
			jSONObject.put("country", Phoneuitl.getCountryZipCode(mActivity));// country
			String providerName = Phoneuitl.getProvidersName(mActivity);
			if (providerName == null) {
				providerName = "";
			}
			jSONObject.put("operators", providerName);// operators
			jSONObject.put("sex", "0");
			// Logout records get their time without a network call: loginTime "1000" and
			// onlineTime "300" give logTime "1300". Both must be numeric strings, or parseLong
			// throws and logTime is left out.
			if (parmjson.has("logType")
					&& "logout".equals(parmjson.getString("logType"))) {
				long loginTime = Long.parseLong(parmjson
						.getString("loginTime"));
				long onlineTime = Long.parseLong(parmjson
						.getString("onlineTime"));
				jSONObject.put("logTime", loginTime + onlineTime + "");
				SDKLog.d(TAG, "直接拿登录时间loginTime = " + loginTime
						+ " onlineTime = " + onlineTime + "  d =" + (loginTime + onlineTime));
			} else {
				String url = APIConstants.DATA_LOG_URL_TIME;
				String loginTime = NetHttpUtil.getHttpGet(url, mActivity);
				SDKLog.d(TAG, "loginTime = " + loginTime);
				// If the request yields an empty string, the device clock in whole seconds is used
				// instead.
				if ("".equals(loginTime)) {
					int nowTime = (int) (System.currentTimeMillis() / 1000);
					loginTime = String.valueOf(nowTime);
				}
				// A trailing newline causes every newline in the response to be removed, so only
				// plain digits reach the numeric check. Anything else, such as "12.5", becomes
				// "0".
				if (loginTime.endsWith("\n")) {
					loginTime = loginTime.replace("\n", "");
				}
				if (!isNumeric(loginTime)) {
					loginTime = "0";
				}
				SDKLog.d(TAG, "serverTime = " + loginTime);
				jSONObject.put("logTime", loginTime);
			}
		} catch (Exception e) {
			SDKLog.d(TAG, "dataActiveToServer : -->" + e.getLocalizedMessage());
		}
		return jSONObject;
	}

	/**
	 * Returns true when the whole string consists of ASCII digits. The pattern also allows zero
	 * digits, so "" counts as numeric.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	public void onDestory() {
		FYDataLogCache.getInstan(mActivity).onDestory();
	}

	public void onPause() {
		FYDataLogCache.getInstan(mActivity).onPause();
	}

	public void onResume() {
		FYDataLogCache.getInstan(mActivity).onResume();
	}

	@SuppressLint("DefaultLocale")
	public String toURLEncoded(String paramString) {
		if (paramString == null || paramString.equals("")) {
			SDKLog.d(TAG, "toURLEncoded error:" + paramString);
			return "";
		}
		String str = "";
		try {
			String str1 = URLEncoder
					.encode(new String(paramString.getBytes(), "UTF-8"), "UTF-8")
					.toLowerCase();
			return str1;
		} catch (Exception localException) {
		}
		return str;
	}

}
