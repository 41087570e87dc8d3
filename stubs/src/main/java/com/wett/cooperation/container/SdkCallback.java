// Stand-in for the TT game SDK's SdkCallback; not the real SDK.
package com.wett.cooperation.container;

public abstract class SdkCallback<T> {
    protected abstract boolean onResult(int result, Object ext);
}
