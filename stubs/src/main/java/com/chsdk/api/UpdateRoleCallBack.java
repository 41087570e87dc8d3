// Stand-in for the CH (蛋蛋) SDK's role level callback; not the real SDK.
package com.chsdk.api;

public interface UpdateRoleCallBack {
    void success();

    void failed(String msg);
}
