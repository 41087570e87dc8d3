/*
 * Connects the game's common channel interface to the Lewan SDK through its LwService singleton.
 * init checks the app id from metadata before starting the SDK. LewanLoginCallback fills the
 * package-private code, userId, registTime, password and channelId fields. charge sends code and
 * registTime, and LewanRoleUpdateTask sends code. A non-empty userId gates the floating view and
 * the role reports. The activity field is refreshed on most calls and is read by the callbacks to
 * look up the app id.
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
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.PromptManager;
import com.lewanduo.sdk.util.RoundView;

import java.util.HashMap;

/**
 * 乐玩多
 */
public class LewanChannel implements CommonInterface {

	/**
	 * Game callback set by init and read by the Lewan callback classes.
	 */
	protected ImplCallback callback;
	Activity activity;
	String channelId;
	/**
	 * Null until a login succeeds; while it is empty, controlFlow and the role task do nothing.
	 */
	String userId = null;
	/**
	 * Login code from the SDK, sent with payments and role reports.
	 */
	String code = null;
	String registTime = null;
	String password;

	@Override
	public void init(Activity act, KKKGameInitInfo initInfo, ImplCallback callback) {
		this.activity = act;
		this.callback = callback;

		int appId = MetaDataUtil.getAppId(activity);
		// An app id of 0 from metadata is treated as missing, and init stops before the SDK is
		// touched.
		if (appId == 0) {
			callback.initOnFinish(-1, "初始化失败,参数为空");
			return;
		}
		HashMap<String, String> applicationMap = new HashMap<String, String>();
		// The app id is looked up again and passed as a string, so 1234 becomes "1234".
		applicationMap.put("app_id", "" + MetaDataUtil.getAppId(activity));
		LwService.getInstance().init(activity, applicationMap);
		callback.initOnFinish(0, "初始化成功");
	}

	@Override
	public void login(Activity act, SdkLoginInfo loginInfo) {
		this.activity = act;
		Logger.d("登陆开始");
		LwService.getInstance().goToLogin(new LewanLoginCallback(this));
	}

	@Override
	public void charge(Activity act, KKKGameChargeInfo chargeInfo) {
		this.activity = act;

		// Raw map because gamePayMoney gets the numeric amount while the other entries get
		// strings.
		final HashMap appMap = new HashMap();
		appMap.put("app_id", "" + MetaDataUtil.getAppId(activity));
		appMap.put("code", code);
		appMap.put("rolename", chargeInfo.getRoleName());
		appMap.put("serverId", chargeInfo.getServerId());
		// expandMsg carries the app id again.
		appMap.put("expandMsg", ""+MetaDataUtil.getAppId(activity));
		appMap.put("gamePrivateKey", ""+MetaDataUtil.getGamePrivateKey(activity));
		appMap.put("lewanPublicKey", ""+MetaDataUtil.getGamePublicKey(activity));
		// registTime is null until a login succeeds.
		appMap.put("gameUserCreateTime", registTime);
		appMap.put("gameProductName", chargeInfo.getProductName());
		MetaDataUtil.getGameId(activity);
		appMap.put("gameBackUrl", chargeInfo.getChannelNotifyUrl());
		appMap.put("testOrOk", "ok");
		// A zero amount is sent as mode 0 with the amount unchanged; any other amount is sent as
		// mode 1 with the amount divided by 100.
		if (chargeInfo.getAmount() == 0) {
			appMap.put("gamePayMod", "0");
			appMap.put("gamePayMoney", chargeInfo.getAmount());
		} else {
			appMap.put("gamePayMod", "1");
			appMap.put("gamePayMoney", chargeInfo.getAmount() / 100);
		}
		appMap.put("gameOrderId", chargeInfo.getOrderId());
		// 日志中不输出私钥
		HashMap logMap = new HashMap(appMap);
		logMap.remove("gamePrivateKey");
		Logger.d("LwService.getInstance().goToYBALPay" + logMap);
		// The full map, private key included, goes to the SDK, and the result comes back in
		// LewanPayCallback.
		LwService.getInstance().goToYBALPay(appMap, new LewanPayCallback(this));
	}

	@Override
	public boolean showExitView(Activity act) {
		this.activity = act;
		// Always returns true; the user's choice arrives in LewanExitClickListener.
		PromptManager.showExitSystem(activity, new LewanExitClickListener(this));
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
	public void controlFlow(Activity act, boolean isShow) {
		this.activity = act;
		// Without a logged-in user, the floating view is neither shown nor hidden.
		if (!TextUtils.isEmpty(userId)) {
			if (isShow) {
				RoundView.getInstance(activity).showRoundView();
			} else {
				RoundView.getInstance(activity).dismissRoundView();
			}
		}
	}

	@Override
	public void onDestroy(Activity act) {
		this.activity = act;
		RoundView.getInstance(activity).removeView();// 游戏关闭时，需调用此方法移除浮动窗口
	}

	@Override
	public void roleLogin(Activity act, KKKGameRoleData roleInfo) {
		// Each role login starts a new thread. The activity is not updated here, so the task reads
		// whatever activity the channel last stored.
		new Thread(new LewanRoleUpdateTask(this, roleInfo)).start();
	}

	@Override
	public void roleCreate(Activity act, KKKGameRoleData roleInfo) {
		// Create and level-up only store the activity; only roleLogin sends role data.
		this.activity = act;
	}

	@Override
	public void roleLevelUpdate(Activity act, KKKGameRoleData roleInfo) {
		this.activity = act;
	}

	@Override
	public void reLogin(Activity act, SdkLoginInfo loginInfo) {
		this.activity = act;
		// There is no logout step, so reLogin is just a new login.
		login(activity, loginInfo);
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "3.6.3";
	}

	@Override
	public String getChannelName() {
		return "lewan";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}
}
