/*
 * Turns the answer from the 4399 quit dialog into exitViewOnFinish on the owning channel: 0 when
 * the player exits, -1 when the player cancels and keeps playing.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.m4399.operate.OperateCenter;

class Channel4399ExitListener implements OperateCenter.OnQuitGameListener {
    final Channel4399 outer;

    Channel4399ExitListener(Channel4399 outer) {
        this.outer = outer;
    }

    @Override
    public void onQuitGame(boolean isExit) {
        if (isExit) {
            // 退出游戏
            outer.implCallback.exitViewOnFinish(0, "退出游戏成功");
        } else {
            // 取消退出游戏, 继续游戏
            outer.implCallback.exitViewOnFinish(-1, "取消退出游戏");
        }
    }
}
