// Stand-in for the Sandglass (Linyou) game SDK's result; not the real SDK.
package com.sandglass.game.model;

public class SGResult {
    private final int code;
    private final String msg;

    public SGResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isOK() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }
}
