// Stand-in for the Meizu game SDK's callback; not the real SDK.
package com.meizu.gamesdk.model.callback;

public interface MzGetAuthInfoListener {
    void fail(int code, String msg);

    void success(int status, int age);
}
