/*
 * Adapts the channel interface to ZSDK. init reads the app id and starts initSDK; ZsdkInitListener
 * then registers sdkCallback and reports the result. Login, pay and logout results all arrive
 * through that shared callback. reLogin is a logout with isRelogin set, and the callback then
 * starts a fresh login with the saved loginInfo. Role events go through submitRoleInfo with a type
 * code, and the lifecycle methods forward to ZSDK.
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
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.zsdk.openapi.ZSDK;
import com.zsdk.sdklib.open.IZSDKCallback;
import com.zsdk.sdklib.open.reqinfo.OrderReq;
import com.zsdk.sdklib.open.reqinfo.RoleInfoReq;

public class ZsdkChannel implements CommonInterface, IActivityCycle {
	/**
	 * Read in init and used only to build the cp info string in charge.
	 */
	private String zhileAppId;
	ImplCallback callback;
	Activity activity;
	/**
	 * Set true only by reLogin and false by login. The callback's onLogout reads it to choose
	 * between logging in again and reporting an account switch.
	 */
	boolean isRelogin = false;
	/**
	 * Saved by login and reLogin so the callback can log in again with the same info after a
	 * logout.
	 */
	SdkLoginInfo loginInfo;

	@Override
	public void init(Activity activity, KKKGameInitInfo initInfo,
			ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		
		zhileAppId = MetaDataUtil.getZhiLeAppId(activity);

		ZSDK.getInstance().initSDK(activity, new ZsdkInitListener(this));

	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;
		isRelogin = false;
		ZSDK.getInstance().login(activity);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo payInfo) {
		this.activity = activity;

		OrderReq orderReq = new OrderReq();

		// 价格单位是分
		orderReq.setAmount(payInfo.getAmount());
		// The amount is passed unchanged in the fen unit named above, without the divide-by-100
		// step.
		String orderID = payInfo.getOrderId();
		orderReq.setOrderId(orderID);
		orderReq.setGoodsName(payInfo.getProductName());
		// 商品描述信息
		orderReq.setGoodsDesc(payInfo.getDes());
		// 厂商信息

		String cpInfo = zhileAppId + "||" + payInfo.getOrderId();
		// The cp info joins app id and order id with "||", so app id 123 and order A1 give
		// "123||A1".
		orderReq.setCpInfo(cpInfo);
		ZSDK.getInstance().pay(activity, orderReq);
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;
		isRelogin = true;
		// No login starts here. The logout callback sees isRelogin true and calls login, which
		// clears the flag.
		ZSDK.getInstance().logout(activity);

	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		ZSDK.getInstance().onExit(activity, new ZsdkExitListener(this));
		// Returns true because the SDK shows the exit dialog; the player's choice arrives later
		// through ZsdkExitListener.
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
	public void controlFlow(Activity activity,boolean isOpen) {

	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		ZSDK.getInstance().onDestroy(activity);
	}

	/**
	 * Role and VIP levels are parsed with Integer.parseInt, so a null or non-numeric string throws
	 * NumberFormatException and no data is sent. Balance is sent as 0.
	 */
	private void submitRoleInfo(KKKGameRoleData gameRole,int type) {
		RoleInfoReq roleInfoReq = new RoleInfoReq();

		roleInfoReq.setBalance(0);           //int 拥有的元宝（经济货币）数
		roleInfoReq.setRoleId(gameRole.getRoleId());           //String 角色唯一ID
		roleInfoReq.setRoleName(gameRole.getRoleName());         //String 角色昵称
		roleInfoReq.setRoleLevel(Integer.parseInt(gameRole.getRoleLevel()));        //int    角色等级
		roleInfoReq.setRoleVipLevel(Integer.parseInt(gameRole.getVipLevel()));     //int　　VIP等级
		roleInfoReq.setZone(gameRole.getServerId());             //String分区标识
		roleInfoReq.setZoneName(gameRole.getServerName());          //String分区标识名

		roleInfoReq.setType(type);           //int 1 为进入游戏； 2为等级变化； 3为创建角色

		ZSDK.getInstance().setRoleData(roleInfoReq);
	}
	@Override
	public void roleLogin(Activity activity,KKKGameRoleData gameRole) {
		this.activity = activity;
		// Type 1 marks entering the game; roleCreate sends 3 and roleLevelUpdate sends 2.
		submitRoleInfo(gameRole, 1);
	}

	@Override
	public void roleCreate(Activity activity,KKKGameRoleData gameRole) {
		this.activity = activity;
		submitRoleInfo(gameRole, 3);
	}

	@Override
	public void roleLevelUpdate(Activity activity,KKKGameRoleData gameRole) {
		this.activity = activity;
		submitRoleInfo(gameRole, 2);
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "4.0.3";
	}

	@Override
	public String getChannelName() {
		return "zhile";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void onStart(Activity activity) {
		this.activity = activity;
		ZSDK.getInstance().onStart(activity);

	}

	@Override
	public void onRestart(Activity activity) {
		this.activity = activity;
		ZSDK.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		this.activity = activity;
		ZSDK.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		this.activity = activity;
		ZSDK.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		this.activity = activity;
		ZSDK.getInstance().onStop(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int resultCode, int requestCode,
			Intent resultIntent) {
		this.activity = activity;
		ZSDK.getInstance().onActivityResult(activity, resultCode, requestCode, resultIntent);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		this.activity = activity;
		// Only the intent is forwarded; the activity is just stored.
		ZSDK.getInstance().onNewIntent(intent);
	}

	/**
	 * Created along with the channel instance, before init. ZsdkInitListener registers it with
	 * ZSDK only after init succeeds, so login and pay results depend on a successful init.
	 */
	IZSDKCallback sdkCallback = new ZsdkCallbackListener(this);

}
