/*
 * Turns the platform's quit dialog result into the exit callback: code 0 when the player quits, -1
 * when they choose to keep playing.
 */
package cn.draritro.gamesdk.channel.impl;

import com.gionee.gameservice.ui.QuitGameCallback;

class JinliExitCallback implements QuitGameCallback {
  final JinliChannel owner;

  JinliExitCallback(JinliChannel jinliChannel) {
    owner = jinliChannel;
  }

  @Override
  public void onQuit() {
    owner.callback.exitViewOnFinish(0, "退出游戏");
  }

  @Override
  public void onCancel() {
    owner.callback.exitViewOnFinish(-1, "继续游戏");

  }
}
