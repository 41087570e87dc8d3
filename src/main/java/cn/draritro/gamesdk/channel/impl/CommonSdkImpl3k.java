/*
 * Connects the common SDK interface to a channel SDK wrapped by the ThreeKSdkHelper singleton.
 * init packs orientation, host mode and floating-window settings into a JSON string for the
 * helper. getOrderId asks the framework callback for an order, clears pendingOrder and wraps the
 * caller's callback. charge then gives the helper pendingOrder and a Bundle of order, user and
 * role fields. userId, showLoginChoose and pendingOrder are not private, so other classes in the
 * package can read or set them. Most lifecycle forwarders are empty; only onActivityResult and
 * onDestroy reach the helper.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.channel.impl.k3.ThreeKSdkHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonSdkImpl3k implements CommonInterface, IActivityCycle, IOrder {
	/**
	 * Sent as uid in the pay Bundle, and roleLogin returns early while it is null or empty.
	 * Nothing in this class assigns it after its null start.
	 */
	public String userId = null;
	/**
	 * Chooses the reLogin path: true opens the login choice screen with auto login cancelled,
	 * false uses the helper's plain reLogin.
	 */
	boolean showLoginChoose;

	/**
	 * Built with this instance so LoginFailHandler can pass login failures on to the helper. As a
	 * Handler made by a no-argument constructor, it binds to the looper of the thread that
	 * constructs this object.
	 */
	Handler loginHandler = new LoginFailHandler(this);

	protected Activity activity;
	protected ImplCallback callback;

	/**
	 * 同步初始化参数
	 */
	public static void sysInitInfo(String initInfo) {
		// Static, so it needs no instance. Malformed JSON is printed and ignored, and setInitInfo
		// is not called.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(initInfo);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		Logger.d("3k jsonInit = " + jsonObject.toString());
		ThreeKSdkHelper.getInstance().setInitInfo(jsonObject);
	}

	@Override
	public void init(Activity activity, KKKGameInitInfo initInfo,
			ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		// 设置是否开启调试
		ThreeKSdkHelper.getInstance().setDebug(initInfo.isDebug());

		//初始化
		JSONObject json = new JSONObject();
		// If any put throws, the remaining keys are skipped, but init still runs with the keys
		// added before the failure.
		try {
			// 设置横竖屏，true为横屏，false为竖屏
			json.put("isLandScape", initInfo.isLandScape());
			// hostModel comes from the ipModel field of the init info's config.
			json.put("hostModel", initInfo.getConfig().ipModel);
			// 可选参数，初始化时悬浮窗显示的位置
			json.put("floatPosition", initInfo.getFloatPosition());
			// 可选参数，悬浮窗是否靠左
			json.put("layoutLeft", initInfo.isLayoutLeft());
			// 可选参数，悬浮窗Y轴位置
			json.put("yLacation", String.valueOf(initInfo.getyLocation()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The helper's init results go to a K3ChannelCallback built from this instance and the
		// activity.
		ThreeKSdkHelper.getInstance().init(activity, new K3ChannelCallback(this, activity),
				json.toString());
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		ThreeKSdkHelper.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void login(Activity activity, SdkLoginInfo info) {
		this.activity = activity;
		ThreeKSdkHelper.getInstance().login(activity);
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo info) {
		this.activity = activity;
		if (showLoginChoose) {
			// 登录界面直接显示登录选择，并取消自动登录
			Map<String, String> map = new HashMap<String, String>();
			// All option values are strings, including the flag "true".
			map.put("showFragment", "LoginChoose");
			map.put("isCancelAutoLogin", "true");

			ThreeKSdkHelper.getInstance().loginWithOptions(activity, map);
		} else {
			ThreeKSdkHelper.getInstance().reLogin(activity);
		}
	}

	/**
	 * getOrderId clears this. charge passes its current value, which may be null, to the helper
	 * before paying.
	 */
	JSONObject pendingOrder;

	@Override
	public void charge(Activity activity, KKKGameChargeInfo payInfo) {
		this.activity = activity;

		Logger.d("3k pay");
		ThreeKSdkHelper.getInstance().setOrderInfo(pendingOrder);

		Bundle bundle = new Bundle();
		bundle.putString("out_order_id", payInfo.getOrderId());
		bundle.putString("uid", userId);
		// The amount is passed with no scaling, as a decimal string: 650 becomes "650".
		bundle.putString("fee", String.valueOf(payInfo.getAmount()));
		bundle.putString("server_id",payInfo.getServerId());
		bundle.putString("server_name",payInfo.getServerName());
		bundle.putString("role_id",payInfo.getRoleId());
		// The order id is sent a second time, here under callback_info.
		bundle.putString("callback_info",payInfo.getOrderId());
		//3k发货成功回调游戏cp的地址
		bundle.putString("notify_url",payInfo.getChannelNotifyUrl());
		// Milliseconds since the epoch at the moment charge runs.
		bundle.putString("timestamp",""+System.currentTimeMillis());

		ThreeKSdkHelper.getInstance().pay(activity, bundle);
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		ThreeKSdkHelper.getInstance().showExitView(activity);
		// Returns true whatever the helper does, so callers treat the exit view as shown.
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	/**
	 * 是否开启日志
	 */
	@Override
	public void setDebug(boolean isDebug) {
		ThreeKSdkHelper.getInstance().setDebug(isDebug);
	}


	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		//打开个人中心
		ThreeKSdkHelper.getInstance().showPersonView(activity);
		return true;
	}

	/**
	 * 浮点控制
	 */
	@Override
	public void controlFlow(Activity activity, boolean show) {
		ThreeKSdkHelper.getInstance().controlFlow(activity, show);
	}

	@Override
	public void onDestroy(Activity activity) {
		// Any exception from the helper or the preference write is swallowed. If the helper's
		// onDestroy throws, 3k_uid is not cleared.
		try {
			ThreeKSdkHelper.getInstance().onDestroy(activity);
			SharedPreferences.Editor customEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
			// The stored uid is cleared by writing an empty string, not by removing the key.
			// commit writes synchronously before onDestroy returns.
			customEditor.putString("3k_uid", "");
			customEditor.commit();
		} catch (Exception e) {
		}
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		//3K不需要该方法
		if (TextUtils.isEmpty(userId)) {
			return;
		}
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleData) {

	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {

	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return ThreeKSdkHelper.getInstance().getVersion();
	}

	@Override
	public String getChannelName() {
		return "3k";
	}


	/**
	 * 是否有退出界面
	 */
	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void getOrderId(Activity activity, KKKGameChargeInfo chargeInfo,
			final IRequestCallback callback) {
		// Cleared before each request, so charge never reuses an order left from an earlier
		// getOrderId.
		pendingOrder = null;
		// Uses the framework callback stored by init, so init must have run first. No activity is
		// passed, and the caller's callback is wrapped together with this instance.
		this.callback.getOrderId(null, chargeInfo,
				new ResponseCallbackWrapper(this, callback));
	}

	/**
	 * Static, so the age can be read through the helper without an instance of this class.
	 */
	public static int getUserAge(){
		return ThreeKSdkHelper.getInstance().getUserAge();
	}

}
