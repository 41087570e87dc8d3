// Stand-in for Baidu's CPS SDK callback; not the real SDK.
package com.baidu.fy.cps;

public interface ICallback<T> {
    void onCallback(int status, String context, T object);
}
