/*
 * Maps the Weibo exit dialog's result code to the channel callback. Code 1 reports an exit with 0,
 * while code 3 and any other code report continue-game with -1, so an unrecognised code keeps the
 * game running. msg is not used.
 */
package cn.draritro.gamesdk.channel.impl;

import android.util.Log;

import com.weibo.game.sdk.callback.SinaGameCallBack;

class WeiboExitCallback implements SinaGameCallBack {


        final WeiboChannel channel;

        WeiboExitCallback(WeiboChannel channel) { this.channel = channel; }

        @Override
        public void onResult(int resultCode, Object msg) {
            switch (resultCode) {
                case 3:// 取消退出，继续游戏
                    Log.i("commonsdk", "********************* " + " 继续游戏");
                    channel.callback.exitViewOnFinish(-1, "继续游戏");
                    break;
                case 1: // 退出游戏
                    Log.i("commonsdk", "********************* " + " 退出游戏");
                    channel.callback.exitViewOnFinish(0, "退出游戏");
                    break;
                // Same outcome as code 3.
                default:
                    Log.i("commonsdk", "********************* " + " 继续游戏");
                    channel.callback.exitViewOnFinish(-1, "继续游戏");
                    break;
            }
        }
    }
