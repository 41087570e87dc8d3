/*
 * Connects the game's common channel interface and activity lifecycle to the MGSDKManager SDK.
 * init fetches and initializes the SDK instance that every other method uses, so it must run
 * first. Role login, creation and level changes all go through updateRoleData and differ only in
 * the create flag. Lifecycle events are forwarded one-to-one to the SDK. Login, pay and exit
 * results arrive through listener objects that hold this channel.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.moge.sdk.MGSDKManager;
import com.moge.sdk.bean.RoleInfo;

public class LeyouChannel implements CommonInterface, IActivityCycle {

	private Activity activity;
	private MGSDKManager sdk;
	/**
	 * Game callback, package-private so the listener classes can report through it.
	 */
	ImplCallback callback;

	@Override
	public void init(Activity act, KKKGameInitInfo initInfo, ImplCallback callback) {
		this.activity = act;
		this.callback = callback;
		sdk = MGSDKManager.getInstance(activity);
		sdk.init(activity);
		sdk.onCreate();
		// Success is reported after init and onCreate but before the logout and switch-account
		// listeners are registered.
		callback.initOnFinish(0, "初始化成功");
		/**注销及切换账号回调监听*/
		sdk.setUserLogoutListener(new LogoutListener2(this));
		sdk.setSwitchAccountListener(new SwitchAccountListener(this));
	}

	@Override
	public void login(Activity act, SdkLoginInfo LoginInfo) {
		this.activity = act;
		// The login result comes back in LoginListener2.
		sdk.login(activity, true, new LoginListener2(this));
	}

	@Override
	public void charge(Activity act, KKKGameChargeInfo chargeInfo) {
		this.activity = act;
		// The amount goes in divided by 100 as a string; role and server details accompany it, and
		// callBackInfo is passed through with the order.
		sdk.pay(activity, chargeInfo.getRoleId(), chargeInfo.getRoleName(), chargeInfo.getRoleLevel(),
				String.valueOf(chargeInfo.getAmount() / 100), chargeInfo.getServerId(), chargeInfo.getProductName(),
				chargeInfo.getDes(), chargeInfo.getCallBackInfo(), new PaymentListener(this));
	}

	/**
	 * Does nothing; the separate resume and pause lifecycle methods forward those events.
	 */
	@Override
	public void controlFlow(Activity act, boolean isShow) {

	}

	@Override
	public void onDestroy(Activity act) {
		this.activity = act;
		sdk.onDestroy();
	}

	@Override
	public void roleLogin(Activity act, KKKGameRoleData roleInfo) {
		this.activity = act;
		updateRoleData(activity, roleInfo, false);
	}

	/**
	 * Copies the game's role data into a RoleInfo; isCreateRole is true only when called from
	 * roleCreate.
	 */
	private void updateRoleData(Activity activity, KKKGameRoleData roleInfo, boolean isCreateRole) {
		RoleInfo role = new RoleInfo();
		role.setCreateRole(isCreateRole);
		//公会名
		role.setPartyName(roleInfo.getPartyName());
		//余额
		role.setRoleBalance("");
		//角色创建时间
		role.setRoleCreateTime(roleInfo.getRoleCTime());
		//角色 ID
		role.setRoleID(roleInfo.getRoleId());
		//角色等级
		role.setRoleLevel(roleInfo.getRoleLevel());
		//角色名
		role.setRoleName(roleInfo.getRoleName());
		//服务器 ID
		role.setServerID(roleInfo.getServerId());
		//服务器名
		role.setServerName(roleInfo.getServerName());
		//VIP 等级
		role.setVipLevel(roleInfo.getVipLevel());

		// Each caller passes the activity it has just stored.
		sdk.updateGameRoleData(activity, role);
	}

	@Override
	public void roleCreate(Activity act, KKKGameRoleData roleInfo) {
		this.activity = act;
		updateRoleData(activity, roleInfo, true);
	}

	@Override
	public void roleLevelUpdate(Activity act, KKKGameRoleData roleInfo) {
		this.activity = act;
		updateRoleData(activity, roleInfo, false);
	}

	@Override
	public void reLogin(Activity act, SdkLoginInfo loginInfo) {
		this.activity = act;
		// Logs out of the SDK before starting the login again.
		sdk.logout();
		login(activity, loginInfo);
	}

	@Override
	public boolean showExitView(Activity act) {
		this.activity = act;
		// Always returns true; the exit outcome is delivered to ExitListener2.
		sdk.exit(activity, new ExitListener2(this));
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
	public boolean showPersonView(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public String getUserId() {
		// Always returns null.
		return null;
	}

	@Override
	public String getChannelVersion() {
		return "2.3.1";
	}

	@Override
	public String getChannelName() {
		return "leyou";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void onStart(Activity act) {
		this.activity = act;
		sdk.onStart();
	}

	@Override
	public void onRestart(Activity act) {
		this.activity = act;
		sdk.onRestart();
	}

	@Override
	public void onResume(Activity act) {
		this.activity = act;
		sdk.onResume();
	}

	@Override
	public void onPause(Activity act) {
		this.activity = act;
		sdk.onPause();
	}

	@Override
	public void onStop(Activity act) {
		this.activity = act;
		sdk.onStop();

	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		this.activity = act;
		// The request and result codes and the intent are forwarded unchanged.
		sdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity act, Intent intent) {
		this.activity = act;
		sdk.onNewIntent(intent);
	}
}
