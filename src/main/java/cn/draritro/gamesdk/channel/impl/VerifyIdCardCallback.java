/*
 * Finishes LD login after the ID verification started by checkAuthentication. On success it stores
 * the returned birthday and adult flag on LdChannel and reports login success with the SDK's
 * current real name and authentication flag. On failure it reports login failure -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.VerifyIdCardListener;

/**
 * 认证回调
 */
class VerifyIdCardCallback implements VerifyIdCardListener {

	final LdChannel channel;

	VerifyIdCardCallback(LdChannel ldChannel) {
		this.channel = ldChannel;
	}

	@Override
	public void callback(boolean isSuccess, String birthday,
			boolean isAdult) {
		Logger.d( "verifyIdCard isSuccess : " + isSuccess + " , birthday : " + birthday + " , isAdult : " + isAdult);
    	if(isSuccess){
			channel.birthday = birthday;
			channel.adult = isAdult;
			channel.notifyLoginSuccess(LdSdkManger.getInstance().getUserInfo().realName, channel.birthday, LdSdkManger.getInstance().getUserInfo().isAuthenticated);
		}else{
			channel.callback.onLoginFail(-1);
    	}
	}
}
