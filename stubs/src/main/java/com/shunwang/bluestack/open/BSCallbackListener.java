// Stand-in for the BlueStacks game SDK's callback; not the real SDK.
package com.shunwang.bluestack.open;

public interface BSCallbackListener<T> {
    void callback(int code, T result);
}
