/*
 * Receives the account authorization result. On success it records the open uid on the channel and
 * starts a new thread running ZhangyueTokenTask with the access token, which finishes the login. A
 * false result or onError reports onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import android.util.Log;

import cn.draritro.gamesdk.base.util.Logger;

import com.zhangyue.iReader.account.IAccountProviderListener;

class ZhangyueAccountListener implements IAccountProviderListener {
    final ZhangyueChannel owner;

    ZhangyueAccountListener(ZhangyueChannel channel) {
        this.owner = channel;
    }

    public void onResult(boolean success, String openUid, String accessToken) {
        if(success) {
            // The uid must be set before the task starts, because the task reads owner.uid for
            // both the JSON and the success callback.
            this.owner.uid = openUid;
            Logger.d("授权成功，去服务器校验登陆 ");
            Thread zhangyueTokenTask = new Thread(new ZhangyueTokenTask(this, accessToken));
            zhangyueTokenTask.start();
        }else {
        	this.owner.callback.onLoginFail(-1);
        }
    }

    public void onError(int errorCode) {
        Log.e("LOG", "ERROR:" + errorCode);
        this.owner.callback.onLoginFail(-1);
    }
}
