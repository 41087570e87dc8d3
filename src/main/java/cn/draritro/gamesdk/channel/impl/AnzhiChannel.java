/*
 * Connects the common game SDK interface to the AnzhiSDK channel. init reads the app id and key,
 * starts the SDK and gives it an AnzhiGameCallback, which turns the SDK's numeric result codes
 * into ImplCallback calls. Login, exit and floating-window calls go straight to the SDK. charge
 * builds an order JSON, triple-DES encrypts it keyed by the app id and passes the Base64 text as
 * the pay token. Role login data is sent on a worker thread, and the handler shows the floating
 * window once AnzhiLoginRunnable has reported a login.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;

import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.anzhi.sdk.middle.manage.CPInfo;
import com.anzhi.sdk.middle.util.Base64;
import com.anzhi.sdk.middle.util.MD5;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AnzhiChannel implements CommonInterface, IActivityCycle {
	/**
	 * Holds the same ImplCallback that init also gives to AnzhiGameCallback, which reports init,
	 * relogin and exit results through this field.
	 */
	ImplCallback callback;
	/**
	 * Replaced by every entry point that receives an activity; the login runnable and the pop
	 * handler use it to add and show the floating window.
	 */
	Activity activity;
	String appKey;
	private String appId;
	/**
	 * Only assigned in init, so login, showExitView, controlFlow, onDestroy and the worker
	 * runnables need init to have run first.
	 */
	AnzhiSDK sdk;
	/**
	 * Built when the channel is constructed, so it posts to that thread's looper; any message it
	 * receives makes the floating window visible.
	 */
	Handler handler = new AnzhiPopHandler(this);
	
	
	@Override
	public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback implCallback) {
		this.activity = activity;
		callback = implCallback;
		
		// The app id is passed to sdk.init after the key, and pay2 later uses it both as the
		// encryption key and as the input to the device id hash.
		appId = MetaDataUtil.getAppIdSting(activity);
		appKey = MetaDataUtil.getAppkey(activity);
		
		CPInfo cp = new CPInfo();
		cp.setAppKey(appKey);
		cp.setSecret(appId);
		cp.setChannel("AnZhi");
		cp.setGameName(PhoneInfoUtil.getAppName(this.activity));
		
		sdk = AnzhiSDK.getInstance();
		// This call and all later SDK calls return their results through this callback as a code
		// plus a JSON string.
		sdk.init(activity, appKey, appId, new AnzhiGameCallback(this, implCallback));
	}

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		sdk.login(activity);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo gameChargeInfo) {
		this.activity = activity;
		pay2(activity, gameChargeInfo);
	}
	
	/**
	 * The order JSON becomes the token: its UTF-8 bytes are triple-DES encrypted with the app id's
	 * bytes as the key and then Base64 encoded. The device id is the MD5 of the app id, so it is
	 * the same for every order.
	 */
	protected void pay2(final Activity activity, final KKKGameChargeInfo gameChargeInfo) {
		String result = buildPayJson(gameChargeInfo);
		String token = tripleDesEncryptString(result, appId);
		String deviceId = MD5.encodeToString(appId);
		AnzhiSDK.getInstance().pay(token, deviceId);
	}
	
	private String buildPayJson(KKKGameChargeInfo gameCharge) {
		JSONObject chargeJsonObject = new JSONObject();
		try {
			chargeJsonObject.put("cpOrderId", gameCharge.getOrderId());
			// Order time is in whole seconds, e.g. 12,345,678 ms becomes 12345.
			chargeJsonObject.put("cpOrderTime", System.currentTimeMillis()/1000);
			chargeJsonObject.put("amount", gameCharge.getAmount());
			chargeJsonObject.put("cpCustomInfo", gameCharge.getCallBackInfo());
			chargeJsonObject.put("productCount", 1);
			chargeJsonObject.put("productName", gameCharge.getProductName());
			chargeJsonObject.put("productCode", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return chargeJsonObject.toString();
	}
	

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		sdk.exitGame(activity);
		return true;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean isDebug) {
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
		// Relogin repeats the plain login flow; when the account switches, the SDK reports code 1
		// to AnzhiGameCallback.
		Log.e("commonsdk", "reLogin");
		this.activity = activity;
		login(activity, sdkLoginInfo);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;

		return true;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		if (isShow) {
			sdk.onResumeInvoked();
		} else {
			sdk.onPauseInvoked();
		}
	}

	@Override
	public void onStart(Activity mainActivity) {
		AnzhiSDK.getInstance().onStartInvoked();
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
		AnzhiSDK.getInstance().onStopInvoked();
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		AnzhiSDK.getInstance().onNewIntentInvoked(intent);
	}

	@Override
	public void onDestroy(Activity activity) {
		// The floating window is hidden before the SDK is told that the activity is being
		// destroyed.
		sdk.setPopVisible(activity, false);
		sdk.onDestoryInvoked();
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		// Role data is only sent once a user id has been stored after login; until then the call
		// is dropped. Sending runs on its own thread through AnzhiRoleRunnable.
		if(!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)){
			new Thread(new AnzhiRoleRunnable(this, roleData)).start();
		}
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleData) {

	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {

	}
	
	/**
	 * Package-private so AnzhiRoleRunnable can build the role JSON. Any failure while filling it
	 * is ignored, and the object is returned with whatever fields it already holds.
	 */
	String buildRoleJson(KKKGameRoleData param) {
		JSONObject dataJsonObject = new JSONObject();
		try {
			dataJsonObject.put("gameArea", param.getServerName());
			dataJsonObject.put("gameAreaId", param.getServerId());
			dataJsonObject.put("gameLevel", param.getRoleLevel());
			dataJsonObject.put("roleId", param.getRoleId());
			dataJsonObject.put("userRole", param.getRoleName());
		} catch (Exception e) {
		}
		return dataJsonObject.toString();
	}

	/**
	 * Mode 1 is Cipher.ENCRYPT_MODE. The transformation names only the algorithm, so the
	 * provider's default mode and padding apply. A key of the wrong length makes init throw, and
	 * any exception yields null.
	 */
	public static final byte[] tripleDesEncrypt(byte[] key, byte[] data)
	{
		byte[] result = null;
		try
		{
			SecretKeySpec localSecretKeySpec = new SecretKeySpec(key, "DESede");
			Cipher localCipher = Cipher.getInstance("DESede");
			localCipher.init(1, localSecretKeySpec);
			result = localCipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Encrypts the UTF-8 bytes of data and returns Base64 text, or null on any failure.
	 */
	public static final String tripleDesEncryptString(String data, String key)
	{
		String result = null;
		try {
			result = tripleDesEncryptBase64(key, data, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static final String tripleDesEncryptBase64(String key, String data,
			String code) {
		String result = null;
		try {
			// The key bytes use the platform default charset, while the data uses the charset
			// named by code.
			byte[] binaryData = tripleDesEncrypt(key.getBytes(), data.getBytes(code));

			result = Base64.encodeToString(binaryData);
		} catch (Exception localException) {
		}
		return result;
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "4.3.1.7";
	}

	@Override
	public String getChannelName() {
		return "anzhi";
	}

}
