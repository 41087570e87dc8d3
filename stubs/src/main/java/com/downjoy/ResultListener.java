// Stand-in for the Dangle (Downjoy) SDK's report listener; not the real SDK.
package com.downjoy;

public interface ResultListener {
    void onResult(Object result);
}
