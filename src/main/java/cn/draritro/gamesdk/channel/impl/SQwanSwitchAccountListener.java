/*
 * Handles an account switch started from the SQwan UI. On success it first tells the game the old
 * account is logged out (code 4), then reports the new login with the switch flag set; on failure
 * it reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SQwanSwitchAccountListener implements SQResultListener
{
   final SQwanChannel channel;
   SQwanSwitchAccountListener(SQwanChannel channel) {
        this.channel = channel;
    }
    @Override
    public void onSuccess(Bundle bundle) {
        channel.callback.reloginOnFinish(4, "注销成功");
        // Passing true makes notifyLoginSuccess send "1" as the switch marker and set the shared
        // isChangeUser flag.
        channel.notifyLoginSuccess(bundle, true);
    }

    @Override
    public void onFailture(int code, String errormsg) {
        System.out.println(errormsg);
        channel.callback.onLoginFail(-1);
    }

}
