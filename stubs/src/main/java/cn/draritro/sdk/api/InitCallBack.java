// Stand-in for the 3k SDK centre's init callback; not the real SDK.
package cn.draritro.sdk.api;

public interface InitCallBack {
    void callback(int code, String desc);
}
