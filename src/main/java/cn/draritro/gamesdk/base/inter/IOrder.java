/*
 * The answer comes through the callback, not as a return value, so the channel may finish later.
 */
package cn.draritro.gamesdk.base.inter;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;

/**
 * Channels that add their own data to the host's order before charge.
 */
public interface IOrder {
    void getOrderId(Activity activity, KKKGameChargeInfo chargeInfo, IRequestCallback callback);
}
