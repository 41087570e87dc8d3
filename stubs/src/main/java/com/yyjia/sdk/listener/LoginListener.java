// Stand-in for the GM (99youbb, yyjia) SDK's login listener; not the real SDK.
package com.yyjia.sdk.listener;

public interface LoginListener {
    void loginSuccessed(String result);

    void logoutSuccessed(String msg);

    void logcancelSuccessed(String msg);
}
