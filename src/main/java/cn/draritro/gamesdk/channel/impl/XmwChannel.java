/*
 * Connects the game SDK to the XMW SDK through its XmwMatrix singleton, passing lifecycle events,
 * role reports, login, payment and exit through to it. Results come back through the Xmw callback
 * classes, which call the host callback stored by init. Login hands the host an authorization-code
 * request together with a handler. The access token that XmwTokenHandler stores from it is then
 * sent with order requests and controls the floating menu. getOrderId must precede charge, since
 * XmwOrderCallback writes the serial and order id that charge reads.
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
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.xmwsdk.control.XmwMatrix;
import com.xmwsdk.model.GameRoleInfo;
import com.xmwsdk.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class XmwChannel implements CommonInterface, IActivityCycle,IOrder {
	String appId;
	private Activity activity;
	/**
	 * Host callback set by init; the Xmw callback classes use it to report results.
	 */
	protected ImplCallback callback;

	boolean isLandScape = false;

	String userInfoUrl = "http://open.xmwan.com/v2/users/me";
	/**
	 * Set by XmwTokenHandler after login; while it is empty, onResume and onPause leave the
	 * floating menu alone.
	 */
	String accessToken = null;

	@Override
	public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		appId = MetaDataUtil.getXMWAppId(this.activity);
		// An empty app id reports failure at once and the XMW SDK is never initialised. Otherwise
		// success or failure arrives later through XmwInitCallback.
		if (TextUtils.isEmpty(appId)) {
			this.callback.initOnFinish(-1, "初始化失败,参数为空");
		} else {
			// Orientation is kept because login also passes it to the SDK.
			isLandScape = initInfo.isLandScape();
			XmwMatrix.getInstance().initxmw(activity, new XmwInitCallback(this,callback), isLandScape);
			XmwMatrix.getInstance().setChangeUserCallBack(new XmwChangeUserCallback(this,callback));
		}

	}

	@Override
	public void login(Activity activity, SdkLoginInfo mLoginInfo) {
		this.activity = activity;
		XmwMatrix.getInstance().invokeLogin(activity, new XmwLoginCallback(this), isLandScape);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
		this.activity = activity;

		PayInfo payInfo = new PayInfo();
		// The serial that XmwOrderCallback stored as vivoSign during getOrderId becomes the
		// purchase serial.
		payInfo.setPurchase_serial(kkkGameChargeInfo.getVivoSign());
		// Integer division by 100: an amount of 650 sends "6".
		payInfo.setAmount(kkkGameChargeInfo.getAmount() / 100 + "");
		payInfo.setApp_subject(kkkGameChargeInfo.getProductName());
		// The description is the scaled count followed by the product name: amount 600, rate 10
		// and name Gems give 60Gems.
		payInfo.setApp_description(kkkGameChargeInfo.getAmount() / 100 * kkkGameChargeInfo.getRate() + kkkGameChargeInfo.getProductName());
		payInfo.setApp_ext1(appId + "||" + kkkGameChargeInfo.getOrderId());
		payInfo.setApp_order_id(kkkGameChargeInfo.getOrderId());
		payInfo.setApp_user_id("" + kkkGameChargeInfo.getRoleId());

		XmwMatrix.getInstance().invokePay(activity, new XmwPayCallback(this), payInfo);
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// Returns true because the outcome of the SDK's exit flow arrives later through
		// XmwExitCallback.
		XmwMatrix.getInstance().exitAndChangeXMW(activity, new XmwExitCallback(this));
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
	public void controlFlow(Activity activity, boolean bind) {
		this.activity = activity;
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData gameRoleInfo) {
		this.activity = activity;
		reportRole(0, gameRoleInfo);
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData gameRoleInfo) {
		// Role creation is not reported to the SDK; only login (type 0) and level changes (type 1)
		// are.
		this.activity = activity;

	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData gameRoleInfo) {
		this.activity = activity;
		reportRole(1, gameRoleInfo);
	}

	/**
	 * 上传角色相关信息
	 *
	 * @param type 0 表示登录角色信息上报  1 表示游戏角色等级提升上报
	 * @param gameRoleInfo  角色信息透传
	 */
	private void reportRole(int type, KKKGameRoleData gameRoleInfo) {
		GameRoleInfo role_info = new GameRoleInfo();
		role_info.setAccountid(gameRoleInfo.getRoleId());
		role_info.setServerid(gameRoleInfo.getServerId());
		role_info.setServername(gameRoleInfo.getServerName());
		role_info.setRolename(gameRoleInfo.getRoleName());
		role_info.setRolelv(gameRoleInfo.getRoleLevel());
		//权限参数
		role_info.setRolevip(gameRoleInfo.getVipLevel());
		//游戏中绑定的金币数量
		role_info.setGold(gameRoleInfo.getUserMoney());
		//游戏中绑定的钻石数量
		role_info.setDiamond("0");
		//角色职业
		role_info.setProfession(gameRoleInfo.getProfession());

		// Any type other than 0 or 1 builds the role but sends nothing.
		if (type == 0) {
			XmwMatrix.getInstance().setGameRole(role_info);
		}else if (type==1){
			XmwMatrix.getInstance().upDataRole(role_info);
		}
	}


	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		XmwMatrix.getInstance().closeXmw(activity);
		XmwMatrix.getInstance().onDestroy();
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		login(activity, loginInfo);
	}

	@Override
	public void getOrderId(Activity activity, KKKGameChargeInfo gameChargeInfo, IRequestCallback callback) {
		try {
			JSONObject para = new JSONObject();
			para.put("access_token", accessToken);
			// accessToken is still null if XmwTokenHandler has not run yet. JSONObject.put with a
			// null value removes the key, so such a request carries no access_token.
			para.put("client_id", "" + MetaDataUtil.getXMWAppId(activity));
			this.callback.getOrderId(para, gameChargeInfo, new XmwOrderCallback(this,gameChargeInfo,callback));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "3.0.2";
	}

	@Override
	public String getChannelName() {
		return "xmwan";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void onStart(Activity activity) {
		this.activity = activity;
		XmwMatrix.getInstance().onStart();
	}

	@Override
	public void onRestart(Activity activity) {
		this.activity = activity;
		XmwMatrix.getInstance().onRestart();
	}

	@Override
	public void onResume(Activity activity) {
		this.activity = activity;
		// The floating menu is shown only after a token has been stored, and onPause hides it
		// under the same check.
		if (!TextUtils.isEmpty(accessToken)) {
			XmwMatrix.getInstance().showXMWFloating();
		}
		XmwMatrix.getInstance().onResume();
	}

	@Override
	public void onPause(Activity activity) {
		this.activity = activity;
		if (!TextUtils.isEmpty(accessToken)) {
			XmwMatrix.getInstance().dismissXMWFloating();
		}
		XmwMatrix.getInstance().onPause();
	}

	@Override
	public void onStop(Activity activity) {
		this.activity = activity;
		XmwMatrix.getInstance().onStop();
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		this.activity = activity;
		XmwMatrix.getInstance().onActivityResult(requestCode, resultCode , data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent data) {
		this.activity = activity;
		XmwMatrix.getInstance().onNewIntent(data);
	}

	/**
	 * Built with the no-argument Handler constructor, so this object must be created on a thread
	 * with a looper. It is passed to the host at login and stores the access token from the
	 * message it receives.
	 */
	Handler handler = new XmwTokenHandler(this);

}
