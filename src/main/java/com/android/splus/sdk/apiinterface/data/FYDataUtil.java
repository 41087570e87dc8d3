/*
 * Builds game statistic records for login, role creation, account creation, level-up and logout
 * events, and hands each as a JSON string to PayManager.onGameDataLogToServer. sendGameStatics
 * also stores the latest non-empty level, VIP level, account and region in static fields.
 * sendGameRecharge later reads those fields together with the static rechargeBean to assemble a
 * pay record. When the channel id is "0", sendGameStatics also shows dialogs on the UI thread
 * naming the event and listing required fields that were passed empty. These dialogs read the
 * instance fields typemsg and missingText at the time they run.
 */
package com.android.splus.sdk.apiinterface.data;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.SDKLog;

import org.json.JSONObject;

public class FYDataUtil {
	/**
	 * Read by sendGameRecharge, which returns early while it is null.
	 */
	public static RechargeBean rechargeBean = null;
	public static boolean isSendrecharge = true;//充值日志是否发送

	/**
	 * These statics keep the last non-empty values passed to sendGameStatics and are shared across
	 * instances. They stay null until the first such call.
	 */
	public static String mLevel = null;
	public static String mVipLevel = null;
	public static String mAccountId = null;
	public static String mRegion = null;

	String TAG = "FYDataUtil";
	String subChannelId = "";

	/**
	 * Written by sendGameStatics and read by the Runnables it posts to the UI thread. The values
	 * are taken when a Runnable runs, not when it is posted.
	 */
	String missingText = "";
	String typemsg = "";

