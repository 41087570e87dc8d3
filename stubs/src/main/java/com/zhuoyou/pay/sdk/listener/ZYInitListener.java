// Stand-in for the Zhuoyou pay SDK's init listener; not the real SDK.
package com.zhuoyou.pay.sdk.listener;

public interface ZYInitListener {
    void iniSuccess();

    void iniFail(String msg);
}
