// Stand-in for the Sandglass (Linyou) game SDK's update info; not the real SDK.
package com.sandglass.game.model;

public class UpdateInfo {
    private final boolean update;
    private final String url;

    public UpdateInfo(boolean update, String url) {
        this.update = update;
        this.url = url;
    }

    public boolean isUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }
}
