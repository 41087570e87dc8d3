/*
 * Turns CPCallBackMgr events for Qihoo360Channel into game callbacks. Code 0x102 reports relogin
 * finished with code 0 and logs it, 0x82B reports initialization finished with code 0, and any
 * other code does nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.Context;

import cn.draritro.gamesdk.base.util.Logger;

import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

class MatrixCallbackImpl implements CPCallBackMgr.MatrixCallBack{
    final Qihoo360Channel channel;

    MatrixCallbackImpl(Qihoo360Channel channel) {
        this.channel = channel;
    }



    public void execute(Context arg0, int  arg1, String arg2) {
        if(arg1 == 0x102)
        {	//切换账号
            channel.callback.reloginOnFinish(0,
                    "用户切换账号");
            Logger.d("ReloginOnFinish " + " " + "用户切换账号" +" " + 0);
        }else if(arg1 == 0x82B)
        {
            channel.callback.initOnFinish(0, "初始化成功");

        }

    }

}
