// Stand-in for the Baidu game SDK's settings; not the real SDK.
package com.baidu.gamesdk;

public class BDGameSDKSetting {
    public enum Domain { RELEASE }

    public enum Orientation { LANDSCAPE, PORTRAIT }

    private int appId;
    private String appKey;

    public int getAppID() { return appId; }
    public void setAppID(int appId) { this.appId = appId; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public void setDomain(Domain domain) { }
    public void setOrientation(Orientation orientation) { }
}
