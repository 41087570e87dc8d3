/*
 * Adapts the SDK's common channel, lifecycle and application interfaces to Huawei HMS. init reads
 * the app id, merchant id and Base64 private key from manifest metadata, calls HMSAgent.connect,
 * and reports success right after that call. login hands its result to HuaweiLoginHandler, which
 * stores userData and starts a certification query. An activity result with request code 3332
 * repeats that query for the stored user. charge signs the request's sorted, non-empty fields with
 * SHA256withRSA, so init must have loaded the key fields before any charge.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Constants;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.Utils;
import cn.draritro.gamesdk.channel.entry.HuaweiPushRevicer;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HuaweiChannel implements CommonInterface, IActivityCycle, IApplication, HuaweiPushRevicer.PushCallback {
	// 华为HMS所需要的数据
	String pushToken;
	/**
	 * Base64 text of a PKCS#8 RSA key, decoded again on every signWithRsa call; set only when init
	 * finds the HMS metadata.
	 */
	String privateKey;// 支付所需要的密钥
	String merchantId;// 支付所需要的商家Id
	/**
	 * Each PayReq uses this value twice: as applicationID, which is signed, and as extReserved,
	 * which is not.
	 */
	String appId;// 支付所需要的应用ID
	//华为HMS 实名认证
	GameUserData userData;

	Activity activity;
	/**
	 * Set in init and used by every handler that reports back to the host, such as
	 * HuaweiLoginHandler.
	 */
	ImplCallback callback;
	private Constants constants;

	/**
	 * When the metadata is missing, init fails with -1 before touching HMS, so no push callback or
	 * connection is set up.
	 */
	@Override
	public void init(Activity activity, KKKGameInitInfo kirnInfo, ImplCallback callback) {
		this.activity = activity;
		this.callback = callback;
		this.constants = kirnInfo.getConfig().getConstants();

		Logger.d("hms初始化");
		// A non-null result is read by position: 0 is the app id, 1 the merchant id and 2 the
		// private key.
		String[] hms = MetaDataUtil.getHuaWeiHMS(this.activity);
		if (hms == null) {
			this.callback.initOnFinish(-1, "初始化失败，参数为空");
			return;
		}
		this.appId = hms[0];
		this.merchantId = hms[1];
		this.privateKey = hms[2];
		HuaweiPushRevicer.registerPushCallback(this);
		HMSAgent.connect(activity, new HuaweiConnectHandler(this, activity));
		// Success is reported as soon as connect is called, whatever code HuaweiConnectHandler
		// later logs.
		this.callback.initOnFinish(0, "华为HMS初始化成功");

	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("华为HMS登录");
		// The outcome arrives in HuaweiLoginHandler, which reads callback and writes userData on
		// this instance.
		HMSAgent.Game.login(new HuaweiLoginHandler(this), 1);
	}

	/**
	 * Each call starts its own thread running HmsLoginTask with the user data and return code.
	 */
	void startWorker(final GameUserData ud, final int retCode) {
		new Thread(new HmsLoginTask(this, ud, retCode)).start();
	}

	/**
	 * afterCertTry is false when called from the login handler and true from onActivityResult; it
	 * is passed to HmsCertificationCallback together with the user.
	 */
	void checkCertification(GameUserData ud, boolean afterCertTry) {
		// need to verify the real name
		Logger.d("HMS查询实名状态...");
		HMSAgent.Game.getCertificationInfo(new HmsCertificationCallback(this, afterCertTry, ud));
	}

	final void startRealNameVerify() {
		Logger.d("HMS发起实名...");
		HMSAgent.Game.getCertificationIntent(new HmsCertificationIntentCallback(this));
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;
		HMSAgent.Pay.pay(buildPayReq(chargeInfo), new HmsPayCallback(this));
	}

	private PayReq buildPayReq(KKKGameChargeInfo resultInfo) {
		PayReq payReq = new PayReq();
		// The Locale.US symbols keep the decimal separator a dot in locales that use a comma.
		DecimalFormat dFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		int amount = resultInfo.getAmount();
		// The amount is in hundredths: 1999 becomes "19.99" and 500 becomes "5.00".
		String amountPrice = dFormat.format(amount / 100.0);
		payReq.productName = resultInfo.getProductName();
		payReq.productDesc = Utils.getDes(resultInfo);
		payReq.merchantId = merchantId;
		payReq.applicationID = appId;
		payReq.amount = amountPrice;
		payReq.requestId = resultInfo.getOrderId();
		payReq.country = "CN";
		payReq.currency = "CNY";
		payReq.sdkChannel = 1;
		payReq.urlVer = "2";
		payReq.merchantName = constants.huawei_company_name;
		payReq.serviceCatalog = "X6";
		payReq.extReserved = appId;
		// This must stay last so that every signed field is already set; if signing fails, sign
		// stays null.
		payReq.sign = signWithRsa(getSignContent(payReq));
		return payReq;
	}

	/**
	 * Only these thirteen fields are signed, while merchantName, serviceCatalog and extReserved
	 * are not. Fields that buildPayReq never sets, such as url and expireTime, are null and are
	 * dropped by joinParams. The key urlver is lowercase.
	 */
	public String getSignContent(PayReq params) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("merchantId", params.getMerchantId());
		map.put("applicationID", params.getApplicationID());
		map.put("productName", params.getProductName());
		map.put("productDesc", params.getProductDesc());
		map.put("requestId", params.getRequestId());
		map.put("amount", params.getAmount());
		map.put("partnerIDs", params.getPartnerIDs());
		map.put("currency", params.getCurrency());
		map.put("country", params.getCountry());
		map.put("url", params.getUrl());
		map.put("urlver", params.getUrlVer());
		map.put("expireTime", params.getExpireTime());
		map.put("sdkChannel", params.getSdkChannel());
		String content = joinParams(map, false);
		return content;
	}

	/**
	 * Sorts the keys in case-sensitive String order and joins them as key=value with &, without
	 * URL-encoding. With flag false, null or empty values are skipped: {country=CN, amount=5.00,
	 * url=null} gives "amount=5.00&country=CN". With flag true they stay as "url=".
	 */
	private String joinParams(Map<String, Object> pairs, boolean flag) {
		StringBuilder data = new StringBuilder();
		List<String> keys = new ArrayList<String>(pairs.keySet());
		Collections.sort(keys);
		// This flag stays true until the first pair is appended, so that pair gets no leading &;
		// it tracks position, not null values.
		boolean isValueNull = true;
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			Object valObj = pairs.get(key);
			String value = "";
			if (valObj == null) {
				value = "";
			} else if (valObj instanceof String) {
				value = (String) valObj;
			} else {
				value = String.valueOf(valObj);
			}
			if (flag || !TextUtils.isEmpty(value)) {
				data.append((isValueNull ? "" : "&") + key + "=" + value);
				if (isValueNull) {
					isValueNull = false;
				}
			}
		}
		return data.toString();
	}

	/**
	 * Loads privateKey as a PKCS#8 RSA key, signs the UTF-8 bytes with SHA256withRSA and returns
	 * the signature in Base64. Null data, or any caught exception (which is only logged), yields
	 * null.
	 */
	public String signWithRsa(String data) {
		String ENCRYPT_ALGO = "SHA256WithRSA";
		String result = null;
		try {
			if (data != null) {
				byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
				PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				PrivateKey privateK = keyFactory.generatePrivate(keySpec);
				Signature signature = Signature.getInstance(ENCRYPT_ALGO);
				signature.initSign(privateK);
				signature.update(data.getBytes("UTF-8"));
				byte[] signed = signature.sign();
				return Base64.encodeToString(signed, Base64.DEFAULT);
			}

		} catch (NoSuchAlgorithmException e) {
			Log.e("commonsdk", "sign NoSuchAlgorithmException");
		} catch (InvalidKeySpecException e) {
			Log.e("commonsdk", "sign InvalidKeySpecException");
		} catch (InvalidKeyException e) {
			Log.e("commonsdk", "sign InvalidKeyException");
		} catch (SignatureException e) {
			Log.e("commonsdk", "sign SignatureException");
		} catch (UnsupportedEncodingException e) {
			Log.e("commonsdk", "sign UnsupportedEncodingException");
		}
		return result;
	}

	@Override
	public boolean hasExitView() {
		return  false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		return false;
	}

	@Override
	public String getChannelVersion() {
		return "2.6.3.306";
	}

	@Override
	public String getChannelName() {
		return "huawei";
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		//对于华为渠道，重新登录也是调用登录
		login(activity, null);
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	/**
	 * The id comes from the shared CommonBackLoginInfo singleton, not from the HMS user data held
	 * here.
	 */
	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		return false;
	}

	/**
	 * Each call starts a new thread running HmsSavePlayerInfoTask; roleCreate and roleLevelUpdate
	 * send nothing to HMS.
	 */
	@Override
	public void roleLogin(Activity activity, KKKGameRoleData roleData) {
		new Thread(new HmsSavePlayerInfoTask(this, roleData)).start();
	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData roleData) {

	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {

	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		if (isShow) {
			HMSAgent.Game.showFloatWindow(activity);
		} else {
			HMSAgent.Game.hideFloatWindow(activity);
		}
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	/**
	 * Only request code 3332 is acted on: certification is queried again for the stored userData
	 * with afterCertTry true, whatever resultCode and data hold.
	 */
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if(requestCode == 3332){
			checkCertification(userData, true);
		}
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void initGamesApi(Application app) {
		HMSAgent.init(app);
	}

	@Override
	public void attachBaseContext(Application app, Context base) {

	}

	/**
	 * action.updateUI logs its log extra, and action.updateToken stores the extra of the same name
	 * in pushToken; null intents and other actions are ignored.
	 */
	@Override
	public void onPushReceived(Intent intent) {
		if (intent != null) {
			if ("action.updateUI".equals(intent.getAction())) {
				String log = intent.getStringExtra("log");
				Logger.d("HMS push log :" + log);
			} else if ("action.updateToken".equals(intent.getAction())) {
				pushToken = intent.getStringExtra("action.updateToken");
			}
		}
	}
}
