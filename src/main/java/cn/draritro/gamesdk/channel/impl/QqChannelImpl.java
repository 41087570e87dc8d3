/*
 * Implements the game's channel interface on top of QQ5Sdk. init stores the activity and the
 * ImplCallback that every later result uses, then starts the SDK, which signals completion through
 * InitDismissCallbackImpl. Login, relogin, exit, pay and level updates each give QQ5Sdk a small
 * callback object that turns the outcome into an ImplCallback call. One LoginCallbackImpl, created
 * lazily, is shared by login and SwitchAccountCallbackImpl. Role login runs enterGame on a thread
 * of its own.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.qq5sdk.api.LoginCallBack;
import com.qq5sdk.api.QQ5Sdk;

import org.json.JSONObject;

public class QqChannelImpl implements CommonInterface, IActivityCycle{
	/**
	 * Set only in init, and the callback classes read it directly, so init must run before any
	 * result can be reported.
	 */
	protected ImplCallback callback;
	/**
	 * Replaced by most entry points with the latest activity; LoginCallbackImpl reads it to get
	 * the app id.
	 */
	private Activity activity;
	
	@Override
	public void init(Activity activity, KKKGameInitInfo ikg,
			ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		int orientation;
		// 横屏为2，竖屏为1
		if (ikg.isLandScape()) {
			orientation = 2;
		} else {
			orientation = 1;
		}
        QQ5Sdk.getInstance().init(activity, orientation, MetaDataUtil.getAppId(activity) + "", MetaDataUtil.getAppkey(activity), false, new InitDismissCallbackImpl(this, callback));
        QQ5Sdk.getInstance().setDebugEnabled(false); //关闭DEBUG
	}
	/**
	 * An inner class, so it can read the outer activity and callback. The JSON it builds holds
	 * appid, userid and token, and timeStamp goes to the game as the second argument. failed and
	 * exit both report login failure -1.
	 */
	class LoginCallbackImpl implements LoginCallBack{
		@Override
		public void success(String userID, String timeStamp, String token) {
			JSONObject jObject = new JSONObject();
			try {
				jObject.put("appid", MetaDataUtil.getAppId(activity) +"");
				jObject.put("userid", userID);
				jObject.put("token", token);
			} catch (Exception ignored) {
			}
			callback.onLoginSuccess(userID, timeStamp, jObject, null, null);
		}

		@Override
		public void failed(String msg) {
			callback.onLoginFail(-1);
		}

		@Override
		public void exit() {
			callback.onLoginFail(-1);
		}
	}

	/**
	 * Created on the first login or switch-account finish and reused after that; it is
	 * package-visible so SwitchAccountCallbackImpl can reach it.
	 */
	LoginCallbackImpl loginCallback = null;

	@Override
	public void login(Activity activity,SdkLoginInfo logininfo) {
		this.activity = activity;
		if (loginCallback == null) {
			loginCallback = new LoginCallbackImpl();
		}
		QQ5Sdk.getInstance().login(activity, loginCallback);
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		QQ5Sdk.getInstance().handleBackAction(activity, new ExitCallbackImpl(this));
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo kgcharge) {
		this.activity = activity;
		// The amount is divided by 100 and the charge mount is sent as text, and the result comes
		// back through PayCallbackImpl.
		QQ5Sdk.getInstance().onPay(activity,
				kgcharge.getOrderId(),
				kgcharge.getChargeMount()+"",
				kgcharge.getProductName(),
				kgcharge.getAmount()/100 +"",
				kgcharge.getCallBackInfo(),
				new PayCallbackImpl(this));
	}

	@Override
	public void roleLogin(final Activity activity, KKKGameRoleData data) {
		// Runs only when CommonBackLoginInfo holds a non-empty user id; otherwise role login does
		// nothing. The SDK call runs on a new thread that prepares its own Looper inside
		// EnterGameTask.
		if(!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)){
			new Thread(new EnterGameTask(this, data)).start();
		}
	}
	
	@Override
	public void roleCreate(Activity activity, KKKGameRoleData data) {

	}
	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData data) {
		// The outcome is not reported, because UpdateLevelCallbackImpl has empty bodies.
		QQ5Sdk.getInstance().updateLevel(data.getRoleName(), data.getRoleLevel(), new UpdateLevelCallbackImpl(this));
	}
	
	@Override
	public void reLogin(Activity activity,SdkLoginInfo logininfo) {
		this.activity = activity;
		// The switch ends in SwitchAccountCallbackImpl.finish, which logs in again and reports
		// through the shared LoginCallbackImpl.
		QQ5Sdk.getInstance().switchAccount(activity, new SwitchAccountCallbackImpl(this, activity));
	}
	
	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
	}


	@Override
	public void onStart(Activity finalActivityThis) {

	}

	@Override
	public void onRestart(Activity finalActivityThis) {
		
	}

	@Override
	public void onResume(Activity finalActivityThis) {
		
	}

	@Override
	public void onPause(Activity finalActivityThis) {
		
	}

	@Override
	public void onStop(Activity finalActivityThis) {
		
	}

	@Override
	public void onDestroy(Activity finalActivityThis) {
	}

	@Override
	public void onActivityResult(Activity finalActivityThis, int requestCode,
			int resultCode, Intent data) {
		// Passes every activity result to the SDK unchanged.
		QQ5Sdk.getInstance().handlerActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity finalActivityThis, Intent intent) {
		
	}

	@Override
	public void setDebug(boolean isEnabled) {
		
	}

	@Override
	public String getUserId() {
		// Read from the shared CommonBackLoginInfo, not from the ids this class receives at login.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "1.1.0";
	}

	@Override
	public String getChannelName() {
		return "szmy";
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity  = activity;
		return false;
	}

}
