/*
 * Adapts the host game SDK's channel interfaces to VivoUnionSDK for account login and switching,
 * payment, the exit dialog, role reporting, channel data and an update check. initGamesApi must
 * run first: it reads appId and cpId from metadata, starts the SDK and registers a handler that
 * buffers incoming order results in orderResults. init then fails if cpId is empty, and otherwise
 * publishes channelInfo into constants.ext_ad. getOrderId's server reply fills signature and
 * notifyUrl, which charge then passes to payV2. login registers the account callback once and
 * drains the buffered order results through requestOrderSign and queryOrderResult; channelUpdate
 * signs a request with HMAC-SHA256 and may open the store's update page.
 */
package cn.draritro.gamesdk.channel.impl.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.IChannelUpdate;
import cn.draritro.gamesdk.base.inter.IDataShare;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Constants;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.ToastUtil;
import cn.draritro.tools.AppUtils;
import cn.draritro.tools.device.DeviceInfoUtils;

import com.alibaba.fastjson.JSON;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance carries state between calls: the order fields written by getOrderId are read by
 * charge, and results buffered by the handler from initGamesApi are consumed by login.
 */
public class CommonSdkImplVivo implements CommonInterface, IApplication, IChannelUpdate, IDataShare, IOrder {
	protected ImplCallback callback;
	public Activity activity;
	Constants constants;
	/**
	 * Created on the first login and kept afterwards, so registerAccountCallback runs once per
	 * instance however often login or reLogin is called.
	 */
	VivoAccountCallback accountCallback;
	/**
	 * Starts empty, is replaced by the server signature in getOrderId, and is reset to empty when
	 * that reply has no data.
	 */
	String signature = "";
	/**
	 * Set on login success and cleared on account logout; payV2 sends it as the ext uid.
	 */
	String vivoUid;
	/**
	 * Filled from VivoUnionSDK.getChannelInfo in initGamesApi, with null replaced by an empty
	 * string.
	 */
	private String channelInfo;
	/**
	 * Both stay null until initGamesApi reads them from metadata, so calling init first makes it
	 * report failure.
	 */
	private String appId = null;
	private String cpId = null;
	String orderId = null;
	String orderExtra = null;
	/**
	 * Written only by getOrderId, from the key notifyUrl; an empty or unset value makes charge
	 * refuse to pay.
	 */
	String notifyUrl = null;

