/*
 * Handles the result of an exit request on a ShiyueChannelImpl. Only when the result string is
 * "exit" does it report success through the channel's callback, set two AppConfig flags and end
 * the process.
 */
package cn.draritro.gamesdk.channel.impl;

import com.shiyue.game.common.ExitListener;
import com.shiyue.game.config.AppConfig;

class ExitResultListener2 implements ExitListener {

            final ShiyueChannelImpl channel;

            ExitResultListener2(ShiyueChannelImpl channel) { this.channel = channel; }


            @Override
            public void ExitSuccess(String s) {
                // equals is called on the constant, so a null result is treated as no exit instead
                // of throwing.
                if("exit".equals(s)){
                    channel.callback.exitViewOnFinish(0, "退出游戏");
                    AppConfig.IsLogin = 3;
                    AppConfig.IfService = 3;
                    System.exit(0);

                }

            }

            @Override
            public void fail(String s) {

            }

}
