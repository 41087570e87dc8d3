/*
 * Adapts the common channel interface to a second, smaller channel SDK. init gets the app key and
 * app id from manifest metadata, initializes the SDK with a fixed partner id and caches the device
 * IP. charge builds a PayData from these cached values and the charge info, so init must run
 * before charge. Login and logout results go to separate listener classes, which report through
 * the package-visible callback field. No exit dialog, account view or debug mode is offered, and
 * role events are not reported to the SDK.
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
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;

import com.shunwang.bluestack.open.BSEnvironment;
import com.shunwang.bluestack.open.BSGameSDK;
import com.shunwang.bluestack.open.BSOrientation;
import com.shunwang.bluestack.open.PayData;

public class BlueStacksChannel implements CommonInterface {
	private String appKey;
	private String appId;
	/**
	 * A fixed partner id, sent both to initSdk and as the PayData partner.
	 */
	private String partnerId = "298";
	private String hostIp;
	private Activity activity;
	ImplCallback callback;

	@Override
	public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		appKey = MetaDataUtil.getAppkey(activity);
		Logger.d("get appkey = " + appKey);
		appId = MetaDataUtil.getAppIdSting(activity);
		Logger.d("get string appid = "+appId);
		// The string app id is preferred; when it is empty, the numeric metadata value is turned
		// into a string, e.g. 12345 becomes "12345".
		if (TextUtils.isEmpty(appId)) {
			appId = MetaDataUtil.getAppId(activity)+"";
			Logger.d("get int appid = "+appId);
		}
		// The orientation follows the sensor and the online environment is used; the result
		// arrives at BlueStacksInitListener.
		BSGameSDK.getInstance().initSdk(activity, appId, partnerId,
				BSOrientation.SENSOR, new BlueStacksInitListener(this,callback),
				BSEnvironment.ONLINE);
		//获取当前IP
		//如无法获取IP则赋值127.0.0.1
		hostIp = PhoneInfoUtil.GetHostIp(activity);
		// An empty result falls back to the loopback address, so after init, charge never sends an
		// empty client IP.
		if (TextUtils.isEmpty(hostIp)) {
			hostIp = "127.0.0.1";
		} else {
			Logger.d("Host IP Address = "+hostIp);
		}
	}

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		BSGameSDK.getInstance().login(activity, new BlueStacksLoginListener(this));
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
		this.activity = activity;
		// The payment result goes to BsChargeCallback.
		BSGameSDK.getInstance().pay(activity, buildPayData(kkkGameChargeInfo),
				new BsChargeCallback(this));
	}

	/**
	 * Combines the fields cached at init with the given charge info; the extra field joins the app
	 * id and order id with "||", e.g. app id 100 and order A1 give "100||A1".
	 */
	private PayData buildPayData(KKKGameChargeInfo kkkGameChargeInfo) {
		PayData mPayData = new PayData();
		// 当前游戏的API编号
		mPayData.setCp_api_identifier(appId);
		// 支付结果后台通知URL
		mPayData.setCallback_url(kkkGameChargeInfo.getChannelNotifyUrl());
		// CP设备的IP地址
		mPayData.setCp_client_ip(hostIp);
		Logger.d("setBlueStacksPayDatas" + kkkGameChargeInfo.getOrderId());
		// cp订单号
		mPayData.setCp_order_no(kkkGameChargeInfo.getOrderId());
		// 透传参数,格式为api_identifier||cpOrderNo
		mPayData.setExtra(appId + "||" + kkkGameChargeInfo.getOrderId());
		// 冻结机制类型
		mPayData.setFrost_type("2");
		// 支付玩家的角色id
		mPayData.setGame_name(kkkGameChargeInfo.getRoleId());
		// 商品名称
		mPayData.setGoods_name(kkkGameChargeInfo.getProductName());
		// 商品数量
		mPayData.setGoods_nums("1");
		// 商品的价格
		mPayData.setGoods_price(String.valueOf(kkkGameChargeInfo.getAmount() / 100.00f));
		// 交易的总价
		mPayData.setOrder_money(String.valueOf(kkkGameChargeInfo.getAmount() / 100.00f));
		// getAmount is divided by 100.00f and rendered with String.valueOf for both the goods
		// price and the order money, e.g. 600 becomes "6.0" and 1999 becomes "19.99"; the goods
		// count is fixed at 1, so the two values match.
		Logger.d("order_money" + mPayData.getOrder_money());
		// 渠道编号
		mPayData.setPartner(partnerId);
		// 支付玩家的游戏角色昵称
		mPayData.setRole_name(kkkGameChargeInfo.getRoleName());
		// 调用支付时间戳
		mPayData.setCp_timestamp(System.currentTimeMillis() + "");
		// 支付验证
		mPayData.setCp_signature(appKey);
		return mPayData;
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		// The logout result goes to BsLogoutCallback along with the activity and login info passed
		// here.
		BSGameSDK.getInstance().logout(activity, new BsLogoutCallback(this,activity,sdkLoginInfo));
	}

	/**
	 * Does nothing, not even storing the activity as the other methods do.
	 */
	@Override
	public void roleLogin(Activity activity, KKKGameRoleData kkkGameRoleData) {
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData kkkGameRoleData) {
		this.activity = activity;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean hasExitView() {
		// Matches showExitView, which returns false without showing anything.
		return false;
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
	public void controlFlow(Activity activity, boolean isCreateRole) {
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public String getChannelName() {
		return "bluestacks";
	}

	@Override
	public String getChannelVersion() {
		return "1.1";
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData kkkGameRoleData) {
		this.activity = activity;
	}

	@Override
	public void setDebug(boolean isDebug) {
	}
}
