/*
 * Adapts the game's common SDK calls to the UC game SDK. initSdk2 registers one event receiver and
 * starts the SDK, and the receiver's subscribed methods turn SDK events into ImplCallback results
 * for init failure, login, logout, exit and payment. Calls from the game (login, reLogin, charge,
 * role submission, exit) go to UCGameSdk.defaultSdk(), and their outcomes come back through that
 * receiver rather than as return values. reLogin and the logout and login handlers share
 * accountSwitching and loginWindowShown to tell an account switch from a logout started inside the
 * SDK. Each entry point stores the latest Activity in the activity field, and the logout handler
 * uses it to log in again.
 */
package cn.draritro.gamesdk.channel.impl.uc;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.ICallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.tools.encryption.Md5Utils;
import cn.uc.gamesdk.UCGameSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CommonSdkImplUc extends CommonSdkImplUcBase {
	protected Activity activity;
	protected int state = 0;
	protected int code = 0;
	/**
	 * Set once initSdk2 gets past its receiver guard, before the metadata check. After that,
	 * init() does not call initSdk2 again even if the key metadata was missing, while
	 * initWelcomeActivity is guarded only by eventReceiver.
	 */
	private boolean sdkInited = false;
	/**
	 * Set only by init(). The receiver's handlers report through it, so init() has to run before
	 * those events arrive.
	 */
	ImplCallback callback;
	/**
	 * True from the moment reLogin asks for a logout until the next logout-success event, which
	 * then starts a new login instead of marking the login window as shown.
	 */
	boolean accountSwitching;

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
    public void init(Activity activity, KKKGameInitInfo gameInitInfo, ImplCallback implCallback) {
        this.activity = activity;
        this.callback = implCallback;
        if (!sdkInited) {
            initSdk2(activity, null);
        }

		// The result reported here depends only on whether the UC key metadata is present. The
		// SDK's own init outcome arrives later on the receiver, which forwards only a failure to
		// callback.
		String[] values = MetaDataUtil.getKeyIdUC(activity);
		if (values == null) {
			implCallback.initOnFinish(-1, "初始化失败");
		} else {
			implCallback.initOnFinish(0, "初始化成功");
		}
	}

	@Override
	public void initWelcomeActivity(Activity activity, ICallback initCallback) {
		this.activity = activity;
		// Passes the callback on so the receiver's init-success handler can notify it. init()
		// passes null, so only this path hears about a successful init.
		initSdk2(activity, initCallback);
	}


	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		try {
			// The outcome arrives as the login-success or login-failure event. The two SDK
			// exceptions are only printed, so no callback fires when either is thrown.
			UCGameSdk.defaultSdk().login(activity, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}



	@Override
	public void roleLogin(final Activity activity, final KKKGameRoleData data) {
		this.activity = activity;
		//提交数据
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The worker thread gets its own Looper before submitting. loop() then serves what
				// is already queued on it, and the thread ends.
				Looper.prepare();
				Logger.d("uc submitExtendData data:" + data.toString());
				submitRoleData2(activity, data);
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}).start();


	}

	@Override
	public void roleCreate(final Activity activity, final KKKGameRoleData data) {
		//提交数据
		Logger.d("uc roleCreate data:" + data.toString());
		// Uses the same one-shot Looper thread as roleLogin, so the submission never runs on the
		// calling thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				submitRoleData2(activity, data);
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}).start();


	}

	@Override
	public void roleLevelUpdate(final Activity activity, final KKKGameRoleData data) {
		//提交数据
		Logger.d("uc roleUpdate data:" + data.toString());
		// Same worker-thread pattern as roleCreate.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				submitRoleData2(activity, data);
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}).start();
	}




	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;
		// Every entry here is both sent to the SDK and signed. sign itself is added afterwards and
		// is left out of the signature.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("callbackInfo", chargeInfo.getCallBackInfo());
		paramMap.put("serverId", chargeInfo.getServerId());
		paramMap.put("roleId", chargeInfo.getRoleId());
		paramMap.put("roleName", chargeInfo.getRoleName());
		paramMap.put("grade", chargeInfo.getRoleLevel());
		paramMap.put("notifyUrl", chargeInfo.getChannelNotifyUrl());

		// Always gives two decimals with a dot, whatever the device locale. For example, an amount
		// of 600 gives 600 / 100 = 6, formatted as "6.00".
		DecimalFormat df = new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));
		String price = df.format(chargeInfo.getAmount() / 100);
		Logger.d("price = " + price);
		paramMap.put("amount", price);
		paramMap.put("cpOrderId", chargeInfo.getOrderId());
		//设置支付uid，同登陆
		paramMap.put("accountId", CommonBackLoginInfo.getInstance().userId);
		Logger.d("Chargeuid = "+ CommonBackLoginInfo.getInstance().userId);
		paramMap.put("signType", "MD5");
		//SDKParams的信息填充后进行签名，并下单sign参数。
		SDKParams paySDKParams = new SDKParams();
		Map<String, String> map = new HashMap<String, String>();
		map.putAll(paramMap);
		paySDKParams.putAll(map);
		// The key comes from MetaDataUtil.getAppkey. signParams shows exactly which string is
		// hashed.
		paySDKParams.put("sign", signParams(paramMap, MetaDataUtil.getAppkey(activity)));

		try {
			// Order creation and the user leaving the pay screen come back as events, reported as
			// onPayFinish(0) and onPayFinish(-2).
			UCGameSdk.defaultSdk().pay(activity, paySDKParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 按参数名排序拼接（不含sign、signType及空值），追加appKey后取小写MD5 */
	public static String signParams(Map<String, String> params, String appKey) {
		// TreeMap sorts the keys in natural String order, which is case-sensitive, so accountId
		// comes before amount and amount before callbackInfo. A null key makes this constructor
		// throw.
		TreeMap<String, String> sortedParams = new TreeMap<String, String>(params);
		StringBuilder builder = new StringBuilder(1024);
		for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
			// Pairs are joined with no separator. For example, {amount=6.00, cpOrderId=A1,
			// signType=MD5} with appKey K becomes "amount=6.00cpOrderId=A1K".
			if (!"sign".equals(entry.getKey()) && !"signType".equals(entry.getKey()) && entry.getValue() != null) {
				builder.append(entry.getKey()).append("=").append(entry.getValue());
			}
		}
		Logger.d("要签名的参数：" + builder.toString());
		builder.append(appKey);
		// replaceAll removes every '&', including any inside values or the appKey, before hashing.
		// The MD5 result is lowercased.
		return Md5Utils.encodeByMD5(builder.toString().replaceAll("&", "")).toLowerCase();
	}





	private SDKEventReceiver eventReceiver;
	private void initSdk2(final Activity activity, final ICallback initCallback) {
		// Only the first successful pass per instance registers a receiver and starts the SDK.
		if (eventReceiver != null) {
			Logger.d("receiver已经注册初始化，停止再次调用 ");
		} else {
			sdkInited = true;
			final String[] values = MetaDataUtil.getKeyIdUC(activity);
			// Returning here leaves eventReceiver null, so a later initSdk2 call tries again.
			if (values == null) {
				Logger.d("uc key metadata missing, initSdk skipped");
				return;
			}
			int cpId = MetaDataUtil.getCPID(activity);
			//在initSdk之前注册消息接收器
			eventReceiver = new SDKEventReceiver() {
				// 接收初始化回调通知
				@Subscribe(event = 1)
				private void onInitSucc() {
					Logger.d("onInitSucc " + " 初始化成功");
					if (initCallback != null) {
						initCallback.onSuccess(null);
					}
				}

				@Subscribe(event = 2)
				private void onInitFailed(String msg) {
					Logger.d("onInitFailed " + " 初始化失败 msg=" + msg);
					callback.initOnFinish(-1, "初始化失败");
				}

				// 接收登录回调
				@Subscribe(event = 4)
				private void onLoginSucc(String sid) {
					Logger.d("onLoginSucc " + " 登录成功");
					JSONObject json = new JSONObject();
					try {
						json .put("sid",sid);
						json.put("cpId", MetaDataUtil.getCPID(activity));
						json.put("gameId", MetaDataUtil.getAppId(activity));
						json.put("channelId", "0");
						json.put("serverId", MetaDataUtil.getServerSeqNum(activity));
						// getChannelName returns "uc" in this class, so the version field is added
						// only when a subclass makes it return "wandou".
						if (getChannelName().equals("wandou")) {
							json.put("platform_api_version", "2");
						}

						// loginWindowShown is set by a logout that reLogin did not start. It stays
						// true until reLogin clears it, so every login in between carries the
						// switch flag "1".
						if(loginWindowShown) {
							Logger.d("切换账号成功 code 4");
							//code 1= 浮标切换账号
							callback.onLoginSuccess("","", json,"1",null);
						}else {
							callback.onLoginSuccess("","",json,null,null);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Subscribe(event = 5)
				private void onLoginFailed(String msg) {
					Logger.d("onLoginFailed " + " 登录失败");
					callback.onLoginFail(-1);
				}

				// 接收注销回调
				@Subscribe(event = 13)
				private void onLogoutSucc() {
					// reLogin sets accountSwitching before logging out, so its logout is followed
					// by a fresh login. Any other logout only records that the SDK's login window
					// is up.
					if (accountSwitching) {
						accountSwitching = false;
						Logger.d("调用切换账号");
						login(CommonSdkImplUc.this.activity, null);

					} else {
						Logger.d("登录窗弹出");
						loginWindowShown = true;
					}
				}

				@Subscribe(event = 14)
				private void onLogoutFailed() {
					callback.logoutOnFinish(-2, "注销失败");
				}

				// 接收退出游戏回调
				@Subscribe(event = 15)
				private void onExit(String msg) {
					callback.exitViewOnFinish(0, "退出成功");
				}

				@Subscribe(event = 16)
				private void onExitCanceled(String msg) {
					callback.exitViewOnFinish(-2, "退出失败");
				}

				// 创建订单回调
				@Subscribe(event = 7)
				private void onCreateOrderSucc(OrderInfo orderInfo) {
					Logger.d(getChannelName() + " onCreateOrderSucc");
					if (orderInfo != null) {
						String orderId = String.format("'orderId':'%s'", orderInfo.getOrderId());
						String orderAmount = String.format("'orderAmount':'%s'", orderInfo.getOrderAmount());
						String payWay = String.format("'payWay':'%s'", orderInfo.getPayWay());
						String payWayName = String.format("'payWayName':'%s'", orderInfo.getPayWayName());
						Logger.d(getChannelName() + " create order: "
								+ orderId + orderAmount + payWay + payWayName);
					} else {
						Logger.d(getChannelName() + " create order: "
										+ "is null");
					}
					// Reports success once the order is created, not once payment completes.
					callback.onPayFinish(0);
				}

				// 支付界面退出回调
				@Subscribe(event = 8)
				private void onPayUserExit(OrderInfo orderInfo) {
					Logger.d(getChannelName() + " onPayUserExit");
					if (orderInfo != null) {
						String orderId = String.format("'orderId':'%s'", orderInfo.getOrderId());
						String orderAmount = String.format("'orderAmount':'%s'", orderInfo.getOrderAmount());
						String payWay = String.format("'payWay':'%s'", orderInfo.getPayWay());
						String payWayName = String.format("'payWayName':'%s'", orderInfo.getPayWayName());
						Logger.d(getChannelName() + " create order: "
								+ orderId + orderAmount + payWay + payWayName);
					}
					callback.onPayFinish(-2);
				}

			};

			UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);

			Logger.d("init uc registerSDKEventReceiver ");
			ParamInfo gameParamInfo = new ParamInfo();

			// A cpId of 0 leaves the SDK's default in place.
			if (cpId != 0) {
				gameParamInfo.setCpId(cpId);
			}
			// values[0] is the game id and values[1] the server id. A non-numeric entry makes
			// parseInt throw NumberFormatException out of initSdk2 after the receiver is already
			// registered.
			int gameId = Integer.parseInt(values[0]);
			int serverId = Integer.parseInt(values[1]);
			gameParamInfo.setGameId(gameId);
			gameParamInfo.setServerId(serverId);

			gameParamInfo.setEnablePayHistory(true);
			gameParamInfo.setEnableUserChange(false);

			// Only landscape and portrait map to a UC orientation; any other configuration value
			// leaves the orientation unset.
			if ((activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
				gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
			} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
			}

			//创建一个SDKParams对象，用于接收输入参数

			SDKParams sdkParams = new SDKParams();
			// 将gameParamInfo对象包装到SDKParams中备用；
			sdkParams.put("gameParams", gameParamInfo);
			sdkParams.put("debugMode", false);

			// The launch intent's data URI as a string, or null when the activity was started
			// without one.
			String pullupInfo = activity.getIntent().getDataString();

			sdkParams.put("pullup_info", pullupInfo);
			Logger.d("uc pullupInfo " + pullupInfo);
			// 初始化SDK
			try {
				// Success and failure come back as the init events on the receiver.
				UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
				Logger.d("initSdk chanle is " + getChannelName());

			} catch (AliLackActivityException e) {
				e.printStackTrace();
			}
		}
	}

    boolean loginWindowShown = false;

    @Override
    public void controlFlow(Activity activity, boolean isStart) {
        this.activity = activity;

    }

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}


	@Override
	public void setDebug(boolean isShowLog) {
		Logger.DEBUG = isShowLog;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		// After a logout started inside the SDK, the login handler reports the following login
		// with flag "1". So here the flag is only cleared and no logout is issued.
		if (loginWindowShown) {
			Logger.d("浮标切换账号已登录");
			loginWindowShown = false;
		} else {
			try {
				// Set before the logout so the logout-success handler knows to call login again.
				// If logout throws, the flag stays set.
				accountSwitching = true;
				UCGameSdk.defaultSdk().logout(activity, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	public String getChannelVersion() {
		return "9.0.0.1";
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		//没有
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		// Unregisters the receiver but keeps the reference, so initSdk2 on this instance will not
		// register again.
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);

	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		try {
			// Returns true straight away. The player's choice arrives as the exit or exit-canceled
			// event, reported as 0 or -2.
			UCGameSdk.defaultSdk().exit(activity, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}


	@Override
	public String getChannelName() {
		return "uc";
	}




	/** 提交角色数据 */
	static void submitRoleData2(Activity activity,KKKGameRoleData data) {
		// An empty creation time is still submitted, as 0.
		if (TextUtils.isEmpty(data.getRoleCTime())) {
			Log.e("commonsdk", "DATA.GETROLECTIME() IS NULL, UC审核会被拒!!!");
		}
		// A failed parse, including null, leaves 0. For example, a level of "35" gives 35 and
		// "Lv35" gives 0.
		long roleCTime = 0;
		try {
			roleCTime = Long.valueOf(data.getRoleCTime());
		}catch (Exception e){

		}

		long createRoleLevel = 0;
		try{
			createRoleLevel = Long.valueOf(data.getRoleLevel());
		}catch (Exception e){

		}
		Log.e("commonsdk", "RoleCTime IS " + roleCTime);

		SDKParams sdkParams = new SDKParams();
		sdkParams.put("roleId", data.getRoleId());
		sdkParams.put("roleName", data.getRoleName());
		sdkParams.put("roleLevel", createRoleLevel);
		sdkParams.put("zoneId", data.getServerId());
		sdkParams.put("zoneName", data.getServerName());
		sdkParams.put("roleCTime", roleCTime);

		try {
			UCGameSdk.defaultSdk().submitRoleData(activity, sdkParams);

			Log.e("commonsdk", "uc submitRoleData");

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("commonsdk", "uc submitRoleData exception:" + e.getMessage());
		}
	}



}
