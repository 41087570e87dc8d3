/*
 * Adapts the Gfan SDK to the common channel interface. init reports success or failure at once,
 * from whether init info is present, and makes no Gfan call; Gfan.init itself runs from
 * initWelcomeActivity. login, charge and showExitView each pass the current activity and a
 * listener wrapping this object to the matching Gfan call. handleLoginResult turns a LoginResult
 * into onLoginSuccess on the ImplCallback stored by init. Most entry points record the activity
 * they were given, and the role and view hooks do nothing else.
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
import cn.draritro.gamesdk.base.inter.ICallback;
import cn.draritro.gamesdk.base.inter.IWelcome;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.mappn.sdk.Gfan;
import com.mappn.sdk.uc.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

public class GfanChannel implements CommonInterface,IWelcome {

	/**
	 * Set by init and used by handleLoginResult, so init must run before a login result is handled
	 * or that call throws a NullPointerException.
	 */
	ImplCallback callback;
	private Activity activity;
	/**
	 * Filled from the Gfan login result, but getUserId does not read it and returns the shared
	 * CommonBackLoginInfo value instead.
	 */
	public String userId = "";

	@Override
	public void init(Activity activity,
			KKKGameInitInfo commonSdkInitInfo, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		if(commonSdkInitInfo == null){
			// Only a null init info fails; the contents of a non-null one are never checked.
			callback.initOnFinish(-1, "初始化失败,CommonSdkInitInfo为空");
		}else{
			callback.initOnFinish(0, "初始化成功");
		}
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		Gfan.login(activity, new LoginResultListener2(this));
	}

	/**
	 * Stores the Gfan user id first, then passes it with the user name and a JSON holding only the
	 * token. If put throws, onLoginSuccess is skipped and nothing is reported, though userId is
	 * already set.
	 */
	final void handleLoginResult(LoginResult result) {
		JSONObject loginJson = new JSONObject();
		try {
			userId = result.getUserId();
			loginJson.put("token", result.getToken());
			callback.onLoginSuccess(userId, result.getUserName(), loginJson, null, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo payInfo) {
		this.activity = activity;
		// Integer division by 10 truncates: an amount of 605 becomes 60, and anything below 10
		// becomes 0.
		int amount = payInfo.getAmount() / 10;
		String productName = payInfo.getProductName();
		String des = payInfo.getDes();
		// 无描述时以商品名代替
		String productInfo = TextUtils.isEmpty(des) ? productName : des;
		
		Gfan.pay(activity, payInfo.getOrderId(), amount,productName, productInfo,payInfo.getCallBackInfo(), new PayResultListener2(this));

		
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		Gfan.exit(activity, new ExitResultListener(this));
		// Returns true as soon as the prompt is handed to Gfan.exit, without waiting for its
		// outcome.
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
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		// Re-login is just a fresh Gfan login, with no logout call made first.
		this.login(activity, loginInfo);
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "5.0.0";
	}

	@Override
	public String getChannelName() {
		return "gfan";
	}

	@Override
	public void initWelcomeActivity(Activity activity, ICallback callback) {
		Logger.d("机锋初始化,弹出闪屏");
		// The splash callback is wrapped together with this channel. This is the only place
		// Gfan.init is called, since init above makes no Gfan call.
		Gfan.init(activity, new InitCompleteListener(this,callback));
	}

}
