// Stand-in for Baidu's CPS SDK settings; not the real SDK.
package com.baidu.fy.cps;

public class BDCpsSettings {
    private String appId;
    private String appKey;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
}
