/*
 * Reports the SDK's exit completion to the owning SogouChannel's callback as success with code 0,
 * which is the only result this class sends.
 */
package cn.draritro.gamesdk.channel.impl;

import com.sogou.game.common.callback.OnExitCallback;

class SogouExitCallback implements OnExitCallback {
        final SogouChannel channel;
        SogouExitCallback(SogouChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onCompleted() {
            channel.callback.exitViewOnFinish(0, "游戏退出");
        }
    }
