/*
 * A single call that carries one key string from the host.
 */
package cn.draritro.gamesdk.base.inter;

/**
 * Channels that check their store for a newer game version.
 */
public interface IChannelUpdate {
    void channelUpdate(String key);
}
