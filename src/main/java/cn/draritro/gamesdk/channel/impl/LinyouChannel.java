/*
 * Adapts SGGameProxy to the common channel interface. init builds an SGGameConfig from manifest
 * metadata and the debug flag, and InitResultCallback later sets the static initialized flag;
 * login, charge, updateApk and initServer2 log and return while it is false. Login results flow
 * through UserListener2 to ImplCallback.onLoginSuccess together with loginHandler. When that
 * handler receives what 200, LoginHandler3 sets the uid, starts server init and shows the float
 * menu. The static activity field is shared with LoginHandler3 and is the Activity most recently
 * passed to a method that assigns it.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.sandglass.game.SGGameProxy;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;

import java.util.HashMap;

public class LinyouChannel implements CommonInterface, IActivityCycle {

	protected ImplCallback callback;
	/**
	 * Static so the static updateApk can check it; it is written only by InitResultCallback.
	 */
	static boolean initialized = false;
	/**
	 * Static so updateApk and LoginHandler3 can reach it; the lifecycle methods onStart through
	 * onNewIntent never update it.
	 */
	static Activity activity;
	/**
	 * Read from metadata in init and used both as the config sign key and, by UserListener2, as
	 * the 3KWAN_Appkey value in the login JSON.
	 */
	String appKey = "";
	/**
	 * Set by UserListener2 on a successful logout and cleared on the next successful login, which
	 * is then reported as an account change.
	 */
	boolean changingAccount = false;
	/**
	 * LoginHandler3 calls Handler's no-argument constructor, which binds to the constructing
	 * thread's Looper and throws if that thread has none.
	 */
	Handler loginHandler = new LoginHandler3(this);
	private String serverUrl = "";

	/**
	 * Filled by LoginHandler3 from the shared login info; roleLogin sends nothing while it is null
	 * or empty.
	 */
	String userId;


	@Override
	public void init(Activity act, KKKGameInitInfo initInfo, ImplCallback implCallback) {
		activity = act;
		callback = implCallback;
		String appstr = MetaDataUtil.getAppIdSting(activity);
		appKey = MetaDataUtil.getAppkey(activity);

		SGGameConfig sgGameConfig = new SGGameConfig();

		// Debug selects the "test" location with debug state on, otherwise "cn" with it off.
		if (initInfo.isDebug()) {
			serverUrl = "http://dev.channel.example/api/index";
			sgGameConfig.setDebugState(true);
			sgGameConfig.setLocation("test");
		}else{
			serverUrl = "http://g.linnyou.com/api/index";
			sgGameConfig.setDebugState(false);
			sgGameConfig.setLocation("cn");
		}

		sgGameConfig.setorientation(
				Configuration.ORIENTATION_LANDSCAPE);
		sgGameConfig.setAdvertiseId("");
		// 游戏id
		sgGameConfig.setProductId(appstr);
		// 签名key
		sgGameConfig.setSignKey(appKey);
		// An empty Bundle is passed as the channel parameters.
		Bundle bundle = new Bundle();
		sgGameConfig.setChannelParameter(bundle);
		// The init result goes to InitResultCallback, which sets initialized; the listener
		// registration, applicationInit and onCreate calls that follow do not wait for it.
		SGGameProxy.instance().initWithConfig(activity, sgGameConfig,
				new InitResultCallback(this, implCallback));
		SGGameProxy.instance().setUserListener(activity, userListener);
		SGGameProxy.instance().applicationInit(activity);
		SGGameProxy.instance().onCreate(activity);
	}

	public static void updateApk(Context context, boolean whiteList,
			Handler activityHandler) {
		if (!initialized) {
			Log.e("commonsdk", "初始化失败,停止操作");
			return;
		}
		System.out.println("更新麟游");
		// The handler gets what 0 with the download URL in obj when an update exists, otherwise
		// what 1.
		SGGameProxy.instance().checkVersionUpdate(activity,
				new UpdateCallback(activityHandler));
	}

	/**
	 * Called by LoginHandler3 after a login; it initialises the fixed server id "s1", and
	 * ServerInitCallback ignores the result.
	 */
	final void initServer2() {
		if (!initialized) {
			Log.e("commonsdk", "初始化失败,停止操作");
			return;
		}
		SGGameProxy.instance().initServer(activity, "s1",
				new ServerInitCallback(this));
	}

	@Override
	public void login(Activity act, SdkLoginInfo loginInfo) {

		activity = act;

		if (!initialized) {
			Log.e("commonsdk", "初始化失败,停止操作");
			return;
		}
		SGGameProxy.instance().login(act, null);
	}

	@Override
	public void charge(Activity act, KKKGameChargeInfo chargeInfo) {
		if (!initialized) {
			Log.e("commonsdk", "初始化失败,停止操作");
			return;
		}
		activity = act;

		// Amount 0 takes the unfixed payment and any other amount the fixed one; both pass the
		// same arguments and their callbacks both report 0 or -2.
		if (chargeInfo.getAmount() == 0) {
			payUnfixed(chargeInfo);
		} else {
			payFixed2(chargeInfo);
		}

	}

	private void payFixed2(KKKGameChargeInfo chargeInfo) {

		SGGameProxy.instance().payFixed(activity, chargeInfo.getProductName(),
				chargeInfo.getProductId(), chargeInfo.getAmount(), 1,
				chargeInfo.getCallBackInfo(), new FixedPayCallback(this));
	}

	private void payUnfixed(KKKGameChargeInfo chargeInfo) {

		SGGameProxy.instance().payUnFixed(activity, chargeInfo.getProductName(),
				chargeInfo.getProductId(), chargeInfo.getAmount(), 1,
				chargeInfo.getCallBackInfo(), new UnfixedPayCallback(this));
	}

	@Override
	public boolean showExitView(Activity act) {
		activity = act;
				SGGameProxy.instance().exit(act,
						new ExitCallback2(this));

		// Always true; the SDK shows the exit prompt and ExitCallback2 reports 0 when the user
		// exits.
		return true;
	}

	@Override
	public boolean getAdult(Activity act) {
		activity = act;

		return false;
	}

	@Override
	public void setDebug(boolean debug) {

	}

	/**
	 * Turns reLogin into a two-call toggle, e.g. calls 1, 2 and 3 do leave account, log in, then
	 * leave account again.
	 */
	private int reloginStep = 0;

	@Override
	public void reLogin(Activity act, SdkLoginInfo loginInfo) {
		activity = act;
		Log.e("commonsdk", "reLogin");
		if (reloginStep == 0) {
			// The float menu is hidden before leaving the account; LoginHandler3 shows it again
			// after the next successful login.
			SGGameProxy.instance().hideFloatMenu(activity);

			// changeAccount is used when the SDK supports it, otherwise logout; a successful
			// logout sets changingAccount through UserListener2.
			if (SGGameProxy.instance().isSupportChangeAccount(activity, null)) {
				SGGameProxy.instance().changeAccount(activity, null);
				Log.e("commonsdk", "changeAccount");
			} else {
				SGGameProxy.instance().logout(activity, null);
				Log.e("commonsdk", "reLogin调用logout");
			}
			reloginStep++;
		} else {
			Log.e("commonsdk", "reLogin.login");
			login(act, loginInfo);
			reloginStep = 0;
		}
	}

	@Override
	public boolean showPersonView(Activity act) {
		activity = act;

		return false;
	}

	@Override
	public void controlFlow(Activity act, boolean visible) {
		activity = act;

	}

	@Override
	public void onDestroy(Activity act) {
		activity = act;

		SGGameProxy.instance().onDestroy(act);
	}

	@Override
	public void roleLogin(Activity act, KKKGameRoleData roleData) {
		activity = act;
		if (TextUtils.isEmpty(userId))
			return;
		// The server id and name are sent under the zoneId and zoneName keys.
		HashMap map = new HashMap();
		map.put("roleId", roleData.getRoleId());
		map.put("roleName", roleData.getRoleName());
		map.put("roleLevel", roleData.getRoleLevel());
		map.put("zoneId", roleData.getServerId());
		map.put("zoneName", roleData.getServerName());
		SGGameProxy.instance().submitExtendData(activity, map);
	}

	/**
	 * The type is sent as a string with two empty trailing fields; callers pass 4 for creation and
	 * 3 for level-up, and ReportDataCallback ignores the result.
	 */
	private void reportRoleOpt(KKKGameRoleData roleData,int type) {
		SGGameProxy.instance().reportOptData(activity, roleData.getRoleName(),
				roleData.getRoleId(), roleData.getRoleLevel(), type+"", "", "",
				new ReportDataCallback(this));
	}

	@Override
	public void onStart(Activity act) {
		SGGameProxy.instance().onStart(act);

	}

	@Override
	public void onRestart(Activity act) {
		SGGameProxy.instance().onRestart(act);

	}

	@Override
	public void onResume(Activity act) {
		SGGameProxy.instance().onResume(act);

	}

	@Override
	public void onPause(Activity act) {
		SGGameProxy.instance().onPause(act);

	}

	@Override
	public void onStop(Activity act) {
		SGGameProxy.instance().onStop(act);

	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		SGGameProxy.instance().onActivityResult(act, requestCode, resultCode, data);

	}

	@Override
	public void onNewIntent(Activity act, Intent intent) {
		SGGameProxy.instance().onNewIntent(intent);

	}

	@Override
	public void roleCreate(Activity act, KKKGameRoleData roleData) {
		// Each creation makes two SDK calls, createRole and then reportOptData with type 4;
		// neither callback acts on its result.
		SGGameProxy.instance().createRole(act, roleData.getRoleName(), "", "",
				new RoleCreateCallback(this));
		this.reportRoleOpt(roleData, 4);

	}

	@Override
	public void roleLevelUpdate(Activity act, KKKGameRoleData roleData) {
		// The literal "extendStr" is sent as the extra string, followed by a type-3 report.
		SGGameProxy.instance().upgradeRole(act, roleData.getRoleName(),
				roleData.getRoleLevel(), "", "extendStr",
				new RoleUpgradeCallback(this));
		this.reportRoleOpt(roleData, 3);
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public boolean hasExitView() {
		// Uses the static activity, which is null until some method has set it.
		return SGGameProxy.instance().has3rdExitView(activity);
	}

	/**
	 * Registered with the SDK in init; receives every login and logout result.
	 */
	private SGUserListenerInf userListener = new UserListener2(this);

	@Override
	public String getChannelVersion() {

		return "1.5.4";
	}

	@Override
	public String getChannelName() {
		return "linyou";
	}

}
