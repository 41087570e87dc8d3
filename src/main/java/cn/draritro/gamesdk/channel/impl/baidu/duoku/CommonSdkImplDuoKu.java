/*
 * Connects the common game-SDK interface to the BDGameSDK library. init configures the library
 * with the id and key loaded by the base class and reports the init result through the shared
 * callback, and initListeners registers account-switch and session-invalid listeners. Login,
 * charge and exit forward to the library and turn its result codes into callback calls. loginUid
 * tracks the current user: login or switch sets it, while a switch-out, session loss, exit or
 * relogin clears it, and charge sends it as the CP uid. A Handler takes message 1233 to fetch
 * announcements after init and 1234 to show the floating window after login.
 */
package cn.draritro.gamesdk.channel.impl.baidu.duoku;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.channel.impl.baidu.CommonSdkImplBaiDuBase;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** 百度多酷SDK适配 **/
public class CommonSdkImplDuoKu extends CommonSdkImplBaiDuBase {
	String loginUid;
	String[] appInfo ;
	private ActivityAdPage adPage; // 广告对象
    private ActivityAnalytics analytics;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this adapter, so
	 * both actions run on that thread. The floating-window call has its exceptions caught and
	 * logged so that they never escape handleMessage.
	 */
	Handler handler = new Handler() 
	{
		public void handleMessage(Message msg) {
			if (msg.what == 1233) {
				Logger.d("获取公告");
				// Uses the inherited activity field, which is whichever Activity was passed in
				// most recently.
				BDGameSDK.getAnnouncementInfo(activity);
				Logger.d("获取公告end");
			} else if (msg.what == 1234) {
				try {
					BDGameSDK.showFloatView(activity);

				} catch (Exception e) {
					e.printStackTrace();
					Logger.d("showFloatView exception");
				}
			}
		};
		
	};
	
