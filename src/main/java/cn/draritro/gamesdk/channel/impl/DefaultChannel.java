/*
 * A channel with no behaviour of its own; everything comes from YsdkChannel.
 */
package cn.draritro.gamesdk.channel.impl;

public class DefaultChannel extends YsdkChannel{
}
