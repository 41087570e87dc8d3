/*
 * Answers the Momo SDK's game-server query with the server id of the role data given to
 * MomoChannelImpl.roleLogin, read afresh from that object on every call and logged first.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.util.Logger;

import com.immomo.gamesdk.api.GameServer;

class GameServerProvider implements GameServer {
    private final MomoChannelImpl channel;
    private final KKKGameRoleData roleData;

    GameServerProvider(MomoChannelImpl channel, KKKGameRoleData roleData) {
        this.channel = channel;
        this.roleData = roleData;
    }

    @Override
    public String gameServer() {
        Logger.d("submitExtendData.gameServer = " + roleData.getServerId());
        return roleData.getServerId();
    }
}
