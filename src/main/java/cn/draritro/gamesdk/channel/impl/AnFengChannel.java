/*
 * Adapts the common game SDK interface to AnFengSDK. init registers an AnFengListener that
 * receives every SDK result and forwards it to the ImplCallback kept here, so init must run before
 * any SDK result can be delivered. Login, charge, account switch and exit only call into
 * AnFengSDK; their outcomes come back later through the listener, which reads and writes userId,
 * activity and reLoginPending on this object. Role events go to the SDK on worker threads through
 * RoleDataTask, and activity lifecycle events are forwarded to AnFengSDK's activity callbacks.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.anfeng.pay.AnFengSDK;
import com.anfeng.pay.entity.OrderInfo;
import com.anfeng.pay.inter.RoleType;

/**
 * 渠道 安锋
 */
public class AnFengChannel implements CommonInterface, IActivityCycle, IApplication {
	/**
	 * Set by init; the listener dereferences it on every SDK result, so it must be set before any
	 * result arrives.
	 */
	ImplCallback callback;
	/**
	 * Written by the listener on login success; here it only gates roleLogin, since getUserId
	 * reads the shared CommonBackLoginInfo instead.
	 */
	String userId;
	/**
	 * Most recent activity handed in; the listener uses it for the app id lookup and to start a
	 * new login after an account switch.
	 */
	Activity activity;

	@Override
	public void init(Activity activity, KKKGameInitInfo kkgameinfo,
			ImplCallback implCallback) {
		this.activity = activity;
		this.callback = implCallback;
		// If sdkInit throws, the exception is dropped and nothing is reported to the callback.
		try {
			AnFengSDK.sdkInit(activity, new AnFengListener(this));
		} catch (Exception e) {
		}
	}

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		AnFengSDK.login(activity);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
		this.activity = activity;
		doCharge(activity, kkkGameChargeInfo);
	}

	protected void doCharge(Activity activity,
			KKKGameChargeInfo kkkGameChargeInfo) {
		// Integer division, so the amount loses any remainder: 650 gives 6.
		int chargeVaule = kkkGameChargeInfo.getAmount() / 100;
		// Numeric product first, then the product name appended: 6 with a rate of 10 gives 60
		// followed by the name.
		String mount = chargeVaule * kkkGameChargeInfo.getRate() + kkkGameChargeInfo.getProductName();
		// The price string is whole units plus ".00", so 650 is sent as "6.00"; the order id and
		// notify URL are passed through unchanged.
		AnFengSDK.pay(
				activity,
				new OrderInfo(kkkGameChargeInfo.getOrderId(), kkkGameChargeInfo.getAmount() / 100 + ".00", kkkGameChargeInfo.getProductName(), mount),
				kkkGameChargeInfo.getChannelNotifyUrl());
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// Exit is carried out as an SDK logout; the listener's onLogout then reports
		// exitViewOnFinish, and returning true tells the caller the channel handles exit.
		AnFengSDK.logout(activity);
		Logger.d("showExitView call AnFengSDK.Logout");
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean isDebug) {
		if (isDebug) {
			Logger.DEBUG = true;
		} else {
			Logger.DEBUG = false;
		}
	}

	/**
	 * Set by reLogin so the listener's onChangeUser can tell a requested switch, which starts a
	 * fresh login, from one the user made in the SDK UI.
	 */
	boolean reLoginPending;

	@Override
	public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		reLoginPending = true;
		AnFengSDK.changeAccount(activity);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isResume) {
	}

	@Override
	public void onDestroy(Activity activity) {
		AnFengSDK.getActivityCallbacks().onDestroy(activity);
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData kkkGameRoleData) {
		// 进入游戏
		if (!TextUtils.isEmpty(userId)) {
			// Enter-game data is only sent once a login success has set userId; create and
			// level-up events below are sent without that check.
			startRoleTask(activity, kkkGameRoleData, RoleType.ENTER_GAME);
		}
	}
	
	private void startRoleTask(Activity activity, KKKGameRoleData kkkGameRoleData,
			RoleType type) {
		// Each report gets its own new thread, so calls return at once and reports may finish in
		// any order.
		new Thread(new RoleDataTask(this, activity, type,
				kkkGameRoleData)).start();
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData kkkGameRoleData) {
		startRoleTask(activity, kkkGameRoleData, RoleType.CREATE_ROLE);
	}

	@Override
	public void roleLevelUpdate(Activity activity,
			KKKGameRoleData kkkGameRoleData) {
		startRoleTask(activity, kkkGameRoleData, RoleType.ROLE_LEVELUP);
	}

	@Override
	public String getUserId() {
		// Reads the shared login info, not the userId field set by the listener.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "5.5.8";
	}

	@Override
	public String getChannelName() {
		return "anfan";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void initGamesApi(Application application) {
		// Application-level setup, separate from the activity-level sdkInit done in init.
		AnFengSDK.init(application);
	}

	@Override
	public void attachBaseContext(Application application, Context context) {
	}

	@Override
	public void onStart(Activity activity) {
		AnFengSDK.getActivityCallbacks().onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		AnFengSDK.getActivityCallbacks().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		AnFengSDK.getActivityCallbacks().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		AnFengSDK.getActivityCallbacks().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		AnFengSDK.getActivityCallbacks().onStop(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		AnFengSDK.getActivityCallbacks().onActivityResult(activity, requestCode,
				resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		AnFengSDK.getActivityCallbacks().onNewIntent(activity, intent);
	}

}
