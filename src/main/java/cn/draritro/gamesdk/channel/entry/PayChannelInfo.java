/*
 * Two public ints that callers read and write directly, with no checks.
 */
package cn.draritro.gamesdk.channel.entry;

/**
 * The pay way the host's order chose: charge_type 1 means the H5 pay page.
 */
public class PayChannelInfo {
    public int payChannelId;
    public int chargeType;
}
