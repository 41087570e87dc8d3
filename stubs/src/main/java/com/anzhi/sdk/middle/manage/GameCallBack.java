// Stand-in for the Anzhi SDK's callback; not the real SDK.
package com.anzhi.sdk.middle.manage;

public interface GameCallBack {
    void callBack(int code, String result);
}
