/*
 * Connects the game's common SDK interface to a channel SDK reached through the PayManager
 * singleton. init reads the app id and key from manifest metadata and starts the SDK with an
 * orientation code. login and reLogin hand the shared loginCallback to the SDK, charge turns a
 * charge request into a RechargeBean, and role events become statistics calls. Every entry point
 * first stores the passed Activity in the activity field, so the field holds the most recent one.
 * init must run before showExitView, because the callback it uses is set only in init.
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

import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;

public class CommonSdkImpl11wan implements CommonInterface, IActivityCycle {
	String statsGameId;
	ImplCallback callback;

	boolean initDone;// 初始化完成状态
	private Integer appId;
	private String appKey;

	/**
	 * Created once with this instance and shared by login and reLogin, so both login paths report
	 * through the same listener.
	 */
	private LoginCallBack loginCallback = new SplusLoginListener(this);
	/**
	 * Created once with this instance and reused by every charge.
	 */
	private RechargeCallBack rechargeCallback = new SplusRechargeCallback(this);
	Activity activity;

	@Override
	public void init(Activity activity, KKKGameInitInfo initInfo,
			ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;

		// The app key and id are read from metadata through MetaDataUtil on every init, so later
		// calls see the current values.
		this.appKey = MetaDataUtil.getAppkey(activity);
		this.appId = MetaDataUtil.getAppId(activity);
		this.initDone = false;
		boolean isLandScape = initInfo.isLandScape();
		// 横屏为2，竖屏为1
		int screenOrientation;
		if (isLandScape) {
			screenOrientation = 2;
		} else {
			screenOrientation = 1;
		}
		// The SDK is told about activity creation here because the lifecycle forwarders in this
		// class start at onStart.
		PayManager.getInstance().onCreate(activity);
		// The SDK reports the init result through this callback object, which holds this instance.
		SplusInitCallBack stateBack = new SplusInitCallBack(this);
		PayManager.getInstance().init(activity, appId, appKey, stateBack, false,
				screenOrientation);

	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		// 进入登录
		PayManager.getInstance().login(activity, loginCallback);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo payInfo) {
		this.activity = activity;
		RechargeBean rechar = new RechargeBean();
		// Integer.valueOf requires a numeric server id. A null or non-numeric value throws
		// NumberFormatException, and charge ends before the SDK is called.
		rechar.setServerId(Integer.valueOf(payInfo.getServerId()));
		rechar.setServerName(payInfo.getServerName());
		rechar.setRoleId(payInfo.getRoleId());
		rechar.setRoleName(payInfo.getRoleName());
		rechar.setRoleLevel(payInfo.getRoleLevel());
		rechar.setOutOrderid(payInfo.getOrderId());
		// A null or empty product id falls back to "1", so the bean never carries an empty product
		// id.
		if (TextUtils.isEmpty(payInfo.getProductId())) {
			rechar.setProductId("1");
		} else {
			rechar.setProductId(payInfo.getProductId());
		}
		rechar.setProductName(payInfo.getProductName());
		// 金额由分换算为元
		rechar.setMoney(payInfo.getAmount() / 100f);
		// The charge request's callback info travels in pext, so it can come back with the payment
		// result.
		rechar.setPext(payInfo.getCallBackInfo());
		// 内部付费
		PayManager.getInstance().rechargeByQuota(activity, rechar,
				rechargeCallback);
	}

	/**
	 * If the channel has its own exit flow, exitSDK runs it and the game is told to quit.
	 * Otherwise the game is told to continue with code 0. Always returns true.
	 */
	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		boolean exitGame = PayManager.getInstance().getFuctionManager()
				.isExitGame();
		if (exitGame) {
			PayManager.getInstance().exitSDK();
			callback.exitViewOnFinish(0, "退出游戏");
		} else {
			callback.exitViewOnFinish(0, "继续游戏");
		}
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		return false;
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo info) {
		this.activity = activity;
		// Switching only happens when the SDK's function manager reports support for it. Otherwise
		// reLogin does nothing, and no login callback fires.
		boolean switchAccount = PayManager.getInstance().getFuctionManager()
				.isSwitchAccount();
		if (switchAccount) {
			PayManager.getInstance().switchAccountSDK(activity, loginCallback);
		}
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}

	/**
	 * 设置浮点
	 */
	@Override
	public void controlFlow(Activity activity, boolean show) {

	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		PayManager.getInstance().onDestroy(activity);
	}

	/**
	 * Shared by the three role events, which differ only in the state code they pass ("1" login,
	 * "2" create, "4" level up). The trailing "0" and the empty strings are the same for every
	 * event.
	 */
	private void sendRoleStatics(Activity activity, String state,
			KKKGameRoleData roleData) {
		PayManager.getInstance().sendGameStatics(activity, state,
				statsGameId, roleData.getServerId(), roleData.getServerName(),
				roleData.getRoleId(), roleData.getRoleName(),
				roleData.getRoleLevel(), roleData.getVipLevel(), "0", "", "");
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
		sendRoleStatics(activity, "1", roleData);
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
		sendRoleStatics(activity, "2", roleData);
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;
		sendRoleStatics(activity, "4", roleData);
	}

	@Override
	public String getUserId() {
		// Read from the process-wide login info singleton, not from this class, so the result is
		// whatever was last stored there.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "1.0.0";
	}

	@Override
	public String getChannelName() {
		return "11wan";
	}

	@Override
	public boolean hasExitView() {
		// Returns true even when showExitView takes the continue path. showExitView still answers
		// through exitViewOnFinish in both cases.
		return true;
	}

	@Override
	public void onStart(Activity activity) {
		this.activity = activity;
		PayManager.getInstance().onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		this.activity = activity;
		PayManager.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		this.activity = activity;
		PayManager.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		this.activity = activity;
		PayManager.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		this.activity = activity;
		PayManager.getInstance().onStop(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		this.activity = activity;
		// The SDK's onActivityResult takes no activity, so the activity is only recorded in the
		// field.
		PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		this.activity = activity;
		// As with onActivityResult, only the intent reaches the SDK.
		PayManager.getInstance().onNewIntent(intent);
	}
}
