/*
 * Connects the game SDK to Tencent login and the Unipay payment service. init creates the Tencent
 * API and the Unipay client from the app id in metadata, and login fills the shared userInfo
 * through LoginListener4. getOrderId sends those credentials with the computed saveNum to the
 * backend, and charge then either opens an H5 payment page or calls Unipay. Payment results come
 * back through UnipayCallback, which reads orderId, rate, notifyUrl and userInfo from this object
 * and posts to payHandler, so init, login and getOrderId must run before charge.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.QQuserInfo;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.channel.entry.PayChannelInfo;

import com.tencent.tauth.Tencent;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentChannel implements CommonInterface,IOrder {
	private Activity activity;
	private KKKGameInitInfo initInfo;
	/**
	 * Host callback set by init; the listener and callback classes call it directly.
	 */
	ImplCallback callback;
	private  String loginScope = "all";

	private Tencent tencentApi;
	private UnipayPlugAPI unipayApi = null;
	/**
	 * Backend environment tag, sent as type in order and notice requests.
	 */
	String env = "online";
	/**
	 * Chooses income_way in UnipayCallback: 3k when true, otherwise the channel name.
	 */
	Boolean isNeedOpen = false;

	String orderId;
	int rate;
	String notifyUrl;
	/**
	 * Created by init and filled by LoginListener4; null until a successful init.
	 */
	QQuserInfo userInfo;
	String appId;
	String zoneId;

	@SuppressWarnings("deprecation")
	@Override
	public void init(Activity activity, KKKGameInitInfo info,ImplCallback callback) {
		this.activity = activity;
		this.initInfo = info;
		this.callback = callback;
		appId = MetaDataUtil.getAppIdTX(activity);
		zoneId = MetaDataUtil.getServerSeqNum(activity);
		// With no app id, tencentApi and userInfo stay null, so login and payment calls need a
		// successful init first.
		if(TextUtils.isEmpty(appId)){
			callback.initOnFinish(-1, "初始化失败");
		}else{
			Logger.d("appId = " + appId);
			tencentApi = Tencent.createInstance(appId, activity.getApplicationContext());
			if(unipayApi == null){
				unipayApi = new UnipayPlugAPI(activity);
			}
			/*设置数量*/
		    unipayApi.setNumVisible(true);
		    
			// payCallback is a field initializer, so it is already built when init runs.
			unipayApi.setCallBack(payCallback);
			
			unipayApi.bindUnipayService();
			
			unipayApi.setOfferId(appId);
			
			env = "online";
			unipayApi.setEnv("release");
			unipayApi.setLogEnable(false);
			userInfo = new QQuserInfo();
			callback.initOnFinish(0, "初始化成功");
		}
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		return false;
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
	public void roleLogin(Activity activity, KKKGameRoleData gameRoleInfo) {

	}

	@Override
	public void roleCreate(Activity activity, KKKGameRoleData gameRoleInfo) {

	}

	@Override
	public void roleLevelUpdate(Activity activity, KKKGameRoleData gameRoleInfo) {

	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		// A new listener per call writes into the same userInfo, so a later login overwrites
		// earlier credentials.
		tencentApi.login(activity, loginScope, new LoginListener4(this));
	}

    void notifyLoginResult(int state) {
    }

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean bind) {
		// Creates the client lazily, so binding also works when init did not create it.
		if(unipayApi == null){
			unipayApi = new UnipayPlugAPI(activity);
		}
		if (bind)
		{
			unipayApi.bindUnipayService();
		}
		else
		{
			unipayApi.unbindUnipayService();
		}
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
        // Ends the current Tencent session before starting a fresh login.
        tencentApi.logout(activity);
		login(activity, loginInfo);
	}

	@Override
	public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
		this.activity = activity;
		orderId = chargeInfo.getOrderId();
		notifyUrl = chargeInfo.getChannelNotifyUrl();
		// Non-null only when the latest order response named a pay channel (see OrderCallback2);
		// getOrderId clears it before each request.
		if (payChannelInfo != null) {
			Logger.d("is kkk Pay = true");
			H5PayHelper.openH5Pay(activity, chargeInfo, payChannelInfo.payChannelId);
		}else{
			try{
				Resources resources = activity.getResources();
				// Loads the drawable named pay_icon and passes it to Unipay as PNG bytes at
				// quality 100.
				int iconId = resources.getIdentifier("pay_icon", "drawable", activity.getPackageName());
				Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), iconId);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG,100, baos);
				byte[] bytes = baos.toByteArray();
				// Integer division: an amount of 600 gives 6 and takes this branch, and the number
				// sent is 6 times the rate, as in saveNum. Amounts below 100 use the variant without
				// a number.
				if((chargeInfo.getAmount() / 100) >= 1)
				{
					unipayApi.SaveGameCoinsWithNum(userInfo.openid, userInfo.payToken, "openid", "kp_actoken", zoneId, userInfo.pf, userInfo.pkey, "common", ""+(chargeInfo.getAmount()/100 * chargeInfo.getRate()), false, bytes);
				}else{
					unipayApi.SaveGameCoinsWithoutNum(userInfo.openid, userInfo.payToken, "openid", "kp_actoken", zoneId, userInfo.pf, userInfo.pkey, "common", bytes);
				}
			}catch (RemoteException e)
			{	
				e.printStackTrace();
			}
			
		}
	}

	@Override
	public void getOrderId(Activity activity, KKKGameChargeInfo chargeInfo,IRequestCallback callback) {
		// Cleared so a pay channel from an earlier order cannot route this charge to H5 pay.
		payChannelInfo = null;
		// Kept for UnipayCallback, which divides the returned saveNum by it: amount 600 with rate
		// 10 sends saveNum 60 and reports amount 6.
		rate = chargeInfo.getRate();
		JSONObject para = new JSONObject();
		try{
			para.put("appid", appId);
			para.put("openkey", userInfo.accessToken);
			para.put("openid",  userInfo.openid);
			para.put("pf", userInfo.pf);
			para.put("type", env);
			para.put("saveNum", chargeInfo.getAmount()/100 * chargeInfo.getRate() +"");
			para.put("zoneid", zoneId);
			para.put("login_type", "qq");
			para.put("pfkey", userInfo.pkey);
		}catch (JSONException e) {	
			e.printStackTrace();
		}
		// The host performs the request; OrderCallback2 sets payChannelInfo from the response
		// before forwarding it to the caller's callback.
		this.callback.getOrderId(para, chargeInfo, new OrderCallback2(this,callback));
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelVersion() {
		return "2.4.1";
	}
	PayChannelInfo payChannelInfo;

	@Override
	public String getChannelName() {
		return "yyb3k";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}


	/**
	 * Created with the no-argument Handler constructor, so it posts to the looper of the thread
	 * that constructs this object.
	 */
	Handler payHandler = new PayHandler2(this);
	IUnipayServiceCallBack.Stub payCallback = new UnipayCallback(this);

}
