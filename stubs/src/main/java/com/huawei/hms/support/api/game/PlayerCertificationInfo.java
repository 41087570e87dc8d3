// Stand-in for the HMS real-name answer; not the real SDK.
package com.huawei.hms.support.api.game;

public class PlayerCertificationInfo {
    private final int adult;

    public PlayerCertificationInfo(int adult) {
        this.adult = adult;
    }

    public Status getStatus() {
        return new Status(0);
    }

    /** 1 adult, 0 minor, -1 not verified. */
    public int hasAdault() {
        return adult;
    }
}
