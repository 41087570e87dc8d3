// Stand-in for the HMS result status; not the real SDK.
package com.huawei.hms.support.api.game;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
