/*
 * Reports the answer from the exit control to the owner's callback: code 0 when the player
 * confirms exit, and -1 when they cancel.
 */
package cn.draritro.gamesdk.channel.impl;

import com.mappn.sdk.exit.ExitControl;

class ExitResultListener implements ExitControl.Listener

{
  final GfanChannel owner;



  ExitResultListener(GfanChannel gfanChannel) {
    owner = gfanChannel;
  }


  @Override
  public void exit(boolean isExit) {

    if (isExit) {
      owner.callback.exitViewOnFinish(0, "退出游戏成功");
    } else {

      owner.callback.exitViewOnFinish(-1, "取消退出游戏");
    }

  }

}
