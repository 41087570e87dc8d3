// Stand-in for the 99you (Traceless) game SDK's settings; not the real SDK.
package com.traceless.gamesdk.bean;

public class SDKConfig {
    public final String appId;

    public SDKConfig(String appId) {
        this.appId = appId;
    }
}
