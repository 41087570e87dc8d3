/*
 * Holds one process-wide IWXApi reference in a static field, which is null until assigned.
 */
package cn.draritro.gamesdk.channel.util;

import cn.draritro.gamesdk.base.inter.IWXApi;

public class WXApiHolder {
    public static IWXApi wxApi;
}