	@Override
	public void init(Activity activity, KKKGameInitInfo kkkGameInitInfo, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		constants = kkkGameInitInfo.getConfig().getConstants();
		Logger.d("cpid = " + cpId);
		Logger.d("CHANNEL_NEW_VERSION = 4.4.2.0");
		// cpId comes from initGamesApi; when it is still null or empty, init reports -1 and leaves
		// ext_ad untouched.
		if (TextUtils.isEmpty(cpId)) {
			callback.initOnFinish(-1, "参数为空");
		} else {
			try {
				// If building the JSON fails, the error is only printed and init still reports
				// success.
				JSONObject object = new JSONObject();
				object.put("channelInfo", channelInfo);
				Logger.d("init channelInfo : " + channelInfo);
				constants.ext_ad = object.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			callback.initOnFinish(0, "初始化成功");
		}
	}

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		if (accountCallback == null) {
			accountCallback = new VivoAccountCallback() {

				@Override
				public void onVivoAccountLogout(int code) {
					// 切换帐号
					CommonBackLoginInfo.getInstance().userId = "";
					vivoUid = "";
					callback.reloginOnFinish(0, "切换成功");
				}

				@Override
				public void onVivoAccountLoginCancel() {// 登錄取消
					callback.onLoginFail(-1);
				}

				@Override
				public void onVivoAccountLogin(String username, String uid, String authToken) {// 登錄成功
					vivoUid = uid;
					// The auth token and platform_api_version 1 go to the host as extra data; if a
					// put fails, the partly filled object is still sent.
					JSONObject object = new JSONObject();
					try {
						object.put("authtoken", authToken);
						object.put("platform_api_version", 1);
					} catch (Exception e) {
						e.printStackTrace();
					}
					callback.onLoginSuccess(uid, username, object, null, null);
				}
			};
			VivoUnionSDK.registerAccountCallback(activity, accountCallback);
		}
		VivoUnionSDK.login(activity);
		// 查询登录前收到的订单结果
		if (orderResults != null && orderResults.size() > 0) {
			for (final OrderResultInfo info : orderResults) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						Looper.prepare();
						requestOrderSign(info);
						Looper.loop();
					}
				}).start();
			}
			// Each thread already holds its own info, so clearing here stops the next login from
			// handling the same results again.
			orderResults.clear();
		}
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo kkkGameChargeInfo) {
		this.activity = activity;
		// With no notify URL only a toast is shown; payV2 is not started and callback.onPayFinish
		// is not called.
		if (TextUtils.isEmpty(notifyUrl)) {
			ToastUtil.toastInfo(activity, "回调地址为空取消支付");
		} else {
			// getOrderId builds the same description from the amount divided by 100, times the
			// rate, followed by the product name, so the two match.
			String des = kkkGameChargeInfo.getAmount() / 100*kkkGameChargeInfo.getRate() + kkkGameChargeInfo.getProductName();
			VivoUnionSDK.payV2(activity,new VivoPayInfo.Builder()
					.setAppId(appId)
					.setCpOrderNo(kkkGameChargeInfo.getOrderId())
					.setProductPrice(kkkGameChargeInfo.getAmount() + "")
					.setProductDes(des) // 商品描述
					.setProductName(kkkGameChargeInfo.getProductName()) // 商品名称
					.setNotifyUrl(notifyUrl) // 回调地址
					.setVivoSignature(signature) // cp的服务端获取的签名信息
					.setExtUid(vivoUid)
					.build(), new VivoPayCallback() {
				@Override
				public void onVivoPayResult(int payResultCode, OrderResultInfo data) {
					Logger.d("onVivoPayResult: " + data.getTransNo());
					// Only result code 0 counts as paid and is reported back with
					// sendCompleteOrderNotification; every other code becomes -1 for the host.
					if (payResultCode == 0) {
						callback.onPayFinish(0);
						VivoUnionSDK.sendCompleteOrderNotification(data);//上报成功
					} else {//支付失败
						callback.onPayFinish(-1);
					}
				}
			});
		}
	}
	@Override
	public boolean showExitView(Activity activity) {
		// The dialog's result arrives later through exitViewOnFinish: 0 on confirm, -1 on cancel.
		// Returning true tells the caller this channel shows its own exit view.
		VivoUnionSDK.exit(activity, new VivoExitCallback() {
			@Override
			public void onExitConfirm() {
				callback.exitViewOnFinish(0, "游戏退出");
			}

			@Override
			public void onExitCancel() {
				callback.exitViewOnFinish(-1, "继续游戏");
			}
		});
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean b) {

	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		// Delegates to login, so it also reuses the stored account callback and drains any
		// buffered order results.
		login(activity, sdkLoginInfo);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean b) {
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData kkkGameRoleData) {
		this.activity = activity;
	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData kkkGameRoleData) {
		this.activity = activity;
	}

	@Override
	public void roleLogin(Activity activity, final KKKGameRoleData data) {
		// The role report runs on its own thread with a prepared Looper. loop() serves what is
		// already queued on it, and the thread ends.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				Logger.d("submitExtendData");
				VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(data.getRoleId(), data.getRoleLevel(), data.getRoleName(), data.getServerId(), "无"));
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}).start();
	}

	@Override
	public void getOrderId(Activity activity, final KKKGameChargeInfo chargeInfo, final IRequestCallback requestCallback) {
		try {
			JSONObject object = new JSONObject();
			object.put("productName", chargeInfo.getProductName());
			// Same description formula as in charge, so the server order and the payment carry
			// identical text.
			String des = chargeInfo.getAmount() / 100 * chargeInfo.getRate() + chargeInfo.getProductName();
			object.put("productDesc", des);
			object.put("platform_api_version", 2);
			// The host's server call produces the order; this wrapper pulls channel fields out of
			// the reply before forwarding it.
			callback.getOrderId(object, chargeInfo, new IRequestCallback() {
				@Override
				public void onResponse(ResultInfo resultInfo) {
					// With data present, chargeInfo's state is true only when ext_channel_resp
					// exists; signature and notifyUrl are replaced only if their keys are present,
					// otherwise earlier values stay.
					if (resultInfo != null && !TextUtils.isEmpty(resultInfo.data)) {
						try {
							JSONObject obj = new JSONObject(resultInfo.data);
							if (obj.has("ext_channel_resp")) {
								chargeInfo.setState(true);
								JSONObject ext = obj.getJSONObject("ext_channel_resp");
								if (ext.has("signature")) {
									signature = ext.getString("signature");
								}
								if (ext.has("notifyUrl")) {
									notifyUrl = ext.getString("notifyUrl");
								}
							} else {
								chargeInfo.setState(false);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						// A null reply or one without data clears the order fields and marks the
						// charge failed; notifyUrl keeps its last value.
						orderId = "";
						signature = "";
						orderExtra = "";
						chargeInfo.setOrderId("");
						chargeInfo.setState(false);
					}
					// The caller gets the original result, which may be null.
					requestCallback.onResponse(resultInfo);
				}
			});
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
		return "3.1.4";
	}

	@Override
	public String getChannelName() {
		return "vivo";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void initGamesApi(Application application) {
		Logger.d("vivo init sdk");
		appId = MetaDataUtil.getAppIdSting(application) + "";
		cpId = MetaDataUtil.getCPIDByString(application);
		VivoUnionSDK.initSdk(application, appId, false);
		
		channelInfo = VivoUnionSDK.getChannelInfo(application);
		if (channelInfo == null) {
			channelInfo = "";
		}
		Logger.d("initGameApi channelInfo : " + channelInfo);
		// Every order result the SDK delivers is appended to orderResults, creating the list on
		// first use; nothing handles them until the next login.
		VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {
			@Override
			public void process(OrderResultInfo info) {
				Logger.d("vivo order process: " + info.toString());
				if (orderResults == null) {
					orderResults = new ArrayList<>();
				}
				orderResults.add(info);
			}
		});
	}

	/**
	 * Null until the first order result arrives; filled by the handler registered in initGamesApi
	 * and emptied by login.
	 */
	List<OrderResultInfo> orderResults;


	/**
	 * Sends the order's identifiers and amount to the host's get_sign request; only a reply with
	 * code 0 whose data has a sign leads to queryOrderResult, and other replies drop the order.
	 */
	private void requestOrderSign(final OrderResultInfo orderResultInfo) {
		Logger.d("queryOrderResult");
		JSONObject params = new JSONObject();
		try {
			params.put("appId", appId);
			params.put("cpId", cpId);
			params.put("cpOrderNumber", orderResultInfo.getCpOrderNumber());
			params.put("orderNumber", orderResultInfo.getTransNo());
			params.put("orderAmount", orderResultInfo.getProductPrice());
			params.put("version", "1.0.0");
			callback.callRequest("get_sign", params, new IRequestCallback() {
				@Override
				public void onResponse(ResultInfo resultInfo) {
					if (resultInfo.code == 0) {
						try {
							JSONObject obj = new JSONObject(resultInfo.data);
							String sign = obj.getString("sign");
							Logger.d("queryOrderResult.signature 服务端签的= " + sign);
							queryOrderResult(orderResultInfo, sign);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void queryOrderResult(OrderResultInfo info, String sign) {
		// The server sign is paired with the same appId, cpId, order numbers and amount that were
		// sent for signing.
		VivoQueryOrderInfo.Builder builder = new VivoQueryOrderInfo.Builder(sign);
		builder.appId(appId)
				.cpId(cpId)
				.cpOrderNumber(info.getCpOrderNumber())
				.orderNumber(info.getTransNo())
				.orderAmount(info.getProductPrice());
		Logger.d("appId=" + appId);
		Logger.d("cpId=" + cpId);
		Logger.d("cpOrderNumber=" + info.getCpOrderNumber());
		Logger.d("orderNumber=" + info.getTransNo());
		Logger.d("orderAmount=" + info.getProductPrice());
		Logger.d("signature=" + sign);

		VivoUnionSDK.queryOrderResult(builder.build(), new QueryOrderCallback() {
			@Override
			public void onResult(int i, OrderResultInfo orderResultInfo) {
				Logger.d("queryOrderResult.i=" + i);
				// Status 0 triggers the completion notification, 3 is only logged, and any other
				// status is ignored.
				switch (i) {
					case 0:// 查询成功
						Logger.d("queryOrderResult.STATUS_PAY_SUCCESS");
						VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);//上报
						break;
					case 3:
						Logger.d("queryOrderResult.STATUS_PAY_UNTREATED");
						break;
					default:
						break;
				}

			}
		});
	}

	@Override
	public void attachBaseContext(Application application, Context context) {

	}

	@Override
	public HashMap<String, String> getDataMap(Activity activity, String uniqueKKKSDKMohther) {
		// No map data for this channel; callers receive null.
		return null;
	}

	/**
	 * 获得渠道信息
	 */
	@Override
	public JSONObject getDataJson(Activity activity, String uniqueKKKSDKMohther) {
		// Returns the same channelInfo that init wrote into constants.ext_ad.
		JSONObject jo = new JSONObject();
		try {
			jo.put("channelInfo", channelInfo);
		} catch (JSONException e) {
			Logger.d("vivo put ext JSONException");
			e.printStackTrace();
		}
		return jo;
	}

	/**
	 * 检查更新
	 */
	@Override
	public void channelUpdate(String uniqueKKKSDKMohther) {
		try {
			// Uses the activity stored by the latest call such as init or login; if it is null the
			// exception is caught below and no check runs.
			String pkgName = activity.getPackageName();
			String androidVersion = Build.VERSION.RELEASE;
			String model = DeviceInfoUtils.getModel();
			final int versionCode = AppUtils.getVersionCode(activity);
			// This local appId shadows the field and is read from separate metadata; both it and
			// appKey must be non-empty or no request is sent.
			String appId = MetaDataUtil.getVivoAccount(activity);
			final String appKey = MetaDataUtil.getAppkey(activity);
			final long timestamp = System.currentTimeMillis();
			if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
				JSONObject object = new JSONObject();
				object.put("account", appId);
				object.put("timestamp", timestamp);
				object.put("method", "getOnlineVersion");
				// The sign covers the same account, timestamp, method and bizParam values placed
				// in the request body.
				String sign = generateSign(appKey, appId, timestamp, "getOnlineVersion", pkgName, androidVersion, model);
				object.put("sign", sign);

				JSONObject bizParam = new JSONObject();
				bizParam.put("packageName", pkgName);
				bizParam.put("androidVersion", androidVersion);
				bizParam.put("model", model);
				object.put("bizParam", bizParam);

				callback.callRequest("getVivoOnlineVersion", object, new IRequestCallback() {
					@Override
					public void onResponse(ResultInfo resultInfo) {
						// Both the host result code and the inner code must be 0. versionCode
						// arrives as a string and is parsed, and any parse or key error is caught.
						if (resultInfo.code == 0) {
							try {
								JSONObject o = new JSONObject(resultInfo.data);
								int code = o.getInt("code");
								if (code == 0) {
									JSONObject obj = o.getJSONObject("data");
									String token = obj.getString("token");
									int versionCode1 = Integer.parseInt(obj.getString("versionCode"));
									openUpdatePage(versionCode1, versionCode, token);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Top-level order does not matter because buildSignContent sorts the keys; the TreeMap keeps
	 * bizParam's keys sorted, for example androidVersion, model, packageName, when it is
	 * serialized as JSON.
	 */
	private String generateSign(String appKey, String appId, long timestamp, String method, String pkgName, String androidVersion, String model) {
		Map<String, Object> params = new HashMap<>();
		params.put("account", appId);
		params.put("timestamp", timestamp);
		params.put("method", method);
		Map<String, String> bizParam = new TreeMap<>();
		bizParam.put("packageName", pkgName);
		bizParam.put("androidVersion", androidVersion);
		bizParam.put("model", model);
		params.put("bizParam", bizParam);
		String content = buildSignContent(params);
		return hmacSha256(content, appKey);
	}

	/**
	 * 按照字典排序的方式组装成字符串
	 *
	 * @return 排序后的字符串
	 */
	private static String buildSignContent(Map<String, Object> params) {
		// Top-level keys are sorted and joined as key=value&. The key sign and null values are
		// skipped, and the trailing & is removed. For example:
		// account=A&bizParam={"androidVersion":"10","model":"M","packageName":"p"}&method=getOnlineVersion&timestamp=1000.
		List<String> keys = new ArrayList<>(params.keySet());
		Collections.sort(keys);
		StringBuilder content = new StringBuilder();
		for (String key : keys) {
			if ("sign".equals(key)) {
				continue;
			}
			Object paramValue = params.get(key);
			if (paramValue == null) {
				continue;
			}
			content.append(key).append("=");
			if ("bizParam".equals(key)) {
				content.append(JSON.toJSONString(paramValue)).append("&");
			} else {
				content.append(paramValue).append("&");
			}
		}
		if (content.length() > 0) {
			content.deleteCharAt(content.length() - 1);
		}
		return content.toString();
	}

	/**
	 * HMAC-SHA256算法
	 *
	 * @param content 待加密内容
	 * @param key     密钥
	 * @return 加密结果
	 */
	private static String hmacSha256(String content, String key) {
		// Stays null when any step fails, so the caller then sends a null sign.
		String sign = null;
		try {
			// Key and content are both encoded as UTF-8 before the MAC is computed.
			byte[] keyBytes = key.getBytes(Charset.forName("UTF-8"));
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "HmacSHA256");
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(keySpec);
			byte[] signedBytes = mac.doFinal(content.getBytes(Charset.forName("UTF-8")));
			sign = bytesToHex(signedBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign;
	}

	/**
	 * 二进制转十六进制字符串
	 *
	 * @param bytes 二进制数据
	 * @return 十六进制编码后的字符串
	 */
	private static String bytesToHex(byte[] bytes) {
		final int length = bytes.length;
		StringBuilder hexText = new StringBuilder(length * 2);
		int digital;
		for (int i = 0; i < length; i++) {
			digital = bytes[i];
			// Turns the signed byte into 0..255 and pads to two digits: -1 becomes 255 and "ff",
			// and 10 becomes "0a"; a 32-byte HMAC gives 64 lowercase hex characters.
			while (digital < 0) {
				digital += 256;
			}
			if (digital < 16) {
				hexText.append("0");
			}
			hexText.append(Integer.toString(digital, 16));
		}
		return hexText.toString();
	}


	/**
	 * Opens the update page only when the server version is strictly greater and a token exists:
	 * server 12 with local 11 opens it, while equal versions do nothing.
	 */
	final void openUpdatePage(int serverVersion, int localVersion, String downloadToken) {
		try {
			String pkgName = activity.getPackageName();
			if (serverVersion > localVersion && downloadToken != null) {
				// The package name fills pkgName, t_from and cpPkgName, and the server token is
				// passed as downloadToken.
				Uri mUri = new Uri.Builder().scheme("vivogame")
						.authority("game.vivo.com").appendPath("openjump")
						.appendQueryParameter("j_type", "1")
						.appendQueryParameter("action", "1")
						.appendQueryParameter("update", "1")
						.appendQueryParameter("pkgName", pkgName)
						.appendQueryParameter("t_from", pkgName)
						.appendQueryParameter("spPkgName", "gamecp.vivo.com.cn")
						.appendQueryParameter("cpPkgName", pkgName)
						.appendQueryParameter("downloadToken",
								downloadToken).build();
				Intent it = new Intent(Intent.ACTION_VIEW);
				it.setData(mUri);
				// NEW_TASK and CLEAR_TOP are set on the view intent; if no app handles the URI,
				// startActivity throws and the catch below swallows it.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(it);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
