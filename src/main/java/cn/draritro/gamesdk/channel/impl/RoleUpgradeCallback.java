/*
 * Passed to SGGameProxy.upgradeRole by LinyouChannel.roleLevelUpdate; both role callbacks are
 * empty, so the upgrade result is discarded.
 */
package cn.draritro.gamesdk.channel.impl;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

class RoleUpgradeCallback implements SGRoleOptCallBackInf {
    final LinyouChannel channel;

    RoleUpgradeCallback(LinyouChannel channel) {
        this.channel = channel;
    }

    public void onUpgrade(SGResult result) {
    }

    public void onCreate(SGResult result) {
    }
}
