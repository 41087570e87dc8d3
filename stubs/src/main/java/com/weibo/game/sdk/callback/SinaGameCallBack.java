// Stand-in for the Weibo game SDK's callback; not the real SDK.
package com.weibo.game.sdk.callback;

public interface SinaGameCallBack {
    void onResult(int resultCode, Object msg);
}
