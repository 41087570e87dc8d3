// Stand-in for the Zhangyue pay SDK's listener; not the real SDK.
package com.zhangyue.pay;

public interface PayListener {
    void onPayError(int code, String msg);
}
