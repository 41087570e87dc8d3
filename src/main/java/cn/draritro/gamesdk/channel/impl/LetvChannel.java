/*
 * Connects the game's common channel interface to the Letv game SDK. init stores the game callback
 * and obtains the SDK instance that every later call uses, so init must come first. onDestroy
 * clears that instance again. Login results arrive in LetvLoginCallback, which writes the user id,
 * name and access token into the package-private fields here; charge reads the token and Letv id,
 * and reLogin reads userId. Pay, exit and certification outcomes come back through small callback
 * classes that hold this channel and report through its callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.le.legamesdk.LeGameSDK;
import com.letv.lepaysdk.smart.LePayInfo;

public class LetvChannel implements CommonInterface, IApplication {
	
	/**
	 * Game-side callback set by init; the Letv callback classes read it directly to report login,
	 * pay and exit results.
	 */
	protected ImplCallback callback;
	private LeGameSDK sdk;
	private String appId;
	private Activity activity;
	
	/**
	 * Letv user id and access token, filled by LetvLoginCallback on success and sent with every
	 * payment; both stay null until a login succeeds.
	 */
	String letvUserId = null;
	String accessToken = null;
	/**
	 * Set together with userName on a successful login; reLogin checks it for null to choose
	 * between a plain login and doLogin with the true flag.
	 */
	String userId;
	String userName;
	
	/**
	 * One login callback instance is shared by login and reLogin.
	 */
	private LeGameSDK.LoginCallback loginCallback = new LetvLoginCallback(this);

	@Override
	public void init(Activity act, KKKGameInitInfo initInfo, ImplCallback callback) {
		this.activity = act;
		this.callback = callback;
		this.appId = MetaDataUtil.getRealAppid(activity);
		Logger.d("appId = " + appId);

		sdk = LeGameSDK.getInstance();
		sdk.onCreate(activity, new LetvActionCallback(this));

		// Success is reported as soon as onCreate returns, without waiting for any SDK result.
		callback.initOnFinish(0, "初始化成功");
	}

	@Override
	public void login(Activity act, SdkLoginInfo loginInfo) {
		this.activity = act;
		// The result arrives in LetvLoginCallback, and a success there also triggers
		// checkUserCertification.
		sdk.doLogin(activity, loginCallback, false);
	}

	/**
	 * Called from LetvLoginCallback after a successful login; the status callback calls
	 * startUserCertification when the account is uncertified.
	 */
	void checkUserCertification() {
		sdk.getUserCertificationStatus(new LetvCertificationStatusCallback(this));
	}

	void startUserCertification() {
		sdk.startUserCertification(new LetvCertificationCallback(this));
	}

	@Override
	public void charge(Activity act, KKKGameChargeInfo chargeInfo) {
		this.activity = act;

		LePayInfo payInfo = new LePayInfo();
		payInfo.setLetv_user_access_token(accessToken);
		payInfo.setLetv_user_id(letvUserId);
		payInfo.setNotify_url(chargeInfo.getChannelNotifyUrl());
		payInfo.setCooperator_order_no(chargeInfo.getOrderId());
		// The price is the charge amount divided by 100, sent as a string.
		payInfo.setPrice(chargeInfo.getAmount() / 100 + "");
		// The CP product id is used when it is non-empty; otherwise the numeric product id is
		// turned into a string.
		if (TextUtils.isEmpty(chargeInfo.getProductIdCp())) {
			payInfo.setProduct_id(chargeInfo.getProductId() + "");
		} else {
			payInfo.setProduct_id(chargeInfo.getProductIdCp()+"");
		}
		payInfo.setProduct_name(chargeInfo.getProductName());
		// The description is the divided amount multiplied by the rate, with the product name
		// appended directly and no separator.
		payInfo.setProduct_desc((chargeInfo.getAmount() / 100)
				* chargeInfo.getRate() + chargeInfo.getProductName());
		payInfo.setPay_expire("21600");
		payInfo.setCurrency("RMB");
		payInfo.setProduct_urls("非null的字符串");
		// The game's callBackInfo travels in the extra info field.
		payInfo.setExtro_info(chargeInfo.getCallBackInfo());

		// The result comes back in LetvPayCallback, which maps it to 0 or -2.
		sdk.doPay(activity, payInfo, new LetvPayCallback(this));
	}

	@Override
	public void controlFlow(Activity act, boolean isShow) {
		this.activity = act;
		// isShow true forwards onResume to the SDK, and false forwards onPause.
		if (isShow) {
			sdk.onResume(activity);
		} else {
			sdk.onPause(activity);
		}
	}

	@Override
	public void attachBaseContext(Application application, Context context) {
	}

	@Override
	public void initGamesApi(Application application) {
		// Static SDK setup from the Application, separate from the per-activity onCreate done in
		// init.
		LeGameSDK.init(application);
	}

	@Override
	public void onDestroy(Activity act) {
		sdk.onDestory(activity);
		// After this, sdk is null, so every method that uses it needs a new init first.
		sdk = null;
	}

	@Override
	public void roleLogin(Activity act, KKKGameRoleData roleInfo) {

	}

	@Override
	public void roleCreate(Activity act, KKKGameRoleData roleInfo) {

	}

	@Override
	public void roleLevelUpdate(Activity act, KKKGameRoleData roleInfo) {

	}

	@Override
	public boolean showExitView(Activity act) {
		this.activity = act;
		// Always returns true; the user's confirm or cancel reaches the game through
		// LetvExitCallback as exitViewOnFinish 0 or -1.
		sdk.onExit(activity, new LetvExitCallback(this));
		return true;
	}

	@Override
	public boolean getAdult(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public void setDebug(boolean isDebug) {
	}

	@Override
	public void reLogin(Activity act, SdkLoginInfo loginInfo) {
		this.activity = act;
		// userId is only set by a successful login, so before the first success this falls back to
		// a normal login.
		if (userId != null) {
			Logger.d("reLogin = 456");
			sdk.doLogin(activity, loginCallback, true);
		} else {
			Logger.d("Login = 123");
			login(activity, loginInfo);
		}
	}

	@Override
	public String getUserId() {
		// Reads the shared login info holder rather than this class's userId field.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "2.3.1";
	}

	@Override
	public String getChannelName() {
		return "letv";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean showPersonView(Activity act) {
		this.activity = act;
		return false;
	}
}