	@Override
	public void init(Activity activity, KKKGameInitInfo info, ImplCallback callback) {
		super.init(activity, info, callback);
		// An optional older id and key pair. When present it is handed to oldDKSdkSetting before
		// the new setting is built.
		String[] oldappInfo = MetaDataUtil.getBaiDuOldData(activity);
		if(oldappInfo != null ){
			BDGameSDK.oldDKSdkSetting(oldappInfo[0], oldappInfo[1]);
			Logger.d("oldappid = "+oldappInfo[0] + "   oldappkey"+oldappInfo[1]);
		}
		BDGameSDKSetting bdGameSDKSetting = new BDGameSDKSetting();
		// appId and appKey were filled by super.init above, which is why that call comes first.
		bdGameSDKSetting.setAppID(appId);
		bdGameSDKSetting.setAppKey(appKey);
		bdGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		// info must be non-null; its landscape flag picks the orientation, with portrait as the
		// fallback.
		if(info.isLandScape()){
			bdGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
		}
		else{
			bdGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
		}
		// The caller is told 0 once the SDK answers with success. A non-zero SDK result calls
		// initOnFinish with -1.
		BDGameSDK.init(activity, bdGameSDKSetting, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,Void extraData) {
				Logger.d("onResponse code : " + resultCode + " , desc : " + resultDesc);
				switch (resultCode) {
				case 0:
					callback.initOnFinish(0, "初始化成功");
       			    // 延迟后通知主线程获取公告
       			    new Thread(new Runnable() {
                		public void run() {
                			try
                			{
                				Thread.sleep(500);
                				Message msg = new Message();
                				msg.what = 1233;
                				handler.sendMessage(msg);
                			} catch (InterruptedException e)
                			{
                				e.printStackTrace();
                			}
                		}

                	}).start();
					

					break;
				default:
					callback.initOnFinish(-1, "初始化失败");
					break;
				}

			}

		});
		// Runs as soon as BDGameSDK.init returns, whatever result its listener later reports.
		initListeners(activity);
		
		
	}
	
	// 初始化监听器
    private void initListeners(Activity activity) {
    
    	// These objects are created only here, which is why the lifecycle methods null-check them
    	// when called before init.
    	analytics = new ActivityAnalytics(activity);
        
        adPage = new ActivityAdPage(activity, new ActivityAdPage.Listener() {
            @Override
            public void onClose() {
            }
        });
        
        // 悬浮窗切换账号监听
		BDGameSDK.setSuspendWindowChangeAccountListener(activity, new IResponse<Void>() {
			
			@Override
			public void onResponse(int resultCode, String resultDesc,Void extraData) {
				handleSwitchResponse(resultCode, resultDesc, extraData);
			}
			
			public void handleSwitchResponse(int resultCode, String resultDesc,Void extraData) {
				Log.i("123", "BDGameSDK.切换.onResponse");
				// Codes -21 and -20 clear loginUid and report reloginOnFinish(1). Any other
				// non-zero code reports the same result but leaves loginUid as it was.
				if (-21 == resultCode) {
					callback.reloginOnFinish(1, "切换账号成功");
					
					loginUid = null;
				} else if (-20 == resultCode) {
					loginUid = null;
					callback.reloginOnFinish(1, "切换账号成功");
				} else if (0 == resultCode) {
					loginUid = BDGameSDK.getLoginUid(); // 调用此函数获得当前登录用户uid
					// On success the new uid goes into the shared CommonBackLoginInfo with
					// isChangeUser set, which is what getUserId returns. onLoginSuccess receives
					// "1" as its fourth argument, where plain login passes null.
					CommonBackLoginInfo comInfo=CommonBackLoginInfo.getInstance();
					comInfo.userId=loginUid;
					comInfo.isChangeUser=true;
					JSONObject extension = new JSONObject();
		    		try {
						extension.put("AppID", appId);
						extension.put("AccessToken", BDGameSDK.getLoginAccessToken());
					} catch (JSONException e) {
						// A JSONException is only printed; login success is still reported with
						// whatever the extension holds.
						e.printStackTrace();
					}
		    		callback.onLoginSuccess(loginUid, loginUid, extension, "1", null);
					Message msg = new Message();
					msg.what = 1234;
					handler.sendMessage(msg);
				} else {
					callback.reloginOnFinish(1, "切换账号成功");
				}
			}
		});
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			
			@Override
			public void onResponse(int resultCode, String resultDesc,Void extraData) {
				handleSessionInvalid(resultCode, resultDesc, extraData);
			}

			public void handleSessionInvalid(int resultCode, String resultDesc,Void extraData) {
				// Only code 0 acts: it clears the uid and reports reloginOnFinish(3).
				if (0 == resultCode) {
					loginUid = null;

					Logger.d("setSessionInvalidListener 用户回话失效");
					
					callback.reloginOnFinish(3, "切换账号成功");
				}
			}
		});
    }
    @Override
	public void login(Activity activity, SdkLoginInfo info) {
		super.login(activity, info);
		BDGameSDK.login(activity, new IResponse<Void>() {
					
					@Override
					public void onResponse(int resultCode, String resultDesc,Void extraData) {
						handleLoginResponse(resultCode, resultDesc, extraData);
					}

					public void handleLoginResponse(int resultCode, String resultDesc,Void extraData) {
						switch (resultCode) {
						case 0:
							Logger.d("登录成功");
							// Stored for charge, which sends it as the CP uid of every order.
							loginUid = BDGameSDK.getLoginUid();
							JSONObject extension = new JSONObject();
				    		try {
								extension.put("AppID", appId);
								extension.put("AccessToken", BDGameSDK.getLoginAccessToken());
							} catch (JSONException e) {
								e.printStackTrace();
							}
				    		callback.onLoginSuccess(loginUid, loginUid, extension, null, null);
							// 登录成功后显示悬浮窗
							Message msg = new Message();
							msg.what = 1234;
							handler.sendMessage(msg);
							break;
						// A cancel (-20) and any other failure both report onLoginFail(-1); only
						// the log text differs.
						case -20:
							Logger.d("取消登录");
							callback.onLoginFail(-1);
							break;
						default:
							Logger.d("登录失败");
							callback.onLoginFail(-1);
							break;
						}
					}
		});
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		super.charge(activity, chargeInfo);
		Logger.d("chargeInfo = "+chargeInfo.toString());
		String callBackInfo = chargeInfo.getCallBackInfo();
		
		final PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(chargeInfo.getOrderId()); // cp的订单号
		payOrderInfo.setProductName(chargeInfo.getProductName()); // 商品名称
		// Amounts of 100 or more are sent as a price in cents, e.g. 600 becomes 600. Smaller
		// amounts, e.g. 50, send a price of 0 and pass chargeInfo.getRate() as the exchange ratio
		// instead.
		if(chargeInfo.getAmount() >= 100){
			payOrderInfo.setTotalPriceCent(chargeInfo.getAmount()); // 商品价格，单位为分
		}else{
			payOrderInfo.setTotalPriceCent(0); // 价格置0，使用兑换比率
			payOrderInfo.setRatio(chargeInfo.getRate());// 兑换比率
		}
		payOrderInfo.setExtInfo(callBackInfo); // 透传信息
		// Null if no login succeeded yet, or after a switch-out, session loss, exit or relogin
		// cleared it.
		payOrderInfo.setCpUid(loginUid);
		Logger.d("payOrderInfo :  CooperatorOrderSerial = "+payOrderInfo.getCooperatorOrderSerial()+"  ProductName = "+payOrderInfo.getProductName() +" TotalPriceCent =  "
					+payOrderInfo.getTotalPriceCent()+ " ExtInfo = "+payOrderInfo.getExtInfo());
		BDGameSDK.pay(activity, payOrderInfo, null,
				new IResponse<PayOrderInfo>() {
					
					@Override
					public void onResponse(int resultCode, String resultDesc,PayOrderInfo extraData) {
						handlePayResponse(resultCode, resultDesc, extraData);
					}

					public void handlePayResponse(int resultCode, String resultDesc,PayOrderInfo extraData)
					{
						String desc = "";
						// Codes 0 (paid) and -32 (submitted, result unknown) both report 0. Codes
						// -30 (cancelled) and -31 (failed) both report -2.
						switch (resultCode) {
						case 0:
							desc = "支付成功:" + resultDesc;
							callback.onPayFinish(0);
							break;
						case -32:
							
							desc = "订单已经提交，支付结果未知";
							callback.onPayFinish(0);
							break;
						case -30:
							desc = "取消支付";
							callback.onPayFinish(-2);
							break;
						case -31: // 支付失败
							desc = "支付失败：" + resultDesc;
							callback.onPayFinish(-2);
							break;
						// Any other code makes no callback and only logs an empty description.
						default:
							break;
						}
						Logger.d("支付结果--" + desc);
					}
		});
	}
	
	@Override
	public boolean showExitView(Activity activity) {
		super.showExitView(activity);
		
		 // The library shows its own exit screen. The listener clears the uid and reports
		 // exitViewOnFinish(0) only when the library signals exit, while true is returned at once
		 // to say the view was shown.
		 BDGameSDK.gameExit(activity, new OnGameExitListener() {
       		    @Override
       		  
       		    public void onGameExit() {
       			 loginUid = null;
          			callback.exitViewOnFinish(0, "退出游戏");
       		    }
       		});
		return true;
	}
	
	@Override
	public boolean getAdult(Activity activity) {
		super.getAdult(activity);
		return false;
	}
	@Override
	public void reLogin(Activity activity, SdkLoginInfo info) {
		super.reLogin(activity, info);
		// The uid is cleared and the normal login flow is reused, so the outcome arrives through
		// onLoginSuccess or onLoginFail rather than reloginOnFinish.
		loginUid=null;
		login(activity,info);
	}
	
	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		// The floating window opened after login is closed here.
		BDGameSDK.closeFloatView(activity);
		if(adPage != null){
			adPage.onPause();
		}
	}

	
	
	
    @Override
    public void onResume(Activity activity) {
    	super.onResume(activity);
        if (analytics != null) {
            analytics.onResume();
        }
        if(adPage !=null){
        	adPage.onResume();	
        }
        
        // The ad page and analytics resume first and the library last; onPause pauses the same
        // three objects.
        BDGameSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
    	super.onPause(activity);
        if(adPage != null){
	        adPage.onPause();
        }
        if (analytics != null) {
            analytics.onPause();
        }
        BDGameSDK.onPause(activity);
    }
    
  

    @Override
    public void onStop(Activity activity) {
    	super.onStop(activity);
    	if(adPage != null){
    	 adPage.onStop();
    	}
    }
    
	
	@Override
	public String getUserId() {
		// Reads the shared login info, which this class fills only in the account-switch listener.
		return CommonBackLoginInfo.getInstance().userId;
	}
	
	@Override
	public String getChannelVersion() {
		// Fixed strings that this adapter reports as the channel version and, below, the channel
		// name.
		return "4.3.1";
	}

	@Override
	public String getChannelName() {
		return "duoku";
	}
	@Override
	public boolean hasExitView() {	
		// true tells callers to go through showExitView, which delegates to the library's exit
		// screen.
		return true;
	}
	@Override
	public void initGamesApi(Application gameApplication) {
		// An application-level hook, separate from init, that passes the Application to the
		// library.
		BDGameSDK.initApplication(gameApplication);
	}
	

	
}
