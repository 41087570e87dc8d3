/*
 * Polls the account-check endpoint on a repeating Timer and acts on the returned code through a
 * Handler. setLimitBean must be called before checkSdkInfo, because each tick asks the LimitBean
 * for freshly signed parameters. The tick runs the blocking HTTP GET on the timer thread and sends
 * message 1, 2 or 3. Message 1 cancels the timer and calls checkSdkInfo again so a new maxTime
 * applies, 2 stops polling and shows a blocking dialog, and 3 only stops polling.
 */
package com.android.splus.sdk.apiinterface.limit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.DateUtil;
import com.android.splus.sdk.apiinterface.NetHttpUtil;
import com.android.splus.sdk.apiinterface.SDKLog;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 定时检测账号
 */
public class CheckLoginTOffline {

	private static CheckLoginTOffline checkLoginTOffline = null;
	Activity activity;
	LimitBean limitBean;
	String message;
	/**
	 * Polling period in milliseconds: 10 minutes (600000) until the server sends a different
	 * "time" value.
	 */
	long maxTime = 1000 * 60 * 10;
	public static CheckLoginTOffline getInstant() {
		if (checkLoginTOffline == null) {
			checkLoginTOffline = new CheckLoginTOffline();
		}
		return checkLoginTOffline;
	}

	Timer timer = null;

	/**
	 * The no-argument Handler is bound to the Looper of the thread that creates the singleton, so
	 * dispatchMessage runs there and not on the timer thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {

			switch (msg.what) {
			case 1:
				if (timer != null)
					timer.cancel();
				// 服务端调整了检测间隔，按新间隔重新开始检测
				SDKLog.d(tag, ":1->checkSdkInfo(activity)");
				checkSdkInfo(activity);
				break;
			case 2:
				timer.cancel();
				message = (String) msg.obj;
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							showTestDialog(activity, "提示", message).show();
						}
					});
				}

				break;
			case 3:
				if (timer != null)
					timer.cancel();
				// 其他行为，无需要提醒用户
				SDKLog.d(tag, "stop timer");
				break;
			default:
				break;
			}
		}

	};
	String tag = "CheckLoginTOffline";
	TimerTask timerTask = null;

	public void checkSdkInfo(final Context context) {
		try {

			activity = (Activity) context;
			timer = new Timer();
			timerTask = new TimerTask() {

				@Override
				public void run() {
					String params = "";
					// Keys come out in HashMap order and each pair gets a trailing "&", and the
					// last one is trimmed below, so {a=1,b=2} gives "a=1&b=2".
					Map<String, String> parmasMap = limitBean
							.getParams(String.valueOf(DateUtil.getUnixTime()));
					if (parmasMap != null) {
						for (String mKey : parmasMap.keySet()) {
							String spl = "&";
							params += mKey + "=" + parmasMap.get(mKey) + spl;
						}
					}
					if (params.endsWith("&")) {
						params = params.substring(0, params.length() - 1);
					}
					SDKLog.d(tag, APIConstants.CHECK_ACCOUNT_INFO_API + "?"
							+ params);
					String rt = NetHttpUtil.getHttpGet(
							(APIConstants.CHECK_ACCOUNT_INFO_API + "?" + params),
							context);
					// A response that fails to parse is dropped silently, and the timer keeps
					// firing.
					try {
						JSONObject json = new JSONObject(rt);
						SDKLog.d(tag, "rt =" + rt);
						if (json.has("code")) {
							// The code is compared with String literals, so it has to arrive as a
							// JSON string, and a numeric code matches no branch.
							if (json.get("code").equals("2")) {
								// 处理2，封号操作
								Message jhmessage = new Message();
								jhmessage.what = 2;
								jhmessage.obj = json.get("msg");
								handler.sendMessage(jhmessage);
							} else if (json.get("code").equals("1")) {
								// 处理1，服务端可能调整了检测间隔
								if (json.has("time")) {
									long min = json.getInt("time");
									// "time" is in minutes: 5 becomes 300000 ms, which differs
									// from the default 600000, so maxTime is replaced and message
									// 1 restarts the schedule.
									if (min * 60 * 1000 != maxTime) {
										maxTime = min * 60 * 1000;
										SDKLog.d(tag, "服务端时间调整了:"
												+ json.getInt("time"));
										Message jhmessage = new Message();
										jhmessage.what = 1;
										handler.sendMessage(jhmessage);
									} else {
										SDKLog.d(tag, "无封号行为,本次无服务端时间调整:"
												+ json.getInt("time"));
									}
								}

							} else if (json.get("code").equals("3")) {
								// 其他行为，无需要提醒用户
								SDKLog.d(tag, "其他行为:" + "3");
								Message jhmessage = new Message();
								jhmessage.what = 3;
								handler.sendMessage(jhmessage);
							}
						}
					} catch (Exception e) {

					}
				}
			};
			// The first check runs at once, and later ones run every maxTime ms as read at this
			// moment.
			timer.schedule(timerTask, 0, maxTime);
		} catch (Exception e) {

		}

	}

	public LimitBean getLimitBean() {
		return limitBean;
	}

	public void setLimitBean(LimitBean limitBean) {
		this.limitBean = limitBean;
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
