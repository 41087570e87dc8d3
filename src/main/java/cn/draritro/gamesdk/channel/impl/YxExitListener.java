/*
 * Reports the Boolean answer from a YXGameCallbackListener exit prompt through the owning
 * YixinChannel's callback, which must be set before the answer arrives.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import im.yixin.gamesdk.api.YXGameCallbackListener;

class YxExitListener implements YXGameCallbackListener<Boolean> {
    final YixinChannel owner;

    YxExitListener(YixinChannel owner) {
        this.owner = owner;
    }

    /**
     * The code is only logged; true reports exit 0 and false reports -1.
     */
    public void callback(int code, Boolean result) {
        this.showExitResult(code, result);
    }

    public void showExitResult(int code, Boolean exit) {
        Logger.d("showExitView callBack code = " + code + " , msg = " + exit);
        // Auto-unboxing here means a null Boolean throws NullPointerException instead of reporting
        // either result.
        if (exit) {
            this.owner.callback.exitViewOnFinish(0, "退出游戏");
        } else {
            this.owner.callback.exitViewOnFinish(-1, "继续游戏");
        }

    }
}
