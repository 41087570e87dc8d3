package cn.draritro.gamesdk.channel.impl;

import com.traceless.gamesdk.interfaces.OnGameExitListener;

/** 游戏退出监听 */
class GameExitAdapter implements OnGameExitListener {
    final Channel99you owner;

    GameExitAdapter(Channel99you owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int action) {
        // Only action 7 counts as exit and reports 0; every other action value is reported to the
        // game as a cancelled exit with -1.
        switch (action) {
            case 7: // 退出游戏
                owner.implCallback.exitViewOnFinish(0, "退出游戏");
                break;
            default: // 继续游戏
                owner.implCallback.exitViewOnFinish(-1, "取消退出");
                break;
        }
    }
}
