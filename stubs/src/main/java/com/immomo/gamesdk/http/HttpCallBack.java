// Stand-in for the Momo game SDK's request callback; not the real SDK.
package com.immomo.gamesdk.http;

public interface HttpCallBack<T> {
    void doSucess(T obj, String... args);

    void doFailure(Exception ex, int what);

    void doCancel();
}
