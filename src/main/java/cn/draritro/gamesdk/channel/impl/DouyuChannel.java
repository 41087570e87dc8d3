/*
 * Adapts DouyuGameSdk to the common channel interface, adding order creation and a splash image.
 * init registers a DouyuSdkCallback for SDK-wide events and reports success, and login and reLogin
 * open the SDK login with a DouyuLoginCallback. Payment takes two steps: getOrderId sends amount,
 * area, role name and title to the server through the shared callback, then charge builds the SDK
 * pay parameters from the order id and the douyuSign field. Exit goes through the SDK dialog; role
 * reporting, lifecycle and personal-view methods only record the Activity.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ICallback;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.IWelcome;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.douyu.gamesdk.DouyuGameSdk;
import com.douyu.gamesdk.DouyuSdkParams;

import org.json.JSONException;
import org.json.JSONObject;

public class DouyuChannel implements CommonInterface, IOrder, IWelcome {

	private Activity activity;
	/**
	 * Set in init; getOrderId reports through it.
	 */
	ImplCallback callback;
	
	

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void init(Activity activity, KKKGameInitInfo info, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;

		DouyuGameSdk.getInstance().setSdkCallback(new DouyuSdkCallback(this, callback));

		this.callback.initOnFinish(0, "初始化成功");
	}

	@Override
	public void login(Activity activity, SdkLoginInfo info) {
		DouyuGameSdk.getInstance().login(activity, new DouyuLoginCallback(this));
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo info) {
		Logger.d("douyuSign = " + douyuSign);
		Logger.d("charge----------");
		Logger.d("third_order_id=" + info.getOrderId());
		Logger.d("amount=" + info.getAmount());
		Logger.d("area_id=" + info.getServerId());
		Logger.d("role_name=" + info.getRoleName());
		Logger.d("title=" + info.getProductName());

		// The sign is whatever douyuSign holds when charge runs, null if nothing has assigned it;
		// the callback value is taken from info as is.
		DouyuSdkParams sdkParams = new DouyuSdkParams()
				.put("method_version", "v2") // 固定值
				.put("third_order_id", info.getOrderId()) // 商户系统中的订单号
				.put("area_id", info.getServerId()) // 分区ID
				.put("role_name", info.getRoleName()) // 用户角色名
				.put("title", info.getProductName()) // 道具名称
				.put("amount", "" + info.getAmount()) // 金额(单位为分) 1表示0.01元
				// 注意：此处的sign一定要从服务器获取
				.put("sign", douyuSign)
				.put("callback", info.getCallBackInfo());
		DouyuGameSdk.getInstance().pay(sdkParams, new DouyuPayCallback(this));
	}

	@Override
	public boolean hasExitView() {
		//有退出
		return true;
	}

	@Override
	public void setDebug(boolean debug) {
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo info) {
		// login ignores its SdkLoginInfo, so passing null changes nothing.
		login(activity, null);
	}

	@Override
	public boolean showExitView(Activity activity) {
		// Always returns true; the player's choice is delivered later through DouyuExitCallback.
		DouyuGameSdk.getInstance().showExitDialog(activity, new DouyuExitCallback(this));
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;

		return false;
	}

	@Override
	public String getChannelVersion() {
		return "3.0.7";
	}

	@Override
	public String getChannelName() {
		return "douyu";
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;

		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isStart) {
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;

	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleBean) {
		this.activity = activity;

	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleBean) {
		this.activity = activity;

	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleBean) {
		this.activity = activity;

	}

	@Override
	public void getOrderId(Activity activity, KKKGameChargeInfo info, IRequestCallback iRequestCallback) {
		try {
			JSONObject sourceExtJsonObject = new JSONObject();
			// The same amount, area_id, role_name and title values are put into the pay parameters
			// later by charge.
			sourceExtJsonObject.put("amount", info.getAmount());
			sourceExtJsonObject.put("area_id", info.getServerId());
			sourceExtJsonObject.put("role_name", info.getRoleName());
			sourceExtJsonObject.put("title", info.getProductName());
			// The reply goes to ChargeResponseCallback, which receives this channel, the charge
			// info and the caller's callback.
			callback.getOrderId(sourceExtJsonObject, info, new ChargeResponseCallback(this, info, iRequestCallback));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initWelcomeActivity(Activity activity, ICallback iCallback) {

		// Only ORIENTATION_PORTRAIT counts as portrait; landscape or an undefined orientation both
		// pass false to getSplashBitmap.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			portrait = true;  // 当前Activity的屏幕为横屏时或未获取到显示方向 载入横屏Bitmap，否则载入竖屏Bitmap
		} else {
			portrait = false;
		}
		Logger.d("DOUYU WelcomeActivity isPortrait = " + portrait);

		Bitmap bitmap = DouyuGameSdk.getInstance().getSplashBitmap(activity, portrait);
		// Without a callback the bitmap is fetched but not delivered.
		if (iCallback != null) {
			iCallback.onLoadImage(bitmap);
		}
	}

	/**
	 * Rewritten by initWelcomeActivity each time it runs.
	 */
	private boolean portrait = false; //是否是竖屏
	/**
	 * Package-private, so other classes in this package can read and set it; charge sends its
	 * current value as the pay sign.
	 */
	String douyuSign = null;

}
