/*
 * Adapts the Downjoy SDK to the common channel interface. init obtains the Downjoy singleton,
 * reports the result through the shared ImplCallback and registers the logout listener; after
 * that, login, payment, exit and role reporting open the matching Downjoy dialogs or calls.
 * Results come back through the small Dangle* callback classes, which hold a reference to this
 * object and read its package-private fields. Payment takes two steps in order: getOrderId clears
 * cpSign and ext and requests an order, DangleOrderCallback stores the returned values, and charge
 * then passes them to the payment dialog.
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
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.Utils;

import com.downjoy.Downjoy;
import com.downjoy.LogoutListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当乐实现
 * 
 */
public class DangleChannel implements CommonInterface, IOrder {

	/**
	 * Overwritten with the latest Activity by most entry points; showExitView opens its dialog on
	 * this reference.
	 */
	private Activity activity;
	/**
	 * Read from manifest metadata in init; DangleLoginCallback sends it as appid in the login
	 * JSON.
	 */
	String dangleAppId;
	/**
	 * Stays null when init finds no Downjoy instance; login, charge and showExitView then return
	 * without calling the SDK.
	 */
	Downjoy downjoy;
	/**
	 * Set in init; every Dangle callback class reports through it, so init has to run before any
	 * result can be delivered.
	 */
	ImplCallback callback;
	/**
	 * Filled by DangleLoginCallback on a successful login.
	 */
	String umid;// 用户umid号

	/**
	 * cpSign and ext are cleared by getOrderId, filled by DangleOrderCallback from the server
	 * reply, and read by charge, so they hold the values of the most recent order.
	 */
	String cpSign;
	String ext;
	
	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void init(Activity activity, KKKGameInitInfo info, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		dangleAppId = MetaDataUtil.getDangLeAppId(activity);
		downjoy = Downjoy.getInstance();
		// A null singleton means the SDK was not set up, so failure (-1) is reported and no
		// listener or location is configured.
		if (downjoy == null) {
			Logger.e("当乐初始化失败，检查是否有继承com.downjoy.DownjoyApplication");
			this.callback.initOnFinish(-1, "当乐初始化失败，检查是否有继承com.downjoy.DownjoyApplication");
		} else {
			Logger.d("当乐初始化成功");
			this.callback.initOnFinish(0, "初始化成功");
			// Values 1 to 5 pass through unchanged and anything else becomes 0, so a location of 7
			// is sent as 0.
			int location = 0;
			switch (info.getLocation()) {
			case 1:
				location = 1;
				break;
			case 2:
				location = 2;
				break;
			case 3:
				location = 3;
				break;
			case 4:
				location = 4;
				break;
			case 5:
				location = 5;
				break;
			}
			downjoy.setInitLocation(location);
			Downjoy.getInstance().showDownjoyIconAfterLogined(true);
			
			// 设置切换帐号回调
			downjoy.setLogoutListener(logoutListener);
		}
	}

	@Override
	public void login(Activity activity, SdkLoginInfo info) {
		this.activity = activity;
		// If init failed, login returns without reporting a failure.
		if (downjoy == null) {
			return;
		}
		downjoy.openLoginDialog(activity, new DangleLoginCallback(this));
	}

	@Override
	public void charge(Activity activity, final KKKGameChargeInfo info) {
		if (downjoy == null) {
			Logger.e("发起当乐充值：downjoy is null");
			return;
		}
		
		String productName = info.getProductName();//交易商品名称
		String des = Utils.getDes(info);
		String cpTradeSn = info.getOrderId();//交易流水号
		String zoneId = info.getServerId();
		String zoneName = info.getServerName();
		String roleId = info.getRoleId();
		String roleName = info.getRoleName();
		
		// The amount is divided by 100 before it reaches the dialog, so 600 becomes 6; ext and
		// cpSign are whatever the last order reply stored, or null if it carried none.
		downjoy.openPaymentDialog(activity, info.getAmount() / 100, "1", productName, des, cpTradeSn, ext, zoneId, zoneName, roleId, roleName, cpSign, new DanglePayCallback(this));
	}

	@Override
	public boolean hasExitView() {
		// True because showExitView opens the Downjoy exit dialog whenever the SDK is available.
		return true;
	}

	@Override
	public void setDebug(boolean debug) {
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo info) {
		this.activity = activity;
		// Switching accounts simply reopens the login dialog.
		login(this.activity, info);
	}

	@Override
	public boolean getAdult(Activity activity) {
		// 判断当前用户是否已验证。 true 已验证，false 未验证。
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelVersion() {
		return "4.6.1";
	}

	@Override
	public String getChannelName() {
		return "dangle";
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isStart) {
		this.activity = activity;
		// Resume and pause are forwarded only when the singleton exists.
		if (Downjoy.getInstance() != null) {
			if (isStart) {
				Downjoy.getInstance().resume(activity);
			} else {
				Downjoy.getInstance().pause();
			}
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		if (Downjoy.getInstance() != null) {
			Downjoy.getInstance().destroy();
		}
	}

	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleBean) {
		// Type codes passed to submitRoleData are 1 for role login, 2 for creation and 3 for level
		// update.
		submitRoleData(activity, roleBean, 1);
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleBean) {
		this.activity = activity;
		submitRoleData(activity, roleBean, 2);
	}


	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleBean) {
		this.activity = activity;
		submitRoleData(activity, roleBean, 3);
	}

	private void submitRoleData(Activity activity, KKKGameRoleData data, int type) {
		String serverId = data.getServerId();//游戏内区ID
		String serverName = data.getServerName();//游戏内区名称
		String roleId = data.getRoleId();//游戏角色ID
		String roleName = data.getRoleName();//游戏角色名字
		long roleCTime = 0;//游戏角色创建时间, 单位秒
		long roleLevelMTime = 0;//游戏角色升级时间，单位秒
		// An unparsable or missing creation time leaves roleCTime at 0; for example "abc" is
		// reported as 0.
		try {
			roleCTime = Long.parseLong(data.getRoleCTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// An empty level time is replaced by the current time in seconds, while a non-numeric
			// one leaves 0.
			roleLevelMTime = TextUtils.isEmpty(data.getRoleLevelMTime())? (System.currentTimeMillis() / 1000) : Long.parseLong(data.getRoleLevelMTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		String roleLevel = data.getRoleLevel();//游戏角色等级
		Logger.d("上报roleId：" + roleId);
		// The SDK's answer is only logged by DangleResultListener.
		downjoy.submitGameRoleData(serverId, serverName, roleId, roleName,
				roleCTime, roleLevelMTime, roleLevel,
				type, new DangleResultListener(this));
	}

	/**
	 * Field initializers run when the object is constructed, so this listener already exists when
	 * init registers it even though it is declared further down.
	 */
	private LogoutListener logoutListener = new DangleLogoutListener(this);

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		if (downjoy == null) {
			return false;
		} else {
			// Returns true at once; the player's choice arrives later through DangleExitCallback.
			downjoy.openExitDialog(this.activity, new DangleExitCallback(this));
			return true;
		}
	}

	@Override
	public void getOrderId(Activity activity, KKKGameChargeInfo info, IRequestCallback iRequestCallback) {
		// Clearing first keeps a previous order's sign and ext from being reused if the new reply
		// lacks them.
		cpSign = null;
		ext = null;
		try {
			JSONObject sourceExtJsonObject = new JSONObject();
			sourceExtJsonObject.put("ext", "");
			callback.getOrderId(sourceExtJsonObject, info, new DangleOrderCallback(this, info, iRequestCallback));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
