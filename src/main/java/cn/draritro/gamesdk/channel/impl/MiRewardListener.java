/*
 * Handles the bonus check started from the welcome screen: a positive result sets the isReward
 * flag on the shared login-info singleton, and errors are only logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;

import com.xiaomi.gamecenter.sdk.RewardListener;

class MiRewardListener implements RewardListener {

    final MiSdkChannel miChannel;

    MiRewardListener(MiSdkChannel miChannel) {
        this.miChannel = miChannel;
    }

    @Override
    public void onSuccess(String uid, String session, boolean isReward) {
        Logger.d("mi checkBonus onSuccess isReward=" + isReward);
        // The flag is only raised here and never cleared, so a later false result leaves an
        // earlier true in place.
        if(isReward) {
            CommonBackLoginInfo.getInstance().isReward = true;
        }
    }

    @Override
    public void onError(int arg0) {
        Logger.d("mi checkBonus onError");
    }
}
