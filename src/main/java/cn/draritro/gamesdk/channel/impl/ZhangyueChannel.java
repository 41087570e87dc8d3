/*
 * Adapts the game-facing channel interface to the account, pay and game-event SDK classes. init
 * reads the app id, the merchant id and the private key through MetaDataUtil and reports success
 * at once. login opens the account dialog; its listener chain (ZhangyueAccountListener, then
 * ZhangyueTokenTask) sets uid, reports login success and starts the event manager. charge builds a
 * JSON order that includes that uid, so it depends on a completed login. Most other interface
 * methods only remember the activity, and onResume forwards to the event manager.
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

import com.zhangyue.game.ZyGameEventLocation;
import com.zhangyue.game.ZyGameManager;
import com.zhangyue.iReader.account.AccountHelper;
import com.zhangyue.pay.PayTask;

import org.json.JSONObject;

public class ZhangyueChannel implements CommonInterface, IActivityCycle {
	String appId = "";
	private String storeId = "";
	/**
	 * Set by ZhangyueAccountListener on successful authorization; it stays null until then.
	 */
	String uid;
	Activity activity;
	
	/**
	 * Passed to getAccountWithDlg. Within this class every write sets it true.
	 */
	boolean forceDialog = true;
	protected ImplCallback callback;
	private String gamePrivateKey = "";

	@Override
	public void init(Activity activity, KKKGameInitInfo initInfo,
			ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		
		forceDialog = true;
		appId = MetaDataUtil.getAppIdSting(activity);
		storeId = MetaDataUtil.getAppkey(activity);
		gamePrivateKey = MetaDataUtil.getGamePrivateKey(activity);
		Logger.d("appId = " + appId);
		Logger.d("storeId = " + storeId);

		// Init reports success synchronously without waiting on any SDK, so the game never
		// receives an init failure from this channel.
		callback.initOnFinish(0, "初始化成功");
		
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		requestAccount(forceDialog);
	}

	private void requestAccount(boolean forceDialog) {
		// A new AccountHelper and listener are created for each request, so each login attempt
		// gets its own result callback.
		AccountHelper accountHelper = new AccountHelper(activity, appId, new ZhangyueAccountListener(this));
		accountHelper.getAccountWithDlg(activity, forceDialog,gamePrivateKey);
		this.forceDialog = true;
	}

	/**
	 * Called from ZhangyueTokenTask after ZyGameManager.init. It shows the start-location event
	 * with a listener that only logs.
	 */
	final void showStartEvent() {
		ZyGameManager.getInstance().showEvent(activity, ZyGameEventLocation.ByStart, new ZhangyueEventListener(this));
	}

	@Override
	public void charge(final Activity activity,KKKGameChargeInfo payInfo) {
		this.activity = activity;
		JSONObject order = new JSONObject();
        try {
			// storeId, read in init, is sent as the merchant id.
			order.put("merId", storeId);
			order.put("appId", appId);
	        order.put("desc", payInfo.getProductName()); // 商品详情
	        order.put("name", payInfo.getProductName()); // 商品名称
	        order.put("merOrderId", payInfo.getOrderId()); // 商户订单号
	        // getAmount()/100 uses integer division, so 650 gives "6" and 1999 gives "19". The fee
	        // goes into the order as a string.
	        String value = "" + payInfo.getAmount() / 100;
	        order.put("fee", value); // 订单金额
	        // open_uid carries the uid stored at login. The callback info is inserted inside the
	        // quoted ext value as-is.
	        String extendInfo = "{\"open_uid\":\"" + uid + "\",\"ext\":\"" + payInfo.getCallBackInfo() + "\"}" ;
	        order.put("extend", extendInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}

        // The only listener passed to pay is ZhangyuePayListener.
        PayTask payTask = new PayTask(this.activity);
		payTask.pay(order.toString(), new ZhangyuePayListener(this));
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// hasExitView also returns false, so no channel exit dialog is shown.
		return false;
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
		forceDialog = true;
		login(this.activity, loginInfo);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		//显示个人中心
		return false;
	}

	@Override
	public void controlFlow(Activity activity,boolean isOpen) {
		this.activity = activity;
		//游戏浮标控制
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		//销毁
	}

	@Override
	public void roleLogin(Activity activity,KKKGameRoleData gameRole) {
		//角色登陆
	}

	@Override
	public void roleCreate(Activity activity,KKKGameRoleData gameRole) {
		//角色创建
	}

	@Override
	public void roleLevelUpdate(Activity activity,KKKGameRoleData gameRole) {
		//角色升级
	}

	@Override
	public String getUserId() {
		// The user id comes from the shared CommonBackLoginInfo singleton, not from this class's
		// uid field.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "1.5";
	}

	@Override
	public String getChannelName() {
		return "zhangyue";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public void onStart(Activity activity) {
		
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
		// The call below passes appId and the current uid, which is null until a login has
		// completed.
		Logger.d("onResume-------");
		//监听生命周期
		ZyGameManager.getInstance().onResumeEvent(activity, appId, uid);
	}

	@Override
	public void onPause(Activity activity) {
		
	}

	@Override
	public void onStop(Activity activity) {
		
	}

	@Override
	public void onActivityResult(Activity activity, int resultCode, int requestCode,
			Intent resultIntent) {
		
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		
	}
}
