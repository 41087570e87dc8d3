// Stand-in for the Squirrel SDK's SdkConfig; not the real SDK.
package com.nut.android.sdk.entity;

public class SdkConfig {
    public String productCode;
    public String productKey;
    public String gameKey;
    public int screenOrientation;
    public boolean autoToolball;
    public boolean autoOpenLoginPage;
    public boolean showLog;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setAutoToolball(boolean autoToolball) {
        this.autoToolball = autoToolball;
    }

    public void setAutoOpenLoginPage(boolean autoOpenLoginPage) {
        this.autoOpenLoginPage = autoOpenLoginPage;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }
}
