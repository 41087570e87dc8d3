/*
 * Adapts the channel interface to two SDKs: ZYGameManager for init and payment, and
 * SdkCenterManger for login, relogin, float-view control and release. init starts
 * ZYGameManager.init; its listener then initializes SdkCenterManger and reports the result, so
 * initOnFinish arrives asynchronously. Login results flow through SdkCenterLoginListener and
 * payment results through ZhuoyouRechargeListener. All of these use the callback field, so init
 * must run before them.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.zhuoyou.pay.sdk.ZYGameManager;
import com.zhuoyou.pay.sdk.entity.PayParams;

public class ZhuoyouChannel implements CommonInterface {

	String uid;
	Activity activity;
	protected ImplCallback callback;

	@Override
	public void init(Activity activity, KKKGameInitInfo initInfo,
			ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;	
		
		// The init listener receives initInfo and callback directly, and the second-stage setup
		// happens in its iniSuccess.
		ZYGameManager.init(this.activity,new ZhuoyouInitListener(this, initInfo, callback));
		KkkinitInfo  kkkinitInfo= new KkkinitInfo();//SDK初试化参数设置类
		if (initInfo.getFromId3k() != -1) {
			kkkinitInfo.setFromId(initInfo.getFromId3k() + "");
		} else {
			// 通过 metadata
			kkkinitInfo.setFromId(MetaDataUtil.getChanleId(activity) + "");
		}
		
		Logger.d("chanleId " + kkkinitInfo.getFromId());
		// 调试log
		setDebug(initInfo.isDebug());

		kkkinitInfo.setGameId(MetaDataUtil.getAppId(activity) + "");// 游戏ID
	
		kkkinitInfo.setLandS(initInfo.isLandScape());
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("登陆开始--");
		SdkCenterManger.getInstance().showloginView(activity,
				new SdkCenterLoginListener(this));
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo payInfo) {
		this.activity = activity;
		PayParams cpParams = new PayParams();// 支付参数类
		// Integer division converts the amount to the yuan unit named in the comment, so 650
		// becomes 6.
		cpParams.setAmount(payInfo.getAmount() / 100);// 支付价格 单位元
		cpParams.setPropsName(payInfo.getProductName());// 游戏中的道具名称
		cpParams.setOrderId(payInfo.getOrderId());// 游戏内部订单号
		cpParams.setExtraParam(payInfo.getCallBackInfo());// 游戏透传信息
		
		ZYGameManager.pay(cpParams, this.activity, new ZhuoyouRechargeListener(this));
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean isDebug) {
		// The SDK center flag and the static Logger.DEBUG are switched together. Logger.DEBUG is
		// shared, so the change affects all code that logs through Logger.
		if (isDebug) {
			SdkCenterManger.getInstance().setDebuggable(true);
			Logger.DEBUG = true;
		} else {
			SdkCenterManger.getInstance().setDebuggable(false);
			Logger.DEBUG = false;
		}
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		// Relogin uses a separate view and a GenericLoginCallback instead of
		// SdkCenterLoginListener.
		SdkCenterManger.getInstance().showReloginView(activity,
				new GenericLoginCallback(this));
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity,boolean isOpen) {
		this.activity = activity;
		SdkCenterManger.getInstance().controlFlowView(activity, false);
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		// Release runs first. Then the saved 3k_uid preference is cleared to an empty string, and
		// commit writes that change synchronously.
		SdkCenterManger.getInstance().DoRelease(activity);
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString("3k_uid", "");
		edit.commit();
	}

	@Override
	public void roleLogin(Activity activity,KKKGameRoleData gameRole) {
		this.activity = activity;
	}

	@Override
	public void roleCreate(Activity activity,KKKGameRoleData gameRole) {
		this.activity = activity;
	}

	@Override
	public void roleLevelUpdate(Activity activity,KKKGameRoleData gameRole) {
		this.activity = activity;
	}

	@Override
	public String getUserId() {
		// The user id comes from the shared CommonBackLoginInfo singleton, not from this class's
		// uid field.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "1.1.6";
	}

	@Override
	public String getChannelName() {
		return "zysc";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

}
