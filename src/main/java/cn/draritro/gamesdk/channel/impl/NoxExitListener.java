/*
 * Turns the Nox exit result into the common exit callback. Status 0 confirms the exit and 4101
 * reports a cancel. Status 4102 asks the player through a dialog whose buttons report through
 * ExitConfirmListener and ExitCancelListener. Any other status reports a failure with -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.AlertDialog;

import cn.draritro.gamesdk.base.util.Logger;

import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnExitListener;

class NoxExitListener implements OnExitListener {

    final NoxChannel owner;
    final Activity activity;

    NoxExitListener(NoxChannel noxChannel, Activity activity) {
        this.owner = noxChannel;
        this.activity = activity;
    }

    @Override
    public void finish(NoxEvent<KSAppEntity> noxEvent) {
        Logger.d("exit status code = " + noxEvent.getStatus() + " , msg = " + noxEvent.getMessage());
        switch (noxEvent.getStatus()) {
            case 0:
                owner.callback.exitViewOnFinish(0, "退出游戏");
                break;
            case 4101:
                owner.callback.exitViewOnFinish(-1, "取消退出");
                break;
            case 4102:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("是否退出游戏?");
                // The dialog is cancelable, so closing it with the back key calls neither button
                // listener, and no exit result is reported.
                builder.setCancelable(true);
                builder.setPositiveButton("确定", new ExitConfirmListener(this));
                builder.setNeutralButton("取消", new ExitCancelListener(this));
                builder.show();
                break;
            default:
                owner.callback.exitViewOnFinish(-1, "退出失败");
                break;
        }
    }
}
