/*
 * Adapts the common channel interface to the Jolo SDK. init registers JoloAccountListener and
 * JoloPayListener, which write userInfo and lastLoginTime back here and report through callback.
 * charge signs the order with RsaSign and needs the userInfo stored by a successful account
 * result. login and reLogin both call JoloSDK.logoff, and reLogin clears userInfo first.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;
import cn.draritro.gamesdk.base.util.RsaSign;
import cn.draritro.gamesdk.channel.entry.JoloPayOrder;
import cn.draritro.gamesdk.channel.entry.JoloUserInfo;
import cn.draritro.tools.MathUtils;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;
import com.jolo.sdk.JoloSDK;

public class JoloChannel implements CommonInterface {
	private Activity activity;
	ImplCallback callback;
	/**
	 * Set by JoloAccountListener and cleared by reLogin; charge reads its user id and name.
	 */
	JoloUserInfo userInfo;
	/**
	 * Time in ms of the last accepted account result; it starts at 0, so the first result is never
	 * throttled.
	 */
	long lastLoginTime;
	/**
	 * Both listeners are created with the instance, so they exist before init passes them to
	 * JoloSDK.initCallBack.
	 */
	private Jolo.onAccountResult accountListener = new JoloAccountListener(this);
	private JoloPay.onPayResult payListener = new JoloPayListener(this);

	@Override
	public void init(Activity activity, KKKGameInitInfo kirnInfo, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		Logger.d(" 111111 id : " + MetaDataUtil.getAppIdSting(activity));
		
		// The app id from metadata decides the result: if it is empty or missing, init fails with
		// -1 and the SDK is not initialized.
		if (TextUtils.isEmpty(MetaDataUtil.getAppIdSting(activity))) {
			callback.initOnFinish(-1, "初始化失败");
			return ;
		}else {
			JoloSDK.initJoloSDK(this.activity, MetaDataUtil.getAppIdSting(activity));
			JoloSDK.initCallBack(accountListener, payListener); 
			callback.initOnFinish(0, "初始化成功");
		}
		
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		// Account results from this call reach accountListener, which init registered.
		JoloSDK.logoff(this.activity);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;
		int rate = chargeInfo.getRate();
		int amount = chargeInfo.getAmount();
		// The amount is divided by 100.0 and multiplied by rate, then truncated to int: amount 600
		// with rate 10 gives 60. desString is used only when chargeInfo has no description.
		int cash = (int) MathUtils.mul((MathUtils.div(amount, 100.0)), rate);
		String desString = cash + chargeInfo.getProductName();
		
		JoloPayOrder jolopayOrder = new JoloPayOrder();
		jolopayOrder.setAppId(MetaDataUtil.getAppIdSting(activity));
		jolopayOrder.setAppName(PhoneInfoUtil.getAppName(activity));
		jolopayOrder.setOrderId(chargeInfo.getOrderId());//订单
		jolopayOrder.setNotifyUrl(chargeInfo.getChannelNotifyUrl());
		// The amount is sent as given in chargeInfo, as a string such as "600".
		jolopayOrder.setAmount(""+chargeInfo.getAmount());
		if (TextUtils.isEmpty(chargeInfo.getDes())) {
			jolopayOrder.setProductDescription(desString);
		}else {
			jolopayOrder.setProductDescription(chargeInfo.getDes());
		}
		jolopayOrder.setProductName(chargeInfo.getProductName());
		// The product id is "No" plus the amount parsed as a float, so 600 becomes "No600.0".
		jolopayOrder.setProductId("No"+Float.valueOf(""+chargeInfo.getAmount()));
		// Precondition: userInfo must come from a prior successful account result; after reLogin
		// it is null until the next one.
		jolopayOrder.setUserId(userInfo.getUserId());
		jolopayOrder.setUserName(userInfo.getUserName());
		String param = jolopayOrder.getOrderString();
		Logger.d("order..****"+param);
		// The order string is signed with the app key from metadata; JoloPayListener receives the
		// payment result.
		String sign = RsaSign.sign(param, MetaDataUtil.getAppkey(activity));
		JoloSDK.startPay(activity, param, sign);
	
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
	      return false;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelVersion() {
		return "6.20.0008";
	}

	@Override
	public String getChannelName() {
		return "jolo";
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		userInfo = null;
		JoloSDK.logoff(this.activity);
	}

	@Override
	public void setDebug(boolean isDebug) {
		
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		JoloSDK.releaseJoloSDK();
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
		
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
		
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
		
	}
}
