/*
 * Adapts the Duwan SDK to the common channel interface. init stores the callback and app id,
 * starts the SDK with an init callback, turns debug off and creates the float button. Login and
 * pay results come back through separate callback objects that write into this channel's fields.
 * Most other hooks only record the latest Activity and return false or do nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.duwan.sdk.DWNetPlatform;
import com.duwan.sdk.Order;
import com.duwan.sdk.floatmanage.FloatViewMangaer;

public class DuwanChannel implements CommonInterface {

	ImplCallback implCallback;

	/**
	 * Created in init and removed in onDestroy, so onDestroy needs init to have run first.
	 */
	FloatViewMangaer floatManager = null;

	private Activity activity;

	/**
	 * Set by the login callback so the float button is shown only on the first successful login.
	 */
	boolean floatShown;
	/**
	 * Read in init and put into the login payload by the login callback.
	 */
	String appId;
	/**
	 * Written by the login callback from the SDK's login result.
	 */
	String accountId;
	@Override
	public void init(Activity activity, KKKGameInitInfo InitInfo,
			ImplCallback implCallback) {
		this.activity = activity;
		this.implCallback = implCallback;
		appId = MetaDataUtil.getRealAppid(activity);
		Logger.d("appId = " + appId);
		// 初始化sdk
		DWNetPlatform.getInstance().init(this.activity,
				new DuwanInitCallback(this,implCallback));
		// 设置调试模式
		DWNetPlatform.getInstance().setDebug(false);
		
		//创建浮标
        floatManager = new FloatViewMangaer(this.activity);
        // The button is only created here; it is first shown after a successful login.
        floatManager.createFloatButton();
	}

	@Override
	public boolean hasExitView() {
		// No channel exit dialog, so the caller handles exit on its own.
		return false;
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("登陆开始--");
		DWNetPlatform.getInstance().login(this.activity,
				new DuwanLoginCallback(this));
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;
		Order order = new Order();
		order.setTitle(chargeInfo.getProductName());
		order.setCpOrderId(chargeInfo.getOrderId());
		// The amount is divided by 100; if the amount is an integer the remainder is dropped, so
		// 650 becomes 6.
		order.setMoney(chargeInfo.getAmount() / 100);
		order.setCpInfo(chargeInfo.getCallBackInfo());

		Logger.d("充值");
		DWNetPlatform.getInstance().pay(this.activity, order,
				new DuwanPayCallback(this));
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
	public void setDebug(boolean debug) {

	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		// Re-login is a plain new login, with no logout step first.
		login(activity, loginInfo);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean needAlert) {
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		// Depends on floatManager having been created by init.
		floatManager.removeFloatButton();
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
	public String getUserId() {
		// Reads the user id from the shared login info instead of from accountId.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "3.6.0";
	}

	@Override
	public String getChannelName() {
		return "dw";
	}
	
	
}