	/**
	 * Returns true only for non-null, non-empty text, so a false result marks a field as missing.
	 */
	private boolean returnNull(String text) {
		if (text == null || "".equals(text)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 *组装充值数据（发送已关闭）
	 */
	public void sendGameRecharge(Activity activity) {
		SDKLog.d(TAG, "sendGameRecharge < = >" + "isSendrecharge = " + isSendrecharge);
		if (!isSendrecharge) {//客户端充值日志发送关闭
			SDKLog.d(TAG, "FYDataUtil -->sendGameRecharge < = 客户端充值日志发送关闭 = >");
			return;
		}
		if (rechargeBean == null) {
			return;
		}
		try {
			JSONObject data = new JSONObject();
			data.put("logType", "pay");
			// Cached values that are still null become "", except vipLevel, which defaults to "0".
			// serverId and money are converted to strings.
			data.put("accountId", mAccountId == null ? "" : mAccountId);// 游戏账号
			data.put("roleId", rechargeBean.getRoleId());// 角色id
			data.put("roleName", rechargeBean.getRoleName());// 角色昵称
			data.put("level", mLevel == null ? "" : mLevel);// 等级
			data.put("vipLevel", mVipLevel == null ? "0" : mVipLevel);// vip等级
			data.put("region", mRegion == null ? "" : mRegion);// 大区
			data.put("serverId", String.valueOf(rechargeBean.getServerId()));// 服务器id
			data.put("payMoney", String.valueOf(rechargeBean.getMoney()));// 充值金额
			data.put("currency", "CNY");// 货币种类
			data.put("productId", rechargeBean.getProductId());// 充值点id
			data.put("orderId", rechargeBean.getOutOrderid());// 订单号
			data.put("chOrderId", rechargeBean.getZhOrderId());// 渠道订单号
			data.put("payType", "0");// 充值方式

			SDKLog.d(TAG, "充值发送数据已废除关闭了");

		} catch (Exception localException) {
		}
	}

	/**
	 *发送游戏统计数据
	 */
	public void sendGameStatics(Activity activity,
			final String type,
			String accountId,
			String serverId,
			String serverName,
			String roleId,
			String roleName,
			String level,
			String vipLevel,
			String region,
			String loginTime,
			String onlineTime) {
		final Activity acty = activity;
		SDKLog.d(TAG, TAG + "=>sendGameStatics=>" + "data" + "=>type = " + type);

		try {
			// Only non-empty arguments replace the cached statics, so an empty level on one call
			// keeps the earlier level for later pay records.
			if (level != null && !"".equals(level)) {
				mLevel = level;
			}
			if (accountId != null && !"".equals(accountId)) {
				mAccountId = accountId;
			}
			if (region != null && !"".equals(region)) {
				mRegion = region;
			}
			if (vipLevel != null && !"".equals(vipLevel)) {
				mVipLevel = vipLevel;
			}
			JSONObject data = new JSONObject();
			// Type codes are "1" login, "2" roleCreate, "3" accountCreate, "4" levelUp and "8"
			// logout. Any other type builds no record and leaves typemsg as it was.
			if ("1".equals(type)) {
				typemsg = "登录";
				data.put("logType", "login");
				data.put("accountId", accountId);// 游戏账号
				data.put("roleId", roleId);
				data.put("roleName", roleName);// 角色昵称
				data.put("level", level);// 等级
				data.put("vipLevel", vipLevel);// vip等级
				data.put("region", region);// 大区
				data.put("serverId", serverId);// 服务器id
				SDKLog.d(TAG, data.toString());
				PayManager.getInstance().onGameDataLogToServer(activity,
						data.toString());
			} else if ("2".equals(type)) {
				typemsg = "创建角色";
				data.put("logType", "roleCreate");
				data.put("accountId", accountId);// 游戏账号
				data.put("roleId", roleId);
				data.put("roleName", roleName);// 角色昵称
				data.put("level", level);// 等级
				data.put("vipLevel", vipLevel);// vip等级
				data.put("region", region);// 大区
				data.put("serverId", serverId);// 服务器id
				PayManager.getInstance().onGameDataLogToServer(activity,
						data.toString());
			} else if ("3".equals(type)) {
				typemsg = "新增账号";
				data.put("logType", "accountCreate");
				data.put("accountId", accountId);// 游戏账号
				data.put("region", region);// 大区
				data.put("serverId", serverId);// 服务器id
				// accountCreate records are handed on only when the data-log appId is "1000016" or
				// onlineTime is exactly "3". Otherwise only a log line is written.
				if ("1000016".equals(FYDataLogCache.dataLogAppid)) {
					PayManager.getInstance().onGameDataLogToServer(activity,
							data.toString());
				}else{
					if ("3".equals(onlineTime)) {
						PayManager.getInstance().onGameDataLogToServer(activity,
								data.toString());
					}else{
						SDKLog.d(TAG, "新增账号接口已废除");
					}
				}
			} else if ("4".equals(type)) {
				typemsg = "角色升级";
				data.put("logType", "levelUp");
				data.put("accountId", accountId);// 游戏账号
				data.put("roleId", roleId);
				data.put("roleName", roleName);// 角色昵称
				// startLevel and endLevel both take the single level argument, and levelType and
				// duration are fixed at "0".
				data.put("levelType", "0");
				data.put("startLevel", level);// 升级前等级
				data.put("endLevel", level);// 升级后等级
				data.put("level", level);// 等级
				data.put("vipLevel", vipLevel);// vip等级
				data.put("duration", "0");
				data.put("region", region);// 大区
				data.put("serverId", serverId);// 服务器id
				PayManager.getInstance().onGameDataLogToServer(activity, data.toString());
			} else if ("8".equals(type)) {
				typemsg = "在线时长";
				data.put("logType", "logout");
				data.put("accountId", accountId);// 游戏账号
				data.put("roleId", roleId);
				data.put("roleName", roleName);// 角色昵称
				data.put("level", level);// 等级
				data.put("vipLevel", vipLevel);// vip等级
				data.put("region", region);// 大区
				data.put("serverId", serverId);// 服务器id
				// loginTime and onlineTime pass through unchanged. getSdkPhoneInfo parses both
				// with Long.parseLong for logout records and writes their sum as logTime.
				data.put("loginTime", loginTime);// 登录时间
				data.put("onlineTime", onlineTime);
				SDKLog.d(TAG, data.toString());
				PayManager.getInstance().onGameDataLogToServer(activity, data.toString());//数据统计
			}
			// Dialogs apply only to types other than "3" and "8", and only when initBean exists
			// and its channel id is "0". An exception from this lookup is swallowed by the catch
			// below.
			if (!"3".equals(type) && !"8".equals(type)
					&& InitBean.initBean != null
					&& "0".equals(InitBean.initBean.getSdkChanelInfo().getChannelId())) {
				// The first dialog shows only the event name from typemsg, with an "ok" button.
				if (acty != null) {
					acty.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							AlertDialog.Builder dialog = new AlertDialog.Builder(acty);
							dialog.setTitle("提示");
							dialog.setMessage(typemsg);
							dialog.setNegativeButton("ok", null);
							dialog.show();
						}
					});
				}
				// Each empty check appends one "name = 空" line. For example, an empty accountId
				// and a null region yield "gameAccountId = 空\nregion = 空" after the trim.
				missingText = "";
				missingText = missingText
						+ (returnNull(type) ? "" : "type = 空" + "\n");
				missingText = missingText
						+ (returnNull(accountId) ? "" : "gameAccountId = 空"
								+ "\n");
				missingText = missingText
						+ (returnNull(serverId) ? "" : "serverId = 空" + "\n");
				missingText = missingText
						+ (returnNull(serverName) ? "" : "serverName = 空"
								+ "\n");
				// Role fields are checked only for login and roleCreate events.
				if ("1".equals(type) || "2".equals(type)) {
					missingText = missingText
							+ (returnNull(roleId) ? "" : "roleId = 空" + "\n");
					missingText = missingText
							+ (returnNull(roleName) ? "" : "roleName = 空"
									+ "\n");
					missingText = missingText
							+ (returnNull(level) ? "" : "level = 空" + "\n");
					missingText = missingText
							+ (returnNull(roleId) ? "" : "roleId = 空" + "\n");
				}
				missingText = missingText
						+ (returnNull(region) ? "" : "region = 空" + "\n");

				// The trim drops the final newline. The text contains "空" only if at least one
				// check failed, so the warning dialog appears only in that case.
				missingText = missingText.trim();
				SDKLog.d(TAG, "str = " + missingText);
				if (missingText.contains("空")) {
					if (acty != null) {
						acty.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								AlertDialog.Builder dialog = new AlertDialog.Builder(acty);
								dialog.setTitle(typemsg + "-提示" + "-以下字段值填入不能为空");
								dialog.setMessage(missingText);
								dialog.show();
							}
						});
					}
				}
			}
		} catch (Exception localException) {
			// Any exception, including one from a JSON put, is only logged. The cached statics may
			// already be updated even though no record was handed on.
			SDKLog.d(TAG, "--" + localException.getMessage());
		}
	}
}
