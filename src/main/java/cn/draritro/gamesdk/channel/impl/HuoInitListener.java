/*
 * Receives HuoSdkManager init results. On success it registers the login and logout listeners,
 * passing itself so they can reach the callback, and then reports code 0. On error it only reports
 * -1, so no login or logout listener exists after a failed init.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnInitSdkListener;

class HuoInitListener implements OnInitSdkListener {
    final HuoChannel owner;
    final ImplCallback callback;

    HuoInitListener(HuoChannel owner, ImplCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    //init 成功的回调接口
    public void initSuccess(String code, String msg) {
        Logger.d("initSuccess , code : " + code + " , msg : " + msg);
        //切换账号、登录回调
        HuoSdkManager.getInstance().addLoginListener(new HuoLoginListener(this));
        //登出回调
        HuoSdkManager.getInstance().addLogoutListener(new HuoLogoutListener(this));
        callback.initOnFinish(0, "初始化成功");
    }


    //init 失败的回调接口
    public void initError(String code, String msg) {
        Logger.d("initError , code : " + code + " , msg : " + msg);
        callback.initOnFinish(-1, "初始化失败");
    }
}
