// Stand-in for the Sandglass (Linyou) game SDK's config; not the real SDK.
package com.sandglass.game.model;

import android.os.Bundle;

public class SGGameConfig {
    private boolean debugState;
    private String location;
    private int orientation;
    private String advertiseId;
    private String productId;
    private String signKey;
    private Bundle channelParameter;

    public void setDebugState(boolean debugState) {
        this.debugState = debugState;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setorientation(int orientation) {
        this.orientation = orientation;
    }

    public void setAdvertiseId(String advertiseId) {
        this.advertiseId = advertiseId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setChannelParameter(Bundle channelParameter) {
        this.channelParameter = channelParameter;
    }
}
