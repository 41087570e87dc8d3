/*
 * Receives the results that WeChat sends back to the app and forwards them to the SDK's listeners.
 * onCreate builds an IWXAPI with the app id held by ThreeKSdkHelper and hands it the launch
 * intent, and onNewIntent does the same for later intents. The API then calls onReq or onResp.
 * onResp turns login, share and payment responses into numbered onWxResp calls and then closes the
 * activity.
 */
package cn.draritro.gamesdk.channel.impl.k3.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.channel.impl.k3.ThreeKSdkHelper;
import cn.draritro.gamesdk.channel.util.WXApiHolder;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调的activity.
 */
public class KKKWXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
	 * on this instance.
	 */
	private IWXAPI wxApi;

	private String wxAppId = null;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxAppId = ThreeKSdkHelper.getInstance().wxAppId;
		Logger.d("wxAppId = [" + wxAppId + "]");
		Logger.d("cn.draritro.gamesdk.channel.impl.k3.wxapi.KKKWXEntryActivity.OnCreate ");
		wxApi = WXAPIFactory.createWXAPI(this, wxAppId, false);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.d("cn.draritro.gamesdk.channel.impl.k3.wxapi.KKKWXEntryActivity.OnNewIntent ");
		// Makes getIntent() return the newest intent instead of the launch intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
		openId = intent.getStringExtra("openId");
		accessToken = intent.getStringExtra("accessToken");
		refreshToken = intent.getStringExtra("refreshToken");
		scope = intent.getStringExtra("scope");
	}

	//receive result
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.d("cn.draritro.gamesdk.k3.wxapi KKKWXEntryActivity.onActivityResult ");
	}

	String openId;

	String accessToken;

	String refreshToken;

	String scope;

	@Override
	public void onReq(BaseReq baseReq) {
		Logger.d("cn.draritro.gamesdk.k3.wxapi onReq:" + baseReq.openId);
		Logger.d("cn.draritro.gamesdk.k3.wxapi onReq:" + baseReq.toString());
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Logger.d("onResp code = " + baseResp.getType());
		switch (baseResp.getType()) {
			case ConstantsAPI.COMMAND_SENDAUTH: // 登录授权，获得code
				// Only login responses carry an auth code, so the cast happens only in this case.
				// The code goes out with type 1, while payment uses 2 and sharing uses 3, each
				// with errCode as a string.
				String code = ((SendAuth.Resp) baseResp).code;
				if (ThreeKSdkHelper.getInstance().getWxRespListener() != null) {
					ThreeKSdkHelper.getInstance().getWxRespListener().onWxResp(1, code, null);
				}
				break;
			case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:// 微信分享返回
				if (WXApiHolder.wxApi != null) {
					// Share results go to WXApiHolder.wxApi instead of the helper's listener, and
					// nothing is sent when it is null.
					WXApiHolder.wxApi.onWxResp(3, baseResp.errCode + "", null);
				}
				break;
			case ConstantsAPI.COMMAND_PAY_BY_WX:// 微信支付返回
				if (ThreeKSdkHelper.getInstance().getWxRespListener() != null) {
					ThreeKSdkHelper.getInstance().getWxRespListener().onWxResp(2, baseResp.errCode + "", null);
				}
				break;
		}

		// Runs for every response type, including types the switch ignores, so the activity closes
		// after each response.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d("cn.draritro.gamesdk.channel.impl.k3.wxapi.KKKWXEntryActivity.onDestroy ");
	}
}
