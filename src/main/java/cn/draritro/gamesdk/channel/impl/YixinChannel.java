/*
 * Adapts the common channel interface to the Yixin game and pay SDKs. init creates the YXGameApi
 * with a YixinCallbackHandler that receives SDK events. getOrderId builds a JSON order request
 * from accessToken and gameId, sends it through the host callback, and passes the reply to
 * PayUrlResponseCallback. charge builds its trade only from the tradeId and payGateUrl fields,
 * which this class never assigns, so they must be filled before paying.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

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

import im.yixin.gamesdk.api.YXGameApi;
import im.yixin.gamesdk.api.YXGameApiFactory;
import im.yixin.paysdk.api.YXPayApi;
import im.yixin.paysdk.api.YXTrade;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class YixinChannel implements CommonInterface, IOrder {
	private Activity activity;
	ImplCallback callback;
	/**
	 * This is null until init; login, reLogin and showExitView all go through it.
	 */
	YXGameApi gameApi;
	SdkLoginInfo loginInfo;
	/**
	 * accessToken and gameId are sent with every getOrderId request but are not assigned in this
	 * class.
	 */
	String accessToken;
	String payGateUrl;
	String tradeId;
	String gameId;
	/**
	 * Starts false and is set true only in reLogin, just before gameApi.logout.
	 */
	boolean loggingOut = false;// 此标志是为了区分，是游戏内注销，还是SDK内注销

	@Override
	public void init(Activity activity, KKKGameInitInfo kirnInfo, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		YixinCallbackHandler callbackHandler = new YixinCallbackHandler(this, callback, activity);
		this.gameApi = YXGameApiFactory.init(activity, callbackHandler);
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;
		gameApi.login(activity);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;
		Logger.d("tradeId = " + tradeId + " , payGateUrl = " + payGateUrl);
		// 初始化支付实例
		YXTrade trade = new YXTrade();
		trade.setId(tradeId);
		trade.setGateUrl(payGateUrl);
		trade.setResult(0);
		// The payment outcome goes to YixinPayCallback; chargeInfo plays no part in the trade.
		YXPayApi yxPayApi = new YXPayApi(activity, new YixinPayCallback(this));
		yxPayApi.pay(trade);
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	/**
	 * The exit flow is delegated to the Yixin SDK with YxExitListener. Returning true, like
	 * hasExitView, tells the host that the channel shows the exit view.
	 */
	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		gameApi.exit(activity, new YxExitListener(this));
		return true;
	}
	
	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelVersion() {
		return  "4.13.0";
	}

	@Override
	public String getChannelName() {
		return "163game";
	}

	/**
	 * Unlike login, reLogin flags loggingOut and asks the SDK to log out instead of showing a
	 * login.
	 */
	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;
		Logger.d("游戏内退出");
		this.loggingOut = true;
		gameApi.logout();
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		this.activity = activity;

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
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
	}

	/**
	 * The price is the amount divided by 100 in float, with two decimals: 1999 gives "19.99".
	 * goodscount is the string "1", while v is the number 16. If a put throws, the stack trace is
	 * printed and no request is sent, so the caller's IRequestCallback is never passed on.
	 */
	@Override
	public void getOrderId(Activity activity, KKKGameChargeInfo chargeInfo, IRequestCallback callback) {
		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		String mPrice = df.format((float) chargeInfo.getAmount() / (float) 100);
		Logger.d("price " + mPrice);
		JSONObject jo = new JSONObject();
		try {
			jo.put("tradeName", chargeInfo.getProductName());
			jo.put("access_token", this.accessToken);
			jo.put("goodscount", "1");
			jo.put("v", 16);
			jo.put("price", mPrice);
			jo.put("gameid", this.gameId);
			this.callback.getOrderId(jo, chargeInfo, new PayUrlResponseCallback(this, chargeInfo, callback));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
