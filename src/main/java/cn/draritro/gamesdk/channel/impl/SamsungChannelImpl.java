/*
 * Implements the game's channel interface, using CommonSdkHelper for account flows and the IAppPay
 * and notice SDKs for payment and notices. init must run first: it reads five metadata values,
 * starts IAppPay, derives loginParams and starts CommonSdkHelper with a K3CallbackImpl. That
 * callback then reports init, login, switch and real-name events. The fields are package-visible
 * because callback classes use them: K3CallbackImpl sets userId and switchedUser, and
 * PayResultCallbackImpl reads platformKey.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.channel.impl.k3.CommonSdkHelper;

import com.samsung.sdk.main.IAppPay;
import com.samsung.sdk.main.IAppPayOrderUtils;
import com.samsung.sdk.notice.SamsungNoticeSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SamsungChannelImpl implements CommonInterface, IActivityCycle {
	Activity activity;
	/**
	 * Read from metadata in init and used to sign the login params, pay orders and the login
	 * notice.
	 */
	String appId, appKey;
	/**
	 * Read by PayResultCallbackImpl to verify the signed pay result.
	 */
	String platformKey;
	
	private String clientId,clientSecret;
	protected ImplCallback callback;
	/**
	 * Built once in init and passed to every startPay, so a charge made before init sends null.
	 */
	private String loginParams;
	/**
	 * Holds the product id of the last charge as a number, or 1 when that charge gave none.
	 */
	private int payProductId;
	/**
	 * Set by K3CallbackImpl.onLogin and sent as the app user id in pay orders.
	 */
	String userId;


	/**
	 * The implicit no-argument Handler constructor binds to the Looper of the thread creating this
	 * object, so that thread must have a Looper.
	 */
	Handler handler = new LoginResultHandler(this);
	/**
	 * Set by a code 1 switch event and cleared by every login result; it decides which view
	 * reLogin opens.
	 */
	boolean switchedUser;

	/**
	 * Static, so it can be called before init. Text that is not JSON is logged and dropped without
	 * reaching CommonSdkHelper.
	 */
	public static void sysInitInfo(String InitJsonStr) {
		JSONObject jsonInit = null;
		try {
			jsonInit = new JSONObject(InitJsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		Logger.d("3k jsonInit = " + jsonInit.toString());
		CommonSdkHelper.getInstance().setInitInfo(jsonInit);
	}

	@Override
	public void init(Activity activity, KKKGameInitInfo ikg, final ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		// The array must hold at least five entries, in the order app id, app key, platform key,
		// client id, client secret.
		String[] appInfo = MetaDataUtil.getSamsungData(activity);
		appId = appInfo[0]; //appid
		appKey = appInfo[1]; //appkey
		platformKey = appInfo[2];
		
		clientId = appInfo[3];
		clientSecret = appInfo[4];
		Logger.d("abAppId = " + appId);
		Logger.d("abPlatpKey = " + platformKey);
		Logger.d("clientID = " + clientId);
		
		int orientation;
		// 横屏为0，竖屏为1
		if (ikg.isLandScape()) {
			orientation = 0;
		} else {
			orientation = 1;
		}
		IAppPay.init(activity, orientation, appId, "999");
		String packName = activity.getPackageName();
		loginParams = IAppPayOrderUtils.getLoginParams(appId, packName, appKey);
		Logger.d("packName : " + packName + " , loginParams : " + loginParams);
		
		CommonSdkHelper.getInstance().setDebug(ikg.isDebug());
		JSONObject json = new JSONObject();
		// A JSONException leaves the config partly filled, and init carries on with whatever was
		// put.
		try {
			json.put("isLandScape", ikg.isLandScape());
			json.put("hostModel", ikg.getConfig().ipModel);
			json.put("floatPosition", ikg.getFloatPosition());
			json.put("layoutLeft", ikg.isLayoutLeft());
			json.put("yLacation", String.valueOf(ikg.getyLocation()));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Init is reported to the game later, through K3CallbackImpl.onInit.
		CommonSdkHelper.getInstance().init(activity, new K3CallbackImpl(this, activity), json.toString());
	}

	@Override

	public void login(Activity activity, SdkLoginInfo logininfo) {
		this.activity = activity;
		Logger.d("登陆开始--");
		// The result arrives in K3CallbackImpl.onLogin.
		CommonSdkHelper.getInstance().login(activity);
	}


	@Override
	public void charge(Activity activity, KKKGameChargeInfo kgcharge) {
		this.activity =activity;
		// A null or empty id falls back to 1, and a non-numeric id makes parseInt throw
		// NumberFormatException before payment starts.
		if (!TextUtils.isEmpty(kgcharge.getProductId())) {
			Logger.d("product id " +kgcharge.getProductId());
			payProductId = Integer.parseInt(kgcharge.getProductId());
		} else {
			payProductId = 1;
		}

		Logger.d("调用支付--");
		// The price divides the amount by 100.0, so 650 becomes 6.5, and the user id is whatever
		// the last login stored.
		IAppPay.startPay(activity, loginParams, buildPayOrder(kgcharge.getChannelNotifyUrl(),
                userId,
                kgcharge.getCallBackInfo(),
                 payProductId,
				kgcharge.getAmount() / 100.0,
                kgcharge.getOrderId(),
                kgcharge.getDes()),
				new PayResultCallbackImpl(this));
	}

	private String buildPayOrder(
            String notifyurl,
			String user_id,
			String cp_user_private,
			int productId,
            double price,
			String tradeNo,
            String ware_name) {
		IAppPayOrderUtils payOrderUtils = new IAppPayOrderUtils();
		payOrderUtils.setAppid(appId);
		payOrderUtils.setWaresid(productId);
		payOrderUtils.setCporderid(tradeNo);
		payOrderUtils.setAppuserid(user_id);
		payOrderUtils.setPrice(price);
		payOrderUtils.setWaresname(ware_name);
		payOrderUtils.setCpprivateinfo(cp_user_private);
		payOrderUtils.setNotifyurl(notifyurl);
		
		// getTransdata signs the filled order with appKey and returns the string that startPay
		// takes.
		String signString = payOrderUtils.getTransdata(appKey);
		
		return signString;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		SamsungNoticeSdk.showQuitNotice(activity, new NoticeQuitCallbackImpl(this));
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}


	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData data) {
		this.activity = activity;
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData data) {
		this.activity = activity;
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
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void reLogin(Activity activity,SdkLoginInfo logininfo) {
		this.activity = activity;
		// After a code 1 switch event, the login view opens on the chooser screen with auto-login
		// cancelled; otherwise CommonSdkHelper runs its own account switch.
		if (switchedUser) {
			Map<String, String> map = new HashMap<>();
			map.put("showFragment", "LoginChoose");
			map.put("isCancelAutoLogin", "true");
			CommonSdkHelper.getInstance().showLoginView(activity, map);
		} else {
			CommonSdkHelper.getInstance().switchAccount(activity);
		}
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
	}

	@Override
	public String getUserId() {
		// Read from CommonBackLoginInfo, not from the userId field that charge uses.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "4.3.6_2.0";
	}

	
	@Override
	public String getChannelName() {
		return "samsung";
	}

	@Override
	public void setDebug(boolean isEnabled) {
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}
	

}
