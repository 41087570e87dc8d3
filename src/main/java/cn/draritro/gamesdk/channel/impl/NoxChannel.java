/*
 * Adapts the Nox SDK to the common channel interface. init reads the app id and key through
 * MetaDataUtil and starts NoxSDKPlatform. login, charge, reLogin and showExitView each hand the
 * SDK a listener object that holds this channel and reports results through the shared callback
 * field, so init must run before any listener fires. Lifecycle hooks forward resume, pause and
 * destroy to the SDK; the other hooks only record the activity.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;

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

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserRoleEntity;

public class NoxChannel implements CommonInterface, IActivityCycle{

	private KSAppEntity appEntity = new KSAppEntity();
	private Activity activity;
	private String appId;
	private String appKey;
	/**
	 * Set only in init; it is package-private so the listener classes can report through it.
	 */
	ImplCallback callback;

	@Override
	public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback){
		this.activity = activity;
		this.callback = callback;
		// appId is kept because charge reuses it when building the private info field.
		appId = MetaDataUtil.getAppIdSting(activity);
		appKey = MetaDataUtil.getAppkey(activity);
		Logger.d("APPID = " + appId + " , APPKEY = " + appKey);
		appEntity.setAppId(appId);
		appEntity.setAppKey(appKey);
		// NoxInitListener reports the outcome and also registers the floating-window logout
		// listener.
		NoxSDKPlatform.init(appEntity, activity, new NoxInitListener(this, callback));
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo){
		this.activity = activity;
		// Results arrive in NoxLoginListener, which sends the account uid and access token to the
		// callback.
		NoxSDKPlatform.getInstance().noxLogin(new NoxLoginListener(this));
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo){
		this.activity = activity;
		KSConsumeEntity entity = new KSConsumeEntity();
		entity.setGoodsTitle(chargeInfo.getProductName());
		entity.setGoodsOrderId(chargeInfo.getOrderId());
		entity.setGoodsDesc(chargeInfo.getDes());
		// Joins the app id and the order id with "||"; for example, app id "A" and order "O1" give
		// "A||O1".
		entity.setPrivateInfo(appId+"||"+chargeInfo.getOrderId());
		entity.setOrderCoin((long) chargeInfo.getAmount());
		entity.setNotifyUrl(chargeInfo.getChannelNotifyUrl());
		KSUserRoleEntity userRole = new KSUserRoleEntity();
		userRole.setRoleId(chargeInfo.getRoleId());
		userRole.setRoleName(chargeInfo.getRoleName());
		NoxSDKPlatform.getInstance().noxConsume(entity, userRole, new NoxConsumeListener(this));
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo){
		this.activity = activity;
		// Logs out first. NoxLogoutListener calls login again only when the logout reports status
		// 0, so a failed logout leaves the session as it is and reports nothing.
		NoxSDKPlatform.getInstance().noxLogout(new NoxLogoutListener(this, activity, loginInfo));
	}

	@Override
	public boolean showExitView(final Activity beforeExitActivity) {
		this.activity = beforeExitActivity;
		// Returns true because NoxExitListener, not the caller, reports the exit outcome through
		// exitViewOnFinish.
		NoxSDKPlatform.getInstance().noxExit(new NoxExitListener(this, beforeExitActivity));
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}
	@Override
	public void setDebug(boolean isDegug) {

	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}
	@Override
	public void controlFlow(Activity activity, boolean isShow)  {
		this.activity = activity;
	}
	@Override
	public String getUserId() {
		// Reads the shared login singleton rather than anything the Nox listeners store here.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "3.4";
	}

	@Override
	public String getChannelName() {
		return "yeshen";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void onStart(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onRestart(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResume(Activity activity) {
		this.activity = activity;
		NoxSDKPlatform.getInstance().noxResume();
	}

	@Override
	public void onPause(Activity activity) {
		this.activity = activity;
		NoxSDKPlatform.getInstance().noxPause();
	}

	@Override
	public void onStop(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		NoxSDKPlatform.getInstance().noxDestroy();
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		this.activity = activity;
	}

	@Override
	public void onNewIntent(Activity activity, android.content.Intent intent) {
		this.activity = activity;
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

}
