/*
 * The 11wan SDK's own pay manager, kept as a lazily built singleton. setInitBean must come before
 * init, because init reads the partner from the stored bean. Login is handed to YhyH5LoginActivity
 * through a static callback field, and recharge goes through the base class's getSplusRecharge
 * with the same bean. The last activity seen by init, login or recharge is kept so exitSDK can
 * finish it.
 */
package com.android.splus.sdk._splussdk;

import android.app.Activity;
import android.content.Intent;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.AbstractIPayManager;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.RechargeOriderCallBack;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.android.splus.sdk.apiinterface.h5login.YhyH5LoginActivity;

import org.json.JSONObject;

/**
 * Partner 105, the 11wan SDK's own: H5 login page, server order, then the H5 cashier.
 */
public class _SplusSdk extends AbstractIPayManager {
	/**
	 * Created on first use under the class lock, then shared by every caller.
	 */
	private static _SplusSdk instance;
	private InitBean initBean;
	/**
	 * Replaced on every init, login and recharge, and finished by exitSDK.
	 */
	private Activity gameActivity;

	public static synchronized _SplusSdk getInstance() {
		if (instance == null) {
			instance = new _SplusSdk();
		}
		return instance;
	}

	/** Takes the server addresses from splusSplash/sdkGWebsite.properties, then reports success. */
	@Override
	public void init(Activity activity, Integer gameid, String partner, InitCallBack callBack,
			boolean istestquick, Integer screenType) {
		// The base init runs before the fields here are set.
		super.init(activity, gameid, partner, callBack, istestquick, screenType);
		gameActivity = activity;
		// initBean comes from setInitBean, so a null bean throws here. parseInt also throws for a
		// partner that is not a number, such as "".
		APIConstants.getActiveUrl(activity, Integer.parseInt(initBean.getPartner()));
		// Success is reported right after getActiveUrl returns, with code 1 and an empty JSON
		// object, no matter how getActiveUrl fared.
		callBack.initSuccess(1, new JSONObject());
	}

	@Override
	public void setInitBean(InitBean initBean) {
		this.initBean = initBean;
	}

	/** Opens the H5 login page, which answers the callback. */
	@Override
	public void login(Activity activity, LoginCallBack callBack) {
		gameActivity = activity;
		// An Activity started by Intent cannot be handed an object, so the callback goes through a
		// static field. A second login before the first finishes replaces it.
		YhyH5LoginActivity.mLoginCallBack = callBack;
		activity.startActivity(new Intent(activity, YhyH5LoginActivity.class));
	}

	@Override
	public void switchAccount(Activity activity, LoginCallBack callBack) {
		// Switching account is just a fresh login on the same page.
		login(activity, callBack);
	}

	/** Asks the server for the order; it answers with the H5 cashier or the order id. */
	@Override
	public void rechargeByQuota(Activity activity, RechargeBean mRechargeBean, RechargeCallBack mRechargeCallBack) {
		gameActivity = activity;
		// The recharge bean gets the same InitBean that init used.
		mRechargeBean.setInitBean(initBean);
		getSplusRecharge(activity, mRechargeBean, mRechargeCallBack, new RechargeOriderCallBack() {
			@Override
			public void callBack(String orderId) {
				// The order id is only logged. The outcome reaches the game through
				// mRechargeCallBack.
				SDKLog.d(TAG, "order " + orderId);
			}
		});
	}

	/** The player quits: the game's activity is finished. */
	@Override
	public void exitSDK() {
		// Nothing happens before the first init, login or recharge. Only the activity is finished,
		// and the SDK state stays as it was.
		if (gameActivity != null) {
			gameActivity.finish();
		}
	}
}
