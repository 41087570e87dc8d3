/*
 * Adapts the channel SDK to the common channel and activity-lifecycle interfaces. init reads the
 * app code and key from metadata and sets an init notifier before starting the SDK. That notifier
 * later registers the login, logout, switch-account, pay and exit notifiers and stores
 * channelCode. Those notifiers call back into this class, through checkRealName, finishLogin,
 * login and the shared callback, activity and reloginPending fields. Role data cached by the role
 * hooks must be present before charge will start a payment.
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
import cn.draritro.gamesdk.base.util.ToastUtil;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;

public class QuickSdkChannel implements CommonInterface, IActivityCycle {

	private String appCode;
	private String appKey;

	/**
	 * Stays -1 until init succeeds; finishLogin puts it into every login token.
	 */
	static int channelCode = -1;

	private KKKGameRoleData roleData = null;
	private SdkLoginInfo loginInfo = null;

	/**
	 * Refreshed by every entry point; the real-name query and the re-login started from the logout
	 * notifier both use it.
	 */
	Activity activity;

	/**
	 * Set only by reLogin and cleared by the logout notifier, which turns a completed logout into
	 * a new login.
	 */
	boolean reloginPending = false;

	ImplCallback callback;

	/**
	 * Called from the init notifier on success; each call replaces all five notifiers with new
	 * instances bound to this channel.
	 */
	final void registerNotifiers() {
		QuickSDK.getInstance().setLoginNotifier(new QuickLoginNotifier(this));
		QuickSDK.getInstance()
				.setLogoutNotifier(new QuickLogoutNotifier(this));
		QuickSDK.getInstance().setSwitchAccountNotifier(
				new QuickSwitchAccountNotifier(this));
		QuickSDK.getInstance().setPayNotifier(new QuickPayNotifier(this));
		QuickSDK.getInstance().setExitNotifier(new QuickExitNotifier(this));
	}

	/**
	 * Used by both the login and switch-account notifiers. When the query is supported, the login
	 * result is sent later from its callback; otherwise it is sent at once as not real-named with
	 * age 0.
	 */
	final void checkRealName(UserInfo userInfo) {
		// 105 为实名认证查询功能
		if (Extend.getInstance().isFunctionSupported(105)) {
			Extend.getInstance().callFunctionWithParamsCallBack(activity,
					105,
					new QuickRealNameCallback(this, userInfo), new Object[0]);
		} else {
			finishLogin(userInfo, 0, false);
		}
	}

	/**
	 * Builds the token JSON with uid, token, channel code, age and real-name flag, then reports
	 * login success with the SDK's uid and user name.
	 */
	void finishLogin(UserInfo userInfo, int age, boolean realName) {
		JSONObject tokenObject = new JSONObject();

		try {
			tokenObject.put("uid", userInfo.getUID());
			tokenObject.put("token", userInfo.getToken());
			tokenObject.put("channel_code", channelCode);
			tokenObject.put("age", age);
			tokenObject.put("realName", realName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		callback.onLoginSuccess(userInfo.getUID(), userInfo.getUserName(), tokenObject, null, null);
	}

	/**
	 * Order matters: the SDK's onCreate runs first, and the init notifier is set before init so
	 * the init result is not missed.
	 */
	@Override
	public void init(Activity activity, KKKGameInitInfo InitInfo, ImplCallback implCallback) {
		this.activity = activity;
		callback = implCallback;

		// Needs at least two entries: index 0 is the app code and index 1 is the app key.
		String[] elparams = MetaDataUtil.getELParams(activity);
		appCode = elparams[0];
		appKey = elparams[1];

		Logger.d("code : " + appCode + " , key : " + appKey);

		Sdk.getInstance().onCreate(activity);
		QuickSDK.getInstance().setInitNotifier(
				new QuickInitNotifier(this, implCallback));
		Sdk.getInstance().init(activity, appCode, appKey);
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;

		User.getInstance().login(activity);
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;

		// The flag is set before logout so the logout notifier starts a new login instead of
		// reporting an account switch.
		reloginPending = true;
		User.getInstance().logout(activity);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;

		// roleData is set only by the role hooks; without one a toast is shown and no pay result
		// is reported.
		if (this.roleData == null) {
			ToastUtil.toastInfo(this.activity, "请先角色登录");
			return;
		}

		GameRoleInfo gameRole = new GameRoleInfo();
		gameRole.setServerID(roleData.getServerId());
		gameRole.setServerName(roleData.getServerName());
		gameRole.setGameRoleName(roleData.getRoleName());
		gameRole.setGameRoleID(roleData.getRoleId());
		gameRole.setGameUserLevel(roleData.getRoleLevel());
		gameRole.setVipLevel(roleData.getVipLevel());
		gameRole.setGameBalance(roleData.getUserMoney());
		gameRole.setPartyName(roleData.getPartyName());
		gameRole.setRoleCreateTime(roleData.getRoleCTime());

		OrderInfo order = new OrderInfo();
		order.setCpOrderID(chargeInfo.getOrderId());// 订单号
		order.setGoodsName(chargeInfo.getProductName());// 商品名称
		// With an amount of 600, count is 60, and amount and price are both 6.0.
		order.setCount(chargeInfo.getAmount() / 10);// 购买商品数量
		order.setAmount(chargeInfo.getAmount() / 100.0);// 支付金额
		order.setGoodsID(chargeInfo.getProductIdCp());// 商品ID
		order.setPrice(chargeInfo.getAmount() / 100.0);// 商品单价
		order.setGoodsDesc(chargeInfo.getDes());// 商品描述
		order.setExtrasParams(chargeInfo.getCallBackInfo());// 预留参数

		Payment.getInstance().pay(activity, order, gameRole);
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// When the SDK has its own exit dialog, it is opened and true is returned, and the choice
		// arrives at the exit notifier; false leaves exit handling to the caller.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(activity);
			return true;
		}
		return false;
	}

	@Override
	public boolean hasExitView() {
		return QuickSDK.getInstance().isShowExitDialog();
	}

	/**
	 * Always reports not adult, whatever the SDK knows.
	 */
	@Override
	public boolean getAdult(Activity activity) {
		return false;
	}

	@Override
	public void setDebug(boolean debug) {
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean needAlert) {
		this.activity = activity;
	}

	/**
	 * Caches the role for charge and uploads it to the SDK. The party role id and name reuse the
	 * role's own id and name, and isCreated is true only when called from roleCreate.
	 */
	private void setRoleInfo(Activity activity, KKKGameRoleData roleData, boolean isCreated) {
		this.roleData = roleData;
		GameRoleInfo gameRole = new GameRoleInfo();

		gameRole.setServerID(roleData.getServerId());
		gameRole.setServerName(roleData.getServerName());
		gameRole.setGameRoleName(roleData.getRoleName());
		gameRole.setGameRoleID(roleData.getRoleId());
		gameRole.setGameBalance(roleData.getUserMoney());
		gameRole.setVipLevel(roleData.getVipLevel());
		gameRole.setGameUserLevel(roleData.getRoleLevel());
		gameRole.setPartyName(roleData.getPartyName());
		gameRole.setRoleCreateTime(roleData.getRoleCTime());
		gameRole.setPartyId(roleData.getPartyId());
		gameRole.setGameRoleGender(roleData.getGender());
		gameRole.setGameRolePower(roleData.getPower());
		gameRole.setPartyRoleId(roleData.getRoleId());
		gameRole.setPartyRoleName(roleData.getRoleName());
		gameRole.setProfessionId(String.valueOf(roleData.getProfessionId()));
		gameRole.setProfession(roleData.getProfession());
		gameRole.setFriendlist("无"); // 设置好友关系列表
		// 调用接口上传数据
		User.getInstance().setGameRoleInfo(activity, gameRole, isCreated);
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;

		setRoleInfo(activity, roleData, false);
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;

		setRoleInfo(activity, roleData, true);
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;

		setRoleInfo(activity, roleData, false);
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "2.7.1";
	}

	@Override
	public String getChannelName() {
		return "el";
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		Sdk.getInstance().onDestroy(activity);
	}

	/**
	 * This lifecycle hook and the ones after it record the Activity and forward to the SDK's
	 * matching method.
	 */
	@Override
	public void onStart(Activity activity) {
		this.activity = activity;
		Sdk.getInstance().onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		this.activity = activity;
		Sdk.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		this.activity = activity;
		Sdk.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		this.activity = activity;
		Sdk.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		this.activity = activity;
		Sdk.getInstance().onStop(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		this.activity = activity;
		Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent cate) {
		this.activity = activity;
		// Only the Intent is forwarded; the SDK method takes no Activity.
		Sdk.getInstance().onNewIntent(cate);
	}
}
