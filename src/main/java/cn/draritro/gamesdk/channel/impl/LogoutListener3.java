/*
 * Reacts to Squirrel SDK logout results through the SquirrelInitCallBack it holds, reaching the
 * channel state via owner.owner; a failed logout is only logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.squirrel.sdk.listener.SquirrelLogoutListener;

class LogoutListener3 implements SquirrelLogoutListener {

    final SquirrelInitCallBack owner;

    LogoutListener3(SquirrelInitCallBack owner) {

        this.owner = owner;
    }

    @Override
    public void onLogoutSuccess() {

        /** 注销成功 */
        Logger.d("onLogoutSuccess");

        // 登出事件中处理用户信息问题
        if (!owner.owner.isLoggedIn) {
            // The logout becomes an account switch only when isLoggedIn is false; otherwise a
            // successful logout has no effect beyond the log line.
            owner.owner.isLoggingOut = true;
            owner.callback.reloginOnFinish(0, "切换账号");
        }
    }

    @Override
    public void onLogoutFailure(String msg) {

        /** 注销失败 */
        Logger.d("onLogoutFailure msg : " + msg);
    }
}
