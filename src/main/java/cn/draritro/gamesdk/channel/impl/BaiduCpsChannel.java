/*
 * Extends CommonSdkImpl3k, whose login view comes from SdkCenterManger, and adds BDCpsSDK tagging
 * on top. init starts BaiduCpsInitTask on a background thread which, after a delay, initialises
 * BDCpsSDK, registers CpsReceiver for change-user and pay broadcasts and then sets ready;
 * controlFlow forwards resume and pause only once ready. Login results come through
 * BaiduLoginCallback, which stores userId and tags the login. Order ids come through getOrderId
 * and ChargeOrderCallback, which tags the order, and a successful pay broadcast tags the payment
 * with the orderInfo kept by createOrder.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.IDataShare;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.LoginCallBack;

import com.baidu.fy.cps.AccountInfo;
import com.baidu.fy.cps.BDCpsSDK;
import com.baidu.fy.cps.BDCpsSettings;
import com.baidu.fy.cps.OrderInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道 百度cps
 */
public class BaiduCpsChannel extends CommonSdkImpl3k implements
		IDataShare {
	/**
	 * Latest activity; initSdk, the tag calls and the receiver all use it.
	 */
	Activity activity2;
	/**
	 * true-初始化完成
	 */
	boolean ready;
	ImplCallback callback2;

	@Override
	public HashMap<String, String> getDataMap(Activity activity, String apiName) {
		// Always null; callers get this channel's extra data from getDataJson.
		return null;
	}

	@Override
	public JSONObject getDataJson(Activity activity, String apiName) {
		JSONObject ext = new JSONObject();
		try {
			ext.put("AppId", MetaDataUtil.getAppIdBaiducps(activity) + "");
			ext.put("AppName", PhoneInfoUtil.getAppName(activity));
			ext.put("TagId", BDCpsSDK.getTagID(activity));
		} catch (JSONException e) {
			Log.e("commonsdk", "bdcps put ext JSONException");
			e.printStackTrace();
		}
		return ext;
	}

	@Override
	public String getChannelName() {
		return "bdcps";
	}

	@Override
	public void init(Activity activity, KKKGameInitInfo kkgameinfo,
			ImplCallback implCallback) {
		super.init(activity, kkgameinfo, implCallback);
		this.activity2 = activity;
		this.callback2 = implCallback;
		// Runs on its own thread so the two-second wait in BaiduCpsInitTask does not block the
		// caller of init.
		new Thread(new BaiduCpsInitTask(this, activity)).start();
	}

	final void initSdk() {
		BDCpsSettings settings = new BDCpsSettings();
		settings.setAppId(MetaDataUtil.getAppIdBaiducps(activity2));
		settings.setAppKey(MetaDataUtil.getAppkeyBaiducps(activity2));
		BDCpsSDK.initSdk(activity2, settings);
	}

	/**
	 * One callback instance serves every login.
	 */
	private LoginCallBack loginCallback = new BaiduLoginCallback(this);

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity2 = activity;
		SdkCenterManger.getInstance().showloginView(activity, loginCallback);
	}
	
	protected void loginTag() {
		// Skipped while no uid is known; BaiduLoginCallback calls this right after reporting login
		// success.
		if (!TextUtils.isEmpty(userId)) {
			AccountInfo info = new AccountInfo();
			info.setAccountId(userId);
			BDCpsSDK.loginTag(activity2, info);
			Logger.d("baidu cps loginTag");
		}
	}

	final void cpsPromotion() {
		BDCpsSDK.cpsPromotion(activity2, new BDCpsSDK.PromotionCallback() {

			@Override
			public void downloadCallback(int result) {
				switch (result) {
				case PROMOTION_STEP_START:
					Logger.d("baidu cps PROMOTION_STEP_START");
					break;
				case PROMOTION_STEP_FINISHED_SUCCEED:
					Logger.d("baidu cps PROMOTION_STEP_FINISHED_SUCCEED");
					break;
				case PROMOTION_STEP_FINISHED_FAILED:
					Logger.d("baidu cps PROMOTION_STEP_FINISHED_FAILED");
					break;
				case PROMOTION_STEP_NO_NEW_VERSION:
					Logger.d("baidu cps PROMOTION_STEP_NO_NEW_VERSION");
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void controlFlow(Activity activity, boolean isResume) {
		super.controlFlow(activity, isResume);
		this.activity2 = activity;
		// Before ready, resume and pause are dropped, not queued.
		if (ready) {
			if (isResume) {
				BDCpsSDK.onResume(activity2);
			} else {
				BDCpsSDK.onPause(activity2);
			}

		}
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity2 = activity;
		// Null until the init task registers it, so a destroy before then skips unregistering.
		if (receiver != null) {

			activity.unregisterReceiver(receiver);
		}
		super.onDestroy(activity);
	}

	@Override
	public void getOrderId(Activity activity, KKKGameChargeInfo info,
			IRequestCallback callback) {
		// Only a full charge takes the uid from the shared login info; pay-only requests keep the
		// uid already set.
		if (!info.isOnlyNeedPay()) {
			info.setUid(CommonBackLoginInfo.getInstance().userId);

		}
		JSONObject ext = new JSONObject();
		try {

			ext.put("AppName", PhoneInfoUtil.getAppName(activity));
			ext.put("TagId", BDCpsSDK.getTagID(activity2));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// ChargeOrderCallback reads the order id from the server reply and tags the order before
		// passing the reply on to the caller.
		callback2.getOrderId(ext, info, new ChargeOrderCallback(this, info, activity,
				callback));
	}

	private OrderInfo buildOrderInfo(KKKGameChargeInfo info) {
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setOrderSerial(info.getOrderId()); // 订单号
		orderInfo.setIapId(info.getOrderId());
		orderInfo.setPaymentType(0); // 支付方式
		// Integer division into whole units: 650 gives 6.
		orderInfo.setAmount(info.getAmount() / 100); // 元
		orderInfo.setVirtualAmount(info.getChargeMount()); // 货币， 游戏内货币
		return orderInfo;
	}
	/**
	 * Holds the last order tagged by createOrder; paySuccess reports it, and it keeps its previous
	 * value, or null, when createOrder skips because no uid is known.
	 */
	OrderInfo orderInfo;
	protected void createOrder(KKKGameChargeInfo info, Activity activity) {
		if (!TextUtils.isEmpty(userId)) {
			orderInfo = buildOrderInfo(info);
			BDCpsSDK.createOrderTag(activity, userId, orderInfo);
			Logger.d("baidu cps createOrder");
		}
	}
	
	protected void paySuccess(Activity activity) {
		// Reports whichever order createOrder stored last.
		BDCpsSDK.paySuccessTag(activity, userId, orderInfo);
		Logger.d("baidu cps paySuccessTag");
	}
	CpsReceiver receiver;

	class CpsReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The receiver is registered only for this action and the pay action.
			if (intent.getAction().equals("cn.draritro.change.user")) {
				Logger.d("baidu.cps.ChangeUserRevice");
				callback2.reloginOnFinish(0, "切换成功");
			} else if (intent.getAction().equals("cn.draritro.sdk.pay.action")) {
				Logger.d("baidu.cps.PayRevice");
				// A missing extra defaults to -1, so it counts as not completed.
				int result = intent.getIntExtra("result", -1);
				if (callback2 != null) {
					if (result == 0) {
						callback2.chargeOnFinish(0, "充值完成");
						// The payment is tagged only when the result is 0.
						paySuccess(activity2);
					} else {
						callback2.chargeOnFinish(-1, "充值未完成");
					}
				}
			}
		}
	}
}
