/*
 * Adapts the Muzhi GameSDK to the common channel interface. init reads the game id and API key and
 * registers InitLoginListener, which reports both init and later login results, so init must come
 * before login. Role events ask the common layer for a channel server id. RoleServerIdCallback
 * then posts the role data on a background thread through RoleDataPoster, which reads gameId,
 * apiKey, channelServerId and the static userId from this class.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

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

import com.ss.android.common.applog.TeaAgent;

import zty.sdk.game.GameSDK;

public class MuzhiChannel implements CommonInterface, IActivityCycle {
	
	/**
	 * Latest activity from any entry point; FloatHandler shows the floating window on it.
	 */
	Activity activity;
	String apiKey;
	/**
	 * Stays 1 until RoleServerIdCallback stores the server's value, and is reset to 1 when the
	 * response cannot be parsed.
	 */
	int channelServerId = 1;
	String gameId;
	/**
	 * Static; set by InitLoginListener on login and read by RoleDataPoster.
	 */
	static String userId;
	String uid;
	protected ImplCallback callback;
	/**
	 * Created with the instance, so it binds to the Looper of the thread that constructs this
	 * channel.
	 */
	Handler floatHandler = new FloatHandler(this);

	@Override
	public String getChannelVersion() {
		return "3.8.5";
	}

	@Override
	public String getChannelName() {
		return "muzhi";
	}

	@Override
	public void init(Activity activity, KKKGameInitInfo kkkGameInitInfo, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		// Index 0 is the game id and index 1 the API key; RoleDataPoster uses both to encrypt,
		// sign and submit role data.
		String[] params = MetaDataUtil.getMZYWParam(activity);
		this.gameId = params[0];
		this.apiKey = params[1];
		Logger.d("gameId = " + gameId);
		// InitLoginListener reports init as a success with a null payload, and later logins as
		// successes with a payload.
		GameSDK.initSDK(activity, new InitLoginListener(this, callback), false);
	}

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		Logger.d("登陆开始--");
		// No listener is passed here; the result arrives at the InitLoginListener registered in
		// init.
		GameSDK.Login();
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
		this.activity = activity;
		int level = 0;
		try {
			// A non-numeric role level is only printed, and the payment proceeds with level 0.
			level = Integer.parseInt(kkkGameChargeInfo.getRoleLevel());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		kkkGameChargeInfo.getRate();
		String name = kkkGameChargeInfo.getProductName();
		String des = kkkGameChargeInfo.getDes();
		// A non-empty description replaces the product name as the item name.
		if (!TextUtils.isEmpty(des)) {
			name = des;
		}
		String serverid = kkkGameChargeInfo.getServerId();
		String roleid = kkkGameChargeInfo.getRoleId();
		String servername = kkkGameChargeInfo.getServerName();
		String rolename = kkkGameChargeInfo.getRoleName();
		String orderid = kkkGameChargeInfo.getOrderId();
		int amount = kkkGameChargeInfo.getAmount();
		// Converts cents to whole units with integer division: 1999 becomes 19.
		amount = amount / 100;
		GameSDK.startPay(this.activity, serverid, roleid, level, servername,
				rolename, orderid, amount, 0, name, null);
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// Confirming exit reports code 0 through ExitListenerAdapter; choosing to continue reports
		// -1 through ExitQuitListenerAdapter.
		GameSDK.afdfOut(activity, new ExitListenerAdapter(this),
				new ExitQuitListenerAdapter(this), null);
		return true;
	}

	/**
	 * Used only by roleLevelUpdate. A non-numeric level prints the error and skips the submission
	 * entirely.
	 */
	private static void sendRoleToSdk(Activity activity, KKKGameRoleData roleData) {
		try {
			GameSDK.afdf2Self(roleData.getServerId(), roleData.getServerName(),
					roleData.getRoleName(),
					Integer.parseInt(roleData.getRoleLevel()));
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public void controlFlow(Activity activity, boolean onResume) {
		this.activity = activity;
		if (onResume) {
			GameSDK.onResume();
		} else {
			GameSDK.onPause();
		}
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		// ChangeUsnCallback calls GameSDK.ChangeLogin only on success; no result is sent to the
		// game callback here.
		GameSDK.ChangeUsn(activity, new ChangeUsnCallback(this, activity), true);
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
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
		GameSDK.getInstance(activity);
		GameSDK.onResume();
		TeaAgent.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		this.activity = activity;
		GameSDK.getInstance(activity);
		GameSDK.onPause();
		TeaAgent.onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData playerData) {
		this.activity = activity;
		requestServerId(playerData);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		this.activity = activity;
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		this.activity = activity;
	}

	/**
	 * Asks the common layer for this role's channel server id. RoleServerIdCallback stores it and
	 * then posts the role data whether or not the request succeeded.
	 */
	private void requestServerId(KKKGameRoleData playerData) {
		Logger.d("gameId = " + gameId);
		this.callback.getGameServerId(playerData, new RoleServerIdCallback(this, playerData));
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData playerData) {
		this.activity = activity;
		requestServerId(playerData);
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData playerData) {
		this.activity = activity;
		// Level changes go straight to GameSDK and also through the server-id and post path used
		// for role login and creation.
		sendRoleToSdk(activity, playerData);
		requestServerId(playerData);
	}
}
