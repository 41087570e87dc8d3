// Stand-in for the Xiaomi game SDK's bonus listener; not the real SDK.
package com.xiaomi.gamecenter.sdk;

public interface RewardListener {
    void onSuccess(String uid, String session, boolean isReward);

    void onError(int code);
}
