// Stand-in for the Coolpad game assistant's settings; not the real SDK.
package com.coolcloud.uac.android.gameassistplug;

public class GameAssistConfig {
    boolean hideGift;

    public void setHideGift(boolean hideGift) {
        this.hideGift = hideGift;
    }
}
