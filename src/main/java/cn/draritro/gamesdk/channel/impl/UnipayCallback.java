/*
 * Receives the Unipay payment result for TencentChannel and packs it, with the owner's order and
 * login state, into a JSON notice. On resultCode 0 it sends that notice to the order's notify URL
 * through the host callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.RemoteException;

import cn.draritro.gamesdk.base.util.Logger;

import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class UnipayCallback extends IUnipayServiceCallBack.Stub {
	final TencentChannel owner;

	UnipayCallback(final TencentChannel owner) {
		this.owner = owner;
	}

	@Override
	public void UnipayNeedLogin() throws RemoteException {
		Logger.d("UnipayNeedLogin");
	}

	@Override
	public void UnipayCallBack(int resultCode, int payChannel, int payState,
			int provideState, int saveNum, String resultMsg, String extendInfo)
			throws RemoteException {
		JSONObject para = new JSONObject();
		try{
			para.put("resultCode", resultCode);
			para.put("payChannel", payChannel);
			para.put("payState", payState);
			para.put("providerState", provideState);
			para.put("saveNum", saveNum );
			para.put("resultMsg", resultMsg);
			para.put("extendInfo", extendInfo);
			para.put("order_id", owner.orderId);

			// Reverses the saveNum computed in getOrderId: saveNum 60 with rate 10 gives 6. It
			// relies on getOrderId having set rate to a non-zero value first.
			para.put("amount", saveNum/owner.rate);

			para.put("appid", owner.appId);
			para.put("openkey", owner.userInfo.accessToken);
			para.put("pay_token", owner.userInfo.payToken);
			para.put("openid",  owner.userInfo.openid);
			para.put("pf", owner.userInfo.pf);
			para.put("pfkey", owner.userInfo.pkey);
			para.put("type", owner.env);
			para.put("zoneid", owner.zoneId);
			para.put("isNeedOpen", owner.isNeedOpen);
			if(owner.isNeedOpen) para.put("income_way", "3k");
			else{
				para.put("income_way", owner.getChannelName());
			};
		}catch (JSONException e) {
			e.printStackTrace();
		}

		// Posts 9000 or 0 to payHandler, whose handleMessage runs on its looper thread and maps
		// these codes to results 0 and -2.
		if(resultCode == 0){
			owner.payHandler.sendEmptyMessage(9000);
			owner.callback.noticeOrder(owner.notifyUrl,para);
		}else{
			owner.payHandler.sendEmptyMessage(0);
		}
	}

}
