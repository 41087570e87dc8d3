/*
 * Fronts a partner SDK for the game. init or onCreate read the splusconfig.xml asset, pick an
 * IPayManager implementation class by number through ClassConstants, obtain it by reflection
 * through its static getInstance(), and give it an InitBean. Almost every public method then
 * forwards to that partner, and does nothing or returns a default while it is null. Login, account
 * switch, exit, statistics, payment and float-button calls are queued on one Handler. They run
 * later on its thread and read activity, callback and statistics fields that this process-wide
 * singleton shares across calls. Lifecycle methods also notify FYDataLogToServer.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.splus.sdk.apiinterface.data.FYDataLogToServer;
import com.android.splus.sdk.apiinterface.data.FYDataUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public class PayManager {

	private static final String TAG = "PayManager";

	public static final String UPDATECONTENT = "updatecontent";// 更新内容
	public static final String UPDATETYPE = "updatetype";// 更新类型
	public static final String UPDATEURL = "updateurl";// 更新地址
	public static final String GAMEVERSION = "gameVersion";// 游戏版本
	public static final String SDKVERSION = "sdkVersion";
	public static final String LOCAL_SDK_VERSION = "1.0";

	/**
	 * Set lazily by getInstance and never cleared, so all the state below lives for the rest of
	 * the process once created.
	 */
	private static PayManager mPayManager = null;

	/**
	 * Null until init or onCreate succeeds; every forwarding method tests it and otherwise does
	 * nothing.
	 */
	private IPayManager mIPayManager = null;// sdk集合实例
	private InitBean mInitBean = null;// 初始化参数类
	/**
	 * Set just before the instance in both init and onCreate. init reloads the partner only when
	 * both this and the instance are null.
	 */
	private Class<?> mIPayManagerClass = null;// sdk集合Class
	/**
	 * Stored by setDBUG and pushed to the partner on each init, so the order of setDBUG and init
	 * does not matter.
	 */
	private boolean mLogDbug = false;// 是否显示log信息

	private PayManager() {
	}

	/**
	 * The second null check inside the lock makes two threads racing the first call share one
	 * instance.
	 */
	public static PayManager getInstance() {
		if (null == mPayManager) {
			synchronized (PayManager.class) {
				if (null == mPayManager) {
					mPayManager = new PayManager();
				}
			}
		}
		return mPayManager;
	}

	/**
	 * <p>
	 * 初始化游戏及SDK信息<br>
	 * <br>
	 * 该方法由游戏调用
	 * <p>
	 *
	 * @param Activity
	 * @param partnerId
	 * @param gameKey
	 * @param initCallBack
	 * @param useSDK
	 */
	Properties prop = null;

	/**
	 * Steps run in this order: read the config once, rebuild the InitBean from the arguments,
	 * create the partner if needed, then forward. initCallBack must be non-null, since every
	 * failure path calls it directly. On success, only the partner decides whether initSuccess is
	 * called.
	 */
	public void init(Activity mActivity, Integer partnerId, String gameKey,
			InitCallBack initCallBack, boolean useSDK, Integer sdktype) {
		SDKLog.d(TAG, "init");

		// The parsed config is cached in the field. Later init calls reuse it and do not reread
		// the asset.
		if (null == prop) {
			prop = readXMLToPropertites(mActivity, "splusconfig.xml");
		}

		if (null == prop) {

			// 6005 is reported for a missing config and for every reflection failure below. 6002
			// is reported only when the instance is still null.
			initCallBack.initFaile(6005
					, "初始化失败--加载配置文件失败");
			Log.e(TAG, "初始化失败--加载配置文件失败");
		} else {
			// Rebuilt on every call from the caller's partnerId, gameKey and sdktype. It replaces
			// any bean that onCreate inflated from the config alone.
			mInitBean = InitBean.inflactBean(mActivity, prop, partnerId, gameKey,
					sdktype);
			try {
				// The partner class is loaded and its static getInstance() is invoked only when
				// neither the class nor the instance exists yet. Once onCreate() or an earlier
				// init has set both, later calls reuse the same instance.
				if (null == mIPayManagerClass && null == mIPayManager) {
					// Here the partner class is chosen by the bean's usesdk value, not by the
					// config's partner entry that onCreate reads.
					mIPayManagerClass = Class.forName(
							ClassConstants.getClassPackName(mInitBean.getUsesdk()));
					if (null == mIPayManagerClass) {
						initCallBack.initFaile(6005,
								"NullPointerException");
						return;
					}
					// getInstance is static, so the class object passed as receiver is ignored. A
					// class that does not implement IPayManager throws ClassCastException, which
					// none of the catches below handle, so it reaches the caller.
					mIPayManager = (IPayManager) mIPayManagerClass
							.getMethod("getInstance").invoke(mIPayManagerClass);
				}

				// These run on every init call, even when the instance is reused. This way a new
				// InitBean and the stored log flag always reach the partner before its init.
				if (null != mIPayManager) {
					mIPayManager.setDBUG(mLogDbug);
					mIPayManager.setInitBean(mInitBean);
					mIPayManager.init(mActivity, partnerId, gameKey, initCallBack,
							useSDK, sdktype);
				} else {
					// If onCreate set the class but failed before setting the instance, the load
					// step above is skipped and this 6002 branch is taken.
					initCallBack.initFaile(6002,
							"初始化实例失败");
					SDKLog.e(TAG, "初始化实例失败");
				}
			} catch (IllegalArgumentException e) {
				// Every reflection failure is logged and reported as 6005, with e.toString() as
				// the message. An exception thrown inside the partner's getInstance arrives
				// wrapped as InvocationTargetException.
				Log.e(TAG, e.getLocalizedMessage(), e);
				initCallBack.initFaile(6005, e.toString());
			} catch (IllegalAccessException e) {
				Log.e(TAG, e.getLocalizedMessage(), e);
				initCallBack.initFaile(6005, e.toString());
			} catch (InvocationTargetException e) {
				Log.e(TAG, e.getLocalizedMessage(), e);
				initCallBack.initFaile(6005, e.toString());
			} catch (NoSuchMethodException e) {
				Log.e(TAG, e.getLocalizedMessage(), e);
				initCallBack.initFaile(6005, e.toString());
			} catch (ClassNotFoundException e) {
				Log.e(TAG, e.getLocalizedMessage(), e);
				initCallBack.initFaile(6005, e.toString());
			}
		}
	}

	/**
	 * <p>
	 * 登录
	 * <p>
	 *
	 * @param Activity
	 * @param loginCallBack
	 */
	LoginCallBack mLoginCallBack = null;
	/**
	 * Holds the last activity passed to any queued call. The handler uses whichever was stored
	 * most recently, not the one from the call that posted the message.
	 */
	Activity mActivity = null;
	RechargeCallBack mRechargeCallBack = null;
	RechargeBean mRechargeBean = null;
	/**
	 * Written together by sendGameStatics and read only by handler case 4.
	 */
	String type,gameAccountId,serverId, serverName, roleId, roleName, level, vipLevel,region,
			extend1, extend2;
	/**
	 * Created with no Looper argument, so it is bound to the Looper of the thread that first calls
	 * getInstance(). The login, switch-account, exit, statistics, payment and float-button calls
	 * are all posted here and run later on that thread.
	 */
	Handler mHandle = new Handler() {
		// Overrides dispatchMessage rather than handleMessage, so every message comes here. The
		// fields below are read when the message runs, not when it was posted. If a second call
		// overwrites them first, both messages use the latest values. The payment message carries
		// its own arguments instead.
		public void dispatchMessage(android.os.Message msg) {
			SDKLog.d(TAG, "paymanage:handle = " + msg.what);
			// The codes are 1 login, 2 switchAccount, 3 exitSDK, 4 sendGameStatics, 5
			// rechargeByQuota and 6 creatFloatButton. Messages posted before init has created
			// mIPayManager are dropped without any callback.
			switch (msg.what) {
			case 1:
				if (null != mIPayManager) {
					SDKLog.d(TAG, "login");
					mIPayManager.login(mActivity, mLoginCallBack);
				}
				break;

			case 2:
				if (null != mIPayManager) {
					SDKLog.d(TAG, "switchAccount");
					mIPayManager.switchAccount(mActivity, mLoginCallBack);
				}
				break;

			case 3:
				if (null != mIPayManager) {
					SDKLog.d(TAG, "exitSDK");
					// exitSDK takes no activity or callback, so no shared field is read for this
					// case.
					mIPayManager.exitSDK();
				}
				break;

			case 4:
				if (null != mIPayManager) {
					// The local data report runs first, and any exception from it is only logged.
					// This means the partner sendGameStatics below still runs when the report
					// fails.
					try {
					SDKLog.d(TAG, "sendGameStatics" +" type = "+type+" gameAccountId = "+gameAccountId+" serverId = "+serverId
							+"  serverId = "+serverId+" serverName = "+serverName
							+"  roleId ="+roleId+" roleName = "+roleName+" level = "+level
							+"vipLevel= "+vipLevel+" region= "+region+
							" extend1= "+extend1+" extend2= "+extend2);
						//上报数据
						new FYDataUtil().sendGameStatics(mActivity,type,gameAccountId,serverId,serverName,roleId,roleName,level,vipLevel,region,extend1,extend2);
					} catch (Exception e) {
						SDKLog.d(TAG,"数据上报异常");
					}
					// The partner interface takes no gameAccountId, vipLevel or region. Those
					// values only go to the local report.
					mIPayManager.sendGameStatics(mActivity, serverId, serverName,
							roleId, roleName, level, type, extend1, extend2);
				}
				break;

			case 5:
				if (null != mIPayManager) {
					// 支付
					Object[] args = (Object[]) msg.obj;
					mIPayManager.rechargeByQuota((Activity) args[0], (RechargeBean) args[1],
							(RechargeCallBack) args[2]);
				}
				break;
			//创建浮球按钮
			case 6:
				if (null != mIPayManager) {
					SDKLog.d(TAG, "creatFloatButton");
					// These arguments are fixed. The values passed to creatFloatButton() are never
					// stored, so they have no effect.
					mIPayManager.creatFloatButton(mActivity, true,1,1.0f);
				}
				break;
			}
		}

		;
	};

	/**
	 * 绑定用户
	 */
	public void bindUser() {
		if (null != mIPayManager) {
			mIPayManager.bindUser();
		}
	}

	/**
	 * <p>
	 * 是否已经绑定用户
	 * <p>
	 *
	 * @return true:绑定用户<br/>
	 *         false:正常用户
	 */
	public boolean isBindUser() {
		// Before init this reports false, the same answer as for an unbound user.
		if (null != mIPayManager) {
			return mIPayManager.isBindUser();
		} else {
			return false;
		}
	}

	/**
	 * 登录
	 *
	 * @param mActivity
	 * @param loginCallBack
	 */
	public void login(Activity mActivity, LoginCallBack loginCallBack) {
		// mLoginCallBack is shared with switchAccountSDK. A switch issued before this message runs
		// therefore takes over this login's callback.
		mLoginCallBack = loginCallBack;
		this.mActivity = mActivity;
		// Login and switchAccountSDK go through the handler. Logout and most other calls go
		// straight to the partner on the caller's thread.
		mHandle.sendEmptyMessage(1);
	}

	/**
	 * <p>
	 * 注销当前用户<br>
	 * <p>
	 *
	 * @param Activity
	 * @param logoutCallBack
	 */
	public void logout(Activity mActivity, LogoutCallBack logoutCallBack) {
		// Not queued, so it can run before a login that is still waiting in the handler.
		if (null != mIPayManager) {
			SDKLog.d(TAG, "logout");
			mIPayManager.logout(mActivity, logoutCallBack);
		}
	}

	/**
	 * <p>
	 * 切换账号
	 * <p>
	 *
	 * @param Activity
	 * @param loginCallBack
	 */
	public void switchAccountSDK(Activity mActivity, LoginCallBack loginCallBack) {
		this.mActivity = mActivity;
		mLoginCallBack = loginCallBack;
		mHandle.sendEmptyMessage(2);
	}

	/**
	 * <p>
	 * 退出SDK
	 * <p>
	 */
	public void exitSDK() {
		// Posted behind any earlier queued login, statistics or payment message, so those run
		// before the partner exits.
		mHandle.sendEmptyMessage(3);
	}

	//游戏内部用户信息统计
	public void sendGameStatics(Activity mActivity, String type,
								String gameAccountId, String serverId,
								String serverName, String roleId, String roleName,
								String level,String vipLevel,String region,String extend1,
								String extend2) {
		// Also replaces mActivity, which a login or switch still in the queue will then use.
		this.mActivity = mActivity;
		this.type = type;
		this.gameAccountId=gameAccountId;
		this.serverId = serverId;
		this.serverName = serverName;
		this.roleId = roleId;
		this.roleName = roleName;
		this.level = level;
		this.vipLevel = vipLevel;
		this.region = region;
		this.extend1 = extend1;
		this.extend2 = extend2;
		mHandle.sendEmptyMessage(4);

	}

	/**
	 * <p>
	 * 进入游戏统计<br>
	 * <p>
	 *
	 * @param Activity
	 * @param serverId
	 *            服务器名ID
	 * @param serverName
	 *            服务器名
	 * @param roleId
	 *            角色ID
	 * @param roleName
	 *            角色名
	 * @param level
	 *            角色等级
	 * @param stats
	 *            角色状态
	 */
	public void sendEnterGameStatics(Activity mActivity, String serverId,
			String serverName, String roleId, String roleName, String level,
			String stats, String extend1, String extend2) {
		// This is not routed through the handler. Here stats is passed in the position that
		// sendGameStatics fills with type.
		if (null != mIPayManager) {
			SDKLog.d(TAG, "sendEnterGameStatics serverId = " + serverId
					+ " serverName = " + serverName + " roleId = " + roleId
					+ "  roleName = " + roleName + " level = " + level
					+ "  stats =" + stats + " extend1 = " + extend1
					+ " extend2 = " + extend2);
			mIPayManager.sendGameStatics(mActivity, serverId, serverName,
					roleId, roleName, level, stats, extend1, extend2);
		}
	}

	// 提示弹框
	private void splusAlerdialog(final Activity mActivity, final String msg) {
		SDKLog.d(TAG, "splusAlerdialog msg = " + msg);
		// The dialog is built on the UI thread because callers of rechargeByQuota may be on
		// another thread.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The activity is captured at call time. A null listener on the button still
				// closes the dialog when it is tapped.
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setTitle("提示");
				builder.setMessage(msg);
				builder.setNegativeButton("确认", null);
				builder.show();
			}
		});

	}

	/**
	 * <p>
	 * 充值<br>
	 * <p>
	 *
	 * @param Activity
	 * @param rechargeBean
	 *            传递支付相关信息
	 * @param rechargeCallBack
	 *            支付回调
	 */
	@Deprecated
	public void recharge(Activity mActivity, RechargeBean rechargeBean,
			RechargeCallBack rechargeCallBack) {
		// Runs on the caller's thread and skips the product and order checks that rechargeByQuota
		// makes.
		if (null != mIPayManager) {
			SDKLog.d(TAG, "recharge = " + rechargeBean.toString());
			mIPayManager.recharge(mActivity, rechargeBean, rechargeCallBack);
		}
	}

	/**
	 * <p>
	 * 充值<br>
	 * <p>
	 *
	 * @param Activity
	 * @param rechargeBean
	 *            传递支付相关信息
	 * @param rechargeCallBack
	 *            支付回调
	 */
	public void rechargeByQuota(Activity mActivity, RechargeBean rechargeBean,
			RechargeCallBack rechargeCallBack) {

		this.mActivity = mActivity;
		this.mRechargeCallBack = rechargeCallBack;
		this.mRechargeBean = rechargeBean;
		// rechargeBean must be non-null, because it is dereferenced here before any check.
		SDKLog.d(TAG, "recharge = " + rechargeBean.toString());
		String productId = String.valueOf(rechargeBean.getProductId());
		String oriderId = rechargeBean.getOutOrderid();
		// productId comes from String.valueOf, so it is never null. A product id of 0 counts as
		// missing. For example, productId 0 with outOrderid "" shows the combined message and no
		// payment is posted.
		boolean isProductId = productId == null || "".equals(productId)
				|| "0".equals(productId);
		// Only null or "" counts as missing, so an order id of spaces passes.
		boolean isOriderId = oriderId == null || "".equals(oriderId);
		// For example, productId 12 with outOrderid "" shows only the order-id message. productId
		// 0 with outOrderid "A1" shows only the product-id message.
		if (isProductId && isOriderId) {
			splusAlerdialog(mActivity,
					"产品id(productId)不能为null\n订单号(oriderId)不能为null");
		} else if (isProductId) {
			splusAlerdialog(mActivity, "产品id(productId)不能为null");
		} else if (isOriderId) {
			splusAlerdialog(mActivity, "订单号(oriderId)不能为null");
		} else {
			// The payment is posted only when both the product id and the order id are present. It
			// carries the activity, bean and callback of this call.
			mHandle.sendMessage(mHandle.obtainMessage(5,
					new Object[] { mActivity, rechargeBean, rechargeCallBack }));
		}

	}

	/**
	 * <p>
	 * sdk生命周期<br>
	 * 将传递activity的生命周期放入该方法中<br>
	 * <p>
	 *
	 * @param Activity
	 */
	public void onCreate(Activity mActivity) {
		// Nothing here is reported back to the game. A missing config makes prop.getProperty
		// throw, and the empty catch swallows that, leaving the fields as far as they were set.
		try {
			// This reloads everything if any one of config, class or instance is missing. After
			// this block succeeds, init skips its own reflection step and only refreshes the
			// InitBean.
			if (null == prop || null == mIPayManagerClass
					|| null == mIPayManager) {
				// The config is reread even when prop is already loaded, as long as the class or
				// the instance is missing.
				prop = readXMLToPropertites(mActivity, "splusconfig.xml");
				// The partner class here comes from the "partner" entry in the XML config, trimmed
				// and parsed as an int. The usesdk value that init uses is not consulted. A
				// non-numeric entry throws and is swallowed below.
				mIPayManagerClass = Class.forName(ClassConstants
						.getClassPackName(Integer.parseInt(prop.getProperty(
								"partner").trim())));
				Method method = null;
				try {
					method = mIPayManagerClass.getMethod("getInstance");
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
				mIPayManager = (IPayManager) method.invoke(mIPayManagerClass);
				// This uses the two-argument inflactBean, so partnerId, gameKey and sdktype are
				// not set here. The log flag is also not forwarded at this point.
				mInitBean = InitBean.inflactBean(mActivity, prop);
				SDKLog.d("onCreate", "InitBean.inflactBean(activity, prop)="
						+ InitBean.initBean);
				mIPayManager.setInitBean(mInitBean);
				// The partner's onCreate is reached only on the call that performs this load.
				// Later onCreate calls, for example from a recreated activity, skip the whole
				// block.
				mIPayManager.onCreate(mActivity);
			}
		} catch (Exception e) {
		}

	}

	public void onResume(Activity mActivity) {

		// Both notifications are skipped together while no partner exists, so resumes and pauses
		// before init are not logged.
		if (null != mIPayManager) {
			mIPayManager.onResume(mActivity);
			// A new FYDataLogToServer is created on each lifecycle call. The data log is notified
			// only after the partner instance exists.
			new FYDataLogToServer(mActivity).onResume();
		}
	}

	/**
	 * 进入后台的方法 暂停游戏和SDK onPause();
	 */
	public void onPause(Activity mActivity) {
		if (null != mIPayManager) {
			mIPayManager.onPause(mActivity);
			new FYDataLogToServer(mActivity).onPause();
		}
	}

	/**
	 * Unlike resume, pause and destroy, start, stop and restart go to the partner only, with no
	 * data-log call.
	 */
	public void onStart(Activity mActivity) {
		if (null != mIPayManager) {
			mIPayManager.onStart(mActivity);
		}
	}

	public void onStop(Activity mActivity) {
		if (null != mIPayManager) {
			mIPayManager.onStop(mActivity);
		}
	}

	public void onRestart(Activity mActivity) {
		if (null != mIPayManager) {
			mIPayManager.onRestart(mActivity);
		}
	}

	public void onDestroy(Activity mActivity) {
		if (null != mIPayManager) {
			mIPayManager.onDestroy(mActivity);
			new FYDataLogToServer(mActivity).onDestory();

		}
	}

	/**
	 * onActivityResult() 对回掉数据的处理
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded only once a partner exists; results that arrive earlier are dropped.
		if (null != mIPayManager) {
			mIPayManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 在Activity的onNewIntent方法中调用
	 */
	public void onNewIntent(Intent intent) {
		if (null != mIPayManager) {
			mIPayManager.onNewIntent(intent);
		}
	}

	/**
	 * 窗口焦点改变
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		if (null != mIPayManager) {
			mIPayManager.onWindowFocusChanged(hasFocus);
		}
	}

	/***
	 * 读取配置
	 * 
	 * @param mContext
	 * @param filename
	 * @return
	 */
	public Properties readPropertites(Context mContext, String filename) {
		// Parses the asset in java.util.Properties text form (key=value lines).
		// readXMLToPropertites instead goes through SAXParserUtil.
		Properties prop = null;
		InputStream open = null;
		try {
			// An IOException while opening or loading gives null. Callers must treat null as "no
			// config".
			open = mContext.getResources().getAssets().open(filename);
			prop = new Properties();
			prop.load(open);
			return prop;
		} catch (IOException e) {
			prop = null;
		}
		return prop;
	}

	/***
	 * 读取XML配置
	 * 
	 * @param mActivity
	 * @param filename
	 * @return
	 */
	public Properties readXMLToPropertites(Context mActivity, String filename) {
		Properties prop = null;
		InputStream open = null;
		try {
			// This returns null when the asset cannot be opened. init turns that into error 6005.
			open = mActivity.getResources().getAssets().open(filename);
			SAXParserUtil parserUtil = new SAXParserUtil();
			prop = parserUtil.pareSAXXml(open);
			return prop;
		} catch (IOException e) {
		}
		return prop;
	}

	/**
	 * <p>
	 * 设置是否显示log信息<br>
	 *
	 * <p>
	 *
	 * @param useSDK
	 *            : 是否显示log信息
	 */
	@Deprecated
	public void setDBUG(boolean useSDK) {
		// The flag is kept so that a partner created later receives it in init. An existing
		// partner is updated immediately.
		mLogDbug = useSDK;
		if (null != mIPayManager) {
			SDKLog.d(TAG, "setDBUG");
			mIPayManager.setDBUG(useSDK);
		}
	}

	/**
	 * 角色升级、转生调用
	 * <p>
	 *
	 * @param serverId
	 *            服务器名ID
	 * @param serverName
	 *            服务器名
	 * @param roleId
	 *            角色ID
	 * @param roleName
	 *            角色名
	 * @param levelInfo
	 *            角色升级信息 (前端json数据)（{"cpu":"aa","memory":"bb"}）
	 */
	@Deprecated
	public void level(String serverId, String serverName, String roleId,
			String roleName, String levelInfo) {
		// Forwarded on the caller's thread, with levelInfo passed through unparsed as the caller's
		// JSON text.
		if (null != mIPayManager) {
			SDKLog.d(TAG, "level");
			mIPayManager.level(serverId, serverName, roleId, roleName,
					levelInfo);
		}
	}

	/**
	 * <p>
	 * 设置用户登陆类型<br>
	 * <p>
	 *
	 * @param PINT
	 *            登陆类型
	 */
	public void setLoginType(String PINT) {
		// Without a partner the type is discarded, and getLoginType keeps returning "0".
		if (null != mIPayManager) {
			mIPayManager.setLoginType(PINT);
		}
	}

	/**
	 * <p>
	 * 获取用户登陆类型<br>
	 * <p>
	 */
	public String getLoginType() {
		// Until the partner instance exists, the login type is reported as "0" and music is
		// reported as disabled.
		return null != mIPayManager ? mIPayManager.getLoginType() : "0";
	}

	/**
	 * MyCard充值
	 * <p>
	 *
	 * @param mActivity
	 * @param rechargeBean
	 *            传递支付相关信息
	 * @param rechargeCallBack
	 *            支付回调
	 */
	public void myCardRecharge(Activity mActivity, RechargeBean rechargeBean,
			RechargeCallBack rechargeCallBack) {
		if (null != mIPayManager) {
			mIPayManager.myCardRecharge(mActivity, rechargeBean,
					rechargeCallBack);
		}
	}

	/**
	 * 是否开启音乐
	 * <p>
	 *
	 * @return true 开启
	 */
	public boolean isMusicEnabled() {
		return null != mIPayManager ? mIPayManager.isMusicEnabled() : false;
	}

	/**
	 * 创建悬浮球
	 *
	 * @param activity
	 */
	public void creatFloatButton(Activity mActivity, boolean buttonFun, int j, float f) {
		// Only the activity is stored; the other three arguments are dropped.
		this.mActivity = mActivity;
			mHandle.sendEmptyMessage(6);
	}


	/**
	 * 移除悬浮球按钮
	 *
	 * @param activity
	 */
	@Deprecated
	public void dismissFloatButton(Activity activity) {
		// Uses the activity argument directly rather than the stored mActivity, and runs on the
		// caller's thread.
		if (null != mIPayManager) {
			SDKLog.d(TAG, "dissmissFloatButton");
			mIPayManager.dissmissFloatButton(activity);
		}
	}

	/**
	 * <p>
	 * 客服中心<br>
	 * <p>
	 *
	 * @param Activity
	 */
	public void cSCenter(Activity mActivity, String bussinessId) {
		if (null != mIPayManager) {
			mIPayManager.cSCenter(mActivity, bussinessId);
		}
	}

	/**
	 * 获取游戏渠道信息
	 *
	 */
	public SdkChanelInfo getSdkChanelInfo() {
		// This is null until init or onCreate has inflated the InitBean. It always asks the bean
		// for channel "1".
		return null != mInitBean ? mInitBean
				.getSdkChanelInfo("1") : null;
	}

	/**
	 * 转到用户中心
	 *
	 * @param activity
	 * @param logoutCallBack
	 */
	public void enterUserCenter(Activity activity,
			LogoutCallBack logoutCallBack) {
		if (null != mIPayManager) {
			SDKLog.d(TAG, "enterUserCenter");
			mIPayManager.enterUserCenter(activity, logoutCallBack);
		}
	}

	/**
	 * 进入论坛
	 *
	 * @param activity
	 */
	public void enterBBS(Activity activity) {
		if (null != mIPayManager) {
			SDKLog.d(TAG, "enterBBS");
			mIPayManager.enterBBS(activity);
		}
	}

	/**
	 * 登录用户信息
	 *
	 * @return XMEfunfunServerInfo
	 */
	public XMEfunfunServerInfo getXmEfunfunServerInfo() {
		// Null before init, so callers must check the result.
		return null != mIPayManager ? mIPayManager.getXmEfunfunServerInfo()
				: null;
	}

	/**
	 * 登录Efunfun用户
	 *
	 */
	public void loginEfunfunServer(Activity activity,
			XMLoginEfunfunServerCallBack xmLoginEfunfunUserCallBack) {
		if (null != mIPayManager) {
			mIPayManager.loginEfunfunUser(activity,
					xmLoginEfunfunUserCallBack);
		}
	}

	/**
	 * 查看Efunfun用户
	 *
	 */
	public void selectEfunfunUser(Activity activity,
			XMSelectEfunfunServerCallBack xmSelectEfunfunUserCallBack) {
		if (null != mIPayManager) {
			mIPayManager.selectEfunfunUser(activity,
					xmSelectEfunfunUserCallBack);
		}
	}

	/**
	 * 游戏分享
	 */
	@Deprecated
	public void doSdkShare(Activity mActivity, String title, String content,
			String imagePath, String targetUrl, String imageUrl,
			boolean showNotification, ShareSdkCallBack sharesdkCallBack, String sharetype, String backurl) {
		if (null != mIPayManager) {
			mIPayManager.doSdkShare(mActivity, title, content, imagePath,
					targetUrl, imageUrl, showNotification, sharesdkCallBack, sharetype, backurl);
		}
	}

	/**
	 * Each game-service call from here on is a direct, synchronous forward that is skipped without
	 * notice before init.
	 */
	public void AdjustGameLevelData(String type) {
		//提交游戏等级
		if (null != mIPayManager) {
			mIPayManager.AdjustGameLevelData(type);
		}
	}

	public void LeaderboardsSubmitScore(Activity mActivity,String leaderboardID, long score) {
		//游戏接口，提交排行榜积分
		if (null != mIPayManager) {
			mIPayManager.LeaderboardsSubmitScore(mActivity,leaderboardID,score);
		}
	}

	public void LeaderboardsShow(Activity mActivity,String leaderboardID) {
		//游戏接口，打开排行榜
		if (null != mIPayManager) {
			mIPayManager.LeaderboardsShow(mActivity,leaderboardID);
		}
	}
	public void showAchievements(Activity mActivity) {
		//游戏接口，打开成就
		if (null != mIPayManager) {
			mIPayManager.showAchievements(mActivity);
		}
	}
	/**
	 * Returns false while no partner exists.
	 */
	public boolean unlockAchievements(Activity mActivity,String achievementID) {
		//游戏接口，增加成就
		return null != mIPayManager ? mIPayManager.unlockAchievements(mActivity,achievementID) : false;
	}
	public void fbLoginStatus(FBLoginStatusCallback fbCallBack) {
		//游戏接口，获取fb登录状态
		if (null != mIPayManager) {
			mIPayManager.fbLoginStatus(fbCallBack);
		}
	}

	public FuctionManager getFuctionManager(){
		// Null while no partner exists.
		return null != mIPayManager ? mIPayManager.getFuctionManager() : null;
	}

	public void onGameDataLogToServer(Context context, String eventJson){
		// Unlike the lifecycle data-log calls, this runs even without a partner instance, and the
		// logger is constructed on the caller's thread.
		SDKLog.d(TAG, "onGameDataLogToServer : -->" + eventJson);
		// The context must be an Activity, or this cast throws ClassCastException.
		FYDataLogToServer fyDataLogToServer = new FYDataLogToServer((Activity) context);
		fyDataLogToServer.dataActiveToServer(eventJson);
	}

	public void requestExternalStoragePermission(Context mContext, SplusR2RequestPermissionCallback splusR2RequestPermissionCallback){
		// With no partner, the callback is never invoked.
		if(null!=mIPayManager){
			mIPayManager.requestExternalStoragePermission(mContext,splusR2RequestPermissionCallback);
		}
	}
	public void continuePay(){
		// This forwards to the partner's oriderCallback.
		if (null != mIPayManager) {
			mIPayManager.oriderCallback();
		}
	}
}
