/*
 * Passed to SGGameProxy.createRole by LinyouChannel.roleCreate; both role callbacks are empty, so
 * the creation result is discarded.
 */
package cn.draritro.gamesdk.channel.impl;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

class RoleCreateCallback implements SGRoleOptCallBackInf {
    final LinyouChannel channel;

    RoleCreateCallback(LinyouChannel channel) {
        this.channel = channel;
    }

    public void onUpgrade(SGResult result) {
    }

    public void onCreate(SGResult result) {
    }
}
