/*
 * Adapts the JD game SDK to the common channel interface. init reads cpId, appId and appKey
 * through MetaDataUtil and starts loading, and those three values go with each login, pay and role
 * call. JdLoginCallback fills in playerId and sessionToken, which charge and roleLogin then reuse.
 * Results come back through the Jd listener classes, each of which holds this channel and calls
 * its ImplCallback.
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
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;

import com.asyx.jdsdk.ASGameSDK;
import com.asyx.jdsdk.RoleData;

public class JdChannel implements CommonInterface {

	Activity activity;
	ImplCallback callback;
	/**
	 * playerId and sessionToken stay null until JdLoginCallback.loginSuccess sets them, so a
	 * charge or roleLogin before login passes null.
	 */
	String cpId = null,appId = null,appKey = null,playerId,sessionToken;




	@Override
	public void init(Activity activity, KKKGameInitInfo commonSdkInitInfo,
			ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		cpId = MetaDataUtil.getCPIDByString(this.activity);
		appId = MetaDataUtil.getAppIdSting(this.activity);
		appKey = MetaDataUtil.getAppkey(this.activity);
		// loadGame starts before the parameter check. If a value is empty, -1 is reported here,
		// yet JdLoadingCallback still reports 0 if loading finishes. init success is only ever
		// reported from that listener.
		ASGameSDK.loadGame(activity, new JdLoadingCallback(this));
		if(TextUtils.isEmpty(cpId)||TextUtils.isEmpty(appId)||TextUtils.isEmpty(appKey)){
			this.callback.initOnFinish(-1, "初始化失败,获取参数失败");
		}
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		// cpId, appId and appKey are still null if init has not run.
		ASGameSDK.login(cpId, appId, appKey, activity, new JdLoginCallback(this));
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo payInfo) {
		this.activity = activity;


		String gameName = PhoneInfoUtil.getAppName(activity);
		// The amount is divided by 100 with integer division and then made a string, so 650 gives
		// "6" and 99 gives "0". The callback info fills two of the argument positions.
		ASGameSDK.pay(cpId, appId, appKey, playerId, sessionToken, "" + payInfo.getAmount() / 100, payInfo.getProductName(), gameName, payInfo.getCallBackInfo(), payInfo.getRoleId(), payInfo.getRoleName(), payInfo.getServerId(), payInfo.getServerName(), payInfo.getCallBackInfo(), this.activity, new JdPayCallback(this));

	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean showExitView(Activity activity) {
		// Unlike most entry points, this does not record the activity; JdExitCallback reports the
		// player's choice.
		ASGameSDK.exitGame(activity, new JdExitCallback(this));
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		this.login(this.activity, loginInfo);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean hide) {
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;


		// Only roleLogin submits role data, while roleCreate and roleLevelUpdate just record the
		// activity. Profession id, power and party master id become strings by concatenation, so a
		// power of 1200 becomes "1200".
		RoleData data = new RoleData();
		data.setRoleID(roleData.getRoleId());
		data.setRoleName(roleData.getRoleName());
		data.setRoleLevel(roleData.getRoleLevel());
		data.setServerID(roleData.getServerId());
		data.setServerName(roleData.getServerName());
		data.setMoneyNum(roleData.getUserMoney());
		data.setRoleCreateTime(roleData.getRoleCTime());
		data.setRoleLevelUpTime(roleData.getRoleLevelMTime());
		data.setVip(roleData.getVipLevel());
		data.setRoleGender(roleData.getGender());
		data.setProfessionID( roleData.getProfessionId()+ "");
		data.setProfessionName(roleData.getProfession());
		data.setPower(roleData.getPower()+"");
		data.setPartyID(roleData.getPartyId());
		data.setPartyName(roleData.getPartyName());
		data.setPartyMasterID(roleData.getPartyRoleId() + "");
		data.setPartyMasterName(roleData.getPartyRoleName());
		// playerId comes from the last successful login.
		ASGameSDK.submitRoleMessage(cpId, appId, appKey, playerId, data);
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
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "3.0.4";
	}

	@Override
	public String getChannelName() {
		return "jdkj";
	}

}
