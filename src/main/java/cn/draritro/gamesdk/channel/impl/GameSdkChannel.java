/*
 * Adapts SMPlatformManager to CommonInterface and IOrder. init stores the ImplCallback that all
 * listener classes report through, so it must run before login, payment or exit. Payment takes two
 * calls in order: getOrderId has the callback create a server order, ChargeOrderCallback2 stores
 * the returned sign in gameSign, and charge then builds a PayInfo from that sign and the userGuid
 * captured in getOrderId, and starts payment on the UI thread. Exit is delegated to the library's
 * exit dialog, with LoginOutListener reporting the outcome.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.smwl.smsdk.app.SMPlatformManager;
import com.smwl.smsdk.bean.PayInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSdkChannel implements CommonInterface, IOrder {

	/**
	 * Read by InitListener3, LoginListener5 and LoginOutListener through the outer reference.
	 */
	ImplCallback callback;
	private String appKey;
	/**
	 * Set by LoginListener5 on each successful login.
	 */
	String token;
	/**
	 * Assigned only in getOrderId; a charge with no earlier getOrderId sends a null game_guid.
	 */
	private String userGuid;

	private Activity currentActivity;

	/**
	 * Written by ChargeOrderCallback2 and read by charge.
	 */
	String gameSign;

	@Override
	public void init(Activity act, KKKGameInitInfo initInfo,
			ImplCallback callback) {
		currentActivity = act;

		this.callback = callback;

		appKey = MetaDataUtil.getAppkey(act);
		Logger.d(appKey);
		Logger.d("x7 初始化开始");
		SMPlatformManager.getInstance().init(act, appKey, new InitListener3(this,callback));

	}

	@Override
	public void login(Activity act, SdkLoginInfo loginInfo) {
		currentActivity = act;
		SMPlatformManager.getInstance().Login(act,new LoginListener5(this));
	}

	@Override
	public void getOrderId(final Activity activity,
			final KKKGameChargeInfo chargeInfo, final IRequestCallback requestCallback) {
		JSONObject jsonObject = new JSONObject();
		// With no logged-in user id nothing is sent and requestCallback is never called.
		if (getUserId() != null){
			try {
				userGuid = getUserId();
				jsonObject.put("game_area", chargeInfo.getServerName());

				DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
				// The amount is in cents: 1999 gives 19.99. Locale.US keeps '.' as the decimal
				// separator whatever the device locale is.
				String price = decimalFormat.format((float) chargeInfo.getAmount() / 100);
				Logger.d("getOderId price : " + price);
				jsonObject.put("game_price", price);

				jsonObject.put("game_guid", userGuid);
				jsonObject.put("subject", chargeInfo.getProductName());
				jsonObject.put("platform_api_version",3);
				// The wrapper records the sign before the caller's requestCallback sees the
				// result.
				callback.getOrderId(jsonObject, chargeInfo, new ChargeOrderCallback2(this,chargeInfo,requestCallback));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void charge(Activity act, final KKKGameChargeInfo info) {
		// gameSign is whatever the latest order reply left, or null if none arrived.
		Logger.d("charge game_sign: " +gameSign);
		currentActivity = act;
		final PayInfo payInfo = new PayInfo();
		payInfo.extends_info_data = info.getCallBackInfo();
		payInfo.game_level = info.getRoleLevel();
		payInfo.game_role_id = info.getRoleId();
		payInfo.game_role_name = info.getRoleName();
		payInfo.game_area = info.getServerName();
		payInfo.game_orderid = info.getOrderId();

		DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		// Same cents-to-units formatting as getOrderId, so both requests carry the same price
		// string.
		String price = decimalFormat.format((float) info.getAmount() / 100);
		Logger.d(" price : " + price);
		payInfo.game_price = price;

		payInfo.notify_id = "-1";
		payInfo.subject = info.getProductName();
		payInfo.game_sign = gameSign;
		payInfo.game_guid = userGuid;
		// The payment call itself runs on the UI thread through PayRunnable.
		act.runOnUiThread(new PayRunnable(this,act,payInfo));


	}

	@Override
	public void controlFlow(Activity activity, boolean needHold) {

	}

	@Override
	public void reLogin(Activity act, SdkLoginInfo loginInfo) {
		currentActivity = act;
		Logger.d("reLogin");

		// Re-login is the plain login flow; results arrive through LoginListener5.
		login(act, loginInfo);
	}

	@Override
	public void setDebug(boolean enable) {

	}

	@Override
	public boolean showExitView(Activity activity) {
		SMPlatformManager.getInstance().exitApp(new LoginOutListener(this));

		// Returns true because the library shows its own exit dialog; the real result comes later
		// through LoginOutListener.
		return true;
	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public String getUserId() {
		// Read from the shared login singleton, not from the token this class stores.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelName() {
		return "x7";
	}

	@Override
	public String getChannelVersion() {
		return "6.6.0";
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {

	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleData) {

	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {

	}

	@Override
	public boolean showPersonView(Activity context) {
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		return false;
	}
}
