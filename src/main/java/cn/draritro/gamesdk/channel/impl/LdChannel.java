/*
 * Adapts the LD SDK to the CommonInterface used by the game layer. init reads four values from
 * metadata and starts the SDK. login opens the SDK login view; its LoginCallback2 fills the uid,
 * timestamp and token fields and then calls checkAuthentication, which either reports success at
 * once or first runs ID verification through VerifyIdCardCallback. Payment, exit, the floating
 * view and role reports are passed to the SDK singleton, with listeners that report back through
 * the shared ImplCallback. Lifecycle hooks only record the latest Activity.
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
import cn.draritro.gamesdk.base.util.Utils;

import com.ld.sdk.LdInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;

import org.json.JSONException;
import org.json.JSONObject;

public class LdChannel implements CommonInterface, IActivityCycle{

	boolean adult = false; //用户是否成年
	/**
	 * These three are written by LoginCallback2 before checkAuthentication runs, and
	 * notifyLoginSuccess reads them, so they always hold the most recent login callback's values.
	 */
	String userUid; //用户id
	String userToken; //用户token
	String timestamp; //时间戳
	String birthday; //用户生日

	private String gameId;
	private String channel;
	private String sunChannel;
	private String appSecret;

	private Activity activity;

	/**
	 * Set in init and read by the listeners created here, so init must run before login, charge or
	 * exit.
	 */
	ImplCallback callback;

	@Override
	public void init(Activity activity, KKKGameInitInfo gameInitInfo,
					 ImplCallback implCallback) {
		this.activity = activity;
		this.callback = implCallback;

		// The array is read in the order channel, sub channel, game id, app secret.
		String[] parameter = MetaDataUtil.getLeiDianParameter(activity);
		if(parameter != null){
			channel = parameter[0];
			sunChannel = parameter[1];
			gameId = parameter[2];
			appSecret = parameter[3];
		}else {
			callback.initOnFinish(-1,"初始化失败");
		}

		LdInfo ldInfo = new LdInfo();
		ldInfo.channel = channel;
		ldInfo.sunChannel = sunChannel;
		ldInfo.gameId = gameId;
		ldInfo.appSecret = appSecret;
		Logger.d("GAME_ID: " + ldInfo.gameId + " CHANNEL: " + ldInfo.channel + " SUN_CHANNEL: " + ldInfo.sunChannel);
		// The init outcome is reported from InitListener2 once the SDK answers, not here.
		LdSdkManger.getInstance().init(activity, ldInfo, new InitListener2(this));
	}

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		// LoginCallback2 stores the returned uid, timestamp and token on this object and decides
		// what happens next from the result code.
		LdSdkManger.getInstance().showLoginView(activity, new LoginCallback2(this));
	}

	/**
	 * 检查实名
	 */
	final void checkAuthentication(){
		// adult and birthday are taken from the SDK user info before branching, so they are set
		// even when verification follows; VerifyIdCardCallback may then overwrite them.
		adult = LdSdkManger.getInstance().getUserInfo().isAdult;
		birthday = LdSdkManger.getInstance().getUserInfo().birthday;
		boolean isAuthenticated = LdSdkManger.getInstance().getUserInfo().isAuthenticated;
		// A verified user gets success at once with the SDK's real name; otherwise success waits
		// for the ID verification result.
		if(isAuthenticated){
			notifyLoginSuccess(LdSdkManger.getInstance().getUserInfo().realName, birthday, isAuthenticated);
		}else{
			LdSdkManger.getInstance().verifyIdCard(new VerifyIdCardCallback(this));
		}
	}

	/**
	 * 登录成功回调
	 *
	 */
	final void notifyLoginSuccess(String realName, String birthday, boolean isAuthenticated) {
		// The extra JSON combines the login fields from the last LoginCallback2 call with the
		// real-name data passed in.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("useruid",userUid);
			jsonObject.put("gameid",gameId);
			jsonObject.put("user_token",userToken);
			jsonObject.put("timestamp",timestamp);
			jsonObject.put("realName",realName);
			jsonObject.put("birthday",birthday);
			jsonObject.put("isAuthenticated",isAuthenticated);
			jsonObject.put("platform_api_version", 2);
			// userUid is passed as the uid with an empty second argument. A JSONException skips
			// this call, so the game gets neither success nor failure.
			callback.onLoginSuccess(userUid,"",jsonObject,null,null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;
		LdPayInfo ldPayInfo = new LdPayInfo();
		ldPayInfo.orderId = chargeInfo.getOrderId();
		// The amount is stored as its String.valueOf form.
		ldPayInfo.amount = String.valueOf(chargeInfo.getAmount());
		ldPayInfo.productId = chargeInfo.getProductId();
		// The description is built by Utils.getDes from the whole charge info, not from a single
		// field.
		ldPayInfo.productDesc = Utils.getDes(chargeInfo);
		ldPayInfo.productName = chargeInfo.getProductName();
		ldPayInfo.roleId = chargeInfo.getRoleId();
		ldPayInfo.roleName = chargeInfo.getRoleName();
		ldPayInfo.serverId = chargeInfo.getServerId();
		ldPayInfo.serverName = chargeInfo.getServerName();
		// PayCallback2 reports 0 for SDK code 0 and -2 for any other code.
		LdSdkManger.getInstance().showChargeView(activity, ldPayInfo, new PayCallback2(this));
	}

	@Override
	public void setDebug(boolean debug) {
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		// Re-login opens the same login view; no logout is done first.
		login(activity, sdkLoginInfo);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		// Returns true at once; the exit itself is reported later by ExitCallback, and only for
		// code 0.
		LdSdkManger.getInstance().showExitView(activity, new ExitCallback(this));
		return true;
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
	public void controlFlow(Activity activity, boolean show) {
		this.activity = activity;
		// show chooses between showing and hiding the SDK floating view.
		if(show){
			LdSdkManger.getInstance().showFloatView(activity);
		}else{
			LdSdkManger.getInstance().hideFlowView(activity);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		// Releases the LD SDK for this Activity. The other lifecycle hooks below only record the
		// current Activity.
		LdSdkManger.getInstance().DoRelease(activity);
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
	}

	@Override
	public void onPause(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onStop(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
								 int resultCode, Intent data) {
		this.activity = activity;
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		this.activity = activity;
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData gameRoleInfo) {
		this.activity = activity;
		// Role login, creation and level-up all send the same role data to the SDK's enterGame
		// through submitRoleData.
		submitRoleData(activity, gameRoleInfo);
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData gameRoleInfo) {
		this.activity = activity;
		submitRoleData(activity, gameRoleInfo);
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData gameRoleInfo) {
		this.activity = activity;
		submitRoleData(activity, gameRoleInfo);
	}

	private void submitRoleData(Activity activity, final KKKGameRoleData gameRoleInfo){
		// Each report runs on its own new thread through RoleEnterTask, which prepares a Looper on
		// that thread for the SDK call.
		new Thread(new RoleEnterTask(this, gameRoleInfo, activity)).start();
	}

	@Override
	public String getUserId() {
		// The user id comes from the shared CommonBackLoginInfo singleton, not from the userUid
		// field set at login.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "2.3.8";
	}

	@Override
	public String getChannelName() {
		return "ldmnq";
	}
}
