// Stand-in for the 3k SDK centre's login callback; not the real SDK.
package cn.draritro.sdk.api;

public interface LoginCallBack {
    void callback(int code, String uid, String time, String sign, String extra);
}
