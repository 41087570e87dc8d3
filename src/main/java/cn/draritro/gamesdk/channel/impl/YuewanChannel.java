/*
 * Connects the common game SDK interface to the GameSDKApi channel. init registers
 * YuewanPayListener and reports success at once. Login, exit and role reports each give the SDK a
 * listener that writes back into this channel's fields. Paying takes two steps: getOrderId asks
 * the host for an order, YuewanOrderCallback stores the returned sign, and only then can charge
 * open the pay screen. The last reported role is kept so that exit can report it with type 5.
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
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.game.sdk.GameSDKApi;
import com.game.sdk.domain.RoleInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class YuewanChannel implements CommonInterface, IOrder {
	ImplCallback callback;
	GameSDKApi sdkApi;
	private Activity activity;
	KKKGameRoleData roleData;
	/**
	 * Set from the SDK login name by YuewanLoginListener and sent as uId with each payment; stays
	 * empty until login.
	 */
	String userId = "";
	/**
	 * Written by YuewanOrderCallback from the order response; charge refuses to pay while it is
	 * empty.
	 */
	String sign = "";
	@Override
	public void init(final Activity activity, final KKKGameInitInfo initInfo, ImplCallback implCallback) {
		this.activity = activity;
		callback = implCallback;
		sdkApi = GameSDKApi.getInstance(activity);
	

		// Registered through a static SDK method, so every pay result reaches this instance's
		// callback through the listener.
		GameSDKApi.setOnPayStatusChanged(new YuewanPayListener(this));
		
		// Success is reported synchronously, without waiting for any SDK answer.
		callback.initOnFinish(0, "初始化成功");
	}

	@Override
	public void login(final Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		sdkApi.showLogin(activity,true, new YuewanLoginListener(this));
	}
	
	@Override
	public void reLogin(final Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		login(activity, sdkLoginInfo);
	}

	@Override
	public void charge(final Activity activity,
			final KKKGameChargeInfo gameChargeInfo) {
		this.activity = activity;
		HashMap<String, String> payParam = new HashMap<String, String>();
		payParam.put("roleId", gameChargeInfo.getRoleId());
		// The amount is divided by 100 before it is sent as money.
		payParam.put("money", gameChargeInfo.getAmount()/100 + "");
		payParam.put("serverId", gameChargeInfo.getServerId());
		payParam.put("productName", gameChargeInfo.getProductName());
		payParam.put("productDesc", gameChargeInfo.getDes());
		payParam.put("attach", gameChargeInfo.getCallBackInfo());
		payParam.put("uId", userId); //同登录账号的uId 
		// Without a sign from an earlier getOrderId, the payment fails with -1 and the pay screen
		// never opens.
		if(TextUtils.isEmpty(sign)){
			Logger.d("签名的sign不能为空");
			callback.onPayFinish(-1);
			return;
		}else{
			payParam.put("sign", sign);
		}
		sdkApi.showPay(activity, payParam);
	}
	
	
	@Override
	public boolean showExitView(Activity activity) {
		// The user's choice arrives later in YuewanExitListener; this method itself always returns
		// false.
		GameSDKApi.showExitView(activity, new YuewanExitListener(this, activity));
		return false;
	}

	@Override
	public boolean hasExitView() {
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
	public boolean showPersonView(Activity activity) {
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
		if(isShow) {
			sdkApi.showFloatView();
		}	else {
			sdkApi.removeFloatView();
		}
	}
	
	
	/**
	 * Type is 1 for create, 3 for role login, 4 for level update and 5 for exit. The check reads
	 * the roleData field, which every caller either sets or passes in. Without a role, a
	 * placeholder role with id "0" and empty fields is sent. The SDK's answer only reaches
	 * YuewanRoleListener's log.
	 */
	final void sendRoleInfo(Activity activity,int type, final KKKGameRoleData data) {
		RoleInfo roleInfo = new RoleInfo();
		if(roleData != null) {
			roleInfo.setRoleID(data.getRoleId());
			roleInfo.setRoleName(data.getRoleName());
			roleInfo.setRoleVIP(data.getVipLevel());
			roleInfo.setRoleLevel(data.getRoleLevel());
			roleInfo.setServerID(data.getServerId());
			roleInfo.setServerName(data.getServerName());
		}	else {
			roleInfo.setRoleID("0");
			roleInfo.setRoleName("");
			roleInfo.setRoleVIP("");
			roleInfo.setRoleLevel("");
			roleInfo.setServerID("");
			roleInfo.setServerName("");
		}
		sdkApi.getRoleInfo(activity, roleInfo, type, new YuewanRoleListener(this));
	}
	
	@Override
	public void roleLogin(final Activity activity,
			final KKKGameRoleData roleData) {
		this.roleData = roleData;
		sendRoleInfo(activity, 3, roleData);;
	}

	@Override
	public void roleCreate(final Activity activity,
			final KKKGameRoleData roleData) {
		this.roleData = roleData;
		sendRoleInfo(activity, 1, roleData);
	}

	@Override
	public void roleLevelUpdate(final Activity activity,
			final KKKGameRoleData roleData) {
		this.roleData = roleData;
		sendRoleInfo(activity, 4, roleData);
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
		return "yuewan";
	}

	
	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		// Exit data is only sent if a role was reported earlier.
		if(roleData != null) {
			sendRoleInfo(activity, 5, roleData);
			Logger.d("sendRole TYPE_EXIT_GAME");
		}
		
	}
	
	
	/**
	 * Asks the host to create the order with platform_api_version 2. YuewanOrderCallback stores
	 * the sign before the host's callback runs. If an exception is thrown here, it is printed and
	 * no response is given.
	 */
	@Override
	public void getOrderId(Activity activity, KKKGameChargeInfo gameChargeInfo, IRequestCallback iRequestCallback) {
		try {
			JSONObject api_params = new JSONObject();
			api_params.put("platform_api_version", 2);
			
			callback.getOrderId(api_params, gameChargeInfo, new YuewanOrderCallback(this, gameChargeInfo, iRequestCallback));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
