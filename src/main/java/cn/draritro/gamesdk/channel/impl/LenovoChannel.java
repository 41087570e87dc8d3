/*
 * Adapts the Lenovo game SDK to CommonInterface. init starts the SDK with the Lenovo app id and
 * reports success at once. Login uses auto login with AuthResultListener, and charge builds a
 * GamePayRequest whose result goes to PayResultListener3. Exit goes through doQuit,
 * ExitAuthListener and the ExitHandler created with this object. The callback set in init is
 * shared by these listeners, and activity holds the latest Activity, which PayErrorToast reads.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.inter.KKKGameCallBack;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.lenovo.lsf.gamesdk.GamePayRequest;
import com.lenovo.lsf.gamesdk.LenovoGameApi;

public class LenovoChannel implements CommonInterface {
	Activity activity;
	KKKGameCallBack gameCallback;
	/**
	 * Created with the object using Handler's no-argument constructor, so it is bound to the
	 * Looper of the thread that constructs the channel.
	 */
	Handler exitHandler = new ExitHandler(this);

	/**
	 * Set in init; login, charge and exit listeners read it, so init must run first.
	 */
	protected ImplCallback callback;

	@Override
	public void init(Activity activity, KKKGameInitInfo gameInitInfo,
			final ImplCallback implCallback) {
		this.activity = activity;
		this.callback = implCallback;

		// Concatenating with an empty string passes the app id to doInit as a String.
		LenovoGameApi.doInit(activity, "" + MetaDataUtil.getAppidLenovo(activity));
		// Success is reported right after doInit returns, without waiting for any SDK result.
		callback.initOnFinish(0, "初始化成功");
	}

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		// AuthResultListener reports either the login JSON or failure -1 through this channel's
		// callback.
		LenovoGameApi.doAutoLogin(activity, new AuthResultListener(this, activity));
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;
		GamePayRequest gamePayRequest = new GamePayRequest();
		try {
			Log.i("commonsdk", "chargeInfo.getProductId() = "
					+ chargeInfo.getProductId());
			gamePayRequest.addParam("notifyurl", "");//游戏异步回调地址
			gamePayRequest.addParam("appid", MetaDataUtil.getAppidLenovo(activity));
			gamePayRequest.addParam("waresid", Integer.valueOf(chargeInfo.getProductId()));//商品ID
			gamePayRequest.addParam("exorderno", chargeInfo.getOrderId());// 商户系统订单号
			gamePayRequest.addParam("price", chargeInfo.getAmount());//计费金额
			gamePayRequest.addParam("cpprivateinfo", "none");	// 自定义扩展信息
			// doPay uses this.activity, which was just set to the argument, and the app key from
			// metadata.
			LenovoGameApi.doPay(this.activity, MetaDataUtil.getAppkey(this.activity),
					gamePayRequest, new PayResultListener3(this));
		} catch (Exception e) {
			// Any exception while building or sending the request, such as a failed product id
			// conversion, shows a toast on the UI thread and reports no pay result.
			activity.runOnUiThread(new PayErrorToast(this));
			e.printStackTrace();
		}
	}

	@Override
	public void setDebug(boolean debug) {
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		login(activity, sdkLoginInfo);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// Returns true at once; the exit is reported through ExitHandler only when the quit result
		// is a success.
		LenovoGameApi.doQuit(activity, new ExitAuthListener(this));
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
		// Only the Activity is recorded; show is ignored for this channel.
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData gameRoleInfo) {
		// Role events are not forwarded to the Lenovo SDK.
		this.activity = activity;
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData gameRoleInfo) {
		this.activity = activity;
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData gameRoleInfo) {
		this.activity = activity;
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "2.6.9";
	}

	@Override
	public String getChannelName() {
		return "lenovo";
	}
}
