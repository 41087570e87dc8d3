/*
 * Adapts the YY release SDK to the common channel interface. One YYCallbackAdapter instance
 * receives every SDK result. Role calls store the latest role data and set enterGame, and
 * buildGameInfo sends that data only while enterGame is true, otherwise placeholders. A charge
 * needs getOrderId first, because the order reply, handled by ChargeOrderCallback3, stores the
 * sign that buildPayInfo puts on the payment. Relogin and an SDK-side logout clear enterGame
 * before login starts again, and lifecycle hooks forward to the matching SDK methods.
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
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.yaoyue.release.ICallback;
import com.yaoyue.release.YYReleaseSDK;
import com.yaoyue.release.model.GameInfo;
import com.yaoyue.release.model.GamePayInfo;

public class YYChannel implements CommonInterface,IActivityCycle,IOrder{

	Activity activity;
	ImplCallback callback;
	String appId;
	String userId;
	/**
	 * Read by the adapter when a logout from the SDK triggers a new login.
	 */
	SdkLoginInfo loginInfo;
	/**
	 * Written by ChargeOrderCallback3 from each order reply and read by buildPayInfo, so it holds
	 * the sign of the latest order request.
	 */
	String sign;
	//是否上传了全角色信息
	boolean enterGame = false;

	@Override
	public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback){
		this.activity = activity;
		this.callback = callback;
		YYReleaseSDK.getInstance().onCreate(activity);
		// onCreate is called on the SDK before sdkInit; the init result arrives in
		// YYCallbackAdapter.initSuccess, or in onError with code 1.
		YYReleaseSDK.getInstance().sdkInit(activity, yyCallback);
	}
	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo){
		this.activity = activity;
		YYReleaseSDK.getInstance().sdkLogin(activity,yyCallback);
	}
	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo){
		this.activity = activity;
		// Before any role call, enterGame is false, so buildGameInfo sends placeholders and never
		// reads a null roleData.
		GameInfo gameInfo = buildGameInfo(roleData);
		GamePayInfo gamePayInfo = buildPayInfo(chargeInfo);
		YYReleaseSDK.getInstance().doPay(activity,gameInfo,gamePayInfo,yyCallback);
	}
	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo){
		this.activity = activity;
		// Cleared before the SDK logout so that the GameInfo built on the next line already
		// carries placeholders.
		enterGame = false;
		YYReleaseSDK.getInstance().onSdkLogOut(activity,buildGameInfo(roleData),yyCallback);
	}
	@Override
	public boolean showExitView(Activity beforeExitActivity) {
		this.activity = beforeExitActivity;
		YYReleaseSDK.getInstance().onSdkExit(beforeExitActivity,buildGameInfo(roleData),yyCallback);
		// Returns false even though hasExitView is true; the exit result comes through the
		// adapter's exitSuccess.
		return false;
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
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "5.5";
	}

	@Override
	public String getChannelName() {
		return "yxf";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void onStart(Activity activity) {
		this.activity = activity;
		YYReleaseSDK.getInstance().onSdkStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		this.activity = activity;
		YYReleaseSDK.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		this.activity = activity;
		YYReleaseSDK.getInstance().onSdkResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		this.activity = activity;
		YYReleaseSDK.getInstance().onSdkPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		this.activity = activity;
		YYReleaseSDK.getInstance().onSdkStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		YYReleaseSDK.getInstance().onSdkDestory(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		this.activity = activity;
		YYReleaseSDK.getInstance().onActivityResult(requestCode,resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, android.content.Intent intent) {
		this.activity = activity;
		YYReleaseSDK.getInstance().onNewIntent(intent);
	}


	/**
	 * A single adapter shared by every SDK call; it is created at field initialisation, so it
	 * exists before init runs.
	 */
	private ICallback yyCallback = new YYCallbackAdapter(this);
	// 构造GamePayInfo的方法
	private GamePayInfo buildPayInfo(KKKGameChargeInfo chargeInfo) {
		Logger.d(" getGamePayInfo sign : " + sign);
		GamePayInfo pay = new GamePayInfo();
		pay.setMoney("" + chargeInfo.getAmount());
		pay.setCpOrderId(chargeInfo.getOrderId());
		pay.setExtInfo(chargeInfo.getCallBackInfo());
		pay.setNotifyUrl(chargeInfo.getChannelNotifyUrl());
		// Prefers the CP product id when it is non-empty: "p1" is sent as is, while null or ""
		// falls back to getProductId.
		if (!TextUtils.isEmpty(chargeInfo.getProductIdCp())) {
			pay.setProductId(chargeInfo.getProductIdCp());
		} else {
			pay.setProductId(chargeInfo.getProductId());
		}
		pay.setProductCount(1);	//数量默认为1
		pay.setProductName(chargeInfo.getProductName());
		// 签名校验
		pay.setSign(sign);
		return pay;
	}
	// 构造GameInfo的方法，未进入游戏时使用默认值
	private GameInfo buildGameInfo(KKKGameRoleData roleData) {
		GameInfo gameInfo = new GameInfo();
		Logger.d("enterGame : " + enterGame);
		// With enterGame true, the server id fills both the zone id and the server id.
		if(enterGame){
			gameInfo.setZoneId(roleData.getServerId());
			gameInfo.setZoneName(roleData.getServerName());
			gameInfo.setRoleId(roleData.getRoleId());
			gameInfo.setRoleName(roleData.getRoleName());
			gameInfo.setRoleLevel(roleData.getRoleLevel());
			gameInfo.setServerId(roleData.getServerId());
			gameInfo.setVipLevel(roleData.getVipLevel());
		}else{
			// Every field gets the placeholder "1", so SDK calls made before a role enters, such
			// as a charge right after login, still get a complete GameInfo.
			gameInfo.setZoneId("1");
			gameInfo.setZoneName("1");
			gameInfo.setRoleId("1");
			gameInfo.setRoleName("1");
			gameInfo.setRoleLevel("1");
			gameInfo.setServerId("1");
			gameInfo.setVipLevel("1");
		}
		return gameInfo;
	}

	private KKKGameRoleData roleData;

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
		this.roleData = roleData;
		// Set before buildGameInfo so this report carries the real role instead of placeholders.
		enterGame = true;
		YYReleaseSDK.getInstance().setGameInfo(activity, buildGameInfo(roleData), true, yyCallback); //进入服务器，setGameInfo 的最后一个参数为true
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
		this.roleData = roleData;
		enterGame = true;
		YYReleaseSDK.getInstance().createRole(activity, buildGameInfo(roleData), yyCallback); // 创角
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
		this.roleData = roleData;
		// Does not set enterGame, so a level report sent before roleLogin or roleCreate carries
		// placeholder values.
		YYReleaseSDK.getInstance().levelUpdate(activity, buildGameInfo(roleData)); // 上报等级
	}

	@Override
	public void getOrderId(Activity activity, KKKGameChargeInfo chargeInfo, IRequestCallback callback) {
		// Asks the base callback for the order with a null activity and wraps the caller's
		// callback in ChargeOrderCallback3, which stores the sign before passing the reply on.
		this.callback.getOrderId(null, chargeInfo, new ChargeOrderCallback3(this,chargeInfo,callback));
	}
}
