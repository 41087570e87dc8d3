/*
 * Adapts the game's common channel interface to this channel SDK. init reads five manifest
 * parameters, initializes the SDK and registers the init, exit and account listeners. The SDK
 * stays null until init runs, so every method that calls the SDK needs init first. The
 * package-visible fields are shared with the listener classes: BiliLoginListener writes uid and
 * username, and BiliOrderResponseCallback writes orderSign. A purchase therefore needs login,
 * roleLogin and getOrderId to have run before charge. The lifecycle hooks report online, offline
 * and destroy to the data-collection SDK, and many other methods only record the latest Activity.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.Utils;

import com.bsgamesdk.android.BSGameSdk;
import com.bsgamesdk.android.callbacklistener.ExitCallbackListener;
import com.bsgamesdk.android.dc.DataCollect;

import org.json.JSONException;
import org.json.JSONObject;

public class BiliBiliChannel implements CommonInterface, IActivityCycle, IOrder {

	private BSGameSdk sdk;
	String aid, akey, bmerchant_id, bserver_id, bserver_name, uid,
			username, orderSign;
	private boolean isRoleLoginniSuccess;
	Activity activity;
	protected ImplCallback callback;
	/**
	 * Read only when init calls BSGameSdk.initialize, so setDebug has an effect only if it is
	 * called before init.
	 */
	private boolean debug = false;// 定义sdk是否以debug模式进行初始化

	// 注册退出游戏界面回调
	ExitCallbackListener exitListener = new BiliExitListener(this);

	@Override
	public void init(Activity activity, KKKGameInitInfo gameInitInfo,
			ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		// Indices 0 to 4 are read, so the array needs at least five entries in this order: app id,
		// app key, merchant id, server id, server name.
		String[] parameter = MetaDataUtil.getBiliBiliParameter(activity);
		/** 渠道分配的appid */
		aid = parameter[0];
		/** 渠道配置的appkey */
		akey = parameter[1];
		/** 渠道配置的merchant_id(渠道标号) */
		bmerchant_id = parameter[2];
		/** 渠道配置的server_id(区服编号) */
		bserver_id = parameter[3];
		/** 渠道配置的server_name(区服名称) */
		bserver_name = parameter[4];
		// 设置SDK初始化参数
		BSGameSdk.initialize(debug, activity, bmerchant_id, aid, bserver_id,
				akey, new BiliInitListener(this, callback), exitListener);
		// Fetched after initialize; every later SDK call goes through this field.
		sdk = BSGameSdk.getInstance();
		// 账号失效监听
		sdk.setAccountListener(new BiliAccountListener(this));
	}

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		sdk.login(new BiliLoginListener(this));
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData kkkGameRoleData) {
		// Set before the SDK call and never cleared in this class, so once a role has logged in,
		// charge keeps paying even after reLogin.
		isRoleLoginniSuccess = true;
		this.activity = activity;
		String stringExtra = kkkGameRoleData.getRoleId();
		String stringExtra2 = kkkGameRoleData.getRoleName();
		// The server id and name come from the manifest parameters, not from the role data.
		sdk.notifyZone(bserver_id, bserver_name, stringExtra, stringExtra2);
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData kkkGameRoleData) {
		this.activity = activity;
		String rolename = kkkGameRoleData.getRoleName();
		String roleId = kkkGameRoleData.getRoleId();
		sdk.createRole(rolename, roleId);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
		this.activity = activity;

		// uid is the string stored by BiliLoginListener; if login has not succeeded, or uid is not
		// numeric, parseInt throws NumberFormatException.
		int uid = Integer.parseInt(this.uid);// 用户在渠道的唯一标识
		int total_fee = kkkGameChargeInfo.getAmount();// 具体充值金额（单位：分）
		int game_money = kkkGameChargeInfo.getChargeMount();// 具体充值游戏币
		String usn = username;// 用户名
		String role = kkkGameChargeInfo.getRoleName();// 用户角色名称
		String serv = bserver_id; // 服务器id
		String orderId = kkkGameChargeInfo.getOrderId();// 订单号
		String subject = kkkGameChargeInfo.getProductName();// 商品名称
		String body = Utils
				.getDes(kkkGameChargeInfo);
		String ext = kkkGameChargeInfo.getCallBackInfo();
		String notify_url = kkkGameChargeInfo.getChannelNotifyUrl();
		// Holds the verify_sign captured during getOrderId; if no such response arrived, it is
		// null or the value from an earlier order.
		String order_sign = orderSign;// 下单时返回的订单签名
		Logger.d("uid = " + uid + "，total_fee = " + total_fee + "，game_money = "
				+ game_money + "，username = " + usn + "，role = " + role
				+ "，serverId = " + serv + "，out_trade_no = " + orderId
				+ "，subject = " + subject + "，body = " + body
				+ "，extension_info = " + ext + "，notify_url = " + notify_url
				+ "，order_sign = " + order_sign);
		// Without roleLogin the player only sees a short toast and the game gets no charge result;
		// a real payment result goes to BiliOrderListener, which only logs it.
		if (isRoleLoginniSuccess) {
			sdk.pay(uid, usn, role, serv, total_fee, game_money, orderId,
					subject, body, ext, notify_url, order_sign,
					new BiliOrderListener(this));
		} else {
			Toast.makeText(activity, "请先登录角色！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// The SDK shows its own exit dialog; a confirmed exit reaches BiliExitListener, which
		// reports exitViewOnFinish(0).
		sdk.exit(exitListener);
		return true;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		// Data collection is stopped before logout; BiliLoginListener starts it again through
		// dCInit after the next successful login.
		DataCollect.getInstance().stop(activity);
		// After a successful logout, BiliReLoginListener clears the shared userId and calls login
		// again; a failed logout is only logged.
		sdk.logout(new BiliReLoginListener(this, activity, sdkLoginInfo));
	}

	@Override
	public void controlFlow(Activity activity, boolean isCreateRole) {
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		DataCollect.getInstance().appDestroy(activity);
		Logger.d("DataCollect.getInstance().appDestory()");
	}

	@Override
	public String getChannelName() {
		return "bilibili";
	}

	@Override
	public String getChannelVersion() {
		return "2.7.0";
	}

	@Override
	public void roleLevelUpdate(Activity activity,
			KKKGameRoleData kkkGameRoleData) {
		this.activity = activity;
	}

	@Override
	public void setDebug(boolean isDebug) {
		debug = isDebug;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		this.activity = activity;
	}

	@Override
	public void onNewIntent(Activity activity, Intent data) {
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
	public void onPause(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onStop(Activity activity) {
		// Unlike the other hooks, onStop leaves the stored activity unchanged.
		DataCollect.getInstance().appOffline(activity);
		Logger.d("DataCollect.getInstance().appOffline()");
	}

	@Override
	public void onResume(Activity activity) {
		this.activity = activity;
		DataCollect.getInstance().appOnline(activity);
	}

	@Override
	public void getOrderId(Activity activity,
			KKKGameChargeInfo kkkGameChargeInfo, IRequestCallback requestCallback) {
		try {
			JSONObject object = new JSONObject();
			// game_money is the game-currency count and money is the same amount that charge later
			// passes to pay as total_fee.
			object.put("game_money",kkkGameChargeInfo.getChargeMount());
			object.put("money",kkkGameChargeInfo.getAmount());
			// BiliOrderResponseCallback copies verify_sign into orderSign before it hands the
			// result to requestCallback; if a put throws, only the stack trace is printed and
			// neither callback runs.
			callback.getOrderId(object, kkkGameChargeInfo, new BiliOrderResponseCallback(this, kkkGameChargeInfo, requestCallback));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
