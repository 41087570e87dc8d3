// Stand-in for the Dangle (Downjoy) SDK's callback; not the real SDK. The type names what the
// result holds; the callers take it as an Object.
package com.downjoy;

public interface CallbackListener<T> {
    void callback(int resultCode, Object result);
}
